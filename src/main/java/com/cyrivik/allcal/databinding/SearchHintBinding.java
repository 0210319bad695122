/*
 * Binds one search hint row: a ConstraintLayout root with a single TextView that shows the hint
 * text, and a click on the root that hands the hint to the actions object. Setters store the
 * actions or hint, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. The click path reads the
 * current fields at click time, so a new actions object takes effect without a rebind. Instances
 * come from the static inflate or bind factories, which require a view inflated from the
 * search_hint layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.search.SearchRecyclerActions;
import com.cyrivik.calendar.search.db.SearchHint;

public class SearchHintBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts and no extra id-only views, so mapBindings collects only the
     * tagged views.
     */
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
     * This single listener is created once with source id 1 and forwards clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    @Nullable
    private SearchRecyclerActions mActions;
    @Nullable
    private SearchHint mSearchHint;

    public SearchHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves zero observable-field slots, because neither variable is
        // watched for inner changes.
        super(bindingComponent, root, 0);
        // Collects the 2 tagged views into an array, with index 0 for the root layout and index 1
        // for the hint text. Clearing their tags afterwards removes the binding markers from the
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchHeaderText = (TextView) bindings[1];
        this.searchHeaderText.setTag(null);
        // Stores this binding on the root so that DataBindingUtil can find it again from the view.
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Marks everything dirty so that the first pass sets both the click listener and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means full invalidation. It replaces the flags instead of ORing into them,
            // because both view masks in executeBindings already include 0x4.
            mDirtyFlags = 0x4L;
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
        // Ids 27 and 48 route to the two setters. Any other id returns false, so the caller knows
        // the variable does not belong to this layout.
        switch (variableId) {
            case 27:
                setActions((SearchRecyclerActions) variable);
                break;
            case 48:
                setSearchHint((SearchHint) variable);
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
            // Bit 0x1 marks the actions as changed. No mask in executeBindings includes it, so
            // this change alone updates nothing on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public SearchRecyclerActions getActions() {
        return mActions;
    }

    public void setSearchHint(@Nullable SearchHint searchHint) {
        this.mSearchHint = searchHint;
        synchronized (this) {
            // Bit 0x2 marks the hint as changed, which triggers the text update on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Nullable
    public SearchHint getSearchHint() {
        return mSearchHint;
    }

    /**
     * Bits are 0x1 for actions, 0x2 for the hint and 0x4 for full invalidation.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final SearchRecyclerActions actions = mActions;
        String searchHintHint = null;
        final SearchHint searchHint = mSearchHint;
        // Mask 0x6 covers the hint bit and the full bit. For example, after only setActions the
        // flags are 0x1, and 0x1 & 0x6 = 0, so the text is left as it is. A null hint passes null
        // as the text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (searchHint != null) {
                searchHintHint = searchHint.getHint();
            }
        }
        // The listener is attached only on a full pass, since the same listener object is kept for
        // the binding's life.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.searchHeaderText, searchHintHint);
        }
    }

    @NonNull
    public final TextView searchHeaderText;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fields are read at click time. Without actions nothing happens, while the hint is
        // passed even when it is null. sourceId is ignored because only one listener exists.
        final SearchRecyclerActions viewModel = mActions;
        final SearchHint requiresNullCheck = mSearchHint;
        boolean hasViewModel = false;
        hasViewModel = (viewModel != null) ? true : false;
        if (hasViewModel) {
            {
                viewModel.selectHint(requiresNullCheck);
            }
        }
    }

    @NonNull
    public static SearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SearchHintBinding) DataBindingUtil.<SearchHintBinding>inflate(inflater, R.layout.search_hint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the resulting root.
        return bind(inflater.inflate(R.layout.search_hint, null, false), bindingComponent);
    }

    @NonNull
    public static SearchHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchHintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from another layout, or one with a
        // null tag, throws here.
        if (!"layout/search_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchHintBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered, so every change returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

}
