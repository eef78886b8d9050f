/*
 * Shows the settlement detail of one bill, identified by the "tbid" intent extra. onCreate binds
 * every text view and then calls loadDetail, which starts a SendTask on a new thread with a JSON
 * body holding that id and hands it the activity's handler for the reply. showBillDetail reads the
 * "obj" member of a reply and stores each value in its matching string field. It writes each value
 * to its view with fixed prefixes and turns the two percentage fractions into whole percents.
 * showRetry covers contentLayout with a retry view. Both static helpers receive the activity as a
 * parameter rather than using an instance.
 */
package com.aldavex.myake.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.BaseActivity;
import com.aldavex.myake.net.SendTask;
import com.aldavex.utils.NullSafeStrings;

import org.json.JSONException;
import org.json.JSONObject;

/**结算明细*/
public class JieSuanMintXi extends BaseActivity{
	/**
	 * Bill id from the launching intent; it is null when the extra is absent, and it is sent
	 * unchanged in the request.
	 */
	private String tbId;
	View progressView;
	RelativeLayout contentLayout;
	TextView
		dateText, dentistProfitText, dentistProfitTkText,
		marketProfitText, paidMoneyText, costText,
		costBaseText, costProcessText, costConsumeText,
		profitText, noteText
		;
	TextView marketPercentText, dentistPercentText;
	/**
	 * These fields keep the last values parsed by showBillDetail, after null has been turned into
	 * an empty string.
	 */
	String
		date, dentistProfit, dentistProfitTk,
		marketProfit, paidMoney, cost,
		costBase, costProcess, costConsume,
		profit, note,
		marketPercent, dentistPercent
		;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tbId = getIntent().getStringExtra("tbid");
		setTitleMSG("结算明细");
		setLeftDarw(R.drawable.fanhui);
		
		progressView = findViewById(R.id.progress_view);
		// The progress view starts hidden; loading() runs just before each request.
		progressView.setVisibility(View.GONE);
		contentLayout = (RelativeLayout) findViewById(R.id.data_list);
		
		dateText = (TextView) findViewById(R.id.date);
		dentistProfitText = (TextView) findViewById(R.id.dentist_profit);
		dentistProfitTkText = (TextView) findViewById(R.id.dentist_profit_tikuan);
		marketProfitText = (TextView) findViewById(R.id.market_profit);
		paidMoneyText = (TextView) findViewById(R.id.paid_money);
		costText = (TextView) findViewById(R.id.cost);
		costBaseText = (TextView) findViewById(R.id.cost_base);
		costProcessText = (TextView) findViewById(R.id.cost_process);
		costConsumeText = (TextView) findViewById(R.id.cost_consume);
		profitText = (TextView) findViewById(R.id.profit);
		noteText = (TextView) findViewById(R.id.note);
		marketPercentText = (TextView) findViewById(R.id.market_percent_text);
		dentistPercentText = (TextView) findViewById(R.id.dentist_percent_text);
		
