/*
 * Payload with a status integer, defaulting to 1, and key, value and message strings.
 */
package com.ansca.corona.net;

public class FaHaoData extends BaseResponeData{

	public int State=1;
	public String key="";
	public String value="";
	public String message="";//信息
}
