/*
 * A latitude and longitude as non-null doubles, compared by value.
 */
package com.norneno.data.dto.geolocation

data class GeoCoordinates(
    val latitude: Double,
    val longitude: Double,
)
