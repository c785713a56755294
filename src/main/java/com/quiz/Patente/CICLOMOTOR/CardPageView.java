/*
 * Shows one category's sign cards as a swipeable pager of cards. onCreate reads the category text
 * and index from the launching intent, loads that category's FlagsSinge list through DataHelper,
 * and hands it to CardPageViewAdapter, which makes one card fragment per entry. A
 * ShadowTransformer is given both the pager and the adapter so it can change card elevation and
 * scale as pages move. dpToPixels turns the base card elevation from dp into pixels before the
 * adapter gets it.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.Patente.CICLOMOTOR.Data.DataHelper;
import com.quiz.Patente.CICLOMOTOR.utility.FlagsSinge;
import com.quiz.Patente.CICLOMOTOR.utility.ShadowTransformer;

import java.util.ArrayList;

public class CardPageView extends AppCompatActivity {
    private CardPageViewAdapter mCustomPagerAdapter;
    private ViewPager CviewPager;
    private ArrayList<FlagsSinge> cards;
    private Toolbar Ctoolbar;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private int categorie;
    AdRequest adRequest;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_page_view);
        Ctoolbar = findViewById(R.id.catoolbar);
        setSupportActionBar(Ctoolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Ctoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CviewPager=findViewById(R.id.caviewpager);
        TextView categoriecard=findViewById(R.id.categoriecard);
        categoriecard.setText(""+getIntent().getStringExtra("desc"));
        // When the intent carries no "position" extra, category 6 is loaded.
        categorie =getIntent().getIntExtra("position", 6);

        int colorPrimary = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        int colorPrimaryDark = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
        Ctoolbar.setBackgroundColor(colorPrimary);
        // setStatusBarColor exists only from Lollipop (API 21), so older devices keep the theme's
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colorPrimaryDark);
        }
        // The database is opened before getAllFlags is called, and the returned list fixes how
        // many pages the adapter creates.
        DataHelper data=new DataHelper(this);
        data.openDataBase();
        cards=data.getAllFlags(categorie);
        // The base elevation is 2dp in pixels; the application context is what the adapter later
        // uses to resolve each card's drawable by name.
        mCustomPagerAdapter = new CardPageViewAdapter(getSupportFragmentManager(),dpToPixels(2,this),cards,getApplicationContext());
        ShadowTransformer CshadowTransformer = new ShadowTransformer(CviewPager, mCustomPagerAdapter);
        CshadowTransformer.enableScaling(true);


        CviewPager.setAdapter(mCustomPagerAdapter);
        CviewPager.setPageTransformer(false, CshadowTransformer);
        // Keeps up to three pages on each side of the current one alive, so neighbouring cards
        // stay instantiated while the transformer animates them.
        CviewPager.setOffscreenPageLimit(3);
    }
    /**
     * Multiplies dp by the display density, e.g. 2dp on a density-3.0 screen gives 6.0 pixels; the
     * result is not rounded.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }
}
