/*
 * Builds one Retrofit client for the app and creates API interfaces from it. Each request passes
 * through two OkHttp interceptors in the order they are added: the first rebuilds the request with
 * a token header and the device language, and the logging interceptor then sees that finished
 * request. Responses are parsed by Gson, and calls can return RxJava 2 types.
 */
package com.lanlatro.httplib.repository

import com.lanlatro.httplib.LibApplication
import com.lanlatro.httplib.utils.Constant.TOKEN
import com.lanlatro.httplib.utils.EncryptionUtil
import com.lanlatro.httplib.utils.SpEditor
import com.lib.jiabao.BuildConfig
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Rxjava
 * Retrofit封装类
 */
class RetrofitFactory {

    companion object {
        /**
         * The lazy delegate uses the default synchronized mode, so the client and Retrofit are
         * built once even if several threads ask at the same time.
         */
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://apis.service.example")
        .addConverterFactory(GsonConverterFactory.create())//指定Converter
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//指定CallAdapter
        .client(initOkHttpClient())
        .build()

    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    private fun initOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(initCookieIntercept())
            .addInterceptor(initCommonInterceptor())
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    //默认日志拦截
    private fun initCommonInterceptor(): Interceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Only a debug build logs the headers and full bodies, which carry the session token.
        httpLoggingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    private fun initCookieIntercept(): Interceptor {
        return Interceptor {
            val request = it.request()
            val builder = EncryptionUtil.newRequestBuilder(request)
            // The token is read from stored preferences under the key cookie on every request, so
            // a newly saved value applies to the next call without rebuilding the client.
            builder.addHeader(TOKEN, SpEditor.getInstance(LibApplication.getInstance()).loadStringInfo("cookie"))
            val language: Locale = Locale.getDefault() //获取应用当前语言
            // Only the language code, such as en or zh, is sent, without the country part.
            builder.addHeader("Accept-Language", language.language)
            it.proceed(builder.build())
        }
    }
}
