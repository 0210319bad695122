/*
 * Turns two inputs, a create-event flag and a loading state, into the visibility of a progress
 * bar, an info text, an app bar, an events list and a create button on the fragment_tasks layout,
 * plus the info text's wording. Each setter stores its value, sets its bit in a shared dirty mask
 * and requests a rebind. executeBindings later takes and clears that mask under the instance lock,
 * then updates only the views whose inputs changed. The static inflate and bind methods build an
 * instance from the layout, and the constructor schedules the first full pass.
 */
package com.cyrivik.allcal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;

/**
 * Dirty bits: 0x1 marks createEventEnabled, 0x2 marks loadingState and 0x4 marks a full
 * invalidate. Bits 0x8 and above are only set on the local copy inside executeBindings, to record
 * which branch each condition took. The mask starts as all ones, so hasPendingBindings is true
 * even before the constructor's invalidateAll narrows it to 0x4.
 */
public class FragmentTasksBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the event-tags list is found by resource id, at slot 6. The other six views are matched
     * to slots 0 to 5 by their binding tags, which is why only those get setTag(null) in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerview_event_tags, 6);
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton createEventButton;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView4;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewEventTags;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerviewEvents;
    @NonNull
    public final com.cyrivik.common.ui.NestedCoordinatorLayout viewgroupRecyclerview;
    // variables
    @Nullable
    private boolean mCreateEventEnabled;
    @Nullable
    private com.cyrivik.events.list.model.LoadingState mLoadingState;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTasksBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 7 covers the root plus six views. Each cast below must match the view type
        // at that slot in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.createEventButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.createEventButton.setTag(null);
        this.infoText = (android.widget.TextView) bindings[2];
        this.infoText.setTag(null);
        this.mboundView4 = (com.google.android.material.appbar.AppBarLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.recyclerviewEventTags = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.recyclerviewEvents = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.recyclerviewEvents.setTag(null);
        this.viewgroupRecyclerview = (com.cyrivik.common.ui.NestedCoordinatorLayout) bindings[0];
        this.viewgroupRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the 0x7 and 0x6 masks, so the next pass recomputes
                // every view.
                mDirtyFlags = 0x4L;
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
        // Ids 4 and 33 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false, so the caller knows the variable is not part of this layout. A null
        // for id 4 fails when unboxed to boolean, and an object of the wrong type fails the cast.
        if (4 == variableId) {
            setCreateEventEnabled((Boolean) variable);
        }
        else if (33 == variableId) {
            setLoadingState((com.cyrivik.events.list.model.LoadingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A change here alone sets only 0x1, which is outside the 0x6 mask. The next pass therefore
     * updates only the create button and leaves the text, list, progress bar and app bar as they
     * were.
     */
    public void setCreateEventEnabled(boolean CreateEventEnabled) {
        this.mCreateEventEnabled = CreateEventEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public boolean getCreateEventEnabled() {
        return mCreateEventEnabled;
    }
    /**
     * Bit 0x2 falls in both masks, so a new loading state refreshes every bound view. Null is
     * accepted and is read as loading false and noEvents false.
     */
    public void setLoadingState(@Nullable com.cyrivik.events.list.model.LoadingState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.list.model.LoadingState getLoadingState() {
        return mLoadingState;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A setter that runs during the pass
        // then adds its bit to a fresh mask and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // createEventEnabled
        boolean createEventEnabled = mCreateEventEnabled;
        // loadingState
        com.cyrivik.events.list.model.LoadingState loadingState = mLoadingState;
        // loadingState.loading
        boolean loadingStateLoading = false;
        // loadingState.noEvents
        boolean loadingStateNoEvents = false;
        // !loadingState.loading
        boolean loadingStateLoadingEmpty0 = false;
        // !loadingState.noEvents
        boolean loadingStateNoEventsEmpty0 = false;
        // infoText.text
        String infoTextTextStringNoRequestsStringRequestsLoading = null;
        // loadingState.loading || loadingState.noEvents
        boolean loadingStateLoadingLoadingStateNoEvents = false;
        // (loadingState.loading || loadingState.noEvents) && createEventEnabled
        boolean loadingStateLoadingLoadingStateNoEventsCreateEventEnabled = false;
        // !loadingState.loading & !loadingState.noEvents
        boolean loadingStateLoadingEmpty0LoadingStateNoEventsEmpty0And = false;
        // !loadingState.loading | !loadingState.noEvents
        boolean loadingStateLoadingEmpty0LoadingStateNoEventsEmpty0Or = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null state both flags stay false. That gives the requests_loading text,
                // false for the info text and progress bar, and true for the list and app bar.
                if (loadingState != null) {
                    // read loadingState.noEvents
                    loadingStateNoEvents = loadingState.getNoEvents();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(loadingStateNoEvents) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read loadingState.noEvents ? @string/no_requests : @string/requests_loading
                infoTextTextStringNoRequestsStringRequestsLoading = ((loadingStateNoEvents) ? (infoText.getResources().getString(com.cyrivik.allcal.R.string.no_requests)) : (infoText.getResources().getString(com.cyrivik.allcal.R.string.requests_loading)));
                // read !loadingState.noEvents
                loadingStateNoEventsEmpty0 = !loadingStateNoEvents;
            }

                // loading is read on every pass because the create button depends on it and is
                // refreshed on any change.
                if (loadingState != null) {
                    // read loadingState.loading
                    loadingStateLoading = loadingState.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(loadingStateLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // read !loadingState.loading
                loadingStateLoadingEmpty0 = !loadingStateLoading;
                // read !loadingState.loading & !loadingState.noEvents
                loadingStateLoadingEmpty0LoadingStateNoEventsEmpty0And = loadingStateLoadingEmpty0 & loadingStateNoEventsEmpty0;
                // read !loadingState.loading | !loadingState.noEvents
                loadingStateLoadingEmpty0LoadingStateNoEventsEmpty0Or = loadingStateLoadingEmpty0 | loadingStateNoEventsEmpty0;
            }
        }
        // loadingState.noEvents is only read here when not loading
        if ((dirtyFlags & 0x80L) != 0) {

                // When only 0x1 was dirty, noEvents was skipped above, so it is fetched here. It
                // is needed only when loading is false, since loading alone already makes the
                // combined condition true.
                if (loadingState != null) {
                    // read loadingState.noEvents
                    loadingStateNoEvents = loadingState.getNoEvents();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(loadingStateNoEvents) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Example: loading false and noEvents true give true here, so the button shows when
        // createEventEnabled is true. Loading true gives true without consulting noEvents.
        if ((dirtyFlags & 0x7L) != 0) {

                // read loadingState.loading ? true : loadingState.noEvents
                loadingStateLoadingLoadingStateNoEvents = ((loadingStateLoading) ? (true) : (loadingStateNoEvents));
            if((dirtyFlags & 0x7L) != 0) {
                if(loadingStateLoadingLoadingStateNoEvents) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (loadingState.loading || loadingState.noEvents) ? createEventEnabled : false
                loadingStateLoadingLoadingStateNoEventsCreateEventEnabled = ((loadingStateLoadingLoadingStateNoEvents) ? (createEventEnabled) : (false));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.createEventButton, loadingStateLoadingLoadingStateNoEventsCreateEventEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: loading true and noEvents false pass true to visible for the progress bar,
            // info text and app bar, and false for the events list. Loading false with noEvents
            // false passes false for the text and progress bar and true for the list.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoTextTextStringNoRequestsStringRequestsLoading);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.infoText, loadingStateLoadingLoadingStateNoEvents);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.mboundView4, loadingStateLoadingEmpty0LoadingStateNoEventsEmpty0Or);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.progressBar, loadingStateLoading);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.recyclerviewEvents, loadingStateLoadingEmpty0LoadingStateNoEventsEmpty0And);
        }
    }
    @NonNull
    public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<FragmentTasksBinding>inflate(inflater, com.cyrivik.allcal.R.layout.fragment_tasks, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through the same tag check as bind.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.fragment_tasks, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTasksBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTasksBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout throws a
        // RuntimeException instead of being bound.
        if (!"layout/fragment_tasks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTasksBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so there is never a field change to
        // react to.
        return false;
    }
}
