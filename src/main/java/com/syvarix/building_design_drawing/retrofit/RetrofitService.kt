/*
 * Holds one Retrofit client on AppConstants.API_URL with Gson conversion; createService returns
 * implementations of API interfaces from it.
 */
package com.syvarix.building_design_drawing.retrofit

import com.syvarix.building_design_drawing.utils.AppConstants

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitService {

    /**
     * Reads API_URL once, when the object is first used.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(AppConstants.API_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <S> createService(serviceClass: Class<S>): S =
        retrofit.create(serviceClass)
}
