/*
 * Holds one interstitial parsed by Gson: a video URL and an action URL, with JSON keys from
 * Constants.
 */
package com.example.promo.interstitial.data.model

import com.example.promo.interstitial.utils.Constants
import com.google.gson.annotations.SerializedName

data class Interstitial(
    @SerializedName(Constants.VIDEO_URL) val videoUrl: String,
    @SerializedName(Constants.ACTION_URL) val actionUrl: String
)
