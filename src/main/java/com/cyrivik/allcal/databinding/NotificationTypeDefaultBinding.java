/*
 * Wraps an included notification_body layout inside a CardView and forwards the binding lifecycle
 * to it. No variables of its own are stored: invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all pass through to the NotificationBodyBinding in body. Callers therefore
 * set the view model and actions on body directly.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrivik.allcal.R;

public class NotificationTypeDefaultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The 2 covers the root and the included view. Root slot 0 includes notification_body at
        // binding index 1, so mapBindings returns a NotificationBodyBinding at that index.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"notification_body"},
            new int[] {1},
            new int[] {R.layout.notification_body});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    @Nullable
    public final NotificationBodyBinding body;

    @NonNull
    private final CardView mboundView0;

    public NotificationTypeDefaultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The single listener slot holds the contained body binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.body = (NotificationBodyBinding) bindings[1];
        // setContainedBinding links body to this binding, so changes it reports arrive in
        // onFieldChange under local id 0.
        setContainedBinding(this.body);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The invalidate is pushed into body first, so the rebind requested next also refreshes
        // every view of the included row.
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
        // A pending pass in body counts as pending here too, even when this binding's own flags
        // are clear.
        if (body.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id and value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps body's lifecycle-aware updates tied to the same owner as this
        // binding.
        body.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but not consulted. Every pass simply runs any pending bindings of
        // body.
        executeBindingsOn(body);
    }

    private boolean onChangeBody(com.cyrivik.allcal.databinding.NotificationBodyBinding Body, int fieldId) {
        // Only field id 0 sets bit 0x1. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBody((com.cyrivik.allcal.databinding.NotificationBodyBinding) object, fieldId);
        }
        return false;
    }


    @NonNull
    public static NotificationTypeDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationTypeDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NotificationTypeDefaultBinding)DataBindingUtil.<NotificationTypeDefaultBinding>inflate(inflater, com.cyrivik.allcal.R.layout.notification_type_default, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationTypeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationTypeDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.notification_type_default, null, false), bindingComponent);
    }
    @NonNull
    public static NotificationTypeDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationTypeDefaultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry layout/notification_type_default_0. Any other tag throws a
        // RuntimeException.
        if (!"layout/notification_type_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationTypeDefaultBinding(bindingComponent, view);
    }
}
