/*
 * Shows a list of other games and opens the store page of the tapped one, using the package name
 * stored at the same position in GameListButtonAdapter. It places banners both above and below the
 * list and prepares an interstitial ad. On back, a loaded interstitial is shown first and the
 * activity finishes only when it is closed; otherwise back behaves as usual.
 */
package com.zennovik.tebakkata;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.zennovik.tebakkata.ads.ActionAds;
import com.zennovik.tebakkata.ads.AdsManager;

public class GameListActivity extends FullScreenActivity {
    private AdsManager adm;
    private GameListButtonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ListView gameList = findViewById(R.id.gameList);
        adapter = new GameListButtonAdapter(this);
        gameList.setAdapter(adapter);
        gameList.setDivider(null);

        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SoundManager.getInstance().playSound(SoundManager.CLICK);
                // The adapter's packageName array runs parallel to its rows, so the same position
                // indexes both.
                String packageName = adapter.packageName[position];
                openPlayStore(packageName);
            }
        });

        // Created later in onCreate than the click listener above, but onCreate finishes before
        // any row can be tapped, so the instance exists when the listener plays its sound.
        SoundManager.createInstance(this);

        adm = new AdsManager(this);
        adm.prepareInterstitialAd();

        displayTopAndBottomAds();
    }

    private void openPlayStore(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // Restricts the intent to the named store package; if no activity there handles it,
            // ActivityNotFoundException leads to the web URL below instead.
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivity(intent);
        }
    }

    private void displayTopAndBottomAds() {
        displayTopAds();
        displayBottomAds();
    }

    private void displayBottomAds() {
        AdView mAdView = new AdView(this);
        LinearLayout layout = findViewById(R.id.bottomAds);
        layout.addView(mAdView);
        adm.displayAdView(mAdView, AdsManager.BOTTOM_BANNER);
    }

    private void displayTopAds() {
        AdView mAdView = new AdView(this);
        LinearLayout layout = findViewById(R.id.topAds);
        layout.addView(mAdView);
        adm.displayAdView(mAdView, AdsManager.TOP_BANNER);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        if(adm.getInterstitialAd().isLoaded()) {
            adm.displayInterstitialAd(new ActionAds() {
                @Override
                public void onAdClosed() {
                    // Finishes through the superclass only after the ad closes, so the list stays
                    // underneath while the ad is shown.
                    GameListActivity.super.finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
