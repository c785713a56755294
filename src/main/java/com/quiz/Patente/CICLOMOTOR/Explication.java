/*
 * Shows the explanation for one quiz question: a title, an image and HTML text, with a banner ad.
 * onCreate reads the question label, image id and explanation text from the intent, colours the
 * toolbar and status bar with the tab2 colours, makes the up arrow finish the activity, starts the
 * banner, and then calls showDetail to fill in the image and text.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Explication extends AppCompatActivity{
    ImageView imgPreviewDetail;
    String  Titre;
    String explication;
    TextView ExpliCATION ;
    Toolbar mToolbar;
    TextView viewTitre;
    String id;
    InterstitialAd interstitial;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explication);
        Titre=getIntent().getStringExtra("Questionnum");
        id=getIntent().getStringExtra("explicationImage");
        explication=getIntent().getStringExtra("explicationdesc");
        imgPreviewDetail = findViewById(R.id.image);
        ExpliCATION=findViewById(R.id.text_dialog);
        mToolbar=findViewById(R.id.catoolbarweb);
        viewTitre=findViewById(R.id.titre);
        viewTitre.setText(""+Titre);
        int colorPrimary = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimary, null);
        int colorPrimaryDark = ResourcesCompat.getColor(getResources(), R.color.tab2_colorPrimaryDark, null);
        mToolbar.setBackgroundColor(colorPrimary);
        // The toolbar is installed as the action bar before getSupportActionBar is used below,
        // since that call returns the installed bar.
        setSupportActionBar(this.mToolbar);
        // Status bar colouring needs Lollipop (API 21) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colorPrimaryDark);
        }
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Mobile Ads is initialized with the app id string before the layout's banner is asked to
        // load.
        MobileAds.initialize(this, getString(R.string.idapp));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load the adView with the ad request
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        showDetail();
    }

    public void showDetail(){
        try {
            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/" + id + ".jpeg"))
                    .diskCacheStrategy( DiskCacheStrategy.NONE )
                    .into(imgPreviewDetail);
        }catch (Exception ex){

        }

        ExpliCATION.setText(Html.fromHtml(""+explication));
        ExpliCATION.setMovementMethod(new ScrollingMovementMethod());
    }


}
