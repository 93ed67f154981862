/*
 * Four states: EMPTY, CORRECT, WRONG and INPUT, with no attached behaviour.
 */
package com.zennovik.tebakkata;

public enum State {
	EMPTY, CORRECT, WRONG, INPUT;
}
