package com.meltalix.bajiepowersdk.protobuf;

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

public final class RentResultIndicateProtos {
    public static final Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0018RentResultIndicate.proto\u0012\u0007gzzbjkj\"\u00c1\u0001\n\u0012RentResultIndicate\u0012:\n\nRentResult\u0018\u0001 \u0001(\u000e2&.gzzbjkj.RentResultIndicate.RENTRESLUT\u0012\u0015\n\rPowerBankSlot\u0018\u0003 \u0001(\r\u0012\u0013\n\u000bPowerBankID\u0018\u0004 \u0001(\f\u0012\u0016\n\u000eAuthentication\u0018\u0005 \u0001(\f\"+\n\nRENTRESLUT\u0012\u000f\n\u000bRentSuccess\u0010\0\u0012\f\n\bRentFial\u0010\u0001B>\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0018RentResultIndicateProtosb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor internal_static_meltalix_RentResultIndicate_descriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_meltalix_RentResultIndicate_fieldAccessorTable;

    static {
        internal_static_meltalix_RentResultIndicate_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_meltalix_RentResultIndicate_descriptor,
                new String[]{"RentResult", "PowerBankSlot", "PowerBankID", "Authentication"});
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public interface RentResultIndicateOrBuilder extends MessageOrBuilder {
        ByteString getAuthentication();

        ByteString getPowerBankID();

        int getPowerBankSlot();

        RentResultIndicate.RENTRESLUT getRentResult();

        int getRentResultValue();
    }

    public static final class RentResultIndicate extends GeneratedMessageV3 implements RentResultIndicateOrBuilder {
        public static final int AUTHENTICATION_FIELD_NUMBER = 5;
        public static final int POWERBANKID_FIELD_NUMBER = 4;
        public static final int POWERBANKSLOT_FIELD_NUMBER = 3;
        public static final int RENTRESULT_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public ByteString authentication_;
        public byte memoizedIsInitialized;
        public ByteString powerBankID_;
        public int powerBankSlot_;
        public int rentResultValue_;
        public static final RentResultIndicate DEFAULT_INSTANCE = new RentResultIndicate();
        public static final Parser<RentResultIndicate> PARSER = new AbstractParser<RentResultIndicate>() {
            @Override
            public RentResultIndicate parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RentResultIndicate(input, extensionRegistry);
            }
        };

        public enum RENTRESLUT implements ProtocolMessageEnum {
            RentSuccess(0),
            RentFial(1),
            UNRECOGNIZED(-1);
            
            public static final int RentFial_VALUE = 1;
            public static final int RentSuccess_VALUE = 0;
            public static final RENTRESLUT[] VALUES = values();
            public static final Internal.EnumLiteMap<RENTRESLUT> internalValueMap = new Internal.EnumLiteMap<RENTRESLUT>() {
                @Override
                public RENTRESLUT findValueByNumber(int number) {
                    return RENTRESLUT.forNumber(number);
                }
            };
            public final int value;

            RENTRESLUT(int value) {
                this.value = value;
            }

            public static RENTRESLUT[] allValues() {
                return new RENTRESLUT[]{RentSuccess, RentFial, UNRECOGNIZED};
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return RentResultIndicate.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<RENTRESLUT> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static RENTRESLUT valueOf(int value) {
                return forNumber(value);
            }

            public static RENTRESLUT forNumber(int value) {
                if (value != 0) {
                    if (value != 1) {
                        return null;
                    }
                    return RentFial;
                }
                return RentSuccess;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this != UNRECOGNIZED) {
                    return getDescriptor().getValues().get(ordinal());
                }
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }

            public static RENTRESLUT valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        // Static accessors used by the builder
        public static int accessRentResultValue(RentResultIndicate rentResultIndicate) {
            return rentResultIndicate.rentResultValue_;
        }

        public static void accessSetAuthentication(RentResultIndicate rentResultIndicate, ByteString value) {
            rentResultIndicate.authentication_ = value;
        }

        public static void accessSetPowerBankID(RentResultIndicate rentResultIndicate, ByteString value) {
            rentResultIndicate.powerBankID_ = value;
        }

        public static void accessSetPowerBankSlot(RentResultIndicate rentResultIndicate, int value) {
            rentResultIndicate.powerBankSlot_ = value;
        }

