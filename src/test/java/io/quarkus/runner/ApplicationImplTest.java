/*
 * Starts the application through TestApp and expects the health endpoint to answer 200 with JSON
 * whose status is UP. It then stops the application and binds a server socket to the same port to
 * show the port was released.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class ApplicationImplTest {

	@Test
	void startsAnswersHealthAndStops() throws Exception {
		TestApp.start();
		HttpResponse<String> health = TestApp.send("GET", "/q/health");
		assertEquals(200, health.statusCode());
		assertTrue(health.headers().firstValue("content-type").orElse("").startsWith("application/json"));
		assertTrue(health.body().matches("(?s).*\"status\": \"UP\".*"), health.body());
		TestApp.app.stop();
		new ServerSocket(TestApp.port).close();
	}
}
