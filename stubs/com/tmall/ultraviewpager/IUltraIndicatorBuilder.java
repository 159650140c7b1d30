/* Stand-in for UltraViewPager's indicator builder: the look of the page dots, then build() shows them. */
package com.tmall.ultraviewpager;

public interface IUltraIndicatorBuilder {
    IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation);

    IUltraIndicatorBuilder setNormalResId(int resId);

    IUltraIndicatorBuilder setFocusResId(int resId);

    IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom);

    IUltraIndicatorBuilder setGravity(int gravity);

    void build();
}
