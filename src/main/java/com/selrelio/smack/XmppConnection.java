package com.selrelio.smack;

import java.io.File;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.ag;
import org.jivesoftware.smack.c.e;
import org.jivesoftware.smackx.bytestreams.socks5.a.a_2;
import org.jivesoftware.smackx.c.aj;
import org.jivesoftware.smackx.c.an;
import org.jivesoftware.smackx.c.d;
import org.jivesoftware.smackx.c.q;
import org.jivesoftware.smackx.e.b_2;
import org.jivesoftware.smackx.e.j;
import org.jivesoftware.smackx.e.k;
import org.jivesoftware.smackx.e.l;
import org.jivesoftware.smackx.e.m;
import org.jivesoftware.smackx.e.n;
import org.jivesoftware.smackx.e.o;
import org.jivesoftware.smackx.e.t;
import org.jivesoftware.smackx.e.u;
import org.jivesoftware.smackx.e.w;
import org.jivesoftware.smackx.g.c;
import org.jivesoftware.smackx.h;

public class XmppConnection {
	public static int SERVER_PORT = 5222;
	public static String SERVER_NAME = "203.0.113.10";
	public static String SERVER_HOST = "203.0.113.10";

	private static ag connection = null;

	public static void closeConnection() {
		if (connection != null) {
			connection.m();
		}
		connection = null;
	}

	// Registers IQ providers (a) and extension providers (b) by element name and namespace.
	private static void configureConnection(e pm) {
		pm.a("query", "jabber:iq:private", new h());

		try {
			pm.a("query", "jabber:iq:time", Class
					.forName("org.jivesoftware.smackx.c.ar"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		pm.b("x", "jabber:x:roster", new org.jivesoftware.smackx.e.s());

		pm.b("x", "jabber:x:event", new org.jivesoftware.smackx.e.p());

		pm.b("active", "http://jabber.org/protocol/chatstates", new d());
		pm.b("composing", "http://jabber.org/protocol/chatstates", new d());
		pm.b("paused", "http://jabber.org/protocol/chatstates", new d());
		pm.b("inactive", "http://jabber.org/protocol/chatstates", new d());
		pm.b("gone", "http://jabber.org/protocol/chatstates", new d());

		pm.b("html", "http://jabber.org/protocol/xhtml-im", new w());

		pm.b("x", "jabber:x:conference",
				new org.jivesoftware.smackx.e_2());

		pm.a("query", "http://jabber.org/protocol/disco#items",
				new l());

		pm.a("query", "http://jabber.org/protocol/disco#info",
				new k());

		pm.b("x", "jabber:x:data", new org.jivesoftware.smackx.e.h());

		pm.b("x", "http://jabber.org/protocol/muc#user",
				new o());
		pm.a("query", "http://jabber.org/protocol/muc#admin",
				new m());
		pm.a("query", "http://jabber.org/protocol/muc#owner",
				new n());

		pm.b("x", "jabber:x:delay", new j());

		try {
			pm.a("query", "jabber:iq:version", Class
					.forName("org.jivesoftware.smackx.c.bc"));
		} catch (ClassNotFoundException e) {

		}

		pm.a("vCard", "vcard-temp", new u());

		pm.a("offline", "http://jabber.org/protocol/offline",
				new aj());

		pm.b("offline", "http://jabber.org/protocol/offline",
				new org.jivesoftware.smackx.c.ag());

		pm.a("query", "jabber:iq:last", new q());

		pm.a("query", "jabber:iq:search",	new c());

		pm.a("sharedgroup",	"http://www.jivesoftware.org/protocol/sharedgroup",	new an());

		pm.b("addresses", "http://jabber.org/protocol/address",	new org.jivesoftware.smackx.e.q());

		pm.a("si", "http://jabber.org/protocol/si", new t());

		pm.a("query", "http://jabber.org/protocol/bytestreams",	new a_2());

		pm.a("query", "jabber:iq:privacy", new org.jivesoftware.smack.c.d());

		pm.a("command", "http://jabber.org/protocol/commands",	new org.jivesoftware.smackx.e.a_2());

		pm.b("malformed-action", "http://jabber.org/protocol/commands",	new org.jivesoftware.smackx.e.e());
		pm.b("bad-locale", "http://jabber.org/protocol/commands", new b_2());
		pm.b("bad-payload", "http://jabber.org/protocol/commands",	new org.jivesoftware.smackx.e.c());
		pm.b("bad-sessionid", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.e.d());
		pm.b("session-expired", "http://jabber.org/protocol/commands", new org.jivesoftware.smackx.e.f());
	}

	public static ag getConnection() {
		if (connection == null) {
			openConnection();
		}
		return connection;
	}
	
	private static void openConnection() {
		try {
			if ((connection == null) || (!connection.i())) {
				ag.a = true;
				ConnectionConfiguration config = new ConnectionConfiguration(
						SERVER_HOST, SERVER_PORT, SERVER_NAME);
				config.c(true);
				config.d(true);
				config.c(true);
				config.a(SecurityMode.enabled);
				new File("/mnt/sdcard/security/").mkdirs();
				config.b("/mnt/sdcard/security/cacerts.bks");
				config.d("TRUSTSTORE_PASSWORD");
				config.c("bks");
				config.b(true);
				connection = new ag(config);
				connection.y();
				configureConnection(e.a());
			}
		} catch (XMPPException xe) {
			xe.printStackTrace();
		}
	}

}
