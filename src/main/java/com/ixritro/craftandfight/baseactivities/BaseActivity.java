/*
 * Common base for the activities here; onCreate only forwards to AppCompatActivity.
 */
package com.ixritro.craftandfight.baseactivities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
