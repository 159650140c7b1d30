/*
 * A plain activity that inflates state_activity_main directly, without the list or refresh setup
 * that StateFragment does.
 */
package com.quavetro.module_state;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class StateMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.state_activity_main);
    }
}
