/*
 * Pairs a code and a label with an array of values that grows by one on each append.
 */
package com.aldavex.myake.entity;

public final class StringList {
	public String code;
	public String label;
	public String[] values = new String[0];

	/**
	 * Copies the old array into one a slot longer and puts s in the last slot, so {"a","b"} plus
	 * "c" gives {"a","b","c"}. Each call costs a full copy.
	 */
	public final void append(final String s) {
		if (values.length == 0) {
			values = new String[] { s };
		} else {
			final String[] tmp = new String[values.length + 1];

			for (int i = 0; i < tmp.length; ++i) {
				if (i == tmp.length - 1) {
					tmp[i] = s;
				} else {
					tmp[i] = values[i];
				}
			}

			values = tmp;
		}
	}
}
