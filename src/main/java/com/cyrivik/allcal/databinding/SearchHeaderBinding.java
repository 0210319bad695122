package com.cyrivik.allcal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;

/**
 * Binds search_header: a constraint layout root and one text view showing the title. Bit 0x1 is
 * title and 0x2 a full invalidation.
 */
public class SearchHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id only, so both slots come from tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private String mTitle;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public SearchHeaderBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 the header text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchHeaderText = (android.widget.TextView) bindings[1];
        this.searchHeaderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit, so any earlier pending bits are replaced.
                mDirtyFlags = 0x2L;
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
        // 35 is the title id. A value that is not a String throws ClassCastException, while null
        // is accepted.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        // Marks bit 0x1, notifies property 35 and schedules a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and clear under the lock, so a setTitle during the pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // The mask 0x3 covers a title change (0x1) and a full invalidation (0x2). For example,
        // after only setTitle the flags are 0x1 and 0x1 & 0x3 = 0x1, so the text updates. A null
        // title is passed on to setText as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHeaderText, title);
        }
    }
    // Binding Impls
    @NonNull
    public final android.widget.TextView searchHeaderText;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidate all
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
    public static com.cyrivik.allcal.databinding.SearchHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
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
    public static com.cyrivik.allcal.databinding.SearchHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
     @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (com.cyrivik.allcal.databinding.SearchHeaderBinding)androidx.databinding.DataBindingUtil.<com.cyrivik.allcal.databinding.SearchHeaderBinding>inflate(inflater, R.layout.search_header, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view and returns the binding for the new view hierarchy.
     *
     * @param inflater The inflater used to inflate the view
     * @return Newly created binding corresponding to the new view hierarchy.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.SearchHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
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
    public static com.cyrivik.allcal.databinding.SearchHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
     @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.search_header, null, false), bindingComponent);
    }
    /**
     * Binds a view hierarchy that was inflated with parent = null to a new binding object.
     * The root view must carry this layout's tag.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.SearchHeaderBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view hierarchy that was inflated with parent = null to a new binding object.
     * The root view must carry this layout's tag.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.SearchHeaderBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown.
        if (!"layout/search_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cyrivik.allcal.databinding.SearchHeaderBinding(bindingComponent, view);
    }
}
