package com.app.youqu.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had (JDK com.sun.net.httpserver on 127.0.0.1).
 * - POST to an API path of InterfaceApi (form-encoded, UTF-8): answered in JSON by the domain that
 *   lists the path (APIS below); an unknown path is answered 404.
 * - It is also the Qiniu upload host: a multipart POST to "/" with token, [key] and file; the bytes
 *   are kept and served again at GET /files/&lt;key&gt;.
 * - GET /images/&lt;name&gt;.png: a small PNG of one colour taken from the name, for the images
 *   its data names.
 * - GET /&lt;path&gt; of a row of the table "pages" (web pages and downloads): its body, as its type.
 * - Any path answers once as a test set it with State.refuseNext.
 */
public class StubServer {

    /**
     * The domains; each new domain class is added here.
     */
    private static final Api[] APIS = {new StartupApi(), new UserApi(), new HomeApi(), new MessageApi(), new GoodsApi(), new OrdersApi(), new CollectionApi(), new MineApi(), new ServiceApi(), new CircleApi()};

    private final HttpServer server;
    private final Map<String, Api> routes = new HashMap<>();
    private final State state;

    private StubServer(HttpServer server) {
        this.server = server;
        for (Api api : APIS) {
            for (String path : api.paths()) {
                routes.put(path, api);
            }
        }
        state = new State("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * Starts a server on the port (0: any free port).
     */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final StubServer stub = new StubServer(http);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    stub.handle(exchange);
                } catch (RuntimeException e) {
                    // shown in the log; the app sees a server error
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend at " + stub.baseUrl());
    }

    /**
     * http://127.0.0.1:PORT/
     */
    public String baseUrl() {
        return state.baseUrl();
    }

    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        Object[] refusal = state.takeRefusal(path.substring(1));
        if (refusal != null) {
            send(exchange, (Integer) refusal[0], "application/json; charset=utf-8", refusal[1].toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/images/")) {
            send(exchange, 200, "image/png", png(path.substring("/images/".length())));
            return;
        }
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
            byte[] file;
            synchronized (state) {
                file = state.file(path.substring("/files/".length()));
            }
            if (file == null) {
                send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/octet-stream", file);
            }
            return;
        }
        if ("POST".equals(exchange.getRequestMethod()) && "/".equals(path)) {
            upload(exchange, body);
            return;
        }
        JsonObject page;
        synchronized (state) {
            page = state.find("pages", "path", path.substring(1));
        }
        if ("GET".equals(exchange.getRequestMethod()) && page != null) {
            send(exchange, 200, page.get("type").getAsString(), page.get("body").getAsString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Api api = routes.get(path.substring(1));
        if (api == null) {
            send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement answer;
        synchronized (state) {
            answer = api.answer(path.substring(1), form(new String(body, StandardCharsets.UTF_8)), state);
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    /**
     * Qiniu's form upload: multipart fields token, [key] and file. Without a key the file is kept
     * under a new one. Answered with key and hash, and an X-Reqid header.
     */
    private void upload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            fields.put(name, part.substring(headerEnd + 4, part.length() - 2));
        }
        byte[] file = fields.get("file").getBytes(StandardCharsets.ISO_8859_1);
        String key = fields.get("key");
        if (key == null) {
            key = UUID.randomUUID().toString().replace("-", "");
        } else {
            key = new String(key.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
        synchronized (state) {
            state.putFile(key, file);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", hash(file));
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(byte[] bytes) {
        try {
            return Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(name.hashCode() & 0xffffff).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
