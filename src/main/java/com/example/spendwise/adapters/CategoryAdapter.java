/*
 * Shows CategoryModel items as clickable icon-and-label cells and reports taps to an
 * OnCategoryClickListener. The adapter keeps no selection of its own: each bind reads isSelected
 * to choose the background. The owner therefore changes the models' flags and then notifies the
 * adapter to redraw.
 */
package com.example.spendwise.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.spendwise.R;
import com.example.spendwise.databinding.ItemCategoryIconBinding;
import com.example.spendwise.models.CategoryModel;

import java.util.List;

/** Icon grid cells for the Add Expense screen; the selected cell gets bg_selected_category. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClick(CategoryModel category);
    }

    private final List<CategoryModel> categories;
    private final OnCategoryClickListener listener;

    public CategoryAdapter(List<CategoryModel> categories, OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCategoryIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryModel category = categories.get(position);
        holder.binding.imageIcon.setImageResource(category.getIcon());
        holder.binding.textLabel.setText(category.getName());
        // Both backgrounds are set explicitly, so a recycled cell never keeps the highlight of the
        // cell it showed before.
        holder.binding.getRoot().setBackgroundResource(category.isSelected()
                ? R.drawable.bg_selected_category : R.drawable.bg_unselected_category);
        // The listener is set again on every bind and captures the model at this position, so a
        // recycled view reports its current category, not an old one.
        holder.itemView.setOnClickListener(v -> listener.onCategoryClick(category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCategoryIconBinding binding;

        ViewHolder(ItemCategoryIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
