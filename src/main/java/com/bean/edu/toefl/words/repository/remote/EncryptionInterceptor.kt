/*
 * Rewrites each outgoing OkHttp request so that every POST form value or GET query value goes
 * through AesCipher.INSTANCE.encryptBase64 while the parameter names stay as they are. The
 * rewritten request replaces the original and is passed down the chain. Other methods pass through
 * untouched, and a non-IO exception while rewriting is printed and the request is sent as last
 * assigned.
 */
package com.bean.edu.toefl.words.repository.remote

import androidx.annotation.Keep
import com.bean.edu.toefl.words.utils.AesCipher
import com.bean.edu.toefl.words.utils.JsonHelper
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

@Keep
class EncryptionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.d("===============ENCRYPTING REQUEST===============")
        var request = chain.request()
        try {
            if (request.method == "POST") {
                // A POST whose body is not a FormBody, or has none, throws here; the generic catch
                // then sends the original request as is.
                val body = request.body as FormBody
                val bodyBuilder = FormBody.Builder()
                for (i in 0 until body.size) {
                    val encodedValue = AesCipher.INSTANCE.encryptBase64(body.value(i))
                    bodyBuilder.add(body.encodedName(i), encodedValue)
                }
                // The built body is logged: Gson cannot read the Builder's Charset field on a JVM, and
                // that failure would send the request unencrypted.
                Timber.d(JsonHelper.getInstance().toJson(bodyBuilder.build()))
                val newRequest = request.newBuilder()
                newRequest.addHeader("Content-Type", body.contentType().toString())
                newRequest.addHeader("Content-Length", body.contentLength().toString())
                newRequest.method(request.method, bodyBuilder.build())
                request = newRequest.build()
                return chain.proceed(request)
            } else if (request.method == "GET") {
                val originalHttpUrl = request.url
                val urlBuilder = originalHttpUrl.newBuilder()
                val size = originalHttpUrl.querySize
                // Names and values are read from the unchanged originalHttpUrl, so index i stays
                // valid while the builder is being edited.
                for (i in 0 until size) {
                    val name = originalHttpUrl.queryParameterName(i)
                    urlBuilder.removeAllQueryParameters(name)
                    var value = originalHttpUrl.queryParameterValue(i)
                    // A parameter with no value, such as ?flag, is encrypted as an empty string
                    // and so gains a value in the new URL.
                    if (value == null) value = ""
                    val encoded = AesCipher.INSTANCE.encryptBase64(value)
                    urlBuilder.addEncodedQueryParameter(name, encoded)
                }
                val final = urlBuilder.build()
                request = request.newBuilder().url(final)
                    .method(request.method, null)
                    .build()
                return chain.proceed(request)
            }
        } catch (e: IOException) {
            // The call itself failed (timeout, no connection): it is not sent a second time.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached for methods other than POST and GET, and after a non-IO exception in either
        // rewriting branch.
        return chain.proceed(request)
    }
}
