/*
 * Holds five optional text fields that all default to null, so it can be built with no arguments.
 */
package com.bean.edu.toefl.words.models

import androidx.annotation.Keep

@Keep
public data class Grammar(
        var content: String? = null,
        var desc: String? = null,
        var type: String? = null,
        var url: String? = null,
        var options: String? = null

)
