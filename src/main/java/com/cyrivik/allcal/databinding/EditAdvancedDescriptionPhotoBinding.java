/*
 * Binds one photo row to a PhotoItem. The item's url goes to the image view, and its loading flag
 * shows or hides an overlay and an upload indicator together. setMediaItem stores the item, sets
 * bit 0x1 and requests a rebind. executeBindings reads the item once per pass and applies all
 * three updates. A full rebind uses bit 0x2, which is in the same 0x3 mask, so every pass with any
 * bit set updates all the bound views.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;
import com.cyrivik.events.edit.ui.adapter.photo.PhotoItem;

public class EditAdvancedDescriptionPhotoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView editAdPhoto;
    @NonNull
    public final TextView elementTitle;
    @NonNull
    public final View iconRearrange;
    @NonNull
    public final View photoOverlay;
    @NonNull
    public final ProgressBar photoUploadIndicator;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 are found by id and keep their tags. Slots 1 to 3 are found by tag, which the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * May be null. Then the url passed on is null and both loading views are hidden.
     */
    @Nullable
    private PhotoItem mMediaItem;

    static {
        sViewsWithIds.put(R.id.icon_rearrange, 4);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.element_title, 5);
    }

    public EditAdvancedDescriptionPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in slot 0, the image, overlay and indicator in slots 1 to 3, and the
        // two id-mapped views in slots 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editAdPhoto = (AppCompatImageView) bindings[1];
        this.editAdPhoto.setTag(null);
        this.elementTitle = (TextView) bindings[5];
        this.iconRearrange = (View) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoOverlay = (View) bindings[2];
        this.photoOverlay.setTag(null);
        this.photoUploadIndicator = (ProgressBar) bindings[3];
        this.photoUploadIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 and 0x1 are both in the 0x3 mask of executeBindings, so either bit alone
                // triggers the whole update.
                mDirtyFlags = 0x2L;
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
        // Only one id is accepted. Any other id returns false and leaves mMediaItem unchanged.
        boolean variableSet = true;
        if (10 == variableId) {
            setMediaItem((PhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1 and requests a rebind. Several calls before the pass runs leave one set of bits, so
     * the pass applies only the last item set.
     */
    public void setMediaItem(@Nullable PhotoItem MediaItem) {
        this.mMediaItem = MediaItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public PhotoItem getMediaItem() {
        return mMediaItem;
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
        // Taking and clearing the bits under the lock means a setMediaItem that arrives during
        // this pass schedules a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }



        java.lang.String MediaItemUrl = null;
        boolean MediaItemLoadingBoolean = false;
        int MediaItemLoadingBooleanViewVISIBLEViewGONE = 0;
        com.cyrivik.events.edit.ui.adapter.photo.PhotoItem MediaItem = mMediaItem;

        // Example: an item whose isLoading() is true maps to View.VISIBLE. An item that returns
        // false, or no item at all, maps to View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (MediaItem != null) {
                    // read item.url
                    MediaItemUrl = MediaItem.getUrl();
                    // read item.loading
                    MediaItemLoadingBoolean = MediaItem.isLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(MediaItemLoadingBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (item.loading) ? (View.VISIBLE) : (View.GONE)
                MediaItemLoadingBooleanViewVISIBLEViewGONE = ((MediaItemLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Overlay and indicator get the same visibility, so they appear and disappear together.
        if ((dirtyFlags & 0x3L) != 0) {

                // The url is null when no item is bound, and it is passed to bindImageUrl as it
                // is.
                com.cyrivik.common.binding.BindingAdaptersKt.bindImageUrl(this.editAdPhoto, MediaItemUrl);
                this.photoOverlay.setVisibility(MediaItemLoadingBooleanViewVISIBLEViewGONE);
                this.photoUploadIndicator.setVisibility(MediaItemLoadingBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty bits: 0x1 mediaItem, 0x2 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inflates through DataBindingUtil with the default component and attaches to root if asked.
     */
    @NonNull
    public static EditAdvancedDescriptionPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<EditAdvancedDescriptionPhotoBinding>inflate(inflater, com.cyrivik.allcal.R.layout.edit_advanced_description_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check still runs.
     */
    @NonNull
    public static EditAdvancedDescriptionPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.edit_advanced_description_photo, null, false), bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionPhotoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // Throws unless the view carries this photo layout's tag, before the constructor casts
            // its children.
            if (!"layout/edit_advanced_description_photo_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
        return new EditAdvancedDescriptionPhotoBinding(bindingComponent, view);
    }
}
