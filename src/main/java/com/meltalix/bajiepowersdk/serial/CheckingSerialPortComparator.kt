package com.meltalix.bajiepowersdk.serial

/**
 * Orders items by deviceDesc after casting each one to Apk2BoardStateMachine; an item of any other
 * type fails that cast.
 */
class CheckingSerialPortComparator<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        return compareValues((o1 as Apk2BoardStateMachine).deviceDesc, (o2 as Apk2BoardStateMachine).deviceDesc)
    }

}
