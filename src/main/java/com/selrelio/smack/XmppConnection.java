/*
 * Holds one shared XMPP connection for the whole process and builds it on demand with Smack.
 * getConnection opens it lazily through openConnection. openConnection builds a TLS-capable
 * configuration from the static host, port and service name fields, connects, and then registers
 * the packet parsers from configureConnection on the global ProviderManager. closeConnection
 * disconnects and clears the field so that the next getConnection builds a fresh connection. No
 * login happens here, so callers get a connected but unauthenticated connection, or null when
 * connecting failed.
 */
package com.selrelio.smack;

import java.io.File;

import com.aldavex.myake.base.MyGloble;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionConfiguration.SecurityMode;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.provider.PrivacyProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.GroupChatInvitation;
import org.jivesoftware.smackx.PrivateDataManager;
import org.jivesoftware.smackx.bytestreams.socks5.provider.BytestreamsProvider;
import org.jivesoftware.smackx.packet.ChatStateExtension;
import org.jivesoftware.smackx.packet.LastActivity;
import org.jivesoftware.smackx.packet.OfflineMessageInfo;
import org.jivesoftware.smackx.packet.OfflineMessageRequest;
import org.jivesoftware.smackx.packet.SharedGroupsInfo;
import org.jivesoftware.smackx.provider.AdHocCommandDataProvider;
import org.jivesoftware.smackx.provider.DataFormProvider;
import org.jivesoftware.smackx.provider.DelayInformationProvider;
import org.jivesoftware.smackx.provider.DiscoverInfoProvider;
import org.jivesoftware.smackx.provider.DiscoverItemsProvider;
import org.jivesoftware.smackx.provider.MUCAdminProvider;
import org.jivesoftware.smackx.provider.MUCOwnerProvider;
import org.jivesoftware.smackx.provider.MUCUserProvider;
import org.jivesoftware.smackx.provider.MessageEventProvider;
import org.jivesoftware.smackx.provider.MultipleAddressesProvider;
import org.jivesoftware.smackx.provider.RosterExchangeProvider;
import org.jivesoftware.smackx.provider.StreamInitiationProvider;
import org.jivesoftware.smackx.provider.VCardProvider;
import org.jivesoftware.smackx.provider.XHTMLExtensionProvider;
import org.jivesoftware.smackx.search.UserSearch;

public class XmppConnection {
	/**
	 * These fields are read only when a connection is opened, so a change affects only connections
	 * built after it. SERVER_HOST and SERVER_PORT choose the socket endpoint, while SERVER_NAME is
	 * passed as the XMPP service name.
	 */
	public static int SERVER_PORT = 5222;
	public static String SERVER_NAME = "203.0.113.10";
	public static String SERVER_HOST = "203.0.113.10";

	/**
	 * Shared by all callers; null means no connection has been opened, the last open failed, or
	 * closeConnection ran.
	 */
	private static XMPPConnection connection = null;

	public static void closeConnection() {
		if (connection != null) {
			connection.disconnect();
		}
		// Cleared even when it was already null, so getConnection always builds a new connection
		// after this call.
		connection = null;
	}

