/*
 * One ranking group with name, description, icon index, count and game list.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class GameSortItem extends BaseResponeData{

	//属性

	public String sortname="";//排行名称
	public String sortdesc="";//排行描述
	public int sorticon=0;//排行图片索引
	public String count="";//排行数量
	/**
	 * Elements are com.ansca.corona.Service.GameInfoItem, not this package's GameInfoItem.
	 */
	public ArrayList<com.ansca.corona.Service.GameInfoItem> gamelist=null;
}
