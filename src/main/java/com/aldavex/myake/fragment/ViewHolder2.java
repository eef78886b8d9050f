package com.aldavex.myake.fragment;

import android.view.View;
import android.widget.TextView;

final class  ViewHolder2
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

    private ViewHolder2(YuYueListAdapter adapter)
    {
      this.adapter=adapter;
    }

    ViewHolder2(YuYueListAdapter adapter, byte unused)
    {
      this(adapter);
    }
  }
