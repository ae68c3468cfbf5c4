/*
 * Checks the consultation call against a local HTTP server that records the posted JSON, and
 * checks the client-address lookup against a proxied request whose headers come from a map.
 */
package com.torvinix.agency;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import javax.servlet.http.HttpServletRequest;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;
import com.sun.net.httpserver.HttpServer;

public class AgencyTest {

	@Test
	public void consult() throws Exception {
		// A one-element array lets the handler lambda store the parsed form.
		Map<?, ?>[] form = { null };
		HttpServer site = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		site.createContext("/front/common/inFormByAPI.lime", exchange -> {
			// TreeMap sorts the keys, which makes the toString checked below predictable.
			form[0] = new ObjectMapper().readValue(exchange.getRequestBody(), TreeMap.class);
			// The length is 6 because each of the two Hangul syllables takes three bytes in UTF-8.
			exchange.sendResponseHeaders(200, 6);
			exchange.getResponseBody().write("접수".getBytes("UTF-8"));
			exchange.close();
		});
		site.start();
		String url = "http://localhost:" + site.getAddress().getPort();
		Map<String, String> contact = new HashMap<>();
		contact.put("name", "홍길동");
		Map<String, String> qna = new HashMap<>();
		qna.put("q1", "네");
		assertEquals("접수", AgencyAPI.Consult(url, "B1", "C1", "C2", contact, qna));
		site.stop(0);
		assertEquals("{bc_code=B1, bcd_cate1=C1, bcd_cate2=C2, m_csaccess=4, name=홍길동, qnaJson={\"q1\":\"네\"}}", form[0].toString());
		// With the server stopped the connection fails, and the call is expected to return an
		// empty string.
		assertEquals("", AgencyAPI.Consult(url, "B1", "C1", "C2", contact, qna));
	}

	@Test
	public void getRemoteAddr() {
		Map<String, String> headers = new HashMap<>();
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> "getHeader".equals(method.getName()) ? headers.get(args[0]) : "192.0.2.1");
		assertEquals("192.0.2.1", AgencyUtils.getRemoteAddr(request));
		headers.put("X-Forwarded-For", "Unknown");
		headers.put("Proxy-Client-IP", "203.0.113.3, 198.51.100.4");
		headers.put("WL-Proxy-Client-IP", "198.51.100.2");
		// The Unknown value in X-Forwarded-For is expected to be skipped, and Proxy-Client-IP to
		// be returned whole ahead of WL-Proxy-Client-IP.
		assertEquals("203.0.113.3, 198.51.100.4", AgencyUtils.getRemoteAddr(request));
	}

}
