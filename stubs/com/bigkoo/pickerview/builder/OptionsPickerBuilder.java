/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder (com.contrarywind:Android-PickerView, not
 * served): collects the options picker's settings and builds it.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private int textSize = 18;
    private boolean cancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The picker's layout, which holds the wheel (id options1); customListener is handed it. */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    /** The wheel's text size, in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        this.textSize = size;
        return this;
    }

    /** Whether a touch outside the picker closes it. */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, layoutRes, customListener, textSize, cancelable);
    }
}
