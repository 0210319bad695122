/*
 * Keeps the edit-calendar screen's views in step with an EditCalendarContract.Model whose state
 * lives in ObservableField values, and routes taps and switch changes to either that model or an
 * EditCalendarContract.View. Model field changes arrive through onFieldChange, which ORs one bit
 * per field into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock, re-reads only the affected fields, registers them again, derives
 * display values and writes them to the views. User edits in the two text fields and four switches
 * flow back through InverseBindingListener objects that set the matching model fields. setView and
 * setViewModel may be called in either order, since each callback reads mView or mViewModel when
 * it fires and skips the call when that is null.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnCheckedChangeListener;
import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.edit.ui.EditCalendarContract;
import com.cyrivik.calendar.edit.ui.VisibilityType;
import com.cyrivik.calendar.model.CoverPhoto;
import com.cyrivik.common.binding.BindingAdaptersKt;

/**
 * The unchecked warnings come from the casts of the raw Object in onFieldChange to ObservableField
 * of a specific element type. Only the slot number decides the cast, so each slot must keep
 * carrying the field type it is registered with in executeBindings.
 */
@SuppressWarnings("unchecked")
public class ActivityEditCalendarBinding extends ViewDataBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and fills every slot
     * from this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and placed in slots 30 to
        // 41 of the bindings array. For example, R.id.barrier_title_subtitle goes to slot 33,
        // which the constructor then casts into barrierTitleSubtitle. Slots 0 to 29 come from
        // tagged views instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_calendar_visibility, 30);
        sViewsWithIds.put(R.id.text_title_calendar_default_permission, 31);
        sViewsWithIds.put(R.id.text_subtitle_calendar_default_permission, 32);
        sViewsWithIds.put(R.id.barrier_title_subtitle, 33);
        sViewsWithIds.put(R.id.text_subtitle_can_view_setting, 34);
        sViewsWithIds.put(R.id.text_subtitle_can_add_setting, 35);
        sViewsWithIds.put(R.id.text_subtitle_can_share_setting, 36);
        sViewsWithIds.put(R.id.text_subtitle_can_edit_setting, 37);
        sViewsWithIds.put(R.id.barrier_permission_title, 38);
        sViewsWithIds.put(R.id.text_title_calendar_default_event_color, 39);
        sViewsWithIds.put(R.id.text_subtitle_calendar_default_event_color, 40);
        sViewsWithIds.put(R.id.barrier_color_title_subtitle, 41);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierColorTitleSubtitle;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierPermissionTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTitleSubtitle;
    /**
     * Cover-photo button, slot 2. Its text switches between the add and edit strings by
     * hasCoverPhoto, it is disabled while isImageLoading is true, and a tap sends source id 1,
     * which asks the view to open the image picker.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCoverPhoto;
    /**
     * Private and public buttons, slots 5 and 6. Taps set the model's visibility, their selected
     * state mirrors that visibility, and both are enabled or disabled together with the name
     * field.
     */
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView btnVisibilityPrivate;
    @NonNull
    public final com.cyrivik.common.ui.view.RichTextView btnVisibilityPublic;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView coverPhotoCalendar;
    /**
     * Description field, slot 7. It is two-way bound to calendarDescription, and no code in this
     * binding ever disables it.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextCalendarDescription;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editTextCalendarName;
    /**
     * Colour grid, slot 28. Only its visibility is bound here, and it follows
     * defaultEventColorExpanded.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gridCalendarDefaultEventColor;
    /**
     * Icon in slot 27. Its image state and its tint both follow the selectedColor string.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconCalendarEventColor;
    /**
     * The plain icons in slots 9 to 12 summarise the four permissions, while the Setting icons and
     * titles sit in the expandable container. Both sets take the same colour rule for a given
     * permission.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconCanAdd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconCanAddSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconCanEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconCanEditSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconCanShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconCanShareSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconCanView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconCanViewSetting;
    /**
     * Root scroll view in slot 0. The constructor clears its layout tag before setRootTag links
     * the root to this binding.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Container for the per-permission rows, slot 13. executeBindings shows it only while
     * defaultPermissionsSettingsExpanded is true, and hides it with GONE otherwise, including when
     * that field or the model is null.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    /**
     * Event-colour header row, slot 26. A tap sends source id 8 to the click dispatcher, which
     * toggles defaultEventColorExpanded on the model.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView26;
    /**
     * Delete row text, slot 29. Its visibility comes from deleteButtonVisibility, and a tap sends
     * source id 9, which asks the view to show the delete dialog.
     */
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Permissions header row, slot 8. A tap sends source id 4, which toggles
     * defaultPermissionsSettingsExpanded on the model and so shows or hides mboundView13.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    public final android.widget.TextView textSubtitleCalendarDefaultEventColor;
    @NonNull
    public final android.widget.TextView textSubtitleCalendarDefaultPermission;
    @NonNull
    public final android.widget.TextView textSubtitleCanAddSetting;
    @NonNull
    public final android.widget.TextView textSubtitleCanEditSetting;
    @NonNull
    public final android.widget.TextView textSubtitleCanShareSetting;
    @NonNull
    public final android.widget.TextView textSubtitleCanViewSetting;
    @NonNull
    public final android.widget.TextView textTitleCalendarDefaultEventColor;
    @NonNull
    public final android.widget.TextView textTitleCalendarDefaultPermission;
    @NonNull
    public final android.widget.TextView textTitleCanAddSetting;
    @NonNull
    public final android.widget.TextView textTitleCanEditSetting;
    @NonNull
    public final android.widget.TextView textTitleCanShareSetting;
    @NonNull
    public final android.widget.TextView textTitleCanViewSetting;
    @NonNull
    public final android.widget.TextView textviewCalendarDescriptionVisibility;
    @NonNull
    public final android.widget.TextView textviewCalendarVisibility;
    /**
     * Each of the four switches is two-way bound. executeBindings pushes the model's permission
     * into it with setChecked, and its inverse listener writes the switch's state back into the
     * same field.
     */
    @NonNull
    public final com.cyrivik.common.ui.view.TouchedSwitch toggleCanAddSetting;
    @NonNull
    public final com.cyrivik.common.ui.view.TouchedSwitch toggleCanEditSetting;
    @NonNull
    public final com.cyrivik.common.ui.view.TouchedSwitch toggleCanShareSetting;
    @NonNull
    public final com.cyrivik.common.ui.view.TouchedSwitch toggleCanViewSetting;
    // variables
    @Nullable
    private com.cyrivik.calendar.edit.ui.EditCalendarContract.View mView;
    /**
     * The nine callback fields are built once in the constructor. Each carries a source id that
     * the two _internalCallback methods switch on, so the ids here and the cases there must agree.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallbackViewChecked;
    @Nullable
    private final android.view.View.OnClickListener mCallbackShowDeleteDialog;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallbackEditChecked;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPublicVisibility;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTogglePermissionsExpanded;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallbackShareChecked;
    @Nullable
    private final android.view.View.OnClickListener mCallbackOpenImagePicker;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPrivateVisibility;
    @Nullable
    private final android.view.View.OnClickListener mCallbackToggleEventColorExpanded;
    /**
     * Read by executeBindings, by every inverse listener and by the model-directed click cases.
     * Replacing it through setViewModel sets bit 16, which every field block in executeBindings
     * tests.
     */
    @Nullable
    private com.cyrivik.calendar.edit.ui.EditCalendarContract.Model mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextCalendarDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the description field's text changes: it reads the current text and stores it
        // in calendarDescription. If the model or that field is null, the typed text is not stored
        // anywhere. When the stored value does change, the field's notice reaches slot 2 of
        // onFieldChange and sets bit 0x4, so the next pass writes that text back into the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.calendarDescription.get()
            //         is viewModel.calendarDescription.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalendarDescription);
            // viewModel.calendarDescription
            androidx.databinding.ObservableField<java.lang.String> viewModelCalendarDescription = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrivik.calendar.edit.ui.EditCalendarContract.Model viewModel = mViewModel;
            // viewModel.calendarDescription != null
            boolean viewModelCalendarDescriptionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCalendarDescription = viewModel.getCalendarDescription();

                viewModelCalendarDescriptionJavaLangObjectNull = (viewModelCalendarDescription) != (null);
                if (viewModelCalendarDescriptionJavaLangObjectNull) {

                    viewModelCalendarDescription.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editTextCalendarNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the name field, writing into calendarName. A null model or a null
        // calendarName field leaves the model untouched, and the typed text then exists only in
        // the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.calendarName.get()
            //         is viewModel.calendarName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalendarName);
            // viewModel.calendarName
            androidx.databinding.ObservableField<java.lang.String> viewModelCalendarName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrivik.calendar.edit.ui.EditCalendarContract.Model viewModel = mViewModel;
            // viewModel.calendarName != null
            boolean viewModelCalendarNameJavaLangObjectNull = false;

            // viewModel.calendarName.set(callbackArg_0)

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCalendarName = viewModel.getCalendarName();

                viewModelCalendarNameJavaLangObjectNull = (viewModelCalendarName) != (null);
                if (viewModelCalendarNameJavaLangObjectNull) {

                    viewModelCalendarName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener toggleCanAddSettingandroidCheckedAttrChanged = new InverseBindingListener() {
        // Reads the add switch's checked state and autoboxes it into canAddPermission. The add
        // switch gets no check callback in its setListeners call, so this listener is its only
        // outlet and the view contract hears nothing about add changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.canAddPermission.get()
            //         is viewModel.canAddPermission.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = toggleCanAddSetting.isChecked();
            // viewModel.canAddPermission
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanAddPermission = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrivik.calendar.edit.ui.EditCalendarContract.Model viewModel = mViewModel;
            // viewModel.canAddPermission != null
            boolean viewModelCanAddPermissionJavaLangObjectNull = false;

            // viewModel.canAddPermission.set(callbackArg_0)

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCanAddPermission = viewModel.getCanAddPermission();

                viewModelCanAddPermissionJavaLangObjectNull = (viewModelCanAddPermission) != (null);
                if (viewModelCanAddPermissionJavaLangObjectNull) {

                    viewModelCanAddPermission.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener toggleCanEditSettingandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes the edit switch's state into canEditPermission. The same switch also carries
        // mCallbackEditChecked, so one toggle both updates the model here and reaches
        // view.onEditCheckedChanged through source id 7.
        @Override
        public void onChange() {
            // Inverse of viewModel.canEditPermission.get()
            //         is viewModel.canEditPermission.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = toggleCanEditSetting.isChecked();
            // viewModel.canEditPermission
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanEditPermission = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrivik.calendar.edit.ui.EditCalendarContract.Model viewModel = mViewModel;
            // viewModel.canEditPermission != null
            boolean viewModelCanEditPermissionJavaLangObjectNull = false;

            // viewModel.canEditPermission.set(callbackArg_0)

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCanEditPermission = viewModel.getCanEditPermission();

                viewModelCanEditPermissionJavaLangObjectNull = (viewModelCanEditPermission) != (null);
                if (viewModelCanEditPermissionJavaLangObjectNull) {

                    viewModelCanEditPermission.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener toggleCanShareSettingandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes the share switch's state into canSharePermission. The switch also carries
        // mCallbackShareChecked, so the same toggle reaches view.onShareCheckedChanged through
        // source id 6.
        @Override
        public void onChange() {
            // Inverse of viewModel.canSharePermission.get()
            //         is viewModel.canSharePermission.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = toggleCanShareSetting.isChecked();
            // viewModel.canSharePermission
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanSharePermission = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrivik.calendar.edit.ui.EditCalendarContract.Model viewModel = mViewModel;
            // viewModel.canSharePermission != null
            boolean viewModelCanSharePermissionJavaLangObjectNull = false;

            // viewModel.canSharePermission.set(callbackArg_0)

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCanSharePermission = viewModel.getCanSharePermission();

                viewModelCanSharePermissionJavaLangObjectNull = (viewModelCanSharePermission) != (null);
                if (viewModelCanSharePermissionJavaLangObjectNull) {

                    viewModelCanSharePermission.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener toggleCanViewSettingandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes the view switch's state into canViewPermission. The switch also carries
        // mCallbackViewChecked, so the same toggle reaches view.onViewCheckedChanged through
        // source id 5.
        @Override
        public void onChange() {
            // Inverse of viewModel.canViewPermission.get()
            //         is viewModel.canViewPermission.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = toggleCanViewSetting.isChecked();
            // viewModel.canViewPermission
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanViewPermission = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cyrivik.calendar.edit.ui.EditCalendarContract.Model viewModel = mViewModel;
            // viewModel.canViewPermission != null
            boolean viewModelCanViewPermissionJavaLangObjectNull = false;

            // viewModel.canViewPermission.set(callbackArg_0)

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCanViewPermission = viewModel.getCanViewPermission();

                viewModelCanViewPermissionJavaLangObjectNull = (viewModelCanViewPermission) != (null);
                if (viewModelCanViewPermissionJavaLangObjectNull) {

                    viewModelCanViewPermission.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty Flag 1
    private long mDirtyFlags = -1L;
    // Dirty Flag 2
    private long mDirtyFlagsExtra = -1L;

    /**
     * Both dirty-flag words start at -1, with every bit set. The invalidateAll call at the end of
     * this constructor narrows them to the single full-refresh bit.
     */
    public ActivityEditCalendarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 passed here is the number of observable slots, 0 to 14, that onFieldChange and
        // updateRegistration use. A newly observed field needs a new slot and a larger count.
        super(bindingComponent, root, 15);
        // mapBindings fills a 42-entry array, slots 0 to 41. Tagged views supply slots 0 to 29 and
        // sViewsWithIds supplies slots 30 to 41. Each cast below must match the view type actually
        // found in its slot, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.barrierColorTitleSubtitle = (androidx.constraintlayout.widget.Barrier) bindings[41];
        this.barrierPermissionTitle = (androidx.constraintlayout.widget.Barrier) bindings[38];
        this.barrierTitleSubtitle = (androidx.constraintlayout.widget.Barrier) bindings[33];
        this.btnCoverPhoto = (com.google.android.material.button.MaterialButton) bindings[2];
        // Clearing the tag on each bound view removes its layout tag. Views taken only by id, such
        // as those in slots 30 to 41, are not touched.
        this.btnCoverPhoto.setTag(null);
        this.btnVisibilityPrivate = (com.cyrivik.common.ui.view.RichTextView) bindings[5];
        this.btnVisibilityPrivate.setTag(null);
        this.btnVisibilityPublic = (com.cyrivik.common.ui.view.RichTextView) bindings[6];
        this.btnVisibilityPublic.setTag(null);
        this.coverPhotoCalendar = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.coverPhotoCalendar.setTag(null);
        this.editTextCalendarDescription = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.editTextCalendarDescription.setTag(null);
        this.editTextCalendarName = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.editTextCalendarName.setTag(null);
        this.gridCalendarDefaultEventColor = (androidx.recyclerview.widget.RecyclerView) bindings[28];
        this.gridCalendarDefaultEventColor.setTag(null);
        this.iconCalendarEventColor = (androidx.appcompat.widget.AppCompatImageView) bindings[27];
        this.iconCalendarEventColor.setTag(null);
        this.iconCanAdd = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.iconCanAdd.setTag(null);
        this.iconCanAddSetting = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.iconCanAddSetting.setTag(null);
        this.iconCanEdit = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.iconCanEdit.setTag(null);
        this.iconCanEditSetting = (androidx.appcompat.widget.AppCompatImageView) bindings[23];
        this.iconCanEditSetting.setTag(null);
        this.iconCanShare = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.iconCanShare.setTag(null);
        this.iconCanShareSetting = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.iconCanShareSetting.setTag(null);
        this.iconCanView = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.iconCanView.setTag(null);
        this.iconCanViewSetting = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.iconCanViewSetting.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView26 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.textSubtitleCalendarDefaultEventColor = (android.widget.TextView) bindings[40];
        this.textSubtitleCalendarDefaultPermission = (android.widget.TextView) bindings[32];
        this.textSubtitleCanAddSetting = (android.widget.TextView) bindings[35];
        this.textSubtitleCanEditSetting = (android.widget.TextView) bindings[37];
        this.textSubtitleCanShareSetting = (android.widget.TextView) bindings[36];
        this.textSubtitleCanViewSetting = (android.widget.TextView) bindings[34];
        this.textTitleCalendarDefaultEventColor = (android.widget.TextView) bindings[39];
        this.textTitleCalendarDefaultPermission = (android.widget.TextView) bindings[31];
        this.textTitleCanAddSetting = (android.widget.TextView) bindings[18];
        this.textTitleCanAddSetting.setTag(null);
        this.textTitleCanEditSetting = (android.widget.TextView) bindings[24];
        this.textTitleCanEditSetting.setTag(null);
        this.textTitleCanShareSetting = (android.widget.TextView) bindings[21];
        this.textTitleCanShareSetting.setTag(null);
        this.textTitleCanViewSetting = (android.widget.TextView) bindings[15];
        this.textTitleCanViewSetting.setTag(null);
        this.textviewCalendarDescriptionVisibility = (android.widget.TextView) bindings[4];
        this.textviewCalendarDescriptionVisibility.setTag(null);
        this.textviewCalendarVisibility = (android.widget.TextView) bindings[30];
        this.toggleCanAddSetting = (com.cyrivik.common.ui.view.TouchedSwitch) bindings[19];
        this.toggleCanAddSetting.setTag(null);
        this.toggleCanEditSetting = (com.cyrivik.common.ui.view.TouchedSwitch) bindings[25];
        this.toggleCanEditSetting.setTag(null);
        this.toggleCanShareSetting = (com.cyrivik.common.ui.view.TouchedSwitch) bindings[22];
        this.toggleCanShareSetting.setTag(null);
        this.toggleCanViewSetting = (com.cyrivik.common.ui.view.TouchedSwitch) bindings[16];
        this.toggleCanViewSetting.setTag(null);
        // Runs after the root's own tag was cleared above, so that the library can find this
        // binding again from the root view.
        setRootTag(root);
        // listeners
        mCallbackViewChecked = new OnCheckedChangeListener(this, 5);
        // Click source ids are 1, 2, 3, 4, 8 and 9, and checked-change ids are 5, 6 and 7. Each
        // number must match a case in _internalCallbackOnClick or
        // _internalCallbackOnCheckedChanged, or the event falls through the switch and does
        // nothing.
        mCallbackShowDeleteDialog = new OnClickListener(this, 9);
        mCallbackEditChecked = new OnCheckedChangeListener(this, 7);
        mCallbackPublicVisibility = new OnClickListener(this, 3);
        mCallbackTogglePermissionsExpanded = new OnClickListener(this, 4);
        mCallbackShareChecked = new OnCheckedChangeListener(this, 6);
        mCallbackOpenImagePicker = new OnClickListener(this, 1);
        mCallbackPrivateVisibility = new OnClickListener(this, 2);
        mCallbackToggleEventColorExpanded = new OnClickListener(this, 8);
        // This call must stay after the listeners are built, because the pass it requests installs
        // those listeners on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 17 (0x20000). Every mask built from model-field bits in
            // executeBindings includes it, either alone or inside values such as 0x30001. As a
            // result, the next pass recomputes every field-driven value and installs every
            // listener again.
            mDirtyFlags = 0x20000L;
            mDirtyFlagsExtra = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while either word has any bit set. Because executeBindings zeroes both
        // under the same lock, a change that arrives during a pass shows up here as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 5 maps to the view contract and 24 to the model, the same ids passed to
        // notifyPropertyChanged in setView and setViewModel. Any other id returns false and
        // changes nothing, and an object of the wrong type for 5 or 24 fails with
        // ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setView((com.cyrivik.calendar.edit.ui.EditCalendarContract.View) variable);
        } else if (24 == variableId) {
            setViewModel((com.cyrivik.calendar.edit.ui.EditCalendarContract.Model) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable com.cyrivik.calendar.edit.ui.EditCalendarContract.View View) {
        // Sets bit 15 (0x8000), but no mask in executeBindings tests that bit, so the rebind it
        // requests rewrites no view. The new contract takes effect because the callbacks read
        // mView each time they fire.
        this.mView = View;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public com.cyrivik.calendar.edit.ui.EditCalendarContract.View getView() {
        return mView;
    }

    public void setViewModel(@Nullable com.cyrivik.calendar.edit.ui.EditCalendarContract.Model ViewModel) {
        // Sets bit 16 (0x10000), which is in every field block's mask. The next pass therefore
        // reads each field again from the new model and moves each registration slot to the new
        // model's field objects.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public com.cyrivik.calendar.edit.ui.EditCalendarContract.Model getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a field registered in slot localFieldId reports a change, and the slot picks
        // both the handler and the cast. Returning true means a bit was set and a rebind is
        // needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasCoverPhoto((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCalendarName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCalendarDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCoverPhoto((androidx.databinding.ObservableField<com.cyrivik.calendar.model.CoverPhoto>) object, fieldId);
            case 4 :
                return onChangeViewModelCanEditPermission((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCanViewPermission((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsImageLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCanAddPermission((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDefaultEventColorExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelSelectedColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelDefaultPermissionsSettingsExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelVisibility((androidx.databinding.ObservableField<com.cyrivik.calendar.edit.ui.VisibilityType>) object, fieldId);
            case 12 :
                return onChangeViewModelCanSharePermission((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsOwner((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelIsPersonal((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasCoverPhoto(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasCoverPhoto, int fieldId) {
        // Only fieldId 0, a change to the whole value, counts here; any other property id returns
        // false and sets nothing. Slot n sets bit 1 << n, so slot 0 sets 0x1, and slot 9
        // (selectedColor) sets 0x200 by the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarName(androidx.databinding.ObservableField<java.lang.String> ViewModelCalendarName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalendarDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelCalendarDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverPhoto(androidx.databinding.ObservableField<com.cyrivik.calendar.model.CoverPhoto> ViewModelCoverPhoto, int fieldId) {
        // The button text follows hasCoverPhoto in slot 0, while the image follows coverPhoto in
        // slot 3. Each updates only when its own field reports a change.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanEditPermission(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanEditPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanViewPermission(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanViewPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsImageLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsImageLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanAddPermission(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanAddPermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultEventColorExpanded(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDefaultEventColorExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedColor(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDefaultPermissionsSettingsExpanded(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDefaultPermissionsSettingsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableField<com.cyrivik.calendar.edit.ui.VisibilityType> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSharePermission(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanSharePermission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOwner(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOwner, int fieldId) {
        // Bit 0x2000 is part of masks 0x36000 and 0x32000. An owner change therefore re-evaluates
        // edit mode, the enabled state of the name field and visibility buttons, and the delete
        // row.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPersonal(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPersonal, int fieldId) {
        // Bit 0x4000 is in 0x36000 but not in 0x32000. An isPersonal change re-evaluates the
        // delete row without touching the enabled state of the name field and visibility buttons.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlagsExtra = 0;
        // Both flag words are copied and zeroed under the lock. A field change that arrives while
        // the views are being written then sets fresh bits for a later pass instead of being lost.
        // Later work uses the local copy, which also gains bits above 17 that record which branch
        // of a condition was taken.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0;
        }
        EditCalendarContract.Model viewModel = mViewModel;
        java.lang.String coverPhotoButtonText = null;
        java.lang.String viewModelCalendarNameGet = null;
        java.lang.String viewModelCalendarDescriptionGet = null;
        java.lang.String viewModelCoverPhotoGetCroppedUrl = null;
        boolean coverPhotoButtonEnabled = false;
        boolean canEditPermission = false;
        java.lang.String canEditTypeface = null;
        int iconCanEditTint = 0;
        int iconCanEditSettingTint = 0;
        int textTitleCanEditSettingColor = 0;
        boolean canViewPermission = false;
        java.lang.String canViewTypeface = null;
        int iconCanViewTint = 0;
        int iconCanViewSettingTint = 0;
        int textTitleCanViewSettingColor = 0;
        boolean editingCalendar = false;
        boolean notEditingCalendar = false;
        boolean canAddPermission = false;
        java.lang.String canAddTypeface = null;
        int iconCanAddTint = 0;
        int iconCanAddSettingTint = 0;
        int textTitleCanAddSettingColor = 0;
        int eventColorGridVisibility = 0;
        java.lang.String viewModelSelectedColorGet = null;
        int permissionsSettingsVisibility = 0;
        boolean visibilityIsPublic = false;
        boolean visibilityIsPrivate = false;
        java.lang.String visibilityDescription = null;
        boolean canSharePermission = false;
        java.lang.String canShareTypeface = null;
        int iconCanShareTint = 0;
        int iconCanShareSettingTint = 0;
        int textTitleCanShareSettingColor = 0;

        // 0x37fff covers bits 0 to 14 plus 16 and 17: any model field, a new model or a full
        // refresh. Bit 15 on its own skips the whole block.
        if ((dirtyFlags & 0x37fffL) != 0) {

            // Each field block's mask is its own bit plus 0x30000, so it runs when that field
            // changed, the model was replaced, or everything was invalidated. The
            // updateRegistration call then ties slot 0 to whichever field object the model returns
            // now.
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableField<java.lang.Boolean> viewModelHasCoverPhoto = null;
                if (viewModel != null) {
                    // read viewModel.hasCoverPhoto
                    viewModelHasCoverPhoto = viewModel.getHasCoverPhoto();
                }
                updateRegistration(0, viewModelHasCoverPhoto);

                // safeUnbox turns a null field, a null value or a missing model into false.
                // Without a model the button therefore reads add_cover_photo rather than
                // edit_cover_photo.
                boolean hasCoverPhoto = ViewDataBinding.safeUnbox(viewModelHasCoverPhoto != null ? viewModelHasCoverPhoto.get() : null);
                coverPhotoButtonText = hasCoverPhoto
                        ? btnCoverPhoto.getResources().getString(R.string.edit_cover_photo)
                        : btnCoverPhoto.getResources().getString(R.string.add_cover_photo);
            }

            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<java.lang.String> viewModelCalendarName = null;
                if (viewModel != null) {
                    // read viewModel.calendarName
                    viewModelCalendarName = viewModel.getCalendarName();
                }
                updateRegistration(1, viewModelCalendarName);

                // With a null model or a null calendarName, the name stays null, and the later
                // setText still writes that null into the field.
                if (viewModelCalendarName != null) {
                    // read viewModel.calendarName.get()
                    viewModelCalendarNameGet = viewModelCalendarName.get();
                }
            }

            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableField<java.lang.String> viewModelCalendarDescription = null;
                if (viewModel != null) {
                    // read viewModel.calendarDescription
                    viewModelCalendarDescription = viewModel.getCalendarDescription();
                }
                updateRegistration(2, viewModelCalendarDescription);

                if (viewModelCalendarDescription != null) {
                    // read viewModel.calendarDescription.get()
                    viewModelCalendarDescriptionGet = viewModelCalendarDescription.get();
                }
            }

            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableField<CoverPhoto> viewModelCoverPhoto = null;
                CoverPhoto viewModelCoverPhotoGet = null;
                if (viewModel != null) {
                    // read viewModel.coverPhoto
                    viewModelCoverPhoto = viewModel.getCoverPhoto();
                }
                updateRegistration(3, viewModelCoverPhoto);

                if (viewModelCoverPhoto != null) {
                    // read viewModel.coverPhoto.get()
                    viewModelCoverPhotoGet = viewModelCoverPhoto.get();
                }

                // A null coverPhoto value leaves the cropped URL null, and bindImageUrl is still
                // called with that null at the end of the pass.
                if (viewModelCoverPhotoGet != null) {
                    // read viewModel.coverPhoto.get().getCroppedUrl()
                    viewModelCoverPhotoGetCroppedUrl = viewModelCoverPhotoGet.getCroppedUrl();
                }
            }

            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableField<java.lang.Boolean> viewModelCanEditPermission = null;
                if (viewModel != null) {
                    // read viewModel.canEditPermission
                    viewModelCanEditPermission = viewModel.getCanEditPermission();
                }
                updateRegistration(4, viewModelCanEditPermission);

                canEditPermission = ViewDataBinding.safeUnbox(viewModelCanEditPermission != null ? viewModelCanEditPermission.get() : null);
                if (canEditPermission) {
                    dirtyFlags |= 0x20000000L | 0x20000000000L | 0x80000000000L | 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x10000000L | 0x10000000000L | 0x40000000000L | 0x4000000000000L;
                }

                // Each of the four permission blocks uses the same rule. True gives bold text and
                // defaultColorAccentTertiary on the summary icon, the setting icon and the setting
                // title. False or null gives normal text and defaultTextColorSecondary. For
                // example, a null canEditPermission unboxes to false, so iconCanEdit is tinted
                // with the secondary text colour.
                canEditTypeface = canEditPermission ? "bold" : "normal";
                iconCanEditTint = canEditPermission
                        ? getColorFromResource(iconCanEdit, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(iconCanEdit, R.color.defaultTextColorSecondary);
                iconCanEditSettingTint = canEditPermission
                        ? getColorFromResource(iconCanEditSetting, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(iconCanEditSetting, R.color.defaultTextColorSecondary);
                textTitleCanEditSettingColor = canEditPermission
                        ? getColorFromResource(textTitleCanEditSetting, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(textTitleCanEditSetting, R.color.defaultTextColorSecondary);
            }

            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableField<java.lang.Boolean> viewModelCanViewPermission = null;
                if (viewModel != null) {
                    // read viewModel.canViewPermission
                    viewModelCanViewPermission = viewModel.getCanViewPermission();
                }
                updateRegistration(5, viewModelCanViewPermission);

                canViewPermission = ViewDataBinding.safeUnbox(viewModelCanViewPermission != null ? viewModelCanViewPermission.get() : null);
                if (canViewPermission) {
                    dirtyFlags |= 0x80000L | 0x800000L | 0x200000000000000L | 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x400000L | 0x100000000000000L | 0x400000000000000L;
                }

                // The view permission follows the same colour and typeface rule as edit. The three
                // colour lookups go through different views but resolve the same two colour
                // resources.
                canViewTypeface = canViewPermission ? "bold" : "normal";
                iconCanViewSettingTint = canViewPermission
                        ? getColorFromResource(iconCanViewSetting, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(iconCanViewSetting, R.color.defaultTextColorSecondary);
                textTitleCanViewSettingColor = canViewPermission
                        ? getColorFromResource(textTitleCanViewSetting, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(textTitleCanViewSetting, R.color.defaultTextColorSecondary);
                iconCanViewTint = canViewPermission
                        ? getColorFromResource(iconCanView, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(iconCanView, R.color.defaultTextColorSecondary);
            }

            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<java.lang.Boolean> viewModelIsImageLoading = null;
                if (viewModel != null) {
                    // read viewModel.isImageLoading
                    viewModelIsImageLoading = viewModel.isImageLoading();
                }
                // Loading disables the cover-photo button. A true value gives enabled false, while
                // false, a null value or no model gives enabled true.
                updateRegistration(6, viewModelIsImageLoading);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isImageLoading.get())
                coverPhotoButtonEnabled = !ViewDataBinding.safeUnbox(viewModelIsImageLoading != null ? viewModelIsImageLoading.get() : null);
            }

            if ((dirtyFlags & 0x36000L) != 0) {
                // isEditingCalendar is a plain method, not an observable field. It is read again
                // only when isOwner, isPersonal, the model or everything changes, so a mode change
                // inside the model without one of these leaves the views as they were.
                if (viewModel != null) {
                    // read viewModel.isEditingCalendar()
                    editingCalendar = viewModel.isEditingCalendar();
                }
                if (editingCalendar) {
                    // Bit 27 (0x8000000) marks edit mode and later allows isOwner to be read; bit
                    // 26 marks create mode.
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }

                // notEditingCalendar is derived only when isOwner, the model or a full refresh
                // fired, not on a change to isPersonal alone. Bit 33 records create mode and bit
                // 32 edit mode, and bit 32 later lets isOwner decide whether editing is allowed.
                if ((dirtyFlags & 0x32000L) != 0) {
                    notEditingCalendar = !editingCalendar;
                    if (notEditingCalendar) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<java.lang.Boolean> viewModelCanAddPermission = null;
                if (viewModel != null) {
                    // read viewModel.canAddPermission
                    viewModelCanAddPermission = viewModel.getCanAddPermission();
                }
                updateRegistration(7, viewModelCanAddPermission);

                canAddPermission = ViewDataBinding.safeUnbox(viewModelCanAddPermission != null ? viewModelCanAddPermission.get() : null);
                if (canAddPermission) {
                    dirtyFlags |= 0x2000000000L | 0x800000000000L | 0x2000000000000000L | 0x8000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L | 0x400000000000L | 0x1000000000000000L | 0x4000000000000000L;
                }

                textTitleCanAddSettingColor = canAddPermission
                        ? getColorFromResource(textTitleCanAddSetting, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(textTitleCanAddSetting, R.color.defaultTextColorSecondary);
                iconCanAddTint = canAddPermission
                        ? getColorFromResource(iconCanAdd, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(iconCanAdd, R.color.defaultTextColorSecondary);
                // Add uses the same bold and accent-colour rule as the other permissions.
                canAddTypeface = canAddPermission ? "bold" : "normal";
                iconCanAddSettingTint = canAddPermission
                        ? getColorFromResource(iconCanAddSetting, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(iconCanAddSetting, R.color.defaultTextColorSecondary);
            }

            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableField<java.lang.Boolean> viewModelDefaultEventColorExpanded = null;
                if (viewModel != null) {
                    // read viewModel.defaultEventColorExpanded
                    viewModelDefaultEventColorExpanded = viewModel.getDefaultEventColorExpanded();
                }
                updateRegistration(8, viewModelDefaultEventColorExpanded);

                boolean defaultEventColorExpanded = ViewDataBinding.safeUnbox(viewModelDefaultEventColorExpanded != null
                        ? viewModelDefaultEventColorExpanded.get() : null);
                if (defaultEventColorExpanded) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }

                // read viewModel.defaultEventColorExpanded.get() ? View.VISIBLE : View.GONE
                eventColorGridVisibility = defaultEventColorExpanded ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x30200L) != 0) {
                ObservableField<java.lang.String> viewModelSelectedColor = null;
                if (viewModel != null) {
                    // read viewModel.selectedColor
                    viewModelSelectedColor = viewModel.getSelectedColor();
                }
                updateRegistration(9, viewModelSelectedColor);

                // A null selectedColor is passed on unchanged to both icon adapters later in the
                // pass.
                if (viewModelSelectedColor != null) {
                    // read viewModel.selectedColor.get()
                    viewModelSelectedColorGet = viewModelSelectedColor.get();
                }
            }

            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableField<java.lang.Boolean> viewModelDefaultPermissionsSettingsExpanded = null;
                if (viewModel != null) {
                    // read viewModel.defaultPermissionsSettingsExpanded
                    viewModelDefaultPermissionsSettingsExpanded = viewModel.getDefaultPermissionsSettingsExpanded();
                }
                updateRegistration(10, viewModelDefaultPermissionsSettingsExpanded);

                boolean defaultPermissionsSettingsExpanded = ViewDataBinding.safeUnbox(viewModelDefaultPermissionsSettingsExpanded != null
                        ? viewModelDefaultPermissionsSettingsExpanded.get() : null);
                if (defaultPermissionsSettingsExpanded) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }

                // read viewModel.defaultPermissionsSettingsExpanded.get() ? View.VISIBLE : View.GONE
                permissionsSettingsVisibility = defaultPermissionsSettingsExpanded ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<VisibilityType> viewModelVisibility = null;
                VisibilityType viewModelVisibilityGet = null;
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
                updateRegistration(11, viewModelVisibility);

                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    viewModelVisibilityGet = viewModelVisibility.get();
                }

                // read viewModel.visibility.get() == VisibilityType.Public
                visibilityIsPublic = viewModelVisibilityGet == VisibilityType.Public;
                // read viewModel.visibility.get() == VisibilityType.Private
                visibilityIsPrivate = viewModelVisibilityGet == VisibilityType.Private;
                if (visibilityIsPrivate) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }

                visibilityDescription = visibilityIsPrivate
                        ? textviewCalendarDescriptionVisibility.getResources().getString(R.string.private_visibility_description)
                        : textviewCalendarDescriptionVisibility.getResources().getString(R.string.public_visibility_description);
            }

            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<java.lang.Boolean> viewModelCanSharePermission = null;
                if (viewModel != null) {
                    // read viewModel.canSharePermission
                    viewModelCanSharePermission = viewModel.getCanSharePermission();
                }
                updateRegistration(12, viewModelCanSharePermission);

                canSharePermission = ViewDataBinding.safeUnbox(viewModelCanSharePermission != null ? viewModelCanSharePermission.get() : null);
                if (canSharePermission) {
                    dirtyFlags |= 0x2000000L | 0x80000000L | 0x8000000000L | 0x200000000000L;
                } else {
                    dirtyFlags |= 0x1000000L | 0x40000000L | 0x4000000000L | 0x100000000000L;
                }

                iconCanShareSettingTint = canSharePermission
                        ? getColorFromResource(iconCanShareSetting, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(iconCanShareSetting, R.color.defaultTextColorSecondary);
                iconCanShareTint = canSharePermission
                        ? getColorFromResource(iconCanShare, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(iconCanShare, R.color.defaultTextColorSecondary);
                // Share follows the same bold and accent-colour rule as the other permissions.
                canShareTypeface = canSharePermission ? "bold" : "normal";
                textTitleCanShareSettingColor = canSharePermission
                        ? getColorFromResource(textTitleCanShareSetting, R.color.defaultColorAccentTertiary)
                        : getColorFromResource(textTitleCanShareSetting, R.color.defaultTextColorSecondary);
            }
        }
        // batch finished

        java.lang.Boolean viewModelIsOwnerGet = null;
        // Visibility and name are editable while creating, or while the owner edits
        boolean visibilityEditable = false;
        // The isOwner read depends on bit 27 (edit mode) or bit 32 (not create mode). In create
        // mode isOwner is not read here, so viewModelIsOwnerGet stays null.
        if ((dirtyFlags & 0x108000000L) != 0) {
            ObservableField<java.lang.Boolean> viewModelIsOwner = null;
            if (viewModel != null) {
                // read viewModel.isOwner
                viewModelIsOwner = viewModel.isOwner();
            }
            updateRegistration(13, viewModelIsOwner);

            if (viewModelIsOwner != null) {
                // read viewModel.isOwner.get()
                viewModelIsOwnerGet = viewModelIsOwner.get();
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                // In edit mode, the name field and visibility buttons are enabled exactly when
                // isOwner is true. A null isOwner unboxes to false and disables them.
                visibilityEditable = ViewDataBinding.safeUnbox(viewModelIsOwnerGet);
            }
        }

        boolean editingAsOwner = false;
        if ((dirtyFlags & 0x36000L) != 0) {
            // editingAsOwner is true only in edit mode with isOwner true; in create mode it is
            // false without looking at isOwner. Bit 21 then marks true and bit 20 marks false.
            editingAsOwner = editingCalendar ? ViewDataBinding.safeUnbox(viewModelIsOwnerGet) : false;
            if (editingAsOwner) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        }

        // Create mode always makes the name field and visibility buttons editable, while edit mode
        // keeps the isOwner-based value from above. Outside the 0x32000 mask the value is reset to
        // false, but the enabled setters use the same mask, so that false is never written to a
        // view.
        if ((dirtyFlags & 0x32000L) != 0) {
            if (notEditingCalendar) {
                visibilityEditable = true;
            }
        } else {
            visibilityEditable = false;
        }

        // The delete row shows only when the owner edits a calendar that is not personal
        boolean showDeleteButton = false;
        // isPersonal is read and registered only when bit 21 shows editing as owner. In create
        // mode, or for a non-owner, it is neither read nor registered here.
        if ((dirtyFlags & 0x200000L) != 0) {
            ObservableField<java.lang.Boolean> viewModelIsPersonal = null;
            if (viewModel != null) {
                // read viewModel.isPersonal
                viewModelIsPersonal = viewModel.isPersonal();
            }
            updateRegistration(14, viewModelIsPersonal);

            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPersonal.get())
            showDeleteButton = !ViewDataBinding.safeUnbox(viewModelIsPersonal != null ? viewModelIsPersonal.get() : null);
        }

        int deleteButtonVisibility = 0;
        if ((dirtyFlags & 0x36000L) != 0) {
            // The final rule for the delete row: it is visible only when editing as owner and
            // isPersonal is not true. Example: edit mode, isOwner true and isPersonal null gives
            // safeUnbox false, negated to true, so the row is VISIBLE. Example: isOwner false
            // forces false, so the row is GONE.
            if (!editingAsOwner) {
                showDeleteButton = false;
            }
            if (showDeleteButton) {
                dirtyFlags |= 0x2000000000000L;
            } else {
                dirtyFlags |= 0x1000000000000L;
            }
            deleteButtonVisibility = showDeleteButton ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x30040L) != 0) {
            // The enabled state is written only when isImageLoading, the model or everything
            // changed.
            this.btnCoverPhoto.setEnabled(coverPhotoButtonEnabled);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // Listeners are installed only on a full refresh (bit 17), not when the model or view
            // changes, because every callback looks up mView or mViewModel at the moment it fires.
            this.btnCoverPhoto.setOnClickListener(mCallbackOpenImagePicker);
            this.btnVisibilityPrivate.setOnClickListener(mCallbackPrivateVisibility);
            this.btnVisibilityPublic.setOnClickListener(mCallbackPublicVisibility);
            // Each text watcher carries only the inverse listener, so typed text reaches the model
            // field and no other callback is notified.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalendarDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCalendarDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalendarName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCalendarNameandroidTextAttrChanged);
            this.mboundView26.setOnClickListener(mCallbackToggleEventColorExpanded);
            this.mboundView29.setOnClickListener(mCallbackShowDeleteDialog);
            this.mboundView8.setOnClickListener(mCallbackTogglePermissionsExpanded);
            // The add switch gets a null check callback and only its inverse listener. Edit, share
            // and view get both, so their toggles also reach the view contract.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleCanAddSetting, (android.widget.CompoundButton.OnCheckedChangeListener)null, toggleCanAddSettingandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleCanEditSetting, mCallbackEditChecked, toggleCanEditSettingandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleCanShareSetting, mCallbackShareChecked, toggleCanShareSettingandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleCanViewSetting, mCallbackViewChecked, toggleCanViewSettingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            TextViewBindingAdapter.setText(this.btnCoverPhoto, coverPhotoButtonText);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // The same value also controls the name field. A non-owner editing a calendar can
            // therefore change neither the name nor the visibility, but can still edit the
            // description.
            this.btnVisibilityPrivate.setEnabled(visibilityEditable);
            this.btnVisibilityPublic.setEnabled(visibilityEditable);
            this.editTextCalendarName.setEnabled(visibilityEditable);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            // Both buttons are set on every pass, so moving from Public to Private deselects the
            // public button at the same time as it selects the private one.
            BindingAdaptersKt.isSelected(this.btnVisibilityPrivate, visibilityIsPrivate);
            BindingAdaptersKt.isSelected(this.btnVisibilityPublic, visibilityIsPublic);
            TextViewBindingAdapter.setText(this.textviewCalendarDescriptionVisibility, visibilityDescription);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            BindingAdaptersKt.bindImageUrl(this.coverPhotoCalendar, viewModelCoverPhotoGetCroppedUrl);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            TextViewBindingAdapter.setText(this.editTextCalendarDescription, viewModelCalendarDescriptionGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            TextViewBindingAdapter.setText(this.editTextCalendarName, viewModelCalendarNameGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            this.gridCalendarDefaultEventColor.setVisibility(eventColorGridVisibility);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            // The selectedColor string drives both the image state and the tint of
            // iconCalendarEventColor, and it is passed on unchanged to each adapter.
            BindingAdaptersKt.setLoopImageState(this.iconCalendarEventColor, viewModelSelectedColorGet);
            BindingAdaptersKt.setSrcTint(this.iconCalendarEventColor, viewModelSelectedColorGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            BindingAdaptersKt.setSrcTint(this.iconCanAdd, iconCanAddTint);
            BindingAdaptersKt.setSrcTint(this.iconCanAddSetting, iconCanAddSettingTint);
            this.textTitleCanAddSetting.setTextColor(textTitleCanAddSettingColor);
            BindingAdaptersKt.setTypeface(this.textTitleCanAddSetting, canAddTypeface);
            CompoundButtonBindingAdapter.setChecked(this.toggleCanAddSetting, canAddPermission);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            BindingAdaptersKt.setSrcTint(this.iconCanEdit, iconCanEditTint);
            BindingAdaptersKt.setSrcTint(this.iconCanEditSetting, iconCanEditSettingTint);
            this.textTitleCanEditSetting.setTextColor(textTitleCanEditSettingColor);
            BindingAdaptersKt.setTypeface(this.textTitleCanEditSetting, canEditTypeface);
            // When the model's value differs from the switch, setChecked changes the switch and
            // its listeners run. view.onEditCheckedChanged is therefore called for model-driven
            // changes too, not only for taps; the share and view switches behave the same way.
            CompoundButtonBindingAdapter.setChecked(this.toggleCanEditSetting, canEditPermission);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            BindingAdaptersKt.setSrcTint(this.iconCanShare, iconCanShareTint);
            BindingAdaptersKt.setSrcTint(this.iconCanShareSetting, iconCanShareSettingTint);
            this.textTitleCanShareSetting.setTextColor(textTitleCanShareSettingColor);
            BindingAdaptersKt.setTypeface(this.textTitleCanShareSetting, canShareTypeface);
            CompoundButtonBindingAdapter.setChecked(this.toggleCanShareSetting, canSharePermission);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            BindingAdaptersKt.setSrcTint(this.iconCanView, iconCanViewTint);
            BindingAdaptersKt.setSrcTint(this.iconCanViewSetting, iconCanViewSettingTint);
            this.textTitleCanViewSetting.setTextColor(textTitleCanViewSettingColor);
            BindingAdaptersKt.setTypeface(this.textTitleCanViewSetting, canViewTypeface);
            CompoundButtonBindingAdapter.setChecked(this.toggleCanViewSetting, canViewPermission);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            // Only the container's visibility is bound; the rows inside it keep their own bindings
            // while it is GONE.
            this.mboundView13.setVisibility(permissionsSettingsVisibility);
        }
        if ((dirtyFlags & 0x36000L) != 0) {
            // Written whenever isOwner, isPersonal, the model or everything changed, using the
            // rule computed above.
            this.mboundView29.setVisibility(deleteButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Dispatches switch changes by source id: 5 for view, 6 for share and 7 for edit. The
        // button and its new checked state are passed on unchanged, and with a null view the event
        // is dropped. The add switch never reaches this method.
        switch(sourceId) {
            case 5: {
                // view != null
                boolean viewJavaLangObjectNull_1 = false;
                // view
                com.cyrivik.calendar.edit.ui.EditCalendarContract.View view_1 = mView;

                viewJavaLangObjectNull_1 = (view_1) != (null);
                if (viewJavaLangObjectNull_1) {

                    view_1.onViewCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 6: {
                // view != null
                boolean viewJavaLangObjectNull_2 = false;
                // view
                com.cyrivik.calendar.edit.ui.EditCalendarContract.View view_2 = mView;

                viewJavaLangObjectNull_2 = (view_2) != (null);
                if (viewJavaLangObjectNull_2) {

                    view_2.onShareCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 7: {
                // view != null
                boolean viewJavaLangObjectNull_3 = false;
                // view
                com.cyrivik.calendar.edit.ui.EditCalendarContract.View view_3 = mView;

                viewJavaLangObjectNull_3 = (view_3) != (null);
                if (viewJavaLangObjectNull_3) {

                    view_3.onEditCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 9 go to the view contract (image picker and delete dialog), while ids 2, 3, 4
        // and 8 go to the model. A null target drops the tap, and no state is kept here for later.
        switch(sourceId) {
            case 1: {
                // view != null
                boolean viewJavaLangObjectNull_1 = false;
                // view
                com.cyrivik.calendar.edit.ui.EditCalendarContract.View view_1 = mView;

                viewJavaLangObjectNull_1 = (view_1) != (null);
                if (viewJavaLangObjectNull_1) {

                    view_1.openImagePicker();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                // viewModel
                com.cyrivik.calendar.edit.ui.EditCalendarContract.Model viewModel_1 = mViewModel;

                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {

                    // Only changeVisibility is called here. The selected state and description
                    // change once the model's visibility field reports a change.
                    viewModel_1.changeVisibility(com.cyrivik.calendar.edit.ui.VisibilityType.Private);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;
                // viewModel
                com.cyrivik.calendar.edit.ui.EditCalendarContract.Model viewModel_2 = mViewModel;

                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {

                    viewModel_2.changeVisibility(com.cyrivik.calendar.edit.ui.VisibilityType.Public);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull_3 = false;
                // viewModel
                com.cyrivik.calendar.edit.ui.EditCalendarContract.Model viewModel_3 = mViewModel;

                viewModelJavaLangObjectNull_3 = (viewModel_3) != (null);
                if (viewModelJavaLangObjectNull_3) {

                    viewModel_3.toggleDefaultPermissionsSettingsExpanded();
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull_4 = false;
                // viewModel
                com.cyrivik.calendar.edit.ui.EditCalendarContract.Model viewModel_4 = mViewModel;

                viewModelJavaLangObjectNull_4 = (viewModel_4) != (null);
                if (viewModelJavaLangObjectNull_4) {

                    viewModel_4.toggleDefaultEventColorExpanded();
                }
                break;
            }
            case 9: {
                // view != null
                boolean viewJavaLangObjectNull_2 = false;
                // view
                com.cyrivik.calendar.edit.ui.EditCalendarContract.View view_2 = mView;

                viewJavaLangObjectNull_2 = (view_2) != (null);
                if (viewJavaLangObjectNull_2) {

                    view_2.showDeleteDialog();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityEditCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Overloads without a component fall back to the library's default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag and builds
        // the binding.
        return bind(inflater.inflate(R.layout.activity_edit_calendar, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With a parent and attach flag, the library does the inflation and returns the binding it
        // builds for this layout.
        return androidx.databinding.DataBindingUtil.<ActivityEditCalendarBinding>inflate(inflater, R.layout.activity_edit_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditCalendarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditCalendarBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_edit_calendar_0. Any other tag, including
        // none, throws a RuntimeException that names the tag found, before any view is cast.
        if (!"layout/activity_edit_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditCalendarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasCoverPhoto
        flag 1 (0x2L): viewModel.calendarName
        flag 2 (0x4L): viewModel.calendarDescription
        flag 3 (0x8L): viewModel.coverPhoto
        flag 4 (0x10L): viewModel.canEditPermission
        flag 5 (0x20L): viewModel.canViewPermission
        flag 6 (0x40L): viewModel.isImageLoading
        flag 7 (0x80L): viewModel.canAddPermission
        flag 8 (0x100L): viewModel.defaultEventColorExpanded
        flag 9 (0x200L): viewModel.selectedColor
        flag 10 (0x400L): viewModel.defaultPermissionsSettingsExpanded
        flag 11 (0x800L): viewModel.visibility
        flag 12 (0x1000L): viewModel.canSharePermission
        flag 13 (0x2000L): viewModel.isOwner
        flag 14 (0x4000L): viewModel.isPersonal
        flag 15 (0x8000L): view
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
