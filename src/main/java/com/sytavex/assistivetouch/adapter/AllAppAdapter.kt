/*
 * Shows a list of ResolveInfo entries in a RecyclerView, each row with the label and icon looked
 * up through the package manager on every bind. Each holder keeps its own inflated binding, and a
 * tap hands that row's ResolveInfo to the optional listener. With no listener set, taps do
 * nothing.
 */
package com.sytavex.assistivetouch.adapter

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sytavex.assistivetouch.databinding.ItemAllappsMenuBinding

class AllAppAdapter(val mContext: Context, val listApp: List<ResolveInfo>,
                    var listener: ((ResolveInfo) -> Unit)? = null) :
    RecyclerView.Adapter<AllAppAdapter.cardViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder, so it refers only to the last row inflated. Binding
     * uses each holder's own binding instead.
     */
    private lateinit var cardviewAllAppItemBinding: ItemAllappsMenuBinding

    override fun getItemCount(): Int {
        return listApp.size

    }

    override fun onBindViewHolder(holder: cardViewHolder, position: Int) {

       var app = listApp[position]
        holder.cardviewAllAppItemBinding.txtAppName.setText(app.loadLabel(mContext.packageManager))
        holder.cardviewAllAppItemBinding.imgAppIcon.setImageDrawable(app.loadIcon(mContext.packageManager))


        holder.cardviewAllAppItemBinding.cardViewAllApp.setOnClickListener {
            listener?.invoke(app)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): cardViewHolder {
        cardviewAllAppItemBinding = ItemAllappsMenuBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )

        return cardViewHolder(cardviewAllAppItemBinding)
    }

    inner class cardViewHolder(val cardviewAllAppItemBinding: ItemAllappsMenuBinding) :
        RecyclerView.ViewHolder(cardviewAllAppItemBinding.root)
}
