/*
 * Only narrows the parent constructor: circuits become the row titles and the count, playingAt the
 * second line, and a new empty list fills the third argument.
 */
package com.melvorio.tvlokalgratisuntukandroid;

import android.content.Context;

import java.util.ArrayList;

/**
 * Row adapter for the MotoGP list: each circuit over its date and time, with no links.
 */
public class CustomListJadwalMotoGPAdpater extends CustomListJadwalAdpater {
    public CustomListJadwalMotoGPAdpater(Context context, ArrayList<String> circuits, ArrayList<String> playingAt) {
        super(context, circuits, playingAt, new ArrayList<String>());
    }
}
