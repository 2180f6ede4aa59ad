/*
 * An empty Serializable type that declares no fields or behaviour.
 */
package com.norneno.data.dto.delivery

import java.io.Serializable

class DeliveryInfo : Serializable
