/*
 * Turns each network result message, keyed by msg.what, into UI updates on the treatment project
 * screen and the activity's shared fields. Codes 0 and 1 carry the project list, 10 and 11 adding
 * a project, 20 and 21 an edit, 30 and 31 closing a project, and 110 and 111 the clinic list; in
 * each pair the lower code reports failure. Successful edits and closes call loadProjects, so a
 * new list message follows. The dialogShowing flag cleared here is what lets the share callback
 * open the project dialog again.
 */
package com.aldavex.myake.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.aldavex.myake.entity.IdName;
import com.aldavex.myake.entity.TreatmentEntry;

final class CureProjectHandler extends Handler {

	final CureProjectAct activity;

	CureProjectHandler(CureProjectAct cureProjectAct) {
		activity = cureProjectAct;
	}

	/**
	 * Fills activity.clinics from the message's array, reusing the list when it exists, and
	 * preselects the first clinic; an empty result closes the project dialog and points the user
	 * to clinic management.
	 */
	private void parseProjectList(Message msg) {
		JSONObject json = (JSONObject) msg.obj;
		try {
			JSONArray array = json.getJSONArray("array");
			if (array != null) {
				if (activity.clinics == null) {
					activity.clinics = new ArrayList<IdName>();
				} else {
					activity.clinics.clear();
				}
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject clinicJson = (JSONObject) array.get(i);
				IdName idName = new IdName(clinicJson);
				activity.clinics.add(idName);
			}

			if (activity.clinics != null) {
				activity.clinicAdapter.setItems(activity.clinics);
			}

			// Example: clinics [A, B] put A's name in clinicText and A's id in clinicId and clear
			// noClinics.
			if ((activity.clinics != null) && (activity.clinics.size() > 0)) {
				activity.clinicText.setText(activity.clinics.get(0).name);
				activity.clinicId = activity.clinics.get(0).id;
				activity.noClinics = false;

				// Compares the booked clinic name with the first clinic's trimmed name; the check
				// needs a booked name and id, and skips a name equal to the text "null".
				if ((activity.appointmentClinicName != null) && !"".equals(activity.appointmentClinicName)
						&& !"null".equals(activity.appointmentClinicName) && (activity.appointmentClinicId != null)
						&& !"".equals(activity.appointmentClinicId)
						&& !activity.appointmentClinicName.equals((activity.clinics.get(0).name).trim())) {
					activity.showClinicMismatchDialog();
				}
			} else {
				// No clinics: the project dialog closes and dialogShowing is cleared so it may
				// open again later.
				activity.projectDialog.dismiss();
				activity.dialogShowing = false;
				activity.noClinics = true;
				activity.show2ClicManageDialog(activity, activity, activity.noClinicMessage);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.toastShort("获取诊所列表失败", true);
			activity.noClinics = true;
		}
	}

	/**
	 * Hides the progress indicator first, for every message code.
	 */
	public void handleMessage(Message msg) {
		activity.hideProgress();

		switch (msg.what) {
		case 0:
			activity.toastShort("获取诊疗项目列表失,请检查网络。", true);
			activity.contentView.setVisibility(View.VISIBLE);
			break;
		case 1:
			JSONObject json = (JSONObject) msg.obj;
			try {
				JSONArray array = json.getJSONArray("array");
				// optString yields an empty string for a missing key, so the booked clinic id and
				// name are non-null after these lines.
				activity.appointmentClinicId = json.optString("ccid");
				System.out.println("诊所列表预约诊所id=" + activity.appointmentClinicId);

				activity.appointmentClinicName = json.optString("cname");
				activity.listAdapter.setClinicName(activity.appointmentClinicName);

				JSONObject pObj = json.optJSONObject("obj");
				activity.patientAge = pObj.optString("age");
				activity.patientSex = pObj.optString("sex");
				// Sex code "0" maps to 女; any other value, an empty one included, maps to 男.
				if ("0".equals(activity.patientSex)) {
					activity.patientSex = "女";
				} else {
					activity.patientSex = "男";
				}

				if (activity.patientAge != null) {
					activity.headerText1.setText(String.valueOf(activity.patientAge));
				}

				if (activity.patientSex != null) {
					activity.headerText2.setText(String.valueOf(activity.patientSex));
				}

				// type_list is rebuilt into treatmentTypes, reusing the list, before the projects
				// are read.
				JSONArray arrayType = pObj.getJSONArray("type_list");
				if (activity.treatmentTypes == null) {
					activity.treatmentTypes = new ArrayList<IdName>();
				} else {
					activity.treatmentTypes.clear();
				}

				for (int i = 0; i < arrayType.length(); i++) {
					JSONObject objType = arrayType.getJSONObject(i);
					IdName item = new IdName(objType);
					activity.treatmentTypes.add(item);
				}

				activity.contentView.setVisibility(View.GONE);
				activity.listAdapter.setYuyueInfo(activity.memberUid, activity.avatarUrl, activity.patientAge,
						activity.patientSex, activity.memberNick);
				if (activity.projects == null) {
					activity.projects = new ArrayList<TreatmentEntry>();
				} else {
					activity.projects.clear();
				}

				// Projects form one flat list: each summary entry is followed by the detail
				// entries of its tc_list, so two projects with 3 and 1 details give 6 entries.
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = (JSONObject) array.get(i);
					// 获取json当中需要的项目
					TreatmentEntry tentry = TreatmentEntry.fromSummaryJson(obj);
					activity.projects.add(tentry);

					// 获取详情
					JSONArray arrayDetail = obj.getJSONArray("tc_list");
					for (int j = 0; j < arrayDetail.length(); j++) {
						JSONObject itemObj = (JSONObject) arrayDetail.get(j);
						TreatmentEntry entry = TreatmentEntry.fromDetailJson(itemObj);
						activity.projects.add(entry);
					}
				}

				// An empty list shows emptyView and paints the header cell white; otherwise the
				// adapter receives the entries and the header gets #F3F2FA.
				if ((activity.projects != null) && (activity.projects.size() > 0)) {
					activity.emptyView.setVisibility(View.GONE);
					activity.headerText4.setBackgroundColor(Color.parseColor("#F3F2FA"));
					activity.listAdapter.setItems(activity.projects);
				} else {
					activity.emptyView.setVisibility(View.VISIBLE);
					activity.headerText4.setBackgroundColor(Color.parseColor("#FFFFFF"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.toastShort("获取诊疗项目列表失,请检查网络。", true);
				activity.contentView.setVisibility(View.VISIBLE);
			}
			break;
		case 20:
			activity.toastShort("数据提交失败,请重试", true);
			break;
		case 21:
			// Edit succeeded: close the dialog, clear dialogShowing, then reload the list.
			activity.projectDialog.dismiss();
			activity.dialogShowing = false;
			activity.toastShort("修改成功", true);
			activity.loadProjects();
			break;
		case 30:
			activity.toastShort("关闭项目失败,请重试", true);
			break;
		case 31:
			activity.toastShort("关闭项目成功", true);
			activity.loadProjects();
			break;
		case 10:
			activity.toastShort("添加治疗项目失败", true);
			break;
		case 11:
			activity.projectDialog.dismiss();
			activity.dialogShowing = false;
			// The new project's id, name and category come from the response's obj;
			// activity.intent is set to the publish screen before startPublish runs.
			JSONObject jsonObject = (JSONObject) msg.obj;
			JSONObject json2 = jsonObject.optJSONObject("obj");

			String tpid = json2.optString("tpid");
			String name = json2.optString("name");
			String category_id = json2.optString("category_id");
			String category_name = json2.optString("cname");
			activity.intent = new Intent(activity, PublisgAddBinliAct.class);
			activity.startPublish(tpid, name, category_name, category_id);
			break;
		case 111:
			parseProjectList(msg);
			break;
		case 110:
			activity.toastShort("获取诊所列表失败", true);
			activity.noClinics = true;
			break;

		}
	}

}
