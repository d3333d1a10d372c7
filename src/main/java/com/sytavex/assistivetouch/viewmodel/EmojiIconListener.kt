package com.sytavex.assistivetouch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sytavex.assistivetouch.model.Emoji

/**
 * The icon picked in the icon dialog, for the running service.
 */
object EmojiIconListener {
    private val emoji = MutableLiveData<Emoji>()
    val selectItem: LiveData<Emoji> = emoji

    fun setSelectItem(selectItem: Emoji) {
        emoji.value = selectItem
    }
}
