package im.fir.sdk.http;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报请求的回调基类. HttpClient2 按响应体的样子调用: JSON 对象, JSON 数组, 否则文本.
 * 缺省什么都不做, 子类按需覆盖.
 */
public abstract class ResponseHandler {

	public void onSuccess(int statusCode, Header[] headers, String responseBody) {
	}

	public void onSuccess(int statusCode, Header[] headers, JSONObject responseBody) {
	}

	public void onSuccess(int statusCode, Header[] headers, JSONArray responseBody) {
	}

	/** statusCode 为 0 表示没有收到响应 (连接失败等) */
	public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable e) {
	}

	public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject responseBody) {
	}

	public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray responseBody) {
	}
}
