/*
 * Two HTTP methods, read by Gson from the lowercase strings "get" and "post".
 */
package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName

enum class HttpMethod {
    @SerializedName("get")
    GET,

    @SerializedName("post")
    POST
}
