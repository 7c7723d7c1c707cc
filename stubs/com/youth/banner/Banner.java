/*
 * Stand-in for the youth banner (com.youth.banner.Banner): a ViewPager of the given images, each
 * shown through the given ImageLoader; a tap on a page reports its position to the
 * OnBannerListener. It draws no indicator and does not turn pages by itself.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private List<?> images = new ArrayList<>();

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** No indicator is drawn, so there is nothing to place. */
    public void setIndicatorGravity(int gravity) {
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public Banner setImages(List<?> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    /**
     * Each call installs a new adapter over the images given so far. Unlike the library's banner,
     * the pages do not loop, so swiping stops at the first and last image.
     */
    public void start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.displayImage(getContext(), images.get(position), image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.OnBannerClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
