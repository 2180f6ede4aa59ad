/*
 * Map and location helpers. polygonCentroid and signedArea apply planar polygon formulas, treating
 * latitude as x and longitude as y. Two methods check location permissions and pick the newer
 * last-known fix. createTextMarker draws text onto a rounded-box bitmap for a marker. boundsCenter
 * takes the middle of the pickup addresses' bounding box, and findDistrictContaining finds the
 * first district whose polygon contains a point.
 */
package com.norneno.presentation.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norneno.data.dto.PickupAddress
import com.norneno.data.dto.geolocation.GeoCoordinates
import com.norneno.data.dto.locations.District
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.PolyUtil

object MapGeoUtils {

    /**
     * A single point is returned as it is. An empty list or a zero-area polygon makes the divisor
     * 0, so the division gives NaN or infinity.
     */
    fun polygonCentroid(pts: List<LatLng>): LatLng {
        val count = pts.size

        if (count == 1) {
            return pts[0]
        }

        var x = 0.0
        var y = 0.0

        var j = count - 1
        var i = 0

        // Centroid of a closed polygon, each edge weighted by its cross product
        for (point in pts) {
            // Uses the same cross term as signedArea, so the sign set by vertex order cancels in
            // the division, and both windings give the same centroid.
            val factor = pts[i].latitude * pts[j].longitude - pts[j].latitude * pts[i].longitude
            x += (pts[i].latitude + pts[j].latitude) * factor
            y += (pts[i].longitude + pts[j].longitude) * factor
            // Assigns the old i to j and then increments i, so j trails i and the first edge is
            // (last, 0).
            j = i++
        }

        // Unit square (0,0),(0,1),(1,1),(1,0): area 1 and divisor 6, with x and y each summing to
        // 3, so the centroid is (0.5, 0.5).
        val areaDivisor = 6 * signedArea(pts)

        return LatLng(x / areaDivisor, y / areaDivisor)
    }

