/*
 * Drags puzzle pieces as whole groups and resolves each drop. On touch down, every piece sharing
 * the touched piece's group id is collected into piecesToMove. Moves then shift all of them by the
 * raw finger delta. On release, the group either snaps to its home coordinates and is locked, or
 * joins a nearby movable neighbour group and merges with it, or keeps its dropped position. Each
 * outcome is written through PuzzlePieceDBHandler. The collected list and the last finger position
 * are shared across the events of one gesture.
 */
package com.dalrelio.puzzlekidsboys.listeners;

import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.dalrelio.puzzlekidsboys.PuzzleActivity;
import com.dalrelio.puzzlekidsboys.PuzzlePiece;
import com.dalrelio.puzzlekidsboys.db.PuzzlePieceDBHandler;
import com.dalrelio.puzzlekidsboys.utils.Sound;

import java.util.ArrayList;

public class TouchListener implements View.OnTouchListener
{
    private PuzzleActivity activity;
    private PuzzlePieceDBHandler db;
    /**
     * Raw screen coordinates of the last applied event; each move applies the difference from
     * them.
     */
    private float xLast, yLast;
    private float widthScreen;
    private float heightScreen;
    private boolean singleTouch;
    PuzzlePiece piece;

    /**
     * Rebuilt on every ACTION_DOWN and reused by the MOVE and UP events of the same gesture.
     */
    private ArrayList<PuzzlePiece> piecesToMove = new ArrayList<>();

    public TouchListener(PuzzleActivity activity, PuzzlePieceDBHandler db)
    {
        this.activity = activity;
        this.db = db;
        // Screen size is captured once, here, and used as the drag bounds.
        getWindowSize();
    }

    private void getWindowSize()
    {
        Display d = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);

        this.widthScreen = size.x;
        this.heightScreen = size.y;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        float xCurrent, yCurrent;

        // Moves and releases are acted on only when exactly one pointer is down.
        singleTouch = event.getPointerCount() == 1;
        // Raw coordinates are screen based, so the delta does not change as the touched view moves
        // under the finger.
        xCurrent = event.getRawX();
        yCurrent = event.getRawY();

        piece = (PuzzlePiece) view;

