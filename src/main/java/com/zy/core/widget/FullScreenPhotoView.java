/*
 * Image view that, on each touch press, shows mImageUrl in a full-screen DragPhotoView added
 * straight to the Activity's WindowManager; clicking that overlay removes it. setImageUrl has to
 * be called before the press, since the overlay loads whatever URL is stored at that moment. The
 * context must be an Activity, as the window manager comes from a cast.
 */
package com.zy.core.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.arch.demo.core.R;
import com.zy.core.image.ImageLoader;

public class FullScreenPhotoView extends AppCompatImageView {
    private static final String TAG = "FullScreenPhotoView";
    public FullScreenPhotoView(Context context) {
        super(context);
    }

    public FullScreenPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor calls initFull; the one- and two-argument ones, the latter being what
     * layout inflation uses, skip it.
     */
    public FullScreenPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFull();
    }

    //WindowManager作为上下文容器，构造出全屏显示的视图作为对象。
    private String mImageUrl;
    private void initImageView() {
        // Throws ClassCastException if the view was built with a context that is not an Activity.
        final WindowManager windowManager = ((Activity)getContext()).getWindowManager();
        //布局参数，对窗口进行起始位置，参数位置的设置，也能对大小进行固定。下面windowManager.addView(animationIV, wl)；
        // 是将animationIV以布局参数wl的排列顺序，添加到WindowManager上面。
        final WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        //由于外层是一个windowManager，所以设置它的大小，就会直接影响到全屏显示的效果
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.format = PixelFormat.RGBA_8888;//窗口像素格式
        wl.verticalMargin = 0f;//这里设置垂直偏移0
        // A new overlay is built on every call, so each press adds one more window.
        final DragPhotoView animationIV = new DragPhotoView(getContext());
        windowManager.addView(animationIV, wl);


        // The same mipmap is passed in both drawable slots.
        ImageLoader.load(animationIV,mImageUrl,R.mipmap.default_full_screen_image,R.mipmap.default_full_screen_image,0);
        animationIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        animationIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the same manager and view, so this undoes exactly the addView above.
                windowManager.removeView(animationIV);
            }
        });
    }

    protected void initFull() {
        Log.i(TAG, "initFull >>>>>> " );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
         Log.i(TAG, "onTouchEvent >>>>> 11f111111");
        // super handles the event first and its result is returned; only ACTION_DOWN opens the
        // overlay, not MOVE or UP.
        boolean ret = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i(TAG, "the image clicked 2222");
            initImageView();
        }
       return ret;
    }

    public void setImageUrl(String url){
        this.mImageUrl = url;
    }
}
