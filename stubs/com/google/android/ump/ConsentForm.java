// Stand-in for Google UMP's ConsentForm (not served): only its dismiss listener is used.
package com.google.android.ump;

/**
 * Lacks the SDK's show method.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
