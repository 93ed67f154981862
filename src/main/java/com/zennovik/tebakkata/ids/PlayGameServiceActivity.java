/*
 * Gives the screens built on it a Play Games sign-in flow and a leaderboard launcher. onCreate
 * makes the PlayGameServiceManager that isSignedIn asks, and startSignInIntent starts the sign-in
 * screen for a result. showLeaderboard asks for the leaderboard intent using the last signed-in
 * account and starts it once it arrives.
 */
package com.zennovik.tebakkata.ids;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zennovik.tebakkata.FullScreenActivity;
import com.zennovik.tebakkata.R;

/**
 * Base screen that signs in to the Play Games service and opens its leaderboard.
 */
public class PlayGameServiceActivity extends FullScreenActivity {
    /**
     * Request codes used to tell results apart in onActivityResult. Only the sign-in code is
     * checked there; the leaderboard code is passed when that screen starts, but no branch reads
     * it.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_LEADERBOARD_UI = 9004;

    private PlayGameServiceManager _gameService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set only here, so isSignedIn must not be called before onCreate has run.
        _gameService = new PlayGameServiceManager(this);
    }

    public boolean isSignedIn() {
        return _gameService.isSignedIn();
    }

    public void startSignInIntent() {
        startActivityForResult(GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent(), RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result carries the account, which the sign-in service then keeps.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignIn.getSignedInAccountFromIntent(data);
        }
    }

    public void showLeaderboard() {
        // The intent arrives asynchronously. Only a success listener is attached, so if the task
        // fails nothing is started.
        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .getLeaderboardIntent(getString(R.string.leaderboard_hight_score))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }
}
