package com.bean.edu.toefl.words.repository.remote

import androidx.annotation.Keep
import com.bean.edu.toefl.words.utils.AesCipher
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

/**
 * Decrypts response bodies that come back as AesCipher's Base64 cipher text. decryptBase64 returns
 * any other text unchanged (it is not Base64, or it does not decrypt), so a plain JSON reply passes
 * through as it is.
 */
@Keep
class DecryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        val text = body.string()
        val plain = AesCipher.INSTANCE.decryptBase64(text)
        Timber.d("===============DECRYPTED RESPONSE=============== ${plain != text}")
        return response.newBuilder().body(plain.toResponseBody(body.contentType())).build()
    }
}
