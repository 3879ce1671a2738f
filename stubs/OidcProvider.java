package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the sign-in service, not the real one: a small OpenID Connect provider on this
 * machine, JDK only. It serves discovery, its signing key, a token endpoint that signs an RS256
 * access token for the user in the form field {@code username}, and an introspection endpoint
 * that says whether it issued a token. Run it with {@code java stubs/OidcProvider.java [port]}.
 */
public class OidcProvider {

	public final String url;
	private final Set<String> issued = ConcurrentHashMap.newKeySet();

	/** Starts the provider on the port, or on a free one for 0. */
	public OidcProvider(int port) throws IOException, GeneralSecurityException {
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		RSAPublicKey key = (RSAPublicKey) keys.getPublic();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		url = "http://localhost:" + server.getAddress().getPort();
		server.createContext("/.well-known/openid-configuration", exchange -> reply(exchange, "{\"issuer\":\"" + url + "\",\"jwks_uri\":\"" + url
				+ "/keys\",\"token_endpoint\":\"" + url + "/token\",\"introspection_endpoint\":\"" + url + "/introspect\"}"));
		server.createContext("/keys", exchange -> reply(exchange, "{\"keys\":[{\"kty\":\"RSA\",\"kid\":\"1\",\"n\":\"" + base64(key.getModulus().toByteArray())
				+ "\",\"e\":\"" + base64(key.getPublicExponent().toByteArray()) + "\"}]}"));
		server.createContext("/token", exchange -> {
			String token = sign(keys, url, form(exchange, "username"));
			issued.add(token);
			reply(exchange, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"expires_in\":300}");
		});
		server.createContext("/introspect", exchange -> reply(exchange, "{\"active\":" + issued.contains(form(exchange, "token")) + "}"));
		server.start();
	}

	public static void main(String[] args) throws Exception {
		System.out.println("OIDC stand-in listening on " + new OidcProvider(args.length > 0 ? Integer.parseInt(args[0]) : 8180).url);
	}

	/** An RS256 JWT for the user, issued by the issuer and valid for five minutes. */
	public static String sign(KeyPair keys, String issuer, String user) {
		long now = System.currentTimeMillis() / 1000;
		String header = base64("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"1\"}".getBytes(StandardCharsets.UTF_8));
		String claims = base64(("{\"iss\":\"" + issuer + "\",\"sub\":\"" + user + "\",\"preferred_username\":\"" + user + "\",\"iat\":" + now
				+ ",\"exp\":" + (now + 300) + "}").getBytes(StandardCharsets.UTF_8));
		try {
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(keys.getPrivate());
			signature.update((header + "." + claims).getBytes(StandardCharsets.US_ASCII));
			return header + "." + claims + "." + base64(signature.sign());
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String base64(byte[] bytes) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

	/** One field of the form-encoded request body, or an empty string. */
	private static String form(HttpExchange exchange, String name) throws IOException {
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			if (pair.startsWith(name + "=")) {
				return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
			}
		}
		return "";
	}

	private static void reply(HttpExchange exchange, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
