// Stand-in for ProgressManager (me.jessyan.progressmanager): with(builder) adds an interceptor to
// an OkHttpClient.Builder that wraps every response whose request URL has listeners in a body that
// really counts the bytes read and reports a ProgressInfo to those listeners on the main thread.
// addDiffResponseListenerOnSameUrl registers a listener under a new tagged form of the URL (a
// fragment, never sent to the server) and returns it; requests must use that tagged URL.
// notifyOnErorr reports an error to the listeners of a (tagged) URL.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();

    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicLong nextTag = new AtomicLong();
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            String key = chain.request().url().toString();
            List<ProgressListener> listeners;
            synchronized (ProgressManager.this) {
                List<ProgressListener> registered = responseListeners.get(key);
                listeners = registered == null ? null : new ArrayList<>(registered);
            }
            if (listeners == null || listeners.isEmpty() || response.body() == null) {
                return response;
            }
            long id = nextId.incrementAndGet();
            synchronized (ProgressManager.this) {
                lastIds.put(key, id);
            }
            return response.newBuilder()
                    .body(new ProgressResponseBody(handler, response.body(), listeners, id))
                    .build();
        }
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public String addDiffResponseListenerOnSameUrl(String originUrl, ProgressListener listener) {
        String tagged = originUrl + (originUrl.contains("#") ? "-" : "#") + "progress-" + nextTag.incrementAndGet();
        synchronized (this) {
            String key = key(tagged);
            List<ProgressListener> listeners = responseListeners.get(key);
            if (listeners == null) {
                listeners = new ArrayList<>();
                responseListeners.put(key, listeners);
            }
            listeners.add(listener);
        }
        return tagged;
    }

    public void notifyOnErorr(String url, final Exception e) {
        final List<ProgressListener> listeners;
        final long id;
        synchronized (this) {
            String key = key(url);
            List<ProgressListener> registered = responseListeners.get(key);
            listeners = registered == null ? new ArrayList<ProgressListener>() : new ArrayList<>(registered);
            Long last = lastIds.get(key);
            id = last == null ? -1 : last;
        }
        for (final ProgressListener listener : listeners) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(id, e);
                }
            });
        }
    }

    private static String key(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed != null ? parsed.toString() : String.valueOf(url);
    }
}
