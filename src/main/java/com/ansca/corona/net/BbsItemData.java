/*
 * Plain holder for one comment row; every field starts as an empty string, not null.
 */
package com.ansca.corona.net;

public class BbsItemData {
	public String pid="";//评论ID
	public String author="";//评论作者
	public String message="";//评论内容
	public String dateline="";//评论日期
	public String pic="";//评论者头像地址
	public String grouptitle="";//评论者头衔
	public String number="";//评论楼号
	
	@Override
	public String toString() {
		return "BbsItemData [pid=" + pid + ", author=" + author + ", message="
				+ message + ", dateline=" + dateline + ", pic=" + pic
				+ ", grouptitle=" + grouptitle + ", number=" + number + "]";
	}
	
	
}
