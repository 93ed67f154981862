/*
 * Robolectric tests for the main menu, driven through the shared Screens helpers. They cover
 * opening while signed out, the rate prompt (timed by the launch count and first-launch time in
 * the "apprater" preferences), and leaderboard and achievement submission seen through preference
 * files. They also cover the reset dialog, the share and rate buttons, and exit on a second back
 * press. Local helpers reshape stored state before a launch, then launch the menu and inspect the
 * dialogs and intents it produces.
 */
package com.zennovik.tebakkata;

import static com.zennovik.tebakkata.Screens.app;
import static com.zennovik.tebakkata.Screens.click;
import static com.zennovik.tebakkata.Screens.idle;
import static com.zennovik.tebakkata.Screens.openGame;
import static com.zennovik.tebakkata.Screens.openMenu;
import static com.zennovik.tebakkata.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.zennovik.tebakkata.data.DataManager;
import com.zennovik.tebakkata.ids.PlayGameServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameMainMenuActivityTest {
    /**
     * Action of the intent the menu starts for a result when it opens while signed out.
     */
    private static final String SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /**
     * The web store page for this app, which rating falls back to when no installed app takes
     * market: links.
     */
    private static final String WEB_PAGE = "https://play.google.com/store/apps/details?id=com.zennovik.tebakkata";

    /** A phone with a browser and no app for market: links. */
    private static void noStoreApp() {
        // With activity checking on, starting an intent that nothing resolves fails. So the
        // market: intent fails, while the web-page intent, given a ResolveInfo here, resolves.
        shadowOf((Application) app()).checkActivities(true);
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE)), new ResolveInfo());
    }

    /** Moves the recorded first launch back, as if that many days had passed since. */
    private static void firstLaunchWas(int daysAgo) {
        // Subtracts whole days plus one extra second: for 3 days the stored time is 259,201,000 ms
        // before now, just past the day boundary. 24L keeps the product in long arithmetic, and
        // commit writes before the next launch reads the value.
        prefs("apprater").edit().putLong("date_firstlaunch", System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000 - 1000).commit();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    private static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The rate prompt opened by this launch, or null. */
    private static AlertDialog launchAndGetRatePrompt() {
        // Clearing the shadow's dialog record first makes a null result mean that this launch
        // opened no dialog, rather than reporting one from an earlier launch.
        ShadowAlertDialog.reset();
        openMenu();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void signIn(GameMainMenuActivity menu) {
        // Takes the sign-in intent the menu started for a result and hands it back as RESULT_OK
        // with an account name. This is how the tests reach the signed-in state.
        Intent signIn = shadowOf(menu).getNextStartedActivityForResult().intent;
        shadowOf(menu).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "pemain@example.com"));
    }

    @Test
    public void opensSignedOutAsksSignInLogsTheDeviceIdAndShowsTheBanner() {
        GameMainMenuActivity menu = openMenu();
        // Opening while signed out starts the sign-in flow at once, as the first activity started
        // for a result.
        assertEquals(SIGN_IN, shadowOf(menu).getNextStartedActivityForResult().intent.getAction());
        // MD5 of the ANDROID_ID e2a1c3b4d5f60718, upper-cased, two digits a byte
        assertEquals("724EC76F67C91F2DA0BC07463D57621E", ShadowLog.getLogsForTag("device id=").get(0).msg);
        View banner = ((ViewGroup) menu.findViewById(R.id.bottomAd)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        for (int id : new int[] {R.id.playGameBtn, R.id.topScoreBtn, R.id.resetGameBtn, R.id.shareBtn, R.id.rateItBtn, R.id.gamesBtn}) {
            assertTrue(menu.findViewById(id).hasOnClickListeners());
        }
        // Each open counts one launch in the "apprater" file, so this first open stores 1.
        assertEquals(1, prefs("apprater").getLong("launch_count", 0));
    }

    @Test
    public void ratePromptComesOnTheThirdLaunchThreeDaysOnAndRateOpensTheStore() {
        assertNull(launchAndGetRatePrompt());
        assertNull(launchAndGetRatePrompt());
        // With the first launch set three days back, the third launch brings the prompt, titled
        // with the game name.
        firstLaunchWas(3);
        AlertDialog prompt = launchAndGetRatePrompt();
        assertEquals("Rate Game Tebak Kata!", shadowOf(prompt).getTitle().toString());

        // The positive button opens the store through the market: URI.
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        Intent store = started();
        assertEquals("market://details?id=com.zennovik.tebakkata", store.getDataString());

        // Rating does not retire the prompt: the fourth launch shows it again. With no store app,
        // the same button then falls back to the web page.
        prompt = launchAndGetRatePrompt();
        noStoreApp();
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals(WEB_PAGE, started().getDataString());
    }

    @Test
    public void ratePromptWaitsThreeDaysThenNantiSajaBringsItBackAndLupakanEndsIt() {
        launchAndGetRatePrompt();
        firstLaunchWas(2);
        assertNull(launchAndGetRatePrompt());
        firstLaunchWas(3);

        // On the third launch three days on, the negative button defers, so the fourth launch asks
        // again. The neutral button there stops the prompt, so the fifth launch shows none.
        press(launchAndGetRatePrompt(), DialogInterface.BUTTON_NEGATIVE);
        press(launchAndGetRatePrompt(), DialogInterface.BUTTON_NEUTRAL);
        assertNull(launchAndGetRatePrompt());
    }

    @Test
    public void topScoreSignsInFirstThenShowsTheLeaderboardAndScoresAreSubmittedOnlySignedIn() {
        GameMainMenuActivity menu = openMenu();
        // Submitted scores appear in this preference file, keyed by leaderboard id.
        SharedPreferences boards = prefs("play_games_leaderboards");
        String board = menu.getString(R.string.leaderboard_hight_score);
        // Opening clue row 1 while signed out lowers the score but submits nothing.
        GameScreenActivity game = openGame(1, "Hewan");
        Screens.item(game, R.id.clue_list, 1).findViewById(R.id.clue_button).performClick();
        assertFalse(boards.contains(board));

        // Discards the sign-in intent started when the menu opened, so signIn below picks up the
        // one the top-score click starts.
        shadowOf(menu).getNextStartedActivityForResult();
        // While signed out, the first click asks for sign-in. After signIn, the second click
        // starts the leaderboard for R.string.leaderboard_hight_score.
        click(menu, R.id.topScoreBtn);
        signIn(menu);
        click(menu, R.id.topScoreBtn);
        Intent leaderboard = started();
        assertEquals(board, leaderboard.getStringExtra("leaderboard_id"));

        game = openGame(1, "Hewan");
        Screens.item(game, R.id.clue_list, 1).findViewById(R.id.clue_button).performClick();
        // The score carries across games: 10 at the start, minus 2 for row 1 in the first game,
        // minus 2 again here, gives the submitted 6.
        assertEquals(6, boards.getLong(board, -1));
    }

    @Test
    public void achievementsUnlockAtTheExactTotalsOnly() {
        GameMainMenuActivity menu = openMenu();
        signIn(menu);
        PlayGameServiceManager games = new PlayGameServiceManager(menu);
        // A total of 150 unlocks nothing, while exactly 100 unlocks one achievement, the one named
        // by R.string.achievement_masih_pemula.
        games.unlockAchievement(150);
        assertTrue(prefs("play_games_achievements").getAll().isEmpty());
        games.unlockAchievement(100);
        assertEquals(1, prefs("play_games_achievements").getAll().size());
        assertTrue(prefs("play_games_achievements").getBoolean(menu.getString(R.string.achievement_masih_pemula), false));
    }

    @Test
    public void resetAsksFirstYaClearsEverythingTidakKeepsIt() {
        DataManager data = new DataManager(app(), 1);
        // Starting from 10, adding 40 gives the 50 that a declined reset must keep.
        data.addGameScore(40);
        data.addAchievement(1);
        data.saveSolvedLevel(1);
        GameMainMenuActivity menu = openMenu();

        click(menu, R.id.resetGameBtn);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(50, data.getGameScore());

        click(menu, R.id.resetGameBtn);
        // Confirming puts the score back to 10, sets the achievement to 0, makes isSolvedLevel(2)
        // false and shows a toast.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(10, data.getGameScore());
        assertEquals(0, data.getAchievement(1));
        assertFalse(data.isSolvedLevel(2));
        assertEquals("Game berhasil direset!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheStoreLinkThroughTheChooser() {
        // Share goes out as a chooser wrapping a text/plain send intent whose text holds the store
        // link.
        GameMainMenuActivity menu = openMenu();
        click(menu, R.id.shareBtn);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zennovik.tebakkata"));
    }

    @Test
    public void rateItOpensTheStorePage() {
        // Rate opens the store's market: URI first, and the web page once nothing resolves that
        // URI.
        GameMainMenuActivity menu = openMenu();
        click(menu, R.id.rateItBtn);
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zennovik.tebakkata", store.getDataString());

        noStoreApp();
        click(menu, R.id.rateItBtn);
        assertEquals(WEB_PAGE, started().getDataString());
    }

    @Test
    public void backExitsOnTheSecondPress() {
        // The first back press only toasts and keeps the menu open; the second finishes it.
        GameMainMenuActivity menu = openMenu();
        menu.onBackPressed();
        assertEquals("Tekan sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