        public static void accessSetRentResultValue(RentResultIndicate rentResultIndicate, int value) {
            rentResultIndicate.rentResultValue_ = value;
        }

        public static Parser<RentResultIndicate> accessParser() {
            return PARSER;
        }

        public static boolean accessAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static UnknownFieldSet accessUnknownFields(RentResultIndicate rentResultIndicate) {
            return rentResultIndicate.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RentResultIndicateProtos.getRentResultIndicateDescriptor();
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return RentResultIndicateProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(RentResultIndicate.class, Builder.class);
        }

        public RentResultIndicate(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        public RentResultIndicate() {
            this.memoizedIsInitialized = (byte) -1;
            this.rentResultValue_ = 0;
            ByteString byteString = ByteString.EMPTY;
            this.powerBankID_ = byteString;
            this.authentication_ = byteString;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new RentResultIndicate();
        }

        public RentResultIndicate(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        case 0:
                            done = true;
                            break;
                        // field 1, varint
                        case 8:
                            this.rentResultValue_ = input.readEnum();
                            break;
                        // field 3, varint
                        case 24:
                            this.powerBankSlot_ = input.readUInt32();
                            break;
                        // field 4, length-delimited
                        case 34:
                            this.powerBankID_ = input.readBytes();
                            break;
                        // field 5, length-delimited
                        case 42:
                            this.authentication_ = input.readBytes();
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

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public RENTRESLUT getRentResult() {
            RENTRESLUT result = RENTRESLUT.valueOf(this.rentResultValue_);
            return result == null ? RENTRESLUT.UNRECOGNIZED : result;
        }

        @Override
        public int getRentResultValue() {
            return this.rentResultValue_;
        }

        @Override
        public int getPowerBankSlot() {
            return this.powerBankSlot_;
        }

        @Override
        public ByteString getPowerBankID() {
            return this.powerBankID_;
        }

        @Override
        public ByteString getAuthentication() {
            return this.authentication_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.rentResultValue_ != RENTRESLUT.RentSuccess.getNumber()) {
                output.writeEnum(1, this.rentResultValue_);
            }
            int i = this.powerBankSlot_;
            if (i != 0) {
                output.writeUInt32(3, i);
            }
            if (!this.powerBankID_.isEmpty()) {
                output.writeBytes(4, this.powerBankID_);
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
            if (this.rentResultValue_ != RENTRESLUT.RentSuccess.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.rentResultValue_);
            }
            int i = this.powerBankSlot_;
            if (i != 0) {
                size2 += CodedOutputStream.computeUInt32Size(3, i);
            }
            if (!this.powerBankID_.isEmpty()) {
                size2 += CodedOutputStream.computeBytesSize(4, this.powerBankID_);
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
            if (!(obj instanceof RentResultIndicate)) {
                return super.equals(obj);
            }
            RentResultIndicate other = (RentResultIndicate) obj;
            if (this.rentResultValue_ != other.rentResultValue_ || getPowerBankSlot() != other.getPowerBankSlot() || !getPowerBankID().equals(other.getPowerBankID()) || !getAuthentication().equals(other.getAuthentication()) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            int hash3 = ((((((((((hash2 * 37) + 1) * 53) + this.rentResultValue_) * 37) + 3) * 53) + getPowerBankSlot()) * 37) + 4) * 53;
            int hashCode = ((((((hash3 + getPowerBankID().hashCode()) * 37) + 5) * 53) + getAuthentication().hashCode()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        public static RentResultIndicate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RentResultIndicate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RentResultIndicate parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RentResultIndicate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RentResultIndicate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RentResultIndicate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RentResultIndicate parseFrom(InputStream input) throws IOException {
            return (RentResultIndicate) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RentResultIndicate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RentResultIndicate) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RentResultIndicate parseDelimitedFrom(InputStream input) throws IOException {
            return (RentResultIndicate) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RentResultIndicate parseDelimitedFrom(
		        InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (RentResultIndicate) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RentResultIndicate parseFrom(CodedInputStream input) throws IOException {
            return (RentResultIndicate) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RentResultIndicate parseFrom(
		        CodedInputStream input,
		        ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RentResultIndicate) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RentResultIndicate prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static RentResultIndicate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RentResultIndicate> parser() {
            return PARSER;
        }

        @Override
        public Parser<RentResultIndicate> getParserForType() {
            return PARSER;
        }

        @Override
        public RentResultIndicate getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RentResultIndicateOrBuilder {
            public ByteString authentication_;
            public ByteString powerBankID_;
            public int powerBankSlot_;
            public int rentResultValue_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RentResultIndicateProtos.getRentResultIndicateDescriptor();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return RentResultIndicateProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(RentResultIndicate.class, Builder.class);
            }

            public Builder() {
                this.rentResultValue_ = 0;
                ByteString byteString = ByteString.EMPTY;
                this.powerBankID_ = byteString;
                this.authentication_ = byteString;
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.rentResultValue_ = 0;
                ByteString byteString = ByteString.EMPTY;
                this.powerBankID_ = byteString;
                this.authentication_ = byteString;
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                RentResultIndicate.accessAlwaysUseFieldBuilders();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.rentResultValue_ = 0;
                this.powerBankSlot_ = 0;
                ByteString byteString = ByteString.EMPTY;
                this.powerBankID_ = byteString;
                this.authentication_ = byteString;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RentResultIndicateProtos.getRentResultIndicateDescriptor();
            }

            @Override
            public RentResultIndicate getDefaultInstanceForType() {
                return RentResultIndicate.getDefaultInstance();
            }

            @Override
            public RentResultIndicate build() {
                RentResultIndicate result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public RentResultIndicate buildPartial() {
                RentResultIndicate result = new RentResultIndicate(this);
                result.rentResultValue_ = this.rentResultValue_;
                result.powerBankSlot_ = this.powerBankSlot_;
                result.powerBankID_ = this.powerBankID_;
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
            public Builder setRepeatedField(
		            Descriptors.FieldDescriptor field,
		            int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof RentResultIndicate) {
                    return mergeFrom((RentResultIndicate) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RentResultIndicate other) {
                if (other == RentResultIndicate.getDefaultInstance()) {
                    return this;
                }
                if (other.rentResultValue_ != 0) {
                    setRentResultValue(other.getRentResultValue());
                }
                if (other.getPowerBankSlot() != 0) {
                    setPowerBankSlot(other.getPowerBankSlot());
                }
                if (other.getPowerBankID() != ByteString.EMPTY) {
                    setPowerBankID(other.getPowerBankID());
                }
                if (other.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(other.getAuthentication());
                }
                mergeUnknownFields(RentResultIndicate.accessUnknownFields(other));
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RentResultIndicate parsedMessage = null;
                try {
                    parsedMessage = RentResultIndicate.accessParser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the error
                    parsedMessage = (RentResultIndicate) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getRentResultValue() {
                return this.rentResultValue_;
            }

            public Builder setRentResultValue(int value) {
                this.rentResultValue_ = value;
                onChanged();
                return this;
            }

            @Override
            public RENTRESLUT getRentResult() {
                RENTRESLUT result = RENTRESLUT.valueOf(this.rentResultValue_);
                return result == null ? RENTRESLUT.UNRECOGNIZED : result;
            }

            public Builder setRentResult(RENTRESLUT value) {
                if (value != null) {
                    this.rentResultValue_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearRentResult() {
                this.rentResultValue_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getPowerBankSlot() {
                return this.powerBankSlot_;
            }

            public Builder setPowerBankSlot(int value) {
                this.powerBankSlot_ = value;
                onChanged();
                return this;
            }

            public Builder clearPowerBankSlot() {
                this.powerBankSlot_ = 0;
                onChanged();
                return this;
            }

            @Override
            public ByteString getPowerBankID() {
                return this.powerBankID_;
            }

            public Builder setPowerBankID(ByteString value) {
                if (value != null) {
                    this.powerBankID_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPowerBankID() {
                this.powerBankID_ = RentResultIndicate.getDefaultInstance().getPowerBankID();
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
                throw new NullPointerException();
            }

            public Builder clearAuthentication() {
                this.authentication_ = RentResultIndicate.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static Descriptors.Descriptor getRentResultIndicateDescriptor() {
        return internal_static_meltalix_RentResultIndicate_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_meltalix_RentResultIndicate_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
