/*
 * Supplies the level-selection pager with one fragment per page, taking the page count from
 * MainActivity.
 */
package com.dalrelio.puzzlekidsboys.levelselection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrelio.puzzlekidsboys.MainActivity;

public class GameSelectPagerAdapter extends FragmentPagerAdapter
{
    public GameSelectPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public Fragment getItem(int position)
    {
        // The final page gets its own fragment type. Every earlier position gets a numbered grid
        // built for that index.
        if(position == getCount() - 1)
        {
            return GameSelectPagerFragmentGVLast.newInstance();
        } else
        {
            return GameSelectPagerFragmentGV.newInstance(position);
        }
    }

    @Override
    public int getCount()
    {
        return MainActivity.getPageCount();
    }
}
