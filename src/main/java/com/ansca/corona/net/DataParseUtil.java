/*
 * Reads a server answer into BaseRespone by request type. Only PUSH is parsed, into a PushData
 * holding currentservertime and a list of title, content and url items.
 */
package com.ansca.corona.net;

import com.ansca.corona.Service.PushDateItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按请求类型解析服务器返回的JSON
 */
public class DataParseUtil {

	/**
	 * 请求类型：推送，返回PushData
	 */
	public static final int PUSH = 1;

	/**
	 * Fills baserespone from result. A body that is not the JSON of the request type throws
	 * JSONException.
	 */
	public static void Parse(String result, BaseRespone baserespone, int requesttype)
			throws JSONException {
		// Any other type sets no data but is still marked NET_SUCCESS.
		if (requesttype == PUSH) {
			JSONObject json = new JSONObject(result);
			PushData pushdata = new PushData();
			pushdata.currentservertime = json.getLong("currentservertime");
			pushdata.pushDataList = new ArrayList<PushDateItem>();
			JSONArray list = json.getJSONArray("pushDataList");
			for (int i = 0; i < list.length(); i++) {
				JSONObject object = list.getJSONObject(i);
				PushDateItem item = new PushDateItem();
				item.title = object.getString("title");
				item.content = object.getString("content");
				item.url = object.getString("url");
				pushdata.pushDataList.add(item);
			}
			baserespone.baseresponedata = pushdata;
		}
		// This is reached only if nothing threw, so a failed parse leaves status and responetype
		// unchanged.
		baserespone.status = NetProcess.NET_SUCCESS;
		baserespone.responetype = requesttype;
	}
}
