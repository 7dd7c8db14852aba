/*
 * Runs a local JDK HttpServer that demands Basic credentials and checks that MyAuthenticator, set
 * on each connection, supplies its user and password: the right pair gets 200, a wrong password
 * ends in 401.
 */
package com.renreza;

import static org.junit.jupiter.api.Assertions.*;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

class MyAuthenticatorTest {

	private static int status(HttpServer server, MyAuthenticator authenticator) throws Exception {
		// The server was bound to port 0, so the port it actually got is read back from its
		// address.
		URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setAuthenticator(authenticator);
		try {
			// getResponseCode sends the request; the server's 401 challenge is what makes the
			// connection ask the authenticator.
			return connection.getResponseCode();
		} finally {
			connection.disconnect();
		}
	}

	@Test
	void basicAuthenticationGetsThrough() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		}).setAuthenticator(new BasicAuthenticator("test") {
			@Override
			public boolean checkCredentials(String user, String password) {
				return "li".equals(user) && "s3cret".equals(password);
			}
		});
		server.start();
		try {
			assertEquals(200, status(server, new MyAuthenticator("li", "s3cret")));
			assertEquals(401, status(server, new MyAuthenticator("li", "wrong")));
		} finally {
			// Stops with no delay, and runs even when an assertion fails.
			server.stop(0);
		}
	}
}
