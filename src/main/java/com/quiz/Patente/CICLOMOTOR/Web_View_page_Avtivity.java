/*
 * Hosts a web_view_fragment built from the "position" and "titre" extras of the starting intent,
 * in the headcontianre container of the test_activity layout. The intent must carry extras,
 * because getExtras is used without a null check.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.quiz.Patente.CICLOMOTOR.Fragment.web_view_fragment;

public class Web_View_page_Avtivity extends AppCompatActivity {


    web_view_fragment Test;
    Toolbar mToolbar;
    FragmentManager fragmentManager;
    int position;
    String titre;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        Bundle extras = getIntent().getExtras();
        position=extras.getInt("position");
        titre=extras.getString("titre");
        fragmentManager = getSupportFragmentManager();
        Test = (web_view_fragment) web_view_fragment.newInstance(position,titre);
        fragmentManager.beginTransaction()
                .add(R.id.headcontianre,Test).commit();
    }
}
