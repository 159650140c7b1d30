/*
 * Stand-in for TakePhoto's TakePhoto (org.devio.takephoto, not served): takes a picture with the
 * camera or picks one from the gallery. Written from the app's callers.
 */
package org.devio.takephoto.app;

import android.net.Uri;

public interface TakePhoto {
    /** Starts the camera, which writes the picture to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Starts the gallery picker. */
    void onPickFromGallery();
}
