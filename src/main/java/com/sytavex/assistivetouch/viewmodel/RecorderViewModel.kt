/*
 * Finds the app's screen recordings in MediaStore's external video collection and publishes them
 * as a RecordViewState. getFiles first publishes a loading state, then runs queryRecordings on an
 * IO coroutine and posts the result. queryRecordings matches files under RECORD_FOLDER, sorts them
 * by modification time descending and builds a Recording for each row, with a content URI, name,
 * duration, time and size.
 */
package com.sytavex.assistivetouch.viewmodel

import android.app.Application
import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sytavex.assistivetouch.model.Recording
import com.sytavex.assistivetouch.utils.RecordViewState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the app's screen recordings from MediaStore, newest first.
 */
class RecorderViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        // Where the screen recorder saves: Movies/AssistiveTouch/
        const val RECORD_FOLDER = "Movies/AssistiveTouch/"
    }

    private val state = MutableLiveData<RecordViewState>()
    val recordViewState: LiveData<RecordViewState> = state

    fun getFiles() {
        // Set synchronously, so observers see the loading state before the query begins. setValue
        // requires the main thread.
        state.value = RecordViewState(isLoading = true, isWarninVisible = false, listRecording = emptyList())
        viewModelScope.launch(Dispatchers.IO) {
            val recordings = queryRecordings()
            // postValue is needed because this runs on an IO thread. isWarninVisible is true only
            // when no recording matched.
            state.postValue(RecordViewState(false, recordings.isEmpty(), recordings))
        }
    }

    /**
     * Suppresses the deprecation of the DATA column, which is read only on versions below Q.
     */
    @Suppress("DEPRECATION")
    private fun queryRecordings(): List<Recording> {
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE
        )
        // From Q on files are placed by relative path; before it by their full path
        val (selection, folder) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${MediaStore.Video.Media.RELATIVE_PATH} LIKE ?" to "$RECORD_FOLDER%"
        } else {
            "${MediaStore.Video.Media.DATA} LIKE ?" to "%/$RECORD_FOLDER%"
        }
        val recordings = ArrayList<Recording>()
        // If query returns null, the use block is skipped and an empty list is returned. use
        // closes the cursor, even when reading a row throws.
        getApplication<Application>().contentResolver.query(
            collection, projection, selection, arrayOf(folder), "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            // getColumnIndexOrThrow throws IllegalArgumentException if the projection lacks the
            // column.
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val modifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            while (cursor.moveToNext()) {
                recordings += Recording(
                    ContentUris.withAppendedId(collection, cursor.getLong(idColumn)),
                    cursor.getString(nameColumn),
                    cursor.getLong(durationColumn),
                    // DATE_MODIFIED is in seconds
                    cursor.getLong(modifiedColumn) * 1000,
                    cursor.getLong(sizeColumn)
                )
            }
        }
        return recordings
    }
}
