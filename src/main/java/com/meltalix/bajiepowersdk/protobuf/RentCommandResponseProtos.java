/*
 * Defines a protocol buffer message carrying ten fields (three unsigned ints used as counts and a
 * slot, two UTF-8 strings, three byte blobs, a signed signal value and a failure enum), together
 * with the descriptor and reflection table it needs. Bytes come in through PARSER, which runs the
 * parsing constructor to read each field by its wire tag into an immutable message. Messages go
 * out through writeTo, which skips fields still at their default values. The nested Builder is the
 * mutable path for building or merging messages; buildPartial copies its fields into a new
 * message. The outer class's static block must build the file descriptor before any descriptor or
 * reflection call can succeed.
 */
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

/**
 * Outer holder for the message type; its static fields hold the file descriptor, the message
 * descriptor and the field accessor table, all set once by the static block near the end.
 */
public final class RentCommandResponseProtos {
    /**
     * The schema declares no extensions, so this overload has an empty body and registering is a
     * no-op.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Narrows the full registry to its lite type and forwards to the empty overload, so both entry
     * points behave the same.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Read-only accessors shared by the message and its Builder, so code that only reads fields
     * can accept either one. The string fields each have a String getter and a UTF-8 ByteString
     * getter that must agree in content.
     */
    public interface RentCommandResponseOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>uint32 RSSI = 1;</code>
         * @return The rSSI.
         */
        int getRSSI();

        /**
         * <code>string OrderNumber = 2;</code>
         * @return The orderNumber.
         */
        String getOrderNumber();
        /**
         * <code>string OrderNumber = 2;</code>
         * @return The bytes for orderNumber.
         */
        ByteString
        getOrderNumberBytes();

        /**
         * <code>string SimCardNumber = 3;</code>
         * @return The simCardNumber.
         */
        String getSimCardNumber();
        /**
         * <code>string SimCardNumber = 3;</code>
         * @return The bytes for simCardNumber.
         */
        ByteString
        getSimCardNumberBytes();

        /**
         * <code>uint32 PowerBankSlot = 4;</code>
         * @return The powerBankSlot.
         */
        int getPowerBankSlot();

        /**
         * <code>bytes PowerBankID = 5;</code>
         * @return The powerBankID.
         */
        ByteString getPowerBankID();

        /**
         * <code>uint32 EnableRentPowerBankCount = 6;</code>
         * @return The enableRentPowerBankCount.
         */
        int getEnableRentPowerBankCount();

        /**
         * <code>uint32 EnableReturnPowerBankCount = 7;</code>
         * @return The enableReturnPowerBankCount.
         */
        int getEnableReturnPowerBankCount();

        /**
         * <code>bytes PowerBankList = 8;</code>
         * @return The powerBankList.
         */
        ByteString getPowerBankList();

        /**
         * <code>bytes Authentication = 9;</code>
         * @return The authentication.
         */
        ByteString getAuthentication();

