/*
 * Turns the category map from DataManager into list rows showing a title, a progress line and a
 * lock or check icon. Each map value holds a title and a subtitle separated by "|", and keys start
 * at 1, so list position p reads key p + 1. getView asks DataManager for the achievement and
 * solved state on every call, which is why reload only needs to notify the list. getItem builds
 * the Category object that GameCategoryActivity passes on to the game screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennovik.tebakkata.data.DataManager;

import java.util.HashMap;

public class GameCategoryListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Loaded once in the constructor; getCount uses its size, so keys are expected to be the
     * contiguous numbers 1 to size.
     */
    private HashMap<Integer, String> categoryNames;
    private DataManager data;


    public GameCategoryListAdapter(Activity activity, DataManager data) {
        context = activity.getBaseContext();
        this.data = data;

        categoryNames = data.getGameCategories();
    }

    public void reload(String solvedArray) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categoryNames.size();
    }

    @Override
    public Object getItem(int position) {
        String category = categoryNames.get(position + 1);
        // Every value must contain "|"; without one, indexOf returns -1 and substring throws.
        int sepPos = category.indexOf("|");
        String categoryTitle = category.substring(0, sepPos);

        // The id is the one-based key, so position 0 becomes category 1.
        return new Category(position + 1, categoryTitle);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        String category = categoryNames.get(pos + 1);
        int sepPos = category.indexOf("|");
        String categoryTitle = category.substring(0, sepPos);
        // For a value such as "Hewan|50" the title is "Hewan" and the subtitle "50"; with progress
        // 12 the row reads "12 / 50".
        String categorySubTitle = category.substring(sepPos + 1, category.length());
        int progress = data.getAchievement(pos + 1);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if(convertView == null) {
            final ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.button_list, parent, false);
            holder.linearLayout = convertView.findViewById(R.id.list);
            holder.imageView = convertView.findViewById(R.id.icon);
            // Solved categories get the unlock background and the check icon, others the lock
            // style, matching the rows GameCategoryActivity lets the user open.
            if(data.isSolvedLevel(pos + 1)) {
                holder.linearLayout.setBackgroundResource(R.drawable.unlock_list_style);
                holder.imageView.setImageResource(R.mipmap.check);
            } else {
                holder.imageView.setImageResource(R.mipmap.lock);
                holder.linearLayout.setBackgroundResource(R.drawable.lock_list_style);
            }

            holder.title = convertView.findViewById(R.id.title);
            holder.subTitle = convertView.findViewById(R.id.subTitle);

            holder.title.setTypeface(null, Typeface.BOLD);
            holder.title.setTextColor(Color.DKGRAY);
            holder.title.setText(categoryTitle);
            holder.title.setTextSize(16);

            holder.subTitle.setText(progress + " / " + categorySubTitle);
            holder.subTitle.setTextSize(13);
            holder.subTitle.setTypeface(null, Typeface.BOLD);
            holder.subTitle.setTextColor(Color.rgb(239, 133, 27));

            convertView.setTag(holder);
        } else {
            final ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.title.setTag(pos);
            holder.subTitle.setTag(pos);
            holder.title.setText(categoryTitle);

            // set progress
            holder.subTitle.setText(progress + " / " + categorySubTitle);

            // Background and icon are set again for reused views, because a recycled row may have
            // shown a category in the other state.
            if(data.isSolvedLevel(pos + 1)) {
                holder.linearLayout.setBackgroundResource(R.drawable.unlock_list_style);
                holder.imageView.setImageResource(R.mipmap.check);
            } else {
                holder.imageView.setImageResource(R.mipmap.lock);
                holder.linearLayout.setBackgroundResource(R.drawable.lock_list_style);
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        LinearLayout linearLayout;
        ImageView imageView;
        TextView title;
        TextView subTitle;
    }
}
