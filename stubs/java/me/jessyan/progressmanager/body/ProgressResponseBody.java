// Stand-in for ProgressManager (me.jessyan.progressmanager): a response body that counts the bytes
// read from it and reports its ProgressInfo to the listeners, on the main thread, at most every
// 100 ms and once more when the body is exhausted.
package me.jessyan.progressmanager.body;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;
import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {

    /**
     * A fixed interval here, whereas the library takes its refresh time from a ProgressManager
     * setting, 150 ms by default.
     */
    private static final long REPORT_INTERVAL_MS = 100;

    private final ResponseBody delegate;
    private final List<ProgressListener> listeners;
    private final Handler handler;
    private final ProgressInfo info;
    private BufferedSource source;

    public ProgressResponseBody(Handler handler, ResponseBody delegate, List<ProgressListener> listeners, long id) {
        this.handler = handler;
        this.delegate = delegate;
        this.listeners = listeners;
        this.info = new ProgressInfo(id);
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(delegate.source()) {
                private long total;
                private long lastReportTime = SystemClock.elapsedRealtime();
                private long bytesSinceReport;
                private boolean finished;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // An IOException from the underlying read reaches the caller without any
                    // onError to the listeners, unlike ProgressManager's body, which reports the
                    // error to them before rethrowing.
                    long read = super.read(sink, byteCount);
                    if (finished) {
                        return read;
                    }
                    long length = delegate.contentLength();
                    if (read > 0) {
                        total += read;
                        bytesSinceReport += read;
                    }
                    boolean done = read == -1 || (length > 0 && total >= length);
                    long now = SystemClock.elapsedRealtime();
                    long interval = now - lastReportTime;
                    if (done || interval >= REPORT_INTERVAL_MS) {
                        long speed = interval > 0 ? bytesSinceReport * 1000 / interval : bytesSinceReport;
                        info.update(total, length, speed, done);
                        finished = done;
                        lastReportTime = now;
                        bytesSinceReport = 0;
                        report();
                    }
                    return read;
                }
            });
        }
        return source;
    }

    private void report() {
        for (final ProgressListener listener : listeners) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(info);
                }
            });
        }
    }
}
