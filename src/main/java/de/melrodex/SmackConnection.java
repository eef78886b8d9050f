package de.melrodex;

import android.util.Log;

import java.io.Reader;
import java.io.Writer;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.debugger.SmackDebugger;
import org.jivesoftware.smack.util.ObservableReader;
import org.jivesoftware.smack.util.ObservableWriter;
import org.jivesoftware.smack.util.ReaderListener;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smack.util.WriterListener;

/**
 * Wraps the connection's reader and writer so their traffic can be observed,
 * and writes a line to the Android log when a user has logged in.
 */
public class SmackConnection implements SmackDebugger {
	
	private Reader reader;
    private Writer writer;
    private ConnectionListener callback;
    private PacketListener configuration;
    private Connection connection;
    private ReaderListener readerDebugger;
    private WriterListener writerDebugger;
    public static boolean debugEnabled = false;

	/** Smack builds its debugger with this constructor, then reads getReader and getWriter. */
	public SmackConnection(Connection connection, Writer writer, Reader reader) {
		this.connection = connection;
		newConnectionWriter(writer);
		newConnectionReader(reader);
	}

	@Override
	public final Reader getReader() {
		return this.reader;
	}

	/**
	 * The current reader, if set, must already be an ObservableReader, or the cast fails. The debugger is
	 * detached from the old wrapper before being attached to the new one, so only one wrapper
	 * feeds it.
	 */
	@Override
	public final Reader newConnectionReader(Reader reader) {
        if (this.reader != null) {
            ((ObservableReader) this.reader).removeReaderListener(this.readerDebugger);
        }
        this.reader = new ObservableReader(reader);
        ((ObservableReader) this.reader).addReaderListener(this.readerDebugger);
        return this.reader;
	}

	/**
	 * Same as the reader: the current writer, if set, must already be an ObservableWriter. The debugger moves from
	 * the old wrapper to the new one.
	 */
	@Override
	public final Writer newConnectionWriter(final Writer writer) {
        if (this.writer != null) {
            ((ObservableWriter) this.writer).removeWriterListener(this.writerDebugger);
        }
        this.writer = new ObservableWriter(writer);
        ((ObservableWriter) this.writer).addWriterListener(this.writerDebugger);
        return this.writer;
	}

	@Override
	public final void userHasLogged(final String user) {
		// When StringUtils.parseName(user) returns an empty string, the log line has no name before the "@".
		final boolean anonymous = "".equals(StringUtils.parseName(user));
        final StringBuilder append = new StringBuilder("User logged (").append(this.connection.hashCode()).append("): ");
        final String name = anonymous ? "" : StringUtils.parseName(user);
        Log.d("SMACK", append.append(name).append("@").append(this.connection.getServiceName()).append(":").append(this.connection.getPort()).append("/").append(StringUtils.parseResource(user)).toString());
        this.connection.addConnectionListener(this.callback);
	}

	@Override
	public final Writer getWriter() {
		return this.writer;
	}

	@Override
	public final PacketListener getReaderListener() {
		return this.configuration;
	}

	@Override
	public final PacketListener getWriterListener() {
		return null;
	}
}
