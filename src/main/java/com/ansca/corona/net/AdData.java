/*
 * Payload type holding a list of AdDataItem entries.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class AdData extends BaseResponeData{

	public ArrayList<AdDataItem> adlist=null;
}
