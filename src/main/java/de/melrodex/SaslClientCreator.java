/*
 * Picks a SASL client from an ordered list of mechanism names. The first entry equal to PLAIN or
 * DIGEST-MD5 wins, so the caller's order sets the preference. Sasl.createSaslClient is then asked
 * for that single mechanism, with no authorization id.
 */
package de.melrodex;

import java.util.Map;

import javax.security.auth.callback.CallbackHandler;
import javax.security.sasl.Sasl;
import javax.security.sasl.SaslClient;
import javax.security.sasl.SaslException;

public final class SaslClientCreator {

	public static SaslClient createSaslClient(final String[] mechanisms, final String protocol,
			final String serverName, final String realm, final Map<String, ?> props,
			final CallbackHandler callbackHandler) throws SaslException {
		SaslClient client = null;
		for (int i = 0; i < mechanisms.length; ++i) {
			final String mechanism = mechanisms[i];
			if ("PLAIN".equals(mechanism)) {
				client = Sasl.createSaslClient(new String[] { "PLAIN" }, null, protocol, serverName, props, callbackHandler);
				break;
			}
			if ("DIGEST-MD5".equals(mechanism)) {
				client = Sasl.createSaslClient(new String[] { "DIGEST-MD5" }, null, protocol, serverName, props, callbackHandler);
				break;
			}
		}
		// Null when no entry matched, which includes an empty array.
		return client;
	}
}
