/*
 * Binds one document row of an editable list to a DocumentItem and an isLoading flag. Each setter
 * stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later copies
 * the file name, title and description into the three text views, and shows or hides the progress
 * bar from the flag. Text the user types into the title and description fields goes back into the
 * current item through two inverse listeners, which executeBindings attaches only when the
 * full-rebind bit is set. The constructor needs a root view that carries the layout tag bind
 * checks, and it schedules that full rebind itself.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.R;
import com.cyrivik.events.edit.ui.adapter.document.DocumentItem;

public class EditAdvancedDescriptionDocumentBinding extends ViewDataBinding {

    @NonNull
    public final EditText documentDescription;
    @NonNull
    public final TextView documentLabel;
    @NonNull
    public final EditText documentTitleText;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View iconRearrange;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Runs after each change to the description field, once executeBindings has installed it as
     * the field's text watcher. It reads mItem at that moment and writes the text into it, so
     * while no item is bound the typed text is not stored anywhere.
     */
    private InverseBindingListener documentDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(documentDescription);

            DocumentItem item = mItem;
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setDescription(((String) (textString)));
            }
        }
    };
    /**
     * Works like the description listener, but for the title field and item.setTitle.
     */
    private InverseBindingListener documentTitleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(documentTitleText);

            DocumentItem item = mItem;
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setTitle(((String) (textString)));
            }
        }
    };
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for the views found by id instead of by tag. These are
     * slots 5 to 7; the root is slot 0 and the tagged views are slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * May be null. A null item leaves all three strings null in executeBindings.
     */
    @Nullable
    private DocumentItem mItem;
    /**
     * May be null. safeUnbox treats null as false.
     */
    @Nullable
    private Boolean mIsLoading;

    static {
        sViewsWithIds.put(R.id.icon_rearrange, 5);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.document_label, 6);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.guideline, 7);
    }

    public EditAdvancedDescriptionDocumentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of eight slots. The tagged views in slots 1 to 4 and the root
        // have their tags cleared below, while the views looked up by id in slots 5 to 7 keep
        // theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.documentDescription = (EditText) bindings[2];
        this.documentDescription.setTag(null);
        this.documentLabel = (TextView) bindings[6];
        this.documentTitleText = (EditText) bindings[1];
        this.documentTitleText.setTag(null);
        this.fileName = (TextView) bindings[3];
        this.fileName.setTag(null);
        this.guideline = (Guideline) bindings[7];
        this.iconRearrange = (View) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        // Stores this binding on the root and then sets the full-rebind bit, so the first pass
        // fills the texts, installs the watchers and sets the progress bar.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone gives a full rebind, because every mask in executeBindings (0x5, 0x4,
                // 0x6) contains it. Assigning instead of OR-ing replaces any pending bits, which
                // it covers anyway.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false so the caller knows the value was not taken. A value of the
        // wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            setItem((DocumentItem) variable);
        }
        else if (21 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item and sets bit 0x1. The watchers are not installed again, since that needs bit
     * 0x4; the existing listeners read mItem when an edit happens, so they reach the new item
     * without it.
     */
    public void setItem(@Nullable DocumentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public DocumentItem getItem() {
        return mItem;
    }
    /**
     * Sets bit 0x2, which in executeBindings reaches only the progress bar.
     */
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock. A setter that runs while views are being
        // updated then sets fresh bits and schedules another pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }



        java.lang.String ItemFileName = null;
        java.lang.String ItemTitle = null;
        java.lang.String ItemDescription = null;
        int IsLoadingBooleanViewVISIBLEViewGONE = 0;
        com.cyrivik.events.edit.ui.adapter.document.DocumentItem Item = mItem;
        boolean IsLoadingBoolean = false;
        java.lang.Boolean IsLoading = mIsLoading;

        // Example: after setItem alone, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the texts are
        // read; 0x1 & 0x6 is zero, so the progress bar keeps its visibility.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Item != null) {
                    // read item.fileName
                    ItemFileName = Item.getFileName();
                    // read item.title
                    ItemTitle = Item.getTitle();
                    // read item.description
                    ItemDescription = Item.getDescription();
                }
        }

        // safeUnbox turns a null isLoading into false, so the bar is GONE until true is set.
        if ((dirtyFlags & 0x6L) != 0) {



                // read Boolean.valueOf(isLoading)
                IsLoadingBoolean = ViewDataBinding.safeUnbox(IsLoading);
            if((dirtyFlags & 0x6L) != 0) {
                if(IsLoadingBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Boolean.valueOf(isLoading) ? View.VISIBLE : View.GONE
                IsLoadingBooleanViewVISIBLEViewGONE = ((IsLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With no item, all three strings are still null here, so a full rebind pushes null text
        // into every field.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentDescription, ItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentTitleText, ItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, ItemFileName);
        }
        // Watchers go on only during a full rebind, which includes the first pass scheduled by the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.documentDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, documentDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.documentTitleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, documentTitleTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressBar.setVisibility(IsLoadingBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty bits: 0x1 item, 0x2 isLoading, 0x4 text watchers
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates through DataBindingUtil with the default component and attaches to root if asked.
     */
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<EditAdvancedDescriptionDocumentBinding>inflate(inflater, com.cyrivik.allcal.R.layout.edit_advanced_description_document, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check still applies.
     */
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.edit_advanced_description_document, null, false), bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionDocumentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag, such as a view inflated from another
        // layout, before the constructor casts its children.
        if (!"layout/edit_advanced_description_document_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditAdvancedDescriptionDocumentBinding(bindingComponent, view);
    }
}
