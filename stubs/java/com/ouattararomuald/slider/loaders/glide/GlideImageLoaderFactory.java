// Stand-in for the image slider library (not served by any registry): loads the slides with Glide.
package com.ouattararomuald.slider.loaders.glide;

import com.bumptech.glide.Glide;
import com.ouattararomuald.slider.ImageLoader;

public class GlideImageLoaderFactory implements ImageLoader.Factory {
    @Override
    public ImageLoader create() {
        return (url, imageView) -> Glide.with(imageView.getContext()).load(url).fitCenter().into(imageView);
    }
}
