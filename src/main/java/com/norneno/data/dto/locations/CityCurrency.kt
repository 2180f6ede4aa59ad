/*
 * An empty Serializable type that BaseBranch holds as its settable cityCurrency.
 */
package com.norneno.data.dto.locations

import java.io.Serializable

class CityCurrency : Serializable
