package com.meltalix.bajiepowersdk.protobuf;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PosRentOrderFinishProtos {
    public static final Descriptors.Descriptor internal_static_PosRentOrderFinish_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_PosRentOrderFinish_fieldAccessorTable;
    public static final Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0018PosRentOrderFinish.proto\u0012\u0007gzzbjkj\"\u00ed\u0001\n\u0012PosRentOrderFinish\u0012\u000f\n\u0007PosType\u0018\u0001 \u0001(\t\u0012\u0013\n\u000bRentOrderNo\u0018\u0002 \u0001(\t\u0012\u0012\n\nPosOrderNo\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bPosAuthCode\u0018\u0004 \u0001(\t\u0012\u001a\n\u0012PosTransactionData\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006Amount\u0018\u0006 \u0001(\u0001\u0012\u0016\n\u000eRentalDuration\u0018\u0007 \u0001(\t\u0012\u0014\n\fSupportEmail\u0018\b \u0001(\t\u0012\u0016\n\u000eCurrencySymbol\u0018\t \u0001(\t\u0012\u0016\n\u000eAuthentication\u0018\n \u0001(\fB>\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0018PosRentOrderFinishProtosb\u0006proto3"}, new Descriptors.FileDescriptor[0]);

    static {
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        internal_static_PosRentOrderFinish_descriptor = descriptor2;
        internal_static_PosRentOrderFinish_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"PosType", "RentOrderNo", "PosOrderNo", "PosAuthCode", "PosTransactionData", "Amount", "RentalDuration", "SupportEmail", "CurrencySymbol", "Authentication"});
    }

    public static Descriptors.Descriptor getPosRentOrderFinishDescriptor() {
        return internal_static_PosRentOrderFinish_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_PosRentOrderFinish_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public interface PosRentOrderFinishOrBuilder extends MessageOrBuilder {
        double getAmount();

        ByteString getAuthentication();

        String getCurrencySymbol();

        ByteString getCurrencySymbolBytes();

        String getPosAuthCode();

        ByteString getPosAuthCodeBytes();

        String getPosOrderNo();

        ByteString getPosOrderNoBytes();

        String getPosTransactionData();

        ByteString getPosTransactionDataBytes();

        String getPosType();

        ByteString getPosTypeBytes();

        String getRentOrderNo();

        ByteString getRentOrderNoBytes();

        String getRentalDuration();

        ByteString getRentalDurationBytes();

        String getSupportEmail();

        ByteString getSupportEmailBytes();
    }

    public static final class PosRentOrderFinish extends GeneratedMessageV3 implements PosRentOrderFinishOrBuilder {
        public static final int AMOUNT_FIELD_NUMBER = 6;
        public static final int AUTHENTICATION_FIELD_NUMBER = 10;
        public static final int CURRENCYSYMBOL_FIELD_NUMBER = 9;
        public static final int POSAUTHCODE_FIELD_NUMBER = 4;
        public static final int POSORDERNO_FIELD_NUMBER = 3;
        public static final int POSTRANSACTIONDATA_FIELD_NUMBER = 5;
        public static final int POSTYPE_FIELD_NUMBER = 1;
        public static final int RENTALDURATION_FIELD_NUMBER = 7;
        public static final int RENTORDERNO_FIELD_NUMBER = 2;
        public static final int SUPPORTEMAIL_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0;
        public static final PosRentOrderFinish DEFAULT_INSTANCE = new PosRentOrderFinish();
        public static final Parser<PosRentOrderFinish> PARSER = new AbstractParser<PosRentOrderFinish>() {
            public PosRentOrderFinish parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new PosRentOrderFinish(codedInputStream, extensionRegistryLite);
            }
        };
        public double amount_;
        public ByteString authentication_;
        public volatile Object currencySymbol_;
        public byte memoizedIsInitialized;
        public volatile Object posAuthCode_;
        public volatile Object posOrderNo_;
        public volatile Object posTransactionData_;
        public volatile Object posType_;
        public volatile Object rentOrderNo_;
        public volatile Object rentalDuration_;
        public volatile Object supportEmail_;

        public PosRentOrderFinish(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public PosRentOrderFinish() {
            this.memoizedIsInitialized = -1;
            this.posType_ = "";
            this.rentOrderNo_ = "";
            this.posOrderNo_ = "";
            this.posAuthCode_ = "";
            this.posTransactionData_ = "";
            this.rentalDuration_ = "";
            this.supportEmail_ = "";
            this.currencySymbol_ = "";
            this.authentication_ = ByteString.EMPTY;
        }

        public static PosRentOrderFinish getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return PosRentOrderFinishProtos.getPosRentOrderFinishDescriptor();
        }

        public static Parser<PosRentOrderFinish> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PosRentOrderFinish posRentOrderFinish) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(posRentOrderFinish);
        }

        public static PosRentOrderFinish parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (PosRentOrderFinish) PARSER.parseFrom(byteBuffer);
        }

        public static PosRentOrderFinish parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (PosRentOrderFinish) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static PosRentOrderFinish parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (PosRentOrderFinish) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static PosRentOrderFinish parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (PosRentOrderFinish) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PosRentOrderFinish parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (PosRentOrderFinish) PARSER.parseFrom(bArr);
        }

        public static PosRentOrderFinish parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (PosRentOrderFinish) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static PosRentOrderFinish parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (PosRentOrderFinish) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static PosRentOrderFinish parseFrom(InputStream inputStream) throws IOException {
            return (PosRentOrderFinish) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static PosRentOrderFinish parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (PosRentOrderFinish) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static PosRentOrderFinish parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (PosRentOrderFinish) PARSER.parseFrom(byteString);
        }

        public static PosRentOrderFinish parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (PosRentOrderFinish) PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static PosRentOrderFinish parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (PosRentOrderFinish) PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new PosRentOrderFinish();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public PosRentOrderFinish getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PosRentOrderFinishProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(PosRentOrderFinish.class, Builder.class);
        }

        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public PosRentOrderFinish(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        switch (readTag) {
                            case 0:
                                z = true;
                                break;
                            case 10:
                                this.posType_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 18:
                                this.rentOrderNo_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 26:
                                this.posOrderNo_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 34:
                                this.posAuthCode_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 42:
                                this.posTransactionData_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 49:
                                this.amount_ = codedInputStream.readDouble();
                                break;
                            case 58:
                                this.rentalDuration_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 66:
                                this.supportEmail_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 74:
                                this.currencySymbol_ = codedInputStream.readStringRequireUtf8();
                                break;
                            case 82:
                                this.authentication_ = codedInputStream.readBytes();
                                break;
                            default:
                                if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                    break;
                                } else {
                                    z = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Keep what was read so far even when parsing fails.
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PosRentOrderFinishOrBuilder {
            public double amount_;
            public ByteString authentication_;
            public Object currencySymbol_;
            public Object posAuthCode_;
            public Object posOrderNo_;
            public Object posTransactionData_;
            public Object posType_;
            public Object rentOrderNo_;
            public Object rentalDuration_;
            public Object supportEmail_;

            public Builder() {
                this.posType_ = "";
                this.rentOrderNo_ = "";
                this.posOrderNo_ = "";
                this.posAuthCode_ = "";
                this.posTransactionData_ = "";
                this.rentalDuration_ = "";
                this.supportEmail_ = "";
                this.currencySymbol_ = "";
                this.authentication_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.posType_ = "";
                this.rentOrderNo_ = "";
                this.posOrderNo_ = "";
                this.posAuthCode_ = "";
                this.posTransactionData_ = "";
                this.rentalDuration_ = "";
                this.supportEmail_ = "";
                this.currencySymbol_ = "";
                this.authentication_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                // No nested message fields, so there are no field builders to create.
                if (PosRentOrderFinish.alwaysUseFieldBuilders) {
                }
            }

            public static Descriptors.Descriptor getDescriptor() {
                return PosRentOrderFinishProtos.getPosRentOrderFinishDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PosRentOrderFinishProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(PosRentOrderFinish.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.posType_ = "";
                this.rentOrderNo_ = "";
                this.posOrderNo_ = "";
                this.posAuthCode_ = "";
                this.posTransactionData_ = "";
                this.amount_ = 0.0d;
                this.rentalDuration_ = "";
                this.supportEmail_ = "";
                this.currencySymbol_ = "";
                this.authentication_ = ByteString.EMPTY;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PosRentOrderFinishProtos.getPosRentOrderFinishDescriptor();
            }

            public PosRentOrderFinish getDefaultInstanceForType() {
                return PosRentOrderFinish.getDefaultInstance();
            }

            public PosRentOrderFinish build() {
                PosRentOrderFinish buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            public PosRentOrderFinish buildPartial() {
                PosRentOrderFinish posRentOrderFinish = new PosRentOrderFinish((GeneratedMessageV3.Builder) this);
                posRentOrderFinish.posType_ = this.posType_;
                posRentOrderFinish.rentOrderNo_ = this.rentOrderNo_;
                posRentOrderFinish.posOrderNo_ = this.posOrderNo_;
                posRentOrderFinish.posAuthCode_ = this.posAuthCode_;
                posRentOrderFinish.posTransactionData_ = this.posTransactionData_;
                posRentOrderFinish.amount_ = this.amount_;
                posRentOrderFinish.rentalDuration_ = this.rentalDuration_;
                posRentOrderFinish.supportEmail_ = this.supportEmail_;
                posRentOrderFinish.currencySymbol_ = this.currencySymbol_;
                posRentOrderFinish.authentication_ = this.authentication_;
                onBuilt();
                return posRentOrderFinish;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof PosRentOrderFinish) {
                    return mergeFrom((PosRentOrderFinish) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(PosRentOrderFinish posRentOrderFinish) {
                if (posRentOrderFinish == PosRentOrderFinish.getDefaultInstance()) {
                    return this;
                }
                if (!posRentOrderFinish.getPosType().isEmpty()) {
                    this.posType_ = posRentOrderFinish.posType_;
                    onChanged();
                }
                if (!posRentOrderFinish.getRentOrderNo().isEmpty()) {
                    this.rentOrderNo_ = posRentOrderFinish.rentOrderNo_;
                    onChanged();
                }
                if (!posRentOrderFinish.getPosOrderNo().isEmpty()) {
                    this.posOrderNo_ = posRentOrderFinish.posOrderNo_;
                    onChanged();
                }
                if (!posRentOrderFinish.getPosAuthCode().isEmpty()) {
                    this.posAuthCode_ = posRentOrderFinish.posAuthCode_;
                    onChanged();
                }
                if (!posRentOrderFinish.getPosTransactionData().isEmpty()) {
                    this.posTransactionData_ = posRentOrderFinish.posTransactionData_;
                    onChanged();
                }
                if (posRentOrderFinish.getAmount() != 0.0d) {
                    setAmount(posRentOrderFinish.getAmount());
                }
                if (!posRentOrderFinish.getRentalDuration().isEmpty()) {
                    this.rentalDuration_ = posRentOrderFinish.rentalDuration_;
                    onChanged();
                }
                if (!posRentOrderFinish.getSupportEmail().isEmpty()) {
                    this.supportEmail_ = posRentOrderFinish.supportEmail_;
                    onChanged();
                }
                if (!posRentOrderFinish.getCurrencySymbol().isEmpty()) {
                    this.currencySymbol_ = posRentOrderFinish.currencySymbol_;
                    onChanged();
                }
                if (posRentOrderFinish.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(posRentOrderFinish.getAuthentication());
                }
                mergeUnknownFields(posRentOrderFinish.unknownFields);
                onChanged();
                return this;
            }

            public boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                PosRentOrderFinish posRentOrderFinish = null;
                PosRentOrderFinish posRentOrderFinish2;
                try {
                    try {
                        posRentOrderFinish2 = (PosRentOrderFinish) PosRentOrderFinish.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        posRentOrderFinish = (PosRentOrderFinish) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // Merge whatever was parsed before the failure.
                    if (posRentOrderFinish != null) {
                        mergeFrom(posRentOrderFinish);
                    }
                    throw th;
                }
                if (posRentOrderFinish2 != null) {
                    mergeFrom(posRentOrderFinish2);
                }
                return this;
            }

            public String getPosType() {
                Object obj = this.posType_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.posType_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getPosTypeBytes() {
                Object obj = this.posType_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.posType_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setPosType(String str) {
                str.getClass();
                this.posType_ = str;
                onChanged();
                return this;
            }

            public Builder clearPosType() {
                this.posType_ = PosRentOrderFinish.getDefaultInstance().getPosType();
                onChanged();
                return this;
            }

            public Builder setPosTypeBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.posType_ = byteString;
                onChanged();
                return this;
            }

            public String getRentOrderNo() {
                Object obj = this.rentOrderNo_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.rentOrderNo_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getRentOrderNoBytes() {
                Object obj = this.rentOrderNo_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.rentOrderNo_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setRentOrderNo(String str) {
                str.getClass();
                this.rentOrderNo_ = str;
                onChanged();
                return this;
            }

            public Builder clearRentOrderNo() {
                this.rentOrderNo_ = PosRentOrderFinish.getDefaultInstance().getRentOrderNo();
                onChanged();
                return this;
            }

            public Builder setRentOrderNoBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.rentOrderNo_ = byteString;
                onChanged();
                return this;
            }

            public String getPosOrderNo() {
                Object obj = this.posOrderNo_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.posOrderNo_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getPosOrderNoBytes() {
                Object obj = this.posOrderNo_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.posOrderNo_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setPosOrderNo(String str) {
                str.getClass();
                this.posOrderNo_ = str;
                onChanged();
                return this;
            }

            public Builder clearPosOrderNo() {
                this.posOrderNo_ = PosRentOrderFinish.getDefaultInstance().getPosOrderNo();
                onChanged();
                return this;
            }

            public Builder setPosOrderNoBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.posOrderNo_ = byteString;
                onChanged();
                return this;
            }

            public String getPosAuthCode() {
                Object obj = this.posAuthCode_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.posAuthCode_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getPosAuthCodeBytes() {
                Object obj = this.posAuthCode_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.posAuthCode_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setPosAuthCode(String str) {
                str.getClass();
                this.posAuthCode_ = str;
                onChanged();
                return this;
            }

            public Builder clearPosAuthCode() {
                this.posAuthCode_ = PosRentOrderFinish.getDefaultInstance().getPosAuthCode();
                onChanged();
                return this;
            }

            public Builder setPosAuthCodeBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.posAuthCode_ = byteString;
                onChanged();
                return this;
            }

            public String getPosTransactionData() {
                Object obj = this.posTransactionData_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.posTransactionData_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getPosTransactionDataBytes() {
                Object obj = this.posTransactionData_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.posTransactionData_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setPosTransactionData(String str) {
                str.getClass();
                this.posTransactionData_ = str;
                onChanged();
                return this;
            }

            public Builder clearPosTransactionData() {
                this.posTransactionData_ = PosRentOrderFinish.getDefaultInstance().getPosTransactionData();
                onChanged();
                return this;
            }

            public Builder setPosTransactionDataBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.posTransactionData_ = byteString;
                onChanged();
                return this;
            }

            public double getAmount() {
                return this.amount_;
            }

            public Builder setAmount(double d) {
                this.amount_ = d;
                onChanged();
                return this;
            }

            public Builder clearAmount() {
                this.amount_ = 0.0d;
                onChanged();
                return this;
            }

            public String getRentalDuration() {
                Object obj = this.rentalDuration_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.rentalDuration_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getRentalDurationBytes() {
                Object obj = this.rentalDuration_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.rentalDuration_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setRentalDuration(String str) {
                str.getClass();
                this.rentalDuration_ = str;
                onChanged();
                return this;
            }

            public Builder clearRentalDuration() {
                this.rentalDuration_ = PosRentOrderFinish.getDefaultInstance().getRentalDuration();
                onChanged();
                return this;
            }

            public Builder setRentalDurationBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.rentalDuration_ = byteString;
                onChanged();
                return this;
            }

            public String getSupportEmail() {
                Object obj = this.supportEmail_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.supportEmail_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getSupportEmailBytes() {
                Object obj = this.supportEmail_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.supportEmail_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setSupportEmail(String str) {
                str.getClass();
                this.supportEmail_ = str;
                onChanged();
                return this;
            }

            public Builder clearSupportEmail() {
                this.supportEmail_ = PosRentOrderFinish.getDefaultInstance().getSupportEmail();
                onChanged();
                return this;
            }

            public Builder setSupportEmailBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.supportEmail_ = byteString;
                onChanged();
                return this;
            }

            public String getCurrencySymbol() {
                Object obj = this.currencySymbol_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.currencySymbol_ = stringUtf8;
                return stringUtf8;
            }

            public ByteString getCurrencySymbolBytes() {
                Object obj = this.currencySymbol_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.currencySymbol_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setCurrencySymbol(String str) {
                str.getClass();
                this.currencySymbol_ = str;
                onChanged();
                return this;
            }

            public Builder clearCurrencySymbol() {
                this.currencySymbol_ = PosRentOrderFinish.getDefaultInstance().getCurrencySymbol();
                onChanged();
                return this;
            }

            public Builder setCurrencySymbolBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.currencySymbol_ = byteString;
                onChanged();
                return this;
            }

            public ByteString getAuthentication() {
                return this.authentication_;
            }

            public Builder setAuthentication(ByteString byteString) {
                byteString.getClass();
                this.authentication_ = byteString;
                onChanged();
                return this;
            }

            public Builder clearAuthentication() {
                this.authentication_ = PosRentOrderFinish.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }
        }

        public Parser<PosRentOrderFinish> getParserForType() {
            return PARSER;
        }

        public ByteString getPosTypeBytes() {
            Object obj = this.posType_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.posType_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getPosType() {
            Object obj = this.posType_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.posType_ = stringUtf8;
            return stringUtf8;
        }

        public String getRentOrderNo() {
            Object obj = this.rentOrderNo_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.rentOrderNo_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getRentOrderNoBytes() {
            Object obj = this.rentOrderNo_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.rentOrderNo_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getPosOrderNo() {
            Object obj = this.posOrderNo_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.posOrderNo_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getPosOrderNoBytes() {
            Object obj = this.posOrderNo_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.posOrderNo_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getPosAuthCode() {
            Object obj = this.posAuthCode_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.posAuthCode_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getPosAuthCodeBytes() {
            Object obj = this.posAuthCode_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.posAuthCode_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getPosTransactionData() {
            Object obj = this.posTransactionData_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.posTransactionData_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getPosTransactionDataBytes() {
            Object obj = this.posTransactionData_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.posTransactionData_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public double getAmount() {
            return this.amount_;
        }

        public String getRentalDuration() {
            Object obj = this.rentalDuration_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.rentalDuration_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getRentalDurationBytes() {
            Object obj = this.rentalDuration_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.rentalDuration_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getSupportEmail() {
            Object obj = this.supportEmail_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.supportEmail_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getSupportEmailBytes() {
            Object obj = this.supportEmail_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.supportEmail_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getCurrencySymbol() {
            Object obj = this.currencySymbol_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.currencySymbol_ = stringUtf8;
            return stringUtf8;
        }

        public ByteString getCurrencySymbolBytes() {
            Object obj = this.currencySymbol_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.currencySymbol_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public ByteString getAuthentication() {
            return this.authentication_;
        }

        public boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.posType_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.posType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.rentOrderNo_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.rentOrderNo_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.posOrderNo_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.posOrderNo_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.posAuthCode_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.posAuthCode_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.posTransactionData_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, this.posTransactionData_);
            }
            if (Double.doubleToRawLongBits(this.amount_) != 0) {
                codedOutputStream.writeDouble(6, this.amount_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.rentalDuration_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 7, this.rentalDuration_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.supportEmail_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 8, this.supportEmail_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.currencySymbol_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 9, this.currencySymbol_);
            }
            if (!this.authentication_.isEmpty()) {
                codedOutputStream.writeBytes(10, this.authentication_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int computeStringSize = !GeneratedMessageV3.isStringEmpty(this.posType_) ? GeneratedMessageV3.computeStringSize(1, this.posType_) + 0 : 0;
            if (!GeneratedMessageV3.isStringEmpty(this.rentOrderNo_)) {
                computeStringSize += GeneratedMessageV3.computeStringSize(2, this.rentOrderNo_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.posOrderNo_)) {
                computeStringSize += GeneratedMessageV3.computeStringSize(3, this.posOrderNo_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.posAuthCode_)) {
                computeStringSize += GeneratedMessageV3.computeStringSize(4, this.posAuthCode_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.posTransactionData_)) {
                computeStringSize += GeneratedMessageV3.computeStringSize(5, this.posTransactionData_);
            }
            if (Double.doubleToRawLongBits(this.amount_) != 0) {
                computeStringSize += CodedOutputStream.computeDoubleSize(6, this.amount_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.rentalDuration_)) {
                computeStringSize += GeneratedMessageV3.computeStringSize(7, this.rentalDuration_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.supportEmail_)) {
                computeStringSize += GeneratedMessageV3.computeStringSize(8, this.supportEmail_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.currencySymbol_)) {
                computeStringSize += GeneratedMessageV3.computeStringSize(9, this.currencySymbol_);
            }
            if (!this.authentication_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeBytesSize(10, this.authentication_);
            }
            int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PosRentOrderFinish)) {
                return super.equals(obj);
            }
            PosRentOrderFinish posRentOrderFinish = (PosRentOrderFinish) obj;
            if (getPosType().equals(posRentOrderFinish.getPosType()) && getRentOrderNo().equals(posRentOrderFinish.getRentOrderNo()) && getPosOrderNo().equals(posRentOrderFinish.getPosOrderNo()) && getPosAuthCode().equals(posRentOrderFinish.getPosAuthCode()) && getPosTransactionData().equals(posRentOrderFinish.getPosTransactionData()) && Double.doubleToLongBits(getAmount()) == Double.doubleToLongBits(posRentOrderFinish.getAmount()) && getRentalDuration().equals(posRentOrderFinish.getRentalDuration()) && getSupportEmail().equals(posRentOrderFinish.getSupportEmail()) && getCurrencySymbol().equals(posRentOrderFinish.getCurrencySymbol()) && getAuthentication().equals(posRentOrderFinish.getAuthentication()) && this.unknownFields.equals(posRentOrderFinish.unknownFields)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = ((((((((((((((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getPosType().hashCode()) * 37) + 2) * 53) + getRentOrderNo().hashCode()) * 37) + 3) * 53) + getPosOrderNo().hashCode()) * 37) + 4) * 53) + getPosAuthCode().hashCode()) * 37) + 5) * 53) + getPosTransactionData().hashCode()) * 37) + 6) * 53) + Internal.hashLong(Double.doubleToLongBits(getAmount()))) * 37) + 7) * 53) + getRentalDuration().hashCode()) * 37) + 8) * 53) + getSupportEmail().hashCode()) * 37) + 9) * 53) + getCurrencySymbol().hashCode()) * 37) + 10) * 53) + getAuthentication().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }
    }
}
