package com.bean.edu.toefl.words.repository.remote

import com.bean.edu.toefl.words.models.BaseResponse
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's own API. Every call is a form POST, so EncryptionInterceptor encrypts each value.
 * Replies are {"status":1,"message":"ok","data":...}.
 */
interface ApiService {

    // data: [{"wordId":1,"word":"abandon","def":"<html>"}, ...], page 0 first
    @FormUrlEncoded
    @POST("api/words")
    suspend fun fetchWords(
        @Field("language") language: String,
        @Field("exam") exam: String,
        @Field("page") page: Int,
        @Field("size") size: Int
    ): BaseResponse<List<Word>>

    @FormUrlEncoded
    @POST("api/report")
    suspend fun reportError(
        @Field("id") id: Long,
        @Field("text") text: String,
        @Field("exam") exam: String
    ): BaseResponse<Any>

    @FormUrlEncoded
    @POST("api/feedback")
    suspend fun sendFeedback(
        @Field("content") content: String,
        @Field("email") email: String,
        @Field("exam") exam: String
    ): BaseResponse<Any>
}
