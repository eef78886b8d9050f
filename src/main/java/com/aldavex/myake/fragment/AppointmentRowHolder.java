/*
 * Row view holder for YuYueListAdapter, with one field per TextView of an appointment row plus an
 * optional header view.
 */
package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.TextView;

final class  AppointmentRowHolder
  {

  final YuYueListAdapter adapter;
    TextView clinicText;
    TextView typeText;
    TextView contentText;
    TextView dateText;
    TextView dayText;
    TextView countText;
    TextView statusText;
    View headerView;

    private AppointmentRowHolder(YuYueListAdapter adapter)
    {
      this.adapter=adapter;
    }

    /**
     * The byte argument is ignored. This constructor only delegates to the private one.
     */
    AppointmentRowHolder(YuYueListAdapter adapter, byte unused)
    {
      this(adapter);
    }
  }
