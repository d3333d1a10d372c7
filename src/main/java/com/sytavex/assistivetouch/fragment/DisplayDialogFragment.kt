/*
 * Dialog with two sliders that set the floating button's icon size and opacity. A slider's
 * progress starts at 0, so the real value is the progress plus a minimum constant. Each new value
 * is shown in a label, saved through SharedPreferenceController and posted to
 * AssistiveTouchDisplayListener. Starting values are read from preferences in onCreateView, and
 * once the view exists the window is widened to a share of the screen width.
 */
package com.sytavex.assistivetouch.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.databinding.LayoutDialogDisplayfragmentBinding
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.utils.SystemUtils
import com.sytavex.assistivetouch.viewmodel.AssistiveTouchDisplayListener

/**
 * Icon size (px) and opacity (the service's 0..7 scale) of the floating button. Each change is
 * stored and pushed to the running service.
 */
class DisplayDialogFragment : DialogFragment() {

    private lateinit var mContext: Context
    private lateinit var displayBinding: LayoutDialogDisplayfragmentBinding
    private lateinit var sharedPreferenceController: SharedPreferenceController

    companion object {
        // SeekBar has no minimum before API 26, so the lowest value is added to the progress
        const val MIN_SIZE = 50
        /**
         * With the 50 px minimum, the size bar's max is 150.
         */
        const val MAX_SIZE = 200
        const val MIN_ALPHA = 1
        /**
         * Opacity runs 1..7, so the alpha bar's max is 6.
         */
        const val MAX_ALPHA = 7
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called here rather
        // than in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The rounded-corner drawable replaces the theme's window background; if the window is
        // null, the call is skipped.
        dialog.window?.setBackgroundDrawableResource(R.drawable.round_corner)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        displayBinding = LayoutDialogDisplayfragmentBinding.inflate(inflater, container, false)
        mContext = displayBinding.root.context
        sharedPreferenceController = SharedPreferenceController(mContext)

        // A stored 0 means unset and shows as the lowest value
        displayBinding.seekBarDisplaySize.max = MAX_SIZE - MIN_SIZE
        // max is set before progress, or a value above the default max of 100 would be clamped: a
        // stored 180 gives progress 130 and needs max 150.
        displayBinding.seekBarDisplaySize.progress = sharedPreferenceController.displaySize - MIN_SIZE
        // The label comes from the bar's clamped progress, not from the stored value: a stored 0
        // gives progress -50, clamped to 0, so the label reads 50.
        displayBinding.txtSize.text = (displayBinding.seekBarDisplaySize.progress + MIN_SIZE).toString()
        displayBinding.seekBarDisplayAlpha.max = MAX_ALPHA - MIN_ALPHA
        // A stored 5 gives progress 4 on the 0..6 bar; a stored 0 gives -1, clamped to 0, so the
        // label reads 1.
        displayBinding.seekBarDisplayAlpha.progress = sharedPreferenceController.displayAlpha - MIN_ALPHA
        displayBinding.txtAlpha.text = (displayBinding.seekBarDisplayAlpha.progress + MIN_ALPHA).toString()

        // The listeners are attached only after the initial progress is set, so loading the dialog
        // neither writes to preferences nor posts a change.
        displayBinding.seekBarDisplaySize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val size = progress + MIN_SIZE
                displayBinding.txtSize.text = size.toString()
                sharedPreferenceController.displaySize = size
                AssistiveTouchDisplayListener.size.value = size
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        displayBinding.seekBarDisplayAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val alpha = progress + MIN_ALPHA
                displayBinding.txtAlpha.text = alpha.toString()
                sharedPreferenceController.displayAlpha = alpha
                // The value is saved on the 1..7 scale but posted as a fraction: 7 gives 1.0 and 1
                // gives about 0.14.
                AssistiveTouchDisplayListener.alpha.value = alpha / 7f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        return displayBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 90% of the screen width as the other dialogs, so the bars get room to drag along
        val screenWidth = SystemUtils().getScreenSize(mContext)!!.widthPixels
        dialog?.window?.setLayout((screenWidth * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
