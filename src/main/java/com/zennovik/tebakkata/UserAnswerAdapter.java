/*
 * Shows the answer grid of a word-guessing game, with one cell per character of the answer and
 * each space turned into a pre-filled "#" gap cell. setString starts a round, and letters arrive
 * through addGridValue, which fills the first empty cell. Once every cell is filled, the grid is
 * compared with the answer and the result goes to the GameActionListener. Tapping a filled letter
 * cell empties it and hands its GridValue back through GridButtonListener. _state chooses the cell
 * colours and whether taps are accepted.
 */
package com.zennovik.tebakkata;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;

public class UserAnswerAdapter extends BaseAdapter {

	/**
	 * One entry per cell: "#" for a gap, " " for an empty cell, otherwise the placed letter;
	 * getUserAnswer trims, so empty cells add nothing.
	 */
	private String[] _userInput;

	/**
	 * Maps each cell position to the GridValue placed there; gap cells are entered too, so its
	 * size reaches _correctAnswer.length() only when the grid is full.
	 */
	private HashMap<Integer, GridValue> _map;

	/**
	 * The answer with spaces as "#", so it lines up cell for cell with _userInput.
	 */
	private String _correctAnswer;

	private GameActionListener _gameListener;

	private GridButtonListener gClickListener;

	private final Context mContext;

	private State _state = State.INPUT;

	public UserAnswerAdapter(Context context) {
		this.mContext = context;

		_map = new HashMap<Integer, GridValue>();
		_correctAnswer = "";

	}

	public void addGameActionListener(GameActionListener listener) {
		this._gameListener = listener;
	}

	public void setString(String str) {

		setState(State.INPUT);
		_map.clear();

		// Example: "ULAR API" becomes "ULAR#API", which gives 8 cells, with cell 4 pre-filled and
		// one entry in _map.
		str = str.replace(" ", "#");
		_correctAnswer = str.trim();

		_userInput = new String[str.length()];

		for (int i = 0; i < str.length(); i++) {
			String tmpString = String.valueOf(str.charAt(i));
			if (tmpString.trim().equalsIgnoreCase("#")) {
				_userInput[i] = "#";
				_map.put(i, new GridValue(0, "#"));
			} else {
				_userInput[i] = " ";
			}
		}

		notifyDataSetChanged();

	}

	public void addGridButtonListener(GridButtonListener listener) {
		this.gClickListener = listener;
	}

	/**
	 * True only when no cell is blank, since each filled cell, "#" included, adds exactly one
	 * character.
	 */
	public boolean isCompleteAnswered() {
		return getUserAnswer().length() == _userInput.length;
	}

	public String getUserAnswer() {

		String userAnswer = "";
		for (String s : _userInput) {
			userAnswer += s.trim();
		}

		return userAnswer;
	}

	public void setState(State s) {
		this._state = s;
	}

	@Override
	public int getCount() {
		return _correctAnswer.length();
	}

	@Override
	public Object getItem(int position) {
		return _userInput[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View view, ViewGroup parent) {

		// A new TextView is built on every call and the recycled view is ignored, so a click
		// listener from an earlier state is never carried over.
		TextView button = new TextView(mContext);

		String input = _userInput[pos];

		if (input.equalsIgnoreCase("#")) {
			button.setText("");
		} else {
			button.setText(input);
		}

		// Make Only filled button clickable
		if ((_state == State.INPUT || _state == State.WRONG)
				&& input.trim().length() > 0 && !input.trim().equalsIgnoreCase("#")) {
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Re-reads the cell at click time because the grid may have changed since this
					// view was built.
					String cell = _userInput[pos].trim();
					if (cell.length() > 0) {
						_userInput[pos] = " ";
						// The map entry is removed only after the listener has received it, so the
						// keyboard can free that key; with no listener the entry stays.
						if (gClickListener != null) {
							gClickListener.onGridButtonClick(_map.get(pos));
							_map.remove(pos);
						}
						// Going back to INPUT drops the red WRONG colouring as soon as any letter
						// is taken out.
						setState(State.INPUT);
						notifyDataSetChanged();
					}

				}
			});
		}

		// Figure Out the Correct answer
		if (_state == State.CORRECT) {
			if (input.equalsIgnoreCase("#"))
				button.setBackgroundResource(R.drawable.transparent_style);
			else
				button.setBackgroundResource(R.drawable.green_button_style);
		}
		// Figure out if the Answer is Wrong and not empty
		else if (_state == State.WRONG) {
			if (input.equalsIgnoreCase("#"))
				button.setBackgroundResource(R.drawable.transparent_style);
			else
				button.setBackgroundResource(R.drawable.red_button_style);
		}
		// Highlight the first empty cell
		else {
			// getFirstEmptyCellIndex returns -1 when the grid is full, so then no cell gets the
			// focus style.
			if (pos == getFirstEmptyCellIndex()) {
				button.setBackgroundResource(R.drawable.focus_grid_style);
			} else {
				if (input.equalsIgnoreCase("#"))
					button.setBackgroundResource(R.drawable.transparent_style);
				else
					button.setBackgroundResource(R.drawable.white_grid_style);
			}
		}

		button.setTextSize(24);
		button.setTypeface(button.getTypeface(), Typeface.BOLD);
		button.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		return button;
	}

	/**
	 * Callers must leave at least one empty cell, since pos is -1 when none is left.
	 */
	public void addGridValue(GridValue value) {
		int pos = getFirstEmptyCellIndex();
		_map.put(pos, value);
		_userInput[pos] = value.getString();

		checkAnswer();

		notifyDataSetChanged();
	}

	private void checkAnswer() {

		// Runs only on a full grid; the "#" cells match the "#" in _correctAnswer, and letters
		// compare ignoring case.
		if (_map.size() == _correctAnswer.length()) {
			String correctAnswer = "";
			int len = _userInput.length;
			for (int i = 0; i < len; i++) {
				correctAnswer += _userInput[i].trim();
			}
			if (correctAnswer.trim().equalsIgnoreCase(_correctAnswer.trim())) {
				correctAnswer();
			} else {
				// After a wrong answer _map stays full, so the player must tap letters out before
				// another check can run.
				wrongAnswer();
			}
		}

	}

	public void correctAnswer() {

		// Clearing the map keeps its size from reaching the answer length again this round, and
		// the CORRECT state also stops taps.
		_map.clear();

		setState(State.CORRECT);

		if (_gameListener != null)
			_gameListener.correctAnswer();

	}

	public void wrongAnswer() {

		setState(State.WRONG);

		if (_gameListener != null) {
			_gameListener.wrongAnswer();
		}

	}

	/**
	 * Returns the live map, so any change the caller makes affects this adapter.
	 */
	public HashMap getUserInputData() {
		return _map;
	}

	private int getFirstEmptyCellIndex() {
		int firstEmpty = -1;

		int len = _userInput.length;
		for (int i = 0; i < len; i++) {
			if (_userInput[i].trim().length() == 0) {
				firstEmpty = i;
				break;
			}
		}
		return firstEmpty;
	}

	public int getEditCellIndex() {
		return getFirstEmptyCellIndex();
	}

}
