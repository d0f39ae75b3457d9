/*
 * Builds an inflated tip view with a message TextView and a button, and lets that button resend
 * the last request. The constructor inflates the layout and then attaches the click handler.
 * setUrl stores the URL and request type, and setObsever stores the observer. A click starts a
 * fresh BaseRequest with those values, so the observer gets the result the same way as the first
 * attempt. The class also holds the shared timeout values, status codes and tip texts used with
 * BaseRequest results.
 */
package com.ansca.corona.net;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ansca.corona.R;

/**
 * 处理网络错误类型
 * 1.提供设置网络Url接口
 * 2.提供设置当前网络Activity观察者
 * 3.提供显示出错信息或隐藏
 * 4.提供按钮事件
 * 
 *
 */
public class NetProcess {

	public static final String TIP_TIMEOUT = "网络超时，请重试！";//超时
	
	public static final String TIP_FAIL = "网络失败，请重试！";//失败
	
	public static final String TIP_ERROR = "网络错误，请重试！";//错误
	
	/**
	 * BaseRequest sets these two timeouts on every request.
	 */
	public static final int NET_REQUEST_TIMEOUT = 20000;//网络请求超时

	public static final int NET_CONNECT_TIMEOUT = 20000;//网络连接超时
	
	/**
	 * Status codes written into BaseRespone.status: 0 means success and the negative values name
	 * the failure kind.
	 */
	public static final int NET_SUCCESS = 0;//请求成功
	
	public static final int NET_TIMEOUT = -3;//连接超时
	
	public static final int NET_ERROR = -2;//请求错误
	
	public static final int NET_FAIL = -1;//请求失败
	
	public static final String TAG = "NetProcess";
	
	private LayoutInflater inflater;
	
	private Context context;
	
	private TextView tvTip;//显示提示信息
	
	private Button button;//事件
	
	private View view;
	
	private String url;//地址

	private ResponeObserver observer;//观察者
	
	private int type;//请求类型
	
	public NetProcess(Context context)
	{
		this.context = context;
		// init must run before regListener, because the listener is attached to the button that
		// init looks up.
		this.init();
		this.regListener();
	}
	
	
	/**
	 * 生命周期
	 */
	private void init()
	{
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the view is not shown anywhere until a caller adds the one
		// returned by getView to a layout.
		this.view = this.inflater.inflate(R.layout.net_tip, null);
		this.tvTip = this.view.findViewById(R.id.tv_tip);
		this.button = this.view.findViewById(R.id.button);
	}
	
	/**
	 * 设置请求地址
	 * @param type
	 * @param url
	 */
	public void setUrl(int type, String url)
	{
		this.url = url;
		this.type = type;
	}
	
	/**
	 * 设置观察者
	 * @param observer
	 */
	public void setObsever(ResponeObserver observer)
	{
		this.observer = observer;
	}
	
	/**
	 * 注册监听器
	 */
	private void regListener()
	{
		this.button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A click before setUrl, or after setting an empty URL, does nothing.
				if(url != null && url.length() > 0)
				{
					// A new task is created on every click because an AsyncTask instance can
					// execute only once. PostData is never called, so a retry is always a GET.
					BaseRequest request=new BaseRequest();
					
					request.SetResponeObserver(observer, context);//设置请求完成时的观察者
					request.SetRequestType(type);//设置请求类型
					Log.i(TAG, type + "");
					Log.i(TAG, url);
					request.execute(url);
				}
			}
		});
	}
	
	/**
	 * 设置提示信息
	 * @param sTip
	 */
	public void setText(String sTip)
	{
		this.tvTip.setText(sTip);
	}
	
	/**
	 * 获取可见度
	 * @return
	 */
	public int getVisible()
	{
		return this.view.getVisibility();
	}
	
	/**
	 * 设置可见度
	 * @param b
	 */
	public void setVisible(boolean b)
	{		
		// GONE also frees the view's layout space, unlike INVISIBLE.
		if(b)
			this.view.setVisibility(View.VISIBLE);
		else
			this.view.setVisibility(View.GONE);
	}
	
	/**
	 * 获取显示View
	 * @return
	 */
	public View getView()
	{
		return this.view;
	}
}
