/*
 * Holds static string constants shared across the app; it has no instances.
 */
package com.quiz.Patente.CICLOMOTOR.utility;

public final class Config {

    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    /**
     * key Shard
     */
    public static final String keyshard = "pref";
    /**
     * Being private, this constructor stops anyone from creating a Config.
     */
    private Config() {
    }
}
