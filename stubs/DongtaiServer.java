// Stand-in for the news API server of FirstFragment.getRec: GET /v9/dongtai/discovery pages the articles
// of stubs/dongtai.jsonl (one a line) by page and per_page. From the project root: java stubs/DongtaiServer.java PORT
// (0 takes a free port); it prints its port.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class DongtaiServer {
    public static void main(String[] args) throws Exception {
        List<String> items = Files.readAllLines(Paths.get("stubs/dongtai.jsonl"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/v9/dongtai/discovery", ex -> {
            Map<String, Integer> query = new HashMap<>(Map.of("page", 1, "per_page", 10));
            for (String pair : ex.getRequestURI().getQuery().split("&")) {
                String[] kv = pair.split("=");
                if (query.containsKey(kv[0])) query.put(kv[0], Integer.parseInt(kv[1]));
            }
            int perPage = query.get("per_page"), from = Math.min(items.size(), (query.get("page") - 1) * perPage);
            byte[] body = ("{\"status\":200,\"data\":{\"dongtai\":["
                    + String.join(",", items.subList(from, Math.min(items.size(), from + perPage))) + "]}}").getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }
}
