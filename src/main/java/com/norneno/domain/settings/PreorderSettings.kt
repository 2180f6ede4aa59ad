package com.norneno.domain.settings

class PreorderSettings {

    /**
     * The preorder lead time in minutes; 0 until it is set.
     */
    var minutes: Int = 0

    fun preorderMinutes(): Int = minutes

    companion object {
        /**
         * One process-wide instance; tests that change minutes put it back to 0.
         */
        val settings = PreorderSettings()
    }
}
