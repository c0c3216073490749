/*
 * Stand-in for ExoMedia 4.x's prepared listener (no registry here serves that version).
 */
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
