/*
 * Stand-in for the push server and the strategy web site, on this machine only. /push answers
 * with the pushes of a data file (stubs/server/pushes.json) whose time is newer than the form
 * field "update" (0 when absent), together with the server's current time; any *.html
 * path answers with a small page linking to the strategy page; anything else is 404.
 */
package com.ansca.corona.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {

	public static final String PUSHES = "stubs/server/pushes.json";

	/** Starts the server on localhost:port, serving the pushes of the given data file. */
	public static HttpServer start(int port, File pushes) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/push", exchange -> {
			try {
				JSONArray all = new JSONArray(new String(Files.readAllBytes(pushes.toPath()), StandardCharsets.UTF_8));
				long since = update(exchange);
				JSONArray newer = new JSONArray();
				for (int i = 0; i < all.length(); i++) {
					if (all.getJSONObject(i).getLong("time") > since) {
						newer.put(all.getJSONObject(i));
					}
				}
				JSONObject answer = new JSONObject();
				answer.put("currentservertime", System.currentTimeMillis());
				answer.put("pushDataList", newer);
				send(exchange, 200, "application/json", answer.toString());
			} catch (JSONException | NumberFormatException e) {
				send(exchange, 500, "text/plain", e.toString());
			}
		});
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith(".html")) {
				send(exchange, 200, "text/html", "<html><head><title>" + path + "</title></head><body><h1>" + path
						+ "</h1><a href=\"/strategy.html\">游戏攻略</a></body></html>");
			} else {
				send(exchange, 404, "text/plain", "not found");
			}
		});
		server.start();
		return server;
	}

	/** The time the client sent: the "update" field of a form body; 0 if none. */
	private static long update(HttpExchange exchange) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : form.split("&")) {
			if (pair.startsWith("update=")) {
				return Long.parseLong(URLDecoder.decode(pair.substring(7), "UTF-8"));
			}
		}
		return 0;
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Runs the server alone: port (default 18089, the port of the app's addresses) and data file. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
		start(port, new File(args.length > 1 ? args[1] : PUSHES));
		System.out.println("stub server on http://localhost:" + port + "/");
	}
}
