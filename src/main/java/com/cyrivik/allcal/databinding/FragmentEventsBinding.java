/*
 * Binds the events screen to three variables (a create-event flag, a LoadingState and a Calendar)
 * and turns them into view visibility and info text. Each setter stores its value, sets one dirty
 * bit and asks for a rebind. executeBindings later takes and clears the bits under the lock and
 * recomputes only the views those bits affect. The loading state decides which of the progress
 * bar, info text, app bar and event list are shown. The create button also depends on the flag and
 * on the calendar's visibility being "private". Instances come from the static inflate and bind
 * methods.
 */
package com.cyrivik.allcal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;
import com.cyrivik.calendar.model.db.Calendar;
import com.cyrivik.events.list.model.LoadingState;

/**
 * Dirty bits are 0x1 for the create flag, 0x2 for the loading state, 0x4 for the calendar and 0x8
 * for a full refresh. The higher bits, 0x10 through 0x800, are set only inside executeBindings, to
 * record which branch of a derived condition was taken.
 */
public class FragmentEventsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the tag list is looked up by id, at slot 6 of the seven-slot bindings array; the
        // constructor clears tags on the views at slots 0 to 5 but not on this one.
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
    private LoadingState mLoadingState;
    @Nullable
    private Calendar mCalendar;

    public FragmentEventsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on the layout placing each view type at the index read here.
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
        // Marks everything dirty, so the first pass sets every view even before any variable has
        // been supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches every mask executeBindings
                // tests directly (0xf and 0xa), so earlier bits add nothing.
                mDirtyFlags = 0x8L;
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
        // Ids 4, 33 and 41 select the three setters; any other id changes nothing and returns
        // false.
        if (4 == variableId) {
            setCreateEventEnabled((Boolean) variable);
        }
        else if (33 == variableId) {
            setLoadingState((LoadingState) variable);
        }
        else if (41 == variableId) {
            setCalendar((Calendar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCreateEventEnabled(boolean CreateEventEnabled) {
        this.mCreateEventEnabled = CreateEventEnabled;
        synchronized(this) {
            // Only the create button depends on bit 0x1 (it is in mask 0xf but not 0xa), so this
            // re-runs that button's visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public boolean getCreateEventEnabled() {
        return this.mCreateEventEnabled;
    }
    public void setLoadingState(@Nullable LoadingState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xa, so a new state refreshes the info text, app bar, progress
            // bar, list and create button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public LoadingState getLoadingState() {
        return this.mLoadingState;
    }
    public void setCalendar(@Nullable Calendar Calendar) {
        this.mCalendar = Calendar;
        synchronized(this) {
            // Like the create flag, the calendar feeds only the create button's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public Calendar getCalendar() {
        return this.mCalendar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super constructor is given zero local fields),
        // so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together means a setter that runs during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean createEventEnabled = mCreateEventEnabled;
        com.cyrivik.events.list.model.LoadingState loadingState = mLoadingState;
        com.cyrivik.calendar.model.db.Calendar calendar = mCalendar;
        java.lang.String infoTextAndroidStringNoEventsInfoTextAndroidStringRequestsLoading = null;
        boolean loadingStateNoEvents = false;
        boolean notLoadingStateNoEvents = false;
        boolean loadingStateIsLoading = false;
        boolean notLoadingStateIsLoadingAndNotLoadingStateNoEvents = false;
        boolean notLoadingStateIsLoadingOrNotLoadingStateNoEvents = false;
        boolean loadingStateIsLoadingOrLoadingStateNoEvents = false;
        boolean calendarVisibilityPrivate = false;
        boolean createEventButtonVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // A null state leaves noEvents false, which selects the requests_loading text.
                if (loadingState != null) {
                    // read loadingState.noEvents
                    loadingStateNoEvents = loadingState.getNoEvents();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(loadingStateNoEvents) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read loadingState.noEvents ? @string/no_requests : @string/requests_loading
                    infoTextAndroidStringNoEventsInfoTextAndroidStringRequestsLoading = ((loadingStateNoEvents) ? (infoText.getResources().getString(com.cyrivik.allcal.R.string.no_requests)) : (infoText.getResources().getString(com.cyrivik.allcal.R.string.requests_loading)));
                    // read !loadingState.noEvents
                    notLoadingStateNoEvents = !loadingStateNoEvents;
            }
            // isLoading is read on any dirty bit because the create button needs it even when only
            // the flag or the calendar changed; a null state counts as not loading.
            if (loadingState != null) {
                // read loadingState.isLoading
                loadingStateIsLoading = loadingState.isLoading();
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(loadingStateIsLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {

                    // read !loadingState.isLoading
                    boolean notLoadingStateIsLoading = !loadingStateIsLoading;
                // read !loadingState.isLoading & !loadingState.noEvents
                notLoadingStateIsLoadingAndNotLoadingStateNoEvents = (notLoadingStateIsLoading) & (notLoadingStateNoEvents);
                // read !loadingState.isLoading | !loadingState.noEvents
                notLoadingStateIsLoadingOrNotLoadingStateNoEvents = (notLoadingStateIsLoading) | (notLoadingStateNoEvents);
            }
        }

        // When not loading, noEvents is read again, so it is correct even when only bit 0x1 or 0x4
        // is set and the first block skipped that read.
        if ((dirtyFlags & 0x400L) != 0) {

                if (loadingState != null) {
                    // read loadingState.noEvents
                    loadingStateNoEvents = loadingState.getNoEvents();
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if(loadingStateNoEvents) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // read loadingState.isLoading ? true : loadingState.noEvents
                loadingStateIsLoadingOrLoadingStateNoEvents = (loadingStateIsLoading) ? (true) : (loadingStateNoEvents);
            if((dirtyFlags & 0xfL) != 0) {
                if(loadingStateIsLoadingOrLoadingStateNoEvents) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // the create button is only offered while loading or when there are no events
        if ((dirtyFlags & 0xfL) != 0) {
            // The caller's flag only counts while loading or when there are no events, so a list
            // that has events always hides the button.
            if(!loadingStateIsLoadingOrLoadingStateNoEvents) {
                    createEventEnabled = false;
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(createEventEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
                createEventEnabled = false;
        }
        // The calendar is read only when the flag survived. A null calendar or a null visibility
        // leaves private false, and only the exact lower-case "private" matches.
        if ((dirtyFlags & 0x200L) != 0) {
                // read calendar.visibility
                java.lang.String calendarVisibility = (calendar != null ? calendar.getVisibility() : null);
                if (calendarVisibility != null) {
                    // read calendar.getVisibility().equals("private")
                    calendarVisibilityPrivate = calendarVisibility.equals("private");
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // read createEventEnabled ? (calendar.getVisibility().equals("private")) : (false)
                createEventButtonVisible = (createEventEnabled) ? (calendarVisibilityPrivate) : (false);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // This runs on any dirty bit, since all three variables feed this one result.
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.createEventButton, createEventButtonVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // These views depend on the loading state alone, so bits 0x1 and 0x4 skip them. With a
            // null state the text is requests_loading but hidden, the progress bar is hidden, and
            // the app bar and list are shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoTextAndroidStringNoEventsInfoTextAndroidStringRequestsLoading);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.infoText, loadingStateIsLoadingOrLoadingStateNoEvents);
            // The app bar hides only when loading and noEvents are both true; the list shows only
            // when both are false.
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.mboundView4, notLoadingStateIsLoadingOrNotLoadingStateNoEvents);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.progressBar, loadingStateIsLoading);
            com.cyrivik.common.binding.BindingAdaptersKt.visible(this.recyclerviewEvents, notLoadingStateIsLoadingAndNotLoadingStateNoEvents);
        }
    }

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one step, and attachToRoot decides
        // whether the view is added to that parent.
        return (FragmentEventsBinding) DataBindingUtil.inflate(inflater, com.cyrivik.allcal.R.layout.fragment_events, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached view through the tag check in bind.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.fragment_events, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEventsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEventsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from; a view from any other layout throws
        // here rather than having its views cast at the wrong slots.
        if (!"layout/fragment_events_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
