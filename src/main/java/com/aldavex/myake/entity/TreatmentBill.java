/*
 * Holds one treatment bill read by key from JSON, with every money and status value kept as text;
 * any exception is printed and the remaining fields stay null.
 */
package com.aldavex.myake.entity;

import org.json.JSONObject;

public final class TreatmentBill {
	public String tbId;
	public String tbNumber;
	public String tbProfitDentist;
	public String tbDate;
	public String tbStatus;
	public String tbPaidMoney;
	public String tbProfit;

	public TreatmentBill() {
	}

	public TreatmentBill(final JSONObject jo) {
		try {
			tbId = jo.optString("tb_id");
			tbNumber = jo.optString("tb_number");
			tbProfitDentist = jo.optString("tb_profit_dentist");
			tbPaidMoney = jo.optString("tb_paid_money");
			tbProfit = jo.optString("tb_profit");

			final String sdate = jo.optString("tb_sdate");

			// tbDate keeps only the text before the first space, so "D T" becomes "D". A value
			// without a space, including the empty text of a missing key, is kept whole.
			if (sdate.contains(" ")) {
				tbDate = sdate.split(" ")[0];
			} else {
				tbDate = sdate;
			}

			tbStatus = jo.optString("tb_status");
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}
}
