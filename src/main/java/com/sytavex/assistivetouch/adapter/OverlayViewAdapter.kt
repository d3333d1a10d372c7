/*
 * Renders the overlay menu, where each entry in list is a menu item id resolved to a MenuItem
 * through CustomizeActionListProvider whenever a row is bound or changeIcon runs. Binding sets and
 * tints the icon and writes the label. For Bluetooth, screen rotation and flashlight entries it
 * then swaps in an on or off image read from Utils. A tap swaps that image from the item's
 * isClickChanged flag before calling the listener, and changeIcon sets the flag and requests a
 * rebind. Entries of kind NONE keep their cell but are hidden.
 */
package com.sytavex.assistivetouch.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.databinding.ItemOverlayMenuBinding
import com.sytavex.assistivetouch.model.EnumModel
import com.sytavex.assistivetouch.model.MenuItem
import com.sytavex.assistivetouch.utils.CustomizeActionListProvider
import com.sytavex.assistivetouch.utils.Utils

class OverlayViewAdapter(
    val context: Context, val list: List<Int>,
    var listener: ((MenuItem, Int) -> Unit)? = null,
) : RecyclerView.Adapter<OverlayViewAdapter.OverlayViewHolder>() {

    private lateinit var cardviewOverlayitemBinding: ItemOverlayMenuBinding
    /**
     * Set from the inflated row's context on each onCreateViewHolder. Binding and changeIcon both
     * read it, so calling changeIcon before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * Stores isClick on the MenuItem the provider returns for list[position] and then schedules a
     * rebind of that row. position must be a valid index into list.
     */
    fun changeIcon(position: Int, isClick: Boolean) {
        var menu =
            CustomizeActionListProvider(mContext).getListMainMenuItemByMenuItemId(list[position])
        menu.isClickChanged = isClick
        notifyItemChanged(position)

    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: OverlayViewHolder, position: Int) {
        var menuItem =
            CustomizeActionListProvider(mContext).getListMainMenuItemByMenuItemId(list[position])
        // A null icon leaves whatever image the recycled holder showed last, unless one of the
        // toggle branches below sets one.
        menuItem.menuIcon?.let {
            holder.cardviewOverlayitemBinding.icon.setImageResource(it)
        }
        holder.cardviewOverlayitemBinding.icon.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.overlay_emoji_color
            )
        )

        holder.cardviewOverlayitemBinding.textView.text = menuItem.menuText
        // These checks run after the generic icon so that the live on/off state wins. For example,
        // when Utils.isBluetooth() is true the row shows ic_bluetooth_on whatever menuIcon holds.
        if (menuItem.enumModel == EnumModel.BLUETOOTH) {
            if (Utils.isBluetooth()) {
                holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_bluetooth_on)
            } else {
                holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_bluetooth_off)
            }

        }
        if (menuItem.enumModel == EnumModel.ROTESCREEN) {
            if (Utils.isRotateScreen()) {
                holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_rotate_screen)
            } else {
                holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_rotate_screen_off)
            }

        }
        if (menuItem.enumModel == EnumModel.FLASHLIGHT) {
            if (Utils.isFlash()) {
                holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_flashlight_on)
            } else {
                holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_flashlight_off)
            }

        }



        holder.cardviewOverlayitemBinding.cardView.setOnClickListener {
            // On tap the icon follows isClickChanged rather than the Utils state, and it changes
            // before the listener runs. isClickChanged must be non-null for these three kinds, or
            // the !! throws.
            if (menuItem.enumModel == EnumModel.BLUETOOTH) {
                if (menuItem.isClickChanged!!) {
                    holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_bluetooth_on)
                } else {
                    holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_bluetooth_off)
                }
            } else if (menuItem.enumModel == EnumModel.ROTESCREEN) {
                if (menuItem.isClickChanged!!) {
                    holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_rotate_screen)
                } else {
                    holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_rotate_screen_off)
                }
            } else if (menuItem.enumModel == EnumModel.FLASHLIGHT) {
                if (menuItem.isClickChanged!!) {
                    holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_flashlight_on)
                } else {
                    holder.cardviewOverlayitemBinding.icon.setImageResource(R.drawable.ic_flashlight_off)
                }
            }

            listener?.invoke(menuItem, position)
        }

         // INVISIBLE rather than GONE keeps the empty cell's space, so the other entries keep
         // their slots. Both branches are set because holders are reused across positions.
         if (menuItem.enumModel == EnumModel.NONE) {
            holder.cardviewOverlayitemBinding.cardView.visibility = View.INVISIBLE
        } else {
            holder.cardviewOverlayitemBinding.cardView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlayViewHolder {
        cardviewOverlayitemBinding = ItemOverlayMenuBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        mContext = cardviewOverlayitemBinding.root.context

        return OverlayViewHolder(cardviewOverlayitemBinding)

    }

    inner class OverlayViewHolder(val cardviewOverlayitemBinding: ItemOverlayMenuBinding) :
        RecyclerView.ViewHolder(cardviewOverlayitemBinding.root)

}
