/*
 * Binds a LoadingState to a progress bar and an info text. setLoadingState stores the state and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings recomputes all three view
 * properties when either bit is set. The state object is not observed, so a change to isLoading or
 * noEvents inside the same LoadingState shows nothing until the state is set again or the binding
 * is invalidated.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.events.list.model.LoadingState;

/**
 * loadingState shows the progress bar while loading and the info text while loading or when there
 * are no requests; btnNewRequest and the list are only looked up by id.
 */
public class FragmentAllRequestsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // btn_new_request has no expression, so its id alone maps it to slot 3.
        sViewsWithIds.put(com.cyrivik.allcal.R.id.btn_new_request, 3);
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNewRequest;
    @NonNull
    private final com.cyrivik.common.ui.NestedCoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private LoadingState mLoadingState;

    // Dirty flag
    private long mDirtyFlags = -1l;
    public FragmentAllRequestsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the NestedCoordinatorLayout root in 0, the progress bar in 1, the info text
        // in 2 and the button in 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnNewRequest = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView0 = (com.cyrivik.common.ui.NestedCoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and falls inside the 0x3 masks. The first pass after
                // construction therefore draws the views with a null state.
                mDirtyFlags = 0x2l;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 33 is the only variable accepted, the same id setLoadingState notifies. Others return
        // false.
        if (33 == variableId) {
            setLoadingState((LoadingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoadingState(@Nullable LoadingState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            // No observable is registered for the state, so this bit is the only route by which a
            // new state reaches the views.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public LoadingState getLoadingState() {
        return mLoadingState;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrivik.events.list.model.LoadingState loadingState = mLoadingState;
        boolean loadingStateIsLoading = false;
        boolean loadingStateNoEvents = false;
        boolean loadingStateIsLoadingOrLoadingStateNoEvents = false;
        java.lang.String mboundView2AndroidStringNoRequestsMboundView2AndroidStringRequestsLoading = null;

        if ((dirtyFlags & 0x3l) != 0) {

                // A null state leaves both booleans false: visible gets false for the bar and for
                // the text, and the text is set to requests_loading.
                if (loadingState != null) {
                    // read loadingState.isLoading
                    loadingStateIsLoading = loadingState.isLoading();
                    // read loadingState.noEvents
                    loadingStateNoEvents = loadingState.getNoEvents();
                }
                // read loadingState.isLoading || loadingState.noEvents
                loadingStateIsLoadingOrLoadingStateNoEvents = (loadingStateIsLoading) | (loadingStateNoEvents);
                // read loadingState.noEvents ? @string/no_requests : @string/requests_loading
                mboundView2AndroidStringNoRequestsMboundView2AndroidStringRequestsLoading = ((loadingStateNoEvents) ? (mboundView2.getResources().getString(com.cyrivik.allcal.R.string.no_requests)) : (mboundView2.getResources().getString(com.cyrivik.allcal.R.string.requests_loading)));
        }
        if ((dirtyFlags & 0x3l) != 0) {
            // Bar visibility follows isLoading only, while the text below is also passed true when
            // noEvents is set.
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.mboundView1, loadingStateIsLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringNoRequestsMboundView2AndroidStringRequestsLoading);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.mboundView2, loadingStateIsLoadingOrLoadingStateNoEvents);
        }
    }
    @NonNull
    public static FragmentAllRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAllRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil for fragment_all_requests, with the given parent and
        // attach flag.
        return (FragmentAllRequestsBinding)DataBindingUtil.<FragmentAllRequestsBinding>inflate(inflater, com.cyrivik.allcal.R.layout.fragment_all_requests, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAllRequestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAllRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The no-parent path reaches the constructor through bind, so the tag check applies.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.fragment_all_requests, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAllRequestsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAllRequestsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Roots without the exact "layout/fragment_all_requests_0" tag throw a RuntimeException.
        // That includes one already bound here, since the constructor clears the tag.
        if (!"layout/fragment_all_requests_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAllRequestsBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing in LoadingState is registered for change callbacks.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): null
    flag mapping end*/
}
