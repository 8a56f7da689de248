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

import tags.BuilderConstructorTag;
import tags.MessageConstructorTag;

public final class SubDeviceMainMessageProtos
{
    // Serialized descriptor of SubDeviceMainMessage.proto
    public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001aSubDeviceMainMessage.proto\u0012\u0007gzzbjkj\"\u00f1\u0002\n\u0014SubDeviceMainMessage\u0012\u0010\n\bDeviceID\u0018\u0001 \u0001(\f\u0012\u0011\n\tTimeStamp\u0018\u0002 \u0001(\r\u0012:\n\u0007MsgType\u0018\u0003 \u0001(\u000e2).gzzbjkj.SubDeviceMainMessage.MESSAGETYPE\u0012\u0012\n\nSubMessage\u0018\u0004 \u0001(\f\"\u00e3\u0001\n\u000bMESSAGETYPE\u0012\t\n\u0005Dummy\u0010\0\u0012\u0013\n\u000eGetBatteryList\u0010\u00d0\u0001\u0012\u0017\n\u0012GetFirmwareVersion\u0010\u00d1\u0001\u0012\u0010\n\u000bRentBattery\u0010\u00d2\u0001\u0012\u0012\n\rReturnBattery\u0010\u00d3\u0001\u0012\u0011\n\fRebootDevice\u0010\u00d4\u0001\u0012\u0011\n\fRepairDevice\u0010\u00d5\u0001\u0012\u000f\n\nSetLedPara\u0010\u00da\u0001\u0012\u0016\n\u0011UpdateBatteryList\u0010\u00db\u0001\u0012\u0010\n\u000bCommControl\u0010\u00dd\u0001\u0012\u0014\n\u000fUpgradeFirmware\u0010\u00df\u0001B@\n\"com.gzzbjkj.bajiepowersdk.protobufB\u001aSubDeviceMainMessageProtosb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor subDeviceMainMessageDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static
    {
        String[] arrayOfString = new String[4];
        arrayOfString[0] = "DeviceID";
        arrayOfString[1] = "TimeStamp";
        arrayOfString[2] = "MsgType";
        arrayOfString[3] = "SubMessage";
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(subDeviceMainMessageDescriptor, arrayOfString);
    }

