/*
 * Shows the screen-recording settings: cards for resolution, FPS and bit rate, a card that opens
 * the recording list, a back action, and switches for audio and icon hiding. The card texts start
 * from SharedPreferenceController and are then kept current by the shared LiveData in
 * ScreenRecordItemListener. Tapping a setting card opens the settings dialog with that setting's
 * name as its argument. onCreateView must run first because it fills the lateinit binding and
 * preference fields that onViewCreated reads.
 */
package com.sytavex.assistivetouch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.amplitude.AnalyticsHelper
import com.sytavex.assistivetouch.databinding.FragmentScreenRecordSettingsBinding
import com.sytavex.assistivetouch.utils.PermissionsUtil
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.utils.goBack
import com.sytavex.assistivetouch.utils.navigateToDir
import com.sytavex.assistivetouch.viewmodel.PermissionsListener
import com.sytavex.assistivetouch.viewmodel.ScreenRecordItemListener
import com.sytavex.assistivetouch.viewmodel.ScreenRecordSettingsViewModel

class ScreenRecordSettingsFragment() : Fragment() {

    private var mViewModel: ScreenRecordSettingsViewModel? = null
    private lateinit var screenRecordSettingsBinding: FragmentScreenRecordSettingsBinding

    private lateinit var sharedPreferenceController: SharedPreferenceController


    fun gotoScreenRecordSettingsDialog(screenRecordSettingName: String) {
        // The action belongs to this destination. If the dialog is already showing, for example
        // after a quick double tap, navigating again would throw IllegalArgumentException, so the
        // tap is ignored.
        if (findNavController().currentDestination?.id == R.id.screenRecordSettingsFragment) {
            val action =
                ScreenRecordSettingsFragmentDirections.actionScreenRecordSettingsFragmentToScreenRecordSettingsDialogFragment(
                    screenRecordSettingName
                )
            // requireView throws if the view has already been destroyed. In practice this only
            // runs from click listeners while the view exists.
            Navigation.findNavController(requireView()).navigate(action)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The single-argument inflate creates the layout without attaching it to a parent; the
        // fragment attaches the returned root itself.
        screenRecordSettingsBinding =
            FragmentScreenRecordSettingsBinding.inflate(layoutInflater)
        sharedPreferenceController = SharedPreferenceController(requireContext())
        mViewModel =
            ViewModelProvider(this)[ScreenRecordSettingsViewModel::class.java]
        return screenRecordSettingsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // first load data.
        screenRecordSettingsBinding.cardViewResolution.findViewById<TextView>(R.id.txtSettingsDes).text = sharedPreferenceController.resolution
        // These are the stored values shown before any observer fires. An observer below replaces
        // a value as soon as its LiveData holds one.
        screenRecordSettingsBinding.cardViewFPS.findViewById<TextView>(R.id.txtSettingsDes).text = sharedPreferenceController.fps
        screenRecordSettingsBinding.cardViewBitRate.findViewById<TextView>(R.id.txtSettingsDes).text = sharedPreferenceController.bitrate


        // update data.
        ScreenRecordItemListener.resolution.observe(viewLifecycleOwner){
            // LiveData sends its current value once the view lifecycle is started. A choice made
            // earlier, even on another screen, therefore replaces the stored text right away.
            screenRecordSettingsBinding.cardViewResolution.findViewById<TextView>(R.id.txtSettingsDes).text = it.name
        }
        ScreenRecordItemListener.FPS.observe(viewLifecycleOwner){
            screenRecordSettingsBinding.cardViewFPS.findViewById<TextView>(R.id.txtSettingsDes).text = it.name
        }
        ScreenRecordItemListener.bitRate.observe(viewLifecycleOwner){
            screenRecordSettingsBinding.cardViewBitRate.findViewById<TextView>(R.id.txtSettingsDes).text = it.name
        }

        screenRecordSettingsBinding.cardViewResolution.setOnClickListener {
            // These exact strings are what the dialog receives as its setting name, so changing
            // the spelling changes its argument.
            gotoScreenRecordSettingsDialog("Resolution")
        }
        screenRecordSettingsBinding.cardViewFPS.setOnClickListener {
            gotoScreenRecordSettingsDialog("FPS")
        }
        screenRecordSettingsBinding.cardViewBitRate.setOnClickListener {
            gotoScreenRecordSettingsDialog("BitRate")
        }


        screenRecordSettingsBinding.cardViewShowScreenRecord.setOnClickListener {
            // The permission result arrives through PermissionsListener, and the list opens once
            // when it reports true; the observer of an earlier tap is dropped.
            PermissionsListener.observeGrant(PermissionsListener.hasShowScreenRecordListPer, viewLifecycleOwner) {
                if (it) navigateToDir(this, ScreenRecordSettingsFragmentDirections.actionScreenRecordSettingsFragmentToScreenRecordListFragment())
            }
            // The observer is registered before the check runs, so a result reported during this
            // call is still caught.
            PermissionsUtil(requireContext()).hasShowScreenRecordListPermission()
        }


        screenRecordSettingsBinding.txtSettingsRecord.setOnClickListener {
            // Returns to the previous screen through the shared navigation helper.
            goBack(this)
        }

        // The initial checked states are set before the listeners are attached. Otherwise
        // restoring them would write the preferences back and log false analytics events.
        screenRecordSettingsBinding.switchRecordAudio.setChecked(sharedPreferenceController.recordAudio)
        screenRecordSettingsBinding.switchHideIcon.setChecked(sharedPreferenceController.iconVisibleInvisible)

        screenRecordSettingsBinding.switchRecordAudio.setOnCheckedChangeListener{_,checked ->
            sharedPreferenceController.recordAudio = checked
            // Each toggle saves the new state and logs it as the string "true" or "false".
            AnalyticsHelper.getInstance(requireContext()).logRecordAudio(checked.toString())
        }
        screenRecordSettingsBinding.switchHideIcon.setOnCheckedChangeListener{_,checked ->
            sharedPreferenceController.iconVisibleInvisible = checked
            AnalyticsHelper.getInstance(requireContext()).logHideIconWhenRecording(checked.toString())
        }
    }
}
