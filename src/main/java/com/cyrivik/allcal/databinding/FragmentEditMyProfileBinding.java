/*
 * Binds the edit-profile screen's views to an EditMyProfileViewModel and two click listeners, in
 * both directions. Setters and LiveData change handlers record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose masks overlap them. Edits to text fields and switches flow back
 * through InverseBindingListener fields that write straight into the current EditProfileUIModel.
 * Four buttons share one numbered click dispatcher. Instances come from the static inflate and
 * bind methods, which reject a root view lacking the expected layout tag.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cyrivik.R;
import com.cyrivik.common.binding.BindingAdaptersKt;
import com.cyrivik.profile.edit.ui.EditMyProfileListener;
import com.cyrivik.profile.edit.ui.EditMyProfileViewModel;
import com.cyrivik.profile.edit.ui.EditProfileUIModel;
import com.cyrivik.profile.view.ProfileSettingsListener;

/**
 * Holds typed references to the layout's views and three bound variables. It implements
 * OnClickListener.Listener so that the four click callbacks built in the constructor all arrive in
 * _internalCallbackOnClick, told apart by the number each was created with.
 */
public class FragmentEditMyProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
  /**
   * No included sub-layouts, so null is handed to mapBindings in the constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to fixed slots 18 to 39 in the array mapBindings returns. The constructor reads
   * these slots for views it only references. Slots 0 to 17 hold the views it also calls
   * setTag(null) on.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must stay in step with the casts in the constructor. For example toolbar is put
    // at 19 and the constructor reads bindings[19] as a Toolbar, so changing one without the other
    // yields the wrong view or a ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 18);
    sViewsWithIds.put(R.id.toolbar, 19);
    sViewsWithIds.put(R.id.main_container, 20);
    // Ids come from two R classes: the first three entries use com.cyrivik.R, and this one and all
    // later ones use com.cyrivik.allcal.R.
    sViewsWithIds.put(com.cyrivik.allcal.R.id.about_me_label, 21);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.user_details_label, 22);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.email_label, 23);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.email_background, 24);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.phone_number_label, 25);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.phone_number_background, 26);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.social_profiles_label, 27);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.linkedin_label, 28);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.linkedin_background, 29);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.facebook_label, 30);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.facebook_background, 31);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.privacy_settings_label, 32);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.privacy_settings_description, 33);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.email_toogle_label, 34);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.phone_number_switch_label, 35);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.facebook_switch_label, 36);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.linkedin_switch_label, 37);
    sViewsWithIds.put(com.cyrivik.allcal.R.id.profile_settings_label, 38);
    // Slot 39 is the highest in the table, which is why the constructor asks mapBindings for 40
    // entries.
    sViewsWithIds.put(com.cyrivik.allcal.R.id.barrier, 39);
  }
  // views
  @NonNull
  public final android.widget.EditText aboutMe;
  @NonNull
  public final android.widget.TextView aboutMeLabel;
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;
  @NonNull
  public final android.widget.ImageView avatar;
  /**
   * Receives the profile image and placeholder in executeBindings but gets no click listener; taps
   * on the avatar area are handled by avatarEditOverlay.
   */
  @NonNull
  public final android.widget.ImageView avatarEditOverlay;
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;
  /**
   * Gets clicks through changePasswordCallback and its disabled state from the negated
   * isPrimaryEmailConfirmed value.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnChangePassword;
  @NonNull
  public final com.google.android.material.button.MaterialButton btnDeleteAccount;
  @NonNull
  public final com.google.android.material.button.MaterialButton btnLogout;
  @NonNull
  public final android.widget.TextView email;
  /**
   * One-way: it gets text from the model, but unlike the EditText fields no watcher writes its
   * text back.
   */
  @NonNull
  public final android.view.View emailBackground;
  @NonNull
  public final android.widget.TextView emailLabel;
  /**
   * Two-way: its checked state is set from emailVisible and written back by
   * emailSwitchandroidCheckedAttrChanged.
   */
  @NonNull
  public final android.widget.Switch emailSwitch;
  @NonNull
  public final android.widget.TextView emailToogleLabel;
  @NonNull
  public final android.widget.EditText facebook;
  @NonNull
  public final android.view.View facebookBackground;
  @NonNull
  public final android.widget.TextView facebookLabel;
  @NonNull
  public final android.widget.Switch facebookSwitch;
  @NonNull
  public final android.widget.TextView facebookSwitchLabel;
  @NonNull
  public final android.widget.EditText linkedin;
  @NonNull
  public final android.view.View linkedinBackground;
  @NonNull
  public final android.widget.TextView linkedinLabel;
  @NonNull
  public final android.widget.Switch linkedinSwitch;
  @NonNull
  public final android.widget.TextView linkedinSwitchLabel;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;
  /**
   * The layout root, kept private; it sits in slot 0 of the bindings array.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
  @NonNull
  public final android.widget.EditText name;
  /**
   * Visibility follows viewModel.nameError: VISIBLE when the value is true, GONE when it is false
   * or null.
   */
  @NonNull
  public final android.widget.TextView nameError;
  /**
   * Visibility follows viewModel.phoneError with the same rule as nameError: VISIBLE for true,
   * GONE for false or null.
   */
  @NonNull
  public final android.widget.TextView phoneError;
  @NonNull
  public final android.widget.EditText phoneNumber;
  @NonNull
  public final android.view.View phoneNumberBackground;
  @NonNull
  public final android.widget.TextView phoneNumberLabel;
  @NonNull
  public final android.widget.Switch phoneNumberSwitch;
  @NonNull
  public final android.widget.TextView phoneNumberSwitchLabel;
  @NonNull
  public final android.widget.TextView privacySettingsDescription;
  @NonNull
  public final android.widget.TextView privacySettingsLabel;
  @NonNull
  public final android.widget.TextView profileSettingsLabel;
  @NonNull
  public final android.widget.TextView socialProfilesLabel;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView userDetailsLabel;
  // variables
  @Nullable
  private EditMyProfileListener mListener;
  /**
   * Handles logout and delete-account taps. It is read at tap time, so while it is null those taps
   * do nothing.
   */
  @Nullable
  private ProfileSettingsListener mProfileSettingsListener;
  /**
   * Source of every displayed value and target of every inverse write; it also receives
   * change-password taps directly. Readers copy it to a local first, so a single call works with
   * one instance even if the field is reassigned meanwhile.
   */
  @Nullable
  private EditMyProfileViewModel mViewModel;
  // listeners
  private InverseBindingListener aboutMeandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when the about-me text changes. It reads the text, then walks viewModel, its
    // editProfileUIModel LiveData, and that LiveData's current value. Only when all three are
    // non-null does it call setDescription on the value; a null at any step silently drops the
    // edit.
    @Override
    public void onChange() {
      // Inverse of viewModel.editProfileUIModel.description
      //         is viewModel.editProfileUIModel.setDescription((description))
      String callbackArg_0 = TextViewBindingAdapter.getTextString(aboutMe);
      // localize variables for thread safety
      // viewModel.editProfileUIModel
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel != null
      boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel.setDescription((description)) [1]
      java.lang.String viewModelEditProfileUIModelSetDescriptionDescription = callbackArg_0;
      // viewModel.editProfileUIModel
      EditProfileUIModel viewModelEditProfileUIModelValue = null;

      // Each check guards the next read. With a view model whose LiveData holds no value yet,
      // getValue returns null and the typed text is stored nowhere.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();

        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {

          // The model is changed in place. This listener calls no setValue on the LiveData, so it
          // does not itself raise dirty bit 0x8 or rebind the field the text came from.
          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();

          viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelJavaLangObjectNull) {

            // read viewModel.editProfileUIModel.setDescription((description)) [1]
            viewModelEditProfileUIModelSetDescriptionDescription = callbackArg_0;
            // read viewModel.editProfileUIModel.setDescription((description))
            viewModelEditProfileUIModelValue.setDescription(viewModelEditProfileUIModelSetDescriptionDescription);
          }
        }
      }
    }
  };
  /**
   * Same walk as the text listeners, but for a switch: the checked state is read first and passed
   * to setEmailVisible on the current model value.
   */
  private InverseBindingListener emailSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.editProfileUIModel.emailVisible
      //         is viewModel.editProfileUIModel.setEmailVisible((emailSwitchCheckedVal))
      boolean callbackArg_0 = emailSwitch.isChecked();
      // localize variables for thread safety
      // viewModel.editProfileUIModel
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.editProfileUIModel != null
      boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel.setEmailVisible((emailSwitchCheckedVal)) [1]
      boolean viewModelEditProfileUIModelSetEmailVisibleEmailSwitchCheckedVal = false;
      // viewModel.editProfileUIModel
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      // If the view model, its LiveData or the held value is null, the toggle stays visible on
      // screen but is not recorded in the model.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();

        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {

          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();

          viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelJavaLangObjectNull) {

            // read viewModel.editProfileUIModel.setEmailVisible((emailSwitchCheckedVal)) [1]
            viewModelEditProfileUIModelSetEmailVisibleEmailSwitchCheckedVal = callbackArg_0;
            // read viewModel.editProfileUIModel.setEmailVisible((emailSwitchCheckedVal))
            viewModelEditProfileUIModelValue.setEmailVisible(viewModelEditProfileUIModelSetEmailVisibleEmailSwitchCheckedVal);
          }
        }
      }
    }
  };
  /**
   * Writes the facebook field's text to setFacebook on the current model value, under the same
   * three null checks as the other inverse listeners.
   */
  private InverseBindingListener facebookandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.editProfileUIModel.facebook
      //         is viewModel.editProfileUIModel.setFacebook((facebook))
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(facebook);
      // localize variables for thread safety
      // viewModel.editProfileUIModel.setFacebook((facebook)) [1]
      java.lang.String viewModelEditProfileUIModelSetFacebookFacebook = callbackArg_0;
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel != null
      boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.editProfileUIModel
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();

        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {

          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();

          viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelJavaLangObjectNull) {

            // read viewModel.editProfileUIModel.setFacebook((facebook)) [1]
            viewModelEditProfileUIModelSetFacebookFacebook = callbackArg_0;
            // read viewModel.editProfileUIModel.setFacebook((facebook))
            viewModelEditProfileUIModelValue.setFacebook(viewModelEditProfileUIModelSetFacebookFacebook);
          }
        }
      }
    }
  };
  /**
   * Passes facebookSwitch's checked state to setFacebookVisible; like the other switch listeners
   * it is attached with no app-level check listener beside it.
   */
  private InverseBindingListener facebookSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.editProfileUIModel.facebookVisible
      //         is viewModel.editProfileUIModel.setFacebookVisible((facebookSwitchCheckedVal))
      boolean callbackArg_0 = facebookSwitch.isChecked();
      // localize variables for thread safety
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel != null
      boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.editProfileUIModel.setFacebookVisible((facebookSwitchCheckedVal)) [1]
      boolean viewModelEditProfileUIModelSetFacebookVisibleFacebookSwitchCheckedVal = false;
      // viewModel.editProfileUIModel
      EditProfileUIModel viewModelEditProfileUIModelValue = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();

        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {

          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();

          viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelJavaLangObjectNull) {

            // read viewModel.editProfileUIModel.setFacebookVisible((facebookSwitchCheckedVal)) [1]
            viewModelEditProfileUIModelSetFacebookVisibleFacebookSwitchCheckedVal = callbackArg_0;
            // read viewModel.editProfileUIModel.setFacebookVisible((facebookSwitchCheckedVal))
            viewModelEditProfileUIModelValue.setFacebookVisible(viewModelEditProfileUIModelSetFacebookVisibleFacebookSwitchCheckedVal);
          }
        }
      }
    }
  };
  /**
   * Writes the linkedin field's text to setLinkedIn on the current model value; it only runs once
   * its watcher has been attached in the 0x80 block of executeBindings.
   */
  private InverseBindingListener linkedinandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.editProfileUIModel.linkedIn
      //         is viewModel.editProfileUIModel.setLinkedIn((linkedin))
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(linkedin);
      // localize variables for thread safety
      // viewModel.editProfileUIModel
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel.setLinkedIn((linkedin)) [1]
      java.lang.String viewModelEditProfileUIModelSetLinkedInLinkedin = callbackArg_0;
      // viewModel.editProfileUIModel != null
      boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel
      EditProfileUIModel viewModelEditProfileUIModelValue = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();

        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {

          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();

          viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelJavaLangObjectNull) {

            // read viewModel.editProfileUIModel.setLinkedIn((linkedin)) [1]
            viewModelEditProfileUIModelSetLinkedInLinkedin = callbackArg_0;
            // read viewModel.editProfileUIModel.setLinkedIn((linkedin))
            viewModelEditProfileUIModelValue.setLinkedIn(viewModelEditProfileUIModelSetLinkedInLinkedin);
          }
        }
      }
    }
  };
  /**
   * Passes linkedinSwitch's checked state to setLinkedInVisible when the view model, its LiveData
   * and the held value are all present.
   */
  private InverseBindingListener linkedinSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.editProfileUIModel.linkedInVisible
      //         is viewModel.editProfileUIModel.setLinkedInVisible((linkedinSwitchCheckedVal))
      boolean callbackArg_0 = linkedinSwitch.isChecked();
      // localize variables for thread safety
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel.setLinkedInVisible((linkedinSwitchCheckedVal)) [1]
      boolean viewModelEditProfileUIModelSetLinkedInVisibleLinkedinSwitchCheckedVal = false;
      // viewModel.editProfileUIModel != null
      boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.editProfileUIModel
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();

        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {

          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();

          viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelJavaLangObjectNull) {

            // read viewModel.editProfileUIModel.setLinkedInVisible((linkedinSwitchCheckedVal)) [1]
            viewModelEditProfileUIModelSetLinkedInVisibleLinkedinSwitchCheckedVal = callbackArg_0;
            // read viewModel.editProfileUIModel.setLinkedInVisible((linkedinSwitchCheckedVal))
            viewModelEditProfileUIModelValue.setLinkedInVisible(viewModelEditProfileUIModelSetLinkedInVisibleLinkedinSwitchCheckedVal);
          }
        }
      }
    }
  };
  /**
   * Writes the name text to setName on every change, so the model holds the partial text while the
   * user types. The name error shown on screen comes from viewModel.nameError, which this listener
   * does not touch.
   */
  private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.editProfileUIModel.name
      //         is viewModel.editProfileUIModel.setName((value))
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(name);
      // localize variables for thread safety
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel.editProfileUIModel.setName((value)) [1]
      java.lang.String viewModelEditProfileUIModelSetNameValue = callbackArg_0;
      // viewModel.editProfileUIModel != null
      boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel
      EditProfileUIModel viewModelEditProfileUIModelValue = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();

        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {

          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();

          viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelJavaLangObjectNull) {

            // read viewModel.editProfileUIModel.setName((value)) [1]
            viewModelEditProfileUIModelSetNameValue = callbackArg_0;
            // read viewModel.editProfileUIModel.setName((value))
            viewModelEditProfileUIModelValue.setName(viewModelEditProfileUIModelSetNameValue);
          }
        }
      }
    }
  };
  /**
   * Writes the phone text to setPhone on every change. The phone error display follows
   * viewModel.phoneError, a separate LiveData this listener leaves alone.
   */
  private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.editProfileUIModel.phone
      //         is viewModel.editProfileUIModel.setPhone((value))
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumber);
      // localize variables for thread safety
      // viewModel.editProfileUIModel.setPhone((value)) [1]
      java.lang.String viewModelEditProfileUIModelSetPhoneValue = callbackArg_0;
      // viewModel.editProfileUIModel != null
      boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel.editProfileUIModel
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel
      EditProfileUIModel viewModelEditProfileUIModelValue = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();

        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {

          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();

          viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelJavaLangObjectNull) {

            // read viewModel.editProfileUIModel.setPhone((value)) [1]
            viewModelEditProfileUIModelSetPhoneValue = callbackArg_0;
            // read viewModel.editProfileUIModel.setPhone((value))
            viewModelEditProfileUIModelValue.setPhone(viewModelEditProfileUIModelSetPhoneValue);
          }
        }
      }
    }
  };
  /**
   * Passes phoneNumberSwitch's checked state to setPhoneVisible, with the same null chain as the
   * other inverse listeners.
   */
  private InverseBindingListener phoneNumberSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.editProfileUIModel.phoneVisible
      //         is viewModel.editProfileUIModel.setPhoneVisible((phoneNumberSwitchCheckedVal))
      boolean callbackArg_0 = phoneNumberSwitch.isChecked();
      // localize variables for thread safety
      // viewModel
      EditMyProfileViewModel viewModel = mViewModel;
      // viewModel.editProfileUIModel.setPhoneVisible((phoneNumberSwitchCheckedVal)) [1]
      boolean viewModelEditProfileUIModelSetPhoneVisiblePhoneNumberSwitchCheckedVal = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel != null
      boolean viewModelEditProfileUIModelJavaLangObjectNull = false;
      // viewModel.editProfileUIModel
      EditProfileUIModel viewModelEditProfileUIModelValue = null;
      // viewModel.editProfileUIModel
      LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();

        viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModel) != (null);
        if (viewModelEditProfileUIModelJavaLangObjectNull) {

          viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();

          viewModelEditProfileUIModelJavaLangObjectNull = (viewModelEditProfileUIModelValue) != (null);
          if (viewModelEditProfileUIModelJavaLangObjectNull) {

            // read viewModel.editProfileUIModel.setPhoneVisible((phoneNumberSwitchCheckedVal)) [1]
            viewModelEditProfileUIModelSetPhoneVisiblePhoneNumberSwitchCheckedVal = callbackArg_0;
            // read viewModel.editProfileUIModel.setPhoneVisible((phoneNumberSwitchCheckedVal))
            viewModelEditProfileUIModelValue.setPhoneVisible(viewModelEditProfileUIModelSetPhoneVisiblePhoneNumberSwitchCheckedVal);
          }
        }
      }
    }
  };
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
  // click callbacks
  @Nullable
  private final android.view.View.OnClickListener avatarClickCallback;
  /**
   * Built with source number 4; a tap reaches ProfileSettingsListener.onDeleteAccountClick.
   */
  @Nullable
  private final android.view.View.OnClickListener deleteAccountCallback;
  /**
   * Built with source number 3; a tap reaches ProfileSettingsListener.onLogoutClick.
   */
  @Nullable
  private final android.view.View.OnClickListener logoutCallback;
  /**
   * Built with source number 2. Unlike the other callbacks, it calls the view model's
   * onChangePasswordClick rather than a listener.
   */
  @Nullable
  private final android.view.View.OnClickListener changePasswordCallback;

  /**
   * Picks the views out of the inflated hierarchy, creates the click callbacks, and schedules the
   * first full binding. View references are final, so they are fixed for the life of the binding.
   */
  public FragmentEditMyProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of observed LiveData slots, matching ids 0 to 3 used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 4);
    // Requests 40 slots: slots 0 to 17 are views whose tag the constructor resets, and 18 to 39
    // are filled from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
    this.aboutMe = (android.widget.EditText) bindings[5];
    // Every view in slots 0 to 17 gets setTag(null) right after it is captured; views in slot 18
    // and up are only referenced.
    this.aboutMe.setTag(null);
    this.aboutMeLabel = (android.widget.TextView) bindings[21];
    this.appbar = (com.google.android.material.appbar.AppBarLayout) bindings[18];
    this.avatar = (android.widget.ImageView) bindings[1];
    this.avatar.setTag(null);
    this.avatarEditOverlay = (android.widget.ImageView) bindings[2];
    this.avatarEditOverlay.setTag(null);
    this.barrier = (androidx.constraintlayout.widget.Barrier) bindings[39];
    this.btnChangePassword = (com.google.android.material.button.MaterialButton) bindings[15];
    this.btnChangePassword.setTag(null);
    this.btnDeleteAccount = (com.google.android.material.button.MaterialButton) bindings[17];
    this.btnDeleteAccount.setTag(null);
    this.btnLogout = (com.google.android.material.button.MaterialButton) bindings[16];
    this.btnLogout.setTag(null);
    this.email = (android.widget.TextView) bindings[6];
    this.email.setTag(null);
    this.emailBackground = (android.view.View) bindings[24];
    this.emailLabel = (android.widget.TextView) bindings[23];
    this.emailSwitch = (android.widget.Switch) bindings[11];
    this.emailSwitch.setTag(null);
    this.emailToogleLabel = (android.widget.TextView) bindings[34];
    this.facebook = (android.widget.EditText) bindings[10];
    this.facebook.setTag(null);
    this.facebookBackground = (android.view.View) bindings[31];
    this.facebookLabel = (android.widget.TextView) bindings[30];
    this.facebookSwitch = (android.widget.Switch) bindings[13];
    this.facebookSwitch.setTag(null);
    this.facebookSwitchLabel = (android.widget.TextView) bindings[36];
    this.linkedin = (android.widget.EditText) bindings[9];
    this.linkedin.setTag(null);
    this.linkedinBackground = (android.view.View) bindings[29];
    this.linkedinLabel = (android.widget.TextView) bindings[28];
    this.linkedinSwitch = (android.widget.Switch) bindings[14];
    this.linkedinSwitch.setTag(null);
    this.linkedinSwitchLabel = (android.widget.TextView) bindings[37];
    this.mainContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
    // Slot 0 is the root view itself.
    this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorRoot.setTag(null);
    this.name = (android.widget.EditText) bindings[3];
    this.name.setTag(null);
    this.nameError = (android.widget.TextView) bindings[4];
    this.nameError.setTag(null);
    this.phoneError = (android.widget.TextView) bindings[8];
    this.phoneError.setTag(null);
    this.phoneNumber = (android.widget.EditText) bindings[7];
    this.phoneNumber.setTag(null);
    this.phoneNumberBackground = (android.view.View) bindings[26];
    this.phoneNumberLabel = (android.widget.TextView) bindings[25];
    this.phoneNumberSwitch = (android.widget.Switch) bindings[12];
    this.phoneNumberSwitch.setTag(null);
    this.phoneNumberSwitchLabel = (android.widget.TextView) bindings[35];
    this.privacySettingsDescription = (android.widget.TextView) bindings[33];
    this.privacySettingsLabel = (android.widget.TextView) bindings[32];
    this.profileSettingsLabel = (android.widget.TextView) bindings[38];
    this.socialProfilesLabel = (android.widget.TextView) bindings[27];
    this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[19];
    this.userDetailsLabel = (android.widget.TextView) bindings[22];
    // Stores this binding on the root view, so the binding can be looked up from that view later.
    setRootTag(root);
    // listeners
    avatarClickCallback = new OnClickListener(this, 1);
    logoutCallback = new OnClickListener(this, 3);
    changePasswordCallback = new OnClickListener(this, 2);
    deleteAccountCallback = new OnClickListener(this, 4);
    // Sets bit 0x80 and requests a rebind, so the first executeBindings fills every view and also
    // attaches the text watchers, switch listeners and click listeners.
    invalidateAll();
  }

  /**
   * Replaces the dirty flags with 0x80 rather than ORing it in. Every mask in executeBindings
   * (0xc1, 0xc2, 0xc4, 0xc8, 0xcf) contains 0x80, and 0x80 alone gates attaching listeners, so
   * this forces a complete rebind.
   */
  @Override
  public void invalidateAll() {
    // The same lock guards every read and write of mDirtyFlags: in the setters, the field-change
    // handlers, hasPendingBindings and executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set. executeBindings zeroes the flags as it takes them, so this
   * turns false as soon as a rebind begins, even before the views are updated.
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
   * Routes a variable by numeric id: 1 to setListener, 50 to setProfileSettingsListener and 24 to
   * setViewModel. Any other id is ignored and reported with false. A value of the wrong type for a
   * known id fails with ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setListener((EditMyProfileListener) variable);
    }
    else if (50 == variableId) {
      setProfileSettingsListener((ProfileSettingsListener) variable);
    }
    else if (24 == variableId) {
      setViewModel((EditMyProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the listener and sets bit 0x10. No mask in executeBindings includes 0x10. The listener
   * reaches the UI only through _internalCallbackOnClick, which reads mListener at the moment of
   * the tap, so a new listener applies from the next tap.
   */
  public void setListener(@Nullable EditMyProfileListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Uses id 1, the same id setVariable maps to this setter.
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Nullable
  public EditMyProfileListener getListener() {
    return mListener;
  }
  /**
   * Stores the listener and sets bit 0x20. As with setListener, the value takes effect through
   * click dispatch reading the field when a tap happens.
   */
  public void setProfileSettingsListener(@Nullable ProfileSettingsListener ProfileSettingsListener) {
    this.mProfileSettingsListener = ProfileSettingsListener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Nullable
  public ProfileSettingsListener getProfileSettingsListener() {
    return mProfileSettingsListener;
  }
  /**
   * Sets bit 0x40, which every per-value mask contains. The next executeBindings therefore
   * re-reads nameError, isPrimaryEmailConfirmed, phoneError and editProfileUIModel from the new
   * view model and moves each LiveData registration to it.
   */
  public void setViewModel(@Nullable EditMyProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    // Several setter calls before the rebind runs just OR more bits in; one executeBindings then
    // handles them together.
    super.requestRebind();
  }
  @Nullable
  public EditMyProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Called when an observed LiveData in slots 0 to 3 changes; the slot is the first argument given
   * to updateLiveDataRegistration in executeBindings. Returning true asks for a rebind, and an
   * unknown slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The casts are unchecked; each slot must only ever be registered with the LiveData type
        // its handler expects.
        return onChangeViewModelNameError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsPrimaryEmailConfirmed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelPhoneError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelEditProfileUIModel((androidx.lifecycle.LiveData<com.cyrivik.profile.edit.ui.EditProfileUIModel>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0: for fieldId 0 it sets bit 0x1 so executeBindings re-reads nameError; any other fieldId
   * is ignored.
   */
  private boolean onChangeViewModelNameError(LiveData<Boolean> ViewModelNameError, int fieldId) {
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
  /**
   * Slot 1: sets bit 0x2, which makes the next pass re-read isPrimaryEmailConfirmed and reset the
   * change-password button state.
   */
  private boolean onChangeViewModelIsPrimaryEmailConfirmed(LiveData<Boolean> ViewModelIsPrimaryEmailConfirmed, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 2: sets bit 0x4, which makes the next pass re-read phoneError and update the phone error
   * view and field.
   */
  private boolean onChangeViewModelPhoneError(LiveData<Boolean> ViewModelPhoneError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 3: sets bit 0x8. One bit covers the whole model, so any change re-reads all eleven
   * properties and rewrites every text, switch and the avatar.
   */
  private boolean onChangeViewModelEditProfileUIModel(LiveData<EditProfileUIModel> ViewModelEditProfileUIModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Applies pending changes in one pass. Values are read into locals with defaults of null for
   * strings, false for booleans and 0 for ints. Views are written only in blocks whose mask
   * overlaps the copied flags.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed together under the lock. A change arriving while views are
    // being set therefore lands in mDirtyFlags for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    EditMyProfileViewModel viewModel = mViewModel;
    // viewModel.nameError
    LiveData<Boolean> viewModelNameError = null;
    // viewModel.isPrimaryEmailConfirmed
    LiveData<Boolean> viewModelIsPrimaryEmailConfirmed = null;
    // viewModel.phoneError
    LiveData<Boolean> viewModelPhoneError = null;
    // viewModel.editProfileUIModel
    LiveData<EditProfileUIModel> viewModelEditProfileUIModel = null;
    // viewModel.editProfileUIModel.getValue()
    EditProfileUIModel viewModelEditProfileUIModelValue = null;
    // viewModel.editProfileUIModel.imageLink
    java.lang.String viewModelEditProfileUIModelImageLink = null;
    // viewModel.editProfileUIModel.name
    java.lang.String viewModelEditProfileUIModelName = null;
    // viewModel.editProfileUIModel.facebookVisible
    boolean viewModelEditProfileUIModelFacebookVisible = false;
    // viewModel.editProfileUIModel.description
    java.lang.String viewModelEditProfileUIModelDescription = null;
    // viewModel.editProfileUIModel.linkedInVisible
    boolean viewModelEditProfileUIModelLinkedInVisible = false;
    // viewModel.editProfileUIModel.phoneVisible
    boolean viewModelEditProfileUIModelPhoneVisible = false;
    // viewModel.editProfileUIModel.linkedIn
    java.lang.String viewModelEditProfileUIModelLinkedIn = null;
    // viewModel.editProfileUIModel.phone
    java.lang.String viewModelEditProfileUIModelPhone = null;
    // viewModel.editProfileUIModel.email
    java.lang.String viewModelEditProfileUIModelEmail = null;
    // viewModel.editProfileUIModel.facebook
    java.lang.String viewModelEditProfileUIModelFacebook = null;
    // viewModel.editProfileUIModel.emailVisible
    boolean viewModelEditProfileUIModelEmailVisible = false;
    // safeUnbox(viewModel.nameError.getValue())
    boolean viewModelNameErrorGetValueUnboxViewModelNameErrorBoolean = false;
    // safeUnbox(viewModel.nameError.getValue()) ? View.VISIBLE : View.GONE
    int viewModelNameErrorViewVISIBLEViewGONE = 0;
    // !safeUnbox(viewModel.isPrimaryEmailConfirmed.getValue())
    boolean viewModelIsPrimaryEmailConfirmedGetValue1 = false;
    // safeUnbox(viewModel.phoneError.getValue())
    boolean viewModelPhoneErrorGetValueUnboxViewModelPhoneErrorBoolean = false;
    // safeUnbox(viewModel.phoneError.getValue()) ? View.VISIBLE : View.GONE
    int viewModelPhoneErrorViewVISIBLEViewGONE = 0;

    // 0xcf joins every bit that needs view-model reads: 0x80 full refresh, 0x40 new view model,
    // and 0x1 to 0x8 for the four LiveData slots. For example, flags of only 0x10 from setListener
    // give 0x10 & 0xcf = 0, so nothing is read.
    if ((dirtyFlags & 0xcfL) != 0) {

        // 0xc1 means full refresh, new view model, or nameError changed. For example, flags 0x1
        // give 0x1 & 0xc1 = 0x1, so this block runs while the phone and model blocks are skipped.
        if ((dirtyFlags & 0xc1L) != 0) {

            if (viewModel != null) {
                // read viewModel.nameError
                viewModelNameError = viewModel.getNameError();
            }
            // Points slot 0 at the current nameError LiveData, or clears it when the view model is
            // null, so later changes come back through onChangeViewModelNameError.
            updateLiveDataRegistration(0, viewModelNameError);

            // read safeUnbox(viewModel.nameError.getValue())
            viewModelNameErrorGetValueUnboxViewModelNameErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNameError != null ? viewModelNameError.getValue() : null);
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModelNameErrorGetValueUnboxViewModelNameErrorBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read safeUnbox(viewModel.nameError.getValue()) ? View.VISIBLE : View.GONE
            viewModelNameErrorViewVISIBLEViewGONE = ((viewModelNameErrorGetValueUnboxViewModelNameErrorBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc2 is the email-confirmed block. The value is negated: confirmed true passes false to
        // setDisabledState, while unconfirmed, a null value or a missing view model passes true.
        if ((dirtyFlags & 0xc2L) != 0) {

            if (viewModel != null) {
                // read viewModel.isPrimaryEmailConfirmed
                viewModelIsPrimaryEmailConfirmed = viewModel.isPrimaryEmailConfirmed();
            }
            // Points slot 1 at isPrimaryEmailConfirmed, or clears it when there is no view model.
            updateLiveDataRegistration(1, viewModelIsPrimaryEmailConfirmed);

            // read !safeUnbox(viewModel.isPrimaryEmailConfirmed.getValue())
            viewModelIsPrimaryEmailConfirmedGetValue1 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPrimaryEmailConfirmed != null ? viewModelIsPrimaryEmailConfirmed.getValue() : null);
        }
        // 0xc4 is the phone-error block, mirroring the name-error block with slot 2 and bit 0x4. A
        // null anywhere in the chain counts as false, so the error is hidden.
        if ((dirtyFlags & 0xc4L) != 0) {

            if (viewModel != null) {
                // read viewModel.phoneError
                viewModelPhoneError = viewModel.getPhoneError();
            }
            // Points slot 2 at phoneError so its changes reach onChangeViewModelPhoneError.
            updateLiveDataRegistration(2, viewModelPhoneError);

            // read safeUnbox(viewModel.phoneError.getValue())
            viewModelPhoneErrorGetValueUnboxViewModelPhoneErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneError != null ? viewModelPhoneError.getValue() : null);
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModelPhoneErrorGetValueUnboxViewModelPhoneErrorBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read safeUnbox(viewModel.phoneError.getValue()) ? View.VISIBLE : View.GONE
            viewModelPhoneErrorViewVISIBLEViewGONE = ((viewModelPhoneErrorGetValueUnboxViewModelPhoneErrorBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc8 is the model block. If the view model, the LiveData or its value is null, every
        // property keeps its default, so the views receive null texts and unchecked switches.
        if ((dirtyFlags & 0xc8L) != 0) {

            if (viewModel != null) {
                // read viewModel.editProfileUIModel
                viewModelEditProfileUIModel = viewModel.getEditProfileUIModel();
            }
            // Points slot 3 at editProfileUIModel; a setValue on that LiveData will mark bit 0x8.
            updateLiveDataRegistration(3, viewModelEditProfileUIModel);

            // getValue may return null before the view model has posted a model; the check below
            // leaves the defaults in place for that case.
            if (viewModelEditProfileUIModel != null) {
                // read viewModel.editProfileUIModel.getValue()
                viewModelEditProfileUIModelValue = viewModelEditProfileUIModel.getValue();
            }

            // All eleven properties are read from one snapshot of the value, so the views are
            // filled consistently even if the LiveData is set again during the pass.
            if (viewModelEditProfileUIModelValue != null) {
                // read viewModel.editProfileUIModel.description
                viewModelEditProfileUIModelDescription = viewModelEditProfileUIModelValue.getDescription();
                // read viewModel.editProfileUIModel.linkedInVisible
                viewModelEditProfileUIModelLinkedInVisible = viewModelEditProfileUIModelValue.getLinkedInVisible();
                // read viewModel.editProfileUIModel.phoneVisible
                viewModelEditProfileUIModelPhoneVisible = viewModelEditProfileUIModelValue.getPhoneVisible();
                // read viewModel.editProfileUIModel.phone
                viewModelEditProfileUIModelPhone = viewModelEditProfileUIModelValue.getPhone();
                // read viewModel.editProfileUIModel.email
                viewModelEditProfileUIModelEmail = viewModelEditProfileUIModelValue.getEmail();
                // read viewModel.editProfileUIModel.name
                viewModelEditProfileUIModelName = viewModelEditProfileUIModelValue.getName();
                // read viewModel.editProfileUIModel.emailVisible
                viewModelEditProfileUIModelEmailVisible = viewModelEditProfileUIModelValue.getEmailVisible();
                // read viewModel.editProfileUIModel.linkedIn
                viewModelEditProfileUIModelLinkedIn = viewModelEditProfileUIModelValue.getLinkedIn();
                // read viewModel.editProfileUIModel.imageLink
                viewModelEditProfileUIModelImageLink = viewModelEditProfileUIModelValue.getImageLink();
                // read viewModel.editProfileUIModel.facebook
                viewModelEditProfileUIModelFacebook = viewModelEditProfileUIModelValue.getFacebook();
                // read viewModel.editProfileUIModel.facebookVisible
                viewModelEditProfileUIModelFacebookVisible = viewModelEditProfileUIModelValue.getFacebookVisible();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc8L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.aboutMe, viewModelEditProfileUIModelDescription);
        // The image link and the ic_big_user drawable are handed to
        // bindCircularImageWithPlaceholder; only the avatar is given an image here.
        BindingAdaptersKt.bindCircularImageWithPlaceholder(this.avatar, viewModelEditProfileUIModelImageLink, getDrawableFromResource(this.avatar, com.cyrivik.allcal.R.drawable.ic_big_user));
        // TextViewBindingAdapter.setText leaves a view alone when its text already equals the new
        // value. Writing back what the user just typed thus does not reset the field.
        TextViewBindingAdapter.setText(this.email, viewModelEditProfileUIModelEmail);
        // setChecked only changes the switch when the state differs, so re-applying a value a tap
        // just stored does not toggle it again.
        CompoundButtonBindingAdapter.setChecked(this.emailSwitch, viewModelEditProfileUIModelEmailVisible);
        TextViewBindingAdapter.setText(this.facebook, viewModelEditProfileUIModelFacebook);
        CompoundButtonBindingAdapter.setChecked(this.facebookSwitch, viewModelEditProfileUIModelFacebookVisible);
        TextViewBindingAdapter.setText(this.linkedin, viewModelEditProfileUIModelLinkedIn);
        CompoundButtonBindingAdapter.setChecked(this.linkedinSwitch, viewModelEditProfileUIModelLinkedInVisible);
        TextViewBindingAdapter.setText(this.name, viewModelEditProfileUIModelName);
        TextViewBindingAdapter.setText(this.phoneNumber, viewModelEditProfileUIModelPhone);
        CompoundButtonBindingAdapter.setChecked(this.phoneNumberSwitch, viewModelEditProfileUIModelPhoneVisible);
    }
    // Bit 0x80 is set by invalidateAll, which the constructor calls, and by none of the setters or
    // field-change handlers. Watchers and click listeners are therefore attached on a full
    // refresh, not on every value change.
    if ((dirtyFlags & 0x80L) != 0) {
        // api target 1

        TextViewBindingAdapter.setTextWatcher(this.aboutMe, null, null, null, aboutMeandroidTextAttrChanged);
        // Only the edit overlay gets the avatar callback; the avatar image itself stays without a
        // click listener.
        this.avatarEditOverlay.setOnClickListener(avatarClickCallback);
        this.btnChangePassword.setOnClickListener(changePasswordCallback);
        this.btnDeleteAccount.setOnClickListener(deleteAccountCallback);
        this.btnLogout.setOnClickListener(logoutCallback);
        // The null argument means no app-level checked-change listener is set; only the inverse
        // listener is installed on the switch.
        CompoundButtonBindingAdapter.setListeners(this.emailSwitch, null, emailSwitchandroidCheckedAttrChanged);
        // The three nulls leave the before, on and after text callbacks unset, so only the inverse
        // listener reacts to typing.
        TextViewBindingAdapter.setTextWatcher(this.facebook, null, null, null, facebookandroidTextAttrChanged);
        CompoundButtonBindingAdapter.setListeners(this.facebookSwitch, null, facebookSwitchandroidCheckedAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.linkedin, null, null, null, linkedinandroidTextAttrChanged);
        CompoundButtonBindingAdapter.setListeners(this.linkedinSwitch, null, linkedinSwitchandroidCheckedAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.name, null, null, null, nameandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.phoneNumber, null, null, null, phoneNumberandroidTextAttrChanged);
        CompoundButtonBindingAdapter.setListeners(this.phoneNumberSwitch, null, phoneNumberSwitchandroidCheckedAttrChanged);
    }
    // Runs when the email-confirmed value changed, on a new view model, or on a full refresh.
    if ((dirtyFlags & 0xc2L) != 0) {
        // api target 1

        BindingAdaptersKt.setDisabledState(this.btnChangePassword, viewModelIsPrimaryEmailConfirmedGetValue1);
    }
    // The name field's error state and the nameError view are driven by the same boolean, so they
    // change together. For example, a value of true gives setErrorState(name, true) and VISIBLE.
    if ((dirtyFlags & 0xc1L) != 0) {
        // api target 1

        BindingAdaptersKt.setErrorState(this.name, viewModelNameErrorGetValueUnboxViewModelNameErrorBoolean);
        this.nameError.setVisibility(viewModelNameErrorViewVISIBLEViewGONE);
    }
    // Same pairing for phone: the phoneError view and the phone field's error state share one
    // boolean from viewModel.phoneError.
    if ((dirtyFlags & 0xc4L) != 0) {
        // api target 1

        this.phoneError.setVisibility(viewModelPhoneErrorViewVISIBLEViewGONE);
        BindingAdaptersKt.setErrorState(this.phoneNumber, viewModelPhoneErrorGetValueUnboxViewModelPhoneErrorBoolean);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Dispatches by the number each callback was built with. Each case copies its target to a
    // local and does nothing when that is null, so a tap before setViewModel or a listener setter
    // is ignored. An unknown number matches no case.
    switch(sourceId) {
      // Change password goes to the view model, not to a listener.
      case 2: {
        // localize variables for thread safety
        // viewModel
        EditMyProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.onChangePasswordClick();
        }
        break;
      }
      // Avatar overlay tap goes to EditMyProfileListener.onAvatarClick.
      case 1: {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        EditMyProfileListener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

          listener.onAvatarClick();
        }
        break;
      }
      // Delete account goes to ProfileSettingsListener.onDeleteAccountClick.
      case 4: {
        // localize variables for thread safety
        // profileSettingsListener != null
        boolean profileSettingsListenerJavaLangObjectNull = false;
        // profileSettingsListener
        ProfileSettingsListener profileSettingsListener = mProfileSettingsListener;

        profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
        if (profileSettingsListenerJavaLangObjectNull) {

          profileSettingsListener.onDeleteAccountClick();
        }
        break;
      }
      // Logout shares ProfileSettingsListener with delete account, so one null listener leaves
      // both buttons without effect.
      case 3: {
        // localize variables for thread safety
        // profileSettingsListener != null
        boolean profileSettingsListenerJavaLangObjectNull = false;
        // profileSettingsListener
        ProfileSettingsListener profileSettingsListener = mProfileSettingsListener;

        profileSettingsListenerJavaLangObjectNull = (profileSettingsListener) != (null);
        if (profileSettingsListenerJavaLangObjectNull) {

          profileSettingsListener.onLogoutClick();
        }
        break;
      }
    }
  }
  /**
   * Uses DataBindingUtil's default component; the other overloads let a caller pass its own.
   */
  @NonNull
  public static FragmentEditMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates fragment_edit_my_profile through DataBindingUtil, which creates this binding for the
   * new root; when attachToRoot is true the layout is added to root.
   */
  @NonNull
  public static FragmentEditMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentEditMyProfileBinding)DataBindingUtil.<FragmentEditMyProfileBinding>inflate(inflater, com.cyrivik.allcal.R.layout.fragment_edit_my_profile, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static FragmentEditMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and unattached, then passes the view to bind, which checks its tag
   * before building the binding.
   */
  @NonNull
  public static FragmentEditMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.cyrivik.allcal.R.layout.fragment_edit_my_profile, null, false), bindingComponent);
  }
  /**
   * Binds an already inflated view with the default component.
   */
  @NonNull
  public static FragmentEditMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Wraps an existing view of this layout. The view must be the layout root carrying the expected
   * tag.
   */
  @NonNull
  public static FragmentEditMyProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any other tag, including null, throws before any view is captured, so a view from another
    // layout cannot be cast into these fields.
    if (!"layout/fragment_edit_my_profile_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // Construction runs mapBindings and invalidateAll, so the returned binding already has a full
    // rebind pending.
    return new FragmentEditMyProfileBinding(bindingComponent, view);
  }
}
