package com.norneno.data.ws.response

/**
 * The geocoder's answer as parsed JSON.
 */
data class GeoResponse(
    val locationObject: Any?,
)
