/*
 * Drives start-up from the splash screen to HomeActivity through the shared helper in AppJobsTest.
 * It prints the toolbar title, each tab label and the number and result text of each exam row
 * currently laid out. It then draws the window into an ARGB bitmap with native graphics and saves
 * it as a PNG.
 */
package com.quiz.Patente.CICLOMOTOR;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not part of the default test run): starts the app at its splash,
 * follows it to the home screen, prints what that shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // This waits out the splash's progress run the same way the job tests do, so it takes
        // several seconds.
        HomeActivity home = AppJobsTest.startApp();
        System.out.println("Title: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = home.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) System.out.println("Tab: " + tabs.getTabAt(i).getText());
        RecyclerView list = home.findViewById(R.id.list);
        // getChildCount counts only the rows laid out on screen, so the printout stops at the
        // visible exams rather than listing all of them.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.Tnum)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.TAquestion)).getText());
        }
        View decor = home.getWindow().getDecorView();
        // This needs the decor view to have been laid out; createBitmap throws if the width or
        // height is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory must
        // already exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/home.png");
    }
}
