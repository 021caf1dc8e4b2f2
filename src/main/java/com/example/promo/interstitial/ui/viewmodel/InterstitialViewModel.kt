/*
 * Exposes the loading state of one interstitial to observers. A call to loadInterstitialData marks
 * the state as loading, fetches from the repository in viewModelScope, then posts the result,
 * rewrapped in the same case. Observers get only the read-only liveData view of the private
 * mutable holder.
 */
package com.example.promo.interstitial.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.promo.interstitial.data.model.Interstitial
import com.example.promo.interstitial.data.repository.InterstitialRepository
import com.example.promo.interstitial.utils.ResultWrapper
import kotlinx.coroutines.launch

class InterstitialViewModel(private val interstitialRepository: InterstitialRepository) :
    ViewModel() {
    private val initializeLiveData = MutableLiveData<ResultWrapper<Interstitial>>()
    val liveData: LiveData<ResultWrapper<Interstitial>>
        get() {
            return initializeLiveData
        }

    fun loadInterstitialData(query: String) {
        // Setting value directly must happen on the main thread, and it shows Loading before the
        // coroutine starts.
        initializeLiveData.value = ResultWrapper.Loading(null)
        viewModelScope.launch {
            val response = interstitialRepository.getInterstitial(query)
            // The when is exhaustive over the sealed cases. If several posts arrive before the
            // main thread runs, observers may see only the last.
            when (response) {
                is ResultWrapper.Success -> initializeLiveData.postValue(
                    ResultWrapper.Success(
                        response.data
                    )
                )
                is ResultWrapper.Error -> initializeLiveData.postValue(
                    ResultWrapper.Error(
                        response.exception
                    )
                )
                is ResultWrapper.Loading -> initializeLiveData.postValue(
                    ResultWrapper.Loading(
                        response.data
                    )
                )
            }
        }
    }

}
