// Stand-in for the analytics panel (analytics-panel.example) and the address check (checkip.amazonaws.com) that PluginAnalytics talks to, served on loopback; written for vEssentials' stand-in server in stubs/.
package analytics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class AnalyticsPanel {
	public static HttpServer start(int port) {
		HttpServer server;
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/checkip", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// This answers with the caller's address as this loopback server sees it. The real
				// address check answers with the public address the request comes from.
				byte[] body = (exchange.getRemoteAddress().getAddress().getHostAddress() + "\n").getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		HttpHandler plugin = new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String body = readBody(exchange.getRequestBody()).replaceAll("\r\n|\r|\n", " ");
				System.out.println("[AnalyticsPanel] " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
				exchange.sendResponseHeaders(204, -1);
				exchange.close();
			}
		};
		server.createContext("/plugin/start", plugin);
		server.createContext("/plugin/update", plugin);
		server.createContext("/plugin/stop", plugin);
		server.start();
		return server;
	}

	private static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, read);
		}
		in.close();
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		HttpServer server = start(port);
		System.out.println("[AnalyticsPanel] listening on http://127.0.0.1:" + server.getAddress().getPort());
	}
}
