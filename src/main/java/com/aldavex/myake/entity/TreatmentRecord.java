/*
 * Holds one treatment record row read by key from JSON, with every field as text and absent keys
 * giving empty text. Any exception, such as one from a null object, is printed and the fields stay
 * null.
 */
package com.aldavex.myake.entity;

import org.json.JSONObject;

public final class TreatmentRecord {
	public String tpId;
	public String tpName;
	public String ccName;
	public String ccId;
	public String tbId;
	public String programId;
	public String tbNumber;
	public String patientName;
	public String tbProfitDentist;
	public String tbStatus;

	public TreatmentRecord() {
	}

	public TreatmentRecord(final JSONObject jo) {
		try {
			tpId = jo.optString("tpid");
			tpName = jo.optString("tp_name");
			ccName = jo.optString("cc_name");
			ccId = jo.optString("ccid");
			tbId = jo.optString("tb_id");
			tbNumber = jo.optString("tb_number");
			patientName = jo.optString("patient_name");
			tbProfitDentist = jo.optString("tb_profit_dentist");
			tbStatus = jo.optString("tb_status");
			programId = jo.optString("program_id");
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}
}
