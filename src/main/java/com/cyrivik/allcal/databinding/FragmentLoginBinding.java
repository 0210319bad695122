/*
 * Binds the login layout to a LoginContract view and model: the constructor pulls the views out of
 * the inflated tree, and executeBindings reads the model's isLoading field to switch the progress
 * bar and the clickability of both buttons and both input containers. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the same lock. Clicks on the two buttons reach _internalCallbackOnClick
 * through two listeners tagged 1 and 2, which forward to whatever view is set at click time.
 * Static inflate and bind methods create instances, and bind rejects a root whose tag does not
 * match this layout.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cyrivik.allcal.R;
import com.cyrivik.common.binding.BindingAdaptersKt;
import com.cyrivik.user.auth.ui.LoginContract;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, here 6 to 9;
     * slots 0 to 5 are found through view tags, which the constructor then clears with
     * setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_login_logo, 6);
        sViewsWithIds.put(R.id.edit_text_email_login, 7);
        sViewsWithIds.put(R.id.edit_text_password_login, 8);
        sViewsWithIds.put(R.id.text_allcal_version, 9);
    }

    @NonNull
    public final MaterialButton btnConfirm;
    @NonNull
    public final MaterialButton btnForgotPassword;
    @NonNull
    public final TextInputLayout containerEmailLogin;
    @NonNull
    public final TextInputLayout containerPasswordLogin;
    @NonNull
    public final TextInputEditText editTextEmailLogin;
    @NonNull
    public final TextInputEditText editTextPasswordLogin;
    @NonNull
    public final AppCompatImageView imageLoginLogo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textAllcalVersion;
    @Nullable
    private LoginContract.Model mViewModel;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private LoginContract.View mView;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback29;
    /**
     * Bit set of pending work: 1 is a change in the model's isLoading field, 2 a new view, 4 a new
     * view model and 8 a full invalidation; it is read and changed only while holding this
     * object's lock.
     */
    private long mDirtyFlags;

    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which executeBindings uses for the
        // model's isLoading field.
        super(bindingComponent, root, 1);
        // All bits start set, and invalidateAll narrows the mask to 8 at the end of the
        // constructor.
        this.mDirtyFlags = (long) -1;
        // Collects 10 views into an array indexed as the layout tags and sViewsWithIds specify;
        // for example bindings[5] is the confirm button and bindings[7] the email field.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnConfirm = (MaterialButton) bindings[5];

        btnConfirm.setTag(null);
        this.btnForgotPassword = (MaterialButton) bindings[4];

        btnForgotPassword.setTag(null);
        this.containerEmailLogin = (TextInputLayout) bindings[2];

        this.containerEmailLogin.setTag(null);
        this.containerPasswordLogin = (TextInputLayout) bindings[3];

        this.containerPasswordLogin.setTag(null);
        this.editTextEmailLogin = (TextInputEditText) bindings[7];

        this.editTextPasswordLogin = (TextInputEditText) bindings[8];

        this.imageLoginLogo = (AppCompatImageView) bindings[6];

        this.mboundView0 = (ConstraintLayout) bindings[0];

        mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];

        progressBar.setTag(null);
        this.textAllcalVersion = (TextView) bindings[9];

        setRootTag(root);

        // Source ids 1 and 2 pick the branch in _internalCallbackOnClick: 1 asks the view for the
        // reset-password dialog, 2 asks it to log in.
        this.mCallback28 = new OnClickListener(this, 1);
        this.mCallback29 = new OnClickListener(this, 2);

        // Schedules a first executeBindings so the initial loading state gets applied even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 8 alone is enough, since the mask 13 in
            // executeBindings treats it like a model change.
            this.mDirtyFlags = 8;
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
        // Ids 5 and 24 are the same ids that setView and setViewModel pass to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not handled
        // here.
        if (5 == variableId) {
            setView((LoginContract.View) variable);
        } else if (24 == variableId) {
            setViewModel((LoginContract.Model) variable);
        } else {
            return false;
        }

        return true;
    }

    public void setView(@Nullable LoginContract.View View) {
        this.mView = View;

        synchronized (this) {
            // Bit 2 lies outside the mask 13 used by executeBindings, so a new view changes no
            // view state; the click handlers read mView only when a click happens.
            this.mDirtyFlags |= 2;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public LoginContract.View getView() {
        return mView;
    }

    public void setViewModel(@Nullable LoginContract.Model viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 4 makes the next executeBindings fetch isLoading from the new model and
            // re-register for its changes.
            this.mDirtyFlags |= 4;
        }

        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public LoginContract.Model getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // Only slot 0, the isLoading field, is ever registered, so changes from any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }

        return onChangeViewModelIsLoading((ObservableField<Boolean>) observable, fieldId);
    }

    private boolean onChangeViewModelIsLoading(@Nullable ObservableField<Boolean> ViewModelIsLoading, int fieldId) {
        // Only field id 0 marks bit 1; returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Boolean boxLoading;
        boolean loading;
        ObservableField<Boolean> viewModelIsLoading = null;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = (long) 0;
        }

        LoginContract.View view = this.mView;
        LoginContract.Model viewModel = this.mViewModel;

        // isLoading, viewModel or full invalidation
        long loaded = 13;
        loading = false;
        boolean loaded2 = false;

        if ((loaded & dirtyFlags) != (long) 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // Moves the slot 0 listener to the current isLoading field; with a null model, null is
            // passed and the previously registered field stops reporting changes.
            updateRegistration(0, viewModelIsLoading);

            boxLoading = viewModelIsLoading != null ? viewModelIsLoading.get() : (Boolean) null;

            // safeUnbox maps a null model, a null field or a field holding null to false. Example:
            // isLoading holding true gives loading true and loaded2 false, so both buttons and
            // both containers stop reacting and the progress bar receives true.
            loading = safeUnbox(boxLoading);
            loaded2 = !loading;
        }

        if ((loaded & dirtyFlags) != (long) 0) {
            // setOnClick attaches the listener and sets clickability from loaded2 in one call; the
            // confirm button gets listener 2 (login) and the forgot-password button listener 1
            // (reset dialog).
            ViewBindingAdapter.setOnClick(this.btnConfirm, mCallback29, loaded2);
            ViewBindingAdapter.setOnClick(this.btnForgotPassword, mCallback28, loaded2);
            this.containerEmailLogin.setClickable(loaded2);
            this.containerPasswordLogin.setClickable(loaded2);
            BindingAdaptersKt.visible(this.progressBar, loading);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LoginContract.View view = null;
        switch (sourceId) {
            case 1:
                view = this.mView;
                if (view != null) {
                    view.showResetPasswordDialog();
                }
                break;
            case 2:
                view = this.mView;
                if (view != null) {
                    view.loginWithCredentials();
                }
                break;
        }
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        FragmentLoginBinding bind = bind(inflater.inflate(R.layout.fragment_login, null, false), component);
        return bind;
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        // A view inflated from any other layout fails this check and throws with the tag it found
        // in the message.
        if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
        }

        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
