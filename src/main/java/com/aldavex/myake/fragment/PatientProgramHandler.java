/*
 * Turns every SendTask reply from the patient program fragment into view and state changes, using
 * the message's what code. The program-list reply fills the category choices and a flattened
 * program list. Add success opens the case-record publishing screen for the new program. The
 * update and close replies reload the list on success, and the clinic reply fills or prompts for
 * clinics. Cases 11, 21 and 111 read the fragment's add-dialog fields, so they rely on that dialog
 * having been built.
 */
package com.aldavex.myake.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.aldavex.myake.entity.IdName;
import com.aldavex.myake.entity.TreatmentEntry;
import com.aldavex.myake.ui.PublisgAddBinliAct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PatientProgramHandler extends Handler {
	final PatientProgramFragment fragment;

	PatientProgramHandler(PatientProgramFragment patientprogramfragment)
	{
		super();
		fragment = patientprogramfragment;
	}

	/**
	 * Replaces the clinic list with the reply's array and preselects the first clinic. An empty
	 * array closes the add dialog and shows the create-clinic prompt instead. A missing array
	 * throws JSONException, which is only logged.
	 */
	private void parseClinics(Message msg)
	{
		JSONObject localObj = (JSONObject)msg.obj;
		JSONArray array;
		try
		{
			array = localObj.getJSONArray("array");
			if (array != null)
				if (fragment.clinics == null)
					fragment.clinics = new ArrayList();
				else
					fragment.clinics.clear();
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject jsonobject = (JSONObject)array.get(i);
				IdName idname = new IdName(jsonobject);
				fragment.clinics.add(idname);
			}

			if (fragment.clinics != null)
				fragment.clinicAdapter.setItems(fragment.clinics);
			if (fragment.clinics != null && fragment.clinics.size() > 0)
			{
				fragment.clinicText.setText(fragment.clinics.get(0).name);
				fragment.clinicId = fragment.clinics.get(0).id;
			} else
			{
				// 没有诊所时提示去创建
				fragment.dialog.dismiss();
				fragment.dialogOpen = false;
				fragment.showCreateClinicDialog();
				return;
			}
		}
		catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
		return;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{

		default:
			break;

		// Add success closes the dialog and opens the case-record publishing screen with the
		// patient's details and the new program's id, name, clinic name and category. Both money
		// extras start at "0". The list here is not reloaded.
		case 11:
		{
			fragment.dialog.dismiss();
			fragment.dialogOpen = false;
			JSONObject obj2 = (JSONObject)msg.obj;
			JSONObject obj = obj2.optJSONObject("obj");
			String programId = obj.optString("tpid");
			String nName = obj.optString("name");
			String cName = obj.optString("cname");
			String cateId = obj.optString("category_id");
			fragment.intent = new Intent(fragment.activity, PublisgAddBinliAct.class);
			fragment.intent.putExtra("tag_uid", fragment.patientUid);
			fragment.intent.putExtra("PublishYuYueAct_head", fragment.headImage);
			fragment.intent.putExtra("PublishYuYueAct_sex", fragment.sex);
			fragment.intent.putExtra("PublishYuYueAct_age", fragment.age);
			fragment.intent.putExtra("PublishYuYueAct_mnick", fragment.nickName);
			fragment.intent.putExtra("cal_money", "0");
			fragment.intent.putExtra("rec_money", "0");
			fragment.intent.putExtra("cc_name", cName);
			fragment.intent.putExtra("p_name", nName);
			fragment.intent.putExtra("p_category_id", cateId);
			fragment.intent.putExtra("PublishYuYueAct_tpid", programId);
			fragment.activity.startActivity(fragment.intent);
			break;
		}
			
		case 10:
			fragment.toastShort("添加治疗项目失败", true);
			break;


		// A failed list load ends the refresh and shows the empty-state text on a white
		// background.
		case 0:
			fragment.toastShort("获取治疗项目列表失败。", true);
			fragment.pullList.onRefreshComplete();
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.pullList.setBackgroundColor(0xffffffff);
			fragment.listView.setBackgroundColor(0xffffffff);
			break;
			
		// Update success closes the edit dialog and reloads the list. On failure the dialog stays
		// open, so it can be retried.
		case 21:
			fragment.activity.hideProgress();
			fragment.dialog.dismiss();
			fragment.dialogOpen = false;
			fragment.toastShort("修改成功", true);
			fragment.loadPrograms();
			break;
			
		case 20:
			fragment.activity.hideProgress();
			fragment.toastShort("数据提交失败,请重试", true);
			break;
			
		case 31:
			fragment.activity.hideProgress();
			fragment.toastShort("关闭项目成功", true);
			fragment.loadPrograms();
			break;
			
		case 30:
			fragment.activity.hideProgress();
			fragment.toastShort("关闭项目失败,请重试", true);
			break;

			
		// The reply's obj holds type_list, which becomes the category choices. array holds program
		// summaries, each with its own tc_list of details. For example, two programs with 3 and 0
		// details give 5 rows: summary, 3 details, summary.
		case 1:
		{
			fragment.pullList.onRefreshComplete();
			JSONObject result = (JSONObject)msg.obj;
			try
			{ 
				JSONArray array = result.getJSONArray("array");
				JSONObject patientInfoObj = result.optJSONObject("obj");
				if (fragment.age != null)
					fragment.ageText.setText((new StringBuilder()).append(fragment.age).toString());
				if (fragment.sex != null)
					fragment.sexText.setText((new StringBuilder()).append(fragment.sex).toString());
				// getJSONArray throws if obj or type_list is missing, which skips the rest, so the
				// earlier program list stays on screen.
				JSONArray typeArr = patientInfoObj.getJSONArray("type_list");
				if (fragment.types == null)
					fragment.types = new ArrayList();
				else
					fragment.types.clear();
				for (int i = 0; i < typeArr.length(); i++)
				{
					JSONObject obj2 = typeArr.getJSONObject(i);
					IdName entry = new IdName(obj2);
					fragment.types.add(entry);
				}

				fragment.programAdapter.setYuyueInfo(fragment.patientUid, fragment.headImage, fragment.age, fragment.sex,
						fragment.nickName);
				if (fragment.programs == null)
					fragment.programs = new ArrayList();
				else
					fragment.programs.clear();
				for (int i = 0; i < result.getJSONArray("array").length(); i++)
				{
					JSONObject obj2 = (JSONObject)result.getJSONArray("array").get(i);
					TreatmentEntry entry = TreatmentEntry.fromSummaryJson(obj2);
					fragment.programs.add(entry);
					JSONArray arr = obj2.getJSONArray("tc_list");
					for (int j = 0; j < arr.length(); j++)
					{
						JSONObject detail = (JSONObject)arr.get(j);
						TreatmentEntry detailEntry = TreatmentEntry.fromDetailJson(detail);
						fragment.programs.add(detailEntry);
					}

				}
				
				// A non-empty list hides the empty text and tints the background. An empty one
				// shows the text on white, and the adapter keeps its old items.
				if (fragment.programs != null && fragment.programs.size() > 0)
				{
					fragment.emptyView.setVisibility(View.GONE);
					fragment.pullList.setBackgroundColor(0xfff3f2fa);
					fragment.listView.setBackgroundColor(0xfff3f2fa);
					fragment.programAdapter.setItems(fragment.programs);
				} else
				{
					fragment.emptyView.setVisibility(View.VISIBLE);
					fragment.pullList.setBackgroundColor(0xffffffff);
					fragment.listView.setBackgroundColor(0xffffffff);
				}
			}
			catch (JSONException jsonexception)
			{
				jsonexception.printStackTrace();
			}
			break;
		}

		case 111:
			// Progress is hidden before parsing, because parseClinics may return early to show the
			// prompt.
			fragment.activity.hideProgress();
			parseClinics(msg);
			break;
		case 110:
			fragment.toastShort("获取诊所列表失败", true);
			fragment.activity.hideProgress();
			break;
		}
	}
}
