package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;
import java.security.KeyPairGenerator;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.OidcProvider;

class FiltersTest {

	@BeforeAll
	static void start() throws Exception {
		TestApp.start("quarkus.http.cors=true", "quarkus.http.cors.origins=http://allowed.example",
				"quarkus.http.auth.permission.secured.paths=/index.html", "quarkus.http.auth.permission.secured.policy=authenticated");
	}

	@Test
	void corsAnswersAPreflightFromAnAllowedOrigin() throws Exception {
		HttpResponse<String> allowed = TestApp.send("OPTIONS", "/q/health", "Origin", "http://allowed.example", "Access-Control-Request-Method", "GET");
		assertEquals("http://allowed.example", allowed.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
		assertEquals("GET", allowed.headers().firstValue("Access-Control-Allow-Methods").orElse(null));
	}

	@Test
	void authenticationAcceptsOnlyTokensTheProviderIssued() throws Exception {
		// /q/health lies outside the secured path, so a request with no token passes; a bad token
		// there is still rejected below.
		assertEquals(200, TestApp.send("GET", "/q/health").statusCode());
		assertEquals(200, TestApp.send("GET", "/q/health", "Authorization", "Bearer " + TestApp.token("alice")).statusCode());
		String forged = OidcProvider.sign(KeyPairGenerator.getInstance("RSA").generateKeyPair(), TestApp.oidcUrl, "mallory");
		assertEquals(401, TestApp.send("GET", "/q/health", "Authorization", "Bearer " + forged).statusCode());
		assertEquals(401, TestApp.send("GET", "/q/health", "Authorization", "Bearer opaque-token").statusCode());
	}

	@Test
	void authorizationAppliesThePathPermission() throws Exception {
		// With no credentials, the authenticated policy answers 401.
		assertEquals(401, TestApp.send("GET", "/index.html").statusCode());
		assertEquals(200, TestApp.send("GET", "/index.html", "Authorization", "Bearer " + TestApp.token("alice")).statusCode());
	}
}
