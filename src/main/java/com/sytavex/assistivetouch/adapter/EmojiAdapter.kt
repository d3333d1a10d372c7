/*
 * Displays Emoji images from the given list, inflating one binding per holder and setting each
 * image from the emoji's drawable resource on bind. A tap passes the emoji and the position it was
 * bound at to the optional listener.
 */
package com.sytavex.assistivetouch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sytavex.assistivetouch.databinding.ItemEmojiBinding
import com.sytavex.assistivetouch.model.Emoji

class EmojiAdapter(val mContext: Context, val listEmoji: List<Emoji>,
                   var listener: ((Emoji,Int) -> Unit)? = null) :
    RecyclerView.Adapter<EmojiAdapter.cardViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder, so it refers only to the last row inflated. Binding
     * uses the holder's own binding instead.
     */
    private lateinit var cardviewEmojiItemBinding: ItemEmojiBinding

    override fun getItemCount(): Int {
        return listEmoji.size

    }

    override fun onBindViewHolder(holder: cardViewHolder, position: Int) {

        var emoji = listEmoji[position]
        holder.cardviewEmojiItemBinding.imgEmoji.setImageResource(emoji.drawable)


        holder.cardviewEmojiItemBinding.cardViewEmoji.setOnClickListener{
            listener?.invoke(emoji,position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): cardViewHolder {
        cardviewEmojiItemBinding = ItemEmojiBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )

        return cardViewHolder(cardviewEmojiItemBinding)
    }

    inner class cardViewHolder(val cardviewEmojiItemBinding: ItemEmojiBinding) :
        RecyclerView.ViewHolder(cardviewEmojiItemBinding.root)
}
