/*
 * Stand-in for the weather web API's current-weather call (the real service is not reachable
 * here). A small HTTP server on 127.0.0.1 that answers GET /data/2.5/weather?lat=..&lon=.. with the
 * row of its data file (places.csv) nearest to that point, in the API's JSON shape; temperatures
 * are in °F, as units=imperial asks.
 *
 * By hand: java -cp target/classes weather.WeatherApiServer [port] [data file]
 */
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeatherApiServer {
    public static final String PATH = "/data/2.5/weather";

    private final HttpServer server;
    private final List<String[]> places = new ArrayList<>();

    private WeatherApiServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                places.add(line.split(","));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::answer);
    }

    /** Starts the server on port (0: any free port) with the places of data. */
    public static WeatherApiServer start(int port, Path data) throws IOException {
        WeatherApiServer weather = new WeatherApiServer(port, data);
        weather.server.start();
        return weather;
    }

    /** The current-weather address to give the app. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        int code = 200;
        String body;
        try {
            String[] place = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
            body = String.format(Locale.ROOT,
                    "{\"coord\":{\"lat\":%s,\"lon\":%s},\"weather\":[{\"icon\":\"%s\"}],\"main\":{\"temp\":%s},"
                            + "\"sys\":{\"sunrise\":%s,\"sunset\":%s},\"name\":\"%s\",\"cod\":200}",
                    place[1], place[2], place[3], place[4], place[5], place[6], place[0]);
        } catch (NullPointerException | NumberFormatException e) {
            code = 400;
            body = "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The place with the smallest great-circle distance to lat, lon. */
    private String[] nearest(double lat, double lon) {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        double lat1 = Math.toRadians(lat);
        for (String[] place : places) {
            double lat2 = Math.toRadians(Double.parseDouble(place[1]));
            double dLon = Math.toRadians(Double.parseDouble(place[2]) - lon);
            double distance = Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/weather/places.csv");
        System.out.println("Weather API stand-in at " + start(port, data).url());
    }
}
