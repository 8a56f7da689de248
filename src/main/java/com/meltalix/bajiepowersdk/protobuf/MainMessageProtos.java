/*
 * Defines the wire format and Java API for one protocol buffers message with four fields: a string
 * DeviceID, an unsigned 32-bit TimeStamp, an enum MsgType drawn from the nested MESSAGETYPE list,
 * and an opaque byte payload SubMessage. The outer class's static block builds the file descriptor
 * from a serialized form, takes the message descriptor from it and creates the reflection accessor
 * table, and MainMessage and its Builder read all three back through static getters. Messages come
 * in through PARSER, whose stream constructor reads each tag into a field, or leave a Builder
 * through build or buildPartial, and writeTo writes them out following proto3 rules, so fields
 * holding default values are left out. MsgType is kept as a raw int throughout, so numbers with no
 * MESSAGETYPE constant survive a read-and-write round trip.
 */
package com.meltalix.bajiepowersdk.protobuf;

import com.google.protobuf.Parser;

/**
 * Holds only static members. Java class initialization runs the static block below before any of
 * these getters can return, so MainMessage and its Builder always see fully built descriptors.
 */
public final class MainMessageProtos {

    /**
     * Descriptor of the MainMessage type, taken from fileDescriptor in the static block;
     * reflection, hashCode and the builder's getDescriptorForType all read this same object.
     */
    public static final com.google.protobuf.Descriptors.Descriptor mainMessageDescriptor;
    /**
     * Reflection table that pairs the four field names with accessor methods; it is created once
     * in the static block and bound to the message and builder classes only when
     * internalGetFieldAccessorTable first runs.
     */
    public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    /**
     * Descriptor of the whole .proto file, parsed from the serialized string in the static block;
     * the message descriptor and the MESSAGETYPE enum descriptor are both looked up from it.
     */
    public static final com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;

    /**
     * The static block calls this right after assigning fileDescriptor, so that assignment has to
     * stay first; calling it earlier would return null.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    /**
     * MainMessage.getDescriptor and Builder.getDescriptor both return this, so the message, its
     * builder and hashCode share one descriptor object.
     */
    public static com.google.protobuf.Descriptors.Descriptor getMainMessageDescriptor() {
        return mainMessageDescriptor;
    }

    /**
     * Returns the table without binding it to any class; callers go through
     * internalGetFieldAccessorTable, which binds it before use.
     */
    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    /**
     * Registers nothing: the body is empty, so any registry passed in comes back unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * ExtensionRegistry extends ExtensionRegistryLite; the cast selects the Lite overload, and
     * without it this call would pick this same method and recurse until the stack overflows.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    static {
        // Builds the file descriptor from its serialized form; the empty array passed second means
        // it depends on no other .proto files. The three assignments in this block run in this
        // order because each reads the one before it: the message descriptor comes from the file
        // descriptor and the accessor table from the message descriptor.
        fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(new String[]{"\n\021MainMessage.proto\022\010meltalix\"\374\013\n\013MainM" +
                        "essage\022\020\n\010DeviceID\030\001 \001(\t\022\021\n\tTimeStamp\030\002 \001" +
                        "(\r\0222\n\007MsgType\030\003 \001(\0162!.meltalix.MainMessag" +
                        "e.MESSAGETYPE\022\022\n\nSubMessage\030\004 \001(\f\"\377\n\n\013M" +
                        "ESSAGETYPE\022\032\n\026ShortHeartBeatResponse\020\000\022\025" +
                        "\n\021HeartBeatResponse\020\001\022\021\n\rUpdateRootKey\020\002" +
                        "\022\026\n\022MandatoryHeartBeat\020\003\022\020\n\014PopUp4Repair" +
                        "\020\004\022\020\n\014RebootDevice\020\005\022\025\n\021PopupAllPowerba" +
                        "nk\020\006\022\021\n\rRentPowerBank\020\007\022\026\n\022RentResultInd" +
                        "icate\020\010\022\030\n\024ReturnResultIndicate\020\t\022\027\n\023Pop" +
                        "UpResultIndicate\020\n\022\037\n\033UpdateRootKeyResul" +
                        "tIndicate\020\013\022\023\n\017ConfigParameter\020\014\022\031\n\025Conf" +
                        "igUpdateServerURL\020\r\022\033\n\027SubDeviceConfigR" +
                        "esponse\020\016\022!\n\035SubDeviceStatusReportRespon" +
                        "se\020\017\022\024\n\020PowerbankDisable\020\020\022\032\n\026ConfigUpda" +
                        "teServerURL2\020\021\022\035\n\031PowerBankExtendInfoUpl" +
                        "oad\020\022\022\036\n\032PosRentOrderFinishResponse\020\023\022\036\n" +
                        "\032PosRentOrderCancelResponse\020\024\022\023\n\017Extended" +
                        "Request\020\025\022\024\n\020PosBorrowRequest\020\026\022\025\n\021Modif" +
                        "yRegisterAPN\020\027\022\023\n\017GetPriceRequest\020\030\022\030\n\024S" +
                        "tartFirmwareUpgrade\020\031\022\033\n\027FirmwareUpgrad" +
                        "eResponse\020\032\022\026\n\022TcpServerHeartBeat\020\036\022\031\n\025S" +
                        "creenDeviceUploadLog\020\037\022!\n\035ScreenDeviceGe" +
                        "tQrCodeResponse\020 \022\026\n\022PosRentOrderFinish\020" +
                        "!\022\026\n\022PosRentOrderCancel\020\"\022\027\n\023PosStartLogR" +
                        "esponse\020#\022$\n PosCheckDevicePriceQueryResp" +
                        "onse\020$\022\034\n\030PosRentOrderSaveResponse\020%\022\024\n\020G" +
                        "etPriceResponse\020&\022\025\n\021PosBorrowResponse\020\'\022" +
                        "\027\n\023QrcodeUpdateRequest\020(\022\022\n\016DeviceRegiste" +
                        "r\020A\022\r\n\tHeartBeat\020B\022\022\n\016ShortHeartBeat\020C\022\023" +
                        "\n\017ReturnPowerBank\020D\022\027\n\023RentCommandRespons" +
                        "e\020E\022\030\n\024PopupCommandResponse\020F\022\031\n\025UpdateR" +
                        "ootKeyResponse\020G\022\023\n\017SubDeviceConfig\020H\022\031\n" +
                        "\025SubDeviceStatusReport\020I\022\031\n\025ScreenDevice" +
                        "GetQrCode\020J\022\017\n\013PosStartLog\020K\022\034\n\030PosCheck" +
                        "DevicePriceQuery\020L\022\024\n\020PosRentOrderSave\020M" +
                        "\022%\n!PowerBankExtendInfoUploadResponse\020N\022\035" +
                        "\n\031ModifyRegisterAPNResponse\020O\022\024\n\020Extended" +
                        "Response\020P\022\032\n\026FirmwareUpgradeRequest\020QB8" +
                        "\n#com.meltalix.bajiepowersdk.protobufB\021MainMessageProtosb\006proto3"}, new com.google.protobuf.Descriptors.FileDescriptor[]{
                });
        // Index 0 picks the first message type declared in the file; the enum descriptor further
        // down is found the same way, as the first enum type inside this message.
        mainMessageDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must match the descriptor's field names in the same order, because the table
        // derives accessor method names such as getDeviceID and setDeviceID from them when it is
        // bound.
        fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                mainMessageDescriptor,
                new String[]{"DeviceID", "TimeStamp", "MsgType", "SubMessage",});
    }

    /**
     * Protobuf type {@code MainMessage}
     */
    public interface MainMessageOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string DeviceID = 1;</code>
         *
         * @return The deviceID.
         */
        java.lang.String getDeviceID();

