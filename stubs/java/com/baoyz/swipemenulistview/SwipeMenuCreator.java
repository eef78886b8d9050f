// Stand-in for SwipeMenuListView's (com.baoyz.swipemenulistview, not served by Maven Central) SwipeMenuCreator:
// builds the menu of a row, given its view type.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
