/*
 * Stand-in for the app's backend server (http://www.api.example/json/app/<path>, .../update/android.json) and for the
 * cloud image host that the upload client posts to. A small JDK HTTP server on 127.0.0.1:80: the JVM setting
 * -Djdk.net.hosts.file=stubs/hosts points the code's host names at this machine. It keeps its state in memory
 * (Store) and computes every reply from what earlier requests stored. The endpoints live in the *Api classes beside it.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class Backend {

	/** Thrown by an endpoint to answer with an error code, e.g. 13 for an expired login. */
	public static final class Failure extends Exception {
		final int code;

		public Failure(int code) {
			this.code = code;
		}
	}

	/** The success envelope: code "100", the data, and the member's notice block. */
	public static String ok(Store.Member member, Object data) throws JSONException {
		return new JSONObject().put("code", "100").put("data", data == null ? new JSONObject() : data)
				.put("notif", NoticeApi.notif(member)).toString();
	}

	/** One endpoint: computes the reply body (a JSON text) from the request. */
	public interface Endpoint {
		String answer(Request request) throws Exception;
	}

	/** A request's form fields and uploaded files. */
	public static final class Request {
		public final Map<String, String> fields = new HashMap<>();
		public final Map<String, byte[]> files = new HashMap<>();

		public String get(String name) {
			String value = fields.get(name);
			return value == null ? "" : value;
		}
	}

	static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();

	private static HttpServer server;

	/** The backend's state; reset() starts an empty one. */
	public static Store store = new Store();

	private Backend() {
	}

	/** Starts the server once; later calls keep the running one. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		AccountApi.register(ENDPOINTS);
		FeedApi.register(ENDPOINTS);
		SquareApi.register(ENDPOINTS);
		FriendApi.register(ENDPOINTS);
		NoticeApi.register(ENDPOINTS);
		MineApi.register(ENDPOINTS);
		ENDPOINTS.put("upload", request -> {
			if (!AccountApi.uploadAllowed(request.get("token"))) {
				throw new IllegalArgumentException("upload token not given out by mmbqiniutk");
			}
			store.files.put(name(request.get("key")), request.files.get("file"));
			return "{}";
		});
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", Backend::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	/** The name that a file is stored and served under: the last path segment of its key or address. */
	public static String name(String key) {
		return key.substring(key.lastIndexOf('/') + 1);
	}

	/** The time now as replies carry it (yyyy-MM-dd HH:mm:ss; its first 10 characters are the day). */
	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static synchronized void reset() {
		store = new Store();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] reply;
		int status = 200;
		try {
			if ("GET".equals(exchange.getRequestMethod())) {
				reply = store.files.get(name(path));
				if (reply == null) {
					status = 404;
					reply = new byte[0];
				}
			} else {
				Request request = parse(exchange);
				String name = path.startsWith("/json/app/") ? path.substring(10) : path.substring(1);
				Endpoint endpoint = ENDPOINTS.get(name);
				if (endpoint == null) {
					status = 404;
					reply = new byte[0];
				} else {
					String answer;
					synchronized (Backend.class) {
						try {
							answer = endpoint.answer(request);
						} catch (Failure failure) {
							answer = "{\"code\":\"" + failure.code + "\"}";
						}
					}
					reply = answer.getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			reply = new byte[0];
		}
		exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private static Request parse(HttpExchange exchange) throws IOException {
		Request request = new Request();
		byte[] body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/")) {
			parseMultipart(request, body, ("--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0]
					.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1));
		} else {
			for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					request.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return request;
	}

	private static void parseMultipart(Request request, byte[] body, byte[] boundary) {
		int start = indexOf(body, boundary, 0);
		while (start >= 0) {
			int headerStart = start + boundary.length + 2;
			int next = indexOf(body, boundary, headerStart);
			if (next < 0) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
			String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
			byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
			String name = attribute(headers, "name");
			if (attribute(headers, "filename") != null) {
				request.files.put(name, content);
			} else if (name != null) {
				request.fields.put(name, new String(content, StandardCharsets.UTF_8));
			}
			start = next;
		}
	}

	private static String attribute(String headers, String key) {
		int at = headers.indexOf(" " + key + "=\"");
		if (at < 0) {
			at = headers.indexOf(";" + key + "=\"");
		}
		if (at < 0) {
			return null;
		}
		int from = at + key.length() + 3;
		return headers.substring(from, headers.indexOf('"', from));
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		outer: for (int i = from; i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
