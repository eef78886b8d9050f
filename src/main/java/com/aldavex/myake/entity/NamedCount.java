/*
 * Stores a name with a count and converts lists of them to and from a flat text form. In that form
 * each pair is written as name@count followed by a comma.
 */
package com.aldavex.myake.entity;

import java.util.ArrayList;

public final class NamedCount {
	public static String EMPTY = "";
	private String name;
	private int count;

	public NamedCount() {
	}

	public NamedCount(final String name, final int count) {
		this.count = count;
		this.name = name;
	}

	public static String pack(final String key, final int value) {
		return key + "@" + value + ",";
	}

	/**
	 * Splitting on commas drops the trailing empty piece, so "a@3,b@5," gives ("a",3) and ("b",5).
	 * Null or empty input gives an empty list, and so does any piece without '@', which discards
	 * the whole input. A count that is not an integer throws NumberFormatException to the caller.
	 */
	public static ArrayList<NamedCount> unpack(final String packed) {
		ArrayList<NamedCount> array;

		if ((packed == null) || packed.equals("")) {
			array = new ArrayList<NamedCount>();
		} else {
			array = new ArrayList<NamedCount>();

			final String[] pairs = packed.split("\\,");

			try {
				for (final String pair : pairs) {
					final String[] kv = pair.split("@");
					array.add(new NamedCount(kv[0], Integer.valueOf(kv[1]).intValue()));
				}
			} catch (final ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();

				return new ArrayList<NamedCount>();
			}
		}

		return array;
	}

	public final int getCount() {
		return count;
	}

	public final String getName() {
		return name;
	}
}
