/*
 * Robolectric tests for the two schedule fragments. Each fragment's urlDesc field is pointed
 * either at a local JDK HttpServer serving fixed HTML or at a port where nothing listens. load
 * adds the fragment to a real MainActivity and waits until its list has an adapter, because the
 * fragments do not bind one at once. LiveTvTest.rows then turns each row into text. The expected
 * rows pin down which parts of the HTML each fragment reads and how it builds its two lines.
 */
package com.melvorio.tvlokalgratisuntukandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private HttpServer server;

    @After
    public void stop() {
        // The null check covers tests that never start a server. Stopping with zero delay frees
        // the port at once.
        if (server != null) server.stop(0);
    }

    private String serve(String html) throws Exception {
        final byte[] body = html.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The declared length is the UTF-8 byte count, which is what the body write sends, and
            // not the string length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Shows the fragment in the app's own activity and waits until its list is bound. */
    private ListView load(Fragment fragment) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = (ListView) fragment.getView().findViewById(R.id.list);
        // Allows up to 1000 rounds of 10 ms, about ten seconds. If no adapter arrives, the unbound
        // list is returned and the asserts that follow fail.
        for (int i = 0; i < 1000 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            // Runs the tasks queued on the main looper, which Robolectric does not run by itself
            // while the test thread sleeps.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void footballRowsFromCards() throws Exception {
        jadwal_bola_fragment bola = new jadwal_bola_fragment();
        // The expected rows show the following rules. The Premier League card's item_subname is
        // passed over. The single-item card, the empty card, Liga 2 and Serie A (which lacks a
        // sixth item once its subname is skipped) give no row. The last item yields 19:00 from
        // "19:00 klasemen" and 2-1 from "score 2-1".
        bola.urlDesc = serve("<div class='content-wrapper'>"
                + "<div class='c_card'><div class='c_card_item'>skipped</div></div><div class='c_card'></div>"
                + "<div class='c_card'><div class='c_card_item'>Liga 1</div><div class='c_card_item'>Sab, 20 Des</div>"
                + "<div class='c_card_item'>Persib</div><div class='c_card_item'>Persija</div>"
                + "<div class='c_card_item'>Indosiar</div><div class='c_card_item'>19:00 klasemen</div></div>"
                + "<div class='c_card'><div class='c_card_item'>Premier League</div><div class='c_card_item'>Min, 21 Des</div>"
                + "<div class='c_card_item item_subname'>Pekan 17</div><div class='c_card_item'>Arsenal</div>"
                + "<div class='c_card_item'>Chelsea</div><div class='c_card_item'>beIN</div><div class='c_card_item'>score 2-1</div></div>"
                + "<div class='c_card'><div class='c_card_item'>Liga 2</div><div class='c_card_item'>Sen, 22 Des</div></div>"
                + "<div class='c_card'><div class='c_card_item'>Serie A</div><div class='c_card_item'>Sel, 23 Des</div>"
                + "<div class='c_card_item item_subname'>Giornata 16</div><div class='c_card_item'>Inter</div>"
                + "<div class='c_card_item'>Milan</div><div class='c_card_item'>Vidio</div></div></div>");
        // Each row reads "home vs away | league" over "date | time | channel".
        assertEquals(Arrays.asList("Persib vs Persija | Liga 1 / Sab, 20 Des | 19:00 | Indosiar",
                "Arsenal vs Chelsea | Premier League / Min, 21 Des | 2-1 | beIN"), LiveTvTest.rows(load(bola)));
    }

    @Test
    public void motogpRowsFromSecondAndFourthTable() throws Exception {
        jadwal_motogp_fragment motogp = new jadwal_motogp_fragment();
        // Races come from the second table, where the header row and the one-cell Batal row are
        // skipped. Winners come from the fourth table after its two header rows. Mandalika, whose
        // winner row has no name, and Mugello, which has no winner row, get an empty name after
        // the bar.
        motogp.urlDesc = serve("<table><tr><td>x</td></tr></table><table><tr><th>No</th></tr>"
                + "<tr><td>1</td><td>1 Mar</td><td>Lusail</td><td>Qatar</td><td>23:00</td></tr>"
                + "<tr><td>2</td><td>15 Mar</td><td>Mandalika</td><td>Indonesia</td><td>14:00</td></tr><tr><td>Batal</td></tr>"
                + "<tr><td>4</td><td>31 Mei</td><td>Mugello</td><td>Italia</td><td>19:00</td></tr></table>"
                + "<table><tr><td>y</td></tr></table><table><tr><th>W</th></tr><tr><th>-</th></tr>"
                + "<tr><td>1</td><td>Lusail</td><td>Bagnaia</td></tr><tr><td>2</td><td>Mandalika</td></tr></table>");
        assertEquals(Arrays.asList("1. Lusail Qatar | Bagnaia / 1 Mar 23:00", "2. Mandalika Indonesia |  / 15 Mar 14:00",
                "4. Mugello Italia |  / 31 Mei 19:00"),
                LiveTvTest.rows(load(motogp)));
    }

    @Test
    public void noConnectionShowsFailureAndEmptyList() throws Exception {
        // Binds a port and then closes it, so the URL points where nothing listens and the fetch
        // fails.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        String url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();
        jadwal_bola_fragment bola = new jadwal_bola_fragment();
        jadwal_motogp_fragment motogp = new jadwal_motogp_fragment();
        bola.urlDesc = url;
        motogp.urlDesc = url;
        // A failed fetch must still bind an adapter, left empty. Otherwise load waits the full ten
        // seconds and getAdapter() returns null.
        assertEquals(0, load(bola).getAdapter().getCount());
        assertEquals(0, load(motogp).getAdapter().getCount());
        for (TextView text : new TextView[] {bola.textView, motogp.textView}) {
            assertEquals("FAILURE! No Internet Connection", text.getText().toString());
        }
        // The fragments' dialog must also be closed after a failure.
        assertFalse(bola.dialog.isShowing());
        assertFalse(motogp.dialog.isShowing());
    }
}
