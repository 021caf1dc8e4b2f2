/*
 * Keeps one looping MediaPlayer per music track in a static map and tracks which track is playing
 * and which played before. start creates a track's player on first use and resumes it later; pause
 * halts all players; release frees them and forgets them. Each of these moves the current track
 * into previousMusic before marking nothing as playing, so start with MUSIC_PREVIOUS can resume
 * the last track. All state is static and shared by every caller, except the per-instance
 * continueMusic flag.
 */
package com.dalrelio.puzzlekidsboys.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.dalrelio.puzzlekidsboys.R;

import java.util.Collection;
import java.util.HashMap;

public class MusicManager {

    public static final int MUSIC_PREVIOUS = -1;
    public static final int MUSIC_BACKGROUND = 0;
    public static final int MUSIC_WIN = 1;

    private static final String TAG = "MusicManager";
    private static HashMap<Integer, MediaPlayer> players = new HashMap<>();
    /**
     * MUSIC_PREVIOUS also serves as the "nothing playing" marker for currentMusic.
     */
    private static int currentMusic = MUSIC_PREVIOUS;
    private static int previousMusic = MUSIC_PREVIOUS;
    private static boolean soundEnable = true;
    private boolean continueMusic = true;

    public static int getCurrentMusic() {
        return currentMusic;
    }

    public boolean isContinueMusic() {
        return continueMusic;
    }

    public void setContinueMusic(boolean continueMusic) {
        this.continueMusic = continueMusic;
    }

    public static boolean isSoundEnable() {
        return soundEnable;
    }

    public static void setSoundEnable(boolean soundEnable) {
        MusicManager.soundEnable = soundEnable;
    }

    public static void start(Context context, int music) {
        start(context, music, false);
    }

    public static void start(Context context, int music, boolean forceNew) {
        // Without forceNew, a call while any track is current does nothing. If track 0 plays,
        // start(ctx, 1) is ignored, whereas start(ctx, 1, true) pauses track 0, records it as
        // previous and starts track 1.
        if (forceNew || currentMusic <= MUSIC_PREVIOUS) {


            // Asking for the track that is already current does nothing, which only matters when
            // forceNew is set.
            if (music != MUSIC_PREVIOUS && currentMusic == music) {
                return;
            }

            // If no track has played yet, previousMusic is also MUSIC_PREVIOUS, and the switch
            // below logs it as unsupported and returns.
            if (music == MUSIC_PREVIOUS) {
                Log.d(TAG, "Using previous music [" + previousMusic + "]");
                music = previousMusic;
            }

            if (currentMusic != MUSIC_PREVIOUS) {
                previousMusic = currentMusic;
                Log.d(TAG, "Previous music was [" + previousMusic + "]");
                pause();
            }

            currentMusic = music;
            Log.d(TAG, "Current music is now [" + currentMusic + "]");

            // A cached player resumes from where it was paused rather than starting over.
            MediaPlayer player = players.get(music);
            if (player != null) {
                if (!player.isPlaying()) player.start();
            } else {
                switch (music) {
                    case MUSIC_BACKGROUND:
                        player = MediaPlayer.create(context, R.raw.music);
                        break;
                    case MUSIC_WIN:
                        player = MediaPlayer.create(context, R.raw.win);
                        break;
                    default:
                        Log.e(TAG, "unsupported music number - " + music);
                        return;
                }

                // The player is cached before it starts, so a failed start still leaves it in the
                // map for release to free.
                players.put(music, player);

                float volume = getMusicVolume(context);

                Log.d(TAG, "Setting music volume to " + volume);

                try {
                    player.setLooping(true);
                    player.start();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }
    }

    public static void pause() {
        // Every cached player is paused, not just the current one.
        for (MediaPlayer player : players.values()) {
            if (player.isPlaying())
                player.pause();
        }

        if (currentMusic != MUSIC_PREVIOUS) {
            previousMusic = currentMusic;
            Log.d(TAG, "Previous music was [" + previousMusic + "]");
        }

        currentMusic = MUSIC_PREVIOUS;
        Log.d(TAG, "Current music is now [" + currentMusic + "]");
    }

    public static void updateVolumeFromPrefs(Context context) {
        try {
            float volume = getMusicVolume(context);

            Log.d(TAG, "Setting music volume to " + volume);

            for (MediaPlayer player : players.values()) {
                player.setVolume(volume, volume);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static void release() {
        Log.d(TAG, "Releasing media players");

        Collection<MediaPlayer> playerCollection = players.values();

        for (MediaPlayer player : playerCollection) {
            if (player != null) {
                try {
                    if (player.isPlaying()) {
                        player.stop();
                    }

                    player.release();
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        }

        // values() is a live view, so clearing it empties the map, and later start calls create
        // fresh players.
        playerCollection.clear();

        if (currentMusic != MUSIC_PREVIOUS) {
            previousMusic = currentMusic;
            Log.d(TAG, "Previous music was [" + previousMusic + "]");
        }

        currentMusic = MUSIC_PREVIOUS;
        Log.d(TAG, "Current music is now [" + currentMusic + "]");
    }

    /**
     * Always returns full volume, so updateVolumeFromPrefs sets each player to 1.
     */
    public static float getMusicVolume(Context context) {
        return 1f;
    }

}
