/*
 * Payload type holding a list of plain keyword strings.
 */
package com.ansca.corona.net;

import java.util.ArrayList;

public class GameHotKeyWord extends BaseResponeData{
	public ArrayList<String>gameHotKeyWord = null;
}
