/*
 * Stand-in for the sales REST API, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver) on this machine that answers ApiService's calls from api-data.json:
 *   GET /customers, GET /products, GET /products/{id}/units, GET /orders?date=Y-M-D, GET /orders/{id}
 * An unknown path or id answers 404. Run: StubApiServer [port] (default 8080).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StubApiServer {
    private final JsonObject data;
    private final HttpServer server;

    public StubApiServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                StubApiServer.class.getResourceAsStream("api-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubApiServer server = new StubApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub API at http://localhost:" + server.getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonElement answer;
        try {
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            answer = answer(path, exchange.getRequestURI().getQuery());
        } catch (NumberFormatException e) {
            answer = null;
        }
        byte[] body = (answer == null ? "{\"error\":\"not found\"}" : answer.toString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String[] path, String query) {
        if (path.length == 1 && (path[0].equals("customers") || path[0].equals("products"))) {
            return data.get(path[0]);
        }
        if (path.length == 3 && path[0].equals("products") && path[2].equals("units")) {
            int productId = Integer.parseInt(path[1]);
            return find("products", productId) == null ? null : where("units", "productId", productId);
        }
        if (path.length == 1 && path[0].equals("orders")) {
            String date = query != null && query.startsWith("date=") ? query.substring(5) : null;
            JsonArray orders = new JsonArray();
            for (JsonElement order : data.getAsJsonArray("orders")) {
                if (order.getAsJsonObject().get("date").getAsString().equals(date)) {
                    orders.add(order(order.getAsJsonObject(), false));
                }
            }
            return orders;
        }
        if (path.length == 2 && path[0].equals("orders")) {
            JsonObject order = find("orders", Integer.parseInt(path[1]));
            return order == null ? null : order(order, true);
        }
        return null;
    }

    /** An order with its customer's name and its total; with its lines for the detail. */
    private JsonObject order(JsonObject order, boolean withLines) {
        JsonObject answer = new JsonObject();
        answer.add("id", order.get("id"));
        answer.addProperty("customerName", name("customers", order.get("customerId").getAsInt()));
        answer.add("date", order.get("date"));
        long total = 0;
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            total += line.get("quantity").getAsLong() * line.get("price").getAsLong();
            if (withLines) {
                JsonObject detail = new JsonObject();
                detail.addProperty("productName", name("products", line.get("productId").getAsInt()));
                detail.addProperty("unitName", name("units", line.get("unitId").getAsInt()));
                detail.add("quantity", line.get("quantity"));
                detail.add("price", line.get("price"));
                lines.add(detail);
            }
        }
        answer.addProperty("total", total);
        if (withLines) {
            answer.add("lines", lines);
        }
        return answer;
    }

    private String name(String table, int id) {
        return find(table, id).get("name").getAsString();
    }

    private JsonObject find(String table, int id) {
        JsonArray found = where(table, "id", id);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    private JsonArray where(String table, String field, int value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(field).getAsInt() == value) {
                rows.add(row);
            }
        }
        return rows;
    }
}
