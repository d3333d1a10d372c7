/*
 * Holds one event key and its string value for both analytics backends.
 */
package com.sytavex.assistivetouch.amplitude

data class AnalyticsParameter(var name: String, var value: String)
