/*
 * Holder for one game record with private string fields and a getter and setter for each. It has
 * the same thirteen fields as ChinesizeGame plus description and gamefeature. Unlike
 * ChinesizeGame, it does not implement Serializable. Values are stored exactly as set, with no
 * parsing, and stay null until assigned.
 */
package com.ansca.corona.net;

public class RelatedGame{

	/*
	 *     详情返回给用户看的json数据
	 *     <item>
	 *        <dtid></dtid>游戏ID
	 *        <title></title>游戏名称
	 *        <gametype></gametype>游戏类型
	 *        <flag></flag>游戏标记
	 *        <click></click>游戏日点击
	 *        <star></star>游戏评分
	 *        <litpic></litpic>游戏图标
	 *        <android_down></android_down>游戏地址
	 *        <android_ver></android_ver>游戏版本号
	 *        <android_icon></android_icon>内部图标地址
	 *        <android_apkname></android_apkname>游戏包名
	 *        <android_size></android_size>游戏大小
	 *        <android_update></android_update>游戏更新时间
	 *     </item> 
	 */

	private String description;//游戏描述
	/**
	 * Like every other field here, this one stays null until its setter is called.
	 */
	private String gamefeature;//游戏特征
	private String dtid;
	private String title;
	private String gametype;
	private String flag;
	private String click;
	private String star;
	private String litpic;
	private String android_down;
	private String android_ver;
	private String android_icon;
	private String android_apkname;
	private String android_size;
	private String android_update;
	
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getGamefeature() {
		return gamefeature;
	}
	public void setGamefeature(String gamefeature) {
		this.gamefeature = gamefeature;
	}
	public String getDtid() {
		return dtid;
	}
	public void setDtid(String dtid) {
		this.dtid = dtid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getGametype() {
		return gametype;
	}
	public void setGametype(String gametype) {
		this.gametype = gametype;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getClick() {
		return click;
	}
	public void setClick(String click) {
		this.click = click;
	}
	public String getStar() {
		return star;
	}
	public void setStar(String star) {
		this.star = star;
	}
	public String getLitpic() {
		return litpic;
	}
	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}
	public String getAndroid_down() {
		return android_down;
	}
	public void setAndroid_down(String android_down) {
		this.android_down = android_down;
	}
	public String getAndroid_ver() {
		return android_ver;
	}
	public void setAndroid_ver(String android_ver) {
		this.android_ver = android_ver;
	}
	public String getAndroid_icon() {
		return android_icon;
	}
	public void setAndroid_icon(String android_icon) {
		this.android_icon = android_icon;
	}
	public String getAndroid_apkname() {
		return android_apkname;
	}
	public void setAndroid_apkname(String android_apkname) {
		this.android_apkname = android_apkname;
	}
	public String getAndroid_size() {
		return android_size;
	}
	public void setAndroid_size(String android_size) {
		this.android_size = android_size;
	}
	public String getAndroid_update() {
		return android_update;
	}
	public void setAndroid_update(String android_update) {
		this.android_update = android_update;
	}
	@Override
	public String toString() {
		return "RelatedGame [dtid=" + dtid + ", title=" + title
				+ ", gametype=" + gametype + ", flag=" + flag + ", click="
				+ click + ", star=" + star + ", litpic=" + litpic
				+ ", android_down=" + android_down + ", android_ver="
				+ android_ver + ", android_icon=" + android_icon
				+ ", android_apkname=" + android_apkname + ", android_size="
				+ android_size + ", android_update=" + android_update
				+ ", getDtid()=" + getDtid() + ", getTitle()=" + getTitle()
				+ ", getGametype()=" + getGametype() + ", getFlag()="
				+ getFlag() + ", getClick()=" + getClick() + ", getStar()="
				+ getStar() + ", getLitpic()=" + getLitpic()
				+ ", getAndroid_down()=" + getAndroid_down()
				+ ", getAndroid_ver()=" + getAndroid_ver()
				+ ", getAndroid_icon()=" + getAndroid_icon()
				+ ", getAndroid_apkname()=" + getAndroid_apkname()
				+ ", getAndroid_size()=" + getAndroid_size()
				+ ", getAndroid_update()=" + getAndroid_update()
				+ ", getClass()=" + getClass() + ", hashCode()=" + hashCode()
				+ ", toString()=" + super.toString() + "]";
	}
	
	
	
}
