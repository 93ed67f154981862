/*
 * Supplies the rows of the other-games list from four fixed parallel arrays: name, description,
 * store package name and icon resource. Index i in every array describes the same game. getCount
 * uses the length of the name array, so all four arrays must keep the same length and order.
 * GameListActivity reads packageName directly to open the store page of a tapped row. getView
 * fills a row from the other three arrays, either inflating a new layout or refilling a recycled
 * one through its ViewHolder.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GameListButtonAdapter extends BaseAdapter{
    private Context context;
    private String[] gameNames;
    private String[] gameDes;
    /**
     * Public so GameListActivity can look up the store package for a tapped position.
     */
    public String[] packageName;
    private int[] imagesId;

    public GameListButtonAdapter(Activity activity) {
        context = activity.getBaseContext();

        gameNames = new String[] {
                "Olah Kata",
                "Acak Kata",
                "Cari Kata Indonesia",
                "Hitung Cepat",
                "Teka-teki Gambar"
        };

        gameDes = new String[] {
                "Olah satu kata acak menjadi beberapa kata baku",
                "Analisa sebuah kata acak lalu susun menjadi sebuah kata!",
                "Game Puzzle Mencari kata indonesia, sangat menuntut ketelitian anda !",
                "Game Kompetisi hitung cepat, Uji kemampuan hitung anda, raih rangking 1 ",
                "Game teka-teki gambar, tebak gambar tersembunyi dan dapatkan point "
        };

        packageName = new String[] {
                "com.zennovik.olahkata",
                "com.zennovik.acakkata",
                "com.zennovik.carikata",
                "com.zennovik.educationgame.jagohitung",
                "com.zennovik.tekatekigambar"
        };

        // Icons follow the same order as the names, so the fourth entry belongs to "Hitung Cepat".
        imagesId = new int[] {
                R.mipmap.olah_kata,
                R.mipmap.acak_kata,
                R.mipmap.carikata,
                R.mipmap.jagohitung_round,
                R.mipmap.teka_teki_gambar
        };
    }
    @Override
    public int getCount() {
        return gameNames.length;
    }

    @Override
    public Object getItem(int position) {
        return gameNames[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the click handler in GameListActivity uses the position instead.
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        String gameName = gameNames[pos];
        String gameDescription = gameDes[pos];
        int iconImage = imagesId[pos];

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A new row sets fonts, colours and sizes once; recycled rows below only refresh what
        // differs per position.
        if(convertView == null) {
            final ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.game_list_button_list, parent, false);
            holder.relativeLayout = convertView.findViewById(R.id.list);
            holder.icon = convertView.findViewById(R.id.icon);

            holder.relativeLayout.setBackgroundResource(R.drawable.category_menu_style);
            holder.icon.setImageResource(iconImage);

            holder.title = convertView.findViewById(R.id.title);
            holder.subTitle = convertView.findViewById(R.id.subTitle);

            holder.title.setTypeface(null, Typeface.BOLD);
            holder.title.setTextColor(Color.DKGRAY);
            holder.title.setTextSize(18);
            holder.title.setText(gameName);

            holder.subTitle.setText(gameDescription);
            holder.subTitle.setTextColor(Color.GRAY);

            convertView.setTag(holder);
        } else {
            final ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.title.setTag(pos);
            holder.subTitle.setTag(pos);
            holder.title.setText(gameName);
            holder.subTitle.setText(gameDescription);
            // Background and icon are set again because a recycled view may have shown a different
            // game.
            holder.relativeLayout.setBackgroundResource(R.drawable.category_menu_style);
            holder.icon.setImageResource(iconImage);
        }

        return convertView;
    }

    private static class ViewHolder {
        RelativeLayout relativeLayout;
        ImageView icon;
        TextView title;
        TextView subTitle;
    }
}
