/*
 * Defines a message type with three byte-string fields (SubDeviceId, PowerBankExtList,
 * Authentication) and the code to read it from and write it to the protocol-buffer wire format.
 * Bytes come in through PARSER, whose parsePartialFrom runs the stream constructor; that
 * constructor reads tags until end of input and keeps any unrecognized fields. Every static
 * parseFrom overload ends in PARSER. Builder holds mutable copies of the three fields, and
 * buildPartial copies them into a new message. The outer class's static initializer builds the
 * descriptor and field accessor table that both message and builder read for reflective access.
 */
package com.meltalix.bajiepowersdk.protobuf;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Outer holder for the message type and for the static descriptor state it shares with its
 * builder.
 */
public final class PowerBankExtendInfoUploadResponseProtos {

  /**
   * Registers nothing because the message declares no extensions; it exists so callers can
   * register every file the same way.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast selects the Lite overload above, so this call does not recurse into itself.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }


  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either one.
   */
  public interface PowerBankExtendInfoUploadResponseOrBuilder extends
      MessageOrBuilder {

    ByteString getSubDeviceId();

    ByteString getPowerBankExtList();

    ByteString getAuthentication();
  }


  /**
   * Message value whose three fields start as ByteString.EMPTY; empty fields are left off the wire
   * and restored as EMPTY on parse.
   */
  public static final class PowerBankExtendInfoUploadResponse extends
      GeneratedMessageV3 implements
      PowerBankExtendInfoUploadResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by Builder.buildPartial, which assigns the three fields right after this call.
     */
    public PowerBankExtendInfoUploadResponse(
        GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Puts every field at ByteString.EMPTY; DEFAULT_INSTANCE and the stream constructor, through
     * this(), both start from here.
     */
    public PowerBankExtendInfoUploadResponse() {
      subDeviceId = ByteString.EMPTY;
      powerBankExtList = ByteString.EMPTY;
      authentication = ByteString.EMPTY;
    }

    /**
     * Lets the protobuf runtime create a fresh default-valued message without calling a
     * constructor directly.
     */
    @Override
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new PowerBankExtendInfoUploadResponse();
    }

    @Override
    public UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Parses one message from the stream, filling fields as their tags arrive, and is the only
     * parsing path PARSER uses.
     */
    public PowerBankExtendInfoUploadResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // The registry is checked before any bytes are read, so a null registry consumes no input.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unrecognized fields are gathered here so writeTo can emit them again and re-serialization
      // keeps them.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input; any other tag is the field number shifted left
          // three bits, OR-ed with the wire type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField returns false on an end-group tag, which also ends this message.
              if (!parseUnknownField(
                  input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); if the field appears twice, the
            // later value replaces the earlier one.
            case 10: {

              subDeviceId = input.readBytes();
              break;
            }
            // Tag 66 is field 8 with wire type 2 (8 << 3 | 2 = 66).
            case 66: {

              powerBankExtList = input.readBytes();
              break;
            }
            // Tag 74 is field 9 with wire type 2 (9 << 3 | 2 = 74).
            case 74: {

              authentication = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so a caller such as Builder.mergeFrom can still
        // recover the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O errors are wrapped so callers see one exception type, again carrying the
        // partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PowerBankExtendInfoUploadResponseProtos.getMessageDescriptor();
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PowerBankExtendInfoUploadResponseProtos.getFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              PowerBankExtendInfoUploadResponse.class, Builder.class);
    }

    /**
     * Field numbers match the tags in the stream constructor and writeTo and are mixed into
     * hashCode.
     */
    public static final int SUBDEVICEID_FIELD_NUMBER = 1;
    public ByteString subDeviceId;

    public ByteString getSubDeviceId() {
      return subDeviceId;
    }

    public static final int POWERBANKEXTLIST_FIELD_NUMBER = 8;
    public ByteString powerBankExtList;

    public ByteString getPowerBankExtList() {
      return powerBankExtList;
    }

    public static final int AUTHENTICATION_FIELD_NUMBER = 9;
    public ByteString authentication;

    public ByteString getAuthentication() {
      return authentication;
    }

