/*
 * Callback for a tapped grid cell, which receives that cell's level string.
 */
package com.dalrelio.puzzlekidsboys.ui.custom.grid;

public interface OnGVItemClickListener {
    void OnGVItemClick(String levelNumber);
}
