// Stand-in for the publisher's more-apps server (StartActivity/BackActivity baseUrl): serves main.json, exit.json and images/ of this folder, records launch reports.
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoreAppsServer {
    public final HttpServer server;
    public final File dir;
    /** Bodies of the launch reports (POST service/app_install/247), in arrival order. */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
    /** Names of the files asked for (main.json, exit.json, images/...), in arrival order. */
    public final List<String> served = Collections.synchronizedList(new ArrayList<String>());

    /** Serves the files of dir on 127.0.0.1; port 0 picks a free one. */
    public MoreAppsServer(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/service/app_link/main_2/247", e -> sendFile(e, "main.json", "application/json"));
        server.createContext("/service/app_link/exit_2/247", e -> sendFile(e, "exit.json", "application/json"));
        server.createContext("/service/app_install/247", e -> {
            String report = new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reports.add(report);
            System.out.println("launch report: " + report);
            send(e, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", e -> sendFile(e, "images/" + new File(e.getRequestURI().getPath()).getName(), "image/png"));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The value for StartActivity.baseUrl and BackActivity.baseUrl. */
    public String serviceUrl() {
        return url() + "service/";
    }

    /** The value for StartActivity.imagesUrl and BackActivity.imagesUrl. */
    public String imagesUrl() {
        return url() + "images/";
    }

    public void stop() {
        server.stop(0);
    }

    void sendFile(HttpExchange e, String name, String type) throws IOException {
        served.add(name);
        File file = new File(dir, name);
        if (file.isFile()) {
            send(e, 200, type, Files.readAllBytes(file.toPath()));
        } else {
            send(e, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange e, int code, String type, byte[] body) throws IOException {
        e.getResponseHeaders().set("Content-Type", type);
        e.sendResponseHeaders(code, body.length);
        OutputStream out = e.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Arguments: [port [data folder]], defaults 0 (a free port) and stubs/moreapps. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = new File(args.length > 1 ? args[1] : "stubs/moreapps");
        MoreAppsServer server = new MoreAppsServer(port, dir);
        System.out.println(server.url());
    }
}
