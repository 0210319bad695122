/*
 * Binds one color-dot row to a SelectedColorDotViewModel: the item string tints the dot image, and
 * the dot and its checkmark both get image state 1 when the view model's observed selected
 * position matches this row's position, and -1 when it does not. Each setter records a dirty bit
 * and requests a rebind. executeBindings later reads and clears those bits under the lock and
 * applies only the view updates whose bits are set. The view model's selectedColorPosition field
 * is registered as observed slot 0, so a change to it comes back through onFieldChange and marks
 * bit 1. Clicking the dot forwards the current item and position to the view model.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.SelectedColorDotViewModel;
import com.cyrivik.common.binding.BindingAdaptersKt;

public class ItemColorDotBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final AppCompatImageView iconItemCalendarEventColor;
    @NonNull
    public final AppCompatImageView iconItemCalendarEventColorCheckmark;
    @Nullable
    private String mItem;
    @Nullable
    private Integer mPosition;
    @Nullable
    private SelectedColorDotViewModel mViewModel;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Listener created with this binding and source id 1; clicks reach this binding's
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Bits of pending work: 1 selected-position field, 2 item, 4 position, 8 view model, 16 full
     * invalidation. The constructor's invalidateAll replaces the starting -1 with 16.
     */
    private long mDirtyFlags = -1L;

    /**
     * Looks up three views by index (0 the root FrameLayout, 1 the dot, 2 the checkmark) and
     * clears their tags once found, then invalidates so the first executeBindings applies
     * everything.
     */
    public ItemColorDotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-field slot, which executeBindings fills with the view model's
        // selected position.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconItemCalendarEventColor = (AppCompatImageView)bindings[1];
        this.iconItemCalendarEventColor.setTag((Object)null);
        this.iconItemCalendarEventColorCheckmark = (AppCompatImageView)bindings[2];
        this.iconItemCalendarEventColorCheckmark.setTag((Object)null);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.clickCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Replaces the flags with 16 rather than OR-ing it in; 16 lies inside each mask tested in
     * executeBindings (29, 18 and 16), so every view update runs on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches by variable id (15 item, 25 position, 24 view model) and returns false for any
     * other id; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            this.setItem((String)variable);
        } else if (25 == variableId) {
            this.setPosition((Integer)variable);
        } else if (24 == variableId) {
            this.setViewModel((SelectedColorDotViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the value before marking bit 2, so the next executeBindings reads the new item, then
     * notifies id 15 and schedules a rebind.
     */
    public void setItem(@Nullable String Item) {
        this.mItem = Item;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public String getItem() {
        return this.mItem;
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public Integer getPosition() {
        return this.mPosition;
    }

    public void setViewModel(@Nullable SelectedColorDotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public SelectedColorDotViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Only slot 0, registered in executeBindings, is handled; any other slot reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeViewModelSelectedColorPosition((ObservableField)object, fieldId);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    /**
     * Marks bit 1 and reports a change only for field id 0; any other property id leaves the flags
     * untouched and returns false.
     */
    private boolean onChangeViewModelSelectedColorPosition(ObservableField<Integer> observableField, int _bodyInt) {
        boolean changed = false;
        if (_bodyInt == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return changed;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String item = this.mItem;
        Integer position = this.mPosition;
        SelectedColorDotViewModel viewModel = this.mViewModel;
        boolean viewModelSelectedColorPositionInteger_ImageStateSelectedColorDot = false;
        int imageState = 0;
        int value;
        // Mask 29 is 1+4+8+16, so a change to the selected-position field, the position or the
        // view model, or a full invalidation, recomputes the selection state. Example: setPosition
        // alone leaves flags 4, and 4 & 29 is 4, so the state is recomputed.
        if ((dirtyFlags & 29L) != 0L) {
            ObservableField<Integer> selectedColorPosition;
            if (viewModel != null) {
                selectedColorPosition = viewModel.getSelectedColorPosition();
            } else {
                selectedColorPosition = null;
            }

            // Registration is repeated on each such pass, so replacing the view model, or setting
            // it to null, changes which field is observed.
            this.updateRegistration(0, selectedColorPosition);
            Integer selectedPosition = null;
            if (selectedColorPosition != null) {
                selectedPosition = selectedColorPosition.get();
            }

            viewModelSelectedColorPositionInteger_ImageStateSelectedColorDot = selectedPosition == position;
            if ((dirtyFlags & 29L) != 0L) {
                if (viewModelSelectedColorPositionInteger_ImageStateSelectedColorDot) {
                    value = 64;
                } else {
                    value = 32;
                }

                dirtyFlags |= (long)value;
            }

            // A selected row gets image state 1 and any other row gets -1; with no view model the
            // selected position stays null.
            if (viewModelSelectedColorPositionInteger_ImageStateSelectedColorDot) {
                value = 1;
            } else {
                value = -1;
            }

            imageState = value;
        }

        // Mask 18 is 2+16, so the tint is reapplied only for a new item or a full invalidation.
        // Flags 2 pass this test; flags 4 do not.
        if ((18L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setSrcTint(this.iconItemCalendarEventColor, item);
        }

        // The click listener is attached only on a full invalidation.
        if ((16L & dirtyFlags) != 0L) {
            this.iconItemCalendarEventColor.setOnClickListener(this.clickCallback);
        }

        if ((29L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setImageState(this.iconItemCalendarEventColor, imageState);
            BindingAdaptersKt.setImageState(this.iconItemCalendarEventColorCheckmark, imageState);
        }

    }

    /**
     * Reads the fields when the click happens, so it uses the latest item and position even while
     * a rebind is pending; with no view model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        String item = this.mItem;
        Integer position = this.mPosition;
        SelectedColorDotViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onColorDotItemClick(item, position);
        }

    }

    @NonNull
    public static ItemColorDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemColorDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated layout must carry the item_color_dot root tag, or binding fails.
        return (ItemColorDotBinding)DataBindingUtil.inflate(inflater, R.layout.item_color_dot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemColorDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemColorDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting view.
        return bind(inflater.inflate(R.layout.item_color_dot, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemColorDotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemColorDotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the item_color_dot layout marker is rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/item_color_dot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemColorDotBinding(bindingComponent, view);
        }
    }
}
