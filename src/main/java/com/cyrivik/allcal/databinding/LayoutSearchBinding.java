/*
 * Binds a search-toolbar layout (a coordinator root, toolbar, search input and its parent, a close
 * button and a content view stub) to a SearchToolbarActivity. When the activity is set, the next
 * binding pass fetches its editor-action listener and query text watcher and attaches them to the
 * search input. The first full pass also sets the close button's click listener, which calls
 * clearQuery on the current activity. Each pass ends by running any pending bindings of the layout
 * that the content stub has inflated.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.cyrivik.R;
import com.cyrivik.common.activity.SearchToolbarActivity;

/**
 * The click-callback interface lets the close button's listener object report back here with
 * source id 1.
 */
public class LayoutSearchBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views at indices 3 to 5 are found by id rather than by binding tag, because no
        // expression binds them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.search_input_parent, 4);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.content_viewstub, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView btnClose;
    @NonNull
    public final ViewStubProxy contentViewstub;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchInputParent;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    private SearchToolbarActivity mBaseActivity;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    private long mDirtyFlags = -1L;

    public LayoutSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never has a registered source to report.
        super(bindingComponent, root, 0);
        // Six views, indices 0 to 5; only indices 0 to 2 have their binding tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.TextView) bindings[2];
        this.btnClose.setTag(null);
        // The stub is wrapped so that the layout it later inflates can be tied to this binding and
        // rebound with it.
        this.contentViewstub = new ViewStubProxy((android.view.ViewStub) bindings[5]);
        this.contentViewstub.setContainingBinding(this);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput = (android.widget.EditText) bindings[1];
        this.searchInput.setTag(null);
        this.searchInputParent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[3];
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is set only here, so the close-button listener is attached only on full passes.
            mDirtyFlags = 0x2L;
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
        // Only variable id 36 is accepted; any other id returns false and leaves the state
        // unchanged.
        if (36 == variableId) {
            setBaseActivity((SearchToolbarActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseActivity(@Nullable SearchToolbarActivity BaseActivity) {
        this.mBaseActivity = BaseActivity;
        synchronized(this) {
            // 0x1 falls inside the 0x3 masks, so a new activity re-wires both search-input
            // adapters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public SearchToolbarActivity getBaseActivity() {
        return mBaseActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is declined.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a concurrent setBaseActivity from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.TextView.OnEditorActionListener baseActivityEditorActions = null;
        com.cyrivik.common.utils.TextWatcherAdapter baseActivityQueryTextWatcher = null;
        com.cyrivik.common.activity.SearchToolbarActivity baseActivity = mBaseActivity;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity, both locals stay null and null is passed to both adapters.
            if (baseActivity != null) {
                // read baseActivity.queryTextWatcher
                baseActivityQueryTextWatcher = baseActivity.getQueryTextWatcher();
                // read baseActivity.editorActions
                baseActivityEditorActions = baseActivity.getEditorActions();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnClose.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyrivik.common.binding.BindingAdaptersKt.bindEditTextActionListener(this.searchInput, baseActivityEditorActions);
            com.cyrivik.common.binding.BindingAdaptersKt.bindTextWatcher(this.searchInput, baseActivityQueryTextWatcher);
        }
        // Until the stub is inflated there is no child binding, and this step is skipped.
        if (contentViewstub.getBinding() != null) {
            executeBindingsOn(contentViewstub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // baseActivity
        com.cyrivik.common.activity.SearchToolbarActivity baseActivity = mBaseActivity;
        // baseActivity != null
        boolean baseActivityJavaLangObjectNull = false;



        // The activity is read at click time; with none set, the click does nothing.
        baseActivityJavaLangObjectNull = (baseActivity) != (null);
        if (baseActivityJavaLangObjectNull) {
            baseActivity.clearQuery();

        }
    }
    @NonNull
    public static LayoutSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_search through DataBindingUtil, attaching to root only if attachToRoot
        // is true.
        return (LayoutSearchBinding)DataBindingUtil.<LayoutSearchBinding>inflate(inflater, com.cyrivik.allcal.R.layout.layout_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.layout_search, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSearchBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the layout_search root tag, or the call throws rather than binding
        // the wrong views.
        if (!"layout/layout_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
