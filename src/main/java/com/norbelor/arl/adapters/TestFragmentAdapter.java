/*
 * Feeds a pager one TestFragment per image name in slideImagesList, using the name at each
 * position as that page's image.
 */
package com.norbelor.arl.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TestFragmentAdapter extends FragmentPagerAdapter {
    ArrayList<String> slideImagesList = new ArrayList<String>();

    public TestFragmentAdapter(FragmentManager fm, ArrayList<String> slideImagesList) {
        super(fm);
        this.slideImagesList = slideImagesList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
        return TestFragment.newInstance(slideImagesList.get(position));
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor gives zero pages.
        if (slideImagesList != null) {
            return slideImagesList.size();
        } else
            return 0;
    }

}
