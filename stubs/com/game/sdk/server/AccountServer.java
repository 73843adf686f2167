// Stand-in for the channel's account/billing server (the YXF_API_URL of the manifest):
// an HTTP server on 127.0.0.1:18080 that answers each GetDataImpl call (and the avatar upload)
// with gzip-compressed JSON computed from an in-memory AccountState.
package com.game.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountServer {
	public static final int PORT = 18080;

	/** One call: computes the reply from the request and the state. A JSONObject reply goes out as
	 * gzip JSON, anything else as a text/html page. An exception gives HTTP 500. */
	public interface Handler {
		Object handle(Req req, AccountState state) throws Exception;
	}

	/** The request as it came: path (without the leading '/'), content type, body bytes. */
	public static class Req {
		public final String path;
		public final String contentType;
		public final byte[] body;

		public Req(String path, String contentType, byte[] body) {
			this.path = path;
			this.contentType = contentType;
			this.body = body;
		}

		public String text() {
			return new String(body, StandardCharsets.UTF_8);
		}

		/** The body as a JSON object (the screens' {"<action>":{...}} requests). */
		public JSONObject json() throws Exception {
			return new JSONObject(text());
		}

		/** The body as a JSON array (the positional calls). */
		public JSONArray args() throws Exception {
			return new JSONArray(text());
		}
	}

	private static final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private static final Map<String, Handler> answers = new HashMap<String, Handler>();
	private static final AccountState state = new AccountState();
	private static HttpServer server;

	static {
		CoreHandlers.register(handlers);
		LoginHandlers.register(handlers);
		PayHandlers.register(handlers);
		CenterHandlers.register(handlers);
	}

	/** Runs the server on its own (it keeps the JVM alive). */
	public static void main(String[] args) {
		start();
	}

	/** Starts the server once; later calls do nothing. */
	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			// a server started by this class under another test class loader holds the port: stop it
			Object other = System.getProperties().get(AccountServer.class.getName());
			if (other instanceof HttpServer) {
				((HttpServer) other).stop(0);
			}
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			server.createContext("/", AccountServer::serve);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "account-server");
				t.setDaemon(true);
				return t;
			}));
			server.start();
			System.getProperties().put(AccountServer.class.getName(), server);
			System.out.println("[account-server] listening on 127.0.0.1:" + PORT);
		} catch (Exception e) {
			server = null;
			throw new IllegalStateException("account server: " + e, e);
		}
	}

	/** Test hook: stops the server (a later start() starts it again). */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			System.getProperties().remove(AccountServer.class.getName());
			server = null;
		}
	}

	/** Test hook: back to the seed data. */
	public static void reset() {
		synchronized (state) {
			state.load();
			answers.clear();
		}
	}

	/** Test hook: answers this call with the given handler instead, until the next reset(). */
	public static void answer(String path, Handler h) {
		synchronized (state) {
			answers.put(path, h);
		}
	}

	/** Test hook: the shared state (lock it while changing it). */
	public static AccountState state() {
		return state;
	}

	/** Test hook: adds platform coins (ptb) and game coins (yxb) to an account. */
	public static void credit(String username, int ptb, int yxb) {
		synchronized (state) {
			AccountState.Account a = state.account(username);
			a.ptb += ptb;
			a.yxb += yxb;
		}
	}

	/** Test hook: the last code sent to a phone or e-mail address, or null. */
	public static String lastCode(String target) {
		synchronized (state) {
			return state.codes.get(target);
		}
	}

	private static void serve(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
			Handler h;
			synchronized (state) {
				h = answers.containsKey(path) ? answers.get(path) : handlers.get(path);
			}
			byte[] body = readAll(ex.getRequestBody());
			if (h == null) {
				reply(ex, 404, "text/plain", "no such call: " + path);
				return;
			}
			Object out;
			synchronized (state) {
				out = h.handle(new Req(path, ex.getRequestHeaders().getFirst("Content-Type"), body), state);
			}
			System.out.println("[account-server] " + path + " -> " + out);
			if (out instanceof JSONObject) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				GZIPOutputStream gz = new GZIPOutputStream(bos);
				gz.write(out.toString().getBytes(StandardCharsets.UTF_8));
				gz.close();
				send(ex, 200, "application/json", bos.toByteArray());
			} else if (out instanceof byte[]) {
				send(ex, 200, "application/octet-stream", (byte[]) out);
			} else {
				reply(ex, 200, "text/html; charset=utf-8", String.valueOf(out));
			}
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				reply(ex, 500, "text/plain", String.valueOf(e));
			} catch (Exception ignored) {
			}
		}
	}

	private static void reply(HttpExchange ex, int status, String type, String text) throws Exception {
		send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length);
		OutputStream os = ex.getResponseBody();
		os.write(data);
		os.close();
	}

	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			bos.write(buf, 0, n);
		}
		return bos.toByteArray();
	}
}
