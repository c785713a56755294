/*
 * Declares what a card source must provide: how many cards there are, a base elevation, and the
 * CardView at each position.
 */
package com.quiz.Patente.CICLOMOTOR.utility;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 6;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);
}
