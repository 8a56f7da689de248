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
import java.util.Objects;

import tags.BuilderConstructorTag;
import tags.MessageConstructorTag;

public final class RebootDeviceProtos {

    public static final class RebootDevice extends GeneratedMessageV3 implements RebootDeviceOrBuilder {
        public static final int AUTHENTICATION_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0L;
        public static final RebootDevice DEFAULT_INSTANCE = new RebootDevice();
        public static final Parser<RebootDevice> PARSER = new AbstractParser<RebootDevice>() {
            @Override
            public RebootDevice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RebootDevice(input, extensionRegistry);
            }
        };

        public byte memoizedIsInitialized = -1;
        public ByteString authentication;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RebootDeviceOrBuilder {
            public ByteString authentication;

            public Builder() {
                this.authentication = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public Builder(BuilderConstructorTag tag) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.authentication = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, BuilderConstructorTag tag) {
                this(parent);
            }

            public static Descriptors.Descriptor getDescriptor() {
                return RebootDeviceProtos.getRebootDeviceDescriptor();
            }

            public final void maybeForceBuilderInitialization() {
                RebootDevice.usesFieldBuilders();
            }

            public Builder clearAuthentication() {
                this.authentication = RebootDevice.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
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
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.authentication = ByteString.EMPTY;
                return this;
            }

            @Override
            public RebootDevice build() {
                RebootDevice result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RebootDevice buildPartial() {
                RebootDevice result = new RebootDevice(this);
                result.authentication = this.authentication;
                onBuilt();
                return result;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RebootDeviceProtos.getRebootDeviceDescriptor();
            }

            @Override
            public ByteString getAuthentication() {
                return this.authentication;
            }

            @Override
            public RebootDevice getDefaultInstanceForType() {
                return RebootDevice.getDefaultInstance();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RebootDeviceProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(RebootDevice.class, Builder.class);
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            public Builder setAuthentication(ByteString value) {
                if (value != null) {
                    this.authentication = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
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
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof RebootDevice) {
                    return mergeFrom((RebootDevice) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RebootDevice other) {
                if (other == RebootDevice.getDefaultInstance()) {
                    return this;
                }
                if (other.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(other.getAuthentication());
                }
                mergeUnknownFields(RebootDevice.unknownFieldsOf(other));
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RebootDevice unfinished = null;
                RebootDevice parsed;
                try {
                    try {
                        parsed = (RebootDevice) RebootDevice.getDefaultParser().parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (RebootDevice) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // keep whatever was parsed before the failure
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }
        }

        public RebootDevice(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        public RebootDevice(GeneratedMessageV3.Builder builder, MessageConstructorTag tag) {
            this(builder);
        }

        public RebootDevice(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 42) {
                            // field 5, length-delimited
                            this.authentication = codedInputStream.readBytes();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            z = true;
                        }
                    } catch (Throwable th) {
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public RebootDevice(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, MessageConstructorTag tag) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public RebootDevice() {
            this.authentication = ByteString.EMPTY;
        }

        public static UnknownFieldSet unknownFieldsOf(RebootDevice rebootDevice) {
            return rebootDevice.unknownFields;
        }

        public static void putAuthentication(RebootDevice rebootDevice, ByteString byteString) {
            rebootDevice.authentication = byteString;
        }

        public static Parser getDefaultParser() {
            return PARSER;
        }

        public static boolean usesFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return RebootDeviceProtos.getRebootDeviceDescriptor();
        }

        public static Builder newBuilder(RebootDevice prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static RebootDevice parseDelimitedFrom(InputStream input) throws IOException {
            return (RebootDevice) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RebootDevice parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static RebootDevice parseFrom(ByteBuffer input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static RebootDevice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RebootDevice) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RebootDevice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RebootDevice> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static RebootDevice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RebootDevice) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RebootDevice parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RebootDevice parseFrom(InputStream input) throws IOException {
            return (RebootDevice) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RebootDevice)) {
                return super.equals(obj);
            }
            RebootDevice rebootDevice = (RebootDevice) obj;
            return getAuthentication().equals(rebootDevice.getAuthentication()) && this.unknownFields.equals(rebootDevice.unknownFields);
        }

        @Override
        public ByteString getAuthentication() {
            return this.authentication;
        }

        @Override
        public Parser<RebootDevice> getParserForType() {
            return PARSER;
        }

        @Override
        public RebootDevice getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if (!this.authentication.isEmpty()) {
                i2 = 0 + CodedOutputStream.computeBytesSize(5, this.authentication);
            }
            int serializedSize = i2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public int hashCode() {
            int i4 = this.memoizedHashCode;
            if (i4 != 0) {
                return i4;
            }
            int hashCode = this.unknownFields.hashCode() + ((getAuthentication().hashCode() + ((((getDescriptor().hashCode() + 779) * 37) + 5) * 53)) * 29);
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RebootDeviceProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(RebootDevice.class, Builder.class);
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
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new RebootDevice();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static RebootDevice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RebootDevice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RebootDevice) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RebootDevice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.authentication.isEmpty()) {
                output.writeBytes(5, this.authentication);
            }
            this.unknownFields.writeTo(output);
        }

        public static RebootDevice parseFrom(CodedInputStream input) throws IOException {
            return (RebootDevice) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RebootDevice parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
    }

    public interface RebootDeviceOrBuilder extends MessageOrBuilder {
        ByteString getAuthentication();
    }

    public static final Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0012RebootDevice.proto\u0012\u0007gzzbjkj\"&\n\fRebootDevice\u0012\u0016\n\u000eAuthentication\u0018\u0005 \u0001(\fB8\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0012RebootDeviceProtosb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor rebootDeviceDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(rebootDeviceDescriptor, new String[]{"Authentication"});

    public static Descriptors.Descriptor getRebootDeviceDescriptor() {
        return rebootDeviceDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
}
