/*
 * Lists the action kinds a MenuItem can carry in its enumModel field, including NONE as an
 * explicit value alongside the real actions.
 */
package com.sytavex.assistivetouch.model

enum class EnumModel {
    NONE,
    HOME,
    RECENT,
    BACK,
    NOTIFICATION,
    APPDRAWER,
    SCREENSHOTS,
    SCREENRECORDING,
    POWER,
    LOCK,
    DEVICE,
    FAVORITE,
    LOCATION,
    WIFI,
    AIRPLANE,
    BLUETOOTH,
    ROTESCREEN,
    CLEAN,
    FLASHLIGHT,
    DATA,
    SOUNDMODE,
    VOLUME,
    BRIGHTNES,
    QRKOD,
    NFC,
    ALARM,
    OPENMENU;
}
