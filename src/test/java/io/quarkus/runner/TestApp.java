package io.quarkus.runner;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import stubs.OidcProvider;

/**
 * Starts the OIDC stand-in and then the program, as ApplicationImpl starts it, on free ports and
 * with the given settings, and sends requests to it.
 */
final class TestApp {

	static String oidcUrl;
	static int port;
	static ApplicationImpl app;

	/** Starts both; each setting is {@code name=value} and wins over the free ports. */
	static void start(String... settings) throws Exception {
		oidcUrl = new OidcProvider(0).url;
		port = freePort();
		System.setProperty("quarkus.oidc.auth-server-url", oidcUrl);
		System.setProperty("quarkus.http.port", String.valueOf(port));
		for (String setting : settings) {
			System.setProperty(setting.split("=")[0], setting.split("=", 2)[1]);
		}
		app = new ApplicationImpl();
		app.start(new String[] { "one", "two" });
	}

	static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).method(method, HttpRequest.BodyPublishers.noBody());
		if (headers.length > 0) {
			request.headers(headers);
		}
		return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	/** An access token that the stand-in issues for the user. */
	static String token(String user) throws Exception {
		HttpRequest request = HttpRequest.newBuilder(URI.create(oidcUrl + "/token")).POST(HttpRequest.BodyPublishers.ofString("username=" + user)).build();
		return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body().replaceAll(".*\"access_token\":\"([^\"]+)\".*", "$1");
	}

	static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
