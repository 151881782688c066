// Stand-in for the ad service's listener: the callbacks that Ads overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdClosed() {}
}
