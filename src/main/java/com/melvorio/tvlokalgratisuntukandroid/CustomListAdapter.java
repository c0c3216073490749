package com.melvorio.tvlokalgratisuntukandroid;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Row adapter for the live TV list. The three static lists are shared by every instance, and each
 * new adapter replaces them.
 */
public class CustomListAdapter extends ArrayAdapter<String>{
    private final Activity context;

    public static ArrayList<String> itemname = new ArrayList<String>();
    public static ArrayList<String> url = new ArrayList<String>();
    public static ArrayList<String> genre = new ArrayList<String>();
    public CustomListAdapter(Context context,ArrayList<String> itemname,ArrayList<String> url,ArrayList<String> genre) {
        super(context, R.layout.mylist, itemname);
        this.context=(Activity) context;
        // filter() treats these static lists as the full, unfiltered source, so they must keep
        // every entry: itemname is copied, while the list handed in is the one shown and filtered.
        CustomListAdapter.itemname = new ArrayList<String>(itemname);
        CustomListAdapter.url = url;
        CustomListAdapter.genre = genre;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.mylist, null,true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.item);
        TextView extratxt = (TextView) rowView.findViewById(R.id.textView1);

        // The row shows the filtered item, with the genre at that item's index in the full list.
        txtTitle.setText(getItem(position));
        extratxt.setText(genre.get(CustomListAdapter.itemname.indexOf(getItem(position))));

        return rowView;
    }

    @Override
    public String getItem(int position){
        // Items are read from live_tv_fragment.itemname, the list that filter() rebuilds, not from
        // the static itemname field.
        return live_tv_fragment.itemname.get(position);
    }

    // Filter Class
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        live_tv_fragment.itemname.clear();
        // An empty query restores the whole list. Otherwise, matching is a case-insensitive
        // substring test in the default locale, so "abc" matches "xABCy".
        if (charText.length() == 0) {
            live_tv_fragment.itemname.addAll(CustomListAdapter.itemname);
        } else {
            for (String name : CustomListAdapter.itemname) {
                if (name.toLowerCase(Locale.getDefault()).contains(charText)) {
                    live_tv_fragment.itemname.add(name);
                }
            }
        }
        notifyDataSetChanged();
    }
}
