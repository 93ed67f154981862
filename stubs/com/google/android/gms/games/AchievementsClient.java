// Stand-in for Google Play Games services (the game server, not to be had here): it keeps what the
// game sends in the app's preferences; its leaderboard screen is not built, only its intent.
package com.google.android.gms.games;

import android.content.Context;

/** Keeps the ids of the unlocked achievements. */
public class AchievementsClient {
    private final Context context;

    AchievementsClient(Context context) {
        this.context = context;
    }

    public void unlock(String id) {
        context.getSharedPreferences("play_games_achievements", Context.MODE_PRIVATE).edit()
                .putBoolean(id, true).apply();
    }
}
