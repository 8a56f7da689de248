package com.meltalix.bajiepowersdk.protobuf;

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

public final class GetPriceResponseProto {

    public static final Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor messageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    static {
        String[] descriptorData = new String[]{"\n\u0016GetPriceResponse.proto\u0012\u0007gzzbjkj\"\u0092\u0001\n\u0010GetPriceResponse\u0012\u0017\n\u000fBorrowableCount\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007Deposit\u0018\u0002 \u0001(\t\u0012\u0016\n\u000eThirdPartyCode\u0018\u0003 \u0001(\t\u0012\u0017\n\u000fPriceDetailList\u0018\u0004 \u0001(\t\u0012\u000b\n\u0003Msg\u0018\u0005 \u0001(\t\u0012\u0016\n\u000eAuthentication\u0018\n \u0001(\fB;\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0015GetPriceResponseProtob\u0006proto3"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        messageDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{"BorrowableCount", "Deposit", "ThirdPartyCode", "PriceDetailList", "Msg", "Authentication"});
    }

    public static final class GetPriceResponse extends GeneratedMessageV3 implements GetPriceResponseOrBuilder {

        private static final long serialVersionUID = 0L;
        public static final int BORROWABLECOUNT_FIELD_NUMBER = 1;
        public volatile Object borrowableCount;
        public static final int DEPOSIT_FIELD_NUMBER = 2;
        public volatile Object deposit;
        public static final int THIRDPARTYCODE_FIELD_NUMBER = 3;
        public volatile Object thirdPartyCode;
        public static final int PRICEDETAILLIST_FIELD_NUMBER = 4;
        public volatile Object priceDetailList;
        public static final int MSG_FIELD_NUMBER = 5;
        public volatile Object msg;
        public static final int AUTHENTICATION_FIELD_NUMBER = 10;
        public ByteString authentication;
        public byte memoizedIsInitialized = -1;
        public static final GetPriceResponse defaultInstance = new GetPriceResponse();
        public static final Parser<GetPriceResponse> protoParser = new AbstractParser<GetPriceResponse>() {
            public GetPriceResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetPriceResponse(input, extensionRegistry);
            }
        };

        public GetPriceResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public GetPriceResponse() {
            this.borrowableCount = "";
            this.deposit = "";
            this.thirdPartyCode = "";
            this.priceDetailList = "";
            this.msg = "";
            this.authentication = ByteString.EMPTY;
        }

        public GetPriceResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.borrowableCount = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.deposit = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.thirdPartyCode = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.priceDetailList = input.readStringRequireUtf8();
                            break;
                        case 42:
                            this.msg = input.readStringRequireUtf8();
                            break;
                        case 82:
                            this.authentication = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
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

