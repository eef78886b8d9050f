/*
 * Turns ResponseHandler's callbacks into two simpler abstract ones. Each success overload, whether
 * the body is a String, JSONObject or JSONArray, calls the superclass and then onSuccess with the
 * body as text. Each failure overload calls onFailure with only the status code. The overrides are
 * final, so subclasses see only the reduced pair.
 */
package im.fir.sdk.handler;

import im.fir.sdk.http.ResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonResponseHandler extends ResponseHandler {

	public abstract void onSuccess(String response);

	public abstract void onFailure(int statusCode);

	@Override
	public final void onSuccess(int statusCode, Header[] headers, String responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// A null body throws NullPointerException here, before onSuccess(String) runs.
		onSuccess(responseBody.toString());
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseBody,
			Throwable e) {
		super.onFailure(statusCode, headers, responseBody, e);
		// Both branches make the same onFailure call; the body and the throwable are not passed
		// on.
		if (responseBody != null) {
			responseBody.toString();
			onFailure(statusCode);
			return;
		}
		onFailure(statusCode);
		return;
	}


	@Override
	public final void onSuccess(int statusCode, org.apache.http.Header[] headers,
			JSONObject responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		onSuccess(responseBody.toString());
	}
	@Override
	public final void onSuccess(int statusCode, org.apache.http.Header[] headers,
			JSONArray responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		onSuccess(responseBody.toString());
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable e,
			JSONObject responseBody) {
		super.onFailure(statusCode, headers, e, responseBody);
		if (responseBody != null) {
			responseBody.toString();
			onFailure(statusCode);
			return;
		}
		onFailure(statusCode);
		return;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable e,
			JSONArray responseBody) {
		super.onFailure(statusCode, headers, e, responseBody);
		if (responseBody != null) {
			responseBody.toString();
			onFailure(statusCode);
			return;
		}
		onFailure(statusCode);
	}
}
