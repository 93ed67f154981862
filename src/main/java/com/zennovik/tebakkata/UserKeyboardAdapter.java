/*
 * Builds the keyboard for a round: TOTAL_KEYS letter keys made of the answer's letters, spaces
 * dropped, plus random filler letters in shuffled order. Pressing a key sends GridValue(position,
 * letter) to the UserKeyboardListener and marks the key used, and addGridValue frees it again when
 * the grid hands it back. Two hints work on the same state: removeUnUsedCharacters blanks filler
 * keys, and showOneCorrectChar pushes the next right letter straight into a UserAnswerAdapter.
 * setString must run before views or hints are requested, because it sets _correctAnswer.
 */
package com.zennovik.tebakkata;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class UserKeyboardAdapter extends BaseAdapter {

	private final Context mContext;

	/**
	 * Shuffled again each round, so filler letters can repeat letters that are also in the answer.
	 */
	private ArrayList<String> _alphabet;
	private ArrayList<String> _question;
	private ArrayList<String> _keys;
	/**
	 * Positions of keys already placed in the grid, whether pressed or given as a clue.
	 */
	private ArrayList<Integer> _userAnswer;
	/**
	 * Positions of keys not needed to spell the answer, which removeUnUsedCharacters blanks.
	 */
	private ArrayList<Integer> _unUsedChars;

	private UserKeyboardListener _kListener;
	private GameActionListener _gameListener;

	/**
	 * The answer with spaces removed, unlike the grid's copy, which keeps them as "#".
	 */
	private String _correctAnswer;

	private final int TOTAL_KEYS = 14;

	private StringBuilder _sBuilder;

	private int _clueCount = 0;

	public UserKeyboardAdapter(Context mContext) {
		this.mContext = mContext;

		_alphabet = new ArrayList<String>();
		_question = new ArrayList<String>();
		_keys = new ArrayList<String>();
		_userAnswer = new ArrayList<Integer>();
		_unUsedChars = new ArrayList<Integer>();
		_sBuilder = new StringBuilder();

		// Make List of Alphabet "A - Z"
		for (char i = 'A'; i <= 'Z'; i++) {
			_alphabet.add(String.valueOf(i));
		}

	}

	public void addGameActionListener(GameActionListener gameListener) {
		this._gameListener = gameListener;
	}

	public void addUserKeyboardListener(UserKeyboardListener kListener) {
		this._kListener = kListener;
	}

	public void addGridValue(GridValue value) {
		int pos = value.getId();
		// The cast makes remove drop the value pos; an int argument would remove by index instead.
		_userAnswer.remove((Integer) pos);
		notifyDataSetChanged();
	}

	public void setString(String str) {

		_correctAnswer = str.trim();
		_correctAnswer = _correctAnswer.replace(" ", "");
		_sBuilder = new StringBuilder(_correctAnswer);

		_keys.clear();
		_userAnswer.clear();
		_unUsedChars.clear();
		_clueCount = 0;

		initRandomKeys();
		initUnusedKeys();
		notifyDataSetChanged();

	}

	private void initRandomKeys() {
		Collections.shuffle(_alphabet);

		int totalKeys, answerLen, alphabetIndex;

		answerLen = _correctAnswer.length();
		// If the answer is longer than TOTAL_KEYS, only its first TOTAL_KEYS letters become keys.
		// Example: "KUCING" gives 6 answer keys and 8 filler keys.
		totalKeys = TOTAL_KEYS;
		alphabetIndex = 0;

		for (int index = 0; index < totalKeys; index++) {
			if (index < answerLen) {
				_keys.add(String.valueOf(_correctAnswer.charAt(index)));
			} else {
				_keys.add(_alphabet.get(alphabetIndex++));
			}
		}

		// Shuffled after filling, so the answer letters are not grouped at the front.
		Collections.shuffle(_keys);

	}

	private void initUnusedKeys() {
		int len = _keys.size();
		for (int i = 0; i < len; i++) {
			String tmp = _keys.get(i);
			if (tmp.trim().length() > 0) {
				String sTmp = _sBuilder.toString();
				// Each matching key consumes one occurrence from the copy of the answer, so a
				// letter beyond the answer's count is marked unused; for "ULAR" with two "A" keys,
				// whichever comes first is used and the other goes to _unUsedChars.
				if (sTmp.contains(tmp)) {
					int indexOf = sTmp.indexOf(tmp);
					_sBuilder = _sBuilder.deleteCharAt(indexOf);
				} else {
					_unUsedChars.add(i);
				}
			}
		}
		// Shuffled so removeUnUsedCharacters blanks a random choice of keys.
		Collections.shuffle(_unUsedChars);
	}

	@Override
	public int getCount() {
		return _keys.size();
	}

	@Override
	public Object getItem(int position) {
		return _keys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		GridButton button = new GridButton(mContext);
		button.setTextSize(24);
		button.setTextColor(Color.BLACK);
		button.setTypeface(button.getTypeface(), Typeface.BOLD);
		button.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		button.setPadding(0, 5, 0, 5);
		
		// A used or blanked key is drawn empty and gets no click listener.
		if (_userAnswer.contains(pos)) {
			button.setBackgroundResource(R.drawable.round_blank_grid_style);
			button.setText(" ");
		} else {

			final String key = _keys.get(pos);

			if (key.trim().length() == 0) {
				button.setText(" ");
				button.setBackgroundResource(R.drawable.round_blank_grid_style);
			} else {
				button.setText(key);
				button.setBackgroundResource(R.drawable.orange_button_style);
				// Keys stop accepting presses once as many keys are used as the answer has
				// letters.
				if (_userAnswer.size() < _correctAnswer.length()) {
					button.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (_kListener != null) {

								GridValue value = new GridValue(pos, key);
								// The listener is told before the position is recorded, and a
								// press with no listener records nothing.
								_kListener.onKeyPress(value);
								_userAnswer.add(pos);
							}
							notifyDataSetChanged();
						}
					});
				}
			}
		}

		return button;
	}

	public boolean noCharsToRemove() {
		return _unUsedChars.size() == 0;
	}

	public void removeUnUsedCharacters() {
		// Remove characters that is not involved in the
		// word
		int k = Math.min(3, _unUsedChars.size());

		if (k > 0) {

			// Walking down from k-1 lets remove(i) by index run without shifting the entries still
			// to visit; with 5 unused keys, k is 3, entries 2, 1 and 0 are blanked, and 2 remain
			// for the next hint.
			for (int i = k - 1; i >= 0; i--) {
				int index = _unUsedChars.get(i);
				_keys.set(index, " ");
				_unUsedChars.remove(i);
			}

			notifyDataSetChanged();
		}
	}

	public boolean hasNoClue() {
		// Clues stop at two fewer than the answer length; for "KUCING" that allows 4.
		return _clueCount == (_correctAnswer.length() - 2);
	}

	public void showOneCorrectChar(UserAnswerAdapter answerAdapter) {
		int keysLen = _keys.size();

		// Counts all used keys, pressed ones too, against this limit, so at least two cells are
		// always left empty after a clue.
		if (_userAnswer.size() < _correctAnswer.length() - 2) {
			// Every cell before the first empty one is filled, so the first cellIndex characters
			// of getUserAnswer are exactly those cells; "ULAR API" with "ULAR#" filled gives
			// cellIndex 5, prefix "ULAR#", index 4 and the letter 'A'.
			int cellIndex = answerAdapter.getEditCellIndex();
			// _correctAnswer has no spaces: skip the grid's "#" cells before this one
			cellIndex = answerAdapter.getUserAnswer().substring(0, cellIndex).replace("#", "").length();
			String correctChar = String.valueOf(_correctAnswer.charAt(cellIndex));
			for (int i = 0; i < keysLen; i++) {
				String key = _keys.get(i);
				// Takes the first unused key showing that letter, ignoring case; the grid's
				// addGridValue may then fill the last cell and check the answer.
				if (key.equalsIgnoreCase(correctChar) && !_userAnswer.contains(i)) {
					_userAnswer.add(i);
					answerAdapter.addGridValue(new GridValue(i, key));
					_clueCount++;
					break;
				}
			}

			notifyDataSetChanged();
		}

	}
}
