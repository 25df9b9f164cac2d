package lib.moreapps.splash.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Talks to the more-apps server. The base URL is the system property {@code moreapps.url}
 * (default http://localhost:8090/); requests run on a background thread and the answer comes
 * back on the main thread.
 */
public final class RequestHelper {

    /** Answer of a request, delivered on the main thread. */
    public interface ResponseListener {
        void onSuccess(int code, String response);

        void onFailure(int code, String response);
    }

    private RequestHelper() {
    }

    /** Base URL of the more-apps server, ending with "/". */
    public static String baseUrl() {
        return System.getProperty("moreapps.url", "http://localhost:8090/");
    }

    /**
     * Sends {@code path} (relative to {@link #baseUrl()}). {@code method} is the HTTP method,
     * "" meaning GET; {@code useCache} is handed to the connection's HTTP cache switch
     * (the app passes false so the list is always fetched fresh). A 2xx answer goes to
     * onSuccess, any other code to onFailure, and a connection error to onFailure with code -1.
     */
    public static void sendRequest(final String method, final String path, final boolean useCache,
                                   final ResponseListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                String body;
                try {
                    HttpURLConnection connection =
                            (HttpURLConnection) new URL(baseUrl() + path).openConnection();
                    connection.setRequestMethod(method.isEmpty() ? "GET" : method);
                    connection.setUseCaches(useCache);
                    code = connection.getResponseCode();
                    InputStream in = code < 400
                            ? connection.getInputStream() : connection.getErrorStream();
                    body = in == null ? "" : read(in);
                    connection.disconnect();
                } catch (IOException e) {
                    body = String.valueOf(e.getMessage());
                }
                final int answerCode = code;
                final String answer = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answerCode >= 200 && answerCode < 300) {
                            listener.onSuccess(answerCode, answer);
                        } else {
                            listener.onFailure(answerCode, answer);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
