/*
 * Loads every level-1 question through DataManager and checks that the pipe-split fields are
 * upper-cased and the clues trimmed, with no empty clue left by a trailing comma.
 */
package com.zennovik.tebakkata.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    @Test
    public void questionsAreUpperCasedSplitAtThePipeWithCluesTrimmedAndNoEmptyClue() {
        HashMap<Integer, GameQuestion> byId = new HashMap<>();
        // The questions are keyed by id so the checks don't depend on list order; repeated ids
        // would collapse and break the count of 51.
        for (GameQuestion q : new DataManager(RuntimeEnvironment.getApplication(), 1).getRandomQuestion(1)) byId.put(q.getId(), q);
        assertEquals(51, byId.size());
        // "Lipan|Serangga,bahaya,Panjang, Kaki,Bisa,"
        assertEquals("LIPAN", byId.get(26).getCorrectAnswer());
        assertEquals(Arrays.asList("SERANGGA", "BAHAYA", "PANJANG", "KAKI", "BISA"), byId.get(26).getClues());
        assertEquals("KUDA NIL", byId.get(3).getCorrectAnswer());
    }
}
