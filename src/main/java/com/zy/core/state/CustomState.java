package com.zy.core.state;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.arch.demo.core.R;

import com.kingja.loadsir.callback.Callback;

/**
 * Sample state that shows a toast when its view is tapped and another when the gift image is
 * tapped.
 */
public class CustomState extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_custom;
    }

    @Override
    protected boolean onReloadEvent(final Context context, View view) {
        // The application context keeps the toast from holding on to the hosting screen.
        Toast.makeText(context.getApplicationContext(), "Hello buddy, how r u! :p", Toast.LENGTH_SHORT).show();
        // layout_custom must contain iv_gift, or findViewById returns null and this line throws.
        view.findViewById(R.id.iv_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context.getApplicationContext(), "It's your gift! :p", Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }
}
