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

public final class ReturnResultIndicateProtos {

  // Serialized descriptor of ReturnResultIndicate.proto.
  static {
    String[] descriptorData = {
        "\n" +
        "\u001aReturnResultIndicate.proto\u0012\u0007gzzbjkj\"\u00f8\u0001\n" +
        "\u0014ReturnResultIndicate\u0012@\n" +
        "\fReturnResult\u0018\u0001 \u0001(\u000e2*.gzzbjkj.ReturnResultIndicate.RETURNRESULT\u0012\u0015\n" +
        "\rPowerBankSlot\u0018\u0003 \u0001(\r\u0012\u0013\n" +
        "\u000bPowerBankID\u0018\u0004 \u0001(\f\u0012\u0016\n" +
        "\u000eAuthentication\u0018\u0005 \u0001(\f\"Z\n" +
        "\fRETURNRESULT\u0012\u0011\n" +
        "\rReturnSuccess\u0010\u0000\u0012\u000e\n" +
        "\n" +
        "ReturnFail\u0010\u0001\u0012\u0013\n" +
        "\u000fReturnCrossFail\u0010\u0002\u0012\u0012\n" +
        "\u000eReturnNotOrder\u0010\u0003BA\n" +
        "#com.meltalix.bajiepowersdk.protobufB\u001aReturnResultIndicateProtosb\u0006proto3"
    };
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
  }

  private static Descriptors.FileDescriptor fileDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_ReturnResultIndicate_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_ReturnResultIndicate_descriptor = getDescriptor().getMessageTypes().get(0);

  static {
    internal_static_ReturnResultIndicate_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_ReturnResultIndicate_descriptor,
        new String[] { "ReturnResult", "PowerBankSlot", "PowerBankID", "Authentication", });
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public interface ReturnResultIndicateOrBuilder extends MessageOrBuilder {
    int getReturnResultValue();

    ReturnResultIndicate.RETURNRESULT getReturnResult();

    int getPowerBankSlot();

    ByteString getPowerBankID();

    ByteString getAuthentication();
  }

  public static final class ReturnResultIndicate extends GeneratedMessageV3 implements ReturnResultIndicateOrBuilder {
    private static final long serialVersionUID = 0L;

    private ReturnResultIndicate(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private ReturnResultIndicate() {
      this.returnResultValue = 0;
      this.powerBankID = ByteString.EMPTY;
      this.authentication = ByteString.EMPTY;
    }

    protected final Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ReturnResultIndicate();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private ReturnResultIndicate(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          if (tag == 0) {
            done = true;
          } else if (tag == 8) {
            this.returnResultValue = input.readEnum();
          } else if (tag == 24) {
            this.powerBankSlot = input.readUInt32();
          } else if (tag == 34) {
            this.powerBankID = input.readBytes();
          } else if (tag == 42) {
            this.authentication = input.readBytes();
          } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e))
          .setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return ReturnResultIndicateProtos.internal_static_ReturnResultIndicate_descriptor;
    }

