/*
 * Binds one color-picker swatch: a nullable Integer color tints the itemColor image. setColor sets
 * dirty bit 1 and requests a rebind, and executeBindings applies the tint when bit 1 or the
 * full-invalidation bit 2 is pending. Nothing is observed, so onFieldChange reports no change for
 * every slot.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;
import com.cyrivik.common.binding.BindingAdaptersKt;

public class ItemColorPickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the checkmark's view id to binding index 2, which is how mapBindings places that view;
     * unlike the other two views, its tag is not cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppCompatImageView itemColor;
    @NonNull
    public final AppCompatImageView itemColorCheckMark;
    @Nullable
    private Integer mColor;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Bit 1 marks a new color and bit 2 a full invalidation; invalidateAll in the constructor
     * replaces the starting -1 with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.item_color_checkMark, 2);
    }

    /**
     * Reserves no observed-field slots and maps three views: the root FrameLayout at index 0, the
     * tinted image at 1 and the checkmark at 2.
     */
    public ItemColorPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemColor = (AppCompatImageView)bindings[1];
        this.itemColor.setTag((Object)null);
        this.itemColorCheckMark = (AppCompatImageView)bindings[2];
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets only bit 2, which the mask of 3 in executeBindings covers, so the next pass reapplies
     * the tint.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts only variable id 29; any other id returns false, and a value that is not an Integer
     * fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            this.setColor((Integer)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the color first, then marks bit 1, notifies id 29 and schedules a rebind.
     */
    public void setColor(@Nullable Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public Integer getColor() {
        return this.mColor;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setColor arriving during the pass
            // leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer color = this.mColor;
        // Mask 3 is 1+2, so a new color or a full invalidation reapplies the tint. Example: flags
        // 1 give 1 & 3 = 1; a null color is passed on unchanged.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdaptersKt.setSrcTint(this.itemColor, color);
        }

    }

    @NonNull
    public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated layout must carry the item_color_picker root tag, or binding fails.
        return (ItemColorPickerBinding)DataBindingUtil.inflate(inflater, com.cyrivik.allcal.R.layout.item_color_picker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting view.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.item_color_picker, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemColorPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemColorPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the item_color_picker layout marker is rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/item_color_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemColorPickerBinding(bindingComponent, view);
        }
    }
}
