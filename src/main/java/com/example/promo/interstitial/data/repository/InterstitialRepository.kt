/*
 * Fetches an interstitial from interstitial/<query>.json under the base URL and wraps the outcome
 * in ResultWrapper. The API is built once per repository; any exception, HTTP errors included,
 * becomes ResultWrapper.Error.
 */
package com.example.promo.interstitial.data.repository

import com.example.promo.interstitial.data.model.Interstitial
import com.example.promo.interstitial.utils.ResultWrapper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

class InterstitialRepository(baseUrl: String) {

    interface InterstitialApi {
        /**
         * Retrofit path-encodes query, so "a b" requests interstitial/a%20b.json.
         */
        @GET("interstitial/{query}.json")
        suspend fun getInterstitial(@Path("query") query: String): Interstitial
    }

    private val api = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(InterstitialApi::class.java)

    suspend fun getInterstitial(query: String): ResultWrapper<Interstitial> {
        return try {
            ResultWrapper.Success(api.getInterstitial(query))
        } catch (e: Exception) {
            ResultWrapper.Error(e)
        }
    }
}
