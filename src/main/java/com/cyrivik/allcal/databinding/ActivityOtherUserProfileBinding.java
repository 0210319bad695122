/*
 * Fills the other-user profile layout from the profile LiveData of OtherUserProfileViewModel, and
 * passes taps on email, phone, LinkedIn and Facebook to a UserProfileListener. Setters and the
 * LiveData observer set bits in mDirtyFlags and request a rebind. executeBindings then sets texts,
 * the avatar image and visibility, hiding a contact row when its string is empty and a section
 * header when both of its rows are. Click listeners are attached only on a full invalidation.
 * Through _internalCallbackOnClick they pass on the value read from the LiveData at tap time, so a
 * listener change needs no view update.
 */
package com.cyrivik.allcal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;
import com.cyrivik.profile.others.ui.OtherUserProfileViewModel;
import com.cyrivik.profile.others.ui.UserProfileListener;

/**
 * Implementing the callback Listener lets the four OnClickListener wrappers built in the
 * constructor report to _internalCallbackOnClick, each with its own source id from 1 to 4.
 */
@SuppressWarnings("unchecked")
public class ActivityOtherUserProfileBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 18 to 21 hold views found only by id: the empty message, the profile container, the
     * email background and the barrier. executeBindings sets no value on any of them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_profile_message, 18);
        sViewsWithIds.put(R.id.profile, 19);
        sViewsWithIds.put(R.id.email_background, 20);
        sViewsWithIds.put(R.id.barrier, 21);
    }
    // views
    @NonNull
    public final android.widget.TextView aboutMe;
    @NonNull
    public final android.widget.TextView aboutMeLabel;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.widget.TextView email;
    @NonNull
    public final android.view.View emailBackground;
    @NonNull
    public final android.widget.TextView emailLabel;
    @NonNull
    public final android.widget.TextView emptyProfileMessage;
    @NonNull
    public final android.widget.TextView facebook;
    @NonNull
    public final android.view.View facebookBackground;
    @NonNull
    public final android.widget.TextView facebookLabel;
    @NonNull
    public final android.widget.TextView linkedin;
    @NonNull
    public final android.view.View linkedinBackground;
    @NonNull
    public final android.widget.TextView linkedinLabel;
    // variables
    @Nullable
    private UserProfileListener mListener;
    /**
     * This is read during binding and again inside each click case, so replacing the view model
     * changes what later taps pass on, even before the rebind runs.
     */
    @Nullable
    private OtherUserProfileViewModel mViewModel;

    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;
    /**
     * This is the root FrameLayout in slot 0. The shown code only uses it to clear its binding
     * tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView phoneNumber;
    @NonNull
    public final android.view.View phoneNumberBackground;
    @NonNull
    public final android.widget.TextView phoneNumberLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profile;
    @NonNull
    public final android.widget.TextView socialProfilesLabel;
    @NonNull
    public final android.widget.TextView userDetailsLabel;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    public ActivityOtherUserProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, local field 0, which holds the profile LiveData.
        super(bindingComponent, root, 1);
        // Maps 22 views: slots 0 to 17 come from binding tags in the layout and slots 18 to 21
        // from the ids above. Every cast below depends on this order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.aboutMe = (android.widget.TextView) bindings[4];
        this.aboutMe.setTag(null);
        this.aboutMeLabel = (android.widget.TextView) bindings[3];
        this.aboutMeLabel.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        // Views taken by id carry no binding tag, so no setTag(null) follows them.
        this.barrier = (androidx.constraintlayout.widget.Barrier) bindings[21];
        this.email = (android.widget.TextView) bindings[7];
        this.email.setTag(null);
        this.emailBackground = (android.view.View) bindings[20];
        this.emailLabel = (android.widget.TextView) bindings[6];
        this.emailLabel.setTag(null);
        this.emptyProfileMessage = (android.widget.TextView) bindings[18];
        this.facebook = (android.widget.TextView) bindings[16];
        this.facebook.setTag(null);
        this.facebookBackground = (android.view.View) bindings[17];
        this.facebookBackground.setTag(null);
        this.facebookLabel = (android.widget.TextView) bindings[15];
        this.facebookLabel.setTag(null);
        this.linkedin = (android.widget.TextView) bindings[13];
        this.linkedin.setTag(null);
        this.linkedinBackground = (android.view.View) bindings[14];
        this.linkedinBackground.setTag(null);
        this.linkedinLabel = (android.widget.TextView) bindings[12];
        this.linkedinLabel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        this.phoneNumber = (android.widget.TextView) bindings[9];
        this.phoneNumber.setTag(null);
        this.phoneNumberBackground = (android.view.View) bindings[10];
        this.phoneNumberBackground.setTag(null);
        this.phoneNumberLabel = (android.widget.TextView) bindings[8];
        this.phoneNumberLabel.setTag(null);
        this.profile = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.socialProfilesLabel = (android.widget.TextView) bindings[11];
        this.socialProfilesLabel.setTag(null);
        this.userDetailsLabel = (android.widget.TextView) bindings[5];
        this.userDetailsLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Each source id ties a wrapper to one case in _internalCallbackOnClick: 1 is email
        // (mCallback53), 2 is phone (mCallback54), 3 is LinkedIn (mCallback55) and 4 is Facebook
        // (mCallback56).
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The wrappers exist before invalidateAll, so the first pass, which carries bit 0x8, can
        // attach them.
        invalidateAll();
    }

    /**
     * Bit meanings: 0x1 means profile emitted, 0x2 means listener set, 0x4 means view model set,
     * and 0x8 means full invalidation. Only invalidateAll sets 0x8, and 0x8 is the only bit that
     * attaches click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial flag word with only the full-invalidation bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Non-zero means a change has not yet been processed, including a listener-only change whose
     * pass will update no view.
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
     * Id 1 goes to setListener and id 24 to setViewModel, matching the ids those setters notify
     * with; any other id stores nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((UserProfileListener) variable);
        }
        else if (24 == variableId) {
            setViewModel((OtherUserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable UserProfileListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is outside both masks that executeBindings tests (0xd and 0x8), so a new
            // listener causes a rebind pass that updates no view. Taps still use the new listener
            // because each click case reads mListener when it runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public UserProfileListener getListener() {
        return mListener;
    }

    public void setViewModel(@Nullable OtherUserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so the next pass reads profile from the new view model
            // and moves the LiveData observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public OtherUserProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the profile LiveData that executeBindings registers.
                return onChangeViewModelProfile((androidx.lifecycle.LiveData<com.cyrivik.profile.others.ui.OtherUserProfileUIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfile(androidx.lifecycle.LiveData<com.cyrivik.profile.others.ui.OtherUserProfileUIModel> ViewModelProfile, int fieldId) {
        // Only a whole-value change (field id 0) sets bit 0x1 and returns true, and that return
        // value makes the base class request a rebind.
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileEmail = null;
        java.lang.String viewModelProfileName = null;
        java.lang.String viewModelProfileFacebook = null;
        java.lang.String viewModelProfileImageLink = null;
        java.lang.String viewModelProfilePhone = null;
        java.lang.String viewModelProfileDescription = null;
        java.lang.String viewModelProfileLinkedIn = null;
        androidx.lifecycle.LiveData<com.cyrivik.profile.others.ui.OtherUserProfileUIModel> ViewModelProfile = null;
        boolean androidxLifecycleLiveDataGetValueEmailEmpty = false;
        boolean viewModelProfileFacebookJavaLangStringEmpty = false;
        boolean viewModelProfilePhoneJavaLangStringEmpty = false;
        boolean androidxLifecycleLiveDataGetValueDescriptionEmpty = false;
        boolean androidxLifecycleLiveDataGetValueLinkedInEmpty = false;
        boolean userDetailsEmpty = false;
        boolean socialProfilesEmpty = false;
        int emailLabelAndroidVisibilityGoneViewVISIBLE = 0;
        int facebookLabelAndroidVisibilityGoneViewVISIBLE = 0;
        int phoneNumberLabelAndroidVisibilityGoneViewVISIBLE = 0;
        int aboutMeLabelAndroidVisibilityGoneViewVISIBLE = 0;
        int linkedinLabelAndroidVisibilityGoneViewVISIBLE = 0;
        int userDetailsLabelAndroidVisibilityGoneViewVISIBLE = 0;
        int socialProfilesLabelAndroidVisibilityGoneViewVISIBLE = 0;
        // The view model is read once into a local, so every read in this pass uses the same
        // instance even if setViewModel runs at the same time.
        com.cyrivik.profile.others.ui.OtherUserProfileViewModel viewModel = mViewModel;

        // Mask 0xd covers profile emitted, view model set and full invalidation; any of these
        // makes the pass read every profile field again, while a listener-only change skips this
        // block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.profile
                    ViewModelProfile = viewModel.getProfile();
                }
                // Keeps local field 0 observing the current view model's LiveData, or nothing when
                // the view model or its LiveData is null.
                updateLiveDataRegistration(0, ViewModelProfile);


                if (ViewModelProfile != null) {
                    // read viewModel.profile.getValue()
                    com.cyrivik.profile.others.ui.OtherUserProfileUIModel viewModelProfileGetValue = ViewModelProfile.getValue();

                    // A null LiveData value leaves all seven strings null. The checks below do not
                    // treat null as empty, so every row stays visible.
                    if (viewModelProfileGetValue != null) {
                        // read viewModel.profile.getValue().email
                        viewModelProfileEmail = viewModelProfileGetValue.getEmail();
                        // read viewModel.profile.getValue().name
                        viewModelProfileName = viewModelProfileGetValue.getName();
                        // read viewModel.profile.getValue().facebook
                        viewModelProfileFacebook = viewModelProfileGetValue.getFacebook();
                        // read viewModel.profile.getValue().imageLink
                        viewModelProfileImageLink = viewModelProfileGetValue.getImageLink();
                        // read viewModel.profile.getValue().phone
                        viewModelProfilePhone = viewModelProfileGetValue.getPhone();
                        // read viewModel.profile.getValue().description
                        viewModelProfileDescription = viewModelProfileGetValue.getDescription();
                        // read viewModel.profile.getValue().linkedIn
                        viewModelProfileLinkedIn = viewModelProfileGetValue.getLinkedIn();
                    }
                }
                // isEmpty is only called on non-null strings. A null email leaves the flag false
                // and the email row shown, while an empty string hides it.
                if (viewModelProfileEmail != null) {
                    // read viewModel.profile.getValue().email.isEmpty()
                    androidxLifecycleLiveDataGetValueEmailEmpty = viewModelProfileEmail.isEmpty();
                }
            // The branch bits set here and in the matching blocks below record each isEmpty result
            // in the local flag word; the visibility values themselves come from the booleans.
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxLifecycleLiveDataGetValueEmailEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100000L;
                }
            }
                // Facebook follows the same null rule: only an empty string hides its row, not
                // null.
                if (viewModelProfileFacebook != null) {
                    // read viewModel.profile.getValue().facebook.isEmpty()
                    viewModelProfileFacebookJavaLangStringEmpty = viewModelProfileFacebook.isEmpty();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelProfileFacebookJavaLangStringEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // For the phone, too, null keeps the row and its background visible.
                if (viewModelProfilePhone != null) {
                    // read viewModel.profile.getValue().phone.isEmpty()
                    viewModelProfilePhoneJavaLangStringEmpty = viewModelProfilePhone.isEmpty();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelProfilePhoneJavaLangStringEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // The description decides the visibility of both the about-me text and its label.
                if (viewModelProfileDescription != null) {
                    // read viewModel.profile.getValue().description.isEmpty()
                    androidxLifecycleLiveDataGetValueDescriptionEmpty = viewModelProfileDescription.isEmpty();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxLifecycleLiveDataGetValueDescriptionEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // For LinkedIn, too, only an empty string, not null, hides its row.
                if (viewModelProfileLinkedIn != null) {
                    // read viewModel.profile.getValue().linkedIn.isEmpty()
                    androidxLifecycleLiveDataGetValueLinkedInEmpty = viewModelProfileLinkedIn.isEmpty();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxLifecycleLiveDataGetValueLinkedInEmpty) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read viewModel.profile.getValue().facebook.isEmpty() ? @android:integer/gone : @android:integer/visible
                facebookLabelAndroidVisibilityGoneViewVISIBLE = ((viewModelProfileFacebookJavaLangStringEmpty) ? (0x8) : (0x0));
                // read viewModel.profile.getValue().phone.isEmpty() ? @android:integer/gone : @android:integer/visible
                phoneNumberLabelAndroidVisibilityGoneViewVISIBLE = ((viewModelProfilePhoneJavaLangStringEmpty) ? (0x8) : (0x0));
                // read viewModel.profile.getValue().linkedIn.isEmpty() ? @android:integer/gone : @android:integer/visible
                linkedinLabelAndroidVisibilityGoneViewVISIBLE = ((androidxLifecycleLiveDataGetValueLinkedInEmpty) ? (0x8) : (0x0));
                // read viewModel.profile.getValue().email.isEmpty() ? @android:integer/gone : @android:integer/visible
                emailLabelAndroidVisibilityGoneViewVISIBLE = ((androidxLifecycleLiveDataGetValueEmailEmpty) ? (0x8) : (0x0));
                // read viewModel.profile.getValue().description.isEmpty() ? @android:integer/gone : @android:integer/visible
                aboutMeLabelAndroidVisibilityGoneViewVISIBLE = ((androidxLifecycleLiveDataGetValueDescriptionEmpty) ? (0x8) : (0x0));
        }

        // Example: email "" and phone "12345" give userDetailsEmpty false, so the header stays and
        // only the email row is gone. Email "" and phone "" hide both rows and the header. A null
        // email counts as non-empty, so the header stays as well.
        if ((dirtyFlags & 0xdL) != 0) {

                // user details are hidden only when both email and phone are empty
                userDetailsEmpty = ((androidxLifecycleLiveDataGetValueEmailEmpty) ? (viewModelProfilePhoneJavaLangStringEmpty) : (false));
                // social profiles are hidden only when both linkedIn and facebook are empty
                socialProfilesEmpty = ((androidxLifecycleLiveDataGetValueLinkedInEmpty) ? (viewModelProfileFacebookJavaLangStringEmpty) : (false));
            if((dirtyFlags & 0xdL) != 0) {
                if(userDetailsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(socialProfilesEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // 0x8 is View.GONE and 0x0 is View.VISIBLE, the same values the row visibilities
                // use.
                socialProfilesLabelAndroidVisibilityGoneViewVISIBLE = ((socialProfilesEmpty) ? (0x8) : (0x0));
                userDetailsLabelAndroidVisibilityGoneViewVISIBLE = ((userDetailsEmpty) ? (0x8) : (0x0));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // In each row, the value, the label and any bound background get the same visibility
            // value, so the row shows or hides as one unit.
            this.aboutMe.setVisibility(aboutMeLabelAndroidVisibilityGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutMe, viewModelProfileDescription);
            this.aboutMeLabel.setVisibility(aboutMeLabelAndroidVisibilityGoneViewVISIBLE);
            // The avatar goes through the circular image adapter with a placeholder drawable taken
            // from the avatar view's resources; a null imageLink is passed to the adapter as well.
            com.cyrivik.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.avatar, viewModelProfileImageLink, getDrawableFromResource(avatar, R.drawable.ic_big_user));
            this.email.setVisibility(emailLabelAndroidVisibilityGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelProfileEmail);
            this.emailLabel.setVisibility(emailLabelAndroidVisibilityGoneViewVISIBLE);
            this.facebook.setVisibility(facebookLabelAndroidVisibilityGoneViewVISIBLE);
            this.facebookBackground.setVisibility(facebookLabelAndroidVisibilityGoneViewVISIBLE);
            this.facebookLabel.setVisibility(facebookLabelAndroidVisibilityGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facebook, viewModelProfileFacebook);
            this.linkedin.setVisibility(linkedinLabelAndroidVisibilityGoneViewVISIBLE);
            this.linkedinBackground.setVisibility(linkedinLabelAndroidVisibilityGoneViewVISIBLE);
            this.linkedinLabel.setVisibility(linkedinLabelAndroidVisibilityGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkedin, viewModelProfileLinkedIn);
            // The name has no visibility rule and is set even when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelProfileName);
            this.phoneNumber.setVisibility(phoneNumberLabelAndroidVisibilityGoneViewVISIBLE);
            this.phoneNumberBackground.setVisibility(phoneNumberLabelAndroidVisibilityGoneViewVISIBLE);
            this.phoneNumberLabel.setVisibility(phoneNumberLabelAndroidVisibilityGoneViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, viewModelProfilePhone);
            // The email background is not among the views changed here, so it keeps the visibility
            // the layout gives it.
            this.socialProfilesLabel.setVisibility(socialProfilesLabelAndroidVisibilityGoneViewVISIBLE);
            this.userDetailsLabel.setVisibility(userDetailsLabelAndroidVisibilityGoneViewVISIBLE);
        }
        // Click listeners are attached only after invalidateAll (bit 0x8). Their handlers read
        // state at tap time, so other changes never need to attach them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.email.setOnClickListener(mCallback53);
            this.facebook.setOnClickListener(mCallback56);
            this.linkedin.setOnClickListener(mCallback55);
            this.phoneNumber.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case follows one pattern: nothing happens unless the listener, the view model, its
        // profile LiveData and that LiveData's current value are all non-null. The string passed
        // on is read at tap time and may itself be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.cyrivik.profile.others.ui.OtherUserProfileViewModel viewModel = mViewModel;
                // listener
                com.cyrivik.profile.others.ui.UserProfileListener listener = mListener;
                // viewModel.profile
                androidx.lifecycle.LiveData<com.cyrivik.profile.others.ui.OtherUserProfileUIModel> viewModelProfile = null;
                // viewModel.profile != null
                boolean viewModelProfileJavaLangObjectNull = false;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel.profile.getValue()
                com.cyrivik.profile.others.ui.OtherUserProfileUIModel viewModelProfileGetValue = null;
                // viewModel.profile.getValue().email
                java.lang.String viewModelProfileEmail = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.profile.getValue() != null
                boolean viewModelProfileGetValueJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                listenerJavaLangObjectNull = (listener) != (null);
                // Both must be set, so a tap before setListener or setViewModel has no effect.
                if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    // getProfile is called again at tap time, so the LiveData the view model
                    // returns now is used, not the one registered at the last bind.
                    viewModelProfile = viewModel.getProfile();

                    viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                    if (viewModelProfileJavaLangObjectNull) {


                        // Reads the current value, not the one last bound, so a tap right after a
                        // new emission passes the new email even if the views have not rebound
                        // yet.
                        viewModelProfileGetValue = viewModelProfile.getValue();

                        viewModelProfileGetValueJavaLangObjectNull = (viewModelProfileGetValue) != (null);
                        if (viewModelProfileGetValueJavaLangObjectNull) {


                            viewModelProfileEmail = viewModelProfileGetValue.getEmail();


                            // The email goes to the listener as stored, possibly null. While the
                            // email is an empty string, its row is GONE and receives no taps.
                            listener.onEmailClick(viewModelProfileEmail);
                        }
                    }
                }
                break;
            }
            // Source id 4 is the Facebook row (mCallback56). It uses the same null chain as the
            // email case and passes the Facebook string.
            case 4: {
                // localize variables for thread safety
                // viewModel.profile
                androidx.lifecycle.LiveData<com.cyrivik.profile.others.ui.OtherUserProfileUIModel> viewModelProfile = null;
                // viewModel.profile != null
                boolean viewModelProfileJavaLangObjectNull = false;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel.profile.getValue().facebook
                java.lang.String viewModelProfileGetValueFacebook = null;
                // viewModel.profile.getValue() != null
                boolean viewModelProfileGetValueJavaLangObjectNull = false;
                // viewModel.profile.getValue()
                com.cyrivik.profile.others.ui.OtherUserProfileUIModel viewModelProfileGetValue = null;
                // listener
                com.cyrivik.profile.others.ui.UserProfileListener listener = mListener;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cyrivik.profile.others.ui.OtherUserProfileViewModel viewModel = mViewModel;



                listenerJavaLangObjectNull = (listener) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // If either the listener or the view model is null, the Facebook tap is ignored.
                if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    viewModelProfile = viewModel.getProfile();

                    viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                    if (viewModelProfileJavaLangObjectNull) {


                        viewModelProfileGetValue = viewModelProfile.getValue();

                        viewModelProfileGetValueJavaLangObjectNull = (viewModelProfileGetValue) != (null);
                        if (viewModelProfileGetValueJavaLangObjectNull) {


                            viewModelProfileGetValueFacebook = viewModelProfileGetValue.getFacebook();


                            // onFacebookClick receives the Facebook string exactly as the model
                            // holds it, possibly null.
                            listener.onFacebookClick(viewModelProfileGetValueFacebook);
                        }
                    }
                }
                break;
            }
            // Source id 3 is the LinkedIn row (mCallback55). It uses the same guards and passes
            // linkedIn to onLinkedInClick.
            case 3: {
                // localize variables for thread safety
                // viewModel.profile != null
                boolean viewModelProfileJavaLangObjectNull = false;
                // viewModel.profile.getValue().linkedIn
                java.lang.String viewModelProfileGetValueLinkedIn = null;
                // viewModel.profile.getValue()
                com.cyrivik.profile.others.ui.OtherUserProfileUIModel viewModelProfileGetValue = null;
                // viewModel
                com.cyrivik.profile.others.ui.OtherUserProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.profile
                androidx.lifecycle.LiveData<com.cyrivik.profile.others.ui.OtherUserProfileUIModel> viewModelProfile = null;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.cyrivik.profile.others.ui.UserProfileListener listener = mListener;
                // viewModel.profile.getValue() != null
                boolean viewModelProfileGetValueJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    viewModelProfile = viewModel.getProfile();

                    viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                    if (viewModelProfileJavaLangObjectNull) {


                        viewModelProfileGetValue = viewModelProfile.getValue();

                        viewModelProfileGetValueJavaLangObjectNull = (viewModelProfileGetValue) != (null);
                        if (viewModelProfileGetValueJavaLangObjectNull) {


                            viewModelProfileGetValueLinkedIn = viewModelProfileGetValue.getLinkedIn();


                            listener.onLinkedInClick(viewModelProfileGetValueLinkedIn);
                        }
                    }
                }
                break;
            }
            // Source id 2 is the phone row (mCallback54). It uses the same guards and passes the
            // phone string to onPhoneNumberClick.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.cyrivik.profile.others.ui.OtherUserProfileViewModel viewModel = mViewModel;
                // viewModel.profile.getValue()
                com.cyrivik.profile.others.ui.OtherUserProfileUIModel viewModelProfileGetValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.profile != null
                boolean viewModelProfileJavaLangObjectNull = false;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // viewModel.profile.getValue() != null
                boolean viewModelProfileGetValueJavaLangObjectNull = false;
                // listener
                com.cyrivik.profile.others.ui.UserProfileListener listener = mListener;
                // viewModel.profile
                androidx.lifecycle.LiveData<com.cyrivik.profile.others.ui.OtherUserProfileUIModel> viewModelProfile = null;
                // viewModel.profile.getValue().phone
                java.lang.String viewModelProfileGetValuePhone = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    viewModelProfile = viewModel.getProfile();

                    viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                    if (viewModelProfileJavaLangObjectNull) {


                        viewModelProfileGetValue = viewModelProfile.getValue();

                        viewModelProfileGetValueJavaLangObjectNull = (viewModelProfileGetValue) != (null);
                        if (viewModelProfileGetValueJavaLangObjectNull) {


                            viewModelProfileGetValuePhone = viewModelProfileGetValue.getPhone();


                            // This is reached only when every step of the chain is non-null;
                            // otherwise the tap has no effect.
                            listener.onPhoneNumberClick(viewModelProfileGetValuePhone);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * The overloads that take no component use DataBindingUtil's default DataBindingComponent.
     */
    @NonNull
    public static ActivityOtherUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityOtherUserProfileBinding>inflate(inflater, R.layout.activity_other_user_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtherUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_other_user_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOtherUserProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherUserProfileBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag string; any other tag, including null,
        // causes a RuntimeException that quotes the tag found.
        if (!"layout/activity_other_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, builds the callbacks and calls invalidateAll. So before
        // a view model is set every row is visible, and the click listeners are attached in the
        // first pass.
        return new ActivityOtherUserProfileBinding(bindingComponent, view);
    }
}
