/*
 * Wraps a payload of any type together with an integer status and a message.
 */
package com.bean.edu.toefl.words.models

import androidx.annotation.Keep

@Keep
data class BaseResponse<T>(

        val status: Int,
        val message: String,
        val data: T

) {

}
