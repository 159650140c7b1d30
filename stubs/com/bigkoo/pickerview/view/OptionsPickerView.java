/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not
 * served): a one-level options picker laid over the activity's content, its wheel showing each
 * item's text; returnData tells the listener the chosen index.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final NumberPicker wheel;
    private final OnOptionsSelectListener listener;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
            CustomListener customListener, int textSize, boolean cancelable) {
        this.listener = listener;
        decorView = ((Activity) context).findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        View content = LayoutInflater.from(context).inflate(layoutRes, rootView, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
        content.setClickable(true);
        rootView.addView(content);
        wheel = content.findViewById(context.getResources().getIdentifier("options1", "id", context.getPackageName()));
        wheel.setWrapSelectorWheel(false);
        // Before API 29 NumberPicker has no setTextSize, so the size is dropped there, whereas the
        // library's wheel applies it on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    context.getResources().getDisplayMetrics()));
        }
        if (cancelable) {
            rootView.setOnClickListener(v -> dismiss());
        }
        if (customListener != null) {
            customListener.customLayout(content);
        }
    }

    /** Fills the wheel with each item's text (getPickerViewText, else toString), the first chosen. */
    public void setPicker(List<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    public void show() {
        if (rootView.getParent() == null) {
            // The picker appears at once, without the library's slide-in animation.
            decorView.addView(rootView);
        }
    }

    public void dismiss() {
        decorView.removeView(rootView);
    }

    /** Tells the listener the index the wheel shows. */
    public void returnData() {
        listener.onOptionsSelect(wheel.getValue(), 0, 0, null);
    }
}
