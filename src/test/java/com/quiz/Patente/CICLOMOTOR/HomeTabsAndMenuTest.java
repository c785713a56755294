/*
 * Covers the home screen's second and third tabs and both menu items. Each test follows the
 * started intents into the next screen and checks that screen against the app's database,
 * preferences or bundled assets. A theme test is chained from the home grid to Series to
 * Test_Activity to the result, and the score stored under the theme key is then expected on the
 * Series list after a restart. One test saves Series and Test_Activity state and opens another
 * theme's screens before restoring, to check the restored screens keep their own theme. The rest
 * check the topic page URL and asset, the road-sign card elevations and both buttons of the
 * more-tests dialog.
 */
package com.quiz.Patente.CICLOMOTOR;

import static com.quiz.Patente.CICLOMOTOR.AppJobsTest.follow;
import static com.quiz.Patente.CICLOMOTOR.AppJobsTest.idle;
import static com.quiz.Patente.CICLOMOTOR.AppJobsTest.loadedImage;
import static com.quiz.Patente.CICLOMOTOR.AppJobsTest.row;
import static com.quiz.Patente.CICLOMOTOR.AppJobsTest.tapRow;
import static com.quiz.Patente.CICLOMOTOR.ExamJobsTest.answerAllVero;
import static com.quiz.Patente.CICLOMOTOR.ExamJobsTest.home;
import static com.quiz.Patente.CICLOMOTOR.ExamJobsTest.query;
import static com.quiz.Patente.CICLOMOTOR.ExamJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quiz.Patente.CICLOMOTOR.utility.CardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Jobs 7 to 10, reached from the home screen: the themes and topics tabs, the road signs and the
 * more-tests dialog of its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsAndMenuTest {

    /**
     * Selecting a tab makes HomeActivity commit a fragment replace. idle runs that pending commit,
     * so the fragment's list can be found by listId.
     */
    static RecyclerView tab(HomeActivity home, int position, int listId) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(position).select();
        idle();
        return home.findViewById(listId);
    }

    @Test
    public void themeTestScoresShowOnTheThemesList() throws Exception {
        HomeActivity home = home();
        RecyclerView grid = tab(home, 1, R.id.Rlistecard);
        // The themes grid is expected to show one card per Categorie row.
        assertEquals(query(home, "SELECT count(*) FROM Categorie"), "" + grid.getAdapter().getItemCount());
        View card = row(grid, 2);
        assertNotNull(loadedImage(card.findViewById(R.id.imagecard)));
        tapRow(grid, 2);
        Intent toSeries = shadowOf(home).getNextStartedActivity();
        // The card at adapter position 2 starts Series with position 3, which the queries below
        // use as the Categorie ID.
        assertEquals(3, toSeries.getIntExtra("position", 0));
        // Series is built from the captured intent instead of through follow, so its controller is
        // kept for the lifecycle calls at the end.
        ActivityController<Series> series = Robolectric.buildActivity(Series.class, toSeries).setup();
        idle();
        String name = query(home, "SELECT Name FROM Categorie WHERE ID = 3");
        assertEquals(name, toSeries.getStringExtra("desc"));
        assertEquals(name, text(series.get(), R.id.titre));
        RecyclerView tests = series.get().findViewById(R.id.list);
        // The number of tests in a theme comes from the NUMBER column of its Categorie row.
        assertEquals(query(home, "SELECT NUMBER FROM Categorie WHERE ID = 3"), "" + tests.getAdapter().getItemCount());

        tapRow(tests, 1);
        Test_Activity test = follow(series.get(), Test_Activity.class);
        // The theme number travels through Series into the Theme extra of the test screen.
        assertEquals(3, test.getIntent().getIntExtra("Theme", 0));
        // Row 1 of the theme's list is test 2, so its questions are the TEST rows with THEM 3 and
        // CAT 2, in rowid order.
        assertEquals(query(home, "SELECT QUESTION FROM TEST WHERE THEM = 3 AND CAT = 2 ORDER BY rowid LIMIT 1"),
                text(test, R.id.Ttitle_test));
        assertEquals("1/" + query(home, "SELECT count(*) FROM TEST WHERE THEM = 3 AND CAT = 2"), text(test, R.id.testnumber));
        answerAllVero(test);
        String score = query(home, "SELECT count(*) FROM TEST WHERE THEM = 3 AND CAT = 2 AND RIGHTANSWER = 'Vero'");
        // The preference key joins the theme and test numbers around "theme". For example, theme
        // 3, test 2 gives "3theme2".
        assertEquals(score, "" + PreferenceManager.getDefaultSharedPreferences(home).getInt("3theme2", -1));

        // Cycling Series through pause to resume is expected to refresh its rows, so the new score
        // shows without rebuilding the activity.
        series.pause().stop().restart().start().resume();
        idle();
        assertEquals("Risultato: " + score + "/30", ((TextView) row(tests, 1).findViewById(R.id.TAquestion)).getText().toString());
    }

    /** A screen that the system rebuilds from saved state keeps its own theme and test. */
    @Test
    public void rebuiltThemeScreensKeepTheirOwnThemeAndTest() {
        HomeActivity home = home();
        Intent toSeries = new Intent(home, Series.class).putExtra("position", 3);
        Bundle seriesState = new Bundle();
        // This captures the Bundle the system would keep for a Series screen that is about to be
        // destroyed.
        Robolectric.buildActivity(Series.class, toSeries).setup().saveInstanceState(seriesState);
        Intent toTest = new Intent(home, Test_Activity.class).putExtra("position", 2).putExtra("Theme", 3);
        Bundle testState = new Bundle();
        Robolectric.buildActivity(Test_Activity.class, toTest).setup().saveInstanceState(testState);
        // Another theme's screens open in between.
        Robolectric.buildActivity(Series.class, new Intent(home, Series.class).putExtra("position", 1)).setup();
        // new Intent(toTest) copies toTest before both extras are overridden, so toTest still
        // holds theme 3, test 2 for the restore below.
        Robolectric.buildActivity(Test_Activity.class, new Intent(toTest).putExtra("position", 1).putExtra("Theme", 1)).setup();
        idle();

        // setup with a Bundle passes the saved state to onCreate, as the system does when it
        // rebuilds a screen.
        Series series = Robolectric.buildActivity(Series.class, toSeries).setup(seriesState).get();
        Test_Activity test = Robolectric.buildActivity(Test_Activity.class, toTest).setup(testState).get();
        idle();
        String name = query(home, "SELECT Name FROM Categorie WHERE ID = 3");
        String first = query(home, "SELECT QUESTION FROM TEST WHERE THEM = 3 AND CAT = 2 ORDER BY rowid LIMIT 1");
        // A restored Series is expected to hold exactly two fragments. Each must show theme 3's
        // name, not theme 1's, which was opened last.
        assertEquals(2, series.getSupportFragmentManager().getFragments().size());
        for (Fragment f : series.getSupportFragmentManager().getFragments()) {
            assertEquals(name, ((TextView) f.getView().findViewById(R.id.titre)).getText().toString());
        }
        // Each fragment restored in Test_Activity must show the first question of theme 3, test 2.
        for (Fragment f : test.getSupportFragmentManager().getFragments()) {
            assertEquals(first, ((TextView) f.getView().findViewById(R.id.Ttitle_test)).getText().toString());
        }
    }

    @Test
    public void topicOpensItsBundledPage() throws Exception {
        HomeActivity home = home();
        RecyclerView topics = tab(home, 2, R.id.recycleviwe_Qand_answer);
        // The topics tab is expected to list 15 entries.
        assertEquals(15, topics.getAdapter().getItemCount());
        // The title is read before tapping so it can be compared with the page's toolbar and the
        // asset's heading.
        String title = ((TextView) row(topics, 4).findViewById(R.id.QAquestion)).getText().toString();
        tapRow(topics, 4);
        Web_View_page_Avtivity page = follow(home, Web_View_page_Avtivity.class);
        assertEquals(title, text(page, R.id.titre));
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // Row 4 loads 5.html, so the file number is the adapter position plus one.
        assertEquals("file:///android_asset/html/5.html", url);
        try (InputStream in = page.getAssets().open("html/5.html")) {
            // The \A delimiter makes Scanner return the whole asset in one token. The test checks
            // that the asset's h1 heading equals the trimmed row title.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h1>" + title.trim() + "</h1>"));
        }
        Toolbar bar = page.findViewById(R.id.catoolbarweb);
        // The toolbar's navigation button is an ImageButton child, and clicking it runs the
        // listener that finishes the page activity.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(page.isFinishing());
    }

    @Test
    public void roadSignsRaiseTheMiddleCard() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.road_signs);
        CardPageView signs = follow(home, CardPageView.class);
        assertEquals(home.getString(R.string.all_signs), text(signs, R.id.categoriecard));
        ViewPager pager = signs.findViewById(R.id.caviewpager);
        CardAdapter cards = (CardAdapter) pager.getAdapter();
        // The pager is expected to hold one card per FLAGS row.
        assertEquals(query(home, "SELECT count(*) FROM FLAGS"), "" + cards.getCount());
        TextView desc = cards.getCardViewAt(0).findViewById(R.id.FtextSigne);
        assertEquals(query(home, "SELECT DESC FROM FLAGS ORDER BY ID LIMIT 1"), desc.getText().toString());
        float base = cards.getBaseElevation();
        // Before any swipe, card 0 sits at base × MAX_ELEVATION_FACTOR and is enlarged, while card
        // 1 stays at the base elevation and scale 1. This matches ShadowTransformer with position
        // 0 and offset 0.
        assertEquals(base * CardAdapter.MAX_ELEVATION_FACTOR, cards.getCardViewAt(0).getCardElevation(), 0.01);
        assertTrue(cards.getCardViewAt(0).getScaleX() > 1);
        assertEquals(base, cards.getCardViewAt(1).getCardElevation(), 0.01);
        assertEquals(1, cards.getCardViewAt(1).getScaleX(), 0.001);
    }

    @Test
    public void moreTestsDialogClosesOrOpensTheStore() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.more_tests);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.more_tests_message),
                ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString());
        // The rating button only closes the dialog; no activity is started.
        dialog.findViewById(R.id.btn_dialog_rating).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(home).clickMenuItem(R.id.more_tests);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_pasmnt).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("more_test", false));
        assertFalse(dialog.isShowing());
    }
}
