/*
 * Runs one HTTP request on an AsyncTask and hands the outcome to a ResponeObserver as a
 * BaseRespone. Callers set the request type, the observer and optional post data, then call
 * execute with the URL. doInBackground sends a GET, or a POST when post data is set, and reads a
 * 200 body as text. It passes that text with the request type to DataParseUtil.Parse. Timeouts,
 * protocol errors, non-200 codes and parse errors become NetProcess status codes on the response
 * instead of being thrown. onPostExecute passes the response and the request type to the observer.
 */
package com.ansca.corona.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;

public class BaseRequest extends AsyncTask<String, Integer, BaseRespone> {

	/**
	 * When left null, onPostExecute drops the result silently.
	 */
	ResponeObserver responeobserver=null;
	int requesttype=0;
	/**
	 * Null selects a GET in doInBackground; any non-null value, even an empty string, selects a
	 * POST.
	 */
	private String postdata=null;
	private boolean isCache=true;
	public void SetRequestType(int aRequestType)
	{
		requesttype=aRequestType;
	}
	
	/**
	 * Must be called before execute, because onPostExecute reads the observer once the background
	 * work finishes.
	 */
	public void SetResponeObserver(ResponeObserver aResponeObserver,Context aContext)
	{
		responeobserver=aResponeObserver;
		context=aContext;
	}
	private Context context;
	private ProgressDialog pd;
	int num;
	public void setCache(boolean isCache){
		this.isCache=isCache;	}
	//一个InputStream转化为字符串的方法
    private String convertStreamToString(InputStream is,String path) {
        /*
         * To convert the InputStream to String we use the
         * BufferedReader.readLine() method. We iterate until the
         * BufferedReader return null which means there's no more
         * data to read.
         * Each line will appended to a StringBuilder and returned as String.
         */ 
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
 
        String line = null;
        try {
            // readLine strips line terminators, so a multi-line body is joined with no separator;
            // for example "a\nb" becomes "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even after a read error; an IOException part way through
            // returns whatever text was read so far.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
 
	@Override
	protected BaseRespone doInBackground(String... params) {
		
			BaseRespone baserespone = new BaseRespone();
			HttpClient httpclient = new DefaultHttpClient();
			// Only the first argument to execute is used as the URL; any further ones are ignored.
			String url = params[0];
			try {
				HttpEntity entity = null;
				HttpResponse response = null;
				if (postdata == null) {
					HttpGet httpget = new HttpGet(url);
					// Both values are in milliseconds, so 20000 gives 20 seconds for connecting
					// and 20 seconds of read silence.
					httpget.getParams().setParameter(
							CoreConnectionPNames.CONNECTION_TIMEOUT, NetProcess.NET_CONNECT_TIMEOUT);
					httpget.getParams().setParameter(
							CoreConnectionPNames.SO_TIMEOUT, NetProcess.NET_REQUEST_TIMEOUT);
					response = httpclient.execute(httpget);
				} else {
					HttpPost httppost = new HttpPost(url);
					httppost.getParams().setParameter(
							CoreConnectionPNames.CONNECTION_TIMEOUT, NetProcess.NET_CONNECT_TIMEOUT);
					httppost.getParams().setParameter(
							CoreConnectionPNames.SO_TIMEOUT, NetProcess.NET_REQUEST_TIMEOUT);

					List<NameValuePair> postparams = new ArrayList<NameValuePair>();
					// The whole post string goes out as a single form field named "update",
					// URL-encoded as UTF-8.
					postparams.add(new BasicNameValuePair("update", postdata));

					httppost.setEntity(new UrlEncodedFormEntity(postparams,
							HTTP.UTF_8));
					response = httpclient.execute(httppost);
				}

				entity = response.getEntity();

				// Only an exact 200 counts as success; any other code, such as 204 or 304, is
				// reported as NET_FAIL without reading the body.
				if (response.getStatusLine().getStatusCode() == 200) {

					InputStream is = entity.getContent();

					try {
						String result = convertStreamToString(is, url);
						// Parse failures show up as JSONException and are mapped to NET_ERROR
						// below.
						DataParseUtil.Parse(result, baserespone, requesttype);

					} catch (JSONException e) {
						e.printStackTrace();
						System.out.println("解析失败");
						// 设置请求类型
						baserespone.status = NetProcess.NET_ERROR;
						baserespone.responetype = requesttype;
					}

				} else {
					baserespone.status = NetProcess.NET_FAIL;
					baserespone.responetype = requesttype;
				}

			} catch (SocketTimeoutException e) {
				baserespone.status = NetProcess.NET_TIMEOUT;
				baserespone.responetype = requesttype;
			} catch (ClientProtocolException e) {
				baserespone.status = NetProcess.NET_FAIL;
				baserespone.responetype = requesttype;
				e.printStackTrace();
			} catch (IllegalStateException e) {
				baserespone.status = NetProcess.NET_FAIL;
				baserespone.responetype = requesttype;
				e.printStackTrace();
			} catch (IOException e) {
				baserespone.status = NetProcess.NET_FAIL;
				baserespone.responetype = requesttype;
				e.printStackTrace();
			}

			return baserespone;
	}
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
	@Override
	protected void onPostExecute(BaseRespone result) {
		if(responeobserver != null)
			responeobserver.ResponeData(result,requesttype);
	}
	
	/**
	 * 设置上传的Post数据
	 * @param aPostData
	 */
	public void PostData(String aPostData)
	{
		postdata=aPostData;
	}

}
