/*
 * Shows a two-wheel picker where the left wheel lists jobs and the right wheel lists the
 * categories of the job currently shown. The constructor builds the layout, configures both wheels
 * and fills them, and each job-wheel change refills the category wheel through onChanged.
 * Confirming reads both wheel positions and reports names, ids and indices to the listener, then
 * closes; cancelling just closes.
 */
package com.aldavex.myake.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldavex.myake.R;
import com.aldavex.myake.entity.CateArrNeiEntity;
import com.aldavex.myake.entity.CateArrWaiEntity;

import java.util.List;

import kankan.wheel.widget.WheelView;

public final class JobPickerDialog extends Dialog implements View.OnClickListener, kankan.wheel.widget.OnWheelChangedListener {
    private TextView cancelView;
    private WheelView categoryWheel;
    private TextView confirmView;
    private OnJobSelectedListener listener;
    private Context context;
    /**
     * Start positions passed in by the caller; initialCategoryIndex is cleared once the job wheel
     * leaves the starting job.
     */
    private int initialJobIndex = 0;
    private List<CateArrWaiEntity> jobs;
    private WheelView jobWheel;
    private Resources resources;
    int initialCategoryIndex = 0;

    public JobPickerDialog(Context context, OnJobSelectedListener onJobSelectedListener, List<CateArrWaiEntity> jobs, int jobIndex, int categoryIndex) {
        super(context, R.style.JobPickerDialog);
        this.listener = onJobSelectedListener;
        this.context = context;
        this.jobs = jobs;
        this.initialJobIndex = jobIndex;
        this.initialCategoryIndex = categoryIndex;
        this.resources = getContext().getResources();
        setContentView(R.layout.job_picker_dialog);
        this.jobWheel = ((WheelView) findViewById(R.id.wheelView1));
        this.categoryWheel = ((WheelView) findViewById(R.id.wheelView2));
        this.jobWheel.addChangingListener(this);
        // Both wheels show seven rows and stop at their ends instead of wrapping.
        this.jobWheel.setVisibleItems(7);
        this.jobWheel.setCyclic(false);
        this.categoryWheel.setVisibleItems(7);
        this.categoryWheel.setCyclic(false);
        this.categoryWheel.addChangingListener(this);
        populateJobs();
        this.cancelView = ((TextView) findViewById(R.id.tvCancel));
        this.confirmView = ((TextView) findViewById(R.id.tvOk));
        this.cancelView.setOnClickListener(this);
        this.confirmView.setOnClickListener(this);
    }

    private void populateJobs() {
        String[] jobNames = new String[this.jobs.size()];
        for (int i = 0; i < jobNames.length; i++) {
            jobNames[i] = this.jobs.get(i).getJob_name();
        }
        JobWheelAdapter jobAdapter = new JobWheelAdapter(this, this.jobs, null);
        this.jobWheel.setViewAdapter(jobAdapter);
        // The starting job must be set before the categories are filled, because
        // populateCategories reads the job wheel's current item.
        this.jobWheel.setCurrentItem(this.initialJobIndex);
        populateCategories();
    }

    private void populateCategories() {
        int j = this.jobWheel.getCurrentItem();
        int i = (this.jobs.get(j)).getCateNeiList().size();
        String[] j_Arr= new String[i];
        for (int i_t = 0; i_t < i; i_t++) {
            j_Arr[i_t] = this.jobs.get(j).getCateNeiList().get(i_t).getJob_name();
        }
        this.categoryWheel.setViewAdapter(new JobWheelAdapter(this, null,  (this.jobs.get(j)).getCateNeiList()));
        // Leaving the starting job drops the remembered category for good: with job 2 and category
        // 3 passed in, scrolling to job 4 sets it to 0, and returning to job 2 then lands on
        // category 0.
        if (j != this.initialJobIndex) {
            this.initialCategoryIndex = 0;
        }
        // A remembered index beyond the current job's list falls back to the first row; for
        // example index 5 with three categories shows row 0.
        if ((this.jobs.get(j)).getCateNeiList().size() > this.initialCategoryIndex) {
            this.categoryWheel.setCurrentItem(this.initialCategoryIndex);
        } else {
            this.categoryWheel.setCurrentItem(0);
        }
    }

    @Override
    public final void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only job changes matter; moving the category wheel needs no refill.
        if (wheel == this.jobWheel) {
            populateCategories();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvOk:
                if (this.listener != null) {
                    List<CateArrNeiEntity> categoryList = (this.jobs.get(this.jobWheel.getCurrentItem())).getCateNeiList();
                    // With categories, the report pairs the job with the selected category's name
                    // and id.
                    if ((categoryList != null) && (categoryList.size() > 0)) {
                        this.listener.onJobSelected(String.valueOf((this.jobs.get(this.jobWheel.getCurrentItem())).getJob_name()), categoryList.get(this.categoryWheel.getCurrentItem()).getJob_name(), this.jobs.get(this.jobWheel.getCurrentItem()).getId(), categoryList.get(this.categoryWheel.getCurrentItem()).getId(), this.jobWheel.getCurrentItem(), this.categoryWheel.getCurrentItem());
                    } else {
                        OnJobSelectedListener listener2 = listener;
                        String jobName = String.valueOf(jobs.get(jobWheel.getCurrentItem()).getJob_name());
                        // Without categories, the job's own name is reported as the category name
                        // and the category id is sent as "0".
                        String categoryName = jobs.get(jobWheel.getCurrentItem()).getJob_name();
                        String id_x = jobs.get(jobWheel.getCurrentItem()).getId();
                        String id_ = "0";
                        listener2.onJobSelected(jobName, categoryName, id_x, id_, jobWheel.getCurrentItem(), categoryWheel.getCurrentItem());
                    }
                }
                // Dismissed whether or not a listener is set.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
