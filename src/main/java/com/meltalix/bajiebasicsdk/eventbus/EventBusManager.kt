/*
 * Routes every event through the process-wide default EventBus, wrapping an int code and an
 * optional payload in an EventMsg so that subscribers switch on what rather than on the event
 * class.
 */
package com.meltalix.bajiebasicsdk.eventbus

import org.greenrobot.eventbus.EventBus

object EventBusManager {

    fun post(eventMsg: EventMsg) {
        EventBus.getDefault().post(eventMsg)
    }

    /**
     * EventBus keeps one sticky event per class, and every event here is an EventMsg, so each
     * sticky post replaces the previous one whatever its what.
     */
    fun postSticky(eventMsg: EventMsg) {
        EventBus.getDefault().postSticky(eventMsg)
    }

    fun register(obj : Any){
        EventBus.getDefault().register(obj)
    }

    fun unRegister(obj : Any){
        EventBus.getDefault().unregister(obj)
    }

    fun post(what: Int) {
        post(EventMsg().apply {
            this.what = what
        })
    }

    fun postSticky(what: Int) {
        postSticky(EventMsg().apply {
            this.what = what
        })
    }

    fun post(what: Int, obj: Any) {
        post(EventMsg().apply {
            this.what = what
            any  = obj
        })

    }

    fun postSticky(what: Int, obj: Any) {
        postSticky(EventMsg().apply {
            this.what = what
            any  = obj
        })

    }

}
