// Stand-in for Google Play Games services (the game server, not to be had here): it keeps what the
// game sends in the app's preferences; its leaderboard screen is not built, only its intent.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Keeps the last score submitted to each board, under the board's id. */
public class LeaderboardsClient {
    private final Context context;

    LeaderboardsClient(Context context) {
        this.context = context;
    }

    public void submitScore(String leaderboardId, long score) {
        context.getSharedPreferences("play_games_leaderboards", Context.MODE_PRIVATE).edit()
                .putLong(leaderboardId, score).apply();
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .setPackage("com.google.android.gms").putExtra("leaderboard_id", leaderboardId));
    }
}
