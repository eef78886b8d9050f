/*
 * Supplies the rows for both wheels of the job picker from whichever list it was given, drawing
 * each row as a fresh centred grey text view.
 */
package com.aldavex.myake.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.CateArrNeiEntity;
import com.aldavex.myake.entity.CateArrWaiEntity;

import java.util.List;

final class JobWheelAdapter extends kankan.wheel.widget.adapters.AbstractWheelAdapter {
    private List<CateArrNeiEntity> categories = null;
    private List<CateArrWaiEntity> jobs = null;
    final JobPickerDialog owner;
    /**
     * Pass a job list for the job wheel, or null jobs and a category list for the category wheel;
     * a non-null job list wins.
     */
    public JobWheelAdapter(JobPickerDialog jobPickerDialog, List jobs, List categories) {
        this.owner = jobPickerDialog;
        this.categories = categories;
        this.jobs = jobs;
    }

    @Override
    public final int getItemsCount() {
        if (this.jobs == null) {
            return this.categories.size();
        }
        return this.jobs.size();
    }

    @Override
    public final View getItem(int position, View view, ViewGroup parent) {
        // The recycled view argument is ignored, so each call builds a new row; padding is in
        // pixels and the text size in scaled pixels.
        TextView mTextView = new TextView(this.owner.getContext());
        mTextView.setTextColor(this.owner.getContext().getResources().getColor(R.color.color_text_HuiSe0));
        mTextView.setTextSize(18.0f);
        mTextView.setPadding(0, 10, 0, 10);
        mTextView.setGravity(Gravity.CENTER);
        if (this.jobs == null) {
            mTextView.setText(this.categories.get(position).getJob_name());
        } else {
            mTextView.setText(this.jobs.get(position).getJob_name());
        }
        return mTextView;
    }
}
