/*
 * Defines the Java form of one proto3 message, ReturnPowerBank, with eight scalar, string and
 * bytes fields, plus the static descriptor data that the library's reflection uses. Incoming bytes
 * go through the shared parser, whose parsePartialFrom runs the stream constructor; that
 * constructor reads tags until end of input and fills the message's fields. A finished message is
 * read through getters and written back by writeTo, and getSerializedSize must agree with writeTo
 * byte for byte. New or changed messages are assembled in the nested Builder, whose buildPartial
 * copies its fields into a fresh message. The message and Builder both get their descriptor and
 * field accessor table from static fields set by the outer class's static initializer.
 */
package com.meltalix.bajiepowersdk.protobuf;

public final class ReturnPowerBankProtos {
    
    /**
     * Has an empty body because nothing in this file declares extensions, so the registry is left
     * as it was.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }
    
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        // Casts to the lite type so both overloads share the one empty implementation above; a
        // full ExtensionRegistry is a subclass of ExtensionRegistryLite.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }
    
    /**
     * Read-only view that both the immutable message and its Builder implement, so code that only
     * reads fields can take either one without calling build() first.
     */
    public interface ReturnPowerBankOrBuilder extends com.google.protobuf.MessageOrBuilder {
        
        /**
         * <code>uint32 RSSI = 1;</code>
         *
         * @return The rSSI.
         */
        int getRSSI();
        
        /**
         * <code>string SimCardNumber = 3;</code>
         *
         * @return The simCardNumber.
         */
        java.lang.String getSimCardNumber();
        
        /**
         * <code>string SimCardNumber = 3;</code>
         *
         * @return The bytes for simCardNumber.
         */
        com.google.protobuf.ByteString
        getSimCardNumberBytes();
        
        /**
         * <code>uint32 PowerBankSlot = 4;</code>
         *
         * @return The powerBankSlot.
         */
        int getPowerBankSlot();
        
        /**
         * <code>bytes PowerBankID = 5;</code>
         *
         * @return The powerBankID.
         */
        com.google.protobuf.ByteString getPowerBankID();
        
        /**
         * <pre>
         *可借用的充电宝数量
         * </pre>
         *
         * <code>uint32 EnableRentPowerBankCount = 6;</code>
         *
         * @return The enableRentPowerBankCount.
         */
        int getEnableRentPowerBankCount();
        
        /**
         * <pre>
         *可归还的充电宝数量
         * </pre>
         *
         * <code>uint32 EnableReturnPowerBankCount = 7;</code>
         *
         * @return The enableReturnPowerBankCount.
         */
        int getEnableReturnPowerBankCount();
        
        /**
         * <code>bytes PowerBankList = 8;</code>
         *
         * @return The powerBankList.
         */
        com.google.protobuf.ByteString getPowerBankList();
        
        /**
         * <code>bytes Authentication = 9;</code>
         *
         * @return The authentication.
         */
        com.google.protobuf.ByteString getAuthentication();
    }
    
