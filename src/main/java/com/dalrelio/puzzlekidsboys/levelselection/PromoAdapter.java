/*
 * Shows promotional app icons in a RecyclerView and loads each icon with Glide from the base url
 * joined with the item's icon path. Each image view is tagged with its item's app value. When
 * tapped, the view is passed to MainActivity.onPromoClick, but only if the adapter's context is a
 * MainActivity. The row layout depends on list size: exactly three items use one layout, and any
 * other count uses another.
 */
package com.dalrelio.puzzlekidsboys.levelselection;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.promo.model.ItemModel;
import com.dalrelio.puzzlekidsboys.MainActivity;
import com.dalrelio.puzzlekidsboys.R;

import java.util.ArrayList;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.ViewHolder>
{
    ArrayList<ItemModel> dataList;
    Context context;
    private String url;

    public PromoAdapter(ArrayList<ItemModel> dataList,String url,Context context)
    {
        this.url = url;
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view;
        // The layout is chosen by the total item count, not by position or view type, so every row
        // in a given list uses the same layout.
        if(dataList.size() == 3)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_item, parent, false);
        } else
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_item_many, parent, false);
        }
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
    {
        final ImageView imageView = holder.imageViewHolder;
        // The app value rides on the view itself, which is what gets passed to onPromoClick.
        imageView.setTag(dataList.get(position).getApp());

        // Base url and icon path are joined as plain strings with no separator added.
        Glide.with(imageView).load(Uri.parse(url + dataList.get(position).getIcon())).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With any other context the tap does nothing.
                if(context instanceof MainActivity)
                    ((MainActivity) PromoAdapter.this.context).onPromoClick(imageView);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Both branches return the position itself, so each position gets its own view type and a
        // holder is reused only for that same position.
        if(position == 2)
            return 2;
        else
            return position;

    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageViewHolder;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            imageViewHolder = itemView.findViewById(R.id.promo_item);
        }
    }
}
