/*
 * Tracks the device's mobile data connection state as a status code, held by one shared instance.
 * initialize creates that instance and starts a thread. The thread prepares a Looper, registers a
 * listener with the telephony service and then loops, so callbacks arrive on that thread. Each
 * callback overwrites status, and getStatus reads it from any thread.
 */
package com.startapp.common;

import android.content.Context;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class PhoneStateTracker {
	/**
	 * Set once, under initialize's class lock; getInstance returns null until initialize has been
	 * called.
	 */
	private static volatile PhoneStateTracker instance = null;
	private volatile PhoneStateListener phoneListener = null;
	// Status kept as an error code
	volatile String status = "e106";// Not initialized

	public final void stopListening(Context context) {
		listen(context, PhoneStateListener.LISTEN_NONE);
	}

	private void listen(Context context, int eventsToListenFor) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener, eventsToListenFor);
	}

	public static synchronized void initialize(final Context context) {
		if (instance == null) {
			instance = new PhoneStateTracker();
			Thread thread = new Thread(new Runnable() {
				@Override
				public final void run() {
					// The listener is built on this thread, which needs a Looper first; loop then
					// keeps the thread alive to deliver callbacks.
					Looper.prepare();
					try {
						PhoneStateTracker.getInstance().startListening(context);
					} catch (Throwable thr) {
						// Any registration failure still reaches Looper.loop below.
						PhoneStateTracker.getInstance().status = "e107";// InitFail
					}
					Looper.loop();
				}
			});
			thread.start();
		}
	}

	public static PhoneStateTracker getInstance() {
		return instance;
	}

	public final String getStatus() {
		return status;
	}

	private void startListening(Context context) {
		phoneListener = new PhoneStateListener() {
			public void onDataConnectionStateChanged(int state) {
				// State values not listed leave status unchanged.
				switch (state) {
				case TelephonyManager.DATA_CONNECTED:
					status = "e100";
					break;
				case TelephonyManager.DATA_DISCONNECTED:
					status = "e101";
					break;
				case TelephonyManager.DATA_DISCONNECTING:
					status = "e102";
					break;
				case TelephonyManager.DATA_SUSPENDED:
					status = "e103";
					break;
				case TelephonyManager.DATA_UNKNOWN:
					status = "e104";
				}
			}
		};
		listen(context, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
	}
}
