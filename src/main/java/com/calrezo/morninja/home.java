/*
 * Shows the home layout and, on a fresh start rather than a restore, opens the Ads activity on top
 * of it.
 */
package com.calrezo.morninja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class home extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // Only on first creation, so closing the ad returns here.
        if (savedInstanceState == null)
            startActivity(new Intent(home.this, Ads.class));
    }
}
