package com.quiz.Patente.CICLOMOTOR.utility;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Raises the card in the middle of the pager, up to MAX_ELEVATION_FACTOR times the base elevation,
 * and with scaling on enlarges it; the others sit at the base elevation and size. The work is done
 * as the pager scrolls, where the adapter positions of the two visible cards are known.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private static final float SCALE_GAIN = 0.1f;
    private final CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float base = mAdapter.getBaseElevation();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // 1 for the card in the middle, falling to 0 as it slides out and the next one in.
            float raise = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            CardView card = mAdapter.getCardViewAt(i);
            // A page whose fragment has no view yet gets its place when it is made.
            if (card == null) continue;
            card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * raise);
            float scale = mScalingEnabled ? 1 + SCALE_GAIN * raise : 1;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
