/*
 * Text view that stores a GridValue and displays its string. getValue returns null until setValue
 * has been called.
 */
package com.zennovik.tebakkata;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

public class GridButton extends AppCompatTextView {
	private GridValue gValue;

	public GridButton(Context context) {
		super(context);
	}

	public void setValue(GridValue myValue) {
		gValue = myValue;
		setText(gValue.getString());
	}

	public GridValue getValue() {
		return gValue;
	}
}
