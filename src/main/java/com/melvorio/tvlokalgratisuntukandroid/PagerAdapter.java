/*
 * Supplies the tab fragments for a view pager: positions 0, 1 and 2 map to the live TV list, the
 * football schedule and the MotoGP schedule.
 */
package com.melvorio.tvlokalgratisuntukandroid;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Tab count given by the caller; getItem returns null for any position from 3 up.
     */
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // A new fragment instance is created on each call.
        switch (position) {
            case 0:
                return new live_tv_fragment();
            case 1:
                return new jadwal_bola_fragment();
            case 2:
                return new jadwal_motogp_fragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
