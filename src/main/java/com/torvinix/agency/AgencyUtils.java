/*
 * Finds a caller's IP from proxy headers and turns string maps into JSON text.
 */
package com.torvinix.agency;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.codehaus.jackson.map.ObjectMapper;

public class AgencyUtils {
	/**
	 * 사용자 IP 가져오기
	 */
	public static String getRemoteAddr(HttpServletRequest request) {

		String str = null;
	    // Headers are tried in this order; the first non-empty value that is not unknown is
	    // returned whole.
	    List<String> ips = Arrays.asList(
	    		"X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP",
	    		"HTTP_CLIENT_IP", "HTTP_X_FORWARDED_FOR");
	    Iterator<String> iterator = ips.iterator();
	    while (iterator.hasNext()) {
	    	String ip = iterator.next();
	    	str = request.getHeader(ip);
	    	if(str!= null && str.length() != 0 && !"unknown".equalsIgnoreCase(str)) {
	    		return str;
	    	}
	    }
	    // No header qualified, so the socket peer address is used.
	    return request.getRemoteAddr();
	}

	protected static String getJsonStringFromMap(Map<String, String> map) {
		ObjectMapper mapper = new ObjectMapper();
		String jsonResult = "{}";

		// On failure the trace is printed and the empty object is returned.
		try {
			jsonResult = mapper.writeValueAsString(map);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return jsonResult;

	}

}
