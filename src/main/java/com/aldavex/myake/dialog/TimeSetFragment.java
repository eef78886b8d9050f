/*
 * Shows a bottom dialog of time cells tagged 360 to 1410 in steps of 30, where the user picks one
 * cell or a range by tapping twice. Taps go through onClick, which records the start, then on a
 * second different cell marks the span through selectRange; a further tap resets everything.
 * Disabled cells come from the TimeSetEntity's enable list, so setTimeSet must run before the view
 * is created. Confirm and close are handled by ConfirmClickListener and CloseClickListener, which
 * read the selection fields kept here.
 */
package com.aldavex.myake.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.TimeSetEntity;

import java.util.ArrayList;

public final class TimeSetFragment extends android.support.v4.app.DialogFragment implements View.OnClickListener {
    private int disabledBackground = R.color.color_Bg_HuiSe0;
    private int enabledBackground = R.color.color_Bg_BaiSe1;
    private TextView cancelView; //关掉
    private TextView confirmView; //确定
    /**
     * Taps counted since the last reset: 0 none, 1 start chosen, 2 range chosen.
     */
    private int clickStep; //点击的步数
    private int endIndex; //时间段结束的位置
    /**
     * -1 means no start cell; ConfirmClickListener checks this before reporting.
     */
    int startIndex; //时间段开始的位置
    String rangeKey; //key选定的时间
    String rangeLabel; //意义选定的时间
    private int selectedBackground = R.color.color_text_blue0;
    //开始时间
    String startLabel;
    //开始时间的显示文字
    String endLabel;
    private TimeSetEntity timeSet; //时间段存储
    private View rootView;
    private ArrayList<View> timeViews = new ArrayList<>();

    //判断中间有无不可选的时间点
    private boolean hasDisabledSlot = false;
    OnTimeSelectedListener listener;

    public TimeSetFragment() {
        startIndex = -1;
        endIndex = -1;
        rangeKey = "";
        rangeLabel = "";
        startLabel = "";
        endLabel = "";
        clickStep = 0;
    }
    /**
     * 选择按钮
     */
    private void selectCell(View v) {
        v.setBackgroundResource(selectedBackground);
        v.setEnabled(true);
    }

    /**
     * 选择范围
     */
    private void selectRange(View view, int start, int end) {
        TextView cell;
        if (start < end) {
            // Walks from the lower tag to the higher; a cell's index is (tag-360)/30, so tag 450
            // is index 3.
            for (int i = start; i <= end; i += 30) {
                int index = (i - 360) / 30;
                cell = (TextView) view.findViewWithTag(String.valueOf(i));
                selectCell(cell);
                // Cells are highlighted up to and including the first unavailable one, then the
                // loop stops.
                if (timeSet.getIsEnableList().get(index).intValue() != 0) {
                    hasDisabledSlot = true;
                    break;
                }
            }//for
            // rangeKey is always written low first, for example "420,480", and rangeLabel is built
            // from the two end cells' displayed texts.
            rangeKey = new StringBuilder(String.valueOf(start)).append(",").append(end).toString();
            rangeLabel = new StringBuilder(String.valueOf(((TextView) view.findViewWithTag(String.valueOf(start)))
                    .getText().toString()))
                    .append("-")
                    .append(((TextView) view.findViewWithTag(String.valueOf(end)))
                            .getText()
                            .toString())
                    .toString();
        } else {
            for (int i2 = end; i2 <= start; i2 += 30) {
                int index2 = (i2 - 360) / 30;
                cell = (TextView) view.findViewWithTag(String.valueOf(i2));
                selectCell(cell);
                if (timeSet.getIsEnableList().get(index2).intValue() != 0) {
                    hasDisabledSlot = true;
                    break;
                }
            }
            rangeKey = new StringBuilder(String.valueOf(end)).append(",").append(start).toString();
            rangeLabel = new StringBuilder(String.valueOf(((TextView) view.findViewWithTag(String.valueOf(end)))
                    .getText().toString()))
                    .append("-")
                    .append(((TextView) view.findViewWithTag(String.valueOf(start)))
                            .getText()
                            .toString())
                    .toString();
        }
        // A blocked span clears the whole selection instead of keeping a partial one.
        if (hasDisabledSlot) {
            resetCells(rootView);
        }
    }

    /**
     * 清除
     */
    private void resetCells(View view) {
        rangeKey = "";
        rangeLabel = "";
        startLabel = "";
        endLabel = "";
        startIndex = -1;
        endIndex = -1;
        clickStep = 0;
        hasDisabledSlot = false;
        for (int i = 0; i < timeSet.getIsEnableList().size(); i++) {
            // Relies on cell ids following tv_time_0 consecutively in enable-list order; a zero
            // value marks a cell selectable.
            TextView cell = (TextView) view.findViewById(R.id.tv_time_0 + i);
            if (timeSet.getIsEnableList().get(i).intValue() == 0) {
                cell.setBackgroundResource(enabledBackground);
                cell.setEnabled(true);
            } else {
                cell.setBackgroundResource(disabledBackground);
                cell.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        TextView startLabelView;
        // A tap after a range only resets; the tapped cell is not taken as a new start.
        if (clickStep >= 2) {
            //重置操作
            resetCells(rootView);
            return;
        }
        if (clickStep == 0) {
            // The first tap stores the tag number as startLabel and the cell's shown text as
            // endLabel, which is what a single-cell confirm reports.
            startLabelView = (TextView) rootView.findViewWithTag(view.getTag());
            startIndex = Integer.parseInt((String) view.getTag());
            startLabel = String.valueOf(startIndex);
            endLabel = startLabelView.getText().toString();
            selectCell(view);
            clickStep++;
        }
        // Right after the first tap this block also runs for the same cell, but equal tags leave
        // clickStep at 1, so a second distinct tap is needed.
        if (clickStep == 1) {
            endIndex = Integer.parseInt((String) view.getTag());
            if (startIndex != endIndex) {
                clickStep++;
                selectCell(view);
                selectRange(rootView, startIndex, endIndex);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activity.getResources();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.TimeSetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.time_set_dialog, null);
        View root = rootView;
        cancelView = (TextView) root.findViewById(R.id.tvCancel);
        confirmView = (TextView) root.findViewById(R.id.tvOk);
        //设置option
        timeViews.clear();
        // Registers 36 cells, tags 360 through 1410, each at list index (tag-360)/30.
        for (int i = 360; i < 1440; i += 30) {
            timeViews.add(root.findViewWithTag(String.valueOf(i)));
            timeViews.get((i - 360) / 30).setOnClickListener(this);
        }
        cancelView.setOnClickListener(new CloseClickListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));
        // Applies the enable list to the new views, which needs timeSet already set.
        resetCells(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager wm = window.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (((float) dm.widthPixels) * 1.0f);
        p = window.getAttributes();
        // 80 is Gravity.BOTTOM; the window then spans the screen width and wraps its content
        // height.
        p.gravity = 80;
        window.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    //设置时间段
    public void setTimeSet(TimeSetEntity timeSet) {
        // A null argument is replaced by a new TimeSetEntity, so timeSet is never null afterwards.
        if (timeSet == null) {
            this.timeSet = new TimeSetEntity();
        } else {
            this.timeSet = timeSet;
        }
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }  // 设置监听

}
