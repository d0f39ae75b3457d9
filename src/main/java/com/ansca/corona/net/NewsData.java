/*
 * Payload with server time, status string and a list of NewsDataItem entries.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class NewsData extends BaseResponeData{
	public String serverTime = "";
	public String status = "";
	public ArrayList<NewsDataItem> newsdatalist=null;
}
