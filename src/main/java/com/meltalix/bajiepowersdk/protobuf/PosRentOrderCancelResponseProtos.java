/*
 * Defines one protobuf message in Java: a reply carrying a rent order number, a success flag, an
 * error message and a byte field, with parsing, serialization and a mutable Builder. The outer
 * class's static block builds the file descriptor, the message descriptor and the reflection
 * accessor table, and the message and Builder read them through the static getters. Incoming bytes
 * go through PARSER into the streaming constructor, which fills the fields tag by tag. Outgoing
 * data goes through writeTo, which skips fields still at their default value. Builders start from
 * DEFAULT_INSTANCE, are filled by setters or mergeFrom, and produce an immutable message with
 * buildPartial.
 */
package com.meltalix.bajiepowersdk.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the static descriptor state for the file. All three static fields are assigned only in the
 * static block at the end, so they are ready before any getter below can return them.
 */
public final class PosRentOrderCancelResponseProtos {
  public static FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  /**
   * The descriptor of the single message type, taken as entry 0 of the file descriptor's message
   * types.
   */
  public static final Descriptor messageDescriptor;
  /**
   * Reflection table that links descriptor fields to the message's and Builder's accessor methods.
   * Each class binds it lazily through ensureFieldAccessorsInitialized.
   */
  public static final FieldAccessorTable fieldAccessorTable;

  public static Descriptor getMessageDescriptor() {
    return messageDescriptor;
  }

  public static FieldAccessorTable getFieldAccessorTable() {
    return fieldAccessorTable;
  }

  public static final FileDescriptor fileDescriptor;

  /**
   * The file declares no extensions, so there is nothing to register and the body is empty.
   */
  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {

  }

