/*
 * Defines a protocol buffers message that carries a disable type, a slot number, a power bank ID
 * and an authentication value, along with its builder, its enum and its parser. Bytes become a
 * message through PARSER, whose parsePartialFrom calls the stream constructor; that constructor
 * reads tags until the input ends. Messages are assembled in Builder and fixed by buildPartial,
 * which copies the builder's fields into a new instance. writeTo and getSerializedSize both skip
 * any field that holds its default value, so the two must test the same conditions. The outer
 * class's static block builds the file descriptor and field accessor table once, and the message,
 * builder and enum all reach the schema through them.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Static container for the message type and the descriptor state that the message and builder
 * share.
 */
public final class PowerbankDisableProtos {

  /**
   * Leaves the registry unchanged, because no extensions are registered here.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The full registry is a subtype of the lite one, so the cast only selects the other overload,
    // which also adds nothing.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public interface PowerbankDisableOrBuilder extends
      MessageOrBuilder {

    /**
     * <pre>
     * 禁用充电宝
     * </pre>
     *
     * <code>.meltalix.PowerbankDisable.DISABLETYPE DisableType = 1;</code>
     */
    PowerbankDisable.DISABLETYPE getDisableType();
    /**
     * <pre>
     * 禁用充电宝
     * </pre>
     *
     * <code>.meltalix.PowerbankDisable.DISABLETYPE DisableType = 1;</code>
     */
    int getDisableTypeValue();

    /**
     * <pre>
     * 充电宝所在柜仓
     * </pre>
     *
     * <code>uint32 PowerBankSlot = 3;</code>
     */
    int getPowerBankSlot();

    /**
     * <pre>
     * 充电宝ID
     * </pre>
     *
     * <code>bytes PowerBankID = 4;</code>
     */
    ByteString getPowerBankID();

