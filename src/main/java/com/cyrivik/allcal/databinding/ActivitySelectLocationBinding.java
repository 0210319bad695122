/*
 * Binds the select-location layout while holding a SelectLocationContract.Model and a View as
 * layout variables; no values are written into views. The constructor maps the root and the
 * locationLabel EditText, then schedules a first pass. That pass only clears the pending flags.
 * The static factories inflate or bind the layout and reach the constructor through bind or
 * DataBindingUtil.
 */
package com.cyrivik.allcal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;

public class ActivitySelectLocationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.EditText locationLabel;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private com.cyrivik.events.edit.ui.SelectLocationContract.Model mModel;
    @Nullable
    private com.cyrivik.events.edit.ui.SelectLocationContract.View mView;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // location_label goes to slot 1 and the root to slot 0.
        sViewsWithIds.put(R.id.location_label, 1);
    }
    public ActivitySelectLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observable fields, so nothing is registered and onFieldChange returns false
        // for any input.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // locationLabel keeps its tag. Only the root's tag is cleared.
        this.locationLabel = (android.widget.EditText) bindings[1];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag set here, and nothing except hasPendingBindings reads it.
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
        // Id 11 goes to the model setter and 5 to the view setter. Any other id returns false.
        if (11 == variableId) {
            setModel((com.cyrivik.events.edit.ui.SelectLocationContract.Model) variable);
        }
        else if (5 == variableId) {
            setView((com.cyrivik.events.edit.ui.SelectLocationContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.cyrivik.events.edit.ui.SelectLocationContract.Model Model) {
        // Stores the model only. No flag is set and no rebind is requested, since nothing in
        // executeBindings reads it.
        this.mModel = Model;
    }
    @Nullable
    public com.cyrivik.events.edit.ui.SelectLocationContract.Model getModel() {
        return mModel;
    }
    public void setView(@Nullable com.cyrivik.events.edit.ui.SelectLocationContract.View View) {
        this.mView = View;
    }
    @Nullable
    public com.cyrivik.events.edit.ui.SelectLocationContract.View getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass. It turns hasPendingBindings false, and there
            // are no views to update.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySelectLocationBinding>inflate(inflater, com.cyrivik.allcal.R.layout.activity_select_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.activity_select_location, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectLocationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectLocationBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for activity_select_location. Any other tag throws a
        // RuntimeException.
        if (!"layout/activity_select_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectLocationBinding(bindingComponent, view);
    }
}
