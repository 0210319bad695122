/*
 * Wraps the inflated requests-fragment layout and exposes its app bar, tab layout, toolbar,
 * calendar-details group and view pager as fields. Callers get an instance from one of the static
 * inflate or bind methods. The constructor maps the view tree into a six-slot array and queues one
 * binding pass. That pass, run by executeBindings, links the tab layout to the view pager through
 * a shared binding adapter; the layout takes no variables and watches no observables.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;

public class FragmentRequestsBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression, keyed by id to their slot in the mapped
     * array; slots 0 and 1 are left for the tagged root and tab layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.viewgroup_calendar_details, 4);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.view_pager, 5);
    }
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewgroupCalendarDetails;

    public FragmentRequestsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The slot numbers read below must agree with sViewsWithIds and the layout's binding tags,
        // or the casts fail.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appbar = (com.google.android.material.appbar.AppBarLayout) bindings[2];
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Only views found through binding tags (slots 0 and 1) have their tags cleared; id-only
        // views keep theirs.
        this.mboundView0.setTag(null);
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[3];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[5];
        this.viewgroupCalendarDetails = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        setRootTag(root);
        // Queues the single pass that binds the tab layout to the pager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes the one bit that
                // executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored here, and any variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so an invalidation that arrives during
            // binding sets a new bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Runs only when bit 0x1 is set, which only invalidateAll does.
                    com.cyrivik.common.binding.BindingAdaptersKt.bindViewPager(this.tabLayout, this.viewPager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<FragmentRequestsBinding>inflate(inflater, com.cyrivik.allcal.R.layout.fragment_requests, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container before
        // bind checks its tag.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.fragment_requests, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRequestsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRequestsBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from any other layout, or one with
        // no tag, throws.
        if (!"layout/fragment_requests_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRequestsBinding(bindingComponent, view);
    }
}
