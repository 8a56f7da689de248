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

import tags.BuilderConstructorTag;
import tags.MessageConstructorTag;

public final class ShortHeartBeatProtos {

    public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0014ShortHeartBeat.proto\u0012\u0007gzzbjkj\"\u0010\n\u000eShortHeartBeatB:\n\"com.gzzbjkj.bajiepowersdk.protobufB\u0014ShortHeartBeatProtosb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor descriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[0]);
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static Descriptors.Descriptor getShortHeartBeatDescriptor() {
        return descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getShortHeartBeatFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static final class ShortHeartBeat extends GeneratedMessageV3 implements ShortHeartBeatOrBuilder {
        public static final ShortHeartBeat DEFAULT_INSTANCE;
        private static final long serialVersionUID = 0;
        public byte memoizedIsInitialized;
        public static final Parser<ShortHeartBeat> PARSER = new AbstractParser<ShortHeartBeat>() {
            @Override
            public ShortHeartBeat parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ShortHeartBeat(input, extensionRegistry);
            }
        };

        // Constructor used by synthetic accessors.
        public ShortHeartBeat(CodedInputStream input, ExtensionRegistryLite extensionRegistry, MessageConstructorTag marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        public ShortHeartBeat(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        // Constructor used by synthetic accessors.
        public ShortHeartBeat(GeneratedMessageV3.Builder builder, MessageConstructorTag marker) {
            this(builder);
        }

        public ShortHeartBeat(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public ShortHeartBeat() {
            this.memoizedIsInitialized = -1;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ShortHeartBeat();
        }


        public static Descriptors.Descriptor getDescriptor() {
            return ShortHeartBeatProtos.getShortHeartBeatDescriptor();
        }


        public static ShortHeartBeat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ShortHeartBeat.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ShortHeartBeat.Builder newBuilder(ShortHeartBeat prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<ShortHeartBeat.Builder> implements ShortHeartBeatOrBuilder {

            // Constructor used by synthetic accessors.
            public Builder(GeneratedMessageV3.BuilderParent parent, BuilderConstructorTag marker) {
                this(parent);
            }

            // Constructor used by synthetic accessors.
            public Builder(BuilderConstructorTag marker) {
                this();
            }

            public Builder() {
                ShortHeartBeat.shouldAlwaysUseFieldBuilders();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                ShortHeartBeat.shouldAlwaysUseFieldBuilders();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return ShortHeartBeatProtos.getShortHeartBeatDescriptor();
            }


            @Override
            public ShortHeartBeat.Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ShortHeartBeatProtos.getShortHeartBeatFieldAccessorTable().ensureFieldAccessorsInitialized(ShortHeartBeat.class, ShortHeartBeat.Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ShortHeartBeatProtos.getShortHeartBeatDescriptor();
            }


            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public ShortHeartBeat build() {
                ShortHeartBeat result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public ShortHeartBeat buildPartial() {
                ShortHeartBeat result = new ShortHeartBeat(this);
                onBuilt();
                return result;
            }


            @Override
            public ShortHeartBeat.Builder mergeFrom(Message other) {
                if (other instanceof ShortHeartBeat) {
                    return mergeFrom((ShortHeartBeat) other);
                }
                else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            public ShortHeartBeat.Builder mergeFrom(ShortHeartBeat other) {
                if (other == ShortHeartBeat.getDefaultInstance()) {
                    return this;
                }
                mergeUnknownFields(ShortHeartBeat.unknownFieldsOf(other));
                onChanged();
                return this;
            }


            @Override
            public ShortHeartBeat.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public ShortHeartBeat.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ShortHeartBeat parsedMessage = null;
                try {
                    parsedMessage = (ShortHeartBeat) ShortHeartBeat.getParserInstance().parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ShortHeartBeat) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public ShortHeartBeat.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public ShortHeartBeat.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public ShortHeartBeat.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public ShortHeartBeat.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public ShortHeartBeat.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public final void initFieldBuilders() {
                ShortHeartBeat.shouldAlwaysUseFieldBuilders();
            }

            @Override
            public ShortHeartBeat.Builder clone() {
                return super.clone();
            }

            @Override
            public ShortHeartBeat getDefaultInstanceForType() {
                return ShortHeartBeat.getDefaultInstance();
            }

            @Override
            public ShortHeartBeat.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }


        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ShortHeartBeatProtos.getShortHeartBeatFieldAccessorTable().ensureFieldAccessorsInitialized(ShortHeartBeat.class, ShortHeartBeat.Builder.class);
        }


        @Override
        public boolean isInitialized() {
            byte b2 = this.memoizedIsInitialized;
            if (b2 != 1) {
                if (b2 == 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int i = 0 + this.unknownFields.getSerializedSize();
            this.memoizedSize = i;
            return i;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ShortHeartBeat)) {
                return super.equals(obj);
            }
            ShortHeartBeat other = (ShortHeartBeat) obj;
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int result2 = 779 + getDescriptor().hashCode();
            int i2 = (result2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = i2;
            return i2;
        }

        public static Parser<ShortHeartBeat> parser() {
            return PARSER;
        }

        public static Parser getParserInstance() {
            return PARSER;
        }

        public static ShortHeartBeat parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ShortHeartBeat parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ShortHeartBeat parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ShortHeartBeat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ShortHeartBeat parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ShortHeartBeat parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ShortHeartBeat parseFrom(InputStream input) throws IOException {
            return (ShortHeartBeat) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ShortHeartBeat parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ShortHeartBeat) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ShortHeartBeat parseDelimitedFrom(InputStream input) throws IOException {
            return (ShortHeartBeat) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ShortHeartBeat parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ShortHeartBeat) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ShortHeartBeat parseFrom(CodedInputStream input) throws IOException {
            return (ShortHeartBeat) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ShortHeartBeat parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ShortHeartBeat) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }


        @Override
        public ShortHeartBeat.Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new ShortHeartBeat.Builder(parent);
        }

        @Override
        public ShortHeartBeat.Builder newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }


        @Override
        public ShortHeartBeat.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new ShortHeartBeat.Builder() : new ShortHeartBeat.Builder().mergeFrom(this);
        }

        @Override
        public ShortHeartBeat getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<ShortHeartBeat> getParserForType() {
            return PARSER;
        }


        static {
            ShortHeartBeat defaultInstance = new ShortHeartBeat();
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static boolean shouldAlwaysUseFieldBuilders() {
            return alwaysUseFieldBuilders;
        }

        public static UnknownFieldSet unknownFieldsOf(ShortHeartBeat message) {
            return message.unknownFields;
        }

    }


    public interface ShortHeartBeatOrBuilder extends MessageOrBuilder {
    }
}