  /**
   * Forwards to the lite overload, so both registry types behave the same way.
   */
  public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
  }

  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can take
   * either one.
   */
  public interface PosRentOrderCancelResponseOrBuilder extends
          MessageOrBuilder {

    /**
     * <pre>
     *租借单号
     * </pre>
     *
     * <code>string RentOrderNo = 1;</code>
     */
    String getRentOrderNo();
    /**
     * <pre>
     *租借单号
     * </pre>
     *
     * <code>string RentOrderNo = 1;</code>
     */
    ByteString getRentOrderNoBytes();

    /**
     * <pre>
     *是否成功
     * </pre>
     *
     * <code>bool IsSuccess = 2;</code>
     */
    boolean getIsSuccess();

    /**
     * <pre>
     *錯誤提示
     * </pre>
     *
     * <code>string ErrorMessage = 3;</code>
     */
    String getErrorMessage();
    /**
     * <pre>
     *錯誤提示
     * </pre>
     *
     * <code>string ErrorMessage = 3;</code>
     */
    ByteString getErrorMessageBytes();

    /**
     * <pre>
     *簽章
     * </pre>
     *
     * <code>bytes Authentication = 4;</code>
     */
    ByteString getAuthentication();
  }

  /**
   * Protobuf type {@code meltalix.PosRentOrderCancelResponse}
   */
  public static final class PosRentOrderCancelResponse extends GeneratedMessageV3 implements
          PosRentOrderCancelResponseOrBuilder {

    private static final long serialVersionUID = 0L;
    // Use PosRentOrderCancelResponse.newBuilder() to construct.
    public PosRentOrderCancelResponse(GeneratedMessageV3.Builder<?> builder) {
      // Only the base state, such as unknown fields, comes from the builder here; buildPartial
      // copies the four field values in right after this constructor returns.
      super(builder);
    }

    public PosRentOrderCancelResponse() {
      // Proto3 defaults: empty strings and empty bytes. isSuccess is left at Java's false, which
      // is also its proto default.
      rentOrderNo = "";
      errorMessage = "";
      authentication = ByteString.EMPTY;
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Streaming parse constructor behind PARSER. It reads tags until the end of input and
     * overwrites a field each time its tag is seen, so when a field repeats on the wire the last
     * value wins.
     */
    public PosRentOrderCancelResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      // Sets the defaults first, so any field missing from the input keeps its default value
      // rather than null.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects tags that this message does not know, so they survive a parse and re-serialize
      // round trip.
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unknown tags are stored in unknownFields. parseUnknownField returns false on an
              // end-group tag, which also stops parsing.
              if (!parseUnknownField(input, unknownFields,
                      extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 shifted left three bits, combined with wire type 2
            // (length-delimited): 1<<3 | 2 = 10.
            case 10: {
              // Rejects bytes that are not valid UTF-8 and throws InvalidProtocolBufferException,
              // because the field is declared as a string.
              String s = input.readStringRequireUtf8();

              rentOrderNo = s;
              break;
            }
            // Tag 16 is field 2 with wire type 0 (varint): 2<<3 | 0 = 16.
            case 16: {

              isSuccess = input.readBool();
              break;
            }
            // Tag 26 is field 3 as length-delimited: 3<<3 | 2 = 26.
            case 26: {
              String s = input.readStringRequireUtf8();

              errorMessage = s;
              break;
            }
            // Tag 34 is field 4 as length-delimited: 4<<3 | 2 = 34. The bytes are kept as-is, with
            // no UTF-8 check.
            case 34: {

              authentication = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so a caller can recover whatever
        // was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps plain I/O errors in the protobuf exception type, so callers only have to handle
        // one kind of checked parse error.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even an unfinished message carries the unknown
        // fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptor
    getDescriptor() {
      return PosRentOrderCancelResponseProtos.getMessageDescriptor();
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      // Binds the accessor table to this class and its Builder on first use. Later calls reuse
      // that binding.
      return PosRentOrderCancelResponseProtos.getFieldAccessorTable()
              .ensureFieldAccessorsInitialized(
                      PosRentOrderCancelResponse.class, PosRentOrderCancelResponse.Builder.class);
    }

    public static final int RENTORDERNO_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The getters convert between the two and cache the
     * result. The field is volatile so a cached conversion made on one thread is seen by others.
     */
    private volatile Object rentOrderNo;
    /**
     * <pre>
     *租借单号
     * </pre>
     *
     * <code>string RentOrderNo = 1;</code>
     */
    @Override
    public String getRentOrderNo() {
      // If parsing left raw bytes here, this decodes them once as UTF-8 and replaces the field
      // with the String, so later calls return it directly.
      Object ref = rentOrderNo;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        rentOrderNo = s;
        return s;
      }
    }
    /**
     * <pre>
     *租借单号
     * </pre>
     *
     * <code>string RentOrderNo = 1;</code>
     */
    @Override
    public ByteString
    getRentOrderNoBytes() {
      // Does the reverse of getRentOrderNo: a String is encoded once to UTF-8 and cached as a
      // ByteString. For example, "A1" becomes the two bytes 0x41 0x31.
      Object ref = rentOrderNo;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        rentOrderNo = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ISSUCCESS_FIELD_NUMBER = 2;
    public boolean isSuccess;
    /**
     * <pre>
     *是否成功
     * </pre>
     *
     * <code>bool IsSuccess = 2;</code>
     */
    @Override
    public boolean getIsSuccess() {
      return isSuccess;
    }

    public static final int ERRORMESSAGE_FIELD_NUMBER = 3;
    /**
     * Uses the same String-or-ByteString caching scheme as rentOrderNo.
     */
    public volatile Object errorMessage;
    /**
     * <pre>
     *錯誤提示
     * </pre>
     *
     * <code>string ErrorMessage = 3;</code>
     */
    @Override
    public String getErrorMessage() {
      // Decodes cached bytes to a String on first access and stores it back.
      Object ref = errorMessage;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                (ByteString) ref;
        String s = bs.toStringUtf8();
        errorMessage = s;
        return s;
      }
    }
    /**
     * <pre>
     *錯誤提示
     * </pre>
     *
     * <code>string ErrorMessage = 3;</code>
     */
    @Override
    public ByteString
    getErrorMessageBytes() {
      // Encodes a cached String to UTF-8 bytes on first access and stores them back.
      Object ref = errorMessage;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        errorMessage = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int AUTHENTICATION_FIELD_NUMBER = 4;
    public ByteString authentication;
    /**
     * <pre>
     *簽章
     * </pre>
     *
     * <code>bytes Authentication = 4;</code>
     */
    @Override
    public ByteString getAuthentication() {
      return authentication;
    }

    /**
     * Tri-state cache: -1 means not yet checked, 0 means not initialized, 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message declares no required fields, so a first check records 1 and reports true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
      return new PosRentOrderCancelResponse();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // Writes fields in field-number order and skips every field that still holds its default. A
      // message with all defaults and no unknown fields therefore writes zero bytes.
      if (!GeneratedMessageV3.isStringEmpty(rentOrderNo)) {
        GeneratedMessageV3.writeString(output, 1, rentOrderNo);
      }
      if (isSuccess != false) {
        output.writeBool(2, isSuccess);
      }
      if (!GeneratedMessageV3.isStringEmpty(errorMessage)) {
        GeneratedMessageV3.writeString(output, 3, errorMessage);
      }
      if (!authentication.isEmpty()) {
        output.writeBytes(4, authentication);
      }
      // Unknown fields are written last, so data from fields this class does not know is passed on
      // unchanged.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. After the first call the size is cached,
      // which is correct because the message does not change after it is built.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(rentOrderNo)) {
        // For example, a rentOrderNo of "AB" adds 4 bytes: 1 for the tag, 1 for the length and 2
        // for the data.
        size += GeneratedMessageV3.computeStringSize(1, rentOrderNo);
      }
      if (isSuccess != false) {
        // A true flag adds 2 bytes: 1 for the tag and 1 for the varint value.
        size += CodedOutputStream
                .computeBoolSize(2, isSuccess);
      }
      if (!GeneratedMessageV3.isStringEmpty(errorMessage)) {
        size += GeneratedMessageV3.computeStringSize(3, errorMessage);
      }
      if (!authentication.isEmpty()) {
        size += CodedOutputStream
                .computeBytesSize(4, authentication);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Compares through the getters, so two messages are equal even if one stores a field as a
      // String and the other as a ByteString.
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof PosRentOrderCancelResponse)) {
        // Objects of any other type fall back to the base class comparison.
        return super.equals(obj);
      }
      PosRentOrderCancelResponse other = (PosRentOrderCancelResponse) obj;

      if (!getRentOrderNo()
              .equals(other.getRentOrderNo())) return false;
      if (getIsSuccess()
              != other.getIsSuccess()) return false;
      if (!getErrorMessage()
              .equals(other.getErrorMessage())) return false;
      if (!getAuthentication()
              .equals(other.getAuthentication())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means not yet computed. If the real hash happens to be 0, it is simply
      // computed again each time.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field adds its field number and then its value, each multiplied by a prime, so equal
      // values in different fields give different hashes.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + RENTORDERNO_FIELD_NUMBER;
      hash = (53 * hash) + getRentOrderNo().hashCode();
      hash = (37 * hash) + ISSUCCESS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
              getIsSuccess());
      hash = (37 * hash) + ERRORMESSAGE_FIELD_NUMBER;
      hash = (53 * hash) + getErrorMessage().hashCode();
      hash = (37 * hash) + AUTHENTICATION_FIELD_NUMBER;
      hash = (53 * hash) + getAuthentication().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER. The overloads that take a buffer,
     * ByteString or array throw only InvalidProtocolBufferException.
     */
    public static PosRentOrderCancelResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PosRentOrderCancelResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PosRentOrderCancelResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PosRentOrderCancelResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PosRentOrderCancelResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PosRentOrderCancelResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads also pass on I/O errors from the stream as IOException.
     */
    public static PosRentOrderCancelResponse parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static PosRentOrderCancelResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can be
     * read one after another from the same stream.
     */
    public static PosRentOrderCancelResponse parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
    }
    public static PosRentOrderCancelResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PosRentOrderCancelResponse parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static PosRentOrderCancelResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // A builder from the default instance starts empty, because toBuilder skips the merge for
      // the default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PosRentOrderCancelResponse prototype) {
      // Copies only the prototype's non-default fields and its unknown fields into a fresh
      // builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a plain new Builder. Any other
      // instance is merged in.
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
      // A builder with a parent reports its changes to that parent through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code meltalix.PosRentOrderCancelResponse}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            PosRentOrderCancelResponseOrBuilder {
      /**
       * The Builder's fields mirror the message's fields, and its getters use the same
       * String-or-ByteString caching.
       */
      public static final Descriptor
      getDescriptor() {
        return PosRentOrderCancelResponseProtos.getMessageDescriptor();
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return PosRentOrderCancelResponseProtos.getFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        PosRentOrderCancelResponse.class, PosRentOrderCancelResponse.Builder.class);
      }

      // Construct using PosRentOrderCancelResponse.newBuilder()
      public Builder() {
        // No-argument construction, used by newBuilder and toBuilder.
        maybeForceBuilderInitialization();
      }

      public Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // The base clear resets unknown fields. The lines that follow restore each of the four
        // fields to its proto3 default.
        super.clear();
        rentOrderNo = "";

        isSuccess = false;

        errorMessage = "";

        authentication = ByteString.EMPTY;

        return this;
      }

      @Override
      public Descriptor
      getDescriptorForType() {
        return PosRentOrderCancelResponseProtos.getMessageDescriptor();
      }

      @Override
      public PosRentOrderCancelResponse getDefaultInstanceForType() {
        return PosRentOrderCancelResponse.getDefaultInstance();
      }

      @Override
      public PosRentOrderCancelResponse build() {
        // Builds the message, then throws if isInitialized reports false. buildPartial alone skips
        // that check.
        PosRentOrderCancelResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PosRentOrderCancelResponse buildPartial() {
        // Copies field references as they are, including whichever String or ByteString form each
        // string field holds. No encoding is done here.
        PosRentOrderCancelResponse result = new PosRentOrderCancelResponse(this);
        result.rentOrderNo = rentOrderNo;
        result.isSuccess = isSuccess;
        result.errorMessage = errorMessage;
        result.authentication = authentication;
        // onBuilt lets the base builder record that a message has been produced from it.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
              FieldDescriptor field,
              Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
              FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
              OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
              FieldDescriptor field,
              int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
              FieldDescriptor field,
              Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Messages of this exact type take the typed merge. Any other Message is merged through
        // the base class, using descriptors.
        if (other instanceof PosRentOrderCancelResponse) {
          return mergeFrom((PosRentOrderCancelResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PosRentOrderCancelResponse other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == PosRentOrderCancelResponse.getDefaultInstance()) return this;
        // Proto3 merge: only non-default values in other overwrite this builder. If this builder
        // holds "A1" and other holds "", rentOrderNo stays "A1".
        if (!other.getRentOrderNo().isEmpty()) {
          // Copies the raw stored object, so no string conversion takes place during the merge.
          rentOrderNo = other.rentOrderNo;
          onChanged();
        }
        // false is the default, so a false flag in other never clears a true flag already set
        // here.
        if (other.getIsSuccess() != false) {
          setIsSuccess(other.getIsSuccess());
        }
        if (!other.getErrorMessage().isEmpty()) {
          errorMessage = other.errorMessage;
          onChanged();
        }
        if (other.getAuthentication() != ByteString.EMPTY) {
          setAuthentication(other.getAuthentication());
        }
        // Unknown fields are combined, not replaced.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        // Parses into a temporary message, then merges it into this builder.
        PosRentOrderCancelResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, keeps whatever part of the message was read before the failure.
          parsedMessage = (PosRentOrderCancelResponse) e.getUnfinishedMessage();
          // Rethrows the underlying IOException if one caused the error, otherwise the protobuf
          // exception itself.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing failed, so fields read before the error still reach this
          // builder.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * The Builder's own copy of the field, holding either a String or a ByteString.
       */
      private Object rentOrderNo = "";
      /**
       * <pre>
       *租借单号
       * </pre>
       *
       * <code>string RentOrderNo = 1;</code>
       */
      public String getRentOrderNo() {
        // Decodes stored bytes to a String once and caches it.
        Object ref = rentOrderNo;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          rentOrderNo = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *租借单号
       * </pre>
       *
       * <code>string RentOrderNo = 1;</code>
       */
      public ByteString
      getRentOrderNoBytes() {
        // Encodes a stored String to UTF-8 bytes once and caches them.
        Object ref = rentOrderNo;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          rentOrderNo = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *租借单号
       * </pre>
       *
       * <code>string RentOrderNo = 1;</code>
       */
      public Builder setRentOrderNo(
              String value) {
        // null is rejected. Use clearRentOrderNo to reset the field to "".
        if (value == null) {
          throw new NullPointerException();
        }

        rentOrderNo = value;
        // onChanged marks the builder dirty and notifies a parent builder, if there is one.
        onChanged();
        return this;
      }
      /**
       * <pre>
       *租借单号
       * </pre>
       *
       * <code>string RentOrderNo = 1;</code>
       */
      public Builder clearRentOrderNo() {

        // Resets to the default instance's value, which is "".
        rentOrderNo = getDefaultInstance().getRentOrderNo();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *租借单号
       * </pre>
       *
       * <code>string RentOrderNo = 1;</code>
       */
      public Builder setRentOrderNoBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Throws IllegalArgumentException if the bytes are not valid UTF-8, so the string getters
        // can always decode what is stored.
        checkByteStringIsUtf8(value);

        // Stores the bytes unconverted. getRentOrderNo decodes them on first read.
        rentOrderNo = value;
        onChanged();
        return this;
      }

      public boolean isSuccess ;
      /**
       * <pre>
       *是否成功
       * </pre>
       *
       * <code>bool IsSuccess = 2;</code>
       */
      public boolean getIsSuccess() {
        return isSuccess;
      }
      /**
       * <pre>
       *是否成功
       * </pre>
       *
       * <code>bool IsSuccess = 2;</code>
       */
      public Builder setIsSuccess(boolean value) {

        // Any value is accepted. Setting false is the same as clearing, since false is not written
        // on output.
        isSuccess = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *是否成功
       * </pre>
       *
       * <code>bool IsSuccess = 2;</code>
       */
      public Builder clearIsSuccess() {

        // Restores the default of false.
        isSuccess = false;
        onChanged();
        return this;
      }

      /**
       * Uses the same dual String-or-ByteString representation as rentOrderNo.
       */
      private Object errorMessage = "";
      /**
       * <pre>
       *錯誤提示
       * </pre>
       *
       * <code>string ErrorMessage = 3;</code>
       */
      public String getErrorMessage() {
        // Decodes cached bytes to a String on first read.
        Object ref = errorMessage;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          errorMessage = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *錯誤提示
       * </pre>
       *
       * <code>string ErrorMessage = 3;</code>
       */
      public ByteString
      getErrorMessageBytes() {
        // Encodes a cached String to UTF-8 bytes on first read.
        Object ref = errorMessage;
        if (ref instanceof String) {
          ByteString b =
                  ByteString.copyFromUtf8(
                          (String) ref);
          errorMessage = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *錯誤提示
       * </pre>
       *
       * <code>string ErrorMessage = 3;</code>
       */
      public Builder setErrorMessage(
              String value) {
        // null is rejected. Use clearErrorMessage to reset the field.
        if (value == null) {
          throw new NullPointerException();
        }

        errorMessage = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *錯誤提示
       * </pre>
       *
       * <code>string ErrorMessage = 3;</code>
       */
      public Builder clearErrorMessage() {

        // Resets to the default instance's value, which is "".
        errorMessage = getDefaultInstance().getErrorMessage();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *錯誤提示
       * </pre>
       *
       * <code>string ErrorMessage = 3;</code>
       */
      public Builder setErrorMessageBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Checks for valid UTF-8 before storing, the same rule the parser applies on input.
        checkByteStringIsUtf8(value);

        errorMessage = value;
        onChanged();
        return this;
      }

      /**
       * The byte field starts empty, and empty means it is not written on output.
       */
      public ByteString authentication = ByteString.EMPTY;
      /**
       * <pre>
       *簽章
       * </pre>
       *
       * <code>bytes Authentication = 4;</code>
       */
      public ByteString getAuthentication() {
        return authentication;
      }
      /**
       * <pre>
       *簽章
       * </pre>
       *
       * <code>bytes Authentication = 4;</code>
       */
      public Builder setAuthentication(ByteString value) {
        // null is rejected. To empty the field, use clearAuthentication instead.
        if (value == null) {
          throw new NullPointerException();
        }

        authentication = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *簽章
       * </pre>
       *
       * <code>bytes Authentication = 4;</code>
       */
      public Builder clearAuthentication() {

        // Resets to the default instance's empty bytes.
        authentication = getDefaultInstance().getAuthentication();
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
              final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    public static final PosRentOrderCancelResponse DEFAULT_INSTANCE;
    static {
      // A single shared message holding every default value. newBuilder and getDefaultInstance
      // both start from it.
      DEFAULT_INSTANCE = new PosRentOrderCancelResponse();
    }

    public static PosRentOrderCancelResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom path ends here. parsePartialFrom runs the streaming constructor, and the
     * AbstractParser base provides the whole-buffer and delimited variants.
     */
    public static final Parser<PosRentOrderCancelResponse>
            PARSER = new AbstractParser<PosRentOrderCancelResponse>() {
      @Override
      public PosRentOrderCancelResponse parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new PosRentOrderCancelResponse(input, extensionRegistry);
      }
    };

    public static Parser<PosRentOrderCancelResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<PosRentOrderCancelResponse> getParserForType() {
      return PARSER;
    }

    @Override
    public PosRentOrderCancelResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  static {
    // Serialized descriptor data for the file. It must stay consistent with the tag cases in the
    // parsing constructor and with the field-name array below.
    String aString = "\n PosRentOrderCancelResponse.proto\022\007gzzbjkj\"r\n\032PosRentOrderCancelResponse\022\023\n" +
            "\013RentOrderNo\030\001 \001(\t\022\021\n\tIsSuccess\030\002 \001(\010\022\024\n\f" +
            "ErrorMessage\030\003 \001(\t\022\026\n\016Authentication\030\004 \001" +
            "(\014BG\n#com.meltalix.bajiepowersdk.protobuf" +
            "B PosRentOrderCancelResponseProtosb\006proto" +
            "3";
    String[] descriptorData = {aString};
    // Builds the file descriptor with an empty dependency array, since the file imports no other
    // descriptors.
    fileDescriptor = FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData, new FileDescriptor[] { });
    // Index 0 is the only message type defined in the file.
    messageDescriptor = getDescriptor().getMessageTypes().get(0);
    // The names are matched to the get and set methods of the message and Builder by reflection,
    // so their order and spelling must match the fields.
    fieldAccessorTable = new FieldAccessorTable(
            messageDescriptor,
            new String[] { "RentOrderNo", "IsSuccess", "ErrorMessage", "Authentication", });
  }
}
