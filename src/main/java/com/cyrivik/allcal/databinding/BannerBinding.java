/*
 * Drives a closable banner: a Boolean variable shows or hides the whole banner, and two buttons
 * forward clicks to a listener with close and go-to actions. Each setter stores its value, sets a
 * dirty bit under the lock and requests a rebind, and executeBindings then does only the work
 * those bits call for. The button listeners are attached once, on the full refresh started by the
 * constructor. They look up the current listener at click time, so swapping the listener needs no
 * rebind. The static inflate and bind factories build instances and check the root view's layout
 * tag.
 */
package com.cyrivik.allcal.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.allcal.R;
import com.cyrivik.calendar.followed.ui.BannerListener;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public class BannerBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the content text is found by id, at slot 3, while slots 0 to 2 (the banner root and
        // both buttons) are not listed here.
        sViewsWithIds.put(R.id.text_view_banner_content, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout banner;
    @NonNull
    public final MaterialButton btnBannerClose;
    @NonNull
    public final MaterialButton btnBannerGoTo;
    @NonNull
    public final TextView textViewBannerContent;
    // variables
    @Nullable
    private BannerListener mClickListener;
    @Nullable
    private Boolean mIsBannerVisible;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Each callback wraps this binding with a source id, 1 for close and 2 for go-to, and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public BannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.banner = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.banner.setTag(null);
        this.btnBannerClose = (MaterialButton) bindings[1];
        this.btnBannerClose.setTag(null);
        this.btnBannerGoTo = (MaterialButton) bindings[2];
        this.btnBannerGoTo.setTag(null);
        this.textViewBannerContent = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 2);
        // Both callbacks are built before invalidateAll, so the first pass, which attaches click
        // listeners on bit 0x4, finds them non-null.
        mCallback73 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers the one-time listener hookup, and because it lies in the
                // 0x5 mask it also triggers the first visibility update.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 sets visibility and id 40 sets the click listener, while any other id returns
        // false and leaves state unchanged.
        if (31 == variableId) {
            setIsBannerVisible((Boolean) variable);
        }
        else if (40 == variableId) {
            setClickListener((BannerListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsBannerVisible(@Nullable Boolean IsBannerVisible) {
        this.mIsBannerVisible = IsBannerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsBannerVisible() {
        return mIsBannerVisible;
    }

    public void setClickListener(@Nullable BannerListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new listener causes a
            // bind pass that changes no view, and clicks read the new listener straight from the
            // field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public BannerListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBannerVisible = mIsBannerVisible;
        int isBannerVisibleViewVISIBLEViewGONE = 0;
        com.cyrivik.calendar.followed.ui.BannerListener clickListener = mClickListener;

        // Mask 0x5 matches a visibility change (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isBannerVisible)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsBannerVisible = false;
                // safeUnbox turns null into false, so an unset or null visibility hides the
                // banner. For example, setIsBannerVisible(null) sets the flags to 0x1, 0x1 & 0x5
                // is nonzero, the unboxed value is false, and the banner gets View.GONE.
                androidxDatabindingViewDataBindingSafeUnboxIsBannerVisible = androidx.databinding.ViewDataBinding.safeUnbox(isBannerVisible);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsBannerVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isBannerVisible) ? View.VISIBLE : View.GONE
                isBannerVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsBannerVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // GONE rather than INVISIBLE, so the hidden banner takes no space in its parent.
            this.banner.setVisibility(isBannerVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh, not every time visibility changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBannerClose.setOnClickListener(mCallback73);
            this.btnBannerGoTo.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.cyrivik.calendar.followed.ui.BannerListener clickListener = mClickListener;

        // The listener field was read once into a local, so the null test and the call use the
        // same object even if the field changes meanwhile.
        switch(sourceId) {
            case 2: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // With no listener set, clicks on either button are ignored.
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onGoToClick();
                }
                break;
            }
            case 1: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onCloseClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BannerBinding) DataBindingUtil.inflate(inflater, R.layout.banner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.banner, null, false), bindingComponent);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout makes bind throw a RuntimeException naming
        // the tag it found.
        if (!"layout/banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BannerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBannerVisible
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(isBannerVisible) false
        flag 4 (0x10L): safeUnbox(isBannerVisible) true
    flag mapping end*/
}
