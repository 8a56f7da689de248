/*
 * Represents an empty proto3 message whose only content is the unknown-field bytes it was built or
 * decoded with; copy, equals, hashCode and newBuilder all pass or compare those bytes. The
 * companion ADAPTER turns wire bytes into an instance by treating each tag as unknown and saving
 * it, and turns an instance back into bytes by emitting the saved bytes as they are.
 */
package com.stripe.bbpos.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import kotlin.jvm.JvmField

import okio.ByteString

class ConnectReaderResponse(unknownFields: ByteString = ByteString.EMPTY) :
  Message<ConnectReaderResponse, ConnectReaderResponse.Builder>(ADAPTER, unknownFields) {

  fun copy(unknownFields: ByteString = this.unknownFields): ConnectReaderResponse = ConnectReaderResponse(unknownFields)

  /**
   * With no declared fields, equality rests only on the unknown-field bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConnectReaderResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    return "ConnectReaderResponse{}"
  }

  /**
   * The new builder starts with this message's unknown fields, so building it at once yields an
   * equal message.
   */
  override fun newBuilder(): ConnectReaderResponse.Builder {
    val builder = ConnectReaderResponse.Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  class Builder : Message.Builder<ConnectReaderResponse, ConnectReaderResponse.Builder>() {
    override fun build(): ConnectReaderResponse {
      return ConnectReaderResponse(buildUnknownFields())
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<ConnectReaderResponse> = object : ProtoAdapter<ConnectReaderResponse>(
        FieldEncoding.LENGTH_DELIMITED,
        ConnectReaderResponse::class,
        "type.googleapis.com/ConnectReaderResponse",
        Syntax.PROTO_3,
        null,
        "com/stripe/bbpos/sdk/connect_reader.proto"
        ) {
      override fun decode(reader: ProtoReader): ConnectReaderResponse {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // Each field read here is kept by the reader and later returned from
          // endMessageAndGetUnknownFields, so nothing is lost on a round trip.
          reader.readUnknownField(tag)
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ConnectReaderResponse(unknownFields)
      }

      // Encoded size equals the byte length of the kept unknown fields, which is 0 for a default
      // instance.
      override fun encodedSize(value: ConnectReaderResponse): Int = value.unknownFields.size

      override fun redact(value: ConnectReaderResponse): ConnectReaderResponse = value.copy(unknownFields = ByteString.EMPTY)

      override fun encode(writer: ProtoWriter, value: ConnectReaderResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer gets the same single byte block, so both encode paths produce identical
      // output.
      override fun encode(writer: ReverseProtoWriter, value: ConnectReaderResponse) {
        writer.writeBytes(value.unknownFields)
      }
    }
  }
}
