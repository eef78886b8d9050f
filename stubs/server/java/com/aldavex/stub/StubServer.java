/*
 * Stand-in for the app's backend (the maker's PHP servers behind every *.example host the app
 * names: /m/*.php, /app/<Controller>/<action>, /wx/*.php, uploads and stored files). It is not
 * the real service: a small in-memory server that answers each call from what was sent and
 * what earlier calls stored (see shared/endpoints.md). stubs/hosts points the *.example names
 * at 127.0.0.1; it listens there on 80 (http) and 443 (https, certificate stubs/server/stub.p12,
 * trusted by the client through -Djavax.net.ssl.trustStore=stubs/server/trust.p12).
 *
 * Areas: every class named *Routes in this package that implements Area is found at start and
 * adds its endpoints (new area = new file, nothing to register). Data: Store. One request: Call.
 * Start: StubServer.start() (tests; once per JVM) or main (README).
 */
package com.aldavex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

	/** One endpoint; answers through the Call. */
	public interface Endpoint {
		void handle(Call c) throws Exception;
	}

	/** An area's endpoints; implementations are named *Routes and have a no-arg constructor. */
	public interface Area {
		void register(StubServer server);
	}

	/** System property marking a running stand-in in this JVM (class loaders may differ). */
	static final String RUNNING = "myake.stub.running";

	private final Map<String, Endpoint> routes = new HashMap<String, Endpoint>();

	/** Adds an endpoint; paths match case-insensitively. */
	public void on(String path, Endpoint e) {
		routes.put(path.toLowerCase(), e);
	}

	/** Starts the stand-in unless one already runs in this JVM. */
	public static synchronized void start() throws Exception {
		if (System.getProperty(RUNNING) != null) {
			return;
		}
		StubServer s = new StubServer();
		s.findAreas();
		HttpServer http = bind(HttpServer.create(), Integer.getInteger("stub.http.port", 80));
		HttpsServer https = (HttpsServer) bind(HttpsServer.create(), Integer.getInteger("stub.https.port", 443));
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		for (HttpServer server : new HttpServer[] { http, https }) {
			server.createContext("/", s::dispatch);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
		}
		System.setProperty(RUNNING, "true");
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("backend stand-in on 127.0.0.1:80 and :443");
	}

	/** Binds to 127.0.0.1; waits while another JVM (another test run) holds the port. */
	private static HttpServer bind(HttpServer server, int port) throws Exception {
		long end = System.nanoTime() + Long.getLong("stub.wait.seconds", 600) * 1000000000L;
		while (true) {
			try {
				server.bind(new InetSocketAddress("127.0.0.1", port), 50);
				return server;
			} catch (BindException e) {
				if (System.nanoTime() > end) {
					throw e;
				}
				Thread.sleep(500);
			}
		}
	}

	private static SSLContext sslContext() throws Exception {
		char[] pass = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(System.getProperty("stub.keystore", "stubs/server/stub.p12"));
		try {
			ks.load(in, pass);
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		// The JDK's TLS lists its named curves on its first engine, asking the security providers
		// installed then. Robolectric puts Conscrypt first before each test, which rejects the binary
		// curves the JDK lists (InvalidParameterException: unhandled field class ECFieldF2m), so a
		// context made before that (start in @BeforeClass) makes its first engine now.
		ctx.createSSLEngine();
		return ctx;
	}

	private void findAreas() throws Exception {
		File dir = new File(StubServer.class.getResource("StubServer.class").toURI()).getParentFile();
		String[] names = dir.list();
		Arrays.sort(names);
		for (String n : names) {
			if (n.endsWith("Routes.class") && !n.contains("$")) {
				Class<?> k = Class.forName(StubServer.class.getPackage().getName() + "."
						+ n.substring(0, n.length() - 6));
				((Area) k.getDeclaredConstructor().newInstance()).register(this);
			}
		}
	}

	private void dispatch(HttpExchange ex) {
		try {
			Call c = new Call(ex);
			Endpoint e = routes.get(c.path.toLowerCase());
			if (e != null) {
				e.handle(c);
			} else {
				byte[] file = Store.file(c.path);
				if (file == null && c.path.startsWith("/m/")) {
					file = Store.file(c.path.substring(2));
				}
				if (file != null) {
					c.bytes(Call.typeOf(c.path), file);
				} else {
					c.send(404, "text/plain", ("no such path " + c.path).getBytes("UTF-8"));
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
				// response already begun
			}
		} finally {
			ex.close();
		}
	}
}
