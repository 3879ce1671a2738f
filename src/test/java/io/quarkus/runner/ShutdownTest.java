package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

class ShutdownTest {

	@Test
	void requestsAfterTheShutdownBeganGet503AndThePortIsFreed() throws Exception {
		TestApp.start("quarkus.shutdown.timeout=10");
		// The stand-in serves one request at a time: while it waits for the body of a token request,
		// a request with an opaque token waits on introspection and stays in flight.
		try (Socket stall = new Socket("localhost", URI.create(TestApp.oidcUrl).getPort())) {
			OutputStream out = stall.getOutputStream();
			out.write("POST /token HTTP/1.1\r\nHost: localhost\r\nContent-Length: 14\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			CompletableFuture<Integer> inFlight = CompletableFuture.supplyAsync(() -> {
				try {
					return TestApp.send("GET", "/q/health", "Authorization", "Bearer opaque-token").statusCode();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			});
			Thread.sleep(1000);
			Thread stop = new Thread(TestApp.app::stop);
			stop.start();
			int status = 0;
			for (int i = 0; i < 50 && status != 503; i++, Thread.sleep(100)) {
				status = TestApp.send("GET", "/q/health").statusCode();
			}
			assertEquals(503, status);
			out.write("username=alice".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			assertEquals(401, inFlight.get());
			stop.join(20000);
		}
		new ServerSocket(TestApp.port).close();
	}
}
