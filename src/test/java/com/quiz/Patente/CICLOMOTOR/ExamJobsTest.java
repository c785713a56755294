/*
 * Drives the exam flow end to end under Robolectric. Each test opens HomeActivity, taps a row,
 * follows each started intent into the next screen, and checks the screen against rows read
 * directly from the app's SQLite database. answerAllVero keeps pressing Vero until the test screen
 * finishes, so expected scores are counted in SQL instead of being written in as constants. The
 * result screen's "Question_number" extra holds one colon-separated record per question; later
 * tests split these records to find the question ID for the review and explanation screens.
 */
package com.quiz.Patente.CICLOMOTOR;

import static com.quiz.Patente.CICLOMOTOR.AppJobsTest.follow;
import static com.quiz.Patente.CICLOMOTOR.AppJobsTest.idle;
import static com.quiz.Patente.CICLOMOTOR.AppJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Jobs 2 to 6: the home exam list, taking exam 1, its result, the review of a question and its
 * explanation.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    /**
     * The view is cast without a check, so the id must belong to a TextView or TextView subclass.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first column of the first row that {@code sql} gives on the app's copied database. */
    static String query(android.content.Context c, String sql) {
        // The copied database file, sadriver.sql, is opened read-only, so these checks never
        // change the app's data.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(c.getDatabasePath("sadriver.sql").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cr = db.rawQuery(sql, null);
        // This expects at least one row: with none, moveToFirst returns false and getString
        // throws.
        cr.moveToFirst();
        String value = cr.getString(0);
        cr.close();
        db.close();
        return value;
    }

    static HomeActivity home() {
        // setup runs create, start and resume, so HomeActivity.onCreate has filled the static exam
        // list before any row is tapped.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    static Test_Activity openExam(HomeActivity home, int row) {
        tapRow(home.findViewById(R.id.list), row);
        return follow(home, Test_Activity.class);
    }

    /** Answers every question of the running test with "Vero" and follows to the result. */
    static Resulta_Activity answerAllVero(Test_Activity test) {
        Button vero = test.findViewById(R.id.vrai);
        // Each click moves to the next question. The loop ends only when the activity finishes
        // after the last answer, so a screen that never finishes would hang the test.
        while (!test.isFinishing()) {
            vero.performClick();
            idle();
        }
        return follow(test, Resulta_Activity.class);
    }

    @Test
    public void homeRowOpensItsExam() {
        HomeActivity home = home();
        tapRow(home.findViewById(R.id.list), 1);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Test_Activity.class.getName(), started.getComponent().getClassName());
        // Row index 1 arrives as position 2, which checks the shift by one between adapter
        // positions and exam numbers.
        assertEquals(2, started.getIntExtra("position", 0));
        assertEquals(-1, started.getIntExtra("Theme", 0));
        assertEquals(home.getString(R.string.test_number) + 2, started.getStringExtra("title"));
    }

    @Test
    public void examScoresEachAnswerAndStoresTheScore() throws Exception {
        HomeActivity home = home();
        Test_Activity test = openExam(home, 0);
        assertEquals("1/30", text(test, R.id.testnumber));
        assertEquals("Test 1", text(test, R.id.titre));
        // The first question of exam 1 is the EXAM row with CAT 1 and the lowest rowid.
        assertEquals(query(test, "SELECT QUESTION FROM EXAM WHERE CAT = 1 ORDER BY rowid LIMIT 1"), text(test, R.id.Ttitle_test));
        assertNotNull(AppJobsTest.loadedImage(test.findViewById(R.id.TimageView3)));
        // Question 1 is answered "falso" before the loop, so the expected score below differs from
        // the all-Vero case.
        test.findViewById(R.id.faut).performClick();
        idle();
        assertEquals("2/30", text(test, R.id.testnumber));
        Resulta_Activity result = answerAllVero(test);

        // The first answer was "falso", every other "Vero".
        int score = Integer.parseInt(query(test, "SELECT sum(RIGHTANSWER = CASE WHEN rowid = (SELECT min(rowid) FROM EXAM"
                + " WHERE CAT = 1) THEN 'falso' ELSE 'Vero' END) FROM EXAM WHERE CAT = 1"));
        // Requiring a score strictly between 0 and 30 shows that both right and wrong answers were
        // counted, not a fixed value.
        assertTrue(score > 0 && score < 30);
        // The score is stored under key "1", the exam number; this is the key
        // HomeActivity.setAdapter reads when the list is refreshed.
        assertEquals(score, PreferenceManager.getDefaultSharedPreferences(test).getInt("1", -1));
        assertEquals("Risultato : " + score + "/30",
                ((CollapsingToolbarLayout) result.findViewById(R.id.collapsing_toolbar_layout)).getTitle().toString());
        ArrayList<String> records = result.getIntent().getStringArrayListExtra("Question_number");
        assertEquals(30, records.size());
        // The record has four fields, each ending in a colon: -1 for the Theme, the question ID,
        // 0, and then 1 for a right answer or 0 for a wrong one.
        assertTrue(records.get(0).matches("-1:\\d+:0:[01]:"));

        // Back home, row 1 shows the new score.
        View row = AppJobsTest.row(home.findViewById(R.id.list), 0);
        assertEquals("Risultato: " + score + "/30", ((TextView) row.findViewById(R.id.TAquestion)).getText().toString());
        // The stars are the score divided by six with integer division. For example, a score of 17
        // shows 2 stars.
        assertEquals(score / 6, (int) ((RatingBar) row.findViewById(R.id.TratingBar)).getRating());
    }

    @Test
    public void resultShowsScoreAndMarksCorrectRows() {
        Resulta_Activity result = answerAllVero(openExam(home(), 0));
        // Every answer was Vero, so the score is the number of exam 1 questions whose right answer
        // is Vero.
        String score = query(result, "SELECT count(*) FROM EXAM WHERE CAT = 1 AND RIGHTANSWER = 'Vero'");
        CollapsingToolbarLayout bar = result.findViewById(R.id.collapsing_toolbar_layout);
        assertEquals("Risultato : " + score + "/30", bar.getTitle().toString());
        RecyclerView rows = result.findViewById(R.id.recycleviwe_resulta);
        ArrayList<String> records = result.getIntent().getStringArrayListExtra("Question_number");
        for (int i = 0; i < 5; i++) {
            // Each row of the result list is itself a TextView labelled with the question number.
            TextView label = (TextView) rows.getLayoutManager().findViewByPosition(i);
            assertEquals(result.getString(R.string.Question) + (i + 1), label.getText().toString());
            // A record ending in ":1:" marks a right answer and expects the true_etat background;
            // any other record expects resulta_etat.
            int expected = records.get(i).endsWith(":1:") ? R.drawable.true_etat : R.drawable.resulta_etat;
            assertEquals(expected, shadowOf(label.getBackground()).getCreatedFromResId());
        }
    }

    static Correction_activity review(Resulta_Activity result, int row) {
        RecyclerView rows = result.findViewById(R.id.recycleviwe_resulta);
        // Clicking a result row is what starts Correction_activity for that question.
        rows.getLayoutManager().findViewByPosition(row).performClick();
        return follow(result, Correction_activity.class);
    }

    @Test
    public void reviewShowsTheRightAnswerWithInertButtons() {
        Resulta_Activity result = answerAllVero(openExam(home(), 0));
        Correction_activity review = review(result, 2);
        String record = result.getIntent().getStringArrayListExtra("Question_number").get(2);
        // The second field of the record is the question's ID in the TEST table.
        String id = record.split(":")[1];
        String right = query(review, "SELECT RIGHTANSWER FROM TEST WHERE ID = " + id);
        // On the review screen, titre shows the right answer itself rather than the exam title.
        assertEquals(right, text(review, R.id.titre));
        assertEquals("N°:3", text(review, R.id.testnumber));
        // Only the button that matches the right answer is expected to be painted green.
        Button green = review.findViewById(right.equals("Vero") ? R.id.vrai : R.id.faut);
        assertEquals(Color.GREEN, ((ColorDrawable) green.getBackground()).getColor());
        // Pressing both answer buttons must change nothing: the counter stays at N°:3 and no
        // activity is started.
        review.findViewById(R.id.vrai).performClick();
        review.findViewById(R.id.faut).performClick();
        idle();
        assertEquals("N°:3", text(review, R.id.testnumber));
        assertNull(shadowOf(review).getNextStartedActivity());
    }

    @Test
    public void reviewOpensTheExplanation() throws Exception {
        Resulta_Activity result = answerAllVero(openExam(home(), 0));
        Correction_activity review = review(result, 0);
        String id = result.getIntent().getStringArrayListExtra("Question_number").get(0).split(":")[1];
        // The Approved button is what opens Explication for the reviewed question.
        review.findViewById(R.id.Approved).performClick();
        Explication explication = follow(review, Explication.class);
        assertEquals("N°:1", text(explication, R.id.titre));
        // ANSWER2 travels as the image extra. ANSWER1 holds HTML, which the screen shows as the
        // plain text that Html.fromHtml produces.
        assertEquals(query(review, "SELECT ANSWER2 FROM TEST WHERE ID = " + id),
                explication.getIntent().getStringExtra("explicationImage"));
        String html = query(review, "SELECT ANSWER1 FROM TEST WHERE ID = " + id);
        assertEquals(Html.fromHtml(html).toString(), text(explication, R.id.text_dialog));
        assertNotNull(AppJobsTest.loadedImage(explication.findViewById(R.id.image)));
    }
}
