// Part of the backend stand-in (see Backend): one HTTP request as it reaches the server.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP request: its parameters (query string, form fields or the fields of a JSON object
 * body) and its raw body.
 */
public final class HttpCall {
    private final Backend backend;
    private final byte[] body;
    private final String path;
    private final Map<String, String> params = new HashMap<>();

    HttpCall(Backend backend, HttpExchange exchange, byte[] body) {
        this.backend = backend;
        this.body = body;
        this.path = exchange.getRequestURI().getPath();
        addForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.contains("json")) {
            Map<String, Object> json;
            try {
                json = new Gson().fromJson(text, new TypeToken<Map<String, Object>>() {
                }.getType());
            } catch (com.google.gson.JsonSyntaxException e) {
                json = null; // not an object: a file's bytes (uploads are sent as JSON)
            }
            if (json != null) {
                for (Map.Entry<String, Object> entry : json.entrySet()) {
                    params.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                }
            }
        } else if (type != null && type.contains("form-urlencoded")) {
            addForm(text);
        }
    }

    private void addForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** An answer of only an HTTP status (no body). */
    public static final class Status {
        final int code;

        Status(int code) {
            this.code = code;
        }
    }

    public static Status status(int code) {
        return new Status(code);
    }

    public Backend backend() {
        return backend;
    }

    public State state() {
        return backend.state();
    }

    /** The request's path (without its query). */
    public String path() {
        return path;
    }

    public String param(String name) {
        return params.get(name);
    }

    public Map<String, String> params() {
        return params;
    }

    public byte[] body() {
        return body;
    }
}