    public static Descriptors.Descriptor getSubDeviceMainMessageDescriptor()
    {
        return subDeviceMainMessageDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable()
    {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite paramExtensionRegistryLite) {}

    public static void registerAllExtensions(ExtensionRegistry paramExtensionRegistry)
    {
        registerAllExtensions((ExtensionRegistryLite)paramExtensionRegistry);
    }

    public static abstract interface SubDeviceMainMessageOrBuilder
            extends MessageOrBuilder
    {
        public abstract ByteString getDeviceID();

        public abstract SubDeviceMainMessageProtos.SubDeviceMainMessage.MESSAGETYPE getMsgType();

        public abstract int getMsgTypeValue();

        public abstract ByteString getSubMessage();

        public abstract int getTimeStamp();
    }

    public static final class SubDeviceMainMessage
            extends GeneratedMessageV3
            implements SubDeviceMainMessageProtos.SubDeviceMainMessageOrBuilder
    {
        public static final int DEVICEID_FIELD_NUMBER = 1;
        public static final int MSGTYPE_FIELD_NUMBER = 3;
        public static final int SUBMESSAGE_FIELD_NUMBER = 4;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static final SubDeviceMainMessage DEFAULT_INSTANCE = new SubDeviceMainMessage();

        public static final Parser<SubDeviceMainMessage> PARSER = new AbstractParser<SubDeviceMainMessage>()
        {
            public SubDeviceMainMessageProtos.SubDeviceMainMessage parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                    throws InvalidProtocolBufferException
            {
                return new SubDeviceMainMessageProtos.SubDeviceMainMessage(paramCodedInputStream, paramExtensionRegistryLite);
            }
        };
        public byte memoizedIsInitialized = -1;
        public ByteString deviceId_;
        public int msgType_;
        public ByteString subMessage_;
        public int timeStamp_;

        public SubDeviceMainMessage()
        {
            this.deviceId_ = ByteString.EMPTY;
            this.msgType_ = 0;
            this.subMessage_ = ByteString.EMPTY;
        }

        // Overload taking a marker argument; delegates to the plain parsing constructor.
        public SubDeviceMainMessage(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite, MessageConstructorTag paramMessageSyntheticMarker2)
                throws InvalidProtocolBufferException
        {
            this(paramCodedInputStream, paramExtensionRegistryLite);
        }

        public SubDeviceMainMessage(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException
        {
            this();
            paramExtensionRegistryLite.getClass();
            UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
            boolean bool = false;
            try
            {
                while (!bool)
                {
                    int i = paramCodedInputStream.readTag();
                    if (i != 0)
                    {
                        if (i != 10) {
                            if (i != 16) {
                                if (i != 24) {
                                    if (i != 34)
                                    {
                                        if (parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, i)) {
                                            continue;
                                        }
                                    }
                                    else
                                    {
                                        this.subMessage_ = paramCodedInputStream.readBytes();
                                        continue;
                                    }
                                }
                                else
                                {
                                    this.msgType_ = paramCodedInputStream.readEnum();
                                    continue;
                                }
                            }
                            else
                            {
                                this.timeStamp_ = paramCodedInputStream.readUInt32();
                                continue;
                            }
                        }
                        else
                        {
                            this.deviceId_ = paramCodedInputStream.readBytes();
                            continue;
                        }
                    }
                    bool = true;
                }
            }
            catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
            {
                throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
            }
            catch (IOException localIOException)
            {
                throw new InvalidProtocolBufferException(localIOException).setUnfinishedMessage(this);
            }
            finally
            {
                this.unknownFields = localBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public SubDeviceMainMessage(GeneratedMessageV3.Builder<?> paramBuilder)
        {
            super(paramBuilder);
        }

        // Overload taking a marker argument; delegates to the builder constructor.
        public SubDeviceMainMessage(GeneratedMessageV3.Builder paramBuilder, MessageConstructorTag paramMessageSyntheticMarker2)
        {
            this(paramBuilder);
        }

        // Static accessors used by the builder and other generated code.
        public static int getMsgTypeValueOf(SubDeviceMainMessage paramSubDeviceMainMessage)
        {
            return paramSubDeviceMainMessage.msgType_;
        }

        public static void setDeviceIdOf(SubDeviceMainMessage paramSubDeviceMainMessage, ByteString paramByteString)
        {
            paramSubDeviceMainMessage.deviceId_ = paramByteString;
        }

        public static void setMsgTypeValueOf(SubDeviceMainMessage paramSubDeviceMainMessage, int paramInt)
        {
            paramSubDeviceMainMessage.msgType_ = paramInt;
        }

        public static void setSubMessageOf(SubDeviceMainMessage paramSubDeviceMainMessage, ByteString paramByteString)
        {
            paramSubDeviceMainMessage.subMessage_ = paramByteString;
        }

        public static void setTimeStampOf(SubDeviceMainMessage paramSubDeviceMainMessage, int paramInt)
        {
            paramSubDeviceMainMessage.timeStamp_ = paramInt;
        }

        public static Parser getParser()
        {
            return PARSER;
        }

        public static boolean isAlwaysUseFieldBuilders()
        {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static UnknownFieldSet getUnknownFieldsOf(SubDeviceMainMessage paramSubDeviceMainMessage)
        {
            return paramSubDeviceMainMessage.unknownFields;
        }

        public static SubDeviceMainMessage getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static Descriptors.Descriptor getDescriptor()
        {
            return SubDeviceMainMessageProtos.getSubDeviceMainMessageDescriptor();
        }

        public static Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SubDeviceMainMessage paramSubDeviceMainMessage)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(paramSubDeviceMainMessage);
        }

        public static SubDeviceMainMessage parseDelimitedFrom(InputStream paramInputStream)
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, paramInputStream);
        }

        public static SubDeviceMainMessage parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, paramInputStream, paramExtensionRegistryLite);
        }

        public static SubDeviceMainMessage parseFrom(ByteBuffer paramByteBuffer)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(paramByteBuffer);
        }

        public static SubDeviceMainMessage parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(paramByteBuffer, paramExtensionRegistryLite);
        }

        public static SubDeviceMainMessage parseFrom(ByteString paramByteString)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(paramByteString);
        }

        public static SubDeviceMainMessage parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
        }

        public static SubDeviceMainMessage parseFrom(CodedInputStream paramCodedInputStream)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, paramCodedInputStream);
        }

        public static SubDeviceMainMessage parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, paramCodedInputStream, paramExtensionRegistryLite);
        }

        public static SubDeviceMainMessage parseFrom(InputStream paramInputStream)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, paramInputStream);
        }

        public static SubDeviceMainMessage parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, paramInputStream, paramExtensionRegistryLite);
        }

        public static SubDeviceMainMessage parseFrom(byte[] paramArrayOfByte)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(paramArrayOfByte);
        }

        public static SubDeviceMainMessage parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
        }

        public static Parser<SubDeviceMainMessage> parser()
        {
            return PARSER;
        }

        public boolean equals(Object paramObject)
        {
            if (paramObject == this) {
                return true;
            }
            if (!(paramObject instanceof SubDeviceMainMessage)) {
                return super.equals(paramObject);
            }
            SubDeviceMainMessage localSubDeviceMainMessage = (SubDeviceMainMessage)paramObject;
            if (!getDeviceID().equals(localSubDeviceMainMessage.getDeviceID())) {
                return false;
            }
            if (getTimeStamp() != localSubDeviceMainMessage.getTimeStamp()) {
                return false;
            }
            if (this.msgType_ != localSubDeviceMainMessage.msgType_) {
                return false;
            }
            if (!getSubMessage().equals(localSubDeviceMainMessage.getSubMessage())) {
                return false;
            }
            return this.unknownFields.equals(localSubDeviceMainMessage.unknownFields);
        }

        public SubDeviceMainMessage getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

        public ByteString getDeviceID()
        {
            return this.deviceId_;
        }

        public MESSAGETYPE getMsgType()
        {
            MESSAGETYPE localMESSAGETYPE1 = MESSAGETYPE.valueOf(this.msgType_);
            MESSAGETYPE localMESSAGETYPE2 = localMESSAGETYPE1;
            if (localMESSAGETYPE1 == null) {
                localMESSAGETYPE2 = MESSAGETYPE.UNRECOGNIZED;
            }
            return localMESSAGETYPE2;
        }

        public int getMsgTypeValue()
        {
            return this.msgType_;
        }

        public Parser<SubDeviceMainMessage> getParserForType()
        {
            return PARSER;
        }

        public int getSerializedSize()
        {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int j = 0;
            if (!this.deviceId_.isEmpty()) {
                j = 0 + CodedOutputStream.computeBytesSize(1, this.deviceId_);
            }
            i = this.timeStamp_;
            int k = j;
            if (i != 0) {
                k = j + CodedOutputStream.computeUInt32Size(2, i);
            }
            j = k;
            if (this.msgType_ != MESSAGETYPE.Dummy.getNumber()) {
                j = k + CodedOutputStream.computeEnumSize(3, this.msgType_);
            }
            k = j;
            if (!this.subMessage_.isEmpty()) {
                k = j + CodedOutputStream.computeBytesSize(4, this.subMessage_);
            }
            i = this.unknownFields.getSerializedSize() + k;
            this.memoizedSize = i;
            return i;
        }

        public ByteString getSubMessage()
        {
            return this.subMessage_;
        }

        public int getTimeStamp()
        {
            return this.timeStamp_;
        }

        public UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        public int hashCode()
        {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            i = (((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getDeviceID().hashCode()) * 37 + 2) * 53 + getTimeStamp()) * 37 + 3) * 53 + this.msgType_) * 37 + 4) * 53 + getSubMessage().hashCode()) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = i;
            return i;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return SubDeviceMainMessageProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(SubDeviceMainMessage.class, Builder.class);
        }

        public boolean isInitialized()
        {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent paramBuilderParent)
        {
            return new Builder(paramBuilderParent);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter paramUnusedPrivateParameter)
        {
            return new SubDeviceMainMessage();
        }

        public Builder toBuilder()
        {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public void writeTo(CodedOutputStream paramCodedOutputStream)
                throws IOException
        {
            if (!this.deviceId_.isEmpty()) {
                paramCodedOutputStream.writeBytes(1, this.deviceId_);
            }
            int i = this.timeStamp_;
            if (i != 0) {
                paramCodedOutputStream.writeUInt32(2, i);
            }
            if (this.msgType_ != MESSAGETYPE.Dummy.getNumber()) {
                paramCodedOutputStream.writeEnum(3, this.msgType_);
            }
            if (!this.subMessage_.isEmpty()) {
                paramCodedOutputStream.writeBytes(4, this.subMessage_);
            }
            this.unknownFields.writeTo(paramCodedOutputStream);
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder<Builder>
                implements SubDeviceMainMessageProtos.SubDeviceMainMessageOrBuilder
        {
            public int timeStamp_;
            public ByteString deviceId_;
            public int msgType_;
            public ByteString subMessage_;

            // Overload taking a marker argument; delegates to the parent constructor.
            public Builder(GeneratedMessageV3.BuilderParent paramBuilderParent, BuilderConstructorTag paramBuilderSyntheticMarker2)
            {
                this(paramBuilderParent);
            }

            // Overload taking a marker argument; delegates to the default constructor.
            public Builder(BuilderConstructorTag paramBuilderSyntheticMarker2)
            {
                this();
            }

            public Builder()
            {
                this.deviceId_ = ByteString.EMPTY;
                this.msgType_ = 0;
                this.subMessage_ = ByteString.EMPTY;
                SubDeviceMainMessageProtos.SubDeviceMainMessage.isAlwaysUseFieldBuilders();
            }

            public Builder(GeneratedMessageV3.BuilderParent paramBuilderParent)
            {
                super(paramBuilderParent);
                this.deviceId_ = ByteString.EMPTY;
                this.msgType_ = 0;
                this.subMessage_ = ByteString.EMPTY;
                SubDeviceMainMessageProtos.SubDeviceMainMessage.isAlwaysUseFieldBuilders();
            }

            public final void maybeForceBuilderInitialization()
            {
                SubDeviceMainMessageProtos.SubDeviceMainMessage.isAlwaysUseFieldBuilders();
            }

            public static Descriptors.Descriptor getDescriptor()
            {
                return SubDeviceMainMessageProtos.getSubDeviceMainMessageDescriptor();
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject)
            {
                return super.addRepeatedField(paramFieldDescriptor, paramObject);
            }

            public SubDeviceMainMessageProtos.SubDeviceMainMessage build()
            {
                SubDeviceMainMessageProtos.SubDeviceMainMessage localSubDeviceMainMessage = buildPartial();
                if (localSubDeviceMainMessage.isInitialized()) {
                    return localSubDeviceMainMessage;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(localSubDeviceMainMessage);
            }

            public SubDeviceMainMessageProtos.SubDeviceMainMessage buildPartial()
            {
                SubDeviceMainMessageProtos.SubDeviceMainMessage localSubDeviceMainMessage = new SubDeviceMainMessageProtos.SubDeviceMainMessage(this);
                localSubDeviceMainMessage.deviceId_ = this.deviceId_;
                localSubDeviceMainMessage.timeStamp_ = this.timeStamp_;
                localSubDeviceMainMessage.msgType_ = this.msgType_;
                localSubDeviceMainMessage.subMessage_ = this.subMessage_;
                onBuilt();
                return localSubDeviceMainMessage;
            }

            public Builder clear()
            {
                super.clear();
                this.deviceId_ = ByteString.EMPTY;
                this.timeStamp_ = 0;
                this.msgType_ = 0;
                this.subMessage_ = ByteString.EMPTY;
                return this;
            }

            public Builder clearDeviceID()
            {
                this.deviceId_ = SubDeviceMainMessageProtos.SubDeviceMainMessage.getDefaultInstance().getDeviceID();
                onChanged();
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor paramFieldDescriptor)
            {
                return super.clearField(paramFieldDescriptor);
            }

            public Builder clearMsgType()
            {
                this.msgType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor paramOneofDescriptor)
            {
                return super.clearOneof(paramOneofDescriptor);
            }

            public Builder clearSubMessage()
            {
                this.subMessage_ = SubDeviceMainMessageProtos.SubDeviceMainMessage.getDefaultInstance().getSubMessage();
                onChanged();
                return this;
            }

            public Builder clearTimeStamp()
            {
                this.timeStamp_ = 0;
                onChanged();
                return this;
            }

            public Builder clone()
            {
                return super.clone();
            }

            public SubDeviceMainMessageProtos.SubDeviceMainMessage getDefaultInstanceForType()
            {
                return SubDeviceMainMessageProtos.SubDeviceMainMessage.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return SubDeviceMainMessageProtos.getSubDeviceMainMessageDescriptor();
            }

            public ByteString getDeviceID()
            {
                return this.deviceId_;
            }

            public SubDeviceMainMessageProtos.SubDeviceMainMessage.MESSAGETYPE getMsgType()
            {
                SubDeviceMainMessageProtos.SubDeviceMainMessage.MESSAGETYPE localMESSAGETYPE2 = SubDeviceMainMessageProtos.SubDeviceMainMessage.MESSAGETYPE.valueOf(this.msgType_);
                SubDeviceMainMessageProtos.SubDeviceMainMessage.MESSAGETYPE localMESSAGETYPE1 = localMESSAGETYPE2;
                if (localMESSAGETYPE2 == null) {
                    localMESSAGETYPE1 = SubDeviceMainMessageProtos.SubDeviceMainMessage.MESSAGETYPE.UNRECOGNIZED;
                }
                return localMESSAGETYPE1;
            }

            public int getMsgTypeValue()
            {
                return this.msgType_;
            }

            public ByteString getSubMessage()
            {
                return this.subMessage_;
            }

            public int getTimeStamp()
            {
                return this.timeStamp_;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return SubDeviceMainMessageProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(SubDeviceMainMessageProtos.SubDeviceMainMessage.class, Builder.class);
            }

            public boolean isInitialized()
            {
                return true;
            }

            public Builder mergeFrom(Message paramMessage)
            {
                if ((paramMessage instanceof SubDeviceMainMessageProtos.SubDeviceMainMessage)) {
                    return mergeFrom((SubDeviceMainMessageProtos.SubDeviceMainMessage)paramMessage);
                }
                super.mergeFrom(paramMessage);
                return this;
            }

            public Builder mergeFrom(SubDeviceMainMessageProtos.SubDeviceMainMessage paramSubDeviceMainMessage)
            {
                if (paramSubDeviceMainMessage == SubDeviceMainMessageProtos.SubDeviceMainMessage.getDefaultInstance()) {
                    return this;
                }
                if (paramSubDeviceMainMessage.getDeviceID() != ByteString.EMPTY) {
                    setDeviceID(paramSubDeviceMainMessage.getDeviceID());
                }
                if (paramSubDeviceMainMessage.getTimeStamp() != 0) {
                    setTimeStamp(paramSubDeviceMainMessage.getTimeStamp());
                }
                if (paramSubDeviceMainMessage.msgType_ != 0) {
                    setMsgTypeValue(paramSubDeviceMainMessage.getMsgTypeValue());
                }
                if (paramSubDeviceMainMessage.getSubMessage() != ByteString.EMPTY) {
                    setSubMessage(paramSubDeviceMainMessage.getSubMessage());
                }
                mergeUnknownFields(SubDeviceMainMessageProtos.SubDeviceMainMessage.getUnknownFieldsOf(paramSubDeviceMainMessage));
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                    throws IOException
            {
                SubDeviceMainMessageProtos.SubDeviceMainMessage localSubDeviceMainMessage = null;
                try
                {
                    localSubDeviceMainMessage = (SubDeviceMainMessageProtos.SubDeviceMainMessage)SubDeviceMainMessageProtos.SubDeviceMainMessage.getParser().parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
                }
                catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
                {
                    // Keep whatever was parsed before the failure.
                    localSubDeviceMainMessage = (SubDeviceMainMessageProtos.SubDeviceMainMessage)localInvalidProtocolBufferException.getUnfinishedMessage();
                    throw localInvalidProtocolBufferException.unwrapIOException();
                }
                finally
                {
                    if (localSubDeviceMainMessage != null) {
                        mergeFrom(localSubDeviceMainMessage);
                    }
                }
                return this;
            }

            public Builder mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet)
            {
                return super.mergeUnknownFields(paramUnknownFieldSet);
            }

            public Builder setDeviceID(ByteString paramByteString)
            {
                paramByteString.getClass();
                this.deviceId_ = paramByteString;
                onChanged();
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject)
            {
                return super.setField(paramFieldDescriptor, paramObject);
            }

            public Builder setMsgType(SubDeviceMainMessageProtos.SubDeviceMainMessage.MESSAGETYPE paramMESSAGETYPE)
            {
                paramMESSAGETYPE.getClass();
                this.msgType_ = paramMESSAGETYPE.getNumber();
                onChanged();
                return this;
            }

            public Builder setMsgTypeValue(int paramInt)
            {
                this.msgType_ = paramInt;
                onChanged();
                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, int paramInt, Object paramObject)
            {
                return super.setRepeatedField(paramFieldDescriptor, paramInt, paramObject);
            }

            public Builder setUnknownFields(UnknownFieldSet paramUnknownFieldSet)
            {
                return super.setUnknownFields(paramUnknownFieldSet);
            }

            public Builder setSubMessage(ByteString paramByteString)
            {
                paramByteString.getClass();
                this.subMessage_ = paramByteString;
                onChanged();
                return this;
            }

            public Builder setTimeStamp(int paramInt)
            {
                this.timeStamp_ = paramInt;
                onChanged();
                return this;
            }
        }

        public static enum MESSAGETYPE
                implements ProtocolMessageEnum
        {
            Dummy(0),
            GetBatteryList(208),
            GetFirmwareVersion(209),
            RentBattery(210),
            ReturnBattery(211),
            RebootDevice(212),
            RepairDevice(213),
            SetLedPara(218),
            UpdateBatteryList(219),
            CommControl(221),
            UpgradeFirmware(223),
            UNRECOGNIZED(-1);

            public static final int CommControl_VALUE = 221;
            public static final int Dummy_VALUE = 0;
            public static final int GetBatteryList_VALUE = 208;
            public static final int GetFirmwareVersion_VALUE = 209;
            public static final int RebootDevice_VALUE = 212;
            public static final int RentBattery_VALUE = 210;
            public static final int RepairDevice_VALUE = 213;
            public static final int ReturnBattery_VALUE = 211;
            public static final int SetLedPara_VALUE = 218;
            public static final int UpdateBatteryList_VALUE = 219;
            public static final int UpgradeFirmware_VALUE = 223;
            public static final Internal.EnumLiteMap<MESSAGETYPE> internalValueMap = new Internal.EnumLiteMap<MESSAGETYPE>()
            {
                public SubDeviceMainMessageProtos.SubDeviceMainMessage.MESSAGETYPE findValueByNumber(int paramAnonymousInt)
                {
                    return SubDeviceMainMessageProtos.SubDeviceMainMessage.MESSAGETYPE.forNumber(paramAnonymousInt);
                }
            };
            public static final MESSAGETYPE[] VALUES = values();
            public final int number;

            private MESSAGETYPE(int paramInt) {
                this.number = paramInt;
            }

            public static MESSAGETYPE[] getAllValues()
            {
                return new MESSAGETYPE[] { Dummy, GetBatteryList, GetFirmwareVersion, RentBattery, ReturnBattery, RebootDevice, RepairDevice, SetLedPara, UpdateBatteryList, CommControl, UpgradeFirmware, UNRECOGNIZED };
            }

            public static MESSAGETYPE forNumber(int paramInt)
            {
                if (paramInt != 0)
                {
                    if (paramInt != 221)
                    {
                        if (paramInt != 223)
                        {
                            if (paramInt != 218)
                            {
                                if (paramInt != 219) {
                                    switch (paramInt)
                                    {
                                        case 208:
                                            return GetBatteryList;
                                        case 209:
                                            return GetFirmwareVersion;
                                        case 210:
                                            return RentBattery;
                                        case 211:
                                            return ReturnBattery;
                                        case 212:
                                            return RebootDevice;
                                        case 213:
                                            return RepairDevice;
                                        default:
                                            return null;
                                    }
                                }
                                return UpdateBatteryList;
                            }
                            return SetLedPara;
                        }
                        return UpgradeFirmware;
                    }
                    return CommControl;
                }
                return Dummy;
            }

            public static final Descriptors.EnumDescriptor getDescriptor()
            {
                return (Descriptors.EnumDescriptor)SubDeviceMainMessageProtos.SubDeviceMainMessage.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<MESSAGETYPE> internalGetValueMap()
            {
                return internalValueMap;
            }

            @Deprecated
            public static MESSAGETYPE valueOf(int paramInt)
            {
                return forNumber(paramInt);
            }

            public static MESSAGETYPE valueOf(Descriptors.EnumValueDescriptor paramEnumValueDescriptor)
            {
                if (paramEnumValueDescriptor.getType() == getDescriptor())
                {
                    if (paramEnumValueDescriptor.getIndex() == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[paramEnumValueDescriptor.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            public final Descriptors.EnumDescriptor getDescriptorForType()
            {
                return getDescriptor();
            }

            public final int getNumber()
            {
                if (this != UNRECOGNIZED) {
                    return this.number;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor()
            {
                if (this != UNRECOGNIZED) {
                    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(ordinal());
                }
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
        }
    }
}
