/*
 * Single callback that receives a QR code image as a String.
 */
package com.meltalix.bajiepowersdk.listener

interface KSherPlayQrCodeListener {

  fun onQrCode(image: String)

}
