package com.norneno.data.dto.geolocation

/**
 * Where each address field stands in a geocoder answer: a path string, or a structured definition
 * that FSTransformUtils turns into ValueWithParams.
 */
data class GeoResponseFields(
    val display: Any? = null,
    val description: Any? = null,
    val country: Any? = null,
    val city: Any? = null,
    val street: Any? = null,
    val house: Any? = null,
    val building: Any? = null,
    val apartment: Any? = null,
    val zipCode: Any? = null,
    val latitude: Any? = null,
    val longitude: Any? = null,
    val addressLine1: Any? = null,
)
