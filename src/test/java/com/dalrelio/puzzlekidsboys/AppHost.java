package com.dalrelio.puzzlekidsboys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalrelio.puzzlekidsboys.utils.MusicManager;
import com.dalrelio.puzzlekidsboys.utils.Sound;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

// The host's part in the tests: starts the app as Android does and acts as the user's finger.
final class AppHost {

    /**
     * Starts the main screen as far as resumed.
     */
    static ActivityController<MainActivity> startApp() {
        // Every media source reads as a 1000 ms track that prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The music state is static: each test starts with a fresh, sound-on player
        MusicManager.release();
        MusicManager.setSoundEnable(true);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    // Opens the activity that the given one started last
    static <T extends Activity> T openNext(Activity from, Class<T> type) {
        // Takes the intent off the list of started ones.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // The tile of a level on the first page of level selection
    static View tile(MainActivity main, int level) {
        ViewGroup pager = main.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page showing at x 0 is the first. Levels 1 and 2 sit in the top row and 3 and 4
            // in the bottom, so only levels 1 to 4 work.
            if (page.getLeft() == 0) {
                ViewGroup row = page.findViewById(level <= 2 ? R.id.ll_top_layout : R.id.ll_bottom_layout);
                return row.getChildAt((level - 1) % 2);
            }
        }
        throw new AssertionError("no first page");
    }

    static PuzzleActivity waitForPieces(PuzzleActivity activity) {
        waitFor(() -> !activity.pieces.isEmpty());
        return activity;
    }

    static void waitFor(BooleanSupplier condition) {
        // Waits up to 10 s of real time. The sleep lets background threads, such as network calls,
        // finish.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // A finger drags the piece so that it lands at (left, top) of the play area, then the animations run
    static void dragTo(PuzzlePiece piece, int left, int top) {
        RelativeLayout.LayoutParams lParam = piece.getlParam();
        float dx = left - lParam.leftMargin, dy = top - lParam.topMargin;
        // The down and up points lie (dx, dy) apart around (160, 235): dx 100 gives x 110, then
        // 210.
        float x = 160 - dx / 2, y = 235 - dy / 2;
        long time = SystemClock.uptimeMillis();
        piece.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Runs a second of queued main thread work, so the piece's animations end.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    static boolean soundPlayed(int rawId) throws Exception {
        // Reads Sound's private static pool; renaming the field breaks this.
        Field field = Sound.class.getDeclaredField("mSoundPool");
        field.setAccessible(true);
        return shadowOf((SoundPool) field.get(null)).wasResourcePlayed(rawId);
    }

    private AppHost() {
    }
}
