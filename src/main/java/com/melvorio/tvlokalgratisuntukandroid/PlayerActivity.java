/*
 * Plays one video stream full screen in landscape, taking its address from the launching intent's
 * "url" extra. onCreate sets up an interstitial ad and a banner, then calls playTV, which binds
 * the VideoView and a refresh button. Playback starts from three places: the prepared callback,
 * the completion callback (looping) and the interstitial's close callback. The back key stops
 * playback and finishes the activity.
 */
package com.melvorio.tvlokalgratisuntukandroid;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PlayerActivity extends AppCompatActivity implements OnPreparedListener{
    private VideoView videoView;

    String videoUrl = "";
    String tipe = "";
    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_player);

        //prepare the Interstitial Ad Activity
        mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener shows the interstitial as soon as it loads; closing it restarts the video,
        // so videoView must already be set by playTV.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Show the Interstitial Ad as soon as it is loaded
                mInterstitialAd.show();
            }
            public void onAdClosed(){
                // Code to be executed when the interstitial ad is closed.
                videoView.start();
            }
        });

        // Display Small Ad (banner)
        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //get data from the launching intent
        Bundle b = this.getIntent().getExtras();
        if(b != null)
        {
            videoUrl = b.getString("url");
        }
        tipe = b.getString("tipe");

        // Change force orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        try{
            // The url extra may hold several addresses separated by ';' and only the first is
            // played, e.g. "a;b" plays "a". Any exception in this block, including a missing
            // extra, only shows a toast.
            String[] separated = b.getString("url").split(";");
            videoUrl = separated[0];
            playTV(separated[0]);
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), "No internet connection, try again later", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Called by the VideoView once the stream set in playTV is prepared, since playTV registers
     * this activity as the listener.
     */
    public void onPrepared() {
        videoView.start();
    }

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Looks up the view and rebinds both listeners on each call, so the refresh button can call it
     * again with the same address.
     */
    void playTV(String url)
    {
        videoView = (VideoView) findViewById(R.id.video_view);
        Uri uri=Uri.parse(url);
        videoView.setOnPreparedListener(this);
        videoView.setVideoURI(uri);
        // Aspect-ratio based measuring is turned off here.
        videoView.setMeasureBasedOnAspectRatioEnabled(false);
        videoView.setOnCompletionListener(new OnCompletionListener()
        {
            @Override
            public void onCompletion()
            {
                //if completed, start video again
                videoView.start();
            }
        });


        ImageButton ib = (ImageButton) findViewById(R.id.imageButton1);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Refreshing", Toast.LENGTH_SHORT).show();

                //get data from the launching intent
                Bundle b = PlayerActivity.this.getIntent().getExtras();
                if(b != null)
                {
                    // Refresh re-reads the first ';'-separated address from the intent rather than
                    // reusing the stored one.
                    videoUrl = b.getString("url").split(";")[0];
                }

                playTV(videoUrl);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)    {
        // Playback is stopped before finishing; the key event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)    {
            //cancel video playing
            videoView.stopPlayback();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
