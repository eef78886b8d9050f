/*
 * Shows the current user's patient list for choosing a patient, with an add button and a no-data
 * view whose icon retries the load. onCreate builds the list and adapter over the shared patients
 * list, shows or hides the empty view from the adapter count, and starts a load when that list is
 * empty. Item clicks and clicks on the search_cancel view go to separate listener objects that
 * receive this activity. Each load runs a SendTask on a new thread with handler passed along, and
 * a result code of 3333 from a child screen triggers another load.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.MsgFriendEntity;
import com.aldavex.myake.net.SendTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择患者
 */
public class HuanZheChooseAct extends BaseActivity implements View.OnClickListener {

    private PullToRefreshListView listView;

    /** the data source of patient adapter */
    List<MsgFriendEntity> patients;
    /** patient adapter */
    HuanZheChooseAdapter patientAdapter;

    EditText searchEdit;

    /** show no data view if there is no patients */
    View noDataLayout;

    TextView emptyHintView;

    String pageIndex = "0";
    String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitleMSG("选择患者");
        setLeftDarw(R.drawable.selector_btn_back);
        // add_button is routed to onClick, which opens AddPatientAct for a result with request
        // code 1111 and extra flag 111.
        findViewById(R.id.add_button).setOnClickListener(HuanZheChooseAct.this);
        hideNodataLay(noDataLayout);
        noDataLayout = findViewById(R.id.nodata_layout);
        noDataLayout.setVisibility(View.GONE);
        listView = (PullToRefreshListView) findViewById(R.id.huanzhe_list);

        searchEdit = (EditText) findViewById(R.id.item_search);
        searchEdit.setHint("查找您的患者");

        emptyHintView = (TextView) findViewById(R.id.search_cancel);

        // Pull-to-refresh is turned off, so a reload comes only from the no-data icon or from a
        // child screen returning 3333.
        listView.setMode(Mode.DISABLED);
        // patients has no initializer, so a new activity gets a fresh empty list here, shared with
        // the adapter; because its size is 0, loadPatients then runs.
        if (patients == null) {
            patients = new ArrayList<MsgFriendEntity>();
        }
        patientAdapter = new HuanZheChooseAdapter(this, baseCtx, patients);
        listView.setAdapter(patientAdapter);
        // This has to come after the adapter is created, because updateEmptyView reads
        // patientAdapter.getCount().
        updateEmptyView();
        if (patients.size() == 0) {
            loadPatients();
        }

        listView.setOnItemClickListener(new HuanZheChooseItemClickListener(this));

        emptyHintView.setOnClickListener(new HuanZheSearchClickListener(this));
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void confRsult(Message msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any child screen that returns 3333 causes a reload.
        if (resultCode == 3333) {
            loadPatients();
        }
    }

    /******* LOAD DATA *******/
    final Handler handler = new HuanZheChooseHandler(this);

    /**
     * load patient list.
     */
    private void loadPatients() {

        // loading() runs on the UI thread before the background thread starts; the request body
        // carries only the current user id as duid.
        loading();
        new Thread(new SendTask(buildRequestParams(), "https://app.clinic.example/app/patient/getList", handler,
                baseCtx, 11111, 22222)).start();
    }

    /* create patient list params */
    private static JSONObject buildRequestParams() {

        JSONObject params = new JSONObject();
        // If put throws, the stack trace is printed and the params object is sent without duid.
        try {
            params.put("duid", MyGloble.getCurrentUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * it will show or hide empty view depend on list adapter.
     */
    final void updateEmptyView() {

        // When the adapter is empty, the layout is shown and nodata_icon is wired to onClick as a
        // retry; each call sets the same listener again, replacing the earlier one.
        if (patientAdapter.getCount() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            View view = noDataLayout.findViewById(R.id.nodata_icon);
            view.setOnClickListener(HuanZheChooseAct.this);
        } else {
            hideNodataLay(noDataLayout);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.huanzhe_choose;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_button) { // 添加患者
            Intent intent = new Intent(this, AddPatientAct.class);
            intent.putExtra("flag", 111);
            startActivityForResult(intent, 1111);
        } else if (v.getId() == R.id.nodata_icon) { // 重新加载患者
            loadPatients();
        }
    }
}
