/*
 * Holds direct references to the views of an event-details row; it has no variables and no
 * expressions to bind. The constructor finds the three child views by id, stores the binding on
 * the root and schedules a pass. executeBindings only clears the dirty bits, so hasPendingBindings
 * turns false after that first pass.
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
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;

public class EditAdvancedDescriptionEventDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextView eventDetails;
    @NonNull
    public final TextView eventDetailsDescription;
    @NonNull
    public final View iconRearrange;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three child views are looked up by id into slots 1 to 3. Only the root in slot 0 is
     * found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.event_details, 1);
        sViewsWithIds.put(R.id.event_details_description, 2);
        sViewsWithIds.put(com.cyrivik.R.id.icon_rearrange, 3);
    }

    public EditAdvancedDescriptionEventDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three views mapped by id. The code clears the tag only on
        // the root and leaves the id-mapped views' tags as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.eventDetails = (TextView) bindings[1];
        this.eventDetailsDescription = (TextView) bindings[2];
        this.iconRearrange = (View) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit that makes hasPendingBindings report true until the next
                // pass runs.
                mDirtyFlags = 0x1L;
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
            // Stores nothing and returns true for any id and value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change reaches here to trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the bits, because there is nothing to evaluate or apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates through DataBindingUtil with the default component and attaches to root if asked.
     */
    @NonNull
    public static EditAdvancedDescriptionEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<EditAdvancedDescriptionEventDetailsBinding>inflate(inflater, R.layout.edit_advanced_description_event_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check still runs.
     */
    @NonNull
    public static EditAdvancedDescriptionEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.edit_advanced_description_event_details, null, false), bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionEventDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionEventDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, so a view from another layout is
        // rejected before the constructor casts its children.
        if (!"layout/edit_advanced_description_event_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditAdvancedDescriptionEventDetailsBinding(bindingComponent, view);
    }
}
