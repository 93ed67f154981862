/*
 * Base activity for the game screens that removes the title bar, sets the full-screen window flag
 * and hides the support action bar. A subclass can register its root view with setFullScreenView,
 * which posts mHideRunnable to run after 100 ms. onResume posts it again whenever a root view has
 * been registered.
 */
package com.zennovik.tebakkata;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class FullScreenActivity extends AppCompatActivity {
    private final Handler mHandler = new Handler();
    private View mRootView;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate before any subclass calls setContentView, because a window feature must
        // be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        protectPackage();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mRootView != null) {
            setFullScreenView(mRootView);
        }
    }

    public void setFullScreenView(View rootView) {
        mRootView = rootView;
        mHandler.postDelayed(mHideRunnable, 100);
    }

    private void protectPackage() {
        // Finishes the activity when the running package name, compared ignoring case, is not this
        // app's package.
        if (!getPackageName().equalsIgnoreCase("com.zennovik.tebakkata")) {
            finish();
        }
    }
}
