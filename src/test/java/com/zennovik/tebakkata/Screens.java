package com.zennovik.tebakkata;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zennovik.tebakkata.data.DataManager;
import com.zennovik.tebakkata.data.GameQuestion;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Opens the app's screens and plays them as a user would. */
final class Screens {
    private Screens() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The main menu, on a phone that has an ANDROID_ID as every phone does. */
    static GameMainMenuActivity openMenu() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "e2a1c3b4d5f60718");
        return Robolectric.buildActivity(GameMainMenuActivity.class).setup().get();
    }

    /** The game screen as the category list starts it. */
    static GameScreenActivity openGame(int level, String name) {
        Intent intent = new Intent(app(), GameScreenActivity.class).putExtra("game_category", new Category(level, name));
        return Robolectric.buildActivity(GameScreenActivity.class, intent).setup().get();
    }

    /** Marks every Hewan question solved but the given ones, as earlier play would have. */
    static void leaveUnsolvedInHewan(Integer... ids) {
        DataManager data = new DataManager(app(), 1);
        for (int i = 1; i <= data.getTotalSubLevel(); i++) {
            if (!java.util.Arrays.asList(ids).contains(i)) {
                data.saveSolvedSubLevel(1, i);
                data.addAchievement(1);
            }
        }
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The activity started last. */
    static Intent started() {
        idle(0);
        return shadowOf((Application) app()).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    static View item(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    static int count(Activity activity, int listId) {
        return ((AdapterView<?>) activity.findViewById(listId)).getAdapter().getCount();
    }

    /** Taps the keyboard key of each letter in turn. */
    static void type(Activity activity, String letters) {
        for (char c : letters.replace(" ", "").toCharArray()) {
            for (int i = 0; i < count(activity, R.id.user_keyboard); i++) {
                View key = item(activity, R.id.user_keyboard, i);
                if (((TextView) key).getText().toString().equals(String.valueOf(c))) {
                    key.performClick();
                    break;
                }
            }
        }
        idle(0);
    }

    /** The answer grid's cells, " " for empty and "#" for a space. */
    static String cells(Activity activity) {
        ListAdapter grid = ((AdapterView<ListAdapter>) activity.findViewById(R.id.user_answer)).getAdapter();
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) cells.append(grid.getItem(i));
        return cells.toString();
    }

    /** The answer of the question whose clues the screen shows. */
    static String answer(Activity activity, int level) {
        ArrayList<String> shown = new ArrayList<>();
        ListAdapter clues = ((AdapterView<ListAdapter>) activity.findViewById(R.id.clue_list)).getAdapter();
        for (int i = 0; i < clues.getCount(); i++) shown.add((String) clues.getItem(i));
        for (GameQuestion q : new DataManager(app(), level).getRandomQuestion(level)) {
            if (q.getClues().equals(shown)) return q.getCorrectAnswer();
        }
        throw new AssertionError("no unsolved question has the clues " + shown);
    }

    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The current sound pool, with its sounds reported loaded as the device does. */
    static ShadowSoundPool loadedSounds() throws Exception {
        Field pool = SoundManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(SoundManager.getInstance()));
        sounds.notifyResourceLoaded(R.raw.click, true);
        idle(0);
        return sounds;
    }
}
