/*
 * Makes the tapped FilterGroup the only expanded item in the SelectableListAdapter, then shows its
 * options in the adapter held as callback.
 */
package com.aldavex.myake.adapter;

import android.view.View;

import com.aldavex.myake.entity.FilterGroup;

import java.util.Iterator;

final class SelectionClickListener
  implements View.OnClickListener
{
  final SelectableListAdapter adapter;
  private final FilterGroup item;
  
  SelectionClickListener(SelectableListAdapter paramSelectableListAdapter, FilterGroup paramFilterGroup)
  {
    this.adapter = paramSelectableListAdapter;
    this.item = paramFilterGroup;
  }
  
  public final void onClick(View view)
  {
    // Every item is cleared first, so exactly one group ends up expanded even if several were
    // expanded before.
    Iterator localIterator = this.adapter.items.iterator();
    while (localIterator.hasNext()) {
      ((FilterGroup)localIterator.next()).expanded = false;
    }
    this.item.expanded = true;
    // The options are pushed before both refreshes, so the callback list and the group list redraw
    // with the new selection.
    this.adapter.callback.setItems(this.item.options);
    this.adapter.callback.notifyDataSetChanged();
    this.adapter.notifyDataSetChanged();
  }
}
