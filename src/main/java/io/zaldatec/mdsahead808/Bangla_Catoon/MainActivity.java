/*
 * Shows the tracker status in a full-screen TextView, passing the view, 50 and a callback to c;
 * the callback shows the status when visible and clears it otherwise.
 */
package io.zaldatec.mdsahead808.Bangla_Catoon;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.startapp.common.PhoneStateTracker;
import com.startapp.sdk.adsbase.m.c;

public final class MainActivity extends Activity {

  private c poll;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final TextView view = new TextView(this);
    setContentView(view);
    // Initialized before any getInstance() call.
    PhoneStateTracker.initialize(this);
    poll = new c(view, 50, new c.a() {
      @Override
      public boolean onUpdate(boolean visible) {
        view.setText(visible ? PhoneStateTracker.getInstance().getStatus() : "");
        return true;
      }
    });
  }

  @Override
  protected void onDestroy() {
    poll.a();
    // Only a finishing activity stops the tracker, so a recreation keeps it listening.
    if (isFinishing()) PhoneStateTracker.getInstance().stopListening(this);
    super.onDestroy();
  }
}
