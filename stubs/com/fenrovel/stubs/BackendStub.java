package com.fenrovel.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the product's backend, which can't be had here: the address servers that
 * ServerAddressProvider asks and the statistics server that HttpRunnable posts to, both on
 * 127.0.0.1.
 * <ul>
 * <li>GET /K/TYPE/ for K in 1..servers, and /backup/TYPE/: the address list it was started with
 * (by default its own base URL); any other path answers 404.</li>
 * <li>POST .../stat/?st=...: 404 with a date_ header when st is not the md5 of
 * "pqrs-client-PLATFORM-yyyy-MM-dd" for its own date; else the items of the zlib-framed iq are
 * kept with the request's uid and printed, and a framed iq result answers with 206.</li>
 * </ul>
 * Start: java com.fenrovel.stubs.BackendStub PORT [SERVERS [ADDRESS ...]]
 */
public class BackendStub implements HttpHandler {
	private final HttpServer server;
	private final int servers;
	private final String[] addresses;
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final List<Map<String, String>> items = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	public BackendStub(int port, int servers, String... addresses) throws IOException {
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		this.servers = servers;
		this.addresses = addresses.length > 0 ? addresses : new String[] { getBaseUrl() };
		server.createContext("/", this);
		server.start();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** Request paths, in the order they came. */
	public List<String> getRequests() {
		return requests;
	}

	/** Attributes of each statistics item received. */
	public List<Map<String, String>> getItems() {
		return items;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		requests.add(uri.getPath());
		try {
			if ("POST".equals(exchange.getRequestMethod()) && uri.getPath().endsWith("/stat/")) {
				handleStatistics(exchange, uri.getQuery());
			} else {
				handleAddresses(exchange, uri.getPath().split("/"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, e.toString().getBytes("UTF-8"));
		}
	}

	private void handleAddresses(HttpExchange exchange, String[] path) throws IOException {
		// path is "", the server number or "backup", the service type
		boolean known = path.length == 3 && ("backup".equals(path[1]) || path[1].matches("[1-9][0-9]*") && Integer.parseInt(path[1]) <= servers);
		if (!known) {
			send(exchange, 404, "no such server".getBytes("UTF-8"));
			return;
		}
		StringBuilder body = new StringBuilder("<body n=\"").append(servers).append("\" timeout=\"600\">");
		for (String address : addresses) {
			body.append("<address>").append(address).append("</address>");
		}
		send(exchange, 200, body.append("</body>").toString().getBytes("UTF-8"));
	}

	private void handleStatistics(HttpExchange exchange, String query) throws Exception {
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		String platform = exchange.getRequestHeaders().getFirst("platform");
		String st = md5("pqrs-client-" + platform + "-" + date.substring(0, 10));
		if (query == null || !query.contains("st=" + st)) {
			exchange.getResponseHeaders().add("date_", date);
			send(exchange, 404, "wrong date".getBytes("UTF-8"));
			return;
		}
		Document iq = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(inflate(exchange.getRequestBody())));
		Matcher uid = Pattern.compile("(?:^|&)uid=([^&]*)").matcher(query);
		String user = uid.find() ? uid.group(1) : "";
		NodeList list = iq.getElementsByTagName("item");
		for (int i = 0; i < list.getLength(); i++) {
			NamedNodeMap attributes = list.item(i).getAttributes();
			Map<String, String> item = new LinkedHashMap<String, String>();
			for (int j = 0; j < attributes.getLength(); j++) {
				item.put(attributes.item(j).getNodeName(), attributes.item(j).getNodeValue());
			}
			item.put("uid", user);
			System.out.println("[stub] item " + item);
			items.add(item);
		}
		String id = ((Element) iq.getDocumentElement()).getAttribute("id");
		String result = "<iq type=\"result\" id=\"" + id + "\"><query xmlns=\"jabber:iq:interactive\"><method name=\"add:analysis\"/></query></iq>";
		send(exchange, 206, deflate(result.getBytes("UTF-8")));
	}

	/** Original length, length-prefixed zlib chunks, then 0: the chunks make one zlib stream. */
	private static byte[] inflate(InputStream body) throws Exception {
		DataInputStream input = new DataInputStream(body);
		input.readInt();
		ByteArrayOutputStream compressed = new ByteArrayOutputStream();
		for (int length = input.readInt(); length > 0; length = input.readInt()) {
			byte[] chunk = new byte[length];
			input.readFully(chunk);
			compressed.write(chunk);
		}
		Inflater inflater = new Inflater();
		inflater.setInput(compressed.toByteArray());
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n = inflater.inflate(buffer); n > 0; n = inflater.inflate(buffer)) {
			plain.write(buffer, 0, n);
		}
		inflater.end();
		return plain.toByteArray();
	}

	/** One length-prefixed chunk, flushed but not finished, then 0. */
	private static byte[] deflate(byte[] plain) throws IOException {
		Deflater deflater = new Deflater(9);
		deflater.setInput(plain);
		ByteArrayOutputStream compressed = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		do {
			n = deflater.deflate(buffer, 0, buffer.length, Deflater.FULL_FLUSH);
			compressed.write(buffer, 0, n);
		} while (n == buffer.length);
		deflater.end();
		ByteArrayOutputStream framed = new ByteArrayOutputStream();
		DataOutputStream output = new DataOutputStream(framed);
		output.writeInt(compressed.size());
		compressed.writeTo(output);
		output.writeInt(0);
		return framed.toByteArray();
	}

	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		OutputStream output = exchange.getResponseBody();
		output.write(body);
		output.close();
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		int servers = args.length > 1 ? Integer.parseInt(args[1]) : 2;
		String[] addresses = new String[Math.max(0, args.length - 2)];
		System.arraycopy(args, Math.min(2, args.length), addresses, 0, addresses.length);
		BackendStub stub = new BackendStub(port, servers, addresses);
		System.out.println("[stub] serving address and statistics servers at " + stub.getBaseUrl());
	}
}
