// Stand-in for the image slider library (not served by any registry): a ViewPager of slides.
package com.ouattararomuald.slider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ImageSlider extends ViewPager {
    public ImageSlider(Context context) {
        super(context);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
