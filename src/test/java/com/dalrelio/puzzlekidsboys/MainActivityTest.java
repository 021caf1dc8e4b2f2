/*
 * Drives the app from its start screen with Robolectric, through AppHost, which resets the static
 * music state for each test. The tests cover the level pager with its dots and arrows, and how a
 * level tile picks between the piece-count screen and a saved game. They also cover the star on
 * finished levels, the sound buttons, the ad request extras, the rate dialogs, sharing and the
 * piece-count screen. Saved games live in per-level tables of PuzzlePieceDBHandler, so tests seed
 * them before the start screen reads them.
 */
package com.dalrelio.puzzlekidsboys;

import static com.dalrelio.puzzlekidsboys.AppHost.openNext;
import static com.dalrelio.puzzlekidsboys.AppHost.soundPlayed;
import static com.dalrelio.puzzlekidsboys.AppHost.startApp;
import static com.dalrelio.puzzlekidsboys.AppHost.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.dalrelio.puzzlekidsboys.db.PuzzlePieceDBHandler;
import com.dalrelio.puzzlekidsboys.utils.MusicManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsLevelPagesWithDotsAndArrows() throws Exception {
        MainActivity main = startApp().get();
        // The start screen creates a table for each of the eight levels; the static handler
        // switches between tables with setLevel.
        for (int level = 1; level <= 8; level++) {
            MainActivity.getDb().setLevel(level);
            assertTrue(MainActivity.getDb().isTableExist());
        }
        ViewPager pager = main.findViewById(R.id.pager);
        // Three pages, with one dot each.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tabDots)).getTabCount());

        View left = main.findViewById(R.id.leftButton), right = main.findViewById(R.id.rightButton);
        // On the first page the left arrow is hidden; each arrow click plays the click sound and
        // moves one page.
        assertEquals(View.INVISIBLE, left.getVisibility());
        right.performClick();
        // soundPlayed reads the static SoundPool through reflection.
        assertTrue(soundPlayed(R.raw.click));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, left.getVisibility());
        right.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, right.getVisibility());
        // On the last page, a further right click leaves the index at 2.
        right.performClick();
        assertEquals(2, pager.getCurrentItem());
        left.performClick();
        left.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    @Test
    public void tileOpensPieceChoiceOrSavedGameAndFinishedLevelHasStar() {
        // Seeds the tables before the app starts. Level 2 gets nine movable pieces, an unfinished
        // 3 x 3 game. Level 3 gets four locked pieces, a finished one.
        PuzzlePieceDBHandler db = new PuzzlePieceDBHandler(MyApplication.getInstance(), 2);
        db.createTable();
        for (int i = 1; i <= 9; i++) {
            db.addPuzzlePiece(new PuzzlePiece(MyApplication.getInstance(), i, 2, 10, 10, 0, 0, 0, 0, i));
        }
        db.setLevel(3);
        db.createTable();
        for (int i = 1; i <= 4; i++) {
            PuzzlePiece locked = new PuzzlePiece(MyApplication.getInstance(), i, 3, 10, 10, 0, 0, 0, 0, i);
            locked.setCanMove(false);
            db.addPuzzlePiece(locked);
        }
        MainActivity main = startApp().get();

        // Level 1 has no saved pieces, so its tile opens the piece-count screen with the level's
        // picture.
        tile(main, 1).performClick();
        Intent choice = shadowOf(main).getNextStartedActivity();
        assertEquals(NumberOfPuzzlesActivity.class.getName(), choice.getComponent().getClassName());
        assertEquals("1.jpg", choice.getStringExtra("assetName"));
        assertEquals(1, choice.getIntExtra("level", 0));

        // Level 2's saved game opens straight in the puzzle, and its nine pieces come back as a 3
        // x 3 grid.
        tile(main, 2).performClick();
        Intent saved = shadowOf(main).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals(2, saved.getIntExtra("level", 0));
        assertEquals(3, saved.getIntExtra("rows", 0));
        assertEquals(3, saved.getIntExtra("cols", 0));

        // The unfinished level keeps the plain border; the level whose pieces are all locked gets
        // the star.
        assertEquals(R.drawable.border_puzzle, border(main, 2));
        assertEquals(R.drawable.border_puzzle_star, border(main, 3));
    }

    /**
     * Returns the drawable resource that the tile's border image was made from.
     */
    static int border(MainActivity main, int level) {
        ImageView border = tile(main, level).findViewById(R.id.relLayout);
        return shadowOf(border.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void soundButtonsSwapAndStopOrStartTheMusic() {
        MainActivity main = startApp().get();
        View off = main.findViewById(R.id.buttonSoundOff), on = main.findViewById(R.id.buttonSoundOn);
        // With sound on, only the off button shows and the background music plays.
        assertEquals(View.VISIBLE, off.getVisibility());
        assertEquals(View.INVISIBLE, on.getVisibility());
        assertEquals(MusicManager.MUSIC_BACKGROUND, MusicManager.getCurrentMusic());

        off.performClick();
        assertFalse(MusicManager.isSoundEnable());
        assertEquals(View.VISIBLE, on.getVisibility());
        assertEquals(View.INVISIBLE, off.getVisibility());
        // Turning sound off swaps the buttons and switches the current music to MUSIC_PREVIOUS.
        assertEquals(MusicManager.MUSIC_PREVIOUS, MusicManager.getCurrentMusic());

        on.performClick();
        assertEquals(View.VISIBLE, off.getVisibility());
        assertEquals(MusicManager.MUSIC_BACKGROUND, MusicManager.getCurrentMusic());

        // After a pause, starting MUSIC_PREVIOUS resumes the background music instead of changing
        // it.
        MusicManager.pause();
        MusicManager.start(main, MusicManager.MUSIC_PREVIOUS);
        assertEquals(MusicManager.MUSIC_BACKGROUND, MusicManager.getCurrentMusic());
    }

    @Test
    public void adRequestIsNonPersonalizedOnceTheUserDeclines() {
        startApp();
        // The request carries the G content rating; the non-personalised flag npa is absent until
        // setNPA(true) sets it to 1.
        Bundle extras = MyApplication.getInstance().getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals("G", extras.getString("max_ad_content_rating"));
        assertNull(extras.getString("npa"));
        MyApplication.getInstance().setNPA(true);
        extras = MyApplication.getInstance().getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals("1", extras.getString("npa"));
    }

    @Test
    public void rateLeadsToMarketRedirectOrMail() {
        MainActivity main = startApp().get();
        // The rate button is looked up by its resource name.
        View rate = main.findViewById(main.getResources().getIdentifier("buttonRate", "id", main.getPackageName()));

        rate.performClick();
        // Accepting both dialogs starts a view intent on the redirect link for this app.
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("https://promo.example/redirect.php?toID=com.dalrelio.puzzlekidsboys&fromID=com.dalrelio.puzzlekidsboys",
                market.getDataString());

        rate.performClick();
        // Declining the first dialog and accepting the second leads to mail instead.
        clickLatestDialog(AlertDialog.BUTTON_NEGATIVE);
        clickLatestDialog(AlertDialog.BUTTON_POSITIVE);
        // The started intent is a chooser, and the mail intent sits in its EXTRA_INTENT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:support@dalrelio.example?subject="));
    }

    private static void clickLatestDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs the work the click posted, so the next dialog is up before the next click.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity main = startApp().get();
        // Share starts a chooser around an ACTION_SEND whose text ends with the store link.
        main.findViewById(R.id.buttonShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.dalrelio.puzzlekidsboys"));
    }

    @Test
    public void pieceChoiceClearsTheSavedGameAndOpensThePuzzle() {
        MainActivity main = startApp().get();
        // The buttons for 4, 9, 16 and 25 pieces give square grids of 2 to 5, so rows and cols are
        // i + 2.
        int[] buttons = {R.id.four, R.id.nine, R.id.sixteen, R.id.twenty_five};
        for (int i = 0; i < buttons.length; i++) {
            tile(main, 1).performClick();
            NumberOfPuzzlesActivity choice = openNext(main, NumberOfPuzzlesActivity.class);
            PuzzlePieceDBHandler db = new PuzzlePieceDBHandler(choice, 1);
            // A saved piece is put in level 1's table before each choice, to show that choosing
            // clears it.
            db.addPuzzlePiece(new PuzzlePiece(choice, 1, 1, 10, 10, 0, 0, 0, 0, 1));

            choice.findViewById(buttons[i]).performClick();
            assertFalse(db.isTableNotEmpty());
            // Choosing also finishes the piece-count screen.
            assertTrue(choice.isFinishing());
            Intent puzzle = shadowOf(choice).getNextStartedActivity();
            assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
            assertEquals("1.jpg", puzzle.getStringExtra("assetName"));
            assertEquals(i + 2, puzzle.getIntExtra("rows", 0));
            assertEquals(i + 2, puzzle.getIntExtra("cols", 0));
        }

        tile(main, 1).performClick();
        NumberOfPuzzlesActivity choice = openNext(main, NumberOfPuzzlesActivity.class);
        // The piece-count screen's sound buttons swap and switch the music as on the start screen.
        choice.findViewById(R.id.buttonSoundOff).performClick();
        assertEquals(View.VISIBLE, choice.findViewById(R.id.buttonSoundOn).getVisibility());
        assertEquals(MusicManager.MUSIC_PREVIOUS, MusicManager.getCurrentMusic());
        choice.findViewById(R.id.buttonSoundOn).performClick();
        assertEquals(View.VISIBLE, choice.findViewById(R.id.buttonSoundOff).getVisibility());
        assertEquals(MusicManager.MUSIC_BACKGROUND, MusicManager.getCurrentMusic());
        choice.findViewById(R.id.buttonHome).performClick();
        assertTrue(choice.isFinishing());
    }
}
