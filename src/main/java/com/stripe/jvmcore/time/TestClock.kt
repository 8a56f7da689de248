/*
 * A Clock whose readings come from a swappable Strategy, by default frozen at epoch zero, with
 * elapsed time falling back to current time unless the strategy overrides it. The setters replace
 * the strategy with a constant one, so the clock stays fixed until set again.
 */
package com.stripe.jvmcore.time

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

class TestClock(private var strategy: Strategy = ConstantStrategy(0L)) : Clock {
  constructor(zdt: ZonedDateTime) : this(zdt.toInstant().toEpochMilli())
  constructor(currentTimeMillis: Long) : this(ConstantStrategy(currentTimeMillis))

  fun interface Strategy {
    fun currentTimeMillis(): Long

    fun elapsedTimeMillis(): Long = currentTimeMillis()
  }

  class ConstantStrategy(private val currentTimeMillis: Long) : Strategy {
    override fun currentTimeMillis(): Long = currentTimeMillis
  }

  override fun currentTimeMillis(): Long = strategy.currentTimeMillis()

  override fun elapsedTimeMillis(): Long = strategy.elapsedTimeMillis()

  fun setTimeMillis(currentTimeMillis: Long) {
    strategy = ConstantStrategy(currentTimeMillis)
  }

  fun setLocalDate(date: LocalDate) {
    // Pins the time to 01:01 UTC on that date; for example, 1970-01-01 gives 3,660,000 ms.
    val zdt = date.atTime(LocalTime.of(1, 1)).atZone(ZoneOffset.UTC)
    val millis = zdt.toInstant().toEpochMilli()
    setTimeMillis(millis)
  }
}
