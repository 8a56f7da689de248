/*
 * Defines a protocol buffers message with thirteen string fields and one bytes field, plus its
 * descriptors, a Builder, a PARSER and a read-only interface shared by the message and the
 * builder. Bytes come in through PARSER, whose parsePartialFrom runs the streaming constructor;
 * that constructor fills fields by wire tag and keeps tags it does not recognise as unknown
 * fields. Values go out through writeTo and getSerializedSize, which both skip empty fields so
 * their byte counts agree. Builder collects values, and buildPartial passes the same field objects
 * to a new message. Each string field holds either a String or a UTF-8 ByteString, and its getters
 * convert between the two and cache the result. The outer class's static descriptors must be ready
 * before any reflective access goes through the accessor table.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the static descriptor objects for the message type. Its three static fields depend on each
 * other and must keep this textual order, because static initializers run top to bottom.
 */
public final class PosBorrowRequestProto
{
  /**
   * Rebuilds the file descriptor when the class loads, from one serialized descriptor string and
   * no dependency descriptors (the empty array). The message type read on the next line comes from
   * it.
   */
  public static final Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "\n\026PosBorrowRequest.proto\022\007gzzbjkj\"\257\002\n\020PosBorrowRequest\022\020\n\bDeviceId\030\001 \001(\t\022\017\n\007TransSn\030\002 \001(\t\022\026\n\016ThirdPartyCode\030\003 \001(\t\022\r\n\005PosId\030\004 \001(\t\022\016\n\006CardNo\030\005 \001(\t\022\025\n\rCcLast4Digits\030\006 \001(\t\022\022\n\nTerminalId\030\007 \001(\t\022\023\n\013PreAuthCode\030\b \001(\t\022\026\n\016RentalQuantity\030\t \001(\t\022\021\n\tUserPhone\030\n \001(\t\022\025\n\rPriceDetailId\030\013 \001(\t\022\021\n\tPayAuthId\030\f \001(\t\022\024\n\fLanguageCode\030\r \001(\t\022\026\n\016Authentication\030\024 \001(\fB<\n#com.meltalix.bajiepowersdk.protobufB\025PosBorrowRequestProtob\006proto3" }, new Descriptors.FileDescriptor[0]);
  
  /**
   * Takes the first message type (index 0) of the file descriptor. This works only because
   * fileDescriptor is assigned earlier; if the two lines were swapped, getDescriptor() would still
   * return null here.
   */
  public static final Descriptors.Descriptor messageDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
  
  /**
   * Holds one accessor name per field of the descriptor, in the descriptor's field order. Each
   * name must match the accessor method suffixes, for example DeviceId for getDeviceId and
   * setDeviceId. Methods are bound lazily by ensureFieldAccessorsInitialized, which both
   * internalGetFieldAccessorTable methods call.
   */
  public static final GeneratedMessageV3.FieldAccessorTable internalBuildGeneratedFileFrom = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[] { "DeviceId", "TransSn", "ThirdPartyCode", "PosId", "CardNo", "CcLast4Digits", "TerminalId", "PreAuthCode", "RentalQuantity", "UserPhone", "PriceDetailId", "PayAuthId", "LanguageCode", "Authentication" });
  
  public static Descriptors.Descriptor getMessageDescriptor() {
    return messageDescriptor;
  }
  
  /**
   * Returned unbound; the message and Builder call ensureFieldAccessorsInitialized on it with
   * their concrete classes before reflective use.
   */
  public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
    return internalBuildGeneratedFileFrom;
  }
  
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
  
  /**
   * No extensions are declared, so registration adds nothing.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
  
  /**
   * Delegates to the lite overload, so both registry types get the same empty registration.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }
  
  /**
   * A set of field values plus the unknown fields kept from the wire. Serialization, equality and
   * hashing are all derived from those values.
   */
  public static final class PosBorrowRequest
    extends GeneratedMessageV3
    implements PosBorrowRequestProto.PosBorrowRequestOrBuilder
  {
    private static final long serialVersionUID = 0L;
    /**
     * These constants are the protobuf field numbers. Each tag matched in the parsing constructor
     * is the number shifted left three bits, plus wire type 2 for length-delimited data. So field
     * 1 gives tag 10, and field 13 gives (13 << 3) | 2 = 106.
     */
    public static final int DEVICEID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString with UTF-8 content. It is volatile so that a
     * conversion cached by a getter on one thread is visible to readers on other threads. Every
     * string field below works the same way.
     */
    public volatile Object deviceId;
    public static final int TRANSSN_FIELD_NUMBER = 2;
    public volatile Object transSn;
    public static final int THIRDPARTYCODE_FIELD_NUMBER = 3;
    public volatile Object thirdPartyCode;
    public static final int POSID_FIELD_NUMBER = 4;
    public volatile Object posId;
    public static final int CARDNO_FIELD_NUMBER = 5;
    public volatile Object cardNo;
    public static final int CCLAST4DIGITS_FIELD_NUMBER = 6;
    public volatile Object ccLast4Digits;
    public static final int TERMINALID_FIELD_NUMBER = 7;
    public volatile Object terminalId;
    public static final int PREAUTHCODE_FIELD_NUMBER = 8;
    public volatile Object preAuthCode;
    public static final int RENTALQUANTITY_FIELD_NUMBER = 9;
    public volatile Object rentalQuantity;
    public static final int USERPHONE_FIELD_NUMBER = 10;
    public volatile Object userPhone;
    public static final int PRICEDETAILID_FIELD_NUMBER = 11;
    public volatile Object priceDetailId;
    public static final int PAYAUTHID_FIELD_NUMBER = 12;
    public volatile Object payAuthId;
    public static final int LANGUAGECODE_FIELD_NUMBER = 13;
    public volatile Object languageCode;
    /**
     * The only bytes field. It is kept solely as a ByteString with no String form. Its number is
     * 20, and no field in this class uses 14 through 19.
     */
    public static final int AUTHENTICATION_FIELD_NUMBER = 20;
    public ByteString authentication;
    /**
     * Memo for isInitialized(): -1 means not yet computed, 1 means true, 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    
    /**
     * Used by Builder.buildPartial. The superclass constructor takes the builder's unknown fields,
     * and buildPartial then assigns each declared field itself.
     */
    public PosBorrowRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    
    /**
     * Sets every field to its proto3 default, the empty string or empty bytes. DEFAULT_INSTANCE
     * and the parsing constructor both start from this state, so an absent field reads as empty
     * rather than null.
     */
    public PosBorrowRequest() {
      this.deviceId = "";
      this.transSn = "";
      this.thirdPartyCode = "";
      this.posId = "";
      this.cardNo = "";
      this.ccLast4Digits = "";
      this.terminalId = "";
      this.preAuthCode = "";
      this.rentalQuantity = "";
      this.userPhone = "";
      this.priceDetailId = "";
      this.payAuthId = "";
      this.languageCode = "";
      this.authentication = ByteString.EMPTY;
    }
    
    /**
     * Runtime hook that returns a new message holding default values. The parameter only selects
     * this overload.
     */
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
    {
      return new PosBorrowRequest();
    }
    
    /**
     * Returns the set built at the end of parsing, or the one taken from the builder in the
     * Builder-based constructor.
     */
    public final UnknownFieldSet getUnknownFields()
    {
      return unknownFields;
    }
    
    /**
     * Streaming parse used by PARSER. It reads tags until end of input and collects unrecognised
     * tags so they survive re-serialisation. When a field appears twice, the later value
     * overwrites the earlier one. A null registry is rejected at once, even though this message
     * declares no extensions.
     */
    public PosBorrowRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag)
          {
          // A real field tag is never 0, so readTag returns 0 to signal the end of input or of the
          // current limit, which ends the loop.
          case 0: 
            done = true;
            break;
          case 10: 
            // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed UTF-8, so
            // each parsed string field holds valid text. It stores a String, so later getter calls
            // need no decode.
            this.deviceId = input.readStringRequireUtf8();
            
            break;
          case 18: 
            this.transSn = input.readStringRequireUtf8();
            
            break;
          case 26: 
            this.thirdPartyCode = input.readStringRequireUtf8();
            
            break;
          case 34: 
            this.posId = input.readStringRequireUtf8();
            
            break;
          case 42: 
            this.cardNo = input.readStringRequireUtf8();
            
            break;
          case 50: 
            this.ccLast4Digits = input.readStringRequireUtf8();
            
            break;
          case 58: 
            this.terminalId = input.readStringRequireUtf8();
            
            break;
          case 66: 
            this.preAuthCode = input.readStringRequireUtf8();
            
            break;
          case 74: 
            this.rentalQuantity = input.readStringRequireUtf8();
            
            break;
          case 82: 
            this.userPhone = input.readStringRequireUtf8();
            
            break;
          case 90: 
            this.priceDetailId = input.readStringRequireUtf8();
            
            break;
          case 98: 
            this.payAuthId = input.readStringRequireUtf8();
            
            break;
          case 106: 
            this.languageCode = input.readStringRequireUtf8();
            
            break;
          case 162: 
            // Tag 162 is field 20 with wire type 2, since (20 << 3) | 2 = 162. The raw bytes are
            // kept without any UTF-8 check, unlike the string fields.
            this.authentication = input.readBytes();
            
            break;
          default: 
            // Any other tag lands here, including a known field number sent with an unexpected
            // wire type; field 1 as a varint, for example, arrives as tag 8. Such tags go into
            // unknownFields. parseUnknownField returns false on an end-group tag, which stops the
            // loop.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Attaches the partly filled message so that callers such as Builder.mergeFrom can recover
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        // Wraps other I/O failures so that callers see a single exception type, again carrying the
        // partial message.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally
      {
        // Runs on success and on failure, so even an unfinished message ends up with a built,
        // non-null unknown field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    
    public static final Descriptors.Descriptor getDescriptor()
    {
      return PosBorrowRequestProto.getMessageDescriptor();
    }
    
    /**
     * Binds the shared accessor table to this class and Builder on first use. Reflective getField
     * and setField calls depend on this binding.
     */
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return PosBorrowRequestProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(PosBorrowRequest.class, Builder.class);
    }
    
    /**
     * Returns the field directly when it is already a String. Otherwise it decodes the stored
     * ByteString as UTF-8 and writes the String back, so later calls skip the decode. Every String
     * getter of the message below repeats this pattern.
     */
    public String getDeviceId()
    {
      Object ref = this.deviceId;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.deviceId = s;
      return s;
    }
    
    /**
     * The reverse of getDeviceId: it encodes a stored String to UTF-8 and caches the ByteString.
     * Alternating calls to the two getters flip the stored form each time, and each flip costs one
     * conversion. Every ...Bytes getter below repeats this pattern.
     */
    public ByteString getDeviceIdBytes()
    {
      Object ref = this.deviceId;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.deviceId = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getTransSn()
    {
      Object ref = this.transSn;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.transSn = s;
      return s;
    }
    
    public ByteString getTransSnBytes()
    {
      Object ref = this.transSn;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.transSn = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getThirdPartyCode()
    {
      Object ref = this.thirdPartyCode;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.thirdPartyCode = s;
      return s;
    }
    
    public ByteString getThirdPartyCodeBytes()
    {
      Object ref = this.thirdPartyCode;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.thirdPartyCode = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getPosId()
    {
      Object ref = this.posId;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.posId = s;
      return s;
    }
    
    public ByteString getPosIdBytes()
    {
      Object ref = this.posId;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.posId = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getCardNo()
    {
      Object ref = this.cardNo;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.cardNo = s;
      return s;
    }
    
    public ByteString getCardNoBytes()
    {
      Object ref = this.cardNo;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.cardNo = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getCcLast4Digits()
    {
      Object ref = this.ccLast4Digits;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.ccLast4Digits = s;
      return s;
    }
    
    public ByteString getCcLast4DigitsBytes()
    {
      Object ref = this.ccLast4Digits;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.ccLast4Digits = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getTerminalId()
    {
      Object ref = this.terminalId;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.terminalId = s;
      return s;
    }
    
    public ByteString getTerminalIdBytes()
    {
      Object ref = this.terminalId;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.terminalId = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getPreAuthCode()
    {
      Object ref = this.preAuthCode;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.preAuthCode = s;
      return s;
    }
    
    public ByteString getPreAuthCodeBytes()
    {
      Object ref = this.preAuthCode;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.preAuthCode = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getRentalQuantity()
    {
      Object ref = this.rentalQuantity;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.rentalQuantity = s;
      return s;
    }
    
    public ByteString getRentalQuantityBytes()
    {
      Object ref = this.rentalQuantity;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.rentalQuantity = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getUserPhone()
    {
      Object ref = this.userPhone;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.userPhone = s;
      return s;
    }
    
    public ByteString getUserPhoneBytes()
    {
      Object ref = this.userPhone;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.userPhone = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getPriceDetailId()
    {
      Object ref = this.priceDetailId;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.priceDetailId = s;
      return s;
    }
    
    public ByteString getPriceDetailIdBytes()
    {
      Object ref = this.priceDetailId;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.priceDetailId = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getPayAuthId()
    {
      Object ref = this.payAuthId;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.payAuthId = s;
      return s;
    }
    
    public ByteString getPayAuthIdBytes()
    {
      Object ref = this.payAuthId;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.payAuthId = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public String getLanguageCode()
    {
      Object ref = this.languageCode;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.languageCode = s;
      return s;
    }
    
    public ByteString getLanguageCodeBytes()
    {
      Object ref = this.languageCode;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.languageCode = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    /**
     * Returned as stored. ByteString is immutable, so callers cannot change the message through
     * the returned value.
     */
    public ByteString getAuthentication()
    {
      return this.authentication;
    }
    
    /**
     * No field is checked, so the first call records 1 in the memo, and every call returns true.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes the fields in ascending field number, then the unknown fields. Fields equal to their
     * default are omitted, as proto3 requires, so an all-default message with no unknown fields
     * writes zero bytes.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      // isStringEmpty and writeString accept either the String or the ByteString form, so
      // serialising never forces a conversion of the stored field.
      if (!isStringEmpty(this.deviceId)) {
        writeString(output, 1, this.deviceId);
      }
      if (!isStringEmpty(this.transSn)) {
        writeString(output, 2, this.transSn);
      }
      if (!isStringEmpty(this.thirdPartyCode)) {
        writeString(output, 3, this.thirdPartyCode);
      }
      if (!isStringEmpty(this.posId)) {
        writeString(output, 4, this.posId);
      }
      if (!isStringEmpty(this.cardNo)) {
        writeString(output, 5, this.cardNo);
      }
      if (!isStringEmpty(this.ccLast4Digits)) {
        writeString(output, 6, this.ccLast4Digits);
      }
      if (!isStringEmpty(this.terminalId)) {
        writeString(output, 7, this.terminalId);
      }
      if (!isStringEmpty(this.preAuthCode)) {
        writeString(output, 8, this.preAuthCode);
      }
      if (!isStringEmpty(this.rentalQuantity)) {
        writeString(output, 9, this.rentalQuantity);
      }
      if (!isStringEmpty(this.userPhone)) {
        writeString(output, 10, this.userPhone);
      }
      if (!isStringEmpty(this.priceDetailId)) {
        writeString(output, 11, this.priceDetailId);
      }
      if (!isStringEmpty(this.payAuthId)) {
        writeString(output, 12, this.payAuthId);
      }
      if (!isStringEmpty(this.languageCode)) {
        writeString(output, 13, this.languageCode);
      }
      // The bytes field is written directly with writeBytes. Its tag, 162, takes two varint bytes.
      if (!this.authentication.isEmpty()) {
        output.writeBytes(20, this.authentication);
      }
      // Unknown fields go last, so a message that is parsed and rewritten keeps the fields this
      // class does not model.
      this.unknownFields.writeTo(output);
    }
    
    /**
     * memoizedSize starts at -1 in the superclass, so -1 means not yet computed. The result must
     * match what writeTo emits, which is why both use the same emptiness tests. For example,
     * deviceId "AB" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in total.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      }
      
      size = 0;
      if (!isStringEmpty(this.deviceId)) {
        size += computeStringSize(1, this.deviceId);
      }
      if (!isStringEmpty(this.transSn)) {
        size += computeStringSize(2, this.transSn);
      }
      if (!isStringEmpty(this.thirdPartyCode)) {
        size += computeStringSize(3, this.thirdPartyCode);
      }
      if (!isStringEmpty(this.posId)) {
        size += computeStringSize(4, this.posId);
      }
      if (!isStringEmpty(this.cardNo)) {
        size += computeStringSize(5, this.cardNo);
      }
      if (!isStringEmpty(this.ccLast4Digits)) {
        size += computeStringSize(6, this.ccLast4Digits);
      }
      if (!isStringEmpty(this.terminalId)) {
        size += computeStringSize(7, this.terminalId);
      }
      if (!isStringEmpty(this.preAuthCode)) {
        size += computeStringSize(8, this.preAuthCode);
      }
      if (!isStringEmpty(this.rentalQuantity)) {
        size += computeStringSize(9, this.rentalQuantity);
      }
      if (!isStringEmpty(this.userPhone)) {
        size += computeStringSize(10, this.userPhone);
      }
      if (!isStringEmpty(this.priceDetailId)) {
        size += computeStringSize(11, this.priceDetailId);
      }
      if (!isStringEmpty(this.payAuthId)) {
        size += computeStringSize(12, this.payAuthId);
      }
      if (!isStringEmpty(this.languageCode)) {
        size += computeStringSize(13, this.languageCode);
      }
      if (!this.authentication.isEmpty()) {
        // Field 20's tag needs two varint bytes, so a 3-byte authentication value adds 2 + 1
        // length byte + 3 = 6.
        size += CodedOutputStream.computeBytesSize(20, this.authentication);
      }
      // Adds the bytes of the unknown fields, which writeTo also emits.
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
    
    /**
     * Compares values through the String getters, so a field stored as a ByteString in one message
     * and as a String in the other still compares equal. The getters may convert and cache while
     * comparing. The unknown fields must also match.
     */
    public boolean equals(Object obj)
    {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof PosBorrowRequest)) {
        // For any other object, the superclass's reflective comparison decides.
        return super.equals(obj);
      }
      PosBorrowRequest other = (PosBorrowRequest)obj;
      
      if (!getDeviceId().equals(other.getDeviceId())) {
        return false;
      }
      if (!getTransSn().equals(other.getTransSn())) {
        return false;
      }
      if (!getThirdPartyCode().equals(other.getThirdPartyCode())) {
        return false;
      }
      if (!getPosId().equals(other.getPosId())) {
        return false;
      }
      if (!getCardNo().equals(other.getCardNo())) {
        return false;
      }
      if (!getCcLast4Digits().equals(other.getCcLast4Digits())) {
        return false;
      }
      if (!getTerminalId().equals(other.getTerminalId())) {
        return false;
      }
      if (!getPreAuthCode().equals(other.getPreAuthCode())) {
        return false;
      }
      if (!getRentalQuantity().equals(other.getRentalQuantity())) {
        return false;
      }
      if (!getUserPhone().equals(other.getUserPhone())) {
        return false;
      }
      if (!getPriceDetailId().equals(other.getPriceDetailId())) {
        return false;
      }
      if (!getPayAuthId().equals(other.getPayAuthId())) {
        return false;
      }
      if (!getLanguageCode().equals(other.getLanguageCode())) {
        return false;
      }
      if (!getAuthentication().equals(other.getAuthentication())) {
        return false;
      }
      if (!this.unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return true;
    }
    
    /**
     * A memoizedHashCode of 0 means not computed, so a hash that happens to be 0 is recomputed on
     * every call. Each field mixes in its number and then its value: hash = 37 * hash + number,
     * then hash = 53 * hash + value hash. Int overflow wraps silently. Because it hashes the same
     * values that equals compares, equal messages get equal hashes.
     */
    public int hashCode()
    {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      // Seeds with 41 and mixes in the descriptor's hash before any field, so the result also
      // depends on the message type and not only on the values.
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + getDeviceId().hashCode();
      hash = 37 * hash + 2;
      hash = 53 * hash + getTransSn().hashCode();
      hash = 37 * hash + 3;
      hash = 53 * hash + getThirdPartyCode().hashCode();
      hash = 37 * hash + 4;
      hash = 53 * hash + getPosId().hashCode();
      hash = 37 * hash + 5;
      hash = 53 * hash + getCardNo().hashCode();
      hash = 37 * hash + 6;
      hash = 53 * hash + getCcLast4Digits().hashCode();
      hash = 37 * hash + 7;
      hash = 53 * hash + getTerminalId().hashCode();
      hash = 37 * hash + 8;
      hash = 53 * hash + getPreAuthCode().hashCode();
      hash = 37 * hash + 9;
      hash = 53 * hash + getRentalQuantity().hashCode();
      hash = 37 * hash + 10;
      hash = 53 * hash + getUserPhone().hashCode();
      hash = 37 * hash + 11;
      hash = 53 * hash + getPriceDetailId().hashCode();
      hash = 37 * hash + 12;
      hash = 53 * hash + getPayAuthId().hashCode();
      hash = 37 * hash + 13;
      hash = 53 * hash + getLanguageCode().hashCode();
      hash = 37 * hash + 20;
      hash = 53 * hash + getAuthentication().hashCode();
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
    
    /**
     * These parseFrom overloads delegate to PARSER, which throws InvalidProtocolBufferException on
     * malformed input. Its initialization check always passes for this message.
     */
    public static PosBorrowRequest parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException
    {
      return (PosBorrowRequest)PARSER.parseFrom(data);
    }
    
    public static PosBorrowRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (PosBorrowRequest)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static PosBorrowRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return (PosBorrowRequest)PARSER.parseFrom(data);
    }
    
    public static PosBorrowRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (PosBorrowRequest)PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static PosBorrowRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return (PosBorrowRequest)PARSER.parseFrom(data);
    }
    
    public static PosBorrowRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (PosBorrowRequest)PARSER.parseFrom(data, extensionRegistry);
    }
    
    /**
     * The InputStream and CodedInputStream variants go through parseWithIOException, so I/O errors
     * on the stream surface as IOException instead of wrapped protocol errors.
     */
    public static PosBorrowRequest parseFrom(InputStream input)
      throws IOException
    {
      return (PosBorrowRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static PosBorrowRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (PosBorrowRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * follow each other on one stream.
     */
    public static PosBorrowRequest parseDelimitedFrom(InputStream input)
      throws IOException
    {
      return (PosBorrowRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    
    public static PosBorrowRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (PosBorrowRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static PosBorrowRequest parseFrom(CodedInputStream input)
      throws IOException
    {
      return (PosBorrowRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    
    public static PosBorrowRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (PosBorrowRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    /**
     * Returns an empty builder, the same as newBuilder(), not one preloaded with this message's
     * values.
     */
    public Builder newBuilderForType()
    {
      return newBuilder();
    }
    
    public static Builder newBuilder()
    {
      // DEFAULT_INSTANCE.toBuilder() takes the short path in toBuilder and yields an empty
      // Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    
    public static Builder newBuilder(PosBorrowRequest prototype)
    {
      // Starts from an empty builder and merges the prototype in, so only the prototype's
      // non-empty fields and its unknown fields are carried over.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    public Builder toBuilder()
    {
      // Merging the default instance would change nothing, so it gets a plain new Builder.
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }
    
    /**
     * Creates a builder linked to a parent builder; changes made through it are reported to that
     * parent via onChanged.
     */
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    public static PosBorrowRequest getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }
    
    public static Parser<PosBorrowRequest> parser()
    {
      return PARSER;
    }
    
    public Parser<PosBorrowRequest> getParserForType()
    {
      return PARSER;
    }
    
    public PosBorrowRequest getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }
    
    /**
     * Mutable counterpart of the message, using the same String-or-ByteString representation for
     * each string field. Setters validate and store values, and buildPartial passes the stored
     * objects to a new message.
     */
    public static final class Builder
      extends GeneratedMessageV3.Builder<Builder>
      implements PosBorrowRequestProto.PosBorrowRequestOrBuilder
    {
      public Object deviceId = "";
      public Object transSn = "";
      public Object thirdPartyCode = "";
      public Object posId = "";
      public Object cardNo = "";
      public Object ccLast4Digits = "";
      public Object terminalId = "";
      public Object preAuthCode = "";
      public Object rentalQuantity = "";
      public Object userPhone = "";
      public Object priceDetailId = "";
      public Object payAuthId = "";
      public Object languageCode = "";
      public ByteString authentication = ByteString.EMPTY;
      
      public static final Descriptors.Descriptor getDescriptor()
      {
        return PosBorrowRequestProto.getMessageDescriptor();
      }
      
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return PosBorrowRequestProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(PosBorrowRequestProto.PosBorrowRequest.class, Builder.class);
      }
      
      /**
       * Both constructors run maybeForceBuilderInitialization. Only the parent-taking constructor
       * links change notifications to a parent.
       */
      public Builder()
      {
        maybeForceBuilderInitialization();
      }
      
      public Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }
      
      public final void maybeForceBuilderInitialization()
      {
        // This message has no nested message fields, so there is nothing to initialize.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      
      /**
       * super.clear resets the unknown fields and the superclass's own state before each declared
       * field returns to its default.
       */
      public Builder clear()
      {
        super.clear();
        this.deviceId = "";
        this.transSn = "";
        this.thirdPartyCode = "";
        this.posId = "";
        this.cardNo = "";
        this.ccLast4Digits = "";
        this.terminalId = "";
        this.preAuthCode = "";
        this.rentalQuantity = "";
        this.userPhone = "";
        this.priceDetailId = "";
        this.payAuthId = "";
        this.languageCode = "";
        this.authentication = ByteString.EMPTY;
        
        return this;
      }
      
      public Descriptors.Descriptor getDescriptorForType()
      {
        return PosBorrowRequestProto.getMessageDescriptor();
      }
      
      public PosBorrowRequestProto.PosBorrowRequest getDefaultInstanceForType()
      {
        return PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance();
      }
      
      /**
       * Throws newUninitializedMessageException when the result is not initialized. That cannot
       * happen for this message, because its isInitialized always returns true.
       */
      public PosBorrowRequestProto.PosBorrowRequest build()
      {
        PosBorrowRequestProto.PosBorrowRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Builds without the initialization check. The new message receives the same String or
       * ByteString objects. Both types are immutable, so later setter calls on the builder replace
       * references rather than change what the message holds, and the builder stays usable.
       */
      public PosBorrowRequestProto.PosBorrowRequest buildPartial()
      {
        PosBorrowRequestProto.PosBorrowRequest result = new PosBorrowRequestProto.PosBorrowRequest(this);
        result.deviceId = this.deviceId;
        result.transSn = this.transSn;
        result.thirdPartyCode = this.thirdPartyCode;
        result.posId = this.posId;
        result.cardNo = this.cardNo;
        result.ccLast4Digits = this.ccLast4Digits;
        result.terminalId = this.terminalId;
        result.preAuthCode = this.preAuthCode;
        result.rentalQuantity = this.rentalQuantity;
        result.userPhone = this.userPhone;
        result.priceDetailId = this.priceDetailId;
        result.payAuthId = this.payAuthId;
        result.languageCode = this.languageCode;
        result.authentication = this.authentication;
        onBuilt();
        return result;
      }
      
      /**
       * This override and the four after it only narrow the return type to Builder so that calls
       * can be chained. The superclass does the work, reflectively through the accessor table.
       */
      public Builder clone()
      {
        return (Builder)super.clone();
      }
      
      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.setField(field, value);
      }
      
      public Builder clearField(Descriptors.FieldDescriptor field)
      {
        return (Builder)super.clearField(field);
      }
      
      public Builder clearOneof(Descriptors.OneofDescriptor oneof)
      {
        return (Builder)super.clearOneof(oneof);
      }
      
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
      {
        return (Builder)super.setRepeatedField(field, index, value);
      }
      
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.addRepeatedField(field, value);
      }
      
      /**
       * A PosBorrowRequest takes the field-by-field merge below. Any other Message is merged
       * reflectively by the superclass, which rejects a message with a different descriptor.
       */
      public Builder mergeFrom(Message other)
      {
        if ((other instanceof PosBorrowRequestProto.PosBorrowRequest)) {
          return mergeFrom((PosBorrowRequestProto.PosBorrowRequest)other);
        }
        super.mergeFrom(other);
        return this;
      }
      
      /**
       * Follows proto3 merge rules: each non-empty string in other overwrites this builder's
       * value, and empty strings leave the current value in place, so a merge never clears a
       * field. Unknown fields are combined, and a final onChanged notifies any parent.
       */
      public Builder mergeFrom(PosBorrowRequestProto.PosBorrowRequest other)
      {
        // An identity check against the shared default instance. There is nothing to copy, so it
        // returns before any change notification.
        if (other == PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance()) {
          return this;
        }
        // Calling other.getDeviceId() may convert other's field to a String and cache it before
        // the emptiness test.
        if (!other.getDeviceId().isEmpty())
        {
          // Copies other's field object itself. After the getter call above it is normally already
          // in String form.
          this.deviceId = other.deviceId;
          onChanged();
        }
        if (!other.getTransSn().isEmpty())
        {
          this.transSn = other.transSn;
          onChanged();
        }
        if (!other.getThirdPartyCode().isEmpty())
        {
          this.thirdPartyCode = other.thirdPartyCode;
          onChanged();
        }
        if (!other.getPosId().isEmpty())
        {
          this.posId = other.posId;
          onChanged();
        }
        if (!other.getCardNo().isEmpty())
        {
          this.cardNo = other.cardNo;
          onChanged();
        }
        if (!other.getCcLast4Digits().isEmpty())
        {
          this.ccLast4Digits = other.ccLast4Digits;
          onChanged();
        }
        if (!other.getTerminalId().isEmpty())
        {
          this.terminalId = other.terminalId;
          onChanged();
        }
        if (!other.getPreAuthCode().isEmpty())
        {
          this.preAuthCode = other.preAuthCode;
          onChanged();
        }
        if (!other.getRentalQuantity().isEmpty())
        {
          this.rentalQuantity = other.rentalQuantity;
          onChanged();
        }
        if (!other.getUserPhone().isEmpty())
        {
          this.userPhone = other.userPhone;
          onChanged();
        }
        if (!other.getPriceDetailId().isEmpty())
        {
          this.priceDetailId = other.priceDetailId;
          onChanged();
        }
        if (!other.getPayAuthId().isEmpty())
        {
          this.payAuthId = other.payAuthId;
          onChanged();
        }
        if (!other.getLanguageCode().isEmpty())
        {
          this.languageCode = other.languageCode;
          onChanged();
        }
        if (other.getAuthentication() != ByteString.EMPTY) {
          setAuthentication(other.getAuthentication());
        }
        // Adds other's unknown fields to those this builder already holds instead of replacing
        // them.
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
      public final boolean isInitialized()
      {
        return true;
      }
      
      /**
       * Parses a whole message from the stream, then merges it in. parsePartialFrom skips the
       * initialization check, so partial data can still be merged.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        PosBorrowRequestProto.PosBorrowRequest parsedMessage = null;
        try
        {
          parsedMessage = (PosBorrowRequestProto.PosBorrowRequest)PosBorrowRequestProto.PosBorrowRequest.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          // On a parse error, the fields read before it are kept, merged in the finally block, and
          // then the exception is rethrown. unwrapIOException rethrows the underlying IOException
          // when there is one. Callers may therefore see a builder holding partial data alongside
          // the exception.
          parsedMessage = (PosBorrowRequestProto.PosBorrowRequest)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        }
        finally
        {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      /**
       * Uses the same cached conversion as the message getter, but tests for the ByteString case
       * first. The other Builder String getters below follow this pattern.
       */
      public String getDeviceId()
      {
        Object ref = this.deviceId;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.deviceId = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getDeviceIdBytes()
      {
        Object ref = this.deviceId;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.deviceId = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      /**
       * Rejects null with NullPointerException. An empty string is allowed; it equals the default,
       * so the field is then omitted when serialised. onChanged notifies a parent builder, if
       * there is one. Every String setter below behaves this way.
       */
      public Builder setDeviceId(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.deviceId = value;
        onChanged();
        return this;
      }
      
      /**
       * Resets the field to the default instance's value, the empty string.
       */
      public Builder clearDeviceId()
      {
        this.deviceId = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getDeviceId();
        onChanged();
        return this;
      }
      
      /**
       * Stores the bytes form directly, after checkByteStringIsUtf8 rejects content that is not
       * valid UTF-8. This keeps the same rule the parser enforces with readStringRequireUtf8, and
       * every ...Bytes setter below repeats it.
       */
      public Builder setDeviceIdBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.deviceId = value;
        onChanged();
        return this;
      }
      
      public String getTransSn()
      {
        Object ref = this.transSn;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.transSn = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getTransSnBytes()
      {
        Object ref = this.transSn;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.transSn = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setTransSn(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.transSn = value;
        onChanged();
        return this;
      }
      
      public Builder clearTransSn()
      {
        this.transSn = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getTransSn();
        onChanged();
        return this;
      }
      
      public Builder setTransSnBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.transSn = value;
        onChanged();
        return this;
      }
      
      public String getThirdPartyCode()
      {
        Object ref = this.thirdPartyCode;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.thirdPartyCode = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getThirdPartyCodeBytes()
      {
        Object ref = this.thirdPartyCode;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.thirdPartyCode = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setThirdPartyCode(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.thirdPartyCode = value;
        onChanged();
        return this;
      }
      
      public Builder clearThirdPartyCode()
      {
        this.thirdPartyCode = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getThirdPartyCode();
        onChanged();
        return this;
      }
      
      public Builder setThirdPartyCodeBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.thirdPartyCode = value;
        onChanged();
        return this;
      }
      
      public String getPosId()
      {
        Object ref = this.posId;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.posId = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getPosIdBytes()
      {
        Object ref = this.posId;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.posId = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setPosId(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.posId = value;
        onChanged();
        return this;
      }
      
      public Builder clearPosId()
      {
        this.posId = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getPosId();
        onChanged();
        return this;
      }
      
      public Builder setPosIdBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.posId = value;
        onChanged();
        return this;
      }
      
      public String getCardNo()
      {
        Object ref = this.cardNo;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.cardNo = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getCardNoBytes()
      {
        Object ref = this.cardNo;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.cardNo = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      /**
       * Stores the value exactly as given, with no trimming or format check.
       */
      public Builder setCardNo(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.cardNo = value;
        onChanged();
        return this;
      }
      
      public Builder clearCardNo()
      {
        this.cardNo = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getCardNo();
        onChanged();
        return this;
      }
      
      public Builder setCardNoBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.cardNo = value;
        onChanged();
        return this;
      }
      
      public String getCcLast4Digits()
      {
        Object ref = this.ccLast4Digits;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.ccLast4Digits = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getCcLast4DigitsBytes()
      {
        Object ref = this.ccLast4Digits;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.ccLast4Digits = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      /**
       * The length is not checked, so a value shorter or longer than four characters is kept as
       * is.
       */
      public Builder setCcLast4Digits(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.ccLast4Digits = value;
        onChanged();
        return this;
      }
      
      public Builder clearCcLast4Digits()
      {
        this.ccLast4Digits = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getCcLast4Digits();
        onChanged();
        return this;
      }
      
      public Builder setCcLast4DigitsBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.ccLast4Digits = value;
        onChanged();
        return this;
      }
      
      public String getTerminalId()
      {
        Object ref = this.terminalId;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.terminalId = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getTerminalIdBytes()
      {
        Object ref = this.terminalId;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.terminalId = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setTerminalId(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.terminalId = value;
        onChanged();
        return this;
      }
      
      public Builder clearTerminalId()
      {
        this.terminalId = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getTerminalId();
        onChanged();
        return this;
      }
      
      public Builder setTerminalIdBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.terminalId = value;
        onChanged();
        return this;
      }
      
      public String getPreAuthCode()
      {
        Object ref = this.preAuthCode;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.preAuthCode = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getPreAuthCodeBytes()
      {
        Object ref = this.preAuthCode;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.preAuthCode = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setPreAuthCode(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.preAuthCode = value;
        onChanged();
        return this;
      }
      
      public Builder clearPreAuthCode()
      {
        this.preAuthCode = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getPreAuthCode();
        onChanged();
        return this;
      }
      
      public Builder setPreAuthCodeBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.preAuthCode = value;
        onChanged();
        return this;
      }
      
      public String getRentalQuantity()
      {
        Object ref = this.rentalQuantity;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.rentalQuantity = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getRentalQuantityBytes()
      {
        Object ref = this.rentalQuantity;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.rentalQuantity = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      /**
       * Stored as text. No numeric parsing or range check happens here, so "0", "-1" and "abc" are
       * all accepted.
       */
      public Builder setRentalQuantity(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.rentalQuantity = value;
        onChanged();
        return this;
      }
      
      public Builder clearRentalQuantity()
      {
        this.rentalQuantity = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getRentalQuantity();
        onChanged();
        return this;
      }
      
      public Builder setRentalQuantityBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.rentalQuantity = value;
        onChanged();
        return this;
      }
      
      public String getUserPhone()
      {
        Object ref = this.userPhone;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.userPhone = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getUserPhoneBytes()
      {
        Object ref = this.userPhone;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.userPhone = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setUserPhone(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.userPhone = value;
        onChanged();
        return this;
      }
      
      public Builder clearUserPhone()
      {
        this.userPhone = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getUserPhone();
        onChanged();
        return this;
      }
      
      public Builder setUserPhoneBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.userPhone = value;
        onChanged();
        return this;
      }
      
      public String getPriceDetailId()
      {
        Object ref = this.priceDetailId;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.priceDetailId = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getPriceDetailIdBytes()
      {
        Object ref = this.priceDetailId;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.priceDetailId = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setPriceDetailId(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.priceDetailId = value;
        onChanged();
        return this;
      }
      
      public Builder clearPriceDetailId()
      {
        this.priceDetailId = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getPriceDetailId();
        onChanged();
        return this;
      }
      
      public Builder setPriceDetailIdBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.priceDetailId = value;
        onChanged();
        return this;
      }
      
      public String getPayAuthId()
      {
        Object ref = this.payAuthId;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.payAuthId = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getPayAuthIdBytes()
      {
        Object ref = this.payAuthId;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.payAuthId = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setPayAuthId(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.payAuthId = value;
        onChanged();
        return this;
      }
      
      public Builder clearPayAuthId()
      {
        this.payAuthId = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getPayAuthId();
        onChanged();
        return this;
      }
      
      public Builder setPayAuthIdBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.payAuthId = value;
        onChanged();
        return this;
      }
      
      public String getLanguageCode()
      {
        Object ref = this.languageCode;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.languageCode = s;
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getLanguageCodeBytes()
      {
        Object ref = this.languageCode;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.languageCode = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      /**
       * Any non-null text is accepted; the value is not checked against any list.
       */
      public Builder setLanguageCode(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.languageCode = value;
        onChanged();
        return this;
      }
      
      public Builder clearLanguageCode()
      {
        this.languageCode = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getLanguageCode();
        onChanged();
        return this;
      }
      
      public Builder setLanguageCodeBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        PosBorrowRequestProto.PosBorrowRequest.checkByteStringIsUtf8(value);
        
        this.languageCode = value;
        onChanged();
        return this;
      }
      
      public ByteString getAuthentication()
      {
        return this.authentication;
      }
      
      /**
       * Unlike the string setters, this one performs no UTF-8 check: any non-null bytes are
       * stored. ByteString.EMPTY is the default, and it is omitted on the wire.
       */
      public Builder setAuthentication(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        
        this.authentication = value;
        onChanged();
        return this;
      }
      
      /**
       * Resets the field to ByteString.EMPTY, the default instance's value.
       */
      public Builder clearAuthentication()
      {
        this.authentication = PosBorrowRequestProto.PosBorrowRequest.getDefaultInstance().getAuthentication();
        onChanged();
        return this;
      }
      
      /**
       * Replaces the whole unknown field set.
       */
      public final Builder setUnknownFields(UnknownFieldSet unknownFields)
      {
        return (Builder)super.setUnknownFields(unknownFields);
      }
      
      /**
       * Adds the given unknown fields to those already held.
       */
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
      {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }
    
    /**
     * The shared empty message, built with the no-arg constructor and returned by
     * getDefaultInstance. The identity checks in mergeFrom and toBuilder recognise only this exact
     * object. Its lines come after the Builder, but class initialisation still creates it before
     * any static method returns it.
     */
    public static final PosBorrowRequest DEFAULT_INSTANCE = new PosBorrowRequest();
    /**
     * The parser used by every parseFrom overload and by Builder.mergeFrom. parsePartialFrom runs
     * the streaming constructor, and the AbstractParser base adds the input adaptors and the
     * initialization check.
     */
    public static final Parser<PosBorrowRequest> PARSER = new AbstractParser<PosBorrowRequest>()
    {
      public PosBorrowRequestProto.PosBorrowRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new PosBorrowRequestProto.PosBorrowRequest(input, extensionRegistry);
      }
    };
  }
  
  /**
   * A read-only view implemented by both the message and its Builder, so code that only reads
   * fields can accept either one. Each string field has a String getter and a ...Bytes getter for
   * its UTF-8 form.
   */
  public static abstract interface PosBorrowRequestOrBuilder
    extends MessageOrBuilder
  {
    public abstract String getDeviceId();
    
    public abstract ByteString getDeviceIdBytes();
    
    public abstract String getTransSn();
    
    public abstract ByteString getTransSnBytes();
    
    public abstract String getThirdPartyCode();
    
    public abstract ByteString getThirdPartyCodeBytes();
    
    public abstract String getPosId();
    
    public abstract ByteString getPosIdBytes();
    
    public abstract String getCardNo();
    
    public abstract ByteString getCardNoBytes();
    
    public abstract String getCcLast4Digits();
    
    public abstract ByteString getCcLast4DigitsBytes();
    
    public abstract String getTerminalId();
    
    public abstract ByteString getTerminalIdBytes();
    
    public abstract String getPreAuthCode();
    
    public abstract ByteString getPreAuthCodeBytes();
    
    public abstract String getRentalQuantity();
    
    public abstract ByteString getRentalQuantityBytes();
    
    public abstract String getUserPhone();
    
    public abstract ByteString getUserPhoneBytes();
    
    public abstract String getPriceDetailId();
    
    public abstract ByteString getPriceDetailIdBytes();
    
    public abstract String getPayAuthId();
    
    public abstract ByteString getPayAuthIdBytes();
    
    public abstract String getLanguageCode();
    
    public abstract ByteString getLanguageCodeBytes();
    
    /**
     * The bytes field has no String accessor, and its value is never checked for UTF-8.
     */
    public abstract ByteString getAuthentication();
  }
}
