package com.quiz.Patente.CICLOMOTOR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each job of the app, reached as a user reaches it: every next screen is started from the intent
 * that the previous one started.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** Lays the list out on a phone-sized screen and gives the view of row {@code position}. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps row {@code position} with touch events, as RecyclerItemClickListener listens to. */
    static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Waits for Glide to put an image into the view; null when none comes. */
    static Drawable loadedImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        return view.getDrawable();
    }

    static HomeActivity startApp() throws InterruptedException {
        ActivityController<SplashScrean> splash = Robolectric.buildActivity(SplashScrean.class).setup();
        // The splash fills its bar on a background thread for about five seconds.
        for (int i = 0; i < 100 && !splash.get().isFinishing(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(splash.get().isFinishing());
        return follow(splash.get(), HomeActivity.class);
    }

    @Test
    public void startSeedsPreferencesAndOpensTheExamList() throws Exception {
        HomeActivity home = startApp();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        assertEquals(config.alltest_number, prefs.getInt("test_number", 0));
        assertFalse(prefs.getBoolean("more_test", true));
        RecyclerView list = home.findViewById(R.id.list);
        assertEquals(82, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("1", ((TextView) first.findViewById(R.id.Tnum)).getText().toString());
        assertEquals("Risultato: 0/30", ((TextView) first.findViewById(R.id.TAquestion)).getText().toString());
    }
}
