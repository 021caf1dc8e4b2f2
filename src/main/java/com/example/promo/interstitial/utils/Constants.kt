/*
 * Shared string constants, each holding text identical to its own name.
 */
package com.example.promo.interstitial.utils

object Constants {
    const val VIDEO_URL = "VIDEO_URL"
    const val ACTION_URL = "ACTION_URL"
}
