/*
 * Binds one timezone list row (a constraint-layout root, two text views and a radio button) to a
 * TimezoneItemViewModel and a TimezoneRecyclerActions object. Setters and observed-field change
 * events only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, re-reads only the model values the bits call for, and pushes them into the views.
 * The model's isSelected field and its timezone observable are watched as local fields 0 and 1. A
 * click on either the row or the radio button hands the clicked view and the observable's zone to
 * onClickTimezoneItem.
 */
package com.cyrivik.allcal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.cyrivik.common.utils.StrictObservableField;
import com.cyrivik.events.edit.ui.activity.SearchTimezoneActivity;
import com.cyrivik.events.edit.ui.model.TimezoneItemViewModel;

/**
 * Implements the click-callback listener so that both click listener objects route into
 * _internalCallbackOnClick, each with its own source id.
 */
public class ItemTimezoneBinding extends ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included-layout table and no id-to-index table, mapBindings places all four
        // views only by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton radioButton;
    @NonNull
    public final android.widget.TextView textTimezoneId;
    @NonNull
    public final android.widget.TextView textTimezoneOffset;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Source id 1, attached to the row root on the first full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    // variables
    @Nullable
    private TimezoneItemViewModel mViewModel;
    @Nullable
    private SearchTimezoneActivity.TimezoneRecyclerActions mActions;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemTimezoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching registration slots 0 and 1 used
        // in executeBindings.
        super(bindingComponent, root, 2);
        // Four bound views, at indices 0 to 3, with the radio button at index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[3];
        this.radioButton.setTag(null);
        this.textTimezoneId = (android.widget.TextView) bindings[1];
        this.textTimezoneId.setTag(null);
        this.textTimezoneOffset = (android.widget.TextView) bindings[2];
        this.textTimezoneOffset.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback57 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass, which also installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending bits are replaced. 0x40 is tested
            // by every mask in executeBindings, so a full pass refreshes all views and is the only
            // pass that sets the click listeners.
            mDirtyFlags = 0x40L;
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
        // Variable id 27 goes to setActions and 24 to setViewModel; a value of the wrong type
        // fails the cast with ClassCastException.
        if (27 == variableId) {
            setActions((SearchTimezoneActivity.TimezoneRecyclerActions) variable);
        }
        else if (24 == variableId) {
            setViewModel((TimezoneItemViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActions(@Nullable SearchTimezoneActivity.TimezoneRecyclerActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, because actions are only read when a click
            // arrives; this rebind changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public SearchTimezoneActivity.TimezoneRecyclerActions getActions() {
        return mActions;
    }
    public void setViewModel(@Nullable TimezoneItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all four view masks (0x49, 0x5a, 0x6a, 0x7a), so a new view model re-reads
            // selection, id and offset and re-points both observed slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public TimezoneItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the isSelected field and 1
        // for the timezone observable. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTimezoneObservable((com.cyrivik.events.edit.ui.model.TimezoneObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // Only a whole-object change (field id 0) marks the selection dirty; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimezoneObservable(com.cyrivik.events.edit.ui.model.TimezoneObservable ViewModelTimezoneObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock, so a change that arrives while views are
            // being set marks new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimezoneObservableOffset = null;
        StrictObservableField<java.lang.Boolean> viewModelIsSelected = null;
        com.cyrivik.events.edit.ui.model.TimezoneObservable viewModelTimezoneObservable = null;
        boolean viewModelIsSelectedGet = false;
        com.cyrivik.events.edit.ui.activity.SearchTimezoneActivity.TimezoneRecyclerActions actions = mActions;
        java.lang.String viewModelTimezoneObservableId = null;
        com.cyrivik.events.edit.ui.model.TimezoneItemViewModel viewModel = mViewModel;

        // 0x7b joins every bit except 0x4; if only actions changed, no model value is read.
        if ((dirtyFlags & 0x7bL) != 0) {


            // 0x49 is full pass, new view model, or isSelected change. For example, a fresh pass
            // gives 0x40 & 0x49 = 0x40, which is non-zero.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    // Re-points slot 0 to the current isSelected field so that later changes to it
                    // report back through onFieldChange; a null view model leaves the slot
                    // pointing at null.
                    updateRegistration(0, viewModelIsSelected);


                    // safeUnbox turns a null Boolean into false, so a missing value shows the
                    // radio button unchecked.
                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = ViewDataBinding.safeUnbox(viewModelIsSelected.get());
                    }
            }
            if ((dirtyFlags & 0x7aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timezoneObservable
                        viewModelTimezoneObservable = viewModel.getTimezoneObservable();
                    }
                    // Re-points slot 1 to the current timezone observable so that changes to it,
                    // with field ids 0, 12 and 16, are heard.
                    updateRegistration(1, viewModelTimezoneObservable);


                    if ((dirtyFlags & 0x6aL) != 0) {

                            if (viewModelTimezoneObservable != null) {
                                // read viewModel.timezoneObservable.offset
                                viewModelTimezoneObservableOffset = viewModelTimezoneObservable.getOffset();
                            }
                    }
                    if ((dirtyFlags & 0x5aL) != 0) {

                            if (viewModelTimezoneObservable != null) {
                                // read viewModel.timezoneObservable.id
                                viewModelTimezoneObservableId = viewModelTimezoneObservable.getId();
                            }
                    }
            }
        }
        // Only invalidateAll sets 0x40, so the listeners are installed once per full pass and not
        // on every change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback57);
            this.radioButton.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelIsSelectedGet);
        }
        // When the view model or its observable is null, the id text is set to null and the text
        // view is cleared.
        if ((dirtyFlags & 0x5aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimezoneId, viewModelTimezoneObservableId);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimezoneOffset, viewModelTimezoneObservableOffset);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actions
        com.cyrivik.events.edit.ui.activity.SearchTimezoneActivity.TimezoneRecyclerActions actions = mActions;
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // viewModel
        com.cyrivik.events.edit.ui.model.TimezoneItemViewModel viewModel = mViewModel;
        // viewModel.timezoneObservable
        com.cyrivik.events.edit.ui.model.TimezoneObservable viewModelTimezoneObservable = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.timezoneObservable != null
        boolean viewModelTimezoneObservableJavaLangObjectNull = false;



        // Both sources do the same work. Nothing happens unless actions, the view model and its
        // timezone observable are all non-null, and each is read at click time.
        switch(sourceId) {
            case 2: {
                actionsJavaLangObjectNull = (actions) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (actionsJavaLangObjectNull && viewModelJavaLangObjectNull) {
                    viewModelTimezoneObservable = viewModel.getTimezoneObservable();
                    viewModelTimezoneObservableJavaLangObjectNull = (viewModelTimezoneObservable) != (null);
                    if (viewModelTimezoneObservableJavaLangObjectNull) {
                        actions.onClickTimezoneItem(callbackArg_0, viewModelTimezoneObservable.getZone());
                    }

                }
                break;
            }
            case 1: {
                actionsJavaLangObjectNull = (actions) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (actionsJavaLangObjectNull && viewModelJavaLangObjectNull) {
                    viewModelTimezoneObservable = viewModel.getTimezoneObservable();
                    viewModelTimezoneObservableJavaLangObjectNull = (viewModelTimezoneObservable) != (null);
                    if (viewModelTimezoneObservableJavaLangObjectNull) {
                        actions.onClickTimezoneItem(callbackArg_0, viewModelTimezoneObservable.getZone());
                    }

                }
                break;
            }
        }
    }
    @NonNull
    public static ItemTimezoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimezoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTimezoneBinding)DataBindingUtil.<ItemTimezoneBinding>inflate(inflater, com.cyrivik.allcal.R.layout.item_timezone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTimezoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimezoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container before
        // binding.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.item_timezone, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTimezoneBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTimezoneBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the item_timezone layout tag; binding any other view throws instead
        // of mis-casting its children.
        if (!"layout/item_timezone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTimezoneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel.timezoneObservable
        flag 2 (0x4L): actions
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.timezoneObservable.offset
        flag 5 (0x20L): viewModel.timezoneObservable.id
        flag 6 (0x40L): null
    flag mapping end*/
}
