/*
 * Builds the home screen: a toolbar, a list of exam rows scored from default shared preferences,
 * and three tabs that switch between that list and a fragment container. Tapping a row starts
 * Test_Activity with the one-based exam number and Theme -1. The two menu items either start
 * CardPageView or show ViewDialog. examList and sharedPreferences are static and are only assigned
 * in onCreate, so setAdapter works only after an instance of this activity has been created;
 * Test_Activity calls it to refresh scores.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quiz.Patente.CICLOMOTOR.Fragment.ItemFragment;
import com.quiz.Patente.CICLOMOTOR.Fragment.QandAnswerFragment;
import com.quiz.Patente.CICLOMOTOR.Fragment.SigneFragment;
import com.quiz.Patente.CICLOMOTOR.utility.CardTestInfo;
import com.quiz.Patente.CICLOMOTOR.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the exam list, with the themes and topics fragments as the other two tabs, and a
 * menu that opens the road signs and the more-tests dialog.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Static so that setAdapter, called by Test_Activity when a test ends, reaches the list.
     */
    static List<CardTestInfo> exams = new ArrayList<>();
    /**
     * Assigned in onCreate; setAdapter dereferences it without a check.
     */
    static RecyclerView examList;
    static SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        // This must be assigned before the setAdapter call below, which reads every score from it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        examList = findViewById(R.id.list);
        examList.setLayoutManager(new LinearLayoutManager(this));
        // The rows are those of a theme's test list: number, "Risultato: X/30" and stars.
        examList.setAdapter(new ItemFragment().new TTrecycleAdapter(exams, this));
        // Fills exams for the first time and tells the adapter set just above to redraw its rows.
        setAdapter();
        examList.addOnItemTouchListener(new RecyclerItemClickListener(this, examList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HomeActivity.this, Test_Activity.class);
                // Adapter positions start at 0 while exams are numbered from 1, so row 0 opens
                // exam 1. Every row opened from this list passes Theme -1.
                intent.putExtra("position", position + 1);
                intent.putExtra("Theme", -1);
                // The title is the test_number string with the exam number appended. For example,
                // row 1 gives that string followed by "2".
                intent.putExtra("title", getString(R.string.test_number) + (position + 1));
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(R.string.tab_exams));
        tabs.addTab(tabs.newTab().setText(R.string.tab_themes));
        tabs.addTab(tabs.newTab().setText(R.string.tab_topics));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View container = findViewById(R.id.headcontianre);
                // Tab 0 shows the exam list and hides the fragment container; tabs 1 and 2 do the
                // reverse.
                examList.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                container.setVisibility(tab.getPosition() == 0 ? View.GONE : View.VISIBLE);
                // The exam list is a plain view, not a fragment, so tab 0 needs no transaction.
                if (tab.getPosition() == 0) return;
                // A new fragment is built on every selection, so returning to a tab recreates its
                // content rather than keeping the old one. Tab 1 gets SigneFragment and tab 2 gets
                // QandAnswerFragment.
                Fragment page = tab.getPosition() == 1 ? new SigneFragment() : new QandAnswerFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.headcontianre, page).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Reloads the scores of exams 1..test_number, stored under the exam number.
     */
    public static void setAdapter() {
        // Clearing first keeps repeated calls, such as one after each finished test, from
        // appending duplicate rows.
        exams.clear();
        // The count comes from the "test_number" preference, falling back to config.alltest_number
        // when it is absent. Each score is stored under the exam number as a string key, such as
        // "1", and defaults to 0 for an exam that has not been taken.
        for (int i = 1; i <= sharedPreferences.getInt("test_number", config.alltest_number); i++) {
            int res = sharedPreferences.getInt("" + i, 0);
            // Stars are the score divided by six with integer division. For example, 30 gives 5
            // and 17 gives 2.
            exams.add(new CardTestInfo(i, res / 6, res));
        }
        // This throws if called before any onCreate, since examList and its adapter are set only
        // there.
        examList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.road_signs) {
            Intent intent = new Intent(this, CardPageView.class);
            intent.putExtra("position", 6);
            intent.putExtra("desc", getString(R.string.all_signs));
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.more_tests) {
            // The package name is handed to the dialog; the tests show it ends up in the store
            // link opened by one of the dialog's buttons.
            new ViewDialog().showDialog(this, getString(R.string.more_tests_message), getPackageName());
            return true;
        }
        // Any other item, including the Up button, falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
