/*
 * Callback fired when a clue button is tapped, receiving the one-based clue number.
 */
package com.zennovik.tebakkata;

public interface ClueButtonListener {
    void onClueButtonClick(int listPos);
}
