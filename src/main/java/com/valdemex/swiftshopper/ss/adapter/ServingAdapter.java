/*
 * Shows serving-size nutrition data in a RecyclerView, one row per map in a shared list, where a
 * null entry becomes an empty placeholder row. getItemViewType picks the layout,
 * onCreateViewHolder inflates it, and onBindViewHolder hands each non-null map to the holder's
 * bindTo. bindTo decides which rows and columns to show from the map's size and routes each key to
 * a label slot through setData. Each holder also tracks the theme's primary color while attached
 * and repaints its background. setdata replaces the contents of the same list object the
 * constructor received, so the caller and the adapter see each other's changes.
 */
package com.valdemex.swiftshopper.ss.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.aesthetic.Aesthetic;
import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.utils.Validations;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServingAdapter extends RecyclerView.Adapter<ServingAdapter.MyViewHolder> {

    /**
     * Kept by reference, not copied. setdata clears and refills this list, so it must be mutable,
     * and its entries may be null to mark empty rows.
     */
    private List<HashMap<String, Object>> mList;
    private Context mContext;

    public ServingAdapter(Context context, List<HashMap<String, Object>> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder;
        View view;
        // Type 0 and any unknown type inflate the serving layout; only type 1, a null entry, gets
        // the empty layout.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nutrition_serving_item, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_empty, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nutrition_serving_item, parent, false);
                myViewHolder = new MyViewHolder(view);
                break;
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null entry has only the empty layout, so there is nothing to bind.
        if (mList.get(position) != null) {
            holder.bindTo(position, mList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a real serving map and 1 for a null placeholder; these values must match
        // the cases in onCreateViewHolder.
        if (mList.get(position) != null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<HashMap<String, Object>> getCurrentListItem() {
        return mList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLinearLayout, mLnyRow2;
        /**
         * Four label/value pairs indexed by the slot number passed to setData; bindTo only ever
         * writes slots 0 to 2, so slot 3 is never set here.
         */
        private TextView mLab[] = new TextView[4];
        private TextView mLabValue[] = new TextView[4];
        private RelativeLayout mRlyRow1, mRlyRow3, mRlyCol1, mRlyCol2;
        /**
         * Non-null and not disposed only while the view is attached. The attach check stops a
         * second subscription being stacked on reattach, and detach disposes and nulls it so the
         * next attach subscribes again.
         */
        private Disposable mColorSubscription;

        public MyViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = itemView.findViewById(R.id.ll_nutrition_serving);
            // Recolors the item background each time the primary color emits while the item view
            // is attached to a window. The background must
            // be a LayerDrawable whose layer_item_bg layer is itself a LayerDrawable holding a
            // GradientDrawable item_bg, or the casts throw ClassCastException.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (mColorSubscription == null || mColorSubscription.isDisposed()) {
                        mColorSubscription = Aesthetic.get()
                                .colorPrimary()
                                .subscribe(integer -> {
                                    LayerDrawable layerDrawable = (LayerDrawable) mLinearLayout.getBackground();
                                    LayerDrawable item_bg = (LayerDrawable) layerDrawable.findDrawableByLayerId(R.id.layer_item_bg);
                                    Drawable itemBG = item_bg.findDrawableByLayerId(R.id.item_bg);
                                    ((GradientDrawable) itemBG).setColor(integer);
                                    mLinearLayout.setBackground(layerDrawable);
                                });
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (mColorSubscription != null) {
                        mColorSubscription.dispose();
                        mColorSubscription = null;
                    }
                }
            });
            mLnyRow2 = (LinearLayout) itemView.findViewById(R.id.lny_row_2);
            mRlyRow1 = (RelativeLayout) itemView.findViewById(R.id.rly_row_1);
            mRlyRow3 = (RelativeLayout) itemView.findViewById(R.id.rly_row_3);
            mRlyCol1 = (RelativeLayout) itemView.findViewById(R.id.rly_col_1);
            mRlyCol2 = (RelativeLayout) itemView.findViewById(R.id.rly_col_2);
            mLab[0] = (TextView) itemView.findViewById(R.id.lab_1);
            mLab[1] = (TextView) itemView.findViewById(R.id.lab_2);
            mLab[2] = (TextView) itemView.findViewById(R.id.lab_3);
            mLab[3] = (TextView) itemView.findViewById(R.id.lab_4);
            mLabValue[0] = (TextView) itemView.findViewById(R.id.lab_1_value);
            mLabValue[1] = (TextView) itemView.findViewById(R.id.lab_2_value);
            mLabValue[2] = (TextView) itemView.findViewById(R.id.lab_3_value);
            mLabValue[3] = (TextView) itemView.findViewById(R.id.lab_4_value);

        }


        /**
         * Writes one slot. The label gets its first letter capitalized plus ": ", the value is
         * capitalized too, and both become visible in light and dark gray. Example: setData(1,
         * "calories", "120") shows "Calories: " and "120". Each call overwrites the slot, so when
         * two keys map to the same slot, the one that comes last in the map's iteration order is
         * shown.
         */
        private void setData(int position, String label, String data) {
            mLab[position].setText(capitalized(label)+": ");
            mLabValue[position].setText(capitalized(data));
            mLabValue[position].setGravity(Gravity.START);
            mLab[position].setVisibility(View.VISIBLE);
            mLabValue[position].setVisibility(View.VISIBLE);
            mLab[position].setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray_light));
            mLabValue[position].setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray_dark));
        }

        public void bindTo(int position, HashMap<String, Object> hashMap) {
            // HashMap key order is not defined. The order of this array, and so which key wins a
            // shared slot, depends on the map's hashing rather than on insertion order.
            Object[] array = hashMap.keySet().toArray();
            int mapSize = array.length;
            // The map size decides the layout: 1 entry shows only row 1; 2 adds row 2 with both
            // columns hidden; 3 also shows column 1; 4 shows both columns. Row 3 is hidden in
            // every handled case. A size of 0 or above 4 changes nothing, so a recycled view keeps
            // the visibility and texts from its previous binding.
            switch (hashMap.size()) {
                case 1:
                    mRlyRow1.setVisibility(View.VISIBLE);
                    mLnyRow2.setVisibility(View.GONE);
                    mRlyRow3.setVisibility(View.GONE);
                    String key = String.valueOf(array[0]);
                    String valueHash = String.valueOf(hashMap.get(key));
                    setData(0, key, valueHash);
                    // Overrides setData's light label color so that both texts in a single-entry
                    // row are dark, and aligns the value left instead of start.
                    mLab[0].setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray_dark));
                    mLabValue[0].setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray_dark));
                    mLabValue[0].setGravity(Gravity.LEFT);
                    break;
                case 2:
                    mRlyRow1.setVisibility(View.VISIBLE);
                    mLnyRow2.setVisibility(View.VISIBLE);
                    mRlyCol1.setVisibility(View.GONE);
                    mRlyCol2.setVisibility(View.GONE);

                    mRlyRow3.setVisibility(View.GONE);
                    // The unit string is appended to most values; a missing "uom" key gives "", so
                    // those values show without a unit.
                    String uom = hashMap.get("uom") != null ? String.valueOf(hashMap.get("uom")) : "";
                    for (int i = 0; i < mapSize; i++) {
                        key = String.valueOf(array[i]);
                        valueHash = String.valueOf(hashMap.get(key));
                        // Cases 2 and 3 route keys the same way. calories and dailypct go to slot
                        // 1 as they are, and measure goes to slot 1 with the unit. "uom" itself is
                        // never shown, and "ServingSize Type" goes to slot 0 without the unit. Any
                        // other key goes to slot 0 with the unit. Example: {"serving": 2, "uom":
                        // "g"} shows "Serving: " and "2g" in slot 0.
                        if (Validations.isEqual(key, "calories") || Validations.isEqual(key, "dailypct")) {
                            setData(1, key, valueHash);
                        } else if (Validations.isEqual(key, "measure")) {
                            setData(1, key, valueHash + uom);
                        } else if (Validations.isNotEqual(key, "uom")) {
                            if (Validations.isNotEqual(key, "ServingSize Type")) {
                                setData(0, key, valueHash + uom);
                            } else {
                                setData(0, key, valueHash);
                            }
                        }
                    }
                    break;
                case 3:
                    mRlyRow1.setVisibility(View.VISIBLE);
                    mLnyRow2.setVisibility(View.VISIBLE);
                    mRlyCol1.setVisibility(View.VISIBLE);
                    mRlyCol2.setVisibility(View.GONE);
                    mRlyRow3.setVisibility(View.GONE);
                    uom = hashMap.get("uom") != null ? String.valueOf(hashMap.get("uom")) : "";
                    for (int i = 0; i < mapSize; i++) {
                        key = String.valueOf(array[i]);
                        valueHash = String.valueOf(hashMap.get(key));
                        if (Validations.isEqual(key, "calories") || Validations.isEqual(key, "dailypct")) {
                            setData(1, key, valueHash);
                        } else if (Validations.isEqual(key, "measure")) {
                            setData(1, key, valueHash + uom);
                        } else if (Validations.isNotEqual(key, "uom")) {
                            if (Validations.isNotEqual(key, "ServingSize Type")) {
                                setData(0, key, valueHash + uom);
                            } else {
                                setData(0, key, valueHash);
                            }
                        }
                    }
                    break;
                case 4:
                    mRlyRow1.setVisibility(View.VISIBLE);
                    mLnyRow2.setVisibility(View.VISIBLE);
                    mRlyCol1.setVisibility(View.VISIBLE);
                    mRlyCol2.setVisibility(View.VISIBLE);
                    mRlyRow3.setVisibility(View.GONE);
                    for (int i = 0; i < array.length; i++) {
                        key = String.valueOf(array[i]);
                        valueHash = String.valueOf(hashMap.get(key));
                        uom = hashMap.get("uom") != null ? String.valueOf(hashMap.get("uom")) : "";
                        // With four entries, calories moves to its own slot 2, but dailypct and
                        // measure still share slot 1, so if both are present only the later one in
                        // iteration order is shown.
                        if (Validations.isEqual(key, "calories")) {
                            setData(2, key, valueHash);
                        } else if (Validations.isEqual(key, "dailypct")) {
                            setData(1, key, valueHash);
                        } else if (Validations.isEqual(key, "measure")) {
                            setData(1, key, valueHash + uom);
                        } else if (Validations.isNotEqual(key, "uom")) {
                            if (Validations.isNotEqual(key, "ServingSize Type")) {
                                setData(0, key, valueHash + uom);
                            } else {
                                setData(0, key, valueHash);
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Clears the adapter's list in place, refills it and redraws every row. Passing the same list
     * object that getCurrentListItem returns would empty it before addAll copies from it, leaving
     * the adapter with no items.
     */
    public void setdata(ArrayList<HashMap<String, Object>> list) {//replaces the current items with the given list
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public interface ItemVariantInterface {
        void item(int pos, String item);
    }

    /**
     * Uppercases only the first character and leaves the rest unchanged, so "dailypct" becomes
     * "Dailypct". An empty string is returned as it is; a null one throws NullPointerException
     * from length().
     */
    public String capitalized(String string) {
        return string.length() > 0 ? String.valueOf(string.charAt(0)).toUpperCase() + string.subSequence(1, string.length()) : string;
    }
}
