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
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PosRentOrderCancelProtos {
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static final Descriptors.FileDescriptor fileDescriptor;

  static {
    String[] descriptorData = {"\n\u0018PosRentOrderCancel.proto\u0012\u0007gzzbjkj\"\u00dd\u0001\n\u0012PosRentOrderCancel\u0012\u000f\n\u0007PosType\u0018\u0001 \u0001(\t\u0012\u0013\n\u000bRentOrderNo\u0018\u0002 \u0001(\t\u0012\u0012\n\nPosOrderNo\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bPosAuthCode\u0018\u0004 \u0001(\t\u0012\u001a\n\u0012PosTransactionData\u0018\u0005 \u0001(\t\u0012\u0016\n\u000eRentalDuration\u0018\u0006 \u0001(\t\u0012\u0014\n\fSupportEmail\u0018\u0007 \u0001(\t\u0012\u0016\n\u000eCurrencySymbol\u0018\b \u0001(\t\u0012\u0016\n\u000eAuthentication\u0018\t \u0001(\fB>\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0018PosRentOrderCancelProtosb\u0006proto3"};
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
    });
  }

  public static final Descriptors.Descriptor messageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

  static {
    String[] names = {"PosType", "RentOrderNo", "PosOrderNo", "PosAuthCode", "PosTransactionData", "RentalDuration", "SupportEmail", "CurrencySymbol", "Authentication"};
    messageDescriptor = getDescriptor().getMessageTypes().get(0);

    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, names);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  public static Descriptors.Descriptor getMessageDescriptor() {
    return messageDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
    return fieldAccessorTable;
  }

  public interface PosRentOrderCancelOrBuilder extends

      MessageOrBuilder {
    String getPosType();

    ByteString getPosTypeBytes();

    String getRentOrderNo();

    ByteString getRentOrderNoBytes();

    String getPosOrderNo();

    ByteString getPosOrderNoBytes();

    String getPosAuthCode();

    ByteString getPosAuthCodeBytes();

    String getPosTransactionData();

    ByteString getPosTransactionDataBytes();

    String getRentalDuration();

    ByteString getRentalDurationBytes();

    String getSupportEmail();

    ByteString getSupportEmailBytes();

    String getCurrencySymbol();

    ByteString getCurrencySymbolBytes();

    ByteString getAuthentication();
  }

  public static final class PosRentOrderCancel extends
      GeneratedMessageV3 implements

      PosRentOrderCancelOrBuilder {
    public static final int POSTYPE_FIELD_NUMBER = 1;
    public static final int RENTORDERNO_FIELD_NUMBER = 2;
    public static final int POSORDERNO_FIELD_NUMBER = 3;
    public static final int POSAUTHCODE_FIELD_NUMBER = 4;
    public static final int POSTRANSACTIONDATA_FIELD_NUMBER = 5;
    public static final int RENTALDURATION_FIELD_NUMBER = 6;
    public static final int SUPPORTEMAIL_FIELD_NUMBER = 7;
    public static final int CURRENCYSYMBOL_FIELD_NUMBER = 8;
    public static final int AUTHENTICATION_FIELD_NUMBER = 9;
    public static final Parser<PosRentOrderCancel> PARSER = new AbstractParser<PosRentOrderCancel>() {
      @Override
      public PosRentOrderCancel parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new PosRentOrderCancel(input, extensionRegistry);
      }
    };
    private static final long serialVersionUID = 0L;
    public static final PosRentOrderCancel defaultInstance;

    static {
      defaultInstance = new PosRentOrderCancel();

    }

    // String fields hold either a String or a UTF-8 ByteString; the getters convert and cache lazily.
    private volatile Object posType;
    private volatile Object rentOrderNo;
    private volatile Object posOrderNo;
    private volatile Object posAuthCode;
    private volatile Object posTransactionData;
    private volatile Object rentalDuration;
    private volatile Object supportEmail;
    private volatile Object currencySymbol;
    public ByteString authentication;
    public byte memoizedIsInitialized = -1;

    public PosRentOrderCancel(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public PosRentOrderCancel() {
      posType = "";
      rentOrderNo = "";
      posOrderNo = "";
      posAuthCode = "";
      posTransactionData = "";
      rentalDuration = "";
      supportEmail = "";
      currencySymbol = "";
      authentication = ByteString.EMPTY;
    }

    public PosRentOrderCancel(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            case 10: {
              String s = input.readStringRequireUtf8();

              posType = s;
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              rentOrderNo = s;
              break;
            }
            case 26: {
              String s = input.readStringRequireUtf8();

              posOrderNo = s;
              break;
            }
            case 34: {
              String s = input.readStringRequireUtf8();

              posAuthCode = s;
              break;
            }
            case 42: {
              String s = input.readStringRequireUtf8();

              posTransactionData = s;
              break;
            }
            case 50: {
              String s = input.readStringRequireUtf8();

              rentalDuration = s;
              break;
            }
            case 58: {
              String s = input.readStringRequireUtf8();

              supportEmail = s;
              break;
            }
            case 66: {
              String s = input.readStringRequireUtf8();

              currencySymbol = s;
              break;
            }
            case 74: {

              authentication = input.readBytes();
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return PosRentOrderCancelProtos.getMessageDescriptor();
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return PosRentOrderCancelProtos.getFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              PosRentOrderCancel.class, Builder.class);
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new PosRentOrderCancel();
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    public static Parser<PosRentOrderCancel> parser() {
      return PARSER;
    }

    @Override
    public Parser<PosRentOrderCancel> getParserForType() {
      return PARSER;
    }

    public static PosRentOrderCancel getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public String getPosType() {
      Object ref = posType;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();

        posType = s;
        return s;
      }
    }

    @Override
    public ByteString
    getPosTypeBytes() {
      Object ref = posType;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        posType = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public String getRentOrderNo() {
      Object ref = rentOrderNo;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();

        rentOrderNo = s;
        return s;
      }
    }

    @Override
    public ByteString
    getRentOrderNoBytes() {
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

    @Override
    public String getPosOrderNo() {
      Object ref = posOrderNo;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();

        posOrderNo = s;
        return s;
      }
    }

    @Override
    public ByteString
    getPosOrderNoBytes() {
      Object ref = posOrderNo;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        posOrderNo = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public String getPosAuthCode() {
      Object ref = posAuthCode;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();

        posAuthCode = s;
        return s;
      }
    }

    @Override
    public ByteString
    getPosAuthCodeBytes() {
      Object ref = posAuthCode;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        posAuthCode = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public String getPosTransactionData() {
      Object ref = posTransactionData;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();

        posTransactionData = s;
        return s;
      }
    }

    @Override
    public ByteString
    getPosTransactionDataBytes() {
      Object ref = posTransactionData;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        posTransactionData = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public String getRentalDuration() {
      Object ref = rentalDuration;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();

        rentalDuration = s;
        return s;
      }
    }

    @Override
    public ByteString
    getRentalDurationBytes() {
      Object ref = rentalDuration;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        rentalDuration = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public String getSupportEmail() {
      Object ref = supportEmail;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();

        supportEmail = s;
        return s;
      }
    }

    @Override
    public ByteString
    getSupportEmailBytes() {
      Object ref = supportEmail;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        supportEmail = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public String getCurrencySymbol() {
      Object ref = currencySymbol;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();

        currencySymbol = s;
        return s;
      }
    }

    @Override
    public ByteString
    getCurrencySymbolBytes() {
      Object ref = currencySymbol;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        currencySymbol = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public ByteString getAuthentication() {
      return authentication;
    }

    @Override
    public boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!isStringEmpty(posType)) {
        GeneratedMessageV3.writeString(output, 1, posType);
      }
      if (!isStringEmpty(rentOrderNo)) {
        GeneratedMessageV3.writeString(output, 2, rentOrderNo);
      }
      if (!isStringEmpty(posOrderNo)) {
        GeneratedMessageV3.writeString(output, 3, posOrderNo);
      }
      if (!isStringEmpty(posAuthCode)) {
        GeneratedMessageV3.writeString(output, 4, posAuthCode);
      }
      if (!isStringEmpty(posTransactionData)) {
        GeneratedMessageV3.writeString(output, 5, posTransactionData);
      }
      if (!isStringEmpty(rentalDuration)) {
        GeneratedMessageV3.writeString(output, 6, rentalDuration);
      }
      if (!isStringEmpty(supportEmail)) {
        GeneratedMessageV3.writeString(output, 7, supportEmail);
      }
      if (!isStringEmpty(currencySymbol)) {
        GeneratedMessageV3.writeString(output, 8, currencySymbol);
      }
      if (!authentication.isEmpty()) {
        output.writeBytes(9, authentication);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!isStringEmpty(posType)) {
        size += GeneratedMessageV3.computeStringSize(1, posType);
      }
      if (!isStringEmpty(rentOrderNo)) {
        size += GeneratedMessageV3.computeStringSize(2, rentOrderNo);
      }
      if (!isStringEmpty(posOrderNo)) {
        size += GeneratedMessageV3.computeStringSize(3, posOrderNo);
      }
      if (!isStringEmpty(posAuthCode)) {
        size += GeneratedMessageV3.computeStringSize(4, posAuthCode);
      }
      if (!isStringEmpty(posTransactionData)) {
        size += GeneratedMessageV3.computeStringSize(5, posTransactionData);
      }
      if (!isStringEmpty(rentalDuration)) {
        size += GeneratedMessageV3.computeStringSize(6, rentalDuration);
      }
      if (!isStringEmpty(supportEmail)) {
        size += GeneratedMessageV3.computeStringSize(7, supportEmail);
      }
      if (!isStringEmpty(currencySymbol)) {
        size += GeneratedMessageV3.computeStringSize(8, currencySymbol);
      }
      if (!authentication.isEmpty()) {
        size += CodedOutputStream.computeBytesSize(9, authentication);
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
      if (!(obj instanceof PosRentOrderCancel)) {
        return super.equals(obj);
      }
      PosRentOrderCancel other = (PosRentOrderCancel) obj;

      boolean result = true;
      result = result && getPosType()
          .equals(other.getPosType());
      result = result && getRentOrderNo()
          .equals(other.getRentOrderNo());
      result = result && getPosOrderNo()
          .equals(other.getPosOrderNo());
      result = result && getPosAuthCode()
          .equals(other.getPosAuthCode());
      result = result && getPosTransactionData()
          .equals(other.getPosTransactionData());
      result = result && getRentalDuration()
          .equals(other.getRentalDuration());
      result = result && getSupportEmail()
          .equals(other.getSupportEmail());
      result = result && getCurrencySymbol()
          .equals(other.getCurrencySymbol());
      result = result && getAuthentication()
          .equals(other.getAuthentication());
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + POSTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getPosType().hashCode();
      hash = (37 * hash) + RENTORDERNO_FIELD_NUMBER;
      hash = (53 * hash) + getRentOrderNo().hashCode();
      hash = (37 * hash) + POSORDERNO_FIELD_NUMBER;
      hash = (53 * hash) + getPosOrderNo().hashCode();
      hash = (37 * hash) + POSAUTHCODE_FIELD_NUMBER;
      hash = (53 * hash) + getPosAuthCode().hashCode();
      hash = (37 * hash) + POSTRANSACTIONDATA_FIELD_NUMBER;
      hash = (53 * hash) + getPosTransactionData().hashCode();
      hash = (37 * hash) + RENTALDURATION_FIELD_NUMBER;
      hash = (53 * hash) + getRentalDuration().hashCode();
      hash = (37 * hash) + SUPPORTEMAIL_FIELD_NUMBER;
      hash = (53 * hash) + getSupportEmail().hashCode();
      hash = (37 * hash) + CURRENCYSYMBOL_FIELD_NUMBER;
      hash = (53 * hash) + getCurrencySymbol().hashCode();
      hash = (37 * hash) + AUTHENTICATION_FIELD_NUMBER;
      hash = (53 * hash) + getAuthentication().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static PosRentOrderCancel parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PosRentOrderCancel parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PosRentOrderCancel parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PosRentOrderCancel parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PosRentOrderCancel parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PosRentOrderCancel parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PosRentOrderCancel parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static PosRentOrderCancel parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PosRentOrderCancel parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static PosRentOrderCancel parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PosRentOrderCancel parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static PosRentOrderCancel parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static Builder newBuilder(PosRentOrderCancel prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      return this == defaultInstance
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public PosRentOrderCancel getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements

        PosRentOrderCancelOrBuilder {
      public Object posType = "";
      public Object rentOrderNo = "";
      public Object posOrderNo = "";
      public Object posAuthCode = "";
      public Object posTransactionData = "";
      public Object rentalDuration = "";
      public Object supportEmail = "";
      public Object currencySymbol = "";
      public ByteString authentication = ByteString.EMPTY;

      public Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor
      getDescriptor() {
        return PosRentOrderCancelProtos.getMessageDescriptor();
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return PosRentOrderCancelProtos.getFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                PosRentOrderCancel.class, Builder.class);
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        posType = "";

        rentOrderNo = "";

        posOrderNo = "";

        posAuthCode = "";

        posTransactionData = "";

        rentalDuration = "";

        supportEmail = "";

        currencySymbol = "";

        authentication = ByteString.EMPTY;

        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return PosRentOrderCancelProtos.getMessageDescriptor();
      }

      @Override
      public PosRentOrderCancel getDefaultInstanceForType() {
        return PosRentOrderCancel.getDefaultInstance();
      }

      @Override
      public PosRentOrderCancel build() {
        PosRentOrderCancel result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(
              result);
        }
        return result;
      }

      @Override
      public PosRentOrderCancel buildPartial() {
        PosRentOrderCancel result = new PosRentOrderCancel(this);
        result.posType = posType;
        result.rentOrderNo = rentOrderNo;
        result.posOrderNo = posOrderNo;
        result.posAuthCode = posAuthCode;
        result.posTransactionData = posTransactionData;
        result.rentalDuration = rentalDuration;
        result.supportEmail = supportEmail;
        result.currencySymbol = currencySymbol;
        result.authentication = authentication;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof PosRentOrderCancel) {
          return mergeFrom((PosRentOrderCancel) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PosRentOrderCancel other) {
        if (other == PosRentOrderCancel.getDefaultInstance()) return this;
        if (!other.getPosType().isEmpty()) {
          posType = other.posType;
          onChanged();
        }
        if (!other.getRentOrderNo().isEmpty()) {
          rentOrderNo = other.rentOrderNo;
          onChanged();
        }
        if (!other.getPosOrderNo().isEmpty()) {
          posOrderNo = other.posOrderNo;
          onChanged();
        }
        if (!other.getPosAuthCode().isEmpty()) {
          posAuthCode = other.posAuthCode;
          onChanged();
        }
        if (!other.getPosTransactionData().isEmpty()) {
          posTransactionData = other.posTransactionData;
          onChanged();
        }
        if (!other.getRentalDuration().isEmpty()) {
          rentalDuration = other.rentalDuration;
          onChanged();
        }
        if (!other.getSupportEmail().isEmpty()) {
          supportEmail = other.supportEmail;
          onChanged();
        }
        if (!other.getCurrencySymbol().isEmpty()) {
          currencySymbol = other.currencySymbol;
          onChanged();
        }
        if (other.getAuthentication() != ByteString.EMPTY) {
          setAuthentication(other.getAuthentication());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PosRentOrderCancel parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PosRentOrderCancel) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public String getPosType() {
        Object ref = posType;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();

          posType = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setPosType(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        posType = value;
        onChanged();
        return this;
      }

      @Override
      public ByteString
      getPosTypeBytes() {
        Object ref = posType;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          posType = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setPosTypeBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        posType = value;
        onChanged();
        return this;
      }

      public Builder clearPosType() {

        posType = getDefaultInstance().getPosType();
        onChanged();
        return this;
      }

      @Override
      public String getRentOrderNo() {
        Object ref = rentOrderNo;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();

          rentOrderNo = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setRentOrderNo(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        rentOrderNo = value;
        onChanged();
        return this;
      }

      @Override
      public ByteString
      getRentOrderNoBytes() {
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

      public Builder setRentOrderNoBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        rentOrderNo = value;
        onChanged();
        return this;
      }

      public Builder clearRentOrderNo() {

        rentOrderNo = getDefaultInstance().getRentOrderNo();
        onChanged();
        return this;
      }

      @Override
      public String getPosOrderNo() {
        Object ref = posOrderNo;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();

          posOrderNo = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setPosOrderNo(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        posOrderNo = value;
        onChanged();
        return this;
      }

      @Override
      public ByteString
      getPosOrderNoBytes() {
        Object ref = posOrderNo;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          posOrderNo = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setPosOrderNoBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        posOrderNo = value;
        onChanged();
        return this;
      }

      public Builder clearPosOrderNo() {

        posOrderNo = getDefaultInstance().getPosOrderNo();
        onChanged();
        return this;
      }

      @Override
      public String getPosAuthCode() {
        Object ref = posAuthCode;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();

          posAuthCode = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setPosAuthCode(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        posAuthCode = value;
        onChanged();
        return this;
      }

      @Override
      public ByteString
      getPosAuthCodeBytes() {
        Object ref = posAuthCode;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          posAuthCode = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setPosAuthCodeBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        posAuthCode = value;
        onChanged();
        return this;
      }

      public Builder clearPosAuthCode() {

        posAuthCode = getDefaultInstance().getPosAuthCode();
        onChanged();
        return this;
      }

      @Override
      public String getPosTransactionData() {
        Object ref = posTransactionData;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();

          posTransactionData = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setPosTransactionData(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        posTransactionData = value;
        onChanged();
        return this;
      }

      @Override
      public ByteString
      getPosTransactionDataBytes() {
        Object ref = posTransactionData;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          posTransactionData = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setPosTransactionDataBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        posTransactionData = value;
        onChanged();
        return this;
      }

      public Builder clearPosTransactionData() {

        posTransactionData = getDefaultInstance().getPosTransactionData();
        onChanged();
        return this;
      }

      @Override
      public String getRentalDuration() {
        Object ref = rentalDuration;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();

          rentalDuration = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setRentalDuration(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        rentalDuration = value;
        onChanged();
        return this;
      }

      @Override
      public ByteString
      getRentalDurationBytes() {
        Object ref = rentalDuration;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          rentalDuration = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setRentalDurationBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        rentalDuration = value;
        onChanged();
        return this;
      }

      public Builder clearRentalDuration() {

        rentalDuration = getDefaultInstance().getRentalDuration();
        onChanged();
        return this;
      }

      @Override
      public String getSupportEmail() {
        Object ref = supportEmail;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();

          supportEmail = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setSupportEmail(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        supportEmail = value;
        onChanged();
        return this;
      }

      @Override
      public ByteString
      getSupportEmailBytes() {
        Object ref = supportEmail;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          supportEmail = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setSupportEmailBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        supportEmail = value;
        onChanged();
        return this;
      }

      public Builder clearSupportEmail() {

        supportEmail = getDefaultInstance().getSupportEmail();
        onChanged();
        return this;
      }

      @Override
      public String getCurrencySymbol() {
        Object ref = currencySymbol;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();

          currencySymbol = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setCurrencySymbol(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        currencySymbol = value;
        onChanged();
        return this;
      }

      @Override
      public ByteString
      getCurrencySymbolBytes() {
        Object ref = currencySymbol;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          currencySymbol = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setCurrencySymbolBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        currencySymbol = value;
        onChanged();
        return this;
      }

      public Builder clearCurrencySymbol() {

        currencySymbol = getDefaultInstance().getCurrencySymbol();
        onChanged();
        return this;
      }

      @Override
      public ByteString getAuthentication() {
        return authentication;
      }

      public Builder setAuthentication(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }

        authentication = value;
        onChanged();
        return this;
      }

      public Builder clearAuthentication() {

        authentication = getDefaultInstance().getAuthentication();
        onChanged();
        return this;
      }
    }
  }
}
