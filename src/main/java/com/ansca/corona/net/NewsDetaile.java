/*
 * Payload for one article: metadata strings plus body, all defaulting to empty strings.
 */
package com.ansca.corona.net;

public class NewsDetaile extends BaseResponeData{
	public String aid = "";
	public String title = "";
	public String shorttitle = "";
	public String writer = "";
	public String pubdate = "";
	public String litpic = "";
	public String flag = "";
	public String description = "";
	public String body = "";
}
