/*
 * Runs a new test: onCreate reads the "position", "title" and "Theme" extras and adds a
 * Page_Test_fragment for them, with question and state set to -1 and a checked array of {-1}. When
 * the fragment calls onFragmentSuicide, the activity removes it, calls HomeActivity.setAdapter and
 * finishes.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.quiz.Patente.CICLOMOTOR.Fragment.Page_Test_fragment;

public class Test_Activity extends AppCompatActivity implements Page_Test_fragment.SuicidalFragmentListener{
    FragmentManager fragmentManager; 
    int position;
    Page_Test_fragment Test;
    String title;
    int []cheked={-1};
    int theme;

    @Override
    public void onFragmentSuicide() {
        fragmentManager.beginTransaction().remove(Test).commit();
        HomeActivity.setAdapter();
        finish();
    }
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);
        position = getIntent().getExtras().getInt("position");
        title = getIntent().getExtras().getString("title");
        theme = getIntent().getExtras().getInt("Theme");

        fragmentManager = getSupportFragmentManager();
        Test=(Page_Test_fragment) Page_Test_fragment.getInstance(theme,position,-1,-1,cheked,title);



        fragmentManager.beginTransaction().add(R.id.headcontianre,Test).commit();
    }
}