        /**
         * <code>FAILURECODE FailureCode = 10;</code>
         * @return The enum numeric value on the wire for failureCode.
         */
        int getFailureCodeValue();
        /**
         * <code>FAILURECODE FailureCode = 10;</code>
         * @return The failureCode.
         */
        RentCommandResponse.FAILURECODE getFailureCode();
    }
    /**
     * Protobuf type {@code RentCommandResponse}
     */
    public static final class RentCommandResponse extends
            GeneratedMessageV3 implements
            RentCommandResponseOrBuilder {
        /**
         * Fixed value that the serialisation machinery of the base class relies on.
         */
        private static final long serialVersionUID = 0L;
        // Use RentCommandResponse.newBuilder() to construct.
        public RentCommandResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Puts every field at its protobuf default: empty strings, ByteString.EMPTY for the three
         * blobs and 0 for the failure code, which is NonFailure. Both DEFAULT_INSTANCE and the
         * parsing constructor start from this state, so a field absent from the input keeps its
         * default.
         */
        public RentCommandResponse() {
            orderNumber_ = "";
            simCardNumber_ = "";
            powerBankID_ = ByteString.EMPTY;
            powerBankList_ = ByteString.EMPTY;
            authentication_ = ByteString.EMPTY;
            failureCode_ = 0;
        }

        /**
         * Returns a fresh empty message rather than the shared DEFAULT_INSTANCE, so the caller
         * gets an object of its own.
         */
        @Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new RentCommandResponse();
        }

        /**
         * Holds any tags the parser did not recognise, so they can be written back out unchanged
         * by writeTo.
         */
        @Override
        public UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads one message from the stream field by field until the end of input. Repeated tags
         * overwrite earlier values, so the last occurrence of a field wins. A failure attaches the
         * partly filled message to the thrown exception before rethrowing.
         */
        public RentCommandResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // The registry is not consulted for this schema, but a null one is still refused up
            // front.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Unrecognised fields are gathered here and only frozen into the message in the
            // finally block.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 once the input or the current length limit is exhausted,
                    // which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags not listed below are kept as unknown fields; parseUnknownField
                        // returns false on an end-group tag, which also stops the loop.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A tag is the field number shifted left three bits, ORed with the wire
                        // type; 8 is (1 << 3) | 0, field 1 sent as a varint.
                        case 8: {

                            rSSI_ = input.readUInt32();
                            break;
                        }
                        // 18 is (2 << 3) | 2, field 2 as a length-delimited value;
                        // readStringRequireUtf8 rejects bytes that are not valid UTF-8 rather than
                        // storing them.
                        case 18: {
                            String s = input.readStringRequireUtf8();

                            orderNumber_ = s;
                            break;
                        }
                        // 26 is (3 << 3) | 2, field 3 as a length-delimited UTF-8 string.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            simCardNumber_ = s;
                            break;
                        }
                        // 32 is (4 << 3) | 0, field 4 as a varint.
                        case 32: {

                            powerBankSlot_ = input.readUInt32();
                            break;
                        }
                        // 42 is (5 << 3) | 2, field 5 as raw length-delimited bytes with no
                        // encoding check.
                        case 42: {

                            powerBankID_ = input.readBytes();
                            break;
                        }
                        // 48 is (6 << 3) | 0, field 6 as a varint.
                        case 48: {

                            enableRentPowerBankCount_ = input.readUInt32();
                            break;
                        }
                        // 56 is (7 << 3) | 0, field 7 as a varint.
                        case 56: {

                            enableReturnPowerBankCount_ = input.readUInt32();
                            break;
                        }
                        // 66 is (8 << 3) | 2, field 8 as raw bytes.
                        case 66: {

                            powerBankList_ = input.readBytes();
                            break;
                        }
                        // 74 is (9 << 3) | 2, field 9 as raw bytes.
                        case 74: {

                            authentication_ = input.readBytes();
                            break;
                        }
                        // 80 is (10 << 3) | 0, field 10 as a varint enum.
                        case 80: {
                            int rawValue = input.readEnum();

                            // The raw number is stored without checking it against FAILURECODE, so
                            // a value such as 9 survives parsing, reads back as UNRECOGNIZED
                            // through getFailureCode, and is written out again as 9.
                            failureCode_ = rawValue;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this lets Builder.mergeFrom(CodedInputStream, ...) recover the fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped into the protobuf exception type so callers
                // have one checked exception to handle, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even a partial message has a non-null
                // unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Delegates to the outer class, whose static block must already have built the descriptor.
         */
        public static Descriptors.Descriptor
        getDescriptor() {
            return RentCommandResponseProtos.getRentCommandResponseDescriptor();
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The table is filled lazily on first use with the message and builder classes, which
            // reflection then uses to find each field's accessors.
            return RentCommandResponseProtos.getFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        RentCommandResponse.class, Builder.class);
        }

        /**
         * Protobuf enum {@code RentCommandResponse.FAILURECODE}
         */
        public enum FAILURECODE
                implements ProtocolMessageEnum {
            /**
             * <code>NonFailure = 0;</code>
             */
            NonFailure(0),
            /**
             * <code>AuthorBatfail = 1;</code>
             */
            AuthorBatfail(1),
            /**
             * <code>Batterystuck = 2;</code>
             */
            Batterystuck(2),
            /**
             * <code>NoThisID = 3;</code>
             */
            NoThisID(3),
            /**
             * <code>Stealbuttontrig = 4;</code>
             */
            Stealbuttontrig(4),
            /**
             * <code>Timeout = 5;</code>
             */
            Timeout(5),
            /**
             * Sentinel for numbers outside 0 to 5; its -1 is never a valid wire value, so
             * getNumber refuses it.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>NonFailure = 0;</code>
             */
            public static final int NonFailure_VALUE = 0;
            /**
             * <code>AuthorBatfail = 1;</code>
             */
            public static final int AuthorBatfail_VALUE = 1;
            /**
             * <code>Batterystuck = 2;</code>
             */
            public static final int Batterystuck_VALUE = 2;
            /**
             * <code>NoThisID = 3;</code>
             */
            public static final int NoThisID_VALUE = 3;
            /**
             * <code>Stealbuttontrig = 4;</code>
             */
            public static final int Stealbuttontrig_VALUE = 4;
            /**
             * <code>Timeout = 5;</code>
             */
            public static final int Timeout_VALUE = 5;


            /**
             * Wire number of this constant; calling it on UNRECOGNIZED throws because there is no
             * number to send.
             */
            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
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
            public static FAILURECODE valueOf(int value) {
                // Kept only as an alias for forNumber, with the same null result for unknown
                // numbers.
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static FAILURECODE forNumber(int value) {
                // Maps a wire number to its constant and returns null for anything else, for
                // example 6 or -1; callers such as getFailureCode turn that null into
                // UNRECOGNIZED.
                switch (value) {
                    case 0: return NonFailure;
                    case 1: return AuthorBatfail;
                    case 2: return Batterystuck;
                    case 3: return NoThisID;
                    case 4: return Stealbuttontrig;
                    case 5: return Timeout;
                    default: return null;
                }
            }

            /**
             * Gives the protobuf runtime a number-to-constant lookup for this enum.
             */
            public static Internal.EnumLiteMap<FAILURECODE>
            internalGetValueMap() {
                return internalValueMap;
            }
            public static final Internal.EnumLiteMap<
                    FAILURECODE> internalValueMap =
                    new Internal.EnumLiteMap<FAILURECODE>() {
                        // Delegates to forNumber, so unknown numbers yield null here too.
                        @Override
                        public FAILURECODE findValueByNumber(int number) {
                            return FAILURECODE.forNumber(number);
                        }
                    };

            /**
             * Looks up the descriptor of this constant in the enum's descriptor.
             */
            @Override
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // UNRECOGNIZED is declared last and has no entry in the descriptor's value list,
                // so it is rejected before the index lookup.
                if (this == UNRECOGNIZED) {
                    throw new IllegalStateException(
                            "Can't get the descriptor of an unrecognized enum value.");
                }
                // Indexing by ordinal works only while the Java constants are declared in the same
                // order as the descriptor's values; reordering them would return the wrong
                // descriptor.
                return getDescriptor().getValues().get(ordinal());
            }
            @Override
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // The message declares a single enum type, so it sits at index 0 of the message
                // descriptor's enum list.
                return RentCommandResponse.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached once because values() builds a new array on every call;
             * valueOf(EnumValueDescriptor) indexes into it.
             */
            public static final FAILURECODE[] VALUES = values();

            /**
             * Turns a reflection descriptor back into a constant; the descriptor's index equals
             * the constant's ordinal, so index 2 gives Batterystuck.
             */
            public static FAILURECODE valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // Descriptors are compared by identity, so one from any other enum type is
                // refused.
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                // An index of -1 marks a descriptor made for an unknown number, which maps to
                // UNRECOGNIZED.
                if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * Wire number given in each constant's declaration; -1 for UNRECOGNIZED.
             */
            public final int value;

            FAILURECODE(int value) {
                this.value = value;
            }
        }

        /**
         * Each FIELD_NUMBER constant is the number used in the wire tag and is also mixed into
         * hashCode.
         */
        public static final int RSSI_FIELD_NUMBER = 1;
        /**
         * A uint32 held in a Java int; values above 2147483647 read back negative, for example
         * 4294967295 appears as -1.
         */
        public int rSSI_;
        /**
         * <code>uint32 RSSI = 1;</code>
         * @return The rSSI.
         */
        @Override
        public int getRSSI() {
            return rSSI_;
        }

        public static final int ORDERNUMBER_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a UTF-8 ByteString; each getter converts on demand and caches
         * its result here, which is why the field is volatile and typed Object.
         */
        public volatile Object orderNumber_;
        /**
         * <code>string OrderNumber = 2;</code>
         * @return The orderNumber.
         */
        @Override
        public String getOrderNumber() {
            // Returns the String form, decoding and caching it when the field currently holds
            // bytes, for example after getOrderNumberBytes has run.
            Object ref = orderNumber_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                orderNumber_ = s;
                return s;
            }
        }
        /**
         * <code>string OrderNumber = 2;</code>
         * @return The bytes for orderNumber.
         */
        @Override
        public ByteString
        getOrderNumberBytes() {
            // Encodes the String to UTF-8 once and caches the ByteString so later serialisation
            // reuses the bytes.
            Object ref = orderNumber_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                orderNumber_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SIMCARDNUMBER_FIELD_NUMBER = 3;
        /**
         * Same dual String or ByteString storage and caching as orderNumber_.
         */
        public volatile Object simCardNumber_;
        /**
         * <code>string SimCardNumber = 3;</code>
         * @return The simCardNumber.
         */
        @Override
        public String getSimCardNumber() {
            // Returns the String form, decoding and caching it when the field currently holds
            // bytes.
            Object ref = simCardNumber_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                simCardNumber_ = s;
                return s;
            }
        }
        /**
         * <code>string SimCardNumber = 3;</code>
         * @return The bytes for simCardNumber.
         */
        @Override
        public ByteString
        getSimCardNumberBytes() {
            // Encodes the String to UTF-8 once and caches the ByteString.
            Object ref = simCardNumber_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                simCardNumber_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int POWERBANKSLOT_FIELD_NUMBER = 4;
        /**
         * uint32 stored in an int; 0 means absent and is not written.
         */
        public int powerBankSlot_;
        /**
         * <code>uint32 PowerBankSlot = 4;</code>
         * @return The powerBankSlot.
         */
        @Override
        public int getPowerBankSlot() {
            return powerBankSlot_;
        }

        public static final int POWERBANKID_FIELD_NUMBER = 5;
        /**
         * Raw bytes with no encoding rule; ByteString.EMPTY means absent.
         */
        public ByteString powerBankID_;
        /**
         * <code>bytes PowerBankID = 5;</code>
         * @return The powerBankID.
         */
        @Override
        public ByteString getPowerBankID() {
            return powerBankID_;
        }

        public static final int ENABLERENTPOWERBANKCOUNT_FIELD_NUMBER = 6;
        /**
         * uint32 stored in an int, same range rule as rSSI_.
         */
        public int enableRentPowerBankCount_;
        /**
         * <code>uint32 EnableRentPowerBankCount = 6;</code>
         * @return The enableRentPowerBankCount.
         */
        @Override
        public int getEnableRentPowerBankCount() {
            return enableRentPowerBankCount_;
        }

        public static final int ENABLERETURNPOWERBANKCOUNT_FIELD_NUMBER = 7;
        /**
         * uint32 stored in an int, same range rule as rSSI_.
         */
        public int enableReturnPowerBankCount_;
        /**
         * <code>uint32 EnableReturnPowerBankCount = 7;</code>
         * @return The enableReturnPowerBankCount.
         */
        @Override
        public int getEnableReturnPowerBankCount() {
            return enableReturnPowerBankCount_;
        }

        public static final int POWERBANKLIST_FIELD_NUMBER = 8;
        /**
         * Raw bytes; the message gives them no inner structure.
         */
        public ByteString powerBankList_;
        /**
         * <code>bytes PowerBankList = 8;</code>
         * @return The powerBankList.
         */
        @Override
        public ByteString getPowerBankList() {
            return powerBankList_;
        }

        public static final int AUTHENTICATION_FIELD_NUMBER = 9;
        /**
         * Raw bytes; empty means absent.
         */
        public ByteString authentication_;
        /**
         * <code>bytes Authentication = 9;</code>
         * @return The authentication.
         */
        @Override
        public ByteString getAuthentication() {
            return authentication_;
        }

        public static final int FAILURECODE_FIELD_NUMBER = 10;
        /**
         * Raw wire number of the enum, kept even when it matches no constant.
         */
        public int failureCode_;
        /**
         * <code>FAILURECODE FailureCode = 10;</code>
         * @return The enum numeric value on the wire for failureCode.
         */
        @Override
        public int getFailureCodeValue() {
            return failureCode_;
        }
        /**
         * <code>FAILURECODE FailureCode = 10;</code>
         * @return The failureCode.
         */
        @Override
        public FAILURECODE getFailureCode() {
            // Unknown numbers come back from valueOf as null and are reported as UNRECOGNIZED, so
            // this getter never returns null; getFailureCodeValue still gives the raw number.
            FAILURECODE result = FAILURECODE.valueOf(failureCode_);
            return result == null ? FAILURECODE.UNRECOGNIZED : result;
        }

        /**
         * Memo for isInitialized: -1 not yet computed, 1 true, 0 false.
         */
        public byte memoizedIsInitialized = -1;
        @Override
        public boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is required, so the check always caches and returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order and skips any still at its default (0,
         * empty string, empty bytes, NonFailure), so a default message writes only its unknown
         * fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (rSSI_ != 0) {
                output.writeUInt32(1, rSSI_);
            }
            // isStringEmpty accepts either stored form, so the string need not be decoded just to
            // test it.
            if (!GeneratedMessageV3.isStringEmpty(orderNumber_)) {
                GeneratedMessageV3.writeString(output, 2, orderNumber_);
            }
            if (!GeneratedMessageV3.isStringEmpty(simCardNumber_)) {
                GeneratedMessageV3.writeString(output, 3, simCardNumber_);
            }
            if (powerBankSlot_ != 0) {
                output.writeUInt32(4, powerBankSlot_);
            }
            if (!powerBankID_.isEmpty()) {
                output.writeBytes(5, powerBankID_);
            }
            if (enableRentPowerBankCount_ != 0) {
                output.writeUInt32(6, enableRentPowerBankCount_);
            }
            if (enableReturnPowerBankCount_ != 0) {
                output.writeUInt32(7, enableReturnPowerBankCount_);
            }
            if (!powerBankList_.isEmpty()) {
                output.writeBytes(8, powerBankList_);
            }
            if (!authentication_.isEmpty()) {
                output.writeBytes(9, authentication_);
            }
            // NonFailure's number is 0, so a failure code of 0 is omitted like any other zero.
            if (failureCode_ != FAILURECODE.NonFailure.getNumber()) {
                output.writeEnum(10, failureCode_);
            }
            // Unknown fields from parsing are appended last, so they survive a parse-and-write
            // round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1; any other value is a size already computed and is
            // returned directly.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each size adds the tag plus the encoded value; for rSSI_ = 300 the tag takes 1 byte
            // and the varint 2 bytes, adding 3.
            if (rSSI_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, rSSI_);
            }
            if (!GeneratedMessageV3.isStringEmpty(orderNumber_)) {
                size += GeneratedMessageV3.computeStringSize(2, orderNumber_);
            }
            if (!GeneratedMessageV3.isStringEmpty(simCardNumber_)) {
                size += GeneratedMessageV3.computeStringSize(3, simCardNumber_);
            }
            if (powerBankSlot_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(4, powerBankSlot_);
            }
            if (!powerBankID_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(5, powerBankID_);
            }
            if (enableRentPowerBankCount_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(6, enableRentPowerBankCount_);
            }
            if (enableReturnPowerBankCount_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(7, enableReturnPowerBankCount_);
            }
            if (!powerBankList_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(8, powerBankList_);
            }
            if (!authentication_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(9, authentication_);
            }
            // Same default test as writeTo, so the size always matches the bytes writeTo produces.
            if (failureCode_ != FAILURECODE.NonFailure.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(10, failureCode_);
            }
            size += unknownFields.getSerializedSize();
            // Caching is sound only because the message's fields are not meant to change after it
            // is built.
            memoizedSize = size;
            return size;
        }

        /**
         * Field-by-field value comparison; string fields are compared through their String
         * getters, so one message caching bytes and another caching a String still compare equal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects of any other type fall back to the base class comparison.
            if (!(obj instanceof RentCommandResponse)) {
                return super.equals(obj);
            }
            RentCommandResponse other = (RentCommandResponse) obj;

            if (getRSSI()
                    != other.getRSSI()) return false;
            if (!getOrderNumber()
                    .equals(other.getOrderNumber())) return false;
            if (!getSimCardNumber()
                    .equals(other.getSimCardNumber())) return false;
            if (getPowerBankSlot()
                    != other.getPowerBankSlot()) return false;
            if (!getPowerBankID()
                    .equals(other.getPowerBankID())) return false;
            if (getEnableRentPowerBankCount()
                    != other.getEnableRentPowerBankCount()) return false;
            if (getEnableReturnPowerBankCount()
                    != other.getEnableReturnPowerBankCount()) return false;
            if (!getPowerBankList()
                    .equals(other.getPowerBankList())) return false;
            if (!getAuthentication()
                    .equals(other.getAuthentication())) return false;
            // Compared as raw numbers, so two messages holding different unknown codes, such as 7
            // and 8, are not equal even though both read as UNRECOGNIZED.
            if (failureCode_ != other.failureCode_) return false;
            // Unknown fields take part in equality, so messages that differ only in unrecognised
            // tags are unequal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Mixes the descriptor, then each field number and value in a fixed order, and caches the
         * result.
         */
        @Override
        public int hashCode() {
            // 0 is the "not computed" mark, so a hash that happens to come out as 0 is recomputed
            // on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seed 41; after the next line the running value is 779 plus the descriptor's hash.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RSSI_FIELD_NUMBER;
            hash = (53 * hash) + getRSSI();
            hash = (37 * hash) + ORDERNUMBER_FIELD_NUMBER;
            hash = (53 * hash) + getOrderNumber().hashCode();
            hash = (37 * hash) + SIMCARDNUMBER_FIELD_NUMBER;
            hash = (53 * hash) + getSimCardNumber().hashCode();
            hash = (37 * hash) + POWERBANKSLOT_FIELD_NUMBER;
            hash = (53 * hash) + getPowerBankSlot();
            hash = (37 * hash) + POWERBANKID_FIELD_NUMBER;
            hash = (53 * hash) + getPowerBankID().hashCode();
            hash = (37 * hash) + ENABLERENTPOWERBANKCOUNT_FIELD_NUMBER;
            hash = (53 * hash) + getEnableRentPowerBankCount();
            hash = (37 * hash) + ENABLERETURNPOWERBANKCOUNT_FIELD_NUMBER;
            hash = (53 * hash) + getEnableReturnPowerBankCount();
            hash = (37 * hash) + POWERBANKLIST_FIELD_NUMBER;
            hash = (53 * hash) + getPowerBankList().hashCode();
            hash = (37 * hash) + AUTHENTICATION_FIELD_NUMBER;
            hash = (53 * hash) + getAuthentication().hashCode();
            hash = (37 * hash) + FAILURECODE_FIELD_NUMBER;
            // Uses the raw enum number, consistent with equals.
            hash = (53 * hash) + failureCode_;
            // Unknown fields are hashed too, matching their role in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * All parseFrom overloads hand the input to PARSER, which builds the message through the
         * parsing constructor.
         */
        public static RentCommandResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RentCommandResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RentCommandResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RentCommandResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static RentCommandResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static RentCommandResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The InputStream and CodedInputStream variants go through parseWithIOException so plain
         * I/O errors reach the caller as IOException rather than wrapped.
         */
        public static RentCommandResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static RentCommandResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Expects a varint byte length before the message, so several messages can share one
         * stream.
         */
        public static RentCommandResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static RentCommandResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static RentCommandResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static RentCommandResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Both factory routes start from the default instance's builder.
         */
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RentCommandResponse prototype) {
            // Starts from defaults, then copies only the prototype's non-default fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance needs no copying, so it gets a bare Builder; any other message
            // is merged into a new one.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent receives change notices from this builder through onChanged.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code RentCommandResponse}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                RentCommandResponseOrBuilder {
            public static Descriptors.Descriptor
            getDescriptor() {
                // Same descriptor as the message class, taken from the outer class.
                return RentCommandResponseProtos.getRentCommandResponseDescriptor();
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same lazily initialised table the message uses.
                return RentCommandResponseProtos.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            RentCommandResponse.class, Builder.class);
            }

            /**
             * Builder fields start at the same defaults as the message, through their field
             * initialisers.
             */
            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * The check has an empty body, so construction does the same work whatever the flag
             * holds.
             */
            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            /**
             * Resets every field to its default; unknown fields are cleared by the super call.
             */
            @Override
            public Builder clear() {
                super.clear();
                rSSI_ = 0;

                orderNumber_ = "";

                simCardNumber_ = "";

                powerBankSlot_ = 0;

                powerBankID_ = ByteString.EMPTY;

                enableRentPowerBankCount_ = 0;

                enableReturnPowerBankCount_ = 0;

                powerBankList_ = ByteString.EMPTY;

                authentication_ = ByteString.EMPTY;

                failureCode_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return RentCommandResponseProtos.getRentCommandResponseDescriptor();
            }

            @Override
            public RentCommandResponse getDefaultInstanceForType() {
                return RentCommandResponse.getDefaultInstance();
            }

            /**
             * build refuses uninitialised results; since isInitialized always returns true here,
             * it behaves like buildPartial.
             */
            @Override
            public RentCommandResponse build() {
                RentCommandResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each field into a new message; string fields keep whichever form, String or
             * ByteString, the builder currently holds.
             */
            @Override
            public RentCommandResponse buildPartial() {
                RentCommandResponse result = new RentCommandResponse(this);
                result.rSSI_ = rSSI_;
                result.orderNumber_ = orderNumber_;
                result.simCardNumber_ = simCardNumber_;
                result.powerBankSlot_ = powerBankSlot_;
                result.powerBankID_ = powerBankID_;
                result.enableRentPowerBankCount_ = enableRentPowerBankCount_;
                result.enableReturnPowerBankCount_ = enableReturnPowerBankCount_;
                result.powerBankList_ = powerBankList_;
                result.authentication_ = authentication_;
                result.failureCode_ = failureCode_;
                // Lets the base class record that this builder has produced a message.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * Messages of this exact type take the field-aware merge; any other type goes through
             * the base class's reflection merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof RentCommandResponse) {
                    return mergeFrom((RentCommandResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies each field of other that is not at its default, overwriting the builder's
             * value; defaults in other never clear a value here, so merging a message with rSSI 0
             * into a builder holding 5 leaves 5.
             */
            public Builder mergeFrom(RentCommandResponse other) {
                // The default instance has nothing to contribute, so merging it returns at once.
                if (other == RentCommandResponse.getDefaultInstance()) return this;
                if (other.getRSSI() != 0) {
                    setRSSI(other.getRSSI());
                }
                // The raw stored object is copied, so whichever form other cached, String or
                // bytes, carries over without conversion.
                if (!other.getOrderNumber().isEmpty()) {
                    orderNumber_ = other.orderNumber_;
                    onChanged();
                }
                if (!other.getSimCardNumber().isEmpty()) {
                    simCardNumber_ = other.simCardNumber_;
                    onChanged();
                }
                if (other.getPowerBankSlot() != 0) {
                    setPowerBankSlot(other.getPowerBankSlot());
                }
                // The blob tests compare against ByteString.EMPTY by identity rather than content.
                if (other.getPowerBankID() != ByteString.EMPTY) {
                    setPowerBankID(other.getPowerBankID());
                }
                if (other.getEnableRentPowerBankCount() != 0) {
                    setEnableRentPowerBankCount(other.getEnableRentPowerBankCount());
                }
                if (other.getEnableReturnPowerBankCount() != 0) {
                    setEnableReturnPowerBankCount(other.getEnableReturnPowerBankCount());
                }
                if (other.getPowerBankList() != ByteString.EMPTY) {
                    setPowerBankList(other.getPowerBankList());
                }
                if (other.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(other.getAuthentication());
                }
                // Tests the raw number, so an unknown code such as 7 is copied too.
                if (other.failureCode_ != 0) {
                    setFailureCodeValue(other.getFailureCodeValue());
                }
                // Unknown fields from other are merged into the builder's set.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message and merges it into this builder.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RentCommandResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is recovered from the exception and
                    // merged in the finally block before the error propagates.
                    parsedMessage = (RentCommandResponse) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when one caused the
                    // failure, otherwise this exception.
                    throw e.unwrapIOException();
                } finally {
                    // Null only when parsing failed without leaving a partial message.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of the field; plain int with no range check, same uint32 rule as the
             * message.
             */
            public int rSSI_;
            /**
             * <code>uint32 RSSI = 1;</code>
             * @return The rSSI.
             */
            @Override
            public int getRSSI() {
                return rSSI_;
            }
            /**
             * <code>uint32 RSSI = 1;</code>
             * @param value The rSSI to set.
             * @return This builder for chaining.
             */
            public Builder setRSSI(int value) {

                rSSI_ = value;
                // onChanged tells a parent builder, if any, that this builder's content changed.
                onChanged();
                return this;
            }
            /**
             * <code>uint32 RSSI = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearRSSI() {

                rSSI_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString storage as the message; starts as the empty string.
             */
            public Object orderNumber_ = "";
            /**
             * <code>string OrderNumber = 2;</code>
             * @return The orderNumber.
             */
            @Override
            public String getOrderNumber() {
                Object ref = orderNumber_;
                // Decodes a stored ByteString once and caches the String, so repeated reads do not
                // decode again.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    orderNumber_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string OrderNumber = 2;</code>
             * @return The bytes for orderNumber.
             */
            @Override
            public ByteString
            getOrderNumberBytes() {
                Object ref = orderNumber_;
                // Encodes a stored String once and caches the bytes.
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    orderNumber_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string OrderNumber = 2;</code>
             * @param value The orderNumber to set.
             * @return This builder for chaining.
             */
            public Builder setOrderNumber(
                    String value) {
                // Null is refused; use clearOrderNumber to return to the default.
                if (value == null) {
                    throw new NullPointerException();
                }

                orderNumber_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string OrderNumber = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearOrderNumber() {

                // Resets to the default instance's value, the empty string.
                orderNumber_ = RentCommandResponse.getDefaultInstance().getOrderNumber();
                onChanged();
                return this;
            }
            /**
             * <code>string OrderNumber = 2;</code>
             * @param value The bytes for orderNumber to set.
             * @return This builder for chaining.
             */
            public Builder setOrderNumberBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes must be valid UTF-8 and are checked before being stored, keeping the field
                // decodable by getOrderNumber.
                checkByteStringIsUtf8(value);

                orderNumber_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 3, with the same storage and caching as orderNumber_.
             */
            public Object simCardNumber_ = "";
            /**
             * <code>string SimCardNumber = 3;</code>
             * @return The simCardNumber.
             */
            @Override
            public String getSimCardNumber() {
                Object ref = simCardNumber_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    simCardNumber_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string SimCardNumber = 3;</code>
             * @return The bytes for simCardNumber.
             */
            @Override
            public ByteString
            getSimCardNumberBytes() {
                Object ref = simCardNumber_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    simCardNumber_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string SimCardNumber = 3;</code>
             * @param value The simCardNumber to set.
             * @return This builder for chaining.
             */
            public Builder setSimCardNumber(
                    String value) {
                // Null is refused; clearSimCardNumber restores the empty default.
                if (value == null) {
                    throw new NullPointerException();
                }

                simCardNumber_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>string SimCardNumber = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearSimCardNumber() {

                simCardNumber_ = RentCommandResponse.getDefaultInstance().getSimCardNumber();
                onChanged();
                return this;
            }
            /**
             * <code>string SimCardNumber = 3;</code>
             * @param value The bytes for simCardNumber to set.
             * @return This builder for chaining.
             */
            public Builder setSimCardNumberBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same UTF-8 check as setOrderNumberBytes.
                checkByteStringIsUtf8(value);

                simCardNumber_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 4; 0 is the default and is not written.
             */
            public int powerBankSlot_;
            /**
             * <code>uint32 PowerBankSlot = 4;</code>
             * @return The powerBankSlot.
             */
            @Override
            public int getPowerBankSlot() {
                return powerBankSlot_;
            }
            /**
             * <code>uint32 PowerBankSlot = 4;</code>
             * @param value The powerBankSlot to set.
             * @return This builder for chaining.
             */
            public Builder setPowerBankSlot(int value) {

                powerBankSlot_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>uint32 PowerBankSlot = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearPowerBankSlot() {

                powerBankSlot_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 5; starts empty.
             */
            public ByteString powerBankID_ = ByteString.EMPTY;
            /**
             * <code>bytes PowerBankID = 5;</code>
             * @return The powerBankID.
             */
            @Override
            public ByteString getPowerBankID() {
                return powerBankID_;
            }
            /**
             * <code>bytes PowerBankID = 5;</code>
             * @param value The powerBankID to set.
             * @return This builder for chaining.
             */
            public Builder setPowerBankID(ByteString value) {
                // Null is refused; an empty ByteString is allowed and means the field is unset.
                if (value == null) {
                    throw new NullPointerException();
                }

                powerBankID_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>bytes PowerBankID = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearPowerBankID() {

                // Resets to the default instance's value, ByteString.EMPTY.
                powerBankID_ = getDefaultInstance().getPowerBankID();
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 6.
             */
            public int enableRentPowerBankCount_;
            /**
             * <code>uint32 EnableRentPowerBankCount = 6;</code>
             * @return The enableRentPowerBankCount.
             */
            @Override
            public int getEnableRentPowerBankCount() {
                return enableRentPowerBankCount_;
            }
            /**
             * <code>uint32 EnableRentPowerBankCount = 6;</code>
             * @param value The enableRentPowerBankCount to set.
             * @return This builder for chaining.
             */
            public Builder setEnableRentPowerBankCount(int value) {

                enableRentPowerBankCount_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>uint32 EnableRentPowerBankCount = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearEnableRentPowerBankCount() {

                enableRentPowerBankCount_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 7.
             */
            public int enableReturnPowerBankCount_;
            /**
             * <code>uint32 EnableReturnPowerBankCount = 7;</code>
             * @return The enableReturnPowerBankCount.
             */
            @Override
            public int getEnableReturnPowerBankCount() {
                return enableReturnPowerBankCount_;
            }
            /**
             * <code>uint32 EnableReturnPowerBankCount = 7;</code>
             * @param value The enableReturnPowerBankCount to set.
             * @return This builder for chaining.
             */
            public Builder setEnableReturnPowerBankCount(int value) {

                enableReturnPowerBankCount_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>uint32 EnableReturnPowerBankCount = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearEnableReturnPowerBankCount() {

                enableReturnPowerBankCount_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 8; starts empty.
             */
            public ByteString powerBankList_ = ByteString.EMPTY;
            /**
             * <code>bytes PowerBankList = 8;</code>
             * @return The powerBankList.
             */
            @Override
            public ByteString getPowerBankList() {
                return powerBankList_;
            }
            /**
             * <code>bytes PowerBankList = 8;</code>
             * @param value The powerBankList to set.
             * @return This builder for chaining.
             */
            public Builder setPowerBankList(ByteString value) {
                // Null is refused; clearPowerBankList restores the empty default.
                if (value == null) {
                    throw new NullPointerException();
                }

                powerBankList_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>bytes PowerBankList = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearPowerBankList() {

                powerBankList_ = getDefaultInstance().getPowerBankList();
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 9; starts empty.
             */
            public ByteString authentication_ = ByteString.EMPTY;
            /**
             * <code>bytes Authentication = 9;</code>
             * @return The authentication.
             */
            @Override
            public ByteString getAuthentication() {
                return authentication_;
            }
            /**
             * <code>bytes Authentication = 9;</code>
             * @param value The authentication to set.
             * @return This builder for chaining.
             */
            public Builder setAuthentication(ByteString value) {
                // Null is refused; clearAuthentication restores the empty default.
                if (value == null) {
                    throw new NullPointerException();
                }

                authentication_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>bytes Authentication = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearAuthentication() {

                authentication_ = getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }

            /**
             * Raw enum number; 0 is NonFailure.
             */
            public int failureCode_ = 0;
            /**
             * <code>FAILURECODE FailureCode = 10;</code>
             * @return The enum numeric value on the wire for failureCode.
             */
            @Override
            public int getFailureCodeValue() {
                return failureCode_;
            }
            /**
             * <code>FAILURECODE FailureCode = 10;</code>
             * @param value The enum numeric value on the wire for failureCode to set.
             * @return This builder for chaining.
             */
            public Builder setFailureCodeValue(int value) {

                // Accepts any int, including numbers that match no constant, which then read back
                // as UNRECOGNIZED.
                failureCode_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>FAILURECODE FailureCode = 10;</code>
             * @return The failureCode.
             */
            @Override
            public FAILURECODE getFailureCode() {
                FAILURECODE result = FAILURECODE.valueOf(failureCode_);
                // Unknown numbers read back as UNRECOGNIZED rather than null.
                return result == null ? FAILURECODE.UNRECOGNIZED : result;
            }
            /**
             * <code>FAILURECODE FailureCode = 10;</code>
             * @param value The failureCode to set.
             * @return This builder for chaining.
             */
            public Builder setFailureCode(FAILURECODE value) {
                // Null is refused, and passing UNRECOGNIZED throws from getNumber, so only real
                // constants can be set this way.
                if (value == null) {
                    throw new NullPointerException();
                }

                failureCode_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>FAILURECODE FailureCode = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearFailureCode() {

                // Resets to 0, which is NonFailure and is omitted when written.
                failureCode_ = 0;
                onChanged();
                return this;
            }
            @Override
            public Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces the builder's unknown fields wholesale.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Merges the given unknown fields into those already held.
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message returned by getDefaultInstance; builders compare against it by
         * identity to skip work.
         */
        public static final RentCommandResponse DEFAULT_INSTANCE;
        static {
            // Built with the no-argument constructor, so every field is at its default.
            DEFAULT_INSTANCE = new RentCommandResponse();
        }

        public static RentCommandResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The single parser for this type; every parseFrom variant reaches parsePartialFrom
         * through it.
         */
        public static final Parser<RentCommandResponse>
                PARSER = new AbstractParser<RentCommandResponse>() {
            @Override
            public RentCommandResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Runs the parsing constructor; the result is partial only in the sense that no
                // required-field check is made, since there are none.
                return new RentCommandResponse(input, extensionRegistry);
            }
        };

        /**
         * Same parser object as PARSER.
         */
        public static Parser<RentCommandResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<RentCommandResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public RentCommandResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Message descriptor, set once by the static block from the file descriptor.
     */
    public static final Descriptors.Descriptor
            rentCommandResponseDescriptor;
    /**
     * Reflection table pairing descriptor fields with accessor names, set once by the static
     * block.
     */
    public static final
    GeneratedMessageV3.FieldAccessorTable
            fieldAccessorTable;

    /**
     * Returns the file descriptor built by the static block.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    public static final Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialised file descriptor kept as string constants; its bytes are handed to the
        // protobuf runtime unchanged.
        String[] descriptorData = {
                "\n\031RentCommandResponse.proto\022\010meltalix\"\244\003\n" +
                        "\023RentCommandResponse\022\014\n" +
                        "\004RSSI\030\001 \001(\r\022\023\n" +
                        "\013OrderNumber\030\002 \001(\t\022\025\n\r" +
                        "SimCardNumber\030\003 \001(\t\022\025\n\r" +
                        "PowerBankSlot\030\004 \001(\r\022\023\n" +
                        "\013PowerBankID\030\005 \001(\014\022 \n" +
                        "\030EnableRentPowerBankCount\030\006 \001(\r\022\"\n" +
                        "\032EnableReturnPowerBankCount\030\007 \001(\r\022\025\n\r" +
                        "PowerBankList\030\010 \001(\014\022\026\n" +
                        "\016Authentication\030\t \001(\014\022>\n" +
                        "\013FailureCode\030\n" +
                        " \001(\0162).meltalix.RentCommandResponse.FAILURECODE\"r\n" +
                        "\013FAILURECODE\022\016\n\n" +
                        "NonFailure\020\000\022\021\n\r" +
                        "AuthorBatfail\020\001\022\020\n\f" +
                        "Batterystuck\020\002\022\014\n" +
                        "\010NoThisID\020\003\022\023\n" +
                        "\017Stealbuttontrig\020\004\022\013\n" +
                        "\007Timeout\020\005B@\n" +
                        "#com.meltalix.bajiepowersdk.protobufB\031RentCommandResponseProtosb\006proto3"
        };
        // Builds the file descriptor from that data with no dependency files, so the schema must
        // be self-contained.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        });
        // The file declares one message type, which sits at index 0.
        rentCommandResponseDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must match the message's fields in declaration order, since reflection finds
        // getters and setters such as getRSSI and setRSSI by these names.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                rentCommandResponseDescriptor,
                new String[] { "RSSI", "OrderNumber", "SimCardNumber", "PowerBankSlot", "PowerBankID", "EnableRentPowerBankCount", "EnableReturnPowerBankCount", "PowerBankList", "Authentication", "FailureCode", });
    }

    /**
     * Read by both message and Builder getDescriptor methods; valid only after the static block
     * has run.
     */
    public static Descriptors.Descriptor getRentCommandResponseDescriptor() {
        return rentCommandResponseDescriptor;
    }
    /**
     * Shared by the message and Builder internalGetFieldAccessorTable methods, which initialise it
     * on first use.
     */
    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

}
