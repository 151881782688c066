/*
 * Shows one interstitial ad over the adsscreen layout, then finishes the activity once the ad is
 * closed, is not ready, or cannot be tried. onCreate starts loading at once, but the listener that
 * shows the ad is attached only when SplashUtilty().checkConnection returns true; otherwise the
 * activity finishes immediately. The kapat view and both listener callbacks all end through
 * closeAds.
 */
package com.calrezo.morninja;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Shows one interstitial ad, then closes itself; every exit path goes through closeAds.
 */
public class Ads extends Activity {
    private InterstitialAd mInterstitialAd;
    private static final Random rand = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adsscreen);

        ImageView kapat = findViewById(R.id.kapat);
        // A tap on the kapat view finishes the activity whether or not the ad has appeared yet.
        kapat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeAds();
                    }
                });

                    // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Admob_Inter_ID));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        if (new SplashUtilty().checkConnection(getApplicationContext()))
                    // Prepare an Interstitial Ad Listener
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // Checks isLoaded again before showing; if it is false, the activity finishes
                    // and a short toast is shown.
                    if(mInterstitialAd!=null && mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
                    else
                    {closeAds();
                    Toast.makeText(getApplicationContext(), "Ad did not load", Toast.LENGTH_SHORT).show();
                    }

            }
            public void onAdClosed() {
               closeAds();
            }
        });

        else
            closeAds();
    }
private void closeAds(){
    finish();
}
}
