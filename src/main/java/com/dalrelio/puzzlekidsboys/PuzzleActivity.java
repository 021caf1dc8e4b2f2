/*
 * Runs one puzzle level. It takes the picture's asset name, the level and the grid size from the
 * launching intent and loads the picture into the board view. Once the view holds the picture, it
 * cuts it into rows x cols jigsaw pieces and lays them out in the play area. Piece places, groups
 * and lock state come from the level's table when that table holds saved pieces; otherwise the
 * pieces are shuffled at random and written there. Every piece shares one TouchListener built with
 * this activity and the table, and the public helpers below work on the pieces list. The
 * continueMusic flag decides whether leaving the screen pauses the background music.
 */
package com.dalrelio.puzzlekidsboys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrelio.puzzlekidsboys.db.PuzzlePieceDBHandler;
import com.dalrelio.puzzlekidsboys.listeners.TouchListener;
import com.dalrelio.puzzlekidsboys.utils.Common;
import com.dalrelio.puzzlekidsboys.utils.Constants;
import com.dalrelio.puzzlekidsboys.utils.HideSystemUI;
import com.dalrelio.puzzlekidsboys.utils.InterstitialManager;
import com.dalrelio.puzzlekidsboys.utils.MusicManager;
import com.dalrelio.puzzlekidsboys.utils.ScreenLockCheck;
import com.dalrelio.puzzlekidsboys.utils.Sound;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PuzzleActivity extends AppCompatActivity {

    // In keyId order: the piece with keyId n is pieces.get(n - 1)
    public ArrayList<PuzzlePiece> pieces = new ArrayList<>();
    /**
     * Grid size from the intent, with Constants defaults; cutPieces makes rows * cols pieces and
     * numbers them row by row from keyId 1.
     */
    public int rows;
    public int cols;

    /**
     * Selects the table of saved pieces through PuzzlePieceDBHandler and is given to each piece.
     */
    private int level;
    private PuzzlePieceDBHandler db;
    private RelativeLayout layout;
    private ImageView imageView;
    private Dialog winDialog;
    /**
     * True means onPause leaves the music playing; it turns false once onResume starts the music,
     * and true again on back or on the win dialog's home button.
     */
    private boolean continueMusic = true;

    /**
     * A mutable pair of play-area pixel coordinates, the form findFigureCenter returns.
     */
    public static class Point {
        public int x;
        public int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        HideSystemUI.hideUIAgain(this);

        final Intent intent = getIntent();
        String assetName = intent.getStringExtra("assetName");
        level = intent.getIntExtra("level", 1);
        rows = intent.getIntExtra("rows", Constants.ROWS_4);
        cols = intent.getIntExtra("cols", Constants.COLS_4);
        // In createPieces, whether this table holds pieces decides between restoring a saved game
        // and starting a new one.
        db = new PuzzlePieceDBHandler(this, level);

        layout = findViewById(R.id.layout);
        imageView = findViewById(R.id.imageView);
        Common.setPicFromAsset(imageView, assetName, new Common.ILoaderCallback() {
            @Override
            public void load() {
                // Glide sets the picture into the view right after this callback
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        createPieces();
                    }
                });
            }
        });
        // While this screen shows, the volume keys change the music stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HideSystemUI.hideUI(this);
        // Music starts only when the screen is unlocked and sound is on; clearing the flag makes
        // the next onPause pause it.
        if (!ScreenLockCheck.isDeviceLocked(this) && MusicManager.isSoundEnable()) {
            continueMusic = false;
            MusicManager.start(PuzzleActivity.this, MusicManager.MUSIC_BACKGROUND);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!continueMusic) {
            MusicManager.pause();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onPause runs after this, so it sees the flag and keeps the music going.
        continueMusic = true;
    }

    private void createPieces() {
        // The cast requires the view's drawable to be a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        // The picture as the ImageView shows it (fitCenter)
        float scale = Math.min((float) imageView.getWidth() / bitmap.getWidth(),
                (float) imageView.getHeight() / bitmap.getHeight());
        // Example: a 1000 x 800 bitmap in a 500 x 500 view gives scale min(0.5, 0.625) = 0.5 and a
        // 500 x 400 picture, offset 0 to the right and 50 down from the view's corner.
        int width = Math.round(bitmap.getWidth() * scale);
        int height = Math.round(bitmap.getHeight() * scale);
        int left = imageView.getLeft() + (imageView.getWidth() - width) / 2;
        int top = imageView.getTop() + (imageView.getHeight() - height) / 2;
        // The scaled copy has the shown size, so each piece lines up pixel for pixel with the
        // picture on screen.
        cutPieces(Bitmap.createScaledBitmap(bitmap, width, height, true), left, top);

        // Must be empty or hold one entry per piece in keyId order, since entry keyId - 1 is read
        // below.
        List<PuzzlePiece> saved = db.getAllPuzzlePieces();
        // A single listener serves all pieces.
        TouchListener touchListener = new TouchListener(this, db);
        Random random = new Random();
        for (PuzzlePiece piece : pieces) {
            RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(piece.pieceWidth, piece.pieceHeight);
            // Keeps the piece its full size where it reaches past the board's right or bottom edge
            lParam.rightMargin = -piece.pieceWidth;
            lParam.bottomMargin = -piece.pieceHeight;
            if (saved.isEmpty()) {
                // A random margin keeps the whole piece inside the layout. Math.max(1, ...) keeps
                // the bound of nextInt positive, so a piece larger than the layout gets margin 0.
                // Example: a 1000-wide layout and a 175-wide piece give a left margin in 0..824.
                piece.lastLeftMargin = random.nextInt(Math.max(1, layout.getWidth() - piece.pieceWidth));
                piece.lastTopMargin = random.nextInt(Math.max(1, layout.getHeight() - piece.pieceHeight));
                // The shuffled place is stored at once, so reopening the level restores it.
                db.addPuzzlePiece(piece);
            } else {
                // Restores place, group and lock state; sizes stay those of the new cut.
                PuzzlePiece savedPiece = saved.get(piece.getKeyId() - 1);
                piece.lastLeftMargin = savedPiece.lastLeftMargin;
                piece.lastTopMargin = savedPiece.lastTopMargin;
                piece.setGroupId(savedPiece.getGroupId());
                piece.canMove = savedPiece.canMove;
            }
            lParam.leftMargin = piece.lastLeftMargin;
            lParam.topMargin = piece.lastTopMargin;
            piece.setLayoutParams(lParam);
            piece.setOnTouchListener(touchListener);
            // Views added later draw above earlier ones, so keyId order is the stacking order
            // here.
            layout.addView(piece);
        }
        // Pieces locked in place lie under the loose ones
        for (PuzzlePiece piece : pieces) {
            if (!piece.canMove) {
                // Each call moves the piece to index 0, so among the locked pieces the last in
                // keyId order ends lowest.
                sendViewToBack(piece);
            }
        }
    }

    // Cuts the picture shown at (left, top) into rows x cols jigsaw pieces. Each piece's bitmap is its
    // cell with a margin of bump on every side, room for the tabs that reach into its neighbours.
    private void cutPieces(Bitmap picture, int left, int top) {
        // Integer division drops the remainder, so up to cols - 1 pixels at the right and rows - 1
        // at the bottom fall in no piece. Example: a 500 x 400 picture cut 4 x 4 gives 125 x 100
        // cells and a bump of 25.
        int cellWidth = picture.getWidth() / cols;
        int cellHeight = picture.getHeight() / rows;
        int bump = Math.min(cellWidth, cellHeight) / 4;
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2);
        border.setColor(0x80FFFFFF);

        int keyId = 1;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++, keyId++) {
                // In the example above each piece bitmap is 175 x 150, and the position pair is
                // the cell's corner shifted up and left by bump.
                PuzzlePiece piece = new PuzzlePiece(this, keyId, level, cellWidth + 2 * bump, cellHeight + 2 * bump,
                        left + col * cellWidth - bump, top + row * cellHeight - bump, 0, 0, keyId);
                piece.row = row;
                piece.column = col;
                // Where the cell starts inside the piece bitmap.
                piece.offsetX = bump;
                piece.offsetY = bump;
                piece.originSizeX = cellWidth;
                piece.originSizeY = cellHeight;

                Path path = new Path();
                // r and b are the cell's right and bottom edges in piece coordinates; the outline
                // runs clockwise along the top, right, bottom and left edges.
                float r = bump + cellWidth, b = bump + cellHeight;
                path.moveTo(bump, bump);
                // An inner edge takes its tab direction from the cell above or to the left, whose
                // bottom or right edge it is, so both neighbours cut the same curve; picture
                // borders stay straight. Example: tabSide(0, 0) is 1, so the bottom edge of cell
                // (0, 0) bulges down. The top edge of cell (1, 0) bulges down too, into itself,
                // leaving the matching hole.
                edge(path, bump, bump, r, bump, 0, row > 0 ? tabSide(row - 1, col) : 0, bump);
                edge(path, r, bump, r, b, col < cols - 1 ? tabSide(row, col) : 0, 0, bump);
                edge(path, r, b, bump, b, 0, row < rows - 1 ? tabSide(row, col) : 0, bump);
                edge(path, bump, b, bump, bump, col > 0 ? tabSide(row, col - 1) : 0, 0, bump);
                path.close();

                // ARGB_8888 keeps the area outside the outline transparent.
                Bitmap pieceBitmap = Bitmap.createBitmap(piece.pieceWidth, piece.pieceHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(pieceBitmap);
                canvas.clipPath(path);
                // The picture is shifted so that the cell lands at (bump, bump); for column 1 in
                // the example the x offset is 25 - 125 = -100. Only what lies within the clip is
                // drawn, including the parts of neighbouring cells inside the tabs.
                canvas.drawBitmap(picture, bump - col * cellWidth, bump - row * cellHeight, null);
                // Drawn after the picture so the outline lies on top.
                canvas.drawPath(path, border);
                piece.setImageBitmap(pieceBitmap);
                pieces.add(piece);
            }
        }
    }

    // Which way the tab on the right or bottom edge of the cell (row, col) points: 1 right or down, -1 back
    private static int tabSide(int row, int col) {
        // A checkerboard: (0, 0) gives 1, while (0, 1) and (1, 0) give -1. Row and col are never
        // negative, so the remainder is 0 or 1.
        return (row + col) % 2 == 0 ? 1 : -1;
    }

    // Adds the edge to (x1, y1): straight, or with a round tab that bulges by bump along (nx, ny).
    // The curve is symmetric, so the two pieces that share an edge cut it alike.
    private static void edge(Path path, float x0, float y0, float x1, float y1, float nx, float ny, int bump) {
        // With both control points pushed out by reach, a cubic curve peaks at 3/4 of reach. So
        // reach = 4/3 bump makes the tab bulge exactly bump and stay within the bitmap's margin;
        // bump 25 gives reach about 33.3 and a peak of 25. The tab spans 35% to 65% of the edge,
        // and controls at 20% and 80% widen its head.
        float dx = x1 - x0, dy = y1 - y0, reach = bump * 4f / 3;
        if (nx != 0 || ny != 0) {
            path.lineTo(x0 + dx * 0.35f, y0 + dy * 0.35f);
            path.cubicTo(x0 + dx * 0.2f + nx * reach, y0 + dy * 0.2f + ny * reach,
                    x0 + dx * 0.8f + nx * reach, y0 + dy * 0.8f + ny * reach,
                    x0 + dx * 0.65f, y0 + dy * 0.65f);
        }
        // With no tab, only this straight line is added.
        path.lineTo(x1, y1);
    }

    // The centre of the figure's bounding box in the play area
    public Point findFigureCenter(ArrayList<PuzzlePiece> figure) {
        // Reads the current layout margins, not saved positions. For an empty figure the sums
        // overflow to (0, 0). Example: pieces at left 0 and 150, both 175 wide, span 0..325, so x
        // is 162.
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (PuzzlePiece piece : figure) {
            RelativeLayout.LayoutParams lParam = piece.getlParam();
            left = Math.min(left, lParam.leftMargin);
            top = Math.min(top, lParam.topMargin);
            right = Math.max(right, lParam.leftMargin + piece.pieceWidth);
            bottom = Math.max(bottom, lParam.topMargin + piece.pieceHeight);
        }
        return new Point((left + right) / 2, (top + bottom) / 2);
    }

    // Enlarges the piece a little around (x, y) of the play area and shrinks it back
    public void pieceScaleAnimation(PuzzlePiece piece, int x, int y, Animation.AnimationListener listener) {
        RelativeLayout.LayoutParams lParam = piece.getlParam();
        // ABSOLUTE pivots count from the piece's own top-left, so the play-area point is shifted
        // by the piece's margins.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.ABSOLUTE, x - lParam.leftMargin, Animation.ABSOLUTE, y - lParam.topMargin);
        animation.setDuration(150);
        // One reversed repeat gives 150 ms up to 110% and 150 ms back; the listener's end comes
        // after both.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(listener);
        piece.startAnimation(animation);
    }

    public boolean isGameOver() {
        // True only when no piece can move, including when pieces is empty.
        for (PuzzlePiece piece : pieces) {
            if (piece.canMove) {
                return false;
            }
        }
        return true;
    }

    public void gameOver() {
        // Each piece of the last figure ends its animation here: win once
        if (winDialog != null) {
            return;
        }
        Sound.playSound("win");
        winDialog = new Dialog(this);
        winDialog.setContentView(R.layout.dialog_win);
        // The dialog is not cancelable, so the home button is the only way out.
        winDialog.setCancelable(false);
        winDialog.findViewById(R.id.buttonHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.playSound("click");
                // Keeps the music playing through onPause as the activity finishes.
                continueMusic = true;
                winDialog.dismiss();
                finish();
            }
        });
        winDialog.show();
        // The interstitial is requested after the dialog is shown.
        InterstitialManager.getInstance(getApplicationContext()).showInterstitial(this);
    }

    public static void sendViewToBack(View child) {
        ViewGroup parent = (ViewGroup) child.getParent();
        // A view without a parent is left alone; index 0 is drawn first, under its siblings.
        if (parent != null) {
            parent.removeView(child);
            parent.addView(child, 0);
        }
    }
}
