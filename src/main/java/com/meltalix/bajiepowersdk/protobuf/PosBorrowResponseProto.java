/*
 * Defines a protocol-buffer message with three UTF-8 string fields (numbers 1, 2 and 3) and one
 * raw bytes field (number 10), plus the descriptor state the protobuf runtime uses to reflect over
 * it. Incoming bytes reach the message through PARSER, whose parsePartialFrom runs the stream
 * constructor tag by tag. Outgoing bytes come from writeTo, whose length getSerializedSize reports
 * and caches. New values are assembled in Builder, which holds mutable copies of the same four
 * fields and hands them to a new message in buildPartial. String fields are stored as either
 * String or ByteString and converted lazily, then cached, when read in the other form.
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

public final class PosBorrowResponseProto {
    /**
     * Empty body: nothing in this file declares extensions, so the registry is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * ExtensionRegistry extends ExtensionRegistryLite, so this overload casts and forwards to the
     * lite version and likewise leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Read-only view implemented by both the message and its Builder, so code that only reads
     * fields can accept either. Each string field has a String getter and a ByteString getter that
     * return the same value, the latter as UTF-8 bytes.
     */
    public interface PosBorrowResponseOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string DeviceId = 1;</code>
         * @return The deviceId.
         */
        String getDeviceId();
        /**
         * <code>string DeviceId = 1;</code>
         * @return The bytes for deviceId.
         */
        ByteString
        getDeviceIdBytes();

        /**
         * <code>string PayAuthId = 2;</code>
         * @return The payAuthId.
         */
        String getPayAuthId();
        /**
         * <code>string PayAuthId = 2;</code>
         * @return The bytes for payAuthId.
         */
        ByteString
        getPayAuthIdBytes();

        /**
         * <code>string Msg = 3;</code>
         * @return The msg.
         */
        String getMsg();
        /**
         * <code>string Msg = 3;</code>
         * @return The bytes for msg.
         */
        ByteString
        getMsgBytes();

        /**
         * <code>bytes Authentication = 10;</code>
         * @return The authentication.
         */
        ByteString getAuthentication();
    }

    /**
     * Message holding the four fields; instances come from the parse constructor, from
     * Builder.buildPartial or from the default constructor. Each string field is a volatile Object
     * that holds whichever form it was last set or cached in, and the getters swap it to the
     * requested form on demand.
     */
    public static final class PosBorrowResponse extends
            GeneratedMessageV3 implements
            PosBorrowResponseOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use PosBorrowResponse.newBuilder() to construct.
        public PosBorrowResponse(GeneratedMessageV3.Builder<?> builder) {
            // Only base-class state is taken from the builder here; the four field values are
            // assigned afterwards by Builder.buildPartial, so until then they are null.
            super(builder);
        }

        /**
         * Proto3 defaults: empty strings and ByteString.EMPTY, so an unset field reads as empty,
         * never null. DEFAULT_INSTANCE and the parse constructor both start from this state.
         */
        public PosBorrowResponse() {
            deviceId = "";
            payAuthId = "";
            msg = "";
            authentication = ByteString.EMPTY;
        }

        // Parses the message fields from the wire format.
        public PosBorrowResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Running the default constructor first means any field absent from the input keeps
            // its empty default.
            this();
            // A null registry is rejected with NullPointerException before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Fields whose tag is not handled below are collected here, so they survive a parse
            // and are written back out by writeTo.
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input; otherwise the tag packs the field number
                    // and wire type as (number << 3) | wireType.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 = (1 << 3) | 2: field 1, length-delimited. readStringRequireUtf8
                        // fails the parse on malformed UTF-8. If the same tag appears twice, the
                        // later value overwrites the earlier one.
                        case 10:
                            deviceId = input.readStringRequireUtf8();
                            break;
                        // 18 = (2 << 3) | 2: field 2, length-delimited.
                        case 18:
                            payAuthId = input.readStringRequireUtf8();
                            break;
                        // 26 = (3 << 3) | 2: field 3, length-delimited.
                        case 26:
                            msg = input.readStringRequireUtf8();
                            break;
                        // 82 = (10 << 3) | 2: field 10; the bytes are taken as they are, with no
                        // UTF-8 check.
                        case 82:
                            authentication = input.readBytes();
                            break;
                        // Every other tag goes to parseUnknownField, including a known field
                        // number arriving with another wire type, for example 8 = field 1 as a
                        // varint; a false return ends the loop.
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets Builder.mergeFrom recover the fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped, so the constructor only throws
                // InvalidProtocolBufferException, again with the partial message attached.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // The finally block runs on success and on failure, so unknownFields is set even
                // on a partial message.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns a new default-valued message on each call rather than DEFAULT_INSTANCE.
         */
        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new PosBorrowResponse();
        }

        /**
         * Descriptor for this message type, read from the static state that the outer class's
         * static block sets.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PosBorrowResponseProto.getPosBorrowResponseDescriptor();
        }

        /**
         * ensureFieldAccessorsInitialized binds the table's field names to accessor methods of
         * this class and Builder, so those classes must keep getter and setter names matching
         * "DeviceId", "PayAuthId", "Msg" and "Authentication".
         */
        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PosBorrowResponseProto.getPosBorrowResponseFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            PosBorrowResponse.class, Builder.class);
        }

        /**
         * Field-number constants equal the wire tag shifted right by 3 (10 >> 3 = 1) and are mixed
         * into hashCode.
         */
        public static final int DEVICEID_FIELD_NUMBER = 1;
        /**
         * Holds a String or a UTF-8 ByteString; volatile, so a form cached by one thread's getter
         * is seen whole by others.
         */
        @SuppressWarnings("serial")
        public volatile Object deviceId;
        /**
         * <code>string DeviceId = 1;</code>
         * @return The deviceId.
         */
        @Override
        public String getDeviceId() {
            // Read once into a local, so the type test and the cast act on the same reference even
            // if another thread swaps the field in between.
            Object ref = deviceId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                // The first String read of a ByteString-held value decodes it and caches the
                // String, so later calls take the first branch.
                String s = bs.toStringUtf8();
                deviceId = s;
                return s;
            }
        }
        /**
         * <code>string DeviceId = 1;</code>
         * @return The bytes for deviceId.
         */
        @Override
        public ByteString
        getDeviceIdBytes() {
            // The reverse conversion: a String is encoded once and the ByteString cached. Calling
            // getDeviceId and getDeviceIdBytes in turn therefore flips the stored form back and
            // forth, each time costing one conversion.
            Object ref = deviceId;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceId = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PAYAUTHID_FIELD_NUMBER = 2;
        /**
         * Same String-or-ByteString caching as deviceId, for field 2.
         */
        @SuppressWarnings("serial")
        public volatile Object payAuthId;
        /**
         * <code>string PayAuthId = 2;</code>
         * @return The payAuthId.
         */
        @Override
        public String getPayAuthId() {
            Object ref = payAuthId;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                payAuthId = s;
                return s;
            }
        }
        /**
         * <code>string PayAuthId = 2;</code>
         * @return The bytes for payAuthId.
         */
        @Override
        public ByteString
        getPayAuthIdBytes() {
            Object ref = payAuthId;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                payAuthId = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MSG_FIELD_NUMBER = 3;
        /**
         * Same String-or-ByteString caching as deviceId, for field 3.
         */
        @SuppressWarnings("serial")
        public volatile Object msg;
        /**
         * <code>string Msg = 3;</code>
         * @return The msg.
         */
        @Override
        public String getMsg() {
            Object ref = msg;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                msg = s;
                return s;
            }
        }
        /**
         * <code>string Msg = 3;</code>
         * @return The bytes for msg.
         */
        @Override
        public ByteString
        getMsgBytes() {
            Object ref = msg;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                msg = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int AUTHENTICATION_FIELD_NUMBER = 10;
        /**
         * Raw bytes are stored directly as a ByteString; there is no text form, so no lazy
         * conversion.
         */
        public ByteString authentication;
        /**
         * <code>bytes Authentication = 10;</code>
         * @return The authentication.
         */
        @Override
        public ByteString getAuthentication() {
            return authentication;
        }

        /**
         * Tri-state cache: -1 means not yet checked, 0 known false, 1 known true.
         */
        public byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // With no required fields there is nothing to check, so the first call stores 1 and
            // every call returns true; as a result Builder.build never throws for an incomplete
            // message.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Proto3 rule: a field equal to its default (empty string or empty bytes) is not
            // written at all, so a message with every field empty writes only its unknown fields.
            if (!isStringEmpty(deviceId)) {
                GeneratedMessageV3.writeString(output, 1, deviceId);
            }
            if (!isStringEmpty(payAuthId)) {
                GeneratedMessageV3.writeString(output, 2, payAuthId);
            }
            if (!isStringEmpty(msg)) {
                GeneratedMessageV3.writeString(output, 3, msg);
            }
            if (!authentication.isEmpty()) {
                output.writeBytes(10, authentication);
            }
            // Unknown fields kept from parsing are appended after the known ones.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1 in the base class; once computed the value is returned as
            // is, which relies on the fields not changing afterwards.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // The skip conditions must match writeTo exactly, or the reported size would differ
            // from the bytes actually written. Example: deviceId "AB" adds computeStringSize(1,
            // "AB") = 1 tag byte + 1 length byte + 2 data bytes = 4.
            if (!isStringEmpty(deviceId)) {
                size += GeneratedMessageV3.computeStringSize(1, deviceId);
            }
            if (!isStringEmpty(payAuthId)) {
                size += GeneratedMessageV3.computeStringSize(2, payAuthId);
            }
            if (!isStringEmpty(msg)) {
                size += GeneratedMessageV3.computeStringSize(3, msg);
            }
            if (!authentication.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(10, authentication);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // An object of any other type goes to the base class's equals.
            if (!(obj instanceof PosBorrowResponse)) {
                return super.equals(obj);
            }
            PosBorrowResponse other = (PosBorrowResponse) obj;

            // Comparing through the String getters means a side holding a ByteString and a side
            // holding a String still compare by decoded text. Unknown fields take part too, so
            // messages with identical known fields but different unknown data are unequal.
            if (!getDeviceId()
                    .equals(other.getDeviceId())) return false;
            if (!getPayAuthId()
                    .equals(other.getPayAuthId())) return false;
            if (!getMsg()
                    .equals(other.getMsg())) return false;
            if (!getAuthentication()
                    .equals(other.getAuthentication())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // memoizedHashCode is 0 until computed; a hash that comes out as exactly 0 is
            // therefore recomputed on every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field mixes in its field number (times 37) and then its value (times 53), so
            // swapping the same value between two fields changes the hash; the descriptor and
            // unknown fields are mixed in as well, covering what equals compares.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + DEVICEID_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceId().hashCode();
            hash = (37 * hash) + PAYAUTHID_FIELD_NUMBER;
            hash = (53 * hash) + getPayAuthId().hashCode();
            hash = (37 * hash) + MSG_FIELD_NUMBER;
            hash = (53 * hash) + getMsg().hashCode();
            hash = (37 * hash) + AUTHENTICATION_FIELD_NUMBER;
            hash = (53 * hash) + getAuthentication().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload funnels into PARSER, which builds through the parse
         * constructor; overloads without a registry use the empty registry.
         */
        public static PosBorrowResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PosBorrowResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PosBorrowResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PosBorrowResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PosBorrowResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PosBorrowResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream overloads go through parseWithIOException, so a plain I/O failure surfaces as
         * IOException rather than wrapped in InvalidProtocolBufferException.
         */
        public static PosBorrowResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static PosBorrowResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited form first reads a varint length prefix and parses only that many bytes,
         * so several messages can be read one after another from one stream; at end of stream it
         * returns null.
         */
        public static PosBorrowResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PosBorrowResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from the CodedInputStream's current position until its end or an ending tag.
         */
        public static PosBorrowResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }
        public static PosBorrowResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * DEFAULT_INSTANCE has every field empty, so its toBuilder yields an empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies only the non-empty fields of prototype onto empty defaults, so building at once
         * gives a message equal to prototype.
         */
        public static Builder newBuilder(PosBorrowResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // Merging is skipped for the default instance because it has no non-empty field to
            // copy.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Parent-aware builder; the onChanged calls in its setters notify that parent.
         */
        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Mutable counterpart of the message: values are set through setters or mergeFrom, then
         * build or buildPartial copy the current field references into a new message. The Strings
         * and ByteStrings it holds are immutable, so changing the builder later does not alter
         * messages already built from it.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                PosBorrowResponseOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PosBorrowResponseProto.getPosBorrowResponseDescriptor();
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PosBorrowResponseProto.getPosBorrowResponseFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                PosBorrowResponse.class, Builder.class);
            }

            // Construct using PosBorrowResponseProto.PosBorrowResponse.newBuilder()
            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // This message has no nested message fields to initialize.
                }
            }

            /**
             * super.clear resets the builder's unknown fields; each field is then returned to its
             * proto3 default.
             */
            @Override
            public Builder clear() {
                super.clear();
                deviceId = "";
                payAuthId = "";
                msg = "";
                authentication = ByteString.EMPTY;
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return PosBorrowResponseProto.getPosBorrowResponseDescriptor();
            }

            @Override
            public PosBorrowResponse getDefaultInstanceForType() {
                return PosBorrowResponse.getDefaultInstance();
            }

            @Override
            public PosBorrowResponse build() {
                // isInitialized always returns true for this message, so the exception path is
                // never taken here.
                PosBorrowResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PosBorrowResponse buildPartial() {
                // Field references are handed over as they are, including a cached ByteString form
                // of a string field; onBuilt then lets the base class record that this state has
                // been built.
                PosBorrowResponse result = new PosBorrowResponse(this);
                result.deviceId = deviceId;
                result.payAuthId = payAuthId;
                result.msg = msg;
                result.authentication = authentication;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // This and the following overrides only call super, narrowing the return type to
                // Builder so chained calls keep their type.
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
                // A PosBorrowResponse takes the field-by-field merge below; any other Message goes
                // to the base class's descriptor-driven merge.
                if (other instanceof PosBorrowResponse) {
                    return mergeFrom((PosBorrowResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PosBorrowResponse other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == PosBorrowResponse.getDefaultInstance()) return this;
                // Proto3 merge: only non-empty values overwrite, so an empty field in other never
                // clears a value already set. Example: builder deviceId "X", other deviceId ""
                // leaves "X". The raw field is copied in whichever form it is stored, avoiding a
                // conversion.
                if (!other.getDeviceId().isEmpty()) {
                    deviceId = other.deviceId;
                    onChanged();
                }
                if (!other.getPayAuthId().isEmpty()) {
                    payAuthId = other.payAuthId;
                    onChanged();
                }
                if (!other.getMsg().isEmpty()) {
                    msg = other.msg;
                    onChanged();
                }
                // Copied through setAuthentication, which also calls onChanged, unless other holds
                // the shared EMPTY instance.
                if (other.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(other.getAuthentication());
                }
                // Unknown fields from other are added to the builder's own rather than replacing
                // them.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so a builder is always complete.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts null so the finally block can tell whether any message, even a partial
                // one, was produced.
                PosBorrowResponse parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is taken from the exception, merged
                    // in the finally block, and the error rethrown; unwrapIOException rethrows the
                    // underlying IOException when the failure came from I/O. A failed merge can
                    // therefore leave the builder holding the fields read before the error.
                    parsedMessage = (PosBorrowResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of field 1, holding a String or a ByteString with the same lazy
             * conversion as the message; starts as "".
             */
            public Object deviceId = "";
            /**
             * <code>string DeviceId = 1;</code>
             * @return The deviceId.
             */
            public String getDeviceId() {
                Object ref = deviceId;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    deviceId = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string DeviceId = 1;</code>
             * @return The bytes for deviceId.
             */
            public ByteString
            getDeviceIdBytes() {
                Object ref = deviceId;
                if (ref instanceof String) {
                    ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceId = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string DeviceId = 1;</code>
             * @param value The deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceId(
                    String value) {
                // Null is rejected with NullPointerException; clearDeviceId resets the field to
                // empty instead.
                if (value == null) { throw new NullPointerException(); }
                deviceId = value;
                onChanged();
                return this;
            }
            /**
             * <code>string DeviceId = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceId() {
                // The default instance's value is the empty string, so this has the same effect as
                // setting "".
                deviceId = getDefaultInstance().getDeviceId();
                onChanged();
                return this;
            }
            /**
             * <code>string DeviceId = 1;</code>
             * @param value The bytes for deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceIdBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Bytes are checked for valid UTF-8 before being stored, so the field always
                // decodes; invalid input throws IllegalArgumentException and leaves the field
                // unchanged.
                checkByteStringIsUtf8(value);
                deviceId = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 2, with the same String-or-ByteString handling and null and
             * UTF-8 checks as deviceId.
             */
            public Object payAuthId = "";
            /**
             * <code>string PayAuthId = 2;</code>
             * @return The payAuthId.
             */
            public String getPayAuthId() {
                Object ref = payAuthId;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    payAuthId = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string PayAuthId = 2;</code>
             * @return The bytes for payAuthId.
             */
            public ByteString
            getPayAuthIdBytes() {
                Object ref = payAuthId;
                if (ref instanceof String) {
                    ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    payAuthId = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string PayAuthId = 2;</code>
             * @param value The payAuthId to set.
             * @return This builder for chaining.
             */
            public Builder setPayAuthId(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                payAuthId = value;
                onChanged();
                return this;
            }
            /**
             * <code>string PayAuthId = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearPayAuthId() {
                payAuthId = getDefaultInstance().getPayAuthId();
                onChanged();
                return this;
            }
            /**
             * <code>string PayAuthId = 2;</code>
             * @param value The bytes for payAuthId to set.
             * @return This builder for chaining.
             */
            public Builder setPayAuthIdBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                payAuthId = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 3, with the same String-or-ByteString handling and null and
             * UTF-8 checks as deviceId.
             */
            public Object msg = "";
            /**
             * <code>string Msg = 3;</code>
             * @return The msg.
             */
            public String getMsg() {
                Object ref = msg;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    msg = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>string Msg = 3;</code>
             * @return The bytes for msg.
             */
            public ByteString
            getMsgBytes() {
                Object ref = msg;
                if (ref instanceof String) {
                    ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    msg = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>string Msg = 3;</code>
             * @param value The msg to set.
             * @return This builder for chaining.
             */
            public Builder setMsg(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                msg = value;
                onChanged();
                return this;
            }
            /**
             * <code>string Msg = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearMsg() {
                msg = getDefaultInstance().getMsg();
                onChanged();
                return this;
            }
            /**
             * <code>string Msg = 3;</code>
             * @param value The bytes for msg to set.
             * @return This builder for chaining.
             */
            public Builder setMsgBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                msg = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 10; its setter checks only for null, since raw bytes need no
             * UTF-8 validation.
             */
            public ByteString authentication = ByteString.EMPTY;
            /**
             * <code>bytes Authentication = 10;</code>
             * @return The authentication.
             */
            @Override
            public ByteString getAuthentication() {
                return authentication;
            }
            /**
             * <code>bytes Authentication = 10;</code>
             * @param value The authentication to set.
             * @return This builder for chaining.
             */
            public Builder setAuthentication(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                authentication = value;
                onChanged();
                return this;
            }
            /**
             * <code>bytes Authentication = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearAuthentication() {
                // Resets to the default instance's value, ByteString.EMPTY.
                authentication = getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces the whole unknown field set, whereas mergeUnknownFields below combines
                // the argument with what is already there.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared all-empty message returned by getDefaultInstance; newBuilder starts from it and
         * the clear methods read their reset values from it.
         */
        public static final PosBorrowResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PosBorrowResponse();
        }

        public static PosBorrowResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Parser<PosBorrowResponse>
                PARSER = new AbstractParser<PosBorrowResponse>() {
            @Override
            public PosBorrowResponse parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PosBorrowResponse(input, extensionRegistry);
            }
        };

        public static Parser<PosBorrowResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<PosBorrowResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public PosBorrowResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Set once in the static block below and read through getPosBorrowResponseDescriptor and
     * getPosBorrowResponseFieldAccessorTable.
     */
    public static final Descriptors.Descriptor
            internal_static_meltalix_PosBorrowResponse_descriptor;
    public static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_meltalix_PosBorrowResponse_fieldAccessorTable;

    public static Descriptors.Descriptor getPosBorrowResponseDescriptor() {
        return internal_static_meltalix_PosBorrowResponse_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getPosBorrowResponseFieldAccessorTable() {
        return internal_static_meltalix_PosBorrowResponse_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    public static final Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized descriptor of the .proto file, split across concatenated literals into a
        // single array element; the runtime rebuilds the FileDescriptor from it.
        String[] descriptorData = {
                "\n\027PosBorrowResponse.proto\022\007gzzbjkj\"]\n\021Po" +
                        "sBorrowResponse\022\020\n\010DeviceId\030\001 \001(\t\022\021\n\tPay" +
                        "AuthId\030\002 \001(\t\022\013\n\003Msg\030\003 \001(\t\022\026\n\016Authenticat" +
                        "ion\030\n \001(\014B=\n#com.meltalix.bajiepowersdk.p" +
                        "rotobufB\026PosBorrowResponseProtob\006proto3"
        };
        // Built with an empty dependency array, so this descriptor imports no other file
        // descriptors.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        });
        // The message descriptor is taken at index 0 of the file's message types; it must be set
        // before the accessor table below is built from it.
        internal_static_meltalix_PosBorrowResponse_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names are listed in field order; the table adds get and set prefixes to each to find the
        // accessor methods by reflection, so renaming an accessor breaks this lookup.
        internal_static_meltalix_PosBorrowResponse_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_meltalix_PosBorrowResponse_descriptor,
                new String[] { "DeviceId", "PayAuthId", "Msg", "Authentication", });
    }
}
