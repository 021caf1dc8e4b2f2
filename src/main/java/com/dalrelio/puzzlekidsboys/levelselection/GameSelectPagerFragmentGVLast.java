/*
 * Shows a grid of promotional items loaded over the network. When the view is created, it passes
 * the URL and itself, as PromoModelCallback, to a NetworkService, then keeps the grid and label
 * views. Results come back through getPromoModels, which sizes the grid to the item count,
 * attaches a PromoAdapter and shows the label. A failed load leaves the inflated view unchanged.
 */
package com.dalrelio.puzzlekidsboys.levelselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.promo.RetrofitCustom.NetworkService;
import com.example.promo.model.ItemModel;
import com.example.promo.model.PromoModel;
import com.example.promo.model.PromoModelCallback;
import com.dalrelio.puzzlekidsboys.R;

import java.util.ArrayList;

public class GameSelectPagerFragmentGVLast extends Fragment implements PromoModelCallback
{
    private TextView textView;
    private RecyclerView recyclerView;
    /**
     * Passed both to the network setup and to the adapter built from its results.
     */
    private final String URL = "http://promo.sample-host.example/puzzlekidsboys/";

    public static GameSelectPagerFragmentGVLast newInstance()
    {
        return new GameSelectPagerFragmentGVLast();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        NetworkService service = new NetworkService();
        service.initRetrofit(getContext(), URL, this);

        View view = inflater.inflate(R.layout.game_select_pager_last, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        textView = view.findViewById(R.id.recommendText);

        return view;
    }

    @Override
    public void getPromoModels(PromoModel promoModel)
    {
        ArrayList<ItemModel> list = promoModel.getItems();
        initLayoutManager(list);
    }

    @Override
    public void loadPromoFailed(String message)
    {
    }

    private void initLayoutManager(ArrayList<ItemModel> list)
    {
        // One column per item puts all items in a single row. For example, 3 items give 3 columns.
        // Math.max keeps an empty list at 1 column, because GridLayoutManager rejects a span count
        // below 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), Math.max(1, list.size()));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new PromoAdapter(list,URL,getContext()));
        recyclerView.setHasFixedSize(false);
        // The label is made visible only after items have been bound.
        textView.setVisibility(View.VISIBLE);
    }
}
