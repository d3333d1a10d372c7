/*
 * Renders a fixed list of MenuItem entries as selection cards. onCreateViewHolder inflates the
 * item layout with the constructor's context, and onBindViewHolder writes the entry's text and
 * optional icon. Tapping a card hands that entry to the optional listener.
 */
package com.sytavex.assistivetouch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sytavex.assistivetouch.databinding.ItemSelectionactionMenuBinding
import com.sytavex.assistivetouch.model.MenuItem

class SelectionActionMenuItemAdapter(
    val context: Context, val list: List<MenuItem>, var listener: ((selectionItem: MenuItem) -> Unit)? = null
) : RecyclerView.Adapter<SelectionActionMenuItemAdapter.MenuItemViewHolder>() {
    private lateinit var mContext: Context
    override fun getItemCount() = list.size
    private lateinit var selAcMenuItemBinding: ItemSelectionactionMenuBinding

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val selectionActionItem = list[position]
        // A null menuIcon skips setImageResource, leaving the image the inflated layout or an
        // earlier bind put there.
        if (selectionActionItem.menuIcon != null) {
            holder.selAcMenuItemBinding.imageViewSelectionItem.setImageResource(
                selectionActionItem.menuIcon
            )
        }
        holder.selAcMenuItemBinding.textViewSelectionItem.text = selectionActionItem.menuText
        // The lambda captures the item for this position. Because it is replaced on every bind, a
        // reused holder never reports its previous item.
        holder.selAcMenuItemBinding.cardViewSelectionItem.setOnClickListener {
            listener?.invoke(selectionActionItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        selAcMenuItemBinding =
            ItemSelectionactionMenuBinding.inflate(LayoutInflater.from(context), parent, false)
        mContext = selAcMenuItemBinding.root.context
        return MenuItemViewHolder(selAcMenuItemBinding)
    }

    inner class MenuItemViewHolder(val selAcMenuItemBinding: ItemSelectionactionMenuBinding) :
        RecyclerView.ViewHolder(selAcMenuItemBinding.root)
}