    /**
     * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;

    public boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // The message has no required fields, so an unchecked message is marked initialized and true
      // is returned.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in field-number order (1, 8, 9) and skips empty ones, so a default message
     * serializes to zero bytes apart from any unknown fields.
     */
    public void writeTo(CodedOutputStream output)
        throws java.io.IOException {
      if (!subDeviceId.isEmpty()) {
        output.writeBytes(1, subDeviceId);
      }
      if (!powerBankExtList.isEmpty()) {
        output.writeBytes(8, powerBankExtList);
      }
      if (!authentication.isEmpty()) {
        output.writeBytes(9, authentication);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // memoizedSize is -1 until the first call; after that the stored value is returned without
      // recounting.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!subDeviceId.isEmpty()) {
        // Each present field costs one tag byte, a varint length and the bytes; a 3-byte
        // subDeviceId adds 1 + 1 + 3 = 5.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, subDeviceId);
      }
      if (!powerBankExtList.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, powerBankExtList);
      }
      if (!authentication.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, authentication);
      }
      // Unknown fields count toward the size because writeTo emits them too.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // A different type is passed to the superclass comparison instead of simply returning false.
      if (!(obj instanceof PowerBankExtendInfoUploadResponse)) {
        return super.equals(obj);
      }
      PowerBankExtendInfoUploadResponse other = (PowerBankExtendInfoUploadResponse) obj;

      if (!getSubDeviceId()
          .equals(other.getSubDeviceId())) return false;
      if (!getPowerBankExtList()
          .equals(other.getPowerBankExtList())) return false;
      if (!getAuthentication()
          .equals(other.getAuthentication())) return false;
      // Unknown fields take part in equality, so two messages with the same known fields can still
      // be unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero means not yet computed, so a hash that really comes out as 0 is recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The descriptor hash is mixed in first, then each field number followed by its value, then
      // the unknown fields, each step with its own multiplier.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + SUBDEVICEID_FIELD_NUMBER;
      hash = (53 * hash) + getSubDeviceId().hashCode();
      hash = (37 * hash) + POWERBANKEXTLIST_FIELD_NUMBER;
      hash = (53 * hash) + getPowerBankExtList().hashCode();
      hash = (37 * hash) + AUTHENTICATION_FIELD_NUMBER;
      hash = (53 * hash) + getAuthentication().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER and differs only in input source and optional
     * extension registry.
     */
    public static PowerBankExtendInfoUploadResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PowerBankExtendInfoUploadResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PowerBankExtendInfoUploadResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PowerBankExtendInfoUploadResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PowerBankExtendInfoUploadResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PowerBankExtendInfoUploadResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException lets a stream read error surface as the underlying IOException instead
     * of a wrapped protocol error.
     */
    public static PowerBankExtendInfoUploadResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PowerBankExtendInfoUploadResponse parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited form first reads a varint length prefix, so several messages can follow one
     * another on the same stream.
     */
    public static PowerBankExtendInfoUploadResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PowerBankExtendInfoUploadResponse parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PowerBankExtendInfoUploadResponse parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PowerBankExtendInfoUploadResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which toBuilder turns into a plain empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-empty fields and unknown fields into a fresh builder.
     */
    public static Builder newBuilder(PowerBankExtendInfoUploadResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to copy, so the merge step is skipped for it.
     */
    public Builder toBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this); }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // The parent builder is passed along so changes here can be reported to it.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of the message; setters return this so calls can be chained before
     * build.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        PowerBankExtendInfoUploadResponseProtos.PowerBankExtendInfoUploadResponseOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PowerBankExtendInfoUploadResponseProtos.getMessageDescriptor();
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PowerBankExtendInfoUploadResponseProtos.getFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                PowerBankExtendInfoUploadResponse.class, Builder.class);
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      // The message has no nested message fields, so there are no field builders to create.
      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public boolean isInitialized() {
        return true;
      }

      /**
       * The superclass clears the unknown fields; the three fields here are reset to EMPTY by
       * hand.
       */
      @Override
      public Builder clear() {
        super.clear();
        subDeviceId = ByteString.EMPTY;
        powerBankExtList = ByteString.EMPTY;
        authentication = ByteString.EMPTY;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return PowerBankExtendInfoUploadResponseProtos.getMessageDescriptor();
      }

      @Override
      public PowerBankExtendInfoUploadResponse getDefaultInstanceForType() {
        return PowerBankExtendInfoUploadResponse.getDefaultInstance();
      }

      /**
       * result.isInitialized() on a fresh message finds no required fields and returns true, so
       * this exception is never thrown for this type.
       */
      @Override
      public PowerBankExtendInfoUploadResponse build() {
        PowerBankExtendInfoUploadResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PowerBankExtendInfoUploadResponse buildPartial() {
        // ByteString is immutable, so the builder and the built message can share the same field
        // values.
        PowerBankExtendInfoUploadResponse result = new PowerBankExtendInfoUploadResponse(this);
        result.subDeviceId = subDeviceId;
        result.powerBankExtList = powerBankExtList;
        result.authentication = authentication;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A message of this exact type takes the typed merge below; any other message is merged
       * field by field through reflection in the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof PowerBankExtendInfoUploadResponse) {
          return mergeFrom((PowerBankExtendInfoUploadResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PowerBankExtendInfoUploadResponse other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == PowerBankExtendInfoUploadResponse.getDefaultInstance()) return this;
        // Fields in other that still hold the shared EMPTY instance are skipped, so unset fields
        // there do not erase values already in this builder.
        if (other.getSubDeviceId() != ByteString.EMPTY) {
          setSubDeviceId(other.getSubDeviceId());
        }
        if (other.getPowerBankExtList() != ByteString.EMPTY) {
          setPowerBankExtList(other.getPowerBankExtList());
        }
        if (other.getAuthentication() != ByteString.EMPTY) {
          setAuthentication(other.getAuthentication());
        }
        // Unknown fields are merged rather than replaced, so fields from both sources are kept.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PowerBankExtendInfoUploadResponse parsedMessage = null;
        try {
          // Parses into a separate message and merges it afterwards, even when parsing fails
          // partway.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partial message from the error is kept so the finally block can still merge the
          // fields read before the failure.
          parsedMessage = (PowerBankExtendInfoUploadResponse) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the error came from the
          // stream, otherwise this same exception.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder-side copy of field 1, empty until set or merged.
       */
      public ByteString subDeviceId = ByteString.EMPTY;

      public ByteString getSubDeviceId() {
        return subDeviceId;
      }

      public Builder setSubDeviceId(ByteString value) {
        // Null is rejected; clearSubDeviceId is the way to reset this field.
        if (value == null) {
    throw new NullPointerException();
  }

        subDeviceId = value;
        onChanged();
        return this;
      }

      public Builder clearSubDeviceId() {

        // Resets to the default instance's value, which is ByteString.EMPTY.
        subDeviceId = getDefaultInstance().getSubDeviceId();
        onChanged();
        return this;
      }

      /**
       * Builder-side copy of field 8, empty until set or merged.
       */
      public ByteString powerBankExtList = ByteString.EMPTY;

      public ByteString getPowerBankExtList() {
        return powerBankExtList;
      }

      /**
       * Null is rejected; clearPowerBankExtList is the way to reset this field.
       */
      public Builder setPowerBankExtList(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }

        powerBankExtList = value;
        onChanged();
        return this;
      }

      public Builder clearPowerBankExtList() {

        // Resets to the default instance's value, which is ByteString.EMPTY.
        powerBankExtList = getDefaultInstance().getPowerBankExtList();
        onChanged();
        return this;
      }

      /**
       * Builder-side copy of field 9, empty until set or merged.
       */
      public ByteString authentication = ByteString.EMPTY;

      public ByteString getAuthentication() {
        return authentication;
      }

      /**
       * Null is rejected; clearAuthentication is the way to reset this field.
       */
      public Builder setAuthentication(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }

        authentication = value;
        onChanged();
        return this;
      }

      public Builder clearAuthentication() {

        // Resets to the default instance's value, which is ByteString.EMPTY.
        authentication = getDefaultInstance().getAuthentication();
        onChanged();
        return this;
      }
      public Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


    }

    /**
     * Shared message with every field EMPTY, used by newBuilder, toBuilder, mergeFrom and the
     * default-instance getters.
     */
    public static final PowerBankExtendInfoUploadResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PowerBankExtendInfoUploadResponse();
    }

    public static PowerBankExtendInfoUploadResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The single parser for this type; parsePartialFrom builds the message through the stream
     * constructor.
     */
    public static final Parser<PowerBankExtendInfoUploadResponse>
        PARSER = new AbstractParser<PowerBankExtendInfoUploadResponse>() {
      public PowerBankExtendInfoUploadResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PowerBankExtendInfoUploadResponse(input, extensionRegistry);
      }
    };

    public static Parser<PowerBankExtendInfoUploadResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<PowerBankExtendInfoUploadResponse> getParserForType() {
      return PARSER;
    }

    public PowerBankExtendInfoUploadResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both values are assigned in the static block below, which must run before any descriptor or
   * reflective accessor is used.
   */
  public static final Descriptors.Descriptor
    internal_static_meltalix_PowerBankExtendInfoUploadResponse_descriptor;
  public static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_meltalix_PowerBankExtendInfoUploadResponse_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the message, parsed into a FileDescriptor by the call below.
    String[] descriptorData = {
      "\n\'PowerBankExtendInfoUploadResponse.pro" +
      "to\022\007gzzbjkj\"j\n!PowerBankExtendInfoUpload" +
      "Response\022\023\n\013SubDeviceId\030\001 \001(\014\022\030\n\020PowerBa" +
      "nkExtList\030\010 \001(\014\022\026\n\016Authentication\030\t \001(\014B" +
      "N\n#com.meltalix.bajiepowersdk.protobufB\'P" +
      "owerBankExtendInfoUploadResponseProtosb\006" +
      "proto3"
    };
    // The empty dependency array means this description refers to no other descriptor files.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
      });
    // Takes the first message type from the file descriptor, which is the one the message and
    // builder report.
    internal_static_meltalix_PowerBankExtendInfoUploadResponse_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are matched to the descriptor's fields by position and used to find accessor methods
    // such as getSubDeviceId, so their order must match the field order in the descriptor.
    internal_static_meltalix_PowerBankExtendInfoUploadResponse_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_meltalix_PowerBankExtendInfoUploadResponse_descriptor,
        new String[] { "SubDeviceId", "PowerBankExtList", "Authentication", });
  }

  /**
   * Read by getDescriptor on both the message and its builder.
   */
  public static Descriptors.Descriptor getMessageDescriptor() {
    return internal_static_meltalix_PowerBankExtendInfoUploadResponse_descriptor;
  }

  /**
   * Read by internalGetFieldAccessorTable on both the message and its builder, which finish
   * setting up the accessors on first use.
   */
  public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
    return internal_static_meltalix_PowerBankExtendInfoUploadResponse_fieldAccessorTable;
  }
  
}
