/*
 * Plain holder for one news list entry; every field starts as an empty string, so unset values
 * print as blanks rather than "null".
 */
package com.ansca.corona.net;

public class NewsDataItem {
	public String dtid = "";
	public String aid = "";
	public String title = "";
	public String shorttitle = "";
	public String writer = "";
	public String pubdate = "";
	public String litpic = "";
	public String flag = "";
	public String description = "";
	public String bbsCount="";
	public String hasSubject=""; //是否有专题 flag
	@Override
	public String toString() {
		return "NewsDataItem [dtid=" + dtid + ", aid=" + aid + ", title="
				+ title + ", shorttitle=" + shorttitle + ", writer=" + writer
				+ ", pubdate=" + pubdate + ", litpic=" + litpic + ", flag="
				+ flag + ", description=" + description + ", bbsCount="
				+ bbsCount + ", hasSubject=" + hasSubject + "]";
	}
	
	
}
