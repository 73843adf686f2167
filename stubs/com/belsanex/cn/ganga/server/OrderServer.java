// Stand-in for the aggregation layer's order server (SFConst.ORDER_URL), on 127.0.0.1:18081.
// It reads the request on a plain socket (DownloadTask sends a header line with an empty name,
// which the JDK's HttpServer refuses), decodes CryptoUtil mode 7, reads the order request
// (command 3, products command 2) and answers command 3 (status, new order id) and command 292
// (code 0, callback URL), encoded with the request's key.
package com.belsanex.cn.ganga.server;

import com.belsanex.cn.ganga.protocol.OrderCreateRequest;
import com.belsanex.cn.ganga.protocol.OrderRequest;
import com.belsanex.cn.ganga.protocol.ProductList;
import com.belsanex.cn.ganga.protocol.ProtocolCodec;
import com.belsanex.cn.ganga.protocol.ProtocolField;
import com.belsanex.cn.ganga.protocol.ProtocolResponse;
import com.belsanex.cn.ganga.util.CryptoUtil;
import com.belsanex.cn.ganga.util.DataWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderServer {
	public static final int PORT = 18081;
	public static final String NOTIFY_URL = "http://127.0.0.1:" + PORT + "/notify";

	/** An order as the client sent it, with the id given to it. */
	public static final class Order {
		public String orderId;
		public int price;
		public int count;
		public String productName;
		public String callBackInfo;
		public String callBackUrl;
		public String orderInfo;
		public String orderExtra;
		public final Map<Integer, String> products = new LinkedHashMap<Integer, String>();
	}

	private static ServerSocket socket;
	private static int sequence;
	/** Test hook: the status the next order gets (2 = payment closed), then back to 0. */
	public static volatile int nextStatus = 0;
	/** Test hook: the next reply is cut short, so the client can't read it. */
	public static volatile boolean badNextReply = false;
	/** The last order created (null before the first). */
	public static volatile Order lastOrder;

	public static synchronized void start() throws IOException {
		if (socket != null && !socket.isClosed()) {
			return;
		}
		// a server started by this class under another test class loader holds the port: close it
		Object other = System.getProperties().get(OrderServer.class.getName());
		if (other instanceof ServerSocket) {
			((ServerSocket) other).close();
		}
		final ServerSocket server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
		socket = server;
		System.getProperties().put(OrderServer.class.getName(), server);
		Thread accept = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!server.isClosed()) {
					try {
						final Socket client = server.accept();
						if (server.isClosed()) {
							// accepted while stop() was closing the socket: refused like the ones after it
							client.close();
							break;
						}
						Thread t = new Thread(new Runnable() {
							@Override
							public void run() {
								serve(client);
							}
						});
						t.setDaemon(true);
						t.start();
					} catch (IOException e) {
						// closed by stop()
					}
				}
			}
		}, "OrderServer");
		accept.setDaemon(true);
		accept.start();
		System.out.println("OrderServer on http://127.0.0.1:" + PORT);
	}

	/** Test hook: closes the socket, so requests are refused until start() again. */
	public static synchronized void stop() throws IOException {
		// also a server started under another test class loader
		Object running = System.getProperties().remove(OrderServer.class.getName());
		if (running instanceof ServerSocket) {
			((ServerSocket) running).close();
		}
		socket = null;
	}

	public static void main(String[] args) throws Exception {
		start();
		Thread.currentThread().join();
	}

	private static void serve(Socket client) {
		try {
			InputStream in = client.getInputStream();
			String requestLine = readLine(in);
			int length = 0;
			for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
				int colon = line.indexOf(':');
				String name = colon < 0 ? line : line.substring(0, colon).trim();
				if (colon >= 0 && name.equalsIgnoreCase("Content-Length")) {
					length = Integer.parseInt(line.substring(colon + 1).trim());
				}
			}
			byte[] body = new byte[length];
			for (int off = 0; off < length; ) {
				int n = in.read(body, off, length - off);
				if (n < 0) {
					throw new IOException("short body");
				}
				off += n;
			}
			byte[] reply = null;
			if (requestLine != null && requestLine.startsWith("POST /order")) {
				reply = answer(body);
			}
			OutputStream out = client.getOutputStream();
			String head = reply == null ? "HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n"
					: "HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + reply.length + "\r\n";
			out.write((head + "Connection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			if (reply != null) {
				out.write(reply);
			}
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				client.close();
			} catch (IOException e) {
			}
		}
	}

	/** The encoded answer to an encoded order request; null when it holds no order. */
	private static byte[] answer(byte[] request) throws IOException {
		ProtocolCodec codec = new ProtocolCodec();
		codec.register(ProductList.ID, body -> {
			Map<Integer, String> products = new LinkedHashMap<Integer, String>();
			for (int i = body.readI32(); i > 0; i--) {
				products.put(body.readI32(), body.readString(2));
			}
			return products;
		});
		codec.register(OrderCreateRequest.ID, body -> {
			Order order = new Order();
			order.price = body.readI32();
			order.count = body.readI32();
			order.productName = body.readString(2);
			order.callBackInfo = body.readString(2);
			order.callBackUrl = body.readString(2);
			order.orderInfo = body.readString(2);
			order.orderExtra = body.readString(2);
			return order;
		});
		ProtocolResponse parsed = codec.parse(CryptoUtil.decrypt(request, 7));
		final Order order = parsed == null ? null : (Order) parsed.get(OrderCreateRequest.ID);
		if (order == null) {
			return null;
		}
		if (parsed.get(ProductList.ID) != null) {
			order.products.putAll((Map<Integer, String>) parsed.get(ProductList.ID));
		}
		final int status = nextStatus;
		nextStatus = 0;
		synchronized (OrderServer.class) {
			order.orderId = String.format("%d%06d", System.currentTimeMillis() / 1000, ++sequence);
		}
		final String cbUrl = order.callBackUrl.isEmpty() ? NOTIFY_URL : order.callBackUrl;
		OrderRequest reply = new OrderRequest();
		reply.add(new ProtocolField(OrderCreateRequest.ID) {
			@Override
			public void write(DataWriter out) {
				out.writeInt(status);
				out.writeString(status == 0 ? order.orderId : "", 2);
			}
		});
		reply.add(new ProtocolField(292) {
			@Override
			public void write(DataWriter out) {
				out.writeInt(0);
				out.writeString(cbUrl, 2);
			}
		});
		if (status == 0) {
			lastOrder = order;
		}
		byte[] data = reply.toByteArray();
		if (badNextReply) {
			badNextReply = false;
			data = new byte[] {0, 0, 0, 3, 0, 0, 0x10};
		}
		return CryptoUtil.encrypt(data, 7, CryptoUtil.keyOf(request));
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c < 0) {
				return line.size() == 0 ? null : line.toString("UTF-8");
			}
			if (c != '\r') {
				line.write(c);
			}
		}
		return line.toString("UTF-8");
	}
}
