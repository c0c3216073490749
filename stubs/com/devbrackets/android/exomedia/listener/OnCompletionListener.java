/*
 * Stand-in for ExoMedia 4.x's completion listener (no registry here serves that version).
 */
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
