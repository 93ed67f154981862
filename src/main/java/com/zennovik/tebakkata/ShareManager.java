/*
 * Builds a plain-text ACTION_SEND intent and starts it through the system chooser, so the user
 * picks the target app. The subject is the app title, and the text is a store link built from
 * AppRater.APP_PACKAGE_NAME.
 */
package com.zennovik.tebakkata;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares the game's store link through the system share chooser.
 */
public class ShareManager {
    private Activity activity;

    public ShareManager(Activity activity) {
        this.activity = activity;
    }

    public void shareLink() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, AppRater.APP_TITLE);
        intent.putExtra(Intent.EXTRA_TEXT, "Ayo main " + AppRater.APP_TITLE + "! https://play.google.com/store/apps/details?id=" + AppRater.APP_PACKAGE_NAME);
        activity.startActivity(Intent.createChooser(intent, "Share " + AppRater.APP_TITLE));
    }
}
