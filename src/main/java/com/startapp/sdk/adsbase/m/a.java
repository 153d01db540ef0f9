/*
 * Decides whether a view counts as visible by comparing its on-screen rectangle with its full
 * width times height, without any division.
 */
package com.startapp.sdk.adsbase.m;

import android.graphics.Rect;
import android.view.View;

public final class a {

    // Whether the view (null once gone) is shown with minVisiblePercent % of its area on screen.
    public static boolean a(View view, int minVisiblePercent) {
        Rect rect = new Rect();
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        // Cross-multiplying in long avoids both rounding and int overflow on the ×100.
        return (long) rect.width() * rect.height() * 100 >= area * minVisiblePercent;
    }
}
