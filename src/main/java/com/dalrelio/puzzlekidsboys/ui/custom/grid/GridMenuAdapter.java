/*
 * Supplies the cells of the level picker grid, where each list entry is a level number kept as a
 * string. getView inflates a cell or reuses one, then points the shared database at that cell's
 * level and reads its piece counts to choose a plain or star border. It then loads the level's
 * picture through Common and sends taps to the optional listener.
 */
package com.dalrelio.puzzlekidsboys.ui.custom.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrelio.puzzlekidsboys.MainActivity;
import com.dalrelio.puzzlekidsboys.MyApplication;
import com.dalrelio.puzzlekidsboys.R;
import com.dalrelio.puzzlekidsboys.utils.Common;

import java.util.List;

public class GridMenuAdapter extends BaseAdapter {

    private static final String TAG = "GridMenuAdapter";

    private List<String> listImageURLs;

    private LayoutInflater lInflater;
    private OnGVItemClickListener onGVItemClickListener;

    /**
     * The list is kept as given, not copied. Every entry must parse as an int, because getView
     * passes it to Integer.parseInt.
     */
    public GridMenuAdapter(Context context, List<String> listImageURLDatas) {
        this.listImageURLs = listImageURLDatas;
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns this so the call can be chained after the constructor. A null listener is allowed,
     * since the click handler checks for it.
     */
    public GridMenuAdapter setListener(OnGVItemClickListener onGVItemClickListener){
        this.onGVItemClickListener = onGVItemClickListener;
        return this;
    }

    @Override
    public int getCount() {
        return listImageURLs.size();
    }

    @Override
    public Object getItem(int position) {
        return listImageURLs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // setViewSettings runs only on a fresh inflation, because a recycled view already
            // carries its layout params.
            convertView = lInflater.inflate(R.layout.grid_element, parent, false);
            setViewSettings(convertView);
        }

        ImageView imageView = convertView.findViewById(R.id.gridImageView);
        final ImageView borderView = convertView.findViewById(R.id.relLayout);

        // Completed levels (all pieces locked in place) get the star border
        MainActivity.getDb().setLevel(Integer.parseInt((listImageURLs.get(position))));
        // The count of pieces that can no longer move must equal the total, and the total must be
        // non-zero. For example, 9 of 9 gives a star, but 0 of 0 stays plain, so a level with no
        // pieces recorded is not shown as done.
        if (MainActivity.getDb().getPuzzlePiecesCantMove() == MainActivity.getDb().getPuzzlePiecesCount() && MainActivity.getDb().getPuzzlePiecesCount() != 0) {
            borderView.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.border_puzzle_star));
        } else {
            borderView.setImageDrawable(MyApplication.getInstance().getResources().getDrawable(R.drawable.border_puzzle));
        }


        // The listener is set again on every bind, because a recycled view must report its new
        // position's level and not the one it showed before.
        convertView.setOnClickListener(
                v -> {
                    if (onGVItemClickListener != null) {
                        onGVItemClickListener.OnGVItemClick(listImageURLs.get(position));
                    }
                }
        );

        // ".jpg" is appended to the level string, so "7" loads img/7.jpg from the assets.
        Common.setPicFromAssetToMenu(imageView, listImageURLs.get(position)+".jpg", null);

        return convertView;
    }

    private void setViewSettings(View convertView) {
        // A width of 0 with weight 1 makes each cell take an equal share of the row's width, when
        // the parent is a horizontal LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        convertView.setLayoutParams(lp);
    }
}
