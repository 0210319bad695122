/*
 * Binds one calendar search result: a root layout, an image loaded from the view model's image
 * URL, and a title from its name, with a click on the root that opens that calendar. The view
 * model's imageUrl and name are ObservableFields. executeBindings registers a listener on each
 * one, and when a value changes, onFieldChange sets that field's dirty bit so the next pass
 * refreshes only its view. The actions and view model setters likewise set a bit and request a
 * rebind. The click path reads the current actions and view model at click time, and the static
 * factories require a view from the search_item_calendar layout.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.search.SearchRecyclerActions;
import com.cyrivik.calendar.search.model.SearchItemViewModel;
import com.cyrivik.common.binding.BindingAdaptersKt;

public class SearchItemCalendarBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created once with source id 1 and attached to the root only on full passes.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    @Nullable
    private SearchRecyclerActions mActions;
    @Nullable
    private SearchItemViewModel mViewModel;

    public SearchItemCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 2 observable-field slots, with slot 0 for imageUrl and slot 1 for name.
        super(bindingComponent, root, 2);
        // Collects the 3 tagged views, with index 0 for the root, 1 for the image and 2 for the
        // title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchItemImage = (ImageView) bindings[1];
        this.searchItemImage.setTag(null);
        this.searchItemTitle = (TextView) bindings[2];
        this.searchItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation bit, and every view-update mask in executeBindings
            // includes it.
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
        switch (variableId) {
            // Ids 27 and 24 route to the setters, and any other id returns false.
            case 27:
                setActions((SearchRecyclerActions) variable);
                break;
            case 24:
                setViewModel((SearchItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActions(@Nullable SearchRecyclerActions actions) {
        this.mActions = actions;
        synchronized (this) {
            // 0x4 marks the actions as changed. No mask in executeBindings includes it, because
            // the click path reads mActions directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public SearchRecyclerActions getActions() {
        return mActions;
    }

    public void setViewModel(@Nullable SearchItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 marks a new view model. This makes the next pass reread both observable fields
            // and move the registrations onto the new ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public SearchItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Bits are 0x1 for an imageUrl value change, 0x2 for a name value change, 0x4 for actions, 0x8
     * for the view model and 0x10 for full invalidation.
     */
    private long mDirtyFlags = -1L;

    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        // An ObservableField reports its own value change with field id 0. Other ids return false,
        // so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelName(ObservableField<SpannableStringBuilder> ViewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, with 0 for imageUrl and 1 for
        // name. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((ObservableField<SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelImageUrlGet = null;
        final SearchRecyclerActions actions = mActions;
        ObservableField<String> viewModelImageUrl = null;
        final SearchItemViewModel viewModel = mViewModel;
        ObservableField<SpannableStringBuilder> viewModelName = null;
        SpannableStringBuilder viewModelNameGet = null;
        // 0x1b is the union of the image mask 0x19 and the name mask 0x1a. Both reads are skipped
        // when only the actions bit 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                {
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    // Moves slot 0's listener onto the current imageUrl field, or drops it when
                    // the view model or field is null. The old view model's field then no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelImageUrl);
                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Does the same for slot 1 and name. For example, a name change sets 0x2, and 0x2
                // & 0x19 = 0 leaves the image alone, while 0x2 & 0x1a = 2 rereads the name and
                // sets the title.
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model or a null field passes null as the URL.
            BindingAdaptersKt.bindImageUrl(this.searchItemImage, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.searchItemTitle, viewModelNameGet);
        }
    }

    @NonNull
    public final ImageView searchItemImage;
    @NonNull
    public final TextView searchItemTitle;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both actions and the view model must be non-null, or the click does nothing. The clicked
        // view and the calendar id are passed to openCalendar.
        final SearchRecyclerActions actions = mActions;
        final SearchItemViewModel viewModel = mViewModel;
        boolean hasActions = false;
        boolean hasViewModel = false;
        hasActions = (actions != null) ? true : false;
        hasViewModel = (viewModel != null) ? true : false;
        if (hasActions) {
            if (hasViewModel) {
                actions.openCalendar(callbackArg_0, viewModel.getCalendarId());
            }
        }
    }

    @NonNull
    public static SearchItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SearchItemCalendarBinding) DataBindingUtil.<SearchItemCalendarBinding>inflate(inflater, R.layout.search_item_calendar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the inflated root.
        return bind(inflater.inflate(R.layout.search_item_calendar, null, false), bindingComponent);
    }

    @NonNull
    public static SearchItemCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag, including a null tag.
        if (!"layout/search_item_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchItemCalendarBinding(bindingComponent, view);
    }

}
