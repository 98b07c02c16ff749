/*
 * A stand-in for the survey web API that the feedback screen talks to (it can't be had here): a
 * small JDK HTTP server that logs in one user, hands out session cookies and stores the survey
 * responses sent to its one survey. Nothing in its answers is canned: they come from its state.
 *
 *   java stubs/servers/stubs/survey/SurveyServer.java PORT USER PASSWORD SURVEY_ID
 *
 * GET /v2/survey?user:pass=USER:PASSWORD    {"result_ok":true} + Set-Cookie "PHPSESSID=<id>; path=/",
 *                                           or {"result_ok":false} for other credentials
 * GET /v2/survey/SURVEY_ID/surveyresponse?_method=PUT&data[2]=..&data[3]=..
 *                                           with Cookie PHPSESSID=<an issued id>: stores the data[n]
 *                                           values in n order, answers {"result_ok":true,"data":{"id":"<id>"}}
 * GET /v2/survey/SURVEY_ID/surveyresponse   with the cookie: lists the stored responses
 * An unknown session gets 401, another survey id 404.
 */
package stubs.survey;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class SurveyServer {

	private final HttpServer server;
	private final String user;
	private final String password;
	private final String surveyId;
	private final Set<String> sessions = new HashSet<>();
	private final List<List<String>> responses = new ArrayList<>();

	public SurveyServer(int port, String user, String password, String surveyId) throws IOException {
		this.user = user;
		this.password = password;
		this.surveyId = surveyId;
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		SurveyServer s = new SurveyServer(Integer.parseInt(args[0]), args[1], args[2], args[3]);
		System.out.println("Survey server on http://localhost:" + s.port() + " (survey " + args[3] + ")");
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The stored responses, each the data[n] values in n order. */
	public synchronized List<List<String>> responses() {
		return new ArrayList<>(responses);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> query = new TreeMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
		if (!ex.getRequestMethod().equals("GET")) {
			send(ex, 405, "{\"result_ok\":false,\"message\":\"GET only\"}");
		} else if (path.equals("/v2/survey")) {
			if ((user + ":" + password).equals(query.get("user:pass"))) {
				String session = UUID.randomUUID().toString().replace("-", "");
				sessions.add(session);
				ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + session + "; path=/");
				send(ex, 200, "{\"result_ok\":true}");
			} else {
				send(ex, 200, "{\"result_ok\":false}");
			}
		} else if (path.matches("/v2/survey/[^/]+/surveyresponse")) {
			String cookie = ex.getRequestHeaders().getFirst("Cookie");
			String session = cookie == null ? "" : cookie.replaceFirst(".*PHPSESSID=([^;]*).*", "$1");
			if (!sessions.contains(session)) {
				send(ex, 401, "{\"result_ok\":false,\"message\":\"not logged in\"}");
			} else if (!path.equals("/v2/survey/" + surveyId + "/surveyresponse")) {
				send(ex, 404, "{\"result_ok\":false,\"message\":\"no such survey\"}");
			} else if ("PUT".equals(query.get("_method"))) {
				TreeMap<Integer, String> data = new TreeMap<>();
				for (Map.Entry<String, String> e : query.entrySet()) {
					if (e.getKey().matches("data\\[\\d+\\]")) {
						data.put(Integer.valueOf(e.getKey().replaceAll("\\D", "")), e.getValue());
					}
				}
				responses.add(new ArrayList<>(data.values()));
				send(ex, 200, "{\"result_ok\":true,\"data\":" + json(responses.size(), responses.get(responses.size() - 1)) + "}");
			} else {
				StringBuilder list = new StringBuilder();
				for (int i = 0; i < responses.size(); i++) {
					list.append(i == 0 ? "" : ",").append(json(i + 1, responses.get(i)));
				}
				send(ex, 200, "{\"result_ok\":true,\"data\":[" + list + "]}");
			}
		} else {
			send(ex, 404, "{\"result_ok\":false,\"message\":\"not found\"}");
		}
	}

	private static String json(int id, List<String> values) {
		StringBuilder s = new StringBuilder("{\"id\":\"" + id + "\",\"data\":[");
		for (int i = 0; i < values.size(); i++) {
			s.append(i == 0 ? "\"" : ",\"");
			for (char c : values.get(i).toCharArray()) {
				s.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
			}
			s.append('"');
		}
		return s.append("]}").toString();
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange ex, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
