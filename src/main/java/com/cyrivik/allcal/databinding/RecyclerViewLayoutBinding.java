package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;

/**
 * Binds recycler_view_layout: a frame root, a swipe-refresh container and a recycler view. Only
 * isLoading drives a view. Bit 0x2 is isLoading and 0x4 a full invalidation.
 */
public class RecyclerViewLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recyclerview_discover is found by its id and placed in slot 2. Slots 0 and 1 come from
        // the tags on the root and the refresh layout.
        sViewsWithIds.put(R.id.recyclerview_discover, 2);
    }
    // variables
    @Nullable
    private boolean mShowEmptyStatePlaceholder;
    @Nullable
    private boolean mIsLoading;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public RecyclerViewLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the frame root, 1 the swipe-refresh layout and 2 the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerviewDiscover = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerviewRoot = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags keeps these views from being taken for binding roots later.
        this.recyclerviewRoot.setTag(null);
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit, replacing any pending bits, and schedules a
                // pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 and 21 are the variable ids. The Boolean cast unboxes into a boolean parameter, so
        // passing null throws NullPointerException.
        if (34 == variableId) {
            setShowEmptyStatePlaceholder((Boolean) variable);
        }
        else if (21 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowEmptyStatePlaceholder(boolean ShowEmptyStatePlaceholder) {
        this.mShowEmptyStatePlaceholder = ShowEmptyStatePlaceholder;
    }
    public boolean getShowEmptyStatePlaceholder() {
        return mShowEmptyStatePlaceholder;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        // Marks bit 0x2, notifies property 21 and schedules a rebind so the refresh indicator
        // follows the value.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public boolean getIsLoading() {
        return mIsLoading;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and clear under the lock, so a setIsLoading during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        // The mask 0x6 is isLoading (0x2) or a full invalidation (0x4). For example,
        // setIsLoading(true) leaves the flags at 0x2 and 0x2 & 0x6 = 0x2, so the indicator is
        // updated. It is also set on the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.setIsRefreshing(this.swipeRefresh, isLoading);
        }
    }
    // Binding Impls
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewDiscover;
    @NonNull
    public final android.widget.FrameLayout recyclerviewRoot;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    /**
     * Inflates the view and returns the binding for the new view hierarchy.
     *
     * @param inflater The inflater used to inflate the view
     * @param parent Views parent, attachToParent Whether to attach the inflated hierarchy
     * @param attachToParent
     * @return Newly created binding corresponding to the new view hierarchy.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and returns the binding for the new view hierarchy.
     *
     * @param inflater The inflater used to inflate the view
     * @param parent Views parent
     * @param bindingComponent The bindingComponent used to inflate the view
     * @return Newly created binding corresponding to the new view hierarchy.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
     @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding)androidx.databinding.DataBindingUtil.<com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding>inflate(inflater, com.cyrivik.allcal.R.layout.recycler_view_layout, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view and returns the binding for the new view hierarchy.
     *
     * @param inflater The inflater used to inflate the view
     * @return Newly created binding corresponding to the new view hierarchy.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and returns the binding for the new view hierarchy.
     *
     * @param inflater The inflater used to inflate the view
     * @param bindingComponent The bindingComponent used to inflate the view
     * @return Newly created binding corresponding to the new view hierarchy.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
     @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.recycler_view_layout, null, false), bindingComponent);
    }
    /**
     * Binds a view hierarchy that was inflated with parent = null to a new binding object.
     * The root view must carry this layout's tag.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view hierarchy that was inflated with parent = null to a new binding object.
     * The root view must carry this layout's tag.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown.
        if (!"layout/recycler_view_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding(bindingComponent, view);
    }
}
