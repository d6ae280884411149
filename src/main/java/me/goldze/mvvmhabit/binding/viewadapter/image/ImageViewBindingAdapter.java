package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Binding adapters for image views, called by the generated bindings.
 */
public class ImageViewBindingAdapter {

    /**
     * Loads the image with Glide. The source is a URL string or a drawable resource id; the
     * placeholder shows while loading and the error drawable when loading fails. The listeners,
     * when given, hear how the load ended.
     */
    public static void setImageUrl(ImageView imageView, Object url, Drawable placeholder, Drawable error,
                                   final ImageLoadSuccessListener successListener,
                                   final ImageLoadFailureListener failureListener) {
        RequestManager requestManager = Glide.with(imageView.getContext());
        RequestBuilder<Drawable> requestBuilder = url instanceof Integer
                ? requestManager.load((Integer) url) : requestManager.load(url);
        requestBuilder
                .placeholder(placeholder)
                .error(error)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (failureListener != null) {
                            failureListener.onLoadFailure();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (successListener != null) {
                            successListener.onLoadSuccess(resource);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    public interface ImageLoadSuccessListener {
        void onLoadSuccess(Drawable drawable);
    }

    public interface ImageLoadFailureListener {
        void onLoadFailure();
    }
}
