/*
 * Binds the profile screen layout to a MyProfileViewModel. It copies the fields of the
 * ProfileUIModel held in the view model's LiveData into text views and shows or hides whole rows
 * and section labels. The constructor resolves every view once from the inflated tree. After that,
 * setViewModel, LiveData change callbacks and invalidateAll each set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings later takes those bits, reads the current model once, derives
 * every text and visibility value, and applies them all in one pass, while the static inflate and
 * bind methods create an instance from the layout or from an already inflated view.
 */
package com.cyrivik.allcal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;

public class FragmentProfileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to fixed slots 18 to 23 of the
     * bindings array, after the tagged slots 0 to 17, so that mapBindings can place those views by
     * id instead of by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.main_container, 20);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.email_label, 21);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.email_background, 22);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.barrier, 23);
    }
    // views
    @NonNull
    public final android.widget.TextView aboutMe;
    @NonNull
    public final android.widget.TextView aboutMeLabel;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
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
    public final android.widget.TextView facebook;
    @NonNull
    public final android.view.View facebookBackground;
    @NonNull
    public final android.widget.TextView facebookLabel;
    @NonNull
    public final android.widget.TextView incompleteProfileText;
    @NonNull
    public final android.widget.TextView linkedin;
    @NonNull
    public final android.view.View linkedinBackground;
    @NonNull
    public final android.widget.TextView linkedinLabel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView phoneNumber;
    @NonNull
    public final android.view.View phoneNumberBackground;
    @NonNull
    public final android.widget.TextView phoneNumberLabel;
    @NonNull
    public final android.widget.TextView socialProfilesLabel;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView userDetailsLabel;
    // variables
    @Nullable
    private com.cyrivik.profile.own.ui.MyProfileViewModel mViewModel;
    /**
     * Bit set of pending changes: 0x1 means the observed LiveData emitted, 0x2 means a new view
     * model was set, and 0x4 means a full invalidation. Starting at -1L sets every bit, so
     * hasPendingBindings reports true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves a single observed-field slot, slot 0, which executeBindings fills
        // with the view model's LiveData.
        super(bindingComponent, root, 1);
        // mapBindings walks the root once and fills 24 slots: each tagged view lands at the index
        // in its tag, and each view listed in sViewsWithIds lands at its mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.aboutMe = (android.widget.TextView) bindings[4];
        // Clears the binding marker from each tagged view once it has been found; views reached
        // through sViewsWithIds never had such a marker and are left untouched.
        this.aboutMe.setTag(null);
        this.aboutMeLabel = (android.widget.TextView) bindings[3];
        this.aboutMeLabel.setTag(null);
        this.appbar = (com.google.android.material.appbar.AppBarLayout) bindings[18];
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.barrier = (androidx.constraintlayout.widget.Barrier) bindings[23];
        this.email = (android.widget.TextView) bindings[6];
        this.email.setTag(null);
        this.emailBackground = (android.view.View) bindings[22];
        this.emailLabel = (android.widget.TextView) bindings[21];
        this.facebook = (android.widget.TextView) bindings[15];
        this.facebook.setTag(null);
        this.facebookBackground = (android.view.View) bindings[16];
        this.facebookBackground.setTag(null);
        this.facebookLabel = (android.widget.TextView) bindings[14];
        this.facebookLabel.setTag(null);
        this.incompleteProfileText = (android.widget.TextView) bindings[17];
        this.incompleteProfileText.setTag(null);
        this.linkedin = (android.widget.TextView) bindings[12];
        this.linkedin.setTag(null);
        this.linkedinBackground = (android.view.View) bindings[13];
        this.linkedinBackground.setTag(null);
        this.linkedinLabel = (android.widget.TextView) bindings[11];
        this.linkedinLabel.setTag(null);
        this.mainContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        this.phoneNumber = (android.widget.TextView) bindings[8];
        this.phoneNumber.setTag(null);
        this.phoneNumberBackground = (android.view.View) bindings[9];
        this.phoneNumberBackground.setTag(null);
        this.phoneNumberLabel = (android.widget.TextView) bindings[7];
        this.phoneNumberLabel.setTag(null);
        this.socialProfilesLabel = (android.widget.TextView) bindings[10];
        this.socialProfilesLabel.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[19];
        this.userDetailsLabel = (android.widget.TextView) bindings[5];
        this.userDetailsLabel.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind; without it no text or visibility would be applied until
        // something else requested a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them, and 0x4 still falls inside the 0x7 mask
        // that executeBindings checks, so everything is recomputed.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1L, means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 24 is accepted; it is cast to MyProfileViewModel, so a value of another
        // type throws ClassCastException. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.cyrivik.profile.own.ui.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cyrivik.profile.own.ui.MyProfileViewModel ViewModel) {
        // The field is written before the flag is raised so the scheduled rebind reads the new
        // model; requestRebind defers executeBindings rather than running it immediately.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.profile.own.ui.MyProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the profile LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileUIModel((androidx.lifecycle.LiveData<com.cyrivik.profile.view.ProfileUIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileUIModel(androidx.lifecycle.LiveData<com.cyrivik.profile.view.ProfileUIModel> ViewModelProfileUIModel, int fieldId) {
        // Field id 0 signals a new LiveData value; it sets bit 0x1 and returns true so a rebind is
        // requested.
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
        // Copying and clearing the flags under the lock means changes arriving mid-bind set fresh
        // bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileUIModelEmail = null;
        boolean viewModelProfileUIModelHasUpdatedProfile = false;
        java.lang.String viewModelProfileUIModelFacebook = null;
        java.lang.String viewModelProfileUIModelName = null;
        java.lang.String viewModelProfileUIModelDescription = null;
        java.lang.String viewModelProfileUIModelImageLink = null;
        java.lang.String viewModelProfileUIModelPhone = null;
        java.lang.String viewModelProfileUIModelLinkedIn = null;
        com.cyrivik.profile.own.ui.MyProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.cyrivik.profile.view.ProfileUIModel> viewModelProfileUIModel = null;
        boolean emailEmpty = false;
        boolean facebookEmpty = false;
        boolean descriptionEmpty = false;
        boolean phoneEmpty = false;
        boolean linkedinEmpty = false;
        boolean emailAndPhoneEmpty = false;
        boolean linkedinAndFacebookEmpty = false;
        int incompleteProfileVisibility = 0;
        int facebookVisibility = 0;
        int descriptionVisibility = 0;
        int phoneVisibility = 0;
        int linkedinVisibility = 0;
        int userDetailsVisibility = 0;
        int socialProfilesVisibility = 0;

        // Any of the bits in use (0x1, 0x2 or 0x4) leads to the same full recomputation from the
        // model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.profileUIModel
                    viewModelProfileUIModel = viewModel.getProfileUIModel();
                }
                // Registering on every pass moves the observer to the current view model's
                // LiveData; passing null, when no view model is set, drops the old observer.
                updateLiveDataRegistration(0, viewModelProfileUIModel);

                if (viewModelProfileUIModel != null) {
                    // read viewModel.profileUIModel.getValue()
                    com.cyrivik.profile.view.ProfileUIModel profileUIModel = viewModelProfileUIModel.getValue();

                    // With no view model, no LiveData or no value yet, every string stays null and
                    // hasUpdatedProfile stays false.
                    if (profileUIModel != null) {
                        viewModelProfileUIModelEmail = profileUIModel.getEmail();
                        viewModelProfileUIModelHasUpdatedProfile = profileUIModel.getHasUpdatedProfile();
                        viewModelProfileUIModelFacebook = profileUIModel.getFacebook();
                        viewModelProfileUIModelName = profileUIModel.getName();
                        viewModelProfileUIModelDescription = profileUIModel.getDescription();
                        viewModelProfileUIModelImageLink = profileUIModel.getImageLink();
                        viewModelProfileUIModelPhone = profileUIModel.getPhone();
                        viewModelProfileUIModelLinkedIn = profileUIModel.getLinkedIn();
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelProfileUIModelHasUpdatedProfile) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // a missing value counts as not empty
                emailEmpty = viewModelProfileUIModelEmail != null ? viewModelProfileUIModelEmail.isEmpty() : false;
                // the hint is shown until the profile has been updated
                incompleteProfileVisibility = ((viewModelProfileUIModelHasUpdatedProfile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                facebookEmpty = viewModelProfileUIModelFacebook != null ? viewModelProfileUIModelFacebook.isEmpty() : false;
                if((dirtyFlags & 0x7L) != 0) {
                    if(facebookEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // A null description does not count as empty, so aboutMe and its label stay
                // visible with no text; only an empty string hides them.
                descriptionEmpty = viewModelProfileUIModelDescription != null ? viewModelProfileUIModelDescription.isEmpty() : false;
                if((dirtyFlags & 0x7L) != 0) {
                    if(descriptionEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                phoneEmpty = viewModelProfileUIModelPhone != null ? viewModelProfileUIModelPhone.isEmpty() : false;
                if((dirtyFlags & 0x7L) != 0) {
                    if(phoneEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                linkedinEmpty = viewModelProfileUIModelLinkedIn != null ? viewModelProfileUIModelLinkedIn.isEmpty() : false;
                if((dirtyFlags & 0x7L) != 0) {
                    if(linkedinEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                facebookVisibility = ((facebookEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                descriptionVisibility = ((descriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                phoneVisibility = ((phoneEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Example: an email of "" and a null phone give emailEmpty true and phoneEmpty
                // false, so emailAndPhoneEmpty is false and the user details label stays visible.
                // The email row has no visibility binding of its own; its emptiness only feeds
                // this label.
                emailAndPhoneEmpty = ((emailEmpty) & (phoneEmpty));
                // The same rule applies to the social section: both linkedin and facebook must be
                // empty strings before its label is hidden.
                linkedinAndFacebookEmpty = ((linkedinEmpty) & (facebookEmpty));
                linkedinVisibility = ((linkedinEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x7L) != 0) {
                    if(emailAndPhoneEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(linkedinAndFacebookEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // section labels are hidden when all of their entries are empty
                userDetailsVisibility = ((emailAndPhoneEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                socialProfilesVisibility = ((linkedinAndFacebookEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies every derived value in one pass; for a null model this yields empty texts, every
        // row visible and the incomplete profile hint visible.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutMe, viewModelProfileUIModelDescription);
            this.aboutMe.setVisibility(descriptionVisibility);
            this.aboutMeLabel.setVisibility(descriptionVisibility);
            // Hands the project adapter the image link, which is null when no profile is loaded,
            // together with the ic_big_user drawable as its placeholder argument.
            com.cyrivik.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.avatar, viewModelProfileUIModelImageLink, getDrawableFromResource(this.avatar, com.cyrivik.allcal.R.drawable.ic_big_user));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelProfileUIModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facebook, viewModelProfileUIModelFacebook);
            this.facebook.setVisibility(facebookVisibility);
            this.facebookBackground.setVisibility(facebookVisibility);
            this.facebookLabel.setVisibility(facebookVisibility);
            this.incompleteProfileText.setVisibility(incompleteProfileVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkedin, viewModelProfileUIModelLinkedIn);
            this.linkedin.setVisibility(linkedinVisibility);
            this.linkedinBackground.setVisibility(linkedinVisibility);
            this.linkedinLabel.setVisibility(linkedinVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelProfileUIModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, viewModelProfileUIModelPhone);
            this.phoneNumber.setVisibility(phoneVisibility);
            this.phoneNumberBackground.setVisibility(phoneVisibility);
            this.phoneNumberLabel.setVisibility(phoneVisibility);
            this.socialProfilesLabel.setVisibility(socialProfilesVisibility);
            this.userDetailsLabel.setVisibility(userDetailsVisibility);
        }
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the other no-component overloads below follow the
        // same pattern.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, adding the view to root
        // only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<FragmentProfileBinding>inflate(inflater, com.cyrivik.allcal.R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params a parent would supply are not applied, and
        // then binds the result.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.fragment_profile, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout's root view is expected to carry this tag; any other view fails at once with
        // a RuntimeException that reports the tag it found.
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }
}
