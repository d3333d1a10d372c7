/*
 * Wraps the suggestion list found under the JSON key "data" for Gson parsing.
 */
package com.sytavex.assistivetouch.model

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("data")
    @Expose
    val `data`: List<SuggestionsModel>,
)
