/*
 * Payload holding a list of com.ansca.corona.Service.GameInfoItem elements.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class GameList extends BaseResponeData{
	
	public ArrayList<com.ansca.corona.Service.GameInfoItem> gamelist=null;
	
}
