package com.valdemex.swiftshopper.bsa.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.bsa.fragment.UserListDetailFragment;
import com.valdemex.swiftshopper.service.data.models.bsa.ListDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with one UserListDetailFragment per ListDetail, each given its entry as a Parcelable under
 * the intent_screen_value string key.
 */
public class ListPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<ListDetail> mList;
    private Context mContext;

    public ListPageAdapter(Context mContext, List<ListDetail> mList, FragmentManager fm) {
        super(fm);
        this.mList = mList;
        this.mContext = mContext;
        // Fragments are built once here, so getItem hands back the same instance for a position
        // every time it is asked.
        for (ListDetail listDetail : this.mList) {
            Fragment fragment = new UserListDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable(mContext.getString(R.string.intent_screen_value), listDetail);
            fragment.setArguments(args);
            mFragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the prebuilt list, such as entries added to mList after construction, get
        // a fragment built the same way, kept so that later calls hand back the same instance.
        while (mFragments.size() <= position) {
            ListDetail listDetail = mList.get(mFragments.size());
            UserListDetailFragment fragment = new UserListDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable(mContext.getString(R.string.intent_screen_value), listDetail);
            fragment.setArguments(args);
            mFragments.add(fragment);
        }
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows mList, not mFragments, which is what makes the fragments built in
        // getItem reachable.
        return mList.size();
    }
}
