// Stand-in for the old Google consent SDK's ConsentInformation (not served): no consent server, so
// the request location is not in the EEA and an update answers the status held, UNKNOWN until set.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return false;
    }

    /** A debug geography applies to registered test devices only; none are registered here. */
    public void setDebugGeography(DebugGeography debugGeography) {
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // The listener runs synchronously inside this call, unlike the consent SDK, which answers
        // after a network request.
        listener.onConsentInfoUpdated(consentStatus);
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }
}
