/*
 * Swaps each response body for the plain text AesCipher decrypts from it. The new body keeps the
 * original content type, and a response without a body is returned as it came.
 */
package com.bean.edu.toefl.words.repository.remote

import androidx.annotation.Keep
import com.bean.edu.toefl.words.utils.AesCipher
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

/** Decrypts every response body, which the API sends as AesCipher's Base64 cipher text. */
@Keep
class DecryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        // body.string() reads and closes the whole body, so the response has to be rebuilt below
        // with a new body made from the decrypted text.
        val plain = AesCipher.INSTANCE.decryptBase64(body.string())
        Timber.d("===============DECRYPTED RESPONSE===============")
        return response.newBuilder().body(plain.toResponseBody(body.contentType())).build()
    }
}
