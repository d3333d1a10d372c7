/*
 * Shows a dialog holding a three-column grid of selectable icons. Picking one publishes it through
 * EmojiIconListener, stores its drawable as the display icon in preferences, and logs its id to
 * analytics. The style is set in onCreate and the rounded window background in onCreateDialog. The
 * grid and the click handling are wired in onCreateView, and the window size is set in
 * onViewCreated once the dialog exists. onViewCreated reads mContext, so it depends on
 * onCreateView having run first.
 */
package com.sytavex.assistivetouch.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.adapter.EmojiAdapter
import com.sytavex.assistivetouch.amplitude.AnalyticsHelper
import com.sytavex.assistivetouch.model.Emoji
import com.sytavex.assistivetouch.utils.ItemDecoration
import com.sytavex.assistivetouch.utils.SharedPreferenceController
import com.sytavex.assistivetouch.utils.SystemUtils
import com.sytavex.assistivetouch.viewmodel.EmojiIconListener

class EmojiDialogFragment : DialogFragment() {
    private lateinit var mContext: Context
    private lateinit var emojiDialogFragment : EmojiDialogFragment
    private lateinit var sharedPreferenceController: SharedPreferenceController
    private lateinit var listEmoji : List<Emoji>
    private lateinit var emojiAdapter: EmojiAdapter
    private lateinit var systemUtils: SystemUtils

    // The dialog is built before onCreateView, so its style is set here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }

    /**
     * The window background is swapped for a rounded-corner drawable, and the safe call skips this
     * if the dialog has no window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.round_corner)
        return dialog

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_dialog_emoji_select,container)
        // The view's context is kept in mContext because onViewCreated and the click listener both
        // read it later.
        mContext = view.context
        emojiDialogFragment = EmojiDialogFragment()
        sharedPreferenceController = SharedPreferenceController(mContext)
        val recyclerViewSelectIcon = view.findViewById<RecyclerView>(R.id.recyclerViewSelectIcon)
        recyclerViewSelectIcon.addItemDecoration(ItemDecoration(20, 20, 3, true))
        listEmoji = createEmojiList()
        recyclerViewSelectIcon.layoutManager = GridLayoutManager(context, 3)
        emojiAdapter = EmojiAdapter(mContext,listEmoji)
        recyclerViewSelectIcon.adapter = emojiAdapter
        // The adapter's second callback argument is ignored. A tap publishes the emoji, then
        // persists its drawable resource id, then logs the numeric id as a string.
        emojiAdapter.listener = { emoji, _ ->
            EmojiIconListener.setSelectItem(emoji)
            sharedPreferenceController.displayIcon = emoji.drawable
            AnalyticsHelper.getInstance(mContext).logSelectIconItem(emoji.id.toString())
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        systemUtils = SystemUtils()
        val screenSize = systemUtils.getScreenSize(mContext)
        // getScreenSize returns a nullable value, and the !! turns a null result into a
        // NullPointerException at this point.
        val screenWidth = screenSize!!.widthPixels
        val screenHeight = screenSize.heightPixels

        // Smaller screens give the dialog a larger share of the height
        if(screenHeight < 1500){
            // For example, a 1080 by 1400 screen gives a 972 by 1120 window, which is 90% of the
            // width and 80% of the height.
            dialog?.window?.setLayout((screenWidth*0.9).toInt(), (screenHeight*0.8).toInt())
        }
        else {
            // For example, a 1080 by 2340 screen gives a 972 by 1638 window, which is 90% of the
            // width and 70% of the height.
            dialog?.window?.setLayout((screenWidth * 0.9).toInt(), (screenHeight * 0.7).toInt())
        }
    }

    /**
     * Returns 28 fixed entries. Their ids run 1 to 6 and then 8 to 29, and that id is what the
     * selection listener sends to analytics.
     */
    private fun createEmojiList() : List<Emoji> {
        return listOf(
            Emoji(1, R.drawable.ic_icon0),
            Emoji(2, R.drawable.ic_icon1),
            Emoji(3, R.drawable.ic_icon2),
            Emoji(4, R.drawable.ic_icon3),
            Emoji(5, R.drawable.ic_icon4),
            Emoji(6, R.drawable.ic_2),
            Emoji(8, R.drawable.ic_3),
            Emoji(9, R.drawable.ic_4),
            Emoji(10, R.drawable.ic_5),
            Emoji(11, R.drawable.ic_6),
            Emoji(12, R.drawable.ic_7),
            Emoji(13, R.drawable.ic_8),
            Emoji(14, R.drawable.ic_9),
            Emoji(15, R.drawable.ic_10),
            Emoji(16, R.drawable.ic_11),
            Emoji(17, R.drawable.ic_12),
            Emoji(18, R.drawable.ic_13),
            Emoji(19, R.drawable.ic_14),
            Emoji(20, R.drawable.ic_15),
            Emoji(21, R.drawable.ic_16),
            Emoji(22, R.drawable.ic_17),
            Emoji(23, R.drawable.ic_18),
            Emoji(24, R.drawable.ic_19),
            Emoji(25, R.drawable.ic_20),
            Emoji(26, R.drawable.ic_21),
            Emoji(27, R.drawable.ic_22),
            Emoji(28, R.drawable.ic_23),
            Emoji(29, R.drawable.ic_24),
        )
    }

}
