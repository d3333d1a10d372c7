/*
 * Immutable snapshot of the recordings screen: loading flag, warning flag, recordings.
 */
package com.sytavex.assistivetouch.utils

import com.sytavex.assistivetouch.model.Recording

data class RecordViewState(
    val isLoading: Boolean,
    val isWarninVisible: Boolean,
    val listRecording: List<Recording>
)
