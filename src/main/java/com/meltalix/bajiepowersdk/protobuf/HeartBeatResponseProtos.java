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

import tags.BuilderConstructorTag;
import tags.MessageConstructorTag;

/**
 * <p>
 * 心跳检测回复
 */
public final class HeartBeatResponseProtos {
    public static final Descriptors.Descriptor heartBeatResponseDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.FileDescriptor fileDescriptor;

    static {
        Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0017HeartBeatResponse.proto\u0012\u0007gzzbjkj\"A\n\u0011HeartBeatResponse\u0012\u0014\n\fSerialNumber\u0018\u0001 \u0001(\r\u0012\u0016\n\u000eAuthentication\u0018\u0005 \u0001(\fB=\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0017HeartBeatResponseProtosb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        fileDescriptor = internalBuildGeneratedFileFrom;
        Descriptors.Descriptor descriptor = getDescriptor().getMessageTypes().get(0);
        heartBeatResponseDescriptor = descriptor;
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"SerialNumber", "Authentication"});
    }

    public static Descriptors.Descriptor getHeartBeatResponseDescriptor() {
        return heartBeatResponseDescriptor;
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

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface HeartBeatResponseOrBuilder extends MessageOrBuilder {
        ByteString getAuthentication();

        int getSerialNumber();
    }


    public static final class HeartBeatResponse extends GeneratedMessageV3 implements HeartBeatResponseOrBuilder {
        public static final int AUTHENTICATION_FIELD_NUMBER = 5;
        public static final int SERIALNUMBER_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public static final HeartBeatResponse defaultInstance = new HeartBeatResponse();
        public static final Parser<HeartBeatResponse> parserInstance = new AbstractParser<HeartBeatResponse>() {
            public HeartBeatResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new HeartBeatResponse(input, extensionRegistryLite);
            }
        };
        public byte memoizedIsInitialized;
        public ByteString authentication_;
        public int serialNumber_;

        public HeartBeatResponse() {
            memoizedIsInitialized = -1;
            authentication_ = ByteString.EMPTY;
        }

        public HeartBeatResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, MessageConstructorTag marker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public HeartBeatResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int readTag = input.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                serialNumber_ = input.readUInt32();
                                continue;
                            }
                            if (readTag == 42) {
                                authentication_ = input.readBytes();
                                continue;
                            }
                            if (parseUnknownField(input, newBuilder, extensionRegistry, readTag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public HeartBeatResponse(GeneratedMessageV3.Builder<?> builder, MessageConstructorTag marker) {
            this(builder);
        }

        public HeartBeatResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
        }

        public static void assignAuthentication(HeartBeatResponse heartBeatResponse, ByteString authentication) {
            heartBeatResponse.authentication_ = authentication;
        }

        public static void assignSerialNumber(HeartBeatResponse heartBeatResponse, int serialNumber) {
            heartBeatResponse.serialNumber_ = serialNumber;
        }

        public static Parser getParser() {
            return parserInstance;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static UnknownFieldSet unknownFieldsOf(HeartBeatResponse heartBeatResponse) {
            return heartBeatResponse.unknownFields;
        }

        public static HeartBeatResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return HeartBeatResponseProtos.getHeartBeatResponseDescriptor();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(HeartBeatResponse heartBeatResponse) {
            return defaultInstance.toBuilder().mergeFrom(heartBeatResponse);
        }

        public static HeartBeatResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, inputStream);
        }

        public static HeartBeatResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, inputStream, extensionRegistryLite);
        }

        public static HeartBeatResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, codedInputStream);
        }

        public static HeartBeatResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, codedInputStream, extensionRegistryLite);
        }

        public static HeartBeatResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, inputStream);
        }

        public static HeartBeatResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, inputStream, extensionRegistryLite);
        }

        public static HeartBeatResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteBuffer);
        }

        public static HeartBeatResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static HeartBeatResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteString);
        }

        public static HeartBeatResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteString, extensionRegistryLite);
        }

        public static HeartBeatResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(bArr);
        }

        public static HeartBeatResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(bArr, extensionRegistryLite);
        }

        public static Parser<HeartBeatResponse> parser() {
            return parserInstance;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HeartBeatResponse)) {
                return super.equals(obj);
            }
            HeartBeatResponse heartBeatResponse = (HeartBeatResponse) obj;
            return getSerialNumber() == heartBeatResponse.getSerialNumber() && getAuthentication().equals(heartBeatResponse.getAuthentication()) && unknownFields.equals(heartBeatResponse.unknownFields);
        }

        public ByteString getAuthentication() {
            return authentication_;
        }

        public HeartBeatResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<HeartBeatResponse> getParserForType() {
            return parserInstance;
        }

        public int getSerialNumber() {
            return serialNumber_;
        }

        public int getSerializedSize() {
            int i = memoizedSize;
            if (i != -1) {
                return i;
            }
            int i3 = 0;
            int i4 = this.serialNumber_;
            if (i4 != 0) {
                i3 = 0 + CodedOutputStream.computeUInt32Size(1, i4);
            }
            if (!authentication_.isEmpty()) {
                i3 += CodedOutputStream.computeBytesSize(5, authentication_);
            }
            int serializedSize = i3 + unknownFields.getSerializedSize();
            memoizedSize = serializedSize;
            return serializedSize;
        }

        public UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public int hashCode() {
            int i = memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            int hashCode2 = (((((hashCode * 37) + 1) * 53) + getSerialNumber()) * 37) + 5;
            int hashCode3 = (((hashCode2 * 53) + getAuthentication().hashCode()) * 29) + unknownFields.hashCode();
            memoizedHashCode = hashCode3;
            return hashCode3;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return HeartBeatResponseProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(HeartBeatResponse.class, Builder.class);
        }

        public boolean isInitialized() {
            byte b = memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new HeartBeatResponse();
        }

        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int i = this.serialNumber_;
            if (i != 0) {
                codedOutputStream.writeUInt32(1, i);
            }
            if (!authentication_.isEmpty()) {
                codedOutputStream.writeBytes(5, authentication_);
            }
            unknownFields.writeTo(codedOutputStream);
        }


        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements HeartBeatResponseOrBuilder {
            public int serialNumber_;
            public ByteString authentication_ = ByteString.EMPTY;

            public Builder(GeneratedMessageV3.BuilderParent builderParent, BuilderConstructorTag marker) {
                this(builderParent);
            }

            public Builder(BuilderConstructorTag marker) {
                this();
            }

            public Builder() {
                HeartBeatResponse.useFieldBuilders();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                HeartBeatResponse.useFieldBuilders();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return HeartBeatResponseProtos.getHeartBeatResponseDescriptor();
            }

            public Builder clearAuthentication() {
                authentication_ = HeartBeatResponse.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }

            public Builder clearSerialNumber() {
                serialNumber_ = 0;
                onChanged();
                return this;
            }

            public ByteString getAuthentication() {
                return authentication_;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HeartBeatResponseProtos.getHeartBeatResponseDescriptor();
            }

            public int getSerialNumber() {
                return serialNumber_;
            }

            public final void checkFieldBuilders() {
                HeartBeatResponse.useFieldBuilders();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return HeartBeatResponseProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(HeartBeatResponse.class, Builder.class);
            }

            public boolean isInitialized() {
                return true;
            }

            public Builder setAuthentication(ByteString authentication) {
                authentication.getClass();
                this.authentication_ = authentication;
                onChanged();
                return this;
            }

            public Builder setSerialNumber(int serialNumber) {
                this.serialNumber_ = serialNumber;
                onChanged();
                return this;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.addRepeatedField(fieldDescriptor, value);
            }

            public HeartBeatResponse build() {
                HeartBeatResponse heartBeatResponse = buildPartial();
                if (!heartBeatResponse.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(heartBeatResponse);
                }
                return heartBeatResponse;
            }

            public HeartBeatResponse buildPartial() {
                HeartBeatResponse heartBeatResponse = new HeartBeatResponse(this);
                heartBeatResponse.serialNumber_ = serialNumber_;
                heartBeatResponse.authentication_ = authentication_;
                onBuilt();
                return heartBeatResponse;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public HeartBeatResponse getDefaultInstanceForType() {
                return HeartBeatResponse.getDefaultInstance();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.setField(fieldDescriptor, value);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return super.setRepeatedField(fieldDescriptor, index, value);
            }

            public Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder clear() {
                super.clear();
                serialNumber_ = 0;
                authentication_ = ByteString.EMPTY;
                return this;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof HeartBeatResponse) {
                    return mergeFrom((HeartBeatResponse) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(HeartBeatResponse heartBeatResponse) {
                if (heartBeatResponse == HeartBeatResponse.getDefaultInstance()) {
                    return this;
                }
                if (heartBeatResponse.getSerialNumber() != 0) {
                    setSerialNumber(heartBeatResponse.getSerialNumber());
                }
                if (heartBeatResponse.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(heartBeatResponse.getAuthentication());
                }
                mergeUnknownFields(HeartBeatResponse.unknownFieldsOf(heartBeatResponse));
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                HeartBeatResponse unfinished = null;
                HeartBeatResponse parsed;
                try {
                    try {
                        parsed = (HeartBeatResponse) HeartBeatResponse.getParser().parsePartialFrom(input, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (HeartBeatResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // keep whatever was read before the failure
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw th;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }
        }
    }
}
