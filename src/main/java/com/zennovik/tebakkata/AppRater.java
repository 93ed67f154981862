/*
 * Counts app launches in shared preferences. Once there have been at least three launches and
 * three days have passed since the first one, it shows a dialog asking the user to rate the app in
 * the store. appLaunched updates the counters through one editor and hands that same editor to
 * showRateDialog. That lets the "Lupakan" button later set the flag that makes every later
 * appLaunched call return at once. Tapping "Rate" opens the store page, while "Nanti Saja" only
 * closes the dialog and leaves the counters, so the prompt can appear again on the next launch.
 */
package com.zennovik.tebakkata;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {
    /**
     * Both thresholds must be met before the dialog appears; with 3 days the wait is 3 * 24 * 60 *
     * 60 * 1000 = 259,200,000 ms after the first launch.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 3;
    public static final String APP_PACKAGE_NAME = "com.zennovik.tebakkata";
    public static final String APP_TITLE = "Game Tebak Kata";

    public static void appLaunched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        // Once the opt-out flag is set, nothing is counted or saved any more.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // The stored count defaults to 0 when absent, so the first launch writes 1 and the third
        // launch reaches the threshold.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first launch has been recorded yet, so the current time becomes the
        // start of the waiting period.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                // The dialog is shown before the commit below runs, so the new count and
                // first-launch time are saved whether or not the prompt appears.
                showRateDialog(mContext, editor);
            }
        }
        editor.commit();
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Rate "+ APP_TITLE +"!");
        builder.setMessage("Suka dengan game "+APP_TITLE+", Silahkan Berikan rating terbaik anda untuk game ini !");
        builder.setPositiveButton("Rate",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoundManager.getInstance().playSound(SoundManager.CLICK);
                        try {
                            // Tries the market URI first and falls back to the web page of the
                            // same package when no activity can handle it.
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
                        } catch (ActivityNotFoundException anfe) {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APP_PACKAGE_NAME)));
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNeutralButton("Lupakan",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoundManager.getInstance().playSound(SoundManager.CLICK);
                        // appLaunched always passes its editor; a null editor simply skips saving
                        // the opt-out, so the prompt can return.
                        if (editor != null) {
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("Nanti Saja",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();

    }
}
