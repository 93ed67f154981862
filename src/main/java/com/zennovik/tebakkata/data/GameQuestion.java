/*
 * Parses an entry such as "AB|x, y" into the answer "AB" and the clues ["x", "y"]. The text before
 * the first "|" is the answer, and the rest is split on commas with each clue trimmed.
 */
package com.zennovik.tebakkata.data;

import java.util.ArrayList;

/**
 * One question built from a DataManager entry of the form "ANSWER|CLUE,CLUE,...".
 */
public class GameQuestion {
	private int _id;
	private String _correctAnswer;
	private ArrayList<String> _clues;

	public GameQuestion(int id, String value) {
		_id = id;
		// An entry with no "|" makes indexOf return -1, and substring(0, -1) then throws
		// StringIndexOutOfBoundsException.
		int sepPos = value.indexOf("|");
		_correctAnswer = value.substring(0, sepPos);
		_clues = new ArrayList<String>();
		for (String clue : value.substring(sepPos + 1).split(",")) {
			_clues.add(clue.trim());
		}
	}

	public int getId() {
		return _id;
	}

	public String getCorrectAnswer() {
		return _correctAnswer;
	}

	public ArrayList<String> getClues() {
		return _clues;
	}
}
