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

public final class SubDeviceConfigProtos {
    public static final Descriptors.FileDescriptor fileDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.Descriptor subDeviceConfigDescriptor;

    public static Descriptors.Descriptor getSubDeviceConfigDescriptor() {
        return subDeviceConfigDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    static {
        String[] descriptorData = {"\n\u0015SubDeviceConfig.proto\u0012\u0007gzzbjkj\"N\n\u000fSubDeviceConfig\u0012\f\n\u0004RSSI\u0018\u0001 \u0001(\r\u0012\u0015\n\rSimCardNumber\u0018\u0003 \u0001(\t\u0012\u0016\n\u000eAuthentication\u0018\t \u0001(\fB;\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0015SubDeviceConfigProtosb\u0006proto3"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        subDeviceConfigDescriptor = getDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(subDeviceConfigDescriptor, new String[]{"RSSI", "SimCardNumber", "Authentication"});
    }

    public interface SubDeviceConfigOrBuilder extends MessageOrBuilder {
        ByteString getAuthentication();

        int getRSSI();

        String getSimCardNumber();

        ByteString getSimCardNumberBytes();
    }

    public static final class SubDeviceConfig extends GeneratedMessageV3 implements SubDeviceConfigOrBuilder {
        public static final int AUTHENTICATION_FIELD_NUMBER = 9;
        public static final int RSSI_FIELD_NUMBER = 1;
        public static final int SIMCARDNUMBER_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        public static final SubDeviceConfig defaultInstance = new SubDeviceConfig();
        public static final com.google.protobuf.Parser<SubDeviceConfig> PARSER = new AbstractParser<SubDeviceConfig>() {
            public SubDeviceConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SubDeviceConfig(input, extensionRegistry);
            }
        };
        public ByteString authentication_;
        public byte memoizedIsInitialized;
        public volatile Object simCardNumber_;
        public int rssi_;

        public SubDeviceConfig(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public SubDeviceConfig() {
            this.memoizedIsInitialized = -1;
            this.simCardNumber_ = "";
            this.authentication_ = ByteString.EMPTY;
        }

        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public SubDeviceConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.rssi_ = input.readUInt32();
                        } else if (tag == 26) {
                            this.simCardNumber_ = input.readStringRequireUtf8();
                        } else if (tag == 74) {
                            this.authentication_ = input.readBytes();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SubDeviceConfigProtos.getSubDeviceConfigDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SubDeviceConfigProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(SubDeviceConfig.class, Builder.class);
        }

        public int getRSSI() {
            return this.rssi_;
        }

        public String getSimCardNumber() {
            Object ref = this.simCardNumber_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String bs = ((ByteString) ref).toStringUtf8();
            this.simCardNumber_ = bs;
            return bs;
        }

        public ByteString getSimCardNumberBytes() {
            Object ref = this.simCardNumber_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.simCardNumber_ = b;
                return b;
            }
            return (ByteString) ref;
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
            int i = this.rssi_;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            if (!isStringEmpty(this.simCardNumber_)) {
                GeneratedMessageV3.writeString(output, 3, this.simCardNumber_);
            }
            if (!this.authentication_.isEmpty()) {
                output.writeBytes(9, this.authentication_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int i = this.rssi_;
            if (i != 0) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
            }
            if (!isStringEmpty(this.simCardNumber_)) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.simCardNumber_);
            }
            if (!this.authentication_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(9, this.authentication_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SubDeviceConfig)) {
                return super.equals(obj);
            }
            SubDeviceConfig other = (SubDeviceConfig) obj;
            return getRSSI() == other.getRSSI() && getSimCardNumber().equals(other.getSimCardNumber()) && getAuthentication().equals(other.getAuthentication()) && this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            hash = (hash * 37) + 1;
            hash = (hash * 53) + getRSSI();
            hash = (hash * 37) + 3;
            hash = (hash * 53) + getSimCardNumber().hashCode();
            hash = (hash * 37) + 9;
            hash = (hash * 53) + getAuthentication().hashCode();
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static SubDeviceConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SubDeviceConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SubDeviceConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SubDeviceConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SubDeviceConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SubDeviceConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SubDeviceConfig parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SubDeviceConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SubDeviceConfig parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SubDeviceConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SubDeviceConfig parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SubDeviceConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(SubDeviceConfig prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SubDeviceConfigOrBuilder {
            public ByteString authentication_ = ByteString.EMPTY;
            public int rssi_;
            public Object simCardNumber_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return SubDeviceConfigProtos.getSubDeviceConfigDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SubDeviceConfigProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(SubDeviceConfig.class, Builder.class);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // this message has no nested message fields to initialize
                }
            }

            public Builder clear() {
                super.clear();
                this.rssi_ = 0;
                this.simCardNumber_ = "";
                this.authentication_ = ByteString.EMPTY;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SubDeviceConfigProtos.getSubDeviceConfigDescriptor();
            }

            public SubDeviceConfig getDefaultInstanceForType() {
                return SubDeviceConfig.getDefaultInstance();
            }

            public SubDeviceConfig build() {
                SubDeviceConfig result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public SubDeviceConfig buildPartial() {
                SubDeviceConfig result = new SubDeviceConfig(this);
                result.rssi_ = this.rssi_;
                result.simCardNumber_ = this.simCardNumber_;
                result.authentication_ = this.authentication_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SubDeviceConfig) {
                    return mergeFrom((SubDeviceConfig) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SubDeviceConfig other) {
                if (other == SubDeviceConfig.getDefaultInstance()) {
                    return this;
                }
                if (other.getRSSI() != 0) {
                    setRSSI(other.getRSSI());
                }
                if (!other.getSimCardNumber().isEmpty()) {
                    this.simCardNumber_ = other.simCardNumber_;
                    onChanged();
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
                SubDeviceConfig parsedMessage = null;
                SubDeviceConfig parsedMessage2;
                try {
                    try {
                        parsedMessage2 = SubDeviceConfig.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (SubDeviceConfig) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            public int getRSSI() {
                return this.rssi_;
            }

            public Builder setRSSI(int value) {
                this.rssi_ = value;
                onChanged();
                return this;
            }

            public Builder clearRSSI() {
                this.rssi_ = 0;
                onChanged();
                return this;
            }

            public String getSimCardNumber() {
                Object ref = this.simCardNumber_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String bs = ((ByteString) ref).toStringUtf8();
                this.simCardNumber_ = bs;
                return bs;
            }

            public ByteString getSimCardNumberBytes() {
                Object ref = this.simCardNumber_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.simCardNumber_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setSimCardNumber(String value) {
                value.getClass();
                this.simCardNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearSimCardNumber() {
                this.simCardNumber_ = SubDeviceConfig.getDefaultInstance().getSimCardNumber();
                onChanged();
                return this;
            }

            public Builder setSimCardNumberBytes(ByteString value) {
                value.getClass();
                SubDeviceConfig.checkByteStringIsUtf8(value);
                this.simCardNumber_ = value;
                onChanged();
                return this;
            }

            public ByteString getAuthentication() {
                return this.authentication_;
            }

            public Builder setAuthentication(ByteString value) {
                value.getClass();
                this.authentication_ = value;
                onChanged();
                return this;
            }

            public Builder clearAuthentication() {
                this.authentication_ = SubDeviceConfig.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static SubDeviceConfig getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<SubDeviceConfig> parser() {
            return PARSER;
        }

        public Parser<SubDeviceConfig> getParserForType() {
            return PARSER;
        }

        public SubDeviceConfig getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new SubDeviceConfig();
        }
    }
}
