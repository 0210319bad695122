/*
 * Binds one item_request layout, whose root is a MaterialCardView, to an EventItemViewModel. It
 * finds the layout's views, watches fourteen ObservableField properties of the model, and copies
 * their values into text, visibility, typeface, strikethrough, alpha, background and image on
 * those views. Each setter and each observed change sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. Two click listeners send card clicks and status-area clicks
 * through _internalCallbackOnClick to the current EventListActions or RequestListener. Instances
 * come from the static inflate and bind factories.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;
import com.cyrivik.events.list.adapter.EventListActions;
import com.cyrivik.events.list.model.EventItemViewModel;
import com.cyrivik.requests.RequestListener;

/**
 * The warning suppression covers onFieldChange, which casts each plain Object it receives to the
 * ObservableField type it expects for that slot.
 */
@SuppressWarnings("unchecked")
public class ItemRequestBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null here and every view comes straight
     * from this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, for views that have an id but no
        // binding tag; mapBindings uses it to place them.
        sViewsWithIds = new android.util.SparseIntArray();
        // The name_and_avatar view goes into slot 10, the last slot of the 11-slot array built in
        // the constructor.
        sViewsWithIds.put(R.id.name_and_avatar, 10);
    }
    // views
    @NonNull
    public final android.view.View assignedStatus;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout assignedStatusAndText;
    @NonNull
    public final android.widget.TextView location;
    /**
     * The root card. It takes the model's alpha and the whole-card click that goes to
     * EventListActions.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * Shows the model's statusText; it has no public field, so it is reached only through
     * bindings.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout nameAndAvatar;
    @NonNull
    public final android.widget.ImageView ownerAvatar;
    @NonNull
    public final android.widget.TextView ownerName;
    @NonNull
    public final android.view.View priority;
    @NonNull
    public final android.widget.TextView taskName;
    @NonNull
    public final android.widget.TextView time;
    // variables
    @Nullable
    private RequestListener mRequestListener;
    /**
     * Read only when a click arrives, never in executeBindings, so changing it updates no view.
     */
    @Nullable
    private EventListActions mActions;
    @Nullable
    private EventItemViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Both listeners are built once in the constructor and attached to views only on a
     * full-invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Runs from bind after the tag check. It must assign every view field before invalidateAll,
     * because the first binding pass uses all of them.
     */
    public ItemRequestBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the number of observable slots: local field ids 0 to 13, which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 14);
        // Collects the views into an array indexed by binding slot (0 to 10); each cast below
        // picks its view from a fixed slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.assignedStatus = (android.view.View) bindings[8];
        // Clearing the tag releases the marker mapBindings used to find the view, so the view's
        // tag is free for other use.
        this.assignedStatus.setTag(null);
        this.assignedStatusAndText = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.assignedStatusAndText.setTag(null);
        this.location = (android.widget.TextView) bindings[3];
        this.location.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Found by id through sViewsWithIds rather than by tag, so no tag is cleared here.
        this.nameAndAvatar = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.ownerAvatar = (android.widget.ImageView) bindings[4];
        this.ownerAvatar.setTag(null);
        this.ownerName = (android.widget.TextView) bindings[5];
        this.ownerName.setTag(null);
        this.priority = (android.view.View) bindings[1];
        this.priority.setTag(null);
        this.taskName = (android.widget.TextView) bindings[6];
        this.taskName.setTag(null);
        this.time = (android.widget.TextView) bindings[2];
        this.time.setTag(null);
        // Stores this binding on the root view, so the binding can be retrieved from the root view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 1);
        // Schedules the first full pass, which binds every view and attaches both click listeners.
        invalidateAll();
    }

    /**
     * Assigns bit 17 instead of OR-ing it, which drops any other pending bits. That is harmless,
     * because every test in executeBindings includes bit 17, so this one bit forces every block to
     * run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Only schedules the pass; the views change when the framework later calls
        // executeBindings.
        requestRebind();
    }

    /**
     * Any set bit means a pass is pending, including the -1 starting value before the constructor
     * reaches invalidateAll.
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
     * Lets generic code set a variable by id. 47, 27 and 24 are the ids each setter passes to
     * notifyPropertyChanged. A value of the wrong type for its id throws ClassCastException from
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setRequestListener((RequestListener) variable);
        }
        else if (27 == variableId) {
            setActions((EventListActions) variable);
        }
        else if (24 == variableId) {
            setViewModel((EventItemViewModel) variable);
        }
        else {
            // An unknown id is ignored, and false tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 14, which no block in executeBindings tests. The listener takes effect at the next
     * status-area click, because the click handler reads the field then.
     */
    public void setRequestListener(@Nullable RequestListener RequestListener) {
        this.mRequestListener = RequestListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public RequestListener getRequestListener() {
        return mRequestListener;
    }
    /**
     * Sets bit 15. Like the request listener, actions take effect at click time and trigger no
     * view update.
     */
    public void setActions(@Nullable EventListActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public EventListActions getActions() {
        return mActions;
    }
    /**
     * Bit 16 is part of every model mask (0x3xxxx), so a new model makes the next pass re-read all
     * fourteen properties and re-register each slot on the new model's fields. With a null model,
     * every view gets its empty default.
     */
    public void setViewModel(@Nullable EventItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public EventItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observable registered through updateRegistration changes; localFieldId is the
     * slot number given at registration. A true result tells the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldHideDate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusDrawable((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelColorString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserAvatarLink((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShouldBeHighlighted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelHasLocation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelAlpha((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 9 :
                return onChangeViewModelShouldHideLocation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelHasBeenCompleted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelLocationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelDateHourInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slots outside 0 to 13 are never registered, so they report no change.
        return false;
    }
    /**
     * An ObservableField reports a change to its own value with field id 0, so only that id marks
     * the slot dirty. Each handler sets the bit equal to its slot, here bit 0 (0x1), which later
     * re-reads shouldHideDate and sets the time view's visibility.
     */
    private boolean onChangeViewModelShouldHideDate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldHideDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelStatusDrawable(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStatusDrawable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelColorString(androidx.databinding.ObservableField<java.lang.String> ViewModelColorString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelUserAvatarLink(androidx.databinding.ObservableField<java.lang.String> ViewModelUserAvatarLink, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelShouldBeHighlighted(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldBeHighlighted, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelHasLocation(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasLocation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelAlpha(androidx.databinding.ObservableField<java.lang.Float> ViewModelAlpha, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeViewModelShouldHideLocation(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldHideLocation, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeViewModelHasBeenCompleted(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasBeenCompleted, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeViewModelLocationName(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangeViewModelDateHourInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelDateHourInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    /**
     * The last slot handler: slot 13 sets bit 13 (0x2000), which refreshes only the taskName text
     * in the next pass.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Works in two phases. First, read every model property whose bit is set and register for its
     * changes; then push the values into the views under the same masks. Because reads and writes
     * use matching masks, a view whose inputs did not change is never overwritten with the local
     * defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets its bit again and is handled by the next pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, null, false, 0.0f) are what the views receive when the model or one
        // of its fields is null.
        int viewModelStatusDrawableGet = 0;
        java.lang.String viewModelStatusTextGet = null;
        java.lang.String viewModelColorStringGet = null;
        java.lang.String viewModelUserAvatarLinkGet = null;
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelLocationNameGet = null;
        java.lang.String viewModelDateHourInfoGet = null;
        java.lang.String viewModelNameGet = null;
        int viewModelShouldBeHighlightedViewTypeFaceBOLDViewTypeFaceNORMAL = 0;
        float viewModelAlphaGet = 0.0f;
        boolean viewModelHasBeenCompletedGet = false;
        RequestListener requestListener = mRequestListener;
        EventListActions actions = mActions;
        // Reading mViewModel once keeps a concurrent setViewModel from mixing two models within
        // one pass.
        EventItemViewModel viewModel = mViewModel;
        int viewModelShouldHideDateViewGONEViewVISIBLE = 0;
        int viewModelShouldHideLocationViewVISIBLEViewGONE = 0;

        // 0x33fff covers bits 0 to 13, 16 and 17, which leaves out the listener bit 14 and the
        // actions bit 15. Example: after only the model's name changes, the flags are 0x2000, and
        // only the block masked 0x32000 runs.
        if ((dirtyFlags & 0x33fffL) != 0) {
            // Runs when shouldHideDate changed (bit 0), the model was replaced (bit 16), or
            // everything was invalidated (bit 17).
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableField<java.lang.Boolean> viewModelShouldHideDate = null;
                if (viewModel != null) {
                    // read viewModel.shouldHideDate
                    viewModelShouldHideDate = viewModel.getShouldHideDate();
                }
                // Registers slot 0 on the current field so later changes come back through
                // onFieldChange. Passing null, when there is no model, drops the earlier
                // registration.
                updateRegistration(0, viewModelShouldHideDate);

                // read viewModel.shouldHideDate.get()
                boolean viewModelShouldHideDateGet = safeUnbox(viewModelShouldHideDate != null ? viewModelShouldHideDate.get() : null);
                if(viewModelShouldHideDateGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read viewModel.shouldHideDate.get() ? View.GONE : View.VISIBLE
                viewModelShouldHideDateViewGONEViewVISIBLE = ((viewModelShouldHideDateGet) ? (View.GONE) : (View.VISIBLE));
            }
            // String properties stay null when the model or the field is missing. setText then
            // receives null, and the status text view is emptied.
            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<java.lang.String> viewModelStatusText = null;
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
                updateRegistration(1, viewModelStatusText);

                if (viewModelStatusText != null) {
                    // read viewModel.statusText.get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableField<java.lang.Integer> viewModelStatusDrawable = null;
                if (viewModel != null) {
                    // read viewModel.statusDrawable
                    viewModelStatusDrawable = viewModel.getStatusDrawable();
                }
                updateRegistration(2, viewModelStatusDrawable);

                // read viewModel.statusDrawable.get()
                viewModelStatusDrawableGet = safeUnbox(viewModelStatusDrawable != null ? viewModelStatusDrawable.get() : null);
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                ObservableField<java.lang.String> viewModelColorString = null;
                if (viewModel != null) {
                    // read viewModel.colorString
                    viewModelColorString = viewModel.getColorString();
                }
                updateRegistration(3, viewModelColorString);

                if (viewModelColorString != null) {
                    // read viewModel.colorString.get()
                    viewModelColorStringGet = viewModelColorString.get();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableField<java.lang.String> viewModelUserAvatarLink = null;
                if (viewModel != null) {
                    // read viewModel.userAvatarLink
                    viewModelUserAvatarLink = viewModel.getUserAvatarLink();
                }
                updateRegistration(4, viewModelUserAvatarLink);

                if (viewModelUserAvatarLink != null) {
                    // read viewModel.userAvatarLink.get()
                    viewModelUserAvatarLinkGet = viewModelUserAvatarLink.get();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableField<java.lang.String> viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                updateRegistration(5, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                ObservableField<java.lang.Boolean> viewModelShouldBeHighlighted = null;
                if (viewModel != null) {
                    // read viewModel.shouldBeHighlighted
                    viewModelShouldBeHighlighted = viewModel.getShouldBeHighlighted();
                }
                updateRegistration(6, viewModelShouldBeHighlighted);

                // read viewModel.shouldBeHighlighted.get()
                boolean viewModelShouldBeHighlightedGet = safeUnbox(viewModelShouldBeHighlighted != null ? viewModelShouldBeHighlighted.get() : null);
                if(viewModelShouldBeHighlightedGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                viewModelShouldBeHighlightedViewTypeFaceBOLDViewTypeFaceNORMAL = ((viewModelShouldBeHighlightedGet) ? (android.graphics.Typeface.BOLD) : (android.graphics.Typeface.NORMAL));
            }
            // 0x30280 combines bits 7 and 9. A change to either hasLocation or shouldHideLocation
            // re-reads both, because the location view's visibility depends on both.
            if ((dirtyFlags & 0x30280L) != 0) {
                ObservableField<java.lang.Boolean> viewModelHasLocation = null;
                ObservableField<java.lang.Boolean> viewModelShouldHideLocation = null;
                if (viewModel != null) {
                    // read viewModel.hasLocation
                    viewModelHasLocation = viewModel.getHasLocation();
                    // read viewModel.shouldHideLocation
                    viewModelShouldHideLocation = viewModel.getShouldHideLocation();
                }
                updateRegistration(7, viewModelHasLocation);
                updateRegistration(9, viewModelShouldHideLocation);

                // read viewModel.hasLocation.get()
                java.lang.Boolean viewModelHasLocationGet = viewModelHasLocation != null ? viewModelHasLocation.get() : null;
                // read viewModel.shouldHideLocation.get()
                java.lang.Boolean viewModelShouldHideLocationGet = viewModelShouldHideLocation != null ? viewModelShouldHideLocation.get() : null;

                // read viewModel.hasLocation.get() && !viewModel.shouldHideLocation.get()
                boolean viewModelShowLocation = safeUnbox(viewModelHasLocationGet) & !safeUnbox(viewModelShouldHideLocationGet);
                if(viewModelShowLocation) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }

                // read viewModel.hasLocation.get() && !viewModel.shouldHideLocation.get() ? View.VISIBLE : View.GONE
                viewModelShouldHideLocationViewVISIBLEViewGONE = ((viewModelShowLocation) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                ObservableField<java.lang.Float> viewModelAlpha = null;
                if (viewModel != null) {
                    // read viewModel.alpha
                    viewModelAlpha = viewModel.getAlpha();
                }
                updateRegistration(8, viewModelAlpha);

                // read viewModel.alpha.get()
                viewModelAlphaGet = safeUnbox(viewModelAlpha != null ? viewModelAlpha.get() : null);
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableField<java.lang.Boolean> viewModelHasBeenCompleted = null;
                if (viewModel != null) {
                    // read viewModel.hasBeenCompleted
                    viewModelHasBeenCompleted = viewModel.getHasBeenCompleted();
                }
                updateRegistration(10, viewModelHasBeenCompleted);

                // read viewModel.hasBeenCompleted.get()
                viewModelHasBeenCompletedGet = safeUnbox(viewModelHasBeenCompleted != null ? viewModelHasBeenCompleted.get() : null);
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<java.lang.String> viewModelLocationName = null;
                if (viewModel != null) {
                    // read viewModel.locationName
                    viewModelLocationName = viewModel.getLocationName();
                }
                updateRegistration(11, viewModelLocationName);

                if (viewModelLocationName != null) {
                    // read viewModel.locationName.get()
                    viewModelLocationNameGet = viewModelLocationName.get();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<java.lang.String> viewModelDateHourInfo = null;
                if (viewModel != null) {
                    // read viewModel.dateHourInfo
                    viewModelDateHourInfo = viewModel.getDateHourInfo();
                }
                updateRegistration(12, viewModelDateHourInfo);

                if (viewModelDateHourInfo != null) {
                    // read viewModel.dateHourInfo.get()
                    viewModelDateHourInfoGet = viewModelDateHourInfo.get();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableField<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(13, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // Apply phase: each view is updated under the same mask as the block that computed its
        // value.
        if ((dirtyFlags & 0x30004L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.setResIdSrc(this.assignedStatus, viewModelStatusDrawableGet);
        }
        // Only bit 17, set by invalidateAll, attaches the click listeners. A model or listener
        // change does not re-attach them, because the callbacks read the current fields at click
        // time.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.assignedStatusAndText.setOnClickListener(mCallback27);
            this.mboundView0.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, viewModelLocationNameGet);
        }
        // The location view has two inputs with separate masks: its text follows bit 11, and its
        // visibility follows bits 7 and 9.
        if ((dirtyFlags & 0x30280L) != 0) {
            this.location.setVisibility(viewModelShouldHideLocationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.setCardViewAlpha(this.mboundView0, viewModelAlphaGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // The avatar is loaded from the link with a null placeholder drawable, and a null link
            // is passed on as is.
            com.cyrivik.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.ownerAvatar, viewModelUserAvatarLinkGet, (Drawable) null);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerName, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.bindBackground(this.priority, viewModelColorStringGet);
        }
        // taskName gets three independent updates: text (bit 13), typeface (bit 6) and
        // strikethrough (bit 10). A change to one property leaves the other two as they were.
        if ((dirtyFlags & 0x32000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.setTypeFace(this.taskName, viewModelShouldBeHighlightedViewTypeFaceBOLDViewTypeFaceNORMAL);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            com.cyrivik.common.binding.BindingAdaptersKt.setStrikethrough(this.taskName, viewModelHasBeenCompletedGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelDateHourInfoGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            this.time.setVisibility(viewModelShouldHideDateViewGONEViewVISIBLE);
        }
    }

    /**
     * Receives clicks from both listeners, which are told apart by the sourceId given when they
     * were created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                EventItemViewModel viewModel = mViewModel;
                RequestListener requestListener = mRequestListener;
                // requestListener != null && viewModel != null
                if (requestListener != null && viewModel != null) {
                    // read viewModel.id
                    ObservableField<java.lang.String> viewModelId = viewModel.getId();
                    // onAssignedClick runs only when the listener, the model, its id field and its
                    // hasEditPermission field all exist. If any is null, the click does nothing.
                    // The id's value itself may still be null.
                    if (viewModelId != null) {
                        java.lang.String viewModelIdGet = viewModelId.get();
                        // read viewModel.hasEditPermission
                        ObservableField<java.lang.Boolean> viewModelHasEditPermission = viewModel.getHasEditPermission();
                        if (viewModelHasEditPermission != null) {
                            // A permission field holding null is passed as false by safeUnbox.
                            requestListener.onAssignedClick(viewModelIdGet, safeUnbox(viewModelHasEditPermission.get()));
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                EventListActions actions = mActions;
                EventItemViewModel viewModel = mViewModel;
                // actions != null
                if (actions != null) {
                    // Only actions is checked, so clickOnEvent can receive a null model along with
                    // the clicked view.
                    actions.clickOnEvent(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }

    /**
     * With a parent, inflation goes through DataBindingUtil with the default binding component,
     * using the parent for layout parameters and attaching only if attachToRoot is true.
     */
    @NonNull
    public static ItemRequestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRequestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemRequestBinding>inflate(inflater, com.cyrivik.allcal.R.layout.item_request, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRequestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRequestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached (null root, not attached), then
        // checked and bound by bind.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.item_request, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRequestBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag "layout/item_request_0". A view from any other layout, or one
     * with no tag, throws a RuntimeException that names the tag actually found.
     */
    @NonNull
    public static ItemRequestBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor then maps the views and schedules the first full pass through
        // invalidateAll.
        return new ItemRequestBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.shouldHideDate
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel.statusDrawable
        flag 3 (0x8L): viewModel.colorString
        flag 4 (0x10L): viewModel.userAvatarLink
        flag 5 (0x20L): viewModel.userName
        flag 6 (0x40L): viewModel.shouldBeHighlighted
        flag 7 (0x80L): viewModel.hasLocation
        flag 8 (0x100L): viewModel.alpha
        flag 9 (0x200L): viewModel.shouldHideLocation
        flag 10 (0x400L): viewModel.hasBeenCompleted
        flag 11 (0x800L): viewModel.locationName
        flag 12 (0x1000L): viewModel.dateHourInfo
        flag 13 (0x2000L): viewModel.name
        flag 14 (0x4000L): requestListener
        flag 15 (0x8000L): actions
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
        flag 18 (0x40000L): viewModel.shouldHideDate? View.GONE : View.VISIBLE
        flag 19 (0x80000L): viewModel.shouldHideDate? View.GONE : View.VISIBLE
        flag 20 (0x100000L): viewModel.shouldBeHighlighted? TypeFaceBOLD : TypeFaceNORMAL
        flag 21 (0x200000L): viewModel.shouldBeHighlighted? TypeFaceBOLD : TypeFaceNORMAL
        flag 22 (0x400000L): viewModel.hasLocation.get() && !viewModel.shouldHideLocation.get()? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.hasLocation.get() && !viewModel.shouldHideLocation.get()? View.VISIBLE : View.GONE
    flag mapping end*/
}
