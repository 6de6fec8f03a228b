/*
 * Turns a product category name into an index in the app's categories string array. A fixed table
 * of pairs, each a group name and a subcategory, is folded once into a map from each group to its
 * subcategories, when the single eagerly created instance is built. getCategoryId resolves the
 * given name to a group and returns that group's position in R.array.categories.
 */
package com.valdemex.swiftshopper.utils;

import android.content.Context;
import android.text.TextUtils;

import com.valdemex.swiftshopper.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CategoryUtils {

    /**
     * Created when the class is initialised; the map is built only in the constructor, and no
     * public method changes it.
     */
    private static final CategoryUtils ourInstance = new CategoryUtils();
    /**
     * A HashMap, so getKeyFromValue walks the groups in hash order, not in the order they are
     * added.
     */
    private Map<String, List<String>> mCategoriesMap;

    private CategoryUtils() {
        loadCategoryMap();
    }

    public static CategoryUtils getInstance() {
        return ourInstance;
    }

    /**
     * Pairs with the same group collect into one list. For example, the five Beverages pairs give
     * the key Beverages the list Bottled Water, Coffee / Tea / Cocoa, Isotonic Drinks, Juice /
     * Drinks, Soda, in that order.
     */
    private void loadCategoryMap() {
        List<Category> categories = new ArrayList<>();

        categories.add(new Category("Alcohol", "Beer / Wine / Spirits"));
        categories.add(new Category("Baby", "Baby Food"));
        categories.add(new Category("Baking Goods", "Baking Goods"));
        categories.add(new Category("Beverages", "Bottled Water"));
        categories.add(new Category("Beverages", "Coffee / Tea / Cocoa"));
        categories.add(new Category("Beverages", "Isotonic Drinks"));
        categories.add(new Category("Beverages", "Juice / Drinks"));
        categories.add(new Category("Beverages", "Soda"));
        categories.add(new Category("Bread", "Bread / Bakery"));
        categories.add(new Category("Cleaning", "Cleaning"));
        categories.add(new Category("Cleaning", "Dishwashing"));
        categories.add(new Category("Cleaning", "Food Wraps & Storage"));
        categories.add(new Category("Cleaning", "Kitchenware"));
        categories.add(new Category("Cleaning", "Laundry"));
        categories.add(new Category("Cleaning", "Paper"));
        categories.add(new Category("Dairy", "Dairy"));
        categories.add(new Category("Desserts", "Cookies"));
        categories.add(new Category("Desserts", "Desserts"));
        categories.add(new Category("Desserts", "Ice Cream"));
        categories.add(new Category("Gourmet", "Gourmet"));
        categories.add(new Category("Health", "Bath & Shower"));
        categories.add(new Category("Health", "Diet / Nutrition"));
        categories.add(new Category("Health", "Hair Care"));
        categories.add(new Category("Health", "Personal Care"));
        categories.add(new Category("Health", "Skin Care"));
        categories.add(new Category("International", "Asian"));
        categories.add(new Category("International", "Kosher"));
        categories.add(new Category("International", "Mexican"));
        categories.add(new Category("International", "Pasta / Italian Sauces"));
        categories.add(new Category("Meat Fresh", "Deli (Fresh)"));
        categories.add(new Category("Meat Fresh", "Fish / Seafood (Fresh)"));
        categories.add(new Category("Meat Fresh", "Meat (Fresh)"));
        categories.add(new Category("Meat Packaged", "Deli (Packaged)"));
        categories.add(new Category("Meat Packaged", "Fish / Seafood (Frozen)"));
        categories.add(new Category("Meat Packaged", "Fish / Seafood (Packaged)"));
        categories.add(new Category("Meat Packaged", "Meat (Frozen)"));
        categories.add(new Category("Meat Packaged", "Meat (Packaged)"));
        categories.add(new Category("Pets", "Pet Food"));
        categories.add(new Category("Prepared Foods", "Breakfast Foods"));
        categories.add(new Category("Prepared Foods", "Fruit (Packaged)"));
        categories.add(new Category("Prepared Foods", "Jams / Spreads / Syrups"));
        categories.add(new Category("Prepared Foods", "Pickles"));
        categories.add(new Category("Prepared Foods", "Pizza"));
        categories.add(new Category("Prepared Foods", "Prepared Foods"));
        categories.add(new Category("Prepared Foods", "Rice / Dry Beans / Instant Potatoes"));
        categories.add(new Category("Prepared Foods", "Soup"));
        categories.add(new Category("Prepared Foods", "Vegetables (Packaged)"));
        categories.add(new Category("Produce", "Dried Fruit (Produce)"));
        categories.add(new Category("Produce", "Fruit (Produce)"));
        categories.add(new Category("Produce", "Herbs (Produce)"));
        categories.add(new Category("Produce", "Nuts (Produce)"));
        categories.add(new Category("Produce", "Organic"));
        categories.add(new Category("Produce", "Vegetables (Produce)"));
        categories.add(new Category("Seasonings/Sauces", "Condiments / Oils"));
        categories.add(new Category("Seasonings/Sauces", "Salads / Toppings / Dressings"));
        categories.add(new Category("Seasonings/Sauces", "Seasonings / Sauces"));
        categories.add(new Category("Snacks", "Candy / Gum"));
        categories.add(new Category("Snacks", "Crackers"));
        categories.add(new Category("Snacks", "Snacks"));
        putIntoMap(categories);
    }

    /**
     * Checks each group in turn: first for an exact, case-sensitive match among its subcategories,
     * then for the name as a substring of the group name. It returns the first group that matches,
     * or "None". Because groups are walked in hash order, a name matching several groups gives
     * whichever comes first: "Meat" is a substring of both Meat Fresh and Meat Packaged.
     * "Seasonings" matches Seasonings/Sauces by substring only.
     */
    private String getKeyFromValue(String value) {
        Set<Map.Entry<String, List<String>>> entries = mCategoriesMap.entrySet();
        for (Map.Entry<String, List<String>> entry : entries) {
            if (entry.getValue().contains(value)) {
                return entry.getKey();
            }
            if (entry.getKey().contains(value)) {
                return entry.getKey();
            }
        }
        return "None";
    }

    /**
     * Example: "Soda" is found in the Beverages list, so the result is the index of Beverages in
     * the array. An empty or null value, or a group missing from the array, gives 0, the same
     * result as a match on the array's first entry. An unmatched value looks up "None" in the
     * array like any group name.
     */
    public int getCategoryId(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        int index = Arrays.asList(context.getResources().getStringArray(R.array.categories)).indexOf(getKeyFromValue(value));
        return index == -1 ? 0 : index;
    }

    /**
     * Starts from a new map on each call, so the result holds only the pairs passed in.
     */
    private void putIntoMap(List<Category> categories) {
        mCategoriesMap = new HashMap<>();
        for (Category category : categories) {
            if (mCategoriesMap.containsKey(category.getKey())) {
                List<String> values = mCategoriesMap.get(category.getKey());
                values.add(category.getValue());
                mCategoriesMap.put(category.getKey(), values);
            } else {
                List<String> values = new ArrayList<>();
                values.add(category.getValue());
                mCategoriesMap.put(category.getKey(), values);
            }
        }
    }

    /**
     * Inner class rather than static, so each instance keeps a reference to the CategoryUtils that
     * created it; it pairs one group name with one subcategory for building the map.
     */
    public class Category {
        private String mKey;
        private String mValue;

        public Category(String key, String value) {
            mKey = key;
            mValue = value;
        }

        public String getKey() {
            return mKey;
        }

        public String getValue() {
            return mValue;
        }

    }
}
