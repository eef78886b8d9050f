/*
 * Searches one of three lists handed over in the launch intent: patients, messages or contacts,
 * picked by the int extra flag stored in searchMode. Every edit of the search box runs the
 * matching filter method. That method rebuilds the adapter's list from the full source list by a
 * case-insensitive substring match and shows the empty layout when nothing matches. Tapping a
 * message result lowers the global unread counters and opens HomeHuanZheActivity for that entry.
 * In contact mode, mobiles reported back by a child screen are collected in addedMobiles and
 * returned with result code 5555 when the user leaves through back or the left button.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.entity.HuanzheListBean;
import com.aldavex.myake.entity.MsgBean;
import com.aldavex.myake.entity.TongXunLuListBean;
import com.aldavex.myake.net.NewMsgPollTask;

import java.util.ArrayList;
import java.util.List;

public class HuanzheSearchAct extends BaseActivity implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener {

    private EditText searchInput;
    private View emptyLayout;

    private List<HuanzheListBean> patients;
    HuanzheSearchAdapter patientAdapter;
    HuanzheListBean currentPatient;

    private List<MsgBean> msgs;
    private MessageListAdapter msgAdapter;

    private ArrayList<TongXunLuListBean> contacts;
    private ContactListAdapter contactAdapter;
    /**
     * Filled only in contact mode, by onActivityResult; it starts empty, so no result is set
     * unless a mobile was added.
     */
    private ArrayList<String> addedMobiles = new ArrayList<String>();
    /** 1-filter patient list 2-filter message list 3-filter contact list. */
    private int searchMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The default of -1 matches no mode: no adapter is set, and afterTextChanged calls no
        // filter.
        searchMode = getIntent().getIntExtra("flag", -1);

        setTitleMSG("搜索");
        setLeftDarw(R.drawable.selector_btn_back);

        ListView listView = (ListView) findViewById(R.id.search_list);
        searchInput = (EditText) findViewById(R.id.item_search);
        searchInput.addTextChangedListener(this);

        TextView cancel = (TextView) findViewById(R.id.search_cancel);
        cancel.setOnClickListener(this);

        emptyLayout = findViewById(R.id.search_empty_layout);
        emptyLayout.setOnClickListener(this);
        emptyLayout.findViewById(R.id.nodata_icon).setVisibility(View.GONE);
        TextView emptyView = (TextView) emptyLayout.findViewById(R.id.nodata_msg);

        if (searchMode == 1) {
            // The extras are cast without a check; if the extra is missing, the source list stays
            // null and the for-each loop in the filter throws on the first non-empty key.
            patients = (List<HuanzheListBean>)getIntent().getSerializableExtra("patients");
            patientAdapter = new HuanzheSearchAdapter(this);
            listView.setAdapter(patientAdapter);
        } else if (searchMode == 2) {
            msgs = (List<MsgBean>)getIntent().getSerializableExtra("msgs");
            msgAdapter = new MessageListAdapter(this);
            listView.setAdapter(msgAdapter);
            // Item clicks are wired only in message mode, so onItemClick can rely on msgAdapter
            // being set.
            listView.setOnItemClickListener(this);
        } else if (searchMode == 3) {
            contacts = (ArrayList<TongXunLuListBean>)getIntent().getSerializableExtra("contents");
            contactAdapter = new ContactListAdapter(this);
            listView.setAdapter(contactAdapter);
        }

        // Each mode shows the same empty-result text.
        emptyView.setText("没有找到相关患者哦");
    }

    @Override
    public void onBackPressed() {
        // 返回新加入的手机号
        if (searchMode == 3) {
            // If mobiles were added, they go back as the "mobile" extra with result 5555 and
            // finish() replaces the default back handling; otherwise back behaves as usual.
            if (addedMobiles != null && addedMobiles.size() > 0) {
                Intent data = new Intent();
                data.putExtra("mobile", addedMobiles);
                setResult(5555, data);
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onLeftClick() {
        // 返回新加入的手机号
        if (searchMode == 3) {
            // Sets the same result as onBackPressed, but here finish() runs in every mode, whether
            // or not a result was set.
            if (addedMobiles != null && addedMobiles.size() > 0) {
                Intent data = new Intent();
                data.putExtra("mobile", addedMobiles);
                setResult(5555, data);
            }
        }
        finish();
    }

    /*******************************************************************************************/
    final Handler handler = new HuanzheSearchHandler(this);

    @Override
    public void onClick(View v) {

        // Runs the same filter as a text change for the current mode.
        if (v.getId() == R.id.item_search) {
            if (searchMode == 1) {
                filterPatients();
            } else if (searchMode == 2) {
                filterMsgs();
            } else if (searchMode == 3) {
                filterContacts();
            }
        } else if (v.getId() == R.id.search_cancel) {
            onLeftClick();
        } else if (v.getId() == R.id.search_empty_layout) {
            // Tapping the empty area only hides the soft keyboard.
            imm.hideSoftInputFromWindow(emptyLayout.getWindowToken(), 0);
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.huanzhe_search;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Every edit re-runs the filter, including deleting back to an empty box, which leaves the
        // results cleared.
        if (searchMode == 1) {
            filterPatients();
        } else if (searchMode == 2) {
            filterMsgs();
        } else if (searchMode == 3) {
            filterContacts();
        }
    }

    @Override
    public void confRsult(Message msg) {
    }

    /******************************** patient search *********************************/

    private void filterPatients() {

        String key = searchInput.getText().toString();
        // The adapter's list is created on the first search and then cleared and reused, so the
        // adapter keeps the same list object.
        if (patientAdapter.items == null) {
            patientAdapter.items = new ArrayList<HuanzheListBean>();
        } else {
            patientAdapter.items.clear();
        }
        // Notifying right after the clear makes an emptied box show no rows at once, even though
        // the filtering below is skipped.
        patientAdapter.notifyDataSetChanged();
        // An empty key leaves the result list cleared. Toggling the empty layout happens only
        // for a non-empty key.
        if (!"".equals(key)) {
            for (HuanzheListBean p : patients) {
                // A patient with a null name never matches; the key "li" matches the name "Li
                // Ming" because both sides are lower-cased.
                if (p.name != null && p.name.toLowerCase().contains(key.toLowerCase())) {
                    patientAdapter.items.add(p);
                }
            }
            patientAdapter.notifyDataSetChanged();
            if (patientAdapter.items.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /******************************** message search *********************************/

    private void filterMsgs() {

        // Same clear-then-refill steps as filterPatients; an empty key leaves no results and does
        // not change the empty layout's visibility.
        String key = searchInput.getText().toString();
        if (msgAdapter.messages == null) {
            msgAdapter.messages = new ArrayList<MsgBean>();
        } else {
            msgAdapter.messages.clear();
        }
        msgAdapter.notifyDataSetChanged();
        if (!"".equals(key)) {
            for (MsgBean p : msgs) {
                // A message matches on its name or on its lastMsg text, each checked only when it
                // is not null.
                if ((p.name != null && p.name.toLowerCase().contains(key.toLowerCase()))
                        || (p.lastMsg != null && p.lastMsg.toLowerCase().contains(
                                key.toLowerCase()))) {
                    msgAdapter.messages.add(p);
                }
            }
            msgAdapter.notifyDataSetChanged();
            if (msgAdapter.messages.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 防止数据下标越界
        if (msgAdapter.messages == null || msgAdapter.messages.size() == 0) {
            return;
        }
        // Subtracts this entry's unread count from the total and clamps the result at zero: a
        // total of 5 and unReadMsg of 3 give 2, while 3 and 3 give 0 because 0 is not greater than
        // 0, and 2 and 3 also give 0.
        NewMsgPollTask.unreadTotal = (NewMsgPollTask.unreadTotal
                - msgAdapter.messages.get(position).unReadMsg > 0) ? NewMsgPollTask.unreadTotal
                - msgAdapter.messages.get(position).unReadMsg : 0;
        // unreadSecond is reduced and clamped in the same way.
        NewMsgPollTask.unreadSecond = NewMsgPollTask.unreadSecond
                - msgAdapter.messages.get(position).unReadMsg > 0 ? NewMsgPollTask.unreadSecond
                - msgAdapter.messages.get(position).unReadMsg : 0;
        // The entry's count is zeroed before startActivity, and the adapter is notified afterwards
        // so the row is redrawn with no unread count.
        msgAdapter.messages.get(position).unReadMsg = 0;
        Intent intent = new Intent(this, HomeHuanZheActivity.class);
        // HomeHuanZheActivity receives the entry's muid as tag_uid and 0 as tag_type.
        intent.putExtra("tag_uid", msgAdapter.messages.get(position).muid);
        intent.putExtra("tag_type", 0);
        startActivity(intent);
        msgAdapter.notifyDataSetChanged();
    }

    /******************************** contact search *********************************/

    private void filterContacts() {

        String key = searchInput.getText().toString();
        if (contactAdapter.contacts == null) {
            contactAdapter.contacts = new ArrayList<TongXunLuListBean>();
        } else {
            contactAdapter.contacts.clear();
        }
        contactAdapter.notifyDataSetChanged();
        if (!"".equals(key)) {
            for (TongXunLuListBean c : contacts) {
                // Mobiles are compared with their spaces removed, so the key "1381" finds "138
                // 1234 5678". The key keeps its spaces, so a key containing a space can match only
                // a name.
                if ((c.name != null && c.name.toLowerCase().contains(key.toLowerCase()))
                        || (c.mobile != null && c.mobile.replace(" ", "").toLowerCase()
                                .contains(key.toLowerCase()))) {
                    contactAdapter.contacts.add(c);
                }
            }
            contactAdapter.notifyDataSetChanged();
            if (contactAdapter.contacts.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 更新发送添加消息的状态
        if (requestCode == 1111 && resultCode == 3333) {
            if (data == null) {
                return;
            }
            String mobile = data.getStringExtra("mobile");
            // The mobile is recorded only in contact mode and only once the contact adapter
            // exists.
            if (mobile != null && searchMode == 3 && contactAdapter != null) {
                addedMobiles.add(mobile);
                // Only rows in the current filtered results are searched, and only the first whose
                // space-stripped mobile equals the returned one exactly is marked isAdded. The
                // mobile was already added to addedMobiles either way.
                for (TongXunLuListBean friend : contactAdapter.contacts) {
                    if (friend.mobile != null && friend.mobile.replace(" ", "").equals(mobile)) {
                        friend.isAdded = true;
                        break;
                    }
                }
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

}
