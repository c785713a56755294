/*
 * Builds a fixed catalogue of video entries once, when the class loads. The catalogue is kept in
 * two static collections: a list in insertion order and a map keyed by video id. addItem is the
 * only code that fills them, and it writes both collections together.
 */
package com.quiz.Patente.CICLOMOTOR.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeContent {

    /**
     * Both collections are public, mutable and shared across the process.
     */
    public static List<YouTubeVideo> ITEMS = new ArrayList<>();
    public static Map<String, YouTubeVideo> ITEM_MAP = new HashMap<>();
    static {
        addItem(new YouTubeVideo("kkFj8JoTJ54","جميع اسئلة اختبار رخصة القيادة على الحاسب  1"));
        addItem(new YouTubeVideo("Y0lQCS1OwW8","جميع اسئلة اختبار رخصة القيادة على الحاسب  2"));
        addItem(new YouTubeVideo("pnXuTuT-MS","جميع اسئلة اختبار رخصة القيادة على الحاسب   3 "));
        addItem(new YouTubeVideo("Y0lQCS1OwW8","جميع اسئلة اختبار رخصة القيادة على الحاسب  4 "));
        addItem(new YouTubeVideo("TUcoNW0bxF4","جميع اسئلة اختبار رخصة القيادة على الحاسب   5 "));
        addItem(new YouTubeVideo("3WbV1X1H5A8","جميع اسئلة اختبار رخصة القيادة على الحاسب   6"));
        addItem(new YouTubeVideo("qEBb_ZkOzDA","جميع اسئلة اختبار رخصة القيادة على الحاسب 7  "));
        addItem(new YouTubeVideo("KugR-nEuhUU","جميع اسئلة اختبار رخصة القيادة على الحاسب   8"));
        addItem(new YouTubeVideo("pnXuTuT-MSA","جميع اسئلة اختبار رخصة القيادة على الحاسب   9 "));
    }


    private static void addItem(YouTubeVideo item) {
        ITEMS.add(item);
        // put replaces any earlier entry with the same id, while the list keeps both.
        ITEM_MAP.put(item.id, item);
    }

    public static class YouTubeVideo {
        public String id;
        public String title;

        public YouTubeVideo(String id, String title) {
            this.id = id;
            this.title = title;
        }

        /**
         * Returns the title, so any code that shows the item through toString displays its title.
         */
        @Override
        public String toString() {
            return this.title;
        }
    }
}
