/*
 * Shows one help page. A position argument picks a description from one resource array and an
 * image from a parallel one. Both are read in onCreate, then handed to the view model and the
 * image view.
 */
package com.valdemex.swiftshopper.ss.fragment;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseFragment;
import com.valdemex.swiftshopper.databinding.HelpFrAB;
import com.valdemex.swiftshopper.ss.viewmodel.HelpFrVM;

@SuppressLint("ValidFragment")
public class HelpFragment extends BaseFragment<HelpFrAB, HelpFrVM> {
    private static final String ARG_POSITION = "Position";
    private int mResId;
    private String mDesc;


    /**
     * Only the position is stored; the text and image are resolved later from resources in
     * onCreate.
     */
    public static HelpFragment getFragment(int position) {
        HelpFragment fr = new HelpFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_POSITION, position);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_help;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] helpDesc = getResources().getStringArray(R.array.help_desc);
        TypedArray imageResource = getResources().obtainTypedArray(R.array.help_image);
        // Without arguments, mDesc stays null and mResId stays 0. A position beyond either array
        // throws when indexed.
        if (getArguments() != null) {
            mDesc = helpDesc[getArguments().getInt(ARG_POSITION)];
            // getResourceId yields -1 if that index of help_image holds no resource.
            mResId = imageResource.getResourceId(getArguments().getInt(ARG_POSITION), -1);
        }
        // The TypedArray is recycled as soon as the id has been read.
        imageResource.recycle();
    }

    @Override
    protected HelpFrVM createViewModel() {
        // Uses the values set in onCreate, so onCreate must have run before the view model is
        // created.
        return new HelpFrVM(mDesc, mResId);
    }

    @Override
    protected void setViewModel(HelpFrAB binding, HelpFrVM viewModel) {
        binding.setViewModel(viewModel);
        binding.imgDesc.setImageResource(mResId);
    }
}
