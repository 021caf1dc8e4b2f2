/*
 * A movable image view that carries one puzzle piece's state: key id, level, size, coordinates,
 * row and column, last margins, group id and a movability flag, plus an optional source bitmap.
 * Most members are plain accessors, and several fields are also public, so callers can change them
 * directly or through setters. The only derived values are a snapping tolerance computed from the
 * piece's size and the view's layout parameters cast to the RelativeLayout form.
 */
package com.dalrelio.puzzlekidsboys;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class PuzzlePiece extends AppCompatImageView {

    private int keyId;
    private Bitmap originalResource;
    private int pieceLevel;
    public int xCoord;
    public int yCoord;
    public int pieceWidth;
    public int pieceHeight;

    public int row;
    public int column;

    /**
     * Offsets and origin sizes start at zero and are never set by either constructor, so callers
     * must assign them.
     */
    public int offsetX = 0, offsetY = 0;
    public int originSizeX = 0, originSizeY = 0;

    /**
     * Last margins are stored as given; nothing in this class reads them back from, or writes them
     * to, the layout parameters.
     */
    public int lastLeftMargin;
    public int lastTopMargin;

    /**
     * Public and also reachable through isCanMove/setCanMove; new pieces start movable.
     */
    public boolean canMove = true;

    private int groupId;

    /**
     * Leaves every int field at zero (including groupId), canMove true and originalResource null.
     */
    public PuzzlePiece(Context context) {
        super(context);
    }

    /**
     * Row, column, the offset and origin-size fields and originalResource are not set here and
     * keep their defaults.
     */
    public PuzzlePiece(Context context, int keyId, int pieceLevel, int pieceWidth, int pieceHeight,
                       int xCoord, int yCoord, int lastLeftMargin, int lastTopMargin, int groupId) {
        super(context);
        this.keyId = keyId;
        this.pieceLevel = pieceLevel;
        this.pieceWidth = pieceWidth;
        this.pieceHeight = pieceHeight;
        this.xCoord = xCoord;
        this.yCoord = yCoord;
        this.lastLeftMargin = lastLeftMargin;
        this.lastTopMargin = lastTopMargin;
        this.groupId = groupId;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public int getPieceLevel() {
        return pieceLevel;
    }

    public void setPieceLevel(int pieceLevel) {
        this.pieceLevel = pieceLevel;
    }

    public Bitmap getOriginalResource() {
        return originalResource;
    }

    public void setOriginalResource(Bitmap originalResource) {
        this.originalResource = originalResource;
    }

    public int getxCoord() {
        return xCoord;
    }

    public void setxCoord(int xCoord) {
        this.xCoord = xCoord;
    }

    public int getyCoord() {
        return yCoord;
    }

    public void setyCoord(int yCoord) {
        this.yCoord = yCoord;
    }

    public int getPieceWidth() {
        return pieceWidth;
    }

    public void setPieceWidth(int pieceWidth) {
        this.pieceWidth = pieceWidth;
    }

    public int getPieceHeight() {
        return pieceHeight;
    }

    public void setPieceHeight(int pieceHeight) {
        this.pieceHeight = pieceHeight;
    }

    /**
     * One tenth of the piece's diagonal, so it grows with piece size; a 300 by 400 piece has a 500
     * diagonal and a tolerance of 50.0, and a zero-size piece gives 0.0.
     */
    public double getTolerance() {
        double tolerance = Math.sqrt(
                Math.pow(this.pieceWidth, 2) + Math.pow(this.pieceHeight, 2));
        return tolerance / 10;
    }

    /**
     * Null before any layout parameters are assigned; throws ClassCastException if the parameters
     * are not RelativeLayout.LayoutParams.
     */
    public RelativeLayout.LayoutParams getlParam() {
        return (RelativeLayout.LayoutParams) this.getLayoutParams();
    }

    public int getLastLeftMargin() {
        return lastLeftMargin;
    }

    public void setLastLeftMargin(int lastLeftMargin) {
        this.lastLeftMargin = lastLeftMargin;
    }

    public int getLastTopMargin() {
        return lastTopMargin;
    }

    public void setLastTopMargin(int lastTopMargin) {
        this.lastTopMargin = lastTopMargin;
    }


    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }
}
