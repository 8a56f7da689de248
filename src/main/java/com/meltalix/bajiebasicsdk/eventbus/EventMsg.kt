/*
 * Carries an int code, two int arguments and an untyped payload between components, and mirrors
 * the fields of android.os.Message so a Message can be copied into an event. It also flattens to a
 * Parcel so it can pass across Android boundaries.
 */
package com.meltalix.bajiebasicsdk.eventbus

import android.os.Message
import android.os.Parcel
import android.os.Parcelable

class EventMsg() : Parcelable {


    var what = 0
    var arg1 = 0
    var arg2 = 0
    var any: Any? = null
    constructor(what: Int, arg1: Int, arg2: Int, any: Any) : this() {
        this.what  = what
        this.arg1  = arg1
        this.arg2  = arg2
        this.any   = any
    }

    constructor(msg: Message) : this() {
        this.what  = msg.what
        this.arg1  = msg.arg1
        this.arg2  = msg.arg2
        this.any   = msg.obj
    }

    /**
     * Takes the arguments and payload from msg but replaces its what with the given code.
     */
    constructor(what: Int, msg: Message) : this() {
        this.what  = what
        this.arg1  = msg.arg1
        this.arg2  = msg.arg2
        this.any   = msg.obj
    }

    constructor(parcel: Parcel) : this() {
        what = parcel.readInt()
        arg1 = parcel.readInt()
        arg2 = parcel.readInt()
    }

    override fun toString(): String {
        return "EventMsg(what=${what}, arg1=${arg1}, arg2=${arg2}, any=${any})"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three ints in the same order the Parcel constructor reads them back, so the two
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(what)
        parcel.writeInt(arg1)
        parcel.writeInt(arg2)
    }

    companion object CREATOR : Parcelable.Creator<EventMsg> {
        override fun createFromParcel(parcel: Parcel): EventMsg {
            return EventMsg(parcel)
        }

        override fun newArray(size: Int): Array<EventMsg?> {
            return arrayOfNulls(size)
        }
    }
}
