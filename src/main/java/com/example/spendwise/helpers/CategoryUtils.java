/*
 * Supplies the five built-in expense categories, each with its drawable and its flag set to false,
 * plus a list of just their names taken from the same source.
 */
package com.example.spendwise.helpers;

import com.example.spendwise.R;
import com.example.spendwise.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryUtils {

    public static List<CategoryModel> getDefaultCategories() {
        List<CategoryModel> categories = new ArrayList<>();
        categories.add(new CategoryModel("Food", R.drawable.ic_food,false));
        categories.add(new CategoryModel("Travel", R.drawable.ic_travel,false));
        categories.add(new CategoryModel("Mobile", R.drawable.ic_mobile,false));
        categories.add(new CategoryModel("Bills", R.drawable.ic_bills,false));
        categories.add(new CategoryModel("Shopping", R.drawable.ic_shopping,false));

        return categories;
    }

    /**
     * Builds a fresh list on each call from getDefaultCategories, so the names keep that order;
     * AchievementsEvaluator passes this list for the Category Explorer check.
     */
    public static List<String> getDefaultCategoryNames() {
        List<String> names = new ArrayList<>();
        for (CategoryModel category : getDefaultCategories()) {
            names.add(category.getName());
        }
        return names;
    }
}
