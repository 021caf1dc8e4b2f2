/*
 * Stores the position and state of puzzle pieces in SQLite, one table per level, named by
 * appending the current level to a fixed prefix; for example, level 3 uses puzzlePiecesKidsBoys3.
 * The level field is set by a constructor or setLevel and picks the table for every later call, so
 * it must be set before createTable, reads or writes. onCreate makes no tables. createTable builds
 * the table for the current level, and since CREATE TABLE fails on an existing table, isTableExist
 * can be checked first. Pieces are written from their getters, read back by column position into
 * PuzzlePiece objects, and matched by the id SQLite assigns on insert.
 */
package com.dalrelio.puzzlekidsboys.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalrelio.puzzlekidsboys.MainActivity;
import com.dalrelio.puzzlekidsboys.PuzzlePiece;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance targets one level's table at a time, and every instance opens the same database
 * file, since the name is a constant.
 */
public class PuzzlePieceDBHandler extends SQLiteOpenHelper implements IPuzzlePieceDBHandler {

    /**
     * Passed to SQLiteOpenHelper; onUpgrade acts only on a move from 1 to 2, so raising this value
     * to 2 runs the table rebuild for every level.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Table name suffix; it stays 0 when the first or the four-argument constructor is used and
     * setLevel is never called, which targets puzzlePiecesKidsBoys0.
     */
    private int level;

    // Database Name
    private static final String DATABASE_NAME = "puzzlePiecesManagerKidsBoys";

    // Puzzle pieces table name
    private static final String TABLE_PUZZLE_PIECES = "puzzlePiecesKidsBoys";

    // Puzzle pieces Table Columns names
    private static final String KEY_ID = "id"; // 0
    private static final String KEY_LEVEL = "level"; // 1
    private static final String KEY_WIDTH = "width"; // 2
    private static final String KEY_HEIGHT = "height"; // 3
    private static final String KEY_X_COORD = "x_coord"; // 4
    private static final String KEY_Y_COORD = "y_coord"; // 5
    private static final String KEY_LAST_LEFT_MARGIN = "last_left_margin"; // 6
    private static final String KEY_LAST_TOP_MARGIN = "last_top_margin"; // 7
    private static final String KEY_GROUP_ID = "group_num"; // 8
    private static final String CAN_MOVE = "can_move"; // 9

    /**
     * Handed to every PuzzlePiece built from a row.
     */
    private Context context;

    public PuzzlePieceDBHandler(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

    }

