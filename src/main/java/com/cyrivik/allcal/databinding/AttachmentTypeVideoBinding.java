/*
 * Binds an attachment item to a video-attachment row: the constructor maps the inflated views into
 * fields, and setting the attachment marks a dirty bit and requests a rebind. When the rebind
 * runs, executeBindings takes and clears the dirty bits under the lock, then passes the
 * attachment's thumbnail URL to bindImageUrl for the thumbnail image. The player views are exposed
 * only as fields for callers to drive, and nothing here binds data to them. Instances come from
 * the static inflate and bind factories, which require the root view to carry the expected layout
 * tag.
 */
package com.cyrivik.allcal.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrivik.R;
import com.cyrivik.events.adapter.AttachmentItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

@SuppressWarnings("unchecked")
public class AttachmentTypeVideoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the play button goes to 2, the player
        // container to 3 and the player view to 4, while slots 0 and 1 (root and thumbnail) are
        // not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb_play, 2);
        sViewsWithIds.put(R.id.player_container, 3);
        sViewsWithIds.put(R.id.description_video, 4);
    }
    // views
    @NonNull
    public final PlayerView descriptionVideo;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final AspectRatioFrameLayout playerContainer;
    @NonNull
    public final ImageButton thumbPlay;
    @NonNull
    public final AppCompatImageView thumbnail;
    // variables
    @Nullable
    private AttachmentItem mVideoAttachment;

    public AttachmentTypeVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has five slots, which matches the highest index, 4, used below, and the casts
        // assume the inflated layout holds the listed view types at those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.descriptionVideo = (PlayerView) bindings[4];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerContainer = (AspectRatioFrameLayout) bindings[3];
        this.thumbPlay = (ImageButton) bindings[2];
        this.thumbnail = (AppCompatImageView) bindings[1];
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first bind pass can reach them all, and
        // it replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and falls inside the 0x3 mask in
                // executeBindings, so the thumbnail is bound even if no attachment was ever set,
                // and in that case it gets a null URL.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit the constructor leaves
            // until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is handled, so any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException from the cast.
        if (20 == variableId) {
            setVideoAttachment((AttachmentItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideoAttachment(@Nullable AttachmentItem VideoAttachment) {
        this.mVideoAttachment = VideoAttachment;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to swap the flags out, so a change
            // made during a pass is kept for the next pass instead of being cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public AttachmentItem getVideoAttachment() {
        return mVideoAttachment;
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
        java.lang.String videoAttachmentGetThumbnailUrl = null;
        com.cyrivik.events.adapter.AttachmentItem videoAttachment = mVideoAttachment;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null attachment leaves the URL null, so the thumbnail is still bound, with
                // null, rather than skipped.
                if (videoAttachment != null) {
                    // read videoAttachment.thumbnailUrl
                    videoAttachmentGetThumbnailUrl = videoAttachment.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cyrivik.common.binding.BindingAdaptersKt.bindImageUrl(this.thumbnail, videoAttachmentGetThumbnailUrl);
        }
    }

    @NonNull
    public static AttachmentTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AttachmentTypeVideoBinding) DataBindingUtil.inflate(inflater, com.cyrivik.allcal.R.layout.attachment_type_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AttachmentTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cyrivik.allcal.R.layout.attachment_type_video, null, false), bindingComponent);
    }

    @NonNull
    public static AttachmentTypeVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttachmentTypeVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not the one for this layout and reports the tag it found, so
        // a binding is never built over the wrong view tree.
        if (!"layout/attachment_type_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttachmentTypeVideoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoAttachment
        flag 1 (0x2L): null
    flag mapping end*/
}
