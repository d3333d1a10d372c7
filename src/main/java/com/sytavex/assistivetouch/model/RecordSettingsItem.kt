/*
 * A named, checkable setting. isCheckedVisible turns the flag into INVISIBLE, which keeps the
 * view's layout space, or VISIBLE.
 */
package com.sytavex.assistivetouch.model

import android.view.View

data class RecordSettingsItem(val id: Int, val name: String, var isChecked: Boolean) {

    val isCheckedVisible: Int get() {
        return if (isChecked) View.VISIBLE else View.INVISIBLE
    }
}