    protected final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ReturnResultIndicateProtos.internal_static_ReturnResultIndicate_fieldAccessorTable.ensureFieldAccessorsInitialized(ReturnResultIndicate.class, Builder.class);
    }

    private byte memoizedIsInitialized = -1;

    public static final int RETURNRESULT_FIELD_NUMBER = 1;

    private int returnResultValue;

    public int getReturnResultValue() {
      return this.returnResultValue;
    }

    public RETURNRESULT getReturnResult() {
      RETURNRESULT result = RETURNRESULT.valueOf(this.returnResultValue);
      return (result == null) ? RETURNRESULT.UNRECOGNIZED : result;
    }

    public static final int POWERBANKSLOT_FIELD_NUMBER = 3;

    private int powerBankSlot;

    public int getPowerBankSlot() {
      return this.powerBankSlot;
    }

    public static final int POWERBANKID_FIELD_NUMBER = 4;

    private ByteString powerBankID;

    public ByteString getPowerBankID() {
      return this.powerBankID;
    }

    public static final int AUTHENTICATION_FIELD_NUMBER = 5;

    private ByteString authentication;

    public ByteString getAuthentication() {
      return this.authentication;
    }

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      if (this.returnResultValue != RETURNRESULT.ReturnSuccess
        .getNumber())
        output.writeEnum(1, this.returnResultValue); 
      if (this.powerBankSlot != 0)
        output.writeUInt32(3, this.powerBankSlot); 
      if (!this.powerBankID.isEmpty())
        output.writeBytes(4, this.powerBankID); 
      if (!this.authentication.isEmpty())
        output.writeBytes(5, this.authentication); 
      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (this.returnResultValue != RETURNRESULT.ReturnSuccess
        .getNumber())
        size += 
          CodedOutputStream.computeEnumSize(1, this.returnResultValue); 
      if (this.powerBankSlot != 0)
        size += 
          CodedOutputStream.computeUInt32Size(3, this.powerBankSlot); 
      if (!this.powerBankID.isEmpty())
        size += CodedOutputStream.computeBytesSize(4, this.powerBankID); 
      if (!this.authentication.isEmpty())
        size += CodedOutputStream.computeBytesSize(5, this.authentication); 
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof ReturnResultIndicate))
        return super.equals(obj); 
      ReturnResultIndicate other = (ReturnResultIndicate)obj;
      if (this.returnResultValue != other.returnResultValue)
        return false; 
      if (getPowerBankSlot() != other
        .getPowerBankSlot())
        return false; 
      if (!getPowerBankID().equals(other.getPowerBankID()))
        return false; 
      if (!getAuthentication().equals(other.getAuthentication()))
        return false; 
      return this.unknownFields.equals(other.unknownFields);
    }

    public int hashCode() {
      if (this.memoizedHashCode != 0)
        return this.memoizedHashCode; 
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + this.returnResultValue;
      hash = 37 * hash + 3;
      hash = 53 * hash + getPowerBankSlot();
      hash = 37 * hash + 4;
      hash = 53 * hash + getPowerBankID().hashCode();
      hash = 37 * hash + 5;
      hash = 53 * hash + getAuthentication().hashCode();
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static ReturnResultIndicate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReturnResultIndicate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReturnResultIndicate parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReturnResultIndicate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReturnResultIndicate parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReturnResultIndicate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReturnResultIndicate parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ReturnResultIndicate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReturnResultIndicate parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ReturnResultIndicate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReturnResultIndicate parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ReturnResultIndicate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ReturnResultIndicate prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public enum RETURNRESULT implements ProtocolMessageEnum {
      ReturnSuccess(0),
      ReturnFail(1),
      ReturnCrossFail(2),
      ReturnNotOrder(3),
      UNRECOGNIZED(-1);

      public static final int ReturnSuccess_VALUE = 0;

      public static final int ReturnFail_VALUE = 1;

      public static final int ReturnCrossFail_VALUE = 2;

      public static final int ReturnNotOrder_VALUE = 3;

      public final int getNumber() {
        if (this == UNRECOGNIZED)
          throw new IllegalArgumentException("Can't get the number of an unknown enum value."); 
        return this.value;
      }


      @Deprecated
      public static RETURNRESULT valueOf(int value) {
        return forNumber(value);
      }

      public static RETURNRESULT forNumber(int value) {
        switch (value) {
          case 0:
            return ReturnSuccess;
          case 1:
            return ReturnFail;
          case 2:
            return ReturnCrossFail;
          case 3:
            return ReturnNotOrder;
        } 
        return null;
      }

      public static Internal.EnumLiteMap<RETURNRESULT> internalGetValueMap() {
        return internalValueMap;
      }


      private static final Internal.EnumLiteMap<RETURNRESULT> internalValueMap = new Internal.EnumLiteMap<RETURNRESULT>() {

          public ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT findValueByNumber(int number) {
            return ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT.forNumber(number);
          }
        };

      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED)
          throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value."); 
        return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(ordinal());
      }


      public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }

      public static final Descriptors.EnumDescriptor getDescriptor() {
        return (Descriptors.EnumDescriptor)ReturnResultIndicateProtos.ReturnResultIndicate.getDescriptor().getEnumTypes().get(0);
      }

      private static final RETURNRESULT[] VALUES = values();

      public static RETURNRESULT valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor())
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type."); 
        if (desc.getIndex() == -1)
          return UNRECOGNIZED; 
        return VALUES[desc.getIndex()];
      }

      private final int value;

      RETURNRESULT(int value) {
        this.value = value;
      }
    }


    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReturnResultIndicateProtos.ReturnResultIndicateOrBuilder {
      private int returnResultValue;

      private int powerBankSlot;

      private ByteString powerBankID;

      private ByteString authentication;

      public static final Descriptors.Descriptor getDescriptor() {
        return ReturnResultIndicateProtos.internal_static_ReturnResultIndicate_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ReturnResultIndicateProtos.internal_static_ReturnResultIndicate_fieldAccessorTable.ensureFieldAccessorsInitialized(ReturnResultIndicateProtos.ReturnResultIndicate.class, Builder.class);
      }


      private Builder() {
        this.returnResultValue = 0;
        this.powerBankID = ByteString.EMPTY;
        this
          .authentication = ByteString.EMPTY;
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.returnResultValue = 0;
        this.powerBankID = ByteString.EMPTY;
        this
          .authentication = ByteString.EMPTY;
        maybeForceBuilderInitialization();
      }

      // This message has no nested field builders, so the flag is only read.
      private void maybeForceBuilderInitialization() {
        boolean useFieldBuilders = ReturnResultIndicate.alwaysUseFieldBuilders;
      }

      public Builder clear() {
        super.clear();
        this.returnResultValue = 0;
        this.powerBankSlot = 0;
        this.powerBankID = ByteString.EMPTY;
        this.authentication = ByteString.EMPTY;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return ReturnResultIndicateProtos.internal_static_ReturnResultIndicate_descriptor;
      }

      public ReturnResultIndicate getDefaultInstanceForType() {
        return ReturnResultIndicate.getDefaultInstance();
      }

      public ReturnResultIndicate build() {
        ReturnResultIndicate result = buildPartial();
        if (!result.isInitialized())
          throw AbstractMessage.Builder.newUninitializedMessageException(result); 
        return result;
      }

      public ReturnResultIndicate buildPartial() {
        ReturnResultIndicate result = new ReturnResultIndicate(this);
        result.returnResultValue = this.returnResultValue;
        result.powerBankSlot = this.powerBankSlot;
        result.powerBankID = this.powerBankID;
        result.authentication = this.authentication;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return 
          (Builder)super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return 
          (Builder)super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
        return 
          (Builder)super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return 
          (Builder)super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return 
          (Builder)super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return 
          (Builder)super.addRepeatedField(field, value);
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof ReturnResultIndicateProtos.ReturnResultIndicate)
          return mergeFrom((ReturnResultIndicateProtos.ReturnResultIndicate)other); 
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(ReturnResultIndicateProtos.ReturnResultIndicate other) {
        if (other == ReturnResultIndicateProtos.ReturnResultIndicate.getDefaultInstance())
          return this; 
        if (other.returnResultValue != 0)
          setReturnResultValue(other.getReturnResultValue()); 
        if (other.getPowerBankSlot() != 0)
          setPowerBankSlot(other.getPowerBankSlot()); 
        if (other.getPowerBankID() != ByteString.EMPTY)
          setPowerBankID(other.getPowerBankID()); 
        if (other.getAuthentication() != ByteString.EMPTY)
          setAuthentication(other.getAuthentication()); 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ReturnResultIndicate parsedMessage = null;
        try {
          parsedMessage = (ReturnResultIndicate)ReturnResultIndicate.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ReturnResultIndicate)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }

      public int getReturnResultValue() {
        return this.returnResultValue;
      }

      public Builder setReturnResultValue(int value) {
        this.returnResultValue = value;
        onChanged();
        return this;
      }

      public ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT getReturnResult() {
        ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT result = ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT.valueOf(this.returnResultValue);
        return (result == null) ? ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT.UNRECOGNIZED : result;
      }

      public Builder setReturnResult(ReturnResultIndicateProtos.ReturnResultIndicate.RETURNRESULT value) {
        if (value == null)
          throw new NullPointerException(); 
        this.returnResultValue = value.getNumber();
        onChanged();
        return this;
      }

      public Builder clearReturnResult() {
        this.returnResultValue = 0;
        onChanged();
        return this;
      }

      public int getPowerBankSlot() {
        return this.powerBankSlot;
      }

      public Builder setPowerBankSlot(int value) {
        this.powerBankSlot = value;
        onChanged();
        return this;
      }

      public Builder clearPowerBankSlot() {
        this.powerBankSlot = 0;
        onChanged();
        return this;
      }

      public ByteString getPowerBankID() {
        return this.powerBankID;
      }

      public Builder setPowerBankID(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        this.powerBankID = value;
        onChanged();
        return this;
      }

      public Builder clearPowerBankID() {
        this.powerBankID = ReturnResultIndicate.getDefaultInstance().getPowerBankID();
        onChanged();
        return this;
      }

      public ByteString getAuthentication() {
        return this.authentication;
      }

      public Builder setAuthentication(ByteString value) {
        if (value == null)
          throw new NullPointerException(); 
        this.authentication = value;
        onChanged();
        return this;
      }

      public Builder clearAuthentication() {
        this.authentication = ReturnResultIndicate.getDefaultInstance().getAuthentication();
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) { return 
          (Builder)super.setUnknownFields(unknownFields); }


      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) { return 
          (Builder)super.mergeUnknownFields(unknownFields); }

    }


    private static final ReturnResultIndicate DEFAULT_INSTANCE = new ReturnResultIndicate();

    public static ReturnResultIndicate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<ReturnResultIndicate> PARSER = new AbstractParser<ReturnResultIndicate>() {
        public ReturnResultIndicateProtos.ReturnResultIndicate parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new ReturnResultIndicateProtos.ReturnResultIndicate(input, extensionRegistry);
        }
      };

    public static Parser<ReturnResultIndicate> parser() {
      return PARSER;
    }

    public Parser<ReturnResultIndicate> getParserForType() {
      return PARSER;
    }

    public ReturnResultIndicate getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }
}
