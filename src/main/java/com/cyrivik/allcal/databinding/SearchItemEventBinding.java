/*
 * Binds one event search result: a root layout, an image from the view model's image URL, a title
 * from its name and a subtitle, with a click on the root that opens that event. The image URL,
 * subtitle and name are ObservableFields, each watched in its own slot. A change to one of them
 * sets its own dirty bit through onFieldChange, so the next executeBindings pass touches only that
 * view. The actions and view model setters set their bits and request a rebind. Clicks read the
 * current actions and view model directly, and the static factories accept only views from the
 * search_item_event layout.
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

public class SearchItemEventBinding extends ViewDataBinding implements OnClickListener.Listener {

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
    @Nullable
    private final View.OnClickListener clickCallback;
    @Nullable
    private SearchRecyclerActions mActions;
    @Nullable
    private SearchItemViewModel mViewModel;

    public SearchItemEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 3 observable-field slots, with slot 0 for imageUrl, slot 1 for subtitle and
        // slot 2 for name.
        super(bindingComponent, root, 3);
        // Collects the 4 tagged views. The indices come from the layout tags, so the subtitle is
        // index 3 and the title is index 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchItemImage = (ImageView) bindings[1];
        this.searchItemImage.setTag(null);
        this.searchItemSubtitle = (TextView) bindings[3];
        this.searchItemSubtitle.setTag(null);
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
            // 0x20 is the full-invalidation bit, and every view-update mask below includes it.
            mDirtyFlags = 0x20L;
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
            // 0x8 marks the actions as changed, and no mask in executeBindings includes it.
            mDirtyFlags |= 0x8L;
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
            // 0x10 marks a new view model, which makes the next pass reread all three observable
            // fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public SearchItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Bits are 0x1 for imageUrl, 0x2 for subtitle, 0x4 for name, 0x8 for actions, 0x10 for the
     * view model and 0x20 for full invalidation.
     */
    private long mDirtyFlags = -1L;

    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        // Only field id 0, the field's own value change, is handled. Other ids return false and
        // request no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelName(ObservableField<SpannableStringBuilder> ViewModelName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings. A true result
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((ObservableField<SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelImageUrlGet = null;
        final SearchRecyclerActions actions = mActions;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        ObservableField<String> viewModelImageUrl = null;
        ObservableField<SpannableStringBuilder> viewModelName = null;
        SpannableStringBuilder viewModelNameGet = null;
        final SearchItemViewModel viewModel = mViewModel;
        // 0x37 is the union of 0x31, 0x32 and 0x34. For example, setActions alone leaves 0x8, and
        // 0x8 & 0x37 = 0, so no field is read.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                {
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    // Moves slot 0's listener onto the current imageUrl field, or drops it when
                    // there is none, so a replaced view model stops triggering rebinds.
                    updateRegistration(0, viewModelImageUrl);
                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Slot 1 follows the current subtitle field in the same way.
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Slot 2 follows name. For example, a name change sets 0x4, and 0x4 & 0x31 = 0,
                // 0x4 & 0x32 = 0 and 0x4 & 0x34 = 4, so only the title is refreshed.
                updateRegistration(2, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // The listener never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null view model or a null field passes null as the URL.
            BindingAdaptersKt.bindImageUrl(this.searchItemImage, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.searchItemSubtitle, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.searchItemTitle, viewModelNameGet);
        }
    }

    @NonNull
    public final ImageView searchItemImage;
    @NonNull
    public final TextView searchItemSubtitle;
    @NonNull
    public final TextView searchItemTitle;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both actions and the view model must be non-null, or the click does nothing. openEvent
        // receives the clicked view, the calendar id and the event id.
        final SearchRecyclerActions actions = mActions;
        final SearchItemViewModel viewModel = mViewModel;
        boolean hasActions = false;
        boolean hasViewModel = false;
        hasActions = (actions != null) ? true : false;
        hasViewModel = (viewModel != null) ? true : false;
        if (hasActions) {
            if (hasViewModel) {
                actions.openEvent(callbackArg_0, viewModel.getCalendarId(), viewModel.getEventId());
            }
        }
    }

    @NonNull
    public static SearchItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SearchItemEventBinding) DataBindingUtil.<SearchItemEventBinding>inflate(inflater, R.layout.search_item_event, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the root.
        return bind(inflater.inflate(R.layout.search_item_event, null, false), bindingComponent);
    }

    @NonNull
    public static SearchItemEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchItemEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag, including a null tag.
        if (!"layout/search_item_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchItemEventBinding(bindingComponent, view);
    }

}
