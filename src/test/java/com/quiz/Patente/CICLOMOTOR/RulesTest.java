/*
 * Robolectric tests of the app's rules, each on its own fresh application: stored settings that
 * survive a splash launch, sign lookup filtered by category, the list's touch listener telling a
 * long press from a tap that misses every row, card elevation and scaling while a pager scrolls,
 * and the store link that falls back to a web address. The home screen, row lookup and main-looper
 * draining come from the sibling job tests.
 */
package com.quiz.Patente.CICLOMOTOR;

import static com.quiz.Patente.CICLOMOTOR.AppJobsTest.idle;
import static com.quiz.Patente.CICLOMOTOR.AppJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quiz.Patente.CICLOMOTOR.Data.DataHelper;
import com.quiz.Patente.CICLOMOTOR.utility.CardAdapter;
import com.quiz.Patente.CICLOMOTOR.utility.FlagsSinge;
import com.quiz.Patente.CICLOMOTOR.utility.RecyclerItemClickListener;
import com.quiz.Patente.CICLOMOTOR.utility.ShadowTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The rules and branches that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void laterLaunchKeepsTheStoredSettings() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The settings exist before any launch, so the splash screen must leave them alone rather
        // than reset them to defaults.
        prefs.edit().putInt("test_number", 5).putBoolean("more_test", true).apply();
        Robolectric.buildActivity(SplashScrean.class).setup();
        assertEquals(5, prefs.getInt("test_number", 0));
        assertTrue(prefs.getBoolean("more_test", false));
        RecyclerView list = ExamJobsTest.home().findViewById(R.id.list);
        // The home list's row count follows the stored number, so 5 stored gives 5 rows.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void signsOfOneCategoryOnly() {
        // Only category 2 is asked for, and the list must be non-empty so the loop below checks at
        // least one sign.
        ArrayList<FlagsSinge> signs = new DataHelper(RuntimeEnvironment.getApplication()).getAllFlags(2);
        assertTrue(signs.size() > 0);
        for (FlagsSinge sign : signs) assertEquals(2, sign.getCategorie());
    }

    @Test
    public void rowTouchesTellTapsFromLongPressesAndMisses() {
        RecyclerView list = ExamJobsTest.home().findViewById(R.id.list);
        List<String> heard = new ArrayList<>();
        list.addOnItemTouchListener(new RecyclerItemClickListener(list.getContext(), list,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        heard.add("tap " + position);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                        heard.add("long " + position);
                    }
                }));
        View second = row(list, 1);
        float x = second.getX() + 10, y = second.getY() + 10;
        long t = SystemClock.uptimeMillis();
        // The main looper is idled for two seconds of clock time between down and up, well past
        // the long-press timeout, so this gesture should count as a long press on row 1.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A tap between two rows belongs to none.
        float gap = second.getBottom() + 2;
        t = SystemClock.uptimeMillis();
        // Down and up here are 50 ms apart, a plain tap, but it lands below row 1 on no row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, gap, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, gap, 0));
        idle();
        // Exactly one event: the long press is not also reported as a tap, and the missed tap adds
        // nothing.
        assertEquals(List.of("long 1"), heard);
    }

    @Test
    public void midScrollSharesTheRaiseAndSkipsUnmadeCards() {
        Context app = RuntimeEnvironment.getApplication();
        // The third card is null, as for a page whose view is not made yet; the transformer must
        // skip it without failing.
        CardView[] cards = {new CardView(app), new CardView(app), null};
        CardAdapter adapter = new CardAdapter() {
            public int getCount() { return cards.length; }
            public float getBaseElevation() { return 2; }
            public CardView getCardViewAt(int position) { return cards[position]; }
        };
        ShadowTransformer transformer = new ShadowTransformer(new ViewPager(app), adapter);
        // Half way from page 0 to page 1 with base 2, both cards get 2 + 2 * (MAX_ELEVATION_FACTOR
        // - 1) * 0.5, that is 1 + MAX_ELEVATION_FACTOR.
        transformer.onPageScrolled(0, 0.5f, 100);
        assertEquals(2 + 2 * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * 0.5f, cards[0].getCardElevation(), 0.01);
        assertEquals(cards[0].getCardElevation(), cards[1].getCardElevation(), 0.01);
        // Without scaling, the raised card keeps its size.
        assertEquals(1, cards[0].getScaleX(), 0.001);
        transformer.enableScaling(true);
        // Settled on page 1 with offset 0, card 0 drops back to base elevation and full size,
        // while card 1, now current, is scaled above 1.
        transformer.onPageScrolled(1, 0, 0);
        assertEquals(2, cards[0].getCardElevation(), 0.01);
        assertEquals(1, cards[0].getScaleX(), 0.001);
        assertTrue(cards[1].getScaleX() > 1);
    }

    @Test
    public void storeFallsBackToTheWebWhenNoStoreAnswers() {
        HomeActivity home = ExamJobsTest.home();
        // With activity checks on, starting an intent that nothing resolves throws instead of
        // being recorded, so only a resolvable intent can be started.
        shadowOf(home.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/ereview?docId=" + home.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store address resolves, to a made-up browser, so any other store intent
        // finds no activity.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(home).clickMenuItem(R.id.more_tests);
        // The menu item opens a dialog; its button starts the store request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_pasmnt).performClick();
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
        // Exactly one activity was started, carrying the web address.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
