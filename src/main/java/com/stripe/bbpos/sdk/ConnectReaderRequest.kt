/*
 * Models a proto3 message with no declared fields, so all it holds is the raw bytes of any unknown
 * fields; equality, hashing, copying and the builder all work from those bytes. Its ADAPTER reads
 * every tag as unknown while decoding, writes the kept bytes back unchanged while encoding, and
 * drops them when redacting.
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

class ConnectReaderRequest(unknownFields: ByteString = ByteString.EMPTY) :
  Message<ConnectReaderRequest, ConnectReaderRequest.Builder>(ADAPTER, unknownFields) {

  fun copy(unknownFields: ByteString = this.unknownFields): ConnectReaderRequest = ConnectReaderRequest(unknownFields)

  /**
   * Two instances are equal only when their unknown-field bytes match, since there are no other
   * fields to compare.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConnectReaderRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    return "ConnectReaderRequest{}"
  }

  /**
   * Seeding the builder with the current unknown fields makes build() return a message equal to
   * this one.
   */
  override fun newBuilder(): ConnectReaderRequest.Builder {
    val builder = ConnectReaderRequest.Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  class Builder : Message.Builder<ConnectReaderRequest, ConnectReaderRequest.Builder>() {
    override fun build(): ConnectReaderRequest {
      return ConnectReaderRequest(buildUnknownFields())
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<ConnectReaderRequest> = object : ProtoAdapter<ConnectReaderRequest>(
        FieldEncoding.LENGTH_DELIMITED,
        ConnectReaderRequest::class,
        "type.googleapis.com/ConnectReaderRequest",
        Syntax.PROTO_3,
        null,
        "com/stripe/bbpos/sdk/connect_reader.proto"
        ) {
      override fun decode(reader: ProtoReader): ConnectReaderRequest {
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields so the
        // reader knows which message's unknown fields to close out.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of this message, ending the loop.
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ConnectReaderRequest(unknownFields)
      }

      // The size is just the length of the kept bytes, so an empty message encodes to 0 bytes.
      override fun encodedSize(value: ConnectReaderRequest): Int = value.unknownFields.size

      override fun redact(value: ConnectReaderRequest): ConnectReaderRequest = value.copy(unknownFields = ByteString.EMPTY)

      override fun encode(writer: ProtoWriter, value: ConnectReaderRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ConnectReaderRequest) {
        writer.writeBytes(value.unknownFields)
      }
    }
  }
}
