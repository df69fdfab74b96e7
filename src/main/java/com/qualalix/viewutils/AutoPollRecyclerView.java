/*
 * Keeps a Runnable on the view's message queue that scrolls 2 pixels on each axis and reposts
 * itself every 16 ms while both flags are set. A touch-down clears only running and removes the
 * task; lift, cancel or outside restart it through start() if canRun still holds, while stop()
 * clears both flags so later touches never resume it.
 */
package com.qualalix.viewutils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that scrolls itself slowly and endlessly (with an endless adapter) once start()
 * is called, until stop(). A touch pauses it; it goes on when the finger lifts.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    /**
     * running is false while a touch pauses the scroll; canRun is false before the first start()
     * and after stop().
     */
    private boolean running;
    private boolean canRun;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        if (running) {
            // Clearing the queue first keeps a single copy of the task, so repeated start() calls
            // never speed up the scroll.
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        canRun = false;
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    running = false;
                    removeCallbacks(autoPollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
