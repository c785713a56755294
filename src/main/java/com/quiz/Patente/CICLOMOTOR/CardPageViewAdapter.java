/*
 * Feeds card fragments to the pager and exposes each page's CardView and base elevation through
 * CardAdapter. The constructor fills the fragments list with one placeholder per flag, so getCount
 * equals the flag count. getItem builds the real fragment from the flag's drawable name and
 * description, and instantiateItem stores it at the same index.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quiz.Patente.CICLOMOTOR.Fragment.CardSigneFragment;
import com.quiz.Patente.CICLOMOTOR.utility.CardAdapter;
import com.quiz.Patente.CICLOMOTOR.utility.FlagsSinge;

import java.util.ArrayList;
import java.util.List;

class CardPageViewAdapter extends FragmentPagerAdapter implements CardAdapter {
    private List<CardSigneFragment> fragments;
    private float baseElevation;
    Context con;
    ArrayList<FlagsSinge> allFlags;

    public CardPageViewAdapter(FragmentManager fm, float baseElevation, ArrayList<FlagsSinge> allFlags, Context con) {
        super(fm);
        this.con = con;
        fragments = new ArrayList<>();
        this.baseElevation = baseElevation;
        this.allFlags = allFlags;
        // The list must hold an entry at every position before instantiateItem runs, because
        // List.set throws on an index that was never added.
        for (int i = 1; i <= allFlags.size(); i++) {
            addCardFragment(new CardSigneFragment());
        }
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return fragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // getIdentifier looks up the drawable whose resource name is the flag's card id and
        // returns 0 when no such drawable exists.
        return CardSigneFragment.getInstance(con.getResources().getIdentifier(allFlags.get(position).getCardId(), "drawable", con.getPackageName()), allFlags.get(position).getDescription());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // FragmentPagerAdapter may hand back a fragment it already holds instead of calling
        // getItem, so the stored entry is replaced with whatever is actually shown, keeping
        // getCardViewAt in line with the visible card.
        fragments.set(position, (CardSigneFragment) fragment);
        return fragment;
    }

    public void addCardFragment(CardSigneFragment fragment) {
        fragments.add(fragment);
    }
}
