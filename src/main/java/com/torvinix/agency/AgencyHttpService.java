/*
 * Posts a JSON string to a URL and returns the response body as text, or an empty string on an
 * empty body or an IOException.
 */
package com.torvinix.agency;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class AgencyHttpService {

	public String sendREST(String url, String json) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			conn.setDoOutput(true);
			conn.getOutputStream().write(json.getBytes("UTF-8"));
			// The \\A delimiter matches only at the start of input, so next() reads the whole body
			// as one token.
			Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
			return scanner.hasNext() ? scanner.next() : "";
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

}
