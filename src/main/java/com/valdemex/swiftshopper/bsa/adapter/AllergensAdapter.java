/*
 * Shows a row of allergen icons: each Allergen in the list is bound to an image whose drawable is
 * looked up by the allergen's lowercased name in a fixed table built in the constructor. The
 * adapter keeps the caller's list object itself, so getItemCount and onBindViewHolder read
 * whatever that list holds at the time.
 */
package com.valdemex.swiftshopper.bsa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.service.data.models.bsa.Allergen;

import java.util.HashMap;
import java.util.List;

public class AllergensAdapter extends RecyclerView.Adapter<AllergensAdapter.MyViewHolder> {

    private List<Allergen> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Maps allergen names to drawable resource ids; every key is lowercase because bindTo
     * lowercases the name before looking it up.
     */
    private HashMap<String, Integer> mIconAllergens;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImgAllergen;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImgAllergen = itemView.findViewById(R.id.img_allergen);
        }

        public void bindTo(final int position, Allergen detail) {
            // Example: a name of "Tree Nuts" becomes "tree nuts" and finds R.drawable.treenuts,
            // while a name with no key gives null, falls back to resource 0 and leaves the image
            // empty.
            Integer icon = mIconAllergens.get(detail.getName().toLowerCase());
            mImgAllergen.setImageResource(icon != null ? icon : 0);
        }
    }

    public AllergensAdapter(Context context, List<Allergen> list) {
        mList = list;
        mLayoutInflater = LayoutInflater.from(context);

        mIconAllergens = new HashMap<>();
        mIconAllergens.put("crustacean", R.drawable.crustacean);
        mIconAllergens.put("sesame", R.drawable.sesame);
        mIconAllergens.put("nuts", R.drawable.nuts);
        // The wheat entry uses the gluten drawable.
        mIconAllergens.put("wheat", R.drawable.gluten);
        mIconAllergens.put("egg", R.drawable.egg);
        mIconAllergens.put("fish", R.drawable.fish);
        mIconAllergens.put("shellfish", R.drawable.shellfish);
        mIconAllergens.put("mustard", R.drawable.mustard);
        mIconAllergens.put("celery", R.drawable.celery);
        mIconAllergens.put("peanuts", R.drawable.peanuts);
        mIconAllergens.put("milk", R.drawable.milk);
        mIconAllergens.put("sulphite", R.drawable.sulphite);
        mIconAllergens.put("soy", R.drawable.soya);
        mIconAllergens.put("lupins", R.drawable.lupins);
        mIconAllergens.put("tree nuts", R.drawable.treenuts);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.allergens_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Null entries are skipped without binding.
        if (mList.get(position) != null) {
            holder.bindTo(position, mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public Allergen getItem(int position) {
        // Only an empty list returns null; on a non-empty list an out-of-range position still
        // throws from List.get.
        if (mList.size() > 0) {
            return mList.get(position);
        } else {
            return null;
        }
    }
}