    /**
     * Protobuf type {@code meltalix.ReturnPowerBank}
     */
    public static final class ReturnPowerBank extends
            com.google.protobuf.GeneratedMessageV3 implements ReturnPowerBankOrBuilder {
        // @@protoc_insertion_point(message_implements:meltalix.ReturnPowerBank)
        
        public static final int RSSI_FIELD_NUMBER = 1;
        /**
         * Field numbers as they appear on the wire. There is no field 2, so a tag for field 2
         * falls into unknown fields when parsed. hashCode mixes these numbers into the hash.
         */
        public static final int SIMCARDNUMBER_FIELD_NUMBER = 3;
        public static final int POWERBANKSLOT_FIELD_NUMBER = 4;
        public static final int POWERBANKID_FIELD_NUMBER = 5;
        public static final int ENABLERENTPOWERBANKCOUNT_FIELD_NUMBER = 6;
        public static final int ENABLERETURNPOWERBANKCOUNT_FIELD_NUMBER = 7;
        public static final int POWERBANKLIST_FIELD_NUMBER = 8;
        public static final int AUTHENTICATION_FIELD_NUMBER = 9;
        private static final long serialVersionUID = 0L;
        /**
         * Message with every field at its zero or empty default. newBuilder, toBuilder and
         * getDefaultInstanceForType hand it out or start from it, and Builder.mergeFrom returns at
         * once when passed this exact instance.
         */
        public static final ReturnPowerBank defaultInstance = new ReturnPowerBank();
        /**
         * Shared parser that every static parseFrom and parseDelimitedFrom overload goes through.
         */
        public static final com.google.protobuf.Parser<ReturnPowerBank> parser =
                new com.google.protobuf.AbstractParser<ReturnPowerBank>() {
                    @Override
                    public ReturnPowerBank parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        // Parses without an initialization check. AbstractParser's parseFrom
                        // methods call this and then check isInitialized, which returns true here
                        // unless memoizedIsInitialized has been set to 0.
                        return new ReturnPowerBank(input, extensionRegistry);
                    }
                };
        /**
         * Holds a proto uint32 in a signed Java int, so wire values above 2147483647 read as
         * negative; for example 4294967295 becomes -1, and Integer.toUnsignedLong gives back the
         * unsigned value.
         */
        public int rssi_;
        /**
         * Holds either a String or a UTF-8 ByteString. Each getter converts to the form it needs
         * and stores the result back, so later calls skip the conversion. The field is volatile so
         * that a stored conversion is visible to other threads.
         */
        public volatile java.lang.Object simCardNumber_;
        public int powerBankSlot_;
        /**
         * ByteString values are immutable, so buildPartial and the merge code share them by
         * reference instead of copying bytes.
         */
        public com.google.protobuf.ByteString powerBankID_;
        public int enableRentPowerBankCount_;
        public int enableReturnPowerBankCount_;
        public com.google.protobuf.ByteString powerBankList_;
        public com.google.protobuf.ByteString authentication_;
        /**
         * Cached result of isInitialized: -1 means not yet computed, 1 means true and 0 means
         * false.
         */
        public byte memoizedIsInitialized = -1;
        
        /**
         * Reads one message from the stream field by field. When a tag repeats, each later value
         * overwrites the earlier one, so the last occurrence wins.
         */
        public ReturnPowerBank(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Sets every field to its default first, so a field absent from the input reads as 0,
            // "" or ByteString.EMPTY.
            this();
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new java.lang.NullPointerException();
            }
            // Collects every tag this message does not declare, so the bytes survive a parse and
            // re-serialize round trip.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which the case 0 branch turns
                    // into the end of the loop.
                    int tag = input.readTag();
                    // Each tag is (fieldNumber << 3) | wireType, with wire type 0 for varints and
                    // 2 for length-delimited data. The cases below match exactly the eight
                    // declared fields at their expected wire types.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any other tag, including a known field number sent with an unexpected
                        // wire type, is kept in unknownFields. The loop stops when
                        // parseUnknownField returns false, which it does for an end-group tag.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 8 = (1 << 3) | 0, field 1 as a varint.
                        case 8: {
                            
                            rssi_ = input.readUInt32();
                            break;
                        }
                        // 26 = (3 << 3) | 2, field 3 as length-delimited data.
                        case 26: {
                            // Throws InvalidProtocolBufferException if the bytes are not valid
                            // UTF-8, so simCardNumber_ holds only well-formed text after a parse.
                            java.lang.String s = input.readStringRequireUtf8();
                            
                            simCardNumber_ = s;
                            break;
                        }
                        // 32 = (4 << 3) | 0, field 4 as a varint.
                        case 32: {
                            
                            powerBankSlot_ = input.readUInt32();
                            break;
                        }
                        // 42 = (5 << 3) | 2, field 5 as length-prefixed bytes.
                        case 42: {
                            
                            powerBankID_ = input.readBytes();
                            break;
                        }
                        // 48 = (6 << 3) | 0, field 6 as a varint.
                        case 48: {
                            
                            enableRentPowerBankCount_ = input.readUInt32();
                            break;
                        }
                        // 56 = (7 << 3) | 0, field 7 as a varint.
                        case 56: {
                            
                            enableReturnPowerBankCount_ = input.readUInt32();
                            break;
                        }
                        // 66 = (8 << 3) | 2, field 8 as length-prefixed bytes.
                        case 66: {
                            
                            powerBankList_ = input.readBytes();
                            break;
                        }
                        // 74 = (9 << 3) | 2, field 9 as length-prefixed bytes.
                        case 74: {
                            
                            authentication_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so a caller such as Builder.mergeFrom can
                // still use the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Wraps any other I/O failure in the protobuf exception type, with the partial
                // message attached the same way.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even a partial message ends up with the
                // unknown fields read so far and never keeps a null set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        
        /**
         * Used only by Builder.buildPartial. The superclass takes the builder's unknown fields,
         * and buildPartial then copies in the field values.
         */
        public ReturnPowerBank(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        
        /**
         * Sets every field to its proto3 default. It serves the default instance, newInstance and
         * the stream constructor.
         */
        public ReturnPowerBank() {
            rssi_ = 0;
            simCardNumber_ = "";
            powerBankSlot_ = 0;
            powerBankID_ = com.google.protobuf.ByteString.EMPTY;
            enableRentPowerBankCount_ = 0;
            enableReturnPowerBankCount_ = 0;
            powerBankList_ = com.google.protobuf.ByteString.EMPTY;
            authentication_ = com.google.protobuf.ByteString.EMPTY;
        }
        
        /**
         * Returns the message descriptor that the outer class's static initializer took from the
         * file descriptor.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return ReturnPowerBankProtos.internal_static_meltalix_ReturnPowerBank_descriptor;
        }
        
        public static ReturnPowerBank getDefaultInstance() {
            return defaultInstance;
        }
        
        public static com.google.protobuf.Parser<ReturnPowerBank> parser() {
            return parser;
        }
        
        /**
         * Lets code that holds only a Message instance reach the same shared parser.
         */
        @Override
        public com.google.protobuf.Parser<ReturnPowerBank> getParserForType() {
            return parser;
        }
        
        /**
         * Each parseFrom overload below delegates to the shared parser. Input that is malformed or
         * cut short throws InvalidProtocolBufferException rather than returning a partial message.
         */
        public static ReturnPowerBank parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }
        
        public static ReturnPowerBank parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }
        
