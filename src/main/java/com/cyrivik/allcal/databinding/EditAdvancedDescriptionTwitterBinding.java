package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.events.edit.ui.adapter.twitter.TwitterItem;

public class EditAdvancedDescriptionTwitterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views have ids but no expressions: icon_rearrange at slot 2, element_title at 3,
        // embedded_code_info at 4 and twitter_url at 5. Slots 0 and 1 stay for the root and the
        // bound EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrivik.R.id.icon_rearrange, 2);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.element_title, 3);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.embedded_code_info, 4);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.twitter_url, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView elementTitle;
    @NonNull
    public final android.widget.EditText embeddedCode;
    @NonNull
    public final android.widget.TextView embeddedCodeInfo;
    @NonNull
    public final android.view.View iconRearrange;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView twitterUrl;
    // variables
    @Nullable
    private TwitterItem mItem;
    // Inverse Binding Event Handlers
    private InverseBindingListener embeddedCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Fires after each change to the EditText's text. It reads the current string and a local
        // copy of mItem, so a concurrent setItem cannot change the target partway through. If no
        // item is set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of item.embeddedCode
            //         is item.setEmbeddedCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(embeddedCode);
            // localize variables for thread safety
            // item
            com.cyrivik.events.edit.ui.adapter.twitter.TwitterItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                item.setEmbeddedCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    
    // Dirty flag
    private long mDirtyFlags = -1l;
    /**
     * mapBindings fills 6 slots: the root at 0, the EditText at 1, and the id-only views at 2 to
     * 5. Only the bound views (root and EditText) have their tags cleared. invalidateAll comes
     * last so the first pass sets the text and attaches the watcher.
     */
    public EditAdvancedDescriptionTwitterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.elementTitle = (android.widget.TextView) bindings[3];
        this.embeddedCode = (android.widget.EditText) bindings[1];
        this.embeddedCode.setTag(null);
        this.embeddedCodeInfo = (android.widget.TextView) bindings[4];
        this.iconRearrange = (android.view.View) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.twitterUrl = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to bit 1 alone. The first pass therefore runs both branches: 0x2
                // & 0x3 pushes the text (null while no item is set), and 0x2 & 0x2 attaches the
                // watcher.
                mDirtyFlags = 0x2l;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is handled, the same id passed to notifyPropertyChanged in setItem.
        // A non-TwitterItem value throws ClassCastException at the cast. Other ids return false.
        if (15 == variableId) {
            setItem((com.cyrivik.events.edit.ui.adapter.twitter.TwitterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.cyrivik.events.edit.ui.adapter.twitter.TwitterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 alone refreshes the embedded code without re-adding the watcher. Example: mask
            // 0x1 passes 0x1 & 0x3 but fails 0x1 & 0x2.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.edit.ui.adapter.twitter.TwitterItem getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock that setItem and invalidateAll use, so
        // a flag raised mid-update survives into the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.cyrivik.events.edit.ui.adapter.twitter.TwitterItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.embeddedCode
        java.lang.String itemEmbeddedCode = null;

        // Both the item-changed bit and the full-refresh bit lead here, so a fresh invalidation
        // also re-reads the item.
        if ((dirtyFlags & 0x3l) != 0) {

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemEmbeddedCode = item.getEmbeddedCode();
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {

                TextViewBindingAdapter.setText(this.embeddedCode, itemEmbeddedCode);
        }
        // The watcher is attached only on a full invalidation, so swapping items does not stack
        // extra watchers.
        if ((dirtyFlags & 0x2l) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.embeddedCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, embeddedCodeandroidTextAttrChanged);
        }
    }
    @NonNull
    public static EditAdvancedDescriptionTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EditAdvancedDescriptionTwitterBinding)DataBindingUtil.<EditAdvancedDescriptionTwitterBinding>inflate(inflater, com.cyrivik.allcal.R.layout.edit_advanced_description_twitter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionTwitterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.edit_advanced_description_twitter, null, false), bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionTwitterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionTwitterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag does not match this layout's tag, for
        // example a view inflated from another layout.
        if (!"layout/edit_advanced_description_twitter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditAdvancedDescriptionTwitterBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
