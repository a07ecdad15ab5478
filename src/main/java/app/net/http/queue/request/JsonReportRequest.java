package app.net.http.queue.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JSON request of the report queue: method 0 is GET, 1 is POST with the params as the JSON
 * body. The reply must be a JSON object; anything else, a failed connection or a status other
 * than 2xx goes to the error listener.
 */
public class JsonReportRequest {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;
    private static final int TIMEOUT_MS = 15000;

    public interface Listener {
        void onResponse(JSONObject response);
    }

    public interface ErrorListener {
        void onErrorResponse(ReportError error);
    }

    /** Why a report request failed. */
    public static class ReportError extends Exception {
        public final int statusCode;

        public ReportError(String message, int statusCode, Throwable cause) {
            super(message, cause);
            this.statusCode = statusCode;
        }
    }

    /** The outcome of perform(): a response or an error. */
    public static class Result {
        final JSONObject response;
        final ReportError error;

        Result(JSONObject response, ReportError error) {
            this.response = response;
            this.error = error;
        }
    }

    private final int method;
    private final String url;
    private final JSONObject params;
    private final Listener listener;
    private final ErrorListener errorListener;

    public JsonReportRequest(int method, String url, JSONObject params, Listener listener, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getParams() {
        return params;
    }

    /** Runs the request on the calling thread. */
    public Result perform() {
        HttpURLConnection conn = null;
        int status = -1;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty("Accept", "application/json");
            if (method == METHOD_POST) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                byte[] body = (params == null ? "{}" : params.toString()).getBytes(StandardCharsets.UTF_8);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            } else {
                conn.setRequestMethod("GET");
            }
            status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                return new Result(null, new ReportError("HTTP " + status, status, null));
            }
            String text = read(conn.getInputStream());
            return new Result(new JSONObject(text), null);
        } catch (IOException | JSONException | RuntimeException e) {
            return new Result(null, new ReportError(String.valueOf(e.getMessage()), status, e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Hands the result to the matching listener. */
    public void deliver(Result result) {
        if (result.error != null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(result.error);
            }
        } else if (listener != null) {
            listener.onResponse(result.response);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
