// Stand-in for the web host of the app's privacy policy page (the app's PrivacyPolicyActivity
// fetches it and keeps the <div class="appPrivacyPolicy"> part). Plain JDK HTTP server: it serves
// the page file at /app-privacy-policy and answers 404 to every other path.
// Run from the project root: java stubs/servers/stubs/policy/PolicyHost.java <port> [page file]
// (the page defaults to stubs/servers/stubs/policy/policy.html).
package stubs.policy;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class PolicyHost {

	public static final Path DEFAULT_PAGE = Path.of("stubs/servers/stubs/policy/policy.html");

	/** Starts serving the page on the port (0 takes a free one; getAddress() tells which). */
	public static HttpServer start(int port, Path page) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> {
			// The page is read on each request, so an edited file is served at once.
			if (exchange.getRequestURI().getPath().equals("/app-privacy-policy")) {
				send(exchange, 200, Files.readAllBytes(page));
			} else {
				send(exchange, 404, "Not found".getBytes("UTF-8"));
			}
		});
		server.start();
		return server;
	}

	static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		Path page = args.length > 1 ? Path.of(args[1]) : DEFAULT_PAGE;
		HttpServer server = start(Integer.parseInt(args[0]), page);
		System.out.println("Policy host on port " + server.getAddress().getPort() + ", serving " + page
				+ " at /app-privacy-policy");
	}
}
