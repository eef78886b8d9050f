// Stand-in for the third-party BugHD crash SDK's internals (im.fir.sdk, not served by any registry):
// HttpClient2 posts the SDK's install and launch reports as JSON on one background thread and hands
// the status and body text to the ResponseHandler. FirSdk calls it only after its key check passes.
package im.fir.sdk.net;

import android.content.Context;

import im.fir.sdk.FirSdk;
import im.fir.sdk.http.ResponseHandler;
import im.fir.sdk.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.client.HttpResponseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

public final class HttpClient2 {
	private static final String HOST = "http://api.bughd.example";
	private static final int TIMEOUT = 10000;

	private static CloseableHttpClient client;
	private static ExecutorService executor;

	public static synchronized void init() {
		if (client != null)
			return;
		RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT)
				.setConnectionRequestTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build();
		// 上报地址都是 http: 只注册明文连接, 也不去加载与 Android 自带 org.apache.http 冲突的 SSL 类
		client = HttpClients.custom().setDefaultRequestConfig(config)
				.setConnectionManager(new BasicHttpClientConnectionManager(RegistryBuilder
						.<ConnectionSocketFactory> create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
				.build();
		executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread thread = new Thread(r, "BUGHD");
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	/** 安装数据 */
	public static void postInit(Context context, StringEntity entity, ResponseHandler handler) {
		post(context, HOST + "/sdk/init", entity, handler);
	}

	/** 启动统计 */
	public static void postCount(Context context, StringEntity entity, ResponseHandler handler) {
		post(context, HOST + "/sdk/count", entity, handler);
	}

	private static void post(Context context, final String url, final StringEntity entity,
			final ResponseHandler handler) {
		final String agent = "BugHD/" + FirSdk.version + " (" + context.getPackageName() + ")";
		executor.execute(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				String body = null;
				Exception error = null;
				try {
					HttpPost post = new HttpPost(url);
					post.setHeader("Content-Type", "application/json; charset=utf-8");
					post.setHeader("User-Agent", agent);
					post.setEntity(entity);
					CloseableHttpResponse response = client.execute(post);
					try {
						status = response.getStatusLine().getStatusCode();
						if (response.getEntity() != null)
							body = EntityUtils.toString(response.getEntity(), "utf-8");
					} finally {
						response.close();
					}
				} catch (Exception e) {
					Logger.error("post " + url + " failed: " + e);
					error = e;
				}
				// 回调里的异常只记日志, 不让上报拖垮应用
				try {
					if (error == null && status < 300)
						handler.onSuccess(status, null, body);
					else
						handler.onFailure(status, null, body,
								error != null ? error : new HttpResponseException(status, url));
				} catch (Exception e) {
					Logger.error("response handler failed: " + e);
				}
			}
		});
	}
}
