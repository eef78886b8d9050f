package de.melrodex;

import java.util.Map;

import org.apache.harmony.javax.security.auth.callback.b_2;
import org.apache.harmony.javax.security.sasl.a_2;

public final class SaslClientCreator {

	/**
	 * The first PLAIN or DIGEST-MD5 entry wins, so {"DIGEST-MD5","PLAIN"} yields a DIGEST-MD5
	 * client. Returns null if neither appears.
	 */
	public static a_2 createSaslClient(final String[] mechanisms, final String protocol,
			final String serverName, final String realm, final Map<String, ?> props,
			final b_2 callbackHandler) {
		a_2 client = null;
		for (int i = 0; i < mechanisms.length; ++i) {
			final String mechanism = mechanisms[i];
			if ("PLAIN".equals(mechanism)) {
				client = new org.apache.qpid.management.common.sasl.a_2(protocol, callbackHandler);
				break;
			}
			if ("DIGEST-MD5".equals(mechanism)) {
				client = com.sasl.client.digest.DigestMd5ClientFactory.create(protocol, serverName, realm, props, callbackHandler);
				break;
			}
		}
		return client;
	}
}
