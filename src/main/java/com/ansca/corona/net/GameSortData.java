/*
 * Payload type holding a list of GameSortItem entries.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class GameSortData extends BaseResponeData{

	//属性
	public ArrayList<GameSortItem> gamesortlist=null;
}
