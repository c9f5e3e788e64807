package com.bean.edu.toefl.words.repository.remote

import androidx.annotation.Keep
import com.bean.edu.toefl.words.utils.AesCipher
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

/**
 * Decrypts response bodies that come back as AesCipher's Base64 cipher text. Only a body made of
 * Base64 characters alone is decrypted: android.util.Base64 skips the characters it does not know,
 * so decryptBase64 would turn a plain JSON reply into noise instead of handing it back.
 */
@Keep
class DecryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        val text = body.string()
        val encrypted = text.isNotBlank() && text.matches(Regex("[A-Za-z0-9+/=\\s]+"))
        val plain = if (encrypted) AesCipher.INSTANCE.decryptBase64(text) else text
        Timber.d("===============DECRYPTED RESPONSE=============== $encrypted")
        return response.newBuilder().body(plain.toResponseBody(body.contentType())).build()
    }
}
