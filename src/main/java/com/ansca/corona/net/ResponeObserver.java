package com.ansca.corona.net;

/**
 * BaseRequest calls ResponeData on the UI thread and never passes a null result. Check
 * result.status before reading baseresponedata.
 */
public interface ResponeObserver {

	/**
	 * 完成请求后触发的动作
	 * @param result 根据请求类型返回相对应的BaseResponeData子类
	 * @param type 请求时字符串中商定好的一些标记号码
	 */
	public void ResponeData(BaseRespone result,int type);
	
	
}
