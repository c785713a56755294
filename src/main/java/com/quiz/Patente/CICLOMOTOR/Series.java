/*
 * Hosts the question list of one series: onCreate reads the "position" extra and adds an
 * ItemFragment built from it to the Series container, and getTest returns that fragment to
 * callers.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.quiz.Patente.CICLOMOTOR.Fragment.ItemFragment;

public class Series extends AppCompatActivity
{
    FragmentManager fragmentManager;
    int position;
    ItemFragment Test;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_layout);
        // getExtras() is used directly, so the intent must carry extras; a missing "position" key
        // reads as 0.
        position = getIntent().getExtras().getInt("position");
        fragmentManager = getSupportFragmentManager();
        Test= (ItemFragment) ItemFragment.getInstance(position);
        fragmentManager.beginTransaction().add(R.id.Series,Test).commit();
    }

    public ItemFragment getTest() {
        return Test;
    }
}
