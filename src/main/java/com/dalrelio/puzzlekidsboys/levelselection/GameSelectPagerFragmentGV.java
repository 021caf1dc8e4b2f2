/*
 * Builds one level-selection page as a grid of four consecutive level numbers and sends item
 * clicks to the host activity. newInstance stores the page index in the arguments Bundle, onCreate
 * reads it back, and onCreateView uses it to number the grid items. onAttach takes the click
 * listener from the activity before the view is created, so the grid adapter receives it.
 */
package com.dalrelio.puzzlekidsboys.levelselection;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalrelio.puzzlekidsboys.R;
import com.dalrelio.puzzlekidsboys.ui.custom.grid.GridMenuAdapter;
import com.dalrelio.puzzlekidsboys.ui.custom.grid.GridMenuLayout;
import com.dalrelio.puzzlekidsboys.ui.custom.grid.OnGVItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GameSelectPagerFragmentGV extends Fragment
{
    /**
     * Also the stride between pages, so page p starts at level 4p+1.
     */
    static final int ITEMS_PER_PAGE = 4;

    static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

    int pageNumber;

    private OnGVItemClickListener onGVItemClickListener;

    /**
     * Keeping the page index in the arguments Bundle, rather than a constructor field, lets it
     * survive when the system recreates the fragment.
     */
    public static GameSelectPagerFragmentGV newInstance(int page)
    {
        Bundle arguments = new Bundle();
        arguments.putInt(ARGUMENT_PAGE_NUMBER, page);
        GameSelectPagerFragmentGV pageFragment = new GameSelectPagerFragmentGV();
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // If the host activity does not implement OnGVItemClickListener, this rethrows a
        // ClassCastException naming the activity.
        try
        {
            onGVItemClickListener = (OnGVItemClickListener) activity;
        } catch(ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement onFragmentChangeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments, pageNumber keeps its default of 0, so the page shows levels 1 to 4.
        if(getArguments() != null)
        {
            pageNumber = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
        }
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
        View view = inflater.inflate(R.layout.game_select_pager, null);

        GridMenuLayout grid = view.findViewById(R.id.LMGridView);
        GridMenuAdapter adapter = new GridMenuAdapter(getContext(), listNumberGridItems(pageNumber));
        grid.setAdapter(adapter.setListener(onGVItemClickListener));

        return view;
    }

    private List<String> listNumberGridItems(int pageNumber)
    {
        List<String> listItems = new ArrayList<String>();
        // Example: page 2 yields 4*2+0+1 = 9 through 4*2+3+1 = 12, stored as the strings "9" to
        // "12".
        for(int y = 0; y < ITEMS_PER_PAGE; y++)
        {
            listItems.add(Integer.toString(ITEMS_PER_PAGE * pageNumber + y + 1));
        }
        return listItems;
    }
}
