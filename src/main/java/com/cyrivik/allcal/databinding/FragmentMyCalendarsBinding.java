/*
 * Binds the my-calendars layout, a LinearLayout root holding one included recycler_view_layout,
 * and declares no variables of its own. Invalidation, pending-binding checks, the lifecycle owner
 * and executeBindings are all passed down to the included RecyclerViewLayoutBinding. mDirtyFlags
 * records a full invalidation (bit 2) or a change reported for the included binding (bit 1), and
 * executeBindings clears the flags before running the child's bindings. Static inflate and bind
 * methods create instances after checking the root's tag.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrivik.allcal.R;

public class FragmentMyCalendarsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Room for two views' include info; slot 0, the root, includes recycler_view_layout, whose
        // binding lands at bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
                0, new String[]{"recycler_view_layout"},
                new int[]{1},
                new int[]{R.layout.recycler_view_layout});
        // No views are found by id alone; every view comes from tags or the include.
        sViewsWithIds = null;
    }

    @Nullable
    public final RecyclerViewLayoutBinding myCalendarsContent;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public FragmentMyCalendarsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field id 0, matching the only case handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = (long) -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];

        mboundView0.setTag(null);
        this.myCalendarsContent = (RecyclerViewLayoutBinding) bindings[1];

        // Marks this binding as the container of the included one.
        setContainedBinding(myCalendarsContent);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        // The child is invalidated too, since this binding sets nothing on its own views.
        myCalendarsContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the child counts as pending here, so callers waiting on this binding
        // also wait for the included layout.
        if (myCalendarsContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, so no variable set here reaches the
        // included layout.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Passes the same owner down so the included binding's lifecycle-aware data follows the
        // same lifecycle as this one.
        myCalendarsContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMyCalendarsContent((RecyclerViewLayoutBinding) observable, fieldId);
        }

        return false;
    }

    private boolean onChangeMyCalendarsContent(@Nullable RecyclerViewLayoutBinding MyCalendarsContent, int fieldId) {
        // Only field id 0 sets bit 1 and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock; no view here takes a bound value, so the only
        // remaining work is the child's.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = (long) 0;
        }

        // Runs the included binding's pending bindings now, in the same pass, instead of waiting
        // for its own scheduled rebind.
        executeBindingsOn(myCalendarsContent);
    }

    @NonNull
    public static FragmentMyCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentMyCalendarsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_calendars, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyCalendarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCalendarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        FragmentMyCalendarsBinding bind = bind(inflater.inflate(R.layout.fragment_my_calendars, null, false), component);
        return bind;
    }

    @NonNull
    public static FragmentMyCalendarsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCalendarsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        // A view not inflated from this layout throws, with the tag it found in the message.
        if ("layout/fragment_my_calendars_0".equals(tag)) {
            return new FragmentMyCalendarsBinding(component, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
