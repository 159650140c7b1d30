/*
 * Shows the update_activity_main layout with no further logic.
 */
package com.zy.base_update;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_activity_main);
    }
}
