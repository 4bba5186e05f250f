// Stand-in for the image slider library (not served by any registry): loads one image into a view.
package com.ouattararomuald.slider;

import android.widget.ImageView;

public interface ImageLoader {
    void load(String url, ImageView imageView);

    interface Factory {
        ImageLoader create();
    }
}
