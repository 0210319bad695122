/*
 * Binds a NotificationViewModel and a NotificationListActions to a notification row: root, sender
 * image, name, details, hour, date and read-status icon. The view model's five observable fields
 * are registered under local ids 0 to 4, and their change callbacks, routed through onFieldChange,
 * set dirty bits 0x1 to 0x10. setActions, setViewModel and invalidateAll set 0x20, 0x40 and 0x80.
 * executeBindings takes and clears the bits under the instance lock, re-reads only the values
 * whose bits are set, then pushes them to views. Clicks on the root and the sender image reach the
 * current actions object through _internalCallbackOnClick.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.activity.ui.NotificationListActions;
import com.cyrivik.activity.ui.model.NotificationViewModel;
import com.cyrivik.allcal.R;

public class NotificationBodyBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1 to 0x10 are the five observable fields, 0x20 is actions, 0x40 is the view model and
     * 0x80 is a full invalidate. The -1 start value is replaced by 0x80 in the constructor.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private NotificationListActions mActions;
    @Nullable
    private NotificationViewModel mViewModel;

    /**
     * These carry source ids 1 and 2, which _internalCallbackOnClick uses to tell a root click
     * from a sender-image click.
     */
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback40;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView notificationDate;
    @NonNull
    public final TextView notificationHour;
    @NonNull
    public final ImageView notificationStatus;
    @NonNull
    public final TextView senderDetails;
    @NonNull
    public final ImageView senderImage;
    @NonNull
    public final TextView senderName;

    public NotificationBodyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 reserves one listener slot for each observable field registered in
        // executeBindings.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationDate = (TextView) bindings[5];
        this.notificationDate.setTag(null);
        this.notificationHour = (TextView) bindings[4];
        this.notificationHour.setTag(null);
        this.notificationStatus = (ImageView) bindings[6];
        this.notificationStatus.setTag(null);
        this.senderDetails = (TextView) bindings[3];
        this.senderDetails.setTag(null);
        this.senderImage = (ImageView) bindings[1];
        this.senderImage.setTag(null);
        this.senderName = (TextView) bindings[2];
        this.senderName.setTag(null);
        setRootTag(root);
        // The listeners are only created here. They are attached to views in executeBindings, and
        // only when bit 0x80 is set.
        mCallback39 = new OnClickListener(this, 1);
        mCallback40 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x80, so this bit recomputes every
            // value and also reattaches both click listeners.
            mDirtyFlags = 0x80L;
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
        // Id 27 goes to setActions and id 24 to setViewModel, each cast to its type. Unknown ids
        // return false.
        if (27 == variableId) {
            setActions((NotificationListActions) variable);
        }
        else if (24 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(@Nullable NotificationListActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Bit 0x20 is outside 0xdf and outside every view mask, so a new actions object
            // triggers a pass that changes no view. The click handler reads mActions when each
            // click happens, so the new object is used from the next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public NotificationListActions getActions() {
        return mActions;
    }
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every value mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xc0) includes 0x40, so a new view
            // model refreshes all six bound values and re-registers all five observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public NotificationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder viewModelGetSpannedTextSenderDetailsGetResourcesGetStringRAllcalStringAreYouInterested = null;
        NotificationListActions actions = mActions;
        int viewModelIsReadViewModelIsReadAndroidColorDefaultItemUnselectedTextViewGetColorFromResourceSenderDetailsRAllcalColorDefaultTextColorPrimary = 0;
        java.lang.String viewModelSenderNameGet = null;
        android.graphics.drawable.Drawable viewModelIsReadNotificationStatusDrawable = null;
        int viewModelIsReadTextViewGetColorFromResourceSenderNameRAllcalColorDefaultItemUnselectedTextViewGetColorFromResourceSenderNameRAllcalColorDefaultTextColorPrimary = 0;
        java.lang.String viewModelDateTextGet = null;
        NotificationViewModel viewModel = mViewModel;
        java.lang.String viewModelHourTextGet = null;
        boolean viewModelIsRead = false;
        java.lang.String viewModelSenderImageLinkGet = null;

        // 0xdf is every low bit except 0x20, so any change except a bare actions change enters the
        // value-reading block.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> viewModelSenderName = null;

                if (viewModel != null) {
                    // read viewModel.senderName
                    viewModelSenderName = viewModel.getSenderName();
                }
                // updateRegistration swaps the observable held in slot 0 for this one, or drops it
                // when it is null. A replaced view model therefore stops sending sender-name
                // changes from its old field.
                updateRegistration(0, viewModelSenderName);

                if (viewModelSenderName != null) {
                    viewModelSenderNameGet = viewModelSenderName.get();
                }
            }
            // isRead picks three values together. When true, the details and name colors are
            // defaultItemUnselected and the icon is ic_mark_as_read. When false, or when the view
            // model or its observable is null, they are defaultTextColorPrimary and ic_unread.
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableBoolean viewModelIsReadObservable = null;
                    if (viewModel != null) {
                        // read viewModel.isRead
                        viewModelIsReadObservable = viewModel.isRead();
                    }
                    updateRegistration(1, viewModelIsReadObservable);

                    if (viewModelIsReadObservable != null) {
                        viewModelIsRead = viewModelIsReadObservable.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsRead) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsRead) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isRead ? @color/defaultItemUnselected : @color/defaultTextColorPrimary
                    viewModelIsReadViewModelIsReadAndroidColorDefaultItemUnselectedTextViewGetColorFromResourceSenderDetailsRAllcalColorDefaultTextColorPrimary = ((viewModelIsRead) ? (getColorFromResource(senderDetails, R.color.defaultItemUnselected)) : (getColorFromResource(senderDetails, R.color.defaultTextColorPrimary)));
                    // read viewModel.isRead ? @color/defaultItemUnselected : @color/defaultTextColorPrimary
                    viewModelIsReadTextViewGetColorFromResourceSenderNameRAllcalColorDefaultItemUnselectedTextViewGetColorFromResourceSenderNameRAllcalColorDefaultTextColorPrimary = ((viewModelIsRead) ? (getColorFromResource(senderName, R.color.defaultItemUnselected)) : (getColorFromResource(senderName, R.color.defaultTextColorPrimary)));
                    // read viewModel.isRead ? @drawable/ic_mark_as_read : @drawable/ic_unread
                    viewModelIsReadNotificationStatusDrawable = ((viewModelIsRead) ? (getDrawableFromResource(notificationStatus, R.drawable.ic_mark_as_read)) : (getDrawableFromResource(notificationStatus, R.drawable.ic_unread)));
            }
            // Under 0xc0 only, the spanned details text is rebuilt on a new view model or a full
            // invalidate, but not when any observable field changes. The are_you_interested string
            // is passed into getSpannedText.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSpannedText(senderDetails.getResources().getString(R.string.are_you_interested))
                    viewModelGetSpannedTextSenderDetailsGetResourcesGetStringRAllcalStringAreYouInterested = viewModel.getSpannedText(senderDetails.getResources().getString(R.string.are_you_interested));
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> viewModelHourText = null;

                if (viewModel != null) {
                    // read viewModel.hourText
                    viewModelHourText = viewModel.getHourText();
                }
                // Slot 2 ties hour-text changes to onChangeViewModelHourText, which sets bit 0x4.
                updateRegistration(2, viewModelHourText);

                if (viewModelHourText != null) {
                    viewModelHourTextGet = viewModelHourText.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> viewModelDateText = null;

                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateText = viewModel.getDateText();
                }
                updateRegistration(3, viewModelDateText);

                if (viewModelDateText != null) {
                    viewModelDateTextGet = viewModelDateText.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelSenderImageLink = null;

                if (viewModel != null) {
                    // read viewModel.senderImageLink
                    viewModelSenderImageLink = viewModel.getSenderImageLink();
                }
                updateRegistration(4, viewModelSenderImageLink);

                if (viewModelSenderImageLink != null) {
                    viewModelSenderImageLinkGet = viewModelSenderImageLink.get();
                }
            }
        }
        // Only 0x80 reattaches the listeners. Setting actions or the view model does not touch
        // them, because both callbacks resolve mActions at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView0.setOnClickListener(mCallback39);
            this.senderImage.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationDate, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationHour, viewModelHourTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.notificationStatus, viewModelIsReadNotificationStatusDrawable);
            this.senderDetails.setTextColor(viewModelIsReadViewModelIsReadAndroidColorDefaultItemUnselectedTextViewGetColorFromResourceSenderDetailsRAllcalColorDefaultTextColorPrimary);
            this.senderName.setTextColor(viewModelIsReadTextViewGetColorFromResourceSenderNameRAllcalColorDefaultItemUnselectedTextViewGetColorFromResourceSenderNameRAllcalColorDefaultTextColorPrimary);
        }
        // With a null view model the details text is set to null, which empties it.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderDetails, viewModelGetSpannedTextSenderDetailsGetResourcesGetStringRAllcalStringAreYouInterested);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // No placeholder drawable is passed. The link is null when the view model or its field
            // is null.
            com.cyrivik.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.senderImage, viewModelSenderImageLinkGet, (Drawable) null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderName, viewModelSenderNameGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        NotificationViewModel viewModel = mViewModel;
        // actions != null
        boolean actionsJavaLangObjectNull = false;
        // actions
        NotificationListActions actions = mActions;



        // Source id 2 is the sender image and opens the profile. Source id 1 is the root and marks
        // the row as read. Both are skipped when actions is null, and both pass the view model,
        // which may be null.
        switch(sourceId) {
            case 2: {
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);

                // actions != null
                if (actionsJavaLangObjectNull) {




                    actions.openUserProfile(callbackArg_0, viewModel);
                }
                break;
            }
            case 1: {
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);

                // actions != null
                if (actionsJavaLangObjectNull) {




                    actions.markAsRead(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }

    private boolean onChangeViewModelSenderName(androidx.databinding.ObservableField<java.lang.String> ViewModelSenderName, int fieldId) {
        // Only field id 0, the whole-value change that an ObservableField reports, marks bit 0x1.
        // Any other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRead(androidx.databinding.ObservableBoolean ViewModelIsRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHourText(androidx.databinding.ObservableField<java.lang.String> ViewModelHourText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSenderImageLink(androidx.databinding.ObservableField<java.lang.String> ViewModelSenderImageLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration slots in executeBindings, so each cast matches
        // the observable type registered there. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSenderName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRead((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHourText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSenderImageLink((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }


    @NonNull
    public static NotificationBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NotificationBodyBinding)DataBindingUtil.<NotificationBodyBinding>inflate(inflater, com.cyrivik.allcal.R.layout.notification_body, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs bind so that the tag check still applies.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.notification_body, null, false), bindingComponent);
    }
    @NonNull
    public static NotificationBodyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationBodyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry layout/notification_body_0. Any other tag throws a
        // RuntimeException.
        if (!"layout/notification_body_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationBodyBinding(bindingComponent, view);
    }
}
