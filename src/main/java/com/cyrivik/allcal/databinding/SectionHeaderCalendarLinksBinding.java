/*
 * Wraps an inflated section header layout whose root is a single TextView, exposed as
 * textSectionTitle, and tracks whether a rebind is pending. The inflate overloads either hand
 * inflation to DataBindingUtil or inflate without a parent and pass the view to bind, which checks
 * the layout tag before constructing. Construction marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this instance: a
 * pending rebind is 1, and cleared is 0.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;

public class SectionHeaderCalendarLinksBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as -1 so hasPendingBindings reports a pending rebind even before the constructor's
     * invalidateAll, and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public SectionHeaderCalendarLinksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot and no id table, so slot 0 is the root view itself, which must be a TextView or
        // the cast fails.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textSectionTitle = (TextView)bindings[0];
        // Clearing the root's layout tag means that calling bind again on this same view throws,
        // since its tag no longer equals the expected string.
        this.textSectionTitle.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Accepts any id and returns true without storing the value, since this binding holds no
     * variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The constructor registers 0 observed fields, so the switch has only a default and every
     * change reports false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch(localFieldId) {
            default:
                result = false;
        }

        return result;
    }

    @NonNull
    public static SectionHeaderCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SectionHeaderCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SectionHeaderCalendarLinksBinding)DataBindingUtil.inflate(inflater, R.layout.section_header_calendar_links, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SectionHeaderCalendarLinksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SectionHeaderCalendarLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.section_header_calendar_links, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static SectionHeaderCalendarLinksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SectionHeaderCalendarLinksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag fails here too, giving a message that ends in "view:null".
        if (!"layout/section_header_calendar_links_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SectionHeaderCalendarLinksBinding(bindingComponent, view);
        }
    }

    @NonNull
    public final TextView textSectionTitle;
}
