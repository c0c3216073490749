/*
 * Robolectric tests that drive the tabs, the live TV search list and PlayerActivity through their
 * real views and listeners. JUnit creates a new instance for each test, so the field gives every
 * test a freshly set-up MainActivity. rows turns each adapter row into "title / subtitle" text,
 * and ScheduleTest uses it too. page fetches a tab's fragment through the pager's adapter. The
 * player checks read the URI, listeners and state that Robolectric's ShadowVideoView records on
 * the VideoView stub.
 */
package com.melvorio.tvlokalgratisuntukandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Each row of the list as "title / subtitle", read through its adapter's views. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Asks for each row with no recycled view and reads the two TextViews of the mylist
            // layout that the schedule adapter fills.
            android.view.View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.item)).getText() + " / " + ((TextView) row.findViewById(R.id.textView1)).getText());
        }
        return rows;
    }

    private Fragment page(int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void startsWithThreeTabsAndLiveTvFirst() {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(3, tabs.getTabCount());
        assertTrue(page(pager.getCurrentItem()) instanceof live_tv_fragment);

        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(page(pager.getCurrentItem()) instanceof jadwal_bola_fragment);
        // Moving the pager by code checks the other direction: the page-change listener must
        // select the third tab.
        pager.setCurrentItem(2);
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void searchFiltersRowsAndTapOpensTheShownChannel() {
        live_tv_fragment tv = (live_tv_fragment) page(0);
        // Each row is a channel name and its genre, in the order of the resource arrays.
        assertEquals(Arrays.asList("TVRI Nasional / Umum", "Kompas TV / Berita", "Metro TV / Berita", "TVRI Sport / Olahraga"), rows(tv.list));

        // Mixed case and a partial second word still match only TVRI Sport, so the filter must
        // ignore case and match on part of the name.
        tv.search.setText("tVrI s");
        assertEquals(Arrays.asList("TVRI Sport / Olahraga"), rows(tv.list));
        // Row 0 of the filtered list must open TVRI Sport's address, which shows that the tap is
        // mapped through the full list and not through the row position.
        tv.list.performItemClick(null, 0, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // The extra holds several addresses joined by semicolons.
        assertEquals("http://stream.example.com/tvrisport/index.m3u8;http://backup.example.com/tvrisport/index.m3u8", started.getStringExtra("url"));

        tv.search.setText("");
        assertEquals(4, rows(tv.list).size());
    }

    @Test
    public void playerPlaysFirstAddressRefreshesAndStopsOnBack() {
        Intent intent = new Intent(main, PlayerActivity.class).putExtra("url", "http://a.test/live.m3u8;http://b.test/live.m3u8");
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // Only the part before the first semicolon becomes the video URI.
        assertEquals("http://a.test/live.m3u8", video.getVideoURIString());

        // The recorded listeners are fired by hand with no MediaPlayer, and both the prepared and
        // the completion callbacks must leave the video in START.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // Keeps the current prepared listener to prove that the refresh button installs a new one
        // while it reloads the same first address.
        Object prepared = video.getOnPreparedListener();
        player.findViewById(R.id.imageButton1).performClick();
        assertEquals("Refreshing", ShadowToast.getTextOfLatestToast());
        assertEquals("http://a.test/live.m3u8", video.getVideoURIString());
        assertNotSame(prepared, video.getOnPreparedListener());

        // Back goes straight to onKeyDown, and it must both stop the video and finish the
        // activity.
        player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerWithoutUrlShowsToast() {
        // An intent without a url extra must show the no-connection toast instead of playing.
        Intent intent = new Intent(main, PlayerActivity.class).putExtra("tipe", "live");
        Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        assertEquals("No internet connection, try again later", ShadowToast.getTextOfLatestToast());
    }
}
