/*
 * Binds a layout holding an EditText, a title TextView and a rearrange handle to a TextItem, and
 * keeps the EditText and the item's text in sync in both directions. Setting the item, through
 * setTextItem or setVariable, marks a dirty bit and requests a rebind. executeBindings later takes
 * and clears the dirty mask under the object's lock, writes the item's text into the EditText and,
 * on a full invalidation, installs a text watcher. That watcher fires the inverse listener, which
 * writes each edit back to whichever item is current. Instances come from the inflate overloads or
 * from bind, which first checks the root view's tag.
 */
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

import com.cyrivik.events.edit.ui.adapter.text.TextItem;

public class EditAdvancedDescriptionTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots after the bound ones:
        // text_title at index 2 and icon_rearrange at 3. mapBindings uses these ids to fill those
        // array entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrivik.allcal.R.id.text_title, 2);
        sViewsWithIds.put(com.cyrivik.R.id.icon_rearrange, 3);
    }
    // views
    @NonNull
    public final android.view.View iconRearrange;
    @NonNull
    public final android.widget.EditText input;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView textTitle;
    // variables
    @Nullable
    private TextItem mTextItem;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the EditText, through the watcher installed in
        // executeBindings. mTextItem is copied to a local first, so one call always writes to a
        // single item. With no item set, the edit is simply dropped.
        @Override
        public void onChange() {
            // Inverse of textItem.text
            //         is textItem.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            // textItem
            com.cyrivik.events.edit.ui.adapter.text.TextItem textItem = mTextItem;
            // textItem != null
            boolean textItemJavaLangObjectNull = false;

            textItemJavaLangObjectNull = (textItem) != (null);
            if (textItemJavaLangObjectNull) {


                textItem.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    
    // Dirty flag
    private long mDirtyFlags = -1l;
    /**
     * The 0 passed to super means no observable fields are watched, which matches onFieldChange
     * always returning false. mapBindings returns 4 slots: 0 is the root ConstraintLayout, 1 is
     * the EditText, and 2 and 3 are the id-only views. Clearing the bound views' tags and calling
     * setRootTag must come before invalidateAll, so the first rebind sets both the text and the
     * watcher.
     */
    public EditAdvancedDescriptionTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconRearrange = (android.view.View) bindings[3];
        this.input = (android.widget.EditText) bindings[1];
        this.input.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with bit 1 alone. Bit 1 gates the watcher install, and
                // it also falls inside the 0x3 mask that refreshes the text. Example: dirtyFlags
                // 0x2 gives 0x2 & 0x3 != 0, so the text is set, and 0x2 & 0x2 != 0, so the watcher
                // is installed.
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
        // Only id 32 is accepted, the same id this class reports through notifyPropertyChanged. A
        // value of the wrong type fails the cast with ClassCastException. Any other id returns
        // false and changes nothing.
        if (32 == variableId) {
            setTextItem((com.cyrivik.events.edit.ui.adapter.text.TextItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextItem(@Nullable com.cyrivik.events.edit.ui.adapter.text.TextItem textItem) {
        this.mTextItem = textItem;
        synchronized(this) {
            // Adds bit 0 only, so the next pass refreshes the text but leaves the watcher as it
            // is. Example: mask 0x1 gives 0x1 & 0x3 = 1, so setText runs, while 0x1 & 0x2 = 0
            // skips setTextWatcher.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.edit.ui.adapter.text.TextItem getTextItem() {
        return mTextItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step keeps any flag set during the view
        // updates for the next pass, rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // textItem
        com.cyrivik.events.edit.ui.adapter.text.TextItem textItem = mTextItem;
        // textItem != null
        boolean textItemJavaLangObjectNull = false;
        // textItem.text
        java.lang.String textItemText = null;

        if ((dirtyFlags & 0x3l) != 0) {

            // With a null item, textItemText stays null and the EditText is given null.
            textItemJavaLangObjectNull = (textItem) != (null);
            if (textItemJavaLangObjectNull) {


                textItemText = textItem.getText();
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {

                TextViewBindingAdapter.setText(this.input, textItemText);
        }
        if ((dirtyFlags & 0x2l) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
        }
    }
    @NonNull
    public static EditAdvancedDescriptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EditAdvancedDescriptionTextBinding)DataBindingUtil.<EditAdvancedDescriptionTextBinding>inflate(inflater, com.cyrivik.allcal.R.layout.edit_advanced_description_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.edit_advanced_description_text, null, false), bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected with a RuntimeException that shows
        // the tag found, before any binding object is built.
        if (!"layout/edit_advanced_description_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditAdvancedDescriptionTextBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): textItem
        flag 1 (0x2L): null
    flag mapping end*/
}
