// Stand-in for the image slider library (not served by any registry): one ImageView a slide,
// loaded by the factory's loader; a tap calls the click listener with the slide's index and URL.
package com.ouattararomuald.slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class SliderAdapter extends PagerAdapter {
    private final Context context;
    private final ImageLoader imageLoader;
    private final List<String> imageUrls;
    private final List<String> descriptions;
    private final String sessionId;
    private ImageClickListener imageClickListener;

    public SliderAdapter(Context context, ImageLoader.Factory imageLoaderFactory, List<String> imageUrls,
                         List<String> descriptions, String sessionId) {
        this.context = context;
        this.imageLoader = imageLoaderFactory.create();
        this.imageUrls = imageUrls;
        this.descriptions = descriptions;
        this.sessionId = sessionId;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = imageUrls.get(position);
        if (position < descriptions.size()) {
            imageView.setContentDescription(descriptions.get(position));
        }
        imageView.setTag(sessionId);
        imageView.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onImageClicked(context, position, url);
            }
        });
        container.addView(imageView);
        imageLoader.load(url, imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface ImageClickListener {
        void onImageClicked(Context context, int imageIndex, String imageUrl);
    }
}
