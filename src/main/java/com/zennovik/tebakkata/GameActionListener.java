/*
 * Callback pair reporting whether an answer was wrong or correct.
 */
package com.zennovik.tebakkata;

public interface GameActionListener {
    void wrongAnswer();
    void correctAnswer();
}
