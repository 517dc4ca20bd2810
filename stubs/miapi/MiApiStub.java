/*
 * Stand-in for the ad server that com.renvitix.qamd talks to; the ad service itself is not
 * rebuilt. It serves the files beside it by name, whatever the query: popup.json (the pop-up ad
 * list), ad1.png to ad3.png (its pictures) and offers.html (the offer list).
 * Start it from the project's root: java stubs/miapi/MiApiStub.java [port], 18020 by default,
 * the port of the app's string miapi_url.
 */
package miapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class MiApiStub {

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String name = exchange.getRequestURI().getPath().replaceAll(".*/", "");
			Path file = Path.of("stubs/miapi", name);
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
					: name.endsWith(".json") ? "application/json" : "text/html; charset=utf-8");
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null)
					out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18020;
		start(port);
		System.out.println("ad server stand-in on http://127.0.0.1:" + port + "/");
	}
}
