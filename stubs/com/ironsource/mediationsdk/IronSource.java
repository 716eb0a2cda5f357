// Stand-in for the IronSource mediation SDK (not served): it serves nothing, so the lifecycle calls
// have nothing to resume or pause.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
