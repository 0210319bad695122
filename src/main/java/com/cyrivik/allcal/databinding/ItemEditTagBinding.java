/*
 * Binds one row of an editable tag list: the Tag's name fills textTagName, textFilter is shown
 * only when the tag has a color, and the remove button passes clicks to the TagActions handler
 * along with the current tag. setActions and setTag set dirty bits 1 and 2 and request a rebind.
 * executeBindings clears the flags under the lock and updates text and visibility when a new tag
 * or a full invalidation (bit 4) is pending. The reorder icon is looked up by id and receives no
 * bound values.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrivik.allcal.R;
import com.cyrivik.common.binding.BindingAdaptersKt;
import com.cyrivik.events.edit.ui.Tag;
import com.cyrivik.events.edit.ui.activity.EditEventTagsActivity;
import com.google.android.material.button.MaterialButton;

public class ItemEditTagBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final MaterialButton btnRemoveTag;
    @NonNull
    public final AppCompatImageView icReorder;
    @Nullable
    private EditEventTagsActivity.TagActions mActions;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private Tag mTag;
    @NonNull
    public final TextView textFilter;
    @NonNull
    public final TextView textTagName;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Bit 1 actions, bit 2 tag, bit 4 full invalidation. Setting actions alone updates no view,
     * because the handler is read when the click happens.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ic_reorder, 4);
    }

    /**
     * Reserves no observed-field slots and maps five views: root LinearLayout 0, tag name 1,
     * filter text 2, remove button 3 and reorder icon 4.
     */
    public ItemEditTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnRemoveTag = (MaterialButton)bindings[3];
        this.btnRemoveTag.setTag((Object)null);
        this.icReorder = (AppCompatImageView)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.textFilter = (TextView)bindings[2];
        this.textFilter.setTag((Object)null);
        this.textTagName = (TextView)bindings[1];
        this.textTagName.setTag((Object)null);
        this.setRootTag(root);
        // Listener created with this binding and source id 1; clicks reach this binding's
        // _internalCallbackOnClick.
        this.clickCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Replaces the flags with 4, which falls inside masks 4 and 6 below, so the listener, text and
     * visibility are all applied on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 27 sets the actions and id 13 sets the tag; any other id returns false, and a value of
     * the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            this.setActions((EditEventTagsActivity.TagActions)variable);
        } else if (13 == variableId) {
            this.setTag((Tag)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActions(@Nullable EditEventTagsActivity.TagActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public EditEventTagsActivity.TagActions getActions() {
        return this.mActions;
    }

    /**
     * Takes the Tag model shown in this row and marks bit 2, then notifies id 13 and schedules a
     * rebind.
     */
    public void setTag(@Nullable Tag Tag) {
        this.mTag = Tag;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public Tag getTag() {
        return this.mTag;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copies and clears the flags under the lock, so setters called during the pass leave
            // their bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EditEventTagsActivity.TagActions actions = this.mActions;
        Tag tag = this.mTag;
        String tagName = null;
        boolean hasColor = false;
        boolean value;
        // Mask 6 is 2+4. A null tag leaves both tagName and tagColor null, so the name text is
        // cleared and hasColor is false. Example: a tag whose getColor returns a non-null string
        // gives hasColor true and shows textFilter.
        if ((dirtyFlags & 6L) != 0L) {
            String tagColor = null;
            if (tag != null) {
                tagColor = tag.getColor();
                tagName = tag.getName();
            }

            if (tagColor != null) {
                value = true;
            } else {
                value = false;
            }

            hasColor = value;
        }

        // The remove-button listener is attached only on a full invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            this.btnRemoveTag.setOnClickListener(this.clickCallback);
        }

        if ((dirtyFlags & 6L) != 0L) {
            BindingAdaptersKt.visible(this.textFilter, hasColor);
            TextViewBindingAdapter.setText(this.textTagName, tagName);
        }

    }

    /**
     * Passes the clicked view and the tag current at click time, which may be null; with no
     * actions set the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        EditEventTagsActivity.TagActions actions = this.mActions;
        Tag tag = this.mTag;
        boolean actionsNotNull = actions != null;
        if (actionsNotNull) {
            actions.onRemoveTagClicked(callbackArg_0, tag);
        }

    }

    @NonNull
    public static ItemEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated layout must carry the item_edit_tag root tag, or binding fails.
        return (ItemEditTagBinding)DataBindingUtil.inflate(inflater, R.layout.item_edit_tag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEditTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting view.
        return bind(inflater.inflate(R.layout.item_edit_tag, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemEditTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEditTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the item_edit_tag layout marker is rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/item_edit_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemEditTagBinding(bindingComponent, view);
        }
    }
}
