/*
 * Shows one image and its description on a card. getInstance stores a drawable resource id and the
 * text in the fragment's arguments, so they survive when the system recreates the fragment.
 * onCreateView reads them back to fill the layout. getCardView returns the card found in
 * onCreateView and is null before that runs.
 */
package com.quiz.Patente.CICLOMOTOR.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.quiz.Patente.CICLOMOTOR.R;
import com.quiz.Patente.CICLOMOTOR.utility.CardAdapter;

public class CardSigneFragment extends Fragment{
    private CardView cardView;

    /**
     * img must be a drawable resource id, because onCreateView passes it to setImageResource.
     */
    public static Fragment getInstance(int img,String desc) {
        CardSigneFragment f = new CardSigneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("img", img);
        bundle.putString("desc",desc);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.card_fragment_deatil, container, false);

        cardView = v.findViewById(R.id.cardView);
        // CardView reserves shadow space for the max elevation, so the card can later rise to
        // MAX_ELEVATION_FACTOR times its elevation, e.g. 2dp to 12dp, without resizing.
        cardView.setMaxCardElevation(cardView.getCardElevation() * CardAdapter.MAX_ELEVATION_FACTOR);
        TextView text = v.findViewById(R.id.FtextSigne);
        ImageView image = v.findViewById(R.id.FiamgeSigne);
        image.setImageResource(getArguments().getInt("img"));
        text.setText(getArguments().getString("desc"));

        return v;
    }

    public CardView getCardView() {
        return cardView;
    }

}
