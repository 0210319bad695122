package com.cyrivik.allcal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrivik.allcal.R;

/**
 * Binds the notification_type_share layout: a card root, a linear layout holding the included
 * notification_body, and the actions and view-model variables. Dirty bit 0x1 tracks the included
 * body and 0x8 a full invalidation.
 */
public class NotificationTypeShareBinding extends ViewDataBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // notification_body is included into the view at index 1 and bound at index 2
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 1 is the parent view of the include and slot 2 receives the body binding, which is
        // why the bindings array has three entries. Changing the layout shifts these indexes.
        sIncludes.setIncludes(1, new String[] {"notification_body"}, new int[] {2}, new int[] {R.layout.notification_body});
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
        // Local field 0 is the included body, the only observed field, matching the count of 1
        // passed to the super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeBody((com.cyrivik.allcal.databinding.NotificationBodyBinding) object, fieldId);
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
        // The 1 is the number of locally observed fields and must match the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the card, 1 the linear layout and 2 the included body.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.body = (com.cyrivik.allcal.databinding.NotificationBodyBinding) bindings[2];
        // Registers the body as a child so that its pending bindings run as part of this binding's
        // pass.
        setContainedBinding(this.body);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags set by the inflater keeps these views from being taken for binding
        // roots later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the invalidate-all bit replaces any pending bits.
                // The body is invalidated as well because it keeps its own flags.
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
    }
    @Nullable
    public com.cyrivik.activity.ui.NotificationListActions getActions() {
        return mActions;
    }

    public void setViewModel(@Nullable com.cyrivik.activity.ui.model.ShareNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        // No view of this layout reads the variables, so the pass only forwards to the included
        // body.
        executeBindingsOn(body);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): body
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
