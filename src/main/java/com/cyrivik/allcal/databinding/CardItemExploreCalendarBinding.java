/*
 * Binds a CalendarItemViewModel to an explore-calendar card showing a title, cover image, follower
 * count, rating, a recommended marker and a follow/manage button. Each observable the view model
 * exposes is registered under a local field id, and a change to it sets one bit in mDirtyFlags.
 * Setting the view model sets bit 0x100, and invalidateAll sets 0x200. executeBindings takes and
 * clears those bits under the object lock, rereads only the observables whose masks match, and
 * writes only the affected views. Clicks on the card and on the follow button go through
 * _internalCallbackOnClick to whatever view model is present at click time.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.list.model.CalendarItemViewModel;
import com.cyrivik.common.binding.BindingAdaptersKt;
import com.cyrivik.common.binding.FragmentBindingAdapters;
import com.cyrivik.common.ui.view.ViewDroppingFrameLayout;

public class CardItemExploreCalendarBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private CalendarItemViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any binding runs. The bit layout is listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CheckedTextView btnFollow;
    @NonNull
    public final ViewDroppingFrameLayout conditionalFL;
    @NonNull
    public final AppCompatImageView imageCalendarPhoto;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView textNumberFollowers;
    @NonNull
    public final TextView textNumberStars;
    @NonNull
    public final TextView textTitle;
    /**
     * Both listeners are built once in the constructor. Their source ids, 2 for the follow button
     * and 1 for the card root, are what _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback79;
    @Nullable
    private final View.OnClickListener mCallback78;

    static {
        // conditionalFL has an id but no bound expression, so mapBindings finds it by id and
        // stores it at index 7 instead of through a binding tag.
        sViewsWithIds.put(R.id.conditionalFL, 7);
    }

    public CardItemExploreCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are tracked: indices 0 to 6 come from bound layout tags, and index 7 comes
        // from sViewsWithIds.
        super(bindingComponent, root, 8
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fails early if the binding component cannot supply FragmentBindingAdapters, which
        // executeBindings needs to load the cover image.
        ensureBindingComponentIsNotNull(FragmentBindingAdapters.class);
        this.btnFollow = (CheckedTextView) bindings[6];
        // Each bound view's tag is cleared once it has been mapped; conditionalFL is not touched
        // here.
        this.btnFollow.setTag(null);
        this.conditionalFL = (ViewDroppingFrameLayout) bindings[7];
        this.imageCalendarPhoto = (AppCompatImageView) bindings[1];
        this.imageCalendarPhoto.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textNumberFollowers = (TextView) bindings[4];
        this.textNumberFollowers.setTag(null);
        this.textNumberStars = (TextView) bindings[5];
        this.textNumberStars.setTag(null);
        this.textTitle = (TextView) bindings[3];
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 2);
        mCallback78 = new OnClickListener(this, 1);
        // Schedules the first full bind; no data reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x200 alone is enough because every mask in executeBindings
            // includes it, so all views and both click listeners are rebound.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including one set by a change that arrived
            // during a bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so a caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 24 is the id of the viewModel variable
        if (24 == variableId) {
            setViewModel((CalendarItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CalendarItemViewModel ViewModel) {
        // Only the dirty bit is guarded by the lock; the reference is written before it. Bit 0x100
        // is in every property mask, so a new or null view model rereads all eight observables and
        // moves their registrations.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public CalendarItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration for that
        // observable. Slots 0 to 7 map to bits 0x1 through 0x80, and an unknown slot returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelId((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUsersCount((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRating((ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelIsFollowed((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsOwner((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCoverPhoto((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelRecommended((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelId(ObservableField<String> ViewModelId, int fieldId) {
        // fieldId 0 marks a change of the whole observable value, and returning true lets the base
        // class request a rebind. Each handler below follows the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsersCount(ObservableInt ViewModelUsersCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(ObservableFloat ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFollowed(ObservableBoolean ViewModelIsFollowed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOwner(ObservableBoolean ViewModelIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverPhoto(ObservableField<String> ViewModelCoverPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecommended(ObservableBoolean ViewModelRecommended, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A change arriving after this point sets new bits
            // and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarItemViewModel viewModel = mViewModel;
        String viewModelIdGet;
        String viewModelUsersCountToString;
        String viewModelRatingText;
        boolean viewModelIsFollowedGet;
        boolean viewModelIsOwnerGet;
        String viewModelCoverPhotoGet;
        boolean viewModelRecommendedGet;
        String viewModelNameGet;

        // 0x3ff covers bits 0 through 9. When none of them is set, every value falls back to null
        // or false in the else branch.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each mask is the property's own bit plus 0x100 and 0x200. For example, 0x301 rereads
            // the id when it changed, when the view model was replaced, or after invalidateAll.
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.?id
                ObservableField<String> viewModelId = viewModel != null ? viewModel.getId() : null;
                // Points slot 0's listener at the current id observable, so later changes to it
                // reach onChangeViewModelId.
                updateRegistration(0, viewModelId);
                // read viewModel.?id.get()
                viewModelIdGet = viewModelId != null ? viewModelId.get() : null;
            } else {
                viewModelIdGet = null;
            }

            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.?usersCount
                ObservableInt viewModelUsersCount = viewModel != null ? viewModel.getUsersCount() : null;
                updateRegistration(1, viewModelUsersCount);
                // A missing view model or count is shown as "0" rather than left blank.
                viewModelUsersCountToString = Integer.toString(viewModelUsersCount != null ? viewModelUsersCount.get() : 0);
            } else {
                viewModelUsersCountToString = null;
            }

            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.?rating
                ObservableFloat viewModelRating = viewModel != null ? viewModel.getRating() : null;
                updateRegistration(2, viewModelRating);
                float viewModelRatingGet = viewModelRating != null ? viewModelRating.get() : 0f;
                // A null rating is formatted as 0 through the one_decimal_float string resource,
                // taken from textNumberStars's resources.
                viewModelRatingText = textNumberStars.getResources().getString(R.string.one_decimal_float, Float.valueOf(viewModelRatingGet));
            } else {
                viewModelRatingText = null;
            }

            if ((dirtyFlags & 0x318L) != 0) {
                // read viewModel.?isFollowed and viewModel.?isOwner
                ObservableBoolean viewModelIsFollowed = viewModel != null ? viewModel.isFollowed() : null;
                ObservableBoolean viewModelIsOwner = viewModel != null ? viewModel.isOwner() : null;
                updateRegistration(3, viewModelIsFollowed);
                updateRegistration(4, viewModelIsOwner);
                viewModelIsFollowedGet = viewModelIsFollowed != null ? viewModelIsFollowed.get() : false;
                if ((dirtyFlags & 0x1000L) != 0) {
                    dirtyFlags |= viewModelIsFollowedGet ? 0x800L : 0x400L;
                }
                // Records the two booleans as bits above 0x3ff. 0x8000 or 0x4000 means followed or
                // not, and 0x2000 or 0x1000 means owner or not. The button expressions below test
                // these bits.
                if ((dirtyFlags & 0x318L) != 0) {
                    if (viewModelIsFollowedGet) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                viewModelIsOwnerGet = viewModelIsOwner != null ? viewModelIsOwner.get() : false;
                if ((dirtyFlags & 0x318L) != 0) {
                    if (viewModelIsOwnerGet) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                viewModelIsFollowedGet = false;
                viewModelIsOwnerGet = false;
            }

            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.?coverPhoto
                ObservableField<String> viewModelCoverPhoto = viewModel != null ? viewModel.getCoverPhoto() : null;
                updateRegistration(5, viewModelCoverPhoto);
                // read viewModel.?coverPhoto.get()
                viewModelCoverPhotoGet = viewModelCoverPhoto != null ? viewModelCoverPhoto.get() : null;
            } else {
                viewModelCoverPhotoGet = null;
            }

            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.?recommended
                ObservableBoolean viewModelRecommended = viewModel != null ? viewModel.getRecommended() : null;
                updateRegistration(6, viewModelRecommended);
                // read viewModel.?recommended.get()
                viewModelRecommendedGet = viewModelRecommended != null ? viewModelRecommended.get() : false;
            } else {
                viewModelRecommendedGet = false;
            }

            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.?name
                ObservableField<String> viewModelName = viewModel != null ? viewModel.getName() : null;
                updateRegistration(7, viewModelName);
                // read viewModel.?name.get()
                viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            } else {
                viewModelNameGet = null;
            }
        } else {
            viewModelCoverPhotoGet = null;
            viewModelNameGet = null;
            viewModelIdGet = null;
            viewModelUsersCountToString = null;
            viewModelRecommendedGet = false;
            viewModelRatingText = null;
            viewModelIsFollowedGet = false;
            viewModelIsOwnerGet = false;
        }

        // checked when followed and not owner
        boolean btnFollowChecked = (dirtyFlags & 0x8000L) != 0 && !viewModelIsOwnerGet;
        // Worked example: followed and not owner sets 0x8000 and 0x1000, giving checked true and
        // the unfollow text. Not followed and not owner gives the follow text and unchecked. An
        // owner does not get 0x1000, so the text is null here and is replaced by manage below.
        String btnFollowText = (dirtyFlags & 0x1000L) != 0
                ? viewModelIsFollowedGet ? btnFollow.getResources().getString(R.string.unfollow)
                : btnFollow.getResources().getString(R.string.follow) : null;
        long followOwnerFlags = dirtyFlags & 0x318L;
        int btnFollowTextColor;
        // The button values are computed only when follow or owner inputs were reread. The else
        // branch zeroes them, but they are not applied then, because the setters below use the
        // same 0x318 mask.
        if (followOwnerFlags != 0) {
            if (viewModelIsOwnerGet) {
                btnFollowText = btnFollow.getResources().getString(R.string.manage);
            }
            if (!viewModelIsFollowedGet) {
                btnFollowChecked = false;
            }
            if (followOwnerFlags != 0) {
                dirtyFlags |= btnFollowChecked ? 0x20000L : 0x10000L;
            }
            // Checked text is sky blue and anything else is white. An owner who follows ends with
            // checked false, the manage text and white.
            btnFollowTextColor = getColorFromResource(btnFollow, btnFollowChecked ? R.color.sky_blue : R.color.white);
        } else {
            btnFollowChecked = false;
            btnFollowText = null;
            btnFollowTextColor = 0;
        }

        if ((dirtyFlags & 0x310L) != 0) {
            // The selected state depends only on ownership, so it is refreshed on 0x310 rather
            // than on follow changes.
            BindingAdaptersKt.isSelected(this.btnFollow, viewModelIsOwnerGet);
        }
        if ((dirtyFlags & 0x318L) != 0) {
            this.btnFollow.setChecked(btnFollowChecked);
            TextViewBindingAdapter.setText(this.btnFollow, btnFollowText);
            this.btnFollow.setTextColor(btnFollowTextColor);
        }
        // The listeners do not depend on view model data, so they are set only after
        // invalidateAll. Each click reads mViewModel at that moment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnFollow.setOnClickListener(mCallback79);
            this.mboundView0.setOnClickListener(mCallback78);
        }
        // setTransitionName requires API 21; on older builds the id is read but not applied.
        if ((dirtyFlags & 0x301L) != 0 && getBuildSdkInt() >= 21) {
            // api target 21
            this.imageCalendarPhoto.setTransitionName(viewModelIdGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Image loading is delegated to the FragmentBindingAdapters that the constructor
            // required from the binding component.
            mBindingComponent.getFragmentBindingAdapters().bindImage(this.imageCalendarPhoto, viewModelCoverPhotoGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The view at index 2 is shown or hidden according to recommended.
            BindingAdaptersKt.visible(this.mboundView2, viewModelRecommendedGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.textNumberFollowers, viewModelUsersCountToString);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.textNumberStars, viewModelRatingText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is the card root and 2 is the follow button; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CalendarItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openCalendar(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CalendarItemViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onActionClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static CardItemExploreCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default one; the constructor then
        // fails if it lacks FragmentBindingAdapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemExploreCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CardItemExploreCalendarBinding)DataBindingUtil.<CardItemExploreCalendarBinding>inflate(inflater, R.layout.card_item_explore_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardItemExploreCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemExploreCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.card_item_explore_calendar, null, false), bindingComponent);
    }
    @NonNull
    public static CardItemExploreCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemExploreCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that does not carry this layout's tag and reports the tag it found.
        if (!"layout/card_item_explore_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemExploreCalendarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.id
        flag 1 (0x2L): viewModel.usersCount
        flag 2 (0x4L): viewModel.rating
        flag 3 (0x8L): viewModel.isFollowed
        flag 4 (0x10L): viewModel.isOwner
        flag 5 (0x20L): viewModel.coverPhoto
        flag 6 (0x40L): viewModel.recommended
        flag 7 (0x80L): viewModel.name
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
