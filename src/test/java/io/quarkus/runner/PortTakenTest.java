/*
 * Holds a port on all interfaces, then checks that starting the app on it throws a
 * RuntimeException with the HTTP start message whose innermost cause is a BindException.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

class PortTakenTest {

	@Test
	void startFailsWithTheBindErrorWhenThePortIsTaken() throws Exception {
		try (ServerSocket taken = new ServerSocket(0, 1, InetAddress.getByName("0.0.0.0"))) {
			Throwable error = assertThrows(RuntimeException.class, () -> TestApp.start("quarkus.http.port=" + taken.getLocalPort()));
			assertEquals("Unable to start HTTP server", error.getMessage());
			// The bind error arrives wrapped, so walk to the root cause.
			while (error.getCause() != null) {
				error = error.getCause();
			}
			assertEquals(BindException.class, error.getClass());
		}
	}
}
