// Stand-in for Google UMP's UserMessagingPlatform (not served): one consent information; the privacy
// options form has nothing to ask here and closes at once without an error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Runs before returning, unlike UMP, which calls it when the user closes the form.
        listener.onConsentFormDismissed(null);
    }
}
