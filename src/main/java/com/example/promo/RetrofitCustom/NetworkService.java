/*
 * Loads a promo list from promo.json under a given base URL and reports the outcome through a
 * PromoModelCallback. Each initRetrofit call builds a new Retrofit client, queues one asynchronous
 * request and returns at once; the result arrives later on the main thread.
 */
package com.example.promo.RetrofitCustom;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.example.promo.model.PromoModel;
import com.example.promo.model.PromoModelCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public class NetworkService {

    public interface PromoApi {
        @GET("promo.json")
        Call<PromoModel> getPromo();
    }

    // Fetches the promo list under url and hands it, or the failure, to the callback on the main thread
    public void initRetrofit(Context context, String url, final PromoModelCallback callback) {
        // Retrofit rejects a base URL that does not end in a slash, throwing
        // IllegalArgumentException here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build();

        retrofit.create(PromoApi.class).getPromo().enqueue(new Callback<PromoModel>() {
            @Override
            public void onResponse(Call<PromoModel> call, Response<PromoModel> response) {
                // A successful reply with no body also counts as failure; a 404 reaches the
                // callback as "HTTP 404".
                if (response.isSuccessful() && response.body() != null) {
                    callback.getPromoModels(response.body());
                } else {
                    callback.loadPromoFailed("HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Call<PromoModel> call, Throwable t) {
                // Network and parsing errors land here, and getMessage may be null.
                callback.loadPromoFailed(t.getMessage());
            }
        });
    }
}
