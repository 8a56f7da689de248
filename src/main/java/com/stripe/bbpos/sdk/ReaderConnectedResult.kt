/*
 * Carries a proto3 message that declares no fields, holding only unknown-field bytes that equals,
 * hashCode, copy and newBuilder read. Decoding through ADAPTER stores every encountered field as
 * unknown, encoding writes those stored bytes back, and redaction returns a copy with them
 * removed.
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

class ReaderConnectedResult(unknownFields: ByteString = ByteString.EMPTY) :
  Message<ReaderConnectedResult, ReaderConnectedResult.Builder>(ADAPTER, unknownFields) {

  fun copy(unknownFields: ByteString = this.unknownFields): ReaderConnectedResult = ReaderConnectedResult(unknownFields)

  /**
   * Equality compares the unknown-field bytes alone, because the message has nothing else.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderConnectedResult) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    return "ReaderConnectedResult{}"
  }

  override fun newBuilder(): ReaderConnectedResult.Builder {
    val builder = ReaderConnectedResult.Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  class Builder : Message.Builder<ReaderConnectedResult, ReaderConnectedResult.Builder>() {
    override fun build(): ReaderConnectedResult {
      return ReaderConnectedResult(buildUnknownFields())
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<ReaderConnectedResult> = object : ProtoAdapter<ReaderConnectedResult>(
        FieldEncoding.LENGTH_DELIMITED,
        ReaderConnectedResult::class,
        "type.googleapis.com/ReaderConnectedResult",
        Syntax.PROTO_3,
        null,
        "com/stripe/bbpos/sdk/connect_reader.proto"
        ) {
      override fun decode(reader: ProtoReader): ReaderConnectedResult {
        // beginMessage returns a token that endMessageAndGetUnknownFields needs to finish this
        // message and collect what was skipped.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 means the message's bytes are exhausted.
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ReaderConnectedResult(unknownFields)
      }

      // For instance, a message carrying 4 unknown bytes reports a size of 4; a default one
      // reports 0.
      override fun encodedSize(value: ReaderConnectedResult): Int = value.unknownFields.size

      // Redaction empties the unknown fields, leaving a message equal to a default instance.
      override fun redact(value: ReaderConnectedResult): ReaderConnectedResult = value.copy(unknownFields = ByteString.EMPTY)

      override fun encode(writer: ProtoWriter, value: ReaderConnectedResult) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ReaderConnectedResult) {
        writer.writeBytes(value.unknownFields)
      }
    }
  }
}
