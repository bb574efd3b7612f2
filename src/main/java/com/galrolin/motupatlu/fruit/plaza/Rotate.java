/*
 * Gives callers an instance method that hands the bitmap and orientation straight to
 * ApplicationView.getOrientedPhoto.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.graphics.Bitmap;

public class Rotate {

    public Bitmap getOrientedPhoto(Bitmap bitmap, int orientation) {
        return ApplicationView.getOrientedPhoto(bitmap, orientation);
    }
}