    @Suppress("ComplexMethod")
    fun hasNoLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
    }

    @Suppress("ComplexMethod")
    fun getBestLastLocation(
        context: Context,
    ): Location? {
        val locationManager = context.getSystemService(
            Context.LOCATION_SERVICE,
        ) as LocationManager

        // Both permissions must be granted, otherwise null is returned.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val lastLocationGps = locationManager.getLastKnownLocation(
                LocationManager.GPS_PROVIDER,
            )
            val lastLocationNetwork = locationManager.getLastKnownLocation(
                LocationManager.NETWORK_PROVIDER,
            )
            // The fix with the later timestamp wins, and a missing fix counts as time 0. Ties go
            // to the network fix, and if both are missing the result is null.
            return if (
                (lastLocationGps?.time ?: 0L) -
                (lastLocationNetwork?.time ?: 0L) >
                0L
            ) {
                lastLocationGps
            } else {
                lastLocationNetwork
            }
        }
        return null
    }

    fun createTextMarker(
        context: Context?,
        latLng: LatLng?,
        textOnPin: String?,
        markerRadiusDP: Int,
        textSize: Int,
        @androidx.annotation.ColorInt textColor: Int,
    ): MarkerOptions? {
        // Returns null unless context, latLng and the text are all present and textSize is
        // positive.
        if (context != null && latLng != null && textOnPin != null && textSize > 0) {
            val cornerRadius = 35f
            val textView = TextView(context).apply {
                text = textOnPin
                // The TextView setter treats this value as sp, so the paint measures at the scaled
                // size.
                this.textSize = textSize.toFloat()
            }
            val paint = textView.paint
            val boundsText = Rect()
            paint.getTextBounds(
                textOnPin,
                0,
                textView.length(),
                boundsText,
            )
            paint.textAlign = Paint.Align.CENTER

            // Generate BitmapDescriptor from TextView
            val conf = Bitmap.Config.ARGB_8888
            // The bitmap is the text bounds plus markerRadiusDP on every side, and that value is
            // used directly as pixels.
            val bmpText = Bitmap.createBitmap(
                boundsText.width() + 2 * markerRadiusDP,
                boundsText.height() + 2 * markerRadiusDP,
                conf,
            )
            val canvasText = Canvas(bmpText)

            paint.color = textColor

            val width: Int = bmpText.width
            val height: Int = bmpText.height
            val rect = Rect(0, 0, width, height)
            val rectF = RectF(rect)
            val boxPaint = Paint().apply {
                isAntiAlias = true
            }
            canvasText.drawARGB(0, 0, 0, 0)
            // Fills the whole bitmap with a mostly opaque white box that has 35 px corners.
            boxPaint.color = Color.parseColor("#E6FFFFFF")
            canvasText.drawRoundRect(rectF, cornerRadius, cornerRadius, boxPaint)

            boxPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvasText.drawBitmap(bmpText, rect, rect, boxPaint)

            // Because textAlign is CENTER, the x value is the horizontal middle. The baseline is
            // set so that the bottom of the text sits markerRadiusDP above the lower edge.
            canvasText.drawText(
                textOnPin,
                (canvasText.width / 2).toFloat(),
                (canvasText.height - markerRadiusDP - boundsText.bottom).toFloat(),
                paint,
            )

            // The anchor (0.5, 1.0) puts the bottom centre of the bitmap on latLng.
            return MarkerOptions().position(latLng).icon(
                BitmapDescriptorFactory.fromBitmap(bmpText),
            ).anchor(0.5f, 1.0f)
        }
        return null
    }

    fun boundsCenter(pickupAddressList: List<PickupAddress>?): GeoCoordinates {
        // Addresses with either coordinate null are dropped.
        val coordinateList = pickupAddressList
            ?.filter { it.latitude != null && it.longitude != null }?.map { address ->
                GeoCoordinates(
                    longitude = address.longitude!!.toDouble(),
                    latitude = address.latitude!!.toDouble(),
                )
            }

        // Each minimum starts at the top of its range and each maximum at the bottom. With a null
        // or empty list they stay that way, so the result is (0, 0).
        var minLat = 90.0
        var maxLat = -90.0
        var minLong = 180.0
        var maxLong = -180.0

        coordinateList?.forEach { coordinate ->
            val lat = coordinate.latitude
            val long = coordinate.longitude
            if (lat < minLat) minLat = lat
            if (lat > maxLat) maxLat = lat
            if (long < minLong) minLong = long
            if (long > maxLong) maxLong = long
        }

        return GeoCoordinates(
            latitude = (maxLat + minLat) / 2,
            longitude = (maxLong + minLong) / 2,
        )
    }

    /**
     * Shoelace sum in squared degrees. Its sign depends on the order of the vertices.
     */
    private fun signedArea(
        pts: List<LatLng>,
    ): Double {
        var area = 0.0
        var j = pts.size - 1
        for (i in pts.indices) {
            area += pts[i].latitude * pts[j].longitude - pts[i].longitude * pts[j].latitude
            j = i
        }
        area /= 2
        return area
    }

    @Suppress("NestedBlockDepth", "ReturnCount")
    fun findDistrictContaining(
        point: LatLng,
        districts: List<District>?,
    ): District? {
        // The first district with any containing path is returned, and a null list gives null.
        for (district in districts.orEmpty()) {
            for (path in district.polygons?.coordinates.orEmpty()) {
                val pathCoordinates = mutableListOf<LatLng>()
                for (coordinate in path) {
                    // Each coordinate pair is read as [latitude, longitude].
                    val lat = coordinate[0].toDouble()
                    val lng = coordinate[1].toDouble()
                    pathCoordinates.add(LatLng(lat, lng))
                }
                // With geodesic set to true, the edges are treated as great-circle segments.
                if (PolyUtil.containsLocation(
                        point.latitude,
                        point.longitude,
                        pathCoordinates,
                        true,
                    )
                ) {
                    return district
                }
            }
        }
        return null
    }
}
