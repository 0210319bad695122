/*
 * Binds the search screen's layout to a SearchFragment and a SearchViewModel. Four observable
 * fields of the view model decide which filter button is highlighted, the input hint, and whether
 * the filter bar, progress row, results list and empty message are shown. Five click listeners
 * forward taps to either the fragment or the view model. A variable setter or a change in a
 * registered observable ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits, rereads only the affected observables, and pushes the new values
 * to the views; the fragment is read only when a click arrives.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;

public class FragmentSearchBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-only views (toolbar, recycler container, searching label) are placed after the ten tagged
     * views, in slots 10 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.viewgroup_recyclerview, 11);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.searching_label, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView btnAll;
    @NonNull
    public final android.widget.TextView btnCalendars;
    @NonNull
    public final android.widget.TextView btnClose;
    @NonNull
    public final android.widget.TextView btnEvents;
    @NonNull
    public final android.widget.TextView emptyMessage;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRecycler;
    @NonNull
    public final android.widget.TextView searchingLabel;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.cyrivik.common.ui.NestedCoordinatorLayout viewgroupRecyclerview;
    // variables
    @Nullable
    private com.cyrivik.calendar.search.SearchFragment mFragment;
    /**
     * Read on every pass that needs the four observables. If it is null, nothing is registered and
     * the views get the locals' default values.
     */
    @Nullable
    private com.cyrivik.calendar.search.model.SearchViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public FragmentSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves registration slots 0 to 3, one per observable field of the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Thirteen slots: 0 to 9 are views found by binding tags, and 10 to 12 come from
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnAll = (android.widget.TextView) bindings[4];
        this.btnAll.setTag(null);
        this.btnCalendars = (android.widget.TextView) bindings[6];
        this.btnCalendars.setTag(null);
        this.btnClose = (android.widget.TextView) bindings[2];
        this.btnClose.setTag(null);
        this.btnEvents = (android.widget.TextView) bindings[5];
        this.btnEvents.setTag(null);
        this.emptyMessage = (android.widget.TextView) bindings[8];
        this.emptyMessage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.appbar.AppBarLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.searchInput = (android.widget.EditText) bindings[1];
        this.searchInput.setTag(null);
        this.searchRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.searchRecycler.setTag(null);
        // searchingLabel, toolbar and the recycler container are found by id only, so their tags
        // stay as they are.
        this.searchingLabel = (android.widget.TextView) bindings[12];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[10];
        this.viewgroupRecyclerview = (com.cyrivik.common.ui.NestedCoordinatorLayout) bindings[11];
        setRootTag(root);
        // listeners
        mCallback82 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback83 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback84 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback85 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback81 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the all-ones start value. Because 0x40 sits in
                // each view-model mask (0x61, 0x62, 0x6c, 0x68), the next pass still rereads every
                // observable and also attaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a variable setter, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 and 24 are the binding ids for fragment and viewModel; a value of the wrong type
        // throws ClassCastException at the cast.
        if (49 == variableId) {
            setFragment((com.cyrivik.calendar.search.SearchFragment) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.cyrivik.calendar.search.model.SearchViewModel) variable);
        }
        else {
            // Unknown ids return false and change no state.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.cyrivik.calendar.search.SearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests 0x10, so a new fragment triggers no view update; it
            // matters only when a click callback reads mFragment.
            mDirtyFlags |= 0x10L;
        }
        // Property listeners for id 49 are told before the rebind is scheduled.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.calendar.search.SearchFragment getFragment() {
        return mFragment;
    }

    public void setViewModel(@Nullable com.cyrivik.calendar.search.model.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every view-model mask, so swapping the view model rereads and
            // re-registers all four observables in the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.calendar.search.model.SearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 filter-bar
        // flag, 1 search type, 2 no-results flag, 3 searching flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFilterBarVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchType((androidx.databinding.ObservableField<com.cyrivik.calendar.search.SearchType>) object, fieldId);
            case 2 :
                return onChangeViewModelNoResults((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSearching((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFilterBarVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFilterBarVisible, int fieldId) {
        // fieldId 0 reports a change of the whole observable value. Only then is the bit set and
        // true returned, which lets the base class schedule a rebind. Any other field id is
        // ignored.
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
    private boolean onChangeViewModelSearchType(androidx.databinding.ObservableField<com.cyrivik.calendar.search.SearchType> ViewModelSearchType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 reruns the search-type block: button tints, selection and hint.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNoResults(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoResults, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 reruns the no-results block and, through it, the empty-message
                        // visibility.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSearching(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSearching, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 reruns both the searching block and the no-results block,
                        // because the empty message depends on both values.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter or observable change that arrives mid-pass sets fresh bits for another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null. These are the values the views receive when the view
        // model or one of its observables is null.
        int viewModelGetSearchTypeEqualsSearchTypeCalendarsBtnCalendarsAndroidColorDarkPeachBtnCalendarsAndroidColorWarmGrey = 0;
        boolean viewModelIsFilterBarVisible = false;
        int viewModelGetNoResultsViewEmptyMessageViewGONEEmptyMessageViewVISIBLE = 0;
        int viewModelIsSearchingViewMboundView7ViewGONEMboundView7ViewVISIBLE = 0;
        boolean viewModelGetSearchTypeEqualsSearchTypeAll = false;
        boolean viewModelIsSearching = false;
        boolean viewModelGetNoResults = false;
        int viewModelGetSearchTypeEqualsSearchTypeEventsBtnEventsAndroidColorDarkPeachBtnEventsAndroidColorWarmGrey = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSearching1 = null;
        java.lang.Boolean viewModelIsSearchingGet = null;
        androidx.databinding.ObservableField<com.cyrivik.calendar.search.SearchType> viewModelSearchType = null;
        int viewModelGetSearchTypeEqualsSearchTypeAllBtnAllAndroidColorDarkPeachBtnAllAndroidColorWarmGrey = 0;
        int viewModelIsSearchingViewSearchRecyclerViewINVISIBLEViewSearchRecyclerViewVISIBLE = 0;
        com.cyrivik.calendar.search.SearchType viewModelSearchType1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFilterBarVisible1 = null;
        boolean viewModelGetSearchTypeEqualsSearchTypeEvents = false;
        java.lang.String viewModelGetSearchTypeEqualsSearchTypeCalendarsViewModelSearchTypeGetSearchTypeEqualsSearchTypeEventsViewModelSearchTypeGetSearchTypeEqualsSearchTypeAllSearchInputResourcesGetString = null;
        boolean viewModelGetSearchTypeEqualsSearchTypeCalendars = false;
        boolean showEmptyMessage = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoResults = null;
        com.cyrivik.calendar.search.SearchFragment fragment = mFragment;
        com.cyrivik.calendar.search.model.SearchViewModel viewModel = mViewModel;

        // 0x6f covers the four observables, viewModel and the initial bit; a fragment-only change
        // (0x10) skips all reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFilterBarVisible
                        viewModelIsFilterBarVisible1 = viewModel.isFilterBarVisible();
                    }
                    // Registering slot 0 with the current observable, or null, replaces whatever
                    // that slot watched before, so a swapped-out view model stops triggering
                    // rebinds.
                    updateRegistration(0, viewModelIsFilterBarVisible1);


                    if (viewModelIsFilterBarVisible1 != null) {
                        // read viewModel.isFilterBarVisible.get()
                        viewModelIsFilterBarVisible = ViewDataBinding.safeUnbox(viewModelIsFilterBarVisible1.get());
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchType
                        viewModelSearchType = viewModel.getSearchType();
                    }
                    // Slot 1 now follows the current search-type observable.
                    updateRegistration(1, viewModelSearchType);


                    if (viewModelSearchType != null) {
                        // read viewModel.searchType.get()
                        viewModelSearchType1 = viewModelSearchType.get();
                    }


                    // read viewModel.searchType.get() == SearchType.All
                    viewModelGetSearchTypeEqualsSearchTypeAll = (viewModelSearchType1) == (com.cyrivik.calendar.search.SearchType.All);
                    // read viewModel.searchType.get() == SearchType.Calendars
                    viewModelGetSearchTypeEqualsSearchTypeCalendars = (viewModelSearchType1) == (com.cyrivik.calendar.search.SearchType.Calendars);
                    // read viewModel.searchType.get() == SearchType.Events
                    viewModelGetSearchTypeEqualsSearchTypeEvents = (viewModelSearchType1) == (com.cyrivik.calendar.search.SearchType.Events);
                if((dirtyFlags & 0x8000L) != 0) {
                    if(viewModelGetSearchTypeEqualsSearchTypeCalendars) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Bits from 0x80 upward only record which branch of each condition was taken. They
                // live in this local copy and steer the later blocks; for example, any type other
                // than All sets 0x8000, which enables the calendars-or-events hint step.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelGetSearchTypeEqualsSearchTypeCalendars) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    // For All, 0x8000 stays clear, so the calendars-or-events hint is skipped and
                    // the block near the end sets the text-or-date hint instead.
                    if(viewModelGetSearchTypeEqualsSearchTypeAll) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelGetSearchTypeEqualsSearchTypeEvents) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.searchType.get() == SearchType.Calendars ? btnCalendars.getResources().getColor(R.color.dark_peach) : btnCalendars.getResources().getColor(R.color.warm_grey)
                    viewModelGetSearchTypeEqualsSearchTypeCalendarsBtnCalendarsAndroidColorDarkPeachBtnCalendarsAndroidColorWarmGrey = ((viewModelSearchType1) == (com.cyrivik.calendar.search.SearchType.Calendars)) ? (getColorFromResource(btnCalendars, com.cyrivik.allcal.R.color.dark_peach))  :  (getColorFromResource(btnCalendars, com.cyrivik.allcal.R.color.warm_grey));
                    // read viewModel.searchType.get() == SearchType.All ? btnAll.getResources().getColor(R.color.dark_peach) : btnAll.getResources().getColor(R.color.warm_grey)
                    viewModelGetSearchTypeEqualsSearchTypeAllBtnAllAndroidColorDarkPeachBtnAllAndroidColorWarmGrey = ((viewModelSearchType1) == (com.cyrivik.calendar.search.SearchType.All)) ? (getColorFromResource(btnAll, com.cyrivik.allcal.R.color.dark_peach))  :  (getColorFromResource(btnAll, com.cyrivik.allcal.R.color.warm_grey));
                    // read viewModel.searchType.get() == SearchType.Events ? btnEvents.getResources().getColor(R.color.dark_peach) : btnEvents.getResources().getColor(R.color.warm_grey)
                    viewModelGetSearchTypeEqualsSearchTypeEventsBtnEventsAndroidColorDarkPeachBtnEventsAndroidColorWarmGrey = ((viewModelSearchType1) == (com.cyrivik.calendar.search.SearchType.Events)) ? (getColorFromResource(btnEvents, com.cyrivik.allcal.R.color.dark_peach))  :  (getColorFromResource(btnEvents, com.cyrivik.allcal.R.color.warm_grey));
            }
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noResults
                        viewModelNoResults = viewModel.getNoResults();
                    }
                    // Slot 2 now follows the current no-results observable.
                    updateRegistration(2, viewModelNoResults);


                    if (viewModelNoResults != null) {
                        // read viewModel.noResults.get()
                        viewModelGetNoResults = ViewDataBinding.safeUnbox(viewModelNoResults.get());
                    }
                if((dirtyFlags & 0x6cL) != 0) {
                    // 0x400 is set only when noResults is true, the only case in which the empty
                    // message needs isSearching.
                    if(viewModelGetNoResults) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearching
                        viewModelIsSearching1 = viewModel.isSearching();
                    }
                    // Slot 3 now follows the current searching observable.
                    updateRegistration(3, viewModelIsSearching1);


                    if (viewModelIsSearching1 != null) {
                        // read viewModel.isSearching.get()
                        viewModelIsSearchingGet = viewModelIsSearching1.get();
                    }
                    // A null isSearching value counts as false.
                    viewModelIsSearching = ViewDataBinding.safeUnbox(viewModelIsSearchingGet);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsSearching) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.isSearching.get() ? View.VISIBLE : View.GONE
                    viewModelIsSearchingViewMboundView7ViewGONEMboundView7ViewVISIBLE = ((viewModelIsSearching) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isSearching.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsSearchingViewSearchRecyclerViewINVISIBLEViewSearchRecyclerViewVISIBLE = ((viewModelIsSearching) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }

        // Reached only when the type is not All. Calendars picks search_for_calendars; anything
        // else, Events or null, picks search_for_events.
        if ((dirtyFlags & 0x8000L) != 0) {





                // read viewModel.searchType.get() == SearchType.Calendars ? searchInput.getResources().getString(R.string.search_for_calendars) : searchInput.getResources().getString(R.string.search_for_events)
                viewModelGetSearchTypeEqualsSearchTypeCalendarsViewModelSearchTypeGetSearchTypeEqualsSearchTypeEventsViewModelSearchTypeGetSearchTypeEqualsSearchTypeAllSearchInputResourcesGetString = ((viewModelGetSearchTypeEqualsSearchTypeCalendars) ? (searchInput.getResources().getString(com.cyrivik.allcal.R.string.search_for_calendars)) : (searchInput.getResources().getString(com.cyrivik.allcal.R.string.search_for_events)));
        }
        if ((dirtyFlags & 0x400L) != 0) {

                    // If only noResults changed, the searching block above did not run.
                    // isSearching is therefore read and registered here so the empty-message
                    // condition can be evaluated.
                    if (viewModel != null) {
                        // read viewModel.isSearching
                        viewModelIsSearching1 = viewModel.isSearching();
                    }
                    updateRegistration(3, viewModelIsSearching1);


                    if (viewModelIsSearching1 != null) {
                        // read viewModel.isSearching.get()
                        viewModelIsSearchingGet = viewModelIsSearching1.get();
                    }
                    viewModelIsSearching = ViewDataBinding.safeUnbox(viewModelIsSearchingGet);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsSearching) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read !viewModel.isSearching.get()
                    showEmptyMessage = !viewModelIsSearching;
        }
        if ((dirtyFlags & 0x6cL) != 0) {

                    // read viewModel.noResults.get() && !viewModel.isSearching.get()
                    showEmptyMessage = ((viewModelGetNoResults) ? (showEmptyMessage) : (false));
                if((dirtyFlags & 0x6cL) != 0) {
                    if(showEmptyMessage) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read (viewModel.noResults.get() && !viewModel.isSearching.get()) ? View.VISIBLE : View.GONE
                    viewModelGetNoResultsViewEmptyMessageViewGONEEmptyMessageViewVISIBLE = ((showEmptyMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // All overrides the hint with search_by_text_or_date; for other types, the value
                // from the 0x8000 block stands.
                if (viewModelGetSearchTypeEqualsSearchTypeAll) {
                    // read searchInput.getResources().getString(R.string.search_by_text_or_date)
                    viewModelGetSearchTypeEqualsSearchTypeCalendarsViewModelSearchTypeGetSearchTypeEqualsSearchTypeEventsViewModelSearchTypeGetSearchTypeEqualsSearchTypeAllSearchInputResourcesGetString = searchInput.getResources().getString(com.cyrivik.allcal.R.string.search_by_text_or_date);
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // Listeners are attached only when 0x40 is set, that is after invalidateAll. Later
                // variable or field changes leave them alone.
                this.btnAll.setOnClickListener(mCallback83);
                this.btnCalendars.setOnClickListener(mCallback85);
                this.btnClose.setOnClickListener(mCallback82);
                this.btnEvents.setOnClickListener(mCallback84);
                this.searchInput.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // Each filter button takes its tint and its selected state from the same equality
                // test, so the highlighted button and the selected button always agree.
                com.cyrivik.common.binding.BindingAdaptersKt.bindBackgroundTint(this.btnAll, viewModelGetSearchTypeEqualsSearchTypeAllBtnAllAndroidColorDarkPeachBtnAllAndroidColorWarmGrey);
                com.cyrivik.common.binding.BindingAdaptersKt.isSelected(this.btnAll, viewModelGetSearchTypeEqualsSearchTypeAll);
                com.cyrivik.common.binding.BindingAdaptersKt.bindBackgroundTint(this.btnCalendars, viewModelGetSearchTypeEqualsSearchTypeCalendarsBtnCalendarsAndroidColorDarkPeachBtnCalendarsAndroidColorWarmGrey);
                com.cyrivik.common.binding.BindingAdaptersKt.isSelected(this.btnCalendars, viewModelGetSearchTypeEqualsSearchTypeCalendars);
                com.cyrivik.common.binding.BindingAdaptersKt.bindBackgroundTint(this.btnEvents, viewModelGetSearchTypeEqualsSearchTypeEventsBtnEventsAndroidColorDarkPeachBtnEventsAndroidColorWarmGrey);
                com.cyrivik.common.binding.BindingAdaptersKt.isSelected(this.btnEvents, viewModelGetSearchTypeEqualsSearchTypeEvents);
                // Example: with type Calendars, the hint becomes search_for_calendars.
                this.searchInput.setHint(viewModelGetSearchTypeEqualsSearchTypeCalendarsViewModelSearchTypeGetSearchTypeEqualsSearchTypeEventsViewModelSearchTypeGetSearchTypeEqualsSearchTypeAllSearchInputResourcesGetString);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

                // Updated whenever noResults, isSearching or the view model changes.
                this.emptyMessage.setVisibility(viewModelGetNoResultsViewEmptyMessageViewGONEEmptyMessageViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // The app bar holding the filter buttons follows the filter-bar flag; a null view
                // model or value passes false.
                com.cyrivik.common.binding.BindingAdaptersKt.visible(this.mboundView3, viewModelIsFilterBarVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                this.mboundView7.setVisibility(viewModelIsSearchingViewMboundView7ViewGONEMboundView7ViewVISIBLE);
                this.searchRecycler.setVisibility(viewModelIsSearchingViewSearchRecyclerViewINVISIBLEViewSearchRecyclerViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // fragment
                com.cyrivik.calendar.search.SearchFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // A click before setFragment, or after the fragment is set to null, does nothing.
                if (fragmentJavaLangObjectNull) {


                    // The close button calls openQuery with true; the search input (case 1) calls
                    // it with false.
                    fragment.openQuery(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.cyrivik.calendar.search.model.SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // viewModel.changeSearchType(SearchType.All)
                com.cyrivik.calendar.search.SearchType viewModelChangeSearchTypeSearchTypeAll1 = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Without a view model, the tap on All is dropped.
                if (viewModelJavaLangObjectNull) {




                    viewModelChangeSearchTypeSearchTypeAll1 = com.cyrivik.calendar.search.SearchType.All;
                    viewModel.changeSearchType(viewModelChangeSearchTypeSearchTypeAll1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.cyrivik.calendar.search.model.SearchViewModel viewModel = mViewModel;
                // viewModel.changeSearchType(SearchType.Events)
                com.cyrivik.calendar.search.SearchType viewModelChangeSearchTypeSearchTypeEvents = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelChangeSearchTypeSearchTypeEvents = com.cyrivik.calendar.search.SearchType.Events;
                    // Only the request is made here. The highlight changes only if the searchType
                    // observable then reports a change, which reruns the 0x62 block.
                    viewModel.changeSearchType(viewModelChangeSearchTypeSearchTypeEvents);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel.changeSearchType(SearchType.Calendars)
                com.cyrivik.calendar.search.SearchType viewModelChangeSearchTypeSearchTypeCalendars = null;
                // viewModel
                com.cyrivik.calendar.search.model.SearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelChangeSearchTypeSearchTypeCalendars = com.cyrivik.calendar.search.SearchType.Calendars;
                    // Same pattern as the other filter buttons: the type is passed only when a
                    // view model is present.
                    viewModel.changeSearchType(viewModelChangeSearchTypeSearchTypeCalendars);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.cyrivik.calendar.search.SearchFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Tapping the search input also goes through the fragment, but with false.
                    fragment.openQuery(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFilterBarVisible
        flag 1 (0x2L): viewModel.searchType
        flag 2 (0x4L): viewModel.noResults
        flag 3 (0x8L): viewModel.isSearching
        flag 4 (0x10L): fragment
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the given parent, attaching it if asked, through the data-binding utility,
        // which creates this binding for the layout.
        return androidx.databinding.DataBindingUtil.<FragmentSearchBinding>inflate(inflater, com.cyrivik.allcal.R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.fragment_search, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout's binding root is accepted; anything else throws.
        if (!"layout/fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchBinding(bindingComponent, view);
    }
}
