/*
 * Shows categories read from the database as a two-column grid of cards and opens the Series
 * activity for the tapped card. onCreate loads the Categorie list through DataHelper before
 * onCreateView wraps it in RecyclerCardViewAdapter. Each cardeSigneView card shows the category
 * name in an asset font and a drawable found by the category's image name. A tap sends the card's
 * displayed text and its one-based position to Series, with a shared-element transition from API
 * 21.
 */
package com.quiz.Patente.CICLOMOTOR.Fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quiz.Patente.CICLOMOTOR.Data.DataHelper;
import com.quiz.Patente.CICLOMOTOR.R;
import com.quiz.Patente.CICLOMOTOR.Series;
import com.quiz.Patente.CICLOMOTOR.utility.Categorie;
import com.quiz.Patente.CICLOMOTOR.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SigneFragment extends Fragment {

    /**
     * Replaced in onCreate by the database result; onCreateView runs after onCreate and hands this
     * list to the adapter.
     */
    private ArrayList<Categorie> cards = new ArrayList<>();
    private RecyclerCardViewAdapter Fcardrecycler;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.signefragment, container, false);
        RecyclerView DestCardRecyclerView =  inflate.findViewById(R.id.Rlistecard);
        Fcardrecycler = new RecyclerCardViewAdapter(cards, getActivity());
        DestCardRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        DestCardRecyclerView.setAdapter(Fcardrecycler);



        // open the series of the tapped category
        DestCardRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), DestCardRecyclerView ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The description sent is the text shown on the tapped card, which Cardefull set
                // from the category name.
                TextView mtext = view.findViewById(R.id.textcard);
                Intent intent = new Intent(getActivity(),Series.class);
                Bundle b=new Bundle();
                b.putString("desc",mtext.getText() + "");
                // One-based position, so the first card sends 1.
                b.putInt("position",position+1);
                intent.putExtras(b);

                // Sets an Explode enter transition on the host activity's window; transitions
                // exist only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getActivity().getWindow().setEnterTransition(new Explode());
                }
                // The card's text view is the shared element, paired under the transition name
                // "card".
                View viewStart = view.findViewById(R.id.textcard);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    ActivityOptions options = ActivityOptions
                            .makeSceneTransitionAnimation(getActivity(),viewStart,"card");
                    startActivity(intent,options.toBundle());

                } else {
                    startActivity(intent);
                }


            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        return inflate;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataHelper d = new DataHelper(getActivity());
        // The database is opened before getAllCategorie reads the category rows from it.
        d.openDataBase();
        cards = d.getAllCategorie();
    }
    //-----------------------------------------------  the cardView Holder  --------------------------------------------------------
    public class cardeSigneView extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textcard;
        ImageView Imagecard;

        /**
         * Keeps the views it is given and does not load the asset font.
         */
        public cardeSigneView(View inflate, TextView textcard, ImageView Imagecard) {
            super(inflate);
            this.textcard = textcard;
            this.Imagecard = Imagecard;

        }

        /**
         * Finds both views in the inflated card and loads the asset typeface again for every
         * holder created.
         */
        public cardeSigneView(View inflate) {
            super(inflate);

            textcard =  inflate.findViewById(R.id.textcard);
            Typeface type = Typeface.createFromAsset(getActivity().getAssets(),"fonts/dubai-medium.ttf");
            textcard.setTypeface(type);
            Imagecard=  inflate.findViewById(R.id.imagecard);

        }

        public void Cardefull(Categorie ca)
        {
            textcard.setText(ca.getName());
            // getIdentifier looks the drawable up by its name at run time and returns 0 when no
            // drawable has that name.
            int id = getContext().getResources().getIdentifier(ca.getImage(), "drawable", getContext().getPackageName());

            // Glide loads the resource id into the card image, caching the source data on disk.
            Glide.with(Imagecard.getContext())
                    .load(id)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(Imagecard);
        }

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public void onClick(View v) {

        }
    }
    //-----------------------------------------------  the CARD  ADAPTER -------------------------------------------------------
    public class RecyclerCardViewAdapter  extends RecyclerView.Adapter<cardeSigneView> {
        List<Categorie> list ;
        private Context  context;
        private int lastPosition = -1;

        public RecyclerCardViewAdapter(List<Categorie> list, Context Acontext) {
            this.list = list;
            this.context =Acontext;
        }

        @NonNull
        @Override
        public cardeSigneView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.signe_card_view, parent, false);
            // Corner-overlap padding is turned off on every new card view.
            CardView MycardView = inflate.findViewById(R.id.cardos);
            MycardView.setPreventCornerOverlap(false);
            Log.v("----------->", parent.getContext().toString()+"");
            return new cardeSigneView(inflate);

        }

        @Override
        public void onBindViewHolder(@NonNull cardeSigneView holder, int position) {
            // The category at this position fills the card, and then the slide-in runs if the
            // position is new.
            holder.Cardefull(list.get(position));

            //--------------------------------------   set animation  ---------------------------------------------------------
            setAnimation(holder.itemView, position);
        }

        /**
         * A card slides in only when its position is above every position animated before, so
         * scrolling back up shows cards without the animation.
         */
        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
        @Override
        public int getItemCount() {
            // The count comes from the list given to the constructor, which onCreateView builds
            // from cards.
            return  list.size();
        }
    }

}
