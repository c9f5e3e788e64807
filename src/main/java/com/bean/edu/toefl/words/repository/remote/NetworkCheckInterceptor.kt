package com.bean.edu.toefl.words.repository.remote

import android.content.Context
import androidx.annotation.Keep
import com.bean.edu.toefl.words.utils.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails the call with an IOException before it leaves the device when there is no network; the
 * Repository returns that as DataResult.Error.
 */
@Keep
class NetworkCheckInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtils.isNetworkAvailable(context, false)) {
            throw IOException("No network connection")
        }
        return chain.proceed(chain.request())
    }
}
