/*
 * Converts between TimeZone, ZoneId, Instant and epoch seconds. Each TimeZone or string overload
 * funnels through zoneId(TimeZone).
 */
package com.stripe.jvmcore.time

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone

object TimeUtil {

  /**
   * SHORT_IDS lets three-letter IDs such as "EST", which ZoneId.of rejects on its own, map to
   * their listed offsets or region IDs.
   */
  fun zoneId(tz: TimeZone): ZoneId = ZoneId.of(tz.id, ZoneId.SHORT_IDS)

  fun zoneId(timeZoneId: String): ZoneId {
    // TimeZone.getTimeZone returns GMT for an unknown ID instead of throwing.
    val timeZone = TimeZone.getTimeZone(timeZoneId)
    return zoneId(timeZone)
  }

  fun localDate(instant: Instant, tz: TimeZone): LocalDate {
    val zoneId = zoneId(tz)
    return instant.atZone(zoneId).toLocalDate()
  }

  fun epochSecondToZonedDateTime(epochSecond: Long, zoneId: ZoneId): ZonedDateTime =
      ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), zoneId)

  fun epochSecondToZonedDateTime(epochSecond: Long, timeZone: TimeZone): ZonedDateTime {
    val zoneId = zoneId(timeZone)
    return epochSecondToZonedDateTime(epochSecond, zoneId)
  }
}
