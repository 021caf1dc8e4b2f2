/*
 * Robolectric tests that play a puzzle level through the app's own screens: start the main
 * activity, tap level 1, choose a piece count and take the puzzle activity once its pieces exist.
 * Most tests then call stacked to save a known layout, drag pieces with dragTo, and compare the
 * pieces in memory (margins, groupId, canMove) with what the level 1 database handler reads back.
 * The dragTo target is the piece's new left and top margin, as the margin checks show. Within a
 * test each drag builds on the groups and locks left by the drags before it.
 */
package com.dalrelio.puzzlekidsboys;

import static com.dalrelio.puzzlekidsboys.AppHost.dragTo;
import static com.dalrelio.puzzlekidsboys.AppHost.openNext;
import static com.dalrelio.puzzlekidsboys.AppHost.soundPlayed;
import static com.dalrelio.puzzlekidsboys.AppHost.startApp;
import static com.dalrelio.puzzlekidsboys.AppHost.tile;
import static com.dalrelio.puzzlekidsboys.AppHost.waitForPieces;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalrelio.puzzlekidsboys.db.PuzzlePieceDBHandler;
import com.dalrelio.puzzlekidsboys.utils.InterstitialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {

    // Level 1 from level selection with the given number of pieces
    private static PuzzleActivity newGame(MainActivity main, int button) {
        // Tapping level 1's tile leads first to the piece count choice, which the button id then
        // settles.
        tile(main, 1).performClick();
        NumberOfPuzzlesActivity choice = openNext(main, NumberOfPuzzlesActivity.class);
        choice.findViewById(button).performClick();
        return waitForPieces(openNext(choice, PuzzleActivity.class));
    }

    // Deals every piece onto one spot where none is in place or beside a neighbour, and saves that
    private static PuzzleActivity stacked(PuzzleActivity puzzle) {
        // The handler is made for level 1, the same level newGame opens, so it writes the rows
        // that the game reads back.
        PuzzlePieceDBHandler db = new PuzzlePieceDBHandler(puzzle, 1);
        for (PuzzlePiece piece : puzzle.pieces) {
            RelativeLayout.LayoutParams lParam = piece.getlParam();
            // Both the live margin and the last margin are set, so the layout and the stored row
            // agree.
            lParam.leftMargin = piece.lastLeftMargin = 0;
            lParam.topMargin = piece.lastTopMargin = 300;
            piece.setLayoutParams(lParam);
            // Each piece is written back at once, so every later read from the handler starts from
            // the stacked layout at (0, 300).
            db.updatePuzzlePiece(piece);
        }
        return puzzle;
    }

    private static PuzzlePiece saved(PuzzleActivity puzzle, int keyId) {
        // The saved list is indexed by key minus one, which matches key order as the first test
        // checks; key 5 reads index 4.
        return new PuzzlePieceDBHandler(puzzle, 1).getAllPuzzlePieces().get(keyId - 1);
    }

    @Test
    public void newGameShowsThePiecesScatteredAndSaved() {
        PuzzleActivity puzzle = newGame(startApp().get(), R.id.sixteen);
        assertEquals(16, puzzle.pieces.size());
        ViewGroup layout = puzzle.findViewById(R.id.layout);
        List<PuzzlePiece> saved = new PuzzlePieceDBHandler(puzzle, 1).getAllPuzzlePieces();
        assertEquals(16, saved.size());
        for (int i = 0; i < 16; i++) {
            PuzzlePiece piece = puzzle.pieces.get(i);
            assertSame(layout, piece.getParent());
            assertEquals(i + 1, piece.getKeyId());
            // Sixteen pieces form a 4 by 4 grid, so index 6 is row 1, column 2.
            assertEquals(i / 4, piece.row);
            assertEquals(i % 4, piece.column);
            // Each piece starts in a group of its own, with its group id equal to its key.
            assertEquals(piece.getKeyId(), piece.getGroupId());
            assertTrue(piece.canMove);
            assertEquals(piece.getlParam().leftMargin, saved.get(i).getLastLeftMargin());
            assertEquals(piece.getlParam().topMargin, saved.get(i).getLastTopMargin());
            assertEquals(piece.xCoord, saved.get(i).getxCoord());
        }
        // In place, neighbouring cells meet edge to edge
        PuzzlePiece first = puzzle.pieces.get(0), second = puzzle.pieces.get(1), below = puzzle.pieces.get(4);
        // Adding the offset moves from the piece's bounds to its cell, so the first cell's right
        // edge is the second cell's left edge.
        assertEquals(first.xCoord + first.offsetX + first.originSizeX, second.xCoord + second.offsetX);
        assertEquals(first.yCoord + first.offsetY + first.originSizeY, below.yCoord + below.offsetY);
    }

    @Test
    public void draggedPieceStaysSnapsOrSticksAndIsSaved() throws Exception {
        // Nine pieces form a 3 by 3 grid: index 4 is the centre and index 5 is the cell to its
        // right.
        PuzzleActivity puzzle = stacked(newGame(startApp().get(), R.id.nine));
        PuzzlePiece first = puzzle.pieces.get(0), centre = puzzle.pieces.get(4), right = puzzle.pieces.get(5);

        // (0, 0) is far from the centre's place, so the piece stays movable and only its new
        // margins are stored.
        dragTo(centre, 0, 0);
        assertTrue(centre.canMove);
        assertEquals(0, saved(puzzle, 5).getLastLeftMargin());
        assertEquals(0, saved(puzzle, 5).getLastTopMargin());
        PuzzlePieceDBHandler db = new PuzzlePieceDBHandler(puzzle, 1);
        assertEquals(0, db.getPuzzlePiece(5).getLastLeftMargin());
        // Keys run from 1 to 9, so key 10 has no row.
        assertNull(db.getPuzzlePiece(10));

        // Dropping 10 pixels from its place is close enough to snap: the margin becomes exactly
        // xCoord and the piece locks.
        dragTo(first, first.xCoord + 10, first.yCoord - 10);
        assertFalse(first.canMove);
        assertEquals(first.xCoord, first.getlParam().leftMargin);
        assertFalse(saved(puzzle, 1).isCanMove());
        assertFalse(db.getPuzzlePiece(1).isCanMove());
        assertEquals(first.yCoord, saved(puzzle, 1).getLastTopMargin());
        assertTrue(soundPlayed(R.raw.chpok));

        // With the centre at (0, 0), right's place beside it is at left right.xCoord minus
        // centre.xCoord; the drop lands 5 pixels right and 3 down of that.
        dragTo(right, right.xCoord - centre.xCoord + 5, 3);
        assertEquals(right.getGroupId(), centre.getGroupId());
        // The centre takes on right's group id, and its stored row shows the change.
        assertEquals(right.getGroupId(), saved(puzzle, 5).getGroupId());
        assertEquals(right.xCoord - centre.xCoord, right.getlParam().leftMargin);
        assertEquals(0, right.getlParam().topMargin);
    }

    @Test
    public void aGroupMovesAndLocksAsOne() {
        PuzzleActivity puzzle = stacked(newGame(startApp().get(), R.id.nine));
        PuzzlePiece centre = puzzle.pieces.get(4), right = puzzle.pieces.get(5);
        dragTo(centre, 0, 0);
        dragTo(right, right.xCoord - centre.xCoord, 0);

        // Moving the centre by (30, 40) carries right along and keeps right's offset from it;
        // right's stored row follows.
        dragTo(centre, 30, 40);
        assertEquals(30 + right.xCoord - centre.xCoord, right.getlParam().leftMargin);
        assertEquals(40, right.getlParam().topMargin);
        assertEquals(40, saved(puzzle, 6).getLastTopMargin());

        // Putting one member of the group in place locks the whole group, each piece at its own
        // place.
        dragTo(centre, centre.xCoord, centre.yCoord);
        assertFalse(right.canMove);
        assertEquals(right.xCoord, right.getlParam().leftMargin);
        assertEquals(right.yCoord, right.getlParam().topMargin);
        assertFalse(saved(puzzle, 6).isCanMove());
    }

    @Test
    public void snapsOnlyWithinTheTolerance() {
        PuzzleActivity puzzle = stacked(newGame(startApp().get(), R.id.nine));
        PuzzlePiece piece = puzzle.pieces.get(8);
        int tolerance = (int) piece.getTolerance();

        // One pixel past the tolerance on the x axis is too far to snap.
        dragTo(piece, piece.xCoord + tolerance + 1, piece.yCoord);
        assertTrue(piece.canMove);
        // An error of exactly the tolerance on both axes still snaps, so the limit is inclusive.
        dragTo(piece, piece.xCoord - tolerance, piece.yCoord + tolerance);
        assertFalse(piece.canMove);
    }

    @Test
    public void onlyPictureNeighboursStick() {
        PuzzleActivity puzzle = stacked(newGame(startApp().get(), R.id.nine));
        PuzzlePiece endOfRow = puzzle.pieces.get(2), startOfNext = puzzle.pieces.get(3);

        // Keys 3 and 4 follow each other but lie in different rows
        dragTo(startOfNext, endOfRow.getlParam().leftMargin + endOfRow.originSizeX, 300);
        assertNotEquals(endOfRow.getGroupId(), startOfNext.getGroupId());
        // Key 4 keeps its own group id of 4, because row 0, column 2 and row 1, column 0 are not
        // neighbours.
        assertEquals(4, saved(puzzle, 4).getGroupId());
    }

    @Test
    public void leftLevelReopensAsItWas() {
        ActivityController<MainActivity> app = startApp();
        PuzzleActivity puzzle = stacked(newGame(app.get(), R.id.nine));
        PuzzlePiece centre = puzzle.pieces.get(4), right = puzzle.pieces.get(5), first = puzzle.pieces.get(0);
        dragTo(centre, 0, 0);
        dragTo(right, right.xCoord - centre.xCoord, 0);
        dragTo(first, first.xCoord, first.yCoord);
        int[][] before = new int[9][];
        for (PuzzlePiece piece : puzzle.pieces) {
            RelativeLayout.LayoutParams lParam = piece.getlParam();
            // Each row is indexed by key minus one and holds left, top, group id, and canMove as 1
            // or 0.
            before[piece.getKeyId() - 1] = new int[]{lParam.leftMargin, lParam.topMargin, piece.getGroupId(), piece.canMove ? 1 : 0};
        }
        puzzle.onBackPressed();

        tile(app.get(), 1).performClick();
        // With a saved game, the level 1 tile opens the puzzle at once, with no piece count
        // choice.
        PuzzleActivity again = waitForPieces(openNext(app.get(), PuzzleActivity.class));
        assertEquals(9, again.pieces.size());
        for (PuzzlePiece piece : again.pieces) {
            RelativeLayout.LayoutParams lParam = piece.getlParam();
            int[] was = before[piece.getKeyId() - 1];
            assertEquals(was[0], lParam.leftMargin);
            assertEquals(was[1], lParam.topMargin);
            assertEquals(was[2], piece.getGroupId());
            assertEquals(was[3] == 1, piece.canMove);
        }
    }

    @Test
    public void lastPieceInPlaceWinsAndStarsTheLevel() throws Exception {
        ActivityController<MainActivity> app = startApp();
        PuzzleActivity puzzle = stacked(newGame(app.get(), R.id.four));
        // Stopping the main activity means the restart at the end runs its return path and shows
        // the new tile state.
        app.pause().stop();
        for (PuzzlePiece piece : puzzle.pieces) {
            // Each check runs before that piece's drop, so the game is not over while any of the
            // four pieces is still loose.
            assertFalse(puzzle.isGameOver());
            dragTo(piece, piece.xCoord, piece.yCoord);
        }
        assertTrue(puzzle.isGameOver());
        assertTrue(soundPlayed(R.raw.win));
        // The right column's piece reaches past the board's edge and is still laid out whole
        PuzzlePiece right = puzzle.pieces.get(1);
        // With four pieces in a 2 by 2 grid, index 1 is the right column.
        assertEquals(right.pieceWidth, right.getWidth());
        assertEquals(right.pieceHeight, right.getHeight());
        Dialog win = ShadowDialog.getLatestDialog();
        assertTrue(win.isShowing());
        // The ads stand-in has no interstitial to show
        assertNull(InterstitialManager.getInstance(puzzle).getInterstitial());
        // The home button of the win dialog finishes the puzzle activity.
        win.findViewById(R.id.buttonHome).performClick();
        assertTrue(puzzle.isFinishing());

        app.restart().resume();
        // After the win, level 1's tile shows the star border.
        assertEquals(R.drawable.border_puzzle_star, MainActivityTest.border(app.get(), 1));
    }
}
