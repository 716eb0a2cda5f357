/*
 * Decides from the TCF strings stored in default shared preferences whether ads may be shown, and
 * separately whether personalised ads may be shown. Each string holds one '0' or '1' character per
 * id, read 1-based by hasAttribute. Both public checks load the four strings and read vendor 755's
 * consent and legitimate interest bits. They then require every purpose in a consent-only list to
 * be granted, and every purpose in a second list to be granted by either consent or legitimate
 * interest. A missing key reads as an empty string, so every bit is false and both checks return
 * false.
 */
package com.evmerio.wifemessages;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UMPHelperMethods {
    public boolean canShowAds(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        String purposeConsent = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        String vendorConsent = sharedPreferences.getString("IABTCF_VendorConsents", "");
        String vendorLI = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
        String purposeLI = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");

        Log.e("umpmsg",purposeConsent);
        Log.e("umpmsg",vendorConsent);
        Log.e("umpmsg",vendorLI);
        Log.e("umpmsg",purposeLI);

        // Consent and legitimate interest bits for vendor 755
        boolean hasGoogleId = hasAttribute(vendorConsent, 755);
        boolean hasGoogleLI = hasAttribute(vendorLI, 755);

        // Purposes that need consent
        List<Integer> purposeIds = new ArrayList<>();
        // Only purpose 1 needs plain consent here, while canShowPersonalizedAds adds purposes 3
        // and 4 to this list.
        purposeIds.add(1);
        // Purposes that need consent or legitimate interest
        List<Integer> legIntPurposeIds = new ArrayList<>();
        legIntPurposeIds.add(2);
        legIntPurposeIds.add(7);
        legIntPurposeIds.add(9);
        legIntPurposeIds.add(10);
        // Both lists must pass, and the short-circuit skips the second check and its log when the
        // first fails.
        return hasConsentFor(purposeIds, purposeConsent, hasGoogleId) &&
                hasConsentOrLegitimateInterestFor(legIntPurposeIds, purposeConsent, purposeLI, hasGoogleId, hasGoogleLI);


    }

    public boolean canShowPersonalizedAds(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String purposeConsent = sharedPreferences.getString("IABTCF_PurposeConsents", "");
        String vendorConsent = sharedPreferences.getString("IABTCF_VendorConsents", "");
        String vendorLI = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
        String purposeLI = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
        // The checks run on a fresh instance rather than this one; the helpers keep no state, so
        // the result is the same.
        UMPHelperMethods cmpHelperClass=new UMPHelperMethods();


        Log.e("purposeConsent",purposeConsent);
        Log.e("vendorConsent",vendorConsent);
        Log.e("vendorLI",vendorLI);
        Log.e("purposeLI",purposeLI);

        // Consent and legitimate interest bits for vendor 755
        boolean hasGoogleId = cmpHelperClass.hasAttribute(vendorConsent, 755);
        boolean hasGoogleLI = cmpHelperClass.hasAttribute(vendorLI, 755);

        // Purposes that need consent
        List<Integer> purposeIds = new ArrayList<>();
        purposeIds.add(1);
        purposeIds.add(3);
        purposeIds.add(4);

        // Purposes that need consent or legitimate interest
        List<Integer> legIntPurposeIds = new ArrayList<>();
        legIntPurposeIds.add(2);
        legIntPurposeIds.add(7);
        legIntPurposeIds.add(9);
        legIntPurposeIds.add(10);
        // Example: purposeConsent "1111111111", a vendorConsent with '1' at position 755 and
        // purposeLI "0000000000" give true, because purposes 2, 7, 9 and 10 each pass by consent
        // plus vendor consent.
        return cmpHelperClass.hasConsentFor(purposeIds, purposeConsent, hasGoogleId) && cmpHelperClass.hasConsentOrLegitimateInterestFor(legIntPurposeIds, purposeConsent, purposeLI, hasGoogleId, hasGoogleLI);
    }





    /* Check that the character at position 'bit' (1-based) of 'input' is '1' */
    boolean hasAttribute(String input, int bit) {
        if (input == null) return false;
        // Position 755 needs a string of at least 755 characters, and a shorter or empty string
        // yields false instead of an index error; bit must be 1 or more.
        return input.length() >= bit && input.charAt(bit - 1) == '1';
    }
    /* Check that each id in 'purposeIds' has consent. */
    boolean hasConsentFor(List<Integer> purposeIds, String purposeConsent,  boolean hasVendorConsent){

        // Purposes are checked before the vendor flag, so a denial logs the first missing purpose;
        // an empty list returns the vendor flag alone.
        for (Integer purposeId : purposeIds)
        {
            if (!hasAttribute(purposeConsent, purposeId))
            {
                Log.e("hasConsentFor", "hasConsentFor: denied for purpose #" + purposeId);
                return false;
            }

        }

        // Check vendor consent:
        return hasVendorConsent;
    }
    /* Check that each id in 'purposeIds' has consent together with vendor consent,
     *  or legitimate interest together with vendor legitimate interest */

    boolean hasConsentOrLegitimateInterestFor(List<Integer>  purposeIds,  String  purposeConsent, String purposeLI, boolean hasVendorConsent, boolean hasVendorLI  ) {
        for (Integer purposeId : purposeIds)
        {
            boolean purposeIdConsentBool = hasAttribute(purposeConsent, purposeId);
            boolean purposeIdLIBool = hasAttribute(purposeLI, purposeId);
            // Each purpose passes by consent with vendor consent, or by legitimate interest with
            // vendor legitimate interest, and mixing the two fails. Example: purpose 7 with
            // consent '0', legitimate interest '1' and hasVendorLI true passes.
            boolean purposeIdLIBoolandgoogleId = purposeIdLIBool && hasVendorLI;
            boolean purposeIdConsentBoolgooglId = purposeIdConsentBool && hasVendorConsent;
            Boolean result =false;
            if(purposeIdConsentBoolgooglId ||purposeIdLIBoolandgoogleId)
            {
                result= true;
            }
            if (!result) // Check if at least consent or legitimate interest for respective purpose
            {
                Log.e("hasConsentFor", "hasConsentOrLegitimateInterestFor: denied for #" + purposeId);
                return false;
            }

        }

        // Reached only when every purpose passed, which includes an empty list.
        return true;
    }

}
