/*
 * Holds a geocoded address as flat strings and fills them from a raw response tree according to a
 * field definition. build runs resolveField once per address field and overwrites every property
 * except checkCoordinates. A plain-string definition is used as a path into the tree. A structured
 * one becomes parameters that either match against an array (FIND) or split a looked-up string
 * (SPLIT).
 */
package com.norneno.data.dto.geolocation

import com.norneno.presentation.utils.FSTransformUtils
import com.norneno.presentation.utils.JsonLocationResolver
import com.google.gson.annotations.SerializedName

data class GeoAddress(
    @SerializedName("title") var display: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("country") var country: String = "",
    @SerializedName("city") var city: String = "",
    @SerializedName("street") var street: String = "",
    @SerializedName("house") var house: String = "",
    @SerializedName("building") var building: String = "",
    @SerializedName("apartment") var apartment: String = "",
    @SerializedName("zip_code") var zipCode: String = "",
    @SerializedName("latitude") var latitude: String = "",
    @SerializedName("longitude") var longitude: String = "",
    @SerializedName("address_line_1") var addressLine1: String = "",

    var checkCoordinates: Boolean = true
) {

    private fun resolveString(path: String?, tree: Any?) = JsonLocationResolver.resolveString(path, tree)

    private fun resolveField(fieldValue: Any?, location: Any?): String {
        // if value is raw string
        if (fieldValue is String)
            // A raw string definition is the path itself, resolved directly against the location
            // tree.
            return resolveString(fieldValue, location)

        // otherwise we have a structured definition
        return when (fieldValue) {
            null -> ""
            else -> {
                val params = FSTransformUtils.toValueWithParams(fieldValue)!!
                when (params.action) {
                    // Maps the parameters onto the lookup: path names the array, values.toponym is
                    // the value to match, keys.value is the target key and keys.toponym is the
                    // root key.
                    GeoValueParamsAction.FIND -> {
                        return JsonLocationResolver.findValueByMatch(
                            arrayKey = params.path,
                            matchValue = params.values?.toponym,
                            targetKey = params.keys?.value,
                            rootKey = params.keys?.toponym,
                            res = location
                        )

                    }
                    GeoValueParamsAction.SPLIT -> {
                        val delimiter = params.delimiter
                        val position = params.position

                        // SPLIT needs both a delimiter and a position, and leaves the field empty
                        // if either is missing.
                        if ((delimiter == null) || (position == null))
                            return ""

                        // For example, if the path resolves to "Main St, 5" with delimiter ", "
                        // and position 1, the result is "5".
                        resolveString(params.path, location).split(delimiter)[position]
                    }
                    else -> ""
                }
            }
        }
    }

    /**
     * A null definition leaves every field empty, because each lookup then receives null.
     */
    fun build(definition: GeoResponseFields?, raw: Any?) {
        display = resolveField(definition?.display, raw)
        description = resolveField(definition?.description, raw)
        country = resolveField(definition?.country, raw)
        city = resolveField(definition?.city, raw)
        street = resolveField(definition?.street, raw)
        house = resolveField(definition?.house, raw)
        building = resolveField(definition?.building, raw)
        apartment = resolveField(definition?.apartment, raw)
        zipCode = resolveField(definition?.zipCode, raw)
        latitude = resolveField(definition?.latitude, raw)
        longitude = resolveField(definition?.longitude, raw)
        addressLine1 = resolveField(definition?.addressLine1, raw)
    }

    /**
     * Only street is checked, so an address with an empty city or house still counts as complete.
     */
    fun isAddressComplete() = street.isNotEmpty()

    companion object {
        fun newInstance() = GeoAddress()
    }
}
