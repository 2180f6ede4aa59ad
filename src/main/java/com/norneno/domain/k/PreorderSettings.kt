package com.norneno.domain.k

class PreorderSettings {

    /**
     * The preorder lead time in minutes; 0 until it is set.
     */
    var minutes: Int = 0

    fun preorderMinutes(): Int = minutes

    companion object {
        val settings = PreorderSettings()
    }
}
