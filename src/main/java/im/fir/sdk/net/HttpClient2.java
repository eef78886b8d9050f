package im.fir.sdk.net;

import android.content.Context;

import im.fir.sdk.FirSdk;
import im.fir.sdk.http.ResponseHandler;
import im.fir.sdk.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BugHD 上报: 把 JSON 以 POST 发出, 在后台线程里逐个执行, 结果交给 ResponseHandler (也在后台线程).
 */
public final class HttpClient2 {
	private static final String HOST = "http://api.bughd.example";
	/** 安装数据 */
	private static final String INIT_URL = HOST + "/sdk/init";
	/** 启动统计 */
	private static final String COUNT_URL = HOST + "/sdk/count";
	private static final int TIMEOUT = 10000;

	private static CloseableHttpClient client;
	private static ExecutorService executor;

	public static synchronized void init() {
		if (client != null)
			return;
		RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT)
				.setConnectionRequestTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build();
		// 上报地址都是 http: 只注册明文连接, 也不去加载与 Android 自带 org.apache.http 冲突的 SSL 类
		Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory> create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
		client = HttpClients.custom().setDefaultRequestConfig(config)
				.setConnectionManager(new BasicHttpClientConnectionManager(registry)).build();
		executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "BUGHD");
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	public static void postInit(Context context, StringEntity entity, ResponseHandler handler) {
		post(context, INIT_URL, entity, handler);
	}

	public static void postCount(Context context, StringEntity entity, ResponseHandler handler) {
		post(context, COUNT_URL, entity, handler);
	}

	private static void post(Context context, final String url, final StringEntity entity,
			final ResponseHandler handler) {
		final String agent = "BugHD/" + FirSdk.version + " (" + context.getPackageName() + ")";
		executor.execute(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				Header headers[] = null;
				String body = null;
				try {
					HttpPost post = new HttpPost(url);
					post.setHeader("Content-Type", "application/json; charset=utf-8");
					post.setHeader("User-Agent", agent);
					post.setEntity(entity);
					CloseableHttpResponse response = client.execute(post);
					try {
						status = response.getStatusLine().getStatusCode();
						headers = response.getAllHeaders();
						HttpEntity responseEntity = response.getEntity();
						if (responseEntity != null)
							body = EntityUtils.toString(responseEntity, "utf-8");
					} finally {
						response.close();
					}
				} catch (Exception e) {
					Logger.error("post " + url + " failed: " + e);
					deliver(handler, status, headers, body, e);
					return;
				}
				deliver(handler, status, headers, body, status >= 300
						? new HttpResponseException(status, "post " + url + " failed") : null);
			}
		});
	}

	/** 按响应体的样子回调: JSON 对象, JSON 数组, 否则文本. 回调里的异常只记日志, 不让上报拖垮应用 */
	private static void deliver(ResponseHandler handler, int status, Header headers[], String body,
			Throwable error) {
		try {
			Object json = parse(body);
			if (error == null) {
				if (json instanceof JSONObject)
					handler.onSuccess(status, headers, (JSONObject) json);
				else if (json instanceof JSONArray)
					handler.onSuccess(status, headers, (JSONArray) json);
				else
					handler.onSuccess(status, headers, body);
			} else {
				if (json instanceof JSONObject)
					handler.onFailure(status, headers, error, (JSONObject) json);
				else if (json instanceof JSONArray)
					handler.onFailure(status, headers, error, (JSONArray) json);
				else
					handler.onFailure(status, headers, body, error);
			}
		} catch (Exception e) {
			Logger.error("response handler failed: " + e);
		}
	}

	private static Object parse(String body) {
		if (body == null)
			return null;
		String text = body.trim();
		try {
			if (text.startsWith("{"))
				return new JSONObject(text);
			if (text.startsWith("["))
				return new JSONArray(text);
		} catch (JSONException e) {
			// 不是 JSON, 当文本处理
		}
		return null;
	}
}
