/*
 * Binds one organisation row (a round logo, a name and a radio button) to an item view model, a
 * list view model and an actions object. Setters and observed-field callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. The radio is checked when the list's selected id
 * equals the item's org id, so a change on either side re-reads both. Clicks on the row or on the
 * radio read the current variables at click time and hand them to the actions object.
 */
package com.cyrivik.allcal.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback Listener lets both click listeners created in the constructor route
 * into _internalCallbackOnClick, told apart by their source id.
 */
public class ItemOrganisationRadioBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no id-only views beyond the
        // four bound ones.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.cyrivik.organisations.OrganisationActions mActions;
    @Nullable
    private com.cyrivik.organisations.OrganisationItemViewModel mItemViewModel;
    @Nullable
    private com.cyrivik.organisations.OrganisationListViewModel mListViewModel;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // Dirty bits: 0x1 name, 0x2 logoUrl, 0x4 orgId, 0x8 selectedItemId,
    // 0x10 actions, 0x20 itemViewModel, 0x40 listViewModel, 0x80 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;


    @NonNull
    public final com.cyrivik.common.ui.view.CircleImageView imageCalendarPhoto;

    @NonNull
    public final android.widget.RadioButton radioOrganisation;

    @NonNull
    public final android.widget.TextView textOrganisationName;

    public ItemOrganisationRadioBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 4 passed to the superclass is the number of observable slots, matching registration
        // ids 0 to 3 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4);
        // Array indices used below: 0 is the root LinearLayout, 1 the image, 2 the name text and 3
        // the radio button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        imageCalendarPhoto = (com.cyrivik.common.ui.view.CircleImageView) bindings[1];
        // Each view's tag is cleared once mapping has located it, so the binding tags do not
        // remain on the views.
        this.imageCalendarPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioOrganisation = (android.widget.RadioButton) bindings[3];
        this.radioOrganisation.setTag(null);
        this.textOrganisationName = (android.widget.TextView) bindings[2];
        this.textOrganisationName.setTag(null);
        // Tagging the root lets DataBindingUtil find this binding again from the view.
        setRootTag(root);
        // listeners
        mCallback36 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback35 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which binds every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because 0x80 is part of every mask tested in
                // executeBindings, so every block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after executeBindings cleared the flags, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each accepted id casts the value and goes through its setter, so a value of the wrong
        // type fails with ClassCastException.
        if (27 == variableId) {
            setActions((com.cyrivik.organisations.OrganisationActions) variable);
        }
        else if (39 == variableId) {
            setItemViewModel((com.cyrivik.organisations.OrganisationItemViewModel) variable);
        }
        else if (37 == variableId) {
            setListViewModel((com.cyrivik.organisations.OrganisationListViewModel) variable);
        }
        else {
            // Unknown ids change nothing and report false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActions(@Nullable com.cyrivik.organisations.OrganisationActions Actions) {
        // The field is assigned before the bit is set, so a pass triggered by requestRebind reads
        // the new value.
        this.mActions = Actions;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings, so no view is redrawn. Click
            // handlers read mActions when the click happens instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.organisations.OrganisationActions getActions() {
        return mActions;
    }
    public void setItemViewModel(@Nullable com.cyrivik.organisations.OrganisationItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0xa1, 0xa2 and 0xec. All three item fields are re-read, and
            // their registrations move to the new view model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.organisations.OrganisationItemViewModel getItemViewModel() {
        return mItemViewModel;
    }
    public void setListViewModel(@Nullable com.cyrivik.organisations.OrganisationListViewModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            // Bit 0x40 is only in mask 0xec. The selected id is re-read and the radio's checked
            // state is worked out again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.organisations.OrganisationListViewModel getListViewModel() {
        return mListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slots 0 to 3 map to name, logo
        // URL, org id and selected id.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelLogoUrl((ObservableField<Object>) object, fieldId);
            case 2 :
                return onChangeItemViewModelOrgId((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeListViewModelSelectedItemId((ObservableField<Object>) object, fieldId);
        }
        // Returning false means no bit was set, so no rebind follows.
        return false;
    }
    private boolean onChangeItemViewModelName(ObservableField<String> ItemViewModelName, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelLogoUrl(ObservableField<Object> ItemViewModelLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelOrgId(ObservableField<String> ItemViewModelOrgId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModelSelectedItemId(ObservableField<Object> SelectedItemId, int fieldId) {
        // Bit 0x8 falls in mask 0xec, so the org id is re-read as well, which the equality test
        // for the radio needs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving while views are
            // being set then sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrivik.organisations.OrganisationActions actions = mActions;
        com.cyrivik.organisations.OrganisationItemViewModel itemViewModel = mItemViewModel;
        com.cyrivik.organisations.OrganisationListViewModel listViewModel = mListViewModel;
        java.lang.String itemViewModelNameGet = null;
        java.lang.Object itemViewModelLogoUrlGet = null;
        java.lang.String itemViewModelOrgIdGet = null;
        boolean listViewModelSelectedItemIdItemViewModelOrgId = false;

        // 0xef covers every bit except 0x10, so a change to actions alone skips all reads.
        if ((dirtyFlags & 0xefL) != 0) {


            // Mask 0xa1 is the name, a new item view model or a full rebind.
            if ((dirtyFlags & 0xa1L) != 0) {
                ObservableField<String> itemViewModelName = null;
                if (itemViewModel != null) {
                    // read itemViewModel.name
                    itemViewModelName = itemViewModel.getName();
                }
                // Re-registering moves the change listener to the current observable; passing null
                // drops any earlier registration.
                updateRegistration(0, itemViewModelName);

                if (itemViewModelName != null) {
                    itemViewModelNameGet = itemViewModelName.get();
                }
            }
            // Mask 0xa2 is the logo URL, a new item view model or a full rebind.
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField<Object> itemViewModelLogoUrl = null;
                if (itemViewModel != null) {
                    // read itemViewModel.logoUrl
                    itemViewModelLogoUrl = itemViewModel.getLogoUrl();
                }
                updateRegistration(1, itemViewModelLogoUrl);

                if (itemViewModelLogoUrl != null) {
                    itemViewModelLogoUrlGet = itemViewModelLogoUrl.get();
                }
            }
            // Mask 0xec adds the list view model and selected id to the org id's own bits, because
            // the checked state compares the two.
            if ((dirtyFlags & 0xecL) != 0) {
                ObservableField<String> itemViewModelOrgId = null;
                if (itemViewModel != null) {
                    // read itemViewModel.orgId
                    itemViewModelOrgId = itemViewModel.getOrgId();
                }
                updateRegistration(2, itemViewModelOrgId);

                if (itemViewModelOrgId != null) {
                    itemViewModelOrgIdGet = itemViewModelOrgId.get();
                }
            }
        }
        // Runs under the same mask as the org id read, so itemViewModelOrgIdGet is already fresh
        // when compared here.
        if ((dirtyFlags & 0xecL) != 0) {
            ObservableField<Object> listViewModelSelectedItemId = null;
            if (listViewModel != null) {
                // read listViewModel.selectedItemId
                listViewModelSelectedItemId = listViewModel.getSelectedItemId();
            }
            updateRegistration(3, listViewModelSelectedItemId);

            // read listViewModel.selectedItemId.get() equals itemViewModel.orgId.get()
            java.lang.Object listViewModelSelectedItemIdGet = listViewModelSelectedItemId != null ? listViewModelSelectedItemId.get() : null;
            // Null-aware equality: org id "a" with selected "a" gives true, "a" with "b" gives
            // false, and null with null gives true. A null org id with a non-null selection gives
            // false.
            listViewModelSelectedItemIdItemViewModelOrgId = itemViewModelOrgIdGet != null ? itemViewModelOrgIdGet.equals(listViewModelSelectedItemIdGet) : listViewModelSelectedItemIdGet == null;
        }

        if ((dirtyFlags & 0xa2L) != 0) {

            // Only the logo value changes between calls; the third argument is always null here.
            com.cyrivik.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.imageCalendarPhoto, itemViewModelLogoUrlGet, null);
        }
        // Listeners are attached only on a full rebind. The callback objects are final and read
        // the variables at click time, so they need no refresh when the variables change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback35);
            this.radioOrganisation.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xecL) != 0) {

            // Sets the radio's checked state from the comparison; with no view models at all, null
            // equals null, so it ends up checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioOrganisation, listViewModelSelectedItemIdItemViewModelOrgId);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The name is set only when its own bit, a new item view model or a full rebind is
            // present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOrganisationName, itemViewModelNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The row click: when actions is null the click does nothing. The item and list view
            // models are passed as they are, even if null.
            case 1: {
                // localize variables for thread safety
                // listViewModel
                com.cyrivik.organisations.OrganisationListViewModel listViewModel = mListViewModel;
                // actions
                com.cyrivik.organisations.OrganisationActions actions = mActions;
                // itemViewModel
                com.cyrivik.organisations.OrganisationItemViewModel itemViewModel = mItemViewModel;

                // actions != null
                if (actions != null) {
                    // invoke Callback method
                    actions.onItemClick(callbackArg_0, itemViewModel, listViewModel);
                }
                break;
            }
            // The radio's own click makes the same onItemClick call as the row. The row's listener
            // is not called for it because the radio handles its own click.
            case 2: {
                // localize variables for thread safety
                // listViewModel
                com.cyrivik.organisations.OrganisationListViewModel listViewModel = mListViewModel;
                // actions
                com.cyrivik.organisations.OrganisationActions actions = mActions;
                // itemViewModel
                com.cyrivik.organisations.OrganisationItemViewModel itemViewModel = mItemViewModel;

                // actions != null
                if (actions != null) {
                    // invoke Callback method
                    actions.onItemClick(callbackArg_0, itemViewModel, listViewModel);
                }
                break;
            }
        }
    }
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemOrganisationRadioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the overload below inflates the layout and builds
        // the binding through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemOrganisationRadioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemOrganisationRadioBinding>inflate(inflater, com.cyrivik.allcal.R.layout.item_organisation_radio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemOrganisationRadioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemOrganisationRadioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the root tag check
        // applies.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.item_organisation_radio, null, false), bindingComponent);
    }
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemOrganisationRadioBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemOrganisationRadioBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag does not match the tag expected for this
        // layout, which includes a null tag.
        if (!"layout/item_organisation_radio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cyrivik.allcal.databinding.ItemOrganisationRadioBinding(bindingComponent, view);
    }
}
