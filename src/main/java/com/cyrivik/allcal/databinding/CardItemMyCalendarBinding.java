/*
 * Binds a CalendarItemViewModel to a compact calendar card showing a cover image and a title;
 * clicking anywhere on the card opens the calendar. Three observables (id, name and cover photo)
 * are registered under local slots 0 to 2 and mark bits 0x1, 0x2 and 0x4 when they change. Setting
 * the view model marks 0x8, and invalidateAll marks 0x10. executeBindings takes and clears these
 * bits under the lock and updates only the views whose masks match.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.list.model.CalendarItemViewModel;
import com.cyrivik.common.binding.FragmentBindingAdapters;

public class CardItemMyCalendarBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view here carries a bound expression, so none has to be found by id
        // alone.
        sViewsWithIds = null;
    }

    @Nullable
    private CalendarItemViewModel mViewModel;
    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces it with 0x10 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CardView containerCalendarCard;
    @NonNull
    public final AppCompatImageView imageCalendarPhoto;
    @NonNull
    public final TextView textTitle;
    /**
     * Built once with source id 1; it reads mViewModel only when the card is clicked.
     */
    @Nullable
    private final View.OnClickListener mCallback43;

    public CardItemMyCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are tracked: the card root at index 0, the image at 1 and the title at 2.
        super(bindingComponent, root, 3
        );
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Requires FragmentBindingAdapters in the binding component, because executeBindings uses
        // it for the cover image.
        ensureBindingComponentIsNotNull(FragmentBindingAdapters.class);
        this.containerCalendarCard = (CardView) bindings[0];
        this.containerCalendarCard.setTag(null);
        this.imageCalendarPhoto = (AppCompatImageView) bindings[1];
        this.imageCalendarPhoto.setTag(null);
        this.textTitle = (TextView) bindings[2];
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone rebinds everything because every mask in executeBindings contains it. It
            // is also the only bit that attaches the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false and leaves the state unchanged.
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
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is part of all three property masks, so replacing the view model, or
            // clearing it to null, rereads id, name and cover photo and moves their registrations.
            mDirtyFlags |= 0x8L;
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
        // localFieldId matches the slot used in updateRegistration, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelId((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCoverPhoto((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelId(ObservableField<String> ViewModelId, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit; returning true asks the base
        // class to rebind. Name and cover photo follow the same pattern.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverPhoto(ObservableField<String> ViewModelCoverPhoto, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the bits atomically, so a change that arrives during this pass causes
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null and stay null for any property whose mask is unset. Because the
        // matching setters use the same masks, those views are not touched.
        String viewModelIdGet = null;
        String viewModelNameGet = null;
        CalendarItemViewModel viewModel = mViewModel;
        String viewModelCoverPhotoGet = null;

        // 0x1f covers every flag bit. Each mask below is the property's bit plus 0x8 and 0x10; for
        // example, 0x19 for the id.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.?id
                ObservableField<String> viewModelId = viewModel != null ? viewModel.getId() : null;
                // Points slot 0's listener at the current id observable, so later id changes reach
                // onChangeViewModelId.
                updateRegistration(0, viewModelId);
                // read viewModel.?id.get()
                viewModelIdGet = viewModelId != null ? viewModelId.get() : null;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.?name
                ObservableField<String> viewModelName = viewModel != null ? viewModel.getName() : null;
                updateRegistration(1, viewModelName);
                // read viewModel.?name.get()
                viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.?coverPhoto
                ObservableField<String> viewModelCoverPhoto = viewModel != null ? viewModel.getCoverPhoto() : null;
                updateRegistration(2, viewModelCoverPhoto);
                // read viewModel.?coverPhoto.get()
                viewModelCoverPhotoGet = viewModelCoverPhoto != null ? viewModelCoverPhoto.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener does not depend on data, so it is attached only on a full invalidate.
            this.containerCalendarCard.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {
                this.imageCalendarPhoto.setTransitionName(viewModelIdGet);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            mBindingComponent.getFragmentBindingAdapters().bindImage(this.imageCalendarPhoto, viewModelCoverPhotoGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CalendarItemViewModel viewModel = mViewModel;
        // There is only one source, so sourceId is not checked. The local copy keeps the null
        // check and the call on the same object, and with no view model the click is ignored.
        if (viewModel != null) {
            viewModel.openCalendar(callbackArg_0);
        }
    }
    @NonNull
    public static CardItemMyCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemMyCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CardItemMyCalendarBinding)DataBindingUtil.<CardItemMyCalendarBinding>inflate(inflater, R.layout.card_item_my_calendar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CardItemMyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemMyCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root's tag through bind.
        return bind(inflater.inflate(R.layout.card_item_my_calendar, null, false), bindingComponent);
    }
    @NonNull
    public static CardItemMyCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardItemMyCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that does not carry this layout's tag and reports the tag it found.
        if (!"layout/card_item_my_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardItemMyCalendarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.id
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.coverPhoto
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
