/*
 * Represents an outcome as success, error or loading, and each case passes a fixed Status and its
 * payload to the base.
 */
package com.example.promo.interstitial.utils

sealed class ResultWrapper<out T>(
    val status: Status,
    val dataG: T?
) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    data class Success<T: Any>(val data: T) :
        ResultWrapper<T>(status = Status.SUCCESS, dataG = data)

    /**
     * Using Nothing lets an Error stand in for ResultWrapper of any type, with dataG always null.
     */
    data class Error(val exception: Exception) :
        ResultWrapper<Nothing>(status = Status.ERROR, dataG = null)

    data class Loading<T>(val data: T?) : ResultWrapper<T>(status = Status.LOADING, dataG = data)

}
