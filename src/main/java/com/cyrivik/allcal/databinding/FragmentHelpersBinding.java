/*
 * Binds the helpers screen to a PeopleContract view and model. The invite button is shown only
 * while the model's isInviteEnabled field holds true, and its clicks are forwarded to the view.
 * The model's field is registered as observed field 0, so a change to its value marks the binding
 * dirty through onFieldChange without any setter call. executeBindings recomputes the button's
 * visibility, and on a full refresh it also installs the click callback, which looks up the
 * current view only when a click happens.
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

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.people.ui.PeopleContract;

/**
 * Dirty bits are 0x1 for the invite field changing, 0x2 for the view, 0x4 for the model and 0x8
 * for a full refresh; 0x10 and 0x20 record the unboxed invite value inside executeBindings.
 */
public class FragmentHelpersBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the member list is found by id, at slot 2; the fab and the root come from slots 1
        // and 0, and only those two have their tags cleared.
        sViewsWithIds.put(R.id.recycler_view_members, 2);
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton fab;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewMembers;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootParent;
    // variables
    @Nullable
    private PeopleContract.View mView;
    @Nullable
    private PeopleContract.Model mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback13;

    public FragmentHelpersBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fab = (com.google.android.material.button.MaterialButton) bindings[1];
        this.fab.setTag(null);
        this.recyclerViewMembers = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.rootParent = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both masks tested in executeBindings (0xd and 0x8), so the
                // listener and the visibility are both set.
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
        boolean variableSet = true;
        // Ids 5 and 24 select the view and model setters; other ids return false and change
        // nothing.
        if (5 == variableId) {
            setView((PeopleContract.View) variable);
        }
        else if (24 == variableId) {
            setViewModel((PeopleContract.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable PeopleContract.View View) {
        this.mView = View;
        synchronized(this) {
            // No view depends on bit 0x2, because the click callback reads mView only when
            // clicked, so a new view takes effect without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PeopleContract.View getView() {
        return this.mView;
    }
    public void setViewModel(@Nullable PeopleContract.Model ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new model re-reads isInviteEnabled and moves the field
            // registration to that model's field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public PeopleContract.Model getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isInviteEnabled field registered in executeBindings; no other local
        // ids are registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsInviteEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsInviteEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInviteEnabled, int fieldId) {
        // Only change id 0 dirties the binding; returning true makes the base class schedule a
        // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsInviteEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsInviteEnabledGetVISIBLEViewGONE = 0;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsInviteEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsInviteEnabled = null;
        com.cyrivik.calendar.people.ui.PeopleContract.Model viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsInviteEnabledGet1 = false;

        // 0xd covers the field, the model or a full refresh, so a view-only change (0x2) skips
        // this block.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isInviteEnabled
                viewModelIsInviteEnabled = viewModel.isInviteEnabled();
            }
            // This registers even when the field is null, which drops the watch on any previous
            // model's field.
            updateRegistration(0, viewModelIsInviteEnabled);


            if (viewModelIsInviteEnabled != null) {
                // read viewModel.isInviteEnabled.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsInviteEnabledGet = viewModelIsInviteEnabled.get();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInviteEnabled.get())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsInviteEnabledGet1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsInviteEnabledGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsInviteEnabledGet1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInviteEnabled.get()) ? View.VISIBLE : View.GONE
                viewModelIsInviteEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsInviteEnabledGetVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsInviteEnabledGet1) ? (View.VISIBLE) : (View.GONE);
        }
        // The listener never changes after construction, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.fab.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // GONE rather than INVISIBLE, so the hidden fab takes no layout space.
            this.fab.setVisibility(viewModelIsInviteEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsInviteEnabledGetVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PeopleContract.View view = mView;

            // sourceId is not checked because the fab is the only source; with no view set, a
            // click does nothing.
            if ((view != null)) {
                view.onInviteClick();
            }
    }

    @NonNull
    public static FragmentHelpersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one step, and attachToRoot decides
        // whether the view is added.
        return (FragmentHelpersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_helpers, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHelpersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_helpers, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHelpersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHelpersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout throws here instead of being cast slot by slot.
        if (!"layout/fragment_helpers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHelpersBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
