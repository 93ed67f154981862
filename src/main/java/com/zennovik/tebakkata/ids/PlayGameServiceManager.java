/*
 * Submits scores to Play Games leaderboards and unlocks achievements for the last signed-in Google
 * account, doing nothing when no account is signed in. Callers pass string resource ids, which the
 * activity resolves to leaderboard or achievement ids. unlockAchievement maps exact point totals
 * to one achievement each.
 */
package com.zennovik.tebakkata.ids;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.zennovik.tebakkata.R;

public class PlayGameServiceManager {

    private Activity _activity;

    private Context _context;

    public PlayGameServiceManager(Activity activity){
        this._activity = activity;
        // Sign-in lookups use this base context, while the Games clients are built from the
        // activity.
        this._context = activity.getBaseContext();
    }

    public void submitScore(int stringResId, int score){
        if (isSignedIn()){
            Games.getLeaderboardsClient(this._activity,
                    GoogleSignIn.getLastSignedInAccount(this._context))
                    .submitScore(this._activity.getString(stringResId), score);
        }
    }

    /**
     * No sign-in check of its own; its only caller, unlockAchievement, checks isSignedIn first.
     */
    private void unlock(int stringResId){
        Games.getAchievementsClient(this._activity,
                GoogleSignIn.getLastSignedInAccount(this._context))
                .unlock(this._activity.getString(stringResId));
    }

    public boolean isSignedIn(){
        return GoogleSignIn.getLastSignedInAccount(this._context) != null;
    }

    public void unlockAchievement(int points){
        if (isSignedIn()){
            // Matches exact values only: 150 unlocks nothing, and 200 unlocks only the second
            // achievement, not the first as well.
            switch (points){
                case 100:
                    unlock(R.string.achievement_masih_pemula);
                    break;
                case 200:
                    unlock(R.string.achievement_masih_amatiran);
                    break;
                case 500:
                    unlock(R.string.achievement_profesional);
                    break;
                case 1000:
                    unlock(R.string.achievement_ahli_hitung);
                    break;
                case 1500:
                    unlock(R.string.achievement_master_hitung);
                    break;
                case 2000:
                    unlock(R.string.achievement_jago_hitung);
                    break;
            }
        }
    }


}
