/*
 * Pairs a numeric id with a drawable resource id.
 */
package com.sytavex.assistivetouch.model

data class Emoji(
    val id : Int,
    val drawable : Int)
