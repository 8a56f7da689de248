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

public final class SubDeviceConfigResponseProtos {
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001dSubDeviceConfigResponse.proto\u0012\u0007gzzbjkj\"r\n\u0017SubDeviceConfigResponse\u0012\u001f\n\u0017SubDeviceConfigDataList\u0018\u0005 \u0001(\f\u0012\u001e\n\u0016PrimaryColorConfigList\u0018\b \u0001(\f\u0012\u0016\n\u000eAuthentication\u0018\t \u0001(\fBC\n\"com.gzzbjkj.bajiepowersdk.protobufB\u001dSubDeviceConfigResponseProtosb\u0006proto3"}, new Descriptors.FileDescriptor[0]);

    public interface SubDeviceConfigResponseOrBuilder extends MessageOrBuilder {
        ByteString getAuthentication();

        ByteString getPrimaryColorConfigList();

        ByteString getSubDeviceConfigDataList();
    }

    static {
        Descriptors.Descriptor messageType = getDescriptor().getMessageTypes().get(0);
        descriptor = messageType;
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageType, new String[]{"SubDeviceConfigDataList", "PrimaryColorConfigList", "Authentication"});
    }

    public static Descriptors.Descriptor getSubDeviceConfigResponseDescriptor() {
        return descriptor;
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

    public static final class SubDeviceConfigResponse extends GeneratedMessageV3 implements SubDeviceConfigResponseOrBuilder {
        public static final int AUTHENTICATION_FIELD_NUMBER = 9;
        public static final int PRIMARYCOLORCONFIGLIST_FIELD_NUMBER = 8;
        public static final int SUBDEVICECONFIGDATALIST_FIELD_NUMBER = 5;
        private static final long serialVersionUID = 0;
        public ByteString authentication_;
        public byte memoizedIsInitialized;
        public ByteString primaryColorConfigList_;
        public ByteString subDeviceConfigDataList_;
        public static final SubDeviceConfigResponse DEFAULT_INSTANCE = new SubDeviceConfigResponse();
        public static final Parser<SubDeviceConfigResponse> PARSER = new AbstractParser<SubDeviceConfigResponse>() {
            @Override // com.google.protobuf.Parser
            public SubDeviceConfigResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SubDeviceConfigResponse(codedInputStream, extensionRegistry);
            }
        };

        @Override // com.google.protobuf.GeneratedMessageV3
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SubDeviceConfigResponseProtos.fieldAccessorTable.ensureFieldAccessorsInitialized(SubDeviceConfigResponse.class, Builder.class);
        }

        public SubDeviceConfigResponse() {
            this.memoizedIsInitialized = (byte) -1;
            ByteString byteString = ByteString.EMPTY;
            this.subDeviceConfigDataList_ = byteString;
            this.primaryColorConfigList_ = byteString;
            this.authentication_ = byteString;
        }

        public SubDeviceConfigResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        public SubDeviceConfigResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 42) {
                        // field 5, length-delimited
                        this.subDeviceConfigDataList_ = input.readBytes();
                    } else if (tag == 66) {
                        // field 8, length-delimited
                        this.primaryColorConfigList_ = input.readBytes();
                    } else if (tag == 74) {
                        // field 9, length-delimited
                        this.authentication_ = input.readBytes();
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor() {
            return SubDeviceConfigResponseProtos.getSubDeviceConfigResponseDescriptor();
        }

        public static SubDeviceConfigResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new SubDeviceConfigResponse();
        }

        @Override
        public boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public ByteString getSubDeviceConfigDataList() {
            return this.subDeviceConfigDataList_;
        }

        @Override
        public ByteString getPrimaryColorConfigList() {
            return this.primaryColorConfigList_;
        }

        @Override
        public ByteString getAuthentication() {
            return this.authentication_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.subDeviceConfigDataList_.isEmpty()) {
                output.writeBytes(5, this.subDeviceConfigDataList_);
            }
            if (!this.primaryColorConfigList_.isEmpty()) {
                output.writeBytes(8, this.primaryColorConfigList_);
            }
            if (!this.authentication_.isEmpty()) {
                output.writeBytes(9, this.authentication_);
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
            if (!this.subDeviceConfigDataList_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeBytesSize(5, this.subDeviceConfigDataList_);
            }
            if (!this.primaryColorConfigList_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(8, this.primaryColorConfigList_);
            }
            if (!this.authentication_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(9, this.authentication_);
            }
            int serializedSize = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override // com.google.protobuf.AbstractMessage, com.google.protobuf.Message
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SubDeviceConfigResponse)) {
                return super.equals(obj);
            }
            SubDeviceConfigResponse subDeviceConfigResponse = (SubDeviceConfigResponse) obj;
            if (getSubDeviceConfigDataList().equals(subDeviceConfigResponse.getSubDeviceConfigDataList()) && getPrimaryColorConfigList().equals(subDeviceConfigResponse.getPrimaryColorConfigList()) && getAuthentication().equals(subDeviceConfigResponse.getAuthentication()) && this.unknownFields.equals(subDeviceConfigResponse.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override // com.google.protobuf.AbstractMessage, com.google.protobuf.Message
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            int hashCode2 = (((((((((hashCode * 37) + 5) * 53) + getSubDeviceConfigDataList().hashCode()) * 37) + 8) * 53) + getPrimaryColorConfigList().hashCode()) * 37) + 9;
            int hashCode3 = (((hashCode2 * 53) + getAuthentication().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode3;
            return hashCode3;
        }

        public static SubDeviceConfigResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static SubDeviceConfigResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static SubDeviceConfigResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static SubDeviceConfigResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static SubDeviceConfigResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static SubDeviceConfigResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static SubDeviceConfigResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static SubDeviceConfigResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static SubDeviceConfigResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static SubDeviceConfigResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static SubDeviceConfigResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SubDeviceConfigResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public SubDeviceConfigResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SubDeviceConfigResponse subDeviceConfigResponse) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(subDeviceConfigResponse);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Parser<SubDeviceConfigResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static Parser<SubDeviceConfigResponse> parser() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SubDeviceConfigResponseOrBuilder {
            public ByteString authentication_;
            public ByteString primaryColorConfigList_;
            public ByteString subDeviceConfigDataList_;

            @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageLite.Builder
            public Builder clone() {
                return super.clone();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return SubDeviceConfigResponseProtos.getSubDeviceConfigResponseDescriptor();
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SubDeviceConfigResponseProtos.fieldAccessorTable.ensureFieldAccessorsInitialized(SubDeviceConfigResponse.class, Builder.class);
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            public Builder() {
                ByteString byteString = ByteString.EMPTY;
                this.subDeviceConfigDataList_ = byteString;
                this.primaryColorConfigList_ = byteString;
                this.authentication_ = byteString;
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                ByteString byteString = ByteString.EMPTY;
                this.subDeviceConfigDataList_ = byteString;
                this.primaryColorConfigList_ = byteString;
                this.authentication_ = byteString;
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                boolean alwaysUse = SubDeviceConfigResponse.alwaysUseFieldBuilders;
            }

            @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageLite.Builder
            public Builder clear() {
                super.clear();
                ByteString byteString = ByteString.EMPTY;
                this.subDeviceConfigDataList_ = byteString;
                this.primaryColorConfigList_ = byteString;
                this.authentication_ = byteString;
                return this;
            }

            @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageOrBuilder
            public Descriptors.Descriptor getDescriptorForType() {
                return SubDeviceConfigResponseProtos.getSubDeviceConfigResponseDescriptor();
            }

            @Override
            public SubDeviceConfigResponse getDefaultInstanceForType() {
                return SubDeviceConfigResponse.getDefaultInstance();
            }

            @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageLite.Builder
            public SubDeviceConfigResponse build() {
                SubDeviceConfigResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageLite.Builder
            public SubDeviceConfigResponse buildPartial() {
                SubDeviceConfigResponse subDeviceConfigResponse = new SubDeviceConfigResponse(this);
                subDeviceConfigResponse.subDeviceConfigDataList_ = this.subDeviceConfigDataList_;
                subDeviceConfigResponse.primaryColorConfigList_ = this.primaryColorConfigList_;
                subDeviceConfigResponse.authentication_ = this.authentication_;
                onBuilt();
                return subDeviceConfigResponse;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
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
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof SubDeviceConfigResponse) {
                    return mergeFrom((SubDeviceConfigResponse) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SubDeviceConfigResponse subDeviceConfigResponse) {
                if (subDeviceConfigResponse == SubDeviceConfigResponse.getDefaultInstance()) {
                    return this;
                }
                if (subDeviceConfigResponse.getSubDeviceConfigDataList() != ByteString.EMPTY) {
                    setSubDeviceConfigDataList(subDeviceConfigResponse.getSubDeviceConfigDataList());
                }
                if (subDeviceConfigResponse.getPrimaryColorConfigList() != ByteString.EMPTY) {
                    setPrimaryColorConfigList(subDeviceConfigResponse.getPrimaryColorConfigList());
                }
                if (subDeviceConfigResponse.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(subDeviceConfigResponse.getAuthentication());
                }
                mergeUnknownFields(subDeviceConfigResponse.unknownFields);
                onChanged();
                return this;
            }

            @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageLite.Builder
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                SubDeviceConfigResponse parsed;
                SubDeviceConfigResponse partial = null;
                try {
                    try {
                        parsed = SubDeviceConfigResponse.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        partial = (SubDeviceConfigResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw throwable;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            @Override
            public ByteString getSubDeviceConfigDataList() {
                return this.subDeviceConfigDataList_;
            }

            public Builder setSubDeviceConfigDataList(ByteString value) {
                if (value != null) {
                    this.subDeviceConfigDataList_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearSubDeviceConfigDataList() {
                this.subDeviceConfigDataList_ = SubDeviceConfigResponse.getDefaultInstance().getSubDeviceConfigDataList();
                onChanged();
                return this;
            }

            @Override
            public ByteString getPrimaryColorConfigList() {
                return this.primaryColorConfigList_;
            }

            public Builder setPrimaryColorConfigList(ByteString value) {
                if (value != null) {
                    this.primaryColorConfigList_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearPrimaryColorConfigList() {
                this.primaryColorConfigList_ = SubDeviceConfigResponse.getDefaultInstance().getPrimaryColorConfigList();
                onChanged();
                return this;
            }

            @Override
            public ByteString getAuthentication() {
                return this.authentication_;
            }

            public Builder setAuthentication(ByteString value) {
                if (value != null) {
                    this.authentication_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearAuthentication() {
                this.authentication_ = SubDeviceConfigResponse.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }
        }
    }
}
