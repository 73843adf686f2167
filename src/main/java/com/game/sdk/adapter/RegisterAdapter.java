/*
 * Feeds a ViewPager with `size` pages, and each page is a RegisterFragmentManager built for the
 * given activity. instantiateItem hands every page its index. getItemPosition returns
 * POSITION_NONE, so each notifyDataSetChanged makes the pager discard and rebuild its pages.
 */
package com.game.sdk.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.game.sdk.fragment.RegisterFragmentManager;

/** 注册页面适配器 */
public class RegisterAdapter extends FragmentPagerAdapter {
	private static final String TAG = "-----RegisterAdapter-----";  

    private Activity activity;
    private int size;
    
    public RegisterAdapter(FragmentManager fm, Activity activity , int size) {
        super(fm);
        this.activity = activity; 
        this.size = size;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
        // position, and each call builds a new instance.
        return new RegisterFragmentManager(activity);
    }

    @Override
    public int getCount() {
        return this.size;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
    	// super returns either a fragment re-attached from the FragmentManager or a new one from
    	// getItem. Setting the index here covers both cases. The cast relies on getItem returning
    	// this type.
    	RegisterFragmentManager fragment = (RegisterFragmentManager) super.instantiateItem(container, position);
        fragment.setPosition(position);
        return fragment;
    }
}
