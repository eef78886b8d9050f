package de.melrodex;

import java.util.Hashtable;
import java.util.Map;

import javax.security.auth.callback.CallbackHandler;
import javax.security.sasl.SaslClient;
import javax.security.sasl.SaslException;

/**
 * Selects a SASL client for the offered mechanisms.
 */
public final class SaslMechanismSelector {

    /**
     *
     * creates the SaslClient if PLAIN or DIGEST-MD5 is among the given mechanisms
     *
     *
     * @param mechanism
     *            the mechanisms to choose from
     * @param protocol
     *            the protocol
     * @param serverName
     * @param props
     * @param cbh
     * @return the client, or <code>null</code> if no supported mechanism was given
     * @throws NullPointerException
     *             if <code>mechanism</code> is <code>null</code>
     */
    public static SaslClient createIfSupported(final String[] mechanism,
                                          String protocol, String serverName, String realm,
                                          Map<String, ?> props, CallbackHandler cbh) throws SaslException {


        // The null check comes first, so a null array never reaches the matching loops.
        if (mechanism == null) {
            throw new NullPointerException("auth.33");
        }
        Hashtable hashtable = new Hashtable<>();
        hashtable.put(new SaslClientCreator(), new Object());
        hashtable.keys().nextElement();

				String[] supportedMechanisms = new String[]{"PLAIN","DIGEST-MD5"};
			    boolean found;
			    if (supportedMechanisms != null) {
			    	found = false;
			        // found becomes true if any offered entry equals PLAIN or DIGEST-MD5 exactly,
			        // case included. For example, {"SCRAM-SHA-1","DIGEST-MD5"} matches and
			        // {"plain"} does not. Null entries never match.
			        for (int i = 0; i < supportedMechanisms.length; i++) {
			            for (int j = 0; j < mechanism.length; j++) {
			                if (supportedMechanisms[i].equals(mechanism[j])) {
			                    found = true;
			                    break;
			                }
			            }
			        }
			    } else {
			    	found = false;
			    }
			    
			    // The creator picks by the caller's array order, not the order of
			    // supportedMechanisms. Null means nothing matched.
			    if (found) {
					return SaslClientCreator.createSaslClient(mechanism, protocol, serverName, realm, props, cbh);
				}
				return null;
    }

}
