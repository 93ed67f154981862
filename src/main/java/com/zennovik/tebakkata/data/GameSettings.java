/*
 * Keeps game progress, such as levels, clues, score and counters, in one app-private
 * SharedPreferences file through static typed getters and savers that each reopen the same file. A
 * getter returns the supplied default when its key was never saved. Saves use apply while
 * resetGame uses commit, and resetGame clears every key at once.
 */
package com.zennovik.tebakkata.data;

import android.content.Context;
import android.content.SharedPreferences;

public class GameSettings {


    /**
     * Unlike the String constants below, these two are int values rather than preference keys.
     */
    public static final int GAME_SCORE_VALUE = 15;
    public static final int USING_CLUE_VALUE = 3;

    public static final String SOLVED_LEVEL = "solved_level";
    /**
     * The stored key text is "unlock_sub_level", which differs from the constant's name.
     */
    public static final String SOLVED_SUB_LEVEL = "unlock_sub_level";
    public static final String CLUE_KEY = "clue_key";
    public static final String GAME_SCORE = "game_score";
    public static final String TOTAL_GAME_POINT = "total_game_point";
    public static final String GAME_CATEGORY = "game_category";
    public static final String INTERSTITIAL_AD_COUNTER = "interstitial_ad_counter";
    public static final String ACHIEVEMENT_LEVEL = "achievement";

    /**
     * SharedPreferences.getInt throws ClassCastException if the key holds a value of another type.
     */
    public static int getIntValue(Context context, String key, int defaultValue){
        SharedPreferences prefs = preferences(context);
        return prefs.getInt(key, defaultValue);
    }

    public static String getStringValue(Context context, String key, String defaultValue){
        SharedPreferences prefs = preferences(context);
        return prefs.getString(key, defaultValue);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue){
        SharedPreferences prefs = preferences(context);
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Reads exactly like getIntValue, so both return the same value for a given key.
     */
    public static int getIntegerValue(Context context, String key, int defaultValue){
        SharedPreferences prefs = preferences(context);
        return prefs.getInt(key, defaultValue);
    }

    public static void saveStringValue(Context context, String key, String value){
        SharedPreferences.Editor editor = preferences(context).edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the new value.
        editor.apply();
    }

    public static void saveBooleanValue(Context context, String key, boolean value){
        SharedPreferences.Editor editor = preferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveIntegerValue(Context context, String key, int value){
        SharedPreferences.Editor editor = preferences(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Every method here goes through this one file name, so all keys share one namespace.
     */
    private static SharedPreferences preferences(Context context){
        return context.getSharedPreferences("com.zennovik.tebakkata", Context.MODE_PRIVATE);
    }

    public static void resetGame(Context context){
        SharedPreferences.Editor editor = preferences(context).edit();
        // clear removes all keys, including any not named by the constants above; commit blocks
        // until the write finishes, so afterwards every getter returns its default.
        editor.clear();
        editor.commit();
    }

}
