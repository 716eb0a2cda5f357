// Stand-in for the old Google consent SDK's ConsentStatus (not served).
package com.google.ads.consent;

/**
 * Lacks PERSONALIZED, which the consent SDK's enum also has.
 */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED
}
