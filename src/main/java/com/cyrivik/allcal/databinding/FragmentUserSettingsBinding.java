/*
 * Binds the user settings screen's views to a view model and two click listeners. The constructor
 * maps the inflated hierarchy into fields, builds seven click callbacks and marks everything
 * stale, and executeBindings then pushes computed values and listeners into the views. Setters and
 * LiveData change notifications set bits in mDirtyFlags under the object lock; executeBindings
 * takes a snapshot, clears the bits, and recomputes only the groups whose bits are set. Two
 * LiveData sources, user settings and primary-email confirmation, are registered at slots 0 and 1,
 * so their changes come back through onFieldChange. Clicks arrive in _internalCallbackOnClick
 * keyed by a source id and go to whichever listener or view model is set at that moment.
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
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.cyrivik.R;

/**
 * Implementing the callback Listener lets each OnClickListener built in the constructor call back
 * into _internalCallbackOnClick with its own id, instead of needing one anonymous class per view.
 */
public class FragmentUserSettingsBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expressions to their slots 17 to 39 in
     * the array that mapBindings fills. These views are found by id rather than by binding tag, so
     * each slot number here must equal the index the constructor reads, e.g. appbar at 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The first two ids are taken from com.cyrivik.R and the rest from com.cyrivik.allcal.R;
        // each must resolve to the id actually used in the inflated layout, or that slot stays
        // null.
        sViewsWithIds.put(R.id.appbar, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.settings_container, 19);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.app_settings_title, 20);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.pn_guideline, 21);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.push_notifications_title, 22);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.push_notifications_barrier, 23);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.push_notifications_divider, 24);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.la_guideline, 25);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.location_access_title, 26);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.location_barrier, 27);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.location_access_divider, 28);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.large_text_section, 29);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.lt_guideline, 30);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.large_text_title, 31);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.large_text_description, 32);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.app_info_title, 33);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.app_info_title_addition, 34);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.timezone_title, 35);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.policies_section, 36);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.policies_title, 37);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.profile_settings_title, 38);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.profile_settings_section, 39);
    }
    // views
    @NonNull
    public final android.widget.TextView appInfoTitle;
    @NonNull
    public final android.widget.TextView appInfoTitleAddition;
    @NonNull
    public final android.widget.TextView appSettingsTitle;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChangePassword;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnDeleteAccount;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnLogout;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSwitchOrganisations;
    @NonNull
    public final android.widget.TextView largeTextDescription;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout largeTextSection;
    @NonNull
    public final android.widget.TextView largeTextTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline laGuideline;
    @NonNull
    public final android.widget.Switch largeTextsSwitch;
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView locationAccessChevron;
    @NonNull
    public final android.widget.TextView locationAccessDescription;
    @NonNull
    public final View locationAccessDivider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout locationAccessSection;
    @NonNull
    public final android.widget.TextView locationAccessTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier locationBarrier;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline ltGuideline;
    /**
     * Root CoordinatorLayout at slot 0. It is private, so callers reach it only through getRoot.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Filled once, when bit 0x20 is set, by spanContent with the terms-and-conditions label and
     * link (slot 11). Slot 12 is filled the same way with the privacy-policy label and link.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows On or Off text and a matching colour for push notifications. It is private, unlike the
     * equivalent locationAccessChevron.
     */
    @NonNull
    private final com.cyrivik.common.ui.view.RichTextView pushNotificationsStatus;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline pnGuideline;
    @NonNull
    public final android.widget.LinearLayout policiesSection;
    @NonNull
    public final android.widget.TextView policiesTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileSettingsSection;
    @NonNull
    public final android.widget.TextView profileSettingsTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier pushNotificationsBarrier;
    @NonNull
    public final android.widget.TextView pushNotificationsDescription;
    @NonNull
    public final View pushNotificationsDivider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout pushNotificationsSection;
    @NonNull
    public final android.widget.TextView pushNotificationsTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsContainer;
    /**
     * Receives viewModel.getLocalTimezone() only when the view model is replaced or all bindings
     * are invalidated.
     */
    @NonNull
    public final android.widget.TextView timezone;
    @NonNull
    public final android.widget.TextView timezoneTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView warningLocationAccessDescription;
    @NonNull
    public final android.widget.TextView warningPushNotificationsDescription;
    // variables
    @Nullable
    private com.cyrivik.profile.settings.UserSettingsListener mUserSettingsListener;
    /**
     * Both listener fields are read only when a click arrives, so a newly set listener takes
     * effect on the next click without any view being rebound.
     */
    @Nullable
    private com.cyrivik.profile.view.ProfileSettingsListener mProfileSettingsListener;
    /**
     * Source for every displayed value and for the change-password click. When it is null,
     * executeBindings works from defaults: both settings read as off, and change password is
     * disabled.
     */
    @Nullable
    private com.cyrivik.profile.settings.ui.UserSettingsViewModel mViewModel;
    /**
     * The number passed to each callback's constructor, not the field's suffix, is the source id
     * switched on in _internalCallbackOnClick. For example, mCallback11 carries id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * The 2 passed to super is the count of local observable slots, matching the LiveData
     * registrations at slots 0 and 1 made in executeBindings.
     */
    public FragmentUserSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Fills a 40-entry array. Slots 0 to 16 are views found through their binding tags, and
        // slots 17 to 39 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.appInfoTitle = (android.widget.TextView) bindings[33];
        this.appInfoTitleAddition = (android.widget.TextView) bindings[34];
        this.appSettingsTitle = (android.widget.TextView) bindings[20];
        this.appbar = (com.google.android.material.appbar.AppBarLayout) bindings[17];
        this.btnChangePassword = (com.google.android.material.button.MaterialButton) bindings[14];
        // Each view captured by its binding tag has that tag cleared at once, leaving the tag free
        // for other uses; all of slots 0 to 16 get this treatment.
        this.btnChangePassword.setTag(null);
        this.btnDeleteAccount = (com.google.android.material.button.MaterialButton) bindings[16];
        this.btnDeleteAccount.setTag(null);
        this.btnLogout = (com.google.android.material.button.MaterialButton) bindings[15];
        this.btnLogout.setTag(null);
        this.btnSwitchOrganisations = (com.google.android.material.button.MaterialButton) bindings[13];
        this.btnSwitchOrganisations.setTag(null);
        this.largeTextDescription = (android.widget.TextView) bindings[32];
        this.largeTextSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[29];
        this.largeTextTitle = (android.widget.TextView) bindings[31];
        this.laGuideline = (androidx.constraintlayout.widget.Guideline) bindings[25];
        this.largeTextsSwitch = (android.widget.Switch) bindings[9];
        this.largeTextsSwitch.setTag(null);
        this.locationAccessChevron = (com.cyrivik.common.ui.view.RichTextView) bindings[8];
        this.locationAccessChevron.setTag(null);
        this.locationAccessDescription = (android.widget.TextView) bindings[6];
        this.locationAccessDescription.setTag(null);
        this.locationAccessDivider = (View) bindings[28];
        this.locationAccessSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.locationAccessSection.setTag(null);
        this.locationAccessTitle = (android.widget.TextView) bindings[26];
        this.locationBarrier = (androidx.constraintlayout.widget.Barrier) bindings[27];
        this.ltGuideline = (androidx.constraintlayout.widget.Guideline) bindings[30];
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.pushNotificationsStatus = (com.cyrivik.common.ui.view.RichTextView) bindings[4];
        this.pushNotificationsStatus.setTag(null);
        this.pnGuideline = (androidx.constraintlayout.widget.Guideline) bindings[21];
        this.policiesSection = (android.widget.LinearLayout) bindings[36];
        this.policiesTitle = (android.widget.TextView) bindings[37];
        this.profileSettingsSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[39];
        this.profileSettingsTitle = (android.widget.TextView) bindings[38];
        this.pushNotificationsBarrier = (androidx.constraintlayout.widget.Barrier) bindings[23];
        this.pushNotificationsDescription = (android.widget.TextView) bindings[2];
        this.pushNotificationsDescription.setTag(null);
        this.pushNotificationsDivider = (View) bindings[24];
        this.pushNotificationsSection = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.pushNotificationsSection.setTag(null);
        this.pushNotificationsTitle = (android.widget.TextView) bindings[22];
        this.settingsContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.timezone = (android.widget.TextView) bindings[10];
        this.timezone.setTag(null);
        this.timezoneTitle = (android.widget.TextView) bindings[35];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[18];
        this.warningLocationAccessDescription = (android.widget.TextView) bindings[7];
        this.warningLocationAccessDescription.setTag(null);
        this.warningPushNotificationsDescription = (android.widget.TextView) bindings[3];
        this.warningPushNotificationsDescription.setTag(null);
        // Stores this binding as the root's tag so that the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        // Source ids reach views only through the setOnClickListener calls in executeBindings: 1
        // push notifications section, 2 location access section, 3 large text switch, 4 switch
        // organisations, 5 change password, 6 logout and 7 delete account.
        mCallback15 = new OnClickListener(this, 4);
        mCallback12 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 6);
        mCallback13 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 7);
        mCallback14 = new OnClickListener(this, 5);
        // Marks everything stale and schedules the first executeBindings. Views therefore get
        // their listeners, link texts and default values even before any variable is set.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with 0x20 rather than ORing it in. Bit 0x20 is the one
     * executeBindings tests for one-time setup, and it also lies inside every other mask tested
     * there (0x30, 0x31, 0x32, 0x33), so a full invalidation recomputes every group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. Bits are cleared only when executeBindings takes
     * its snapshot, so this stays true between a setter call and the next binding pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by numeric id, the same id each setter later passes to
     * notifyPropertyChanged. It returns false for any id this layout does not declare. A non-null
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (50 == variableId) {
                setProfileSettingsListener((com.cyrivik.profile.view.ProfileSettingsListener) variable);
            }
            else if (6 == variableId) {
                setUserSettingsListener((com.cyrivik.profile.settings.UserSettingsListener) variable);
            }
            else if (24 == variableId) {
                setViewModel((com.cyrivik.profile.settings.ui.UserSettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each setter stores the value, sets its own dirty bit (0x4 here, 0x8 for the user listener,
     * 0x10 for the view model), notifies property observers by the id that setVariable uses, and
     * then schedules a rebind.
     */
    public void setProfileSettingsListener(@Nullable com.cyrivik.profile.view.ProfileSettingsListener ProfileSettingsListener) {
        this.mProfileSettingsListener = ProfileSettingsListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.profile.view.ProfileSettingsListener getProfileSettingsListener() {
        return mProfileSettingsListener;
    }
    /**
     * Bits 0x4 and 0x8 fall outside every mask that executeBindings tests, so setting either
     * listener changes no view; the field is simply read at click time.
     */
    public void setUserSettingsListener(@Nullable com.cyrivik.profile.settings.UserSettingsListener UserSettingsListener) {
        this.mUserSettingsListener = UserSettingsListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.profile.settings.UserSettingsListener getUserSettingsListener() {
        return mUserSettingsListener;
    }
    /**
     * Bit 0x10 is covered by the 0x30, 0x31, 0x32 and 0x33 masks. A new view model therefore
     * re-reads both LiveData sources, re-registers them and refreshes the timezone. It does not
     * re-set click listeners, which need 0x20.
     */
    public void setViewModel(@Nullable com.cyrivik.profile.settings.ui.UserSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.profile.settings.ui.UserSettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 for user settings and 1 for email confirmation. Any other slot
     * returns false, and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserSettings((androidx.lifecycle.LiveData<com.cyrivik.profile.settings.UserSettings>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPrimaryEmailConfirmed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled. It sets bit 0x1 so that executeBindings refreshes just the
     * user-settings views, and it returns true so the base class schedules a rebind.
     */
    private boolean onChangeViewModelUserSettings(androidx.lifecycle.LiveData<com.cyrivik.profile.settings.UserSettings> ViewModelUserSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which reaches only the change-password disabled state through the
     * 0x32 mask.
     */
    private boolean onChangeViewModelIsPrimaryEmailConfirmed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPrimaryEmailConfirmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock. A change that arrives
     * while views are being updated then sets fresh bits and causes another pass, rather than
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model field is read once, and every read below uses this local, so a concurrent
        // setViewModel cannot switch models in the middle of a pass.
        com.cyrivik.profile.settings.ui.UserSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.cyrivik.profile.settings.UserSettings> viewModelUserSettings = null;
        com.cyrivik.profile.settings.UserSettings viewModelUserSettingsGetValue = null;
        boolean viewModelUserSettingsPushNotificationsEnabled = false;
        boolean viewModelUserSettingsLargeTextEnabled = false;
        boolean viewModelUserSettingsLocationAccessEnabled = false;
        int pushNotificationsStatusColor = 0;
        java.lang.String pushNotificationsStatusText = null;
        int pushNotificationsDescriptionVisibility = 0;
        int warningPushNotificationsVisibility = 0;
        int locationAccessChevronColor = 0;
        java.lang.String locationAccessChevronText = null;
        int locationAccessDescriptionVisibility = 0;
        int warningLocationAccessVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPrimaryEmailConfirmed = null;
        boolean viewModelIsPrimaryEmailConfirmedGetValue = false;
        boolean viewModelIsPrimaryEmailNotConfirmed = false;
        boolean changePasswordDisabled = false;
        java.lang.String viewModelLocalTimezone = null;

        // Mask 0x33 is 0x1 | 0x2 | 0x10 | 0x20. The inner 0x31 test narrows it to user-settings
        // work: a settings LiveData change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x33L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.userSettings
                        if (viewModel != null) {
                            viewModelUserSettings = viewModel.getUserSettings();
                        }
                        // Registering again at slot 0 on each pass follows a replaced view model
                        // to its new LiveData. Passing null, when there is no view model or no
                        // LiveData, drops the old registration.
                        updateLiveDataRegistration(0, viewModelUserSettings);


                        if (viewModelUserSettings != null) {
                            // read viewModel.userSettings.getValue()
                            viewModelUserSettingsGetValue = viewModelUserSettings.getValue();
                        }


                        // With no view model, no LiveData or no current value, all three flags
                        // stay false. Both sections then show Off in peach_orange_light, their
                        // warnings are visible, their descriptions are gone, and the large text
                        // switch is unchecked.
                        if (viewModelUserSettingsGetValue != null) {
                            // read viewModel.userSettings.getValue().pushNotificationsEnabled
                            viewModelUserSettingsPushNotificationsEnabled = viewModelUserSettingsGetValue.getPushNotificationsEnabled();
                            // read viewModel.userSettings.getValue().largeTextEnabled
                            viewModelUserSettingsLargeTextEnabled = viewModelUserSettingsGetValue.getLargeTextEnabled();
                            // read viewModel.userSettings.getValue().locationAccessEnabled
                            viewModelUserSettingsLocationAccessEnabled = viewModelUserSettingsGetValue.getLocationAccessEnabled();
                        }

                    // Each enabled flag drives four outputs together. For example,
                    // pushNotificationsEnabled true gives the status the cool_grey colour and the
                    // user_settings_on text, hides the warning and shows the description; false
                    // flips all four.
                    if(viewModelUserSettingsPushNotificationsEnabled) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L | 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L | 0x4000L;
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    // Location access follows the same four-way choice, applied to
                    // locationAccessChevron, its description and its warning.
                    if(viewModelUserSettingsLocationAccessEnabled) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L | 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L | 0x100000L;
                    }
                }
                        // read pushNotificationsEnabled ? cool_grey : peach_orange_light
                        pushNotificationsStatusColor = ((viewModelUserSettingsPushNotificationsEnabled) ? (getColorFromResource(pushNotificationsStatus, com.cyrivik.allcal.R.color.cool_grey)) : (getColorFromResource(pushNotificationsStatus, com.cyrivik.allcal.R.color.peach_orange_light)));
                        // read pushNotificationsEnabled ? View.GONE : View.VISIBLE
                        warningPushNotificationsVisibility = ((viewModelUserSettingsPushNotificationsEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read pushNotificationsEnabled ? user_settings_on : user_settings_off
                        pushNotificationsStatusText = ((viewModelUserSettingsPushNotificationsEnabled) ? (pushNotificationsStatus.getResources().getString(com.cyrivik.allcal.R.string.user_settings_on)) : (pushNotificationsStatus.getResources().getString(com.cyrivik.allcal.R.string.user_settings_off)));
                        // read pushNotificationsEnabled ? View.VISIBLE : View.GONE
                        pushNotificationsDescriptionVisibility = ((viewModelUserSettingsPushNotificationsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read locationAccessEnabled ? user_settings_on : user_settings_off
                        locationAccessChevronText = ((viewModelUserSettingsLocationAccessEnabled) ? (locationAccessChevron.getResources().getString(com.cyrivik.allcal.R.string.user_settings_on)) : (locationAccessChevron.getResources().getString(com.cyrivik.allcal.R.string.user_settings_off)));
                        // read locationAccessEnabled ? View.GONE : View.VISIBLE
                        warningLocationAccessVisibility = ((viewModelUserSettingsLocationAccessEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read locationAccessEnabled ? cool_grey : peach_orange_light
                        locationAccessChevronColor = ((viewModelUserSettingsLocationAccessEnabled) ? (getColorFromResource(locationAccessChevron, com.cyrivik.allcal.R.color.cool_grey)) : (getColorFromResource(locationAccessChevron, com.cyrivik.allcal.R.color.peach_orange_light)));
                        // read locationAccessEnabled ? View.VISIBLE : View.GONE
                        locationAccessDescriptionVisibility = ((viewModelUserSettingsLocationAccessEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Mask 0x32 is 0x2 | 0x10 | 0x20: an email-confirmation change, a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.isPrimaryEmailConfirmed
                    if (viewModel != null) {
                        viewModelIsPrimaryEmailConfirmed = viewModel.isPrimaryEmailConfirmed();
                    }
                    // Registered at slot 1, which onFieldChange maps back to bit 0x2. safeUnbox
                    // turns a missing LiveData or a null value into false, so an unknown state
                    // gives notConfirmed true and disables the change-password button. Only a
                    // value of true enables it.
                    updateLiveDataRegistration(1, viewModelIsPrimaryEmailConfirmed);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPrimaryEmailConfirmed.getValue())
                    viewModelIsPrimaryEmailConfirmedGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsPrimaryEmailConfirmed != null) ? viewModelIsPrimaryEmailConfirmed.getValue() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPrimaryEmailConfirmed.getValue())
                    viewModelIsPrimaryEmailNotConfirmed = !viewModelIsPrimaryEmailConfirmedGetValue;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPrimaryEmailConfirmed.getValue()))
                    changePasswordDisabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPrimaryEmailNotConfirmed);
        }
        // The timezone is a plain call with no registered observable, so it is read only under
        // mask 0x30, when the view model changes or on a full invalidation, and never on LiveData
        // changes.
        if ((dirtyFlags & 0x30L) != 0) {

                    // read viewModel.getLocalTimezone()
                    if (viewModel != null) {
                        viewModelLocalTimezone = viewModel.getLocalTimezone();
                    }
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // setDisabledState receives true when the primary email is unconfirmed or its state is
            // unknown.
            com.cyrivik.common.binding.BindingAdaptersKt.setDisabledState(this.btnChangePassword, changePasswordDisabled);
        }
        // Bit 0x20 comes only from invalidateAll, and the initial all-ones value also contains it.
        // Click listeners and the two link texts are therefore applied at first bind and on later
        // full invalidations, not when the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnChangePassword.setOnClickListener(mCallback14);
            this.btnDeleteAccount.setOnClickListener(mCallback17);
            this.btnLogout.setOnClickListener(mCallback16);
            this.btnSwitchOrganisations.setOnClickListener(mCallback15);
            this.largeTextsSwitch.setOnClickListener(mCallback12);
            this.locationAccessSection.setOnClickListener(mCallback11);
            // spanContent pairs each label string with its link string, both read from resources
            // at bind time.
            com.cyrivik.common.binding.BindingAdaptersKt.spanContent(this.mboundView11, this.mboundView11.getResources().getString(com.cyrivik.allcal.R.string.terms_conditions), this.mboundView11.getResources().getString(com.cyrivik.allcal.R.string.terms_conditions_link));
            com.cyrivik.common.binding.BindingAdaptersKt.spanContent(this.mboundView12, this.mboundView12.getResources().getString(com.cyrivik.allcal.R.string.privacy_policy), this.mboundView12.getResources().getString(com.cyrivik.allcal.R.string.privacy_policy_link));
            this.pushNotificationsSection.setOnClickListener(mCallback13);
        }
        // Applied whenever the user-settings group was recomputed. The switch's checked state
        // comes from largeTextEnabled, while its clicks go to onLargeTextClick.
        if ((dirtyFlags & 0x31L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.largeTextsSwitch, viewModelUserSettingsLargeTextEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAccessChevron, locationAccessChevronText);
            // The chevron's text colour and compound drawable tint take the same value, so its
            // icon always matches its On or Off text; the push notifications status does the same
            // below.
            this.locationAccessChevron.setTextColor(locationAccessChevronColor);
            com.cyrivik.common.binding.BindingAdaptersKt.setCompoundDrawableTint(this.locationAccessChevron, locationAccessChevronColor);
            this.locationAccessDescription.setVisibility(locationAccessDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pushNotificationsStatus, pushNotificationsStatusText);
            this.pushNotificationsStatus.setTextColor(pushNotificationsStatusColor);
            com.cyrivik.common.binding.BindingAdaptersKt.setCompoundDrawableTint(this.pushNotificationsStatus, pushNotificationsStatusColor);
            this.pushNotificationsDescription.setVisibility(pushNotificationsDescriptionVisibility);
            this.warningLocationAccessDescription.setVisibility(warningLocationAccessVisibility);
            this.warningPushNotificationsDescription.setVisibility(warningPushNotificationsVisibility);
        }
        // Without a view model, null is passed as the timezone text.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timezone, viewModelLocalTimezone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the id given to each callback. Every case copies its target field to a
        // local first, so a concurrent setter cannot null it between the check and the call. A
        // null target makes the click do nothing, and an unknown id is ignored.
        switch(sourceId) {
            // Id 2 comes from mCallback11 on the location access section.
            case 2: {
                // localize variables for thread safety
                // userSettingsListener
                com.cyrivik.profile.settings.UserSettingsListener userSettingsListener = mUserSettingsListener;
                // userSettingsListener != null
                boolean userSettingsListenerJavaLangObjectNull = false;



                userSettingsListenerJavaLangObjectNull = (userSettingsListener) != (null);
                if (userSettingsListenerJavaLangObjectNull) {




                    userSettingsListener.onLocationAccessClick();
                }
                break;
            }
            // Id 6 comes from the logout button and goes to the profile listener.
            case 6: {
                // localize variables for thread safety
                // profileSettingsListener
                com.cyrivik.profile.view.ProfileSettingsListener profileSettingsListener = mProfileSettingsListener;
                // profileSettingsListener != null
                boolean profileSettingsListenerJavaLangObjectNull = false;



                profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
                if (profileSettingsListenerJavaLangObjectNull) {




                    profileSettingsListener.onLogoutClick();
                }
                break;
            }
            // Id 3 comes from the large text switch and goes to the user settings listener.
            case 3: {
                // localize variables for thread safety
                // userSettingsListener
                com.cyrivik.profile.settings.UserSettingsListener userSettingsListener = mUserSettingsListener;
                // userSettingsListener != null
                boolean userSettingsListenerJavaLangObjectNull = false;



                userSettingsListenerJavaLangObjectNull = (userSettingsListener) != (null);
                if (userSettingsListenerJavaLangObjectNull) {




                    userSettingsListener.onLargeTextClick();
                }
                break;
            }
            // Id 7 comes from the delete account button and goes to the profile listener.
            case 7: {
                // localize variables for thread safety
                // profileSettingsListener
                com.cyrivik.profile.view.ProfileSettingsListener profileSettingsListener = mProfileSettingsListener;
                // profileSettingsListener != null
                boolean profileSettingsListenerJavaLangObjectNull = false;



                profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
                if (profileSettingsListenerJavaLangObjectNull) {




                    profileSettingsListener.onDeleteAccountClick();
                }
                break;
            }
            // Id 4 comes from the switch organisations button and goes to the profile listener.
            case 4: {
                // localize variables for thread safety
                // profileSettingsListener
                com.cyrivik.profile.view.ProfileSettingsListener profileSettingsListener = mProfileSettingsListener;
                // profileSettingsListener != null
                boolean profileSettingsListenerJavaLangObjectNull = false;



                profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
                if (profileSettingsListenerJavaLangObjectNull) {




                    profileSettingsListener.onOrganisationsClick();
                }
                break;
            }
            // Id 1 comes from the push notifications section and goes to the user settings
            // listener.
            case 1: {
                // localize variables for thread safety
                // userSettingsListener
                com.cyrivik.profile.settings.UserSettingsListener userSettingsListener = mUserSettingsListener;
                // userSettingsListener != null
                boolean userSettingsListenerJavaLangObjectNull = false;



                userSettingsListenerJavaLangObjectNull = (userSettingsListener) != (null);
                if (userSettingsListenerJavaLangObjectNull) {




                    userSettingsListener.onPushNotificationsClick();
                }
                break;
            }
            // Id 5 comes from the change password button, the only click sent to the view model
            // rather than to a listener.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.cyrivik.profile.settings.ui.UserSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangePasswordClick();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component and forwards root and attachToRoot unchanged.
     */
    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, optionally attaches it to root, and returns the binding
     * created for it, cast to this type.
     */
    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUserSettingsBinding) DataBindingUtil.inflate(inflater, com.cyrivik.allcal.R.layout.fragment_user_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params are applied, and then runs the tag check
     * in bind on the result.
     */
    @NonNull
    public static FragmentUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.fragment_user_settings, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects a view whose tag is not this layout's root tag, for example a view inflated from
     * another layout, with a RuntimeException that names the tag found.
     */
    @NonNull
    public static FragmentUserSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_user_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserSettingsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
