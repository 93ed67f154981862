/*
 * Shows a list of clues, each hidden behind a "Petunjuk ?" button labelled with its score cost.
 * Tapping a button hides it, reveals the clue beneath and tells the registered ClueButtonListener
 * which clue was opened. Positions of opened clues are kept in a set that setClues empties, so a
 * new clue list starts with every button visible except the first. Clicks are ignored while
 * setEnabled(false) is in effect. getView reapplies visibility from the set so recycled rows do
 * not carry over another row's state.
 */
package com.zennovik.tebakkata;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

public class ClueListButtonAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<String> _clues;
    private ClueButtonListener _listener;
    private boolean _isEnabled = true;
    /**
     * Zero-based positions of clues already opened for the current clue list; getView reads it to
     * keep those buttons hidden.
     */
    private HashSet<Integer> _openedClues = new HashSet<>();

    public ClueListButtonAdapter(Activity activity) {
        context = activity.getBaseContext();
        _clues = new ArrayList<>();
        // Makes sure the SoundManager instance used by the click handler exists before any button
        // can be tapped.
        SoundManager.createInstance(activity);
    }

    public void addClueButtonListener(ClueButtonListener listener) {
        this._listener = listener;
    }

    public void setClues(ArrayList<String> clues) {
        this._clues = clues;
        // Clearing here ties the opened state to one clue list; without it, positions opened for
        // the previous list would stay hidden on the new one.
        _openedClues.clear();

        notifyDataSetChanged();
    }

    /**
     * The flag is only read when a button is clicked, so disabling leaves the rows as they are but
     * makes taps do nothing.
     */
    public void setEnabled(boolean isEnabled) {
        this._isEnabled = isEnabled;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return this._clues.size();
    }

    @Override
    public Object getItem(int position) {
        return _clues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int mPos, View convertView, ViewGroup parent) {
        holder = null;
        final String clue = this._clues.get(mPos);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.clue_list_button, parent, false);

            // button label
            holder.buttonText = convertView.findViewById(R.id.button_text);
            holder.buttonText.setText("Petunjuk ?");
            holder.buttonText.setTypeface(null, Typeface.BOLD);
            holder.buttonText.setTextColor(Color.WHITE);
            holder.buttonText.setTextSize(18);

            // score cost of the clue
            holder.usedClueText = convertView.findViewById(R.id.used_score_text);
            // The cost grows with position: the clue at position 2 shows "-3".
            holder.usedClueText .setText("-"+(mPos + 1));
            holder.usedClueText.setTextColor(Color.WHITE);
            holder.usedClueText.setTextSize(14);

            // button clues
            holder.clueButton = convertView.findViewById(R.id.clue_button);
            final RelativeLayout clueButton = holder.clueButton;
            // The click listener is attached only once per inflated view, so it reads the position
            // from this tag, which is rewritten each time the view is reused.
            holder.clueButton.setTag(mPos);

            holder.clueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(_isEnabled) {
                        SoundManager.getInstance().playSound(SoundManager.SHOW_CLUE);
                        clueButton.setVisibility(View.GONE);
                        // The tag holds the row this view shows now; a recycled view shows another.
                        int pos = (Integer) v.getTag();
                        _openedClues.add(pos);

                        if(_listener != null) {
                            // Reported as a one-based number, so the clue at position 1 is
                            // reported as 2.
                            _listener.onClueButtonClick(pos + 1);
                        }
                    }
                }
            });

            // clue
            holder.clue = convertView.findViewById(R.id.clue);
            holder.clue.setText(clue);
            holder.clue.setTypeface(null, Typeface.BOLD);
            holder.clue.setTextColor(Color.WHITE);
            holder.clue.setTextSize(14);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

            // Refreshes the position tag so the single listener already on this reused button
            // reports the row now shown.
            holder.clueButton.setTag(mPos);
            holder.buttonText.setTag(mPos);
            holder.usedClueText.setTag(mPos);
            holder.clue.setTag(mPos);

            holder.buttonText.setText("Petunjuk ?");

            holder.usedClueText.setText("-"+(mPos + 1));
            holder.clue.setText(clue);
        }

        // reset, but a clue opened for this question stays open
        holder.clueButton.setVisibility(_openedClues.contains(mPos) ? View.GONE : View.VISIBLE);

        // The first clue's button is always hidden, so that clue is visible from the start
        // whatever the opened set holds.
        if(mPos == 0) {
            holder.clueButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static class ViewHolder {
        RelativeLayout clueButton;
        TextView buttonText;
        TextView usedClueText;
        TextView clue;
    }

    private ViewHolder holder;
}
