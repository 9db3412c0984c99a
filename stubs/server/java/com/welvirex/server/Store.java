/*
 * The API stand-in's state: tables of rows (maps) kept in memory, seeded from seed.json beside the server.
 * Part of the API stand-in server (see ApiServer).
 */
package com.welvirex.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Object> tokens = new HashMap<>();

    /** A store holding the rows of seed.json. */
    public static Store seeded() {
        Store store = new Store();
        store.reset();
        return store;
    }

    /** Back to the rows of seed.json, with no one logged in. */
    public synchronized void reset() {
        tables.clear();
        tokens.clear();
        tables.putAll(read());
    }

    private static Map<String, List<Map<String, Object>>> read() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> t = new Gson().fromJson(r,
                    new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
            for (List<Map<String, Object>> rows : t.values()) {
                for (Map<String, Object> row : rows) {
                    normalise(row);
                }
            }
            return t;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** Gson reads every JSON number as a double: whole numbers become ints again. */
    @SuppressWarnings("unchecked")
    private static Object normalise(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return ((Double) v).intValue();
        }
        if (v instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                e.setValue(normalise(e.getValue()));
            }
        } else if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            for (int i = 0; i < l.size(); i++) {
                l.set(i, normalise(l.get(i)));
            }
        }
        return v;
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Rows of a table whose field equals value (compared as text). */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    public Map<String, Object> first(String table, String field, Object value) {
        List<Map<String, Object>> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row with the next free id. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        int max = 0;
        for (Map<String, Object> r : table(table)) {
            Object id = r.get("id");
            if (id instanceof Number) {
                max = Math.max(max, ((Number) id).intValue());
            }
        }
        row.put("id", max + 1);
        table(table).add(row);
        return row;
    }

    public boolean delete(String table, String field, Object value) {
        return table(table).removeAll(where(table, field, value));
    }

    /** Issues a new token for a user. */
    public String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id"));
        user.put("token", token);
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    public Map<String, Object> userByToken(String token) {
        if (token == null || !tokens.containsKey(token)) {
            return null;
        }
        return first("users", "id", tokens.get(token));
    }

    /** A page of rows: page counts from 1. */
    /** A number of the data (a Number or its text); 0 where there is none. */
    static double num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Two present values that read the same (ids stored as numbers or as text). */
    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** The text of a value, "" for none. */
    static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A copy of a row with only the given fields. */
    public static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : fields) {
            out.put(f, row.get(f));
        }
        return out;
    }
}
