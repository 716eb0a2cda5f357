/*
 * Holds one process-wide ConsentInformation and offers a single action: refresh the consent
 * status, then show the privacy options form. getInstance builds the object lazily with
 * double-checked locking and keeps only the application context, so passing an activity does not
 * keep that activity alive. Both outcomes end in the same listener: it runs after the form closes,
 * or at once with the error if the update fails.
 */
package com.evmerio.wifemessages.ump

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * The app's one wrapper of the UMP consent information and its privacy options form.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** Brings the consent information up to date, then shows the privacy options form. */
    fun showPrivacyOptionsForm(activity: Activity, onConsentFormDismissedListener: OnConsentFormDismissedListener) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener) },
            { formError -> onConsentFormDismissedListener.onConsentFormDismissed(formError) })
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context.applicationContext).also { instance = it }
            }
    }
}
