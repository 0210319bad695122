/*
 * Binds one list row, made of a checkbox, a circular photo and a name label, to a
 * LinkListingItemViewModel and an EventLinkingActions handler. Setters and observable-field
 * callbacks only OR bits into the shared mDirtyFlags mask and request a rebind. executeBindings
 * later takes a snapshot of that mask and clears it under the lock. It then re-reads only the
 * fields whose own bit, the viewModel bit or the all bit is set, re-registers listeners on them
 * and pushes the values to the views. Checkbox clicks pass through mCallback44 into
 * _internalCallbackOnClick, which forwards to whatever actions and view model are current at click
 * time.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the listener interface so that the OnClickListener built with source id 1 calls back
 * into _internalCallbackOnClick on this binding.
 */
public class ItemCalendarLinkBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkboxLinked;
    @NonNull
    public final com.cyrivik.common.ui.view.CircleImageView imageCalendarPhoto;
    @NonNull
    public final TextView textCalendarName;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor and reused on every rebind. executeBindings attaches it to the
     * checkbox together with the isClickable value.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    // variables
    @Nullable
    private com.cyrivik.events.activities.EventLinkingActions mActions;
    @Nullable
    private com.cyrivik.events.model.LinkListingItemViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCalendarLinkBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable-field slots this binding can register, matching
        // localFieldId cases 0 to 4 in onFieldChange and the slot numbers passed to
        // updateRegistration.
        super(bindingComponent, root, 5);
        // Collects the four views into an array indexed 0 to 3. Each view is then cast and its tag
        // cleared once it has been mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkboxLinked = (androidx.appcompat.widget.AppCompatCheckBox) bindings[3];
        this.checkboxLinked.setTag(null);
        this.imageCalendarPhoto = (com.cyrivik.common.ui.view.CircleImageView) bindings[1];
        this.imageCalendarPhoto.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCalendarName = (TextView) bindings[2];
        this.textCalendarName.setTag(null);
        // Associates this binding with the root view, so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback44 = new OnClickListener(this, 1);
        // Marks the binding dirty so that the first executeBindings pushes every value, even
        // before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the all bit. Every mask tested in executeBindings (0xc1, 0xc2, 0xc4, 0xc8,
            // 0xd0) contains it, so this single bit forces every branch to run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Still true right after construction, because the mask starts as all ones until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Id 27 routes to setActions and id 24 to setViewModel. Any other id leaves the binding
        // unchanged and returns false, so a caller can tell the variable is not handled here.
        if (27 == variableId) {
            setActions((com.cyrivik.events.activities.EventLinkingActions) variable);
        } else if (24 == variableId) {
            setViewModel((com.cyrivik.events.model.LinkListingItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(@Nullable com.cyrivik.events.activities.EventLinkingActions Actions) {
        this.mActions = Actions;
        synchronized (this) {
            // 0x20 appears in none of the executeBindings masks, so a new actions object rewrites
            // no views. The click callback reads mActions at the moment of the click instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.activities.EventLinkingActions getActions() {
        return mActions;
    }
    public void setViewModel(@Nullable com.cyrivik.events.model.LinkListingItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every mask, so swapping the view model makes the next pass re-read and
            // re-register all five observable fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.model.LinkListingItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 isLinked, 1 hasCheckbox,
        // 2 isClickable, 3 imageUrl, 4 name. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLinked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasCheckbox((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsClickable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLinked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLinked, int fieldId) {
        // Only the whole-object change id counts, and ObservableField.set reports its changes
        // under that id. A change reported under any other field id sets no bit and returns false.
        // The four handlers below follow the same rule, each with its own bit.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCheckbox(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasCheckbox, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClickable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsClickable, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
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
            // Taking the snapshot and clearing the mask under the same lock means a change that
            // arrives during this pass sets fresh bits and schedules another pass, instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasCheckboxViewVISIBLEViewGONE = 0;
        boolean viewModelIsLinkedGet = false;
        boolean viewModelHasCheckboxGet = false;
        com.cyrivik.events.model.LinkListingItemViewModel viewModel = mViewModel;
        boolean ViewModelIsClickableGet = false;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLinked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsClickable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasCheckbox = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;

        // Each block runs when its own field bit, the viewModel bit 0x40 or the all bit 0x80 is
        // set. For example, when only name changed the mask is 0x10, so only the 0xd0 block and
        // the text setter run.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLinked()
                viewModelIsLinked = viewModel.isLinked();
            }
            // Called even when the field is null, so a listener left on a field from a previous
            // view model is replaced or dropped rather than kept.
            updateRegistration(0, viewModelIsLinked);

            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModelIsLinked != null) {
                    // read safeUnbox(viewModel.isLinked().get())
                    viewModelIsLinkedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLinked.get());
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHasCheckbox()
                    viewModelHasCheckbox = viewModel.getHasCheckbox();
                }
                updateRegistration(1, viewModelHasCheckbox);

                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelHasCheckbox != null) {
                        // read safeUnbox(viewModel.getHasCheckbox().get())
                        viewModelHasCheckboxGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCheckbox.get());
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelHasCheckboxGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read safeUnbox(viewModel.getHasCheckbox().get()) ? View.VISIBLE : View.GONE
                    viewModelHasCheckboxViewVISIBLEViewGONE = ((viewModelHasCheckboxGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The isClickable value read here is used only to attach the click listener to the
        // checkbox.
        if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isClickable()
                    viewModelIsClickable = viewModel.isClickable();
                }
                updateRegistration(2, viewModelIsClickable);

                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelIsClickable != null) {
                        // read safeUnbox(viewModel.isClickable().get())
                        ViewModelIsClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsClickable.get());
                    }
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                updateRegistration(3, viewModelImageUrl);

                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelImageUrl != null) {
                        // read viewModel.getImageUrl().get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                }
                updateRegistration(4, viewModelName);

                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelName != null) {
                        // read viewModel.getName().get()
                        viewModelNameGet = viewModelName.get();
                    }
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Each setter is guarded by the same mask as its read block, so a view is only touched
            // when its value was re-read in this pass and defaults never overwrite it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxLinked, viewModelIsLinkedGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.checkboxLinked.setVisibility(viewModelHasCheckboxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Sets mCallback44 as the checkbox's click listener and sets the checkbox's clickable
            // state from isClickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.checkboxLinked, mCallback44, ViewModelIsClickableGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Passes a null placeholder drawable, so the adapter receives only the image URL read
            // above, which may itself be null.
            com.cyrivik.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.imageCalendarPhoto, viewModelImageUrlGet, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCalendarName, viewModelNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both variables are read at click time, so the latest values are used even if no rebind
        // has run since they were set. A null actions drops the click, while a null viewModel is
        // still passed on.
        com.cyrivik.events.activities.EventLinkingActions actions = mActions;
        com.cyrivik.events.model.LinkListingItemViewModel viewModel = mViewModel;
        if (actions != null) {
            actions.handleCheckBoxClick(callbackArg_0, viewModel);
        }
    }

    @NonNull
    public static ItemCalendarLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates the item_calendar_link layout through DataBindingUtil, which builds and returns
        // the binding for it.
        return androidx.databinding.DataBindingUtil.<ItemCalendarLinkBinding>inflate(inflater, com.cyrivik.allcal.R.layout.item_calendar_link, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCalendarLinkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then hands the root view to
        // bind for the tag check.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.item_calendar_link, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCalendarLinkBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarLinkBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag. A view from another layout, or one whose
        // tag has already been cleared, fails here with a RuntimeException.
        if (!"layout/item_calendar_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCalendarLinkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLinked()
        flag 1 (0x2L): viewModel.hasCheckbox
        flag 2 (0x4L): viewModel.isClickable()
        flag 3 (0x8L): viewModel.imageUrl
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): actions
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all
        flag 8 (0x100L): viewModel.hasCheckbox false -> View.GONE
        flag 9 (0x200L): viewModel.hasCheckbox true -> View.VISIBLE
    flag mapping end*/
}
