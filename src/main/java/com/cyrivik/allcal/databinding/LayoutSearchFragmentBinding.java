/*
 * Binds a search-toolbar layout (a coordinator root, toolbar, search input and its parent, a close
 * button and a content view stub) to a SearchToolbarFragment. When the fragment is set, the next
 * binding pass gets its editor-action listener and query text watcher and hands them to the search
 * input's binding adapters. The close button's click listener, attached on full passes only, calls
 * clearQuery on whichever fragment is set when the click arrives. Each pass then rebinds any
 * layout already inflated from the content stub.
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
import com.cyrivik.calendar.detail.fragment.SearchToolbarFragment;

/**
 * The click-callback interface routes the close button's listener object back here with source id
 * 1.
 */
public class LayoutSearchFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar, the input parent and the content stub sit at indices 3 to 5 and are located
        // by id, since no expression binds them.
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
    private SearchToolbarFragment mBaseFragment;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    private long mDirtyFlags = -1L;

    public LayoutSearchFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields are registered, so only setBaseFragment and invalidateAll can mark
        // this binding dirty.
        super(bindingComponent, root, 0);
        // Six views, indices 0 to 5; the id-only views at indices 3 and 4 keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnClose = (android.widget.TextView) bindings[2];
        this.btnClose.setTag(null);
        // The proxy ties the stub's later-inflated layout to this binding so that this binding can
        // rebind it too.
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
        mCallback60 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is assigned here and nowhere else, so only a full pass reattaches the close
            // listener; a fresh pass has 0x2 & 0x3 non-zero, so the adapters are bound too.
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
        // Variable id 42 is the only one handled; any other id returns false.
        if (42 == variableId) {
            setBaseFragment((SearchToolbarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseFragment(@Nullable SearchToolbarFragment BaseFragment) {
        this.mBaseFragment = BaseFragment;
        synchronized(this) {
            // 0x1 alone re-runs the adapter step but not the click-listener step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public SearchToolbarFragment getBaseFragment() {
        return mBaseFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, change reports never trigger a rebind.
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
            // The bits are swapped out under the lock so that a setter running at the same time
            // marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.TextView.OnEditorActionListener baseFragmentEditorActions = null;
        com.cyrivik.common.utils.TextWatcherAdapter baseFragmentQueryTextWatcher = null;
        com.cyrivik.calendar.detail.fragment.SearchToolbarFragment baseFragment = mBaseFragment;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment leaves both locals null, and the adapters are then called with null
            // values.
            if (baseFragment != null) {
                // read baseFragment.editorActions
                baseFragmentEditorActions = baseFragment.getEditorActions();
                // read baseFragment.queryTextWatcher
                baseFragmentQueryTextWatcher = baseFragment.getQueryTextWatcher();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnClose.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyrivik.common.binding.BindingAdaptersKt.bindEditTextActionListener(this.searchInput, baseFragmentEditorActions);
            com.cyrivik.common.binding.BindingAdaptersKt.bindTextWatcher(this.searchInput, baseFragmentQueryTextWatcher);
        }
        // No child binding exists until the stub inflates, so nothing is forwarded before then.
        if (contentViewstub.getBinding() != null) {
            executeBindingsOn(contentViewstub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // baseFragment
        com.cyrivik.calendar.detail.fragment.SearchToolbarFragment baseFragment = mBaseFragment;
        // baseFragment != null
        boolean baseFragmentJavaLangObjectNull = false;



        // The field is copied to a local and checked once, so a null fragment makes the click a
        // no-op.
        baseFragmentJavaLangObjectNull = (baseFragment) != (null);
        if (baseFragmentJavaLangObjectNull) {
            baseFragment.clearQuery();

        }
    }
    @NonNull
    public static LayoutSearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_search_fragment through DataBindingUtil, optionally into root.
        return (LayoutSearchFragmentBinding)DataBindingUtil.<LayoutSearchFragmentBinding>inflate(inflater, com.cyrivik.allcal.R.layout.layout_search_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.layout_search_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutSearchFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSearchFragmentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name layout_search_fragment; any other view makes bind throw rather
        // than bind the wrong views.
        if (!"layout/layout_search_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSearchFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): baseFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
