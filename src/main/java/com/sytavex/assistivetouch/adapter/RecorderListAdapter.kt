/*
 * Shows screen recordings as cards. onCreateViewHolder inflates one item layout per holder, and
 * onBindViewHolder fills it from the Recording at that position: title, formatted duration,
 * relative modified time, readable size and a Glide thumbnail. Both optional callbacks receive the
 * bound Recording: listenerShare from the share icon and listener from the whole card. When a
 * callback is null, that tap does nothing.
 */
package com.sytavex.assistivetouch.adapter

import android.content.Context
import android.net.Uri
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.databinding.ItemScreenRecordBinding
import com.sytavex.assistivetouch.model.Recording

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

class RecorderListAdapter(
    val mContext: Context,
    var listRecord: List<Recording>,
    var listener: ((recording: Recording) -> Unit)? = null,
    var listenerShare: ((recording: Recording) -> Unit)? = null,
) : RecyclerView.Adapter<RecorderListAdapter.CardViewHolder>() {
    private lateinit var itemScreenRecordBinding: ItemScreenRecordBinding
    override fun getItemCount() = listRecord.size
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val itemScreenRecordBinding = holder.itemScreenRecordBinding
        val video = listRecord[position]
        itemScreenRecordBinding.txtRecordTitle.text = video.title
        itemScreenRecordBinding.txtRecordDuration.text = toTime(video.duration)
        itemScreenRecordBinding.txtRecordModified.text =
            DateUtils.getRelativeTimeSpanString(video.modified)
        itemScreenRecordBinding.txtRecordSize.text = getFileSize(video.size)
        loadThumbnail(itemScreenRecordBinding.imgRecord, video.uri)
        // A zero duration would otherwise read 00:00:00. Both branches set visibility because
        // holders are recycled, so a row hidden for an earlier recording must be shown again.
        if (video.duration == 0L) {
            itemScreenRecordBinding.txtRecordDuration.visibility = View.GONE
        } else {
            itemScreenRecordBinding.txtRecordDuration.visibility = View.VISIBLE
        }
        // Listeners are set again on every bind so that a recycled holder reports the recording it
        // now shows, not the one it held before.
        itemScreenRecordBinding.imgShare.setOnClickListener {
            listenerShare?.invoke(video)
        }

        itemScreenRecordBinding.cardViewRecord.setOnClickListener {
            listener?.invoke(video)
        }
    }

    /**
     * Splits millis into whole hours, minutes and seconds and drops any remainder. For example,
     * 3,725,000 ms gives 1 h, 2 min, 5 s, shown as "01:02:05". Hours are not capped at 24, so
     * 90,000,000 ms shows "25:00:00".
     */
    private fun toTime(millis: Long): String {
        return String.format(
            "%02d:%02d:%02d",
            millis / DateUtils.HOUR_IN_MILLIS,
            (millis % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS,
            ((millis % DateUtils.HOUR_IN_MILLIS) % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS)
        )
    }

    /**
     * Glide decodes a bitmap from the uri and centre-crops it. The recording icon shows while the
     * image loads and stays if loading fails.
     */
    private fun loadThumbnail(imageView: ImageView, videoUri: Uri) {
        Glide.with(imageView).asBitmap().centerCrop().load(videoUri)
            .placeholder(R.drawable.ic_icon_video_recording)
            .error(R.drawable.ic_icon_video_recording).into(imageView)
    }

    /**
     * digitGroups is the floor of the size's base-1024 logarithm, which picks the unit. For
     * example, 1,572,864 bytes gives 2.06, so 2 and "1.5 MB", while 500 gives 0 and "500 B". Zero
     * or negative sizes return "0" with no unit.
     */
    private fun getFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        itemScreenRecordBinding =
            ItemScreenRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(itemScreenRecordBinding)
    }

    inner class CardViewHolder(val itemScreenRecordBinding: ItemScreenRecordBinding) :
        RecyclerView.ViewHolder(itemScreenRecordBinding.root)
}
