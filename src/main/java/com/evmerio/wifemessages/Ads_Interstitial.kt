/*
 * Keeps at most one loaded AdMob interstitial in the shared interstitial field and shows it on
 * demand. The ad is loaded with a request that asks for non-personalized ads when the stored
 * "googleads_consent_np" preference is true. displayInterstitial either shows the cached ad or,
 * with none cached, starts a load and returns without showing. After a shown ad is dismissed, the
 * callbacks clear the reference, start the next load and reset the timer flags. A two-step
 * runnable, 30 seconds apart, cycles counter and the startbool, showbool and stopbool flags, while
 * euConsent may store the non-personalized choice before reqAdmob builds the request.
 */
package com.evmerio.wifemessages

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource

object Ads_Interstitial {
    var interstitial: InterstitialAd? = null
        var exitInterstitial: InterstitialAd? = null
            private set
    /**
     * Delay in milliseconds between the two runs of changeAdBool: 30000 ms is 30 seconds.
     */
    private var interstitialTimer = 30000

    /**
     * Assigned by loadInterstitialAds, startRunnable and euConsent; reqAdmob reads it, so one of
     * those must run first or the lateinit access throws.
     */
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    private lateinit var adRequest: AdRequest
    private val handler = Handler()
    private var showbool: Boolean = false
    private var stopbool: Boolean = false
    var startbool: Boolean = false
    /**
     * Cycles 0 to 1 and back to 0 across the two runs of changeAdBool, and is reset to 0 when an
     * ad is dismissed.
     */
    var counter = 0


    /**
     * Forwards the activity lifecycle to the IronSource SDK; call it from the activity's onResume,
     * paired with adsOnPause from onPause.
     */
    fun adsOnResume(activity: Activity) {
        IronSource.onResume(activity)
    }

    fun adsOnPause(activity: Activity) {
        IronSource.onPause(activity)
    }

    fun loadInterstitialAds(activity: Activity) {
        // Preferences and editor are refreshed on every call, even when the early return below
        // skips the load.
        sharedPreferences = activity.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        // A loaded ad is still waiting to be shown, so no second request is made.
        if (interstitial != null)
            return
        // When the non-personalized flag is set, the npa=1 extra tells the AdMob adapter to serve
        // non-personalized ads; otherwise a plain request is built.
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
            adRequest = AdRequest.Builder().build()
        } else {
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        }
        InterstitialAd.load(
            activity,
            MyApplication.AD_UNIT_ID_INTER,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The interstitial reference stays null until an ad is loaded.
                    interstitial = interstitialAd
                    Log.d("tag", "Ad was loaded.")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Leaves the slot empty so the next displayInterstitial call retries the load.
                    interstitial = null
                    Log.d("tag", loadAdError.message)

                }
            })
    }

    fun displayInterstitial(activity: Activity) {
        // With nothing cached, this call only starts a load; the ad appears on a later call once
        // onAdLoaded has stored it.
        if (interstitial == null) {
            loadInterstitialAds(activity)
            return
        }
        // The callback is attached before show() so the showed, dismissed and failure events reach
        // it.
        interstitial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("tag", "Ad was dismissed.")
                // Make sure to set your reference to null so you don't
                // show it a second time.
                loadInterstitialAds(activity)

                counter = 0
                // Clearing startbool first lets startRunnable pass its guard and reset showbool
                // and stopbool.
                startbool = false
                startRunnable(activity)
                interstitial = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show. That ad can't be shown again:
                // drop it so the load below is not skipped.
                Log.d("tag", "Ad failed to show.")
                interstitial = null
                loadInterstitialAds(activity)
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.d("tag", "Ad showed fullscreen content.")
                // The shown ad is still referenced here, so its mediation adapter name is read
                // before the reference is cleared below.
                val className = interstitial!!.responseInfo.mediationAdapterClassName
                if (className != null) {
                    Log.e("Interclass name: ", className)
                }
                interstitial = null
            }
        }
        interstitial!!.show(activity)
        showbool = false
    }

    fun startRunnable(context: Context) {
        // While a countdown has started, the call returns without resetting the flags mid-cycle.
        if (startbool) {
            return
        }
        sharedPreferences = context.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE)
        showbool = false
        stopbool = false
    }

    /**
     * First run: counter goes from 0 to 1, startbool is set and the runnable reposts itself 30000
     * ms later. Second run: counter is nonzero, so showbool and stopbool become true, counter
     * returns to 0 and startbool is cleared.
     */
    private val changeAdBool: Runnable = object : Runnable {
        override fun run() {
           if (counter == 0) {
                counter++
                startbool = true
                handler.postDelayed(this, interstitialTimer.toLong())

            } else {
                // stop counter and allow for another ad to be loaded.
                showbool = true
                counter = 0
                stopbool = true
                startbool = false
                stopRunnable()
            }


        }
    }


    private fun stopRunnable() {

    }


    /*
    ADS IMPLEMENTATION
    */

    lateinit var consentInformation: ConsentInformation
    /**
     * Every branch ends in reqAdmob, and each path casts context to Activity, so context must be
     * an Activity. The consent SDK is queried only when neither stored flag is set and the request
     * location is in the EEA or unknown.
     */
    private fun euConsent(adType: Int, context: Context) {
        sharedPreferences = context.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        consentInformation = ConsentInformation.getInstance(context)
        val publisherIds = arrayOf("pub-0000000000000000")
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
            if (!sharedPreferences.getBoolean("googleads_consent", false)) {
                if (!consentInformation.isRequestLocationInEeaOrUnknown) {
                    reqAdmob(adType, context as Activity)
                    return
                } else {
                    consentInformation.requestConsentInfoUpdate(
                        publisherIds,
                        object : ConsentInfoUpdateListener {

                            override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                                // User's consent status successfully updated.
                                if (consentStatus === ConsentStatus.UNKNOWN) {
                                    if (consentInformation.isRequestLocationInEeaOrUnknown) {
                                        // Fall back to non-personalized ads
                                        editor.putBoolean("googleads_consent_np", true)
                                        editor.apply()
                                        consentInformation.consentStatus =
                                            ConsentStatus.NON_PERSONALIZED
                                        reqAdmob(adType, context as Activity)
                                    } else {
                                        reqAdmob(adType, context as Activity)
                                    }

                                } else {
                                    reqAdmob(adType, context as Activity)
                                }
                            }

                            // A failed update still leads to a request, built from whatever the
                            // stored flag already says.
                            override fun onFailedToUpdateConsentInfo(errorDescription: String) {

                                // User's consent status failed to update.
                                reqAdmob(adType, context as Activity)
                            }
                        })

                }

            } else {
                reqAdmob(adType, context as Activity)
            }
        } else {
            reqAdmob(adType, context as Activity)
        }
    }


    /**
     * Only builds and stores the shared adRequest from the stored non-personalized flag; it
     * neither loads nor shows an ad.
     */
    fun reqAdmob(adType: Int, activity: Activity) {
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
            adRequest = AdRequest.Builder().build()
        } else {
            val extras = Bundle()
            extras.putString("npa", "1")
            adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        }

    }

}
