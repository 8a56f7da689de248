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

public final class UpdateRootKeyProtos {
    public static final Descriptors.Descriptor updateRootKeyDescriptor;
    public static final Descriptors.FileDescriptor fileDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        Descriptors.FileDescriptor buildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0013UpdateRootKey.proto\u0012\u0007gzzbjkj\"'\n\rUpdateRootKey\u0012\u0016\n\u000eAuthentication\u0018\u0005 \u0001(\fB9\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0013UpdateRootKeyProtosb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        fileDescriptor = buildGeneratedFileFrom;
        Descriptors.Descriptor descriptor = buildGeneratedFileFrom.getMessageTypes().get(0);
        updateRootKeyDescriptor = descriptor;
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"Authentication"});
    }

    public static Descriptors.Descriptor getUpdateRootKeyDescriptor() {
        return updateRootKeyDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface UpdateRootKeyOrBuilder extends MessageOrBuilder {
        ByteString getAuthentication();
    }

    public static final class UpdateRootKey extends GeneratedMessageV3 implements UpdateRootKeyOrBuilder {
        public static final int AUTHENTICATION_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0;
        public static final UpdateRootKey DEFAULT_INSTANCE = new UpdateRootKey();
        public static final Parser<UpdateRootKey> PARSER = new AbstractParser<UpdateRootKey>() {
            @Override
            public UpdateRootKey parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new UpdateRootKey(codedInputStream, extensionRegistry);
            }
        };
        public byte memoizedIsInitialized = -1;
        public ByteString authentication_;

        public UpdateRootKey(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // field 5, length-delimited
                            if (tag == 42) {
                                this.authentication_ = input.readBytes();
                            } else if (!super.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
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

        public UpdateRootKey(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public UpdateRootKey() {
            this.authentication_ = ByteString.EMPTY;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return UpdateRootKeyProtos.getUpdateRootKeyDescriptor();
        }

        public static UpdateRootKey getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UpdateRootKey> parser() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static UpdateRootKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UpdateRootKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UpdateRootKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UpdateRootKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UpdateRootKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UpdateRootKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UpdateRootKey parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UpdateRootKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UpdateRootKey parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static UpdateRootKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UpdateRootKey parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static UpdateRootKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder(UpdateRootKey prototype) {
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
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public ByteString getAuthentication() {
            return this.authentication_;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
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
            if (!this.authentication_.isEmpty()) {
                output.writeBytes(5, this.authentication_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if (!this.authentication_.isEmpty()) {
                size = 0 + CodedOutputStream.computeBytesSize(5, this.authentication_);
            }
            int computeBytesSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = computeBytesSize;
            return computeBytesSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UpdateRootKey)) {
                return super.equals(obj);
            }
            UpdateRootKey other = (UpdateRootKey) obj;
            if (getAuthentication().equals(other.getAuthentication()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((getAuthentication().hashCode() + ((((779 + getDescriptor().hashCode()) * 37) + 5) * 53)) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Parser<UpdateRootKey> getParserForType() {
            return PARSER;
        }

        @Override
        public UpdateRootKey getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return UpdateRootKeyProtos.fieldAccessorTable.ensureFieldAccessorsInitialized(UpdateRootKey.class, Builder.class);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new UpdateRootKey();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UpdateRootKeyOrBuilder {
            public ByteString authentication_;

            public Builder() {
                this.authentication_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.authentication_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return UpdateRootKeyProtos.getUpdateRootKeyDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return UpdateRootKeyProtos.fieldAccessorTable.ensureFieldAccessorsInitialized(UpdateRootKey.class, Builder.class);
            }

            public final void maybeForceBuilderInitialization() {
                boolean unused = UpdateRootKey.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.authentication_ = ByteString.EMPTY;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UpdateRootKeyProtos.getUpdateRootKeyDescriptor();
            }

            @Override
            public UpdateRootKey getDefaultInstanceForType() {
                return UpdateRootKey.getDefaultInstance();
            }

            @Override
            public UpdateRootKey build() {
                UpdateRootKey result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public UpdateRootKey buildPartial() {
                UpdateRootKey result = new UpdateRootKey((GeneratedMessageV3.Builder<?>) this);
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
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UpdateRootKey parsedMessage = null;
                UpdateRootKey parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (UpdateRootKey) UpdateRootKey.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (UpdateRootKey) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // keep whatever was parsed before the failure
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
                this.authentication_ = UpdateRootKey.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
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
                if (other instanceof UpdateRootKey) {
                    return mergeFrom((UpdateRootKey) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(UpdateRootKey other) {
                if (other == UpdateRootKey.getDefaultInstance()) {
                    return this;
                }
                if (other.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(other.getAuthentication());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
        }
    }
}
