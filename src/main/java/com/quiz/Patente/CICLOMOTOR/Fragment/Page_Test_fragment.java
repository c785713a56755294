/*
 * Runs a true/false quiz. onCreate copies the setup from the fragment arguments into static fields
 * and loads either one Test or a list of Tests through DataHelper. onCreateView then picks review
 * mode or answering mode from Question_number. In answering mode, each tap on "vrai" or "faut"
 * goes through onClick, which scores the shown question with resulta and shows the next one with
 * SetTest. After the last question it saves the score in SharedPreferences, opens Resulta_Activity
 * with the per-question records and calls the host activity's SuicidalFragmentListener. While the
 * fragment is started, a background scheduler tries to show an interstitial ad, first after 90
 * seconds and then every 120, and prepareAd loads a fresh ad after each try.
 */
package com.quiz.Patente.CICLOMOTOR.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.quiz.Patente.CICLOMOTOR.Data.DataHelper;
import com.quiz.Patente.CICLOMOTOR.Explication;
import com.quiz.Patente.CICLOMOTOR.R;
import com.quiz.Patente.CICLOMOTOR.Resulta_Activity;
import com.quiz.Patente.CICLOMOTOR.utility.Test;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Shows a test one question at a time, or a single question for review when Question_number is not
 * -1. The setup values live in static fields, which each instance sets again from its own
 * arguments in onCreate.
 */
@SuppressWarnings("ALL")
public class Page_Test_fragment extends Fragment implements View.OnClickListener {

    /**
     * Questions of the current test in order, loaded only when Question_number is -1, so it stays
     * null in review mode.
     */
    ArrayList<Test> ListTest;
    TextView Title;
    Button vrai, faut,Approved;
    PhotoView imgTest;
    /**
     * The single question shown in review mode, loaded by onCreate.
     */
    Test Question;
    TextView TITRETextView,Testnumber;
    AdRequest adRequest;
    Toolbar mToolbar;
    /**
     * Count of correct answers, raised by resulta and saved under the test's key once the last
     * question is answered.
     */
    int Resulta = 0;
    /**
     * One-based position of the question on screen, so ListTest.get(cpt-1) is the question being
     * answered and the counter label reads cpt/size.
     */
    int cpt = 1;
    String answercheked;
    /**
     * These statics are shared by every instance and overwritten by each getInstance and onCreate
     * call; -1 is the default for theme, test number and question number.
     */
    static  int[] Answerchekd;
    static String Titre;
    static int theme;
    static int QuestionClike = -1;
    /**
     * Test number, used both to pick the database rows and to build the SharedPreferences key for
     * the score.
     */
    static int NumberTest = -1;
    /**
     * -1 selects answering mode; any other value selects review mode and the single-question
     * query.
     */
    static  int Question_number =-1;
    SharedPreferences sharedPreferences;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * One "theme:questionID:index:correct:" string per answered question in answer order, passed
     * to Resulta_Activity under the "Question_number" key.
     */
    ArrayList<String> ResultaList = new ArrayList<>();
    SuicidalFragmentListener suicideListener;
    /**
     * Created in onStart and shut down and set to null in onStop, so at most one ad timer runs
     * while the fragment is started.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Checked on each timer tick, so a tick that was already posted does not show an ad after
     * onStop has run.
     */
    private boolean isVisible;

