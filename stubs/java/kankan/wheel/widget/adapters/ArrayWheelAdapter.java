// Stand-in for android-wheel's (kankan.wheel.widget, not served by Maven Central) ArrayWheelAdapter:
// shows each element of an array as a centred text line.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ArrayWheelAdapter<T> extends AbstractWheelAdapter {
	private final Context context;
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		view.setText(String.valueOf(items[index]));
		view.setTextSize(18);
		view.setTextColor(0xff101010);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 8, 0, 8);
		return view;
	}
}
