package com.norneno.data.dto.geolocation

import com.google.gson.u.c

enum class HttpMethod {
    @c("get")
    GET,

    @c("post")
    POST
}
