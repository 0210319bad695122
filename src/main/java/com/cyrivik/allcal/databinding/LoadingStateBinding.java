/*
 * Binds one nullable Resource to a loading panel made of a root LinearLayout, a progress bar, a
 * retry button and an error text. setResource stores the value, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings then takes the flags and, when either
 * bit is set, derives each view's visibility from the resource's status and data, and the error
 * text from its message. The constructor ends with invalidateAll, so the first pass always updates
 * every view.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.common.data.resource.Resource;
import com.google.android.material.button.MaterialButton;

public class LoadingStateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The -1 start value is replaced by 0x2 from the constructor's invalidateAll before any pass
     * runs. Reads and writes go through synchronized(this) because both the setter and
     * executeBindings touch it.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private Resource mResource;
    @NonNull
    public final TextView errorMsg;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton retry;

    public LoadingStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the four tagged views indexed by their binding position, with 0 as
        // the root. The setTag(null) calls below then clear those tags on the captured views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.errorMsg = (TextView) bindings[3];
        this.errorMsg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.retry = (MaterialButton) bindings[2];
        this.retry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR, so a pending 0x1 is dropped. That loses
            // nothing: 0x2 alone passes the 0x3 test in executeBindings, which reads mResource in
            // full anyway.
            mDirtyFlags = 2L;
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
        // Only variable id 17 is accepted. A non-Resource value fails the cast with a
        // ClassCastException. Any other id returns false.
        if (17 == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public Resource getResource() {
        return mResource;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setResource call made
            // during the pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsError = false;
        java.lang.String resourceMessage = null;
        boolean viewModelIsLoading = false;
        com.cyrivik.common.data.resource.Resource resource = mResource;
        boolean viewModelIsEmpty = false;
        boolean booleanResourceMessageEmpty = false;
        java.lang.Object resourceData = null;
        com.cyrivik.common.data.resource.Status resourceStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null resource, data, status and message all stay null. The panel then
                // counts as empty, neither loading nor in error, and the error text falls back to
                // unknown_error.
                if (resource != null) {
                    // read resource.data
                    resourceData = resource.getData();
                    // read resource.status
                    resourceStatus = resource.getStatus();
                    // read resource.message
                    resourceMessage = resource.getMessage();
                }


                // read (resource.data) == null
                viewModelIsEmpty = (resourceData) == (null);
                // read resource.status == Status.ERROR
                viewModelIsError = (resourceStatus) == (com.cyrivik.common.data.resource.Status.ERROR);
                // read resource.status == Status.LOADING
                viewModelIsLoading = (resourceStatus) == (com.cyrivik.common.data.resource.Status.LOADING);
                // read (resource.message) == (null)
                booleanResourceMessageEmpty = (resourceMessage) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanResourceMessageEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String resourceMessageJavaLangObjectNullErrorMsgAndroidStringUnknownErrorResourceMessage = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null message is replaced by the unknown_error string. For example, ERROR with
            // message "timeout" shows "timeout", while ERROR with a null message shows the
            // unknown_error text.
            resourceMessageJavaLangObjectNullErrorMsgAndroidStringUnknownErrorResourceMessage = ((booleanResourceMessageEmpty) ? (errorMsg.getResources().getString(com.cyrivik.allcal.R.string.unknown_error)) : (resourceMessage));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, resourceMessageJavaLangObjectNullErrorMsgAndroidStringUnknownErrorResourceMessage);
            // The error text and retry button both follow the ERROR test, the root follows data ==
            // null and the progress bar follows LOADING. For example, LOADING with null data
            // passes true for the root and progress bar and false for the error text and retry
            // button.
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.errorMsg, viewModelIsError);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.mboundView0, viewModelIsEmpty);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.progressBar, viewModelIsLoading);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.retry, viewModelIsError);
        }
    }


    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoadingStateBinding)DataBindingUtil.<LoadingStateBinding>inflate(inflater, com.cyrivik.allcal.R.layout.loading_state, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the root tag check still
        // applies.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.loading_state, null, false), bindingComponent);
    }
    @NonNull
    public static LoadingStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoadingStateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/loading_state_0. Any other view, including an
        // untagged one, throws a RuntimeException instead of binding to the wrong views.
        if (!"layout/loading_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingStateBinding(bindingComponent, view);
    }
}
