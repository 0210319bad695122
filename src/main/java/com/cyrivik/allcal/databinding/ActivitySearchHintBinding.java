/*
 * Binds the search hint screen's layout to a SearchHintActivity and a SearchHintViewModel. The
 * setters and the observed searchType field set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and updates only the views whose masks match them.
 * The hint of searchInput follows the view model's searchType, and the editor action listener and
 * text watcher come from the activity. The close button sends clicks through mCallback1 into
 * _internalCallbackOnClick, which calls clearQuery on the activity.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;

/**
 * Implementing the Listener lets the single mCallback1 forward close-button clicks back into this
 * object.
 */
public class ActivitySearchHintBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar id to slot 3 and search_recycler to slot 4, so mapBindings can place these
     * id-only views next to the bound slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.TextView btnClose;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRecycler;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.cyrivik.calendar.search.SearchHintActivity mActivity;
    @Nullable
    private com.cyrivik.calendar.search.model.SearchHintViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x8. The bits are 0x1 for a searchType value change, 0x2 for the
     * activity being set, 0x4 for the view model being set and 0x8 for a full rebind. Bits 0x10 to
     * 0x80 are only set in the local copy inside executeBindings, to record which hint branch was
     * taken.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.search_recycler, 4);
    }
    public ActivitySearchHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable fields this binding tracks, here one: the
        // view model's searchType, registered at local id 0.
        super(bindingComponent, root, 1);
        // Collects five views into an array indexed by slot. The constructor then casts each slot
        // to its field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.TextView) bindings[2];
        // Clears the tag on each bound view once it has been mapped; searchRecycler and toolbar,
        // found by id, are left as they are.
        this.btnClose.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInput = (android.widget.EditText) bindings[1];
        this.searchInput.setTag(null);
        this.searchRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules a full first pass so that the close listener is attached and the hint is
        // computed before the screen is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone matches masks 0xa, 0xd and 0x8, so every view
                // update in executeBindings runs.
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
        // Ids 30 and 24 select the activity and view model setters. Any other id returns false and
        // the value is ignored.
        if (30 == variableId) {
            setActivity((com.cyrivik.calendar.search.SearchHintActivity) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.cyrivik.calendar.search.model.SearchHintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.cyrivik.calendar.search.SearchHintActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 matches only mask 0xa, so a new activity refreshes the editor listener and the
            // text watcher but leaves the hint alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.calendar.search.SearchHintActivity getActivity() {
        return mActivity;
    }
    public void setViewModel(@Nullable com.cyrivik.calendar.search.model.SearchHintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches only mask 0xd, so the hint is recomputed and searchType re-registered
            // while the listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.calendar.search.model.SearchHintViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the registration made by updateRegistration(0, ...) in executeBindings.
        // Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchType((androidx.databinding.ObservableField<com.cyrivik.calendar.search.SearchType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchType(androidx.databinding.ObservableField<com.cyrivik.calendar.search.SearchType> ViewModelSearchType, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind
        // that picks up bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a flag set while views are being
            // updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrivik.calendar.search.SearchHintActivity activity = mActivity;
        com.cyrivik.calendar.search.model.SearchHintViewModel viewModel = mViewModel;
        com.cyrivik.calendar.search.SearchType viewModelSearchTypeGet = null;
        java.lang.String calendarsOrEventsHint = null;
        android.widget.TextView.OnEditorActionListener activityGetEditorActions = null;
        com.cyrivik.common.utils.TextWatcherAdapter activityGetQueryTextWatcher = null;
        java.lang.String searchHint = null;
        boolean viewModelSearchTypeAll = false;
        boolean viewModelSearchTypeCalendars = false;
        androidx.databinding.ObservableField<com.cyrivik.calendar.search.SearchType> viewModelSearchType = null;

        // Mask 0xa is activity set (0x2) or full rebind (0x8). A null activity leaves both
        // listeners null, and they are still handed to the adapters further down.
        if ((dirtyFlags & 0xaL) != 0) {
                if (activity != null) {
                    // read activity::getEditorActions
                    activityGetEditorActions = activity.getEditorActions();
                    // read activity::getQueryTextWatcher
                    activityGetQueryTextWatcher = activity.getQueryTextWatcher();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.searchType
                    if (viewModel != null) {
                        viewModelSearchType = viewModel.getSearchType();
                    }
            // Observes the current searchType field at local id 0 so its changes reach
            // onFieldChange. Setting a new view model swaps the observed field, and a null view
            // model passes null.
            updateRegistration(0, viewModelSearchType);

                    // read viewModel.searchType.get()
                    viewModelSearchTypeGet = (viewModelSearchType != null) ? viewModelSearchType.get() : null;

                    // read viewModel.searchType.get() == SearchType.All
                    viewModelSearchTypeAll = (viewModelSearchTypeGet) == (com.cyrivik.calendar.search.SearchType.All);
            // Records in the local flags which hint branch is needed: 0x80 when the type is All,
            // 0x40 otherwise, so the Calendars comparison runs only when it matters.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSearchTypeAll) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Example: a null view model gives a null searchType, which is not All, so 0x40 is set.
        // Null is not Calendars either, which picks the search_for_events string.
        if ((dirtyFlags & 0x40L) != 0) {

                    // read viewModel.searchType.get() == SearchType.Calendars
                    viewModelSearchTypeCalendars = (viewModelSearchTypeGet) == (com.cyrivik.calendar.search.SearchType.Calendars);
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelSearchTypeCalendars) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                if (viewModelSearchTypeCalendars) {
                    calendarsOrEventsHint = this.searchInput.getResources().getString(com.cyrivik.allcal.R.string.search_for_calendars);
                } else {
                    calendarsOrEventsHint = this.searchInput.getResources().getString(com.cyrivik.allcal.R.string.search_for_events);
                }
        }
        // All takes precedence. When the type is All, calendarsOrEventsHint is never computed and
        // stays null.
        if ((dirtyFlags & 0xdL) != 0) {

                // All searches by text or date, otherwise the calendars or events hint
                searchHint = ((viewModelSearchTypeAll) ? (this.searchInput.getResources().getString(com.cyrivik.allcal.R.string.search_by_text_or_date)) : (calendarsOrEventsHint));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener is attached only on a full rebind, because mCallback1 is final
            // and never changes.
            this.btnClose.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.searchInput.setHint(searchHint);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both adapters receive whatever the activity returned, including null when no
            // activity is set.
            com.cyrivik.common.binding.BindingAdaptersKt.bindEditTextActionListener(this.searchInput, activityGetEditorActions);
            com.cyrivik.common.binding.BindingAdaptersKt.bindTextWatcher(this.searchInput, activityGetQueryTextWatcher);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.cyrivik.calendar.search.SearchHintActivity activity = mActivity;

        // Reads mActivity once into a local. When no activity is set the click is ignored.
        // sourceId is not checked because mCallback1 is the only callback.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.clearQuery();
        }
    }
    @NonNull
    public static ActivitySearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with an optional parent. The caller decides whether the
        // inflated view is attached to it.
        return DataBindingUtil.<ActivitySearchHintBinding>inflate(inflater, com.cyrivik.allcal.R.layout.activity_search_hint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind on the
        // new root.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.activity_search_hint, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchHintBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchHintBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for activity_search_hint. A view from another layout,
        // or one without the tag, throws a RuntimeException.
        if (!"layout/activity_search_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchHintBinding(bindingComponent, view);
    }
}
