/*
 * Robolectric tests for the word-guessing screen opened on category 1, "Hewan". They cover the
 * header, clue rows and their costs, the blank answer grid and 14-key keyboard, and wrong and
 * right answers. They also cover the two paid hints and their limits, reshuffling, the video
 * reward, finishing the category, the interstitial counter, what survives a restart and which
 * sounds play. Tests that need a known answer first call leaveUnsolvedInHewan, and the local
 * helpers read the grid and keyboard back as strings for comparison.
 */
package com.zennovik.tebakkata;

import static com.zennovik.tebakkata.Screens.answer;
import static com.zennovik.tebakkata.Screens.app;
import static com.zennovik.tebakkata.Screens.backgroundOf;
import static com.zennovik.tebakkata.Screens.cells;
import static com.zennovik.tebakkata.Screens.click;
import static com.zennovik.tebakkata.Screens.count;
import static com.zennovik.tebakkata.Screens.idle;
import static com.zennovik.tebakkata.Screens.item;
import static com.zennovik.tebakkata.Screens.leaveUnsolvedInHewan;
import static com.zennovik.tebakkata.Screens.openGame;
import static com.zennovik.tebakkata.Screens.text;
import static com.zennovik.tebakkata.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zennovik.tebakkata.data.DataManager;
import com.zennovik.tebakkata.data.GameQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GameScreenActivityTest {

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** An empty grid: a cell for each letter and a "#" cell for each space. */
    private static String blankGrid(String answer) {
        // Every space becomes "#" and every other character a blank cell, so "KUDA NIL" gives "
        // #   ".
        return answer.replace(' ', '#').replaceAll("[^#]", " ");
    }

    /**
     * Joins the key texts in order. A key blanked by a hint reads as a space, so the length stays
     * 14 and the spaces count the blanked keys.
     */
    private static String keys(Activity activity) {
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < count(activity, R.id.user_keyboard); i++) {
            keys.append(((TextView) item(activity, R.id.user_keyboard, i)).getText());
        }
        return keys.toString();
    }

    @Test
    public void opensWithHeaderCluesAnswerGridAndKeyboard() {
        GameScreenActivity game = openGame(1, "Hewan");
        assertEquals("Hewan", text(game, R.id.gameTitle));
        // The screen starts with none of the 51 questions solved and a score of 10.
        assertEquals("0/51", text(game, R.id.gameCount));
        assertEquals("10", text(game, R.id.gameScore));

        // Row 0 has no button, while each later row offers its clue at a cost of its index plus
        // one: row 1 costs 2, row 2 costs 3.
        assertEquals(View.GONE, item(game, R.id.clue_list, 0).findViewById(R.id.clue_button).getVisibility());
        for (int row = 1; row < count(game, R.id.clue_list); row++) {
            View clue = item(game, R.id.clue_list, row);
            assertEquals(View.VISIBLE, clue.findViewById(R.id.clue_button).getVisibility());
            assertEquals("Petunjuk ?", ((TextView) clue.findViewById(R.id.button_text)).getText().toString());
            assertEquals("-" + (row + 1), ((TextView) clue.findViewById(R.id.used_score_text)).getText().toString());
        }

        String answer = answer(game, 1);
        assertEquals(blankGrid(answer), cells(game));
        String keys = keys(game);
        // Every answer letter needs its own key: each letter found is struck out once, so a letter
        // used twice needs two keys.
        assertEquals(14, keys.length());
        for (char letter : answer.replace(" ", "").toCharArray()) {
            assertTrue(keys.contains(String.valueOf(letter)));
            keys = keys.replaceFirst(String.valueOf(letter), "");
        }
    }

    @Test
    public void wrongAnswerTurnsRedAndIsTakenBackThenTheRightOneScores() {
        // Two questions left unsolved means 49 are already solved, so solving one below makes
        // 50/51.
        leaveUnsolvedInHewan(1, 3);
        GameScreenActivity game = openGame(1, "Hewan");
        String answer = answer(game, 1);
        // Filling the grid with the reversed answer counts as wrong: the info text and dialog show
        // and the cells turn red.
        type(game, new StringBuilder(answer).reverse().toString());
        idle(200);
        assertEquals("Jawabanmu Salah !", text(game, R.id.infoText));
        assertTrue(shown(game, R.id.infoDialog));
        assertEquals(R.drawable.red_button_style, backgroundOf(item(game, R.id.user_answer, 0)));

        // Clicking each filled cell takes its letter back, leaving a blank grid and no blanked
        // key.
        for (int cell = 0; cell < answer.length(); cell++) item(game, R.id.user_answer, cell).performClick();
        assertEquals(blankGrid(answer), cells(game));
        assertFalse(keys(game).contains(" "));

        type(game, answer);
        // A right answer earns twice its length, spaces included: a five-letter answer gives +10,
        // for a score of 20.
        int gain = 2 * answer.length();
        assertEquals(String.valueOf(10 + gain), text(game, R.id.gameScore));
        assertEquals("50/51", text(game, R.id.gameCount));
        assertEquals("+" + gain, text(game, R.id.scoreInfo));
        // Once the question is solved, both hint buttons are disabled and the cells turn green.
        assertFalse(game.findViewById(R.id.showClueBtn).isEnabled());
        assertFalse(game.findViewById(R.id.showClueCharBtn).isEnabled());
        assertEquals(R.drawable.green_button_style, backgroundOf(item(game, R.id.user_answer, 0)));
        idle(200);
        assertEquals("Benar [+" + gain + "]", text(game, R.id.infoText));
        // The solved answer no longer appears among the questions getRandomQuestion(1) returns.
        for (GameQuestion left : new DataManager(app(), 1).getRandomQuestion(1)) {
            assertNotEquals(answer, left.getCorrectAnswer());
        }
    }

    @Test
    public void openingACluesCostsItsRow() {
        GameScreenActivity game = openGame(1, "Hewan");
        View second = item(game, R.id.clue_list, 1);
        // Row 1 costs 2, so 10 becomes 8; row 2 then costs 3, so 8 becomes 5. Each opened row
        // hides its button.
        second.findViewById(R.id.clue_button).performClick();
        idle(200);
        assertEquals(View.GONE, second.findViewById(R.id.clue_button).getVisibility());
        assertEquals("8", text(game, R.id.gameScore));
        assertEquals("-2", text(game, R.id.infoText));

        item(game, R.id.clue_list, 2).findViewById(R.id.clue_button).performClick();
        idle(200);
        assertEquals("5", text(game, R.id.gameScore));
        assertEquals("-3", text(game, R.id.infoText));
    }

    @Test
    public void scrolledClueRowsChargeTheirOwnCostAndStayOpen() {
        leaveUnsolvedInHewan(10); // IGUANA: 6 clues, more than the list shows at once
        GameScreenActivity game = openGame(1, "Hewan");
        ListView list = game.findViewById(R.id.clue_list);
        // Scrolled down a full list height, position 5 is the last row shown. Its cost is 5 + 1,
        // so the score drops from 10 to 4.
        list.scrollListBy(list.getHeight());
        assertEquals(5, list.getLastVisiblePosition());
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.clue_button).performClick();
        idle(200);
        assertEquals("-6", text(game, R.id.infoText));
        assertEquals("4", text(game, R.id.gameScore));

        // After scrolling away and back, that row's button is still hidden, so the opened state is
        // held per position, not in the recycled view.
        list.scrollListBy(-list.getHeight());
        list.scrollListBy(list.getHeight());
        assertEquals(View.GONE, list.getChildAt(list.getChildCount() - 1).findViewById(R.id.clue_button).getVisibility());
    }

    @Test
    public void reshuffleLoadsTheNextQuestionWrapsAndEnablesHints() {
        leaveUnsolvedInHewan(1, 3);
        GameScreenActivity game = openGame(1, "Hewan");
        String first = answer(game, 1);
        // With two questions unsolved, reshuffle moves to the other one, and a second reshuffle
        // wraps back to the first.
        click(game, R.id.reshuffleBtn);
        String second = answer(game, 1);
        assertNotEquals(first, second);
        click(game, R.id.reshuffleBtn);
        assertEquals(first, answer(game, 1));

        // After the first is solved, reshuffle skips it and loads the second with a blank grid and
        // both hints enabled again.
        type(game, first);
        assertFalse(game.findViewById(R.id.showClueBtn).isEnabled());
        click(game, R.id.reshuffleBtn);
        assertEquals(second, answer(game, 1));
        assertEquals(blankGrid(second), cells(game));
        assertTrue(game.findViewById(R.id.showClueBtn).isEnabled());
        assertTrue(game.findViewById(R.id.showClueCharBtn).isEnabled());
    }

    @Test
    public void removeLettersHintBlanksThreeKeysNotInTheAnswer() {
        leaveUnsolvedInHewan(1); // ZEBRA: 9 of the 14 keys are not in it
        GameScreenActivity game = openGame(1, "Hewan");
        // Each press blanks three keys that are not in the answer and costs 3: the score goes from
        // 10 to 7 and the 14 keys drop to 11.
        click(game, R.id.showClueBtn);
        assertEquals("7", text(game, R.id.gameScore));
        assertEquals(11, keys(game).replace(" ", "").length());
        // After three presses all 9 keys outside ZEBRA are blank, leaving its 5 letters, and the
        // score is 10 - 9 = 1.
        click(game, R.id.showClueBtn);
        click(game, R.id.showClueBtn);
        String keys = keys(game);
        assertEquals(5, keys.replace(" ", "").length());
        for (char letter : "ZEBRA".toCharArray()) assertTrue(keys.indexOf(letter) >= 0);

        // A fourth press is refused with "Maaf, bantuan habis!" and charges nothing.
        click(game, R.id.showClueBtn);
        idle(300);
        assertEquals("Maaf, bantuan habis!", text(game, R.id.infoText));
        assertEquals("1", text(game, R.id.gameScore));

        // Reshuffle reloads ZEBRA, the only unsolved question. With the score at 1, the press
        // opens cwvDialog instead and takes no points.
        click(game, R.id.reshuffleBtn);
        click(game, R.id.showClueBtn);
        assertTrue(shown(game, R.id.cwvDialog));
        assertEquals("1", text(game, R.id.gameScore));
    }

    @Test
    public void showLetterHintFillsTheNextCellAtMostLengthLessTwoTimes() {
        leaveUnsolvedInHewan(1);
        GameScreenActivity game = openGame(1, "Hewan");
        // Each press fills the next cell with its right letter and costs 3. ZEBRA's length 5 less
        // 2 allows three presses, giving "ZEB  " and a score of 1.
        click(game, R.id.showClueCharBtn);
        assertEquals("Z    ", cells(game));
        assertEquals("7", text(game, R.id.gameScore));
        click(game, R.id.showClueCharBtn);
        click(game, R.id.showClueCharBtn);
        assertEquals("ZEB  ", cells(game));

        // A fourth press is refused and leaves the grid as it was.
        click(game, R.id.showClueCharBtn);
        idle(300);
        assertEquals("Maaf, bantuan habis!", text(game, R.id.infoText));
        assertEquals("ZEB  ", cells(game));

        // After reshuffle the grid is blank again, and with 1 point left the press opens cwvDialog
        // without filling a cell.
        click(game, R.id.reshuffleBtn);
        click(game, R.id.showClueCharBtn);
        assertTrue(shown(game, R.id.cwvDialog));
        assertEquals("     ", cells(game));
    }

    @Test
    public void showLetterHintAfterASpaceGivesTheLetterAfterTheSpace() {
        leaveUnsolvedInHewan(3); // KUDA NIL
        GameScreenActivity game = openGame(1, "Hewan");
        // Cell 4 is the space: it shows "#" and gets no click listener.
        assertEquals("    #   ", cells(game));
        assertFalse(item(game, R.id.user_answer, 4).hasOnClickListeners());
        type(game, "KUDA");
        // With KUDA typed, the hint skips the space cell and fills cell 5 with N.
        click(game, R.id.showClueCharBtn);
        assertEquals("KUDA#N  ", cells(game));
    }

    @Test
    public void watchingAVideoAddsTheRewardAndCancelOnlyCloses() {
        GameScreenActivity game = openGame(1, "Hewan");
        // The video reward is 25, so the score goes from 10 to 35 once the video button is
        // pressed. Cancel only closes the dialog.
        click(game, R.id.addGameScoreBtn);
        assertTrue(shown(game, R.id.cwvDialog));
        assertTrue(text(game, R.id.cwvDialogMessage).contains("+25"));
        click(game, R.id.cwvVideoBtn);
        assertFalse(shown(game, R.id.cwvDialog));
        idle(200);
        assertEquals("35", text(game, R.id.gameScore));
        assertEquals("Hadiah [25]", text(game, R.id.infoText));

        click(game, R.id.addGameScoreBtn);
        click(game, R.id.cwvCancelBtn);
        assertFalse(shown(game, R.id.cwvDialog));
        assertEquals("35", text(game, R.id.gameScore));
    }

    @Test
    public void solvingTheLastQuestionUnlocksTheNextCategoryAndFinishes() throws Exception {
        leaveUnsolvedInHewan(1);
        GameScreenActivity game = openGame(1, "Hewan");
        ShadowSoundPool sounds = Screens.loadedSounds();
        // Solving ZEBRA, the last unsolved question, shows the finish dialog and plays congrat.
        // The score is 10 at the start, plus 10 for five letters, plus a 100 bonus: 120 in all.
        type(game, "ZEBRA");
        assertTrue(shown(game, R.id.finishDialog));
        assertTrue(sounds.wasResourcePlayed(R.raw.congrat));
        assertEquals("51/51", text(game, R.id.gameCount));
        assertEquals(String.valueOf(10 + 10 + 100), text(game, R.id.gameScore));
        // Finishing category 1 makes isSolvedLevel(2) true and leaves isSolvedLevel(3) false.
        assertTrue(new DataManager(app()).isSolvedLevel(2));
        assertFalse(new DataManager(app()).isSolvedLevel(3));

        click(game, R.id.bFinish);
        assertTrue(game.isFinishing());
    }

    @Test
    public void interstitialShowsFromTheSeventhCorrectAnswerAndResetsTheCount() {
        leaveUnsolvedInHewan(1, 2, 4);
        DataManager data = new DataManager(app());
        // Five increments put the counter at 5. The first right answer makes it 6, and the second,
        // the seventh, resets it to 0.
        for (int i = 0; i < 5; i++) data.increaseInterstitialCounter();
        GameScreenActivity game = openGame(1, "Hewan");
        type(game, answer(game, 1));
        assertEquals(6, data.getInterstitialAdCounter());

        // Reshuffle moves to another of the three unsolved questions before the second answer.
        click(game, R.id.reshuffleBtn);
        type(game, answer(game, 1));
        assertEquals(0, data.getInterstitialAdCounter());
    }

    @Test
    public void scoreProgressAndSolvedQuestionsSurviveARestart() {
        DataManager fresh = new DataManager(app());
        // With no saved progress, level 1 is open and level 2 is not.
        assertTrue(fresh.isSolvedLevel(1));
        assertFalse(fresh.isSolvedLevel(2));

        GameScreenActivity game = openGame(1, "Hewan");
        String solved = answer(game, 1);
        type(game, solved);
        String score = text(game, R.id.gameScore);
        game.finish();

        // Reopened, the screen keeps 1/51 and the score. The loop then reshuffles 51 times, and
        // the solved answer never comes back.
        GameScreenActivity again = openGame(1, "Hewan");
        assertEquals("1/51", text(again, R.id.gameCount));
        assertEquals(score, text(again, R.id.gameScore));
        for (int i = 0; i < 51; i++) {
            assertNotEquals(solved, answer(again, 1));
            click(again, R.id.reshuffleBtn);
        }
    }

    @Test
    public void actionsPlayTheirSounds() throws Exception {
        GameScreenActivity game = openGame(1, "Hewan");
        ShadowSoundPool sounds = Screens.loadedSounds();
        // A key click, the remove-letters hint, reshuffle and the video button each play their own
        // sound. Without a right answer, the correct sound does not play.
        item(game, R.id.user_keyboard, 0).performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.click));
        click(game, R.id.showClueBtn);
        assertTrue(sounds.wasResourcePlayed(R.raw.show_clue));
        click(game, R.id.reshuffleBtn);
        assertTrue(sounds.wasResourcePlayed(R.raw.zip));
        click(game, R.id.addGameScoreBtn);
        assertTrue(sounds.wasResourcePlayed(R.raw.shuffle));
        assertFalse(sounds.wasResourcePlayed(R.raw.correct));
    }
}
