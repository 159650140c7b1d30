/*
 * Loads an image into an ImageView with Glide and picks the source from the form of the string.
 * URLs starting with http go to Glide unchanged, and so do other short strings. Data URIs and any
 * string longer than 200 characters are base64-decoded to bytes first. Every Glide request uses
 * one RequestOptions with center crop, high priority, the given placeholder and error drawables,
 * no disk caching and optional rounded corners. An empty url or a failed decode sets the error
 * drawable on the view directly.
 */
package com.zy.core.image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zy.core.util.Logger;

import java.util.regex.Pattern;

public class ImageLoader {

    public static void load(final ImageView imageView, String url, int placeHolder, int errorHolder, int radius){
        // NONE keeps neither the source data nor the transformed result on disk, so a repeated
        // load of the same image fetches it again.
        final DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
        final Priority priority = Priority.HIGH;

        final  RequestOptions  requestOptions;
        // A radius above zero adds the RoundedCorners transform built from it; zero or less skips it.
        if (radius > 0){
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .transform(new RoundedCorners(radius))
                    .priority(priority)
                    .error(errorHolder)
                    .placeholder(placeHolder)
                    .diskCacheStrategy( diskCacheStrategy);
        }else{
            requestOptions = new RequestOptions()
                    .centerCrop()
                    .priority(priority)
                    .error(errorHolder)
                    .placeholder(placeHolder)
                    .diskCacheStrategy( diskCacheStrategy);
        }
        // A null or empty url skips Glide entirely and shows errorHolder at once.
        if (!TextUtils.isEmpty(url)){
            //先判断是否是 base64 图片， http开头的不是
            if( url.startsWith("http")){
                RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(url);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.apply(requestOptions);
                requestBuilder.into(imageView);
            }else{
                final String dataUriRegex = "(?i)^\\s*data:([a-z]+\\/[a-z0-9-+.]+(;[a-z-]+=[a-z0-9-]+)?)?(;base64)?,([a-z0-9!$&',()*+;=\\-._~:@\\/?%\\s]*?)\\s*$";
                // Length alone triggers decoding. A 300-character raw base64 string with no data:
                // header is decoded whole, because indexOf(',') gives -1 and substring(0) keeps
                // the entire string. A short non-http string such as a file path fails both tests
                // and goes to Glide as a string.
                final boolean isBase64Img = Pattern.matches(dataUriRegex, url) || url.length() > 200 ;
                Logger.info("ImageLoad", "是否是base64 :  " + isBase64Img);
                if (isBase64Img){
                    byte[] bytes = null;
                    // A data URI's header ends at the first comma. Base64.decode throws
                    // IllegalArgumentException on bad input; catching it leaves bytes null, so
                    // errorHolder is shown.
                    try {
                        bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bytes != null){
                        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(bytes);
                        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                        requestBuilder.listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Logger.info("ImageLoad", "onLoadFailed >>>> glide加载失败  >>> " + e.getMessage());
                                // Returning false from both callbacks lets Glide go on to show the
                                // error drawable or set the loaded resource on the view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Logger.info("ImageLoad", "onResourceReady >>>> glide加载成功 >>>>> ");
                                return false;
                            }
                        });
                        requestBuilder.apply(requestOptions);
                        requestBuilder.into(imageView);
                    }else{
                        imageView.setImageResource(errorHolder);
                    }

                }else{
                    // Short strings that are not data URIs, such as local paths, reach Glide
                    // unchanged.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(url);
                    requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                    requestBuilder.apply(requestOptions);
                    requestBuilder.into(imageView);
                }
            }
        }else{
            imageView.setImageResource(errorHolder);
        }

    }
}
