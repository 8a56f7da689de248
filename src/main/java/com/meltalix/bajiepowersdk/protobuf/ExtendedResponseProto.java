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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import tags.BuilderConstructorTag;
import tags.MessageConstructorTag;

public final class ExtendedResponseProto {
    public static final Descriptors.FileDescriptor FILE_DESCRIPTOR = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0016ExtendedResponse.proto\u0012\u0007gzzbjkj\"@\n\u0010ExtendedResponse\u0012\u0014\n\fResponseData\u0018\u0001 \u0001(\t\u0012\u0016\n\u000eAuthentication\u0018\n \u0001(\fB;\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0015ExtendedResponseProtob\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor EXTENDED_RESPONSE_DESCRIPTOR = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable INTERNAL_FIELD_ACCESSOR_TABLE = new GeneratedMessageV3.FieldAccessorTable(EXTENDED_RESPONSE_DESCRIPTOR, new String[]{"ResponseData", "Authentication"});

    public static Descriptors.Descriptor internalDescriptor() {
        return EXTENDED_RESPONSE_DESCRIPTOR;
    }

    public static GeneratedMessageV3.FieldAccessorTable internalFieldAccessorTable() {
        return INTERNAL_FIELD_ACCESSOR_TABLE;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return FILE_DESCRIPTOR;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public interface ExtendedResponseOrBuilder extends MessageOrBuilder {
        ByteString getAuthentication();

        String getResponseData();

        ByteString getResponseDataBytes();
    }

    public static final class ExtendedResponse extends GeneratedMessageV3 implements ExtendedResponseOrBuilder {
        public static final int AUTHENTICATION_FIELD_NUMBER = 10;
        public static final int RESPONSEDATA_FIELD_NUMBER = 1;
        public static final ExtendedResponse DEFAULT_INSTANCE = new ExtendedResponse();
        private static final long serialVersionUID = 0;
        public static final Parser<ExtendedResponse> PARSER = new AbstractParser<ExtendedResponse>() {
            @Override
            public ExtendedResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ExtendedResponse(codedInputStream, extensionRegistryLite);
            }
        };
        public byte memoizedIsInitialized = -1;
        public ByteString authentication_;
        public volatile Object responseData_;

        public ExtendedResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, MessageConstructorTag marker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public ExtendedResponse(GeneratedMessageV3.Builder<?> builder, MessageConstructorTag marker) {
            this(builder);
        }

        public ExtendedResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static Descriptors.Descriptor getDescriptor() {
            return ExtendedResponseProto.internalDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ExtendedResponse extendedResponse) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(extendedResponse);
        }

        public static ExtendedResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ExtendedResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ExtendedResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ExtendedResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static ExtendedResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ExtendedResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Parser<ExtendedResponse> parser() {
            return PARSER;
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new ExtendedResponse();
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public ExtendedResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag 10 is field 1 (ResponseData), tag 82 is field 10 (Authentication).
                            if (readTag == 10) {
                                this.responseData_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (readTag == 82) {
                                this.authentication_ = codedInputStream.readBytes();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException ex) {
                        throw new InvalidProtocolBufferException(ex).setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ExtendedResponseProto.internalFieldAccessorTable().ensureFieldAccessorsInitialized(ExtendedResponse.class, Builder.class);
        }

        public ExtendedResponse() {
            this.responseData_ = "";
            this.authentication_ = ByteString.EMPTY;
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static ExtendedResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static ExtendedResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static ExtendedResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static ExtendedResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static ExtendedResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static ExtendedResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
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
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int size = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.responseData_)) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.responseData_);
            }
            if (!this.authentication_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(10, this.authentication_);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.responseData_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.responseData_);
            }
            if (!this.authentication_.isEmpty()) {
                codedOutputStream.writeBytes(10, this.authentication_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ExtendedResponse)) {
                return super.equals(obj);
            }
            ExtendedResponse extendedResponse = (ExtendedResponse) obj;
            if (getResponseData().equals(extendedResponse.getResponseData()) && getAuthentication().equals(extendedResponse.getAuthentication()) && this.unknownFields.equals(extendedResponse.unknownFields)) {
                return true;
            }
            return false;
        }

        public ExtendedResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public ByteString getAuthentication() {
            return this.authentication_;
        }

        public Parser<ExtendedResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public String getResponseData() {
            Object obj = this.responseData_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.responseData_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getResponseDataBytes() {
            Object obj = this.responseData_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.responseData_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = ((((((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + getResponseData().hashCode()) * 37) + 10) * 53) + getAuthentication().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ExtendedResponseOrBuilder {
            public ByteString authentication_;
            public Object responseData_;

            public Builder(GeneratedMessageV3.BuilderParent builderParent, BuilderConstructorTag marker) {
                this(builderParent);
            }

            public Builder(BuilderConstructorTag marker) {
                this();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return ExtendedResponseProto.internalDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ExtendedResponseProto.internalFieldAccessorTable().ensureFieldAccessorsInitialized(ExtendedResponse.class, Builder.class);
            }

            public final void maybeForceBuilderInitialization() {
                // This message has no nested message fields to initialize eagerly.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            public Builder() {
                this.responseData_ = "";
                this.authentication_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.responseData_ = "";
                this.authentication_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ExtendedResponseProto.internalDescriptor();
            }

            @Override
            public String getResponseData() {
                Object obj = this.responseData_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.responseData_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getResponseDataBytes() {
                Object obj = this.responseData_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.responseData_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setResponseData(String str) {
                str.getClass();
                this.responseData_ = str;
                onChanged();
                return this;
            }

            public Builder clearResponseData() {
                this.responseData_ = ExtendedResponse.getDefaultInstance().getResponseData();
                onChanged();
                return this;
            }

            public Builder setResponseDataBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.responseData_ = byteString;
                onChanged();
                return this;
            }

            @Override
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
                this.authentication_ = ExtendedResponse.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof ExtendedResponse) {
                    return mergeFrom((ExtendedResponse) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ExtendedResponse extendedResponse) {
                if (extendedResponse == ExtendedResponse.getDefaultInstance()) {
                    return this;
                }
                if (!extendedResponse.getResponseData().isEmpty()) {
                    this.responseData_ = extendedResponse.responseData_;
                    onChanged();
                }
                if (extendedResponse.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(extendedResponse.getAuthentication());
                }
                mergeUnknownFields(extendedResponse.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ExtendedResponse extendedResponse;
                ExtendedResponse extendedResponse2 = null;
                try {
                    try {
                        extendedResponse = ExtendedResponse.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        extendedResponse2 = (ExtendedResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // Keep whatever was parsed before the failure.
                    if (extendedResponse2 != null) {
                        mergeFrom(extendedResponse2);
                    }
                    throw throwable;
                }
                if (extendedResponse != null) {
                    mergeFrom(extendedResponse);
                }
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public ExtendedResponse build() {
                ExtendedResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public ExtendedResponse buildPartial() {
                ExtendedResponse extendedResponse = new ExtendedResponse(this);
                extendedResponse.responseData_ = this.responseData_;
                extendedResponse.authentication_ = this.authentication_;
                onBuilt();
                return extendedResponse;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.responseData_ = "";
                this.authentication_ = ByteString.EMPTY;
                return this;
            }

            @Override
            public ExtendedResponse getDefaultInstanceForType() {
                return ExtendedResponse.getDefaultInstance();
            }
        }

        public static ExtendedResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
