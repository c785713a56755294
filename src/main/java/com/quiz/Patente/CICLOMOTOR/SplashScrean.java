/*
 * Shows a splash screen with a custom font and a progress bar for about five seconds, then opens
 * HomeActivity. onCreate seeds default preferences on first launch and starts Mobile Ads
 * initialization, and the progress AsyncTask advances the shared counter in the background before
 * onPostExecute moves on.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quiz.Patente.CICLOMOTOR.Data.DataHelper;

public class SplashScrean extends AppCompatActivity {
    private ProgressBar Sprogressbar;
    private int Scounter=0;
    SharedPreferences sharedPreferences;
    TextView AppsName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screan);
        Typeface myFont = Typeface.createFromAsset(getAssets(),"fonts/dubai-medium.ttf");
        AppsName=findViewById(R.id.textView);
        DataHelper helper=new DataHelper(this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // The contains check makes the seeding run once: "test_number" gets config.alltest_number
        // and "more_test" gets false only when no "test_number" was ever stored, so later values
        // are not overwritten.
        if (!sharedPreferences.contains("test_number")) {
          sharedPreferences.edit().putInt("test_number", config.alltest_number).apply();
          sharedPreferences.edit().putBoolean("more_test",false).apply();
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AppsName.setTypeface(myFont);
        Sprogressbar=findViewById(R.id.progressBar);
        Sprogressbar.setProgress(Scounter);
        new progress().execute();
    }
    public class progress extends AsyncTask<Void,Void,Void>
    {
        @Override
        protected Void doInBackground(Void... params) {
            // Each pass sleeps 500 ms and adds 10, so the counter goes 10, 20 … 100 in ten passes,
            // about five seconds in all. An interrupted sleep skips that pass's increment, and the
            // loop simply runs again.
            while (Scounter<100)
            {
                try {
                    Thread.sleep(500);
                    Scounter=Scounter+10;
                    Sprogressbar.setProgress(Scounter);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return  null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after the loop; finishing the splash keeps back navigation
            // from returning to it.
            Intent intent = new Intent(SplashScrean.this, HomeActivity.class);
            startActivity(intent);
            finish();

        }
    }
}
