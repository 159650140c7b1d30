/*
 * Shows the home_activity_main layout in a plain activity, with no view model or data loading.
 */
package com.quavetro.module_home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HomeMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_main);
    }
}
