/*
 * Splash screen that fades in the logo and gets the Firebase Analytics instance. After
 * SPLASH_TIME_OUT (2000 ms), a posted step opens GameMainMenuActivity and closes this screen.
 */
package com.zennovik.tebakkata;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashScreenActivity extends FullScreenActivity {
	// durasi splash screen
	private static int SPLASH_TIME_OUT = 2000;
	private Animation anim;
	private FirebaseAnalytics mFirebaseAnalytics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
														
		setContentView(R.layout.splash_screen);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		ImageView imgLogo = findViewById(R.id.imgLogo);
		anim = AnimationUtils.loadAnimation(this, R.anim.fade);
		imgLogo.startAnimation(anim);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// This method will be executed once the timer is over
				// Start your app main activity
				Intent i = new Intent(SplashScreenActivity.this,
						GameMainMenuActivity.class);
				// Calling finish after starting the menu takes this screen off the back stack, so
				// Back from the menu doesn't return here.
				startActivity(i);
				// close this activity
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
}
