/*
 * Lists menu entries for customization, where list holds menu item ids and each id is turned into
 * a MenuItem through CustomizeActionListProvider at bind time. onCreateViewHolder inflates the row
 * and also captures the context that binding uses, so binding relies on RecyclerView creating a
 * holder before binding any. A tap reports the resolved item and its bind-time position to the
 * optional listener.
 */
package com.sytavex.assistivetouch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sytavex.assistivetouch.databinding.ItemCustomizeMenuBinding
import com.sytavex.assistivetouch.model.MenuItem
import com.sytavex.assistivetouch.utils.CustomizeActionListProvider

class CustomizeMenuAdapter(val context: Context, val list: List<Int>,
    var listener: ((MenuItem,Int) -> Unit)? = null,
) :
    RecyclerView.Adapter<CustomizeMenuAdapter.MenuItemViewHolder>() {
    private lateinit var cardviewItemBinding: ItemCustomizeMenuBinding
    private lateinit var mContext: Context

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        var menuItem =
            CustomizeActionListProvider(mContext).getListMainMenuItemByMenuItemId(list[position])
        // menuIcon must be non-null for every id in list, since the !! throws a
        // NullPointerException on null.
        holder.cardviewItemBinding.icon.setImageResource(menuItem.menuIcon!!)
        holder.cardviewItemBinding.textView.text = menuItem.menuText

        holder.cardviewItemBinding.cardView.setOnClickListener {
            listener?.invoke(menuItem,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        cardviewItemBinding = ItemCustomizeMenuBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        mContext = cardviewItemBinding.root.context

        return MenuItemViewHolder(cardviewItemBinding)
    }

    inner class MenuItemViewHolder(val cardviewItemBinding: ItemCustomizeMenuBinding) :
        RecyclerView.ViewHolder(cardviewItemBinding.root)
}
