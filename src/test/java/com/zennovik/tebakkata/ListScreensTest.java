/*
 * Robolectric tests for the two list screens opened from the main menu, and for back handling with
 * an interstitial ad. openFromMenu clicks a menu button, checks which screen the started intent
 * targets, and builds that screen from the same intent, so it opens as the menu would open it. The
 * tests then read rows, icons and banners, click rows and check the intents they start. They also
 * fake installed apps to steer link handling.
 */
package com.zennovik.tebakkata;

import static com.zennovik.tebakkata.Screens.app;
import static com.zennovik.tebakkata.Screens.click;
import static com.zennovik.tebakkata.Screens.count;
import static com.zennovik.tebakkata.Screens.idle;
import static com.zennovik.tebakkata.Screens.item;
import static com.zennovik.tebakkata.Screens.openMenu;
import static com.zennovik.tebakkata.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zennovik.tebakkata.data.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /** The screen the main menu button opens. */
    private static <T extends Activity> ActivityController<T> openFromMenu(int button, Class<T> screen) {
        click(openMenu(), button);
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Clears the started-intent queue so that started() afterwards sees only intents from the
        // built screen.
        shadowOf((Application) app()).clearNextStartedActivities();
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // Resource id the row's icon drawable was made from, as recorded by its shadow.
        return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    private static boolean bannerShown(Activity activity, int id) {
        ViewGroup holder = activity.findViewById(id);
        // A banner counts as shown only when the holder has exactly one child and that child is
        // visible.
        return holder.getChildCount() == 1 && holder.getChildAt(0).getVisibility() == View.VISIBLE;
    }

    /** The title of the list's first row as the laid-out screen shows it. */
    private static String firstShownTitle(Activity activity, int listId) {
        // After idle(0), the list must have a height and child views before the first child's
        // title is read.
        idle(0);
        ListView list = activity.findViewById(listId);
        assertTrue(list.getHeight() > 0 && list.getChildCount() > 0);
        return text(list.getChildAt(0), R.id.title);
    }

    private static void installActivity(String pkg, String scheme) {
        // Registers a fake activity taking ACTION_VIEW with the default category for one URI
        // scheme, so intents with that scheme resolve.
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void playShowsTheCategoriesOpensUnlockedOnesAndRedrawsProgressOnReturn() {
        ActivityController<GameCategoryActivity> controller = openFromMenu(R.id.playGameBtn, GameCategoryActivity.class);
        GameCategoryActivity categories = controller.get();
        // There are seven categories. Only Hewan is open, with 0 / 51 solved and a check icon;
        // rows 1 to 6 show the lock icon.
        assertEquals(7, count(categories, R.id.levelList));
        View hewan = item(categories, R.id.levelList, 0);
        assertEquals("Hewan", text(hewan, R.id.title));
        assertEquals("0 / 51", text(hewan, R.id.subTitle));
        assertEquals(R.mipmap.check, icon(hewan));
        for (int row = 1; row < 7; row++) assertEquals(R.mipmap.lock, icon(item(categories, R.id.levelList, row)));
        // Exactly one of the top and bottom banner holders shows a banner.
        assertTrue(bannerShown(categories, R.id.topListAds) ^ bannerShown(categories, R.id.bottomListAds));
        assertEquals("Hewan", firstShownTitle(categories, R.id.levelList));

        ListView list = categories.findViewById(R.id.levelList);
        // Clicking locked row 1 starts nothing, while Hewan starts GameScreenActivity with a
        // Category extra of level 1 named Hewan.
        list.performItemClick(item(categories, R.id.levelList, 1), 1, 0);
        assertNull(started());
        list.performItemClick(hewan, 0, 0);
        Intent game = started();
        assertEquals(GameScreenActivity.class.getName(), game.getComponent().getClassName());
        Category category = (Category) game.getSerializableExtra("game_category");
        assertEquals(1, category.getLevel());
        assertEquals("Hewan", category.getName());

        // A one-element array lets the anonymous observer count its calls.
        int[] redraws = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        new DataManager(app(), 1).addAchievement(1);
        // A full stop and restart cycle triggers exactly one data-set change, after which Hewan's
        // row shows 1 / 51.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, redraws[0]);
        assertEquals("1 / 51", text(item(categories, R.id.levelList, 0), R.id.subTitle));
    }

    @Test
    public void otherGamesOpenInTheStoreAppOrElseOnTheWeb() {
        GameListActivity games = openFromMenu(R.id.gamesBtn, GameListActivity.class).get();
        // A browser for https is installed before activity checking is turned on, so web links can
        // start while market links cannot.
        installActivity("com.android.browser", "https");
        shadowOf((Application) app()).checkActivities(true);
        // There are five games. The first row shows its title, description and icon, with banners
        // both above and below the list.
        assertEquals(5, count(games, R.id.gameList));
        View first = item(games, R.id.gameList, 0);
        assertEquals("Olah Kata", text(first, R.id.title));
        assertEquals("Olah satu kata acak menjadi beberapa kata baku", text(first, R.id.subTitle));
        assertEquals(R.mipmap.olah_kata, icon(first));
        assertTrue(bannerShown(games, R.id.topAds));
        assertTrue(bannerShown(games, R.id.bottomAds));
        assertEquals("Olah Kata", firstShownTitle(games, R.id.gameList));

        ListView list = games.findViewById(R.id.gameList);
        // With no market app installed, row 3 opens its web store page.
        list.performItemClick(item(games, R.id.gameList, 3), 3, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.zennovik.educationgame.jagohitung", started().getDataString());

        // Once an app for market: is installed, row 4 opens a market: URI aimed at that package.
        installActivity("com.android.vending", "market");
        list.performItemClick(item(games, R.id.gameList, 4), 4, 0);
        Intent store = started();
        assertEquals("market://details?id=com.zennovik.tekatekigambar", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void backShowsALoadedInterstitialAndClosesWithIt() {
        Intent gameIntent = new Intent(app(), GameScreenActivity.class).putExtra("game_category", new Category(1, "Hewan"));
        // For each of the three screens, the first back press leaves it open, and it is finishing
        // once idle(0) has run.
        for (Activity screen : new Activity[] {
                Robolectric.buildActivity(GameCategoryActivity.class).setup().get(),
                Robolectric.buildActivity(GameListActivity.class).setup().get(),
                Robolectric.buildActivity(GameScreenActivity.class, gameIntent).setup().get()}) {
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            idle(0);
            assertTrue(screen.isFinishing());
        }
        // With the interstitial in use (none loaded), back goes at once.
        GameListActivity games = Robolectric.buildActivity(GameListActivity.class).setup().get();
        games.onBackPressed();
        games.onBackPressed();
        assertTrue(games.isFinishing());
    }
}
