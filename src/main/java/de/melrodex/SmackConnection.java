package de.melrodex;

import android.util.Log;

import java.io.Reader;
import java.io.Writer;

import org.jivesoftware.smack.a.b_2;
import org.jivesoftware.smack.d_2;
import org.jivesoftware.smack.h;
import org.jivesoftware.smack.l;
import org.jivesoftware.smack.util.m;
import org.jivesoftware.smack.util.q;
import org.jivesoftware.smack.util.r;
import org.jivesoftware.smack.util.v;

/**
 * Wraps the connection's reader and writer so their traffic can be observed,
 * and writes a line to the Android log when a user has logged in.
 */
public class SmackConnection implements b_2 {
	
	private Reader reader;
    private Writer writer;
    private h callback;
    private l configuration;
    private d_2 connection;
    private q readerDebugger;
    private v writerDebugger;
    public static boolean debugEnabled = false;

	@Override
	public final Reader a() {
		return this.reader;
	}

	/**
	 * The current reader must already be a util.l wrapper, or the cast fails. The debugger is
	 * detached from the old wrapper before being attached to the new one, so only one wrapper
	 * feeds it.
	 */
	@Override
	public final Reader a(Reader reader) {
        ((org.jivesoftware.smack.util.l) this.reader).b(this.readerDebugger);
        this.reader = new org.jivesoftware.smack.util.l(reader);
        ((org.jivesoftware.smack.util.l) this.reader).a(this.readerDebugger);
        return this.reader;
	}

	/**
	 * Same as the reader: the current writer must already be an m wrapper. The debugger moves from
	 * the old wrapper to the new one.
	 */
	@Override
	public final Writer a(final Writer writer) {
        ((m) this.writer).b(this.writerDebugger);
        this.writer = new m(writer);
        ((m) this.writer).a(this.writerDebugger);
        return this.writer;
	}

	@Override
	public final void a(final String user) {
		// When r.c(user) returns an empty string, the log line has no name before the "@".
		final boolean anonymous = "".equals(r.c(user));
        final StringBuilder append = new StringBuilder("User logged (").append(this.connection.hashCode()).append("): ");
        final String name = anonymous ? "" : r.f(user);
        Log.d("SMACK", append.append(name).append("@").append(this.connection.b()).append(":").append(this.connection.e()).append("/").append(r.e(user)).toString());
        this.connection.a(this.callback);
	}

	@Override
	public final Writer b() {
		return this.writer;
	}

	@Override
	public final l c() {
		return this.configuration;
	}
}
