/*
 * Result of one request: status code, request type, parsed payload, extras.
 */
package com.ansca.corona.net;

public class BaseRespone {
	public int status=0;
	public int responetype=0;
	public BaseResponeData baseresponedata=null;
	public JavaBeanPersonCenter javaBean;
	public boolean publishComment;
	public Object obj;
}
