/*
 * Binds two parallel string lists to rows of R.layout.mylist: the list handed to ArrayAdapter
 * supplies each row's top text and the row count, and playingAt, read at the same index, fills the
 * lower line.
 */
package com.melvorio.tvlokalgratisuntukandroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row adapter for the schedule lists: each row shows the first list's text over the second's.
 */
public class CustomListJadwalAdpater extends ArrayAdapter<String> {
    /**
     * Must hold at least as many entries as the item list, because getView reads it by row
     * position and a shorter list throws IndexOutOfBoundsException.
     */
    private final ArrayList<String> playingAt;

    // jadwal_bola_fragment hands url2 in empty, so no row reads it.
    public CustomListJadwalAdpater(Context context, ArrayList<String> teamsLeague, ArrayList<String> playingAt, ArrayList<String> url2) {
        super(context, R.layout.mylist, teamsLeague);
        this.playingAt = playingAt;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.mylist, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.item);
        TextView extratxt = (TextView) rowView.findViewById(R.id.textView1);

        txtTitle.setText(getItem(position));
        extratxt.setText(playingAt.get(position));

        return rowView;
    }
}
