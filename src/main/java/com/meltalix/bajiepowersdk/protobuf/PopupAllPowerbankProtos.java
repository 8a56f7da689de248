package com.meltalix.bajiepowersdk.protobuf;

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

public final class PopupAllPowerbankProtos {
    public static final Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0017PopupAllPowerbank.proto\u0012\u0007gzzbjkj\"¬\u0001\n\u0011PopupAllPowerbank\u0012C\n\u000fPowerBankStatus\u0018\u0001 \u0001(\u000e2*.gzzbjkj.PopupAllPowerbank.POWERBANKSTATUS\u0012\u0016\n\u000eAuthentication\u0018\u0005 \u0001(\f\":\n\u000fPOWERBANKSTATUS\u0012\u0011\n\rAuthorization\u0010\u0000\u0012\u0014\n\u0010NonAuthorization\u0010\u0001B=\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0017PopupAllPowerbankProtosb\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
    }

    public static final Descriptors.Descriptor popupAllPowerbankDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(popupAllPowerbankDescriptor, new String[]{"PowerBankStatus", "Authentication"});

    public interface PopupAllPowerbankOrBuilder extends MessageOrBuilder {
        ByteString getAuthentication();

        PopupAllPowerbank.POWERBANKSTATUS getPowerBankStatus();

        int getPowerBankStatusValue();
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class PopupAllPowerbank extends GeneratedMessageV3 implements PopupAllPowerbankOrBuilder {
        public static final int AUTHENTICATION_FIELD_NUMBER = 5;
        public static final int POWERBANKSTATUS_FIELD_NUMBER = 1;
        public static final PopupAllPowerbank DEFAULT_INSTANCE = new PopupAllPowerbank();
        public static final Parser<PopupAllPowerbank> PARSER = new AbstractParser<PopupAllPowerbank>() {
            public PopupAllPowerbank parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PopupAllPowerbank(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        public ByteString authentication_;
        public byte memoizedIsInitialized;
        public int powerBankStatus_;

        public enum POWERBANKSTATUS implements ProtocolMessageEnum {
            Authorization(0),
            NonAuthorization(1),
            UNRECOGNIZED(-1);
            
            public static final POWERBANKSTATUS[] VALUES;
            public static final int Authorization_VALUE = 0;
            public static final int NonAuthorization_VALUE = 1;
            public static final Internal.EnumLiteMap<POWERBANKSTATUS> internalValueMap;
            public final int value;

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                }
                return getDescriptor().getValues().get(ordinal());
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return PopupAllPowerbank.getDescriptor().getEnumTypes().get(0);
            }

            public static POWERBANKSTATUS valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static POWERBANKSTATUS valueOf(int value) {
                return forNumber(value);
            }

            public static POWERBANKSTATUS forNumber(int value) {
                if (value == 0) {
                    return Authorization;
                }
                if (value != 1) {
                    return null;
                }
                return NonAuthorization;
            }

            public static Internal.EnumLiteMap<POWERBANKSTATUS> internalGetValueMap() {
                return internalValueMap;
            }

            static {
                VALUES = values();
                internalValueMap = new Internal.EnumLiteMap<POWERBANKSTATUS>() {
                    public POWERBANKSTATUS findValueByNumber(int number) {
                        return POWERBANKSTATUS.forNumber(number);
                    }
                };
            }

            private POWERBANKSTATUS(int value) {
                this.value = value;
            }
        }

        public PopupAllPowerbank(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public PopupAllPowerbank() {
            this.memoizedIsInitialized = -1;
            this.powerBankStatus_ = 0;
            this.authentication_ = ByteString.EMPTY;
        }

        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public PopupAllPowerbank(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry != null) {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.powerBankStatus_ = input.readEnum();
                            } else if (tag == 42) {
                                this.authentication_ = input.readBytes();
                            } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw null;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PopupAllPowerbankProtos.fieldAccessorTable.ensureFieldAccessorsInitialized(PopupAllPowerbank.class, Builder.class);
        }

        public static Descriptors.Descriptor getDescriptor() {
            return PopupAllPowerbankProtos.popupAllPowerbankDescriptor;
        }

        public int getPowerBankStatusValue() {
            return this.powerBankStatus_;
        }

        public POWERBANKSTATUS getPowerBankStatus() {
            POWERBANKSTATUS result = POWERBANKSTATUS.valueOf(this.powerBankStatus_);
            return result == null ? POWERBANKSTATUS.UNRECOGNIZED : result;
        }

        public ByteString getAuthentication() {
            return this.authentication_;
        }

        public boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.powerBankStatus_ != POWERBANKSTATUS.Authorization.getNumber()) {
                output.writeEnum(1, this.powerBankStatus_);
            }
            ByteString byteString = this.authentication_;
            if (!byteString.isEmpty()) {
                output.writeBytes(5, byteString);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.powerBankStatus_ != POWERBANKSTATUS.Authorization.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.powerBankStatus_);
            }
            ByteString byteString = this.authentication_;
            if (!byteString.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(5, byteString);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PopupAllPowerbank)) {
                return super.equals(obj);
            }
            PopupAllPowerbank other = (PopupAllPowerbank) obj;
            if (this.powerBankStatus_ != other.powerBankStatus_) {
                return false;
            }
            if (!getAuthentication().equals(other.getAuthentication())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((779 + getDescriptor().hashCode()) * 37) + 1;
            int hash2 = ((hash * 53) + this.powerBankStatus_) * 37;
            int hash3 = ((((hash2 + 5) * 53) + getAuthentication().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static PopupAllPowerbank parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PopupAllPowerbank parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PopupAllPowerbank parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PopupAllPowerbank parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PopupAllPowerbank parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PopupAllPowerbank parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PopupAllPowerbank parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PopupAllPowerbank parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PopupAllPowerbank parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PopupAllPowerbank parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PopupAllPowerbank parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PopupAllPowerbank parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PopupAllPowerbank prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PopupAllPowerbankOrBuilder {
            public ByteString authentication_;
            public int powerBankStatus_;

            public static Descriptors.Descriptor getDescriptor() {
                return PopupAllPowerbankProtos.popupAllPowerbankDescriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PopupAllPowerbankProtos.fieldAccessorTable.ensureFieldAccessorsInitialized(PopupAllPowerbank.class, Builder.class);
            }

            public Builder() {
                this.powerBankStatus_ = 0;
                this.authentication_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.powerBankStatus_ = 0;
                this.authentication_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                boolean unused = PopupAllPowerbank.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.powerBankStatus_ = 0;
                this.authentication_ = ByteString.EMPTY;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PopupAllPowerbankProtos.popupAllPowerbankDescriptor;
            }

            public PopupAllPowerbank getDefaultInstanceForType() {
                return PopupAllPowerbank.getDefaultInstance();
            }

            public PopupAllPowerbank build() {
                PopupAllPowerbank result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public PopupAllPowerbank buildPartial() {
                PopupAllPowerbank result = new PopupAllPowerbank(this);
                result.powerBankStatus_ = this.powerBankStatus_;
                result.authentication_ = this.authentication_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PopupAllPowerbank) {
                    return mergeFrom((PopupAllPowerbank) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PopupAllPowerbank other) {
                if (other == PopupAllPowerbank.getDefaultInstance()) {
                    return this;
                }
                if (other.powerBankStatus_ != 0) {
                    setPowerBankStatusValue(other.getPowerBankStatusValue());
                }
                if (other.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(other.getAuthentication());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PopupAllPowerbank parsedMessage;
                PopupAllPowerbank parsedMessage2 = null;
                try {
                    try {
                        parsedMessage = (PopupAllPowerbank) PopupAllPowerbank.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage2 = (PopupAllPowerbank) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // keep whatever was parsed before the failure
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public int getPowerBankStatusValue() {
                return this.powerBankStatus_;
            }

            public Builder setPowerBankStatusValue(int value) {
                this.powerBankStatus_ = value;
                onChanged();
                return this;
            }

            public POWERBANKSTATUS getPowerBankStatus() {
                POWERBANKSTATUS result = POWERBANKSTATUS.valueOf(this.powerBankStatus_);
                return result == null ? POWERBANKSTATUS.UNRECOGNIZED : result;
            }

            public Builder setPowerBankStatus(POWERBANKSTATUS value) {
                if (value != null) {
                    this.powerBankStatus_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPowerBankStatus() {
                this.powerBankStatus_ = 0;
                onChanged();
                return this;
            }

            public ByteString getAuthentication() {
                return this.authentication_;
            }

            public Builder setAuthentication(ByteString value) {
                if (value != null) {
                    this.authentication_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearAuthentication() {
                this.authentication_ = PopupAllPowerbank.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }

            public Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static PopupAllPowerbank getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PopupAllPowerbank> parser() {
            return PARSER;
        }

        public Parser<PopupAllPowerbank> getParserForType() {
            return PARSER;
        }

        public PopupAllPowerbank getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
