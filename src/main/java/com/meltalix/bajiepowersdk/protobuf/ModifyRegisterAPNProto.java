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

import tags.MessageConstructorTag;
import tags.BuilderConstructorTag;

public final class ModifyRegisterAPNProto {

    static {
        final String[] descriptorData = {"\n\u0017ModifyRegisterAPN.proto\u0012\u0007gzzbjkj\"i\n\u0011ModifyRegisterAPN\u0012\f\n\u0004Port\u0018\u0001 \u0001(\r\u0012\f\n\u0004Host\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bCustomerTag\u0018\u0003 \u0001(\r\u0012\u000b\n\u0003Apn\u0018\u0004 \u0001(\t\u0012\u0016\n\u000eAuthentication\u0018\n \u0001(\fB<\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0016ModifyRegisterAPNProtob\u0006proto3"};
        Descriptors.FileDescriptor internalBuildGeneratedFileFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        fileDescriptor = internalBuildGeneratedFileFrom;
        Descriptors.Descriptor messageDescriptor = internalBuildGeneratedFileFrom.getMessageTypes().get(0);
        descriptor = messageDescriptor;
        String[] fieldNames = {"Port", "Host", "CustomerTag", "Apn", "Authentication"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, fieldNames);
    }

    public static Descriptors.Descriptor getDescriptorInstance() {
        return descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.FileDescriptor fileDescriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public interface ModifyRegisterAPNOrBuilder extends MessageOrBuilder {

        ByteString getApnBytes();

        String getApn();

        ByteString getHostBytes();

        String getHost();

        int getPort();

        int getCustomerTag();

        ByteString getAuthentication();
    }

    public static final class ModifyRegisterAPN extends GeneratedMessageV3 implements ModifyRegisterAPNOrBuilder {
        public static final int APN_FIELD_NUMBER = 4;
        public static final int AUTHENTICATION_FIELD_NUMBER = 10;
        public static final int CUSTOMERTAG_FIELD_NUMBER = 3;
        public static final int HOST_FIELD_NUMBER = 2;
        public static final int PORT_FIELD_NUMBER = 1;

        public int getPort() {
            return this.port;
        }

        public ModifyRegisterAPN(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        public static void setCustomerTagOf(ModifyRegisterAPN modifyRegisterAPN, int customerTag) {
            modifyRegisterAPN.customerTag = customerTag;
        }

        public static UnknownFieldSet getUnknownFieldsOf(ModifyRegisterAPN modifyRegisterAPN) {
            return modifyRegisterAPN.unknownFields;
        }

        public static Object getApnOf(ModifyRegisterAPN modifyRegisterAPN) {
            return modifyRegisterAPN.apn;
        }

        public static void setPortOf(ModifyRegisterAPN modifyRegisterAPN, int port) {
            modifyRegisterAPN.port = port;
        }

        public static Object getHostOf(ModifyRegisterAPN modifyRegisterAPN) {
            return modifyRegisterAPN.host;
        }

        public static void setAuthenticationOf(ModifyRegisterAPN modifyRegisterAPN, ByteString byteString) {
            modifyRegisterAPN.authentication = byteString;
        }

        public static void setApnOf(ModifyRegisterAPN modifyRegisterAPN, Object obj) {
            modifyRegisterAPN.apn = obj;
        }

        public static void setHostOf(ModifyRegisterAPN modifyRegisterAPN, Object obj) {
            modifyRegisterAPN.host = obj;
        }

        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void checkHostBytes(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static void checkApnBytes(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static ModifyRegisterAPN parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ModifyRegisterAPN) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ModifyRegisterAPNProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(ModifyRegisterAPN.class, Builder.class);
        }

        public ByteString getAuthentication() {
            return this.authentication;
        }

        public static Descriptors.Descriptor getDescriptor() {
            return ModifyRegisterAPNProto.getDescriptorInstance();
        }

        public static Parser<ModifyRegisterAPN> parser() {
            return PARSER;
        }

        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static Parser getParser() {
            return PARSER;
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public ModifyRegisterAPN() {
            this.memoizedIsInitialized = (byte) -1;
            this.host = "";
            this.apn = "";
            this.authentication = ByteString.EMPTY;
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public static ModifyRegisterAPN parseFrom(InputStream inputStream) throws IOException {
            return (ModifyRegisterAPN) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ModifyRegisterAPN parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ModifyRegisterAPN) PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Builder newBuilder(ModifyRegisterAPN modifyRegisterAPN) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(modifyRegisterAPN);
        }

        // Overload taking an access marker; delegates to the stream constructor.
        public ModifyRegisterAPN(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, MessageConstructorTag marker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        // Reads tags until the end of input, keeping unrecognised fields.
        public ModifyRegisterAPN(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                this.port = codedInputStream.readUInt32();
                            } else if (readTag == 18) {
                                this.host = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 24) {
                                this.customerTag = codedInputStream.readUInt32();
                            } else if (readTag == 34) {
                                this.apn = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 82) {
                                this.authentication = codedInputStream.readBytes();
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException ioException) {
                            throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            throw null;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ModifyRegisterAPN)) {
                return super.equals(obj);
            }
            ModifyRegisterAPN modifyRegisterAPN = (ModifyRegisterAPN) obj;
            return getPort() == modifyRegisterAPN.getPort() && getHost().equals(modifyRegisterAPN.getHost()) && getCustomerTag() == modifyRegisterAPN.getCustomerTag() && getApn().equals(modifyRegisterAPN.getApn()) && getAuthentication().equals(modifyRegisterAPN.getAuthentication()) && this.unknownFields.equals(modifyRegisterAPN.unknownFields);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new ModifyRegisterAPN();
        }

        public String getApn() {
            Object obj = this.apn;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.apn = stringUtf8;
            return stringUtf8;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            int port = this.port;
            if (port != 0) {
                codedOutputStream.writeUInt32(1, port);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.host)) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.host);
            }
            int customerTag = this.customerTag;
            if (customerTag != 0) {
                codedOutputStream.writeUInt32(3, customerTag);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.apn)) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.apn);
            }
            if (!this.authentication.isEmpty()) {
                codedOutputStream.writeBytes(10, this.authentication);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getCustomerTag() {
            return this.customerTag;
        }

        public ByteString getApnBytes() {
            Object obj = this.apn;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.apn = copyFromUtf8;
            return copyFromUtf8;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int computeUInt32Size = this.port != 0 ? CodedOutputStream.computeUInt32Size(1, this.port) + 0 : 0;
            if (!GeneratedMessageV3.isStringEmpty(this.host)) {
                computeUInt32Size += GeneratedMessageV3.computeStringSize(2, this.host);
            }
            int customerTag = this.customerTag;
            if (customerTag != 0) {
                computeUInt32Size += CodedOutputStream.computeUInt32Size(3, customerTag);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.apn)) {
                computeUInt32Size += GeneratedMessageV3.computeStringSize(4, this.apn);
            }
            if (!this.authentication.isEmpty()) {
                computeUInt32Size += CodedOutputStream.computeBytesSize(10, this.authentication);
            }
            int serializedSize = computeUInt32Size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public ModifyRegisterAPN getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<ModifyRegisterAPN> getParserForType() {
            return PARSER;
        }

        public static ModifyRegisterAPN parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (ModifyRegisterAPN) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public ByteString getHostBytes() {
            Object obj = this.host;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.host = copyFromUtf8;
            return copyFromUtf8;
        }

        // Overload taking an access marker; delegates to the builder constructor.
        public ModifyRegisterAPN(GeneratedMessageV3.Builder builder, MessageConstructorTag marker) {
            this(builder);
        }

        public boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public String getHost() {
            Object obj = this.host;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.host = stringUtf8;
            return stringUtf8;
        }

        public static ModifyRegisterAPN parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ModifyRegisterAPN) PARSER.parseFrom(byteString);
        }

        public static ModifyRegisterAPN parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (ModifyRegisterAPN) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        private static final long serialVersionUID = 0;
        private volatile Object apn;
        public ByteString authentication;
        public int customerTag;
        public static final ModifyRegisterAPN DEFAULT_INSTANCE;
        private volatile Object host;
        public byte memoizedIsInitialized;
        public int port;
        public static final Parser<ModifyRegisterAPN> PARSER;

        public static ModifyRegisterAPN getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static ModifyRegisterAPN parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ModifyRegisterAPN) PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static ModifyRegisterAPN parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ModifyRegisterAPN) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ModifyRegisterAPN parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (ModifyRegisterAPN) PARSER.parseFrom(bytes);
        }

        public static ModifyRegisterAPN parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ModifyRegisterAPN) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static ModifyRegisterAPN parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ModifyRegisterAPN) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ModifyRegisterAPNOrBuilder {
            public int customerTag;
            public Object host;
            public int port;
            public Object apn;
            public ByteString authentication;

            public final void maybeForceBuilderInitialization() {
                ModifyRegisterAPN.isAlwaysUseFieldBuilders();
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public ByteString getAuthentication() {
                return this.authentication;
            }

            public Builder() {
                this.host = "";
                this.apn = "";
                this.authentication = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            // Overload taking an access marker; delegates to the default constructor.
            public Builder(BuilderConstructorTag marker) {
                this();
            }

            public int getCustomerTag() {
                return this.customerTag;
            }

            public Builder setPort(int i) {
                this.port = i;
                onChanged();
                return this;
            }

            public static Descriptors.Descriptor getDescriptor() {
                return ModifyRegisterAPNProto.getDescriptorInstance();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ModifyRegisterAPNProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(ModifyRegisterAPN.class, Builder.class);
            }

            public int getPort() {
                return this.port;
            }

            public Builder clearCustomerTag() {
                this.customerTag = 0;
                onChanged();
                return this;
            }

            public Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public ModifyRegisterAPN build() {
                ModifyRegisterAPN buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public ModifyRegisterAPN buildPartial() {
                ModifyRegisterAPN modifyRegisterAPN = new ModifyRegisterAPN(this);
                modifyRegisterAPN.port = this.port;
                modifyRegisterAPN.host = this.host;
                modifyRegisterAPN.customerTag = this.customerTag;
                modifyRegisterAPN.apn = this.apn;
                modifyRegisterAPN.authentication = this.authentication;
                onBuilt();
                return modifyRegisterAPN;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder setApnBytes(ByteString byteString) {
                if (byteString != null) {
                    ModifyRegisterAPN.checkApnBytes(byteString);
                    this.apn = byteString;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.host = "";
                this.apn = "";
                this.authentication = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            public Builder setCustomerTag(int i) {
                this.customerTag = i;
                onChanged();
                return this;
            }

            public Builder setApn(String str) {
                if (str != null) {
                    this.apn = str;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearHost() {
                this.host = ModifyRegisterAPN.getDefaultInstance().getHost();
                onChanged();
                return this;
            }

            public Builder setHost(String str) {
                if (str != null) {
                    this.host = str;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearApn() {
                this.apn = ModifyRegisterAPN.getDefaultInstance().getApn();
                onChanged();
                return this;
            }

            public String getApn() {
                Object obj = this.apn;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.apn = stringUtf8;
                return stringUtf8;
            }

            public String getHost() {
                Object obj = this.host;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.host = stringUtf8;
                return stringUtf8;
            }

            public ByteString getHostBytes() {
                Object obj = this.host;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.host = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ModifyRegisterAPN parsed;
                ModifyRegisterAPN unfinished = null;
                try {
                    try {
                        parsed = (ModifyRegisterAPN) ModifyRegisterAPN.getParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (ModifyRegisterAPN) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // Keep whatever was read before the failure.
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw throwable;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            public Builder clearAuthentication() {
                this.authentication = ModifyRegisterAPN.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }

            public Builder setHostBytes(ByteString byteString) {
                if (byteString != null) {
                    ModifyRegisterAPN.checkHostBytes(byteString);
                    this.host = byteString;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder setAuthentication(ByteString byteString) {
                if (byteString != null) {
                    this.authentication = byteString;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ModifyRegisterAPNProto.getDescriptorInstance();
            }

            public Builder clearPort() {
                this.port = 0;
                onChanged();
                return this;
            }

            public ModifyRegisterAPN getDefaultInstanceForType() {
                return ModifyRegisterAPN.getDefaultInstance();
            }

            public Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder clear() {
                super.clear();
                this.port = 0;
                this.host = "";
                this.customerTag = 0;
                this.apn = "";
                this.authentication = ByteString.EMPTY;
                return this;
            }

            public ByteString getApnBytes() {
                Object obj = this.apn;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.apn = copyFromUtf8;
                return copyFromUtf8;
            }

            // Overload taking an access marker; delegates to the parent constructor.
            public Builder(GeneratedMessageV3.BuilderParent builderParent, BuilderConstructorTag marker) {
                this(builderParent);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof ModifyRegisterAPN) {
                    return mergeFrom((ModifyRegisterAPN) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder mergeFrom(ModifyRegisterAPN modifyRegisterAPN) {
                if (modifyRegisterAPN == ModifyRegisterAPN.getDefaultInstance()) {
                    return this;
                }
                if (modifyRegisterAPN.getPort() != 0) {
                    setPort(modifyRegisterAPN.getPort());
                }
                if (!modifyRegisterAPN.getHost().isEmpty()) {
                    Object hostOf = ModifyRegisterAPN.getHostOf(modifyRegisterAPN);
                    this.host = hostOf;
                    onChanged();
                }
                if (modifyRegisterAPN.getCustomerTag() != 0) {
                    setCustomerTag(modifyRegisterAPN.getCustomerTag());
                }
                if (!modifyRegisterAPN.getApn().isEmpty()) {
                    Object apnOf = ModifyRegisterAPN.getApnOf(modifyRegisterAPN);
                    this.apn = apnOf;
                    onChanged();
                }
                if (modifyRegisterAPN.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(modifyRegisterAPN.getAuthentication());
                }
                mergeUnknownFields(ModifyRegisterAPN.getUnknownFieldsOf(modifyRegisterAPN));
                onChanged();
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder clone() {
                return super.clone();
            }
        }

        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = (((((((((((((((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + getPort()) * 37) + 2) * 53) + getHost().hashCode()) * 37) + 3) * 53) + getCustomerTag()) * 37) + 4) * 53) + getApn().hashCode()) * 37) + 10) * 53;
            int withAuthentication = (getAuthentication().hashCode() + hashCode) * 29;
            int result = this.unknownFields.hashCode() + withAuthentication;
            this.memoizedHashCode = result;
            return result;
        }

        static {
            ModifyRegisterAPN modifyRegisterAPN = new ModifyRegisterAPN();
            DEFAULT_INSTANCE = modifyRegisterAPN;
            PARSER = new AbstractParser<ModifyRegisterAPN>() {
                @Override
                public ModifyRegisterAPN parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new ModifyRegisterAPN(codedInputStream, extensionRegistryLite);
                }
            };
        }

        public static ModifyRegisterAPN parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ModifyRegisterAPN) PARSER.parseFrom(byteBuffer);
        }
    }
}
