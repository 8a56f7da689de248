/*
 * Outgoing message callbacks in protobuf or JSON form, for both sending and connecting. Every
 * method except onConnectNettyToJson declares JSONException.
 */
package com.meltalix.bajiepowersdk.listener

import org.json.JSONException

interface SendMessageDataListener {

  @Throws(JSONException::class)
  fun onSendMessageToProtobuf(data: String)
  @Throws(JSONException::class)
  fun onSendMessageToJson(data: String)

  @Throws(JSONException::class)
  fun onConnectNettyToProtobuf(data: String)
  fun onConnectNettyToJson(data: String)

}
