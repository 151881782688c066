/*
 * Answers whether the device has an active network that is currently connected.
 */
package com.calrezo.morninja;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SplashUtilty {

    public boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
