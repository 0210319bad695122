/*
 * Binds one row of a receiver picker. The row's avatar, name and radio button come from a
 * RequestReceiverItemModel, and a tap on the radio button reports the row's index to a
 * ReceiverListListener. Each setter stores its variable, sets a dirty bit and asks for a rebind.
 * executeBindings later clears the bits under the lock and refreshes only the views whose bits are
 * set. Listener and index are never pushed to a view; the click callback reads them at tap time.
 * Instances come from the static inflate and bind factories, which require the layout's root tag.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;

public class ItemSelectRequestReceiverBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * mapBindings captures only tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Views at binding indices 0 to 3: the row container, the avatar image, the name text and the
     * radio button.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    /**
     * A single click listener is created in the constructor and forwards taps to
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private com.cyrivik.events.edit.ui.model.RequestReceiverItemModel mItemModel;
    @Nullable
    private com.cyrivik.events.edit.ui.ReceiverListListener mListener;
    @Nullable
    private java.lang.Integer mIndex;
    /**
     * Dirty bits are 0x1 for the item model, 0x2 for the listener, 0x4 for the index and 0x8 for a
     * full rebind. The field starts as all ones, but the constructor's invalidateAll replaces it
     * with 0x8. Every read and write of it happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Passing 0 to super means no observable fields are tracked, which is why onFieldChange always
     * returns false.
     */
    public ItemSelectRequestReceiverBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the 4 tagged views into an array indexed by binding index. Each tag
        // is then cleared once its view has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills all views and installs the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 alone passes both the 0x9 and 0x8 masks in
            // executeBindings, so every view is refreshed.
            mDirtyFlags = 0x8L;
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

    /**
     * Routes a variable by id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setItemModel((com.cyrivik.events.edit.ui.model.RequestReceiverItemModel) variable);
        } else if (1 == variableId) {
            setListener((com.cyrivik.events.edit.ui.ReceiverListListener) variable);
        } else if (18 == variableId) {
            setIndex((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only this setter's bit, 0x1, falls inside executeBindings' 0x9 mask, so a new model redraws
     * the avatar, name and check state. A null model leaves the url and name null and the button
     * unchecked.
     */
    public void setItemModel(@Nullable com.cyrivik.events.edit.ui.model.RequestReceiverItemModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.edit.ui.model.RequestReceiverItemModel getItemModel() {
        return mItemModel;
    }
    /**
     * Sets bit 0x2, which no branch of executeBindings tests. The new listener still takes effect
     * because the click callback reads mListener at tap time.
     */
    public void setListener(@Nullable com.cyrivik.events.edit.ui.ReceiverListListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.edit.ui.ReceiverListListener getListener() {
        return mListener;
    }
    /**
     * Like the listener, bit 0x4 causes no view update. The index, even when null, is passed
     * unchanged to the listener on the next tap.
     */
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getIndex() {
        return mIndex;
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared in one locked step. A setter that runs while the
        // views are being updated therefore sets fresh bits and gets its own rebind instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemModelIsChecked = false;
        com.cyrivik.events.edit.ui.model.RequestReceiverItemModel itemModel = mItemModel;
        java.lang.String itemModelUrl = null;
        java.lang.String itemModelName = null;
        com.cyrivik.events.edit.ui.ReceiverListListener listener = mListener;
        java.lang.Integer index = mIndex;

        // After setItemModel alone, dirtyFlags is 0x1, and 0x1 & 0x9 is nonzero, so the model is
        // read. After setIndex alone it is 0x4; both masks fail and no view is touched.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the defaults stay in place: unchecked, null url and null name.
                if (itemModel != null) {
                    // read itemModel.isChecked
                    itemModelIsChecked = itemModel.isChecked();
                    // read itemModel.url
                    itemModelUrl = itemModel.getUrl();
                    // read itemModel.name
                    itemModelName = itemModel.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // On every model change the placeholder drawable is looked up and passed, with the
            // url, to the app's circular-image adapter.
            com.cyrivik.common.binding.BindingAdaptersKt.bindCircularImageWithPlaceholder(this.mboundView1, itemModelUrl, getDrawableFromResource(this.mboundView1, R.drawable.ic_default_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemModelName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, itemModelIsChecked);
        }
        // Only a full invalidation installs the click listener. It is one final instance, so
        // setting it once is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this layout has only the callback with id 1. Listener
        // and index are read at tap time, and a tap with no listener is ignored.
        com.cyrivik.events.edit.ui.ReceiverListListener listener = mListener;
        java.lang.Integer index = mIndex;
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);


        if (listenerJavaLangObjectNull) {



            listener.onItemSelected(index);
        }
    }
    /**
     * Uses the default binding component. The four-argument form lets DataBindingUtil inflate and
     * bind the layout, optionally attaching it to root.
     */
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding>inflate(inflater, com.cyrivik.allcal.R.layout.item_select_request_receiver, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then binds, so the returned root view is not attached anywhere.
     */
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.item_select_request_receiver, null, false), bindingComponent);
    }
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag does not mark it as this layout's root. Binding a view from
     * another layout therefore fails at once with a RuntimeException showing the tag found.
     */
    @NonNull
    public static com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_select_request_receiver_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding(bindingComponent, view);
    }

    /**
     * Nothing is observed, since super received 0 observable fields, so there are no field changes
     * to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
