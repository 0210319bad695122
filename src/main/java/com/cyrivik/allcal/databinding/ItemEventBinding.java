/*
 * Binds one event list item: a root ConstraintLayout holding title, location and hours text views,
 * driven by an EventItemViewModel whose nine ObservableFields are watched through registration
 * slots 0 to 8. Every change sets a bit in mDirtyFlags and requests a rebind, whether it comes
 * from a setter, an observed field or invalidateAll. executeBindings later takes and clears those
 * bits, reads only the fields whose bits are set, and writes only the view properties that depend
 * on them. A click on the root goes through mCallback1 to _internalCallbackOnClick, which passes
 * the view and the current view model to EventListActions. Instances come from the static inflate
 * and bind factories, which accept only a view carrying the item_event layout tag.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.allcal.R;
import com.cyrivik.common.binding.BindingAdaptersKt;
import com.cyrivik.events.list.adapter.EventListActions;
import com.cyrivik.events.list.model.EventItemViewModel;

/**
 * Implements the callback listener so that mCallback1 can forward root clicks back into this
 * binding.
 */
public class ItemEventBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView textHours;
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView textLocation;
    @NonNull
    public final android.widget.TextView textTitle;
    // variables
    @Nullable
    private com.cyrivik.events.list.adapter.EventListActions mActions;
    /**
     * Read only when a pass or a click runs; replacing it through setViewModel is what makes the
     * next pass re-read every field.
     */
    @Nullable
    private com.cyrivik.events.list.model.EventItemViewModel mViewModel;

    // OnClick Listener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // System dirty
    private long mDirtyFlags = -1L;

    /**
     * The 9 given to super is the number of observable slots, matching localFieldId 0 to 8 in
     * onFieldChange. mapBindings is told to expect 4 views.
     */
    public ItemEventBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The bindings array has a fixed index order: 0 is the root, 1 the title, 2 the location
        // and 3 the hours. Each view's tag is set to null once the view is captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textHours = (com.cyrivik.common.ui.view.RichTextView) bindings[3];
        this.textHours.setTag(null);
        this.textLocation = (com.cyrivik.common.ui.view.RichTextView) bindings[2];
        this.textLocation.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[1];
        this.textTitle.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Queues the first full bind. Until this runs, mDirtyFlags still holds its initial -1, so
        // hasPendingBindings would already report true.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 to 0x100 are the nine observed fields (slot n uses bit 1<<n), 0x200 is
     * actions, 0x400 is the view model, and 0x800 means rebind everything. Assigning 0x800 rather
     * than OR-ing it is enough for a full pass, because every compute and apply mask in
     * executeBindings contains 0x800.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock that the setters, the field handlers and
        // executeBindings use.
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
        // Variable id 27 routes to setActions and id 24 to setViewModel. Any other id returns
        // false so the caller knows this layout has no such variable. A value of the wrong type
        // fails the cast with a ClassCastException.
        if (27 == variableId) {
            setActions((com.cyrivik.events.list.adapter.EventListActions) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.cyrivik.events.list.model.EventItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x200, but no apply block in executeBindings tests that bit. The new value still
     * takes effect, because the click callback reads mActions at the moment of the click.
     */
    public void setActions(@Nullable com.cyrivik.events.list.adapter.EventListActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.list.adapter.EventListActions getActions() {
        return mActions;
    }
    /**
     * Bit 0x400 is in every per-field mask, so a new view model makes the next pass re-read all
     * nine fields and re-register slots 0 to 8 on that model's fields. Null is allowed: each read
     * then yields null and the safeUnbox defaults apply.
     */
    public void setViewModel(@Nullable com.cyrivik.events.list.model.EventItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.list.model.EventItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot passed to
     * updateRegistration: 0 is shouldHideDate, 1 colorString, 2 layoutSize, 3 shouldBeHighlighted,
     * 4 hasLocation, 5 shouldHideLocation, 6 locationName, 7 dateHourInfo and 8 name. Returning
     * true tells the base class a rebind is needed. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldHideDate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelColorString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLayoutSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShouldBeHighlighted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHasLocation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShouldHideLocation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLocationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDateHourInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 marks bit 0x1; any other id is ignored and returns
     * false. The eight handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelShouldHideDate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldHideDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorString(androidx.databinding.ObservableField<java.lang.String> ViewModelColorString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutSize(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLayoutSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldBeHighlighted(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldBeHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasLocation(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldHideLocation(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldHideLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationName(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateHourInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelDateHourInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 uses bit 0x100, the last field bit before the actions bit 0x200.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: the first reads and derives values for each dirty group, and the second
     * writes them to the views. Each write block tests the same mask as the block that computed
     * its value, so a local is applied only after it was set. If the two masks stopped matching, a
     * view would receive the initial 0 or null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies both fields once so the whole pass works from one actions/view-model pair, even
        // if a setter runs meanwhile.
        EventListActions Actions = mActions;
        EventItemViewModel ViewModel = mViewModel;
        ObservableField<java.lang.Boolean> viewModelShouldHideDate = null;
        java.lang.Boolean viewModelShouldHideDateGet = null;
        boolean viewModelShouldHideDateSafeUnbox = false;
        int textHoursVisibility = 0;
        ObservableField<java.lang.String> viewModelColorString = null;
        java.lang.String viewModelColorStringGet = null;
        ObservableField<java.lang.Integer> viewModelLayoutSize = null;
        java.lang.Integer viewModelLayoutSizeGet = null;
        boolean viewModelLayoutSizeEqualsInt1 = false;
        float textTitleSize = 0;
        float textLocationSize = 0;
        float textHoursSize = 0;
        ObservableField<java.lang.Boolean> viewModelShouldBeHighlighted = null;
        java.lang.Boolean viewModelShouldBeHighlightedGet = null;
        boolean viewModelShouldBeHighlightedSafeUnbox = false;
        int textTitleTypeFace = 0;
        ObservableField<java.lang.Boolean> viewModelHasLocation = null;
        java.lang.Boolean viewModelHasLocationGet = null;
        ObservableField<java.lang.Boolean> viewModelShouldHideLocation = null;
        java.lang.Boolean viewModelShouldHideLocationGet = null;
        boolean viewModelHasLocationAndNotShouldHideLocation = false;
        int textLocationVisibility = 0;
        ObservableField<java.lang.String> viewModelLocationName = null;
        java.lang.String viewModelLocationNameGet = null;
        ObservableField<java.lang.String> viewModelDateHourInfo = null;
        java.lang.String viewModelDateHourInfoGet = null;
        ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;

        // 0xdff is every bit except 0x200, so a change to the actions alone skips all the reads.
        if ((dirtyFlags & 0xdffL) != 0) {


            // 0xc01 is rebind-all 0x800 | view model 0x400 | shouldHideDate 0x1. Every group below
            // uses the same form with its own field bits.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.shouldHideDate
                        viewModelShouldHideDate = ViewModel.getShouldHideDate();
                    }
                    // Registering on every pass ties slot 0 to whichever field the current model
                    // returns, or to null when there is no model.
                    updateRegistration(0, viewModelShouldHideDate);


                    // With no model or no field the Boolean stays null, and safeUnbox turns null
                    // into false, so in that case the hours view stays VISIBLE.
                    if (viewModelShouldHideDate != null) {
                        // read ViewModel.shouldHideDate.get()
                        viewModelShouldHideDateGet = viewModelShouldHideDate.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.shouldHideDate.get())
                    viewModelShouldHideDateSafeUnbox = ViewDataBinding.safeUnbox(viewModelShouldHideDateGet);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelShouldHideDateSafeUnbox) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read ViewModel.shouldHideDate.get() ? View.GONE : View.VISIBLE
                    textHoursVisibility = ((viewModelShouldHideDateSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
            // colorString is not converted here; its raw value, possibly null, goes to
            // bindBackground in the apply phase.
            if ((dirtyFlags & 0xc02L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.colorString
                        viewModelColorString = ViewModel.getColorString();
                    }
                    updateRegistration(1, viewModelColorString);


                    if (viewModelColorString != null) {
                        // read ViewModel.colorString.get()
                        viewModelColorStringGet = viewModelColorString.get();
                    }
            }
            // Only a layoutSize of exactly 1 selects the normal dimensions; 2, 0, or a null field
            // (unboxed to 0) all select the large ones. The title has its own dimension pair,
            // while location and hours share the details pair.
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.layoutSize
                        viewModelLayoutSize = ViewModel.getLayoutSize();
                    }
                    updateRegistration(2, viewModelLayoutSize);


                    if (viewModelLayoutSize != null) {
                        // read ViewModel.layoutSize.get()
                        viewModelLayoutSizeGet = viewModelLayoutSize.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.layoutSize.get()) == 1
                    viewModelLayoutSizeEqualsInt1 = (ViewDataBinding.safeUnbox(viewModelLayoutSizeGet)) == (1);
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelLayoutSizeEqualsInt1) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ViewModel.layoutSize.get() == 1 ? @dimen/event_card_title_size_normal : @dimen/event_card_title_size_large
                    textTitleSize = ((viewModelLayoutSizeEqualsInt1) ? (textTitle.getResources().getDimension(R.dimen.event_card_title_size_normal)) : (textTitle.getResources().getDimension(R.dimen.event_card_title_size_large)));


                    // read ViewModel.layoutSize.get() == 1 ? @dimen/event_card_details_size_normal : @dimen/event_card_details_size_large
                    textLocationSize = ((viewModelLayoutSizeEqualsInt1) ? (textLocation.getResources().getDimension(R.dimen.event_card_details_size_normal)) : (textLocation.getResources().getDimension(R.dimen.event_card_details_size_large)));


                    // read ViewModel.layoutSize.get() == 1 ? @dimen/event_card_details_size_normal : @dimen/event_card_details_size_large
                    textHoursSize = ((viewModelLayoutSizeEqualsInt1) ? (textHours.getResources().getDimension(R.dimen.event_card_details_size_normal)) : (textHours.getResources().getDimension(R.dimen.event_card_details_size_large)));
            }
            // A highlighted item gives typeface value 1 and anything else 0, including a null
            // field that unboxes to false. setTypeFace receives the value in the apply phase.
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.shouldBeHighlighted
                        viewModelShouldBeHighlighted = ViewModel.getShouldBeHighlighted();
                    }
                    updateRegistration(3, viewModelShouldBeHighlighted);


                    if (viewModelShouldBeHighlighted != null) {
                        // read ViewModel.shouldBeHighlighted.get()
                        viewModelShouldBeHighlightedGet = viewModelShouldBeHighlighted.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.shouldBeHighlighted.get())
                    viewModelShouldBeHighlightedSafeUnbox = ViewDataBinding.safeUnbox(viewModelShouldBeHighlightedGet);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelShouldBeHighlightedSafeUnbox) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read ViewModel.shouldBeHighlighted.get() ? 1 : 0
                    textTitleTypeFace = ((viewModelShouldBeHighlightedSafeUnbox) ? (1) : (0));
            }
            // Location visibility depends on two fields, so a change to either one (bit 0x10 or
            // 0x20) re-reads both. Example: hasLocation true with shouldHideLocation null gives
            // true & !false = true, so VISIBLE. A null hasLocation unboxes to false, so GONE.
            if ((dirtyFlags & 0xc30L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.hasLocation
                        viewModelHasLocation = ViewModel.getHasLocation();
                        // read ViewModel.shouldHideLocation
                        viewModelShouldHideLocation = ViewModel.getShouldHideLocation();
                    }
                    updateRegistration(4, viewModelHasLocation);
                    updateRegistration(5, viewModelShouldHideLocation);


                    if (viewModelHasLocation != null) {
                        // read ViewModel.hasLocation.get()
                        viewModelHasLocationGet = viewModelHasLocation.get();
                    }
                    if (viewModelShouldHideLocation != null) {
                        // read ViewModel.shouldHideLocation.get()
                        viewModelShouldHideLocationGet = viewModelShouldHideLocation.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hasLocation.get()) & !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.shouldHideLocation.get())
                    viewModelHasLocationAndNotShouldHideLocation = ViewDataBinding.safeUnbox(viewModelHasLocationGet) & !ViewDataBinding.safeUnbox(viewModelShouldHideLocationGet);
                if((dirtyFlags & 0xc30L) != 0) {
                    if(viewModelHasLocationAndNotShouldHideLocation) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read ... ? View.VISIBLE : View.GONE
                    textLocationVisibility = ((viewModelHasLocationAndNotShouldHideLocation) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.locationName
                        viewModelLocationName = ViewModel.getLocationName();
                    }
                    updateRegistration(6, viewModelLocationName);


                    if (viewModelLocationName != null) {
                        // read ViewModel.locationName.get()
                        viewModelLocationNameGet = viewModelLocationName.get();
                    }
            }
            // dateHourInfo feeds only the hours text; that view's visibility comes from the
            // shouldHideDate group, so text and visibility update independently.
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.dateHourInfo
                        viewModelDateHourInfo = ViewModel.getDateHourInfo();
                    }
                    updateRegistration(7, viewModelDateHourInfo);


                    if (viewModelDateHourInfo != null) {
                        // read ViewModel.dateHourInfo.get()
                        viewModelDateHourInfoGet = viewModelDateHourInfo.get();
                    }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, the name bit.
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.name
                        viewModelName = ViewModel.getName();
                    }
                    updateRegistration(8, viewModelName);


                    if (viewModelName != null) {
                        // read ViewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // Only a full invalidate installs the click listener. mCallback1 never changes, so setter
        // calls do not need to reinstall it.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Applies the color string to the root through the project's bindBackground adapter.
            BindingAdaptersKt.bindBackground(this.mboundView0, viewModelColorStringGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(this.textHours, viewModelDateHourInfoGet);
        }
        // All three text sizes share bit 0x4, so any change to layoutSize resizes them together.
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setTextSize(this.textHours, textHoursSize);
            TextViewBindingAdapter.setTextSize(this.textLocation, textLocationSize);
            TextViewBindingAdapter.setTextSize(this.textTitle, textTitleSize);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.textHours.setVisibility(textHoursVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.textLocation, viewModelLocationNameGet);
        }
        // Uses the combined mask 0xc30, so a change to either location flag refreshes the
        // visibility.
        if ((dirtyFlags & 0xc30L) != 0) {

            this.textLocation.setVisibility(textLocationVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.textTitle, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The 0 or 1 derived from shouldBeHighlighted is passed on unchanged.
            BindingAdaptersKt.setTypeFace(this.textTitle, textTitleTypeFace);
        }
    }
    /**
     * sourceId is not checked because mCallback1, with id 1, is the only callback. A null actions
     * makes the click a no-op, while a null view model is still passed through to clickOnEvent.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actions
        com.cyrivik.events.list.adapter.EventListActions Actions = mActions;
        // viewModel
        com.cyrivik.events.list.model.EventItemViewModel ViewModel = mViewModel;
        // actions != null
        boolean ActionsNotNull = false;



        ActionsNotNull = (Actions) != (null);
        if (ActionsNotNull) {





            Actions.clickOnEvent(callbackArg_0, ViewModel);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for the item_event layout and attaches it to
        // root only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<ItemEventBinding>inflate(inflater, com.cyrivik.allcal.R.layout.item_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // below applies.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.item_event, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEventBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must match the item_event layout tag. A view from another layout, or one
        // with no tag, throws a RuntimeException that reports the tag found.
        if (!"layout/item_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventBinding(bindingComponent, view);
    }
}
