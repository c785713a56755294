/*
 * Lists the numbered tests of one category with each test's saved score and star rating, and opens
 * a test when one is tapped. onCreate reads the category's test count and title from the database
 * and builds one entry per test from scores in the default SharedPreferences. onCreateView builds
 * the list and toolbar. onResume, which runs after onCreateView, rebuilds the entries from the
 * stored scores and sets a fresh adapter. A tap passes the test number, category and title to
 * Test_Activity as extras.
 */
package com.quiz.Patente.CICLOMOTOR.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quiz.Patente.CICLOMOTOR.Data.DataHelper;
import com.quiz.Patente.CICLOMOTOR.R;
import com.quiz.Patente.CICLOMOTOR.Test_Activity;
import com.quiz.Patente.CICLOMOTOR.utility.CardTestInfo;
import com.quiz.Patente.CICLOMOTOR.utility.Categorie;
import com.quiz.Patente.CICLOMOTOR.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class ItemFragment extends Fragment {
    /**
     * Read in onCreate from the arguments that getInstance sets, so each instance keeps its own
     * value, also when the system rebuilds it.
     */
    public int categorie;
    int numberTest;
    private ArrayList<Categorie> cards= new ArrayList<Categorie>();
    SharedPreferences Score;

    Toolbar mToolbar;
    boolean rating;
    private RecyclerView Trecycleviwe;

    private TTrecycleAdapter TAadpter;
    private List<CardTestInfo> QAList = new ArrayList<CardTestInfo>();
    private int alltest_number;
    private String Titre;
    /**
     * Stores pos as "position" in the arguments, and onCreate reads it back as the category
     * number.
     */
    public static Fragment getInstance(int pos) {
        ItemFragment f = new ItemFragment();
        Bundle args = new Bundle();
        args.putInt("position", pos);
        f.setArguments(args);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categorie = getArguments().getInt("position");
        DataHelper data = new DataHelper(getActivity());
        // Number_test_them queries the static handle that openDataBase sets, and it closes that
        // handle afterwards.
        data.openDataBase();
        cards=data.Number_test_them(categorie);
        Log.v("--------------->potion",""+categorie);
        // Throws if no category row matches categorie, because the list is then empty.
        numberTest= cards.get(0).getNumber();
        Titre=cards.get(0).getName();
        // Tests are numbered 1 to the category's NUMBER. Each score is stored under
        // categorie+"theme"+i, e.g. category 3, test 2 gives "3theme2". Missing keys read as 0.
        for (int i=1;i<=numberTest;i++){
            Score = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            int res=Score.getInt(categorie+"theme"+i,0);
            Log.v("-------------------->",""+res*4);
            // res/6 is integer division, so a score of 30 gives 5 and 17 gives 2. Here the third
            // argument is 0, and onResume replaces these entries with ones that carry res.
            QAList.add(new CardTestInfo(i,(res/6),0));
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.v("-------------------->","pose");

    }

    @Override
    public void onResume() {

        super.onResume();
        // Clearing first keeps numberTest entries in the list instead of adding another full set
        // on each resume.
        QAList.clear();

        for (int i=1;i<=numberTest;i++) {
            Score = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            int res = Score.getInt(categorie + "theme" + i, 0);
            Log.v("-------------------->",""+res);
            QAList.add(new CardTestInfo(i, (res / 6), res));
        }
        // A new adapter starts with lastPosition at -1, so the rows slide in again on each resume.
        // Trecycleviwe is set in onCreateView, which runs before onResume.
        Trecycleviwe.setAdapter(new TTrecycleAdapter(QAList,getActivity()));
        Trecycleviwe.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);


        // Set the adapter
        Trecycleviwe = view.findViewById(R.id.list);
        Trecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        TAadpter=new TTrecycleAdapter(QAList,getActivity());
        Trecycleviwe.setAdapter(TAadpter);

        mToolbar = view.findViewById(R.id.catoolbarweb);
        TextView title=view.findViewById(R.id.titre);
        title.setText(Titre);
        int primbar=ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        int primdarkbar=ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
        mToolbar.setBackgroundColor(primbar);
        // setStatusBarColor exists only from Lollipop on, hence the SDK check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getActivity().getWindow().setStatusBarColor(primdarkbar);

        Trecycleviwe.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), Trecycleviwe ,new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getActivity(),Test_Activity.class);
                        Bundle extras = new Bundle();
                        // Adapter positions start at 0 while tests start at 1, so tapping the
                        // first row sends position 1 and a title ending in 1.
                        extras.putInt("position",position+1);
                        extras.putInt("Theme",categorie);
                        extras.putString("title",getString(R.string.test_number)+(position+1));
                        intent.putExtras(extras);
                        startActivity(intent);
                    }

                    @Override public void onLongItemClick(View view, int position) {
                    }
                })
        );
        return view;
    }


    public class TTrecycleAdapter extends RecyclerView.Adapter<TTviweHolder> {
        List<CardTestInfo> list;
        private Context context;
        /**
         * Highest position animated so far. Starting at -1 lets position 0 animate.
         */
        private int lastPosition = -1;
        public TTrecycleAdapter(List<CardTestInfo>list, Context context) {
            this.list=list;
            this.context=context;
        }

        @Override
        public TTviweHolder onCreateViewHolder(ViewGroup parent, int viewType){
            View mitem= LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_item,parent,false);
            Log.v("----------->QA",""+parent.getContext().toString());
            return new TTviweHolder(mitem);
        }

        @Override
        public void onViewDetachedFromWindow(TTviweHolder holder) {
            holder.clearAnimation();
        }

        @Override
        public void onBindViewHolder( TTviweHolder holder, int position){
            holder.Cardefull(list.get(position),position);
            setAnimation(holder.itemView, position);
        }

        private void setAnimation(View viewToAnimate, int position) {
            // Only rows past every earlier animated position slide in, so scrolling back up shows
            // rows without animating them again.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        // return number of items
        @Override
        public int getItemCount() { return list.size(); }
    }
public class TTviweHolder extends RecyclerView.ViewHolder{
    TextView Tnum;
    CardView mRootLayout;
    RatingBar TRating;
    TextView test;
    public void clearAnimation()
    {
        mRootLayout.clearAnimation();
    }

    public TTviweHolder(View Tview, TextView tnum, RatingBar rating_bar){
        super(Tview);
        this.Tnum=tnum;
        TRating=rating_bar;
    }

    public TTviweHolder(View Tview){
        super(Tview);
        mRootLayout = itemView.findViewById(R.id.cardTest);
        // With corner overlap prevention off, CardView adds no inner padding for its rounded
        // corners on versions before Lollipop.
        mRootLayout.setPreventCornerOverlap(false);
        Tnum=Tview.findViewById(R.id.Tnum);
        test=Tview.findViewById(R.id.TAquestion);
        TRating=Tview.findViewById(R.id.TratingBar);
    }

    public void Cardefull( CardTestInfo Qa,  int position) {
        // Shows the score as a fraction of 30.
        test.setText("Risultato: "+Qa.getScore()+"/30");
        mRootLayout.setCardBackgroundColor(Color.WHITE);
        Tnum.setTextColor(Color.WHITE);
        test.setTextColor(Color.BLACK);
        Tnum.setText(""+Qa.getTnum());
        TRating.setRating(Qa.getTratingbar());
    }

    @Override
    public String toString() {
        return super.toString();
    }
    }
}
