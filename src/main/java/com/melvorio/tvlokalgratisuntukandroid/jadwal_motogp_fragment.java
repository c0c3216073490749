/*
 * Shows a MotoGP race calendar scraped from a web page, each race paired with its winner from a
 * separate table. onCreateView inflates the layout, loads a banner, shows a progress dialog and
 * starts DataGrabber on each call. Its background step downloads the page with Jsoup into doc;
 * onPostExecute, on the main thread, reads the second and fourth tables into two parallel lists,
 * dismisses the dialog and binds them to a CustomListJadwalMotoGPAdpater.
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
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class jadwal_motogp_fragment extends Fragment {
    View rootViews;

    ProgressDialog dialog;
    TextView textView;

    ListView list;
    String urlDesc = "http://www.tvsakeena.com/jadwal-motogp";
    Document doc;
    ArrayList<String> circuits = new ArrayList<String>();
    ArrayList<String> playingAt = new ArrayList<String>();

    public jadwal_motogp_fragment() {
        doc = null;
    }


    CustomListJadwalMotoGPAdpater adapter=null;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootViews = inflater.inflate(R.layout.jadwal_motogp, container,false);

        // Display Small Ad (banner)
        AdView mAdView = (AdView) rootViews.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        textView = (TextView) rootViews.findViewById(R.id.textView1);

        textView.setText("Menungguin yaa...");
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading....");
        dialog.show();
        new DataGrabber().execute();

        return rootViews;
    }

    private class DataGrabber extends AsyncTask<Void, Void, Void> {

        protected Void doInBackground(Void... params) {
            try {
                // On an IOException doc stays null and the failure text is shown instead.
                doc = Jsoup.connect(urlDesc).get();
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(Void result) {

            if (doc != null) {
                // get the tables from html
                Element table2 = doc.select("table").get(1); //select the second table.
                Element tableWinner = doc.select("table").get(3); //select the fourth table (winners).
                Elements rows = table2.select("tr");
                Elements rowsWinner = tableWinner.select("tr");

                // Row 0 is skipped, so the first row of the table is never read.
                for (int i = 1; i < rows.size(); i++)
                {
                    Elements cols = rows.get(i).select("td");
                    // Winner rows are paired one further down than schedule rows, so schedule row
                    // 1 uses winner row 2. Rows past the end of the winners table have no cells.
                    Elements colsWinner = i+1 < rowsWinner.size() ? rowsWinner.get(i+1).select("td") : new Elements();
                    // At least five cells are needed because index 4 is read for the time part.
                    if(cols.size()>4){
                        String no = cols.get(0).text();
                        // Date and time come from cells 1 and 4, joined by a space.
                        String datetime = cols.get(1).text()+" "+cols.get(4).text();
                        String circuit = cols.get(2).text();
                        String region = cols.get(3).text();
                        String winner = "";
                        // Winner stays empty when the matching winners row has fewer than three td cells.
                        if(colsWinner.size()>2){
                            winner = colsWinner.get(2).text();
                        }
                        // For number "3", circuit "X", region "Y" and no winner the entry is "3. X
                        // Y | ".
                        circuits.add(no+". "+circuit+" "+region+" | "+winner);
                        playingAt.add(datetime);
                    }
                }
                textView.setText("");

            } else {
                textView.setText("FAILURE! No Internet Connection");
            }

            // The dialog is dismissed and the adapter set on both paths; after a failure the list
            // is empty.
            dialog.dismiss();
            list = (ListView) rootViews.findViewById(R.id.list);
            adapter = new CustomListJadwalMotoGPAdpater(getContext(), circuits,playingAt);

            list.setAdapter(adapter);
        }
    }
}
