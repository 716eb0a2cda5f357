// Stand-in for the AdMob mediation adapter (not served): only its class names the network extras
// ("npa" = "1" asks for non-personalised ads).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
