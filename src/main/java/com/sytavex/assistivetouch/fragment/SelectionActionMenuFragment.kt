/*
 * Shows a rounded dialog with a two-column grid of menu items from CustomizeActionListProvider and
 * passes the tapped item to a view model shared with the host activity, then closes. onCreate sets
 * the theme, onCreateDialog sets the window background, and onCreateView builds the list, adapter,
 * spacing and click listener. onViewCreated then sizes the window from the screen's pixel
 * dimensions, using the context that onCreateView stored.
 */
package com.sytavex.assistivetouch.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.adapter.SelectionActionMenuItemAdapter
import com.sytavex.assistivetouch.model.MenuItem
import com.sytavex.assistivetouch.utils.CustomizeActionListProvider
import com.sytavex.assistivetouch.utils.ItemDecoration
import com.sytavex.assistivetouch.utils.SystemUtils
import com.sytavex.assistivetouch.viewmodel.MenuItemViewModel

class SelectionActionMenuFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so whatever observes this view model there receives the item
     * chosen in this dialog.
     */
    private val viewModel: MenuItemViewModel by activityViewModels()
    private lateinit var list: List<MenuItem>
    private lateinit var selectionActionMenuItemAdapter: SelectionActionMenuItemAdapter

    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle always runs
     * afterwards.
     */
    private lateinit var mContext: Context
    private var selectionActionMenuFragment: SelectionActionMenuFragment? = null
    private lateinit var customizeActionListProvider: CustomizeActionListProvider
    private lateinit var systemUtils: SystemUtils

    // The dialog is built before onCreateView, so its style is set here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Replaces the default window background so the dialog's outline follows the round_corner
        // drawable.
        dialog.window?.setBackgroundDrawableResource(R.drawable.round_corner)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_dialog_selection_action, container)
        mContext = view.context
        selectionActionMenuFragment = SelectionActionMenuFragment()
        systemUtils = SystemUtils()
        customizeActionListProvider = CustomizeActionListProvider(mContext)

        val recyclerViewSelectionAction: RecyclerView =
            view.findViewById(R.id.recyclerViewSelectionAction)
        // The span count of 2 must match the column count passed to ItemDecoration below, or the
        // spacing will not line up with the columns.
        val gridLayoutManager = GridLayoutManager(context, 2)

        list = ArrayList()
        list = customizeActionListProvider.getListMain()

        recyclerViewSelectionAction.layoutManager = gridLayoutManager

        selectionActionMenuItemAdapter =
            SelectionActionMenuItemAdapter(mContext, list)
        recyclerViewSelectionAction.adapter = selectionActionMenuItemAdapter

        // Screens under 4.5 inches get 30 spacing and larger ones get 50. The same value is passed
        // for both spacing arguments.
        if (systemUtils.getScreenSizeInches(mContext)<4.5){
            val normalSpacing = 30  // Khoảng cách khi màn hình có kích thước nhỏ hơn 4.5
            recyclerViewSelectionAction.addItemDecoration(ItemDecoration(normalSpacing, normalSpacing, 2, true))
        }else{
            val normalSpacing = 50  // Khoảng cách khi màn hình có kích thước từ 4.5 trở lên
            recyclerViewSelectionAction.addItemDecoration(ItemDecoration(normalSpacing, normalSpacing, 2, true))
        }


        // A tap hands the item to the shared view model first and then dismisses the dialog, so
        // each selection closes it.
        selectionActionMenuItemAdapter.listener = { item: MenuItem ->
            viewModel.selectItem(item)
            dismiss()

        }

        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

//        set kích thước tùy theo màn hình
        systemUtils = SystemUtils()
        val screenSize = systemUtils.getScreenSize(mContext)
        val widthPixels = screenSize!!.widthPixels
        val heightPixels = screenSize.heightPixels

        // Shorter screens get a taller share of the height. For example, 1080x1400 gives 972x1120
        // (0.8 of the height), while 1080x2340 gives 972x1638 (0.7).
        if (heightPixels < 1500) {
            dialog?.window?.setLayout(
                (widthPixels * 0.9).toInt(),
                (heightPixels * 0.8).toInt()
            )
        } else {
            dialog?.window?.setLayout(
                (widthPixels * 0.9).toInt(),
                (heightPixels * 0.7).toInt()
            )
        }

    }

}
