/*
 * Binds the timezone search layout's id and offset text views to the selected timezone of a
 * TimezoneContract.Model. setViewModel and property changes on the observed TimezoneObservable set
 * bits in mDirtyFlags. executeBindings snapshots those bits and refreshes the id text, the offset
 * text, or both. The View variable is stored only and takes no part in binding. The constructor
 * maps four views and schedules a full first binding.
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

public class ActivitySearchTimezoneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTimezones;
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView textTimezoneId;
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView textTimezoneOffset;
    // variables
    @Nullable
    private com.cyrivik.events.edit.ui.TimezoneContract.View mView;
    @Nullable
    private com.cyrivik.events.edit.ui.TimezoneContract.Model mViewModel;

    /**
     * Bit 0x1 is fieldId 0 on the timezone, 0x4 is the view model being set, 0x8 is fieldId 12,
     * 0x10 is fieldId 16 and 0x20 is a full rebind.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view_timezones goes to slot 3. The two text views and the root fill slots 0 to
        // 2.
        sViewsWithIds.put(R.id.recycler_view_timezones, 3);
    }
    public ActivitySearchTimezoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field is tracked: the view model's selected timezone, at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerViewTimezones = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.textTimezoneId = (com.cyrivik.common.ui.view.RichTextView) bindings[1];
        this.textTimezoneId.setTag(null);
        this.textTimezoneOffset = (com.cyrivik.common.ui.view.RichTextView) bindings[2];
        this.textTimezoneOffset.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in masks 0x3d, 0x35 and 0x2d, so a full rebind refreshes both texts.
                mDirtyFlags = 0x20L;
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
        // Id 5 goes to the View setter and 24 to the view model setter. Any other id returns
        // false.
        if (5 == variableId) {
            setView((com.cyrivik.events.edit.ui.TimezoneContract.View) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.cyrivik.events.edit.ui.TimezoneContract.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.cyrivik.events.edit.ui.TimezoneContract.View View) {
        // Stores the value only. No flag is set and no rebind is requested, since no binding reads
        // the View.
        this.mView = View;
    }
    @Nullable
    public com.cyrivik.events.edit.ui.TimezoneContract.View getView() {
        return mView;
    }
    public void setViewModel(@Nullable com.cyrivik.events.edit.ui.TimezoneContract.Model ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three masks, so a new model re-registers its selected timezone and
            // refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.edit.ui.TimezoneContract.Model getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTimezone((com.cyrivik.events.edit.ui.model.TimezoneObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTimezone(com.cyrivik.events.edit.ui.model.TimezoneObservable ViewModelSelectedTimezone, int fieldId) {
        // fieldId 0 refreshes both texts, while fieldIds 12 and 16 each refresh one text. Any
        // other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so changes that arrive during the
            // update set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.cyrivik.events.edit.ui.TimezoneContract.Model viewModel = mViewModel;
        java.lang.String viewModelSelectedTimezoneOffsetToString = null;
        java.lang.String viewModelSelectedTimezoneId = null;
        com.cyrivik.events.edit.ui.model.TimezoneObservable viewModelSelectedTimezone = null;
        java.lang.String viewModelSelectedTimezoneOffset = null;

        // 0x3d is the union of the id mask 0x2d and the offset mask 0x35. The timezone is read and
        // re-registered whenever either text must change, and a null model registers null.
        if ((dirtyFlags & 0x3dL) != 0) {

                    // read viewModel.selectedTimezone
                    if (viewModel != null) {
                        viewModelSelectedTimezone = viewModel.getSelectedTimezone();
                    }
            updateRegistration(0, viewModelSelectedTimezone);

            // Example: fieldId 16 sets 0x10. 0x10 & 0x35 is nonzero, so the offset is recomputed,
            // while 0x10 & 0x2d is zero, so the id text is left untouched.
            if ((dirtyFlags & 0x35L) != 0) {
                    // read viewModel.selectedTimezone?.offset
                    viewModelSelectedTimezoneOffset = (viewModelSelectedTimezone != null) ? viewModelSelectedTimezone.getOffset() : null;

                    // read (viewModel.selectedTimezone?.offset)?.toString()
                    viewModelSelectedTimezoneOffsetToString = (viewModelSelectedTimezoneOffset != null) ? viewModelSelectedTimezoneOffset.toString() : null;
            }
        }
        if ((dirtyFlags & 0x2dL) != 0) {

                if (viewModelSelectedTimezone != null) {
                    // read viewModel.selectedTimezone.id
                    viewModelSelectedTimezoneId = viewModelSelectedTimezone.getId();
                }
        }
        // Sets the id text, which is null when there is no selected timezone.
        if ((dirtyFlags & 0x2dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimezoneId, viewModelSelectedTimezoneId);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimezoneOffset, viewModelSelectedTimezoneOffsetToString);
        }
    }
    @NonNull
    public static ActivitySearchTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySearchTimezoneBinding>inflate(inflater, R.layout.activity_search_timezone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search_timezone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchTimezoneBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchTimezoneBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_timezone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchTimezoneBinding(bindingComponent, view);
    }
}
