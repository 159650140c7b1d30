package com.zy.core.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The full-screen picture that FullScreenPhotoView shows.
 */
public class DragPhotoView extends AppCompatImageView {
    public DragPhotoView(Context context) {
        super(context);
    }
}
