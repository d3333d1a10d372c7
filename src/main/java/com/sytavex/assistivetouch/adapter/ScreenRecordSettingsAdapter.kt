/*
 * Lists screen-record setting choices held in the adapter's own list, which only updateList
 * replaces. Each row shows the item's name and takes its check image's visibility from
 * isCheckedVisible. A tap passes the item and its bound position to the optional listener, so the
 * caller can change the selection and push a fresh list through updateList.
 */
package com.sytavex.assistivetouch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sytavex.assistivetouch.databinding.LayoutItemRecordsettingsActionBinding
import com.sytavex.assistivetouch.model.RecordSettingsItem

class ScreenRecordSettingsAdapter(
    val mContext: Context,
    var listener: ((recordSettingsItem: RecordSettingsItem, position: Int) -> Unit)? = null
) : RecyclerView.Adapter<ScreenRecordSettingsAdapter.CardViewHolder>() {

    private lateinit var recordsettingsActionBinding: LayoutItemRecordsettingsActionBinding
    /**
     * Filled only by copying elements in updateList, so adding to or removing from the caller's
     * list does not change the rows until updateList runs again.
     */
    private val list = ArrayList<RecordSettingsItem>()
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears and refills before notifyDataSetChanged, so every visible row rebinds from the new
     * contents. An empty list leaves no rows.
     */
    fun updateList(list: List<RecordSettingsItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val recordSettingsItem = list[position]
        holder.recordsettingsActionBinding.txtActionName.text =
            recordSettingsItem.name
        // The value goes straight to visibility, so it must be a View visibility constant such as
        // View.VISIBLE or View.GONE.
        holder.recordsettingsActionBinding.imageView22.visibility =
            recordSettingsItem.isCheckedVisible
        holder.recordsettingsActionBinding.root.setOnClickListener {
            listener?.invoke(recordSettingsItem, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        recordsettingsActionBinding = LayoutItemRecordsettingsActionBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return CardViewHolder(recordsettingsActionBinding)
    }

    inner class CardViewHolder(val recordsettingsActionBinding: LayoutItemRecordsettingsActionBinding) :
        RecyclerView.ViewHolder(recordsettingsActionBinding.root)
}
