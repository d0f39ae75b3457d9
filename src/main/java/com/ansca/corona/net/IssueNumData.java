/*
 * Payload type holding a list of IssueNumItem entries.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class IssueNumData extends BaseResponeData {

	//属性
	public ArrayList<IssueNumItem> issuenumlist=null;
}
