package com.norneno.data.dto.geolocation

import com.google.gson.annotations.SerializedName as c

enum class HttpMethod {
    @c("get")
    GET,

    @c("post")
    POST
}
