/*
 * Minimal activity that only shows the activity_main layout, with no bindings, fragments or
 * listeners.
 */
package com.quavetro.znyw;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
