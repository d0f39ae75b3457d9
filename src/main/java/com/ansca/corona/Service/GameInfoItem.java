package com.ansca.corona.Service;

/**
 * The game item that GameList and GameSortItem hold: the same fields as net.GameInfoItem.
 */
@SuppressWarnings("serial")
public class GameInfoItem extends com.ansca.corona.net.GameInfoItem {
}
