/*
 * Payload type holding a list of HaoItem entries.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class LiBaoData extends BaseResponeData{

	public ArrayList<HaoItem> haoitemlist=null;
}
