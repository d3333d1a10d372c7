package com.sytavex.assistivetouch.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sytavex.assistivetouch.R

/**
 * Launcher activity. activity_main holds the NavHostFragment, whose start destination is
 * MainFragment.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
