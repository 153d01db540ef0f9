package com.startapp.sdk.adsbase.m;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Polls a view's visibility every 100 ms on the main thread until the listener returns false or
 * a() is called.
 */
public final class c {

    @NonNull
    private final WeakReference<View> viewRef;
    private final int minVisiblePercent;
    @NonNull
    private final Handler handler;

    public interface a {

        /**
         * @param visible indicates whether the view is sufficiently visible or not
         * @return indicates whether to continue or stop polling visibility
         */
        boolean onUpdate(boolean visible);
    }

    public c(@NonNull View view, int minVisiblePercent,
             @NonNull a listener) {
        handler = new Handler(Looper.getMainLooper());
        // Held weakly so polling never keeps the view alive.
        viewRef = new WeakReference<>(view);
        this.minVisiblePercent = minVisiblePercent;

        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                if (listener.onUpdate(com.startapp.sdk.adsbase.m.a.a(viewRef.get(), minVisiblePercent))) {
                    handler.postDelayed(this, 100L);
                }
            }
        };

        // The first check runs 100 ms after construction, not immediately.
        handler.postDelayed(runnable, 100L);
    }

    // Stops polling by dropping every pending callback.
    public final void a() {
        handler.removeCallbacksAndMessages(null);
    }
}