	// Registers IQ providers and extension providers by element name and namespace.
	private static void configureConnection(ProviderManager pm) {
		// Providers are keyed by element name plus namespace, so several entries below reuse the
		// element name query and differ only by namespace.
		pm.addIQProvider("query", "jabber:iq:private", new PrivateDataManager.PrivateDataIQProvider());

		try {
			// Registered by Class rather than by instance, so Smack creates that IQ class and
			// fills it from the child elements. If the class lookup fails, the trace is printed
			// and the remaining providers are still registered.
			pm.addIQProvider("query", "jabber:iq:time", Class
					.forName("org.jivesoftware.smackx.packet.Time"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		pm.addExtensionProvider("x", "jabber:x:roster", new RosterExchangeProvider());

		pm.addExtensionProvider("x", "jabber:x:event", new MessageEventProvider());

		// Each chat state is its own element name within one namespace, so the same provider type
		// is registered once per state.
		pm.addExtensionProvider("active", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
		pm.addExtensionProvider("composing", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
		pm.addExtensionProvider("paused", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
		pm.addExtensionProvider("inactive", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());
		pm.addExtensionProvider("gone", "http://jabber.org/protocol/chatstates", new ChatStateExtension.Provider());

		pm.addExtensionProvider("html", "http://jabber.org/protocol/xhtml-im", new XHTMLExtensionProvider());

		pm.addExtensionProvider("x", "jabber:x:conference",
				new GroupChatInvitation.Provider());

		pm.addIQProvider("query", "http://jabber.org/protocol/disco#items",
				new DiscoverItemsProvider());

		pm.addIQProvider("query", "http://jabber.org/protocol/disco#info",
				new DiscoverInfoProvider());

		pm.addExtensionProvider("x", "jabber:x:data", new DataFormProvider());

		pm.addExtensionProvider("x", "http://jabber.org/protocol/muc#user",
				new MUCUserProvider());
		pm.addIQProvider("query", "http://jabber.org/protocol/muc#admin",
				new MUCAdminProvider());
		pm.addIQProvider("query", "http://jabber.org/protocol/muc#owner",
				new MUCOwnerProvider());

		pm.addExtensionProvider("x", "jabber:x:delay", new DelayInformationProvider());

		try {
			pm.addIQProvider("query", "jabber:iq:version", Class
					.forName("org.jivesoftware.smackx.packet.Version"));
		} catch (ClassNotFoundException e) {

		}

		pm.addIQProvider("vCard", "vcard-temp", new VCardProvider());

		// The offline element is registered twice: as an IQ for offline-message requests and as an
		// extension carried on messages.
		pm.addIQProvider("offline", "http://jabber.org/protocol/offline",
				new OfflineMessageRequest.Provider());

		pm.addExtensionProvider("offline", "http://jabber.org/protocol/offline",
				new OfflineMessageInfo.Provider());

		pm.addIQProvider("query", "jabber:iq:last", new LastActivity.Provider());

		pm.addIQProvider("query", "jabber:iq:search",	new UserSearch.Provider());

		pm.addIQProvider("sharedgroup",	"http://www.jivesoftware.org/protocol/sharedgroup",	new SharedGroupsInfo.Provider());

		pm.addExtensionProvider("addresses", "http://jabber.org/protocol/address",	new MultipleAddressesProvider());

		pm.addIQProvider("si", "http://jabber.org/protocol/si", new StreamInitiationProvider());

		pm.addIQProvider("query", "http://jabber.org/protocol/bytestreams",	new BytestreamsProvider());

		pm.addIQProvider("query", "jabber:iq:privacy", new PrivacyProvider());

		pm.addIQProvider("command", "http://jabber.org/protocol/commands",	new AdHocCommandDataProvider());

		// Each ad-hoc command error condition arrives as a distinct element, so each one needs its
		// own provider entry.
		pm.addExtensionProvider("malformed-action", "http://jabber.org/protocol/commands",	new AdHocCommandDataProvider.MalformedActionError());
		pm.addExtensionProvider("bad-locale", "http://jabber.org/protocol/commands", new AdHocCommandDataProvider.BadLocaleError());
		pm.addExtensionProvider("bad-payload", "http://jabber.org/protocol/commands",	new AdHocCommandDataProvider.BadPayloadError());
		pm.addExtensionProvider("bad-sessionid", "http://jabber.org/protocol/commands", new AdHocCommandDataProvider.BadSessionIDError());
		pm.addExtensionProvider("session-expired", "http://jabber.org/protocol/commands", new AdHocCommandDataProvider.SessionExpiredError());
	}

	public static XMPPConnection getConnection() {
		// Only a null field triggers an open, so a non-null connection that has since dropped is
		// returned as it is until closeConnection clears it. If opening fails, this still returns
		// null.
		if (connection == null) {
			openConnection();
		}
		return connection;
	}
	
	private static void openConnection() {
		try {
			if ((connection == null) || (!connection.isConnected())) {
				XMPPConnection.DEBUG_ENABLED = true;
				ConnectionConfiguration config = new ConnectionConfiguration(
						SERVER_HOST, SERVER_PORT, SERVER_NAME);
				config.setReconnectionAllowed(true);
				config.setSendPresence(true);
				config.setReconnectionAllowed(true);
				// With enabled, TLS is used when the server offers it rather than being required.
				config.setSecurityMode(SecurityMode.enabled);
				File securityDir = new File(MyGloble.getInstance().getFilesDir(), "security");
				// mkdirs ensures that the security directory under the app files directory exists.
				// The cacerts.bks file itself is not created here.
				securityDir.mkdirs();
				config.setTruststorePath(new File(securityDir, "cacerts.bks").getPath());
				config.setTruststorePassword("TRUSTSTORE_PASSWORD");
				config.setTruststoreType("bks");
				config.setSASLAuthenticationEnabled(true);
				connection = new XMPPConnection(config);
				connection.connect();
				// Providers are registered only after connect returns, on every successful open,
				// into the process-wide ProviderManager instance.
				configureConnection(ProviderManager.getInstance());
			}
		} catch (XMPPException xe) {
			xe.printStackTrace();
			// Resetting to null makes getConnection return null now, and its next call tries again
			// from scratch.
			connection = null;
		}
	}

}
