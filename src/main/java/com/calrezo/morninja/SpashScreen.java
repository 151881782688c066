/*
 * Shows a full-screen splash layout, then after a timer delay opens the home activity, first
 * asking for external storage permissions on newer platforms. onCreate schedules a splash task for
 * 3000 ms; its run either opens home directly or calls IzinKontroEt. IzinKontroEt opens home when
 * both permissions are already granted, or else requests them with code 67, whose answer arrives
 * in onRequestPermissionsResult. openHome finishes this activity after starting home.
 */
package com.calrezo.morninja;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class SpashScreen extends Activity{

    private static int SPLASH_TIME_OUT = 1000;
    private static final int STORAGE_PERMISSION_CODE = 201;
    private View view;
    private Timer t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.spashscreen);
        t = new Timer();
        // The task's run executes on the Timer's own background thread, not on the UI thread.
        t.schedule(new splash(), 3000);


    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending splash task from starting home after the activity is
        // destroyed, for example when the user leaves within the 3000 ms.
        t.cancel();
        super.onDestroy();
    }


    public  void openHome() {

        Intent i = new Intent(SpashScreen.this,home.class);
        startActivity(i);
        finish();

    }


    class splash extends TimerTask{
        public void run() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            IzinKontroEt();
            else {
                Intent i = new Intent(SpashScreen.this, home.class);
                startActivity(i);
                finish();
            }
        }

    }

    private void IzinKontroEt() {
        String[] izinler = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // This must match the case 67 in onRequestPermissionsResult, or the answer to the request
        // is ignored.
        int izinKodu = 67;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {openHome();
            }
            else
            requestPermissions(izinler, izinKodu);
        } else {
            // runtime permissions do not exist before API 23
            openHome();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 67: {
                // iptal edilirse sonuçlar boş gelir.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // grantResults follows the order of izinler, so index 0 is
                    // READ_EXTERNAL_STORAGE; if that entry is denied, nothing happens and the
                    // splash screen stays open.
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                    boolean isFirstRunn = sharedPreferences.getBoolean("FIRSTRUNN", true);
                    if (isFirstRunn) {
                        sharedPreferences.edit().putBoolean("FIRSTRUNN", false).apply();
                    }

                    openHome();

                }

                break;
            }
        }

    }

}
