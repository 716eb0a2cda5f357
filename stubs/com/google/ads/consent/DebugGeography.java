// Stand-in for the old Google consent SDK's DebugGeography (not served).
package com.google.ads.consent;

/**
 * Lacks the SDK's DEBUG_GEOGRAPHY_DISABLED and DEBUG_GEOGRAPHY_NOT_EEA values.
 */
public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
