/*
 * Shows a VideoItem's preview image and loading state in a layout with an image view, an overlay
 * view, a progress bar, a title and a rearrange handle. Data flows one way: setMediaItem, or
 * setVariable with id 10, sets bit 0 and requests a rebind. executeBindings then reads previewUrl
 * and isLoading from the item, passes the URL to bindImageUrl and gives the overlay and the
 * progress bar one shared visibility. There is no text watcher or inverse listener. Bit 1 only
 * forces a full refresh.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.events.edit.ui.adapter.video.VideoItem;

public class EditAdvancedDescriptionVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the rearrange handle (slot 4) and the title (slot 5) are looked up by id. Slots 1
        // to 3 are the bound image, overlay and progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrivik.R.id.icon_rearrange, 4);
        sViewsWithIds.put(com.cyrivik.allcal.R.id.element_title, 5);
    }
    // views
    @NonNull
    public final AppCompatImageView editAdVideo;
    @NonNull
    public final android.widget.TextView elementTitle;
    @NonNull
    public final android.view.View iconRearrange;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View videoOverlay;
    @NonNull
    public final android.widget.ProgressBar videoUploadIndicator;
    // variables
    @Nullable
    private VideoItem mMediaItem;

    // Dirty flag
    private long mDirtyFlags = -1L;
    /**
     * mapBindings gives 6 slots: root 0, image 1, overlay 2, progress bar 3, handle 4, title 5.
     * Only the four bound views have their tags cleared. invalidateAll then schedules the first
     * pass.
     */
    public EditAdvancedDescriptionVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editAdVideo = (AppCompatImageView) bindings[1];
        this.editAdVideo.setTag(null);
        this.elementTitle = (android.widget.TextView) bindings[5];
        this.iconRearrange = (android.view.View) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoOverlay = (android.view.View) bindings[2];
        this.videoOverlay.setTag(null);
        this.videoUploadIndicator = (android.widget.ProgressBar) bindings[3];
        this.videoUploadIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 on its own still matches the 0x3 mask. Before any item is set, the first
                // pass therefore applies the empty state: a null URL and both overlay views GONE.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setMediaItem((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The same id 10 accepted by setVariable is reported through notifyPropertyChanged. Bit 0
     * makes the next pass re-read the item.
     */
    public void setMediaItem(@Nullable VideoItem item) {
        this.mMediaItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public VideoItem getMediaItem() {
        return mMediaItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask together under the lock keeps flags set during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mediaItem
        VideoItem mediaItem = mMediaItem;
        // mediaItem.previewUrl
        String mediaItemPreviewUrl = null;
        // mediaItem.isLoading()
        boolean mediaItemIsLoading = false;
        // mediaItem != null
        boolean mediaItemJavaLangObjectNull = false;
        // mediaItem.isLoading() ? VISIBLE : GONE
        int videoOverlayJavaLangObjectNullVideoOverlay3VideoOverlayViewVISIBLEVideoOverlayViewGONE = 0;

        // While mediaItem is null, mediaItemIsLoading stays false and mediaItemPreviewUrl stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            mediaItemJavaLangObjectNull = (mediaItem) != (null);
            if (mediaItemJavaLangObjectNull) {



                mediaItemIsLoading = mediaItem.isLoading();
                mediaItemPreviewUrl = mediaItem.getPreviewUrl();
            }
            // Records which isLoading branch was taken in the local mask: bit 3 (0x8) for loading,
            // bit 2 (0x4) otherwise, as in the flag mapping at the end of the class.
            if((dirtyFlags & 0x3L) != 0) {
                if(mediaItemIsLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Example: a loading item gives VISIBLE, while an item that is not loading, or no item
            // at all, gives GONE.
            if (mediaItemJavaLangObjectNull) {
                videoOverlayJavaLangObjectNullVideoOverlay3VideoOverlayViewVISIBLEVideoOverlayViewGONE = ((mediaItemIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {
                videoOverlayJavaLangObjectNullVideoOverlay3VideoOverlayViewVISIBLEVideoOverlayViewGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The overlay and the progress bar always get the same visibility value.
                // bindImageUrl receives null whenever no item is set.
                com.cyrivik.common.binding.BindingAdaptersKt.bindImageUrl(this.editAdVideo, mediaItemPreviewUrl);
                this.videoOverlay.setVisibility(videoOverlayJavaLangObjectNullVideoOverlay3VideoOverlayViewVISIBLEVideoOverlayViewGONE);
                this.videoUploadIndicator.setVisibility(videoOverlayJavaLangObjectNullVideoOverlay3VideoOverlayViewVISIBLEVideoOverlayViewGONE);
        }
    }
    @NonNull
    public static EditAdvancedDescriptionVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EditAdvancedDescriptionVideoBinding)DataBindingUtil.<EditAdvancedDescriptionVideoBinding>inflate(inflater, com.cyrivik.allcal.R.layout.edit_advanced_description_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.edit_advanced_description_video, null, false), bindingComponent);
    }
    @NonNull
    public static EditAdvancedDescriptionVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditAdvancedDescriptionVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's tag with a RuntimeException naming that
        // tag.
        if (!"layout/edit_advanced_description_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditAdvancedDescriptionVideoBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): mediaItem
        flag 1 (0x2L): null
        flag 2 (0x4L): mediaItem not loading
        flag 3 (0x8L): mediaItem loading
    flag mapping end*/
}
