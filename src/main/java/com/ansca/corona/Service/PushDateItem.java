/*
 * Carries the title, text and page address of one push; the static wapurl is shared by all of
 * them.
 */
package com.ansca.corona.Service;

/**
 * 一条推送
 */
public class PushDateItem {

	/**
	 * Address of the page of the push whose notification was posted last. CommentActivity opens
	 * it.
	 */
	public static String wapurl = null;

	public String title = "";// 通知标题
	public String content = "";// 通知内容
	public String url = "";// 推送页面地址
}
