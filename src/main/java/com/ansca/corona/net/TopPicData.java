/*
 * Payload type holding a list of TopPicDataItem entries.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class TopPicData extends BaseResponeData{
	public ArrayList<TopPicDataItem> toppicdatalist=null;
}
