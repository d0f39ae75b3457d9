/*
 * Serializable game record with public fields and a Cone method that builds a second instance from
 * this one.
 */
package com.ansca.corona.net;

import java.io.Serializable;

/**
 * With no serialVersionUID, the JVM derives one from the class shape, so field changes break
 * reading older serialized data.
 */
@SuppressWarnings("serial")
public class GameInfoItem implements Serializable{

	//属性
	public String gameid=null;
	public String gamename=null;
	public String downurl=null;
	public String version=null;
	public String iconurl=null;
	public int filesize=0;
	public int downcount=0;
	public String update=null;
	public String description=null;
	public String type=null;
	public String appname=null;
	/**
	 * Defaults to an empty string, unlike the other string fields, which start as null.
	 */
	public String star="";
	public int state=0;
	public String pushData=null;
	public String classType=null;
	public String title=null;//游戏的Title
	/**
	 * Builds a new item and assigns fields one by one; the String fields share references with
	 * this item. A field added to the class must also be assigned here, or the copy keeps its
	 * default.
	 */
	public GameInfoItem Cone()
	{
		GameInfoItem gitem=new GameInfoItem();
		gitem.appname=this.appname;
		gitem.gameid=this.gameid;
		gitem.gamename=this.gamename;
		gitem.downurl=this.downurl;
		gitem.version=this.version;
		gitem.iconurl=this.iconurl;
		gitem.filesize=this.filesize;
		gitem.downcount=this.downcount;
		gitem.update=this.update;
		gitem.description=this.description;
		gitem.type=this.type;
		gitem.pushData = this.pushData;
		gitem.classType = this.classType;
		gitem.title = this.title;
		return gitem;
	}
}
