/*
 * Shows a list of Msg objects as chat rows. Each position gets an incoming or outgoing layout
 * based on getFrom, then its name, date and text are filled in. Rows whose type differs from
 * Msg.TYPE[2] also show the receive value and open their file under RECORD_ROOT_PATH when tapped;
 * rows of that type hide the receive field.
 */
package com.selrelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.selrelio.activity.ChatActivity;
import com.selrelio.entity.Msg;
import com.selrelio.util.OpenfileFunction;

import java.util.List;

public class ChatListAdapter extends BaseAdapter {

	/**
	 * The list is kept by reference, so getCount and getView see later changes once
	 * notifyDataSetChanged is called.
	 */
	private List<Msg> listMsg;
	private LayoutInflater inflater;
	Context cxt;

	public ChatListAdapter(Context cxt, List<Msg> list) {
		this.cxt = cxt;
		listMsg = list;
	}

	@Override
	public int getCount() {
		return listMsg.size();
	}

	@Override
	public Object getItem(int arg0) {
		return listMsg.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		// The position doubles as the id, so ids shift whenever items are inserted or removed.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		inflater = (LayoutInflater) cxt
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only the exact string IN selects the incoming layout; every other value gets the
		// outgoing one. A new row is inflated on every call.
		if (listMsg.get(position).getFrom().equals("IN")) {
			view = inflater.inflate(R.layout.formclient_row_in, null);
		} else {
			view = inflater.inflate(R.layout.formclient_row_out, null);
		}

		TextView userid = (TextView) view.findViewById(R.id.name);
		TextView date = (TextView) view.findViewById(R.id.formclient_row_date);
		final TextView msg = (TextView) view.findViewById(R.id.formclient_row_msg);
		userid.setText(listMsg.get(position).getUserid());
		date.setText(listMsg.get(position).getDate());
		msg.setText(listMsg.get(position).getMsg());

		if (!Msg.TYPE[2].equals(listMsg.get(position).getType())) {
			final Msg msgS = listMsg.get(position);
			TextView recive = (TextView) view.findViewById(R.id.receive);
			recive.setText(listMsg.get(position).getReceive() + "");
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println(msgS.getFilePath() + "\ufffd\ufffd\ufffd\ufffd\ufffd\u013c\ufffd\u00b7\ufffd\ufffd");
					// The file path is appended straight to RECORD_ROOT_PATH, so it needs its own
					// leading separator; without an intent, nothing opens.
					Intent intent = OpenfileFunction
							.openFile(ChatActivity.RECORD_ROOT_PATH
									+ msgS.getFilePath());
					if (intent != null) {
						cxt.startActivity(intent);
					}

				}
			});

		} else {
			TextView recive = (TextView) view.findViewById(R.id.receive);
			recive.setVisibility(View.GONE);

		}

		return view;
	}

}
