/*
 * Main menu screen that, on creation, starts sign-in when isSignedIn reports false, logs a hashed
 * device id, creates the shared SoundManager, prepares an interstitial and fills the bottom
 * banner. Every menu button goes through a single onClick switch. The buttons open the category or
 * game list screens, the leaderboard, a reset confirmation, a share link or the store page. Back
 * must be pressed twice within four seconds to leave, and the second press releases the
 * SoundManager pool before finishing.
 */
package com.zennovik.tebakkata;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.zennovik.tebakkata.ads.AdsManager;
import com.zennovik.tebakkata.data.GameSettings;
import com.zennovik.tebakkata.ids.PlayGameServiceActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GameMainMenuActivity extends PlayGameServiceActivity implements View.OnClickListener {

    private AdsManager adm;

    private ShareManager shareManager;

    private int counter = 0;

    /**
     * Time of the last back press that showed the exit hint, in milliseconds. 0 means none yet, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime = 0;
    
    /**
     * Exit hint toast, kept so the confirming back press can cancel it before the screen closes.
     */
    private Toast toast;

    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sign-in is requested before the layout is set, and only when isSignedIn returns false.
        if (!isSignedIn()) startSignInIntent();
        setContentView(R.layout.activity_game_menu);

        shareManager = new ShareManager(this);
        showDeviceID();

        // Inisialisasi sound
        SoundManager.createInstance(this);

        // Inisialisasi iklan
        adm = new AdsManager(this);
        // displayBottomAds hands its banner to adm, so both calls must come after the AdsManager
        // construction above.
        adm.prepareInterstitialAd();
        displayBottomAds();

        // Button listener start
        findViewById(R.id.playGameBtn).setOnClickListener(this);
        // All six buttons share this activity as listener, and onClick tells them apart by view
        // id.
        findViewById(R.id.topScoreBtn).setOnClickListener(this);
        findViewById(R.id.resetGameBtn).setOnClickListener(this);
        findViewById(R.id.shareBtn).setOnClickListener(this);
        findViewById(R.id.rateItBtn).setOnClickListener(this);
        findViewById(R.id.gamesBtn).setOnClickListener(this);

        AppRater.appLaunched(this);

    }

    private void showDeviceID() {
        // Hashes the platform ANDROID_ID with md5 and logs the upper-cased hex under the tag
        // "device id=". The value is not stored anywhere.
        String deviceId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String mydeviceId = md5(deviceId).toUpperCase();

        Log.i("device id=", mydeviceId);
    }

    @Override
    public void onClick(View view) {
        // Each case matches one of the six ids registered in onCreate. Any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.playGameBtn:
                SoundManager.getInstance().playSound(SoundManager.CLICK);

                startActivity(new Intent(GameMainMenuActivity.this, GameCategoryActivity.class));

                break;
            case R.id.topScoreBtn:
                SoundManager.getInstance().playSound(SoundManager.CLICK);

                // The leaderboard only opens once signed in. Otherwise the tap only starts
                // sign-in, and the user has to tap again.
                if (!isSignedIn()) startSignInIntent();
                else showLeaderboard();

                break;
            case R.id.resetGameBtn:
                // resetGame plays its own click sound, so this case plays none.
                resetGame();

                break;
            case R.id.shareBtn:
                shareManager.shareLink();

                break;
            case R.id.rateItBtn:
                // Opens this package's store page through the market: scheme, or its web page
                // when no app handles that scheme.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zennovik.tebakkata")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zennovik.tebakkata")));
                }

                break;
            case R.id.gamesBtn:
                SoundManager.getInstance().playSound(SoundManager.CLICK);

                startActivity(new Intent(GameMainMenuActivity.this, GameListActivity.class));

                break;
        }
    }

    public void resetGame() {
        SoundManager.getInstance().playSound(SoundManager.CLICK);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Nothing changes until the user picks a button. The positive button clears progress
        // through GameSettings.resetGame and shows a toast, while the negative one only dismisses
        // the dialog.
        builder.setTitle("Reset Game!");
        builder.setMessage("Reset game akan menyebabkan semua data perolehan score dan level akan terhapus, lanjutkan ?");
        builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SoundManager.getInstance().playSound(SoundManager.CLICK);

                GameSettings.resetGame(GameMainMenuActivity.this);
                Toast.makeText(GameMainMenuActivity.this, "Game berhasil direset!", Toast.LENGTH_LONG).show();

                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Method untuk generate code verifikasi mobile device
     * Usage:
     * String deviceId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
     * String mydeviceId = md5(deviceId).toUpperCase();
     * Log.i("device id=", mydeviceId);
     */
    public String md5(String s) {
        // Returns the MD5 of s as lowercase hex, two digits per byte. On
        // NoSuchAlgorithmException it returns an empty string.
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Method untuk menampilkan iklan banner saat aktiviti pertama kali di
     * tampilkan
     */
    private void displayBottomAds() {
        // The banner is attached to the bottomAd container before AdsManager sets it up as
        // BOTTOM_BANNER, which needs adm to be assigned already.
        AdView adView = new AdView(this);

        LinearLayout layout = findViewById(R.id.bottomAd);
        layout.addView(adView);

        adm.displayAdView(adView, AdsManager.BOTTOM_BANNER);
    }

    @Override
    public void onBackPressed() {
        // Exit needs a second press within 4000 ms of the press that showed the hint. For example,
        // a hint at 10,000 ms followed by a press at 12,500 exits, since 10,000 is not below
        // 8,500. A press at 15,000 instead shows the hint again and restarts the window.
        if (lastBackPressTime < System.currentTimeMillis() - 4000) {
            toast = Toast.makeText(this, "Tekan sekali lagi untuk keluar", Toast.LENGTH_LONG);
            toast.show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            if (toast != null) {
                toast.cancel();
            }
            // Releases the shared pool before closing. Screens opened afterwards call
            // createInstance in their own onCreate, as GameScreenActivity does.
            SoundManager.getInstance().release();
            finish();
            super.onBackPressed();
        }
    }
}