        /**
         * <code>string DeviceID = 1;</code>
         *
         * @return The bytes for deviceID.
         */
        com.google.protobuf.ByteString
        getDeviceIDBytes();

        /**
         * <code>uint32 TimeStamp = 2;</code>
         *
         * @return The timeStamp.
         */
        int getTimeStamp();

        /**
         * <code>.MainMessage.MESSAGETYPE MsgType = 3;</code>
         *
         * @return The enum numeric value on the wire for msgType.
         */
        int getMsgTypeValue();

        /**
         * <code>.MainMessage.MESSAGETYPE MsgType = 3;</code>
         *
         * @return The msgType.
         */
        MainMessageProtos.MainMessage.MESSAGETYPE getMsgType();

        /**
         * <code>bytes SubMessage = 4;</code>
         *
         * @return The subMessage.
         */
        com.google.protobuf.ByteString getSubMessage();
    }

    /**
     * Protobuf type {@code MainMessage}
     */
    public static final class MainMessage extends
            com.google.protobuf.GeneratedMessageV3 implements
            MainMessageProtos.MainMessageOrBuilder {
        /**
         * Field numbers as used on the wire. The parser's tag cases are each number shifted left
         * by three plus a wire type, so DeviceID's 1 becomes tag 10 (1 × 8 + 2) and SubMessage's 4
         * becomes tag 34 (4 × 8 + 2); hashCode also mixes these numbers in.
         */
        public static final int DEVICEID_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        public static final int MSGTYPE_FIELD_NUMBER = 3;
        public static final int SUBMESSAGE_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;
        /**
         * Shared instance holding every field at its default; it is assigned in the static block
         * below, after PARSER, and newBuilder, toBuilder and mergeFrom compare against it by
         * identity as a fast path.
         */
        public static final MainMessageProtos.MainMessage DEFAULT_INSTANCE;
        /**
         * Shared by every parseFrom overload, by parser() and by getParserForType. It only builds
         * through the stream constructor; the library's parseFrom methods on top of it add the
         * initialization check and wrap errors.
         */
        public static final com.google.protobuf.Parser<MainMessage> PARSER
                = new com.google.protobuf.AbstractParser<MainMessage>() {
            @Override
            public MainMessage parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Building directly through the constructor reads every tag into the new object's
                // fields; if parsing fails, the thrown exception carries this partly filled
                // object.
                return new MainMessage(input, extensionRegistry);
            }
        };

        static {
            // Uses the no-argument constructor, so DEFAULT_INSTANCE has deviceID "", timeStamp 0,
            // msgType 0 (ShortHeartBeatResponse) and an empty subMessage.
            DEFAULT_INSTANCE = new MainMessage();
        }

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not. In
         * the shown code only isInitialized writes it, and only the value 1.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or a ByteString with the UTF-8 bytes. The getters convert on
         * demand and store the converted form back, and volatile makes that stored form visible to
         * other threads; both forms carry the same text, so two threads converting at once store
         * equal values.
         */
        private volatile Object deviceID;
        /**
         * Raw enum number rather than a MESSAGETYPE, so a number with no constant is kept and
         * written back unchanged; getMsgType maps it to a constant only when asked.
         */
        private int msgType;
        /**
         * Opaque payload; it starts as EMPTY, the parser stores what readBytes returns, and the
         * builder's setter rejects null before copying a value here.
         */
        public com.google.protobuf.ByteString subMessage;
        /**
         * Unsigned 32-bit value stored in a signed Java int; wire values above 2147483647 read as
         * negative, e.g. 3000000000 on the wire becomes 3000000000 − 4294967296 = −1294967296
         * here.
         */
        public int timeStamp;

        // Use MainMessage.newBuilder() to construct.
        public MainMessage(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Called by buildPartial; the superclass takes the builder's unknown fields, and
            // buildPartial then copies the four field values in after this returns.
            super(builder);
        }

        // Use MainMessage.newBuilder() to construct.
        public MainMessage() {
            // Sets proto3 defaults; timeStamp needs no line of its own because a Java int field
            // already starts at 0.
            deviceID = "";
            msgType = 0;
            subMessage = com.google.protobuf.ByteString.EMPTY;
        }

        /**
         * Reads one message from the stream: each pass reads a tag and stores the value in the
         * matching field, and the loop stops at tag 0, which the stream returns at end of input. A
         * field that appears more than once is overwritten each time, so if DeviceID appears twice
         * the last value wins.
         */
        public MainMessage(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Starts from the defaults so that fields missing from the input keep them, since
            // proto3 leaves default values out when writing.
            this();
            // A null registry is rejected before any input is read, so nothing is consumed from
            // the stream in that case.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects every field whose tag none of the cases below matches, so that writeTo can
            // later write it back unchanged.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag encodes the field number times 8 plus the wire type; the cases
                    // below match exact tags, so both the number and the wire type must agree.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks the end of input.
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2, length-delimited.
                        case 10: {
                            // Throws InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8, so deviceID only ever receives a valid String from the wire.
                            java.lang.String s = input.readStringRequireUtf8();

                            deviceID = s;
                            break;
                        }
                        // Tag 16 is field 2 with wire type 0, varint.
                        case 16: {

                            // Read as an unsigned 32-bit value into a signed int, so values above
                            // 2147483647 come out negative.
                            timeStamp = input.readUInt32();
                            break;
                        }
                        // Tag 24 is field 3 with wire type 0, varint.
                        case 24: {
                            // Stored without checking it against MESSAGETYPE: a number such as 27,
                            // which has no constant, is kept as 27 rather than dropped or moved to
                            // the unknown fields.
                            int rawValue = input.readEnum();

                            msgType = rawValue;
                            break;
                        }
                        // Tag 34 is field 4 with wire type 2, length-delimited.
                        case 34: {

                            subMessage = input.readBytes();
                            break;
                        }
                        // Besides unknown field numbers, a known number sent with an unexpected
                        // wire type also lands here, e.g. tag 8 (field 1 as a varint), and is kept
                        // as an unknown field rather than stored in deviceID.
                        default: {
                            // parseUnknownField stores the field in unknownFields and returns
                            // false only on an end-group tag, which ends the loop the same way tag
                            // 0 does.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly read message so callers such as Builder.mergeFrom can still
                // use the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped the same way, so this constructor only ever
                // throws InvalidProtocolBufferException.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message attached to
                // an exception has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the shared all-defaults instance; mergeFrom and toBuilder recognize it by
         * identity, so an equal but separate instance does not get their fast paths.
         */
        public static MainMessageProtos.MainMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return MainMessageProtos.getMainMessageDescriptor();
        }

        /**
         * Calls toBuilder on DEFAULT_INSTANCE, which hands back a fresh empty Builder without
         * merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies prototype's non-default fields and its unknown fields into a fresh builder
         * through the typed mergeFrom; default-valued fields in prototype are left out.
         */
        public static Builder newBuilder(MainMessageProtos.MainMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The ByteBuffer, ByteString and byte[] overloads all go through PARSER and report
         * malformed input as InvalidProtocolBufferException.
         */
        public static MainMessageProtos.MainMessage parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MainMessageProtos.MainMessage parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MainMessageProtos.MainMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MainMessageProtos.MainMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MainMessageProtos.MainMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MainMessageProtos.MainMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The InputStream and CodedInputStream overloads use parseWithIOException, so a failure of
         * the stream itself comes out as a plain IOException instead of a wrapped one.
         */
        public static MainMessageProtos.MainMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static MainMessageProtos.MainMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and parses only that many bytes, so several messages
         * can follow one another on one stream; it returns null if the stream is already at its
         * end.
         */
        public static MainMessageProtos.MainMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static MainMessageProtos.MainMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * For a CodedInputStream the caller controls position and limits, so this reads until the
         * stream reports the end or the current limit.
         */
        public static MainMessageProtos.MainMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static MainMessageProtos.MainMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Returns the same PARSER instance that getParserForType returns.
         */
        public static com.google.protobuf.Parser<MainMessage> parser() {
            return PARSER;
        }

        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            // Returns a new instance with default field values, a separate object from
            // DEFAULT_INSTANCE.
            return new MainMessage();
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            // Fields the parser could not match, or those a builder merged in; writeTo,
            // getSerializedSize, equals and hashCode all take them into account.
            return this.unknownFields;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the shared table to the message and builder classes on first use; later calls
            // find it already bound and return it as it is.
            return MainMessageProtos.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            MainMessageProtos.MainMessage.class, MainMessageProtos.MainMessage.Builder.class);
        }

        /**
         * <code>string DeviceID = 1;</code>
         *
         * @return The deviceID.
         */
        @Override
        public java.lang.String getDeviceID() {
            // Returns the cached String when there is one; otherwise it decodes the bytes once and
            // stores the String, so later calls skip the decoding.
            java.lang.Object ref = deviceID;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                deviceID = s;
                return s;
            }
        }

        /**
         * <code>string DeviceID = 1;</code>
         *
         * @return The bytes for deviceID.
         */
        @Override
        public com.google.protobuf.ByteString
        getDeviceIDBytes() {
            // Inverse of getDeviceID: encodes the String once and stores the ByteString, so calls
            // alternating between the two getters convert each time because each one replaces the
            // stored form.
            java.lang.Object ref = deviceID;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                deviceID = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>uint32 TimeStamp = 2;</code>
         *
         * @return The timeStamp.
         */
        @Override
        public int getTimeStamp() {
            return timeStamp;
        }

        /**
         * <code>.MainMessage.MESSAGETYPE MsgType = 3;</code>
         *
         * @return The enum numeric value on the wire for msgType.
         */
        @Override
        public int getMsgTypeValue() {
            // Raw number, including numbers with no MESSAGETYPE constant; use this rather than
            // getMsgType when the exact wire value matters.
            return msgType;
        }

        /**
         * <code>.MainMessage.MESSAGETYPE MsgType = 3;</code>
         *
         * @return The msgType.
         */
        @Override
        public MainMessageProtos.MainMessage.MESSAGETYPE getMsgType() {
            // valueOf(int) returns null for numbers without a constant, and that null becomes
            // UNRECOGNIZED, so this getter never returns null; e.g. a stored 27 gives UNRECOGNIZED
            // while getMsgTypeValue still gives 27.
            @SuppressWarnings("deprecation")
            MainMessageProtos.MainMessage.MESSAGETYPE result = MainMessageProtos.MainMessage.MESSAGETYPE.valueOf(msgType);
            return result == null ? MainMessageProtos.MainMessage.MESSAGETYPE.UNRECOGNIZED : result;
        }

        /**
         * <code>bytes SubMessage = 4;</code>
         *
         * @return The subMessage.
         */
        @Override
        public com.google.protobuf.ByteString getSubMessage() {
            return subMessage;
        }

        @Override
        public final boolean isInitialized() {
            // Nothing is checked besides the cache: the first call stores 1 and returns true, and
            // later calls read the cached value.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the fields in field-number order, skips each one holding its default, then
         * appends the unknown fields. Its conditions must match getSerializedSize exactly, or a
         * size computed in advance will not match the bytes written.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // isStringEmpty and writeString both accept either the String or the ByteString form,
            // so no conversion of deviceID is needed to write it.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(deviceID)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, deviceID);
            }
            // 0 is the default and is not written; a negative int stands for a large unsigned
            // value and is written, since it is not 0.
            if (timeStamp != 0) {
                output.writeUInt32(2, timeStamp);
            }
            // ShortHeartBeatResponse has number 0, the default, so a message of that type writes
            // no MsgType field at all; a reader sees the field missing, keeps 0 and maps it back
            // to ShortHeartBeatResponse.
            if (msgType != MESSAGETYPE.ShortHeartBeatResponse.getNumber()) {
                output.writeEnum(3, msgType);
            }
            // An empty payload is left out, so an empty SubMessage and an absent one look the same
            // on the wire.
            if (!subMessage.isEmpty()) {
                output.writeBytes(4, subMessage);
            }
            // Unknown fields go last, after all known fields, in the form in which they were read
            // or merged.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1; once computed, the size is stored there and returned
            // without recomputation.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            // Each term counts tag, length prefix where there is one, and data; e.g. a message
            // with only DeviceID "AB" needs 1 tag byte + 1 length byte + 2 data bytes = 4.
            size = 0;
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(deviceID)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, deviceID);
            }
            if (timeStamp != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(2, timeStamp);
            }
            // Same condition as in writeTo, so a ShortHeartBeatResponse message adds nothing for
            // MsgType.
            if (msgType != MESSAGETYPE.ShortHeartBeatResponse.getNumber()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(3, msgType);
            }
            if (!subMessage.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, subMessage);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Same object is equal at once; an object that is not a MainMessage is handed to the
            // superclass's equals.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MainMessageProtos.MainMessage)) {
                return super.equals(obj);
            }
            MainMessageProtos.MainMessage other = (MainMessageProtos.MainMessage) obj;

            // getDeviceID converts a stored ByteString on either side, so a message holding bytes
            // and one holding the equal String compare as equal.
            if (!getDeviceID()
                    .equals(other.getDeviceID())) {
                return false;
            }
            if (getTimeStamp()
                    != other.getTimeStamp()) {
                return false;
            }
            // Compares raw numbers, so two messages holding different unlisted numbers, say 27 and
            // 28, are unequal even though both report UNRECOGNIZED from getMsgType.
            if (msgType != other.msgType) {
                return false;
            }
            if (!getSubMessage()
                    .equals(other.getSubMessage())) {
                return false;
            }
            // Unknown fields count too, so two messages equal in all four fields but read from
            // inputs with different extra fields are unequal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 marks "not computed yet"; a hash that happens to come out as 0 is recomputed on
            // every call but always gives the same value.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor, then for each field its number and value with fixed
            // multipliers, then the unknown fields; it reads the same values equals compares, so
            // equal messages get equal hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + DEVICEID_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceID().hashCode();
            hash = (37 * hash) + TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + getTimeStamp();
            hash = (37 * hash) + MSGTYPE_FIELD_NUMBER;
            hash = (53 * hash) + msgType;
            hash = (37 * hash) + SUBMESSAGE_FIELD_NUMBER;
            hash = (53 * hash) + getSubMessage().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Parser<MainMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public MainMessageProtos.MainMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // Creates a builder tied to a parent builder, so the parent can be told through
            // onChanged when this one changes; this is the path the library takes when the message
            // sits inside another builder.
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            // DEFAULT_INSTANCE has nothing to copy, so it gets an empty builder directly; any
            // other message is copied in through mergeFrom, which skips default-valued fields.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Protobuf type {@code MainMessage}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                MainMessageProtos.MainMessageOrBuilder {
            /**
             * Starts as the empty String and, like the message's field, may later hold a String or
             * a ByteString; it is not volatile, unlike the message's deviceID.
             */
            private Object deviceID = "";
            /**
             * Starts at 0 through Java's default for int fields.
             */
            public int timeStamp;
            /**
             * Raw enum number, so setMsgTypeValue can store numbers that have no MESSAGETYPE
             * constant.
             */
            private int msgType = 0;
            /**
             * Starts as EMPTY; setSubMessage rejects null, so this is never null after the
             * builder's own setters run.
             */
            public com.google.protobuf.ByteString subMessage = com.google.protobuf.ByteString.EMPTY;

            // Construct using MainMessage.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                // super(parent) records the parent that onChanged later notifies.
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return MainMessageProtos.getMainMessageDescriptor();
            }

            @Override
            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Same binding as the message's own internalGetFieldAccessorTable, using the same
                // shared table and the same two classes.
                return MainMessageProtos.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                MainMessageProtos.MainMessage.class, MainMessageProtos.MainMessage.Builder.class);
            }

            @Override
            public Builder clear() {
                // super.clear drops unknown fields, and the following lines reset each of the four
                // fields to its default, leaving the builder equal to a fresh one.
                super.clear();
                deviceID = "";
                timeStamp = 0;
                msgType = 0;
                subMessage = com.google.protobuf.ByteString.EMPTY;
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return MainMessageProtos.getMainMessageDescriptor();
            }

            @Override
            public MainMessageProtos.MainMessage getDefaultInstanceForType() {
                return MainMessageProtos.MainMessage.getDefaultInstance();
            }

            @Override
            public MainMessageProtos.MainMessage build() {
                // MainMessage.isInitialized returns true on its first call and caches it, so this
                // check passes and build returns the same result as buildPartial.
                MainMessageProtos.MainMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public MainMessageProtos.MainMessage buildPartial() {
                // Creates a message that takes this builder's unknown fields, then copies the four
                // values across; deviceID and subMessage are immutable String or ByteString
                // objects, so later builder changes replace them here rather than altering the
                // built message.
                MainMessageProtos.MainMessage result = new MainMessageProtos.MainMessage(this);
                result.deviceID = deviceID;
                result.timeStamp = timeStamp;
                result.msgType = msgType;
                result.subMessage = subMessage;
                // Marks the builder as built, so that a parent builder is notified again on the
                // next onChanged.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Returns a separate builder with the same field values, so changes to the copy do
                // not affect this one.
                return super.clone();
            }

            /**
             * This and the reflection setters below only narrow the return type to Builder; the
             * superclass does the work through the field accessor table.
             */
            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                // A MainMessage takes the typed path below; any other message goes through the
                // superclass's reflection-based merge.
                if (other instanceof MainMessageProtos.MainMessage) {
                    return mergeFrom((MainMessageProtos.MainMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MainMessageProtos.MainMessage other) {
                // Merging the default instance would change nothing, so it returns early, and
                // onChanged is not called in that case.
                if (other == MainMessageProtos.MainMessage.getDefaultInstance()) {
                    return this;
                }
                // Follows proto3 merge rules: only fields holding a non-default value overwrite,
                // so merging DeviceID "" into a builder holding "A" leaves "A". The raw deviceID
                // object is copied in whichever form other currently stores it.
                if (!other.getDeviceID().isEmpty()) {
                    deviceID = other.deviceID;
                    onChanged();
                }
                // A large unsigned TimeStamp arrives as a negative int, which is non-zero and
                // therefore still copied.
                if (other.getTimeStamp() != 0) {
                    setTimeStamp(other.getTimeStamp());
                }
                // Compares the raw number with 0, so unlisted numbers are copied too, not only
                // those with a constant.
                if (other.msgType != 0) {
                    setMsgTypeValue(other.getMsgTypeValue());
                }
                if (other.getSubMessage() != com.google.protobuf.ByteString.EMPTY) {
                    setSubMessage(other.getSubMessage());
                }
                // Unknown fields from other are combined with this builder's rather than replacing
                // them.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Matches the message's isInitialized, which also reports true.
                return true;
            }

            /**
             * Parses a whole message from the stream, then merges it into this builder field by
             * field, so fields this builder already holds keep their values unless the input
             * carries a non-default value for them.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                MainMessageProtos.MainMessage parsedMessage = null;
                try {
                    parsedMessage = MainMessageProtos.MainMessage.parser().parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On a parse error the part read so far is still merged in by the finally
                    // block before the exception leaves, so the builder can end up holding partial
                    // input.
                    parsedMessage = (MainMessageProtos.MainMessage) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException if the parse error wrapped one,
                    // otherwise the parse error itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * <code>string DeviceID = 1;</code>
             *
             * @return The deviceID.
             */
            public java.lang.String getDeviceID() {
                // Same lazy scheme as the message's getter: bytes are decoded once and the String
                // replaces them.
                java.lang.Object ref = deviceID;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    java.lang.String s = bs.toStringUtf8();
                    deviceID = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }

            /**
             * <code>string DeviceID = 1;</code>
             *
             * @return The bytes for deviceID.
             */
            public com.google.protobuf.ByteString
            getDeviceIDBytes() {
                // Same lazy scheme in reverse: the String is encoded once and the ByteString
                // replaces it.
                java.lang.Object ref = deviceID;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    deviceID = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string DeviceID = 1;</code>
             *
             * @param value The deviceID to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceID(
                    java.lang.String value) {
                // Null is rejected before any change, so the builder keeps its old value when this
                // throws.
                if (value == null) {
                    throw new NullPointerException();
                }

                // Stores the String form; onChanged lets a parent builder know the value changed.
                deviceID = value;
                onChanged();
                return this;
            }

            /**
             * <code>string DeviceID = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceID() {

                // Resets to the default instance's value, the empty string, which writeTo then
                // leaves out.
                deviceID = getDefaultInstance().getDeviceID();
                onChanged();
                return this;
            }

            /**
             * <code>string DeviceID = 1;</code>
             *
             * @param value The bytes for deviceID to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceIDBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException if value is not valid UTF-8, so a ByteString
                // stored here can always be decoded by getDeviceID.
                checkByteStringIsUtf8(value);

                deviceID = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 TimeStamp = 2;</code>
             *
             * @return The timeStamp.
             */
            @Override
            public int getTimeStamp() {
                return timeStamp;
            }

            /**
             * <code>uint32 TimeStamp = 2;</code>
             *
             * @param value The timeStamp to set.
             * @return This builder for chaining.
             */
            public Builder setTimeStamp(int value) {

                // Any int is accepted; to send a value above 2147483647, pass its wrapped negative
                // form, e.g. 3000000000 as −1294967296.
                timeStamp = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 TimeStamp = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTimeStamp() {

                // Resets to 0, which writeTo then leaves out.
                timeStamp = 0;
                onChanged();
                return this;
            }

            /**
             * <code>.MainMessage.MESSAGETYPE MsgType = 3;</code>
             *
             * @return The enum numeric value on the wire for msgType.
             */
            @Override
            public int getMsgTypeValue() {
                return msgType;
            }

            /**
             * <code>.MainMessage.MESSAGETYPE MsgType = 3;</code>
             *
             * @param value The enum numeric value on the wire for msgType to set.
             * @return This builder for chaining.
             */
            public Builder setMsgTypeValue(int value) {
                // Accepts any number, including ones without a MESSAGETYPE constant, which
                // setMsgType cannot store.
                msgType = value;
                onChanged();
                return this;
            }

            /**
             * <code>.MainMessage.MESSAGETYPE MsgType = 3;</code>
             *
             * @return The msgType.
             */
            @Override
            public MainMessageProtos.MainMessage.MESSAGETYPE getMsgType() {
                // Same mapping as the message's getMsgType: unlisted numbers come back as
                // UNRECOGNIZED, never null.
                @SuppressWarnings("deprecation")
                MainMessageProtos.MainMessage.MESSAGETYPE result = MainMessageProtos.MainMessage.MESSAGETYPE.valueOf(msgType);
                return result == null ? MainMessageProtos.MainMessage.MESSAGETYPE.UNRECOGNIZED : result;
            }

            /**
             * <code>.MainMessage.MESSAGETYPE MsgType = 3;</code>
             *
             * @param value The msgType to set.
             * @return This builder for chaining.
             */
            public Builder setMsgType(MainMessageProtos.MainMessage.MESSAGETYPE value) {
                // Null is rejected before any change, so the builder keeps its old value when this
                // throws.
                if (value == null) {
                    throw new NullPointerException();
                }

                // getNumber throws IllegalArgumentException for UNRECOGNIZED, so that constant
                // cannot be set this way; setMsgTypeValue is the way to store an unlisted number.
                msgType = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.MainMessage.MESSAGETYPE MsgType = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMsgType() {

                // 0 is ShortHeartBeatResponse, the default, which writeTo leaves out.
                msgType = 0;
                onChanged();
                return this;
            }

            /**
             * <code>bytes SubMessage = 4;</code>
             *
             * @return The subMessage.
             */
            @Override
            public com.google.protobuf.ByteString getSubMessage() {
                return subMessage;
            }

            /**
             * <code>bytes SubMessage = 4;</code>
             *
             * @param value The subMessage to set.
             * @return This builder for chaining.
             */
            public Builder setSubMessage(com.google.protobuf.ByteString value) {
                // Null is rejected; an empty ByteString is accepted and simply left out on write.
                if (value == null) {
                    throw new NullPointerException();
                }

                subMessage = value;
                onChanged();
                return this;
            }

            /**
             * <code>bytes SubMessage = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSubMessage() {

                // Resets to the default instance's payload, which is ByteString.EMPTY.
                subMessage = getDefaultInstance().getSubMessage();
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                // Overridden only to make it final and to return Builder; the superclass replaces
                // the unknown fields.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                // Overridden only to make it final and to return Builder; the superclass combines
                // the given fields with the ones already held.
                return super.mergeUnknownFields(unknownFields);
            }
        }


        /**
         * Protobuf enum {@code MainMessage.MESSAGETYPE}
         */
        public enum MESSAGETYPE
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <code>ShortHeartBeatResponse = 0;</code>
             */
            ShortHeartBeatResponse(0),
            /**
             * <code>HeartBeatResponse = 1;</code>
             */
            HeartBeatResponse(1),
            /**
             * <code>UpdateRootKey = 2;</code>
             */
            UpdateRootKey(2),
            /**
             * <code>MandatoryHeartBeat = 3;</code>
             */
            MandatoryHeartBeat(3),
            /**
             * <code>PopUp4Repair = 4;</code>
             */
            PopUp4Repair(4),
            /**
             * <code>RebootDevice = 5;</code>
             */
            RebootDevice(5),
            /**
             * <code>PopupAllPowerbank = 6;</code>
             */
            PopupAllPowerbank(6),
            /**
             * <code>RentPowerBank = 7;</code>
             */
            RentPowerBank(7),
            /**
             * <code>RentResultIndicate = 8;</code>
             */
            RentResultIndicate(8),
            /**
             * <code>ReturnResultIndicate = 9;</code>
             */
            ReturnResultIndicate(9),
            /**
             * <code>PopUpResultIndicate = 10;</code>
             */
            PopUpResultIndicate(10),
            /**
             * <code>UpdateRootKeyResultIndicate = 11;</code>
             */
            UpdateRootKeyResultIndicate(11),
            /**
             * <code>ConfigParameter = 12;</code>
             */
            ConfigParameter(12),
            /**
             * <code>ConfigUpdateServerURL = 13;</code>
             */
            ConfigUpdateServerURL(13),
            /**
             * <code>SubDeviceConfigResponse = 14;</code>
             */
            SubDeviceConfigResponse(14),
            /**
             * <code>SubDeviceStatusReportResponse = 15;</code>
             */
            SubDeviceStatusReportResponse(15),
            /**
             * <code>PowerbankDisable = 16;</code>
             */
            PowerbankDisable(16),
            /**
             * <code>ConfigUpdateServerURL2 = 17;</code>
             */
            ConfigUpdateServerURL2(17),
            /**
             * <code>PowerBankExtendInfoUpload = 18;</code>
             */
            PowerBankExtendInfoUpload(18),
            /**
             * <code>PosRentOrderFinishResponse = 19;</code>
             */
            PosRentOrderFinishResponse(19),
            /**
             * <code>PosRentOrderCancelResponse = 20;</code>
             */
            PosRentOrderCancelResponse(20),
            /**
             * <code>ExtendedRequest = 21;</code>
             */
            ExtendedRequest(21),
            /**
             * <code>PosBorrowRequest = 22;</code>
             */
            PosBorrowRequest(22),
            /**
             * <code>ModifyRegisterAPN = 23;</code>
             */
            ModifyRegisterAPN(23),
            /**
             * <code>GetPriceRequest = 24;</code>
             */
            GetPriceRequest(24),
            /**
             * <code>StartFirmwareUpgrade = 25;</code>
             */
            StartFirmwareUpgrade(25),
            /**
             * <code>FirmwareUpgradeResponse = 26;</code>
             */
            FirmwareUpgradeResponse(26),
            /**
             * <code>TcpServerHeartBeat = 30;</code>
             */
            TcpServerHeartBeat(30),
            /**
             * <code>ScreenDeviceUploadLog = 31;</code>
             */
            ScreenDeviceUploadLog(31),
            /**
             * <code>ScreenDeviceGetQrCodeResponse = 32;</code>
             */
            ScreenDeviceGetQrCodeResponse(32),
            /**
             * <code>PosRentOrderFinish = 33;</code>
             */
            PosRentOrderFinish(33),
            /**
             * <code>PosRentOrderCancel = 34;</code>
             */
            PosRentOrderCancel(34),
            /**
             * <code>PosStartLogResponse = 35;</code>
             */
            PosStartLogResponse(35),
            /**
             * <code>PosCheckDevicePriceQueryResponse = 36;</code>
             */
            PosCheckDevicePriceQueryResponse(36),
            /**
             * <code>PosRentOrderSaveResponse = 37;</code>
             */
            PosRentOrderSaveResponse(37),
            /**
             * <code>GetPriceResponse = 38;</code>
             */
            GetPriceResponse(38),
            /**
             * <code>PosBorrowResponse = 39;</code>
             */
            PosBorrowResponse(39),
            /**
             * <code>QrcodeUpdateRequest = 40;</code>
             */
            QrcodeUpdateRequest(40),
            /**
             * <code>DeviceRegister = 65;</code>
             */
            DeviceRegister(65),
            /**
             * <code>HeartBeat = 66;</code>
             */
            HeartBeat(66),
            /**
             * <code>ShortHeartBeat = 67;</code>
             */
            ShortHeartBeat(67),
            /**
             * <code>ReturnPowerBank = 68;</code>
             */
            ReturnPowerBank(68),
            /**
             * <code>RentCommandResponse = 69;</code>
             */
            RentCommandResponse(69),
            /**
             * <code>PopupCommandResponse = 70;</code>
             */
            PopupCommandResponse(70),
            /**
             * <code>UpdateRootKeyResponse = 71;</code>
             */
            UpdateRootKeyResponse(71),
            /**
             * <code>SubDeviceConfig = 72;</code>
             */
            SubDeviceConfig(72),
            /**
             * <code>SubDeviceStatusReport = 73;</code>
             */
            SubDeviceStatusReport(73),
            /**
             * <code>ScreenDeviceGetQrCode = 74;</code>
             */
            ScreenDeviceGetQrCode(74),
            /**
             * <code>PosStartLog = 75;</code>
             */
            PosStartLog(75),
            /**
             * <code>PosCheckDevicePriceQuery = 76;</code>
             */
            PosCheckDevicePriceQuery(76),
            /**
             * <code>PosRentOrderSave = 77;</code>
             */
            PosRentOrderSave(77),
            /**
             * <code>PowerBankExtendInfoUploadResponse = 78;</code>
             */
            PowerBankExtendInfoUploadResponse(78),
            /**
             * <code>ModifyRegisterAPNResponse = 79;</code>
             */
            ModifyRegisterAPNResponse(79),
            /**
             * <code>ExtendedResponse = 80;</code>
             */
            ExtendedResponse(80),
            /**
             * <code>FirmwareUpgradeRequest = 81;</code>
             */
            FirmwareUpgradeRequest(81),
            /**
             * Stands for wire numbers that have no constant of their own; getMsgType returns it
             * for them, and its -1 is never written, because getNumber throws for it.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>ShortHeartBeatResponse = 0;</code>
             */
            public static final int ShortHeartBeatResponse_VALUE = 0;
            /**
             * <code>HeartBeatResponse = 1;</code>
             */
            public static final int HeartBeatResponse_VALUE = 1;
            /**
             * <code>UpdateRootKey = 2;</code>
             */
            public static final int UpdateRootKey_VALUE = 2;
            /**
             * <code>MandatoryHeartBeat = 3;</code>
             */
            public static final int MandatoryHeartBeat_VALUE = 3;
            /**
             * <code>PopUp4Repair = 4;</code>
             */
            public static final int PopUp4Repair_VALUE = 4;
            /**
             * <code>RebootDevice = 5;</code>
             */
            public static final int RebootDevice_VALUE = 5;
            /**
             * <code>PopupAllPowerbank = 6;</code>
             */
            public static final int PopupAllPowerbank_VALUE = 6;
            /**
             * <code>RentPowerBank = 7;</code>
             */
            public static final int RentPowerBank_VALUE = 7;
            /**
             * <code>RentResultIndicate = 8;</code>
             */
            public static final int RentResultIndicate_VALUE = 8;
            /**
             * <code>ReturnResultIndicate = 9;</code>
             */
            public static final int ReturnResultIndicate_VALUE = 9;
            /**
             * <code>PopUpResultIndicate = 10;</code>
             */
            public static final int PopUpResultIndicate_VALUE = 10;
            /**
             * <code>UpdateRootKeyResultIndicate = 11;</code>
             */
            public static final int UpdateRootKeyResultIndicate_VALUE = 11;
            /**
             * <code>ConfigParameter = 12;</code>
             */
            public static final int ConfigParameter_VALUE = 12;
            /**
             * <code>ConfigUpdateServerURL = 13;</code>
             */
            public static final int ConfigUpdateServerURL_VALUE = 13;
            /**
             * <code>SubDeviceConfigResponse = 14;</code>
             */
            public static final int SubDeviceConfigResponse_VALUE = 14;
            /**
             * <code>SubDeviceStatusReportResponse = 15;</code>
             */
            public static final int SubDeviceStatusReportResponse_VALUE = 15;
            /**
             * <code>PowerbankDisable = 16;</code>
             */
            public static final int PowerbankDisable_VALUE = 16;
            /**
             * <code>ConfigUpdateServerURL2 = 17;</code>
             */
            public static final int ConfigUpdateServerURL2_VALUE = 17;
            /**
             * <code>PowerBankExtendInfoUpload = 18;</code>
             */
            public static final int PowerBankExtendInfoUpload_VALUE = 18;
            /**
             * <code>PosRentOrderFinishResponse = 19;</code>
             */
            public static final int PosRentOrderFinishResponse_VALUE = 19;
            /**
             * <code>PosRentOrderCancelResponse = 20;</code>
             */
            public static final int PosRentOrderCancelResponse_VALUE = 20;
            /**
             * <code>ExtendedRequest = 21;</code>
             */
            public static final int ExtendedRequest_VALUE = 21;
            /**
             * <code>PosBorrowRequest = 22;</code>
             */
            public static final int PosBorrowRequest_VALUE = 22;
            /**
             * <code>ModifyRegisterAPN = 23;</code>
             */
            public static final int ModifyRegisterAPN_VALUE = 23;
            /**
             * <code>GetPriceRequest = 24;</code>
             */
            public static final int GetPriceRequest_VALUE = 24;
            /**
             * <code>StartFirmwareUpgrade = 25;</code>
             */
            public static final int StartFirmwareUpgrade_VALUE = 25;
            /**
             * <code>FirmwareUpgradeResponse = 26;</code>
             */
            public static final int FirmwareUpgradeResponse_VALUE = 26;
            /**
             * <code>TcpServerHeartBeat = 30;</code>
             */
            public static final int TcpServerHeartBeat_VALUE = 30;
            /**
             * <code>ScreenDeviceUploadLog = 31;</code>
             */
            public static final int ScreenDeviceUploadLog_VALUE = 31;
            /**
             * <code>ScreenDeviceGetQrCodeResponse = 32;</code>
             */
            public static final int ScreenDeviceGetQrCodeResponse_VALUE = 32;
            /**
             * <code>PosRentOrderFinish = 33;</code>
             */
            public static final int PosRentOrderFinish_VALUE = 33;
            /**
             * <code>PosRentOrderCancel = 34;</code>
             */
            public static final int PosRentOrderCancel_VALUE = 34;
            /**
             * <code>PosStartLogResponse = 35;</code>
             */
            public static final int PosStartLogResponse_VALUE = 35;
            /**
             * <code>PosCheckDevicePriceQueryResponse = 36;</code>
             */
            public static final int PosCheckDevicePriceQueryResponse_VALUE = 36;
            /**
             * <code>PosRentOrderSaveResponse = 37;</code>
             */
            public static final int PosRentOrderSaveResponse_VALUE = 37;
            /**
             * <code>GetPriceResponse = 38;</code>
             */
            public static final int GetPriceResponse_VALUE = 38;
            /**
             * <code>PosBorrowResponse = 39;</code>
             */
            public static final int PosBorrowResponse_VALUE = 39;
            /**
             * <code>QrcodeUpdateRequest = 40;</code>
             */
            public static final int QrcodeUpdateRequest_VALUE = 40;
            /**
             * <code>DeviceRegister = 65;</code>
             */
            public static final int DeviceRegister_VALUE = 65;
            /**
             * <code>HeartBeat = 66;</code>
             */
            public static final int HeartBeat_VALUE = 66;
            /**
             * <code>ShortHeartBeat = 67;</code>
             */
            public static final int ShortHeartBeat_VALUE = 67;
            /**
             * <code>ReturnPowerBank = 68;</code>
             */
            public static final int ReturnPowerBank_VALUE = 68;
            /**
             * <code>RentCommandResponse = 69;</code>
             */
            public static final int RentCommandResponse_VALUE = 69;
            /**
             * <code>PopupCommandResponse = 70;</code>
             */
            public static final int PopupCommandResponse_VALUE = 70;
            /**
             * <code>UpdateRootKeyResponse = 71;</code>
             */
            public static final int UpdateRootKeyResponse_VALUE = 71;
            /**
             * <code>SubDeviceConfig = 72;</code>
             */
            public static final int SubDeviceConfig_VALUE = 72;
            /**
             * <code>SubDeviceStatusReport = 73;</code>
             */
            public static final int SubDeviceStatusReport_VALUE = 73;
            /**
             * <code>ScreenDeviceGetQrCode = 74;</code>
             */
            public static final int ScreenDeviceGetQrCode_VALUE = 74;
            /**
             * <code>PosStartLog = 75;</code>
             */
            public static final int PosStartLog_VALUE = 75;
            /**
             * <code>PosCheckDevicePriceQuery = 76;</code>
             */
            public static final int PosCheckDevicePriceQuery_VALUE = 76;
            /**
             * <code>PosRentOrderSave = 77;</code>
             */
            public static final int PosRentOrderSave_VALUE = 77;
            /**
             * <code>PowerBankExtendInfoUploadResponse = 78;</code>
             */
            public static final int PowerBankExtendInfoUploadResponse_VALUE = 78;
            /**
             * <code>ModifyRegisterAPNResponse = 79;</code>
             */
            public static final int ModifyRegisterAPNResponse_VALUE = 79;
            /**
             * <code>ExtendedResponse = 80;</code>
             */
            public static final int ExtendedResponse_VALUE = 80;
            /**
             * <code>FirmwareUpgradeRequest = 81;</code>
             */
            public static final int FirmwareUpgradeRequest_VALUE = 81;


            /**
             * Returns the wire number for every listed constant; only UNRECOGNIZED throws, since
             * it has no real number.
             */
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static MESSAGETYPE valueOf(int value) {
                // Kept only as a deprecated alias: it returns exactly what forNumber returns,
                // including null for unlisted numbers.
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static MESSAGETYPE forNumber(int value) {
                // Maps a wire number to its constant with a switch; the numbers covered are 0 to
                // 26, 30 to 40 and 65 to 81, and any other number, including 27 and -1, gives null
                // rather than an exception.
                switch (value) {
                    case 0:
                        return ShortHeartBeatResponse;
                    case 1:
                        return HeartBeatResponse;
                    case 2:
                        return UpdateRootKey;
                    case 3:
                        return MandatoryHeartBeat;
                    case 4:
                        return PopUp4Repair;
                    case 5:
                        return RebootDevice;
                    case 6:
                        return PopupAllPowerbank;
                    case 7:
                        return RentPowerBank;
                    case 8:
                        return RentResultIndicate;
                    case 9:
                        return ReturnResultIndicate;
                    case 10:
                        return PopUpResultIndicate;
                    case 11:
                        return UpdateRootKeyResultIndicate;
                    case 12:
                        return ConfigParameter;
                    case 13:
                        return ConfigUpdateServerURL;
                    case 14:
                        return SubDeviceConfigResponse;
                    case 15:
                        return SubDeviceStatusReportResponse;
                    case 16:
                        return PowerbankDisable;
                    case 17:
                        return ConfigUpdateServerURL2;
                    case 18:
                        return PowerBankExtendInfoUpload;
                    case 19:
                        return PosRentOrderFinishResponse;
                    case 20:
                        return PosRentOrderCancelResponse;
                    case 21:
                        return ExtendedRequest;
                    case 22:
                        return PosBorrowRequest;
                    case 23:
                        return ModifyRegisterAPN;
                    case 24:
                        return GetPriceRequest;
                    case 25:
                        return StartFirmwareUpgrade;
                    case 26:
                        return FirmwareUpgradeResponse;
                    // The numbers jump from 26 to 30 here, so 27, 28 and 29 fall through to the
                    // default case.
                    case 30:
                        return TcpServerHeartBeat;
                    case 31:
                        return ScreenDeviceUploadLog;
                    case 32:
                        return ScreenDeviceGetQrCodeResponse;
                    case 33:
                        return PosRentOrderFinish;
                    case 34:
                        return PosRentOrderCancel;
                    case 35:
                        return PosStartLogResponse;
                    case 36:
                        return PosCheckDevicePriceQueryResponse;
                    case 37:
                        return PosRentOrderSaveResponse;
                    case 38:
                        return GetPriceResponse;
                    case 39:
                        return PosBorrowResponse;
                    case 40:
                        return QrcodeUpdateRequest;
                    // The numbers jump from 40 to 65 here, so 41 to 64 fall through to the default
                    // case.
                    case 65:
                        return DeviceRegister;
                    case 66:
                        return HeartBeat;
                    case 67:
                        return ShortHeartBeat;
                    case 68:
                        return ReturnPowerBank;
                    case 69:
                        return RentCommandResponse;
                    case 70:
                        return PopupCommandResponse;
                    case 71:
                        return UpdateRootKeyResponse;
                    case 72:
                        return SubDeviceConfig;
                    case 73:
                        return SubDeviceStatusReport;
                    case 74:
                        return ScreenDeviceGetQrCode;
                    case 75:
                        return PosStartLog;
                    case 76:
                        return PosCheckDevicePriceQuery;
                    case 77:
                        return PosRentOrderSave;
                    case 78:
                        return PowerBankExtendInfoUploadResponse;
                    case 79:
                        return ModifyRegisterAPNResponse;
                    case 80:
                        return ExtendedResponse;
                    case 81:
                        return FirmwareUpgradeRequest;
                    // Callers such as getMsgType turn this null into UNRECOGNIZED; UNRECOGNIZED
                    // itself has no case, so forNumber(-1) is null as well.
                    default:
                        return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<MESSAGETYPE>
            internalGetValueMap() {
                // Returns the shared lookup object defined just below rather than creating a new
                // one per call.
                return internalValueMap;
            }

            /**
             * Lets the library look up constants by number through an interface; it returns null
             * for unlisted numbers, just as forNumber does.
             */
            public static final com.google.protobuf.Internal.EnumLiteMap<
                    MESSAGETYPE> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<MESSAGETYPE>() {
                        public MESSAGETYPE findValueByNumber(int number) {
                            return MESSAGETYPE.forNumber(number);
                        }
                    };

            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                // The enum descriptor is the first enum type nested in MainMessage, found from the
                // message descriptor the outer class built.
                return MainMessageProtos.MainMessage.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached copy of values() in declaration order, indexed by descriptor position in
             * valueOf below; this only works while the constants are declared in the same order as
             * the descriptor's values.
             */
            public static final MESSAGETYPE[] VALUES = values();
            /**
             * The wire number passed to the constructor; -1 for UNRECOGNIZED.
             */
            public final int value;

            MESSAGETYPE(int value) {
                this.value = value;
            }

            public static MESSAGETYPE valueOf(
                    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                // A value descriptor belonging to another enum type is rejected, since its index
                // would point to an unrelated constant here.
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                // An index of -1 stands for a value outside the known list, which maps to
                // UNRECOGNIZED.
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // UNRECOGNIZED is declared last and stands for numbers outside the list, so it is
                // rejected here before its ordinal is used as an index into the descriptor's
                // values.
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalStateException(
                            "Can't get the descriptor of an unrecognized enum value.");
                }
                // Uses the constant's declaration position as the index into the descriptor's
                // values, relying on the same order rule as VALUES above.
                return getDescriptor().getValues().get(ordinal());
            }

            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
        }

    }
}