    @Override
    public void onClick(View v) {
        // The tags set in onCreateView tell the two buttons apart; "Vero" and "falso" are the
        // strings resulta compares with Test.getAnswer().
        answercheked = "";
        //to  check where is clike and put the resalta in text
        if (v.getTag().equals("vrai")) {
            answercheked = "Vero";
        } else answercheked = "falso";

        // If cpt is below the list size, another question follows. With 10 questions, taps 1 to 9
        // score indexes 0 to 8 and raise cpt to 10, and the tenth tap takes the else branch and
        // scores index 9.
        if(cpt<ListTest.size())
        {
            resulta(cpt-1,ListTest.get(cpt-1).getID(),answercheked);
            // Because cpt is one-based, index cpt is the next question; cpt is raised after the
            // call so that the label shows the new position.
            SetTest(ListTest.get(cpt));
            cpt++;
            Testnumber.setText(cpt+"/"+ListTest.size());
            Log.v("le compteur------>", this.Resulta+"/10");
        }
        else
        {
            resulta(cpt-1,ListTest.get(cpt-1).getID(),answercheked);
            // The test is over: a second quick tap must not score the last question again.
            vrai.setOnClickListener(null);
            faut.setOnClickListener(null);
            Intent intent = new Intent(getActivity(), Resulta_Activity.class);
            Bundle b=new Bundle();
            // Theme tests store the score under theme+"theme"+NumberTest, and other tests under
            // NumberTest alone: theme 3 with test 2 gives key "3theme2", while test 2 without a
            // theme gives "2". Each save overwrites any earlier score for that key.
            if((theme==-1))
            {
                sharedPreferences.edit().putInt(""+NumberTest,Resulta).apply();
            }
            else
            {
                sharedPreferences.edit().putInt(""+theme+"theme"+NumberTest,Resulta).apply();
            }
            b.putStringArrayList("Question_number",ResultaList);
            intent.putExtras(b);
            startActivity(intent);
            // Hands control back to the host activity, which onAttach checked for the listener
            // interface.
            suicideListener.onFragmentSuicide();

        }

    }

    /**
     * Sets the shared static fields right away and also writes theme, n_test, n_question and titre
     * into the arguments for onCreate to read back; QuestionCL and ANWSERTHEME are stored only in
     * static fields.
     */
    public static Fragment getInstance(int theme,int n_test,int n_question,int QuestionCL,int[] ANWSERTHEME,String titre)
    {
        Page_Test_fragment pageTestFragment=new Page_Test_fragment();
        NumberTest=n_test;
        pageTestFragment.theme=theme;
        Page_Test_fragment.Question_number=n_question;
        QuestionClike=QuestionCL;
        Answerchekd=ANWSERTHEME;
        Titre=titre;
        Bundle args = new Bundle();
        args.putInt("theme", theme);
        args.putInt("n_test", n_test);
        args.putInt("n_question", n_question);
        args.putString("titre", titre);
        pageTestFragment.setArguments(args);
        return pageTestFragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // If the host activity does not implement SuicidalFragmentListener, the cast fails and
            // a RuntimeException naming the activity class is thrown.
            suicideListener = (SuicidalFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException(getActivity().getClass().getSimpleName()
                    + " must implement the suicide listener to use this fragment", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //------------------------------------------             initialisation           --------------------------------------------------------
        View inflate = inflater.inflate(R.layout.page_test_fragment, container, false);
        Title = inflate.findViewById(R.id.Ttitle_test);
        Testnumber=inflate.findViewById(R.id.testnumber);
        imgTest = inflate.findViewById(R.id.TimageView3);
        vrai = inflate.findViewById(R.id.vrai);
        faut = inflate.findViewById(R.id.faut);
        MobileAds.initialize(getActivity(), getString(R.string.idapp));
        mAdView =  inflate.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Starts loading an interstitial now, so the first timer tick has one that may already be
        // loaded.
        prepareAd();
        mToolbar =   inflate.findViewById(R.id.catoolbarweb);
        TITRETextView =   inflate.findViewById(R.id.titre);
        TITRETextView.setText(Titre+"");
        int color = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        int colorDark = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
        mToolbar.setBackgroundColor(color);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getActivity().getWindow().setStatusBarColor(colorDark);

        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow finishes the whole host activity instead of popping the fragment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }

        });


        //------------------------------------------             SetTest in viwe    --------------------------------------------------------

