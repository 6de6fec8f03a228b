/*
 * Shows a list of scouts as clickable name rows in a RecyclerView and reports the tapped row's
 * position and scout to a ScoutInterface callback. The caller's list is held rather than rebuilt,
 * so updateScoutName edits that same list in place before redrawing. Each bound row hides its
 * divider when it is the last one.
 */
package com.valdemex.swiftshopper.bsa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.bsa.Scout;
import com.valdemex.swiftshopper.utils.Validations;

import java.util.List;

public class ScoutUserAdapter extends RecyclerView.Adapter<ScoutUserAdapter.MyViewHolder> {

    private List<Scout> mList;
    private LayoutInflater mLayoutInflater;
    private ScoutInterface mAnInterface;

    public ScoutUserAdapter(Context mContext, List<Scout> mList, ScoutInterface anInterface) {
        this.mList = mList;
        this.mAnInterface = anInterface;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Out-of-range positions are ignored. Otherwise the entry is replaced and every row is
     * redrawn, not just the changed one.
     */
    public void updateScoutName(Scout scout, int pos) {
        if (pos >= 0 && pos < mList.size()) {
            mList.set(pos, scout);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        View view = mLayoutInflater.inflate(R.layout.scout_user_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTxtItemName;
        private LinearLayout mLnyDivider;

        private Scout mScoutBean;
        /**
         * Position and scout are stored per holder at bind time, so the click listener reports
         * whatever the most recent bind set, not the values at the listener's creation.
         */
        private int mIntPosition;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            mTxtItemName = itemView.findViewById(R.id.txt_item_name);
            mLnyDivider = itemView.findViewById(R.id.lny_divider);
        }

        public void bindTo(int position, Scout mScoutBean) {

            this.mIntPosition = position;
            this.mScoutBean = mScoutBean;

            // Each name passes through isNullThenEmpty before concatenation, so a missing name
            // shows as empty.
            String strFullName = Validations.isNullThenEmpty(this.mScoutBean.getFirstname()) + " "
                    + Validations.isNullThenEmpty(this.mScoutBean.getLastname());
            mTxtItemName.setText(Validations.isNullThenEmpty(strFullName));

            itemView.setOnClickListener(v -> {
                if (mAnInterface != null)
                    mAnInterface.updateScout(mIntPosition, mScoutBean);
            });

            // For a list of 3, position 2 gives 2 + 1 == 3, so only the bottom row drops its
            // divider.
            if (position + 1 == mList.size()) {
                mLnyDivider.setVisibility(View.GONE);
            } else
                mLnyDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        // A null entry is left unbound, so its holder keeps the text and click target from
        // whatever it showed before.
        if (mList.get(i) != null)
            myViewHolder.bindTo(i, mList.get(i));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface ScoutInterface {
        void updateScout(int position, Scout scout);
    }

    /**
     * An empty list yields null. On a non-empty list, an out-of-range position still reaches
     * List.get and throws.
     */
    public Scout getItem(int position) {
        if (mList.size() > 0)
            return mList.get(position);
        else
            return null;
    }
}
