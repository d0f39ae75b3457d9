/*
 * Payload with a PushDateItem list and a server time value.
 */
package com.ansca.corona.net;

import com.ansca.corona.Service.PushDateItem;

import java.util.ArrayList;

public class PushData extends BaseResponeData{


	//属性
	public ArrayList<PushDateItem> pushDataList=null;
	public long currentservertime=0;
}
