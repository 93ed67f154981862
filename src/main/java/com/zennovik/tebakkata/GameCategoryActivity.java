/*
 * Lists the game categories and opens GameScreenActivity with the chosen Category, but only once
 * DataManager reports that category as solved. It sets up sound, prepares an interstitial ad and
 * places one banner either above or below the list at random. When the user returns from another
 * activity, onRestart tells the adapter to redraw so progress and unlock state reflect what was
 * saved in the meantime. On back, a loaded interstitial is shown first and the activity finishes
 * only when that ad is closed.
 */
package com.zennovik.tebakkata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.zennovik.tebakkata.ads.ActionAds;
import com.zennovik.tebakkata.ads.AdsManager;
import com.zennovik.tebakkata.data.DataManager;

import java.util.Random;

public class GameCategoryActivity extends FullScreenActivity {
    private AdsManager adm;
    private DataManager data;
    private GameCategoryListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        SoundManager.createInstance(this);

        adm = new AdsManager(this);
        adm.prepareInterstitialAd();

        data = new DataManager(this);

        ListView levelList = findViewById(R.id.levelList);
        adapter = new GameCategoryListAdapter(this, data);
        levelList.setAdapter(adapter);
        levelList.setDivider(null);

        levelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are zero-based while levels are numbered from 1, so row 0 checks
                // level 1; taps on rows not reported solved do nothing.
                if(data.isSolvedLevel(position + 1)) {
                    SoundManager.getInstance().playSound(SoundManager.CLICK);
                    Category category = (Category) adapter.getItem(position);
                    Intent gameActivity = new Intent(GameCategoryActivity.this, GameScreenActivity.class);
                    gameActivity.putExtra("game_category", category);
                    startActivity(gameActivity);
                }
            }
        });

        displayRandomPositionAds();
    }

    private void displayRandomPositionAds() {
        Random rand = new Random();
        // Yields 1 to 10, so five of the ten values are even and each banner position is picked
        // with equal chance.
        int value = rand.nextInt(10) + 1;

        if(value % 2 == 0) {
            displayTopAds();
        } else {
            displayBottomAds();
        }
    }

    private void displayBottomAds() {
        AdView mAdView = new AdView(this);
        LinearLayout layout = findViewById(R.id.bottomListAds);
        layout.addView(mAdView);
        adm.displayAdView(mAdView, AdsManager.BOTTOM_BANNER);
    }

    private void displayTopAds() {
        AdView mAdView = new AdView(this);
        LinearLayout layout = findViewById(R.id.topListAds);
        layout.addView(mAdView);
        adm.displayAdView(mAdView, AdsManager.TOP_BANNER);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        String solvedLevel = data.getSolvedLevel();
        // The adapter reads progress straight from DataManager in getView, so notifying it is
        // enough to redraw rows with the latest state.
        adapter.reload(solvedLevel);
    }

    @Override
    public void onBackPressed() {
        if(adm.getInterstitialAd().isLoaded()) {
            adm.displayInterstitialAd(new ActionAds() {
                @Override
                public void onAdClosed() {
                    // Calls the superclass finish only once the ad is closed, so the activity
                    // stays open while the ad is on screen.
                    GameCategoryActivity.super.finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
