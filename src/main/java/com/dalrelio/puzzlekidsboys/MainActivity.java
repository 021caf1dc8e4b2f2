/*
 * Shows the level-selection screen. It counts the images under the "img" asset folder, makes sure
 * each level has its own database table, and pages through the levels in a ViewPager with dot tabs
 * and arrow buttons. Tapping a level opens the piece-count chooser when that level has no saved
 * pieces; otherwise it resumes the puzzle with a grid rebuilt from the saved piece count. Music
 * starts in onResume and is paused in onPause unless continueMusic marks a move to another screen
 * of the app. Rate, share, mail and promo buttons hand off to other apps through intents.
 */
package com.dalrelio.puzzlekidsboys;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.dalrelio.puzzlekidsboys.db.PuzzlePieceDBHandler;
import com.dalrelio.puzzlekidsboys.levelselection.GameSelectPagerAdapter;
import com.dalrelio.puzzlekidsboys.ui.custom.grid.OnGVItemClickListener;
import com.dalrelio.puzzlekidsboys.utils.Constants;
import com.dalrelio.puzzlekidsboys.utils.HideSystemUI;
import com.dalrelio.puzzlekidsboys.utils.MusicManager;
import com.dalrelio.puzzlekidsboys.utils.ScreenLockCheck;
import com.dalrelio.puzzlekidsboys.utils.Sound;

import java.io.IOException;

public class MainActivity extends AppCompatActivity implements OnGVItemClickListener {


    /**
     * Number of level images found in the asset folder. It is set in initViewPager and read
     * statically by getPageCount, so it stays 0 until the first onStart.
     */
    public static int LEVELS_COUNT;

    private static AssetManager assetManager;
    private ViewPager pager;
    /**
     * One shared handler whose current level is switched with setLevel before each table check or
     * read. getDb hands it to other classes, and it is null until initViewPager runs.
     */
    private static PuzzlePieceDBHandler db;
    private ImageView buttonSoundOn, buttonSoundOff, rightArrow, leftArrow;
    /**
     * Static, so the last viewed page outlives a recreated activity; initViewPager restores it and
     * initButtonArrow reads it.
     */
    private static int positionVP = 0;

