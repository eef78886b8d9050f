// Stand-in for the third-party BugHD crash SDK's internals (im.fir.sdk, not served by any registry):
// ResponseHandler, the callbacks of a report post; the SDK's JsonResponseHandler overrides all six.
// HttpClient2 calls the String ones; status 0 means no response came.
package im.fir.sdk.http;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ResponseHandler {

	public void onSuccess(int statusCode, Header[] headers, String responseBody) {
	}

	public void onSuccess(int statusCode, Header[] headers, JSONObject responseBody) {
	}

	public void onSuccess(int statusCode, Header[] headers, JSONArray responseBody) {
	}

	public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable e) {
	}

	public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject responseBody) {
	}

	public void onFailure(int statusCode, Header[] headers, Throwable e, JSONArray responseBody) {
	}
}
