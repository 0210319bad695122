/*
 * Wraps an inflated time header layout, a ConstraintLayout root holding two TextViews, textDate
 * and textDayOfWeek, that are found by their ids. The inflate overloads either delegate to
 * DataBindingUtil or inflate without a parent and call bind, which checks the root's layout tag
 * before constructing. Construction maps the three views, marks the binding dirty and requests a
 * rebind. mDirtyFlags is guarded by a lock on this instance: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;

public class TimeHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.text_date, 1);
        sViewsWithIds.put(R.id.text_day_of_week, 2);
    }

    public TimeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, and 1 and 2 are the views listed in sViewsWithIds, so adding
        // an id to that table needs a larger count here.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clearing the root's layout tag means that calling bind again on this view throws.
        this.mboundView0.setTag((Object)null);
        this.textDate = (TextView)bindings[1];
        this.textDayOfWeek = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets a single dirty bit and then asks for a rebind, which leads to executeBindings clearing
     * it.
     */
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

    /**
     * There are no expressions to evaluate, and clearing the flags under the lock is what makes
     * hasPendingBindings return false afterwards.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered (the constructor passes 0), so every change reports
     * false.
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
    public static TimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TimeHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.time_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.time_header, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static TimeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from another layout, or one already bound, fails this check
        // and throws with its current tag in the message.
        if (!"layout/time_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TimeHeaderBinding(bindingComponent, view);
        }
    }

    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textDayOfWeek;
}
