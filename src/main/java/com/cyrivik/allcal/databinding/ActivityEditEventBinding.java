/*
 * Binds the edit-event screen layout to an EditEventContract.Model and an EditEventContract.View.
 * Observable model values drive button texts, the name field, error states and visibility, and
 * user input flows back. Three inverse listeners copy the add-another checkbox, the event name
 * text and the all-day switch into the model's observable fields. Twelve click wrappers forward
 * taps to the model or the view by callback id. setViewModel, setView and onFieldChange only OR
 * bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits in
 * one synchronized step and recomputes only the values whose masks match.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.model.db.Calendar;
import com.cyrivik.common.binding.BindingAdaptersKt;
import com.cyrivik.common.ui.view.TouchedSwitch;
import com.cyrivik.events.edit.ui.EditEventContract;
import com.cyrivik.events.edit.ui.model.FormattedDateTimeObservable;
import com.cyrivik.events.edit.ui.model.TimezoneObservable;
import com.cyrivik.events.model.db.Location;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements the click-listener callback interface, so each wrapped OnClickListener built in the
 * constructor routes back into _internalCallbackOnClick carrying its own integer id.
 */
public class ActivityEditEventBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * The layout has no included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding indices 20 through 31 for views that have an id but no binding
     * expression; the constructor reads them from those indices and leaves their tags untouched.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox addAnotherEvent;
    @NonNull
    public final TextView allDayTitle;
    @NonNull
    public final Barrier barrierEndDateRow;
    @NonNull
    public final Barrier barrierStartDateRow;
    @NonNull
    public final Barrier barrierTimezones;
    @NonNull
    public final Barrier barrierVerticalTitles;
    @NonNull
    public final MaterialButton editEventAdvancedDescription;
    @NonNull
    public final MaterialButton editEventEndDate;
    @NonNull
    public final MaterialButton editEventEndTime;
    @NonNull
    public final MaterialButton editEventEndTimezone;
    @NonNull
    public final MaterialButton editEventLocation;
    @NonNull
    public final MaterialButton editEventRecurrence;
    @NonNull
    public final MaterialButton editEventReminder;
    @NonNull
    public final MaterialButton editEventStartDate;
    @NonNull
    public final MaterialButton editEventStartTime;
    @NonNull
    public final MaterialButton editEventStartTimezone;
    @NonNull
    public final TextInputEditText editTextEventName;
    @NonNull
    public final TextView endDateTitle;
    @NonNull
    public final AppCompatImageView iconEventRecurrence;
    @NonNull
    public final TextView locationAddress;
    @NonNull
    public final TextView locationTitle;
    /**
     * The control whose click opens the delete dialog through callback id 12; executeBindings
     * makes it visible only while an existing event is edited.
     */
    @NonNull
    private final TextView mboundView17;
    /**
     * Root scroll view, held at index 0 of the bindings array.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Visible only while an existing event is edited; mboundView18 uses the opposite rule.
     */
    @NonNull
    private final View mboundView16;
    /**
     * Visible only while the model reports that no existing event is being edited, i.e. a new one
     * is being created.
     */
    @NonNull
    private final View mboundView18;
    @NonNull
    public final TextView recurrenceTitle;
    @NonNull
    public final TextView reminderTitle;
    @NonNull
    public final MaterialButton requestReceiverButton;
    @NonNull
    public final TextView requestReceiverSubtitle;
    @NonNull
    public final TextView requestReceiverTitle;
    @NonNull
    public final TextView startDateTitle;
    @NonNull
    public final TouchedSwitch toggleAllDay;
    /**
     * Click wrappers for the twelve clickable controls. The number in a field's name does not
     * match its callback id (mCallback14 carries id 1, mCallback25 carries id 12); only the id
     * picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback18;
    /**
     * Two-way hooks: each pushes the widget's current state into the matching model field when the
     * user changes it.
     */
    private InverseBindingListener addAnotherEventCheckedListener;
    private InverseBindingListener editTextEventNameTextListener;
    /**
     * Pending-change bits. Bits 0 to 14 follow the observed model fields by local field id, and
     * bit 15 (0x8000) is the view variable. Bit 16 (0x10000) is the view model, bits 17 to 22 are
     * sub-property changes of the time-zone and date-time observables, and bit 23 (0x800000) means
     * rebind everything. Higher bits are set only as scratch inside executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Read by the inverse listeners and click callbacks at the moment they fire, so while it is
     * null, typed input and taps are dropped.
     */
    @Nullable
    private EditEventContract.Model mViewModel;
    /**
     * Used only by click callbacks 1, 10 and 12; no displayed value is computed from it.
     */
    @Nullable
    private EditEventContract.View mView;
    private InverseBindingListener toggleAllDayCheckedListener;

    static {
        // Ids start at index 20 because indices 0 to 19 are already taken by views that carry
        // bindings or click handlers.
        viewsWithIds.put(R.id.request_receiver_title, 20);
        viewsWithIds.put(R.id.request_receiver_subtitle, 21);
        viewsWithIds.put(R.id.all_day_title, 22);
        viewsWithIds.put(R.id.barrier_vertical_titles, 23);
        viewsWithIds.put(R.id.start_date_title, 24);
        viewsWithIds.put(R.id.barrier_timezones, 25);
        viewsWithIds.put(R.id.barrier_start_date_row, 26);
        viewsWithIds.put(R.id.end_date_title, 27);
        viewsWithIds.put(R.id.barrier_end_date_row, 28);
        viewsWithIds.put(R.id.icon_event_recurrence, 29);
        viewsWithIds.put(R.id.recurrence_title, 30);
        viewsWithIds.put(R.id.location_title, 31);
    }

    /**
     * Builds the inverse listeners, then maps all 32 views of the root and captures each one by a
     * fixed index. It then creates the click wrappers and schedules a full first bind. The 15
     * passed to super is the number of observable slots, matching the local field ids 0 to 14 used
     * with updateRegistration.
     */
    public ActivityEditEventBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 15);
        // When the checkbox toggles, its checked state goes into the model's add-another field; a
        // null model or field drops it. The field then notifies, onFieldChange marks bit 13 and
        // the rebind calls the adapter's setChecked, which leaves the box alone because the value
        // already matches.
        this.addAnotherEventCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean addAnotherEventChecked = ActivityEditEventBinding.this.addAnotherEvent.isChecked();
                final EditEventContract.Model viewModel = ActivityEditEventBinding.this.mViewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    final ObservableField<Boolean> addAnotherEvent = viewModel.getAddAnotherEvent();
                    final boolean addAnotherEventNotNull = addAnotherEvent != null;
                    if (addAnotherEventNotNull) {
                        addAnotherEvent.set(addAnotherEventChecked);
                    }
                }
            }
        };
        // Reads the text as a String and stores it in the model's event name field; a null model
        // or field is skipped.
        this.editTextEventNameTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String txtActivityEditEventEditTextEventName = TextViewBindingAdapter.getTextString(ActivityEditEventBinding.this.editTextEventName);
                final EditEventContract.Model viewModel = ActivityEditEventBinding.this.mViewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    final ObservableField<String> eventName = viewModel.getEventName();
                    final boolean eventNameNotNull = eventName != null;
                    if (eventNameNotNull) {
                        eventName.set(txtActivityEditEventEditTextEventName);
                    }
                }
            }
        };
        // Same pattern for the all-day switch: its state lands in the model's isAllDayEvent field,
        // and the next bind then hides or shows the time and time-zone buttons from it.
        this.toggleAllDayCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean toggleAllDayChecked = ActivityEditEventBinding.this.toggleAllDay.isChecked();
                final EditEventContract.Model viewModel = ActivityEditEventBinding.this.mViewModel;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    final ObservableField<Boolean> allDayEvent = viewModel.isAllDayEvent();
                    final boolean allDayEventNotNull = allDayEvent != null;
                    if (allDayEventNotNull) {
                        allDayEvent.set(toggleAllDayChecked);
                    }
                }
            }
        };
        // Marks everything dirty during construction; invalidateAll at the end narrows this to the
        // single rebind-all bit 0x800000.
        this.mDirtyFlags = -1L;
        final Object[] bindings;
        // Walks the view tree once and fills 32 slots: views tagged for binding land at indices 0
        // to 19, and id-only views land at the indices listed in viewsWithIds.
        bindings = mapBindings(bindingComponent, root, 32, ActivityEditEventBinding.includes, ActivityEditEventBinding.viewsWithIds);
        (this.addAnotherEvent = (CheckBox) bindings[19]).setTag(null);
        // Views at index 20 and above are found only by id and take no binding, so their tags are
        // not cleared.
        this.allDayTitle = (TextView) bindings[22];
        this.barrierEndDateRow = (Barrier) bindings[28];
        this.barrierStartDateRow = (Barrier) bindings[26];
        this.barrierTimezones = (Barrier) bindings[25];
        this.barrierVerticalTitles = (Barrier) bindings[23];
        (this.editEventAdvancedDescription = (MaterialButton) bindings[15]).setTag(null);
        (this.editEventEndDate = (MaterialButton) bindings[7]).setTag(null);
        (this.editEventEndTime = (MaterialButton) bindings[8]).setTag(null);
        (this.editEventEndTimezone = (MaterialButton) bindings[9]).setTag(null);
        (this.editEventLocation = (MaterialButton) bindings[14]).setTag(null);
        (this.editEventRecurrence = (MaterialButton) bindings[12]).setTag(null);
        (this.editEventReminder = (MaterialButton) bindings[11]).setTag(null);
        (this.editEventStartDate = (MaterialButton) bindings[4]).setTag(null);
        (this.editEventStartTime = (MaterialButton) bindings[5]).setTag(null);
        (this.editEventStartTimezone = (MaterialButton) bindings[6]).setTag(null);
        (this.editTextEventName = (TextInputEditText) bindings[1]).setTag(null);
        this.endDateTitle = (TextView) bindings[27];
        this.iconEventRecurrence = (AppCompatImageView) bindings[29];
        (this.locationAddress = (TextView) bindings[13]).setTag(null);
        this.locationTitle = (TextView) bindings[31];
        (this.mboundView0 = (NestedScrollView) bindings[0]).setTag(null);
        (this.mboundView16 = (View) bindings[16]).setTag(null);
        (this.mboundView17 = (TextView) bindings[17]).setTag(null);
        (this.mboundView18 = (View) bindings[18]).setTag(null);
        this.recurrenceTitle = (TextView) bindings[30];
        // Index 10 is bound because its visibility follows the reminder option.
        this.reminderTitle = (TextView) bindings[10];
        this.reminderTitle.setTag(null);
        (this.requestReceiverButton = (MaterialButton) bindings[2]).setTag(null);
        this.requestReceiverSubtitle = (TextView) bindings[21];
        this.requestReceiverTitle = (TextView) bindings[20];
        this.startDateTitle = (TextView) bindings[24];
        (this.toggleAllDay = (TouchedSwitch) bindings[3]).setTag(null);
        // Associates this binding with the root view so the binding can be retrieved from that
        // view later.
        this.setRootTag(root);
        // Each wrapper keeps this binding and an id; on click the id, not the field, decides which
        // action runs.
        this.mCallback15 = new OnClickListener(this, 2);
        this.mCallback16 = new OnClickListener(this, 3);
        this.mCallback25 = new OnClickListener(this, 12);
        this.mCallback14 = new OnClickListener(this, 1);
        this.mCallback23 = new OnClickListener(this, 10);
        this.mCallback19 = new OnClickListener(this, 6);
        this.mCallback24 = new OnClickListener(this, 11);
        this.mCallback17 = new OnClickListener(this, 4);
        this.mCallback21 = new OnClickListener(this, 8);
        this.mCallback20 = new OnClickListener(this, 7);
        this.mCallback22 = new OnClickListener(this, 9);
        this.mCallback18 = new OnClickListener(this, 5);
        // Schedules the first full bind; because bit 0x800000 is set, that pass also attaches
        // every listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8388608L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // 5 and 24 are the generated binding ids of the "view" and "viewModel" variables.
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setView((EditEventContract.View) variable);
        }
        else if (24 == variableId) {
            this.setViewModel((EditEventContract.Model) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view and sets bit 0x8000. executeBindings does no value work for that bit alone,
     * because its outer mask 0xFF7FFF leaves it out and the view is only consulted when a click
     * arrives.
     */
    public void setView(@Nullable final EditEventContract.View view) {
        this.mView = view;
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public EditEventContract.View getView() {
        return this.mView;
    }

    /**
     * Sets bit 0x10000, which every per-value mask in executeBindings contains. A new or null
     * model therefore makes every field be re-read and every observable slot be re-registered
     * against that model. With a null model, texts become null and booleans false.
     */
    public void setViewModel(@Nullable final EditEventContract.Model viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public EditEventContract.Model getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean returnVal = false;
        switch (localFieldId) {
            case 0: {
                returnVal = this.onChangeViewModelIsEndDateTimeWrong((ObservableField<Boolean>) object, fieldId);
                break;
            }
            case 1: {
                returnVal = this.onChangeViewModelShouldShowReminderOption((ObservableField<Boolean>) object, fieldId);
                break;
            }
            case 2: {
                returnVal = this.onChangeViewModelHasEditPermission((ObservableField<Boolean>) object, fieldId);
                break;
            }
            case 3: {
                returnVal = this.onChangeViewModelEndTimeZone((TimezoneObservable) object, fieldId);
                break;
            }
            case 4: {
                returnVal = this.onChangeViewModelStartDateTime((FormattedDateTimeObservable) object, fieldId);
                break;
            }
            case 5: {
                returnVal = this.onChangeViewModelRecurrenceFormattedString((ObservableField<String>) object, fieldId);
                break;
            }
            case 6: {
                returnVal = this.onChangeViewModelStartTimeZone((TimezoneObservable) object, fieldId);
                break;
            }
            case 7: {
                returnVal = this.onChangeViewModelLocation((ObservableField<Location>) object, fieldId);
                break;
            }
            case 8: {
                returnVal = this.onChangeViewModelEventName((ObservableField<String>) object, fieldId);
                break;
            }
            case 9: {
                returnVal = this.onChangeViewModelIsAllDayEvent((ObservableField<Boolean>) object, fieldId);
                break;
            }
            case 10: {
                returnVal = this.onChangeViewModelReminderIndex((ObservableField<Integer>) object, fieldId);
                break;
            }
            case 11: {
                returnVal = this.onChangeViewModelIsOwner((ObservableField<Boolean>) object, fieldId);
                break;
            }
            case 12: {
                returnVal = this.onChangeViewModelReqReceiver((ObservableField<Calendar>) object, fieldId);
                break;
            }
            case 13: {
                returnVal = this.onChangeViewModelAddAnotherEvent((ObservableField<Boolean>) object, fieldId);
                break;
            }
            case 14: {
                returnVal = this.onChangeViewModelEndDateTime((FormattedDateTimeObservable) object, fieldId);
                break;
            }
        }
        return returnVal;
    }

    /**
     * Field id 0 means the whole observable changed; it sets bit 0, which recomputes the error
     * state of both end buttons. Any other property id is ignored.
     */
    private boolean onChangeViewModelIsEndDateTimeWrong(final ObservableField<Boolean> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Bit 1 controls the visibility of the reminder button and its title.
     */
    private boolean onChangeViewModelShouldShowReminderOption(final ObservableField<Boolean> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Bit 2 is part of mask 0x810804, so a permission change recomputes whether the name field is
     * enabled.
     */
    private boolean onChangeViewModelHasEditPermission(final ObservableField<Boolean> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Besides whole-object changes, property 26 sets bit 17. That bit appears only in mask
     * 0x830008, so only the end time-zone label is refreshed.
     */
    private boolean onChangeViewModelEndTimeZone(final TimezoneObservable timezoneObservable, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Property 8 sets bit 18, which only refreshes the start date text (mask 0x850010). Property 3
     * sets bit 19, which only refreshes the start time text (mask 0x890010). Id 0 sets bit 4,
     * which is in both masks and refreshes both.
     */
    private boolean onChangeViewModelStartDateTime(final FormattedDateTimeObservable formattedDateTimeObservable, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
                return true;
            }
        }
        if (n == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 524288L;
                return true;
            }
        }
        return returnVal;
    }

    private boolean onChangeViewModelRecurrenceFormattedString(final ObservableField<String> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Property 26 sets bit 20, found only in mask 0x910040, so just the start time-zone label is
     * refreshed.
     */
    private boolean onChangeViewModelStartTimeZone(final TimezoneObservable timezoneObservable, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (n == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Bit 7 refreshes the location button text plus the address text and its visibility.
     */
    private boolean onChangeViewModelLocation(final ObservableField<Location> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Bit 8 pushes the model's name back into the text field.
     */
    private boolean onChangeViewModelEventName(final ObservableField<String> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Bit 9 updates the switch and the visibility of the four time and time-zone buttons.
     */
    private boolean onChangeViewModelIsAllDayEvent(final ObservableField<Boolean> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Bit 10 re-reads the index and asks the model for the matching reminder text.
     */
    private boolean onChangeViewModelReminderIndex(final ObservableField<Integer> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Bit 11 is part of mask 0x810804, so an owner change recomputes whether the name field is
     * enabled.
     */
    private boolean onChangeViewModelIsOwner(final ObservableField<Boolean> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Bit 12 refreshes the request receiver button text.
     */
    private boolean onChangeViewModelReqReceiver(final ObservableField<Calendar> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Bit 13 pushes the model value back into the checkbox.
     */
    private boolean onChangeViewModelAddAnotherEvent(final ObservableField<Boolean> observableField, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return returnVal;
    }

    /**
     * Mirrors the start handler: property 8 sets bit 21, which refreshes the end date text (mask
     * 0xA14000). Property 3 sets bit 22, which refreshes the end time text (mask 0xC14000).
     */
    private boolean onChangeViewModelEndDateTime(final FormattedDateTimeObservable formattedDateTimeObservable, final int n) {
        final boolean returnVal = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (n == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152L;
                return true;
            }
        }
        if (n == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 4194304L;
                return true;
            }
        }
        return returnVal;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and is handled by a following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EditEventContract.Model viewModel = this.mViewModel;
        boolean notEditingEvent = false;
        boolean hasRecurrenceText = false;
        boolean locationNameMissing = false;
        boolean receiverNameMissing = false;
        String receiverName = null;
        boolean addAnotherEventChecked = false;
        String startTimeText = null;
        String startDateText = null;
        String startTimezoneName = null;
        int editingVisibility = 0;
        int deleteVisibility = 0;
        int creatingVisibility = 0;
        String eventNameText = null;
        boolean allDayEvent = false;
        boolean endDateTimeWrong = false;
        String endTimezoneName = null;
        boolean notAllDayEvent = false;
        String endTimeText = null;
        String endDateText = null;
        String reminderText = null;
        String locationText = null;
        String recurrenceText = null;
        int addressVisibility = 0;
        String locationAddressText = null;
        boolean showReminderOption = false;
        // Skips every model read when the only dirty bit is 0x8000, a view change.
        if ((dirtyFlags & 0xFF7FFFL) != 0L) {
            if ((dirtyFlags & 0x810001L) != 0L) {
                // Re-registering slot 0 on each pass keeps the listener on whichever observable
                // the current model returns.
                final ObservableField<Boolean> endDateTimeWrongField = viewModel != null ? viewModel.isEndDateTimeWrong() : null;
                updateRegistration(0, endDateTimeWrongField);
                // safeUnbox turns a null Boolean into false, so a missing field shows no error
                // state.
                endDateTimeWrong = ViewDataBinding.safeUnbox(endDateTimeWrongField != null ? endDateTimeWrongField.get() : null);
            }
            if ((dirtyFlags & 0x810002L) != 0L) {
                final ObservableField<Boolean> showReminderOptionField = viewModel != null ? viewModel.getShouldShowReminderOption() : null;
                updateRegistration(1, showReminderOptionField);
                showReminderOption = ViewDataBinding.safeUnbox(showReminderOptionField != null ? showReminderOptionField.get() : null);
            }
            // Editing state is recomputed when the model, the permission field (bit 2) or the
            // owner field (bit 11) changes.
            if ((dirtyFlags & 0x810804L) != 0L) {
                final boolean editingEvent = viewModel != null && viewModel.isEditingEvent();
                if ((dirtyFlags & 0x810000L) != 0L) {
                    dirtyFlags |= editingEvent ? 536870912L : 268435456L;
                }
                // The delete control is hidden for a new event and shown for an existing one; it
                // is applied only under mask 0x810000, matching this test.
                if ((dirtyFlags & 0x810000L) != 0L && !editingEvent) {
                    deleteVisibility = View.GONE;
                } else {
                    deleteVisibility = View.VISIBLE;
                }
                notEditingEvent = !editingEvent;
                // Bit 0x10000000000 makes the edit permission get read below.
                dirtyFlags |= notEditingEvent ? 0x20000000000L : 0x10000000000L;
            }
            if ((dirtyFlags & 0x830008L) != 0L) {
                final TimezoneObservable endTimeZone = viewModel != null ? viewModel.getEndTimeZone() : null;
                updateRegistration(3, endTimeZone);
                endTimezoneName = endTimeZone != null ? endTimeZone.getShortName() : null;
            }
            // Mask 0x8D0010 is the union of the date mask 0x850010 and the time mask 0x890010, so
            // either change re-registers the observable, but only the matching formatted string is
            // read.
            if ((dirtyFlags & 0x8D0010L) != 0L) {
                final FormattedDateTimeObservable startDateTime = viewModel != null ? viewModel.getStartDateTime() : null;
                updateRegistration(4, startDateTime);
                if ((dirtyFlags & 0x850010L) != 0L && startDateTime != null) {
                    startDateText = startDateTime.getFormattedDate();
                }
                if ((dirtyFlags & 0x890010L) != 0L && startDateTime != null) {
                    startTimeText = startDateTime.getFormattedTime();
                }
            }
            if ((dirtyFlags & 0x810020L) != 0L) {
                final ObservableField<String> recurrenceFormattedString = viewModel != null ? viewModel.getRecurrenceFormattedString() : null;
                updateRegistration(5, recurrenceFormattedString);
                recurrenceText = recurrenceFormattedString != null ? recurrenceFormattedString.get() : null;
                // A null or empty recurrence counts as none: "" gives length 0, so the none string
                // is shown later.
                hasRecurrenceText = (recurrenceText != null ? recurrenceText.length() : 0) > 0;
                dirtyFlags |= hasRecurrenceText ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x910040L) != 0L) {
                final TimezoneObservable startTimeZone = viewModel != null ? viewModel.getStartTimeZone() : null;
                updateRegistration(6, startTimeZone);
                startTimezoneName = startTimeZone != null ? startTimeZone.getShortName() : null;
            }
            // Editing an existing event shows mboundView16 and hides mboundView18; creating one
            // does the reverse.
            if ((dirtyFlags & 0x810000L) != 0L) {
                final boolean editingEvent = viewModel != null && viewModel.isEditingEvent();
                if (editingEvent) {
                    dirtyFlags |= 0x8000000L | 8589934592L;
                } else {
                    dirtyFlags |= 0x4000000L | 4294967296L;
                }
                editingVisibility = editingEvent ? View.VISIBLE : View.GONE;
                creatingVisibility = editingEvent ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x810080L) != 0L) {
                final ObservableField<Location> locationField = viewModel != null ? viewModel.getLocation() : null;
                updateRegistration(7, locationField);
                final Location location = locationField != null ? locationField.get() : null;
                boolean shouldShowAddress;
                // A null location gives null texts and a hidden address; a location whose
                // displayName is null later shows the none string instead.
                if (location != null) {
                    locationText = location.displayName();
                    locationAddressText = location.getAddress();
                    shouldShowAddress = location.shouldShowAddress();
                } else {
                    locationText = null;
                    locationAddressText = null;
                    shouldShowAddress = false;
                }
                dirtyFlags |= shouldShowAddress ? 2147483648L : 1073741824L;
                locationNameMissing = locationText == null;
                addressVisibility = shouldShowAddress ? View.VISIBLE : View.GONE;
                dirtyFlags |= locationNameMissing ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x810100L) != 0L) {
                final ObservableField<String> eventName = viewModel != null ? viewModel.getEventName() : null;
                updateRegistration(8, eventName);
                eventNameText = eventName != null ? eventName.get() : null;
            }
            if ((dirtyFlags & 0x810200L) != 0L) {
                final ObservableField<Boolean> allDayEventField = viewModel != null ? viewModel.isAllDayEvent() : null;
                updateRegistration(9, allDayEventField);
                allDayEvent = ViewDataBinding.safeUnbox(allDayEventField != null ? allDayEventField.get() : null);
                notAllDayEvent = !allDayEvent;
            }
            if ((dirtyFlags & 0x810400L) != 0L) {
                final ObservableField<Integer> reminderIndex = viewModel != null ? viewModel.getReminderIndex() : null;
                updateRegistration(10, reminderIndex);
                // A null index unboxes to 0, so the model is then asked for the text of reminder
                // 0.
                final int reminderIndexValue = ViewDataBinding.safeUnbox(reminderIndex != null ? reminderIndex.get() : null);
                reminderText = viewModel != null ? viewModel.getReminderText(reminderIndexValue) : null;
            }
            if ((dirtyFlags & 0x811000L) != 0L) {
                final ObservableField<Calendar> reqReceiver = viewModel != null ? viewModel.getReqReceiver() : null;
                updateRegistration(12, reqReceiver);
                final Calendar calendar = reqReceiver != null ? reqReceiver.get() : null;
                // A null calendar or a null name marks the receiver as missing, and the button
                // then shows the none string.
                receiverName = calendar != null ? calendar.getName() : null;
                receiverNameMissing = receiverName == null;
                dirtyFlags |= receiverNameMissing ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x812000L) != 0L) {
                final ObservableField<Boolean> addAnotherEventField = viewModel != null ? viewModel.getAddAnotherEvent() : null;
                updateRegistration(13, addAnotherEventField);
                addAnotherEventChecked = ViewDataBinding.safeUnbox(addAnotherEventField != null ? addAnotherEventField.get() : null);
            }
            // Same split as the start date-time: 0xE14000 covers both the end date mask 0xA14000
            // and the end time mask 0xC14000.
            if ((dirtyFlags & 0xE14000L) != 0L) {
                final FormattedDateTimeObservable endDateTime = viewModel != null ? viewModel.getEndDateTime() : null;
                updateRegistration(14, endDateTime);
                if ((dirtyFlags & 0xA14000L) != 0L && endDateTime != null) {
                    endDateText = endDateTime.getFormattedDate();
                }
                if ((dirtyFlags & 0xC14000L) != 0L && endDateTime != null) {
                    endTimeText = endDateTime.getFormattedTime();
                }
            }
        }
        String requestReceiverText = null;
        if ((dirtyFlags & 0x811000L) != 0L) {
            // Example: a receiver calendar whose name is null shows the none resource string;
            // otherwise the name is shown as is.
            requestReceiverText = receiverNameMissing ? this.requestReceiverButton.getResources().getString(R.string.none) : receiverName;
        }
        boolean canEdit = false;
        // Runs only when an existing event is edited. For a new event, slot 2 is neither read nor
        // re-registered on this pass.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            final ObservableField<Boolean> hasEditPermission = viewModel != null ? viewModel.getHasEditPermission() : null;
            updateRegistration(2, hasEditPermission);
            canEdit = ViewDataBinding.safeUnbox(hasEditPermission != null ? hasEditPermission.get() : null);
        }
        // A missing location name falls back to the none string. When the location is not dirty,
        // the text is cleared but not applied, because the setter uses the same mask.
        if ((dirtyFlags & 0x810080L) != 0L) {
            if (locationNameMissing) {
                locationText = this.editEventLocation.getResources().getString(R.string.none);
            }
        } else {
            locationText = null;
        }
        // Same fallback as the location: without recurrence text, the button shows the none
        // string.
        if ((dirtyFlags & 0x810020L) != 0L) {
            if (!hasRecurrenceText) {
                recurrenceText = this.editEventRecurrence.getResources().getString(R.string.none);
            }
        } else {
            recurrenceText = null;
        }
        // A new event is always editable here; an existing one is editable when the permission
        // field is true.
        if ((dirtyFlags & 0x810804L) != 0L) {
            // A new event is always editable.
            if (notEditingEvent) {
                canEdit = true;
            }
            // Bit 0x4000000000 makes the owner flag get read below.
            dirtyFlags |= canEdit ? 549755813888L : 274877906944L;
        } else {
            canEdit = false;
        }
        boolean owner = false;
        // The owner field is consulted only when canEdit is false, for example an existing event
        // without edit permission.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            final ObservableField<Boolean> ownerField = viewModel != null ? viewModel.isOwner() : null;
            updateRegistration(11, ownerField);
            owner = ViewDataBinding.safeUnbox(ownerField != null ? ownerField.get() : null);
        }
        // Example: editing an existing event with permission false and owner true gives canEdit
        // false and owner true, so the name field stays enabled. With both false, it is disabled.
        final boolean eventNameDirty = (dirtyFlags & 0x810804L) != 0L;
        boolean eventNameEnabled = false;
        if (eventNameDirty) {
            eventNameEnabled = canEdit || owner;
        }
        if ((dirtyFlags & 0x812000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.addAnotherEvent, addAnotherEventChecked);
        }
        // Listeners are attached only on a rebind-all pass, once after construction or after
        // invalidateAll, never on ordinary model changes.
        if ((dirtyFlags & 0x800000L) != 0L) {
            final CompoundButton.OnCheckedChangeListener noCheckedListener = null;
            // No plain change listener is passed; only the inverse listener runs, writing the
            // state back into the model.
            CompoundButtonBindingAdapter.setListeners(this.addAnotherEvent, noCheckedListener, this.addAnotherEventCheckedListener);
            this.editEventAdvancedDescription.setOnClickListener(this.mCallback24);
            this.editEventEndDate.setOnClickListener(this.mCallback18);
            this.editEventEndTime.setOnClickListener(this.mCallback19);
            this.editEventEndTimezone.setOnClickListener(this.mCallback20);
            this.editEventLocation.setOnClickListener(this.mCallback23);
            this.editEventRecurrence.setOnClickListener(this.mCallback22);
            this.editEventReminder.setOnClickListener(this.mCallback21);
            this.editEventStartDate.setOnClickListener(this.mCallback15);
            this.editEventStartTime.setOnClickListener(this.mCallback16);
            this.editEventStartTimezone.setOnClickListener(this.mCallback17);
            // Only the inverse listener is given, so each edit copies the whole text into the
            // model's event name field.
            TextViewBindingAdapter.setTextWatcher(this.editTextEventName, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    this.editTextEventNameTextListener);
            this.mboundView17.setOnClickListener(this.mCallback25);
            this.requestReceiverButton.setOnClickListener(this.mCallback14);
            CompoundButtonBindingAdapter.setListeners(this.toggleAllDay, noCheckedListener, this.toggleAllDayCheckedListener);
        }
        if ((dirtyFlags & 0xA14000L) != 0L) {
            TextViewBindingAdapter.setText(this.editEventEndDate, endDateText);
        }
        if ((dirtyFlags & 0x810001L) != 0L) {
            // Both end buttons enter or leave the error state together, following the model's end
            // date-time flag.
            BindingAdaptersKt.setErrorState(this.editEventEndDate, endDateTimeWrong);
            BindingAdaptersKt.setErrorState(this.editEventEndTime, endDateTimeWrong);
        }
        if ((dirtyFlags & 0xC14000L) != 0L) {
            TextViewBindingAdapter.setText(this.editEventEndTime, endTimeText);
        }
        if ((dirtyFlags & 0x810200L) != 0L) {
            // All-day events hide both time buttons and both time-zone buttons, leaving only the
            // date buttons.
            BindingAdaptersKt.visible(this.editEventEndTime, notAllDayEvent);
            BindingAdaptersKt.visible(this.editEventEndTimezone, notAllDayEvent);
            BindingAdaptersKt.visible(this.editEventStartTime, notAllDayEvent);
            BindingAdaptersKt.visible(this.editEventStartTimezone, notAllDayEvent);
            CompoundButtonBindingAdapter.setChecked(this.toggleAllDay, allDayEvent);
        }
        if ((dirtyFlags & 0x830008L) != 0L) {
            TextViewBindingAdapter.setText(this.editEventEndTimezone, endTimezoneName);
        }
        if ((dirtyFlags & 0x810080L) != 0L) {
            TextViewBindingAdapter.setText(this.editEventLocation, locationText);
            TextViewBindingAdapter.setText(this.locationAddress, locationAddressText);
            // Address visibility follows the location's shouldShowAddress, not whether the address
            // text is null.
            this.locationAddress.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0x810020L) != 0L) {
            TextViewBindingAdapter.setText(this.editEventRecurrence, recurrenceText);
        }
        if ((dirtyFlags & 0x810400L) != 0L) {
            TextViewBindingAdapter.setText(this.editEventReminder, reminderText);
        }
        if ((dirtyFlags & 0x810002L) != 0L) {
            // The reminder button and its title appear or disappear together.
            BindingAdaptersKt.visible(this.editEventReminder, showReminderOption);
            BindingAdaptersKt.visible(this.reminderTitle, showReminderOption);
        }
        if ((dirtyFlags & 0x850010L) != 0L) {
            TextViewBindingAdapter.setText(this.editEventStartDate, startDateText);
        }
        if ((dirtyFlags & 0x890010L) != 0L) {
            TextViewBindingAdapter.setText(this.editEventStartTime, startTimeText);
        }
        if ((dirtyFlags & 0x910040L) != 0L) {
            TextViewBindingAdapter.setText(this.editEventStartTimezone, startTimezoneName);
        }
        if (eventNameDirty) {
            // Applied only when editing state, permission or owner changed; other passes leave the
            // enabled state unchanged.
            this.editTextEventName.setEnabled(eventNameEnabled);
        }
        if ((dirtyFlags & 0x810100L) != 0L) {
            TextViewBindingAdapter.setText(this.editTextEventName, eventNameText);
        }
        if ((dirtyFlags & 0x810000L) != 0L) {
            // Visibility values come from the editing check at mask 0x810000, which uses the same
            // mask as this write.
            this.mboundView16.setVisibility(editingVisibility);
            this.mboundView17.setVisibility(deleteVisibility);
            this.mboundView18.setVisibility(creatingVisibility);
        }
        if ((dirtyFlags & 0x811000L) != 0L) {
            TextViewBindingAdapter.setText(this.requestReceiverButton, requestReceiverText);
        }
    }

    @NonNull
    public static ActivityEditEventBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Uses the default binding component and delegates to the four-argument form.
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditEventBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and returns the binding it
        // creates for that layout.
        return (ActivityEditEventBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_edit_event, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityEditEventBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditEventBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent or attachment, then passes the root through the tag check in
        // bind.
        return bind(layoutInflater.inflate(R.layout.activity_edit_event, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityEditEventBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditEventBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view causes a
        // RuntimeException that names the tag found.
        if ("layout/activity_edit_event_0".equals(view.getTag())) {
            return new ActivityEditEventBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // Each id maps to one control and one action; a null view or model turns the tap into a
        // no-op.
        switch (n) {
            case 1: {
                // Id 1, the request receiver button, opens the receiver screen through the view
                // rather than the model.
                final EditEventContract.View contractView = this.mView;
                if (contractView != null) {
                    contractView.showRequestReceiverScreen();
                }
                break;
            }
            case 2: {
                // Ids 2 to 9 are the start date, start time, start time zone, end date, end time,
                // end time zone, reminder and recurrence buttons; each forwards to the matching
                // model handler.
                final EditEventContract.Model viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onStartDateClick();
                }
                break;
            }
            case 3: {
                final EditEventContract.Model viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onStartTimeClick();
                }
                break;
            }
            case 4: {
                final EditEventContract.Model viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onStartTimezoneClick();
                }
                break;
            }
            case 5: {
                final EditEventContract.Model viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onEndDateClick();
                }
                break;
            }
            case 6: {
                final EditEventContract.Model viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onEndTimeClick();
                }
                break;
            }
            case 7: {
                final EditEventContract.Model viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onEndTimezoneClick();
                }
                break;
            }
            case 8: {
                final EditEventContract.Model viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onReminderClick();
                }
                break;
            }
            case 9: {
                final EditEventContract.Model viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onRecurrenceClick();
                }
                break;
            }
            case 10: {
                // Id 10, the location button, needs both the view and the model's location field.
                // The field's current value, which may be null, is passed to the location screen.
                final EditEventContract.View contractView = this.mView;
                final EditEventContract.Model viewModel = this.mViewModel;
                if (contractView != null && viewModel != null) {
                    final ObservableField<Location> location = viewModel.getLocation();
                    if (location != null) {
                        contractView.showLocationScreen(location.get());
                    }
                }
                break;
            }
            case 11: {
                // Id 11 is the advanced description button.
                final EditEventContract.Model viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onAdvancedDescriptionClick();
                }
                break;
            }
            case 12: {
                // Id 12 is the delete control, which asks the view to show the delete dialog.
                final EditEventContract.View contractView = this.mView;
                if (contractView != null) {
                    contractView.showDeleteDialog();
                }
                break;
            }
            default:
                break;
        }
    }
}
