/*
 * Stand-in for the Google Play services maps module, which a device provides and which isn't here.
 * BitmapDescriptorFactory asks that module for its descriptors; this one serves fromBitmap only,
 * handing back the bitmap it is given, wrapped as the factory expects. The other factories throw.
 */
package com.norneno.stubs

import android.graphics.Bitmap
import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.PinConfig

object MapsModuleStandIn : zzi {

    /**
     * Installs the stand-in unless a real module has already been installed.
     */
    fun install() = BitmapDescriptorFactory.zza(this)

    override fun zzg(bitmap: Bitmap): IObjectWrapper = ObjectWrapper.wrap(bitmap)

    override fun zzd(): IObjectWrapper = throw UnsupportedOperationException("defaultMarker")
    override fun zze(hue: Float): IObjectWrapper = throw UnsupportedOperationException("defaultMarker")
    override fun zzf(name: String): IObjectWrapper = throw UnsupportedOperationException("fromResource")
    override fun zzh(name: String): IObjectWrapper = throw UnsupportedOperationException("fromFile")
    override fun zzi(name: String): IObjectWrapper = throw UnsupportedOperationException("fromPath")
    override fun zzj(config: PinConfig): IObjectWrapper = throw UnsupportedOperationException("fromPinConfig")
    override fun zzk(resId: Int): IObjectWrapper = throw UnsupportedOperationException("fromResource")
    /**
     * Gives null here; a real module, as an Android IInterface, returns the IBinder carrying its
     * calls.
     */
    override fun asBinder(): IBinder? = null
}
