/*
 * Two-way binding between a ButtonItem and two EditTexts. executeBindings copies item.title and
 * item.url into the fields, and a text watcher on each field writes each edit back through
 * setTitle or setUrl. No property of the item is observed, so the fields refresh only when setItem
 * (bit 0x1) or invalidateAll (bit 0x2) marks the binding dirty. The watchers are attached only on
 * a full rebind. They read mItem when they fire, so they keep working after setItem swaps the
 * item.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.events.edit.ui.adapter.button.ButtonItem;

/**
 * Binds the item's title and url to the two EditTexts in both directions; btnColor is only looked
 * up by id.
 */
public class EditAdvancedDescriptionButtonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // btn_color has no binding expression but still gets a field, so its id alone maps it to
        // slot 3 of the mapBindings array.
        sViewsWithIds.put(com.cyrivik.allcal.R.id.btn_color, 3);
    }
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnColor;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // variables
    @Nullable
    private ButtonItem mItem;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // The text watcher on the first EditText calls this with the current text. If an item is
        // bound, the text becomes its title; if not, the edit stays only in the EditText.
        @Override
        public void onChange() {
            // Inverse of item.title
            //         is item.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // item
            com.cyrivik.events.edit.ui.adapter.button.ButtonItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // setTitle does not mark this binding dirty, because the item is not observed, so
                // the typed text is not pushed back into the field.
                item.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the title listener, but takes the second EditText's text into item.url.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.url
            //         is item.setUrl((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // item
            com.cyrivik.events.edit.ui.adapter.button.ButtonItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                item.setUrl(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // Dirty flag
    private long mDirtyFlags = -1l;
    public EditAdvancedDescriptionButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing on ButtonItem is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        // Four slots: the LinearLayout root in 0, the title and url EditTexts in 1 and 2, and
        // btnColor in 3 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnColor = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is also the watcher bit, so the first pass after construction both fills the
                // fields and attaches the watchers.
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
        // Only id 15, the one setItem notifies, is accepted. Other ids return false.
        if (15 == variableId) {
            setItem((com.cyrivik.events.edit.ui.adapter.button.ButtonItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.cyrivik.events.edit.ui.adapter.button.ButtonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes both texts but leaves the watchers as they are. They pick up the
            // new item on their next call, since each reads mItem then.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.edit.ui.adapter.button.ButtonItem getItem() {
        return mItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.cyrivik.events.edit.ui.adapter.button.ButtonItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.title
        java.lang.String itemTitle = null;
        // item.url
        java.lang.String itemUrl = null;

        // 0x3 is the item bit or the full bit. With a null item, itemTitle and itemUrl stay null
        // and are passed to both fields as null.
        if ((dirtyFlags & 0x3l) != 0) {

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemTitle = item.getTitle();
                itemUrl = item.getUrl();
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {

                // Both fields refresh together whenever either bit is set, because one item
                // supplies both values.
                TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
                TextViewBindingAdapter.setText(this.mboundView2, itemUrl);
        }
        // Runs only on a full rebind. The adapter gets only the inverse listener, and the before-,
        // on- and after-change callbacks are null.
        if ((dirtyFlags & 0x2l) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EditAdvancedDescriptionButtonBinding)DataBindingUtil.<EditAdvancedDescriptionButtonBinding>inflate(inflater, com.cyrivik.allcal.R.layout.edit_advanced_description_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.edit_advanced_description_button, null, false), bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the exact "layout/edit_advanced_description_button_0" tag throws a
        // RuntimeException, and so does one whose tag the constructor already cleared.
        if (!"layout/edit_advanced_description_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditAdvancedDescriptionButtonBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observables.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