    /**
     * Binds the handler to one level's table from the start.
     */
    public PuzzlePieceDBHandler(Context context, int level) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        this.level = level;

    }

    /**
     * Allows a name, cursor factory and version other than the constants; level stays 0 until
     * setLevel is called.
     */
    public PuzzlePieceDBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    /**
     * Redirects all later calls to another level's table without reopening the database.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Tables are created per level in createTable()
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // Only the step from version 1 to 2 is handled; any other pair of versions leaves the
        // schema as it is.
        if (oldVersion == 1 && newVersion == 2) {

            // Each level from 1 to MainActivity.LEVELS_COUNT gets its own transaction. A failure
            // rolls back only that level, earlier levels stay converted, and the exception
            // propagates out of onUpgrade.
            for (int i = 1; i <= MainActivity.LEVELS_COUNT; i++) {
                String tableName = TABLE_PUZZLE_PIECES + i;
                sqLiteDatabase.beginTransaction();
                try {
                    String CREATE_PUZZLE_PIECES_TABLE_NEW =
                            "CREATE TEMPORARY TABLE " + tableName + "_tmp (" +
                                    KEY_ID + " INTEGER PRIMARY KEY," +
                                    KEY_LEVEL +
                                    " INTEGER," + KEY_WIDTH +
                                    " INTEGER," + KEY_HEIGHT +
                                    " INTEGER," + KEY_X_COORD +
                                    " INTEGER," + KEY_Y_COORD +
                                    " INTEGER," + KEY_LAST_LEFT_MARGIN +
                                    " INTEGER," + KEY_LAST_TOP_MARGIN +
                                    " INTEGER," + KEY_GROUP_ID +
                                    " INTEGER," + CAN_MOVE +
                                    " INTEGER)";

                    // ADD COLUMN appends group_num after the existing columns, that is after
                    // can_move, so group_num sits at position 9 instead of 8 until the rebuild
                    // below.
                    sqLiteDatabase.execSQL("alter table " + tableName + " add column " + KEY_GROUP_ID + " INTEGER;");
                    ContentValues values = new ContentValues();
                    // Rows whose group_num equals "0" get an empty string instead.
                    values.put(KEY_GROUP_ID, "");
                    sqLiteDatabase.update(tableName, values, KEY_GROUP_ID + "=?", new String[]{"0"});

                    sqLiteDatabase.execSQL(CREATE_PUZZLE_PIECES_TABLE_NEW);

                    // Columns are listed by name, so each value lands in its place whatever the
                    // physical column order of the old table.
                    sqLiteDatabase.execSQL("insert into " + tableName + "_tmp select " +
                            KEY_ID + ", " +
                            KEY_LEVEL + ", " +
                            KEY_WIDTH + ", " +
                            KEY_HEIGHT + ", " +
                            KEY_X_COORD + ", " +
                            KEY_Y_COORD + ", " +
                            KEY_LAST_LEFT_MARGIN + ", " +
                            KEY_LAST_TOP_MARGIN + ", " +
                            KEY_GROUP_ID + ", " +
                            CAN_MOVE +
                            " from " + tableName + ";");

                    // drop table
                    sqLiteDatabase.execSQL("drop table " + tableName + ";");

                    // The table is rebuilt with group_num at position 8 and can_move at 9, the
                    // positions that getAllPuzzlePieces reads after SELECT *.
                    sqLiteDatabase.execSQL("create table " + tableName +
                            " (" +
                            KEY_ID + " INTEGER PRIMARY KEY," +
                            KEY_LEVEL + " INTEGER," +
                            KEY_WIDTH + " INTEGER," +
                            KEY_HEIGHT + " INTEGER," +
                            KEY_X_COORD + " INTEGER," +
                            KEY_Y_COORD + " INTEGER," +
                            KEY_LAST_LEFT_MARGIN + " INTEGER," +
                            KEY_LAST_TOP_MARGIN + " INTEGER," +
                            KEY_GROUP_ID + " INTEGER," +
                            CAN_MOVE + " INTEGER)");

                    sqLiteDatabase.execSQL("insert into " + tableName + " select " +
                            KEY_ID + ", " +
                            KEY_LEVEL + ", " +
                            KEY_WIDTH + ", " +
                            KEY_HEIGHT + ", " +
                            KEY_X_COORD + ", " +
                            KEY_Y_COORD + ", " +
                            KEY_LAST_LEFT_MARGIN + ", " +
                            KEY_LAST_TOP_MARGIN + ", " +
                            KEY_GROUP_ID + ", " +
                            CAN_MOVE +
                            " from " + tableName + "_tmp;");

                    // Drop the temporary table
                    sqLiteDatabase.execSQL("drop table " + tableName + "_tmp;");

                    // Marks the level for commit only after every step has succeeded; if any
                    // execSQL throws, endTransaction in the finally block rolls the level back.
                    sqLiteDatabase.setTransactionSuccessful();
                } finally {
                    sqLiteDatabase.endTransaction();
                }
            }
        }
    }

    @Override
    public void createTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        String tableName = TABLE_PUZZLE_PIECES + level;
        // id is INTEGER PRIMARY KEY, so SQLite assigns it on insert. Without IF NOT EXISTS,
        // execSQL throws SQLException if this level's table already exists.
        String CREATE_PUZZLE_PIECES_TABLE = "CREATE TABLE " + tableName + "(" +
                KEY_ID + " INTEGER PRIMARY KEY," +
                KEY_LEVEL + " INTEGER," +
                KEY_WIDTH + " INTEGER," +
                KEY_HEIGHT + " INTEGER," +
                KEY_X_COORD + " INTEGER," +
                KEY_Y_COORD + " INTEGER," +
                KEY_LAST_LEFT_MARGIN + " INTEGER," +
                KEY_LAST_TOP_MARGIN + " INTEGER," +
                KEY_GROUP_ID + " INTEGER," +
                CAN_MOVE + " INTEGER)";
        db.execSQL(CREATE_PUZZLE_PIECES_TABLE);
    }

    @Override
    public void addPuzzlePiece(PuzzlePiece puzzlePiece) {

        String tableName = TABLE_PUZZLE_PIECES + level;
        SQLiteDatabase database = this.getWritableDatabase();

        // KEY_ID is left out so SQLite assigns the next row id, and the boolean canMove is stored
        // as 1 or 0.
        ContentValues values = new ContentValues();
        values.put(KEY_LEVEL, puzzlePiece.getPieceLevel());
        values.put(KEY_WIDTH, puzzlePiece.getPieceWidth());
        values.put(KEY_HEIGHT, puzzlePiece.getPieceHeight());
        values.put(KEY_X_COORD, puzzlePiece.getxCoord());
        values.put(KEY_Y_COORD, puzzlePiece.getyCoord());
        values.put(KEY_LAST_LEFT_MARGIN, puzzlePiece.getLastLeftMargin());
        values.put(KEY_LAST_TOP_MARGIN, puzzlePiece.getLastTopMargin());
        values.put(KEY_GROUP_ID, puzzlePiece.getGroupId());
        values.put(CAN_MOVE, puzzlePiece.isCanMove() ? 1 : 0);

        // Inserting Row
        database.insert(tableName, null, values);
        // Closing here means the next call on this helper reopens the database.
        database.close();
    }

    @Override
    public int updatePuzzlePiece(PuzzlePiece puzzlePiece) {

        String tableName = TABLE_PUZZLE_PIECES + level;
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LEVEL, puzzlePiece.getPieceLevel());
        values.put(KEY_WIDTH, puzzlePiece.getPieceWidth());
        values.put(KEY_HEIGHT, puzzlePiece.getPieceHeight());
        values.put(KEY_X_COORD, puzzlePiece.getxCoord());
        values.put(KEY_Y_COORD, puzzlePiece.getyCoord());
        values.put(KEY_LAST_LEFT_MARGIN, puzzlePiece.getLastLeftMargin());
        values.put(KEY_LAST_TOP_MARGIN, puzzlePiece.getLastTopMargin());
        values.put(KEY_GROUP_ID, puzzlePiece.getGroupId());
        values.put(CAN_MOVE, puzzlePiece.isCanMove() ? 1 : 0);

        // Matches the row by the piece's key id and returns how many rows changed: 1 for a stored
        // piece, 0 if that id is not in this level's table. The database is left open here, unlike
        // in addPuzzlePiece.
        return database.update(
                tableName, values,
                KEY_ID + "=?",
                new String[]{String.valueOf(puzzlePiece.getKeyId())});
    }

    @Override
    public PuzzlePiece getPuzzlePiece(int id) {

        String tableName = TABLE_PUZZLE_PIECES + level;
        SQLiteDatabase database = this.getReadableDatabase();

        // The projection fixes the column order that the indices 0 to 9 below rely on.
        Cursor cursor = database.query(tableName,
                new String[]{
                        KEY_ID,
                        KEY_LEVEL,
                        KEY_WIDTH,
                        KEY_HEIGHT,
                        KEY_X_COORD,
                        KEY_Y_COORD,
                        KEY_LAST_LEFT_MARGIN,
                        KEY_LAST_TOP_MARGIN,
                        KEY_GROUP_ID,
                        CAN_MOVE
                },
                KEY_ID + "=?",
                new String[]{ String.valueOf(id) },
                null, null, null, null);

        // When no row has this id, the cursor is closed and null is returned, so callers must
        // handle null.
        if ( cursor != null && !cursor.moveToFirst() ) {
            cursor.close();
            return null;
        }

        // Constructor arguments follow the projection order: id, level, width, height, x, y, last
        // left margin, last top margin, group id.
        PuzzlePiece puzzlePiece = new PuzzlePiece(
                context,
                cursor.getInt(0),
                cursor.getInt(1),
                cursor.getInt(2),
                cursor.getInt(3),
                cursor.getInt(4),
                cursor.getInt(5),
                cursor.getInt(6),
                cursor.getInt(7),
                cursor.getInt(8));
        // Any stored value other than 1 reads back as false.
        puzzlePiece.setCanMove(cursor.getInt(9) == 1);

        cursor.close();
        return puzzlePiece;
    }

    @Override
    public List<PuzzlePiece> getAllPuzzlePieces() {

        String tableName = TABLE_PUZZLE_PIECES + level;
        List<PuzzlePiece> puzzlePieces = new ArrayList<>();
        // SELECT * returns the table's own column order, so the indices below hold only for a
        // table made by createTable or rebuilt by onUpgrade.
        String selectQuery = "SELECT  * FROM " + tableName;
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        // An empty table skips the loop and returns an empty list, not null; with no ORDER BY,
        // rows come in the order SQLite returns them.
        if ( cursor.moveToFirst() ) {

            do {
                PuzzlePiece puzzlePiece = new PuzzlePiece(context);
                puzzlePiece.setKeyId(cursor.getInt(0));
                puzzlePiece.setPieceLevel(cursor.getInt(1));
                puzzlePiece.setPieceWidth(cursor.getInt(2));
                puzzlePiece.setPieceHeight(cursor.getInt(3));
                puzzlePiece.setxCoord(cursor.getInt(4));
                puzzlePiece.setyCoord(cursor.getInt(5));
                puzzlePiece.setLastLeftMargin(cursor.getInt(6));
                puzzlePiece.setLastTopMargin(cursor.getInt(7));
                puzzlePiece.setGroupId(cursor.getInt(8));
                puzzlePiece.setCanMove(cursor.getInt(9) == 1);

                puzzlePieces.add(puzzlePiece);
            }
            while( cursor.moveToNext() );
        }

        cursor.close();
        // return puzzle pieces list
        return puzzlePieces;
    }

    @Override
    public boolean isTableNotEmpty() {

        // Reads every row only to count it; querying a level whose table was never created throws
        // SQLiteException, so isTableExist can be checked first.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor =
                db.query(
                        TABLE_PUZZLE_PIECES + level,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);
        boolean result = cursor.getCount() > 0;
        cursor.close();

        return result;
    }

    @Override
    public boolean isTableExist() {

        boolean result = false;
        SQLiteDatabase db = this.getWritableDatabase();
        String tableName = TABLE_PUZZLE_PIECES + level;

        // sqlite_master lists the main schema's objects, and a match on tbl_name means this
        // level's table was created. DISTINCT collapses extra entries such as indexes that name
        // the same table into one row.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = " + "'" + tableName + "'", null);
        if( cursor!=null ) {
            if( cursor.getCount()>0 ) {
                result = true;
            }
        }
        cursor.close();

        return result;
    }

    @Override
    public void deletePuzzlePiece(PuzzlePiece puzzlePiece) {

        String tableName = TABLE_PUZZLE_PIECES + level;
        SQLiteDatabase database = this.getWritableDatabase();
        // Removes only the row with the piece's key id; a piece that was never inserted or was
        // already deleted removes nothing.
        database.delete(tableName, KEY_ID + " = ?", new String[] { String.valueOf(puzzlePiece.getKeyId())});
        database.close();
    }

    @Override
    public void clearTable() {

        String tableName = TABLE_PUZZLE_PIECES + level;
        SQLiteDatabase database = this.getWritableDatabase();
        // A delete with no where clause empties the table but keeps it, so createTable is not
        // needed again for this level.
        database.delete(tableName, null, null);
        database.close();
    }

    @Override
    public void deleteAll() {

        String tableName = TABLE_PUZZLE_PIECES + level;
        SQLiteDatabase database = this.getWritableDatabase();
        // Same effect as clearTable: every row goes and the table stays.
        database.delete(tableName, null, null);
        database.close();
    }

    @Override
    public int getPuzzlePiecesCount() {

        String tableName = TABLE_PUZZLE_PIECES + level;
        // Counts by loading all rows into a cursor; an empty table gives 0.
        String selectQuery = "SELECT  * FROM " + tableName;
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        int result = cursor.getCount();
        cursor.close();

        return result;
    }

    @Override
    public int getPuzzlePiecesCantMove() {

        String tableName = TABLE_PUZZLE_PIECES + level;
        // Counts pieces stored with canMove false: with 9 rows of which 3 have can_move 0, the
        // result is 3.
        String selectQuery = "SELECT  * FROM " + tableName + " WHERE can_move=?";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[] {"0"});

        int result = cursor.getCount();
        cursor.close();

        return result;
    }
}
