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

public final class FirmwareUpgradeRequestProtos {
   public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001cFirmwareUpgradeRequest.proto\u0012\u0007gzzbjkj\"P\n\u0016FirmwareUpgradeRequest\u0012\u000e\n\u0006Offset\u0018\u0001 \u0001(\r\u0012\u000e\n\u0006Length\u0018\u0004 \u0001(\r\u0012\u0016\n\u000eAuthentication\u0018\t \u0001(\fBB\n\"com.gzzbjkj.bajiepowersdk.protobufB\u001cFirmwareUpgradeRequestProtosb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
   public static final Descriptors.Descriptor messageDescriptor;
   public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

   static {
      messageDescriptor = getDescriptor().getMessageTypes().get(0);
      fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{"Offset", "Length", "Authentication"});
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

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static final class FirmwareUpgradeRequest extends GeneratedMessageV3 implements FirmwareUpgradeRequestOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int OFFSET_FIELD_NUMBER = 1;
      public int offset;
      public static final int LENGTH_FIELD_NUMBER = 4;
      public int length;
      public static final int AUTHENTICATION_FIELD_NUMBER = 9;
      public ByteString authentication;
      public byte memoizedIsInitialized = -1;
      public static final FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest defaultInstance = new FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest();
      public static final Parser<FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest> parser = new AbstractParser<FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest>() {
         @Override
         public FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest(input, extensionRegistry);
         }
      };

      public FirmwareUpgradeRequest(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      public FirmwareUpgradeRequest() {
         this.authentication = ByteString.EMPTY;
      }

      public FirmwareUpgradeRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                     case 0:
                        done = true;
                        break;
                     case 8:
                        this.offset = input.readUInt32();
                        break;
                     case 32:
                        this.length = input.readUInt32();
                        break;
                     case 74:
                        this.authentication = input.readBytes();
                        break;
                     default:
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      public static void assignAuthentication(FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest request, ByteString value) {
         request.authentication = value;
      }

      public static void assignLength(FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest request, int value) {
         request.length = value;
      }

      public static void assignOffset(FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest request, int value) {
         request.offset = value;
      }

      public static Parser getParserInstance() {
         return parser;
      }

      public static boolean useFieldBuilders() {
         return GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      public static UnknownFieldSet unknownFieldsOf(FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest request) {
         return request.unknownFields;
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest getDefaultInstance() {
         return defaultInstance;
      }

      public static Descriptors.Descriptor getDescriptor() {
         return FirmwareUpgradeRequestProtos.getMessageDescriptor();
      }

      public static Parser<FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest> parser() {
         return parser;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return FirmwareUpgradeRequestProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.class, FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.Builder.class);
      }

      @Override
      public Parser<FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest> getParserForType() {
         return parser;
      }

      @Override
      public FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest getDefaultInstanceForType() {
         return defaultInstance;
      }

      @Override
      public UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest();
      }

      @Override
      public int getOffset() {
         return this.offset;
      }

      @Override
      public int getLength() {
         return this.length;
      }

      @Override
      public ByteString getAuthentication() {
         return this.authentication;
      }

      @Override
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
      public void writeTo(CodedOutputStream output) throws IOException {
         if (this.offset != 0) {
            output.writeUInt32(1, this.offset);
         }

         if (this.length != 0) {
            output.writeUInt32(4, this.length);
         }

         if (!this.authentication.isEmpty()) {
            output.writeBytes(9, this.authentication);
         }

         this.unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (this.offset != 0) {
               size += CodedOutputStream.computeUInt32Size(1, this.offset);
            }

            if (this.length != 0) {
               size += CodedOutputStream.computeUInt32Size(4, this.length);
            }

            if (!this.authentication.isEmpty()) {
               size += CodedOutputStream.computeBytesSize(9, this.authentication);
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
         } else if (!(obj instanceof FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)) {
            return super.equals(obj);
         } else {
            FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest other = (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)obj;
            if (this.getOffset() != other.getOffset()) {
               return false;
            } else if (this.getLength() != other.getLength()) {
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
            hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + OFFSET_FIELD_NUMBER;
            hash = 53 * hash + this.getOffset();
            hash = 37 * hash + LENGTH_FIELD_NUMBER;
            hash = 53 * hash + this.getLength();
            hash = 37 * hash + AUTHENTICATION_FIELD_NUMBER;
            hash = 53 * hash + this.getAuthentication().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return parser.parseFrom(data);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return parser.parseFrom(data, extensionRegistry);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)parser.parseFrom(data);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)parser.parseFrom(data, extensionRegistry);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)parser.parseFrom(data);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)parser.parseFrom(data, extensionRegistry);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseFrom(InputStream input) throws IOException {
         return (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)parseWithIOException(parser, input);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)parseWithIOException(parser, input, extensionRegistry);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseDelimitedFrom(InputStream input) throws IOException {
         return (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)parseDelimitedWithIOException(parser, input);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)parseDelimitedWithIOException(parser, input, extensionRegistry);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseFrom(CodedInputStream input) throws IOException {
         return (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)parseWithIOException(parser, input);
      }

      public static FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)parseWithIOException(parser, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder() {
         return defaultInstance.toBuilder();
      }

      public static Builder newBuilder(FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest prototype) {
         return defaultInstance.toBuilder().mergeFrom(prototype);
      }

      @Override
      public Builder toBuilder() {
         return this == defaultInstance ? new Builder() : (new Builder()).mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements FirmwareUpgradeRequestOrBuilder {
         public int offset;
         public int length;
         public ByteString authentication;

         public static Descriptors.Descriptor getDescriptor() {
            return FirmwareUpgradeRequestProtos.getMessageDescriptor();
         }

         @Override
         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FirmwareUpgradeRequestProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.class, FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.Builder.class);
         }

         public Builder() {
            this.authentication = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.authentication = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
         }

         public final void maybeForceBuilderInitialization() {
            FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.useFieldBuilders();
         }

         @Override
         public Builder clear() {
            super.clear();
            this.offset = 0;
            this.length = 0;
            this.authentication = ByteString.EMPTY;
            return this;
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return FirmwareUpgradeRequestProtos.getMessageDescriptor();
         }

         @Override
         public FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest getDefaultInstanceForType() {
            return FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.getDefaultInstance();
         }

         @Override
         public FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest build() {
            FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest buildPartial() {
            FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest result = new FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest(this);
            result.offset = this.offset;
            result.length = this.length;
            result.authentication = this.authentication;
            this.onBuilt();
            return result;
         }

         @Override
         public Builder clone() {
            return (Builder)super.clone();
         }

         @Override
         public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.setField(field, value);
         }

         @Override
         public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder)super.clearField(field);
         }

         @Override
         public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder)super.clearOneof(oneof);
         }

         @Override
         public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder)super.setRepeatedField(field, index, value);
         }

         @Override
         public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.addRepeatedField(field, value);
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
            if (other instanceof FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest) {
               return this.mergeFrom((FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Builder mergeFrom(FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest other) {
            if (other == FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.getDefaultInstance()) {
               return this;
            } else {
               if (other.getOffset() != 0) {
                  this.setOffset(other.getOffset());
               }

               if (other.getLength() != 0) {
                  this.setLength(other.getLength());
               }

               if (other.getAuthentication() != ByteString.EMPTY) {
                  this.setAuthentication(other.getAuthentication());
               }

               this.mergeUnknownFields(FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.unknownFieldsOf(other));
               this.onChanged();
               return this;
            }
         }

         @Override
         public boolean isInitialized() {
            return true;
         }

         @Override
         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest parsedMessage = null;

            try {
               parsedMessage = (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.getParserInstance().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         @Override
         public int getOffset() {
            return this.offset;
         }

         public Builder setOffset(int value) {
            this.offset = value;
            this.onChanged();
            return this;
         }

         public Builder clearOffset() {
            this.offset = 0;
            this.onChanged();
            return this;
         }

         @Override
         public int getLength() {
            return this.length;
         }

         public Builder setLength(int value) {
            this.length = value;
            this.onChanged();
            return this;
         }

         public Builder clearLength() {
            this.length = 0;
            this.onChanged();
            return this;
         }

         @Override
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
            this.authentication = FirmwareUpgradeRequestProtos.FirmwareUpgradeRequest.getDefaultInstance().getAuthentication();
            this.onChanged();
            return this;
         }
      }
   }

   public interface FirmwareUpgradeRequestOrBuilder extends MessageOrBuilder {
      int getOffset();

      int getLength();

      ByteString getAuthentication();
   }
}
