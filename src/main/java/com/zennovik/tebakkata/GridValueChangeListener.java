/*
 * Callback interface that receives the new string after a change.
 */
package com.zennovik.tebakkata;

public interface GridValueChangeListener {
	void onValueChanged(String strNew);
}
