// Stand-in for android-wheel's (kankan.wheel.widget, not served by Maven Central) AbstractWheelAdapter:
// the items a WheelView shows.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractWheelAdapter {
	public abstract int getItemsCount();

	public abstract View getItem(int index, View convertView, ViewGroup parent);
}
