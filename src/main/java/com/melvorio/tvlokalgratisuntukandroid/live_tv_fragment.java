/*
 * Loads three parallel string arrays (names, stream addresses and genres) from resources into a
 * CustomListAdapter and then answers two user actions. Each edit in the search box asks the
 * adapter to filter its rows. A tap maps the shown row back to its index in the adapter's full
 * lists and starts PlayerActivity with that channel's address in the "url" extra. The three arrays
 * are matched only by index, so they must keep the same order and length.
 */
package com.melvorio.tvlokalgratisuntukandroid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tab that lists the channels shipped in res/values/channels.xml, with a search box over them.
 */
public class live_tv_fragment extends Fragment {

    View rootViews;

    ListView list;
    EditText search;
    // The names shown now; CustomListAdapter.filter() rebuilds it as the user types.
    public static ArrayList<String> itemname = new ArrayList<String>();

    CustomListAdapter adapter=null;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootViews = inflater.inflate(R.layout.live_tv, container,false);

        // Replaces the static list each time the view is created, so a recreated tab starts again
        // from every channel in the resource array.
        itemname = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.channel_names)));
        ArrayList<String> url = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.channel_urls)));
        ArrayList<String> genre = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.channel_genres)));
        adapter = new CustomListAdapter(getActivity(), itemname, url, genre);

        list = (ListView) rootViews.findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The address stands at the channel's index in the full list.
                int channel = CustomListAdapter.itemname.indexOf(adapter.getItem(position));
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                // The index comes from CustomListAdapter.itemname rather than from the tap
                // position, because filtering shifts the rows. If two channels share a name,
                // indexOf picks the first one.
                intent.putExtra("url", CustomListAdapter.url.get(channel));
                startActivity(intent);
            }
        });

        search = (EditText) rootViews.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change with the whole current text, so clearing the box passes the
                // empty string and the list shows every row again.
                adapter.filter(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });

        return rootViews;
    }
}
