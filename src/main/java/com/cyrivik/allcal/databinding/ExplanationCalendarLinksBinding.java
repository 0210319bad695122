/*
 * Wraps a layout whose root is a single TextView and which has no variables or binding
 * expressions. Binding only maps that view and keeps a one-bit dirty mask, which executeBindings
 * clears without touching any view. Instances come from the inflate overloads or from bind, which
 * checks the root tag first.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class ExplanationCalendarLinksBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so the id map stays null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    
    // Dirty flag
    private long mDirtyFlags = -1l;
    /**
     * mapBindings fills a single slot, the root TextView. Its tag is cleared and the root tag set
     * before the first invalidation.
     */
    public ExplanationCalendarLinksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It marks that a pass is pending, and hasPendingBindings
                // reports true until executeBindings resets the mask.
                mDirtyFlags = 0x1l;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The only effect is zeroing the mask, so hasPendingBindings turns false and no view
        // changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ExplanationCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExplanationCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExplanationCalendarLinksBinding)DataBindingUtil.<ExplanationCalendarLinksBinding>inflate(inflater, com.cyrivik.allcal.R.layout.explanation_calendar_links, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExplanationCalendarLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExplanationCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.explanation_calendar_links, null, false), bindingComponent);
    }
    @NonNull
    public static ExplanationCalendarLinksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExplanationCalendarLinksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag causes a RuntimeException quoting the tag
        // found.
        if (!"layout/explanation_calendar_links_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExplanationCalendarLinksBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
