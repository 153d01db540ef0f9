/*
 * Drives MainActivity through setup, recreation and a finishing destroy, feeding data-connection
 * states to the tracker's registered listener and checking its status string, the TextView text
 * and the listen flags.
 */
package io.zaldatec.mdsahead808.Bangla_Catoon;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.view.ViewGroup;
import android.widget.TextView;
import com.startapp.common.PhoneStateTracker;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsDataStateAndDestroyStopsListening() throws Exception {
		var controller = Robolectric.buildActivity(MainActivity.class).setup();
		var telephony = shadowOf(controller.get().getSystemService(android.telephony.TelephonyManager.class));
		// Waits up to 250 × 20 ms, about 5 s, for a listener to be registered.
		for (int i = 0; i < 250 && telephony.getListener() == null; i++) {
			Thread.sleep(20);
		}
		// Recreation destroys without finishing, so the listener must survive it.
		MainActivity activity = controller.recreate().get();
		assertEquals(PhoneStateListener.LISTEN_DATA_CONNECTION_STATE, telephony.getEventFlags());

		PhoneStateListener listener = telephony.getListener();
		int[] states = {DATA_CONNECTED, DATA_DISCONNECTED, DATA_DISCONNECTING, DATA_SUSPENDED, DATA_UNKNOWN, DATA_CONNECTING};
		// State i is expected to give e10i, capped at e104 by Math.min.
		for (int i = 0; i < states.length; i++) {
			listener.onDataConnectionStateChanged(states[i]);
			// DATA_CONNECTING is not listed: it keeps e104
			assertEquals("e10" + Math.min(i, 4), PhoneStateTracker.getInstance().getStatus());
		}
		// After 100 ms the callback is expected to have copied the status into the content view's
		// only child.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("e104", ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());

		activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		// Finishing first makes isFinishing() true in onDestroy, so stopListening runs and the
		// flags drop to LISTEN_NONE.
		activity.finish();
		controller.destroy();
		assertEquals(PhoneStateListener.LISTEN_NONE, telephony.getEventFlags());
	}
}
