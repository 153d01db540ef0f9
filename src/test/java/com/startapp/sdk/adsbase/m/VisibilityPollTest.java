/*
 * Robolectric tests that place a 200×100 view half off screen, then check a.a thresholds and the
 * callback timing the test expects from c, advancing the main looper by hand.
 */
package com.startapp.sdk.adsbase.m;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisibilityPollTest {
	private View view;

	@Before
	public void halfOffScreen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		view = new View(activity);
		root.addView(view, 200, 100);
		view.setTranslationX(220); // half of it past the 320 px screen
		activity.setContentView(root);
		// Runs pending looper work so the view is laid out before measuring.
		idle(0);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void pollsEvery100msUntilStopped() {
		AtomicInteger calls = new AtomicInteger();
		// Returns true on the first visible call and false on the second, since incrementAndGet
		// reaches 2; no later calls are expected.
		new c(view, 50, visible -> visible && calls.incrementAndGet() < 2);
		idle(99);
		assertEquals(0, calls.get());
		idle(1);
		assertEquals(1, calls.get());
		idle(100);
		assertEquals(2, calls.get());
		idle(500);
		assertEquals(2, calls.get());
		// Calling a() right away must keep this callback from ever running.
		new c(view, 50, visible -> calls.incrementAndGet() > 0).a();
		idle(500);
		assertEquals(2, calls.get());
	}

	@Test
	public void visibleWhenShownAndEnoughOnScreen() {
		assertTrue(a.a(view, 50));
		assertFalse(a.a(view, 51));
		assertFalse(a.a(null, 0));
		view.setVisibility(View.INVISIBLE);
		// INVISIBLE fails isShown, so even 0 percent is false.
		assertFalse(a.a(view, 0));
	}
}
