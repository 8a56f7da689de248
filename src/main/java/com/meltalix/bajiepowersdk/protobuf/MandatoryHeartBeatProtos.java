/*
 * Defines a two-field heartbeat message on top of the protobuf-java GeneratedMessageV3 runtime,
 * together with its builder and schema. Field 1 is an unsigned 32-bit serial number and field 5 is
 * raw authentication bytes. Bytes come in through the static parseFrom and parseDelimitedFrom
 * methods, which all route to PARSER and then the parsing constructor. Messages go out through
 * writeTo, whose size getSerializedSize computes and caches. Builder holds its own copies of both
 * fields, and buildPartial copies them into a new message. The outer class holds the descriptor
 * and accessor table used for reflection by both the message and Builder; its static fields must
 * keep their order because each reads the one before it.
 */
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
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import tags.BuilderConstructorTag;
import tags.MessageConstructorTag;

public final class MandatoryHeartBeatProtos {
  /**
   * Has an empty body because no extensions are declared here, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // ExtensionRegistry is a subtype of the lite registry, so this cast only routes the call to
    // the empty overload above.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view shared by the message and its Builder, so callers can read both fields from
   * either without knowing which one they hold.
   */
  public interface MandatoryHeartBeatOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
    int getSerialNumber();

    com.google.protobuf.ByteString getAuthentication();
  }

  public static final class MandatoryHeartBeat extends
      com.google.protobuf.GeneratedMessageV3 implements
      MandatoryHeartBeatOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int SERIALNUMBER_FIELD_NUMBER = 1;
    /**
     * Decoded with readUInt32 and written with writeUInt32, so a wire value above 2147483647 shows
     * up here as a negative int. A value of 0 counts as absent and is not written.
     */
    public int serialNumber_;
    public static final int AUTHENTICATION_FIELD_NUMBER = 5;
    /**
     * Raw bytes of field 5. They default to ByteString.EMPTY, and an empty value is left out by
     * writeTo.
     */
    public com.google.protobuf.ByteString authentication_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * Shared instance with serial number 0 and empty authentication. toBuilder and
     * Builder.mergeFrom compare against it by reference to skip work.
     */
    public static final MandatoryHeartBeat DEFAULT_INSTANCE = new MandatoryHeartBeat();

    /**
     * Every static parseFrom overload ends up here. parsePartialFrom hands the stream to the
     * parsing constructor, which runs the tag loop.
     */
    public static final Parser<MandatoryHeartBeat> PARSER = new AbstractParser<MandatoryHeartBeat>() {
      @Override
      public MandatoryHeartBeat parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
          throws InvalidProtocolBufferException {
        return new MandatoryHeartBeat(paramCodedInputStream, paramExtensionRegistryLite);
      }
    };

    // Overload taking an unused marker argument; delegates to the parsing constructor.
    public MandatoryHeartBeat(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite, MessageConstructorTag paramMarker)
        throws InvalidProtocolBufferException {
      this(paramCodedInputStream, paramExtensionRegistryLite);
    }

    // Overload taking an unused marker argument; delegates to the builder constructor.
    public MandatoryHeartBeat(com.google.protobuf.GeneratedMessageV3.Builder<?> builder, MessageConstructorTag paramMarker) {
      this(builder);
    }

    public int getSerialNumber() {
      return this.serialNumber_;
    }

    public com.google.protobuf.ByteString getAuthentication() {
      return this.authentication_;
    }

    public MandatoryHeartBeat(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Static accessor for the inherited unknownFields, used by Builder.mergeFrom to carry over
     * fields this schema does not name.
     */
    public static com.google.protobuf.UnknownFieldSet getUnknownFieldSet(MandatoryHeartBeat paramMandatoryHeartBeat)
    {
      return paramMandatoryHeartBeat.unknownFields;
    }

    /**
     * Writes straight into an existing message and bypasses Builder. hashCode and
     * getSerializedSize cache their results, so this must run before either is first called on
     * that message.
     */
    public static void setAuthentication8(MandatoryHeartBeat paramMandatoryHeartBeat, ByteString paramByteString)
    {
      paramMandatoryHeartBeat.authentication_ = paramByteString;
    }

    /**
     * Exposes the runtime's alwaysUseFieldBuilders flag to Builder.
     */
    public static boolean isAlwaysUseFieldBuilders()
    {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    /**
     * Like setAuthentication8, this mutates the message in place and must come before any hash or
     * size is cached.
     */
    public static void setSerialNumber3(MandatoryHeartBeat paramMandatoryHeartBeat, int paramInt)
    {
      paramMandatoryHeartBeat.serialNumber_ = paramInt;
    }

    public static Parser getParser()
    {
      return PARSER;
    }

    /**
     * Sets the defaults. serialNumber_ is already 0 by Java default, and authentication_ starts as
     * ByteString.EMPTY. The parsing constructor calls this first, so fields missing from the input
     * keep these values.
     */
    public MandatoryHeartBeat() {
      this.authentication_ = ByteString.EMPTY;
    }

    public static Descriptors.Descriptor getDescriptor()
    {
      return MandatoryHeartBeatProtos.getMandatoryHeartBeatDescriptor();
    }

    public static MandatoryHeartBeat parseFrom(CodedInputStream paramCodedInputStream)
        throws IOException {
      return (MandatoryHeartBeat)GeneratedMessageV3.parseWithIOException(PARSER, paramCodedInputStream);
    }

    public static MandatoryHeartBeat getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder()
    {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<MandatoryHeartBeat> parser() {
      return PARSER;
    }

    public static MandatoryHeartBeat parseFrom(com.google.protobuf.ByteString paramByteString)
        throws InvalidProtocolBufferException {
      return (MandatoryHeartBeat)PARSER.parseFrom(paramByteString);
    }

    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      // Binds the shared accessor table to the message and Builder classes on first use, which
      // makes reflective get and set by field descriptor work.
      return MandatoryHeartBeatProtos.getMandatoryHeartBeatFieldAccessorTable().ensureFieldAccessorsInitialized(MandatoryHeartBeat.class, Builder.class);
    }

    public Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent paramBuilderParent)
    {
      // Used when this message is nested in another builder, which is then notified of changes
      // through onChanged.
      Builder localBuilder = new Builder(paramBuilderParent);
      return localBuilder;
    }

    public Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter paramUnusedPrivateParameter)
    {
      MandatoryHeartBeat localMandatoryHeartBeat = new MandatoryHeartBeat();
      return localMandatoryHeartBeat;
    }

    public static MandatoryHeartBeat parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws IOException {
      return (MandatoryHeartBeat)GeneratedMessageV3.parseWithIOException(PARSER, paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static MandatoryHeartBeat parseFrom(com.google.protobuf.ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
        throws InvalidProtocolBufferException{
      return (MandatoryHeartBeat)PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static MandatoryHeartBeat parseFrom(byte[] paramArrayOfByte)
        throws InvalidProtocolBufferException {
      return (MandatoryHeartBeat)PARSER.parseFrom(paramArrayOfByte);
    }

    public int hashCode() {
      // A stored value of 0 means the hash has not been computed, so a hash that happens to come
      // out as 0 is recalculated on every call.
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      // Mixes in the descriptor first. Each field then adds its number with multiplier 37 and its
      // value with multiplier 53, first field 1 and then field 5. The result is multiplied by 29
      // and the unknown fields' hash is added. It uses the same three parts that equals compares,
      // so equal messages hash alike.
      int i = 779 + getDescriptor().hashCode();
      i = 37 * i + 1;
      i = 53 * i + getSerialNumber();
      i = 37 * i + 5;
      i = 29 * (53 * i + getAuthentication().hashCode());
      i = i + this.unknownFields.hashCode();
      this.memoizedHashCode = i;
      return i;
    }

    public static MandatoryHeartBeat parseDelimitedFrom(InputStream paramInputStream)
        throws IOException {
      return (MandatoryHeartBeat)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, paramInputStream);
    }

    public MandatoryHeartBeat(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
      this();
      if (paramExtensionRegistryLite == null)
      {
        throw new NullPointerException();
      }
      // Collects fields with tags other than 8 and 42, so they survive a parse-and-rewrite round
      // trip.
      UnknownFieldSet.Builder localBuilder = com.google.protobuf.UnknownFieldSet.newBuilder();
      int done = 0;
      try {
        while (done == 0) {
          // A tag packs the field number and wire type as (number << 3) | type. readTag returns 0
          // at the end of input, which ends the loop.
          int tag = paramCodedInputStream.readTag();
          switch (tag) {
          case 0:
            done = 1;
            break;
          // (1 << 3) | 0 = 8, which is field 1 as a varint.
          case 8:
            this.serialNumber_ = paramCodedInputStream.readUInt32();
            break;
          // (5 << 3) | 2 = 42, which is field 5 as length-delimited bytes. A later occurrence of
          // either field overwrites an earlier one.
          case 42:
            this.authentication_ = paramCodedInputStream.readBytes();
            break;
          default:
            // parseUnknownField stores the field and returns true. It returns false on an
            // end-group tag, which stops the loop just as the end of input does.
            if (parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, tag))
              break;
            done = 1;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Attaching this message lets callers such as Builder.mergeFrom recover whatever fields
        // were read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so even an unfinished message carries the unknown
        // fields read so far.
        this.unknownFields = localBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public MandatoryHeartBeat getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }

    public static MandatoryHeartBeat parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
        throws InvalidProtocolBufferException {
      return (MandatoryHeartBeat)PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static MandatoryHeartBeat parseFrom(InputStream paramInputStream)
        throws IOException {
      return (MandatoryHeartBeat)GeneratedMessageV3.parseWithIOException(PARSER, paramInputStream);
    }

    public static MandatoryHeartBeat parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws IOException {
      return (MandatoryHeartBeat)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, paramInputStream, paramExtensionRegistryLite);
    }

    public static Builder newBuilder(MandatoryHeartBeat paramMandatoryHeartBeat)
    {
      // Starts from an empty builder and merges the argument in, so the result holds the
      // argument's non-default fields and its unknown fields.
      MandatoryHeartBeat localMandatoryHeartBeat = paramMandatoryHeartBeat;
      Builder localBuilder = DEFAULT_INSTANCE.toBuilder();
      localBuilder.mergeFrom(localMandatoryHeartBeat);
      return localBuilder;
    }

    public boolean isInitialized() {
      // Caches 1 on the first call, since neither field is required. b is 0 only if something sets
      // the public field to 0.
      byte b = this.memoizedIsInitialized;
      if (b == 1)
        return true;
      if (b == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    public static MandatoryHeartBeat parseFrom(ByteBuffer paramByteBuffer)
        throws InvalidProtocolBufferException {
      return (MandatoryHeartBeat)PARSER.parseFrom(paramByteBuffer);
    }

    public Parser<MandatoryHeartBeat> getParserForType()
    {
      return PARSER;
    }

    public static MandatoryHeartBeat parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
        throws InvalidProtocolBufferException {
      return (MandatoryHeartBeat)PARSER.parseFrom(paramByteBuffer, paramExtensionRegistryLite);
    }

    public Builder toBuilder()
    {
      // The default instance has nothing to copy, so a fresh Builder already matches it.
      if (this == DEFAULT_INSTANCE)
        return new Builder();
      return new Builder().mergeFrom(this);
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
        throws IOException {
      // Fields at their default of 0 or empty are skipped, so a default message serializes to just
      // its unknown fields. Field 1 is written before field 5.
      int i = this.serialNumber_;
      if (i != 0)
        paramCodedOutputStream.writeUInt32(1, i);
      if (!this.authentication_.isEmpty())
        paramCodedOutputStream.writeBytes(5, this.authentication_);
      this.unknownFields.writeTo(paramCodedOutputStream);
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    public UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    public boolean equals(Object paramObject)
    {
      Object localObject = paramObject;
      if (localObject == this)
        return true;
      // Other types fall back to the runtime's equals rather than returning false directly.
      if (!(localObject instanceof MandatoryHeartBeat))
        return super.equals(paramObject);
      MandatoryHeartBeat localMandatoryHeartBeat = (MandatoryHeartBeat)paramObject;
      // Compares field by field and then the unknown fields, the same parts that hashCode mixes
      // in.
      if (getSerialNumber() != localMandatoryHeartBeat.getSerialNumber())
        return false;
      if (!getAuthentication().equals(localMandatoryHeartBeat.getAuthentication()))
        return false;
      if (!this.unknownFields.equals(localMandatoryHeartBeat.unknownFields)) return false;
      return true;
    }

    public static MandatoryHeartBeat parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws IOException {
      return (MandatoryHeartBeat)GeneratedMessageV3.parseWithIOException(PARSER, paramInputStream, paramExtensionRegistryLite);
    }

    public int getSerializedSize()
    {
      // A memoizedSize of -1 means the size has not been computed yet. The result is stored so
      // repeated calls are cheap.
      int i = this.memoizedSize;
      if (i != -1) return i;

      i = 0;

      // Worked example: serial number 300 with four authentication bytes. Field 1 costs 1 tag byte
      // plus 2 varint bytes, which is 3. Field 5 costs 1 tag byte, 1 length byte and 4 data bytes,
      // which is 6. The total is 9 plus the unknown fields' size.
      if (this.serialNumber_ != 0)
        i += CodedOutputStream.computeUInt32Size(1, this.serialNumber_);
      if (!this.authentication_.isEmpty())
        i += CodedOutputStream.computeBytesSize(5, this.authentication_);
      i += this.unknownFields.getSerializedSize();
      this.memoizedSize = i;
      return i;
    }

    /**
     * Mutable holder with its own copies of the two fields. Each setter, clear method and merge
     * calls onChanged, so a parent builder, if there is one, is notified. buildPartial copies the
     * current values into a new message.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements MandatoryHeartBeatProtos.MandatoryHeartBeatOrBuilder
    {
      public int serialNumber_;
      public ByteString authentication_ = ByteString.EMPTY;

      // Overload taking an unused marker argument; delegates to the parent constructor.
      public Builder(GeneratedMessageV3.BuilderParent paramBuilderParent, BuilderConstructorTag paramMarker)
      {
        this(paramBuilderParent);
      }

      public int getSerialNumber()
      {
        return this.serialNumber_;
      }

      public static Descriptors.Descriptor getDescriptor()
      {
        return MandatoryHeartBeatProtos.getMandatoryHeartBeatDescriptor();
      }

      public Builder clearAuthentication()
      {
        // Resets to the default instance's value, which is ByteString.EMPTY.
        this.authentication_ = MandatoryHeartBeatProtos.MandatoryHeartBeat.getDefaultInstance().getAuthentication();
        onChanged();
        return this;
      }

      public Builder clearSerialNumber() {
        this.serialNumber_ = 0;

        onChanged();
        return this;
      }

      public ByteString getAuthentication()
      {
        return this.authentication_;
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return MandatoryHeartBeatProtos.getMandatoryHeartBeatDescriptor();
      }

      public final void maybeForceBuilderInitialization()
      {
        // The returned flag is ignored, because this message has no message-typed fields that
        // would need nested builders.
        MandatoryHeartBeatProtos.MandatoryHeartBeat.isAlwaysUseFieldBuilders();
      }

      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return MandatoryHeartBeatProtos.getMandatoryHeartBeatFieldAccessorTable().ensureFieldAccessorsInitialized(MandatoryHeartBeatProtos.MandatoryHeartBeat.class, Builder.class);
      }

      public boolean isInitialized()
      {
        return true;
      }

      public Builder setAuthentication(ByteString paramByteString) {
        // Null is rejected here; the empty default is ByteString.EMPTY, not null.
        if (paramByteString == null)
          throw new NullPointerException();
        this.authentication_ = paramByteString;

        onChanged();
        return this;
      }

      public Builder setSerialNumber(int paramInt) {
        this.serialNumber_ = paramInt;

        onChanged();
        return this;
      }

      // Overload taking an unused marker argument; delegates to the default constructor.
      public Builder(BuilderConstructorTag paramMarker)
      {
        this();
      }

      public Builder()
      {
        MandatoryHeartBeatProtos.MandatoryHeartBeat.isAlwaysUseFieldBuilders();
      }

      public Builder(GeneratedMessageV3.BuilderParent paramBuilderParent)
      {
        super(paramBuilderParent);
        maybeForceBuilderInitialization();
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject)
      {
        return ((Builder)super.addRepeatedField(paramFieldDescriptor, paramObject));
      }

      public MandatoryHeartBeatProtos.MandatoryHeartBeat build()
      {
        MandatoryHeartBeatProtos.MandatoryHeartBeat localMandatoryHeartBeat = buildPartial();
        // The check fails only if memoizedIsInitialized on the new message is 0, since
        // isInitialized otherwise caches and returns true.
        if (localMandatoryHeartBeat.isInitialized()) return localMandatoryHeartBeat;
        throw newUninitializedMessageException(localMandatoryHeartBeat);
      }

      public MandatoryHeartBeatProtos.MandatoryHeartBeat buildPartial()
      {
        // The message constructor takes the builder for its unknown fields. The two field values
        // are then copied across, and onBuilt tells the runtime that this builder has produced a
        // message.
        MandatoryHeartBeatProtos.MandatoryHeartBeat localMandatoryHeartBeat = new MandatoryHeartBeatProtos.MandatoryHeartBeat(this);
        localMandatoryHeartBeat.serialNumber_ = this.serialNumber_;
        localMandatoryHeartBeat.authentication_ = this.authentication_;
        onBuilt();
        return localMandatoryHeartBeat;
      }

      public Builder clearField(Descriptors.FieldDescriptor paramFieldDescriptor)
      {
        return ((Builder)super.clearField(paramFieldDescriptor));
      }

      public MandatoryHeartBeatProtos.MandatoryHeartBeat getDefaultInstanceForType()
      {
        return MandatoryHeartBeatProtos.MandatoryHeartBeat.getDefaultInstance();
      }

      public Builder setField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject)
      {
        return ((Builder)super.setField(paramFieldDescriptor, paramObject));
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, int paramInt, Object paramObject)
      {
        return ((Builder)super.setRepeatedField(paramFieldDescriptor, paramInt, paramObject));
      }

      public Builder setUnknownFields(com.google.protobuf.UnknownFieldSet paramUnknownFieldSet)
      {
        return ((Builder)super.setUnknownFields(paramUnknownFieldSet));
      }

      public Builder clearOneof(Descriptors.OneofDescriptor paramOneofDescriptor)
      {
        return ((Builder)super.clearOneof(paramOneofDescriptor));
      }

      public Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet paramUnknownFieldSet)
      {
        return ((Builder)super.mergeUnknownFields(paramUnknownFieldSet));
      }

      public Builder clear()
      {
        super.clear();

        // super.clear drops the unknown fields. The two fields are then reset to the same values
        // the default instance holds.
        this.serialNumber_ = 0;

        this.authentication_ = ByteString.EMPTY;

        return this;
      }

      public Builder clone()
      {
        return ((Builder)super.clone());
      }

      public Builder mergeFrom(MandatoryHeartBeatProtos.MandatoryHeartBeat paramMandatoryHeartBeat)
      {
        // Merging the default instance would change nothing, so this returns early.
        if (paramMandatoryHeartBeat == MandatoryHeartBeatProtos.MandatoryHeartBeat.getDefaultInstance()) {
          return this;
        }
        // A zero serial number in the source leaves this builder's value untouched. Authentication
        // is copied unless the source holds the ByteString.EMPTY instance itself.
        if (paramMandatoryHeartBeat.getSerialNumber() != 0)
          setSerialNumber(paramMandatoryHeartBeat.getSerialNumber());
        if (paramMandatoryHeartBeat.getAuthentication() != ByteString.EMPTY)
          setAuthentication(paramMandatoryHeartBeat.getAuthentication());
        // Unknown fields are merged rather than replaced, so those already in the builder are
        // kept.
        mergeUnknownFields(MandatoryHeartBeatProtos.MandatoryHeartBeat.getUnknownFieldSet(paramMandatoryHeartBeat));
        onChanged();
        return this;
      }

      public Builder mergeFrom(Message paramMessage)
      {
        // Other message types go through the runtime's descriptor-based merge.
        if (paramMessage instanceof MandatoryHeartBeatProtos.MandatoryHeartBeat) {
          return mergeFrom((MandatoryHeartBeatProtos.MandatoryHeartBeat)paramMessage);
        }
        super.mergeFrom(paramMessage);
        return this;
      }

      public Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
          throws IOException {
        MandatoryHeartBeatProtos.MandatoryHeartBeat localMandatoryHeartBeat = null;
        try {
          // Parses a whole new message and then merges it, so fields read from the stream
          // overwrite matching values already set in this builder.
          localMandatoryHeartBeat = (MandatoryHeartBeatProtos.MandatoryHeartBeat)MandatoryHeartBeatProtos.MandatoryHeartBeat.getParser().parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error, the partly read message is still merged in the finally block before
          // the error is rethrown. unwrapIOException rethrows the underlying IOException when
          // there is one.
          localMandatoryHeartBeat = (MandatoryHeartBeatProtos.MandatoryHeartBeat)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (localMandatoryHeartBeat != null)
            mergeFrom(localMandatoryHeartBeat);
        }
        return this;
      }
    }
  }

  /**
   * Built from an embedded serialized schema with no dependencies. The message descriptor and
   * accessor table below both derive from it, so it must be initialized before them.
   */
  public static final Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\030MandatoryHeartBeat.proto\022\007gzzbjkj\"B\n\022MandatoryHeartBeat\022\024\n\fSerialNumber\030\001 \001(\r\022\026\n\016Authentication\030\005 \001(\fB?\n#com.meltalix.bajiepowersdk.protobufB\030MandatoryHeartBeatProtosb\006proto3" },

    new Descriptors.FileDescriptor[0]);

  /**
   * The schema holds a single message type, taken at index 0.
   */
  public static final Descriptors.Descriptor internal_static_meltalix_MandatoryHeartBeat_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);

  /**
   * These names resolve to the getters and setters on both the message and Builder, and their
   * order must follow the descriptor's field order.
   */
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_meltalix_MandatoryHeartBeat_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_meltalix_MandatoryHeartBeat_descriptor, new String[] { "SerialNumber", "Authentication" });

  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  public static Descriptors.Descriptor getMandatoryHeartBeatDescriptor()
  {
    return internal_static_meltalix_MandatoryHeartBeat_descriptor;
  }

  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getMandatoryHeartBeatFieldAccessorTable()
  {
    return internal_static_meltalix_MandatoryHeartBeat_fieldAccessorTable;
  }
}
