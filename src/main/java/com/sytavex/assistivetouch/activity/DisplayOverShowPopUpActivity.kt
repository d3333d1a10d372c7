package com.sytavex.assistivetouch.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sytavex.assistivetouch.databinding.ActivityDisplayOverShowPopUpBinding

/**
 * Guide popup shown over the draw-over-apps settings screen; OK closes it.
 */
class DisplayOverShowPopUpActivity : AppCompatActivity() {

    private lateinit var displayOverShowPopUpBinding: ActivityDisplayOverShowPopUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayOverShowPopUpBinding = ActivityDisplayOverShowPopUpBinding.inflate(layoutInflater)
        setContentView(displayOverShowPopUpBinding.root)
        displayOverShowPopUpBinding.txtOkDisplayOver.setOnClickListener { finish() }
    }
}
