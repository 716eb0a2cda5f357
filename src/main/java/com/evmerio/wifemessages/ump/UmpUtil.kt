/*
 * Links the consent form to the ad setting. An error is only logged and leaves the stored flag as
 * it was. When the form closes without an error, "googleads_consent_np" becomes true if
 * personalized ads may not be shown and false if they may.
 */
package com.evmerio.wifemessages.ump

import android.app.Activity
import android.content.Context
import android.util.Log
import com.evmerio.wifemessages.UMPHelperMethods

/**
 * "Update Consent Status": shows the privacy options form. Once it closes, the choice stored in the
 * IAB TCF values decides the app's own "googleads_consent_np" flag, which its ad requests read.
 */
fun showprivacyform(activity: Activity, googleMobileAdsConsentManager: GoogleMobileAdsConsentManager) {
    googleMobileAdsConsentManager.showPrivacyOptionsForm(activity) { formError ->
        if (formError != null) {
            Log.e("showprivacyform", formError.message)
        } else {
            activity.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).edit()
                .putBoolean("googleads_consent_np", !UMPHelperMethods().canShowPersonalizedAds(activity))
                .apply()
        }
    }
}
