/*
 * Custom RelativeLayout that inflates a two-row menu and fills it from a GridMenuAdapter. Each
 * constructor inflates gl_menu and finds the top and bottom LinearLayouts. setAdapter then
 * triggers reloadChildViews, which asks the adapter for each item view and splits the views
 * between the two rows: the first half goes on top and the rest below.
 */
package com.dalrelio.puzzlekidsboys.ui.custom.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalrelio.puzzlekidsboys.R;

public class GridMenuLayout extends RelativeLayout {

    private LinearLayout mTopLayout;
    private LinearLayout mBottomLayout;
    private GridMenuAdapter mGridMenuAdapter;

    public GridMenuLayout(Context context) {
        super(context);
        inflateLayout(context);
    }

    public GridMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public GridMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public GridMenuLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.gl_menu, null);
        addView(root);

        mTopLayout = root.findViewById(R.id.ll_top_layout);
        mBottomLayout = root.findViewById(R.id.ll_bottom_layout);
    }

    public void setAdapter(GridMenuAdapter adapter) {
        // Passing the same adapter instance again skips the rebuild. Passing null clears the
        // reference but leaves the current item views in place, because reloadChildViews returns
        // early.
        if (mGridMenuAdapter == adapter) {
            return;
        }

        mGridMenuAdapter = adapter;
        reloadChildViews();
    }

    private void reloadChildViews() {
        if (mGridMenuAdapter == null) {
            return;
        }

        final int childCount = mGridMenuAdapter.getCount();
        // Integer division puts the smaller half on top. With 5 items, indexes 0 and 1 go to the
        // top row and 2, 3 and 4 to the bottom; with 1 item the top row stays empty.
        final int firtsGroup = childCount / 2;
        // TODO: why fully refresh/recreate logic is applied
        //  every time may be better reuse the views
        mTopLayout.removeAllViews();
        int i = 0;
        while (i < firtsGroup) {
            // No convertView is passed, so the adapter builds a new view each time. A null view is
            // skipped and leaves no gap in the row.
            final View view = mGridMenuAdapter.getView(i++, null, this);
            if (view != null) mTopLayout.addView(view);
        }
        mTopLayout.requestLayout();

        mBottomLayout.removeAllViews();
        i = firtsGroup;
        while (i < childCount) {
            final View view = mGridMenuAdapter.getView(i++, null, this);
            if (view != null) mBottomLayout.addView(view);
        }
        mBottomLayout.requestLayout();
    }
}
