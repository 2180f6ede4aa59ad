/*
 * Gson-mapped district that fills the BaseBranch members and adds a redirect district id, delivery
 * info, an account id and polygon data. It is Serializable, so Java serialization needs every
 * non-null nested value to be serializable too.
 */
package com.norneno.data.dto.locations

import com.norneno.data.dto.BaseBranch
import com.norneno.data.dto.delivery.DeliveryInfo
import com.norneno.data.dto.delivery.WorkTime
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * GeoViewbox.buildViewbox reads index 0 and 1 of each polygon point. Null polygons add no points.
 */
data class District(
    @SerializedName("id")
    override val id: Int,

    @SerializedName("branch_id")
    override val branchId: Int,

    @SerializedName("chain_id")
    override val chainId: Int,

    @SerializedName("name")
    override val name: String,

    @SerializedName("phone")
    override val phone: String,

    @SerializedName("work_time")
    override val workTime: WorkTime,

    @SerializedName("currency")
    override var cityCurrency: CityCurrency?,

    @SerializedName("redirect_district_id")
    val redirectDistrictId: Int,

    @SerializedName("delivery_info")
    var deliveryInfo: DeliveryInfo,

    @SerializedName("account_id")
    val account_id: Int?,

    @SerializedName("polygons")
    val polygons: Polygons?
) : BaseBranch(), Serializable
