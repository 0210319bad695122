/*
 * Binds one settings row. The icon, icon tint, title, subtitle and a switch are read from the
 * observable fields of a SettingsItemViewModel. Taps on the row or the switch are sent to
 * AccountSettingsActions together with that view model. Each of the six fields has its own dirty
 * bit and subscription slot, so a change to one field reruns only the parts of executeBindings
 * that test its bit, while a new view model sets a bit that re-reads all six. onFieldChange turns
 * field notifications into dirty bits, and executeBindings re-subscribes through
 * updateRegistration each time it re-reads a field object.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;

public class ItemSettingsBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two barrier ids to binding indices 5 and 6, so mapBindings finds them by id rather
     * than by tag. They carry no binding tag, which is why the constructor does not clear their
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The barriers are exposed to callers but only captured, never bound to data.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTextEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTextStart;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.Switch switchSetting;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * There are two click listeners. mCallback77, with source id 2, goes on the switch;
     * mCallback76, with source id 1, goes on the root layout. Both forward to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private com.cyrivik.settings.AccountSettingsActions mActions;
    @Nullable
    private com.cyrivik.settings.SettingsItemViewModel mViewModel;
    /**
     * Bits 0x1 to 0x20 follow the observable fields at local ids 0 to 5: isCheckable, iconColor,
     * isChecked, title, icon and subtitle. 0x40 is actions, 0x80 the view model and 0x100 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_text_start, 5);
        sViewsWithIds.put(R.id.barrier_text_end, 6);
    }

    public ItemSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 is the number of observable field slots, matching local ids 0 to 5 in
        // updateRegistration and onFieldChange. mapBindings then fills 7 slots: indices 0 to 4
        // come from tags, and 5 and 6 come from sViewsWithIds.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.barrierTextEnd = (androidx.constraintlayout.widget.Barrier) bindings[6];
        this.barrierTextStart = (androidx.constraintlayout.widget.Barrier) bindings[5];
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle = (android.widget.TextView) bindings[3];
        this.subtitle.setTag(null);
        this.switchSetting = (android.widget.Switch) bindings[4];
        this.switchSetting.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 2);
        mCallback76 = new OnClickListener(this, 1);
        // Sets only 0x100, which every mask in executeBindings includes, so the first pass binds
        // all views and installs both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only these two variable ids are accepted; any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (27 == variableId) {
            setActions((com.cyrivik.settings.AccountSettingsActions) variable);
        } else if (24 == variableId) {
            setViewModel((com.cyrivik.settings.SettingsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 is in no executeBindings mask, so changing the actions causes no view work. The
     * click handlers read mActions at tap time.
     */
    public void setActions(@Nullable com.cyrivik.settings.AccountSettingsActions Actions) {
        this.mActions = Actions;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.settings.AccountSettingsActions getActions() {
        return mActions;
    }
    /**
     * Bit 0x80 is part of every field mask, so a new view model re-reads and re-subscribes all six
     * fields. With a null model each slot is unsubscribed and its view gets false, 0 or null.
     */
    public void setViewModel(@Nullable com.cyrivik.settings.SettingsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.settings.SettingsItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives notifications from fields registered through updateRegistration, with
        // localFieldId being the slot passed there. Returning true tells the base class the
        // binding needs a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCheckable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIconColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCheckable, int fieldId) {
        // fieldId 0 is a change of the whole ObservableField value and is the only kind handled.
        // Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern applies here and in the four handlers below; each sets the single bit that
     * its slot's branch in executeBindings tests.
     */
    private boolean onChangeViewModelIconColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIconColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a field that changes during
        // binding sets a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleGet = null;
        boolean viewModelIsCheckableGet = false;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIconColor = null;
        boolean viewModelIsCheckedGet = false;
        int viewModelIconColorGet = 0;
        int viewModelIconGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheckable = null;
        com.cyrivik.settings.AccountSettingsActions actions = mActions;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIcon = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChecked = null;
        com.cyrivik.settings.SettingsItemViewModel viewModel = mViewModel;

        // 0x1bf is every bit except 0x40, because actions feed no view. If only the actions
        // changed, the whole read phase is skipped.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // For example, if only isCheckable changed, dirtyFlags is 0x1. Then 0x1 & 0x181 is
            // nonzero and this branch runs, while 0x1 & 0x182 is zero, so iconColor is not
            // re-read.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCheckable
                    viewModelIsCheckable = viewModel.isCheckable();
                }
                // Re-subscribes slot 0 to the current field object. That may be a new instance
                // after a view model change, or null, which drops the subscription.
                updateRegistration(0, viewModelIsCheckable);
                // read viewModel.isCheckable.get()
                viewModelIsCheckableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckable != null ? viewModelIsCheckable.get() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.iconColor
                    viewModelIconColor = viewModel.getIconColor();
                }
                updateRegistration(1, viewModelIconColor);
                // read viewModel.iconColor.get()
                viewModelIconColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconColor != null ? viewModelIconColor.get() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked();
                }
                updateRegistration(2, viewModelIsChecked);
                // read viewModel.isChecked.get()
                viewModelIsCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChecked != null ? viewModelIsChecked.get() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle);
                // Title and subtitle are Strings and need no unboxing; a missing field or value
                // leaves the text null.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
                updateRegistration(4, viewModelIcon);
                // read viewModel.icon.get()
                viewModelIconGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIcon != null ? viewModelIcon.get() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(5, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }
        // The writes run only after all reads, and each is guarded by the same mask as its read. A
        // view is therefore written only when its source was re-read in this pass.
        if ((dirtyFlags & 0x190L) != 0) {

            com.cyrivik.common.binding.BindingAdaptersKt.setResIdSrc(this.icon, viewModelIconGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.cyrivik.common.binding.BindingAdaptersKt.setTint(this.icon, viewModelIconColorGet);
        }
        // The listeners are final and are attached only on full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback76);
            this.switchSetting.setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSetting, viewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.switchSetting, viewModelIsCheckableGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId says which listener fired: 1 for the row, 2 for the switch. The current actions
        // and view model are read at tap time. With no actions the tap is dropped, while a null
        // view model is passed through.
        switch(sourceId) {
            case 1: {
                com.cyrivik.settings.AccountSettingsActions actions = mActions;
                com.cyrivik.settings.SettingsItemViewModel viewModel = mViewModel;
                boolean actionsJavaLangObjectNull = false;
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);

                if (actionsJavaLangObjectNull) {



                    actions.onItemClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                com.cyrivik.settings.AccountSettingsActions actions = mActions;
                com.cyrivik.settings.SettingsItemViewModel viewModel = mViewModel;
                boolean actionsJavaLangObjectNull = false;
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);

                if (actionsJavaLangObjectNull) {


                    actions.onSwitchClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    /**
     * These convenience overloads delegate to the forms that take a binding component, supplying
     * the default one.
     */
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemSettingsBinding>inflate(inflater, R.layout.item_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, so the root view is left unattached.
        return bind(inflater.inflate(R.layout.item_settings, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSettingsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/item_settings_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSettingsBinding(bindingComponent, view);
    }
}
