package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrivik.allcal.R;

/**
 * Binds notification_type_view_action. It has the same card and body as the share layout plus a
 * viewEvent text view whose clicks go to the actions. Dirty bits: 0x1 is the body, 0x2 actions,
 * 0x4 viewModel and 0x8 invalidate all.
 */
public class NotificationTypeViewActionBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // notification_body is included into the view at index 1 and bound at index 3
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The body binding lands in slot 3 because slot 2 is taken by viewEvent, so the array
        // needs four entries.
        sIncludes.setIncludes(1, new String[] {"notification_body"}, new int[] {3}, new int[] {R.layout.notification_body});
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private com.cyrivik.activity.ui.NotificationListActions mActions;
    @Nullable
    private com.cyrivik.activity.ui.model.NotificationViewModel mViewModel;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included body, the single observed field declared to the super
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeBody((com.cyrivik.allcal.databinding.NotificationBodyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBody(com.cyrivik.allcal.databinding.NotificationBodyBinding Body, int fieldId) {
        // Only field id 0 of the body marks bit 0x1. Any other id is ignored and returns false.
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


    public NotificationTypeViewActionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots: 0 is the card, 1 the linear layout, 2 viewEvent and 3 the included body.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.body = (com.cyrivik.allcal.databinding.NotificationBodyBinding) bindings[3];
        setContainedBinding(this.body);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewEvent = (android.widget.TextView) bindings[2];
        this.viewEvent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any other pending bits. The body is invalidated separately
                // because it keeps its own flags.
                mDirtyFlags = 0x8L;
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
        if (body.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 and 24 are the variable ids. Other ids return false.
        if (27 == variableId) {
            setActions((com.cyrivik.activity.ui.NotificationListActions) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.cyrivik.activity.ui.model.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActions(@Nullable com.cyrivik.activity.ui.NotificationListActions Actions) {
        this.mActions = Actions;
        // Marks bit 0x2, notifies listeners of property 27 and schedules a rebind. The click
        // callback reads the field at click time, so a new value takes effect without re-attaching
        // anything.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.activity.ui.NotificationListActions getActions() {
        return mActions;
    }

    public void setViewModel(@Nullable com.cyrivik.activity.ui.model.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x4, notifies property 24 and schedules a rebind, the same as for actions.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.activity.ui.model.NotificationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included body observes with the same lifecycle owner as this binding.
        body.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and clear under the lock, so a change made during the pass sets the flags again
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrivik.activity.ui.NotificationListActions actions = mActions;
        com.cyrivik.activity.ui.model.NotificationViewModel viewModel = mViewModel;
        // The listener is attached only on a full invalidation (0x8). Changes to actions or the
        // view model need no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.viewEvent.setOnClickListener(mCallback87);
        }
        executeBindingsOn(body);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        // actions
        com.cyrivik.activity.ui.NotificationListActions actions = mActions;
        // viewModel
        com.cyrivik.activity.ui.model.NotificationViewModel viewModel = mViewModel;
        // A click before actions is set does nothing. The view model is passed as it is, which may
        // be null.
        boolean actionsNotNull = (actions) != (null);
        if (actionsNotNull) {
            actions.viewNotification(callbackView, viewModel);
        }
    }
    // Binding Impls
    @Nullable
    public final NotificationBodyBinding body;
    @NonNull
    public final android.widget.TextView viewEvent;
    @Nullable
    private final View.OnClickListener mCallback87;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): body
        flag 1 (0x2L): actions
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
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
    public static com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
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
    public static com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
     @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding)androidx.databinding.DataBindingUtil.<com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding>inflate(inflater, R.layout.notification_type_view_action, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view and returns the binding for the new view hierarchy.
     *
     * @param inflater The inflater used to inflate the view
     * @return Newly created binding corresponding to the new view hierarchy.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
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
    public static com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
     @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.notification_type_view_action, null, false), bindingComponent);
    }
    /**
     * Binds a view hierarchy that was inflated with parent = null to a new binding object.
     * The root view must carry this layout's tag.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view hierarchy that was inflated with parent = null to a new binding object.
     * The root view must carry this layout's tag.
     */
    @androidx.annotation.NonNull
    public static com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown.
        if (!"layout/notification_type_view_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding(bindingComponent, view);
    }
}
