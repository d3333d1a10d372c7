/*
 * Gson model for one entry of the suggestions JSON; @SerializedName fixes the keys, and @Keep
 * stops code shrinking from renaming the fields.
 */
package com.sytavex.assistivetouch.model

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestionsModel(
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("category")
    @Expose
    val category: String,
    @SerializedName("icon")
    @Expose
    val icon: String,
    @SerializedName("url")
    @Expose
    val url: String,
)
