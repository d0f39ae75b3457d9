/*
 * Serializable holder of five string fields, all starting as empty strings.
 */
package com.ansca.corona.net;

import java.io.Serializable;

@SuppressWarnings("serial")
public class HaoItem implements Serializable{

	public String key="";//号码
	public String value="";//类型
	public String lbname="";//礼包名称
	public String typeid="";//期号
	public String keyid="";//正式期号
}
