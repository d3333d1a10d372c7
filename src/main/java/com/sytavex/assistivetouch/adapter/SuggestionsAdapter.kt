/*
 * Binds a list of SuggestionsModel items into cards that show a name, a category and a
 * Glide-loaded icon, with a download button on each card. onCreateViewHolder inflates each card's
 * binding, and onBindViewHolder fills it from the item at that position. A button tap opens the
 * item's url through browse, then passes the item to the optional listener. The list is read as
 * given, and its size is the item count.
 */
package com.sytavex.assistivetouch.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.sytavex.assistivetouch.R
import com.sytavex.assistivetouch.databinding.ItemDevelopersuggestionsAppsBinding
import com.sytavex.assistivetouch.model.SuggestionsModel

class SuggestionsAdapter(
    val context: Context,
    val list: List<SuggestionsModel>,
    var listener: ((SuggestionsModel) -> Unit)? = null
) :
    RecyclerView.Adapter<SuggestionsAdapter.cardViewHolder>() {


    private lateinit var cardviewDevelopersuggestionsBinding: ItemDevelopersuggestionsAppsBinding


    inner class cardViewHolder(val cardviewDevelopersuggestionsBinding: ItemDevelopersuggestionsAppsBinding) :
        RecyclerView.ViewHolder(cardviewDevelopersuggestionsBinding.root)


    /**
     * Loads the image at path into imageView; the frame drawable shows while the image loads and
     * stays in place if the load fails.
     */
    private fun load(imageView: ImageView, path: String) {
        Glide.with(imageView)
            .load(path)
            .placeholder(R.drawable.frame)
            .error(R.drawable.frame)
            .into(imageView)

    }


    /**
     * Starts an ACTION_MAIN selector intent that resolves to an app in the browser category, with
     * url as its data; startActivity throws ActivityNotFoundException when no app matches.
     */
    fun browse(url: String) {
        val browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        browserIntent.data = Uri.parse(url)
        context.startActivity(browserIntent)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): cardViewHolder {
        val inflater = LayoutInflater.from(context)
        cardviewDevelopersuggestionsBinding =
            ItemDevelopersuggestionsAppsBinding.inflate(inflater, parent, false)
        return cardViewHolder(cardviewDevelopersuggestionsBinding)
    }

    override fun onBindViewHolder(holder: cardViewHolder, position: Int) {

        val model = list[position]

        holder.cardviewDevelopersuggestionsBinding.txtAppNameDev.text = model.name
        holder.cardviewDevelopersuggestionsBinding.txtAppCategory.text = model.category


        // The divider is hidden only under the last item
        if (list.last() == model) {
            // The check compares with equals, so any item equal to the last one also gets an
            // invisible divider; INVISIBLE keeps the divider's space in the layout.
            holder.cardviewDevelopersuggestionsBinding.view4.visibility = View.INVISIBLE
        } else {
            holder.cardviewDevelopersuggestionsBinding.view4.visibility = View.VISIBLE
        }
        load(holder.cardviewDevelopersuggestionsBinding.imageViewAppDev, model.icon)

        // The listener runs only after startActivity returns, so it is skipped if opening the
        // browser throws.
        holder.cardviewDevelopersuggestionsBinding.btnDownload.setOnClickListener {
            browse(model.url)
            listener?.invoke(model)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }


}
