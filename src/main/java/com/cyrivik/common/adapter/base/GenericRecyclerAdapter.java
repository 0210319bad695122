package com.cyrivik.common.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a plain list of models. The view type of a row is its layout id: the row is
 * inflated from it with data binding, and onBind fills the binding. Subclasses that change
 * modelList themselves must notify the changes.
 */
public abstract class GenericRecyclerAdapter extends RecyclerView.Adapter<GenericViewHolder> {

    /**
     * This list is handed out by getModelList, so changes made through it bypass the adapter's
     * notify calls.
     */
    private final List<Object> modelList = new ArrayList<>();

    @Nullable
    private GenericRecyclerActions actions;

    /**
     * Component the rows are inflated with; null inflates them with the default component.
     */
    @Nullable
    private DataBindingComponent defaultBindingComponent;

    @NonNull
    public List<Object> getModelList() {
        return modelList;
    }

    /**
     * Replaces every model and redraws all rows.
     */
    public void updateList(@NonNull List<?> items) {
        modelList.clear();
        // The items are copied in, so later changes to the caller's list do not show.
        modelList.addAll(items);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return modelList.get(position);
    }

    /**
     * The index of the first model equal to item, or -1.
     */
    public int getPosition(Object item) {
        // Matches by equals, not identity, so of two equal models only the first is found.
        return modelList.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Nullable
    public GenericRecyclerActions getActions() {
        return actions;
    }

    public void setActions(@Nullable GenericRecyclerActions actions) {
        this.actions = actions;
    }

    @Nullable
    public DataBindingComponent getDefaultBindingComponent() {
        return defaultBindingComponent;
    }

    public void setDefaultBindingComponent(@Nullable DataBindingComponent defaultBindingComponent) {
        this.defaultBindingComponent = defaultBindingComponent;
    }

    /**
     * The layout id of the row at position.
     */
    @LayoutRes
    @Override
    public abstract int getItemViewType(int position);

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout id, as returned by getItemViewType. Any other int fails to inflate.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), viewType, parent, false, defaultBindingComponent);
        return new GenericViewHolder(binding);
    }

    /**
     * Item view models come from the activity's provider, so a row keeps its model across rebinds
     * and the screen can reach the same model by its key.
     */
    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {
        // The cast throws ClassCastException unless a FragmentActivity wraps the row's context.
        ViewModelProvider provider = ViewModelProviders.of((FragmentActivity) holder.getActivityContext());
        onBind(getItem(position), holder, provider);
        // Binds now rather than on the next frame, so the row is measured with its new content.
        holder.getDataBinding().executePendingBindings();
    }

    protected abstract void onBind(@NonNull Object item, @NonNull GenericViewHolder viewHolder,
                                   @NonNull ViewModelProvider viewModelProvider);
}
