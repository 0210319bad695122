/*
 * Binds the invite-people screen's views to an InvitePeopleContract.Model. The constructor
 * captures eight views from the inflated layout. Model setters and observable-field callbacks
 * record what changed as bits in mDirtyFlags, and executeBindings later reads only the dirty
 * inputs and pushes them into the views. Five model fields (user count, calendar name, inviting
 * count, has-inviting, loading) are watched through registration slots 0 to 4, so a change to one
 * field refreshes only the views that depend on it. Clicking the invite button goes through
 * mCallback1 to the model's inviteSelected. The static inflate and bind methods create instances
 * from the activity_invite_people layout.
 */
package com.cyrivik.allcal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.invite.ui.InvitePeopleContract;

public class ActivityInvitePeopleBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These views have ids but no binding expression. Their indexes 6 and 7 come after the
        // expression-bound views 0 to 5 in the bindings array that the constructor reads.
        sViewsWithIds.put(R.id._parent_top_card, 6);
        sViewsWithIds.put(com.cyrivik.R.id.recycler_view, 7);
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout ParentTopCard;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonInvite;
    @NonNull
    public final android.widget.TextView calendarName;
    @NonNull
    public final com.google.android.material.chip.ChipGroup inviteChipGroup;
    @NonNull
    public final android.widget.TextView invitingLabel;
    /**
     * This is the only click listener here. It forwards to _internalCallbackOnClick with source id
     * 1 and is attached to the invite button only on the full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView userCount;
    /**
     * Holds one bit per pending input, as listed in the flag mapping at the end of the class. It
     * starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it.
     * It is read and written under this instance's lock, so setters and field callbacks can mark
     * bits while executeBindings takes its snapshot.
     */
    private long mDirtyFlags = -1L;
    // variables
    @Nullable
    private InvitePeopleContract.Model mViewModel;

    public ActivityInvitePeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable registration slots, matching the localFieldId cases 0 to 4
        // in onFieldChange.
        super(bindingComponent, root, 5);
        // 8 is the total number of views in the bindings array: indexes 0 to 5 hold the
        // expression-bound views and 6 and 7 hold the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ParentTopCard = (com.google.android.material.appbar.AppBarLayout) bindings[6];
        this.buttonInvite = (com.google.android.material.button.MaterialButton) bindings[5];
        // Tags are cleared only on the views that carry binding expressions, once each has been
        // captured.
        this.buttonInvite.setTag(null);
        this.calendarName = (android.widget.TextView) bindings[1];
        this.calendarName.setTag(null);
        this.inviteChipGroup = (com.google.android.material.chip.ChipGroup) bindings[4];
        this.inviteChipGroup.setTag(null);
        this.invitingLabel = (android.widget.TextView) bindings[3];
        this.invitingLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.userCount = (android.widget.TextView) bindings[2];
        this.userCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This must run after mCallback1 is created, because the first pass (bit 0x40) attaches
        // that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x40 is set, but every group mask in executeBindings (0x61, 0x62, 0x64,
            // 0x68, 0x70) contains 0x40, so this one bit still refreshes every view and attaches
            // the listener.
            mDirtyFlags = 0x40L;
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
        // 24 is the variable id for viewModel, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this binding has
        // no such variable.
        if (24 == variableId) {
            setViewModel((InvitePeopleContract.Model) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InvitePeopleContract.Model ViewModel) {
        // Replacing the model sets bit 0x20, which is in every group mask, so all five fields are
        // read again from the new model and their registrations move to it. For example, 0x20 &
        // 0x61 = 0x20, which is non-zero, so the user count is refreshed.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public InvitePeopleContract.Model getViewModel() {
        return mViewModel;
    }

    /**
     * Maps a change in registration slot localFieldId (the slot numbers given to
     * updateRegistration in executeBindings) to its handler. Returning true tells the base class a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelCalendarName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelInvitingCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelHasInviting((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUserCount(androidx.databinding.ObservableField<java.lang.String> ViewModelUserCount, int fieldId) {
        // Only fieldId 0, meaning the field's whole value changed, marks bit 0x1; any other id is
        // reported as no change. The four handlers below follow the same rule for bits 0x2 to
        // 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCalendarName(androidx.databinding.ObservableField<java.lang.String> ViewModelCalendarName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInvitingCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelInvitingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasInviting(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasInviting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelHasIvitingViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingBoolean1 = false;
        boolean viewModelHasInviting = false;
        java.lang.Boolean hasInviting = null;
        java.lang.String viewModelUserCount1 = null;
        boolean viewModelIsLoading = false;
        boolean viewModelIsLoadingBoolean = false;
        java.lang.Boolean loading = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelUserCount = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCalendarName = null;
        java.lang.String javaLangStringFormatViewModelInvitingCount11 = null;
        java.lang.String viewModelCalendarName1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelInvitingCount = null;
        java.lang.Integer viewModelInvitingCount1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasInviting = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading = null;
        // mViewModel is read once into a local, so every expression in this pass uses the same
        // model even if setViewModel runs meanwhile.
        InvitePeopleContract.Model viewModel = mViewModel;

        // 0x7f covers bits 0 to 6 (the five fields, the model and the full pass). If none of them
        // is set, all model reads are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the user-count bit 0x1 plus the model bit 0x20 plus the full-pass bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userCount
                        ViewModelUserCount = viewModel.getUserCount();
                    }
                    // This call is made even when the field is null, so the slot stops following a
                    // field from an earlier model.
                    updateRegistration(0, ViewModelUserCount);


                    if (ViewModelUserCount != null) {
                        // read viewModel.userCount.get()
                        viewModelUserCount1 = ViewModelUserCount.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calendarName
                        ViewModelCalendarName = viewModel.getCalendarName();
                    }
                    updateRegistration(1, ViewModelCalendarName);


                    if (ViewModelCalendarName != null) {
                        // read viewModel.calendarName.get()
                        viewModelCalendarName1 = ViewModelCalendarName.get();
                    }
            }
            // If the model or its inviting count is null, viewModelInvitingCount1 stays null and
            // String.format is still called with that null argument, so the button text is always
            // recomputed.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invitingCount
                        ViewModelInvitingCount = viewModel.getInvitingCount();
                    }
                    updateRegistration(2, ViewModelInvitingCount);


                    if (ViewModelInvitingCount != null) {
                        // read viewModel.invitingCount.get()
                        viewModelInvitingCount1 = ViewModelInvitingCount.get();
                    }


                    // read String.format(buttonInvite.getResources().getString(R.string.invite_d), viewModelInvitingCount)
                    javaLangStringFormatViewModelInvitingCount11 = java.lang.String.format(this.buttonInvite.getResources().getString(R.string.invite_d), viewModelInvitingCount1);
            }
            // safeUnbox turns a null Boolean into false, so with no model or no value the button,
            // chip group and label are all set to View.GONE.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasInviting
                        ViewModelHasInviting = viewModel.getHasInviting();
                    }
                    updateRegistration(3, ViewModelHasInviting);


                    if (ViewModelHasInviting != null) {
                        // read viewModel.hasInviting.get()
                        hasInviting = ViewModelHasInviting.get();
                    }


                    // read safeUnbox(viewModel.hasInviting.get())
                    viewModelHasInviting = androidx.databinding.ViewDataBinding.safeUnbox(hasInviting);
                // The branch taken is recorded only in the local dirtyFlags copy: 0x100 for
                // visible and 0x80 for gone. These bits are never written back to mDirtyFlags.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelHasInviting) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.hasInviting.get() ? View.VISIBLE : View.GONE
                    ViewModelHasIvitingViewVISIBLEViewGONE = ((viewModelHasInviting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // While loading is true the invite button is disabled. A null loading value unboxes to
            // false, so the button is enabled when no model is set.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        ViewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(4, ViewModelIsLoading);


                    if (ViewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        loading = ViewModelIsLoading.get();
                    }


                    // read safeUnbox(viewModel.isLoading.get())
                    viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);


                    // read !viewModel.isLoading.get()
                    viewModelIsLoadingBoolean = !viewModelIsLoading;


                    // read safeUnbox(!viewModel.isLoading.get())
                    viewModelIsLoadingBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingBoolean);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

                this.buttonInvite.setEnabled(viewModelIsLoadingBoolean1);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // The listener object never changes, so it is attached only on the full pass (bit
                // 0x40).
                this.buttonInvite.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonInvite, javaLangStringFormatViewModelInvitingCount11);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // All three views take the same visibility value, so they show and hide together.
                this.buttonInvite.setVisibility(ViewModelHasIvitingViewVISIBLEViewGONE);
                this.inviteChipGroup.setVisibility(ViewModelHasIvitingViewVISIBLEViewGONE);
                this.invitingLabel.setVisibility(ViewModelHasIvitingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calendarName, viewModelCalendarName1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCount, viewModelUserCount1);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            // localize variables for thread safety
            // viewModel
            InvitePeopleContract.Model viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // sourceId is ignored because this layout has a single callback, id 1. A click while
            // no model is set does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.inviteSelected();
            }
    }

    @NonNull
    public static ActivityInvitePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. DataBindingUtil adds the inflated view to root
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvitePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityInvitePeopleBinding>inflate(inflater, com.cyrivik.allcal.R.layout.activity_invite_people, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInvitePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvitePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind, which checks its tag.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.activity_invite_people, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInvitePeopleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvitePeopleBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from activity_invite_people. Any other view fails at
        // once with a RuntimeException instead of being mapped.
        if (!"layout/activity_invite_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvitePeopleBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.userCount
        flag 1 (0x2L): viewModel.calendarName
        flag 2 (0x4L): viewModel.invitingCount
        flag 3 (0x8L): viewModel.hasInviting
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.hasInviting.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.hasInviting.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
