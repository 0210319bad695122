package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrivik.allcal.R;

/**
 * Binds the notification_type_share layout: a card root, a linear layout holding the included
 * notification_body and the view, decline and accept text views, and the actions and view-model
 * variables. The flag mapping at the end of the class lists the dirty bits.
 */
public class NotificationTypeShareBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // notification_body is included into the view at index 1 and bound at index 5
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 1 is the parent view of the include, slots 2 to 4 the view, decline and accept
        // text views, and slot 5 receives the body binding. Changing the layout shifts these indexes.
        sIncludes.setIncludes(1, new String[] {"notification_body"}, new int[] {5}, new int[] {R.layout.notification_body});
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    public final NotificationBodyBinding body;
    // variables
    @Nullable
    private com.cyrivik.activity.ui.NotificationListActions mActions;
    @Nullable
    private com.cyrivik.activity.ui.model.ShareNotificationViewModel mViewModel;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included body, 1 to 6 the view model's live data, matching the count
        // of 7 passed to the super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeBody((com.cyrivik.allcal.databinding.NotificationBodyBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsViewVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAcceptVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsDeclineVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsConfirmationClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAcceptText((androidx.lifecycle.LiveData<java.lang.Object>) object, fieldId);
            case 6 :
                return onChangeViewModelDeclineText((androidx.lifecycle.LiveData<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsViewVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAcceptVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAcceptVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeclineVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDeclineVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConfirmationClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsConfirmationClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptText(androidx.lifecycle.LiveData<java.lang.Object> ViewModelAcceptText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeclineText(androidx.lifecycle.LiveData<java.lang.Object> ViewModelDeclineText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBody(com.cyrivik.allcal.databinding.NotificationBodyBinding Body, int fieldId) {
        // Only a whole-object change of the body (field id 0) marks it dirty. Other field ids
        // return false, so no rebind is scheduled for them.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    public NotificationTypeShareBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of locally observed fields and must match the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Six slots: 0 is the card, 1 the linear layout, 2 viewEvent, 3 decline, 4 accept and 5 the
        // included body.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.accept = (android.widget.TextView) bindings[4];
        this.accept.setTag(null);
        this.body = (com.cyrivik.allcal.databinding.NotificationBodyBinding) bindings[5];
        // Registers the body as a child so that its pending bindings run as part of this binding's
        // pass.
        setContainedBinding(this.body);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags set by the inflater keeps these views from being taken for binding
        // roots later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.decline = (android.widget.TextView) bindings[3];
        this.decline.setTag(null);
        this.viewEvent = (android.widget.TextView) bindings[2];
        this.viewEvent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new OnClickListener(this, 2);
        mCallback92 = new OnClickListener(this, 3);
        mCallback90 = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the invalidate-all bit replaces any pending bits.
                // The body is invalidated as well because it keeps its own flags.
                mDirtyFlags = 0x200L;
        }
        body.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included body counts as pending here, even when this binding's own
        // flags are zero.
        if (body.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 and 24 are the variable ids. Any other id returns false, so a caller can tell the
        // variable does not belong to this layout.
        if (27 == variableId) {
            setActions((com.cyrivik.activity.ui.NotificationListActions) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.cyrivik.activity.ui.model.ShareNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActions(@Nullable com.cyrivik.activity.ui.NotificationListActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.activity.ui.NotificationListActions getActions() {
        return mActions;
    }

    public void setViewModel(@Nullable com.cyrivik.activity.ui.model.ShareNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.activity.ui.model.ShareNotificationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The body gets the same owner, so anything it observes follows the same lifecycle.
        body.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a flag set during the pass schedules a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelAcceptTextGetValue = null;
        java.lang.Object viewModelDeclineTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsViewVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAcceptVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeclineVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsConfirmationClickableGetValue = false;
        com.cyrivik.activity.ui.model.ShareNotificationViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x37eL) != 0) {


            if ((dirtyFlags & 0x302L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsViewVisible = null;
                if (viewModel != null) {
                    // read viewModel.isViewVisible
                    viewModelIsViewVisible = viewModel.isViewVisible();
                }
                updateLiveDataRegistration(1, viewModelIsViewVisible);
                // A value is only there while the live data is observed, which needs a lifecycle
                // owner; until then the view stays hidden.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsViewVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsViewVisible != null ? viewModelIsViewVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAcceptVisible = null;
                if (viewModel != null) {
                    // read viewModel.isAcceptVisible
                    viewModelIsAcceptVisible = viewModel.isAcceptVisible();
                }
                updateLiveDataRegistration(2, viewModelIsAcceptVisible);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsAcceptVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAcceptVisible != null ? viewModelIsAcceptVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDeclineVisible = null;
                if (viewModel != null) {
                    // read viewModel.isDeclineVisible
                    viewModelIsDeclineVisible = viewModel.isDeclineVisible();
                }
                updateLiveDataRegistration(3, viewModelIsDeclineVisible);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeclineVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeclineVisible != null ? viewModelIsDeclineVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConfirmationClickable = null;
                if (viewModel != null) {
                    // read viewModel.isConfirmationClickable
                    viewModelIsConfirmationClickable = viewModel.isConfirmationClickable();
                }
                updateLiveDataRegistration(4, viewModelIsConfirmationClickable);
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsConfirmationClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConfirmationClickable != null ? viewModelIsConfirmationClickable.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Object> viewModelAcceptText = null;
                if (viewModel != null) {
                    // read viewModel.acceptText()
                    viewModelAcceptText = viewModel.acceptText();
                }
                updateLiveDataRegistration(5, viewModelAcceptText);
                if (viewModelAcceptText != null) {
                    viewModelAcceptTextGetValue = viewModelAcceptText.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Object> viewModelDeclineText = null;
                if (viewModel != null) {
                    // read viewModel.declineText()
                    viewModelDeclineText = viewModel.declineText();
                }
                updateLiveDataRegistration(6, viewModelDeclineText);
                if (viewModelDeclineText != null) {
                    viewModelDeclineTextGetValue = viewModelDeclineText.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x310L) != 0) {
            this.accept.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsConfirmationClickableGetValue);
            this.decline.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsConfirmationClickableGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.setMultipleTypeText(this.accept, viewModelAcceptTextGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.accept, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAcceptVisibleGetValue);
        }
        // The listeners are attached only on a full invalidation (0x200); the callbacks read the
        // variables at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            this.accept.setOnClickListener(mCallback92);
            this.decline.setOnClickListener(mCallback91);
            this.viewEvent.setOnClickListener(mCallback90);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.setMultipleTypeText(this.decline, viewModelDeclineTextGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.decline, androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeclineVisibleGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.viewEvent, androidxDatabindingViewDataBindingSafeUnboxViewModelIsViewVisibleGetValue);
        }
        executeBindingsOn(body);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cyrivik.activity.ui.NotificationListActions actions = mActions;
        com.cyrivik.activity.ui.model.ShareNotificationViewModel viewModel = mViewModel;
        boolean actionsJavaLangObjectNull = (actions) != (null);
        switch(sourceId) {
            case 1: {
                if (actionsJavaLangObjectNull) {
                    actions.viewNotification(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                if (actionsJavaLangObjectNull) {
                    actions.decline(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                if (actionsJavaLangObjectNull) {
                    actions.accept(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    // Binding Impls
    @NonNull
    public final android.widget.TextView accept;
    @NonNull
    public final android.widget.TextView decline;
    @NonNull
    public final android.widget.TextView viewEvent;
    @Nullable
    private final View.OnClickListener mCallback90;
    @Nullable
    private final View.OnClickListener mCallback91;
    @Nullable
    private final View.OnClickListener mCallback92;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): body
        flag 1 (0x2L): viewModel.isViewVisible
        flag 2 (0x4L): viewModel.isAcceptVisible
        flag 3 (0x8L): viewModel.isDeclineVisible
        flag 4 (0x10L): viewModel.isConfirmationClickable
        flag 5 (0x20L): viewModel.acceptText()
        flag 6 (0x40L): viewModel.declineText()
        flag 7 (0x80L): actions
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
    /**
     * Inflates the view and returns the binding for the new view hierarchy.
     *
     * @param inflater The inflater used to inflate the view
     * @param parent Views parent, attachToParent Whether to attach the inflated hierarchy
     * @param attachToParent
     * @return Newly created binding corresponding to the new view hierarchy.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.NotificationTypeShareBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and returns the binding for the new view hierarchy.
     *
     * @param inflater The inflater used to inflate the view
     * @param parent Views parent
     * @param bindingComponent The bindingComponent used to inflate the view
     * @return Newly created binding corresponding to the new view hierarchy.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.NotificationTypeShareBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
     @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (com.cyrivik.allcal.databinding.NotificationTypeShareBinding)androidx.databinding.DataBindingUtil.<com.cyrivik.allcal.databinding.NotificationTypeShareBinding>inflate(inflater, R.layout.notification_type_share, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view and returns the binding for the new view hierarchy.
     *
     * @param inflater The inflater used to inflate the view
     * @return Newly created binding corresponding to the new view hierarchy.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.NotificationTypeShareBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and returns the binding for the new view hierarchy.
     *
     * @param inflater The inflater used to inflate the view
     * @param bindingComponent The bindingComponent used to inflate the view
     * @return Newly created binding corresponding to the new view hierarchy.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.NotificationTypeShareBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
     @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.notification_type_share, null, false), bindingComponent);
    }
    /**
     * Binds a view hierarchy that was inflated with parent = null to a new binding object.
     * The root view must carry this layout's tag.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.NotificationTypeShareBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view hierarchy that was inflated with parent = null to a new binding object.
     * The root view must carry this layout's tag.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.NotificationTypeShareBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one inflated
        // without binding, fails here with a RuntimeException.
        if (!"layout/notification_type_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cyrivik.allcal.databinding.NotificationTypeShareBinding(bindingComponent, view);
    }
}
