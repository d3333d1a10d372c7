package com.sytavex.assistivetouch.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sytavex.assistivetouch.databinding.ActivityAccessibilityServiceShowPopUpBinding

/**
 * Guide popup shown over the accessibility settings screen; OK closes it.
 */
class AccessibilityServiceShowPopUpActivity : AppCompatActivity() {

    private lateinit var accessibilityServiceShowPopUpBinding: ActivityAccessibilityServiceShowPopUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accessibilityServiceShowPopUpBinding = ActivityAccessibilityServiceShowPopUpBinding.inflate(layoutInflater)
        setContentView(accessibilityServiceShowPopUpBinding.root)
        accessibilityServiceShowPopUpBinding.txtOkAccessibility.setOnClickListener { finish() }
    }
}