        if (Question_number!=-1) {

            //reviewing a single question: show its answer and disable the buttons
            vrai.setClickable(false);
            faut.setClickable(false);
            // In review mode the title text shows the correct answer, and the counter label shows
            // the title instead of a position.
            TITRETextView.setText(Question.getAnswer());
            Testnumber.setText(""+Titre);
            SetTest(Question);
            // The correct button is painted green: "Vero" marks vrai, and any other stored answer
            // marks faut.
            if(Question.getAnswer().equals("Vero")) vrai.setBackgroundColor(Color.GREEN);
            else faut.setBackgroundColor(Color.GREEN);
            // ANSWER1 holds the explanation's HTML and ANSWER2 its image.
            Approved = inflate.findViewById(R.id.Approved);
            Approved.setVisibility(View.VISIBLE);
            Approved.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The explanation screen receives the title, getQ2 as the image extra and
                    // getQ1 as the description extra.
                    Intent intent = new Intent(getActivity(), Explication.class);
                    intent.putExtra("Questionnum", Titre);
                    intent.putExtra("explicationImage", Question.getQ2());
                    intent.putExtra("explicationdesc", Question.getQ1());
                    startActivity(intent);
                }
            });

        } else
            {
            //read the first time every new test
            SetTest(ListTest.get(0));
            Testnumber.setText("1"+"/"+ListTest.size());
            // Both buttons share this fragment's onClick, which tells them apart by the tags set
            // here.
            vrai.setOnClickListener(this);
            vrai.setTag("vrai");
            faut.setOnClickListener(this);
            faut.setTag("faut");
        }


        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // Ticks run on the scheduler's own thread, first after 90 seconds and then every 120
            // seconds; the work is posted to the UI thread, where the ad and views are used.
            scheduler.scheduleAtFixedRate(new Runnable() {

                public void run() {
                    Log.i("hello", "world");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mInterstitialAd.isLoaded() && isVisible){
                                mInterstitialAd.show();
                            } else {
                                Log.d("TAG", " Interstitial not loaded");
                            }

                            // A new InterstitialAd replaces the old one after every tick, whether
                            // or not an ad was shown.
                            prepareAd();

                        }
                    });

                }
            }, 90, 120, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // shutdownNow cancels the repeating task, and clearing the field lets the next onStart
        // create a new scheduler.
        scheduler.shutdownNow();
        scheduler = null;
        isVisible = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared static fields are set again from this instance's own arguments, which the
        // system keeps when it rebuilds the fragment.
        theme = getArguments().getInt("theme");
        NumberTest = getArguments().getInt("n_test");
        Question_number = getArguments().getInt("n_question");
        Titre = getArguments().getString("titre");
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        DataHelper d = new DataHelper(getActivity());
        d.openDataBase();
        // In review mode NumberTest goes to getAllQuestion for one Test; otherwise the list comes
        // from getAllQuestionpTheme when a theme is set, or from getAllQuestionC when theme is -1.
        if (Question_number!=-1 )
        {
            //read question number if is mean that user want to check his result if is right or not
            Question = d.getAllQuestion(NumberTest);
        }
        else {
            //read fro DB
            if(theme!=-1)
            {
                ListTest =d.getAllQuestionpTheme(theme,NumberTest);

            }
            else {
                ListTest = d.getAllQuestionC(NumberTest);

            }
        }
    }


    //------------------------------------------             SetTest in viwe    --------------------------------------------------------

    public void SetTest(Test t) {
        //----------------------------------------------TITLE--------------------------//
        Title.setText(t.getP1() + "");
        Log.i("ID--->" ,""+ t.getID() );
        //----------------------------------------------IMAGE--------------------------//
        try {

            // The image is read from the app's assets as <IDimg>.jpg with Glide's disk cache
            // turned off; any exception thrown while starting the load is caught and ignored.
            Glide.with(getActivity()).load(Uri.parse("file:///android_asset/" + t.getIDimg() + ".jpg"))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgTest);

        } catch (Exception e) {

        }
    }
    //------------------------------------------             resulta  of test   and store it in array     --------------------------------------------------------
    public void resulta(int QuestionNumber,int QuestionID,String answer) {
       String Questionanswer="";
        // Only the stored answer is trimmed before the compare, and a match adds one point. For
        // example, theme -1 with question ID 57 at index 2 answered correctly records
        // "-1:57:2:1:".
        if (ListTest.get(QuestionNumber).getAnswer().trim().equals(""+answer)) {
            Resulta++;
            Questionanswer=theme+":"+QuestionID+":"+QuestionNumber+":"+1+":";
        }
        else
        {
            Questionanswer=theme+":"+QuestionID+":"+QuestionNumber+":"+0+":";
        }

        System.out.println("*******>"+Questionanswer);
        ResultaList.add(Questionanswer);

    }
    /**
     * Replaces mInterstitialAd with a new instance on the R.string.idInter unit and starts its
     * load; the timer tick shows it only if isLoaded() is true.
     */
    public void prepareAd(){

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }
    //to send message back
    public interface SuicidalFragmentListener {
        /**
         * Called by onClick once the last question is scored and Resulta_Activity has been
         * started.
         */
        void onFragmentSuicide();

    }


}
