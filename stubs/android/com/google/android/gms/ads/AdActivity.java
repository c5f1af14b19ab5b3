/*
 * Stand-in for the Google Mobile Ads SDK's full-screen ad activity. No ad is ever shown here; the
 * class is only named (AutoSize leaves it unadapted).
 */
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
