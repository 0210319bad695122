/*
 * Binds the manage-people screen to two inputs, a PeopleContract.View and a PeopleContract.Model,
 * and tracks pending changes as bits in mDirtyFlags that executeBindings consumes. Three
 * observable model fields (calendar name, invite-enabled, followers count) use registration slots
 * 0 to 2. The two text fields fill two text views, and invite-enabled sets the visibility of the
 * fab button. The view object is used only when that button is clicked, when its onInviteClick is
 * called on whatever view is set at that moment. Static inflate and bind methods create instances
 * after checking the root view's tag.
 */
package com.cyrivik.allcal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.people.ui.PeopleContract;

public class ActivityManagePeopleBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the members list is id-only. It sits at index 4, after the expression-bound views 0
        // to 3.
        sViewsWithIds.put(R.id.recycler_view_members, 4);
    }

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton fab;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewMembers;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootParent;
    @NonNull
    public final android.widget.TextView textCalendarName;
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView textNumberFollowers;
    /**
     * This click listener for the fab button has source id 1 and is attached only on the full
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Starts at -1 (all bits set) until invalidateAll narrows it to the full-pass bit 0x20. It is
     * guarded by this instance's lock.
     */
    private long mDirtyFlags = -1L;
    // variables
    @Nullable
    private PeopleContract.View mView;
    @Nullable
    private PeopleContract.Model mViewModel;

    public ActivityManagePeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 registration slots, one for each observable model field handled in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fab = (com.google.android.material.button.MaterialButton) bindings[3];
        this.fab.setTag(null);
        this.recyclerViewMembers = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.rootParent = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootParent.setTag(null);
        this.textCalendarName = (android.widget.TextView) bindings[1];
        this.textCalendarName.setTag(null);
        this.textNumberFollowers = (com.cyrivik.common.ui.view.RichTextView) bindings[2];
        this.textNumberFollowers.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This must follow the creation of mCallback11, because the full pass attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask that executeBindings tests (0x31, 0x32, 0x34 and 0x20), so
            // this bit alone refreshes all views and attaches the listener.
            mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // 5 is the view variable and 24 the model, and each setter notifies with its own id.
        // Unknown ids return false.
        if (5 == variableId) {
            setView((PeopleContract.View) variable);
        } else if (24 == variableId) {
            setViewModel((PeopleContract.Model) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which no mask in executeBindings includes, so changing only the view schedules
     * a pass that updates no views. The click handler reads mView when the click happens instead.
     */
    public void setView(@Nullable PeopleContract.View View) {
        this.mView = View;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public PeopleContract.View getView() {
        return mView;
    }

    /**
     * Bit 0x10 is in 0x31, 0x32 and 0x34, so a new model re-reads all three fields and moves their
     * registrations to it.
     */
    public void setViewModel(@Nullable PeopleContract.Model ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public PeopleContract.Model getViewModel() {
        return mViewModel;
    }

    /**
     * Maps registration slots 0 to 2 to their handlers. Each handler marks bit 0x1, 0x2 or 0x4,
     * and only when fieldId is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCalendarName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIsInviteEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelFollowersCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCalendarName(androidx.databinding.ObservableField<java.lang.String> ViewModelCalendarName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsInviteEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsInviteEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFollowersCount(androidx.databinding.ObservableField<java.lang.String> ViewModelFollowersCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeopleContract.View view = mView;
        java.lang.String viewModelCalendarName = null;
        PeopleContract.Model viewModel = mViewModel;
        java.lang.String followersCount = null;
        boolean viewModelIsInviteEnabled = false;
        int viewModelIsInviteEnabledViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsInviteEnabled1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFollowersCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCalendarName1 = null;
        java.lang.Boolean isInviteEnabled = null;

        // 0x37 is the three field bits plus the model bit 0x10 and the full-pass bit 0x20.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarName
                        viewModelCalendarName1 = viewModel.getCalendarName();
                    }
                    // Registering even a null field drops any listener on the previous model's
                    // field in slot 0.
                    updateRegistration(0, viewModelCalendarName1);


                    if (viewModelCalendarName1 != null) {
                        // read viewModel.calendarName.get()
                        viewModelCalendarName = viewModelCalendarName1.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInviteEnabled
                        viewModelIsInviteEnabled1 = viewModel.isInviteEnabled();
                    }
                    updateRegistration(1, viewModelIsInviteEnabled1);


                    if (viewModelIsInviteEnabled1 != null) {
                        // read viewModel.isInviteEnabled.get()
                        isInviteEnabled = viewModelIsInviteEnabled1.get();
                    }


                    // read safeUnbox(viewModel.isInviteEnabled.get())
                    viewModelIsInviteEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isInviteEnabled);
                // Bits 0x80 (visible) and 0x40 (gone) are set only in this local copy and are
                // never stored in mDirtyFlags.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsInviteEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isInviteEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelIsInviteEnabledViewVISIBLEViewGONE = ((viewModelIsInviteEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.followersCount
                        viewModelFollowersCount = viewModel.getFollowersCount();
                    }
                    // This slot follows the current model's followers-count field, or nothing when
                    // the model or field is null.
                    updateRegistration(2, viewModelFollowersCount);


                    if (viewModelFollowersCount != null) {
                        // read viewModel.followersCount.get()
                        followersCount = viewModelFollowersCount.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // The listener object is fixed, so it is attached only on the full pass.
                this.fab.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                this.fab.setVisibility(viewModelIsInviteEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // The adapter compares the new text with the current text and skips the update
                // when they are equal. A null name clears the view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCalendarName, viewModelCalendarName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNumberFollowers, followersCount);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            // localize variables for thread safety
            // view
            PeopleContract.View view = mView;
            // view != null
            boolean viewJavaLangObjectNull = false;



            // A click with no view set is ignored. sourceId is not checked because this layout has
            // one callback.
            viewJavaLangObjectNull = (view) != (null);
            if (viewJavaLangObjectNull) {


                view.onInviteClick();
            }
    }

    @NonNull
    public static ActivityManagePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManagePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_manage_people and adds it to root only when
        // attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<ActivityManagePeopleBinding>inflate(inflater, com.cyrivik.allcal.R.layout.activity_manage_people, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityManagePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManagePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then lets bind check the root tag.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.activity_manage_people, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityManagePeopleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityManagePeopleBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout is accepted. Any other view throws before any views
        // are mapped.
        if (!"layout/activity_manage_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManagePeopleBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.calendarName
        flag 1 (0x2L): viewModel.isInviteEnabled
        flag 2 (0x4L): viewModel.followersCount
        flag 3 (0x8L): view
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isInviteEnabled.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isInviteEnabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
