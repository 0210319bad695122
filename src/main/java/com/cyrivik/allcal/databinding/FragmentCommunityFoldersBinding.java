/*
 * Holds the community-folders screen's views and, on a binding pass, hands its TabLayout and
 * ViewPager to BindingAdaptersKt.bindViewPager. The constructor maps five views and sets the
 * single dirty bit 0x1. executeBindings makes the call only while that bit is set, and only
 * invalidateAll sets it again, so normally the call happens once per binding object.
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

import com.cyrivik.allcal.R;

public class FragmentCommunityFoldersBinding extends ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabs_parent, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.calendarsViewPager, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout calendarsBody;
    @NonNull
    public final com.google.android.material.tabs.TabLayout calendarsTabs;
    @NonNull
    public final androidx.viewpager.widget.ViewPager calendarsViewPager;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tabsParent;

    public FragmentCommunityFoldersBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, and 5 is the size of the bindings array.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.calendarsBody = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 and 1 were located by their binding tags, which are cleared once the views are
        // mapped.
        this.calendarsBody.setTag(null);
        this.calendarsTabs = (com.google.android.material.tabs.TabLayout) bindings[1];
        this.calendarsTabs.setTag(null);
        this.calendarsViewPager = (androidx.viewpager.widget.ViewPager) bindings[4];
        this.icon = (android.widget.ImageView) bindings[3];
        this.tabsParent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // There are no variables, so every id and value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change report leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll. A later pass that finds it clear skips the call,
        // so the tabs and pager are not passed to bindViewPager again. The pager is taken from id
        // slot 4, even though it carries no binding tag of its own.
        if ((dirtyFlags & 0x1L) != 0) {

            com.cyrivik.common.binding.BindingAdaptersKt.bindViewPager(this.calendarsTabs, this.calendarsViewPager);
        }
    }

    @NonNull
    public static FragmentCommunityFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCommunityFoldersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_community_folders, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCommunityFoldersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_community_folders, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCommunityFoldersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityFoldersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_community_folders is accepted; any other view throws
        // RuntimeException.
        if (!"layout/fragment_community_folders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommunityFoldersBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