        public static ReturnPowerBank parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }
        
        public static ReturnPowerBank parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }
        
        public static ReturnPowerBank parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }
        
        public static ReturnPowerBank parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }
        
        /**
         * Stream variants read the whole stream as one message. parseWithIOException passes the
         * underlying IOException to the caller instead of the wrapped protobuf exception.
         */
        public static ReturnPowerBank parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }
        
        public static ReturnPowerBank parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }
        
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from the same stream.
         */
        public static ReturnPowerBank parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input);
        }
        
        public static ReturnPowerBank parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(parser, input, extensionRegistry);
        }
        
        /**
         * Reads from a CodedInputStream that the caller has already set up, so the caller keeps
         * control of limits and position.
         */
        public static ReturnPowerBank parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(parser, input);
        }
        
        public static ReturnPowerBank parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(parser, input, extensionRegistry);
        }
        
        public static Builder newBuilder() {
            // Goes through toBuilder, which returns a fresh empty Builder for the default
            // instance.
            return defaultInstance.toBuilder();
        }
        
        public static Builder newBuilder(ReturnPowerBank prototype) {
            // Starts from an empty Builder and copies in the prototype's non-default fields.
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }
        
        /**
         * Creates a builder tied to a parent builder, so the child's onChanged calls are passed up
         * to that parent.
         */
        @Override
        public Builder newBuilderForType(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        
        /**
         * Called by the library to make a blank instance; the parameter only restricts who can
         * call it.
         */
        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new ReturnPowerBank();
        }
        
        @Override
        public com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        @Override
        public int getRSSI() {
            return rssi_;
        }
        
        /**
         * Decodes a ByteString-held value once and stores the String back, so later calls return
         * it directly.
         */
        @Override
        public java.lang.String getSimCardNumber() {
            java.lang.Object ref = simCardNumber_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                simCardNumber_ = s;
                return s;
            }
        }
        
        /**
         * Encodes a String-held value to UTF-8 once and stores the ByteString back. Repeated calls
         * in both directions just swap the stored form, and the text stays the same.
         */
        @Override
        public com.google.protobuf.ByteString
        getSimCardNumberBytes() {
            java.lang.Object ref = simCardNumber_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                simCardNumber_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        
        @Override
        public int getPowerBankSlot() {
            return powerBankSlot_;
        }
        
        @Override
        public com.google.protobuf.ByteString getPowerBankID() {
            return powerBankID_;
        }
        
        @Override
        public int getEnableRentPowerBankCount() {
            return enableRentPowerBankCount_;
        }
        
        @Override
        public int getEnableReturnPowerBankCount() {
            return enableReturnPowerBankCount_;
        }
        
        @Override
        public com.google.protobuf.ByteString getPowerBankList() {
            return powerBankList_;
        }
        
        @Override
        public com.google.protobuf.ByteString getAuthentication() {
            return authentication_;
        }
        
        /**
         * Nothing in this message checks for missing required fields, so the first call stores 1
         * and returns true.
         */
        @Override
        public boolean isInitialized() {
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
         * Writes fields in increasing field-number order and skips any field at 0 or empty. For
         * example, rssi_ = 150 writes 0x08 0x96 0x01, while rssi_ = 0 writes nothing, and a parser
         * reads back 0 either way.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (rssi_ != 0) {
                output.writeUInt32(1, rssi_);
            }
            // isStringEmpty accepts either form held in simCardNumber_, so writing never forces a
            // conversion.
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(simCardNumber_)) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 3, simCardNumber_);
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
            // Unknown fields are written last, so bytes kept from parsing are emitted again
            // unchanged.
            unknownFields.writeTo(output);
        }
        
        /**
         * Must count exactly the bytes writeTo emits, because callers use it to size buffers and
         * length prefixes. A memoizedSize of -1 means the size has not been computed yet.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            
            size = 0;
            // Example: rssi_ = 150 adds computeUInt32Size(1, 150) = 1 tag byte + 2 varint bytes =
            // 3. A negative value such as -1 is treated as unsigned and costs 1 + 5 = 6.
            if (rssi_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(1, rssi_);
            }
            if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(simCardNumber_)) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, simCardNumber_);
            }
            if (powerBankSlot_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(4, powerBankSlot_);
            }
            // Example: a 4-byte ID adds 1 tag byte + 1 length byte + 4 data bytes = 6.
            if (!powerBankID_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, powerBankID_);
            }
            if (enableRentPowerBankCount_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(6, enableRentPowerBankCount_);
            }
            if (enableReturnPowerBankCount_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(7, enableReturnPowerBankCount_);
            }
            if (!powerBankList_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(8, powerBankList_);
            }
            if (!authentication_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(9, authentication_);
            }
            // The size is computed once and cached. The message is not changed after it is built,
            // so the cached value stays correct.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
        
        /**
         * Compares every field's value plus the unknown fields. Any other Message type is handed
         * to the superclass comparison.
         */
        @Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReturnPowerBank)) {
                return super.equals(obj);
            }
            ReturnPowerBank other = (ReturnPowerBank) obj;
            
            if (getRSSI()
                    != other.getRSSI()) return false;
            // Compares decoded text, so a message holding the SIM number as a ByteString equals
            // one holding the same text as a String.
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
            // Two messages with the same declared fields but different unknown bytes are not
            // equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }
        
        /**
         * Mixes the descriptor, then each field's number and value, with fixed multipliers in int
         * arithmetic that may overflow. It uses the same fields as equals, so equal messages get
         * equal hashes.
         */
        @Override
        public int hashCode() {
            // 0 means not yet computed. A hash that really comes out as 0 is therefore recomputed
            // on every call, though the result is the same each time.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RSSI_FIELD_NUMBER;
            hash = (53 * hash) + getRSSI();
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
            // Unknown fields join the hash last, as they are the last thing equals compares.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        
        /**
         * Gives reflective access to fields by descriptor. ensureFieldAccessorsInitialized binds
         * the accessors to these two classes the first time it is called.
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ReturnPowerBankProtos.internal_static_meltalix_ReturnPowerBank_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    ReturnPowerBank.class, ReturnPowerBank.Builder.class);
        }
        
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a plain new Builder without a
            // merge.
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeFrom(this);
        }
        
        /**
         * Returns the shared all-default instance.
         */
        @Override
        public ReturnPowerBank getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        /**
         * Protobuf type {@code meltalix.ReturnPowerBank}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ReturnPowerBankOrBuilder {
            // @@protoc_insertion_point(builder_implements:meltalix.ReturnPowerBank)
            public int rssi_;
            /**
             * The Builder keeps its own mutable copies of the message fields, starting at the same
             * defaults as the message's no-arg constructor. simCardNumber_ may hold either a
             * String or a ByteString, as in the message.
             */
            public java.lang.Object simCardNumber_ = "";
            public int powerBankSlot_;
            public com.google.protobuf.ByteString powerBankID_ = com.google.protobuf.ByteString.EMPTY;
            public int enableRentPowerBankCount_;
            public int enableReturnPowerBankCount_;
            public com.google.protobuf.ByteString powerBankList_ = com.google.protobuf.ByteString.EMPTY;
            public com.google.protobuf.ByteString authentication_ = com.google.protobuf.ByteString.EMPTY;

            // Construct using ReturnPowerBankProtos.ReturnPowerBank.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }
    
            public Builder(
                BuilderParent parent) {
                // Registers the parent, so edits made here notify the enclosing builder through
                // onChanged.
                super(parent);
                maybeForceBuilderInitialization();
            }
    
            /**
             * Returns the same descriptor as ReturnPowerBank.getDescriptor.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return ReturnPowerBankProtos.internal_static_meltalix_ReturnPowerBank_descriptor;
            }
    
            public final void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            
            /**
             * The superclass clear resets the unknown fields; every declared field is then set
             * back to its default, leaving the builder equal to a new one.
             */
            @Override
            public Builder clear() {
                super.clear();
                rssi_ = 0;
                
                simCardNumber_ = "";
                
                powerBankSlot_ = 0;
                
                powerBankID_ = com.google.protobuf.ByteString.EMPTY;
                
                enableRentPowerBankCount_ = 0;
                
                enableReturnPowerBankCount_ = 0;
                
                powerBankList_ = com.google.protobuf.ByteString.EMPTY;
                
                authentication_ = com.google.protobuf.ByteString.EMPTY;
                
                return this;
            }
            
            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ReturnPowerBankProtos.internal_static_meltalix_ReturnPowerBank_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        ReturnPowerBank.class, ReturnPowerBank.Builder.class);
            }
            
            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return ReturnPowerBankProtos.internal_static_meltalix_ReturnPowerBank_descriptor;
            }
            
            /**
             * Returns the shared default message, the same one newBuilder starts from.
             */
            @Override
            public ReturnPowerBank getDefaultInstanceForType() {
                return ReturnPowerBank.getDefaultInstance();
            }
            
            /**
             * Builds the message and checks isInitialized, which the message can fail only if its
             * memoizedIsInitialized was set to 0.
             */
            @Override
            public ReturnPowerBank build() {
                ReturnPowerBank result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            /**
             * Copies each field into a new message by reference; this is safe to share because
             * String and ByteString are immutable. Later setter calls change only the builder's
             * own fields, not the message already returned.
             */
            @Override
            public ReturnPowerBank buildPartial() {
                ReturnPowerBank result = new ReturnPowerBank(this);
                result.rssi_ = rssi_;
                result.simCardNumber_ = simCardNumber_;
                result.powerBankSlot_ = powerBankSlot_;
                result.powerBankID_ = powerBankID_;
                result.enableRentPowerBankCount_ = enableRentPowerBankCount_;
                result.enableReturnPowerBankCount_ = enableReturnPowerBankCount_;
                result.powerBankList_ = powerBankList_;
                result.authentication_ = authentication_;
                // Tells the superclass that a message has been built from this builder.
                onBuilt();
                return result;
            }
    
            @Override
            public Builder clone() {
                // Narrows the return type to Builder, so chained calls keep the concrete type.
                return (Builder) super.clone();
            }
            
            /**
             * These reflective overrides pass straight to the superclass and only narrow the
             * return type to Builder.
             */
            @Override
            public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
                return (Builder) super.setField(field, value);
            }
            
            @Override
            public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            
            @Override
            public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            
            @Override
            public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            
            @Override
            public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            
            @Override
            public Builder setUnknownFields(
                com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces the unknown field set as a whole instead of merging into it.
                return super.setUnknownFields(unknownFields);
            }
            
            @Override
            public Builder mergeUnknownFields(
                com.google.protobuf.UnknownFieldSet unknownFields) {
                // Adds the given unknown fields to those already held.
                return super.mergeUnknownFields(unknownFields);
            }
            
            /**
             * Sends a ReturnPowerBank to the typed merge below; any other Message type goes to the
             * superclass's reflective merge.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof ReturnPowerBank) {
                    return mergeFrom((ReturnPowerBank) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
    
            /**
             * Merge that copies only the other message's non-default fields. For example, if this
             * builder has rssi 5 and other has rssi 0, the result keeps 5, so a merge can never
             * reset a field to its default.
             */
            public Builder mergeFrom(ReturnPowerBank other) {
                // Merging the shared default instance changes nothing and skips the onChanged
                // call.
                if (other == ReturnPowerBank.getDefaultInstance()) return this;
                if (other.getRSSI() != 0) {
                    setRSSI(other.getRSSI());
                }
                // Checks emptiness through the getter, which may decode and store other's value,
                // and then copies the stored object as is, in whichever form it is held.
                if (!other.getSimCardNumber().isEmpty()) {
                    simCardNumber_ = other.simCardNumber_;
                    onChanged();
                }
                if (other.getPowerBankSlot() != 0) {
                    setPowerBankSlot(other.getPowerBankSlot());
                }
                // A bytes field is copied unless other holds the shared ByteString.EMPTY instance
                // itself.
                if (other.getPowerBankID() != com.google.protobuf.ByteString.EMPTY) {
                    setPowerBankID(other.getPowerBankID());
                }
                if (other.getEnableRentPowerBankCount() != 0) {
                    setEnableRentPowerBankCount(other.getEnableRentPowerBankCount());
                }
                if (other.getEnableReturnPowerBankCount() != 0) {
                    setEnableReturnPowerBankCount(other.getEnableReturnPowerBankCount());
                }
                if (other.getPowerBankList() != com.google.protobuf.ByteString.EMPTY) {
                    setPowerBankList(other.getPowerBankList());
                }
                if (other.getAuthentication() != com.google.protobuf.ByteString.EMPTY) {
                    setAuthentication(other.getAuthentication());
                }
                // Unknown fields from other are added to the ones this builder already holds.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            
            /**
             * Returns true because the builder has no required fields to check.
             */
            @Override
            public boolean isInitialized() {
                return true;
            }
            
            /**
             * Parses a complete message and then merges it, so its zero and empty fields do not
             * clear values already in this builder.
             */
            @Override
            public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
                ReturnPowerBank parsedMessage = null;
                try {
                    parsedMessage = parser.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On a parse error, the partial message attached by the stream constructor is
                    // kept. The original IOException is then thrown, unwrapped if there is one.
                    parsedMessage = (ReturnPowerBank) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Runs on both success and failure, so fields read before an error are still
                    // merged into this builder.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            
            @Override
            public int getRSSI() {
                return rssi_;
            }
            
            /**
             * onChanged marks the builder as modified and notifies its parent builder, if there is
             * one. Each setter and clear method below follows this pattern.
             */
            public Builder setRSSI(int value) {
                
                rssi_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearRSSI() {
                
                rssi_ = 0;
                onChanged();
                return this;
            }
            
            /**
             * Same caching as the message getter: a ByteString is decoded once and the String is
             * stored back.
             */
            @Override
            public java.lang.String getSimCardNumber() {
                Object ref = simCardNumber_;
                if (!(ref instanceof java.lang.String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    simCardNumber_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            
            /**
             * The reverse conversion: a String is encoded to UTF-8 once and the ByteString is
             * stored back.
             */
            @Override
            public com.google.protobuf.ByteString
            getSimCardNumberBytes() {
                Object ref = simCardNumber_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (java.lang.String) ref);
                    simCardNumber_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            
            public Builder setSimCardNumber(
                String value) {
                // getClass() throws NullPointerException when value is null, so a null string is
                // never stored.
                value.getClass();
    
                simCardNumber_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearSimCardNumber() {
    
                // Resets to the default instance's value, which is the empty string.
                simCardNumber_ = getDefaultInstance().getSimCardNumber();
                onChanged();
                return this;
            }
            
            public Builder setSimCardNumberBytes(
                com.google.protobuf.ByteString value) {
                // Rejects null, then checkByteStringIsUtf8 throws IllegalArgumentException on
                // invalid UTF-8. This keeps the same rule as parsing, which accepts only valid
                // UTF-8.
                value.getClass();
                checkByteStringIsUtf8(value);
    
                simCardNumber_ = value;
                onChanged();
                return this;
            }
            
            @Override
            public int getPowerBankSlot() {
                return powerBankSlot_;
            }
            
            public Builder setPowerBankSlot(int value) {
                
                powerBankSlot_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearPowerBankSlot() {
                
                powerBankSlot_ = 0;
                onChanged();
                return this;
            }
            
            @Override
            public com.google.protobuf.ByteString getPowerBankID() {
                return powerBankID_;
            }
            
            public Builder setPowerBankID(com.google.protobuf.ByteString value) {
                // Rejects null the same way; any byte content, including empty, is accepted.
                value.getClass();
    
                powerBankID_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearPowerBankID() {
    
                // Resets to the default instance's value, ByteString.EMPTY.
                powerBankID_ = getDefaultInstance().getPowerBankID();
                onChanged();
                return this;
            }
            
            @Override
            public int getEnableRentPowerBankCount() {
                return enableRentPowerBankCount_;
            }
            
            public Builder setEnableRentPowerBankCount(int value) {
                
                enableRentPowerBankCount_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearEnableRentPowerBankCount() {
                
                enableRentPowerBankCount_ = 0;
                onChanged();
                return this;
            }
            
            @Override
            public int getEnableReturnPowerBankCount() {
                return enableReturnPowerBankCount_;
            }
            
            public Builder setEnableReturnPowerBankCount(int value) {
                
                enableReturnPowerBankCount_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearEnableReturnPowerBankCount() {
                
                enableReturnPowerBankCount_ = 0;
                onChanged();
                return this;
            }
            
            @Override
            public com.google.protobuf.ByteString getPowerBankList() {
                return powerBankList_;
            }
            
            public Builder setPowerBankList(com.google.protobuf.ByteString value) {
                // Rejects null; the ByteString is stored by reference, which is fine because it
                // cannot be changed.
                value.getClass();
    
                powerBankList_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearPowerBankList() {
    
                powerBankList_ = getDefaultInstance().getPowerBankList();
                onChanged();
                return this;
            }
            
            @Override
            public com.google.protobuf.ByteString getAuthentication() {
                return authentication_;
            }
            
            public Builder setAuthentication(com.google.protobuf.ByteString value) {
                // Rejects null; an empty value sets the field back to its default and is left out
                // of the output.
                value.getClass();
    
                authentication_ = value;
                onChanged();
                return this;
            }
            
            public Builder clearAuthentication() {
    
                authentication_ = getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }
        }
    }
    
    /**
     * Set once by the static initializer below. The message and Builder read these fields for
     * their descriptor and reflective access.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        internal_static_meltalix_ReturnPowerBank_descriptor;
    public static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internal_static_meltalix_ReturnPowerBank_fieldAccessorTable;
    /**
     * Descriptor for the whole file. It is built before the message descriptor because that one is
     * taken from it.
     */
    public static final com.google.protobuf.Descriptors.FileDescriptor
        descriptor;
    
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
    
    static {
        // Serialized descriptor bytes for the file, split into Java string constants. The library
        // joins them and parses the result when building the file descriptor.
        java.lang.String[] descriptorData = {
            "\n\025ReturnPowerBank.proto\022\007gzzbjkj\"\327\001\n\017Re" +
                "turnPowerBank\022\014\n\004RSSI\030\001 \001(\r\022\025\n\rSimCardN" +
                "umber\030\003 \001(\t\022\025\n\rPowerBankSlot\030\004 \001(\r\022\023\n\013P",
            "owerBankID\030\005 \001(\014\022 \n\030EnableRentPowerBankC" +
                "ount\030\006 \001(\r\022\"\n\032EnableReturnPowerBankCount" +
                "\030\007 \001(\r\022\025\n\rPowerBankList\030\010 \001(\014\022\026\n\016Authent" +
                "ication\030\t \001(\014B<\n#com.meltalix.bajiepower" +
                "sdk.protobufB\025ReturnPowerBankProtosb\006pro" +
                "to3"
        };
        // Builds the file descriptor from the bytes above. The empty array means it depends on no
        // other descriptor files.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                        });
        // Takes the first message type in the file; ReturnPowerBank is the only message type this
        // class provides.
        internal_static_meltalix_ReturnPowerBank_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // Field names are matched by position to the descriptor's fields and used to find the
        // getX/setX methods by reflection. Renaming or reordering them out of step with the
        // accessors would break reflective field access.
        internal_static_meltalix_ReturnPowerBank_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_meltalix_ReturnPowerBank_descriptor,
            new java.lang.String[]{"RSSI", "SimCardNumber", "PowerBankSlot", "PowerBankID", "EnableRentPowerBankCount", "EnableReturnPowerBankCount", "PowerBankList", "Authentication",});
    }

}
