// Stand-in for Google UMP's ConsentInformation (not served): updates always succeed and no form is
// required.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Runs synchronously here; UMP answers after a network request.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
