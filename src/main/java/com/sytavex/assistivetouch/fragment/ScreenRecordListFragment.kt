/*
 * Lists screen recordings from a RecorderViewModel scoped to the activity. Each time the view is
 * created it asks the view model for the files, then renders every recordViewState it observes. A
 * render toggles the progress bar and the warning text and rebuilds the list adapter from the
 * state's recordings. Tapping a row opens that recording in an external video viewer, and its
 * share action offers it through a chooser.
 */
package com.sytavex.assistivetouch.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytavex.assistivetouch.adapter.RecorderListAdapter
import com.sytavex.assistivetouch.databinding.FragmentScreenRecordListBinding
import com.sytavex.assistivetouch.model.Recording
import com.sytavex.assistivetouch.utils.RecordViewState
import com.sytavex.assistivetouch.utils.goBack
import com.sytavex.assistivetouch.viewmodel.RecorderViewModel

class ScreenRecordListFragment : Fragment() {
    private lateinit var screenRecordListFragmentBinding : FragmentScreenRecordListBinding
    private lateinit var recorderViewModel: RecorderViewModel
    private lateinit var recordListAdapter : RecorderListAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        screenRecordListFragmentBinding = FragmentScreenRecordListBinding.inflate(layoutInflater)
        // Getting the view model from requireActivity shares one instance with other fragments of
        // the same activity, so its state outlives this fragment's view.
        recorderViewModel = ViewModelProvider(requireActivity()).get(RecorderViewModel::class.java)
        return screenRecordListFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenRecordListFragmentBinding.recylerViewRecordList.layoutManager = LinearLayoutManager(requireContext())
        // Files are requested on every view creation, so returning to this screen reloads the
        // list.
        recorderViewModel.getFiles()
        recorderViewModel.recordViewState.observe(viewLifecycleOwner){
            render(it)
        }
        screenRecordListFragmentBinding.txtBackRecord.setOnClickListener {
            goBack()
        }
    }

    private fun render(recordViewState: RecordViewState){
        screenRecordListFragmentBinding.progressBarRecord.visibility = if(recordViewState.isLoading) View.VISIBLE else View.GONE
        screenRecordListFragmentBinding.txtWarningRecord.visibility = if(recordViewState.isWarninVisible) View.VISIBLE else View.GONE
        // Each state replaces the adapter with a new one over that state's list. Both click
        // listeners must therefore be attached again on every render, or rows would stop
        // responding.
        recordListAdapter = RecorderListAdapter(requireContext(),recordViewState.listRecording)
        screenRecordListFragmentBinding.recylerViewRecordList.adapter = recordListAdapter
        recordListAdapter.listener = { recording->
            onRecordingClick(recording)
        }
        recordListAdapter.listenerShare = { recording ->
            share(recording)
        }
    }

    /**
     * The MIME type is fixed to video/mp4 whatever the file is, and the user picks the target app
     * from the chooser.
     */
    private fun share(recording: Recording){
        ShareCompat.IntentBuilder.from(requireActivity())
            .setStream(recording.uri)
            .setType("video/mp4")
            .setChooserTitle("Share video...")
            .startChooser()
    }
    /**
     * FLAG_GRANT_READ_URI_PERMISSION lets the viewer app read the recording's content URI, which
     * it could not open without that grant.
     */
    private fun onRecordingClick(recording: Recording){
        val intent = Intent()
        intent.setAction(Intent.ACTION_VIEW)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(recording.uri, "video/mp4")
        startActivity(intent)
    }
}