		loadDetail();
	}
	
	/**
	 * The handler field is assigned by its initializer when the activity is constructed, before
	 * onCreate, so it is already set when this method passes it to SendTask.
	 */
	final void loadDetail() {
		loading();
		new Thread(
				new SendTask(buildRequestParams()
						, "http://app.clinic-app.example/app/TreatmentBill/getBillDetail"
						, handler
						, baseCtx
						, 11
						, 22
				)
			).start();
	}
	
	// 解析结算明细结果并填充界面
	static void showBillDetail(JieSuanMintXi act, Message msg) {
		try {
			// A reply that is null or whose obj is not a JSONObject is reported with a toast and
			// leaves the views as they were.
			if (msg != null && msg.obj instanceof JSONObject) {
				JSONObject obj = ((JSONObject) msg.obj).optJSONObject("obj");
				if (obj == null) {
					act.toastShort("数据错误,请稍后再试", true);
				} else {
					act.date = obj.optString("tb_sdate");
					act.date = NullSafeStrings.nullToEmpty(act.date);
					// Keeps only the text before the first space, so a value with a time part
					// shows just its date part; an empty value splits to a single empty element,
					// so index 0 is always present.
					act.date = act.date.split(" ")[0];
					act.dateText.setText("日期:" + act.date);
					act.dentistProfit = obj.optString("tb_profit_dentist");
					act.dentistProfit = NullSafeStrings.nullToEmpty(act.dentistProfit);
					act.dentistProfitText.setText(act.dentistProfit);
					act.dentistProfitTk = obj.optString("tb_profit_dentist_tk");
					act.dentistProfitTk = NullSafeStrings.nullToEmpty(act.dentistProfitTk);
					act.dentistProfitTkText.setText("¥ " + act.dentistProfitTk);
					act.marketProfit = obj.optString("tb_profit_market");
					act.marketProfit = NullSafeStrings.nullToEmpty(act.marketProfit);
					act.marketProfitText.setText("¥ " + act.marketProfit);
					act.paidMoney = obj.optString("tb_paid_money");
					act.paidMoney = NullSafeStrings.nullToEmpty(act.paidMoney);
					act.paidMoneyText.setText(act.paidMoney);
					act.cost = obj.optString("tb_cost");
					act.cost = NullSafeStrings.nullToEmpty(act.cost);
					act.costText.setText("-" + act.cost);
					act.costBase = obj.optString("tb_cost_base");
					act.costBase = NullSafeStrings.nullToEmpty(act.costBase);
					act.costBaseText.setText(act.costBase);
					act.costProcess = obj.optString("tb_cost_process");
					act.costProcess = NullSafeStrings.nullToEmpty(act.costProcess);
					act.costProcessText.setText(act.costProcess);
					act.costConsume = obj.optString("tb_cost_consume");
					act.costConsume = NullSafeStrings.nullToEmpty(act.costConsume);
					act.costConsumeText.setText(act.costConsume);
					act.profit = obj.optString("tb_profit");
					act.profit = NullSafeStrings.nullToEmpty(act.profit);
					act.profitText.setText("=" + act.profit);
					act.note = obj.optString("tb_note");
					act.note = NullSafeStrings.nullToEmpty(act.note);
					act.noteText.setText(act.note);
					act.marketPercent = obj.optString("tb_market_percent");
					// optString gives an empty string for a missing key, so a missing fraction
					// falls to the 0% text. A value of "0.25" becomes 0.25 × 100 = 25 and shows
					// 25%, with the fraction cut toward zero by the int cast.
					if (act.marketPercent != null && !"".equals(act.marketPercent)) {
						// A non-numeric value throws NumberFormatException, which the outer catch
						// turns into the error toast. The views filled before that point keep
						// their new text.
						int percent = (int) (Float.valueOf(act.marketPercent) * 100.0F);
						act.marketPercentText.setText("(项目利润x" + percent + "%)");
					} else {
						act.marketPercentText.setText("(项目利润x0%)");
					}
					act.dentistPercent = obj.optString("tb_dentist_percent");
					if (act.dentistPercent != null && !"".equals(act.dentistPercent)) {
						int percent = (int) (Float.valueOf(act.dentistPercent) * 100.0F);
						act.dentistPercentText.setText("(项目利润x" + percent + "%)");
					} else {
						act.dentistPercentText.setText("(项目利润x0%)");
					}
				}
			} else {
				act.toastShort("服务器数据错误,请稍后再试", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			act.toastShort("服务器数据错误,请稍后再试", true);
		}
	}
	
	/**
	 * Puts the no-data view with a retry button over contentLayout. Its click listener is given
	 * this activity.
	 */
	static void showRetry(JieSuanMintXi act, String msg) {
		act.showNodata(act.contentLayout, new RefreshClickListener(act), msg, "重试", 13);
	}
	
	/**
	 * If put throws, the method returns null instead of a partial object, and loadDetail passes
	 * that null to SendTask.
	 */
	private JSONObject buildRequestParams(){
		JSONObject params = new JSONObject();
		try {
			params.put("tbid", tbId);
		} catch (JSONException e) {
			e.printStackTrace();
			params = null;
		}
		return params;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.treatment_bill_dment_detail_list_item;
	}

	@Override
	public void onRightClick() {
		
	}

	@Override
	public void onLeftClick() {
		finish();
	}
	
	final Handler handler = new JieSuanMintXiHandler(this);

	@Override
	public void confRsult(Message msg) {
		
	}

}
