/*
 * Sends a batch of statistics items to the statistic server addresses. send wraps the items in an
 * IQ packet with time, user id, product and channel, then tries each address in order through
 * sinalgSend. sinalgSend deflates the XML, posts it with an st token and the uid in the query, and
 * maps the response code to a result or an exception. A 404 carrying a date_ header stores the
 * server's date in the shared dateString, so later st tokens use it, and triggers up to three
 * retries at that address.
 */
package com.fenrovel.connection.statistics.http;

import com.a.b.a.address.ServerAddressProvider;
import com.a.b.a.address.ServiceType;
import com.a.b.a.http.HttpClientFactory;
import com.app.net.service.http.RequestParam;
import com.fenrovel.common.phone.util.PhoneSystemStatus;
import com.fenrovel.common.utils.log.ILogger;
import com.fenrovel.common.utils.log.LoggerFactory;
import com.fenrovel.common.utils.string.StringUtils;
import com.fenrovel.common.utils.time.ServerTimeSynchronizer;
import com.fenrovel.connection.jzlib.JZlibChannel;
import com.fenrovel.connection.statistics.exception.RecoverableException;
import com.fenrovel.connection.statistics.exception.UnrecoverableException;
import com.fenrovel.xml.document.DocumentProvider;
import com.fenrovel.xml.packet.ParallelPacket;
import com.fenrovel.xml.packet.exception.IQBufferException;
import com.fenrovel.xml.packet.jabber.IQPacket;
import com.fenrovel.xml.vtd.IParser;
import com.fenrovel.xml.vtd.VTDNavParser;
import com.fenrovel.xml.vtd.exception.VTDNavParserException;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

public class HttpRunnable {

	private static ILogger log = LoggerFactory.getLogger(HttpRunnable.class);

	private static ServerTimeSynchronizer serverTimeSynchronize = ServerTimeSynchronizer.getInstance();

	/**
	 * Null until a 404 supplies a date_ header; once set, getST uses it for every later token, and
	 * nothing here clears it.
	 */
	private static String dateString = null;

	/**
	 * Only UnrecoverableException moves on to the next address; a RecoverableException hands that
	 * address to resend, and its outcome is final. Example with addresses A and B: a 500 from A
	 * tries B, but a 404 with date_ from A retries A up to three times and B is never tried. An
	 * empty address array throws at once.
	 */
	public static boolean send(String items) throws UnrecoverableException {

		String userid = getUID();
		String xml = splice(items, userid);
		log.info("send content :" + xml);
		String[] addresses = ServerAddressProvider.getInstance(ServiceType.server).getStatisticAddresses();

		for (int i = 0; i < addresses.length; i++) {
			try {
				return sinalgSend(addresses[i], xml);
			} catch (UnrecoverableException e) {
				continue;
			} catch (RecoverableException e) {
				return resend(addresses[i], xml);
			}
		}

		throw new UnrecoverableException("all of url failed!!,exeception");
	}

	public static boolean sinalgSend(String headUrl, String xml) throws UnrecoverableException, RecoverableException {

		boolean result = false;
		try {
			StringBuilder url = new StringBuilder();
			// st is an MD5 token derived from a date, so a date mismatch with the server shows up
			// as the 404 handled below.
			url.append(headUrl).append("?").append("v=2&c=z&st=").append(getST());
			url.append("&uid=").append(getUID());
			log.info("[statistics] request url :{}", url);

			HttpPost post = new HttpPost(url.toString());
			log.info("[statistics] request content :{}", xml);
			// The body is the UTF-8 XML deflated with JZlibChannel; a 206 response body is
			// inflated the same way.
			byte[] request = new JZlibChannel().deflate(xml.getBytes("utf-8"));
			List<RequestParam> headers = new ArrayList<RequestParam>();
			headers.add(new RequestParam("platform", PhoneSystemStatus.getPlatform()));

			HttpResponse response = getHttpResponse(url.toString(), request, headers);
			int code = response.getStatusLine().getStatusCode();
			log.info("[statistics] response code:{}", code);

			post.abort();
			// A 405 counts as success, so the batch is not resent.
			if (code == 405) {
				log.info("server can't,accept,return 405");
				result = true;
			} else if (code == 206) {
				String responseText = new String(new JZlibChannel().inflate(getInputStream(response)), "utf-8");
				log.info("[statistics] response content :{}", responseText);

				result = parse(responseText);
			} else if (code == 404 && handle404(response)) {
				throw new RecoverableException("404_date erroe!,retry");
			} else {
				log.error("send ua data failed,code = {}", code);
				throw new UnrecoverableException("send ua data failed,code = " + code);
			}

		} catch (IOException e) {
			throw new UnrecoverableException("JZIL exception", e);
		}
		return result;
	}

	private static boolean resend(String url, String items) throws UnrecoverableException {

		// Three attempts spaced 5 s apart; any exception, including UnrecoverableException, counts
		// as a failed attempt, and the wait also follows the third failure.
		for (int i = 0; i < 3; i++) {
			try {
				log.info("try to resend No. {}", (i + 1));
				boolean flag = sinalgSend(url, items);
				log.info("try to resend No. {} seccessfully!", (i + 1));
				return flag;
			} catch (Exception e) {
				log.info("try to resend No. {} failed!!", (i + 1));
				try {
					Thread.sleep(5 * 1000);
				} catch (InterruptedException e1) {
					// An interrupt is only printed; the loop carries on with the next attempt.
					e1.printStackTrace();
				}
			}
		}

		throw new UnrecoverableException("all retry failed!!");
	}

