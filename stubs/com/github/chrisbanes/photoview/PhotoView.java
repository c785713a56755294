// Stand-in for com.github.chrisbanes.photoview.PhotoView (that artifact is not served): it hands
// on to uk.co.senab.photoview.PhotoView of com.github.chrisbanes.photoview:library:1.2.4.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
