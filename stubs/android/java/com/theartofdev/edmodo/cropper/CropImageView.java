/*
 * Replacement for the image cropper library's CropImageView (android-image-cropper is not served):
 * only the option enums that callers pass to CropImage.ActivityBuilder.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /**
     * Only the shape of the crop window; the cropped image is the rectangle around it.
     */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
