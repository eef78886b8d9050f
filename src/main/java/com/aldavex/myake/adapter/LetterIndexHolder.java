/*
 * Caches a region row's letter header and name views. It holds no reference to its adapter.
 */
package com.aldavex.myake.adapter;

import android.widget.TextView;

final class LetterIndexHolder {
	TextView letterView;
	TextView nameView;
}
