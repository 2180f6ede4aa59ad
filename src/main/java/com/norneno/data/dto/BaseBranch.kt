/*
 * Declares what every branch exposes as read-only values (ids, name, phone, work hours), while
 * cityCurrency stays settable and nullable.
 */
package com.norneno.data.dto

import com.norneno.data.dto.delivery.WorkTime
import com.norneno.data.dto.locations.CityCurrency

abstract class BaseBranch {
    abstract val id: Int
    abstract val branchId: Int
    abstract val chainId: Int
    abstract val name: String
    abstract val phone: String
    abstract val workTime: WorkTime
    abstract var cityCurrency: CityCurrency?
}
