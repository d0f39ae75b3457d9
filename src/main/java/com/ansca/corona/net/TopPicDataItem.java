/*
 * Plain holder of four strings, each starting as an empty string.
 */
package com.ansca.corona.net;

public class TopPicDataItem {
	public String aid = "";
	public String title = "";
	public String litpic = "";
	public String dtid = "";
}
