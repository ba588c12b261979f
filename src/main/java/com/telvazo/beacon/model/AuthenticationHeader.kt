/*
 * Serializable record of an authorization value plus user and owner identity fields, all non-null
 * strings.
 */
package com.telvazo.beacon.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationHeader(
  val authorization : String,
  val userEmail : String,
  val userName : String,
  val userPhone : String,
  val userWalletId : String,
  val ownerId : String,
  val ownerType : String,
)