	private static boolean handle404(HttpResponse response) {
		boolean result = true;
		log.warn("code 404 ,maybe date is wrong");
		Header head = response.getFirstHeader("date_");
		if (head != null) {
			log.info("date_ HEAD exist,date is wrong");
			String headValue = head.getValue();
			log.info("date_ HEAD value is {}", headValue);
			// Keeps the first ten characters, the length of a yyyy-MM-dd date; a shorter header
			// value throws StringIndexOutOfBoundsException.
			dateString = headValue.substring(0, 10);
		} else {
			log.warn("can't find 'date_' head !!");
			result = false;
		}
		return result;

	}

	/**
	 * I/O failures become recoverable, so send retries the same address rather than moving on.
	 */
	private static HttpResponse getHttpResponse(String url, byte[] request, List<RequestParam> headers) throws RecoverableException {
		HttpResponse response;
		try {
			response = HttpClientFactory.getClient().post(url, request, headers);
		} catch (IOException e) {
			log.error("getHttpResponse IOException error!", e);
			throw new RecoverableException("getHttpResponse IOException error!", e);
		}
		return response;
	}

	private static InputStream getInputStream(HttpResponse response) throws UnrecoverableException {
		HttpEntity entity = response.getEntity();
		InputStream input = null;
		try {
			input = entity.getContent();
		} catch (IllegalStateException e) {
			log.error("getInputStream IllegalStateException error!", e);
			throw new UnrecoverableException("deflate request error!", e);
		} catch (IOException e) {
			log.error("getInputStream IOException error!", e);
			throw new UnrecoverableException("getInputStream IOException error!", e);
		}
		return input;
	}

	/**
	 * The token is the MD5 of "pqrs-client-", the platform, "-" and the date in yyyy-MM-dd form,
	 * taken from dateString if a 404 set it, else from the synchronized server time.
	 */
	private static String getST() throws UnrecoverableException {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String date;
		// SimpleDateFormat formats in the default time zone.
		if (dateString == null)
			date = df.format(serverTimeSynchronize.getCurrentServerTime());
		else {
			date = dateString;
		}

		try {
			return StringUtils.md5("pqrs-client-" + PhoneSystemStatus.getPlatform() + "-" + date);
		} catch (Exception e) {
			log.error("st get md5 error", e);
			throw new UnrecoverableException();
		}

	}

	/**
	 * Returns true only for an iq of type result whose query/method is named add:analysis and
	 * whose enable text is not "false"; a missing enable child counts as success, and a parser
	 * error yields false.
	 */
	private static boolean parse(String xml) {
		boolean result = false;
		try {
			IParser iParser = new VTDNavParser(xml);
			if (iParser.getCurrentTagName().equals("iq") && iParser.getAttribute("type").equals("result") && iParser.toFirstChild("query")
					&& iParser.toFirstChild("method") && iParser.getAttribute("name").equals("add:analysis")) {
				String enable = iParser.getChildText("enable");
				if ("false".equals(enable)) {
					log.warn("enable ==false,packet handle failed");
				} else {
					result = true;
					log.debug("parse result is correct.(206)");
				}
			}
		} catch (VTDNavParserException e) {
			e.printStackTrace();
		}

		return result;
	}

	private static String splice(String items, String userid) throws UnrecoverableException {

		try {
			log.info("splice content = {}", items);
			ParallelPacket packet = new ParallelPacket();
			packet.appendClosedTextTag("time", String.valueOf(serverTimeSynchronize.getCurrentServerTime()));
			packet.appendClosedTextTag("userid", userid);
			packet.appendClosedTextTag("product", PhoneSystemStatus.getProductName());
			packet.appendClosedTextTag("promotionid", PhoneSystemStatus.getChannelId());
			// With null items the packet carries only the four header fields.
			if (items != null) {
				packet.appendSegment(items);
			}

			// The request is a set IQ with method add:analysis, the same method name parse expects
			// in the reply.
			IQPacket iq = new IQPacket(null, "xmpp.service.example", IQPacket.Type.set);
			iq.setXmlns("jabber:iq:interactive");
			iq.setMethod("add:analysis");

			iq.appendSegment(packet);

			return iq.toXml();
		} catch (IQBufferException e) {
			log.error("splice packet error!", e);
			throw new UnrecoverableException("splice packet error!", e);
		}
	}

	/**
	 * Tries the document user id first, then the IMEI, and falls back to "unknown"; an exception
	 * from the document provider is logged and treated as no user id. send calls it once for the
	 * body and sinalgSend once more per attempt for the URL.
	 */
	public static String getUID() {
		String uid = null;

		try {
			uid = DocumentProvider.getProvider().getUserId();
		} catch (Exception e) {
			log.error("", e);
		}

		if (!StringUtils.isEmpty(uid)) {
			log.info("[statistics] The uid value use userid:{}", uid);
			return uid;
		}

		uid = PhoneSystemStatus.getImei();
		if (!StringUtils.isEmpty(uid)) {
			log.info("[statistics] The uid value use imei:{}", uid);
			return uid;
		}

		log.warn("[statistics] The uid value will be set empty");

		return "unknown";
	}
}
