package com.zennovik.tebakkata;

/**
 * A letter on the grids with the position of the keyboard key it came from.
 */
public class GridValue {
	private int id;
	private String string;

	public GridValue(int id, String string) {
		this.id = id;
		this.string = string;
	}

	public int getId() {
		return id;
	}

	public String getString() {
		return string;
	}
}
