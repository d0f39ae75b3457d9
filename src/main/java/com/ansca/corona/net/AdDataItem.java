/*
 * Plain holder for one ad entry: id, picture and url strings.
 */
package com.ansca.corona.net;

public class AdDataItem {

	public String adid=null;
	public String litpic=null;
	public String url=null;
}
