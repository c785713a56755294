/*
 * Lists every question of a finished test with its outcome and lets the user open any one for
 * correction. The intent's "Question_number" list holds one colon-separated record per question,
 * where field 3 equal to 1 marks a correct answer. onCreate counts those for the collapsing
 * toolbar title, loads a banner and an interstitial, and binds the records to RrecycleAdapter;
 * each RviweHolder colours its row and, on tap, starts Correction_activity with that row's record.
 * The isVisible flag, kept by the lifecycle callbacks, decides whether a freshly loaded
 * interstitial is shown.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class Resulta_Activity extends AppCompatActivity {
    RrecycleAdapter RAadpter;
    ArrayList<String>TmpList;
    RecyclerView resultaresycleview;
    int Resultafinal;
    private AdView mAdView;
    private ScheduledExecutorService scheduler;
    private boolean isVisible;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;

    /**
     * isVisible gates showing the interstitial. It is cleared on back and on pause, and set again
     * in onResume.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isVisible=false;
    }
    @Override
    public void onPause() {
        super.onPause();
        isVisible=false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        isVisible=true;

    }
    Toolbar toolbar ;
    CollapsingToolbarLayout collapsingToolbarLayout;
    FragmentTransaction fragmentTransaction;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resulta_recycler);
        // This list is shared by the score count, the adapter and the row click handler, so its
        // order is the question order shown on screen.
        TmpList= getIntent().getStringArrayListExtra("Question_number");
        Resultafinal=get_Question_info(TmpList);


        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retry loading the banner after a failed request.
                mAdView.loadAd(new AdRequest.Builder().build());
                System.out.println("Ad failed: ------------>" +errorCode);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });


        // The interstitial starts loading here; it is shown from onAdLoaded rather than at a fixed
        // step of the flow.
        mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        this.mInterstitialAd.loadAd((new AdRequest.Builder()).build());

        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad only while the activity is in the foreground, since isVisible is
                // set in onResume and cleared in onPause and on back; an ad that loads while
                // hidden is not shown later by this code.
                if (Resulta_Activity.this.mInterstitialAd.isLoaded() && isVisible ) {
                    Resulta_Activity.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed interstitial request is retried at once with a new request, the same
                // way the banner is.
                mInterstitialAd.loadAd((new AdRequest.Builder()).build());
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }
        });
        int colorPrimaryDark = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colorPrimaryDark);
        }
        resultaresycleview=findViewById(R.id.recycleviwe_resulta);

        resultaresycleview.setLayoutManager(new LinearLayoutManager(this));
        RAadpter=new RrecycleAdapter(TmpList);
        resultaresycleview.setAdapter(RAadpter);
        // Needs Resultafinal and TmpList, which are ready from the first lines of onCreate.
        initInstancesDrawer();
    }
    private void initInstancesDrawer() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        // For 7 correct records out of 10 the title reads "Risultato : 7/10".
        collapsingToolbarLayout.setTitle("Risultato : "+Resultafinal+"/"+TmpList.size());
    }
    /**
     * Counts the records whose fourth field parses to 1; for "2:5:0:1", "2:5:1:0", "2:5:2:1" it
     * returns 2. A record with fewer than four fields or a non-numeric fourth field throws.
     */
    private int get_Question_info(ArrayList<String> tmpList)
    {
        int casenumber=0;
        for (int i=0;i<tmpList.size();i++)
        {
            String []tmp=tmpList.get(i).split(":");
            if(new Integer(tmp[3])==1)
            {
                casenumber++;
            }
        }
        return casenumber;
    }

    public class RviweHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
         TextView ResultaText;
         TextView Reponse;
         public RviweHolder(View itemView,TextView Text)
        {
            super(itemView);
            this.ResultaText=Text;
        }
        /**
         * The adapter uses this constructor; it finds the row's text view and makes it the click
         * target. The other constructor takes a given TextView and sets no click listener.
         */
        public RviweHolder(View itemView)
        {
            super(itemView);
            this.ResultaText = itemView.findViewById(R.id.Test_number_Resulta);
            this.ResultaText.setOnClickListener(this);
        }

        /**
         * The default background is set first on every bind, so a recycled holder that last showed
         * a correct answer is reset before the check; the true_etat drawable is applied only when
         * field 3 is 1. The label is the Question string plus the one-based position.
         */
        public void Cardefull(String Question,int position) {
            ResultaText.setBackground(getResources().getDrawable(R.drawable.resulta_etat));
            ResultaText.setText(getResources().getString(R.string.Question)+(position+1));


            if (GetInfo(Question)==1) {
                // Activity.getDrawable is used from Lollipop (API 21); older versions go through
                // Resources.getDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ResultaText.setBackground(getDrawable(R.drawable.true_etat));
                } else
                    ResultaText.setBackground(getResources().getDrawable(R.drawable.true_etat));
            }

        }
        private int GetInfo(String record)
        {
            String []final_list=record.split(":");
            return new Integer(final_list[3]);
        }
        /**
         * Recovers the zero-based position from the row label by taking the text after the first
         * colon and subtracting one, e.g. a label "X:3" gives 2. It relies on the Question string
         * holding exactly one colon before the number.
         */
        private int GetInfotext(String label)
        {
            String []final_list=label.split(":");
            return new Integer(final_list[1])-1;

        }

        @Override
        public void onClick(View v) {
            // The tapped row's full record is passed on under "info_question", which
            // Correction_activity splits to rebuild the question.
            Intent intent=new Intent(getBaseContext(),Correction_activity.class);
            Bundle b = new Bundle();
            b.putString("info_question",TmpList.get(GetInfotext(ResultaText.getText().toString())));
            intent.putExtras(b);
            startActivity(intent);
        }
        @Override
        public String toString() {
            return super.toString();
        }

    }
    public class RrecycleAdapter extends RecyclerView.Adapter<RviweHolder>  {
        List<String>list;
        public RrecycleAdapter(List<String>list)
        {
            this.list=list;
        }
        @Override
        public RviweHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            View view = mInflater.inflate(R.layout.resulta_vew_holder,parent, false);
            return new RviweHolder(view);
        }

        @Override
        public void onBindViewHolder(RviweHolder holder, int position) {
            holder.Cardefull(list.get(position),position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
