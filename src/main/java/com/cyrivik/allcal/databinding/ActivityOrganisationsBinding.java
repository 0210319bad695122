/*
 * Connects the organisations screen layout to an OrganisationListViewModel and shows either a
 * RecyclerView or an empty-state ConstraintLayout, depending on the view model's orgsResult
 * LiveData. The constructor maps the inflated views by index and calls invalidateAll, which
 * schedules executeBindings. Later changes come in through setViewModel, or through the LiveData
 * observer that executeBindings registers and that reports via onFieldChange. Each path ORs a bit
 * into mDirtyFlags under the instance lock and requests a rebind. executeBindings takes and clears
 * those bits, reads the Resource's data list and sets both views' visibility in one pass.
 */
package com.cyrivik.allcal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;
import com.cyrivik.organisations.OrganisationListViewModel;

@SuppressWarnings("unchecked")
public class ActivityOrganisationsBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so the view mapping step receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression get fixed slots 3 and 4, after the root
        // (0), the RecyclerView (1) and the ConstraintLayout (2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ghost, 3);
        sViewsWithIds.put(R.id.empty_message, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout activityOrganisationsContainer;
    @NonNull
    public final android.widget.TextView emptyMessage;
    @NonNull
    public final android.widget.ImageView ghost;
    // variables
    @Nullable
    private OrganisationListViewModel mViewModel;

    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;
    /**
     * This view is found by its binding tag rather than by id, and its visibility follows
     * showEmptyState.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityOrganisationsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, local field 0, which holds the
        // orgsResult LiveData.
        super(bindingComponent, root, 1);
        // Fills a five-element array with the views found by tag or by the ids in sViewsWithIds;
        // the casts below only work if these indices match the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityOrganisationsContainer = (android.widget.FrameLayout) bindings[0];
        // The binding tag is only needed for mapping, so it is cleared once the view has been
        // captured.
        this.activityOrganisationsContainer.setTag(null);
        this.emptyMessage = (android.widget.TextView) bindings[4];
        this.ghost = (android.widget.ImageView) bindings[3];
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a first full bind while the view model is still null, so at first the empty state
        // shows and the list is hidden.
        invalidateAll();
    }

    /**
     * Bit meanings in this class: 0x1 means orgsResult emitted, 0x2 means the view model was
     * replaced, and 0x4 means full invalidation. executeBindings recomputes when any of them (mask
     * 0x7) is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it replaces the all-ones initial value of
            // mDirtyFlags with only the full-invalidation bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one that arrives after a rebind was requested but
            // before it ran, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the same id that setViewModel notifies with; any other id stores nothing and
        // returns false.
        if (24 == variableId) {
            setViewModel((OrganisationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrganisationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is written before the lock is taken; the lock only guards the flag word
            // that executeBindings shares.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public OrganisationListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot, and executeBindings registers it.
                return onChangeViewModelOrgsResult((androidx.lifecycle.LiveData<com.cyrivik.common.data.resource.Resource<java.util.List<com.cyrivik.organisations.Organisation>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrgsResult(androidx.lifecycle.LiveData<com.cyrivik.common.data.resource.Resource<java.util.List<com.cyrivik.organisations.Organisation>>> ViewModelOrgsResult, int fieldId) {
        // Only a whole-value change (field id 0) sets bit 0x1 and returns true, and that return
        // value makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelOrgsResultGetValueDataIsEmpty = false;
        boolean viewModelOrgsResultGetValueDataNotNull = false;
        androidx.lifecycle.LiveData<com.cyrivik.common.data.resource.Resource<java.util.List<com.cyrivik.organisations.Organisation>>> ViewModelOrgsResult = null;
        com.cyrivik.common.data.resource.Resource<java.util.List<com.cyrivik.organisations.Organisation>> viewModelOrgsResultGetValue = null;
        java.util.List<com.cyrivik.organisations.Organisation> viewModelOrgsResultGetValueData = null;
        com.cyrivik.organisations.OrganisationListViewModel viewModel = mViewModel;
        boolean showEmptyState = false;
        boolean showList = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orgsResult
                    ViewModelOrgsResult = viewModel.getOrgsResult();
                }
                // Ties local field 0 to the LiveData of the current view model and replaces any
                // earlier registration; with null, the slot is left unobserved.
                updateLiveDataRegistration(0, ViewModelOrgsResult);


                if (ViewModelOrgsResult != null) {
                    // read viewModel.orgsResult.getValue()
                    viewModelOrgsResultGetValue = ViewModelOrgsResult.getValue();
                }


                if (viewModelOrgsResultGetValue != null) {
                    // read viewModel.orgsResult.getValue().getData()
                    viewModelOrgsResultGetValueData = viewModelOrgsResultGetValue.getData();
                }

                // read viewModel.orgsResult.getValue().getData() != null
                viewModelOrgsResultGetValueDataNotNull = (viewModelOrgsResultGetValueData) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                // Non-null data sets 0x10 and 0x40, and either of these enters the isEmpty block
                // (mask 0x50). Null data sets 0x8 and 0x20 instead and skips that block.
                if(viewModelOrgsResultGetValueDataNotNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x50L) != 0) {

                // Example: a list of three organisations gives isEmpty false, so showList is true;
                // an empty list gives isEmpty true, so showList is false.
                if (viewModelOrgsResultGetValueData != null) {
                    // read viewModel.orgsResult.getValue().getData().isEmpty()
                    viewModelOrgsResultGetValueDataIsEmpty = viewModelOrgsResultGetValueData.isEmpty();
                }

                // the list is shown only for loaded, non-empty data
                showList = ((dirtyFlags & 0x10L) != 0) && (!viewModelOrgsResultGetValueDataIsEmpty);
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // Null data forces the list hidden whatever the earlier block computed. Across the
                // null, empty and non-empty cases, exactly one of the two views ends up marked
                // visible.
                showList = ((viewModelOrgsResultGetValueDataNotNull) ? (showList) : (false));
                // the empty state is shown while there is no data or the data is empty
                showEmptyState = ((viewModelOrgsResultGetValueDataNotNull) ? (viewModelOrgsResultGetValueDataIsEmpty) : (true));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views go through the visible adapter in the same pass, so their visibilities
            // always come from the same data snapshot.
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.mboundView2, showEmptyState);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.recyclerView, showList);
        }
    }

    /**
     * The overloads that take no component use DataBindingUtil's default DataBindingComponent.
     */
    @NonNull
    public static ActivityOrganisationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrganisationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityOrganisationsBinding>inflate(inflater, R.layout.activity_organisations, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrganisationsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrganisationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_organisations, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrganisationsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrganisationsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, including null, causes a
        // RuntimeException that quotes the tag found.
        if (!"layout/activity_organisations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrganisationsBinding(bindingComponent, view);
    }
}
