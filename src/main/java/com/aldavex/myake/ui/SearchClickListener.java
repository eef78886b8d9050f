/*
 * Starts a search from the keyword field. An empty keyword after trimming shows a prompt, and no
 * network shows a weak-network toast.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	
	final SearchAct activity;
	
	SearchClickListener(final SearchAct searchAct){
		this.activity = searchAct;
	}

	@Override
	public final void onClick(final View v) {
		// 按钮搜索点击
		String keyword = activity.keywordEdit.getText().toString().trim();
		if (activity.keywordEdit.getText() == null || "".equals(keyword)) {
			activity.toastShort("请输入关键字", true);
		} else {
			if (activity.isNetworkAvailable()) {
				// When url equals the news-search address, NewsSearchListAct gets the keyword
				// untrimmed. Every other url, including null, opens SearchResultAct with rangeId
				// and the trimmed keyword.
				if (activity.url != null && activity.url.equals("http://host.example/m/news_search.php")) {
					Intent intent = new Intent(activity.baseCtx,
							NewsSearchListAct.class);
					intent.putExtra("NewsSearchListAct_kw", activity.keywordEdit.getText()
							.toString());
					activity.startActivity(intent);
				} else {
					Intent intent = new Intent(activity.baseCtx,
							SearchResultAct.class);
					intent.putExtra("com.aldavex.myake.ui.DetailActivity_range_id", activity.rangeId);
					intent.putExtra("com.aldavex.myake.ui.DetailActivity_kw", keyword);
					activity.startActivity(intent);
				}
			} else {
				activity.toastShort("您的网络不给力噢...", true);
			}
		}
	}

}
