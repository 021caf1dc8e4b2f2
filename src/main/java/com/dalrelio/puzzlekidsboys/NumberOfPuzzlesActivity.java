/*
 * Lets the player choose how many pieces a level's puzzle has. It reads the image asset name and
 * level from the starting intent, opens that level's table and wires four image buttons. A tap
 * clears any saved pieces for the level and launches PuzzleActivity with the chosen rows and
 * columns, then finishes this screen so leaving the puzzle does not return here. Music follows the
 * level screen's rule: it is paused in onPause unless continueMusic marks a move to another
 * screen.
 */
package com.dalrelio.puzzlekidsboys;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalrelio.puzzlekidsboys.db.PuzzlePieceDBHandler;
import com.dalrelio.puzzlekidsboys.utils.Constants;
import com.dalrelio.puzzlekidsboys.utils.HideSystemUI;
import com.dalrelio.puzzlekidsboys.utils.MusicManager;
import com.dalrelio.puzzlekidsboys.utils.ScreenLockCheck;
import com.dalrelio.puzzlekidsboys.utils.Sound;

public class NumberOfPuzzlesActivity extends AppCompatActivity implements View.OnClickListener {

    private String assetName;
    /**
     * Defaults to 1 when the intent carries no level.
     */
    private int level = 1;
    private PuzzlePieceDBHandler db;
    private ImageView buttonSoundOn, buttonSoundOff;
    private boolean continueMusic = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_of_puzzles);
        HideSystemUI.hideUIAgain(this);

        initAds();
        // Must run before any click, since onClick uses db, assetName and level.
        initIntentValue();
        initView();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        HideSystemUI.hideUI(this);
        initSoundOnOff();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!continueMusic) {
            MusicManager.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onSoundOffClick(View view) {
        MusicManager.setSoundEnable(false);
        Sound.playSound("click");
        initSoundOnOff();
    }

    public void onSoundOnClick(View view) {
        MusicManager.setSoundEnable(true);
        Sound.playSound("click");
        initSoundOnOff();
    }

    private void initSoundOnOff() {
        // Music plays only if the screen is unlocked and sound is enabled. Taking that branch
        // marks the music as started by this screen, so onPause will pause it.
        if (!ScreenLockCheck.isDeviceLocked(this) && MusicManager.isSoundEnable()) {
            buttonSoundOff.setVisibility(ImageView.VISIBLE);
            buttonSoundOn.setVisibility(ImageView.INVISIBLE);
            continueMusic = false;
            MusicManager.start(NumberOfPuzzlesActivity.this, MusicManager.MUSIC_BACKGROUND);
        } else {
            buttonSoundOn.setVisibility(ImageView.VISIBLE);
            buttonSoundOff.setVisibility(ImageView.INVISIBLE);
            if (!continueMusic) {
                MusicManager.pause();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set right after super so the onPause that follows the finish leaves the music playing
        // for the screen below.
        continueMusic = true;
    }

    private void initAds() {
        if (MyApplication.getInstance().getShowAds()) {
            final AdView mAdView = findViewById(R.id.adView);
            final AdRequest adRequest = MyApplication.getInstance().getAdRequest();
            mAdView.loadAd(adRequest);
        }
    }

    private void initView() {
        buttonSoundOff = findViewById(R.id.buttonSoundOff);
        buttonSoundOn = findViewById(R.id.buttonSoundOn);
        ImageView four = findViewById(R.id.four);
        four.setOnClickListener(this);
        ImageView nine = findViewById(R.id.nine);
        nine.setOnClickListener(this);
        ImageView sixteen = findViewById(R.id.sixteen);
        sixteen.setOnClickListener(this);
        ImageView twentyFive = findViewById(R.id.twenty_five);
        twentyFive.setOnClickListener(this);
    }

    private void initIntentValue() {
        final Intent intent = getIntent();
        assetName = intent.getStringExtra("assetName");
        level = intent.getIntExtra("level", 1);
        // The handler is bound to this level for its lifetime, so clearTable in onClick touches
        // only this level's table.
        db = new PuzzlePieceDBHandler(this, level);
    }

    @Override
    public void onClick(View v) {
        Sound.playSound("click");
        // Drops any saved progress for the level, so the new puzzle starts fresh with the chosen
        // grid.
        db.clearTable();
        final Intent intent = new Intent(getApplicationContext(), PuzzleActivity.class);
        intent.putExtra("assetName", assetName);
        intent.putExtra("level", level);
        continueMusic = true;

        int id = v.getId();
        // Each button maps to its own row and column constants. A view with any other id starts
        // nothing, though the table has already been cleared.
        if (id == R.id.four) {
            intent.putExtra("rows", Constants.ROWS_4);
            intent.putExtra("cols", Constants.COLS_4);
            startActivity(intent);
            finish();
        } else if (id == R.id.nine) {
            intent.putExtra("rows", Constants.ROWS_9);
            intent.putExtra("cols", Constants.COLS_9);
            startActivity(intent);
            finish();
        } else if (id == R.id.sixteen) {
            intent.putExtra("rows", Constants.ROWS_16);
            intent.putExtra("cols", Constants.COLS_16);
            startActivity(intent);
            finish();
        } else if (id == R.id.twenty_five) {
            intent.putExtra("rows", Constants.ROWS_25);
            intent.putExtra("cols", Constants.COLS_25);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The layout's back button goes through onBackPressed, so continueMusic is set the same way as
     * for the system back key.
     */
    public void backToStack(View view) {
        Sound.playSound("click");
        onBackPressed();
    }

}
