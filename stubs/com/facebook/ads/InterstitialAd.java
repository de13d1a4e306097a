// Stand-in for Facebook's InterstitialAd; the app declares one but never makes it.
package com.facebook.ads;

public class InterstitialAd {
}
