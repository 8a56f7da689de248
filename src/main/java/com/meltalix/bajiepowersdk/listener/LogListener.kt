/*
 * Log sink. print has an empty default body, so implementers may skip it.
 */
package com.meltalix.bajiepowersdk.listener

interface LogListener {

  fun print(
    level: String?,
    tag: String?,
    content: String?
  ) {
  }

}
