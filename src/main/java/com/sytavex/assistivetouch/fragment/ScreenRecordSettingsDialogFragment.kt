/*
 * Shows a dialog listing the options for one screen-recording setting (resolution, frame rate or
 * bit rate), chosen by a navigation argument string. In onCreateView the chosen setting asks the
 * view model to build its list, and the dialog observes the view model's state to refresh the
 * adapter. A tap on a row sends the row position back through setItem, which in turn updates that
 * state. onViewCreated then sizes the dialog window from the screen size. The create*List helpers
 * build fixed four-item option lists with nothing selected.
 */
package com.sytavex.assistivetouch.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.adapter.ScreenRecordSettingsAdapter
import com.sytavex.assistivetouch.databinding.LayoutDialogRecordSettingsBinding
import com.sytavex.assistivetouch.model.RecordEnum
import com.sytavex.assistivetouch.model.RecordSettingsItem
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.utils.SystemUtils
import com.sytavex.assistivetouch.viewmodel.ScreenRecordSettingsViewModel

class ScreenRecordSettingsDialogFragment : DialogFragment() {
    private lateinit var screenRecordSettingsDialogBinding: LayoutDialogRecordSettingsBinding
    private lateinit var mViewModel: ScreenRecordSettingsViewModel
    private val args : ScreenRecordSettingsDialogFragmentArgs by navArgs()
    private lateinit var sharedPreferenceController: SharedPreferenceController
    private lateinit var screenRecordSettingsAdapter: ScreenRecordSettingsAdapter
    private lateinit var systemUtils: SystemUtils


    // The dialog is built before onCreateView, so its style is set here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Replaces the default window background so the dialog is drawn with the rounded-corner
        // drawable.
        dialog.window?.setBackgroundDrawableResource(R.drawable.round_corner)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        screenRecordSettingsDialogBinding = LayoutDialogRecordSettingsBinding.inflate(layoutInflater)
        systemUtils = SystemUtils()
        val settingName = args.recordSettingsName


        screenRecordSettingsDialogBinding.recylerViewRecordItem.setHasFixedSize(true)
        screenRecordSettingsDialogBinding.recylerViewRecordItem.layoutManager =
            LinearLayoutManager(requireContext())

        // Scoping to this fragment keeps one view model across view re-creation, but initList
        // still runs again on every onCreateView.
        mViewModel =
            ViewModelProvider(this)[ScreenRecordSettingsViewModel::class.java]
        // The argument must exactly match one of these three case-sensitive strings. Otherwise the
        // lateinit adapter is never assigned, and reading it further down throws.
        when (settingName) {
            "Resolution" -> {
                mViewModel.initList(RecordEnum.RESOLUTION )
                screenRecordSettingsDialogBinding.txtRecordItemName.text =
                    resources.getString(R.string.txt_resolution)
                screenRecordSettingsAdapter = ScreenRecordSettingsAdapter(requireContext()).apply {
                    // Only the tapped position is forwarded, with the setting's enum, so the view
                    // model decides which item becomes selected.
                    listener = { _, pos ->  mViewModel.setItem(pos,RecordEnum.RESOLUTION) }
                }

                // Observing with viewLifecycleOwner ties the observer to the view's lifetime, so a
                // re-created view does not leave earlier observers updating a dead adapter.
                mViewModel.state.observe(viewLifecycleOwner){
                    screenRecordSettingsAdapter.updateList(it)
                }
            }
            "FPS" -> {
                mViewModel.initList(RecordEnum.FPS)
                screenRecordSettingsDialogBinding.txtRecordItemName.text =
                    resources.getString(R.string.txt_fps)
                screenRecordSettingsAdapter = ScreenRecordSettingsAdapter(requireContext()).apply {
                    listener = { _, pos ->  mViewModel.setItem(pos,RecordEnum.FPS) }
                }

                mViewModel.state.observe(viewLifecycleOwner){
                    screenRecordSettingsAdapter.updateList(it)
                }

            }
            "BitRate" -> {
                mViewModel.initList(RecordEnum.BITS)
                screenRecordSettingsDialogBinding.txtRecordItemName.text =
                    resources.getString(R.string.txt_bitrate) + " (Mbit)"
                screenRecordSettingsAdapter = ScreenRecordSettingsAdapter(requireContext()).apply {
                    listener = { _, pos -> mViewModel.setItem(pos,RecordEnum.BITS) }

                }

                mViewModel.state.observe(viewLifecycleOwner){
                    screenRecordSettingsAdapter.updateList(it)
                }
            }
        }
        screenRecordSettingsDialogBinding.recylerViewRecordItem.adapter =
            screenRecordSettingsAdapter
        return screenRecordSettingsDialogBinding.root

    }


    /**
     * Ids 0 to 3 equal each item's list position, matching the position the adapter reports on
     * tap.
     */
    fun createResolutionList(): MutableList<RecordSettingsItem> {
        return mutableListOf(
            RecordSettingsItem(0, "480p", false),
            RecordSettingsItem(1, "720p", false),
            RecordSettingsItem(2, "1080p", false),
            RecordSettingsItem(3, "1440p", false)
        )
    }

    /**
     * Option labels are frame-per-second values as text, in ascending order.
     */
    fun createFPSList(): MutableList<RecordSettingsItem> {
        return mutableListOf(
            RecordSettingsItem(0, "20", false),
            RecordSettingsItem(1, "25", false),
            RecordSettingsItem(2, "30", false),
            RecordSettingsItem(3, "60", false)
        )
    }


    /**
     * Values are megabits, matching the " (Mbit)" suffix added to the title.
     */
    fun createBitRateList(): MutableList<RecordSettingsItem> {
        return mutableListOf(
            RecordSettingsItem(0, "2", false),
            RecordSettingsItem(1, "4", false),
            RecordSettingsItem(2, "8", false),
            RecordSettingsItem(3, "16", false),
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        systemUtils = SystemUtils()
        sharedPreferenceController = SharedPreferenceController(requireContext())
        val screenSize = systemUtils.getScreenSize(requireContext())
        // The not-null assertion throws if getScreenSize returns null.
        val width = screenSize!!.widthPixels
        val height = screenSize.heightPixels
        // Smaller screens get a taller share of the height for the dialog
        if (height < 1500) {
            // For example, a 1080 by 1400 screen gives a 972 by 728 dialog, while 1080 by 2400
            // gives 972 by 960.
            dialog?.window?.setLayout((width * 0.9).toInt(), (height * 0.52).toInt())

        } else {
            dialog?.window?.setLayout((width * 0.9).toInt(), (height * 0.4).toInt())
        }

    }


}
