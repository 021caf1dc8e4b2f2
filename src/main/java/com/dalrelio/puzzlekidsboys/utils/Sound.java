/*
 * Plays short game sound effects through one shared SoundPool limited to a single stream.
 * enableSoundPool must run first: it builds the pool and an empty name-to-ID map. Callers fill the
 * map through getMap with IDs returned by loadSound, and playSound then looks up a name and plays
 * it once at full volume.
 */
package com.dalrelio.puzzlekidsboys.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

public class Sound {
    private static SoundPool mSoundPool;
    private static Map<String, Integer> map;
    private static int mStreamID;

    public static void enableSoundPool() {
        createNewSoundPool();

        map = new HashMap<>();
    }

    private static void createNewSoundPool() {

        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        SoundPool.Builder builder = new SoundPool.Builder();
        // With only one stream, starting a sound cuts off any sound still playing.
        builder.setAudioAttributes(audioAttrib).setMaxStreams(1);

        mSoundPool = builder.build();
    }


    @SuppressWarnings("deprecation")
    private static void createOldSoundPool() {
        mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }

    private static int playSoundWithKey(int mIdSound) {
        // Only positive IDs are played, with left and right volume 1, priority 0, no loop and
        // normal rate.
        if (mIdSound > 0) mStreamID = mSoundPool.play(mIdSound, 1, 1, 0, 0, 1);
        return mStreamID;
    }

    public static void playSound(String soundName) {
        // Unknown names, and calls made before enableSoundPool, are ignored.
        if (map != null && map.containsKey(soundName)) {
            playSoundWithKey(map.get(soundName));
        }
    }

    public static int loadSound(final Integer id, final Context context) {
        // Returns the pool's sound ID. Loading is asynchronous, so playing the sound right away
        // may produce nothing.
        return mSoundPool.load(context, id, 1);
    }


    public static Map<String, Integer> getMap() {
        return map;
    }
}
