/*
 * Plain holder for two strings, first and second, both null until set.
 */
package com.aldavex.myake.entity;

public final class StringPair {
	public String first;
	public String second;
}
