/*
 * Recording setting kinds, each with a lower-case string code.
 */
package com.sytavex.assistivetouch.model

enum class RecordEnum(val code: String) {
    RESOLUTION("resolution"),
    FPS("fps"),
    BITS("bits"),
}
