package com.ansca.corona.net;

import java.util.ArrayList;

/**
 * Inherits Serializable from GameInfoItem. remain is a String even though it holds a count.
 */
public class IssueNumItem extends GameInfoItem{


	//属性
	//期号信息
	public String status="";//状态
	public String times="";//期号
	public String fahaourl="";//发号地址
	public String rbname="";//礼包名称
	public String remain = "";//剩余礼包数量

	//礼包信息
	public ArrayList<HaoItem> haolist=null;
}
