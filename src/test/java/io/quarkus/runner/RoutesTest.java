/*
 * Starts the app once with default settings and checks its routes over HTTP: health reports under
 * /q, 301 redirects from the unprefixed paths, the OpenAPI document as YAML and JSON, the index
 * page at the root, and the application handler's 404.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RoutesTest {

	@BeforeAll
	static void start() throws Exception {
		TestApp.start();
	}

	@Test
	void healthReportsAreUp() throws Exception {
		for (String path : List.of("/q/health", "/q/health/live", "/q/health/ready", "/q/health/group", "/q/health/well")) {
			HttpResponse<String> response = TestApp.send("GET", path);
			assertEquals(200, response.statusCode(), path);
			// The space after the colon means this also checks the pretty-printed layout.
			assertTrue(response.body().contains("\"status\": \"UP\""), path + ": " + response.body());
		}
	}

	@Test
	void oldPathsRedirectUnderQ() throws Exception {
		for (String path : List.of("/openapi", "/health", "/health/live", "/health/ready", "/health/group", "/health/well")) {
			HttpResponse<String> response = TestApp.send("GET", path);
			assertEquals(301, response.statusCode(), path);
			// For example, /health/live must point to /q/health/live.
			assertEquals("/q" + path, response.headers().firstValue("location").orElse(null));
		}
	}

	@Test
	void openApiDocumentAsYamlOrJson() throws Exception {
		assertTrue(TestApp.send("GET", "/q/openapi").body().startsWith("---\nopenapi: 3.0.3\n"));
		// (?s) lets .* cross newlines, so the rest of the document may follow the version field.
		assertTrue(TestApp.send("GET", "/q/openapi?format=json").body().matches("(?s)\\s*\\{\\s*\"openapi\" : \"3.0.3\",.*"));
	}

	@Test
	void defaultRouteServesTheIndexPage() throws Exception {
		HttpResponse<String> response = TestApp.send("GET", "/");
		assertEquals(200, response.statusCode());
		assertTrue(response.body().startsWith("<!DOCTYPE html>"));
	}

	@Test
	void applicationHandlerAnswers404ForAnUnknownPath() throws Exception {
		HttpResponse<String> response = TestApp.send("GET", "/no/such/resource");
		assertEquals(404, response.statusCode());
		// The RESTEasy error code shows the 404 came from the application handler.
		assertTrue(response.body().contains("RESTEASY003210"), response.body());
	}
}
