package com.norneno.data.dto.locations

import com.norneno.data.dto.BaseBranch
import com.norneno.data.dto.delivery.DeliveryInfo
import com.norneno.data.dto.delivery.WorkTime
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Gson can leave non-null properties such as name or workTime null if the JSON omits them;
 * polygons feeds GeoViewbox bounds.
 */
data class District(
    @c("id")
    override val id: Int,

    @c("branch_id")
    override val branchId: Int,

    @c("chain_id")
    override val chainId: Int,

    @c("name")
    override val name: String,

    @c("phone")
    override val phone: String,

    @c("work_time")
    override val workTime: WorkTime,

    @c("currency")
    override var cityCurrency: CityCurrency?,

    @c("redirect_district_id")
    val redirectDistrictId: Int,

    @c("delivery_info")
    var deliveryInfo: DeliveryInfo,

    @c("account_id")
    val account_id: Int?,

    @c("polygons")
    val polygons: Polygons?
) : BaseBranch(), Serializable
