package com.meltalix.bajiepowersdk.protobuf;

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

/*
    订单状态变更结果
 */
public final class PosRentOrderFinishResponseProtos {
    public static final Descriptors.Descriptor messageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.FileDescriptor fileDescriptor;

    static {
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
        "\n PosRentOrderFinishResponse.proto\u0012\u0007gzzbjkj\"r\n\u001aPosRentOrderFinishRes" +
        "ponse\u0012\u0013\n\u000bRentOrderNo\u0018\u0001 \u0001(\t\u0012\u0011\n\tIsSuccess\u0018\u0002" +
        " \u0001(\b\u0012\u0014\n\fErrorMessage\u0018\u0003 \u0001(\t\u0012\u0016\n\u000eAuthentic" +
        "ation\u0018\u0004 \u0001(\fBG\n#com.meltalix.bajiepowersdk.protobufB PosRentOrderFin" +
        "ishResponseProtosb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
        messageDescriptor = getDescriptor().getMessageTypes().get(0);

        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        messageDescriptor,
        new String[]{"RentOrderNo", "IsSuccess", "ErrorMessage", "Authentication"});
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
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
    }

    public static final class PosRentOrderFinishResponse extends GeneratedMessageV3
            implements PosRentOrderFinishResponseOrBuilder {
        public static final int RENTORDERNO_FIELD_NUMBER = 1;
        public static final int ISSUCCESS_FIELD_NUMBER = 2;
        public static final int ERRORMESSAGE_FIELD_NUMBER = 3;
        public static final int AUTHENTICATION_FIELD_NUMBER = 4;
        public static final PosRentOrderFinishResponse defaultInstance;
        public static final Parser<PosRentOrderFinishResponse> PARSER;
        private static final long serialVersionUID = 0L;
        public byte memoizedIsInitialized = (byte)-1;
        private volatile Object rentOrderNo;
        public boolean isSuccess;
        public volatile Object errorMessage;
        public ByteString authentication;

        public PosRentOrderFinishResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        public PosRentOrderFinishResponse() {
            this.rentOrderNo = "";
            this.errorMessage = "";
            this.authentication = ByteString.EMPTY;
        }
        public PosRentOrderFinishResponse(CodedInputStream codedInputStream,
                                           ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while(!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.rentOrderNo = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.isSuccess = codedInputStream.readBool();
                        } else if (tag == 26) {
                            this.errorMessage = codedInputStream.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.authentication = codedInputStream.readBytes();
                        } else if (!this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                } catch (Throwable ex) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                    throw ex;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
        public static Parser<PosRentOrderFinishResponse> parser() {
            return PARSER;
        }
        public static Descriptors.Descriptor getDescriptor() {
            return PosRentOrderFinishResponseProtos.getMessageDescriptor();
        }
        public static PosRentOrderFinishResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PosRentOrderFinishResponse)PARSER.parseFrom(data);
        }
        public static PosRentOrderFinishResponse parseFrom(InputStream input) throws IOException {
            return (PosRentOrderFinishResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static PosRentOrderFinishResponse parseFrom(InputStream input,
                                                           ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PosRentOrderFinishResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static PosRentOrderFinishResponse parseFrom(CodedInputStream input) throws IOException {
            return (PosRentOrderFinishResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static PosRentOrderFinishResponse parseFrom(CodedInputStream input,
                                                           ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PosRentOrderFinishResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static PosRentOrderFinishResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (PosRentOrderFinishResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }
        public static PosRentOrderFinishResponse parseDelimitedFrom(InputStream input,
                                                                    ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PosRentOrderFinishResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static PosRentOrderFinishResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PosRentOrderFinishResponse)PARSER.parseFrom(data);
        }
        public static PosRentOrderFinishResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PosRentOrderFinishResponse)PARSER.parseFrom(data);
        }
        public static PosRentOrderFinishResponse parseFrom(ByteString data,
                                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PosRentOrderFinishResponse)PARSER.parseFrom(data, extensionRegistry);
        }
        public static PosRentOrderFinishResponse parseFrom(ByteBuffer data,
                                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PosRentOrderFinishResponse)PARSER.parseFrom(data, extensionRegistry);
        }
        public static PosRentOrderFinishResponse parseFrom(byte[] data,
                                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PosRentOrderFinishResponse)PARSER.parseFrom(data, extensionRegistry);
        }
        public static PosRentOrderFinishResponse getDefaultInstance() {
            return defaultInstance;
        }
        public static PosRentOrderFinishResponse.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }
        public static PosRentOrderFinishResponse.Builder newBuilder(PosRentOrderFinishResponse prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Parser<PosRentOrderFinishResponse> getParserForType() {
            return PARSER;
        }
        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PosRentOrderFinishResponseProtos.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            PosRentOrderFinishResponse.class, PosRentOrderFinishResponse.Builder.class);
        }

        public Builder newBuilderForType() {
            return this.newBuilder();
        }
        public Builder
        newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public String getRentOrderNo() {
            Object ref = this.rentOrderNo;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.rentOrderNo = str;
                return str;
            }
        }
        public ByteString getRentOrderNoBytes() {
            Object ref = this.rentOrderNo;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.rentOrderNo = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }
        public boolean getIsSuccess() {
            return this.isSuccess;
        }
        public String getErrorMessage() {
            Object ref = this.errorMessage;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String str = bytes.toStringUtf8();
                this.errorMessage = str;
                return str;
            }
        }
        public ByteString getErrorMessageBytes() {
            Object ref = this.errorMessage;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.errorMessage = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }
        public ByteString getAuthentication() {
            return this.authentication;
        }

        public boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.rentOrderNo)) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.rentOrderNo);
            }
            if (this.isSuccess) {
                codedOutputStream.writeBool(2, this.isSuccess);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.errorMessage)) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.errorMessage);
            }
            if (!this.authentication.isEmpty()) {
                codedOutputStream.writeBytes(4, this.authentication);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new PosRentOrderFinishResponse();
        }
        @Override
        public Builder toBuilder() {
            return this == defaultInstance ?
                    new Builder() : (new Builder()).mergeFrom(this);
        }
        @Override
        public PosRentOrderFinishResponse getDefaultInstanceForType() {
            return defaultInstance;
        }
        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!GeneratedMessageV3.isStringEmpty(this.rentOrderNo)) {
                    size += GeneratedMessageV3.computeStringSize(1, this.rentOrderNo);
                }
                if (this.isSuccess) {
                    size += CodedOutputStream.computeBoolSize(2, this.isSuccess);
                }
                if (!GeneratedMessageV3.isStringEmpty(this.errorMessage)) {
                    size += GeneratedMessageV3.computeStringSize(3, this.errorMessage);
                }
                if (!this.authentication.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(4, this.authentication);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PosRentOrderFinishResponse)) {
                return super.equals(obj);
            } else {
                PosRentOrderFinishResponse other = (PosRentOrderFinishResponse)obj;
                if (!this.getRentOrderNo().equals(other.getRentOrderNo())) {
                    return false;
                } else if (this.getIsSuccess() != other.getIsSuccess()) {
                    return false;
                } else if (!this.getErrorMessage().equals(other.getErrorMessage())) {
                    return false;
                } else if (!this.getAuthentication().equals(other.getAuthentication())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            } else {
                byte seed = 41;
                hash = 19 * seed + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getRentOrderNo().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashBoolean(this.getIsSuccess());
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getErrorMessage().hashCode();
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getAuthentication().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        static {
            defaultInstance = new PosRentOrderFinishResponse();
            PARSER = new AbstractParser<PosRentOrderFinishResponse>() {
                @Override
                public PosRentOrderFinishResponse parsePartialFrom(CodedInputStream input,
                                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new PosRentOrderFinishResponse(input, extensionRegistry);
                }
            };
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements PosRentOrderFinishResponseOrBuilder {
            private Object rentOrderNo;
            public boolean isSuccess;
            private Object errorMessage;
            public ByteString authentication;
            public static Descriptors.Descriptor getDescriptor() {
                return PosRentOrderFinishResponseProtos.getMessageDescriptor();
            }
            public Descriptors.Descriptor getDescriptorForType() {
                return PosRentOrderFinishResponseProtos.getMessageDescriptor();
            }
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PosRentOrderFinishResponseProtos.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                PosRentOrderFinishResponse.class, PosRentOrderFinishResponse.Builder.class);
            }

            public Builder() {
                this.rentOrderNo = "";
                this.errorMessage = "";
                this.authentication = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }
            public Builder( GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.rentOrderNo = "";
                this.errorMessage = "";
                this.authentication = ByteString.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (PosRentOrderFinishResponse.alwaysUseFieldBuilders) {
                    ;
                }
            }
            public Builder clear() {
                super.clear();
                this.rentOrderNo = "";
                this.isSuccess = false;
                this.errorMessage = "";
                this.authentication = ByteString.EMPTY;
                return this;
            }
            public PosRentOrderFinishResponse getDefaultInstanceForType() {
                return PosRentOrderFinishResponse.getDefaultInstance();
            }
            public PosRentOrderFinishResponse build() {
                PosRentOrderFinishResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }
            @Override
            public PosRentOrderFinishResponse buildPartial() {
                PosRentOrderFinishResponse result = new PosRentOrderFinishResponse(this);
                result.rentOrderNo = this.rentOrderNo;
                result.isSuccess = this.isSuccess;
                result.errorMessage = this.errorMessage;
                result.authentication = this.authentication;
                this.onBuilt();
                return result;
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PosRentOrderFinishResponse) {
                    return this.mergeFrom((PosRentOrderFinishResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            public Builder mergeFrom(PosRentOrderFinishResponse other) {
                if (other == PosRentOrderFinishResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getRentOrderNo().isEmpty()) {
                        this.rentOrderNo = other.rentOrderNo;
                        this.onChanged();
                    }

                    if (other.getIsSuccess()) {
                        this.setIsSuccess(other.getIsSuccess());
                    }

                    if (!other.getErrorMessage().isEmpty()) {
                        this.errorMessage = other.errorMessage;
                        this.onChanged();
                    }

                    if (other.getAuthentication() != ByteString.EMPTY) {
                        this.setAuthentication(other.getAuthentication());
                    }
                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }
            @Override
            public boolean isInitialized() {
                return true;
            }
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                PosRentOrderFinishResponse parsedMessage = null;
                try {
                    parsedMessage = (PosRentOrderFinishResponse) PosRentOrderFinishResponse.getParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PosRentOrderFinishResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }
            public Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
            public Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }
            public Builder clone() {
                return (Builder)super.clone();
            }

            public String getRentOrderNo() {
                Object ref = this.rentOrderNo;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.rentOrderNo = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }
            public ByteString getRentOrderNoBytes() {
                Object ref = this.rentOrderNo;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.rentOrderNo = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }
            public Builder setRentOrderNo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.rentOrderNo = value;
                    this.onChanged();
                    return this;
                }
            }
            public Builder clearRentOrderNo() {
                this.rentOrderNo = PosRentOrderFinishResponse.getDefaultInstance().getRentOrderNo();
                this.onChanged();
                return this;
            }
            public Builder setRentOrderNoBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    PosRentOrderFinishResponse.checkRentOrderNoBytes(value);
                    this.rentOrderNo = value;
                    this.onChanged();
                    return this;
                }
            }
            public boolean getIsSuccess() {
                return this.isSuccess;
            }
            public Builder setIsSuccess(boolean value) {
                this.isSuccess = value;
                this.onChanged();
                return this;
            }
            public Builder clearIsSuccess() {
                this.isSuccess = false;
                this.onChanged();
                return this;
            }
            public String getErrorMessage() {
                Object ref = this.errorMessage;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String str = bytes.toStringUtf8();
                    this.errorMessage = str;
                    return str;
                } else {
                    return (String)ref;
                }
            }
            public ByteString getErrorMessageBytes() {
                Object ref = this.errorMessage;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.errorMessage = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }
            public Builder setErrorMessage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.errorMessage = value;
                    this.onChanged();
                    return this;
                }
            }
            public Builder clearErrorMessage() {
                this.errorMessage = PosRentOrderFinishResponse.getDefaultInstance().getErrorMessage();
                this.onChanged();
                return this;
            }
            public Builder setErrorMessageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    PosRentOrderFinishResponse.checkErrorMessageBytes(value);
                    this.errorMessage = value;
                    this.onChanged();
                    return this;
                }
            }
            public ByteString getAuthentication() {
                return this.authentication;
            }
            public Builder setAuthentication(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.authentication = value;
                    this.onChanged();
                    return this;
                }
            }
            public Builder clearAuthentication() {
                this.authentication = PosRentOrderFinishResponse.getDefaultInstance().getAuthentication();
                this.onChanged();
                return this;
            }
        }

        public static void setRentOrderNoRaw(PosRentOrderFinishResponse response, Object o) {
            response.rentOrderNo = o;
        }
        public static Object getRentOrderNoRaw(PosRentOrderFinishResponse response) {
            return response.rentOrderNo;
        }
        public static void setIsSuccessRaw(PosRentOrderFinishResponse response, boolean z) {
            response.isSuccess = z;
        }
        public static void setErrorMessageRaw(PosRentOrderFinishResponse response, Object o) {
            response.errorMessage = o;
        }
        public static Object getErrorMessageRaw(PosRentOrderFinishResponse response) {
            return response.errorMessage;
        }
        public static void setAuthenticationRaw(PosRentOrderFinishResponse response, ByteString byteString) {
            response.authentication = byteString;
        }
        public static Parser getParser() {
            return PARSER;
        }
        public static void checkRentOrderNoBytes(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }
        public static void checkErrorMessageBytes(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }
        public static boolean shouldAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }
        public static UnknownFieldSet getUnknownFieldSetOf(PosRentOrderFinishResponse response) {
            return response.unknownFields;
        }
    }
    public interface PosRentOrderFinishResponseOrBuilder extends MessageOrBuilder {
        String getRentOrderNo();
        ByteString getRentOrderNoBytes();
        boolean getIsSuccess();
        String getErrorMessage();
        ByteString getErrorMessageBytes();
        ByteString getAuthentication();
    }

}
