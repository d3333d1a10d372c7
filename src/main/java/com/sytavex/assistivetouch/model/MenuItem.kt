/*
 * Holds one menu entry with its id (default -1), icon resource, text, action kind and a nullable
 * click flag. isClickChanged reads and writes that same flag, logging every access at error level.
 */
package com.sytavex.assistivetouch.model

import android.util.Log

import androidx.annotation.DrawableRes

import java.io.Serializable

data class MenuItem(
    var menuId: Int = -1,
    @DrawableRes val menuIcon: Int? = null,
    var menuText: String? = null,
    var enumModel: EnumModel? = null,
    var isClick: Boolean? = null,
) : Serializable {
    var isClickChanged: Boolean? get() {
        Log.e("IsClick", "${isClick}")
        return isClick
    }

    set(isClickChange) {
        isClick = isClickChange
        Log.e("SetIsClick", "${isClick}")
    }
}
