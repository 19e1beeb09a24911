/*
 * Serves geocoding JSON from a local gazetteer file and looks up only the part before the first
 * comma, ignoring the country. Each result carries only formatted_address and geometry.location,
 * where the Google Geocoding API sends more fields per result.
 */
package geocoder;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the geocoding web service, on 127.0.0.1. GET ...?address=capital, country answers
 * the service's JSON shape with the capital's coordinates from the gazetteer capitals.txt (name;
 * lat;lng); an unknown place gets no results. Run from the project's root:
 * java stubs/server/geocoder/GeocodeServer.java PORT
 */
public class GeocodeServer {

    public static void main(String[] args) throws IOException {
        System.out.println("Geocoder on port " + start(Integer.parseInt(args[0])).getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        Map<String, String[]> places = new HashMap<>();
        for (String line : Files.readAllLines(Path.of("stubs/server/geocoder/capitals.txt"))) {
            String[] place = line.split(";");
            places.put(place[0].toLowerCase(Locale.ROOT), place);
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String address = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String param : query == null ? new String[0] : query.split("&")) {
                if (param.startsWith("address=")) {
                    address = URLDecoder.decode(param.substring(8), StandardCharsets.UTF_8).trim();
                }
            }
            String[] place = places.get(address.split(",")[0].trim().toLowerCase(Locale.ROOT));
            String json = place == null ? "{\"results\":[],\"status\":\"ZERO_RESULTS\"}"
                    : "{\"results\":[{\"formatted_address\":\""
                    + address.replace("\\", "\\\\").replace("\"", "\\\"")
                    + "\",\"geometry\":{\"location\":{\"lat\":" + place[1] + ",\"lng\":" + place[2]
                    + "}}}],\"status\":\"OK\"}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
