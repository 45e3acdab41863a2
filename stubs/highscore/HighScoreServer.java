// Plain stand-in for the game's high-score server, which can't be had here (not the real thing).
// It answers the app's POSTs to Constant.URL_POST and serves the page of Constant.URL_GET,
// on this machine, keeping each device's high score in memory. Runs on a plain JVM:
// it needs only Constant, Methods' MD5 and the JDK.
package highscore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import squadron.ufo.chiencohuyenthoai.phithuyen.Constant;
import squadron.ufo.chiencohuyenthoai.phithuyen.Methods;

public class HighScoreServer {

	private final HttpServer server;
	private final Map<String, String> highScores = new ConcurrentHashMap<String, String>();

	public HighScoreServer() throws IOException, URISyntaxException {
		URI post = new URI(Constant.URL_POST);
		server = HttpServer.create(new InetSocketAddress(post.getHost(), post.getPort()), 0);
		server.createContext(post.getPath(), this::handlePost);
		server.createContext(new URI(Constant.URL_GET).getPath(), this::handleGet);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The high score kept for the device, null when none. */
	public String getHighScore(String deviceId) {
		return highScores.get(deviceId);
	}

	private void handlePost(HttpExchange exchange) throws IOException {
		Map<String, String> params = parse(new String(exchange.getRequestBody().readAllBytes(),
				StandardCharsets.UTF_8));
		String json;
		if (!checksumOk(params)) {
			json = "{\"result\":\"ERROR\",\"message\":\"bad checksum\"}";
		} else if ("runner_save_high_score".equals(params.get("action"))) {
			String score = params.get("high_score");
			if (score != null && !score.matches("-?\\d+(\\.\\d+)?")) {
				send(exchange, "application/json",
						"{\"result\":\"ERROR\",\"message\":\"bad high_score\"}");
				return;
			}
			if (score != null) {
				highScores.merge(String.valueOf(params.get("device_id")), score, (kept, s) ->
						Double.parseDouble(s) > Double.parseDouble(kept) ? s : kept);
			}
			json = "{\"result\":\"OK\",\"server_version\":\"1.0\",\"update_ask\":\"0\","
					+ "\"must_update\":\"0\",\"update_pack\":\"\","
					+ "\"push_message\":\"Welcome back, pilot!\"}";
		} else if ("runner_get_high_score".equals(params.get("action"))) {
			json = "{\"result\":\"OK\",\"high_score\":\"" + keptScore(params) + "\"}";
		} else if ("runner_get_event_info".equals(params.get("action"))) {
			json = "{\"result\":\"OK\",\"event_content\":\"Double coins this weekend!\","
					+ "\"event_link\":\"https://play.google.com/store/apps/details?id="
					+ "squadron.ufo.chiencohuyenthoai.phithuyen\"}";
		} else {
			json = "{\"result\":\"ERROR\",\"message\":\"unknown action\"}";
		}
		send(exchange, "application/json", json);
	}

	private void handleGet(HttpExchange exchange) throws IOException {
		Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
		String text = checksumOk(params) ? "Your high score: " + keptScore(params) : "Bad checksum";
		send(exchange, "text/html; charset=utf-8", "<html><head><title>High score</title></head>"
				+ "<body><h1>" + text + "</h1></body></html>");
	}

	private boolean checksumOk(Map<String, String> params) {
		String general = params.get("game_id") + params.get("request_id")
				+ params.get("device_id") + Constant.SECRET_KEY;
		return Methods.getMD5EncryptedStrings(general).equals(params.get("checksum"));
	}

	private String keptScore(Map<String, String> params) {
		return highScores.getOrDefault(String.valueOf(params.get("device_id")), "0");
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> params = new HashMap<String, String>();
		if (form != null && !form.isEmpty()) {
			for (String pair : form.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
						kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}

	private static void send(HttpExchange exchange, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws Exception {
		new HighScoreServer().start();
		System.out.println("High-score stand-in listening on " + Constant.URL_POST
				+ " and " + Constant.URL_GET);
	}
}
