/*
 * Binds a ListView to one flat list of treatment entries, where each summary row (a project) is
 * followed by its detail rows (sub-items). getView inflates a single layout that holds both a
 * project section and a sub-item section, and shows the one that fits the row. Unsaved rows become
 * hidden empty placeholders. Patient data from setYuyueInfo, the clinic from setClinicName and the
 * booking id from the constructor are kept in fields. The static helpers take the adapter as an
 * argument: they copy those fields into intent extras before starting an activity, or build
 * confirm dialogs whose listeners get the adapter and entry. Rows are found by scanning the list
 * for summary flags, so summary and detail order in the list defines the grouping.
 */
package com.aldavex.myake.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.base.MyGloble;
import com.aldavex.myake.entity.TreatmentEntry;
import com.aldavex.myake.ui.CureProjectSelectCallback;
import com.aldavex.myake.ui.ShareCallback;
import com.aldavex.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

public final class ProjectTreatmentAdapter
        extends BaseAdapter {
    /**
     * Used to start activities and build dialogs. The ListView reference is stored but not read in
     * this file.
     */
    Context context;
    Intent intent;
    ListView listView;
    /**
     * Starts as an empty list, so getCount is 0 until setItems is called with a non-null list.
     */
    List<TreatmentEntry> items = new ArrayList<TreatmentEntry>();
    private int expandedPosition;
    CureProjectSelectCallback callback;
    ShareCallback listener;
    Dialog createDialog;
    Dialog closeDialog;
    /**
     * Read only in getView. While it is 0, the image children keep the layout params they were
     * inflated with.
     */
    int imageSpacing;
    LinearLayout.LayoutParams imageLayoutParams;

    /**
     * These stay null until setYuyueInfo, setClinicName or the constructor fills them. They are
     * copied into intent extras or dialog text as they are, nulls included.
     */
    String uid;
    String age;
    String head;
    String sex;
    String nick;
    String clinicName;
    String yuyueId;

    /**
     * Only stores references. The intent and patient fields are not set here, so setYuyueInfo and
     * an intent must be provided before the start helpers are used.
     */
    public ProjectTreatmentAdapter(Context context, ListView listView,
                                   ShareCallback showNewProjectListener, CureProjectSelectCallback onNewProjectClickListener, String yuyueId) {
        this.listView = listView;
        this.context = context;
        this.listener = showNewProjectListener;
        this.callback = onNewProjectClickListener;
        this.yuyueId = yuyueId;
    }

    /**
     * Counts the rows after position up to the next summary row or the end of the list. The start
     * row itself is skipped even though it is a summary. For example, summary, detail, detail,
     * summary starting at 0 gives 2, and a summary in the last position gives 0. Unsaved rows are
     * counted too.
     */
    private int countSubItems(int position) {
        int start = position;
        for (int count = -1; ; count++) {
            // The check position != start lets the loop step past the starting summary row instead of
            // stopping on it.
            if ((position >= this.items.size()) || ((this.items.get(position).summary) && (position != start)))
                return count;
            position++;
        }
    }

    /**
     * detailImgs is a comma-separated list of image names that fills up to four thumbnail slots.
     * For example, "a,b,c,d,e" shows a, b and c, hides image4 and sets the count text to 共5张.
     * "a,b" shows a and b and hides image3 and image4. imgNames is split separately and given,
     * with its raw string, to PhotoClickListener, so it must be non-null whenever detailImgs is
     * non-empty.
     */
    private void fillPhotoGrid(RecordViewHolder holder, String detailImgs, String imgNames) {
        if ((detailImgs == null) || ("".equals(detailImgs))) {
            holder.imageContainer.setVisibility(View.GONE);
            return;
        }
        String[] arrayOfImages = detailImgs.split(",");
        String[] arrayOfNames = imgNames.split(",");
        holder.imageContainer.setVisibility(View.VISIBLE);
        // More than four images swaps the fourth thumbnail for the total-count text, which reuses
        // the fourth slot.
        if (arrayOfImages.length > 4) {
            holder.image4.setVisibility(View.GONE);
            holder.imageCountText.setVisibility(View.VISIBLE);
        } else {
            holder.imageCountText.setVisibility(View.GONE);
            holder.image4.setVisibility(View.VISIBLE);
        }

        //绑定点击监听器
        PhotoClickListener photoClickListener = new PhotoClickListener(this, arrayOfNames, imgNames);
        holder.imageContainer.setVisibility(View.VISIBLE);
        // Every child is shown again first because a recycled row may still have slots hidden by
        // an earlier bind with fewer images. The branches below then hide only the slots this
        // entry does not use. Every child, including the count text, gets the same click listener.
        for (int i = 0; i < holder.imageContainer.getChildCount(); i++) {
            holder.imageContainer.getChildAt(i).setVisibility(View.VISIBLE);
            holder.imageContainer.getChildAt(i).setOnClickListener(photoClickListener);
        }
        if (arrayOfImages.length > 4) {
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[0], holder.image1, MyGloble.avatarOptions);
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[1], holder.image2, MyGloble.avatarOptions);
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[2], holder.image3, MyGloble.avatarOptions);
            holder.imageCountText.setText("共" + arrayOfImages.length + "张");
        } else if (arrayOfImages.length == 4) {
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[0], holder.image1, MyGloble.avatarOptions);
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[1], holder.image2, MyGloble.avatarOptions);
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[2], holder.image3, MyGloble.avatarOptions);
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[3], holder.image4, MyGloble.avatarOptions);
        } else if (arrayOfImages.length == 3) {
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[0], holder.image1, MyGloble.avatarOptions);
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[1], holder.image2, MyGloble.avatarOptions);
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[2], holder.image3, MyGloble.avatarOptions);
            holder.image4.setVisibility(View.GONE);
        } else if (arrayOfImages.length == 2) {
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[0], holder.image1, MyGloble.avatarOptions);
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[1], holder.image2, MyGloble.avatarOptions);
            holder.image4.setVisibility(View.GONE);
            holder.image3.setVisibility(View.GONE);
        } else {
            MyGloble.imageLoader.displayImage("http://app.clinic.example/m/" + arrayOfImages[0], holder.image1, MyGloble.avatarOptions);
            holder.image4.setVisibility(View.GONE);
            holder.image3.setVisibility(View.GONE);
            holder.image2.setVisibility(View.GONE);
        }
    }

    //打开新建治疗子项目页面
    static void startCreateSubProject(ProjectTreatmentAdapter adapter, TreatmentEntry entry) {
        adapter.intent.putExtra("tag_uid", adapter.uid);
        adapter.intent.putExtra("PublishYuYueAct_head", adapter.head);
        adapter.intent.putExtra("PublishYuYueAct_sex", adapter.sex);
        adapter.intent.putExtra("PublishYuYueAct_age", adapter.age);
        adapter.intent.putExtra("PublishYuYueAct_mnick", adapter.nick);
        adapter.intent.putExtra("cal_money", entry.calMoney);
        adapter.intent.putExtra("rec_money", entry.recMoney);
        adapter.intent.putExtra("cc_name", entry.ccName);
        adapter.intent.putExtra("p_name", entry.name);
        adapter.intent.putExtra("PublishYuYueAct_tpid", entry.tpid);
        adapter.intent.putExtra("PublishYuYueAct_yy_id", adapter.yuyueId);
        adapter.intent.putExtra("p_category_id", entry.categoryId);
        adapter.context.startActivity(adapter.intent);
    }

    //打开子项目编辑页面，detail 为子项目，project 为所属项目
    static void startEditSubProject(ProjectTreatmentAdapter adapter, TreatmentEntry detail, TreatmentEntry project) {
        adapter.intent.putExtra("tag_uid", adapter.uid);
        adapter.intent.putExtra("PublishYuYueAct_head", adapter.head);
        adapter.intent.putExtra("PublishYuYueAct_sex", adapter.sex);
        adapter.intent.putExtra("PublishYuYueAct_age", adapter.age);
        adapter.intent.putExtra("PublishYuYueAct_mnick", adapter.nick);
        adapter.intent.putExtra("PublishYuYueAct_yy_id", adapter.yuyueId);
        adapter.intent.putExtra("PublishYuYueAct_tpid", detail.detailTpid);
        adapter.intent.putExtra("p_name", project.name);
        adapter.intent.putExtra("cc_name", detail.ccName);
        adapter.intent.putExtra("imgs", detail.imgs);
        adapter.intent.putExtra("remark", detail.remark);
        adapter.intent.putExtra("treatment_time", detail.treatmentTime);
        adapter.intent.putExtra("category_str", detail.detailCategoryStr);
        adapter.intent.putExtra("id", detail.detailId);
        adapter.intent.putExtra("category_id", detail.detailCategoryId);
        adapter.intent.putExtra("tooth_bitmap", detail.toothBitmap);
        adapter.intent.putExtra("cal_money", project.calMoney);
        adapter.intent.putExtra("rec_money", project.recMoney);
        adapter.intent.putExtra("c_rec_money", detail.detailRecMoney);
        adapter.intent.putExtra("c_cal_money", detail.detailCalMoney);
        adapter.intent.putExtra("sdate", detail.sdate);
        adapter.intent.putExtra("imgs_s", detail.detailImgsS);
        adapter.context.startActivity(adapter.intent);
    }

    //向前查找所属项目的位置，找不到时返回 0
    static int findProjectPosition(ProjectTreatmentAdapter adapter, int position) {
        // Scans backward and stops at the first summary, which may be position itself, so position
        // must be below getCount(). When no summary is found it returns 0, the same value as a
        // summary at position 0.
        for (; position >= 0; position--) {
            if (adapter.items.get(position).summary) {
                return position;
            }
        }
        return 0;
    }

    /**
     * The new dialog replaces any earlier reference in createDialog, and confirming passes this
     * entry to PublishDismissListener.
     */
    static void showClinicMismatchDialog(ProjectTreatmentAdapter adapter, TreatmentEntry entry) {
        // The cancel button's listener gets only the adapter, not the entry.
        adapter.createDialog = AppHelper.createConfirmDialog(adapter.context, "提示",
                "该项目的诊所 '" + entry.ccName
                + "' 与预约记录中的诊所  '" + adapter.clinicName
                + "' 不同，请确认是否在该项目下创建治疗子项目？",
                "去创建", "返回", new PublishDismissListener(adapter, entry), new DialogDismissListener(adapter));
        adapter.createDialog.show();
    }

    /**
     * True when a row exists after position. For example, with size 3, position 1 gives true and
     * position 2 gives false.
     */
    final boolean hasNextItem(int position) {
        return this.items.size() > 1 + position;
    }

    /**
     * The new dialog replaces any earlier reference in closeDialog, and confirming passes this
     * entry to ConfirmDismissListener.
     */
    static void showCloseProjectDialog(ProjectTreatmentAdapter adapter, TreatmentEntry entry) {
        // Confirming goes to ConfirmDismissListener with this entry, and cancel goes to
        // PopupDismissListener with the adapter only.
        adapter.closeDialog = AppHelper.createConfirmDialog(adapter.context, "关闭项目?",
                "项目关闭后将无法执行添加子项目等操作.",
                "关闭", "取消", new ConfirmDismissListener(adapter, entry), new PopupDismissListener(adapter));
        adapter.closeDialog.show();
    }

    //判断该位置之后是否不再有其他项目
    static boolean isInLastProject(ProjectTreatmentAdapter adapter, int position) {
        // True when no summary row follows position. When position is the last row, the answer is
        // true.
        boolean result;
        // Trace with rows summary(0), detail(1), detail(2). For position 0, row 1 is a detail, the
        // scan from 1 finds no summary, so the result is true. If row 3 were a summary, the scan
        // would return false.
        if (adapter.hasNextItem(position)) {
            if (!adapter.items.get(position + 1).summary) {
                for (int i = position + 1; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).summary) {
                        return false;
                    }
                }
                return true;
            }
            // The very next row is a summary, so another project follows.
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * In this file the value is read only for the clinic-mismatch dialog text.
     */
    public final void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    /**
     * Both start helpers copy these five values into the intent extras of the activity they open.
     */
    public final void setYuyueInfo(String uid, String head, String age, String sex, String nick) {
        this.uid = uid;
        this.head = head;
        this.age = age;
        this.sex = sex;
        this.nick = nick;
    }


    /**
     * The caller's list object is held, not copied, so later changes to it show up on the next
     * redraw. A null argument is ignored: the old list stays and no refresh is sent.
     */
    public final void setItems(List<TreatmentEntry> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }


    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView,  ViewGroup parent) {

        View view;
        if (!this.items.get(position).saved) {
            // A fresh GONE placeholder takes no space in the list and carries no holder tag.
            view = new LinearLayout(parent.getContext());
            view.setVisibility(View.GONE);
        } else {
            RecordViewHolder newHolder;
            // A recycled placeholder is a LinearLayout without a RecordViewHolder tag, so a full
            // layout is inflated instead of reusing it.
            if ((convertView == null) || ((convertView instanceof LinearLayout))) {
                view = View.inflate(parent.getContext(), R.layout.item_cure_project, null);
                newHolder = new RecordViewHolder(this, (byte) 0);
                newHolder.projectLayout = view.findViewById(R.id.parentlayout);
                newHolder.subItemLayout = view.findViewById(R.id.sonlayout);
                newHolder.projectHeader = newHolder.projectLayout.findViewById(R.id.head_cure_parent);
                newHolder.projectIdText = (TextView) newHolder.projectLayout.findViewById(R.id.tv_pro_id);
                newHolder.clinicText = (TextView) newHolder.projectLayout.findViewById(R.id.tv_pro_addr);
                newHolder.calMoneyText = (TextView) newHolder.projectLayout.findViewById(R.id.tv_pro_cal_money);
                newHolder.createTimeText = (TextView) newHolder.projectLayout.findViewById(R.id.tv_pro_create_time);
                newHolder.projectNameText = (TextView) newHolder.projectLayout.findViewById(R.id.tv_pro_name);
                newHolder.recMoneyText = (TextView) newHolder.projectLayout.findViewById(R.id.tv_pro_rec_money);
                newHolder.subItemCountText = (TextView) newHolder.projectLayout.findViewById(R.id.tv_cure_item_childnums);
                newHolder.expandLayout = newHolder.projectLayout.findViewById(R.id.lay_cure_openson);
                newHolder.projectClickLayout = newHolder.projectLayout.findViewById(R.id.lay_par_clic);
                newHolder.subItemHeader = newHolder.subItemLayout.findViewById(R.id.view_cure_item_buttom);
                newHolder.projectIdLayout = newHolder.projectLayout.findViewById(R.id.lay_cure_item_pronum);
                newHolder.categoryText = (TextView) newHolder.subItemLayout.findViewById(R.id.tv_treat_id);
                newHolder.sdateText = (TextView) newHolder.subItemLayout.findViewById(R.id.tv_treat_sdate);
                newHolder.treatmentCategoryIdText = (TextView) newHolder.subItemLayout.findViewById(R.id.tv_treat_status);
                newHolder.detailCalMoneyText = (TextView) newHolder.subItemLayout.findViewById(R.id.tv_treat_rec_money);
                newHolder.detailRecMoneyText = (TextView) newHolder.subItemLayout.findViewById(R.id.tv_treat_cal_money);
                newHolder.toothText = (TextView) newHolder.subItemLayout.findViewById(R.id.tv_treat_tooth);
                newHolder.expandText = (TextView) view.findViewById(R.id.tv_cure_item_openson);
                newHolder.addSubItemButton = (Button) newHolder.projectLayout.findViewById(R.id.bt_cure_addson);
                newHolder.closeProjectButton = (Button) newHolder.projectLayout.findViewById(R.id.bt_cure_delpro);
                newHolder.imageContainer = ((ViewGroup) newHolder.subItemLayout.findViewById(R.id.lay_image));
                newHolder.image1 = ((ImageView) newHolder.imageContainer.findViewById(R.id.iv_treatson_fir));
                newHolder.image2 = ((ImageView) newHolder.imageContainer.findViewById(R.id.iv_treatson_sec));
                newHolder.image3 = ((ImageView) newHolder.imageContainer.findViewById(R.id.iv_treatson_three));
                newHolder.image4 = ((ImageView) newHolder.imageContainer.findViewById(R.id.iv_treatson_four));
                newHolder.imageCountText = ((TextView) newHolder.imageContainer.findViewById(R.id.tv_treatson_four));
                newHolder.detailRecMoneyLayout = newHolder.subItemLayout.findViewById(R.id.line_cal_money);
                newHolder.moneyDivider = newHolder.subItemLayout.findViewById(R.id.lay_cal_money);
                // The holder is stored on the view so a recycled convertView can skip the lookups
                // above.
                view.setTag(newHolder);
            } else {
                view = convertView;
            }
            RecordViewHolder holder = (RecordViewHolder) view.getTag();
            TreatmentEntry entry = items.get(position);
            // The first row hides the project header, so no header appears above the top of the
            // list.
            if (position == 0) {
                holder.projectHeader.setVisibility(View.GONE);
            } else {
                holder.projectHeader.setVisibility(View.VISIBLE);
            }
            // One listener per entry serves the add button on every row and, for open projects,
            // the close button too.
            BinliActionListener actionListener = new BinliActionListener(this, entry);
            holder.addSubItemButton.setOnClickListener(actionListener);
            if (entry.summary) {
                // Remembers the position of the summary row bound most recently.
                expandedPosition = position;
                holder.subItemLayout.setVisibility(View.GONE);
                holder.projectLayout.setVisibility(View.VISIBLE);
                holder.clinicText.setText(entry.ccName);
                holder.calMoneyText.setText(entry.calMoney + "");
                // createTime must be non-null. Only the part before the first space is shown, for
                // example "2020-01-02 10:00" becomes "2020-01-02".
                String[] arrayOfString = entry.createTime.split(" ");
                holder.createTimeText.setText(arrayOfString[0]);
                holder.projectIdText.setText(entry.tpid + "");
                holder.projectNameText.setText(entry.name + "");
                holder.recMoneyText.setText(entry.recMoney + "");
                // With summary, detail, detail, summary and position 0, this shows "(2)" and
                // enables expanding. A project with no details shows "(0)" and its expand area is
                // disabled.
                int subItemCount = countSubItems(position);
                if (subItemCount > 0) {
                    holder.expandLayout.setEnabled(true);
                } else {
                    holder.expandLayout.setEnabled(false);
                }
                holder.subItemCountText.setText("(" + subItemCount + ")");
                // Only the exact status "open" enables clicking, adding and closing. Any other
                // value, null included, gets the finished look with those controls disabled.
                if ("open".equals(entry.status)) {
                    holder.projectClickLayout.setOnClickListener(new ConfirmClickListener(this, entry));
                    holder.projectClickLayout.setEnabled(true);
                    holder.projectIdLayout.setBackgroundColor(-3152385);
                    holder.addSubItemButton.setBackgroundResource(R.drawable.selector_comfirm_mingxi);
                    holder.addSubItemButton.setTextColor(Color.WHITE);
                    holder.addSubItemButton.setEnabled(true);
                    holder.closeProjectButton.setText("关闭该项目");
                    holder.closeProjectButton.setOnClickListener(actionListener);
                    holder.closeProjectButton.setEnabled(true);
                    holder.closeProjectButton.setTextColor(-9786625);
                    holder.closeProjectButton.setBackgroundResource(R.drawable.selector_check);
                } else {
                    holder.projectClickLayout.setEnabled(false);
                    holder.addSubItemButton.setEnabled(false);
                    holder.addSubItemButton.setTextColor(-5197905);
                    holder.addSubItemButton.setBackgroundResource(R.drawable.shape_tv_corners_addchild_finishi);
                    holder.projectIdLayout.setBackgroundColor(-526345);
                    holder.closeProjectButton.setText("  已完成     ");
                    holder.closeProjectButton.setEnabled(false);
                    holder.closeProjectButton.setTextColor(Color.WHITE);
                    holder.closeProjectButton.setBackgroundResource(R.drawable.shape_tv_corners_finishi);
                }
            } else if (entry.saved) {
                // Reads the previous row, so a detail row must never be at position 0. The
                // sub-item header shows only on the first detail under a project.
                if (items.get(position - 1).summary) {
                    holder.subItemHeader.setVisibility(View.VISIBLE);
                } else {
                    holder.subItemHeader.setVisibility(View.GONE);
                }
                // Copies the parent's name and clinic into the detail entry itself, which changes
                // the list item. startEditSubProject later reads the clinic from this detail. If
                // no summary is found, row 0 is used.
                TreatmentEntry project = items.get(findProjectPosition(this, position));
                entry.name = project.name;
                entry.ccName = project.ccName;
                holder.subItemLayout.setVisibility(View.VISIBLE);
                holder.projectLayout.setVisibility(View.GONE);
                // When these values are null, the text views are not touched and keep whatever
                // text they already had.
                if (entry.detailCategoryStr != null) {
                    holder.categoryText.setText(entry.detailCategoryStr);
                }
                if (entry.detailCalMoney != null) {
                    holder.detailCalMoneyText.setText(entry.detailCalMoney);
                }
                // The received-money field and its surrounding views are shown only when user info
                // exists and its contract flag equals "CONTRACTED". Otherwise all three are
                // hidden.
                if ((MyGloble.getInstance().getUserInfo() == null) || (!"CONTRACTED".equals(MyGloble.getInstance().getUserInfo().getIsContracted()))) {
                    holder.detailRecMoneyText.setVisibility(View.GONE);
                    holder.detailRecMoneyLayout.setVisibility(View.GONE);
                    holder.moneyDivider.setVisibility(View.GONE);
                } else {
                    holder.detailRecMoneyLayout.setVisibility(View.VISIBLE);
                    holder.detailRecMoneyText.setVisibility(View.VISIBLE);
                    holder.moneyDivider.setVisibility(View.VISIBLE);
                    if (entry.detailRecMoney != null) {
                        holder.detailRecMoneyText.setText(entry.detailRecMoney);
                    }
                }
                // sdate must not be null. When the part before the first space is the literal text
                // "null", sdateText is not set.
                String[] arrayOfString = entry.sdate.split(" ");
                // Keeps the date part only. A value whose first part is the text "null" leaves
                // sdateText unchanged.
                if ((arrayOfString[0] != null) && (!"null".equals(arrayOfString[0]))) {
                    holder.sdateText.setText(arrayOfString[0]);
                }

                // Uses the small-image list for thumbnails and the imgs list for the names passed
                // to the click handler.
                fillPhotoGrid(holder, entry.detailImgsS, entry.imgs);

                holder.treatmentCategoryIdText.setText(entry.treatmentCategoryId + "");
                holder.toothText.setText(entry.toothBitmap);

                //监听图片容器的布局变化
                ViewGroup imageContainer = holder.imageContainer;
                imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this, imageContainer));
                // When a spacing has been set, every image child gets the same shared LayoutParams
                // instance.
                if (imageSpacing > 0) {
                    for (int k = 0; k < holder.imageContainer.getChildCount(); k++) {
                        holder.imageContainer.getChildAt(k).setLayoutParams(imageLayoutParams);
                    }
                }
                // The click listener gets both the position and the entry, so it can find the
                // parent project through findProjectPosition.
                holder.subItemLayout.setOnClickListener(new BinliItemClickListener(this, position, entry));
            } else {
                holder.subItemLayout.setVisibility(View.GONE);
                holder.projectLayout.setVisibility(View.GONE);
            }
            Drawable toggleIcon;
            // The entry's checked flag picks between the collapse icon and label (收起) and the
            // expand icon and label (展开).
            if (entry.checked) {
                toggleIcon = parent.getContext().getResources().getDrawable(R.drawable.shouqi_button);
                holder.expandText.setText("收起");
            } else {
                toggleIcon = parent.getContext().getResources().getDrawable(R.drawable.zhankai_button);
                holder.expandText.setText("展开");
            }

            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set first or the icon would not show at its size.
            toggleIcon.setBounds(0, 0, toggleIcon.getMinimumWidth(), toggleIcon.getMinimumHeight());
            holder.expandText.setCompoundDrawables(null, null, toggleIcon, null);
            // The toggle listener is rebuilt on every bind so that it holds this row's entry and
            // position, not those of the row the view was recycled from.
            holder.expandLayout.setOnClickListener(new ExpandToggleListener(this, entry, position));
        }
        return view;
    }
}
