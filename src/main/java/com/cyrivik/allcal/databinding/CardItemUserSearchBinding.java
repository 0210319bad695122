/*
 * Keeps a search result card in step with a ContactViewModel by watching three ObservableFields on
 * it: userImage, userName and hasAccount. Each field owns one dirty bit (0x1, 0x2, 0x4), the model
 * itself owns 0x8, and 0x10 means rebind everything. Setters and field callbacks only set bits and
 * request a rebind. executeBindings later reads and clears the bits and updates only the views
 * whose bits are set. Reading a field re-registers it under local id 0, 1 or 2, which is how
 * onFieldChange knows which bit to set.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.calendar.invite.ui.model.ContactViewModel;
import com.cyrivik.common.binding.BindingAdaptersKt;

/**
 * Binds the card_item_user_search layout to a ContactViewModel: photo, name, and the not
 * registered label shown while hasAccount is not true.
 */
public class CardItemUserSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private ContactViewModel mViewModel;
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    public final ImageView imageUser;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNotRegistered;

    public CardItemUserSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots, matching the local ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Four slots: the CardView root in 0, then the image, the name and the not-registered text
        // in 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.imageUser = (ImageView) bindings[1];
        this.imageUser.setTag(null);
        this.textName = (TextView) bindings[2];
        this.textName.setTag(null);
        this.textNotRegistered = (TextView) bindings[3];
        this.textNotRegistered.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings (0x19, 0x1a, 0x1c), so the next
            // pass sets all three views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted, the same id setViewModel notifies. Any other id returns
        // false and leaves the model unchanged.
        if (24 == variableId) {
            setViewModel((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is also in all three masks, so a new model, or null, refreshes the image, name and
     * label and moves the field registrations to the new model.
     */
    public void setViewModel(@Nullable ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public ContactViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is userImage, 1 is userName and
        // 2 is hasAccount. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserImage((ObservableField<Object>) object, fieldId);
            case 1 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasAccount((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserImage(ObservableField<Object> ViewModelUserImage, int fieldId) {
        // fieldId 0 is BR._all, a change of the field's whole value. Only that id sets the bit and
        // returns true, and other ids return false. The two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(ObservableField<String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAccount(ObservableField<Boolean> ViewModelHasAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock. A field change that arrives during this
        // pass then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object viewModelUserImageGet = null;
        String viewModelUserNameGet = null;
        int viewModelHasAccountViewGONEViewVISIBLE = 0;
        ContactViewModel viewModel = mViewModel;

        // 0x1f covers all five bits. Each block below reads its field only when the field's own
        // bit, the model bit 0x8 or the full bit 0x10 is set. Example: a userName change sets only
        // 0x2, so 0x1a matches and 0x19 and 0x1c do not, and only the name text is rebound.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.userImage
                ObservableField<Object> viewModelUserImage = viewModel != null ? viewModel.getUserImage() : null;
                // Registering slot 0 on whatever the current model returns keeps change tracking
                // on that model's field rather than on a replaced model's.
                updateRegistration(0, viewModelUserImage);
                // read viewModel.userImage.get()
                viewModelUserImageGet = viewModelUserImage != null ? viewModelUserImage.get() : null;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.userName
                ObservableField<String> viewModelUserName = viewModel != null ? viewModel.getUserName() : null;
                updateRegistration(1, viewModelUserName);
                // read viewModel.userName.get()
                viewModelUserNameGet = viewModelUserName != null ? viewModelUserName.get() : null;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.hasAccount
                ObservableField<Boolean> viewModelHasAccount = viewModel != null ? viewModel.getHasAccount() : null;
                updateRegistration(2, viewModelHasAccount);
                // read safeUnbox(viewModel.hasAccount.get()) ? View.GONE : View.VISIBLE
                boolean viewModelHasAccountGet = ViewDataBinding.safeUnbox(viewModelHasAccount != null ? viewModelHasAccount.get() : null);
                viewModelHasAccountViewGONEViewVISIBLE = viewModelHasAccountGet ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // With a null model or field, viewModelUserImageGet stays null and is passed as is.
            BindingAdaptersKt.bindCircularImageWithPlaceholder(this.imageUser, viewModelUserImageGet, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // textName gets null in the same null cases.
            TextViewBindingAdapter.setText(this.textName, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.textNotRegistered.setVisibility(viewModelHasAccountViewGONEViewVISIBLE);
        }
    }
    @NonNull
    public static CardItemUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil for card_item_user_search, honouring the
        // given parent and attach flag.
        return (CardItemUserSearchBinding)DataBindingUtil.<CardItemUserSearchBinding>inflate(inflater, com.cyrivik.allcal.R.layout.card_item_user_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardItemUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The no-parent path goes through bind, so the tag check below applies.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.card_item_user_search, null, false), bindingComponent);
    }
    @NonNull
    public static CardItemUserSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemUserSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without the exact "layout/card_item_user_search_0" tag throws a
        // RuntimeException, and so does a root already bound here, since the constructor sets its
        // tag to null.
        if (!"layout/card_item_user_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemUserSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userImage
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.hasAccount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
