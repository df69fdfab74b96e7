// Stand-in for ProgressManager (me.jessyan.progressmanager): the progress of one response. One
// object per response, with its own id (later responses have larger ids), updated as the body is
// read: bytes read so far, the content length, the speed of the last interval, and finish.
package me.jessyan.progressmanager.body;

public class ProgressInfo {

    private final long id;
    private volatile long currentBytes;
    private volatile long contentLength;
    private volatile long speed;
    private volatile boolean finish;

    ProgressInfo(long id) {
        this.id = id;
    }

    void update(long currentBytes, long contentLength, long speed, boolean finish) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.speed = speed;
        this.finish = finish;
    }

    public long getId() {
        return id;
    }

    /** 0..100; 100 once finished. */
    public int getPercent() {
        if (finish) {
            return 100;
        }
        if (currentBytes <= 0 || contentLength <= 0) {
            return 0;
        }
        return (int) (currentBytes * 100 / contentLength);
    }

    /** Bytes per second over the last reported interval. */
    public long getSpeed() {
        return speed;
    }

    public boolean isFinish() {
        return finish;
    }

    @Override
    public String toString() {
        return "ProgressInfo{id=" + id + ", currentBytes=" + currentBytes + ", contentLength=" + contentLength
                + ", speed=" + speed + ", finish=" + finish + "}";
    }
}
