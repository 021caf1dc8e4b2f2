/*
 * Loads pictures from the app's assets img folder into an ImageView using Glide, and fires an
 * optional callback once the image is ready. The two methods differ only in request options: the
 * first caches all Glide disk cache variants, while the menu variant scales the decode to 500 by
 * 500 for grid thumbnails.
 */
package com.dalrelio.puzzlekidsboys.utils;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class Common {

    /**
     * imageName is a path relative to assets/img, such as "3.jpg". loaderCallback may be null.
     */
    public static void setPicFromAsset(ImageView imageView, String imageName, final ILoaderCallback loaderCallback) {
        Glide.with(imageView)
                .load(Uri.parse("file:///android_asset/img/" + imageName))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling of the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (loaderCallback != null) {
                            loaderCallback.load();
                        }

                        // Returning false lets Glide still set the drawable on the view itself, so
                        // the callback only signals that loading is done.
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void setPicFromAssetToMenu(ImageView imageView, String imageName, final ILoaderCallback loaderCallback) {
        // No disk cache strategy is set here, so Glide's default strategy applies to these
        // thumbnails.
        Glide.with(imageView)
                .load(Uri.parse("file:///android_asset/img/" + imageName))
                .apply(new RequestOptions().override(500, 500)) // Чтобы сжимать до 500
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (loaderCallback != null) {
                            loaderCallback.load();
                        }

                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Called with no arguments once a requested image is ready.
     */
    public interface ILoaderCallback {
        void load();
    }

}
