/*
 * Lists a fixed set of topic titles in a vertical RecyclerView and opens Web_View_page_Avtivity
 * for the tapped row. onCreate fills QAList once per fragment instance, and onCreateView binds it
 * through QArecycleAdapter, whose QAviweHolder rows show each title in a font loaded from assets.
 * A tap passes the one-based row position and the row's title, so the order of the add calls
 * decides which position each title sends.
 */
package com.quiz.Patente.CICLOMOTOR.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quiz.Patente.CICLOMOTOR.R;
import com.quiz.Patente.CICLOMOTOR.Web_View_page_Avtivity;
import com.quiz.Patente.CICLOMOTOR.utility.QandA;
import com.quiz.Patente.CICLOMOTOR.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class QandAnswerFragment extends Fragment {

    /**
     * Filled in onCreate and handed as the same list object to the adapter; a row's index plus one
     * is the position sent on tap.
     */
    private List<QandA> QAList=new ArrayList<>();
    private RecyclerView QArecycleviwe;
    private QArecycleAdapter QAadpter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment reads only getQuestion from each entry, as the row title and as the title
        // extra.
        QAList.add(new QandA(" PERMIS À POINTS","ا"));
        QAList.add(new QandA("ACCIDENT","ج"));


        QAList.add(new QandA("ENVIRONNEMENT ","ا"));
        QAList.add(new QandA("CONDITION DU CONDUCTEUR ","ا"));
        QAList.add(new QandA("CIRCULATION","خ"));

        QAList.add(new QandA("LA VITESSE","أ"));
        QAList.add(new QandA("ARRÊT ET STATIONNEMENT","خ"));
        QAList.add(new QandA("L'AUTOROUTE","أ"));
        QAList.add(new QandA("LE VEHICULE","خ"));

        QAList.add(new QandA("LES RÈGLES DE PRIORITÉS","أ"));
        QAList.add(new QandA("LES FEUX","خ"));
        QAList.add(new QandA("croisement et dépassement","أ"));
        QAList.add(new QandA(" Les intersections","خ"));
        QAList.add(new QandA("Les carrefours à l’indonésienne","أ"));
        QAList.add(new QandA("carrefour à sens giratoire","خ"));
    }
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.qandanswer,container,false);
        QArecycleviwe=view.findViewById(R.id.recycleviwe_Qand_answer);
        QArecycleviwe.setLayoutManager(new LinearLayoutManager(getActivity()));
        QAadpter =new QArecycleAdapter(QAList,getActivity());
        QArecycleviwe.setAdapter(QAadpter);
        // RecyclerItemClickListener reports taps by row position, and long taps do nothing.
        QArecycleviwe.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), QArecycleviwe ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent browserIntent=new Intent(getActivity(),Web_View_page_Avtivity.class);
                Bundle b=new Bundle();
                // Positions are sent one-based: the first row, " PERMIS À POINTS", sends 1
                // together with that title.
                b.putInt("position",position+1);
                b.putString("titre",QAList.get(position).getQuestion());
                browserIntent.putExtras(b);
                startActivity(browserIntent);

            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        return view;
    }
    //-----------------------------------------------  the question row Holder  --------------------------------------------------------
    public class QAviweHolder extends RecyclerView.ViewHolder {

        TextView Question;
        /**
         * Keeps the question view it is given and does not load the asset font; the resolver view
         * is not stored.
         */
        public QAviweHolder(View inflate, TextView question, TextView resolver) {
            super(inflate);
            this.Question = question;

        }

        /**
         * Finds the title view in the inflated row and loads the asset typeface again for every
         * holder created.
         */
        public QAviweHolder(View inflate) {
            super(inflate);

            Question=inflate.findViewById(R.id.QAquestion);
            Typeface type = Typeface.createFromAsset(getActivity().getAssets(),"fonts/dubai-medium.ttf");
            Question.setTypeface(type);
        }

        /**
         * Sets only the row's title text from the QandA question.
         */
        public void Cardefull(QandA qA, int position) {
            Question.setText(qA.getQuestion());

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
    //-----------------------------------------------  the ADAPTER feeding the question rows -------------------------------------------------------
    public class QArecycleAdapter  extends RecyclerView.Adapter<QandAnswerFragment.QAviweHolder> {

        List<QandA> list ;
        private Context  context;
        /**
         * Highest position animated so far; it starts at -1 so that row 0 animates.
         */
        private int lastPosition = -1;

        public QArecycleAdapter(List<QandA> list, Context Acontext) {
            this.list = list;
            this.context =Acontext;
        }

        @NonNull
        @Override
        public QandAnswerFragment.QAviweHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.qandanswer_viewholder, parent, false);
            Log.v("----------->QA", parent.getContext().toString()+"");
            return new QandAnswerFragment.QAviweHolder(inflate);

        }

        @Override
        public void onBindViewHolder(@NonNull QandAnswerFragment.QAviweHolder holder, int position) {
            holder.Cardefull(list.get(position),position);
            //--------------------------------------   set animation  ---------------------------------------------------------
            setAnimation(holder.itemView, position);
        }
        /**
         * Rows animate only the first time a higher position is bound. For example, after rows 0
         * to 5 have appeared, scrolling back binds row 2, which is not above 5, so it shows
         * without the slide.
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
            // The row count comes from the fragment's QAList, the same list onCreateView passes to
            // the constructor.
            return QAList.size();
        }
    }


}
