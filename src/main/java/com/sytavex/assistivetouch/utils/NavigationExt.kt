package com.sytavex.assistivetouch.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun Fragment.navigateToDir(directions: NavDirections) {
    findNavController().navigate(directions)
}

// Same on the JVM as the extension, hence its own JVM name
@JvmName("navigateToDirFrom")
fun navigateToDir(fragment: Fragment, directions: NavDirections) = fragment.navigateToDir(directions)

fun Fragment.goBack() {
    findNavController().popBackStack()
}

@JvmName("goBackFrom")
fun goBack(fragment: Fragment) = fragment.goBack()
