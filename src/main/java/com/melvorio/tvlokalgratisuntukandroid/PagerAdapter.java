package com.melvorio.tvlokalgratisuntukandroid;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * A fresh fragment is created each time the pager asks for a page.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Only positions 0 to 2 map to a tab and any other position returns null, so mNumOfTabs
        // must stay at 3 or below.
        switch (position) {
            case 0:
                live_tv_fragment tab1 = new live_tv_fragment();
                return tab1;
            case 1:
                jadwal_bola_fragment tab2 = new jadwal_bola_fragment();
                return tab2;
            case 2:
                jadwal_motogp_fragment tab3 = new jadwal_motogp_fragment();
                return tab3;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
