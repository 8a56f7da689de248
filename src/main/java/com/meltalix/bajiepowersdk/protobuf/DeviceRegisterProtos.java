/*
 * Defines DeviceRegister, a protocol-buffer message with two unsigned 32-bit integers, three UTF-8
 * strings and one bytes field, plus the builder that assembles it. Incoming bytes reach the static
 * parseFrom overloads, pass through PARSER to the stream constructor, and are read there one tag
 * at a time; outgoing values are set on a Builder, copied by buildPartial into a message, and
 * emitted by writeTo, which skips fields still at their default. String fields are held as Object
 * and switch lazily between String and ByteString forms, caching each conversion in place. The
 * outer class's static initializer builds the descriptor and field accessor table from an embedded
 * serialized descriptor, and reflection-based access and both getDescriptor methods rely on it.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceRegisterProtos {

    /**
     * The body is empty because no extension is declared among the types shown, so the registry is
     * left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast is needed: ExtensionRegistry extends ExtensionRegistryLite, so without it
        // overload resolution would pick this same method and recurse until the stack overflows.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Implemented by both the message and its Builder, so code that only reads field values can
     * take either one.
     */
    public interface DeviceRegisterOrBuilder extends MessageOrBuilder {

        // uint32 RSSI = 1;
        /**
         * <code>uint32 RSSI = 1;</code>
         *
         * @return The rSSI.
         */
        int getRSSI();

        // string SimCardNumber = 2;
        /**
         * <code>string SimCardNumber = 2;</code>
         *
         * @return The simCardNumber.
         */
        String getSimCardNumber();

        /**
         * <code>string SimCardNumber = 2;</code>
         *
         * @return The bytes for simCardNumber.
         */
        ByteString getSimCardNumberBytes();

        // string GNNS = 3;
        /**
         * <code>string GNNS = 3;</code>
         *
         * @return The gNNS.
         */
        String getGNNS();

        /**
         * <code>string GNNS = 3;</code>
         *
         * @return The bytes for gNNS.
         */
        ByteString getGNNSBytes();

        // uint32 DeviceFirmwareReversion = 4;
        /**
         * <code>uint32 DeviceFirmwareReversion = 4;</code>
         *
         * @return The deviceFirmwareReversion.
         */
        int getDeviceFirmwareReversion();

        // string ModuleType = 5;
        /**
         * <code>string ModuleType = 5;</code>
         *
         * @return The moduleType.
         */
        String getModuleType();

        /**
         * <code>string ModuleType = 5;</code>
         *
         * @return The bytes for moduleType.
         */
        ByteString getModuleTypeBytes();

        // bytes Authentication = 7;
        /**
         * <code>bytes Authentication = 7;</code>
         *
         * @return The authentication.
         */
        ByteString getAuthentication();
    }

    /**
     * Protobuf type {@code DeviceRegister}
     */
    public static final class DeviceRegister extends
            GeneratedMessageV3 implements
            DeviceRegisterOrBuilder {

        private static final long serialVersionUID = 0L;

        // Use DeviceRegister.newBuilder() to construct.
        public DeviceRegister(GeneratedMessageV3.Builder<?> builder) {
            // Only the builder's unknown fields are taken over by the superclass here;
            // buildPartial assigns each declared field right after this constructor returns.
            super(builder);
        }

        /**
         * Ints already default to 0 in Java; the strings are set to "" and the bytes field to
         * EMPTY so no getter ever sees null on a fresh or partly parsed message.
         */
        public DeviceRegister() {
            simCardNumber_ = "";
            gnns_ = "";
            moduleType_ = "";
            authentication_ = ByteString.EMPTY;
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                UnusedPrivateParameter unused) {
            // Returns an empty message whose fields hold the defaults set by the no-argument
            // constructor.
            return new DeviceRegister();
        }

        @Override
        public UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        public DeviceRegister(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Calling this() first sets the defaults, so any field missing from the input keeps
            // "", EMPTY or 0 instead of null.
            this();
            // A null registry is rejected before any byte is read, so nothing is consumed from the
            // input in that case.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Tags this type does not declare are gathered here, so they are kept and written back
            // out unchanged when the message is serialized again.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as number << 3 | type, and
                    // readTag returns 0 once the input or its current limit is used up.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 is field 1 with wire type 0, a varint.
                        case 8: {

                            // A uint32 goes into a signed int; values above 2147483647 keep their
                            // bit pattern, so 4294967295 reads back as -1.
                            rssi_ = input.readUInt32();
                            break;
                        }
                        // 18 is field 2 with wire type 2, length-delimited.
                        case 18: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, so every string field holds text that decodes
                            // exactly.
                            String s = input.readStringRequireUtf8();

                            // If the same field appears twice, each assignment overwrites the
                            // last, so the final occurrence wins.
                            simCardNumber_ = s;
                            break;
                        }
                        // 26 is field 3, length-delimited.
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            gnns_ = s;
                            break;
                        }
                        // 32 is field 4, a varint.
                        case 32: {

                            deviceFirmwareReversion_ = input.readUInt32();
                            break;
                        }
                        // 42 is field 5, length-delimited.
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            moduleType_ = s;
                            break;
                        }
                        // 58 is field 7, length-delimited; no field 6 is declared, so a field-6
                        // tag falls to the default branch and is stored as unknown.
                        case 58: {

                            authentication_ = input.readBytes();
                            break;
                        }
                        default: {
                            // parseUnknownField records the field and returns false only for an
                            // end-group tag, which ends this message's loop.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message rides on the exception, so Builder.mergeFrom can still
                // merge whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O error is wrapped so callers catch a single exception type, still
                // carrying the unfinished message.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message has a built,
                // non-null unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor
        getDescriptor() {
            // Reads the outer class's static descriptor, which exists as soon as the outer class
            // is initialized.
            return DeviceRegisterProtos.getMessageDescriptor();
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds each name in the accessor table to the get/set
            // methods of this class and its Builder; reflective field access goes through it.
            return DeviceRegisterProtos.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            DeviceRegister.class, DeviceRegister.Builder.class);
        }

        /**
         * The field-number constants are mixed into hashCode and match the tags read by the
         * parsing constructor.
         */
        public static final int RSSI_FIELD_NUMBER = 1;
        /**
         * Holds the uint32 as its raw 32-bit pattern in a signed int.
         */
        public int rssi_;

        /**
         * <code>uint32 RSSI = 1;</code>
         *
         * @return The rSSI.
         */
        @Override
        public int getRSSI() {
            return rssi_;
        }

        public static final int SIMCARDNUMBER_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString; the two getters below swap it for whichever form
         * was last asked for, so the field can change even on a built message.
         */
        public volatile Object simCardNumber_;

        /**
         * <code>string SimCardNumber = 2;</code>
         *
         * @return The simCardNumber.
         */
        @Override
        public String getSimCardNumber() {
            // When the field still holds wire bytes, they are decoded once as UTF-8 and the String
            // is cached, so later calls return it without decoding again.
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
         * <code>string SimCardNumber = 2;</code>
         *
         * @return The bytes for simCardNumber.
         */
        @Override
        public ByteString
        getSimCardNumberBytes() {
            // Encodes a held String to UTF-8 once and caches the ByteString; for "ab" that is a
            // two-byte ByteString, which later calls return directly.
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

        public static final int GNNS_FIELD_NUMBER = 3;
        public volatile Object gnns_;

        /**
         * <code>string GNNS = 3;</code>
         *
         * @return The gNNS.
         */
        @Override
        public String getGNNS() {
            // Uses the same lazy decode-and-cache scheme as getSimCardNumber.
            Object ref = gnns_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                gnns_ = s;
                return s;
            }
        }

        /**
         * <code>string GNNS = 3;</code>
         *
         * @return The bytes for gNNS.
         */
        @Override
        public ByteString
        getGNNSBytes() {
            // Uses the same encode-and-cache scheme as getSimCardNumberBytes.
            Object ref = gnns_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                gnns_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DEVICEFIRMWAREREVERSION_FIELD_NUMBER = 4;
        public int deviceFirmwareReversion_;

        /**
         * <code>uint32 DeviceFirmwareReversion = 4;</code>
         *
         * @return The deviceFirmwareReversion.
         */
        @Override
        public int getDeviceFirmwareReversion() {
            return deviceFirmwareReversion_;
        }

        public static final int MODULETYPE_FIELD_NUMBER = 5;
        public volatile Object moduleType_;

        /**
         * <code>string ModuleType = 5;</code>
         *
         * @return The moduleType.
         */
        @Override
        public String getModuleType() {
            // Decodes cached bytes to a String on first use, as for the other string fields.
            Object ref = moduleType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                moduleType_ = s;
                return s;
            }
        }

        /**
         * <code>string ModuleType = 5;</code>
         *
         * @return The bytes for moduleType.
         */
        @Override
        public ByteString
        getModuleTypeBytes() {
            // Encodes a cached String to UTF-8 bytes on first use and keeps them.
            Object ref = moduleType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                moduleType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 7 matches tag 58 in the parsing constructor.
         */
        public static final int AUTHENTICATION_FIELD_NUMBER = 7;
        public ByteString authentication_;

        /**
         * <code>bytes Authentication = 7;</code>
         *
         * @return The authentication.
         */
        @Override
        public ByteString getAuthentication() {
            return authentication_;
        }

        /**
         * Caches the result of isInitialized: -1 means not yet computed, 1 true, 0 false.
         */
        public byte memoizedIsInitialized = -1;

        @Override
        public boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field here has a requirement to check, so the first call stores 1 and every later
            // call returns true from the cache.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order and leaves out any field at its default,
         * so after a round trip a field set to 0, "" or EMPTY looks the same as one never set.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // A negative int is still written as an unsigned varint of its bit pattern, so -1
            // takes five bytes.
            if (rssi_ != 0) {
                output.writeUInt32(1, rssi_);
            }
            // isStringEmpty handles both the String and ByteString forms, so no conversion is
            // forced just to test for emptiness.
            if (!isStringEmpty(simCardNumber_)) {
                GeneratedMessageV3.writeString(output, 2, simCardNumber_);
            }
            if (!isStringEmpty(gnns_)) {
                GeneratedMessageV3.writeString(output, 3, gnns_);
            }
            if (deviceFirmwareReversion_ != 0) {
                output.writeUInt32(4, deviceFirmwareReversion_);
            }
            if (!isStringEmpty(moduleType_)) {
                GeneratedMessageV3.writeString(output, 5, moduleType_);
            }
            if (!authentication_.isEmpty()) {
                output.writeBytes(7, authentication_);
            }
            // Unknown fields go last, so tags kept from the input survive being written back out.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first call; after that the stored size is returned
            // without recomputing.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each check must match writeTo exactly, or the size will not match the bytes written;
            // for example RSSI 300 costs one tag byte plus a two-byte varint, 3 bytes, and
            // SimCardNumber "1234" costs tag, length and four bytes, 6, for 9 in total.
            if (rssi_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(1, rssi_);
            }
            if (!isStringEmpty(simCardNumber_)) {
                size += GeneratedMessageV3.computeStringSize(2, simCardNumber_);
            }
            if (!isStringEmpty(gnns_)) {
                size += GeneratedMessageV3.computeStringSize(3, gnns_);
            }
            if (deviceFirmwareReversion_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(4, deviceFirmwareReversion_);
            }
            if (!isStringEmpty(moduleType_)) {
                size += GeneratedMessageV3.computeStringSize(5, moduleType_);
            }
            if (!authentication_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(7, authentication_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Compares through the getters, so a field held as String on one side and as
            // ByteString on the other still compares equal when the text matches.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DeviceRegister)) {
                // For anything that is not a DeviceRegister, the superclass comparison decides.
                return super.equals(obj);
            }
            DeviceRegister other = (DeviceRegister) obj;

            if (getRSSI()
                    != other.getRSSI()) return false;
            if (!getSimCardNumber()
                    .equals(other.getSimCardNumber())) return false;
            if (!getGNNS()
                    .equals(other.getGNNS())) return false;
            if (getDeviceFirmwareReversion()
                    != other.getDeviceFirmwareReversion()) return false;
            if (!getModuleType()
                    .equals(other.getModuleType())) return false;
            if (!getAuthentication()
                    .equals(other.getAuthentication())) return false;
            // Unknown fields count, so two messages with the same declared fields but different
            // extra tags are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 marks the hash as not yet computed, so a hash that really comes out as 0 is worked
            // out again on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor and then each field number and value with fixed multipliers,
            // over the same fields equals compares, so equal messages get equal hashes; the ints
            // are added as they are.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + RSSI_FIELD_NUMBER;
            hash = (53 * hash) + getRSSI();
            hash = (37 * hash) + SIMCARDNUMBER_FIELD_NUMBER;
            hash = (53 * hash) + getSimCardNumber().hashCode();
            hash = (37 * hash) + GNNS_FIELD_NUMBER;
            hash = (53 * hash) + getGNNS().hashCode();
            hash = (37 * hash) + DEVICEFIRMWAREREVERSION_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceFirmwareReversion();
            hash = (37 * hash) + MODULETYPE_FIELD_NUMBER;
            hash = (53 * hash) + getModuleType().hashCode();
            hash = (37 * hash) + AUTHENTICATION_FIELD_NUMBER;
            hash = (53 * hash) + getAuthentication().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload hands its input to PARSER, which ends in
         * the parsing constructor, with no field-specific logic of its own.
         */
        public static DeviceRegister parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceRegister parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceRegister parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceRegister parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceRegister parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceRegister parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceRegister parseFrom(InputStream input)
                throws IOException {
            // parseWithIOException rethrows the underlying IOException itself instead of a
            // protocol-buffer wrapper.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DeviceRegister parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeviceRegister parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can follow one another on one stream; it returns null when the stream is already at
            // its end.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static DeviceRegister parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeviceRegister parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static DeviceRegister parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // The default instance's toBuilder yields a plain new Builder with all defaults.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DeviceRegister prototype) {
            // Only the prototype's non-default fields are copied, per mergeFrom(DeviceRegister).
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // For the shared default instance there is nothing to copy, so the merge is skipped.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // A builder with a parent reports changes to that parent through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code DeviceRegister}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                DeviceRegisterOrBuilder {

            public static Descriptors.Descriptor
            getDescriptor() {
                // Same descriptor as the message class, from the outer static field.
                return DeviceRegisterProtos.getMessageDescriptor();
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds the same accessor table as the message class, tying reflective access to
                // this builder's methods.
                return DeviceRegisterProtos.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                DeviceRegister.class, DeviceRegister.Builder.class);
            }

            /**
             * Fields start at the defaults from their initializers; every setter and clear method
             * calls onChanged so a parent builder, if any, is notified.
             */
            public Builder() {
                checkAlwaysUseFieldBuilders();
            }

            public Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                checkAlwaysUseFieldBuilders();
            }

            public final void checkAlwaysUseFieldBuilders() {
                // This message has no nested field builders to create.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // super.clear resets the unknown fields; the lines after it restore the same
                // defaults the message's no-argument constructor uses.
                super.clear();
                rssi_ = 0;
                simCardNumber_ = "";
                gnns_ = "";
                deviceFirmwareReversion_ = 0;
                moduleType_ = "";
                authentication_ = ByteString.EMPTY;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return DeviceRegisterProtos.getMessageDescriptor();
            }

            @Override
            public DeviceRegister getDefaultInstanceForType() {
                // The builder's default is the message's shared empty instance.
                return DeviceRegister.getDefaultInstance();
            }

            @Override
            public DeviceRegister build() {
                // A fresh message has memoizedIsInitialized at -1, so isInitialized returns true
                // and this returns the same result as buildPartial.
                DeviceRegister result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DeviceRegister buildPartial() {
                // The constructor takes the unknown fields and the assignments copy each field;
                // String and ByteString values are shared, but since both are immutable, later
                // builder changes cannot alter the built message.
                DeviceRegister result = new DeviceRegister(this);
                result.rssi_ = rssi_;
                result.simCardNumber_ = simCardNumber_;
                result.gnns_ = gnns_;
                result.deviceFirmwareReversion_ = deviceFirmwareReversion_;
                result.moduleType_ = moduleType_;
                result.authentication_ = authentication_;
                // onBuilt tells the library a message was produced, which matters when this
                // builder has a parent.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // This and the following overrides only narrow the return type to Builder so
                // chained calls keep the concrete type.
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

            @Override
            public Builder mergeFrom(Message other) {
                // A DeviceRegister takes the typed path below; any other Message is merged field
                // by field through reflection in the superclass.
                if (other instanceof DeviceRegister) {
                    return mergeFrom((DeviceRegister) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DeviceRegister other) {
                // The shared default instance holds only defaults, so merging it would change
                // nothing.
                if (other == DeviceRegister.getDefaultInstance()) return this;
                // Only non-default values overwrite: if this builder has RSSI 5 and other has 0,
                // it stays 5; if other has 7, it becomes 7.
                if (other.getRSSI() != 0) {
                    setRSSI(other.getRSSI());
                }
                if (!other.getSimCardNumber().isEmpty()) {
                    // The raw field is copied, so whichever form other holds is kept without a
                    // conversion.
                    simCardNumber_ = other.simCardNumber_;
                    onChanged();
                }
                if (!other.getGNNS().isEmpty()) {
                    gnns_ = other.gnns_;
                    onChanged();
                }
                if (other.getDeviceFirmwareReversion() != 0) {
                    setDeviceFirmwareReversion(other.getDeviceFirmwareReversion());
                }
                if (!other.getModuleType().isEmpty()) {
                    moduleType_ = other.moduleType_;
                    onChanged();
                }
                // Copies the bytes unless other holds the shared EMPTY instance itself.
                if (other.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(other.getAuthentication());
                }
                // Unknown fields are merged rather than replaced, so values from both sides are
                // kept.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public boolean isInitialized() {
                // No field here has a requirement, so a builder is initialized whatever it holds.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeviceRegister parsedMessage = null;
                try {
                    // Parses a whole separate message first and merges it into this builder
                    // afterwards.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is taken from the exception, merged
                    // in the finally block, and then the original IOException is rethrown, so this
                    // builder keeps the fields read before the error.
                    parsedMessage = (DeviceRegister) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Raw uint32 bit pattern, as in the message class.
             */
            public int rssi_;

            /**
             * <code>uint32 RSSI = 1;</code>
             *
             * @return The rSSI.
             */
            @Override
            public int getRSSI() {
                return rssi_;
            }

            /**
             * <code>uint32 RSSI = 1;</code>
             *
             * @param value The rSSI to set.
             * @return This builder for chaining.
             */
            public Builder setRSSI(int value) {

                // Any int is accepted; negative values stand for uint32 values above 2147483647.
                rssi_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 RSSI = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRSSI() {

                rssi_ = 0;
                onChanged();
                return this;
            }

            /**
             * Holds a String or a ByteString, like the message field, and is converted in place by
             * the getters below.
             */
            public Object simCardNumber_ = "";

            /**
             * <code>string SimCardNumber = 2;</code>
             *
             * @return The simCardNumber.
             */
            public String getSimCardNumber() {
                // Decodes held bytes once and keeps the String for later calls.
                Object ref = simCardNumber_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    simCardNumber_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string SimCardNumber = 2;</code>
             *
             * @return The bytes for simCardNumber.
             */
            public ByteString
            getSimCardNumberBytes() {
                // Encodes a held String once and keeps the bytes for later calls.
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
             * <code>string SimCardNumber = 2;</code>
             *
             * @param value The simCardNumber to set.
             * @return This builder for chaining.
             */
            public Builder setSimCardNumber(
                    String value) {
                // Nulls are rejected because writeTo and the getters assume a non-null String or
                // ByteString.
                if (value == null) {
                    throw new NullPointerException();
                }

                simCardNumber_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string SimCardNumber = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSimCardNumber() {

                // Resets to the default instance's value, which is "".
                simCardNumber_ = getDefaultInstance().getSimCardNumber();
                onChanged();
                return this;
            }

            /**
             * <code>string SimCardNumber = 2;</code>
             *
             * @param value The bytes for simCardNumber to set.
             * @return This builder for chaining.
             */
            public Builder setSimCardNumberBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, so
                // getSimCardNumber can always decode what is stored.
                checkByteStringIsUtf8(value);

                simCardNumber_ = value;
                onChanged();
                return this;
            }

            /**
             * Dual-form string holder for field 3, handled like simCardNumber_.
             */
            public Object gnns_ = "";

            /**
             * <code>string GNNS = 3;</code>
             *
             * @return The gNNS.
             */
            public String getGNNS() {
                // Lazy decode-and-cache, as for the other string fields.
                Object ref = gnns_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    gnns_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string GNNS = 3;</code>
             *
             * @return The bytes for gNNS.
             */
            public ByteString
            getGNNSBytes() {
                // Lazy encode-and-cache, as for the other string fields.
                Object ref = gnns_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    gnns_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string GNNS = 3;</code>
             *
             * @param value The gNNS to set.
             * @return This builder for chaining.
             */
            public Builder setGNNS(
                    String value) {
                // A null would break the getters and writeTo, so it is refused here.
                if (value == null) {
                    throw new NullPointerException();
                }

                gnns_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string GNNS = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearGNNS() {

                // Restores "" from the default instance.
                gnns_ = getDefaultInstance().getGNNS();
                onChanged();
                return this;
            }

            /**
             * <code>string GNNS = 3;</code>
             *
             * @param value The bytes for gNNS to set.
             * @return This builder for chaining.
             */
            public Builder setGNNSBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is refused with IllegalArgumentException, keeping the field
                // decodable.
                checkByteStringIsUtf8(value);

                gnns_ = value;
                onChanged();
                return this;
            }

            /**
             * Raw uint32 bit pattern for field 4.
             */
            public int deviceFirmwareReversion_;

            /**
             * <code>uint32 DeviceFirmwareReversion = 4;</code>
             *
             * @return The deviceFirmwareReversion.
             */
            @Override
            public int getDeviceFirmwareReversion() {
                return deviceFirmwareReversion_;
            }

            /**
             * <code>uint32 DeviceFirmwareReversion = 4;</code>
             *
             * @param value The deviceFirmwareReversion to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceFirmwareReversion(int value) {

                // Any int is accepted, read as an unsigned 32-bit value on the wire.
                deviceFirmwareReversion_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>uint32 DeviceFirmwareReversion = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceFirmwareReversion() {

                deviceFirmwareReversion_ = 0;
                onChanged();
                return this;
            }

            /**
             * Dual-form string holder for field 5.
             */
            public Object moduleType_ = "";

            /**
             * <code>string ModuleType = 5;</code>
             *
             * @return The moduleType.
             */
            public String getModuleType() {
                // Decodes held bytes on first request and caches the String.
                Object ref = moduleType_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    moduleType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string ModuleType = 5;</code>
             *
             * @return The bytes for moduleType.
             */
            public ByteString
            getModuleTypeBytes() {
                // Encodes a held String on first request and caches the bytes.
                Object ref = moduleType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    moduleType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string ModuleType = 5;</code>
             *
             * @param value The moduleType to set.
             * @return This builder for chaining.
             */
            public Builder setModuleType(
                    String value) {
                // A null is refused, as for every string setter here.
                if (value == null) {
                    throw new NullPointerException();
                }

                moduleType_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string ModuleType = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearModuleType() {

                // Restores "" from the default instance.
                moduleType_ = getDefaultInstance().getModuleType();
                onChanged();
                return this;
            }

            /**
             * <code>string ModuleType = 5;</code>
             *
             * @param value The bytes for moduleType to set.
             * @return This builder for chaining.
             */
            public Builder setModuleTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The bytes must be valid UTF-8, or IllegalArgumentException is thrown before
                // anything is stored.
                checkByteStringIsUtf8(value);

                moduleType_ = value;
                onChanged();
                return this;
            }

            /**
             * Raw bytes with no UTF-8 rule; empty by default, so writeTo leaves it out.
             */
            public ByteString authentication_ = ByteString.EMPTY;

            /**
             * <code>bytes Authentication = 7;</code>
             *
             * @return The authentication.
             */
            @Override
            public ByteString getAuthentication() {
                return authentication_;
            }

            /**
             * <code>bytes Authentication = 7;</code>
             *
             * @param value The authentication to set.
             * @return This builder for chaining.
             */
            public Builder setAuthentication(ByteString value) {
                // Only null is refused; any byte content, including empty, is accepted.
                if (value == null) {
                    throw new NullPointerException();
                }

                authentication_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>bytes Authentication = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAuthentication() {

                // Restores the default instance's EMPTY value.
                authentication_ = getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }

            @Override
            public Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // This override and the next only narrow the return type for chaining; unknown
                // fields are held by the superclass.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message, assigned in the static block below; toBuilder and mergeFrom
         * compare against it by identity.
         */
        public static final DeviceRegister DEFAULT_INSTANCE;
        public static final Parser<DeviceRegister>
                PARSER = new AbstractParser<DeviceRegister>() {
            @Override
            public DeviceRegister parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new DeviceRegister(input, extensionRegistry);
            }
        };

        public static DeviceRegister getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DeviceRegister> parser() {
            return PARSER;
        }

        @Override
        public Parser<DeviceRegister> getParserForType() {
            return PARSER;
        }

        @Override
        public DeviceRegister getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Built after PARSER is set, since static initializers run in source order; every
            // default getter returns this one instance.
            DEFAULT_INSTANCE = new DeviceRegister();
        }

    }

    /**
     * These three statics are set once by the static block below, before any accessor in the outer
     * class can be called.
     */
    public static final Descriptors.FileDescriptor
            fileDescriptor;
    public static final Descriptors.Descriptor
            messageDescriptor;
    public static final
    GeneratedMessageV3.FieldAccessorTable
            fieldAccessorTable;

    static {
        // The message layout in serialized descriptor form; it must agree with the field numbers
        // and types used above, since reflection and both getDescriptor methods read it.
        String[] descriptorData = {
                "\n\024DeviceRegister.proto\022\007gzzbjkj\"\220\001\n\016Dev" +
                        "iceRegister\022\014\n\004RSSI\030\001 \001(\r\022\025\n\rSimCardNum" +
                        "ber\030\002 \001(\t\022\014\n\004GNNS\030\003 \001(\t\022\037\n\027DeviceFirmwa" +
                        "reReversion\030\004 \001(\r\022\022\n\nModuleType\030\005 \001(\t\022\026" +
                        "\n\016Authentication\030\007 \001(\014B;\n#com.meltalix.ba" +
                        "jiepowersdk.protobufB\024DeviceRegisterProto" +
                        "sb\006proto3"
        };
        // Built with an empty dependency array, so the descriptor names no other descriptor files.
        fileDescriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
        // Takes the first message type in the file, which the accessor table and both
        // getDescriptor methods then share.
        messageDescriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must follow the descriptor's field order and match the accessor method names
        // in both classes, as "RSSI" does getRSSI and setRSSI, or binding the accessors fails.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                messageDescriptor,
                new String[]{"RSSI", "SimCardNumber", "GNNS", "DeviceFirmwareReversion", "ModuleType", "Authentication",});
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        // Read by both nested getDescriptor methods and by the accessor table setup.
        return messageDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        // Both nested classes finish binding this table through ensureFieldAccessorsInitialized.
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        // Returns the descriptor built in the static initializer, which the Java class
        // initialization runs before this call returns.
        return fileDescriptor;
    }
}
