/*
 * Callback that receives the GridValue of a clicked grid cell.
 */
package com.zennovik.tebakkata;

public interface GridButtonListener {
	void onGridButtonClick(GridValue gValue);
}
