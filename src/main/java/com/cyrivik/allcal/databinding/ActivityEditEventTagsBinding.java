/*
 * Connects the tag-editing layout to an EditTagsContract.Model: the constructor finds six views,
 * the root included, and executeBindings copies the model's tag count, calendar-filter flag, edit
 * permission and text-field value into the title, checkbox and text box. Each of the model's four
 * ObservableFields is registered in its own slot. A change notification sets a bit in mDirtyFlags,
 * so the next executeBindings pass redraws only the views tied to set bits. Edits flow back
 * through two InverseBindingListeners that write the checkbox state and typed text into the model,
 * and a click on the add button calls the model's addTag.
 */
package com.cyrivik.allcal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;

/**
 * Implements the callback listener interface so the single button listener built in the
 * constructor reports clicks back to _internalCallbackOnClick.
 */
public class ActivityEditEventTagsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only list_tags is located by resource id, and mapBindings puts it in slot 5. The other
        // bound views are mapped through their binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_tags, 5);
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAddKeyword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkboxAsFilter;
    @NonNull
    public final com.cyrivik.common.ui.view.InstantAutoComplete editAddKeyword;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listTags;
    /**
     * The root LinearLayout is kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textTitleKeywords;
    // variables
    @Nullable
    private com.cyrivik.events.edit.ui.EditTagsContract.View mView;
    @Nullable
    private com.cyrivik.events.edit.ui.EditTagsContract.Model mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback61;
    /**
     * Two-way link for the checkbox: it reads the current checked state and stores it in the
     * model's isCalendarFilter. If the model or that field is null, the change is dropped.
     */
    private InverseBindingListener checkboxAsFilterandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isCalendarFilter.get()
            //         is viewModel.isCalendarFilter.set((java.lang.Boolean) callbackArg_0)
            boolean isCalendarFilterGet = checkboxAsFilter.isChecked();
            // viewModel
            com.cyrivik.events.edit.ui.EditTagsContract.Model viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isCalendarFilter
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCalendarFilter = null;
            // viewModel.isCalendarFilter != null
            boolean viewModelIsCalendarFilterJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIsCalendarFilter = viewModel.isCalendarFilter();

                viewModelIsCalendarFilterJavaLangObjectNull = (viewModelIsCalendarFilter) != (null);
                if (viewModelIsCalendarFilterJavaLangObjectNull) {




                    // Setting the field notifies its observers. This binding is one of them once
                    // the field is registered in slot 1, so it sets bit 0x2 and later rebinds the
                    // checkbox with the value it already shows.
                    viewModelIsCalendarFilter.set((isCalendarFilterGet));
                }
            }
        }
    };
    /**
     * Two-way link for the text box: getTextString reads the current text as a String and stores
     * it in the model's tagFieldText. A null model or field drops the edit.
     */
    private InverseBindingListener editAddKeywordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tagFieldText.get()
            //         is viewModel.tagFieldText.set((java.lang.String) callbackArg_0)
            java.lang.String tagFieldTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editAddKeyword);
            // viewModel
            com.cyrivik.events.edit.ui.EditTagsContract.Model viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tagFieldText != null
            boolean viewModelTagFieldTextJavaLangObjectNull = false;
            // viewModel.tagFieldText
            androidx.databinding.ObservableField<java.lang.String> viewModelTagFieldText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTagFieldText = viewModel.getTagFieldText();

                viewModelTagFieldTextJavaLangObjectNull = (viewModelTagFieldText) != (null);
                if (viewModelTagFieldTextJavaLangObjectNull) {




                    viewModelTagFieldText.set((tagFieldTextGet));
                }
            }
        }
    };
    // dirty flag: 0x1 tagCount, 0x2 isCalendarFilter, 0x4 calendarEditPermission,
    // 0x8 tagFieldText, 0x20 viewModel, 0x40 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 4 to the base class for observable slots 0 to 3, the ones used by updateRegistration
     * and onFieldChange. mapBindings fills six slots. Each view except listTags has its binding
     * tag cleared after mapping.
     */
    public ActivityEditEventTagsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAddKeyword = (com.google.android.material.button.MaterialButton) bindings[2];
        this.btnAddKeyword.setTag(null);
        this.checkboxAsFilter = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.checkboxAsFilter.setTag(null);
        this.editAddKeyword = (com.cyrivik.common.ui.view.InstantAutoComplete) bindings[1];
        this.editAddKeyword.setTag(null);
        this.listTags = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitleKeywords = (android.widget.TextView) bindings[4];
        this.textTitleKeywords.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-rebind bit, so the first binding pass
        // reads every model value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit. Because 0x40 is part of every mask
                // executeBindings tests, this one bit recomputes every view and reattaches all
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until an executeBindings pass clears the flags, and
            // again after any later change notification or setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to setView and id 24 to setViewModel. Any other id is reported as not handled
        // by returning false.
        if (5 == variableId) {
            setView((com.cyrivik.events.edit.ui.EditTagsContract.View) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.cyrivik.events.edit.ui.EditTagsContract.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested.
     */
    public void setView(@Nullable com.cyrivik.events.edit.ui.EditTagsContract.View View) {
        this.mView = View;
    }
    @Nullable
    public com.cyrivik.events.edit.ui.EditTagsContract.View getView() {
        return mView;
    }

    public void setViewModel(@Nullable com.cyrivik.events.edit.ui.EditTagsContract.Model ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 matches all four property masks (0x61, 0x62, 0x64, 0x68). The next pass
            // therefore re-reads every field from the new model and moves the registrations to it.
            // The listeners are not reattached, because they read mViewModel each time they fire.
            mDirtyFlags |= 0x20L;
        }
        // Announces the change under the same id that setVariable uses for the model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.edit.ui.EditTagsContract.Model getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 tag count, 1 calendar filter, 2
        // edit permission, 3 field text. Any other slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTagCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCalendarFilter((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCalendarEditPermission((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTagFieldText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTagCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTagCount, int fieldId) {
        // Only field id 0, which ObservableField.set sends, marks the bit. Returning true tells
        // the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCalendarFilter(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCalendarFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarEditPermission(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCalendarEditPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagFieldText(androidx.databinding.ObservableField<java.lang.String> ViewModelTagFieldText, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and is handled in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTagCountViewModelTitleTextTextViewResourcesGetStringR_string_keywordsViewModelTagCountGet = null;
        boolean viewModelIsCalendarFilterGet = false;
        boolean viewModelCalendarEditPermissionGet = false;
        java.lang.String viewModelTagFieldTextGet = null;
        com.cyrivik.events.edit.ui.EditTagsContract.Model viewModel = mViewModel;
        java.lang.Integer viewModelTagCountGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTagCount = null;
        java.lang.String viewModelTagCountTextViewResourcesGetStringR_string_keywordsViewModelTagCountGetGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCalendarFilter = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCalendarEditPermission = null;
        java.lang.String viewModelTagFieldTextGet0 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTagFieldText = null;

        // 0x6f combines the four property bits with 0x20 and 0x40. When none of them is set, no
        // model value is read.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: if only the tag count changed, the flags are 0x1. Then 0x1 & 0x61 is
            // nonzero and the title is rebuilt, while 0x1 & 0x62 is zero and the checkbox is left
            // alone.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.tagCount
                    viewModelTagCount = null;
                    if (viewModel != null) {
                        // read viewModel.tagCount
                        viewModelTagCount = viewModel.getTagCount();
                    }
                    // Points slot 0 at the current field, even when it is null. A field that was
                    // replaced or removed then no longer triggers this binding.
                    updateRegistration(0, viewModelTagCount);

                    // read viewModel.tagCount.get()
                    viewModelTagCountGet = null;
                    // With a count of 3, the title becomes the keywords string followed by " (3)".
                    // With no field or no value, the number part is the text null.
                    if (viewModelTagCount != null) {
                        // read viewModel.tagCount.get()
                        viewModelTagCountGet = viewModelTagCount.get();
                    }
                    // read R.string.keywords
                    viewModelTagCountViewModelTitleTextTextViewResourcesGetStringR_string_keywordsViewModelTagCountGet = this.textTitleKeywords.getResources().getString(R.string.keywords);

                    // read (R.string.keywords) + (" (") + (viewModel.tagCount.get())
                    viewModelTagCountViewModelTitleTextTextViewResourcesGetStringR_string_keywordsViewModelTagCountGet = (viewModelTagCountViewModelTitleTextTextViewResourcesGetStringR_string_keywordsViewModelTagCountGet) + (" (") + (viewModelTagCountGet);
                    // read (... + (viewModel.tagCount.get())) + (")")
                    viewModelTagCountTextViewResourcesGetStringR_string_keywordsViewModelTagCountGetGet = (viewModelTagCountViewModelTitleTextTextViewResourcesGetStringR_string_keywordsViewModelTagCountGet) + (")");
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.isCalendarFilter
                    viewModelIsCalendarFilter = null;
                    if (viewModel != null) {
                        // read viewModel.isCalendarFilter
                        viewModelIsCalendarFilter = viewModel.isCalendarFilter();
                    }
                    updateRegistration(1, viewModelIsCalendarFilter);

                    // read viewModel.isCalendarFilter.get()
                    viewModelIsCalendarFilterGet = false;
                    // safeUnbox turns a null Boolean into false, so a missing value leaves the
                    // checkbox unchecked.
                    if (viewModelIsCalendarFilter != null) {
                        // read viewModel.isCalendarFilter.get()
                        viewModelIsCalendarFilterGet = ViewDataBinding.safeUnbox(viewModelIsCalendarFilter.get());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.calendarEditPermission
                    viewModelCalendarEditPermission = null;
                    if (viewModel != null) {
                        // read viewModel.calendarEditPermission
                        viewModelCalendarEditPermission = viewModel.getCalendarEditPermission();
                    }
                    updateRegistration(2, viewModelCalendarEditPermission);

                    // read viewModel.calendarEditPermission.get()
                    viewModelCalendarEditPermissionGet = false;
                    // Without a model, field or value, the permission reads as false before it is
                    // passed to visible.
                    if (viewModelCalendarEditPermission != null) {
                        // read viewModel.calendarEditPermission.get()
                        viewModelCalendarEditPermissionGet = ViewDataBinding.safeUnbox(viewModelCalendarEditPermission.get());
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.tagFieldText
                    viewModelTagFieldText = null;
                    if (viewModel != null) {
                        // read viewModel.tagFieldText
                        viewModelTagFieldText = viewModel.getTagFieldText();
                    }
                    updateRegistration(3, viewModelTagFieldText);

                    // read viewModel.tagFieldText.get()
                    viewModelTagFieldTextGet0 = null;
                    // The text stays null when there is no model, field or value, and null is then
                    // passed to setText.
                    if (viewModelTagFieldText != null) {
                        // read viewModel.tagFieldText.get()
                        viewModelTagFieldTextGet0 = viewModelTagFieldText.get();
                    }


                    // read viewModel.tagFieldText.get()
                    viewModelTagFieldTextGet = viewModelTagFieldTextGet0;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleKeywords, viewModelTagCountTextViewResourcesGetStringR_string_keywordsViewModelTagCountGetGet);
        }
        // Listeners are attached only on a full rebind. They look up mViewModel when they fire, so
        // replacing the model does not require attaching them again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnAddKeyword.setOnClickListener(mCallback61);
            // No plain change listener is passed; only the inverse listener is installed, and it
            // pushes the checked state into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxAsFilter, (android.widget.CompoundButton.OnCheckedChangeListener)null, (InverseBindingListener)checkboxAsFilterandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editAddKeyword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editAddKeywordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs when the filter value changed, a new model was set, or a full rebind is in
            // progress. It shows the value read above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxAsFilter, viewModelIsCalendarFilterGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Passes the edit-permission flag to the visible adapter for the checkbox.
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.checkboxAsFilter, viewModelCalendarEditPermissionGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editAddKeyword, viewModelTagFieldTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.cyrivik.events.edit.ui.EditTagsContract.Model viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives before a model is set does nothing. sourceId is not checked, since
        // only one click listener exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.addTag();
        }
    }
    @NonNull
    public static ActivityEditEventTagsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. It and the other overloads end in
        // DataBindingUtil.inflate or bind.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventTagsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityEditEventTagsBinding>inflate(inflater, com.cyrivik.allcal.R.layout.activity_edit_event_tags, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditEventTagsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventTagsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.activity_edit_event_tags, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditEventTagsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventTagsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag. A view from any other layout, or one with no
        // tag, throws instead of being bound.
        if (!"layout/activity_edit_event_tags_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditEventTagsBinding(bindingComponent, view);
    }
}
