/*
 * Binds a single TextView tag chip to a FilterItemViewModel. Its text comes from displayName and
 * its selected state from isSelected. When hasBg is true it also gets a selector background
 * drawable and a tint from color; otherwise both are null. It uses the same dirty-bit scheme:
 * setters and field callbacks OR bits into mDirtyFlags, and executeBindings takes a snapshot of
 * the mask, clears it and re-reads only the affected fields. The hasBg branch adds bits to the
 * local snapshot that decide whether the color field is read and registered at all.
 */
package com.cyrivik.allcal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCalendarTagBinding extends ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;
    // variables
    @Nullable
    private com.cyrivik.events.model.FilterItemViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCalendarTagBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable-field slots, matching localFieldId cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // The layout has one mapped view, the root TextView at index 0, which receives every
        // value.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the all bit. Every mask tested in executeBindings (0x31, 0x32, 0x38, 0x3c)
            // contains both it and the viewModel bit 0x10.
            mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Only id 24 is handled, routing to setViewModel. Any other id returns false and changes
        // nothing.
        if (24 == variableId) {
            setViewModel((com.cyrivik.events.model.FilterItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cyrivik.events.model.FilterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every mask, so a new view model re-reads each field on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public com.cyrivik.events.model.FilterItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots match updateRegistration calls: 0 isSelected, 1 displayName, 2 color, 3 hasBg.
        // Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasBg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // Only the whole-object change id reported by ObservableField.set counts. Any other field
        // id is ignored. The three handlers below apply the same rule with their own bits.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayName, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColor(androidx.databinding.ObservableField<java.lang.String> ViewModelColor, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasBg, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrivik.events.model.FilterItemViewModel viewModel = mViewModel;
        java.lang.String viewModelColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayName = null;
        android.graphics.drawable.Drawable viewModelHasBgBooleanMboundView0AndroidDrawableSelectorBgBtnCalendarTagMboundView0AndroidDrawableNull = null;
        java.lang.String viewModelHasBgViewModelColorNull = null;
        java.lang.String viewModelDisplayNameGet = null;
        boolean viewModelIsSelectedGet = false;
        boolean viewModelHasBgGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelColor = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSelected = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasBg = null;

        // Runs on the isSelected bit 0x1 or on the viewModel or all bits. safeUnbox maps a null
        // value to false.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelected()
                    viewModelIsSelected = viewModel.isSelected();
                }
                updateRegistration(0, viewModelIsSelected);

                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelIsSelected != null) {
                        // read safeUnbox(viewModel.isSelected().get())
                        viewModelIsSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelected.get());
                    }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDisplayName()
                    viewModelDisplayName = viewModel.getDisplayName();
                }
                updateRegistration(1, viewModelDisplayName);

                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelDisplayName != null) {
                        // read viewModel.getDisplayName().get()
                        viewModelDisplayNameGet = viewModelDisplayName.get();
                    }
                }
        }
        // 0x3c includes the color bit 0x4, so a change to color alone still re-reads hasBg,
        // because the tint depends on both values.
        if ((dirtyFlags & 0x3cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHasBg()
                    viewModelHasBg = viewModel.getHasBg();
                }
                updateRegistration(3, viewModelHasBg);

                if (viewModelHasBg != null) {
                    // read safeUnbox(viewModel.getHasBg().get())
                    viewModelHasBgGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasBg.get());
                }
                // 0x38 leaves out the color bit, so a change to color alone does not rebuild the
                // background drawable. The 0x80 and 0x40 bits record which branch was taken.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelHasBgGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // The choice between 0x200 and 0x100 gates the color read below. For example, when
                // color changes with hasBg true, the mask 0x4 hits 0x3c, 0x200 is set, and color
                // is read and used as the tint. With hasBg false, 0x100 is set, the color block is
                // skipped and the tint becomes null.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(viewModelHasBgGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The drawable is loaded from resources only when hasBg, the viewModel or the all
                // bit changed. Otherwise the existing background is left as it is.
                if((dirtyFlags & 0x38L) != 0) {
                        // read safeUnbox(viewModel.getHasBg().get()) ? @drawable/selector_bg_btn_calendar_tag : null
                        viewModelHasBgBooleanMboundView0AndroidDrawableSelectorBgBtnCalendarTagMboundView0AndroidDrawableNull = ((viewModelHasBgGet) ? (getDrawableFromResource(mboundView0, com.cyrivik.allcal.R.drawable.selector_bg_btn_calendar_tag)) : (null));
                }
        }
        // the color is only observed while hasBg is true
        if ((dirtyFlags & 0x200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getColor()
                    viewModelColor = viewModel.getColor();
                }
                // Registers the color field in slot 2 so that later changes to it set bit 0x4.
                updateRegistration(2, viewModelColor);

                if (viewModelColor != null) {
                    // read viewModel.getColor().get()
                    viewModelColorGet = viewModelColor.get();
                }
        }

        // The tint is the color string only while hasBg is true, and null otherwise, even if a
        // color value exists.
        if ((dirtyFlags & 0x3cL) != 0) {
                // read safeUnbox(viewModel.getHasBg().get()) ? viewModel.getColor().get() : null
                viewModelHasBgViewModelColorNull = ((viewModelHasBgGet) ? (viewModelColorGet) : (null));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Applies the selector drawable, or null when hasBg is false.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelHasBgBooleanMboundView0AndroidDrawableSelectorBgBtnCalendarTagMboundView0AndroidDrawableNull);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // Runs whenever hasBg, color, the viewModel or the all bit changed, passing the
            // combined value computed above.
            com.cyrivik.common.binding.BindingAdaptersKt.bindBackgroundTint(this.mboundView0, viewModelHasBgViewModelColorNull);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Pushes the unboxed isSelected value, false when the field or its value is null,
            // through the project's isSelected adapter.
            com.cyrivik.common.binding.BindingAdaptersKt.isSelected(this.mboundView0, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Sets the chip text from displayName, which is null when the view model or the field
            // is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelDisplayNameGet);
        }
    }

    @NonNull
    public static ItemCalendarTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates the item_calendar_tag layout through DataBindingUtil, which creates this
        // binding for it.
        return androidx.databinding.DataBindingUtil.<ItemCalendarTagBinding>inflate(inflater, com.cyrivik.allcal.R.layout.item_calendar_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCalendarTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then runs the tag check in
        // bind.
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.item_calendar_tag, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCalendarTagBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCalendarTagBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout tag. Any other tag, including a missing one, throws a
        // RuntimeException instead of creating a binding.
        if (!"layout/item_calendar_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCalendarTagBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected()
        flag 1 (0x2L): viewModel.displayName
        flag 2 (0x4L): viewModel.color
        flag 3 (0x8L): viewModel.hasBg
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all
        flag 6 (0x40L): hasBg false -> no background drawable
        flag 7 (0x80L): hasBg true -> @drawable/selector_bg_btn_calendar_tag
        flag 8 (0x100L): hasBg false -> no tint color
        flag 9 (0x200L): hasBg true -> color
    flag mapping end*/
}