        public String getBorrowableCount() {
            Object ref = this.borrowableCount;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.borrowableCount = s;
                return s;
            }
        }

        public ByteString getBorrowableCountBytes() {
            Object ref = this.borrowableCount;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.borrowableCount = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }


        public String getDeposit() {
            Object ref = this.deposit;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.deposit = s;
                return s;
            }
        }

        public ByteString getDepositBytes() {
            Object ref = this.deposit;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.deposit = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getThirdPartyCode() {
            Object ref = this.thirdPartyCode;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.thirdPartyCode = s;
                return s;
            }
        }

        public ByteString getThirdPartyCodeBytes() {
            Object ref = this.thirdPartyCode;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.thirdPartyCode = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getPriceDetailList() {
            Object ref = this.priceDetailList;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.priceDetailList = s;
                return s;
            }
        }

        public ByteString getPriceDetailListBytes() {
            Object ref = this.priceDetailList;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.priceDetailList = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getMsg() {
            Object ref = this.msg;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.msg = s;
                return s;
            }
        }

        public ByteString getMsgBytes() {
            Object ref = this.msg;

            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.msg = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public ByteString getAuthentication() {
            return this.authentication;
        }

        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }


        public static Descriptors.Descriptor getDescriptor() {
            return GetPriceResponseProto.getMessageDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GetPriceResponseProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(GetPriceResponse.class, GetPriceResponse.Builder.class);
        }

        public Parser<GetPriceResponse> getParserForType() {
            return protoParser;
        }

        public static Parser<GetPriceResponse> parser() {
            return protoParser;
        }

        public static GetPriceResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static GetPriceResponse.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public GetPriceResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
            return new GetPriceResponse();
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

            if (!isStringEmpty(this.borrowableCount)) {
                writeString(output, 1, this.borrowableCount);
            }

            if (!isStringEmpty(this.deposit)) {
                writeString(output, 2, this.deposit);
            }

            if (!isStringEmpty(this.thirdPartyCode)) {
                writeString(output, 3, this.thirdPartyCode);
            }

            if (!isStringEmpty(this.priceDetailList)) {
                writeString(output, 4, this.priceDetailList);
            }

            if (!isStringEmpty(this.msg)) {
                writeString(output, 5, this.msg);
            }

            if (!this.authentication.isEmpty()) {
                output.writeBytes(10, this.authentication);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!isStringEmpty(this.borrowableCount)) {
                    size += computeStringSize(1, this.borrowableCount);
                }

                if (!isStringEmpty(this.deposit)) {
                    size += computeStringSize(2, this.deposit);
                }

                if (!isStringEmpty(this.thirdPartyCode)) {
                    size += computeStringSize(3, this.thirdPartyCode);
                }

                if (!isStringEmpty(this.priceDetailList)) {
                    size += computeStringSize(4, this.priceDetailList);
                }

                if (!isStringEmpty(this.msg)) {
                    size += computeStringSize(5, this.msg);
                }

                if (!this.authentication.isEmpty()) {
                    size += CodedOutputStream.computeBytesSize(10, this.authentication);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GetPriceResponse)) {
                return super.equals(obj);
            } else {
                GetPriceResponse other = (GetPriceResponse) obj;
                boolean result = true;
                result = result && this.getBorrowableCount().equals(other.getBorrowableCount());
                result = result && this.getDeposit().equals(other.getDeposit());
                result = result && this.getThirdPartyCode().equals(other.getThirdPartyCode());
                result = result && this.getPriceDetailList().equals(other.getPriceDetailList());
                result = result && this.getMsg().equals(other.getMsg());
                result = result && this.getAuthentication().equals(other.getAuthentication());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779;
                hash += getDescriptor().hashCode();
                hash = 53 * (37 * hash + 1) + this.getBorrowableCount().hashCode();
                hash = 53 * (37 * hash + 2) + this.getDeposit().hashCode();
                hash = 53 * (37 * hash + 3) + this.getThirdPartyCode().hashCode();
                hash = 53 * (37 * hash + 4) + this.getPriceDetailList().hashCode();
                hash = 53 * (37 * hash + 5) + this.getMsg().hashCode();
                hash = 53 * (37 * hash + 10) + this.getAuthentication().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static GetPriceResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return protoParser.parseFrom(data);
        }

        public static GetPriceResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return protoParser.parseFrom(data, extensionRegistry);
        }

        public static GetPriceResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return protoParser.parseFrom(data);
        }

        public static GetPriceResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return protoParser.parseFrom(data, extensionRegistry);
        }

        public static GetPriceResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return protoParser.parseFrom(data);
        }

        public static GetPriceResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return protoParser.parseFrom(data, extensionRegistry);
        }

        public static GetPriceResponse parseFrom(InputStream input) throws IOException {
            return parseWithIOException(protoParser, input);
        }

        public static GetPriceResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(protoParser, input, extensionRegistry);
        }

        public static GetPriceResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedWithIOException(protoParser, input);
        }

        public static GetPriceResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedWithIOException(protoParser, input, extensionRegistry);
        }

        public static GetPriceResponse parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(protoParser, input);
        }

        public static GetPriceResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(protoParser, input, extensionRegistry);
        }


        public GetPriceResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new GetPriceResponse.Builder(parent);
        }

        public static GetPriceResponse.Builder newBuilder(GetPriceResponse prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public GetPriceResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<GetPriceResponse.Builder> implements GetPriceResponseOrBuilder {

            public Object borrowableCount = "";
            public Object deposit = "";
            public Object thirdPartyCode = "";
            public Object priceDetailList = "";
            public Object msg = "";
            public ByteString authentication = ByteString.EMPTY;

            public String getBorrowableCount() {
                Object ref = this.borrowableCount;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.borrowableCount = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getBorrowableCountBytes() {
                Object ref = this.borrowableCount;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.borrowableCount = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public GetPriceResponse.Builder setBorrowableCount(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.borrowableCount = value;
                    this.onChanged();
                    return this;
                }
            }

            public GetPriceResponse.Builder clearBorrowableCount() {
                this.borrowableCount = GetPriceResponse.getDefaultInstance().getBorrowableCount();
                this.onChanged();
                return this;
            }

            public GetPriceResponse.Builder setBorrowableCountBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GetPriceResponse.checkByteStringIsUtf8(value);
                    this.borrowableCount = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getDeposit() {
                Object ref = this.deposit;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.deposit = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getDepositBytes() {
                Object ref = this.deposit;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.deposit = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public GetPriceResponse.Builder setDeposit(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.deposit = value;
                    this.onChanged();
                    return this;
                }
            }

            public GetPriceResponse.Builder clearDeposit() {
                this.deposit = GetPriceResponse.getDefaultInstance().getDeposit();
                this.onChanged();
                return this;
            }

            public GetPriceResponse.Builder setDepositBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GetPriceResponse.checkByteStringIsUtf8(value);
                    this.deposit = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getThirdPartyCode() {

                Object ref = this.thirdPartyCode;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.thirdPartyCode = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getThirdPartyCodeBytes() {
                Object ref = this.thirdPartyCode;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.thirdPartyCode = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public GetPriceResponse.Builder setThirdPartyCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.thirdPartyCode = value;
                    this.onChanged();
                    return this;
                }
            }

            public GetPriceResponse.Builder clearThirdPartyCode() {
                this.thirdPartyCode = GetPriceResponse.getDefaultInstance().getThirdPartyCode();
                this.onChanged();
                return this;
            }

            public GetPriceResponse.Builder setThirdPartyCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GetPriceResponse.checkByteStringIsUtf8(value);
                    this.thirdPartyCode = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getPriceDetailList() {
                Object ref = this.priceDetailList;

                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.priceDetailList = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getPriceDetailListBytes() {
                Object ref = this.priceDetailList;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.priceDetailList = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public GetPriceResponse.Builder setPriceDetailList(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.priceDetailList = value;
                    this.onChanged();
                    return this;
                }
            }

            public GetPriceResponse.Builder clearPriceDetailList() {
                this.priceDetailList = GetPriceResponse.getDefaultInstance().getPriceDetailList();
                this.onChanged();
                return this;
            }

            public GetPriceResponse.Builder setPriceDetailListBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {

                    GetPriceResponse.checkByteStringIsUtf8(value);
                    this.priceDetailList = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getMsg() {
                Object ref = this.msg;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.msg = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getMsgBytes() {
                Object ref = this.msg;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.msg = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public GetPriceResponse.Builder setMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.msg = value;
                    this.onChanged();
                    return this;
                }
            }

            public GetPriceResponse.Builder clearMsg() {
                this.msg = GetPriceResponse.getDefaultInstance().getMsg();
                this.onChanged();
                return this;
            }

            public GetPriceResponse.Builder setMsgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    GetPriceResponse.checkByteStringIsUtf8(value);
                    this.msg = value;
                    this.onChanged();
                    return this;
                }
            }

            public ByteString getAuthentication() {
                return this.authentication;
            }

            public GetPriceResponse.Builder setAuthentication(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.authentication = value;
                    this.onChanged();
                    return this;
                }
            }

            public GetPriceResponse.Builder clearAuthentication() {
                this.authentication = GetPriceResponse.getDefaultInstance().getAuthentication();
                this.onChanged();
                return this;
            }


            public static Descriptors.Descriptor getDescriptor() {
                return GetPriceResponseProto.getMessageDescriptor();
            }


            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GetPriceResponseProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(GetPriceResponse.class, GetPriceResponse.Builder.class);
            }

            public GetPriceResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public GetPriceResponse build() {
                GetPriceResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public GetPriceResponse buildPartial() {
                GetPriceResponse result = new GetPriceResponse(this);
                result.borrowableCount = this.borrowableCount;
                result.deposit = this.deposit;
                result.thirdPartyCode = this.thirdPartyCode;
                result.priceDetailList = this.priceDetailList;
                result.msg = this.msg;
                result.authentication = this.authentication;
                this.onBuilt();
                return result;
            }

            public GetPriceResponse.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }


            public GetPriceResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public GetPriceResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public GetPriceResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public GetPriceResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public GetPriceResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public GetPriceResponse.Builder clear() {
                super.clear();
                this.borrowableCount = "";
                this.deposit = "";
                this.thirdPartyCode = "";
                this.priceDetailList = "";
                this.msg = "";
                this.authentication = ByteString.EMPTY;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GetPriceResponseProto.getMessageDescriptor();
            }

            public GetPriceResponse getDefaultInstanceForType() {
                return GetPriceResponse.getDefaultInstance();
            }

            public GetPriceResponse.Builder clone() {
                return super.clone();
            }

            public GetPriceResponse.Builder mergeFrom(Message other) {
                if (other instanceof GetPriceResponse) {
                    return this.mergeFrom((GetPriceResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public GetPriceResponse.Builder mergeFrom(GetPriceResponse other) {
                if (other == GetPriceResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getBorrowableCount().isEmpty()) {
                        this.borrowableCount = other.borrowableCount;
                        this.onChanged();
                    }

                    if (!other.getDeposit().isEmpty()) {
                        this.deposit = other.deposit;
                        this.onChanged();
                    }

                    if (!other.getThirdPartyCode().isEmpty()) {
                        this.thirdPartyCode = other.thirdPartyCode;
                        this.onChanged();
                    }

                    if (!other.getPriceDetailList().isEmpty()) {
                        this.priceDetailList = other.priceDetailList;
                        this.onChanged();
                    }

                    if (!other.getMsg().isEmpty()) {
                        this.msg = other.msg;
                        this.onChanged();
                    }

                    if (other.getAuthentication() != ByteString.EMPTY) {
                        this.setAuthentication(other.getAuthentication());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public boolean isInitialized() {
                return true;
            }

            public GetPriceResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetPriceResponse parsedMessage = null;

                try {
                    parsedMessage = GetPriceResponse.parser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetPriceResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }
        }
    }

    public interface GetPriceResponseOrBuilder extends MessageOrBuilder {

        String getBorrowableCount();

        ByteString getBorrowableCountBytes();

        String getDeposit();

        ByteString getDepositBytes();

        String getThirdPartyCode();

        ByteString getThirdPartyCodeBytes();

        String getPriceDetailList();

        ByteString getPriceDetailListBytes();

        String getMsg();

        ByteString getMsgBytes();

        ByteString getAuthentication();
    }
}
