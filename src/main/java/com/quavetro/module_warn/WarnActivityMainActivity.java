/*
 * Activity that only inflates warn_activity_main, the same layout WarnFragment uses, and has no
 * logic of its own.
 */
package com.quavetro.module_warn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavetro.module_home.R;

public class WarnActivityMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warn_activity_main);
    }

}
