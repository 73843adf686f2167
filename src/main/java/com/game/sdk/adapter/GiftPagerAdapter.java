/*
 * Pages two GiftFragment instances that share the same gift and log lists and differ only in the
 * position handed to each. instantiateItem pushes the current lists into whichever fragment it
 * returns.
 */
package com.game.sdk.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.game.sdk.domain.GiftInfo;
import com.game.sdk.domain.LogList;
import com.game.sdk.fragment.GiftFragment;

import java.util.List;

public class GiftPagerAdapter extends FragmentPagerAdapter {
    private Activity activity;
    private static final String TAG = "-----GiftPagerAdapter-----";
    public List<LogList> logLists;
    public List<GiftInfo> giftInfos;

    public GiftPagerAdapter(FragmentManager fm, Activity activity, List<GiftInfo> giftInfos, List<LogList> logLists) {
        super(fm);
        this.activity = activity;
        this.giftInfos = giftInfos;
        this.logLists = logLists;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        return new GiftFragment(activity);
    }

    @Override
    public int getCount() {

        return 2;
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes notifyDataSetChanged treat every page as stale. The pager then calls
        // instantiateItem again, which sends the current lists to each page.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The superclass returns the cached fragment or one from getItem. The setters run every
        // time so that a reused fragment also gets the current position and list references.
        GiftFragment gf = (GiftFragment) super.instantiateItem(container, position);

        gf.setPosition(position);
        gf.setGiftInfos(giftInfos);
        gf.setLogLists(logLists);

        return gf;
    }

}
