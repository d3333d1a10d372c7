package com.sytavex.assistivetouch.model

import android.net.Uri

/**
 * One saved screen recording; duration and modified are in milliseconds, size in bytes.
 */
data class Recording(
    val uri: Uri,
    val title: String,
    val duration: Long,
    val modified: Long,
    val size: Long
)
