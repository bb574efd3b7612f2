/*
 * Drives drawing from its own thread. The holder supplies the canvas and the view draws the frame
 * on it. A setRunning(false) call from another thread ends the loop after its current pass.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Game loop. While running, each pass locks the holder's canvas, draws the view's frame on it and
 * posts it, about 30 times a second. A pass whose holder gives no canvas draws nothing.
 */
public class AppThread extends Thread {
    /**
     * Integer division, so a frame is 33 ms, not 33.3.
     */
    static final long FRAME_MILLIS = 1000 / 30;
    private SurfaceHolder surfaceHolder;
    private ApplicationView view;
    /**
     * Volatile, so a setRunning call made on another thread is seen by the next loop check.
     */
    private volatile boolean running = false;

    public AppThread() {
    }

    public AppThread(SurfaceHolder surfaceHolder, ApplicationView view) {
        this.surfaceHolder = surfaceHolder;
        this.view = view;
    }

    public void setRunning(boolean run) {
        running = run;
    }

    @Override
    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas != null) {
                try {
                    // Any code that synchronizes on the same holder waits until the frame is
                    // drawn.
                    synchronized (surfaceHolder) {
                        view.onDraw(canvas);
                    }
                } finally {
                    // In finally, so the canvas is posted and unlocked even when onDraw throws.
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            // Sleeps only what is left of the frame: a 10 ms pass sleeps 23 ms, and a 40 ms pass
            // does not sleep.
            long wait = FRAME_MILLIS - (System.currentTimeMillis() - start);
            if (wait > 0) {
                try {
                    sleep(wait);
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