    /**
     * <pre>
     * 身份鉴权
     * </pre>
     *
     * <code>bytes Authentication = 5;</code>
     */
    ByteString getAuthentication();
  }
  /**
   * <pre>
   * 禁用充电宝
   * </pre>
   *
   * Protobuf type {@code meltalix.PowerbankDisable}
   */
  public static final class PowerbankDisable extends
      GeneratedMessageV3 implements
      PowerbankDisableOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use PowerbankDisable.newBuilder() to construct.
    public PowerbankDisable(GeneratedMessageV3.Builder<?> builder) {
      // Passes the builder to the superclass. This constructor leaves the ByteString fields null
      // and the ints at 0 until buildPartial copies the builder's values in.
      super(builder);
    }

    public PowerbankDisable() {
      // Sets the proto3 defaults. powerBankSlot_ keeps Java's 0, which is also its default.
      disableTypeValue_ = 0;
      powerBankID_ = ByteString.EMPTY;
      authentication_ = ByteString.EMPTY;
    }

    @Override
    public Object newInstance(
        UnusedPrivateParameter unused) {
      // Returns a new message with every field at its default and ignores the argument.
      return new PowerbankDisable();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Holds tags read by the stream constructor that match none of the four fields, so that
      // writeTo can emit them again.
      return this.unknownFields;
    }
    public PowerbankDisable(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Calling this() first sets the defaults, so any field absent from the input keeps its
      // default value.
      this();
      // A null registry is rejected before any byte is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unrecognized fields collect here and are attached to the message in the finally block.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, and case 0 then ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField stores an unrecognized field and returns false when it meets a
              // tag that ends a group, which also stops the loop. The default branch sits before
              // the numbered cases, but a switch matches by value, so its position changes
              // nothing.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with varint wire type, (1 << 3) | 0. The raw number is kept even
            // when it matches no constant, so a value of 7 survives and reads back as
            // UNRECOGNIZED.
            case 8: {
              int rawValue = input.readEnum();

              disableTypeValue_ = rawValue;
              break;
            }
            // Tag 24 is field 3, (3 << 3) | 0. A uint32 above 2147483647 lands in the int as a
            // negative number; for example, 4294967295 becomes -1.
            case 24: {

              powerBankSlot_ = input.readUInt32();
              break;
            }
            // Tag 34 is field 4 with length-delimited wire type, (4 << 3) | 2. If the field
            // appears more than once, the assignment keeps only the last occurrence.
            case 34: {

              powerBankID_ = input.readBytes();
              break;
            }
            // Tag 42 is field 5, (5 << 3) | 2, and follows the same last-one-wins rule.
            case 42: {

              authentication_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so a caller can inspect what was read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps other I/O errors so callers see a single exception type, again carrying the
        // partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so a partial message also has its unknown fields
        // in place.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PowerbankDisableProtos.getPowerbankDisableDescriptor();
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table is filled lazily on first use. It binds reflective field access to this
      // class and its builder.
      return PowerbankDisableProtos.getFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              PowerbankDisable.class, Builder.class);
    }

    /**
     * <pre>
     * 禁用充电宝
     * </pre>
     *
     * Protobuf enum {@code meltalix.PowerbankDisable.DISABLETYPE}
     */
    public enum DISABLETYPE
        implements ProtocolMessageEnum {
      /**
       * <code>Temp = 0;</code>
       */
      Temp(0),
      /**
       * <code>Always = 1;</code>
       */
      Always(1),
      /**
       * Stands for any wire number other than 0 or 1. getNumber throws for it, so it can never be
       * stored through setDisableType.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>Temp = 0;</code>
       */
      public static final int Temp_VALUE = 0;
      /**
       * <code>Always = 1;</code>
       */
      public static final int Always_VALUE = 1;


      public final int getNumber() {
        // setDisableType calls this method, so passing UNRECOGNIZED to that setter fails here as
        // well.
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static DISABLETYPE valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number other than 0 or 1 yields null, which getDisableType turns into UNRECOGNIZED.
       */
      public static DISABLETYPE forNumber(int value) {
        switch (value) {
          case 0: return Temp;
          case 1: return Always;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<DISABLETYPE>
          internalGetValueMap() {
        return valueMap;
      }
      /**
       * Maps a wire number to a constant by way of forNumber, so it also returns null for unknown
       * numbers.
       */
      public static final Internal.EnumLiteMap<
          DISABLETYPE> valueMap =
              new Internal.EnumLiteMap<DISABLETYPE>() {
        @Override
        public DISABLETYPE findValueByNumber(int number) {
          return DISABLETYPE.forNumber(number);
        }
      };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // UNRECOGNIZED has no entry in the schema's list of values.
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        // Uses the declaration position as the index into the descriptor's values. Temp and Always
        // must therefore stay in schema order and stay ahead of UNRECOGNIZED.
        return getDescriptor().getValues().get(ordinal());
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // The enum is the first nested enum type of the message descriptor.
        return PowerbankDisable.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * values() returns a new array on every call, so the constants are cached once in
       * declaration order: Temp, Always, UNRECOGNIZED.
       */
      public static final DISABLETYPE[] VALUES = values();

      public static DISABLETYPE valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // Refuses descriptors that belong to any other enum type.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // An index of -1 marks a value the schema does not know. Otherwise the index picks the
        // constant directly; for example, index 1 gives VALUES[1], which is Always.
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
      }

      public final int value;

      private DISABLETYPE(int value) {
        this.value = value;
      }
    }

    public static final int DISABLETYPE_FIELD_NUMBER = 1;
    /**
     * Raw wire number of the disable type. The default, 0, means Temp.
     */
    public int disableTypeValue_;
    /**
     * <pre>
     * 禁用充电宝
     * </pre>
     *
     * <code>.meltalix.PowerbankDisable.DISABLETYPE DisableType = 1;</code>
     */
    @Override public int getDisableTypeValue() {
      return disableTypeValue_;
    }
    /**
     * <pre>
     * 禁用充电宝
     * </pre>
     *
     * <code>.meltalix.PowerbankDisable.DISABLETYPE DisableType = 1;</code>
     */
    @Override public DISABLETYPE getDisableType() {
      // Example: a raw value of 1 gives Always. A raw value of 7 makes valueOf return null, so the
      // result is UNRECOGNIZED, while getDisableTypeValue still returns 7.
      DISABLETYPE result = DISABLETYPE.valueOf(disableTypeValue_);
      return result == null ? DISABLETYPE.UNRECOGNIZED : result;
    }

    public static final int POWERBANKSLOT_FIELD_NUMBER = 3;
    /**
     * Holds the uint32 slot in a signed int; the unsigned meaning exists only on the wire.
     */
    public int powerBankSlot_;
    /**
     * <pre>
     * 充电宝所在柜仓
     * </pre>
     *
     * <code>uint32 PowerBankSlot = 3;</code>
     */
    @Override public int getPowerBankSlot() {
      return powerBankSlot_;
    }

    public static final int POWERBANKID_FIELD_NUMBER = 4;
    public ByteString powerBankID_;
    /**
     * <pre>
     * 充电宝ID
     * </pre>
     *
     * <code>bytes PowerBankID = 4;</code>
     */
    @Override public ByteString getPowerBankID() {
      return powerBankID_;
    }

    public static final int AUTHENTICATION_FIELD_NUMBER = 5;
    public ByteString authentication_;
    /**
     * <pre>
     * 身份鉴权
     * </pre>
     *
     * <code>bytes Authentication = 5;</code>
     */
    @Override public ByteString getAuthentication() {
      return authentication_;
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The message has no required fields, so the check passes. The first call caches 1 and later
      // calls return early.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields equal to their default are not written. A message with every field at its default
      // and no unknown fields therefore serializes to zero bytes.
      if (disableTypeValue_ != DISABLETYPE.Temp.getNumber()) {
        output.writeEnum(1, disableTypeValue_);
      }
      if (powerBankSlot_ != 0) {
        output.writeUInt32(3, powerBankSlot_);
      }
      if (!powerBankID_.isEmpty()) {
        output.writeBytes(4, powerBankID_);
      }
      if (!authentication_.isEmpty()) {
        output.writeBytes(5, authentication_);
      }
      // Unknown fields are written last, after the known fields in field-number order.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize stays -1 until the first computation. After that the cached value is returned
      // without recounting.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each condition mirrors the one in writeTo; if they diverge, the size no longer matches the
      // bytes written. Example: a slot of 5 costs one tag byte plus one varint byte, 2 bytes in
      // all, and an 8-byte ID costs 1 + 1 + 8 = 10.
      if (disableTypeValue_ != DISABLETYPE.Temp.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, disableTypeValue_);
      }
      if (powerBankSlot_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(3, powerBankSlot_);
      }
      if (!powerBankID_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(4, powerBankID_);
      }
      if (!authentication_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(5, authentication_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PowerbankDisable)) {
        // Objects of any other type are left to the superclass comparison.
        return super.equals(obj);
      }
      PowerbankDisable other = (PowerbankDisable) obj;

      // Compares raw numbers, so two different unknown values such as 7 and 8 count as unequal
      // even though both read as UNRECOGNIZED.
      if (disableTypeValue_ != other.disableTypeValue_) return false;
      if (getPowerBankSlot()
          != other.getPowerBankSlot()) return false;
      if (!getPowerBankID()
          .equals(other.getPowerBankID())) return false;
      if (!getAuthentication()
          .equals(other.getAuthentication())) return false;
      // Unknown fields take part, so two messages that differ only in unrecognized tags are
      // unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // memoizedHashCode is 0 until the hash has been computed once.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field mixes in its field number and then its value using fixed multipliers, so
      // messages that are equal under equals produce equal hashes. Example: for a running hash h,
      // DisableType first gives 37 * h + 1, and that result is multiplied by 53 before the raw
      // value is added.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + DISABLETYPE_FIELD_NUMBER;
      hash = (53 * hash) + disableTypeValue_;
      hash = (37 * hash) + POWERBANKSLOT_FIELD_NUMBER;
      hash = (53 * hash) + getPowerBankSlot();
      hash = (37 * hash) + POWERBANKID_FIELD_NUMBER;
      hash = (53 * hash) + getPowerBankID().hashCode();
      hash = (37 * hash) + AUTHENTICATION_FIELD_NUMBER;
      hash = (53 * hash) + getAuthentication().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static PowerbankDisable parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each parse overload hands its input to PARSER, which runs the stream constructor.
      // Malformed input ends in InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static PowerbankDisable parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PowerbankDisable parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PowerbankDisable parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PowerbankDisable parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PowerbankDisable parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PowerbankDisable parseFrom(InputStream input)
        throws IOException {
      // The stream overloads go through parseWithIOException so that plain I/O errors reach the
      // caller as IOException.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PowerbankDisable parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static PowerbankDisable parseDelimitedFrom(InputStream input)
        throws IOException {
      // The delimited form reads a varint length before the message, which lets several messages
      // share one stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PowerbankDisable parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PowerbankDisable parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PowerbankDisable parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into an empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PowerbankDisable prototype) {
      // Copies the prototype's non-default fields over an empty builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to merge, so it gets a plain new builder. Any other
      // message is merged into a fresh builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // The parent builder is notified through onChanged whenever this builder changes.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * 禁用充电宝
     * </pre>
     *
     * Protobuf type {@code meltalix.PowerbankDisable}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        PowerbankDisableOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PowerbankDisableProtos.getPowerbankDisableDescriptor();
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Uses the same table as the message, so reflective setField and getField reach this
        // builder's own setters.
        return PowerbankDisableProtos.getFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                PowerbankDisable.class, Builder.class);
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        if (PowerbankDisable.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // Resets each field to the values set by the message's no-arg constructor. super.clear
        // also drops unknown fields.
        super.clear();
        disableTypeValue_ = 0;

        powerBankSlot_ = 0;

        powerBankID_ = ByteString.EMPTY;

        authentication_ = ByteString.EMPTY;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return PowerbankDisableProtos.getPowerbankDisableDescriptor();
      }

      @Override
      public PowerbankDisable getDefaultInstanceForType() {
        return PowerbankDisable.getDefaultInstance();
      }

      @Override
      public PowerbankDisable build() {
        PowerbankDisable result = buildPartial();
        // isInitialized always reports true for this message, so build returns the same result as
        // buildPartial.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PowerbankDisable buildPartial() {
        // ByteString values are immutable, so the new message and the builder can share them.
        // Later setter calls on the builder replace the builder's references and leave the built
        // message unchanged.
        PowerbankDisable result = new PowerbankDisable(this);
        result.disableTypeValue_ = disableTypeValue_;
        result.powerBankSlot_ = powerBankSlot_;
        result.powerBankID_ = powerBankID_;
        result.authentication_ = authentication_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A message of this exact type takes the typed merge below. Any other message goes through
        // the superclass's reflective merge.
        if (other instanceof PowerbankDisable) {
          return mergeFrom((PowerbankDisable)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PowerbankDisable other) {
        // Merging the default instance changes nothing, so the method returns early.
        if (other == PowerbankDisable.getDefaultInstance()) return this;
        // Only non-default values overwrite the builder's fields. For example, a builder with slot
        // 5 merged with a message whose slot is 0 keeps 5.
        if (other.disableTypeValue_ != 0) {
          setDisableTypeValue(other.getDisableTypeValue());
        }
        if (other.getPowerBankSlot() != 0) {
          setPowerBankSlot(other.getPowerBankSlot());
        }
        if (other.getPowerBankID() != ByteString.EMPTY) {
          setPowerBankID(other.getPowerBankID());
        }
        if (other.getAuthentication() != ByteString.EMPTY) {
          setAuthentication(other.getAuthentication());
        }
        // The other message's unknown fields are added to the builder's unknown fields rather than
        // replacing them.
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
        PowerbankDisable parsedMessage = null;
        try {
          // parsePartialFrom builds a complete message from the stream, which is then merged in
          // field by field.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, the part read so far is still merged in the finally block before the
          // error is rethrown. The builder can therefore hold partial data after an exception.
          parsedMessage = (PowerbankDisable) e.getUnfinishedMessage();
          // unwrapIOException rethrows an underlying IOException as itself; otherwise it rethrows
          // the parse exception.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * The builder's copy of the raw enum number. setDisableTypeValue accepts any int, including
       * numbers outside the enum.
       */
      public int disableTypeValue_ = 0;
      /**
       * <pre>
       * 禁用充电宝
       * </pre>
       *
       * <code>.meltalix.PowerbankDisable.DISABLETYPE DisableType = 1;</code>
       */
      @Override public int getDisableTypeValue() {
        return disableTypeValue_;
      }
      /**
       * <pre>
       * 禁用充电宝
       * </pre>
       *
       * <code>.meltalix.PowerbankDisable.DISABLETYPE DisableType = 1;</code>
       */
      public Builder setDisableTypeValue(int value) {
        disableTypeValue_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 禁用充电宝
       * </pre>
       *
       * <code>.meltalix.PowerbankDisable.DISABLETYPE DisableType = 1;</code>
       */
      @Override public DISABLETYPE getDisableType() {
        DISABLETYPE result = DISABLETYPE.valueOf(disableTypeValue_);
        return result == null ? DISABLETYPE.UNRECOGNIZED : result;
      }
      /**
       * <pre>
       * 禁用充电宝
       * </pre>
       *
       * <code>.meltalix.PowerbankDisable.DISABLETYPE DisableType = 1;</code>
       */
      public Builder setDisableType(DISABLETYPE value) {
        if (value == null) {
          throw new NullPointerException();
        }

        // getNumber throws for UNRECOGNIZED, so only Temp or Always can be stored through this
        // setter.
        disableTypeValue_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 禁用充电宝
       * </pre>
       *
       * <code>.meltalix.PowerbankDisable.DISABLETYPE DisableType = 1;</code>
       */
      public Builder clearDisableType() {

        // 0 is Temp, the default, so the field is omitted from the wire after this call.
        disableTypeValue_ = 0;
        onChanged();
        return this;
      }

      public int powerBankSlot_ ;
      /**
       * <pre>
       * 充电宝所在柜仓
       * </pre>
       *
       * <code>uint32 PowerBankSlot = 3;</code>
       */
      @Override public int getPowerBankSlot() {
        return powerBankSlot_;
      }
      /**
       * <pre>
       * 充电宝所在柜仓
       * </pre>
       *
       * <code>uint32 PowerBankSlot = 3;</code>
       */
      public Builder setPowerBankSlot(int value) {
        
        // No range check is made. A negative int goes out as the matching uint32, so -1 is written
        // as 4294967295.
        powerBankSlot_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 充电宝所在柜仓
       * </pre>
       *
       * <code>uint32 PowerBankSlot = 3;</code>
       */
      public Builder clearPowerBankSlot() {
        
        powerBankSlot_ = 0;
        onChanged();
        return this;
      }

      public ByteString powerBankID_ = ByteString.EMPTY;
      /**
       * <pre>
       * 充电宝ID
       * </pre>
       *
       * <code>bytes PowerBankID = 4;</code>
       */
      @Override public ByteString getPowerBankID() {
        return powerBankID_;
      }
      /**
       * <pre>
       * 充电宝ID
       * </pre>
       *
       * <code>bytes PowerBankID = 4;</code>
       */
      public Builder setPowerBankID(ByteString value) {
        // Null is rejected; clearPowerBankID is the way back to the empty default.
        if (value == null) {
    throw new NullPointerException();
  }
  
        powerBankID_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 充电宝ID
       * </pre>
       *
       * <code>bytes PowerBankID = 4;</code>
       */
      public Builder clearPowerBankID() {
        
        // The default instance's value is ByteString.EMPTY, set by its no-arg constructor.
        powerBankID_ = getDefaultInstance().getPowerBankID();
        onChanged();
        return this;
      }

      public ByteString authentication_ = ByteString.EMPTY;
      /**
       * <pre>
       * 身份鉴权
       * </pre>
       *
       * <code>bytes Authentication = 5;</code>
       */
      @Override public ByteString getAuthentication() {
        return authentication_;
      }
      /**
       * <pre>
       * 身份鉴权
       * </pre>
       *
       * <code>bytes Authentication = 5;</code>
       */
      public Builder setAuthentication(ByteString value) {
        // Null is rejected here too; clearAuthentication restores the empty default.
        if (value == null) {
    throw new NullPointerException();
  }
  
        authentication_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 身份鉴权
       * </pre>
       *
       * <code>bytes Authentication = 5;</code>
       */
      public Builder clearAuthentication() {
        
        authentication_ = getDefaultInstance().getAuthentication();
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

    /**
     * The shared all-default message, created when the class loads. getDefaultInstance, toBuilder,
     * mergeFrom and the clear methods all read it or compare against it.
     */
    public static final PowerbankDisable DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PowerbankDisable();
    }

    public static PowerbankDisable getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Parser<PowerbankDisable>
        PARSER = new AbstractParser<PowerbankDisable>() {
      @Override
      public PowerbankDisable parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PowerbankDisable(input, extensionRegistry);
      }
    };

    public static Parser<PowerbankDisable> parser() {
      return PARSER;
    }

    @Override
    public Parser<PowerbankDisable> getParserForType() {
      return PARSER;
    }

    @Override
    public PowerbankDisable getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once in the static block below and shared by the message class and its builder.
   */
  public static final Descriptors.Descriptor
    internal_static_meltalix_PowerbankDisable_descriptor;
  public static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_meltalix_PowerbankDisable_fieldAccessorTable;

  public static Descriptors.Descriptor
      getPowerbankDisableDescriptor() {
    return internal_static_meltalix_PowerbankDisable_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable
      getFieldAccessorTable() {
    return internal_static_meltalix_PowerbankDisable_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  public static final Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema consumed by internalBuildGeneratedFileFrom; it must stay byte-exact.
    String[] descriptorData = {
      "\n\026PowerbankDisable.proto\022\007gzzbjkj\"\267\001\n\020Po" +
      "werbankDisable\022:\n\013DisableType\030\001 \001(\0162%.gz" +
      "zbjkj.PowerbankDisable.DISABLETYPE\022\025\n\rPo" +
      "werBankSlot\030\003 \001(\r\022\023\n\013PowerBankID\030\004 \001(\014\022\026" +
      "\n\016Authentication\030\005 \001(\014\"#\n\013DISABLETYPE\022\010\n" +
      "\004Temp\020\000\022\n\n\006Always\020\001B<\n\"com.gzzbjkj.bajie" +
      "powersdk.protobufB\026PowerbankDisableProto" +
      "sb\006proto3"
    };
    // The empty array means the schema depends on no other file descriptor.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // The single message type sits at index 0, and the enum lookup reaches its own descriptor
    // through this one.
    internal_static_meltalix_PowerbankDisable_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // These names are matched against accessor methods such as getPowerBankSlot and
    // setPowerBankSlot. Renaming those methods without updating this list breaks reflective
    // access.
    internal_static_meltalix_PowerbankDisable_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_meltalix_PowerbankDisable_descriptor,
        new String[] { "DisableType", "PowerBankSlot", "PowerBankID", "Authentication", });
  }
}
