/*
 * get and post both go through request, which makes the whole call on a pooled thread. A status
 * below 400 reads the body from the input stream and parses it with Gson into the given Type. Any
 * other status reads the error stream and throws with that body's msg. Any exception on the way
 * ends in a toast instead of the callback. EXECUTOR and MAIN are package-visible so that
 * ImageLoader shares them.
 */
package cc.yf.util;

import android.os.Handler;
import android.os.Looper;

import cc.yf.app.App;
import cc.yf.app.BaseApplication;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * JSON over HTTP to the CMS server at the configured base URL. Requests run off the main thread,
 * results come back on it, and a failure is toasted with the server's message.
 */
public final class ApiClient {
    /**
     * A cached pool, so each concurrent request gets a thread and idle threads are reused.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public interface Callback<T> {
        void onSuccess(T data);
    }

    public static <T> void get(String path, Type type, Callback<T> callback) {
        request("GET", path, type, callback);
    }

    public static <T> void post(String path, Type type, Callback<T> callback) {
        request("POST", path, type, callback);
    }

    private static <T> void request(String method, String path, Type type, Callback<T> callback) {
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) url(path).openConnection();
                connection.setRequestMethod(method);
                boolean ok = connection.getResponseCode() < 400;
                String body;
                try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                if (!ok) {
                    // The error body must be JSON with a msg string. For example, {"msg":"视频不存在"}
                    // becomes the toast 请求失败:视频不存在, which HomeTest waits for.
                    throw new IOException(GSON.fromJson(body, JsonObject.class).get("msg").getAsString());
                }
                T data = GSON.fromJson(body, type);
                // data is effectively final, so the lambda can carry it to the main thread, where
                // the callback may touch views.
                MAIN.post(() -> callback.onSuccess(data));
            } catch (Exception e) {
                MAIN.post(() -> BaseApplication.showToast("请求失败:" + e.getMessage()));
            }
        });
    }

    /**
     * Resolves a path, or a relative picture address, against the configured base URL.
     */
    static URL url(String path) throws MalformedURLException {
        // Uses relative resolution. A base ending in /api/ plus vod/rank gives .../api/vod/rank,
        // while a base without the trailing slash drops its last segment. A full URL passed as
        // path is used unchanged.
        return new URL(new URL(App.getAppConfig().getApi_url()), path);
    }
}
