/*
 * Binds the registration form layout to a RegisterFragment and a RegisterViewModel. The view
 * model's isLoading field switches the inputs and confirm button between clickable and not
 * clickable and shows or hides the progress bar. The fragment is read only when the confirm button
 * is clicked: the stored click listener calls _internalCallbackOnClick, which calls the fragment's
 * submit. Setters and field changes set bits in mDirtyFlags and request a rebind, and
 * executeBindings applies the loading state, filling the terms disclaimer only on a full
 * invalidation.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;

public class FragmentRegisterFromBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression go to slots 7 to 11, after the tagged slots 0
     * to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyrivik.allcal.R.id.image_logo, 7);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.edit_text_full_name, 8);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.edit_text_email_login, 9);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.edit_text_password_login, 10);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.text_allcal_version, 11);
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout containerEmailLogin;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout containerFullName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout containerPasswordLogin;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextEmailLogin;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextFullName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextPasswordLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageLogo;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView termsDisclaimer;
    @NonNull
    public final android.widget.TextView textAllcalVersion;
    // variables
    @Nullable
    private com.cyrivik.main.fragment.RegisterFragment mFragment;
    @Nullable
    private com.cyrivik.user.auth.ui.model.RegisterViewModel mViewModel;
    /**
     * Bits: 0x1 means isLoading changed, 0x2 a fragment was set, 0x4 a view model was set, and 0x8
     * a full invalidation; -1L at start marks everything pending.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public FragmentRegisterFromBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, slot 0, is reserved for the view model's isLoading field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnConfirm = (com.google.android.material.button.MaterialButton) bindings[5];
        this.btnConfirm.setTag(null);
        this.containerEmailLogin = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.containerEmailLogin.setTag(null);
        this.containerFullName = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.containerFullName.setTag(null);
        this.containerPasswordLogin = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.containerPasswordLogin.setTag(null);
        this.editTextEmailLogin = (com.google.android.material.textfield.TextInputEditText) bindings[9];
        this.editTextFullName = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.editTextPasswordLogin = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.imageLogo = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.termsDisclaimer = (android.widget.TextView) bindings[6];
        this.termsDisclaimer.setTag(null);
        this.textAllcalVersion = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // listeners
        mCallback86 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that fills the terms disclaimer, so that text is set on the
                // first bind and after each invalidateAll, never on model changes.
                mDirtyFlags = 0x8L;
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
        // Id 49 selects the fragment and id 24 the view model, and any other id returns false; a
        // value of the wrong type for either id throws ClassCastException.
        boolean variableSet = true;
        if (49 == variableId) {
            setFragment((com.cyrivik.main.fragment.RegisterFragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.cyrivik.user.auth.ui.model.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.cyrivik.main.fragment.RegisterFragment Fragment) {
        // Bit 0x2 lies outside the 0xd mask that executeBindings checks, so a new fragment changes
        // nothing on screen and is only read when the button is clicked.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.main.fragment.RegisterFragment getFragment() {
        return mFragment;
    }

    public void setViewModel(@Nullable com.cyrivik.user.auth.ui.model.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.user.auth.ui.model.RegisterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isLoading field registered in executeBindings; field id 0 stands
                // for a change of that field's value and sets bit 0x1.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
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
        // Taking and clearing the flags under the lock lets changes made during binding queue
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        java.lang.Boolean viewModelIsLoadingGet = null;
        com.cyrivik.main.fragment.RegisterFragment fragment = mFragment;
        com.cyrivik.user.auth.ui.model.RegisterViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGetBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;

        // 0xd combines 0x1, 0x4 and 0x8, so loading state is recomputed on an isLoading change, a
        // new view model or a full invalidation, but not on a fragment change.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Re-registering slot 0 on each pass moves the listener to the current view
                // model's field, or drops it when there is no view model.
                updateRegistration(0, viewModelIsLoading);

                // A null view model, null field or null value unboxes to false, so the form then
                // counts as not loading: inputs clickable and the progress bar given false.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                viewModelIsLoadingGetBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading;
        }
        // ViewBindingAdapter.setOnClick attaches mCallback86 and sets the button's clickability
        // from the same flag, so the button takes no clicks while loading.
        if ((dirtyFlags & 0xdL) != 0) {
            // inputs stay clickable only while not loading
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnConfirm, this.mCallback86, viewModelIsLoadingGetBooleanFalse);
            this.containerEmailLogin.setClickable(viewModelIsLoadingGetBooleanFalse);
            this.containerFullName.setClickable(viewModelIsLoadingGetBooleanFalse);
            this.containerPasswordLogin.setClickable(viewModelIsLoadingGetBooleanFalse);
            // The progress bar adapter receives the loading value itself rather than its negation.
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Reads two string arrays from resources and passes them in this order,
            // terms_and_privacy_array then terms_and_privacy_link_array, to the project
            // spanContent adapter.
            com.cyrivik.common.binding.BindingAdaptersKt.spanContent(this.termsDisclaimer, this.termsDisclaimer.getResources().getStringArray(R.array.terms_and_privacy_array), this.termsDisclaimer.getResources().getStringArray(R.array.terms_and_privacy_link_array));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read at click time, so the most recently set fragment is the one called;
        // sourceId is not checked because this layout registers only one callback, and with no
        // fragment set the click does nothing.
        com.cyrivik.main.fragment.RegisterFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.submit();
        }
    }

    @NonNull
    public static FragmentRegisterFromBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the other no-component overloads below do the same.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterFromBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, adding the view to root
        // only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<FragmentRegisterFromBinding>inflate(inflater, com.cyrivik.allcal.R.layout.fragment_register_from, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterFromBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterFromBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent-supplied layout params are not applied, and then
        // binds the result.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.fragment_register_from, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegisterFromBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterFromBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag fails at once with a RuntimeException
        // that reports the tag it found.
        if (!"layout/fragment_register_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterFromBinding(bindingComponent, view);
    }
}
