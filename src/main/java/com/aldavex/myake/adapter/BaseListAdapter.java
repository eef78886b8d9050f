/*
 * Supplies a generic base for list adapters that keep their rows in a List and build each row
 * through two subclass hooks: getLayoutId picks the layout inflated when no recycled view is
 * offered, and bindView fills that view for a position. The methods that add, remove or replace
 * items change the list and then call notifyDataSetChanged so the attached list view redraws.
 * findView caches child lookups in the row view's tag, so later binds of a recycled row skip
 * findViewById.
 */
package com.aldavex.myake.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	/**
	 * Shared with the caller: the constructor keeps the given list itself, so outside changes show
	 * up after the next refresh.
	 */
	private List<T> items;
	protected Context context;
	protected boolean selectable = false;

	public BaseListAdapter(Context context, List<T> items) {
		this.items = items == null ? new ArrayList<T>() : items;
		this.context = context;
	}

	/**
	 * @param parent view whose tag caches its found children in a SparseArray
	 * @param id the view's id to find
	 * */
	protected static <E extends View> E findView(View parent, int id) {
		// The row's tag must be unset or this cache; any other tag object fails the cast.
		SparseArray<View> pArray = (SparseArray<View>) parent.getTag();
		if (pArray == null) {
			pArray = new SparseArray<View>();
			parent.setTag(pArray);
		}
		View child = pArray.get(id);
		if (child == null) {
			child = parent.findViewById(id);
			pArray.put(id, child);
		}
		return (E) child;
	}

	public abstract int getLayoutId();

	public final void removeItem(int position) {
		// Only an index below the size is removed; e.g. with 3 items, position 3 is ignored and no
		// refresh happens.
		if (items != null && items.size() > position) {
			items.remove(position);
			notifyDataSetChanged();
		}
	}

	public abstract void bindView(View convertView, int position);

	public final void addItem(T item) {
		if (item != null) {
			items.add(item);
			notifyDataSetChanged();
		}
	}

	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public final List<T> getItems() {
		return items;
	}

	public final void addAll(List<T> collection) {
		if (collection != null) {
			items.addAll(collection);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			int layout = getLayoutId();
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(layout, null);
		}
		bindView(convertView, position);
		return convertView;
	}
}
