/*
 * Defines a protobuf message with two UTF-8 string fields (numbers 1 and 2) and one bytes field
 * (number 5), together with its builder, its parser and its descriptors. Wire data comes in
 * through the static parseFrom methods, and every one of them goes through PARSER to the
 * stream-reading constructor. New messages are made by setting fields on a Builder and calling
 * build, which copies the builder's fields into a fresh message. Both string fields are stored as
 * either a String or a ByteString, and whichever getter is called converts and caches the form it
 * needs. The outer class's static block builds the file descriptor and the field accessor table
 * that getDescriptor and reflective field access depend on.
 */
package com.meltalix.bajiepowersdk.protobuf;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the static descriptor state that the nested message and its Builder read through
 * getMessageDescriptor and getFieldAccessorTable.
 */
public final class ScreenDeviceUploadLogProtos {

  /**
   * No extensions are declared, so registering them adds nothing to the registry.
   */
  public static void registerAllExtensions(

          com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, so the full-registry overload just narrows
    // its argument and delegates to the empty method above.
    registerAllExtensions(
            (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * The message and its Builder both implement these read accessors, so code that only reads
   * fields can accept either one.
   */
  public interface ScreenDeviceUploadLogOrBuilder extends

          com.google.protobuf.MessageOrBuilder {

    /**
     * <pre>
     *日志上传api
     * </pre>
     *
     * <code>string UploadApiUrl = 1;</code>
     */
    String getUploadApiUrl();
    /**
     * <pre>
     *日志上传api
     * </pre>
     *
     * <code>string UploadApiUrl = 1;</code>
     */
     ByteString getUploadApiUrlBytes();

    /**
     * <pre>
     * TOKEN
     * </pre>
     *
     * <code>string ApiToken = 2;</code>
     */
    String getApiToken();
    /**
     * <pre>
     * TOKEN
     * </pre>
     *
     * <code>string ApiToken = 2;</code>
     */
     ByteString getApiTokenBytes();

    /**
     * <code>bytes Authentication = 5;</code>
     */
     ByteString getAuthentication();
  }
  /**
   * <pre>
   * 屏端设备上传日志
   * </pre>
   *
   * Protobuf type {@code meltalix.ScreenDeviceUploadLog}
   */
  public static final class ScreenDeviceUploadLog extends
          com.google.protobuf.GeneratedMessageV3 implements

          ScreenDeviceUploadLogOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use ScreenDeviceUploadLog.newBuilder() to construct.
    public ScreenDeviceUploadLog(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starts every field at its proto3 default: empty strings and an empty ByteString. The
     * serializers skip fields at these values, so a new instance encodes to zero bytes apart from
     * unknown fields.
     */
    public ScreenDeviceUploadLog() {
      uploadApiUrl_ = "";
      apiToken_ = "";
      authentication_ = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * The protobuf runtime calls this reflectively when it needs a blank instance; the parameter
     * only restricts who can call it.
     */
    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ScreenDeviceUploadLog();
    }

    @Override

    public com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag/value pairs until the input ends, storing the three known fields and keeping every
     * other field in unknownFields so that writeTo can emit them again. When a known field appears
     * more than once, the last value read replaces the earlier ones.
     */
    public ScreenDeviceUploadLog(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      this();
      // The registry is never consulted for the three known fields, but a null registry is
      // rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
              com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, and that ends the loop at the case 0 below.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised tags are copied into unknownFields. A false result, which the library
              // returns for an end-group tag, stops parsing as if the input had ended.
              if (!parseUnknownField(
                      input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A tag is the field number shifted left by 3, ORed with the wire type; 10 = (1 << 3)
            // | 2 is field 1 with length-delimited type 2.
            case 10: {
              // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
              // valid UTF-8, so a stored String always came from valid input.
              String s = input.readStringRequireUtf8();

              uploadApiUrl_ = s;
              break;
            }
            // 18 = (2 << 3) | 2, which is field 2 as a length-delimited value.
            case 18: {
              String s = input.readStringRequireUtf8();

              apiToken_ = s;
              break;
            }
            // 42 = (5 << 3) | 2, which is field 5 as a length-delimited value, kept as raw bytes
            // with no UTF-8 check.
            case 42: {

              authentication_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the half-filled message to the exception so that Builder.mergeFrom can still
        // merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped so that callers see one exception type that carries the
        // partial message.
        throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even an unfinished message has a built
        // unknown-field set and is safe to read.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      return ScreenDeviceUploadLogProtos.getMessageDescriptor();
    }

    /**
     * ensureFieldAccessorsInitialized binds the shared table to this class and Builder the first
     * time it is called, and it is what reflective getField and setField calls use.
     */
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return ScreenDeviceUploadLogProtos.getFieldAccessorTable()
                         .ensureFieldAccessorsInitialized(
                  ScreenDeviceUploadLog.class, Builder.class);
    }

    public static final int UPLOADAPIURL_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile so that a conversion cached by one
     * getter is visible to other threads reading the same message.
     */
    public volatile Object uploadApiUrl_;
    /**
     * <pre>
     *日志上传api
     * </pre>
     *
     * <code>string UploadApiUrl = 1;</code>
     */
    public String getUploadApiUrl() {
      // If a ByteString is stored, it is decoded once and the String replaces it, so later calls
      // return the cached String without decoding again.
      Object ref = uploadApiUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                ((ByteString) ref);
        String s = bs.toStringUtf8();
        uploadApiUrl_ = s;
        return s;
      }
    }
    /**
     * <pre>
     *日志上传api
     * </pre>
     *
     * <code>string UploadApiUrl = 1;</code>
     */
    public ByteString
    getUploadApiUrlBytes() {
      // The reverse conversion: a stored String is encoded to UTF-8 once and the ByteString is
      // cached. Serialization can therefore reuse it, and the two getters may swap the stored form
      // back and forth.
      Object ref = uploadApiUrl_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        uploadApiUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int APITOKEN_FIELD_NUMBER = 2;
    /**
     * Uses the same String-or-ByteString storage and caching scheme as uploadApiUrl_.
     */
    public volatile Object apiToken_;
    /**
     * <pre>
     * TOKEN
     * </pre>
     *
     * <code>string ApiToken = 2;</code>
     */
    public String getApiToken() {
      // Decodes and caches as getUploadApiUrl does.
      Object ref = apiToken_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
                ((ByteString) ref);
        String s = bs.toStringUtf8();
        apiToken_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * TOKEN
     * </pre>
     *
     * <code>string ApiToken = 2;</code>
     */
    public ByteString
    getApiTokenBytes() {
      // Encodes and caches as getUploadApiUrlBytes does.
      Object ref = apiToken_;
      if (ref instanceof String) {
        ByteString b =
                ByteString.copyFromUtf8(
                        (String) ref);
        apiToken_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int AUTHENTICATION_FIELD_NUMBER = 5;
    /**
     * Raw bytes with no text conversion. It is never null because the constructors and
     * setAuthentication keep it non-null.
     */
    public ByteString authentication_;
    /**
     * <code>bytes Authentication = 5;</code>
     */
    public ByteString getAuthentication() {
      return authentication_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public boolean isInitialized() {
      // With no required fields there is nothing to check, so the first call stores 1 and every
      // later call returns true from the cache.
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      // isStringEmpty accepts either stored form, so the check works without forcing a conversion.
      // Empty values are left out, which is how proto3 encodes defaults.
      if (!GeneratedMessageV3.isStringEmpty(uploadApiUrl_)) {
        GeneratedMessageV3.writeString(output, 1, uploadApiUrl_);
      }
      if (!GeneratedMessageV3.isStringEmpty(apiToken_)) {
        GeneratedMessageV3.writeString(output, 2, apiToken_);
      }
      // An empty byte array is the default and is left out in the same way, so field 5 appears on
      // the wire only when it has content.
      if (!authentication_.isEmpty()) {
        output.writeBytes(5, authentication_);
      }
      // Unknown fields kept during parsing are written after the known ones, so data from
      // unrecognised fields survives a round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first computation. The cache remains valid because the
      // message's fields are not reassigned after build or parsing.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      // For example, UploadApiUrl "abc" alone gives 1 tag byte + 1 length byte + 3 data bytes = 5.
      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(uploadApiUrl_)) {
        size += GeneratedMessageV3.computeStringSize(1, uploadApiUrl_);
      }
      if (!GeneratedMessageV3.isStringEmpty(apiToken_)) {
        size += GeneratedMessageV3.computeStringSize(2, apiToken_);
      }
      if (!authentication_.isEmpty()) {
        size += CodedOutputStream
                          .computeBytesSize(5, authentication_);
      }
      // Unknown fields count toward the size because writeTo also emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // Objects of other types fall back to the superclass comparison instead of returning false
      // at once.
      if (!(obj instanceof ScreenDeviceUploadLog)) {
        return super.equals(obj);
      }
      ScreenDeviceUploadLog other = (ScreenDeviceUploadLog) obj;


      // Comparing through the getters means a String in one message and an equal-content
      // ByteString in the other still count as equal.
      if (!getUploadApiUrl()
              .equals(other.getUploadApiUrl())) {
        return false;
      }
      if (!getApiToken()
              .equals(other.getApiToken())) {
        return false;
      }
      if (!getAuthentication()
              .equals(other.getAuthentication())) {
        return false;
      }
      // Two messages whose known fields match but whose unknown fields differ are not equal.
      if (!unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means the hash has not been computed yet, so a message whose hash really is 0 recomputes
      // it on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each field mixes in its field number (multiplier 37) and then its value (multiplier 53),
      // so equal values in different fields change the hash differently. The descriptor hash keeps
      // messages of different types apart.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + UPLOADAPIURL_FIELD_NUMBER;
      hash = (53 * hash) + getUploadApiUrl().hashCode();
      hash = (37 * hash) + APITOKEN_FIELD_NUMBER;
      hash = (53 * hash) + getApiToken().hashCode();
      hash = (37 * hash) + AUTHENTICATION_FIELD_NUMBER;
      hash = (53 * hash) + getAuthentication().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each buffer-based overload hands the input to PARSER, which ends up in the stream-reading
     * constructor.
     */
    public static ScreenDeviceUploadLog parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ScreenDeviceUploadLog parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ScreenDeviceUploadLog parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ScreenDeviceUploadLog parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ScreenDeviceUploadLog parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ScreenDeviceUploadLog parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * InputStream variants go through parseWithIOException, which reports plain I/O errors as
     * IOException instead of wrapping them as parse errors.
     */
    public static ScreenDeviceUploadLog parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
                     .parseWithIOException(PARSER, input);
    }
    public static ScreenDeviceUploadLog parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
                     .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Delimited variants first read a varint length and then parse only that many bytes, so
     * several messages can be read one after another from a single stream. The library returns
     * null when the stream is already at its end.
     */
    public static ScreenDeviceUploadLog parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessageV3
                     .parseDelimitedWithIOException(PARSER, input);
    }
    public static ScreenDeviceUploadLog parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
                     .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream the caller already holds, leaving it positioned after the
     * message for further reads.
     */
    public static ScreenDeviceUploadLog parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessageV3
                     .parseWithIOException(PARSER, input);
    }
    public static ScreenDeviceUploadLog parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageV3
                     .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Every new builder starts from the empty default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from defaults and then copies in the prototype's non-empty fields and its unknown
     * fields.
     */
    public static Builder newBuilder(ScreenDeviceUploadLog prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to merge, so it gets a fresh builder. Any other instance
      // is merged into a new builder, which leaves the message itself untouched.
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
            BuilderParent parent) {
      // A builder with a parent notifies that parent through onChanged when one of its fields is
      // set.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * 屏端设备上传日志
     * </pre>
     *
     * Protobuf type {@code meltalix.ScreenDeviceUploadLog}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements

            ScreenDeviceUploadLogOrBuilder {
      /**
       * Returns the same descriptor the message class returns, so a builder and its message share
       * one type description.
       */
      public static com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        return ScreenDeviceUploadLogProtos.getMessageDescriptor();
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return ScreenDeviceUploadLogProtos.getFieldAccessorTable()
                           .ensureFieldAccessorsInitialized(
                    ScreenDeviceUploadLog.class, Builder.class);
      }

      // Construct using ScreenDeviceUploadLogProtos.ScreenDeviceUploadLog.newBuilder()
      public Builder() {
        // Called by both constructors; with no nested message fields it creates nothing.
        maybeForceBuilderInitialization();
      }

      public Builder(
              BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        // No nested message fields, so there are no field builders to create.
        if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
        }
      }
      /**
       * super.clear resets the unknown fields; the three fields are then set back to their
       * defaults by hand.
       */
      @Override
      public Builder clear() {
        super.clear();
        uploadApiUrl_ = "";

        apiToken_ = "";

        authentication_ = com.google.protobuf.ByteString.EMPTY;

        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
        return ScreenDeviceUploadLogProtos.getMessageDescriptor();
      }

      @Override
      public ScreenDeviceUploadLog getDefaultInstanceForType() {
        return ScreenDeviceUploadLog.getDefaultInstance();
      }

      /**
       * build differs from buildPartial only by the isInitialized check. With no required fields
       * that check passes, so the exception is not expected here.
       */
      @Override
      public ScreenDeviceUploadLog build() {
        ScreenDeviceUploadLog result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ScreenDeviceUploadLog buildPartial() {
        // The fields are copied by reference, which is harmless because String and ByteString are
        // immutable. Later setter calls replace the builder's references and leave the built
        // message unchanged.
        ScreenDeviceUploadLog result = new ScreenDeviceUploadLog(this);
        result.uploadApiUrl_ = uploadApiUrl_;
        result.apiToken_ = apiToken_;
        result.authentication_ = authentication_;
        // onBuilt tells the builder that a message was built from it, so the next change notifies
        // the parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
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
      /**
       * Typed messages take the field-by-field path below; any other Message is merged by the
       * superclass through the descriptor.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ScreenDeviceUploadLog) {
          return mergeFrom((ScreenDeviceUploadLog)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ScreenDeviceUploadLog other) {
        // Merging the default instance would change nothing, so it returns at once on this
        // identity check.
        if (other == ScreenDeviceUploadLog.getDefaultInstance()) {
          return this;
        }
        // Only non-empty values overwrite, so an empty string in other never clears this builder's
        // value. The raw stored form is copied, so no String/ByteString conversion is forced.
        if (!other.getUploadApiUrl().isEmpty()) {
          uploadApiUrl_ = other.uploadApiUrl_;
          onChanged();
        }
        if (!other.getApiToken().isEmpty()) {
          apiToken_ = other.apiToken_;
          onChanged();
        }
        if (other.getAuthentication() != ByteString.EMPTY) {
          // Goes through setAuthentication, which rejects null and calls onChanged.
          setAuthentication(other.getAuthentication());
        }
        // Unknown fields are merged, not replaced, so fields from both sides are kept.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * A builder with no required fields is always ready to build.
       */
      @Override
      public boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        // Parses into a separate message and then merges it, so a field that appears on the wire
        // overwrites this builder's value only when it is non-empty.
        ScreenDeviceUploadLog parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message the parsing constructor attached, so the fields read
          // before the error still reach this builder.
          parsedMessage = (ScreenDeviceUploadLog) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when one caused the failure, and
          // otherwise the parse exception itself.
          throw e.unwrapIOException();
        } finally {
          // The partial message may be null, so the merge is guarded. Running it in finally means
          // the merge happens before the exception leaves the method.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Uses the same two-form storage as the message field, starting empty. It is not volatile
       * because a builder is modified by one caller at a time.
       */
      public Object uploadApiUrl_ = "";
      /**
       * <pre>
       *日志上传api
       * </pre>
       *
       * <code>string UploadApiUrl = 1;</code>
       */
      public String getUploadApiUrl() {
        Object ref = uploadApiUrl_;
        // Same lazy decoding as the message getter, with the test written the other way round; the
        // decoded String is cached in place.
        if (!(ref instanceof String)) {
          ByteString bs =
                  (ByteString) ref;
          String s = bs.toStringUtf8();
          uploadApiUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       *日志上传api
       * </pre>
       *
       * <code>string UploadApiUrl = 1;</code>
       */
      public ByteString
      getUploadApiUrlBytes() {
        Object ref = uploadApiUrl_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
                  (String) ref);
          uploadApiUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       *日志上传api
       * </pre>
       *
       * <code>string UploadApiUrl = 1;</code>
       */
      public Builder setUploadApiUrl(
              String value) {
        // A null value is rejected instead of stored, because later calls to isStringEmpty and the
        // getters expect a String or a ByteString.
        if (value == null) {
          throw new NullPointerException();
        }

        uploadApiUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       *日志上传api
       * </pre>
       *
       * <code>string UploadApiUrl = 1;</code>
       */
      public Builder clearUploadApiUrl() {

        // Resets to the default instance's value, which is the empty string.
        uploadApiUrl_ = getDefaultInstance().getUploadApiUrl();
        onChanged();
        return this;
      }
      /**
       * <pre>
       *日志上传api
       * </pre>
       *
       * <code>string UploadApiUrl = 1;</code>
       */
      public Builder setUploadApiUrlBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // checkByteStringIsUtf8 throws for invalid UTF-8, so raw bytes stored here can always be
        // decoded by getUploadApiUrl.
        checkByteStringIsUtf8(value);

        uploadApiUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder-side storage for field 2, handled exactly like uploadApiUrl_.
       */
      public Object apiToken_ = "";
      /**
       * <pre>
       * TOKEN
       * </pre>
       *
       * <code>string ApiToken = 2;</code>
       */
      public String getApiToken() {
        Object ref = apiToken_;
        if (!(ref instanceof String)) {
          ByteString bs =
                  (ByteString) ref;
          String s = bs.toStringUtf8();
          apiToken_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * TOKEN
       * </pre>
       *
       * <code>string ApiToken = 2;</code>
       */
      public ByteString
      getApiTokenBytes() {
        Object ref = apiToken_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
                  (String) ref);
          apiToken_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * TOKEN
       * </pre>
       *
       * <code>string ApiToken = 2;</code>
       */
      public Builder setApiToken(
              String value) {
        // Rejects null for the same reason as setUploadApiUrl.
        if (value == null) {
          throw new NullPointerException();
        }

        apiToken_ = value;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * TOKEN
       * </pre>
       *
       * <code>string ApiToken = 2;</code>
       */
      public Builder clearApiToken() {

        // Resets to the empty string taken from the default instance.
        apiToken_ = getDefaultInstance().getApiToken();
        onChanged();
        return this;
      }
      /**
       * <pre>
       * TOKEN
       * </pre>
       *
       * <code>string ApiToken = 2;</code>
       */
      public Builder setApiTokenBytes(
              ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The same UTF-8 check as setUploadApiUrlBytes, keeping the stored bytes decodable.
        checkByteStringIsUtf8(value);

        apiToken_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder-side raw bytes for field 5, starting as an empty ByteString.
       */
      public ByteString authentication_ = ByteString.EMPTY;
      /**
       * <code>bytes Authentication = 5;</code>
       */
      public ByteString getAuthentication() {
        return authentication_;
      }
      /**
       * <code>bytes Authentication = 5;</code>
       */
      public Builder setAuthentication(ByteString value) {
        // Null is rejected so that writeTo and getSerializedSize can call isEmpty without a null
        // check.
        if (value == null) {
          throw new NullPointerException();
        }

        authentication_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>bytes Authentication = 5;</code>
       */
      public Builder clearAuthentication() {

        // Resets to the default instance's empty ByteString.
        authentication_ = getDefaultInstance().getAuthentication();
        onChanged();
        return this;
      }

      /**
       * Replaces the builder's unknown fields entirely, unlike mergeUnknownFields below, which
       * combines them.
       */
      @Override
      public Builder setUnknownFields(
              final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public Builder mergeUnknownFields(
              final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }



    }

    /**
     * The shared empty message that newBuilder starts from, that the clear methods read defaults
     * from, and that mergeFrom and toBuilder test against by identity.
     */
    public static final ScreenDeviceUploadLog DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ScreenDeviceUploadLog();
    }

    public static ScreenDeviceUploadLog getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The single parser behind every parseFrom and parseDelimitedFrom overload. It delegates to
     * the stream-reading constructor, so the parse logic lives in one place.
     */
    public static final com.google.protobuf.Parser<ScreenDeviceUploadLog>
            PARSER = new com.google.protobuf.AbstractParser<ScreenDeviceUploadLog>() {
      @Override
      public ScreenDeviceUploadLog parsePartialFrom(
              CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        // Returns the message even when required-field checks would fail, hence parsePartialFrom;
        // the library's non-partial entry points check isInitialized afterwards.
        return new ScreenDeviceUploadLog(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<ScreenDeviceUploadLog> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<ScreenDeviceUploadLog> getParserForType() {
      return PARSER;
    }

    @Override
    public ScreenDeviceUploadLog getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  public static com.google.protobuf.Descriptors.Descriptor
  getMessageDescriptor() {
    return messageDescriptor;
  }
  public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
  getFieldAccessorTable() {
    return fieldAccessorTable;
  }
  /**
   * Both are assigned once, in the static block below, before any getter can return them.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
          messageDescriptor;
  public static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    return fileDescriptor;
  }
  public static final com.google.protobuf.Descriptors.FileDescriptor
          fileDescriptor;
  static {
    // The serialized description of the message schema that the runtime turns into descriptors.
    String[] descriptorData = {
            "\n\033ScreenDeviceUploadLog.proto\022\007gzzbjkj\"W\n" +
                    "\025ScreenDeviceUploadLog\022\024\n" +
                    "\014UploadApiUrl\030\001 \001(\t\022\020\n" +
                    "\010ApiToken\030\002 \001(\t\022\026\n" +
                    "\016Authentication\030\005 \001(\fBB\n" +
                    "#com.meltalix.bajiepowersdk.protobufB\033ScreenD" +
                    "eviceUploadLogProtosb\006proto3"
    };
    // Builds the file descriptor from the serialized text. The empty array means it imports no
    // other descriptor files.
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
                             .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
            });
    // The schema declares one message type, so index 0 is it.
    messageDescriptor =
            getDescriptor().getMessageTypes().get(0);
    // The names are matched to the get/set methods by the library's naming rules, in field order.
    // The table is bound to concrete classes later, by ensureFieldAccessorsInitialized.
    fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            messageDescriptor,
            new String[] { "UploadApiUrl", "ApiToken", "Authentication", });
  }

}
