/*
 * Shows one settlement program's details: a list header with the program totals and two tabs, over
 * a single ListView that swaps between a bill adapter and a case adapter. onCreate reads
 * program_id from the intent and starts two background requests, one for the bill list and one for
 * the case list, both passing the same handler. The static helpers take the activity as a
 * parameter, so code outside its instance methods can fill the header and lists, change a bill's
 * status, show a retry view or open a confirm dialog. currentTab records which adapter is shown,
 * and only the case tab opens a detail screen on item click.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.TreatmentBill;
import com.aldavex.myake.entity.TreatmentEntry;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.AppHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 活动结算详情页 */
public class JieSuanDetailAct extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private ListView listView;

    private TextView billTab;
    TextView caseTab;

    /** 1-费用清单 2-病例列表 */
    private int currentTab = 1;
    // Header View
    TextView tpidText;
    TextView tpNameText;
    TextView patientNameText;
    TextView ccNameText;
    TextView calMoneyText;
    TextView recMoneyText;
    TextView paidMoneyText;
    TextView balanceText;
    TextView rewardText;
    RelativeLayout nodataLayout;

    private String programId;
    protected String billId;

    SettlementListAdapter billAdapter;
    JieSuanDetailAdapter caseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleMSG("结算项目详情");
        setLeftDarw(R.drawable.selector_btn_back);
        nodataLayout= (RelativeLayout)findViewById(R.id.settle_nodata_layout);
        // intent data
        programId = getIntent().getStringExtra("program_id");

        listView = (ListView) findViewById(R.id.settle_list);
        listView.setOnItemClickListener(this);
        // The header is added with addHeaderView, so it stays in place when setAdapter swaps
        // adapters and takes list position 0; onItemClick subtracts one for it.
        View header = View.inflate(this, R.layout.header_jiesuan_detail, null);
        billTab = (TextView) header.findViewById(R.id.bill_tab);
        caseTab = (TextView) header.findViewById(R.id.case_tab);
        billTab.setOnClickListener(this);
        caseTab.setOnClickListener(this);
        listView.addHeaderView(header);

        tpidText = (TextView) header.findViewById(R.id.proj_id);
        tpNameText = (TextView) header.findViewById(R.id.proj_name);
        patientNameText = (TextView) header.findViewById(R.id.patient_name);
        ccNameText = (TextView) header.findViewById(R.id.agent_name);
        calMoneyText = (TextView) header.findViewById(R.id.total_fee);
        recMoneyText = (TextView) header.findViewById(R.id.receivable_fee);
        paidMoneyText = (TextView) header.findViewById(R.id.allready_paied);
        balanceText = (TextView) header.findViewById(R.id.total_balance);
        rewardText = (TextView) header.findViewById(R.id.total_reward);

        // create adapter
        billAdapter = new SettlementListAdapter(this);
        caseAdapter = new JieSuanDetailAdapter(this);
        // The bill adapter is shown first, matching the initial currentTab of 1.
        listView.setAdapter(billAdapter);

        // load detail information and bill list
        loadBillList();

        // load case list
        loading();
        // Each request gives SendTask its own pair of numbers next to the shared handler: 11 and
        // 22 here, 111 and 222 for the bill list, 1111 and 2222 for status updates. This request
        // and the bill request run at the same time, and loading() is called for both.
        new Thread(new SendTask(buildProgramParams(), "https://app.clinic.example/app/Treatment/getCaseList", handler,
                baseCtx, 11, 22)).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill_tab:
                // Tapping the tab that is already active does nothing. Switching tabs makes the
                // chosen tab white with blue text, greys the other one and swaps the adapter.
                if (currentTab != 1) {
                    billTab.setBackgroundColor(0xffffffff);
                    billTab.setTextColor(0xff2a76ff);
                    caseTab.setBackgroundColor(0xffeaeaea);
                    caseTab.setTextColor(0xffffffff);
                    listView.setAdapter(billAdapter);
                    currentTab = 1;
                }
                break;
            case R.id.case_tab:
                if (currentTab != 2) {
                    caseTab.setBackgroundColor(0xffffffff);
                    caseTab.setTextColor(0xff2a76ff);
                    billTab.setBackgroundColor(0xffeaeaea);
                    billTab.setTextColor(0xffffffff);
                    listView.setAdapter(caseAdapter);
                    currentTab = 2;
                }
                break;
        }
    }

    /*********** LOAD DATA ************/
    final Handler handler = new JieSuanDetailHandler(this);

    /** create data download request params. */
    static JSONObject buildStatusParams(String status, String billid) {
        // If a JSONException occurs, null is returned instead of a partly filled object.
        JSONObject params = new JSONObject();
        try {
            params.put("duid", MyGloble.getCurrentUserId());
            params.put("tb_id", billid);
            params.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
            params = null;
        }
        return params;
    }

    /**
     * Reloads both the header totals and the bills, since a single reply carries both; it can be
     * called again after onCreate.
     */
    final void loadBillList() {
        loading();
        new Thread(new SendTask(buildProgramParams(), "https://app.clinic.example/app/TreatmentBill/getProgramBillList", handler,
                baseCtx, 111, 222)).start();
    }

    /** create data download request params. */
    private JSONObject buildProgramParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("duid", MyGloble.getCurrentUserId());
            params.put("pid", programId);
        } catch (JSONException e) {
            e.printStackTrace();
            params = null;
        }
        return params;
    }

    /** fills the header with the program info and the bill adapter with the bill list. */
    static void showBillList(JieSuanDetailAct act, Message msg) {
        // Expects msg.obj to be a JSONObject whose "array" object holds "program_info" and
        // "bill_list". Anything else, including a missing program_info, ends in a server-error
        // toast and leaves the header unchanged.
        if (msg != null && msg.obj instanceof JSONObject) {
            try {
                JSONObject data = ((JSONObject) msg.obj).optJSONObject("array");
                JSONObject info = data == null ? null : data.optJSONObject("program_info");
                if (info == null) {
                    act.toastShort("服务器数据错误,请稍后再试", true);
                } else {
                    // optString returns an empty string for a missing key, so an absent field
                    // shows as blank text rather than failing.
                    String tpid = info.optString("tpid");
                    String tpName = info.optString("tp_name");
                    String ccName = info.optString("cc_name");
                    String patientName = info.optString("patient_name");
                    String calMoney = info.optString("total_cal_money");
                    String recMoney = info.optString("total_rec_money");
                    String paidMoney = info.optString("total_paid_money");
                    String balance = info.optString("total_balance");
                    String reward = info.optString("total_reward");
                    act.tpidText.setText(String.valueOf(tpid));
                    act.tpNameText.setText(String.valueOf(tpName));
                    act.patientNameText.setText(String.valueOf(patientName));
                    act.ccNameText.setText(String.valueOf(ccName));
                    act.calMoneyText.setText(String.valueOf(calMoney));
                    act.recMoneyText.setText(String.valueOf(recMoney));
                    act.paidMoneyText.setText(String.valueOf(paidMoney));
                    act.balanceText.setText(String.valueOf(balance));
                    act.rewardText.setText(String.valueOf(reward));
                    JSONArray bills = data.optJSONArray("bill_list");
                    if (bills == null) {
                        act.toastShort("获取清单列表失败,请稍后再试", true);
                    } else {
                        // A non-empty list replaces the adapter's bills; an empty one only shows a
                        // toast and keeps the earlier bills on screen.
                        if (bills.length() != 0) {
                            if (act.billAdapter.settlements == null) {
                                act.billAdapter.settlements = new ArrayList<TreatmentBill>();
                            } else {
                                act.billAdapter.settlements.clear();
                            }
                            // getJSONObject throws for an element that is not an object; the catch
                            // below prints it, and the adapter keeps the bills added so far
                            // without being notified.
                            for (int i = 0; i < bills.length(); i++) {
                                TreatmentBill bill = new TreatmentBill(bills.getJSONObject(i));
                                act.billAdapter.settlements.add(bill);
                            }
                            act.billAdapter.notifyDataSetChanged();
                            return;
                        }
                        act.toastShort("没有数据了哦", true);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            act.toastShort("服务器数据错误,请稍后再试", true);
        }
    }

    /** shows the no data layout with a retry action. */
    static void showRetry(JieSuanDetailAct act, String message) {
        // Shows the no-data layout with the given message and a retry label, with a listener that
        // receives the activity.
        act.showNodata(act.nodataLayout, new JieSuanBackClickListener(act), message, "重试", 13);
    }

    static void updateBillStatus(JieSuanDetailAct act, String status, String billid) {
        // The request carries the user id, the bill id as tb_id and the new status; if
        // buildStatusParams fails, null params are passed to SendTask.
        act.loading();
        new Thread(new SendTask(buildStatusParams(status, billid), "https://app.clinic.example/app/TreatmentBill/updateStatus",
                act.handler, act.baseCtx, 1111, 2222)).start();
    }

    static void showConfirmDialog(JieSuanDetailAct act, String title, String message, String confirmText,
            String cancelText, TreatmentBill bill) {
        // The dialog is kept in act.dialog. The confirm listener gets the bill, and the dismiss
        // listener gets the activity.
        act.dialog = AppHelper.createConfirmDialog(act, title, message, confirmText, cancelText,
                new DialogConfirmListener(act, bill), new DialogDismissListener(act));
        act.dialog.show();
    }

    /** fills the case adapter with the case list. */
    static void showCaseList(JieSuanDetailAct act, Message msg) {
        if (msg != null && msg.obj instanceof JSONObject) {
            try {
                JSONArray cases = ((JSONObject) msg.obj).optJSONArray("array");
                // In this reply "array" is read as a JSON array, unlike the object read in the
                // bill reply.
                if (cases == null) {
                    act.toastShort("服务器数据错误,请稍后再试", true);
                    return;
                }
                // Unlike the bill list, an empty array still clears the cases and refreshes the
                // list, so older cases disappear.
                if (act.caseAdapter.items == null) {
                    act.caseAdapter.items = new ArrayList<TreatmentEntry>();
                } else {
                    act.caseAdapter.items.clear();
                }
                for (int i = 0; i < cases.length(); i++) {
                    TreatmentEntry entry = TreatmentEntry.fromDetailJson(cases.getJSONObject(i));
                    act.caseAdapter.items.add(entry);
                }
                act.caseAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            act.toastShort("服务器数据错误,请稍后再试", true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.settle_detail;
    }

    @Override
    public void confRsult(Message msg) {

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        /** 1-费用清单 2-病例列表 **/
        if(arg2>0){
            // Position 0 is the header, so a row at arg2 3 maps to items index 2; clicks on the
            // bill tab are ignored.
            int position=arg2-1;
            if (currentTab == 2) {
                // When the adapter reports isEmpty, the visible row is not a real case, so nothing
                // opens.
                if (!caseAdapter.isEmpty) {
                    Intent intent = new Intent(this,  BingLiDetailAct.class);
                    intent.putExtra("flag", 1);
                    // The detail screen receives the case's detailId as medId, with flag 1.
                    intent.putExtra("medId", caseAdapter.items.get(position).detailId);
                    startActivity(intent);
                    
                }
            }
        }
        
    }
}
