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
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter over paged lists of any model type. Each submitted list is diffed against the shown one
 * with the given callback, off the main thread. As in GenericRecyclerAdapter, the view type of a
 * row is its layout id and onBind fills the binding inflated from it.
 */
public abstract class GenericPagedAdapter extends RecyclerView.Adapter<GenericViewHolder> {

    /**
     * The differ holds the shown list and reports each change to this adapter. Read counts and
     * items through it, not from a list kept here.
     */
    private final AsyncPagedListDiffer<Object> differ;

    @Nullable
    private GenericRecyclerActions actions;

    /**
     * Component the rows are inflated with; null inflates them with the default component.
     */
    @Nullable
    private DataBindingComponent defaultBindingComponent;

    /**
     * diffCallback compares items as plain Object, so it must handle every model type a subclass
     * shows.
     */
    protected GenericPagedAdapter(@NonNull DiffUtil.ItemCallback<Object> diffCallback) {
        // The differ sends inserts, removals and moves straight to this adapter, so submitList
        // needs no notify call after it.
        differ = new AsyncPagedListDiffer<>(this, diffCallback);
    }

    @SuppressWarnings("unchecked")
    public void submitList(@Nullable PagedList<?> pagedList) {
        // The cast is unchecked, and items reach onBind as Object for subclasses to cast back. A
        // null list empties the adapter.
        differ.submitList((PagedList<Object>) pagedList);
    }

    @Nullable
    public PagedList<Object> getCurrentList() {
        return differ.getCurrentList();
    }

    /**
     * Null for a placeholder. Reading an item also asks the list to load around it.
     */
    @Nullable
    protected Object getItem(int position) {
        return differ.getItem(position);
    }

    @Override
    public int getItemCount() {
        return differ.getItemCount();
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
        // viewType is a layout id here. getItemViewType must return one, or inflation fails.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), viewType, parent, false, defaultBindingComponent);
        return new GenericViewHolder(binding);
    }

    /**
     * A placeholder row is left unbound. Item view models come from the activity's provider, and the
     * row observes their live data for as long as the activity lives.
     */
    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {
        Object item = getItem(position);
        if (item == null) {
            return;
        }
        // The cast throws unless a FragmentActivity wraps the row's context. getActivityContext
        // falls back to the row's own context when none does.
        FragmentActivity activity = (FragmentActivity) holder.getActivityContext();
        // This is set before onBind, so live data bound to the row is observed under the
        // activity's lifecycle from the first bind.
        holder.getDataBinding().setLifecycleOwner(activity);
        // Models from this provider belong to the activity, so any row asking with the same key
        // gets the same model.
        ViewModelProvider provider = ViewModelProviders.of(activity);
        onBind(item, holder, provider);
        // Applies the bindings now rather than on the next frame, so the row is measured with its
        // content.
        holder.getDataBinding().executePendingBindings();
    }

    protected abstract void onBind(@NonNull Object item, @NonNull GenericViewHolder viewHolder,
                                   @NonNull ViewModelProvider viewModelProvider);
}
