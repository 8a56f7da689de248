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

public final class ExtendedRequestProto {
    public static final Descriptors.Descriptor messageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.FileDescriptor descriptor;

    public interface ExtendedRequestOrBuilder extends MessageOrBuilder {

        ByteString getAuthentication();

        String getRequestData();

        ByteString getRequestDataBytes();
    }

    public static final class ExtendedRequest extends GeneratedMessageV3 implements ExtendedRequestOrBuilder {
        public static final int AUTHENTICATION_FIELD_NUMBER = 10;
        public static final int REQUESTDATA_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public ByteString authentication;
        public byte memoizedIsInitialized;
        private volatile Object requestData;

        public ExtendedRequest() {
            this.memoizedIsInitialized = (byte) -1;
            this.requestData = "";
            this.authentication = ByteString.EMPTY;
        }

        public ExtendedRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag 10: field 1 (RequestData), tag 82: field 10 (Authentication)
                            if (readTag == 10) {
                                this.requestData = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (readTag == 82) {
                                this.authentication = codedInputStream.readBytes();
                                continue;
                            }
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public ExtendedRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        public static ExtendedRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ExtendedRequestProto.getMessageDescriptor();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ExtendedRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ExtendedRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Parser<ExtendedRequest> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ExtendedRequest)) {
                return super.equals(obj);
            }
            ExtendedRequest extendedRequest = (ExtendedRequest) obj;
            return getRequestData().equals(extendedRequest.getRequestData()) && getAuthentication().equals(extendedRequest.getAuthentication()) && this.unknownFields.equals(extendedRequest.unknownFields);
        }

        public ExtendedRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public ByteString getAuthentication() {
            return this.authentication;
        }

        public Parser<ExtendedRequest> getParserForType() {
            return PARSER;
        }

        public String getRequestData() {
            Object obj = this.requestData;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.requestData = stringUtf8;
            return stringUtf8;
        }

        public ByteString getRequestDataBytes() {
            Object obj = this.requestData;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.requestData = copyFromUtf8;
            return copyFromUtf8;
        }

        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int computeStringSize = !GeneratedMessageV3.isStringEmpty(this.requestData) ? GeneratedMessageV3.computeStringSize(1, this.requestData) : 0;
            if (!this.authentication.isEmpty()) {
                computeStringSize += CodedOutputStream.computeBytesSize(10, this.authentication);
            }
            int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = ((((((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + getRequestData().hashCode()) * 37) + 10) * 53) + getAuthentication().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ExtendedRequestProto.internalGetFieldAccessorTable().ensureFieldAccessorsInitialized(ExtendedRequest.class, Builder.class);
        }

        public final boolean isInitialized() {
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

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new ExtendedRequest();
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.requestData)) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.requestData);
            }
            if (!this.authentication.isEmpty()) {
                codedOutputStream.writeBytes(10, this.authentication);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }


        public static Builder newBuilder(ExtendedRequest extendedRequest) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(extendedRequest);
        }

        public static ExtendedRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static ExtendedRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ExtendedRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ExtendedRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static ExtendedRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }


        public static ExtendedRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static ExtendedRequest parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ExtendedRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ExtendedRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static ExtendedRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ExtendedRequestOrBuilder {
            public ByteString authentication;
            public Object requestData;

            public Builder() {
                this.requestData = "";
                this.authentication = ByteString.EMPTY;

                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.requestData = "";
                this.authentication = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ExtendedRequestProto.getMessageDescriptor();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // no nested message fields to set up
                }
            }

            public Builder clearAuthentication() {
                this.authentication = ExtendedRequest.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }

            public Builder clearRequestData() {
                this.requestData = ExtendedRequest.getDefaultInstance().getRequestData();
                onChanged();
                return this;
            }

            public ExtendedRequest build() {
                ExtendedRequest buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public ByteString getAuthentication() {
                return this.authentication;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ExtendedRequestProto.getMessageDescriptor();
            }

            public String getRequestData() {
                Object obj = this.requestData;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.requestData = stringUtf8;
                return stringUtf8;
            }

            public ByteString getRequestDataBytes() {
                Object obj = this.requestData;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.requestData = copyFromUtf8;
                return copyFromUtf8;
            }

            public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ExtendedRequestProto.internalGetFieldAccessorTable().ensureFieldAccessorsInitialized(ExtendedRequest.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder setAuthentication(ByteString byteString) {
                byteString.getClass();
                this.authentication = byteString;
                onChanged();
                return this;
            }

            public Builder setRequestData(String str) {
                str.getClass();
                this.requestData = str;
                onChanged();
                return this;
            }

            public Builder setRequestDataBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.requestData = byteString;
                onChanged();
                return this;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public ExtendedRequest buildPartial() {
                ExtendedRequest extendedRequest = new ExtendedRequest(this);
                extendedRequest.requestData = this.requestData;
                extendedRequest.authentication = this.authentication;
                onBuilt();
                return extendedRequest;
            }

            public Builder clear() {
                super.clear();
                this.requestData = "";
                this.authentication = ByteString.EMPTY;
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clone() {
                return super.clone();
            }

            public ExtendedRequest getDefaultInstanceForType() {
                return ExtendedRequest.getDefaultInstance();
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof ExtendedRequest) {
                    return mergeFrom((ExtendedRequest) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public Builder mergeFrom(ExtendedRequest extendedRequest) {
                if (extendedRequest == ExtendedRequest.getDefaultInstance()) {
                    return this;
                }
                if (!extendedRequest.getRequestData().isEmpty()) {
                    this.requestData = extendedRequest.requestData;
                    onChanged();
                }
                if (extendedRequest.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(extendedRequest.getAuthentication());
                }
                mergeUnknownFields(extendedRequest.unknownFields);
                onChanged();
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ExtendedRequest extendedRequest = null;
                ExtendedRequest parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = ExtendedRequest.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        extendedRequest = (ExtendedRequest) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (extendedRequest != null) {
                        mergeFrom(extendedRequest);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }

        public static final Parser<ExtendedRequest> PARSER = new AbstractParser<ExtendedRequest>() {
            public ExtendedRequest parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ExtendedRequest(codedInputStream, extensionRegistryLite);
            }
        };
        public static final ExtendedRequest DEFAULT_INSTANCE = new ExtendedRequest();
    }

    static {
        String[] strArr = {"\n\u0015ExtendedRequest.proto\u0012\u0007gzzbjkj\">\n\u000fExtendedRequest\u0012\u0013\n\u000bRequestData\u0018\u0001 \u0001(\t\u0012\u0016\n\u000eAuthentication\u0018\n \u0001(\fB:\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0014ExtendedRequestProtob\u0006proto3"};
        Descriptors.FileDescriptor[] fileDescriptorArr = new Descriptors.FileDescriptor[0];
        Descriptors.FileDescriptor[] fileDescriptorArr2 = fileDescriptorArr;
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, fileDescriptorArr2);
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        messageDescriptor = descriptor2;
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"RequestData", "Authentication"});
    }


    public static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }
}
