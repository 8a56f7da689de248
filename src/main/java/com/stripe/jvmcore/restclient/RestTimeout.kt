package com.stripe.jvmcore.restclient

/** Configures the timeout of a request. */
sealed interface RestTimeout {

  /** Use the default timeout. */
  object DEFAULT : RestTimeout

  /** Use the specified timeout, in milliseconds. */
  data class Specified(val timeout_ms: Long) : RestTimeout
}
