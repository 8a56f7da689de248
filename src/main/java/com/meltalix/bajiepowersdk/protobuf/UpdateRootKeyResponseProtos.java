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

public final class UpdateRootKeyResponseProtos {

  public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001bUpdateRootKeyResponse.proto\u0012\u0007gzzbjkj\"=\n\u0015UpdateRootKeyResponse\u0012\f\n\u0004RSSI\u0018\u0001 \u0001(\r\u0012\u0016\n\u000eAuthentication\u0018\u0005 \u0001(\fBA\n\"com.gzzbjkj.bajiepowersdk.protobufB\u001bUpdateRootKeyResponseProtosb\u0006proto3"},
      new Descriptors.FileDescriptor[0]);

  public static final Descriptors.Descriptor updateRootKeyResponseDescriptor;

  public static final GeneratedMessageV3.FieldAccessorTable updateRootKeyResponseFieldAccessorTable;

  static {
    updateRootKeyResponseDescriptor = getDescriptor().getMessageTypes().get(0);
    String[] fieldNames = {"RSSI", "Authentication"};
    updateRootKeyResponseFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(updateRootKeyResponseDescriptor, fieldNames);
  }

  public static Descriptors.Descriptor getUpdateRootKeyResponseDescriptor() {
    return updateRootKeyResponseDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
    return updateRootKeyResponseFieldAccessorTable;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
  }

  public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
  }

  public interface UpdateRootKeyResponseOrBuilder extends MessageOrBuilder {

    int getRSSI();

    ByteString getAuthentication();
  }

  public static final class UpdateRootKeyResponse extends GeneratedMessageV3 implements UpdateRootKeyResponseOrBuilder {

    private static final long serialVersionUID = 0L;
    public static final UpdateRootKeyResponse DEFAULT_INSTANCE = new UpdateRootKeyResponse();
    public static final Parser<UpdateRootKeyResponse> PARSER;
    public static final int RSSI_FIELD_NUMBER = 1;
    public static final int AUTHENTICATION_FIELD_NUMBER = 5;
    public int rssi;
    public ByteString authentication;
    public byte memoizedIsInitialized = -1;

    public UpdateRootKeyResponse() {
      this.authentication = ByteString.EMPTY;
    }

    public UpdateRootKeyResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    // Reads tags until the end of input; tags other than 1 (RSSI) and 5 (Authentication) are kept as unknown fields.
    public UpdateRootKeyResponse(CodedInputStream ms, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      extensionRegistry.getClass();
      UnknownFieldSet.Builder p = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
        while (!done) {
          int n = ms.readTag();
          if (n != 0) {
            if (n == 8) {
              this.rssi = ms.readUInt32();
              continue;
            }

            if (n == 42) {
              this.authentication = ms.readBytes();
              continue;
            }

            if (this.parseUnknownField(ms, p, extensionRegistry, n)) {
              continue;
            }
          }

          done = true;
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = p.build();
        this.makeExtensionsImmutable();
      }
    }

    public static void setAuthenticationOf(UpdateRootKeyResponse response, ByteString authentication) {
      response.authentication = authentication;
    }

    public static void setRssiOf(UpdateRootKeyResponse response, int rssi) {
      response.rssi = rssi;
    }

    public static Parser defaultParser() {
      return PARSER;
    }

    public static boolean isAlwaysUseFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static UnknownFieldSet getUnknownFieldsOf(UpdateRootKeyResponse response) {
      return response.unknownFields;
    }

    public static UpdateRootKeyResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Descriptors.Descriptor getDescriptor() {
      return UpdateRootKeyResponseProtos.getUpdateRootKeyResponseDescriptor();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UpdateRootKeyResponse message) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(message);
    }

    public static UpdateRootKeyResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static UpdateRootKeyResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static UpdateRootKeyResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return (UpdateRootKeyResponse) PARSER.parseFrom(byteBuffer);
    }

    public static UpdateRootKeyResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return (UpdateRootKeyResponse) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static UpdateRootKeyResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
      return (UpdateRootKeyResponse) PARSER.parseFrom(byteString);
    }

    public static UpdateRootKeyResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return (UpdateRootKeyResponse) PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static UpdateRootKeyResponse parseFrom(InputStream inputStream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static UpdateRootKeyResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static UpdateRootKeyResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (UpdateRootKeyResponse) PARSER.parseFrom(data);
    }

    public static UpdateRootKeyResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return (UpdateRootKeyResponse) PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static UpdateRootKeyResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static UpdateRootKeyResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static Parser<UpdateRootKeyResponse> parser() {
      return PARSER;
    }

    public Parser<UpdateRootKeyResponse> getParserForType() {
      return PARSER;
    }

    public UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public UpdateRootKeyResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public int getRSSI() {
      return this.rssi;
    }

    public ByteString getAuthentication() {
      return this.authentication;
    }

    public boolean isInitialized() {
      byte x = this.memoizedIsInitialized;
      if (x == 1) {
        return true;
      } else if (x == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = (byte) 1;
        return true;
      }
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
      if (this.rssi != 0) {
        codedOutputStream.writeUInt32(1, this.rssi);
      }

      if (!this.authentication.isEmpty()) {
        codedOutputStream.writeBytes(5, this.authentication);
      }

      this.unknownFields.writeTo(codedOutputStream);
    }

    public int getSerializedSize() {
      int rs = this.memoizedSize;
      if (rs != -1) {
        return rs;
      } else {
        rs = 0;
        if (this.rssi != 0) {
          rs += CodedOutputStream.computeUInt32Size(1, this.rssi);
        }

        if (!this.authentication.isEmpty()) {
          rs += CodedOutputStream.computeBytesSize(5, this.authentication);
        }

        rs += this.unknownFields.getSerializedSize();
        this.memoizedSize = rs;
        return rs;
      }
    }

    public boolean equals(Object object) {
      if (object == this) {
        return true;
      } else if (!(object instanceof UpdateRootKeyResponse)) {
        return super.equals(object);
      } else {
        UpdateRootKeyResponse other = (UpdateRootKeyResponse) object;
        if (this.getRSSI() != other.getRSSI()) {
          return false;
        } else if (!this.getAuthentication().equals(other.getAuthentication())) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
        return hash;
      } else {
        hash = 779;
        hash += getDescriptor().hashCode();
        hash = 53 * (37 * hash + 1) + this.getRSSI();
        hash = 53 * (37 * hash + 5) + this.getAuthentication().hashCode();
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return UpdateRootKeyResponseProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(UpdateRootKeyResponse.class, Builder.class);
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new UpdateRootKeyResponse();
    }

    static {
      PARSER = new AbstractParser<UpdateRootKeyResponse>() {
        public UpdateRootKeyResponse parsePartialFrom(CodedInputStream ms, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new UpdateRootKeyResponse(ms, extensionRegistry);
        }
      };
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UpdateRootKeyResponseOrBuilder {

      public int rssi;
      public ByteString authentication = ByteString.EMPTY;

      public Builder() {
        isAlwaysUseFieldBuilders();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        isAlwaysUseFieldBuilders();
      }

      public static Descriptors.Descriptor getDescriptor() {
        return UpdateRootKeyResponseProtos.getUpdateRootKeyResponseDescriptor();
      }

      public final void checkFieldBuilders() {
        UpdateRootKeyResponse.isAlwaysUseFieldBuilders();
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return UpdateRootKeyResponseProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(UpdateRootKeyResponse.class, Builder.class);
      }

      public Builder clear() {
        super.clear();
        this.rssi = 0;
        this.authentication = ByteString.EMPTY;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return UpdateRootKeyResponseProtos.getUpdateRootKeyResponseDescriptor();
      }

      public UpdateRootKeyResponse getDefaultInstanceForType() {
        return UpdateRootKeyResponse.getDefaultInstance();
      }

      public UpdateRootKeyResponse build() {
        UpdateRootKeyResponse message = this.buildPartial();
        if (!message.isInitialized()) {
          throw newUninitializedMessageException(message);
        } else {
          return message;
        }
      }

      public UpdateRootKeyResponse buildPartial() {
        UpdateRootKeyResponse message = new UpdateRootKeyResponse(this);
        message.rssi = this.rssi;
        message.authentication = this.authentication;
        this.onBuilt();
        return message;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
        return (Builder) super.setField(fieldDescriptor, object);
      }

      public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return (Builder) super.clearField(fieldDescriptor);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return (Builder) super.clearOneof(oneofDescriptor);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
        return (Builder) super.setRepeatedField(fieldDescriptor, n, object);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
        return (Builder) super.addRepeatedField(fieldDescriptor, object);
      }

      public Builder mergeFrom(Message message) {
        if (message instanceof UpdateRootKeyResponse) {
          return this.mergeFrom((UpdateRootKeyResponse) message);
        } else {
          super.mergeFrom(message);
          return this;
        }
      }

      public Builder mergeFrom(UpdateRootKeyResponse rkr) {
        if (rkr == UpdateRootKeyResponse.getDefaultInstance()) {
          return this;
        } else {
          if (rkr.getRSSI() != 0) {
            this.setRSSI(rkr.getRSSI());
          }

          if (rkr.getAuthentication() != ByteString.EMPTY) {
            this.setAuthentication(rkr.getAuthentication());
          }

          this.mergeUnknownFields(UpdateRootKeyResponse.getUnknownFieldsOf(rkr));
          this.onChanged();
          return this;
        }
      }

      public boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(CodedInputStream ms, ExtensionRegistryLite extensionRegistry) throws IOException {
        UpdateRootKeyResponse message = null;

        UpdateRootKeyResponse parsed;
        try {
          parsed = (UpdateRootKeyResponse) UpdateRootKeyResponse.defaultParser().parsePartialFrom(ms, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          message = (UpdateRootKeyResponse) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (message != null) {
            this.mergeFrom(message);
          }

        }

        if (parsed != null) {
          this.mergeFrom(parsed);
        }

        return this;
      }

      public int getRSSI() {
        return this.rssi;
      }

      public Builder setRSSI(int value) {
        this.rssi = value;
        this.onChanged();
        return this;
      }

      public Builder clearRSSI() {
        this.rssi = 0;
        this.onChanged();
        return this;
      }

      public ByteString getAuthentication() {
        return this.authentication;
      }

      public Builder setAuthentication(ByteString value) {
        value.getClass();
        this.authentication = value;
        this.onChanged();
        return this;
      }

      public Builder clearAuthentication() {
        this.authentication = UpdateRootKeyResponse.getDefaultInstance().getAuthentication();
        this.onChanged();
        return this;
      }

      public Builder setUnknownFields(UnknownFieldSet fields) {
        return super.setUnknownFields(fields);
      }

      public Builder mergeUnknownFields(UnknownFieldSet fields) {
        return super.mergeUnknownFields(fields);
      }

    }
  }
}
