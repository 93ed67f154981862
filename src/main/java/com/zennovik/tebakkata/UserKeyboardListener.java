/*
 * Receives each key press as a GridValue holding the key's position and its letter.
 */
package com.zennovik.tebakkata;

public interface UserKeyboardListener {
	public void onKeyPress(GridValue gridValue);
}
