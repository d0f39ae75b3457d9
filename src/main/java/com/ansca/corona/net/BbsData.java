/*
 * Payload type holding a list of BbsItemData entries.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class BbsData extends BaseResponeData{

	//属性
	public ArrayList<BbsItemData> bbsitemlist=null;
}
