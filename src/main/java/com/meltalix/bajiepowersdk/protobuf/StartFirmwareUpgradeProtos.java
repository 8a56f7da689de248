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
import java.util.Objects;

public final class StartFirmwareUpgradeProtos {
    public static final Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor messageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u001aStartFirmwareUpgrade.proto\u0012\u0007gzzbjkj\"\u00b9\u0001\n\u0014StartFirmwareUpgrade\u0012:\n\u0007msgType\u0018\u0001 \u0001(\u000e2).gzzbjkj.StartFirmwareUpgrade.Upgradetype\u0012\u000f\n\u0007Version\u0018\u0002 \u0001(\t\u0012\u0016\n\u000eFirmwareLength\u0018\u0003 \u0001(\r\u0012\u0016\n\u000eAuthentication\u0018\u0005 \u0001(\f\"$\n\u000bUpgradetype\u0012\n\n\u0006Master\u0010\u0000\u0012\t\n\u0005Slave\u0010\u0001B@\n\"com.gzzbjkj.bajiepowersdk.protobufB\u001aStartFirmwareUpgradeProtosb\u0006proto3"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{});
        messageDescriptor = getDescriptor().getMessageTypes().get(0);
        String[] strArr = {"MsgType", "Version", "FirmwareLength", "Authentication"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, strArr);
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface StartFirmwareUpgradeOrBuilder extends MessageOrBuilder {
        ByteString getAuthentication();

        int getFirmwareLength();

        StartFirmwareUpgrade.Upgradetype getMsgType();

        int getMsgTypeValue();

        String getVersion();

        ByteString getVersionBytes();
    }

    public static final class StartFirmwareUpgrade extends GeneratedMessageV3 implements StartFirmwareUpgradeOrBuilder {
        public static final int AUTHENTICATION_FIELD_NUMBER = 5;
        public static final int FIRMWARELENGTH_FIELD_NUMBER = 3;
        public static final int MSGTYPE_FIELD_NUMBER = 1;
        public static final int VERSION_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        public static final StartFirmwareUpgrade DEFAULT_INSTANCE = new StartFirmwareUpgrade();
        public static final Parser<StartFirmwareUpgrade> PARSER = new AbstractParser<StartFirmwareUpgrade>() {
            @Override
            public StartFirmwareUpgrade parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StartFirmwareUpgrade(input, extensionRegistry);
            }
        };
        public ByteString authentication_;
        public int firmwareLength_;
        public byte memoizedIsInitialized;
        public int msgType_;
        public volatile Object version_;

        public StartFirmwareUpgrade(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public StartFirmwareUpgrade() {
            this.memoizedIsInitialized = -1;
            this.msgType_ = 0;
            this.version_ = "";
            this.authentication_ = ByteString.EMPTY;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new StartFirmwareUpgrade();
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public StartFirmwareUpgrade(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.msgType_ = input.readEnum();
                            } else if (tag == 18) {
                                this.version_ = input.readStringRequireUtf8();
                            } else if (tag == 24) {
                                this.firmwareLength_ = input.readUInt32();
                            } else if (tag != 42) {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.authentication_ = input.readBytes();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static Descriptors.Descriptor getDescriptor() {
            return StartFirmwareUpgradeProtos.getMessageDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return StartFirmwareUpgradeProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(StartFirmwareUpgrade.class, Builder.class);
        }

        public enum Upgradetype implements ProtocolMessageEnum {
            Master(0),
            Slave(1),
            UNRECOGNIZED(-1);

            public static final int Master_VALUE = 0;
            public static final int Slave_VALUE = 1;
            public static final Internal.EnumLiteMap<Upgradetype> internalValueMap = new Internal.EnumLiteMap<Upgradetype>() {
                @Override
                public Upgradetype findValueByNumber(int number) {
                    return Upgradetype.forNumber(number);
                }
            };
            public static final Upgradetype[] values = values();
            public final int value;

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Upgradetype valueOf(int value) {
                return forNumber(value);
            }

            public static Upgradetype forNumber(int value) {
                if (value == 0) {
                    return Master;
                }
                if (value != 1) {
                    return null;
                }
                return Slave;
            }

            public static Internal.EnumLiteMap<Upgradetype> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this != UNRECOGNIZED) {
                    return getDescriptor().getValues().get(ordinal());
                }
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return StartFirmwareUpgrade.getDescriptor().getEnumTypes().get(0);
            }

            public static Upgradetype valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : values[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private Upgradetype(int value) {
                this.value = value;
            }
        }

        @Override
        public int getMsgTypeValue() {
            return this.msgType_;
        }

        @Override
        public Upgradetype getMsgType() {
            Upgradetype result = Upgradetype.valueOf(this.msgType_);
            return result == null ? Upgradetype.UNRECOGNIZED : result;
        }

        @Override
        public String getVersion() {
            Object ref = this.version_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.version_ = s;
            return s;
        }

        @Override
        public ByteString getVersionBytes() {
            Object ref = this.version_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.version_ = b;
            return b;
        }

        @Override
        public int getFirmwareLength() {
            return this.firmwareLength_;
        }

        @Override
        public ByteString getAuthentication() {
            return this.authentication_;
        }

        @Override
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

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.msgType_ != Upgradetype.Master.getNumber()) {
                output.writeEnum(1, this.msgType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.version_)) {
                GeneratedMessageV3.writeString(output, 2, this.version_);
            }
            int i = this.firmwareLength_;
            if (i != 0) {
                output.writeUInt32(3, i);
            }
            if (!this.authentication_.isEmpty()) {
                output.writeBytes(5, this.authentication_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.msgType_ != Upgradetype.Master.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.msgType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.version_)) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.version_);
            }
            int i = this.firmwareLength_;
            if (i != 0) {
                size2 += CodedOutputStream.computeUInt32Size(3, i);
            }
            if (!this.authentication_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(5, this.authentication_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StartFirmwareUpgrade)) {
                return super.equals(obj);
            }
            StartFirmwareUpgrade other = (StartFirmwareUpgrade) obj;
            if (this.msgType_ != other.msgType_ || !getVersion().equals(other.getVersion()) || getFirmwareLength() != other.getFirmwareLength() || !getAuthentication().equals(other.getAuthentication()) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.msgType_) * 37) + 2) * 53) + getVersion().hashCode()) * 37) + 3) * 53) + getFirmwareLength()) * 37) + 5) * 53) + getAuthentication().hashCode();
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static StartFirmwareUpgrade parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StartFirmwareUpgrade parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StartFirmwareUpgrade parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StartFirmwareUpgrade parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StartFirmwareUpgrade parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StartFirmwareUpgrade parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StartFirmwareUpgrade parseFrom(InputStream input) throws IOException {
            return (StartFirmwareUpgrade) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StartFirmwareUpgrade parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StartFirmwareUpgrade) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static StartFirmwareUpgrade parseDelimitedFrom(InputStream input) throws IOException {
            return (StartFirmwareUpgrade) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static StartFirmwareUpgrade parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StartFirmwareUpgrade) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StartFirmwareUpgrade parseFrom(CodedInputStream input) throws IOException {
            return (StartFirmwareUpgrade) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StartFirmwareUpgrade parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StartFirmwareUpgrade) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StartFirmwareUpgrade prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StartFirmwareUpgradeOrBuilder {
            public ByteString authentication_;
            public int firmwareLength_;
            public int msgType_;
            public Object version_;

            public static Descriptors.Descriptor getDescriptor() {
                return StartFirmwareUpgradeProtos.getMessageDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StartFirmwareUpgradeProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(StartFirmwareUpgrade.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.msgType_ = 0;
                this.version_ = "";
                this.firmwareLength_ = 0;
                this.authentication_ = ByteString.EMPTY;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return StartFirmwareUpgradeProtos.getMessageDescriptor();
            }

            @Override
            public StartFirmwareUpgrade getDefaultInstanceForType() {
                return StartFirmwareUpgrade.getDefaultInstance();
            }

            @Override
            public StartFirmwareUpgrade build() {
                StartFirmwareUpgrade result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public StartFirmwareUpgrade buildPartial() {
                StartFirmwareUpgrade result = new StartFirmwareUpgrade(this);
                result.msgType_ = this.msgType_;
                result.version_ = this.version_;
                result.firmwareLength_ = this.firmwareLength_;
                result.authentication_ = this.authentication_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof StartFirmwareUpgrade) {
                    return mergeFrom((StartFirmwareUpgrade) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(StartFirmwareUpgrade other) {
                if (other == StartFirmwareUpgrade.getDefaultInstance()) {
                    return this;
                }
                if (other.msgType_ != 0) {
                    setMsgTypeValue(other.getMsgTypeValue());
                }
                if (!other.getVersion().isEmpty()) {
                    this.version_ = other.version_;
                    onChanged();
                }
                if (other.getFirmwareLength() != 0) {
                    setFirmwareLength(other.getFirmwareLength());
                }
                if (other.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(other.getAuthentication());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StartFirmwareUpgrade parsedMessage = null;
                StartFirmwareUpgrade result;
                try {
                    try {
                        result = (StartFirmwareUpgrade) StartFirmwareUpgrade.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (StartFirmwareUpgrade) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // keep whatever was read before the failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw throwable;
                }
                if (result != null) {
                    mergeFrom(result);
                }
                return this;
            }

            @Override
            public int getMsgTypeValue() {
                return this.msgType_;
            }

            public Builder setMsgTypeValue(int value) {
                this.msgType_ = value;
                onChanged();
                return this;
            }

            @Override
            public Upgradetype getMsgType() {
                Upgradetype result = Upgradetype.valueOf(this.msgType_);
                return result == null ? Upgradetype.UNRECOGNIZED : result;
            }

            public Builder setMsgType(Upgradetype value) {
                Objects.requireNonNull(value);
                this.msgType_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearMsgType() {
                this.msgType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getVersion() {
                Object ref = this.version_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.version_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getVersionBytes() {
                Object ref = this.version_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.version_ = b;
                return b;
            }

            public Builder setVersion(String value) {
                Objects.requireNonNull(value);
                this.version_ = value;
                onChanged();
                return this;
            }

            public Builder clearVersion() {
                this.version_ = StartFirmwareUpgrade.getDefaultInstance().getVersion();
                onChanged();
                return this;
            }

            public Builder setVersionBytes(ByteString value) {
                Objects.requireNonNull(value);
                StartFirmwareUpgrade.checkByteStringIsUtf8(value);
                this.version_ = value;
                onChanged();
                return this;
            }

            @Override
            public int getFirmwareLength() {
                return this.firmwareLength_;
            }

            public Builder setFirmwareLength(int value) {
                this.firmwareLength_ = value;
                onChanged();
                return this;
            }

            public Builder clearFirmwareLength() {
                this.firmwareLength_ = 0;
                onChanged();
                return this;
            }

            @Override
            public ByteString getAuthentication() {
                return this.authentication_;
            }

            public Builder setAuthentication(ByteString value) {
                Objects.requireNonNull(value);
                this.authentication_ = value;
                onChanged();
                return this;
            }

            public Builder clearAuthentication() {
                this.authentication_ = StartFirmwareUpgrade.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            public Builder() {
                this.msgType_ = 0;
                this.version_ = "";
                this.authentication_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.msgType_ = 0;
                this.version_ = "";
                this.authentication_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    boolean unused = StartFirmwareUpgrade.alwaysUseFieldBuilders;
                }
            }
        }

        public static StartFirmwareUpgrade getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StartFirmwareUpgrade> parser() {
            return PARSER;
        }

        @Override
        public Parser<StartFirmwareUpgrade> getParserForType() {
            return PARSER;
        }

        @Override
        public StartFirmwareUpgrade getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
