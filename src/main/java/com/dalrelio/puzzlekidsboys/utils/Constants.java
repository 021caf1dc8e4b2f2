/*
 * Row and column counts for square puzzle grids, keyed by the total number of pieces: the suffix 4
 * means 2 by 2, and so on up to 25, which is 5 by 5.
 */
package com.dalrelio.puzzlekidsboys.utils;

public class Constants {

    // Табличка с размерами
    // 4  = 2*2
    // 9  = 3*3
    // 16 = 4*4
    // 25 = 5*5

    public static final int ROWS_4 = 2;// Строки
    public static final int COLS_4 = 2;// Колонки

    public static final int ROWS_9 = 3;
    public static final int COLS_9 = 3;

    public static final int ROWS_16 = 4;
    public static final int COLS_16 = 4;

    public static final int ROWS_25 = 5;
    public static final int COLS_25 = 5;

}
