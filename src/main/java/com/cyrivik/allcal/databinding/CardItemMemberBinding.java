/*
 * Binds one member card to a MemberItemViewModel and a MemberRecyclerActions handler. The
 * constructor finds the card's views, and executeBindings pushes observable view-model values into
 * them: name, role, avatar, selection checkbox, invite status and four permission toggles. Every
 * setter and every observable change only ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks
 * match. Clicks, the long click and checkbox changes come back through numbered listener stubs
 * into the _internalCallback methods, which read mActions and mViewModel at event time, while the
 * checkbox also writes its state back into viewModel.isSelected().
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnCheckedChangeListener;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;

public class CardItemMemberBinding extends ViewDataBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only views that belong to this layout
     * itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding tag. Here that
     * is only the barrier, which lands at slot 11, the last of the 12 slots the constructor asks
     * mapBindings for.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier_title, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTitle;
    /**
     * The four permission toggles share one visibility value, permissionsVisibility. Each shows
     * its own flag through BindingAdaptersKt.isSelected, and each click goes to a different
     * MemberRecyclerActions toggle method.
     */
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView btnCanAddPermission;
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView btnCanEditPermission;
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView btnCanSharePermission;
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView btnCanViewPermission;
    /**
     * Its checked state is pushed from viewModel.isSelected() during binding and pulled back into
     * it by checkSelectedandroidCheckedAttrChanged, so both directions meet on this view.
     */
    @NonNull
    public final android.widget.CheckBox checkSelected;
    @NonNull
    public final com.cyrivik.common.ui.view.CircleImageView imageAvatar;
    /**
     * Shown only while action mode is off and the invitation is not confirmed.
     */
    @NonNull
    public final android.widget.TextView inviteStatus;
    /**
     * The root card only gets its tag cleared; it has no listeners and no bound values.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The clickable body of the card, which carries the item click (source id 1) and the long
     * click (source id 2) that toggles action mode.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Text and visibility both come from viewModel.role: a null role hides the view entirely
     * rather than showing empty text.
     */
    @NonNull
    public final android.widget.TextView role;
    @NonNull
    public final android.widget.TextView textName;
    // variables
    @Nullable
    private com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions mActions;
    /**
     * May be null, and then every observable reads as null and unboxes to false. With a null view
     * model the permission buttons, role and checkbox end up hidden. The invite status ends up
     * visible, since not-in-action-mode and not-confirmed both come out true.
     */
    @Nullable
    private com.cyrivik.calendar.people.ui.model.MemberItemViewModel mViewModel;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mSelectedChangeCallback;
    /**
     * Each listener stub carries a source id from 1 to 9, none repeated across the three stub
     * kinds, which the _internalCallback methods switch on. They are built once in the constructor
     * and attached on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mItemClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mAddClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mRoleClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mShareClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mAvatarClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mEditClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mViewClickCallback;
    @Nullable
    private final android.view.View.OnLongClickListener mItemLongClickCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkSelectedandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes, whether from the user or from setChecked
        // during binding. The write is skipped when the view model or its isSelected() field is
        // null, so the checkbox can then change without the model seeing it.
        @Override
        public void onChange() {
            // Inverse of viewModel.isSelected()
            //         is viewModel.isSelected().set((value))
            boolean valueviewModelIsSelectedIsSelected = checkSelected.isChecked();
            // viewModel
            com.cyrivik.calendar.people.ui.model.MemberItemViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isSelected()
            com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelIsSelected = null;
            // viewModel.isSelected() != null
            boolean viewModelIsSelectedJavaLangObjectNull = false;



            // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
            // between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelIsSelected = viewModel.isSelected();

                viewModelIsSelectedJavaLangObjectNull = (viewModelIsSelected) != (null);
                if (viewModelIsSelectedJavaLangObjectNull) {




                    viewModelIsSelected.set(((boolean) (valueviewModelIsSelectedIsSelected)));
                }
            }
        }
    };
    // runtime
    private long mDirtyFlags = -1;

    /**
     * Builds the binding around an already inflated card root; bind() is the route that checks the
     * root tag before calling this.
     */
    public CardItemMemberBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of observable slots, matching the localFieldId cases 0 to 11 in
        // onFieldChange and the slot ids passed to updateRegistration.
        super(bindingComponent, root, 12);
        // Slots 0 to 10 are found through the binding tags the layout puts on views; slot 11, the
        // barrier, is found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.barrierTitle = (androidx.constraintlayout.widget.Barrier) bindings[11];
        this.btnCanAddPermission = (com.cyrivik.common.ui.view.RichTextView) bindings[9];
        // Clearing the lookup tag frees the view's tag for other uses. Every bound view gets the
        // same treatment except the barrier, which was found by id.
        this.btnCanAddPermission.setTag(null);
        this.btnCanEditPermission = (com.cyrivik.common.ui.view.RichTextView) bindings[10];
        this.btnCanEditPermission.setTag(null);
        this.btnCanSharePermission = (com.cyrivik.common.ui.view.RichTextView) bindings[8];
        this.btnCanSharePermission.setTag(null);
        this.btnCanViewPermission = (com.cyrivik.common.ui.view.RichTextView) bindings[7];
        this.btnCanViewPermission.setTag(null);
        this.checkSelected = (android.widget.CheckBox) bindings[6];
        this.checkSelected.setTag(null);
        this.imageAvatar = (com.cyrivik.common.ui.view.CircleImageView) bindings[2];
        this.imageAvatar.setTag(null);
        this.inviteStatus = (android.widget.TextView) bindings[5];
        this.inviteStatus.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.role = (android.widget.TextView) bindings[4];
        this.role.setTag(null);
        this.textName = (android.widget.TextView) bindings[3];
        this.textName.setTag(null);
        // Tags the root with this binding, so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mSelectedChangeCallback = new OnCheckedChangeListener(this, 5);
        // Source ids are 1 item click, 2 item long click, 3 avatar, 4 role, 5 checkbox, then 6
        // view, 7 share, 8 add and 9 edit for the permission buttons.
        mItemClickCallback = new OnClickListener(this, 1);
        mAddClickCallback = new OnClickListener(this, 8);
        mRoleClickCallback = new OnClickListener(this, 4);
        mShareClickCallback = new OnClickListener(this, 7);
        mAvatarClickCallback = new OnClickListener(this, 3);
        mEditClickCallback = new OnClickListener(this, 9);
        mViewClickCallback = new OnClickListener(this, 6);
        mItemLongClickCallback = new OnLongClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings fills every view and attaches all
        // listeners, which are attached nowhere else.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here. 0x4000 appears in every mask
                // executeBindings tests, and on its own it guards listener attachment, so a full
                // invalidate rebinds all views and reattaches the listeners.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1, so a binding counts as pending even before the constructor's
        // invalidateAll sets it to 0x4000. Only executeBindings brings it back to 0.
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
        // 27 and 24 are the same variable ids that setActions and setViewModel pass to
        // notifyPropertyChanged. Any other id is reported back as not handled.
        if (27 == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setActions((com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.cyrivik.calendar.people.ui.model.MemberItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActions(@Nullable com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions Actions) {
        // Setting actions marks bit 0x1000, which no view block in executeBindings tests. The new
        // handler takes effect because the callbacks read mActions when an event fires.
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding object under variable id 27 before the rebind is
        // scheduled.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions getActions() {
        return mActions;
    }
    public void setViewModel(@Nullable com.cyrivik.calendar.people.ui.model.MemberItemViewModel ViewModel) {
        // Bit 0x2000 is in every view mask, so a new view model rereads every field. Each
        // updateRegistration slot then moves to the new model's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.calendar.people.ui.model.MemberItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration in executeBindings, so the slot numbers here and there must agree.
     * Returning true tells the caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsInvitationConfirmed((com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCanEditPermission((com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelArePermissionsVisible((com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelImageLink((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRole((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCanSharePermission((com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCanViewPermission((com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsOwner((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCanAddPermission((com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsInActionMode((com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsSelected((com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsInvitationConfirmed(com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelIsInvitationConfirmed, int fieldId) {
        // Field id 0 is what an ObservableField reports when its whole value is set; any other id
        // is ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 to 0x800 follow slots 0 to 11 in order: 0x1 invitation confirmed,
                    // 0x2 edit, 0x4 permissions visible, 0x8 image link, 0x10 role, 0x20 share,
                    // 0x40 view, 0x80 owner, 0x100 add, 0x200 action mode, 0x400 selected, 0x800
                    // name.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanEditPermission(com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelCanEditPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArePermissionsVisible(com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelArePermissionsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageLink(androidx.databinding.ObservableField<java.lang.String> viewModelImageLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRole(androidx.databinding.ObservableField<java.lang.String> viewModelRole, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSharePermission(com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelCanSharePermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanViewPermission(com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelCanViewPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOwner(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanAddPermission(com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelCanAddPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInActionMode(com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelIsInActionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions actions = mActions;
        // Bits above 0x4000 are set only on the local copy, never stored. Each pair records which
        // branch a condition took: 0x8000/0x10000 role null or not, 0x20000/0x40000 action mode
        // off or on, 0x80000/0x100000 not-in-action-mode false or true, 0x200000/0x400000
        // permissions hidden or shown, 0x800000/0x1000000 permissions flag false or true.
        com.cyrivik.calendar.people.ui.model.MemberItemViewModel viewModel = mViewModel;
        boolean viewModelCanEditPermissionGet = false;
        boolean viewModelArePermissionsVisibleGet = false;
        java.lang.String viewModelImageLinkGet = null;
        java.lang.String viewModelRoleGet = null;
        int viewModelRoleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean viewModelCanSharePermissionGet = false;
        boolean viewModelCanViewPermissionGet = false;
        boolean viewModelCanAddPermissionGet = false;
        java.lang.Boolean viewModelIsInActionModeGet = null;
        com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelIsInActionMode = null;
        boolean viewModelIsInActionModeGetUnboxed = false;
        // Declared outside the blocks because the permission, invite and checkbox results further
        // down combine values read in different blocks.
        boolean notInActionMode = false;
        boolean viewModelIsSelectedGet = false;
        java.lang.String viewModelNameGet = null;

        // 0x6fff is all twelve field bits plus the view model and full-invalidate bits. The
        // actions bit 0x1000 is left out, so setActions alone skips every read.
        if ((dirtyFlags & 0x6fffL) != 0) {

            if ((dirtyFlags & 0x6002L) != 0) {
                com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelCanEditPermission = null;
                if (viewModel != null) {
                    // read viewModel.canEditPermission
                    viewModelCanEditPermission = viewModel.getCanEditPermission();
                }
                // Re-registers slot 1 on the current field, or on nothing when it is null, so
                // later changes to it reach onChangeViewModelCanEditPermission.
                updateRegistration(1, viewModelCanEditPermission);

                // read viewModel.canEditPermission.get()
                viewModelCanEditPermissionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanEditPermission != null ? viewModelCanEditPermission.get() : null);
            }

            // Also runs on bit 0x200, because permission visibility depends on action mode too and
            // needs this flag reread when only action mode changed.
            if ((dirtyFlags & 0x6204L) != 0) {
                com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelArePermissionsVisible = null;
                if (viewModel != null) {
                    // read viewModel.arePermissionsVisible
                    viewModelArePermissionsVisible = viewModel.getArePermissionsVisible();
                }
                updateRegistration(2, viewModelArePermissionsVisible);

                // read viewModel.arePermissionsVisible.get()
                viewModelArePermissionsVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArePermissionsVisible != null ? viewModelArePermissionsVisible.get() : null);
                // Records the branch taken. When true, the block after this batch also reads
                // action mode, because the buttons show only if permissions are visible and action
                // mode is off.
                if(viewModelArePermissionsVisibleGet) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }

            if ((dirtyFlags & 0x6008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelImageLink = null;
                if (viewModel != null) {
                    // read viewModel.imageLink
                    viewModelImageLink = viewModel.getImageLink();
                }
                updateRegistration(3, viewModelImageLink);

                if (viewModelImageLink != null) {
                    // read viewModel.imageLink.get()
                    viewModelImageLinkGet = viewModelImageLink.get();
                }
            }

            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelRole = null;
                if (viewModel != null) {
                    // read viewModel.role
                    viewModelRole = viewModel.getRole();
                }
                updateRegistration(4, viewModelRole);

                if (viewModelRole != null) {
                    // read viewModel.role.get()
                    viewModelRoleGet = viewModelRole.get();
                }

                // viewModel.role.get() != null
                boolean viewModelRoleJavaLangObjectNull = (viewModelRoleGet) != (null);
                // The role stays visible for any non-null string, including an empty one.
                dirtyFlags |= viewModelRoleJavaLangObjectNull ? 0x10000L : 0x8000L;

                // read (viewModel.role.get() != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                viewModelRoleJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelRoleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x6020L) != 0) {
                com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelCanSharePermission = null;
                if (viewModel != null) {
                    // read viewModel.canSharePermission
                    viewModelCanSharePermission = viewModel.getCanSharePermission();
                }
                updateRegistration(5, viewModelCanSharePermission);

                // read viewModel.canSharePermission.get()
                viewModelCanSharePermissionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSharePermission != null ? viewModelCanSharePermission.get() : null);
            }

            if ((dirtyFlags & 0x6040L) != 0) {
                com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelCanViewPermission = null;
                if (viewModel != null) {
                    // read viewModel.canViewPermission
                    viewModelCanViewPermission = viewModel.getCanViewPermission();
                }
                updateRegistration(6, viewModelCanViewPermission);

                // read viewModel.canViewPermission.get()
                viewModelCanViewPermissionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanViewPermission != null ? viewModelCanViewPermission.get() : null);
            }

            if ((dirtyFlags & 0x6100L) != 0) {
                com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelCanAddPermission = null;
                if (viewModel != null) {
                    // read viewModel.canAddPermission
                    viewModelCanAddPermission = viewModel.getCanAddPermission();
                }
                // Slot 8 belongs to canAddPermission; slot 7 is isOwner, registered further down
                // only when its value matters.
                updateRegistration(8, viewModelCanAddPermission);

                // read viewModel.canAddPermission.get()
                viewModelCanAddPermissionGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanAddPermission != null ? viewModelCanAddPermission.get() : null);
            }

            // 0x6281 covers action mode itself plus the two values combined with it: isOwner
            // (0x80) for the checkbox and invitation confirmed (0x1) for the invite status.
            if ((dirtyFlags & 0x6281L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isInActionMode()
                    viewModelIsInActionMode = viewModel.isInActionMode();
                }
                updateRegistration(9, viewModelIsInActionMode);

                if (viewModelIsInActionMode != null) {
                    // read viewModel.isInActionMode().get()
                    viewModelIsInActionModeGet = viewModelIsInActionMode.get();
                }

                viewModelIsInActionModeGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInActionModeGet);
                // Records the action-mode branch for the checkbox rule. The 0x40000 bit later
                // decides whether isOwner is read at all.
                if((dirtyFlags & 0x6280L) != 0) {
                    if(viewModelIsInActionModeGetUnboxed) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Only the invite status needs the negated value here. Its true branch 0x100000
                // later triggers reading isInvitationConfirmed.
                if((dirtyFlags & 0x6201L) != 0) {
                    // !viewModel.isInActionMode().get()
                    notInActionMode = !viewModelIsInActionModeGetUnboxed;
                    if(notInActionMode) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }

            if ((dirtyFlags & 0x6400L) != 0) {
                com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelIsSelected = null;
                if (viewModel != null) {
                    // read viewModel.isSelected()
                    viewModelIsSelected = viewModel.isSelected();
                }
                updateRegistration(10, viewModelIsSelected);

                // read viewModel.isSelected().get()
                viewModelIsSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.get() : null);
            }

            if ((dirtyFlags & 0x6800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(11, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // batch finished
        // permissions are visible, so the action mode state is needed as well
        if ((dirtyFlags & 0x1000000L) != 0) {

                // Reads action mode again for the permission rule, since the batch above reads it
                // only when a bit in 0x6281 is set. For example, a change of only
                // arePermissionsVisible to true sets 0x4 and 0x1000000 but none of those bits.
                if (viewModel != null) {
                    // read viewModel.isInActionMode()
                    viewModelIsInActionMode = viewModel.isInActionMode();
                }
                updateRegistration(9, viewModelIsInActionMode);

                if (viewModelIsInActionMode != null) {
                    // read viewModel.isInActionMode().get()
                    viewModelIsInActionModeGet = viewModelIsInActionMode.get();
                }

                viewModelIsInActionModeGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInActionModeGet);
                if((dirtyFlags & 0x6280L) != 0) {
                    if(viewModelIsInActionModeGetUnboxed) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // Computed unconditionally here, unlike in the batch, because the permission
                // result below needs it even when the invite status is not being refreshed.
                notInActionMode = !viewModelIsInActionModeGetUnboxed;
                if((dirtyFlags & 0x6201L) != 0) {
                    if(notInActionMode) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
        }

        // Example: a permissions flag of true with action mode false gives VISIBLE. Action mode
        // true gives GONE, and a flag of false gives GONE whatever action mode is.
        int permissionsVisibility = 0;
        if ((dirtyFlags & 0x6204L) != 0) {

                // viewModel.arePermissionsVisible.get() && !viewModel.isInActionMode().get()
                boolean permissionsShown = viewModelArePermissionsVisibleGet ? notInActionMode : false;
                dirtyFlags |= permissionsShown ? 0x400000L : 0x200000L;

                permissionsVisibility = permissionsShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        boolean notInvitationConfirmed = false;
        // Invitation confirmed is read and registered only while action mode is off, the one case
        // where the invite status can show.
        if ((dirtyFlags & 0x100000L) != 0) {
                com.cyrivik.common.utils.StrictObservableField<java.lang.Boolean> viewModelIsInvitationConfirmed = null;
                if (viewModel != null) {
                    // read viewModel.isInvitationConfirmed()
                    viewModelIsInvitationConfirmed = viewModel.isInvitationConfirmed();
                }
                updateRegistration(0, viewModelIsInvitationConfirmed);

                // read !viewModel.isInvitationConfirmed().get()
                notInvitationConfirmed = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInvitationConfirmed != null ? viewModelIsInvitationConfirmed.get() : null);
        }

        boolean notOwner = false;
        // isOwner is read and registered only while action mode is on, the one case where the
        // checkbox can show.
        if ((dirtyFlags & 0x40000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOwner = null;
                if (viewModel != null) {
                    // read viewModel.isOwner()
                    viewModelIsOwner = viewModel.isOwner();
                }
                updateRegistration(7, viewModelIsOwner);

                // read !viewModel.isOwner().get()
                notOwner = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOwner != null ? viewModelIsOwner.get() : null);
        }

        boolean checkSelectedVisible = false;
        // Example: action mode on and owner false make the checkbox visible; owner true, or action
        // mode off, hides it.
        if ((dirtyFlags & 0x6280L) != 0) {
                // viewModel.isInActionMode().get() && !viewModel.isOwner().get()
                checkSelectedVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModelIsInActionModeGetUnboxed ? notOwner : false));
        }

        boolean inviteStatusVisible = false;
        // Example: action mode off and an unconfirmed invitation show the invite status. In action
        // mode, notInActionMode is false and the status stays hidden.
        if ((dirtyFlags & 0x6201L) != 0) {
                // !viewModel.isInActionMode().get() && !viewModel.isInvitationConfirmed().get()
                inviteStatusVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notInActionMode ? notInvitationConfirmed : false));
        }
        // batch finished
        if ((dirtyFlags & 0x6100L) != 0) {
            // Marks each toggle with its own permission flag, and a null field counts as false.
            com.cyrivik.common.binding.BindingAdaptersKt.isSelected(this.btnCanAddPermission, viewModelCanAddPermissionGet);
        }
        // Listeners are attached only on a full invalidate, because the stubs never change and
        // read the current variables themselves when they fire.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.btnCanAddPermission.setOnClickListener(mAddClickCallback);
            this.btnCanEditPermission.setOnClickListener(mEditClickCallback);
            this.btnCanSharePermission.setOnClickListener(mShareClickCallback);
            this.btnCanViewPermission.setOnClickListener(mViewClickCallback);
            // Attaches both the change callback (source 5, which notifies actions) and the inverse
            // listener (which writes isSelected), so one check change drives both.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkSelected, mSelectedChangeCallback, checkSelectedandroidCheckedAttrChanged);
            this.imageAvatar.setOnClickListener(mAvatarClickCallback);
            this.mboundView1.setOnClickListener(mItemClickCallback);
            this.mboundView1.setOnLongClickListener(mItemLongClickCallback);
            this.role.setOnClickListener(mRoleClickCallback);
        }
        // The four buttons always share one visibility value.
        if ((dirtyFlags & 0x6204L) != 0) {
            this.btnCanAddPermission.setVisibility(permissionsVisibility);
            this.btnCanEditPermission.setVisibility(permissionsVisibility);
            this.btnCanSharePermission.setVisibility(permissionsVisibility);
            this.btnCanViewPermission.setVisibility(permissionsVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.isSelected(this.btnCanEditPermission, viewModelCanEditPermissionGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.isSelected(this.btnCanSharePermission, viewModelCanSharePermissionGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.isSelected(this.btnCanViewPermission, viewModelCanViewPermissionGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // Changing the checked state here can fire the change listeners attached above, which
            // reach actions.onCheckedMemberId as well as the write-back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkSelected, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x6280L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.checkSelected, checkSelectedVisible);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // A null Drawable is passed as the placeholder, and a null link is passed on
            // unchanged.
            com.cyrivik.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.imageAvatar, viewModelImageLinkGet, (Drawable) null);
        }
        if ((dirtyFlags & 0x6201L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.inviteStatus, inviteStatusVisible);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.role, viewModelRoleGet);
            this.role.setVisibility(viewModelRoleJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelNameGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // actions
        com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions actions = mActions;
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // viewModel
        com.cyrivik.calendar.people.ui.model.MemberItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both actions and the view model must be present, or the check change is dropped without
        // notice, even though the inverse listener may already have updated isSelected.
        actionsJavaLangObjectNull = (actions) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (((actionsJavaLangObjectNull) && (viewModelJavaLangObjectNull)) && (true)) {

            // Passes the member from provideVolatileMember() together with the new checked state
            // taken from the event, not the value of isSelected().
            actions.onCheckedMemberId(viewModel.provideVolatileMember(), callbackArg_1);
        }
    }
    /**
     * Routes clicks by source id. Ids without a case here (2 and 5 belong to the other stubs) do
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The item click goes to the view model only, so actions are not needed.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.cyrivik.calendar.people.ui.model.MemberItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClick();
                }
                break;
            }
            // The avatar click opens the profile for viewModel.userId. Nothing happens if actions,
            // the view model or its userId field is null, but a null userId value is still passed
            // on.
            case 3: {
                // localize variables for thread safety
                // actions
                com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions actions = mActions;
                // viewModel
                com.cyrivik.calendar.people.ui.model.MemberItemViewModel viewModel = mViewModel;
                // viewModel.userId != null
                boolean viewModelUserIdJavaLangObjectNull = false;
                // viewModel.userId
                androidx.databinding.ObservableField<java.lang.String> viewModelUserId = null;
                // actions != null
                boolean actionsJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.userId.get()
                java.lang.String viewModelUserIdGet = null;



                actionsJavaLangObjectNull = (actions) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if ((actionsJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {


                    // read viewModel.userId
                    viewModelUserId = viewModel.getUserId();

                    viewModelUserIdJavaLangObjectNull = (viewModelUserId) != (null);
                    if (viewModelUserIdJavaLangObjectNull) {


                        // read viewModel.userId.get()
                        viewModelUserIdGet = viewModelUserId.get();

                        actions.openUserProfile(viewModelUserIdGet);
                    }
                }
                break;
            }
            // Unlike the avatar case, the role and permission clicks check only actions, so they
            // may pass a null view model to the handler.
            case 4: {
                // localize variables for thread safety
                // actions
                com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions actions = mActions;
                // viewModel
                com.cyrivik.calendar.people.ui.model.MemberItemViewModel viewModel = mViewModel;
                // actions != null
                boolean actionsJavaLangObjectNull = false;



                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {



                    // Passes the clicked role view along with the view model.
                    actions.onRoleClick(callbackArg_0, viewModel);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // actions
                com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions actions = mActions;
                // viewModel
                com.cyrivik.calendar.people.ui.model.MemberItemViewModel viewModel = mViewModel;
                // actions != null
                boolean actionsJavaLangObjectNull = false;



                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {



                    actions.toggleView(viewModel);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // actions
                com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions actions = mActions;
                // viewModel
                com.cyrivik.calendar.people.ui.model.MemberItemViewModel viewModel = mViewModel;
                // actions != null
                boolean actionsJavaLangObjectNull = false;



                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {



                    actions.toggleShare(viewModel);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // actions
                com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions actions = mActions;
                // viewModel
                com.cyrivik.calendar.people.ui.model.MemberItemViewModel viewModel = mViewModel;
                // actions != null
                boolean actionsJavaLangObjectNull = false;



                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {



                    actions.toggleAdd(viewModel);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // actions
                com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions actions = mActions;
                // viewModel
                com.cyrivik.calendar.people.ui.model.MemberItemViewModel viewModel = mViewModel;
                // actions != null
                boolean actionsJavaLangObjectNull = false;



                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {



                    actions.toggleEdit(viewModel);
                }
                break;
            }
        }
    }
    /**
     * A long click toggles action mode, and the handler's result tells whether the click was
     * consumed. With no actions the click is left unconsumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // actions
        com.cyrivik.calendar.detail.fragment.HelpersFragment.MemberRecyclerActions actions = mActions;



        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {



            return actions.toggleActionMode();
        }
        return false;
    }
    // Inflate and Binding methods
    @NonNull
    public static CardItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.card_item_member, null, false), component);
    }

    @NonNull
    public static CardItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching the root
        // to the parent when attachToRoot is true.
        return (CardItemMemberBinding)androidx.databinding.DataBindingUtil.<com.cyrivik.allcal.databinding.CardItemMemberBinding>inflate(inflater, R.layout.card_item_member, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardItemMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemMemberBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout makes bind throw a
        // RuntimeException that reports the tag it found.
        if (!"layout/card_item_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemMemberBinding(bindingComponent, view);
    }
}
