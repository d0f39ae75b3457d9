/*
 * Serializable record of one game with private string fields and a getter and setter for each.
 * Every value, including counts, ratings and sizes, is kept as a string exactly as it was set,
 * with no parsing or checks. toString prints all thirteen fields for logging.
 */
package com.ansca.corona.net;

import java.io.Serializable;

/**
 * With no serialVersionUID, the JVM derives one from the class shape, so adding, removing or
 * renaming a field makes data serialized before the change unreadable.
 */
@SuppressWarnings("serial")
public class ChinesizeGame implements Serializable{
	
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

	private String dtid;
	/**
	 * Fields start as null until a setter assigns them, so readers of the getters must handle
	 * null.
	 */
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
		return "ChinesizeGame [dtid=" + dtid + ", title=" + title
				+ ", gametype=" + gametype + ", flag=" + flag + ", click="
				+ click + ", star=" + star + ", litpic=" + litpic
				+ ", android_down=" + android_down + ", android_ver="
				+ android_ver + ", android_icon=" + android_icon
				+ ", android_apkname=" + android_apkname + ", android_size="
				+ android_size + ", android_update=" + android_update + "]";
	}
	
	
}
