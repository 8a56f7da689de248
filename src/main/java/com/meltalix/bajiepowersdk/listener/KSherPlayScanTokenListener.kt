/*
 * Single callback that receives an API URL together with a token.
 */
package com.meltalix.bajiepowersdk.listener

interface KSherPlayScanTokenListener {

  fun onToken(
    apiUrl: String,
    token: String
  )

}
