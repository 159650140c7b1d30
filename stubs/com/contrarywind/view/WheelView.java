/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, not served): the wheel a
 * picker's layout holds (id options1), here the platform's NumberPicker.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