        // Locked pieces ignore touches but still consume the event.
        if(piece.canMove)
        {
            switch(event.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                    // BuildConnList appends rather than replaces, so the list must be cleared
                    // first. The touched piece is included because it shares its own group id.
                    piecesToMove.clear();
                    BuildConnList(piece, piecesToMove);
                    xLast = xCurrent;
                    yLast = yCurrent;

                    for(PuzzlePiece puzzlePiece : piecesToMove)
                    {
                        puzzlePiece.bringToFront();
                    }

                    break;

                case MotionEvent.ACTION_MOVE:

                    if(singleTouch)
                    {
                        for(PuzzlePiece pp : piecesToMove)
                        {
                            RelativeLayout.LayoutParams lParam = pp.getlParam();

                            // The finger must stay pieceWidth/3 away from every screen edge;
                            // pieceWidth is used for the vertical bound too. For example, with
                            // pieceWidth 90 on a 1080-wide screen, x must lie in (30, 1050). The
                            // test does not depend on pp, so either the whole group moves or none
                            // of it does.
                            if(xCurrent > (piece.pieceWidth / 3) && xCurrent < (widthScreen - piece.pieceWidth / 3) &&
                                    yCurrent > (piece.pieceWidth / 3) && yCurrent < (heightScreen - piece.pieceWidth / 3))
                            {
                                lParam.leftMargin += (int) (xCurrent - xLast);
                                lParam.topMargin += (int) (yCurrent - yLast);
                                pp.setLayoutParams(lParam);
                            } else
                            {
                                // Returning here leaves xLast and yLast unchanged, so the next
                                // in-bounds move applies the whole distance since the last
                                // accepted point.
                                return true;
                            }
                        }
                        xLast = xCurrent;
                        yLast = yCurrent;
                    }

                    break;

                case MotionEvent.ACTION_UP:

                    if(singleTouch)
                    {
                        boolean backToStartPosition = true;

                        RelativeLayout.LayoutParams lParam = piece.getlParam();
                        // Only the touched piece's distance from home decides the snap. For
                        // example, xCoord 100 with leftMargin 112 gives deltaX 12, which passes a
                        // tolerance of 20.
                        int deltaX = StrictMath.abs(piece.xCoord - lParam.leftMargin);
                        int deltaY = StrictMath.abs(piece.yCoord - lParam.topMargin);

                        if(deltaX <= piece.getTolerance() && deltaY <= piece.getTolerance())
                        {
                            for(PuzzlePiece pp : piecesToMove)
                            {
                                lParam = pp.getlParam();
                                lParam.leftMargin = pp.xCoord;
                                lParam.topMargin = pp.yCoord;
                                // Snapped pieces are locked, so onTouch ignores them from then on.
                                pp.canMove = false;

                                setLParam(pp);
                                db.updatePuzzlePiece(pp);
                            }

                            // After the animation, the game-over check runs; otherwise the locked
                            // pieces are sent behind movable ones.
                            ScaleFigurine(piecesToMove, true, true);
                            Sound.playSound("chpok");
                            backToStartPosition = false;
                        } else
                        {
                            for(PuzzlePiece puzzlePiece : piecesToMove)
                            {
                                // Neighbour ids are 1-based keys, and activity.pieces is indexed
                                // by key - 1.
                                ArrayList<Integer> neighboors = GetNeighboors(puzzlePiece);
                                for(int n : neighboors)
                                {
                                    PuzzlePiece neighboor = activity.pieces.get(n - 1);

                                    // Pieces already in this group and pieces already locked in
                                    // place are skipped.
                                    if((neighboor.getGroupId() != puzzlePiece.getGroupId()) && (neighboor.canMove))
                                    {
                                        if(CheckDistance(puzzlePiece, neighboor, puzzlePiece.getTolerance()))
                                        {
                                            for(PuzzlePiece pp : piecesToMove)
                                            {
                                                // Every dragged piece is placed relative to the
                                                // matched neighbour, keeping their solved spacing.
                                                SetPosRellative(pp, neighboor);
                                            }
                                            Stick(puzzlePiece, neighboor);

                                            Sound.playSound("chpok");
                                            backToStartPosition = false;
                                            // This leaves only the neighbour loop, so other pieces
                                            // of the dragged group can still join further
                                            // neighbours.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // With no snap and no join, the dropped margins are recorded as the last
                        // position and saved.
                        if(backToStartPosition)
                        {
                            for(PuzzlePiece pp : piecesToMove)
                            {
                                setLParam(pp);
                                db.updatePuzzlePiece(pp);
                            }
                        }
                    }

                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Animates every piece around the common centre from findFigureCenter. Each piece's animation
     * end does its own check: when checkGO is set and the game is over it calls gameOver,
     * otherwise when putToBack is set it sends that piece to the back.
     */
    private void ScaleFigurine(ArrayList<PuzzlePiece> pieces, boolean putToBack, boolean checkGO)
    {
        PuzzleActivity.Point p = activity.findFigureCenter(pieces);

        for(final PuzzlePiece piece : pieces)
        {
            activity.pieceScaleAnimation(piece, p.x, p.y, new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    boolean gameOver = checkGO && activity.isGameOver();
                    if(gameOver)
                    {
                        activity.gameOver();
                    } else if(putToBack)
                    {
                        PuzzleActivity.sendViewToBack(piece);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }
            });
        }
    }

    /**
     * Records the current margins as the piece's last position and reapplies the params so the
     * layout updates.
     */
    private void setLParam(PuzzlePiece pp)
    {
        RelativeLayout.LayoutParams layoutParam = pp.getlParam();
        pp.lastLeftMargin = layoutParam.leftMargin;
        pp.lastTopMargin = layoutParam.topMargin;
        pp.setLayoutParams(layoutParam);
    }

    /**
     * Compares the facing edges of two pieces, chosen from the key difference n = key1 - key2. n >
     * 1 puts piece2 above (top edge against bottom edge), n == -1 puts it to the right, n == 0 or
     * 1 to the left, and n < -1 below. Only the facing axis gets offsets added. For example, with
     * n = -1, x1 = 100+10+80 = 190 and x2 = 185+10 = 195, and equal y values give distance 5.
     */
    private boolean CheckDistance(PuzzlePiece piece1, PuzzlePiece piece2, double tolerance)
    {
        RelativeLayout.LayoutParams lP1 = piece1.getlParam();
        RelativeLayout.LayoutParams lP2 = piece2.getlParam();

        boolean result = false;

        int key1 = piece1.getKeyId();
        int key2 = piece2.getKeyId();
        int n = 0;

        n = key1 - key2;

        int x1 = lP1.leftMargin;
        int x2 = lP2.leftMargin;

        int y1 = lP1.topMargin;
        int y2 = lP2.topMargin;

        if(n > 1)
        {
            y1 = y1 + piece1.offsetY;
            y2 = y2 + piece2.offsetY + piece2.originSizeY;
        } else if(n >= -1)
        {
            if(n == -1)
            {
                x1 = x1 + piece1.offsetX + piece1.originSizeX;
                x2 = x2 + piece2.offsetX;
            } else
            {
                x1 = x1 + piece1.offsetX;
                x2 = x2 + piece2.offsetX + piece2.originSizeX;
            }
        } else
        {
            y1 = y1 + piece1.offsetY + piece1.originSizeY;
            y2 = y2 + piece2.offsetY;
        }

        double distance = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));

        if(distance <= tolerance)
        {
            result = true;
        }
        return result;
    }

    /**
     * Appends every piece whose group id matches p's, including p itself. The list is never
     * cleared here, so repeated calls accumulate.
     */
    private void BuildConnList(PuzzlePiece p, ArrayList<PuzzlePiece> list)
    {
        int group = p.getGroupId();
        for(PuzzlePiece pp : activity.pieces)
        {
            if(pp.getGroupId() == group)
            {
                list.add(pp);
            }
        }
    }

    /**
     * Gathers the members of every given piece's group and gives them all the first piece's group
     * id. Each is saved and raised, then animated without the game-over check or sending back.
     */
    private void Stick(PuzzlePiece... p)
    {
        if(p.length < 1) return;

        ArrayList<PuzzlePiece> list = new ArrayList<>();
        for(PuzzlePiece pp : p)
        {
            BuildConnList(pp, list);
        }
        int group = p[0].getGroupId();
        for(PuzzlePiece pp : list)
        {
            pp.setGroupId(group);
            db.updatePuzzlePiece(pp);
            pp.bringToFront();
        }

        ScaleFigurine(list, false, false);
    }

    private void SetPosRellative(PuzzlePiece main, PuzzlePiece p)
    {
        RelativeLayout.LayoutParams lm = main.getlParam();
        RelativeLayout.LayoutParams lp = p.getlParam();

        // Offsets main from p by the difference of their home coordinates. For example, neighbour
        // margin 300, neighbour home x 200 and main home x 100 give 300 - (200 - 100) = 200.
        lm.leftMargin = lp.leftMargin - (p.getxCoord() - main.getxCoord());
        lm.topMargin = lp.topMargin - (p.getyCoord() - main.getyCoord());

        setLParam(main);
        setLParam(p);
    }

    /**
     * Keys run row-major from 1, with activity.cols per row. Index key-2 holds key-1 and index key
     * holds key+1, and the row checks stop left and right from wrapping. For example, with cols 4,
     * key 5 yields 1, 6 and 9, but not 4, which is on the row above.
     */
    private ArrayList<Integer> GetNeighboors(PuzzlePiece p)
    {
        ArrayList<Integer> intList = new ArrayList<>();
        if((p.getKeyId() - activity.cols) >= 1)
            intList.add(p.getKeyId() - activity.cols);
        if((p.getKeyId() - 1) >= 1 && (activity.pieces.get(p.getKeyId() - 2).row == p.row))
            intList.add(p.getKeyId() - 1);
        if((p.getKeyId() + 1) <= activity.pieces.size() && (activity.pieces.get(p.getKeyId()).row == p.row))
            intList.add(p.getKeyId() + 1);
        if((p.getKeyId() + activity.cols) <= activity.pieces.size())
            intList.add(p.getKeyId() + activity.cols);

        return intList;
    }
}
