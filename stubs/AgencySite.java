// Stand-in for the agency site: echoes each posted form.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class AgencySite {
	public static void main(String[] args) throws Exception {
		var server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/front/common/inFormByAPI.lime", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
