/*
 * Unpacks the appointment detail response into the act's caseInfo. Code 10 walks from obj to
 * program and case and shows a server-error toast if any of them is missing. Only when both are
 * present does it create caseInfo if needed and copy the fields. The copied values are not pushed
 * to any view here, unlike BingLiDetailHandler, which calls initViews.
 */
package com.aldavex.myake.ui;

import android.os.Handler;
import android.os.Message;

import com.aldavex.myake.entity.TreatmentEntry;

import org.json.JSONObject;

/**
 * Handler for YuYueDetailAct's appointment detail request.
 *   10 -> fill caseInfo from the "program" and "case" objects
 *   11 -> toast error
 */
final class YuYueDetailHandler extends Handler {
    final YuYueDetailAct yuYueAct;

    YuYueDetailHandler(YuYueDetailAct yuYueAct) {
        this.yuYueAct = yuYueAct;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs before the switch, so the progress indicator goes away for unknown codes too.
        yuYueAct.hideProgress();
        switch (msg.what) {
            case 10:
                JSONObject jsonObject = (JSONObject) msg.obj;
                if (jsonObject != null) {
                    JSONObject jsonObject2 = jsonObject.optJSONObject("obj");
                    if (jsonObject2 != null) {
                        JSONObject jObject = jsonObject2.optJSONObject("program");
                        JSONObject cObject = jsonObject2.optJSONObject("case");
                        if ((jObject == null) || (cObject == null)) {
                            yuYueAct.toastShort("服务器错误,请稍后再试", true);
                        } else {
                            // An existing caseInfo is reused and overwritten field by field, so
                            // any field not set below keeps its old value.
                            if (yuYueAct.caseInfo == null) {
                                yuYueAct.caseInfo = new TreatmentEntry();
                            }
                            // optString gives an empty string for a missing key, so absent fields
                            // become empty rather than null.
                            yuYueAct.caseInfo.name = jObject.optString("name");
                            yuYueAct.caseInfo.ccName = jObject
                                    .optString("cc_name");
                            if ((yuYueAct.caseInfo.ccName != null)
                                    && ("".equals(yuYueAct.caseInfo.ccName))) {
                            }
                            yuYueAct.caseInfo.detailId = jObject
                                    .optString("ccid");
                            // Money fields come in pairs: program-level cal_money and rec_money go
                            // to calMoney and recMoney, and the case-level ones go to the
                            // detail-prefixed fields.
                            yuYueAct.caseInfo.calMoney = jObject
                                    .optString("cal_money");
                            yuYueAct.caseInfo.recMoney = jObject
                                    .optString("rec_money");
                            yuYueAct.caseInfo.detailCalMoney = cObject
                                    .optString("cal_money");
                            yuYueAct.caseInfo.detailRecMoney = cObject
                                    .optString("rec_money");
                            // Both imgs and imgs_s are stored as the raw strings from the
                            // response, without splitting.
                            yuYueAct.caseInfo.imgs = cObject.optString("imgs");
                            yuYueAct.caseInfo.detailImgsS = cObject
                                    .optString("imgs_s");
                            yuYueAct.caseInfo.remark = cObject
                                    .optString("remark");
                            yuYueAct.caseInfo.detailCategoryStr = cObject
                                    .optString("category_str");
                            yuYueAct.caseInfo.detailCategoryId = cObject
                                    .optString("c_category_id");
                            // tooth_bitmap is kept as the string the response gives.
                            yuYueAct.caseInfo.toothBitmap = cObject
                                    .optString("tooth_bitmap");
                            yuYueAct.caseInfo.sdate = cObject
                                    .optString("sdate");
                        }
                    } else {
                        yuYueAct.toastShort("服务器错误,请稍后再试", true);
                    }
                } else {
                    yuYueAct.toastShort("服务器错误,请稍后再试", true);
                }
                break;
            // Code 11 skips parsing entirely; caseInfo keeps whatever it held.
            case 11:
                yuYueAct.toastShort("请求预约详情失败", true);
                break;
        }
    }
}