    /**
     * True while moving to another screen of the app, so onPause leaves the music playing.
     * initSoundOnOff sets it false once this screen starts the music itself.
     */
    private boolean continueMusic = true;
    private PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_select);
        HideSystemUI.hideUIAgain(this);

        buttonSoundOff = findViewById(R.id.buttonSoundOff);
        buttonSoundOn = findViewById(R.id.buttonSoundOn);

        initLinks();
        initAds();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    private void initLinks() {
        TextView tv2 = findViewById(R.id.privacyPolicyLink);
        tv2.setLinkTextColor(getResources().getColor(R.color.colorStartLink));
        tv2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initAds() {
        if (MyApplication.getInstance().getShowAds()) {
            final AdView mAdView = findViewById(R.id.adView);
            final AdRequest adRequest = MyApplication.getInstance().getAdRequest();
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Order matters: the pager must exist before the tab dots attach to it, and the arrow
        // checks need the LEVELS_COUNT that initViewPager sets.
        initViewPager();
        initTabDotLayout();
        initButtonArrow();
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
        if (!continueMusic) MusicManager.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The "sound off" button is the one shown while sound is enabled. After the flag changes,
     * initSoundOnOff swaps the visible button and starts or pauses the music.
     */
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
        // Music plays only when the screen is unlocked and sound is enabled. Otherwise the
        // sound-on button is shown, and the music is paused only if continueMusic is false.
        if (!ScreenLockCheck.isDeviceLocked(this) && MusicManager.isSoundEnable()) {
            buttonSoundOff.setVisibility(ImageView.VISIBLE);
            buttonSoundOn.setVisibility(ImageView.INVISIBLE);
            continueMusic = false;
            MusicManager.start(MainActivity.this, MusicManager.MUSIC_BACKGROUND);
        } else {
            buttonSoundOn.setVisibility(ImageView.VISIBLE);
            buttonSoundOff.setVisibility(ImageView.INVISIBLE);
            if (!continueMusic) {
                MusicManager.pause();
            }
        }
    }

    private void initButtonArrow() {
        leftArrow = findViewById(R.id.leftButton);
        rightArrow = findViewById(R.id.rightButton);
        // Hides any arrow that would move past the first or last page. For example, with 10 levels
        // there are 3 pages, so page index 2 hides the right arrow.
        if (positionVP == 0) {
            leftArrow.setVisibility(ImageView.INVISIBLE);
        } else {
            leftArrow.setVisibility(ImageView.VISIBLE);
        }
        if (positionVP == getPageCount() - 1) {
            rightArrow.setVisibility(ImageView.INVISIBLE);
        } else {
            rightArrow.setVisibility(ImageView.VISIBLE);
        }
    }

    private void initViewPager() {
        assetManager = getAssets();
        try {
            // Each entry under "img" counts as one level, and levels are numbered from 1 up to
            // that count.
            String[] fileNames = assetManager.list("img");
            LEVELS_COUNT = fileNames.length;

            db = new PuzzlePieceDBHandler(this);
            // Creates a table for every level that lacks one. Existing tables, and the progress
            // saved in them, are left untouched.
            for (int i = 1; i <= fileNames.length; i++) {
                db.setLevel(i);
                if (!db.isTableExist()) {
                    db.createTable();
                    Log.i("table", "create table");
                } else {
                    Log.i("table", "already exist table");
                }
            }
        } catch (IOException ex) {
            Toast.makeText(this, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

        pager = findViewById(R.id.pager);
        pagerAdapter = new GameSelectPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(positionVP);
        // Keeps positionVP and the arrow visibility in step with swipes as well as with arrow
        // taps.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                positionVP = position;
                if (position == 0) {
                    leftArrow.setVisibility(ImageView.INVISIBLE);
                } else {
                    leftArrow.setVisibility(ImageView.VISIBLE);
                }
                if (position == getPageCount() - 1) {
                    rightArrow.setVisibility(ImageView.INVISIBLE);
                } else {
                    rightArrow.setVisibility(ImageView.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void initTabDotLayout() {
        TabLayout tabLayout = findViewById(R.id.tabDots);
        tabLayout.setupWithViewPager(pager, true);
    }

    /**
     * Assumes four levels per page and always adds one more. For example, 10 levels gives 10 / 4 +
     * 1 = 3 pages, and 8 levels also gives 3.
     */
    public static int getPageCount() {
        return (LEVELS_COUNT / 4) + 1;
    }

    /**
     * value is the level number as text; Integer.valueOf throws NumberFormatException if it is not
     * numeric.
     */
    @Override
    public void OnGVItemClick(String value) {
        db.setLevel(Integer.valueOf(value));

        Intent intent;
        // An empty table means no pieces are saved for this level, so the player picks a grid size
        // first.
        if (!db.isTableNotEmpty()) {
            intent = new Intent(getApplicationContext(), NumberOfPuzzlesActivity.class);
            intent.putExtra("assetName", value + ".jpg");
            intent.putExtra("level", Integer.valueOf(value));
        } else {
            intent = new Intent(getApplicationContext(), PuzzleActivity.class);
            intent.putExtra("assetName", value + ".jpg");
            intent.putExtra("level", Integer.valueOf(value));

            // The saved piece count decides the grid: 4, 9, 16 or 25 map to the matching row and
            // column constants. Any other count adds no rows or cols extras.
            int puzzlePiecesCount = db.getPuzzlePiecesCount();
            switch (puzzlePiecesCount) {
                case 4:
                    intent.putExtra("rows", Constants.ROWS_4);
                    intent.putExtra("cols", Constants.COLS_4);
                    break;
                case 9:
                    intent.putExtra("rows", Constants.ROWS_9);
                    intent.putExtra("cols", Constants.COLS_9);
                    break;
                case 16:
                    intent.putExtra("rows", Constants.ROWS_16);
                    intent.putExtra("cols", Constants.COLS_16);
                    break;
                case 25:
                    intent.putExtra("rows", Constants.ROWS_25);
                    intent.putExtra("cols", Constants.COLS_25);
                    break;
            }
        }

        // Set before starting the next screen so that this screen's onPause does not pause the
        // music.
        continueMusic = true;
        startActivity(intent);
    }

    /**
     * Arrow taps stay within the first and last page. The page change listener then updates the
     * arrows.
     */
    public void onLeftPageClick(View view) {
        Sound.playSound("click");
        int currentPage = pager.getCurrentItem();
        if (currentPage > 0) {
            pager.setCurrentItem(currentPage - 1, true);
        }
    }

    public void onRightPageClick(View view) {
        Sound.playSound("click");
        int currentPage = pager.getCurrentItem();
        if (currentPage < getPageCount() - 1) {
            pager.setCurrentItem(currentPage + 1, true);
        }
    }

    /**
     * Returns null until initViewPager has run in onStart.
     */
    public static PuzzlePieceDBHandler getDb() {
        return db;
    }

    /**
     * Asks in two steps. Yes to the first question leads to a dialog offering this app's market
     * page; no leads to a dialog offering to send mail. Each first dialog dismisses itself after
     * showing the second.
     */
    public void onRateClick(View view) {
        Sound.playSound("click");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.rate_like);
        builder.setNegativeButton(R.string.rate_like_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog.Builder mailBuilder = new AlertDialog.Builder(MainActivity.this);
                mailBuilder.setMessage(R.string.rate_mail);
                mailBuilder.setNegativeButton(R.string.rate_mail_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mailBuilder.setPositiveButton(R.string.rate_mail_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showMail();
                        dialog.dismiss();
                    }
                });
                AlertDialog mailDialog = mailBuilder.create();
                mailDialog.show();
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.rate_like_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog.Builder marketBuilder = new AlertDialog.Builder(MainActivity.this);
                marketBuilder.setMessage(R.string.rate_market);
                marketBuilder.setNegativeButton(R.string.rate_market_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                marketBuilder.setPositiveButton(R.string.rate_market_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showMarket(getPackageName());
                        dialog.dismiss();
                    }
                });
                AlertDialog marketDialog = marketBuilder.create();
                marketDialog.show();
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void onShareClick(View view) {
        Sound.playSound("click");
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareSubject = getString(R.string.share_subject);
        // The shared text ends with the market details prefix followed by this package name.
        String shareBody = getString(R.string.share_body) + " " + getString(R.string.market_url_details_prefix) + getPackageName();
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
    }

    public void onPromoClick(View view) {
        Sound.playSound("click");
        // The promo view's tag holds the target id, so a view without a tag throws
        // NullPointerException here.
        final String toID = view.getTag().toString();
        showMarket(toID);
    }

    private void showMail() {
        String email = getString(R.string.mail_email);
        String subject = getString(R.string.mail_subject);
        String body = getString(R.string.mail_body);

        // Subject and body are URI-encoded so spaces and symbols survive inside the mailto URI;
        // the address is inserted as is.
        email = "mailto:" + email + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body);
        Uri uri = Uri.parse(email);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(uri);
        startActivity(Intent.createChooser(intent, "Send email"));
    }

    /**
     * Opens a redirect web address in whatever app handles ACTION_VIEW. The address carries the
     * target id and this package name as query values.
     */
    private void showMarket(String to){
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        String link = "https://promo.example/redirect.php?toID=" + to + "&fromID=" + getPackageName();
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }
}
