/*
 * Compound view that inflates the user_info_item layout into this RelativeLayout, holding an icon
 * and a title. The XML-attribute constructors first call initView, which inflates and finds the
 * child views. They then call initAttrs, which reads the tv_title and iv_icon resource ids and
 * applies them. This order is required because initAttrs writes into the views that initView looks
 * up.
 */
package com.quavetro.usercenter.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavetro.usercenter.R;

public class UserBottomItemView extends RelativeLayout {


    private TextView mTv;

    private ImageView mIv;

    private int mTitleResId;

    private int mIconResId;


    /**
     * Code-only construction skips initAttrs, so the title and icon stay as the layout file
     * defines them.
     */
    public UserBottomItemView(Context context) {
        super(context);
        initView(context);
    }

    public UserBottomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs, 0);
    }
    public UserBottomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context,attrs,defStyleAttr);
    }

    private void initAttrs(Context context,AttributeSet attrs,int defStyleAttrs){
        // defStyleAttrs is the theme attribute used for defaults; 0 as defStyleRes means there is
        // no fallback style.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserBottomItemView, defStyleAttrs, 0);
        if(typedArray != null) {
            mTitleResId = typedArray.getResourceId(R.styleable.UserBottomItemView_tv_title, 0);
            mIconResId = typedArray.getResourceId(R.styleable.UserBottomItemView_iv_icon, 0);
            // Recycled once both ids are read; the array must not be used after this.
            typedArray.recycle();
        }

        // tv_title is required in XML. Without it mTitleResId stays 0 and getString throws
        // Resources.NotFoundException.
        mTv.setText(getResources().getString(mTitleResId));
        mIv.setImageResource(mIconResId);
    }

    public void initView(Context context) {
        // Passing this as the root attaches the inflated views as children of this view.
        LayoutInflater.from(context).inflate(R.layout.user_info_item,this);
        mIv = findViewById(R.id.user_info_item_icon);
        mTv = findViewById(R.id.user_info_item_title);
    }


}
