/*
 * Sets up shared state at start; StringResources needs its context before any get call.
 */
package com.norneno.presentation

import android.app.Application
import app.common.extensions.StringResources
import com.norneno.stubs.MapsModuleStandIn

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        StringResources.init(this)
        MapsModuleStandIn.install()
    }
}
