/*
 * Opens SearchResultAct for a tapped search result. It passes the item's title and a detail page
 * address built from the item's id plus the query string from UserIdParams.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldavex.myake.entity.ZiXunEntity;
import com.aldavex.utils.UserIdParams;

final class NewsSearchItemClickListener implements
		AdapterView.OnItemClickListener {
	final NewsSearchListAct activity;

	NewsSearchItemClickListener(NewsSearchListAct paramNewsSearchListAct) {
		this.activity = paramNewsSearchListAct;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		Intent localIntent = new Intent(this.activity.baseCtx,
				SearchResultAct.class);
		// Prefixing an empty string turns a null title into the text null rather than a null
		// extra.
		localIntent.putExtra("com.aldavex.myake.ui.DetailActivity_title", ""
				+ this.activity.resultList.get(paramInt)
						.getTitle());
		// The tap position indexes resultList directly, so the list shown must keep the same order
		// as resultList.
		localIntent.putExtra("com.aldavex.myake.ui.DetailActivity",
				"http://app.dental-news.example/web/news_detail.php?nid="
						+ this.activity.resultList.get(paramInt)
								.getId() + UserIdParams.getUidQuery());
		this.activity.startActivity(localIntent);
	}
}
