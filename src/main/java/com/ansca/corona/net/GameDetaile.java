/*
 * Payload describing one game, with an optional list of IssueNumItem entries.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class GameDetaile extends BaseResponeData{


	//属性
	//全局属性
	public String dtid=null;//ID
	public String title=null;//名称
	/**
	 * Numeric fields default to 0 and string fields to null until they are filled in.
	 */
	public int downcount=0;//下载量
	//使用时属性
	public String type=null;
	public String gametype=null;
	public String litpic=null;
	public String flag=null;
	public String android_update=null;
	public String description=null;
	public int star=0;
	//存储时属性
	public String android_icon=null;//游戏Icon
	public String android_apkname=null;
	public String android_ver=null;
	public String android_down=null;
	public int filesize=0;
	//期号信息
	public ArrayList<IssueNumItem> gfitlist=null;
}
