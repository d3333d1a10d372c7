/*
 * Shows a list of suggested apps parsed from a JSON file bundled in the assets. onCreateView
 * inflates the binding, keeps its context and wires the back label. onViewCreated then shows the
 * spinner and parses the asset on the IO dispatcher. Back on the main thread, it hides the spinner
 * and installs the adapter. Both fields are filled in onCreateView, which the fragment lifecycle
 * runs before onViewCreated reads them.
 */
package com.sytavex.assistivetouch.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytavex.assistivetouch.adapter.SuggestionsAdapter
import com.sytavex.assistivetouch.amplitude.AnalyticsHelper
import com.sytavex.assistivetouch.databinding.FragmentDeveloperSuggestionsBinding
import com.sytavex.assistivetouch.model.Data
import com.sytavex.assistivetouch.utils.goBack
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lists the suggested apps shipped in assets/suggestions.json. The adapter opens an item's link;
 * this screen logs it.
 */
class DeveloperSuggestionsFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var developerSuggestionsBinding: FragmentDeveloperSuggestionsBinding
    private lateinit var mContext: Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        developerSuggestionsBinding = FragmentDeveloperSuggestionsBinding.inflate(inflater, container, false)
        mContext = developerSuggestionsBinding.root.context
        // The list is a single vertical column with no adapter yet; onViewCreated attaches one
        // once the asset has been parsed.
        developerSuggestionsBinding.recylerViewSuggestions.layoutManager = LinearLayoutManager(mContext)
        developerSuggestionsBinding.txtSettingsDev.setOnClickListener {
            goBack()
        }
        return developerSuggestionsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays visible while the asset is read, and is hidden only just before the adapter is
        // set.
        developerSuggestionsBinding.progressBar.visibility = View.VISIBLE
        // The coroutine is tied to the view's lifecycle rather than the fragment's, so it is
        // cancelled when the view is destroyed and does not touch a binding from an old view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The file is read and parsed off the main thread
            val data = withContext(Dispatchers.IO) {
                mContext.assets.open("suggestions.json").bufferedReader().use {
                    Gson().fromJson(it, Data::class.java)
                }
            }
            developerSuggestionsBinding.progressBar.visibility = View.GONE
            // A new adapter is built each time the view is created, from the parsed list in the
            // result's data field; each tap sends that suggestion's name to analytics.
            developerSuggestionsBinding.recylerViewSuggestions.adapter =
                SuggestionsAdapter(mContext, data.data) { suggestion ->
                    AnalyticsHelper.getInstance(mContext).logDeveloperSuggestionsItem(suggestion.name)
                }
        }
    }
}
