/*
 * Connects the change-password screen's views to a ChangePasswordViewModel and a
 * ChangePasswordListener. The constructor finds the views, creates the click callback and marks
 * everything dirty. Each setter, LiveData change or text edit sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then reads the view model's five LiveData values and pushes them
 * to the three password fields and the button. Text typed into a field flows back through the
 * matching InverseBindingListener into its MutableLiveData, and a button click reaches the
 * listener through _internalCallbackOnClick.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;

public class FragmentChangePasswordBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.main_container, 7);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.old_password_container, 8);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.new_password_container, 9);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.confirm_new_password_container, 10);
    }
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.google.android.material.button.MaterialButton changePasswordButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout confirmNewPasswordContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText confirmNewPasswordInput;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;
    /**
     * This is the only click callback, for changePasswordButton. It is created in the constructor
     * with source id 1 and routes clicks back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Runs whenever confirmNewPasswordInput's text changes and copies the text into the view
     * model's newPasswordConfirm. It is attached in executeBindings only under bit 0x80. If there
     * is no view model, or its LiveData is null, the edit is dropped and the field keeps text the
     * view model never sees.
     */
    private androidx.databinding.InverseBindingListener confirmNewPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmNewPasswordInput);
            // localize variables for thread safety
            // viewModel
            com.cyrivik.profile.password.ui.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getNewPasswordConfirm()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPasswordConfirm = null;
            // viewModel.getNewPasswordConfirm() != null
            boolean viewModelNewPasswordConfirmJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPasswordConfirm = viewModel.getNewPasswordConfirm();

                viewModelNewPasswordConfirmJavaLangObjectNull = (viewModelNewPasswordConfirm) != (null);
                if (viewModelNewPasswordConfirmJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds because the text
                    // watcher fires from the view. The LiveData then reports through slot 0, and
                    // the rebind calls setText with the same string.
                    // TextViewBindingAdapter.setText skips text that already matches, so the round
                    // trip stops there instead of looping.
                    viewModelNewPasswordConfirm.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout newPasswordContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText newPasswordInput;
    /**
     * Same round trip as the confirm field, but from newPasswordInput into newPassword, which is
     * observed in slot 2 under bit 0x4.
     */
    private androidx.databinding.InverseBindingListener newPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordInput);
            // localize variables for thread safety
            // viewModel
            com.cyrivik.profile.password.ui.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.getNewPassword() != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel.getNewPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.getNewPassword();

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout oldPasswordContainer;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText oldPasswordInput;
    /**
     * Same round trip as the confirm field, but from oldPasswordInput into oldPassword, which is
     * observed in slot 4 under bit 0x10.
     */
    private androidx.databinding.InverseBindingListener oldPasswordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPasswordInput);
            // localize variables for thread safety
            // viewModel
            com.cyrivik.profile.password.ui.ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.getOldPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getOldPassword() != null
            boolean viewModelOldPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPassword = viewModel.getOldPassword();

                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {




                    viewModelOldPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.cyrivik.profile.password.ui.ChangePasswordListener mListener;
    /**
     * Source of all five observed LiveData. The three inverse listeners read it at the moment of
     * each edit, not when they are attached.
     */
    @Nullable
    private com.cyrivik.profile.password.ui.ChangePasswordViewModel mViewModel;

    /**
     * The 5 passed to super is the number of observed slots, 0 to 4, used by
     * updateLiveDataRegistration and onFieldChange. The 11 is the size of the bindings array,
     * slots 0 to 10.
     */
    public FragmentChangePasswordBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appbar = (com.google.android.material.appbar.AppBarLayout) bindings[5];
        // Slots 0 to 4 are the views that carry binding expressions, located by mapBindings
        // through their tags, which each setTag(null) then clears. Slots 5 to 10 come from
        // sViewsWithIds.
        this.changePasswordButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.changePasswordButton.setTag(null);
        this.confirmNewPasswordContainer = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.confirmNewPasswordInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.confirmNewPasswordInput.setTag(null);
        this.mainContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.newPasswordContainer = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.newPasswordInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.newPasswordInput.setTag(null);
        this.oldPasswordContainer = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.oldPasswordInput = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.oldPasswordInput.setTag(null);
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[6];
        // Stores this binding as the root's tag, so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Must come after mCallback3 is created, because the first executeBindings hands that
        // callback to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them. Every mask in
                // executeBindings contains 0x80, so this single bit re-reads all five LiveData and
                // reattaches the three text watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after any setter, field change or invalidateAll until executeBindings zeroes
        // the flags.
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
        // Dispatches by variable id: 1 goes to setListener and 24 to setViewModel. Any other id
        // returns false, telling the caller this layout has no such variable. A value of the wrong
        // type fails the cast with ClassCastException.
        if (1 == variableId) {
            setListener((com.cyrivik.profile.password.ui.ChangePasswordListener) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.cyrivik.profile.password.ui.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.cyrivik.profile.password.ui.ChangePasswordListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x20 appears in no mask in executeBindings. The rebind this requests therefore
            // touches no view; the new listener is simply picked up on the next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.profile.password.ui.ChangePasswordListener getListener() {
        return mListener;
    }
    public void setViewModel(@Nullable com.cyrivik.profile.password.ui.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in all five read masks. For example, flags 0x40 & 0xc4 gives 0x40, so
            // newPassword is read and registered again. A new view model therefore refreshes every
            // field and the button, while the 0x80-only watcher step is skipped.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.profile.password.ui.ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8
        // and 4 to 0x10. Returning true makes the base class request a rebind. An unknown slot
        // returns false and triggers none.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPasswordConfirm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChangePasswordButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelChangePasswordButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordConfirm(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPasswordConfirm, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id is ignored, and no bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangePasswordButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChangePasswordButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangePasswordButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChangePasswordButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChangePasswordButtonEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChangePasswordButtonClickable = null;
        java.lang.String viewModelNewPasswordConfirmGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPassword = null;
        com.cyrivik.profile.password.ui.ChangePasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelNewPasswordGetValue = null;
        java.lang.Boolean viewModelChangePasswordButtonClickableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPasswordConfirm = null;
        java.lang.String viewModelOldPasswordGetValue = null;
        boolean viewModelChangePasswordButtonClickableGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        java.lang.Boolean viewModelChangePasswordButtonEnabledGetValue = null;
        boolean viewModelChangePasswordButtonEnabledGetValueBoolean = false;

        // 0xdf is every bit except 0x20, so a listener-only change skips all reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each block re-reads one LiveData when its own bit, the view-model bit 0x40 or the
            // full-refresh bit 0x80 is set.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPasswordConfirm
                    viewModelNewPasswordConfirm = viewModel.getNewPasswordConfirm();
                }
                // Runs even with no view model, because passing null drops the observer left from
                // a previous view model. A non-null LiveData registered in slot 0 reports later
                // changes through onFieldChange.
                updateLiveDataRegistration(0, viewModelNewPasswordConfirm);

                if (viewModelNewPasswordConfirm != null) {
                    // read viewModel.newPasswordConfirm.getValue()
                    viewModelNewPasswordConfirmGetValue = viewModelNewPasswordConfirm.getValue();
                }
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.changePasswordButtonEnabled
                    viewModelChangePasswordButtonEnabled = viewModel.getChangePasswordButtonEnabled();
                }
                updateLiveDataRegistration(1, viewModelChangePasswordButtonEnabled);

                if (viewModelChangePasswordButtonEnabled != null) {
                    // read viewModel.changePasswordButtonEnabled.getValue()
                    viewModelChangePasswordButtonEnabledGetValue = viewModelChangePasswordButtonEnabled.getValue();
                }


                    // read safeUnbox(viewModel.changePasswordButtonEnabled.getValue())
                    viewModelChangePasswordButtonEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChangePasswordButtonEnabledGetValue);
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                updateLiveDataRegistration(2, viewModelNewPassword);

                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.getValue()
                    viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.changePasswordButtonClickable
                    viewModelChangePasswordButtonClickable = viewModel.getChangePasswordButtonClickable();
                }
                updateLiveDataRegistration(3, viewModelChangePasswordButtonClickable);

                if (viewModelChangePasswordButtonClickable != null) {
                    // read viewModel.changePasswordButtonClickable.getValue()
                    viewModelChangePasswordButtonClickableGetValue = viewModelChangePasswordButtonClickable.getValue();
                }


                    // read safeUnbox(viewModel.changePasswordButtonClickable.getValue())
                    viewModelChangePasswordButtonClickableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChangePasswordButtonClickableGetValue);
            }

            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.oldPassword
                    viewModelOldPassword = viewModel.getOldPassword();
                }
                updateLiveDataRegistration(4, viewModelOldPassword);

                if (viewModelOldPassword != null) {
                    // read viewModel.oldPassword.getValue()
                    viewModelOldPasswordGetValue = viewModelOldPassword.getValue();
                }
            }
        }
        // Writes happen only after every read. Each write uses the same mask as its read, so a
        // default null or false is never applied for a value that was not just read.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.changePasswordButton.setEnabled(viewModelChangePasswordButtonEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Attaches mCallback3 and sets whether the button is clickable from
            // changePasswordButtonClickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.changePasswordButton, mCallback3, viewModelChangePasswordButtonClickableGetValueBoolean);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Shows the freshly read value. When the field already holds this text, setText leaves
            // it untouched, which ends the two-way loop from the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmNewPasswordInput, viewModelNewPasswordConfirmGetValue);
        }
        // Watchers are attached only on a full refresh. They read mViewModel at call time, so a
        // new view model does not require replacing them.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmNewPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmNewPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordInput, viewModelOldPasswordGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.cyrivik.profile.password.ui.ChangePasswordListener listener = mListener;



        // sourceId is not checked because mCallback3 is the only callback. With no listener set,
        // the click does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onChangePasswordClick();
        }
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentChangePasswordBinding) DataBindingUtil.inflate(inflater, com.cyrivik.allcal.R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the returned root is not attached to any view
        // group.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.fragment_change_password, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag identifies the layout. A view inflated from any other layout fails here
        // with RuntimeException instead of a later cast error.
        if (!"layout/fragment_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangePasswordBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
