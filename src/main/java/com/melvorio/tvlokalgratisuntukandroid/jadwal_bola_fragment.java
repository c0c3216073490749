/*
 * Shows a football TV schedule scraped from a web page. onCreateView inflates the layout, loads a
 * banner and shows a progress dialog, then starts DataGrabber. Its background step downloads the
 * page with Jsoup into doc, and onPostExecute, on the main thread, parses schedule cards into two
 * parallel lists, dismisses the dialog and binds them to a CustomListJadwalAdpater. url2 is passed
 * along but never filled here.
 */
package com.melvorio.tvlokalgratisuntukandroid;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class jadwal_bola_fragment extends Fragment {

    View rootViews;

    ProgressDialog dialog;
    TextView textView;

    ListView list;
    String urlDesc = "https://bolabanget.id/jadwal-tv";
    Document doc;
    ArrayList<String> teamsLeague = new ArrayList<String>();
    ArrayList<String> playingAt = new ArrayList<String>();
    ArrayList<String> url2 = new ArrayList<String>();

    public jadwal_bola_fragment() {
        doc = null;
    }


    CustomListJadwalAdpater adapter=null;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootViews = inflater.inflate(R.layout.jadwal_bola, container,false);

        // Display Small Ad (banner)
        AdView mAdView = (AdView) rootViews.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        textView = (TextView) rootViews.findViewById(R.id.textView1);

        textView.setText("Menungguin yaa...");
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading....");
        dialog.show();
        // list is assigned only at the end of onPostExecute, so a fetch starts only when no
        // earlier one has finished for this fragment instance.
        if (list == null) {
            new DataGrabber().execute();
        }

        return rootViews;
    }

    private class DataGrabber extends AsyncTask<Void, Void, Void> {

        protected Void doInBackground(Void... params) {
            try {
                // Runs off the main thread; on an IOException doc stays null and onPostExecute
                // shows the failure text.
                doc = Jsoup.connect(urlDesc).get();
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void result) {

            if (doc != null) {
                // get the schedule cards from html
                Elements rows = doc.select(".content-wrapper").select(".c_card").attr("itemtype", "http://schema.org/SportsEvent");

                // Starts at index 1, so the first matched card is never read.
                for (int i = 1; i < rows.size(); i++)
                {
                    Elements cols = rows.get(i).select(".c_card_item");
                    // A card is read only when it holds every item below: six, or seven with a subname.
                    if(cols.size()>5 && (cols.size()>6 || !cols.get(2).className().contains("item_subname"))){
                        String league = cols.get(0).text();
                        String datetime = cols.get(1).text();
                        String hometeam = cols.get(2).text();
                        String awayteam = cols.get(3).text();
                        String channelname = cols.get(4).text();
                        String timeremain = cols.get(5).text();

                        // A subname item at index 2 shifts the later items by one: for seven items
                        // [league, datetime, subname, home, away, channel, time], home is read
                        // from 3 and time from 6.
                        if(cols.get(2).className().contains("item_subname")){
                             hometeam = cols.get(3).text();
                             awayteam = cols.get(4).text();
                             channelname = cols.get(5).text();
                             timeremain = cols.get(6).text();
                        }

                        timeremain = timeremain.replace(" klasemen", "").replace("score", "");
                        // Both lists grow together, so index i in teamsLeague and playingAt
                        // describes the same match.
                        teamsLeague.add(hometeam+" vs "+awayteam+" | "+league);
                        playingAt.add(datetime+" | "+timeremain.trim()+" | "+channelname);
                    }
                }
                textView.setText("");

            } else {
                textView.setText("FAILURE! No Internet Connection");
            }

            // The dialog is dismissed and the adapter set on both paths; after a failure the list
            // is simply empty.
            dialog.dismiss();
            list = (ListView) rootViews.findViewById(R.id.list);
            adapter = new CustomListJadwalAdpater(getContext(), teamsLeague,playingAt,url2);

            list.setAdapter(adapter);
        }
    }
}
