package com.app.youqu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in backend: its data, in memory. Tables of JSON rows loaded from stubserver/seed.json
 * (each top-level array of the seed is a table; every "{base}" in it becomes the server's base
 * URL), changed by requests, and put back to the seed by reset(). Beside the tables: the SMS codes
 * sent, the request tokens issued, and the uploaded files.
 */
public class State {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final String baseUrl;
    private Map<String, List<JsonObject>> tables;
    private Map<String, String> smsCodes;
    private Set<String> reqTokens;
    private Map<String, byte[]> files;
    private Map<String, Object[]> refusals;

    public State(String baseUrl) {
        this.baseUrl = baseUrl;
        reset();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public synchronized void reset() {
        JsonObject seed = new JsonParser().parse(readSeed().replace("{base}", baseUrl)).getAsJsonObject();
        tables = new HashMap<>();
        for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
            tables.put(table.getKey(), rows);
        }
        smsCodes = new HashMap<>();
        reqTokens = new HashSet<>();
        files = new HashMap<>();
        refusals = new HashMap<>();
    }

    /**
     * For tests: the next request on the path (as in InterfaceApi; "" for the upload host) is
     * answered with this HTTP status and JSON body instead, e.g. 500 for a network error as the
     * app sees it, or 200 with a refusal code.
     */
    public synchronized void refuseNext(String path, int status, JsonObject body) {
        refusals.put(path, new Object[]{status, body});
    }

    /**
     * The answer set by refuseNext for the path, taken once: {status, body}; else null.
     */
    public synchronized Object[] takeRefusal(String path) {
        return refusals.remove(path);
    }

    private static String readSeed() {
        try (InputStream in = State.class.getResourceAsStream("/stubserver/seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stubserver/seed.json", e);
        }
    }

    /**
     * The live rows of a table (a new empty table if the seed has none): add, remove or change
     * them in place.
     */
    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    /**
     * The first row of the table whose member key holds value, or null.
     */
    public JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Adds a row under a new "id" (one more than the highest numeric id of the table).
     */
    public JsonObject add(String table, JsonObject row) {
        long max = 0;
        for (JsonObject other : rows(table)) {
            if (other.has("id")) {
                max = Math.max(max, Long.parseLong(other.get("id").getAsString()));
            }
        }
        row.addProperty("id", String.valueOf(max + 1));
        rows(table).add(row);
        return row;
    }

    /**
     * One page of rows: pageIndex counts from 1 as the app sends it; pageSize defaults to 10.
     */
    public static JsonArray page(List<JsonObject> rows, Map<String, String> params) {
        int index = params.containsKey("pageIndex") ? Integer.parseInt(params.get("pageIndex")) : 1;
        int size = params.containsKey("pageSize") ? Integer.parseInt(params.get("pageSize")) : 10;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < rows.size() && i < index * size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /**
     * "Sends" a new 6-digit SMS code to the mobile: kept, and printed to the server's log.
     */
    public String sendSmsCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return code;
    }

    /**
     * The last code sent to the mobile, or null.
     */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public String newReqToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        reqTokens.add(token);
        return token;
    }

    public synchronized boolean isReqToken(String token) {
        return reqTokens.contains(token);
    }

    public void putFile(String key, byte[] bytes) {
        files.put(key, bytes);
    }

    public byte[] file(String key) {
        return files.get(key);
    }
}
