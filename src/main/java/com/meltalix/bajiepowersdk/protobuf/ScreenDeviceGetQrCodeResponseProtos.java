package com.meltalix.bajiepowersdk.protobuf;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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

import tags.BuilderConstructorTag;
import tags.MessageConstructorTag;

public final class ScreenDeviceGetQrCodeResponseProtos {

    public static final Descriptors.Descriptor messageDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    public static final Descriptors.FileDescriptor fileDescriptor;

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    static {
        String[] descriptorData = {"\n#ScreenDeviceGetQrCodeResponse.proto\u0012\u0007gzzbjkj\"\u00a3\u0002\n\u001dScreenDeviceGetQrCodeResponse\u0012\u000e\n\u0006ApkUrl\u0018\u0001 \u0001(\t\u0012\u0012\n\nApkVersion\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006QrCode\u0018\u0003 \u0001(\t\u0012\u0011\n\tImage1Url\u0018\u0004 \u0001(\t\u0012\u0015\n\rImage1Version\u0018\u0005 \u0001(\r\u0012\u0011\n\tImage2Url\u0018\u0006 \u0001(\t\u0012\u0015\n\rImage2Version\u0018\u0007 \u0001(\r\u0012\u0010\n\bVideoUrl\u0018\b \u0001(\t\u0012\u0014\n\fVideoVersion\u0018\t \u0001(\r\u0012\u0016\n\u000ePosConnectType\u0018\n \u0001(\t\u0012\u0012\n\nScreenType\u0018\u000b \u0001(\t\u0012\u000e\n\u0006Volume\u0018\f \u0001(\t\u0012\u0016\n\u000eAuthentication\u0018\u0014 \u0001(\fBI\n\"com.gzzbjkj.bajiepowersdk.protobufB#ScreenDeviceGetQrCodeResponseProtosb\u0006proto3"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        Descriptors.Descriptor messageType = getDescriptor().getMessageTypes().get(0);
        messageDescriptor = messageType;
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageType, new String[]{"ApkUrl", "ApkVersion", "QrCode", "Image1Url", "Image1Version", "Image2Url", "Image2Version", "VideoUrl", "VideoVersion", "PosConnectType", "ScreenType", "Volume", "Authentication"});
    }

    public static final class ScreenDeviceGetQrCodeResponse extends GeneratedMessageV3 implements ScreenDeviceGetQrCodeResponseOrBuilder {
        public static final int APKURL_FIELD_NUMBER = 1;
        public static final int APKVERSION_FIELD_NUMBER = 2;
        public static final int AUTHENTICATION_FIELD_NUMBER = 20;
        public static final int IMAGE1URL_FIELD_NUMBER = 4;
        public static final int IMAGE1VERSION_FIELD_NUMBER = 5;
        public static final int IMAGE2URL_FIELD_NUMBER = 6;
        public static final int IMAGE2VERSION_FIELD_NUMBER = 7;
        public static final int POSCONNECTTYPE_FIELD_NUMBER = 10;
        public static final int QRCODE_FIELD_NUMBER = 3;
        public static final int SCREENTYPE_FIELD_NUMBER = 11;
        public static final int VIDEOURL_FIELD_NUMBER = 8;
        public static final int VIDEOVERSION_FIELD_NUMBER = 9;
        public static final int VOLUME_FIELD_NUMBER = 12;
        private static final long serialVersionUID = 0;
        public static final ScreenDeviceGetQrCodeResponse defaultInstance = new ScreenDeviceGetQrCodeResponse();
        public static final Parser<ScreenDeviceGetQrCodeResponse> parserInstance = new AbstractParser<ScreenDeviceGetQrCodeResponse>() {
            public ScreenDeviceGetQrCodeResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ScreenDeviceGetQrCodeResponse(codedInputStream, extensionRegistryLite);
            }
        };
        public byte memoizedIsInitialized = -1;
        private volatile Object apkUrl;
        private volatile Object apkVersion;
        private volatile Object qrCode;
        private volatile Object image1Url;
        private volatile Object image2Url;
        private volatile Object videoUrl;
        private volatile Object posConnectType;
        private volatile Object screenType;
        private volatile Object volume;
        public ByteString authentication;
        public int videoVersion;
        public int image2Version;
        public int image1Version;

        public ScreenDeviceGetQrCodeResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, MessageConstructorTag tag) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        public ScreenDeviceGetQrCodeResponse(GeneratedMessageV3.Builder builder, MessageConstructorTag tag) {
            this(builder);
        }

        public ScreenDeviceGetQrCodeResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public ScreenDeviceGetQrCodeResponse() {
            this.apkUrl = "";
            this.apkVersion = "";
            this.qrCode = "";
            this.image1Url = "";
            this.image2Url = "";
            this.videoUrl = "";
            this.posConnectType = "";
            this.screenType = "";
            this.volume = "";
            ByteString byteString = ByteString.EMPTY;
            this.authentication = byteString;
        }

        public static Object apkUrlOf(ScreenDeviceGetQrCodeResponse response) {
            return response.apkUrl;
        }

        public static Object apkVersionOf(ScreenDeviceGetQrCodeResponse response) {
            return response.apkVersion;
        }

        public static Object image1UrlOf(ScreenDeviceGetQrCodeResponse response) {
            return response.image1Url;
        }

        public static Object image2UrlOf(ScreenDeviceGetQrCodeResponse response) {
            return response.image2Url;
        }

        public static Object posConnectTypeOf(ScreenDeviceGetQrCodeResponse response) {
            return response.posConnectType;
        }

        public static Object qrCodeOf(ScreenDeviceGetQrCodeResponse response) {
            return response.qrCode;
        }

        public static Object screenTypeOf(ScreenDeviceGetQrCodeResponse response) {
            return response.screenType;
        }

        public static Object videoUrlOf(ScreenDeviceGetQrCodeResponse response) {
            return response.videoUrl;
        }

        public static Object volumeOf(ScreenDeviceGetQrCodeResponse response) {
            return response.volume;
        }

        public static void assignApkUrl(ScreenDeviceGetQrCodeResponse response, Object value) {
            response.apkUrl = value;
        }

        public static void assignApkVersion(ScreenDeviceGetQrCodeResponse response, Object value) {
            response.apkVersion = value;
        }

        public static void assignAuthentication(ScreenDeviceGetQrCodeResponse response, ByteString value) {
            response.authentication = value;
        }

        public static void assignImage1Url(ScreenDeviceGetQrCodeResponse response, Object value) {
            response.image1Url = value;
        }

        public static void assignImage1Version(ScreenDeviceGetQrCodeResponse response, int value) {
            response.image1Version = value;
        }

        public static void assignImage2Url(ScreenDeviceGetQrCodeResponse response, Object value) {
            response.image2Url = value;
        }

        public static void assignImage2Version(ScreenDeviceGetQrCodeResponse response, int value) {
            response.image2Version = value;
        }

        public static void assignPosConnectType(ScreenDeviceGetQrCodeResponse response, Object value) {
            response.posConnectType = value;
        }

        public static void assignQrCode(ScreenDeviceGetQrCodeResponse response, Object value) {
            response.qrCode = value;
        }

        public static void assignScreenType(ScreenDeviceGetQrCodeResponse response, Object value) {
            response.screenType = value;
        }

        public static void assignVideoUrl(ScreenDeviceGetQrCodeResponse response, Object value) {
            response.videoUrl = value;
        }

        public static void assignVideoVersion(ScreenDeviceGetQrCodeResponse response, int value) {
            response.videoVersion = value;
        }

        public static void assignVolume(ScreenDeviceGetQrCodeResponse response, Object value) {
            response.volume = value;
        }

        public static Parser internalParser() {
            return parserInstance;
        }

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static UnknownFieldSet unknownFieldsOf(ScreenDeviceGetQrCodeResponse response) {
            return response.unknownFields;
        }

        public static void checkVolumeUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static void checkApkUrlUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static void checkApkVersionUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static void checkQrCodeUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static void checkImage1UrlUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static void checkImage2UrlUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static void checkVideoUrlUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static void checkPosConnectTypeUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static void checkScreenTypeUtf8(ByteString byteString) throws IllegalArgumentException {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
        }

        public static Descriptors.Descriptor getDescriptor() {
            return ScreenDeviceGetQrCodeResponseProtos.getMessageDescriptor();
        }

        public static ScreenDeviceGetQrCodeResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ScreenDeviceGetQrCodeResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static Parser<ScreenDeviceGetQrCodeResponse> parser() {
            return parserInstance;
        }

        public Parser<ScreenDeviceGetQrCodeResponse> getParserForType() {
            return parserInstance;
        }

        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ScreenDeviceGetQrCodeResponseProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(ScreenDeviceGetQrCodeResponse.class, Builder.class);
        }

        public String getApkUrl() {
            Object obj = this.apkUrl;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.apkUrl = stringUtf8;
            return stringUtf8;
        }

        public ByteString getApkUrlBytes() {
            Object obj = this.apkUrl;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.apkUrl = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getApkVersion() {
            Object obj = this.apkVersion;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.apkVersion = stringUtf8;
            return stringUtf8;
        }

        public ByteString getApkVersionBytes() {
            Object obj = this.apkVersion;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.apkVersion = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getQrCode() {
            Object obj = this.qrCode;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.qrCode = stringUtf8;
            return stringUtf8;
        }

        public ByteString getQrCodeBytes() {
            Object obj = this.qrCode;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.qrCode = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getImage1Url() {
            Object obj = this.image1Url;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.image1Url = stringUtf8;
            return stringUtf8;
        }

        public ByteString getImage1UrlBytes() {
            Object obj = this.image1Url;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.image1Url = copyFromUtf8;
            return copyFromUtf8;
        }

        public int getImage1Version() {
            return this.image1Version;
        }

        public String getImage2Url() {
            Object obj = this.image2Url;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.image2Url = stringUtf8;
            return stringUtf8;
        }

        public ByteString getImage2UrlBytes() {
            Object obj = this.image2Url;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.image2Url = copyFromUtf8;
            return copyFromUtf8;
        }

        public int getImage2Version() {
            return this.image2Version;
        }

        public String getVideoUrl() {
            Object obj = this.videoUrl;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.videoUrl = stringUtf8;
            return stringUtf8;
        }

        public ByteString getVideoUrlBytes() {
            Object obj = this.videoUrl;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.videoUrl = copyFromUtf8;
            return copyFromUtf8;
        }

        public int getVideoVersion() {
            return this.videoVersion;
        }

        public String getPosConnectType() {
            Object obj = this.posConnectType;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.posConnectType = stringUtf8;
            return stringUtf8;
        }

        public ByteString getPosConnectTypeBytes() {
            Object obj = this.posConnectType;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.posConnectType = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getScreenType() {
            Object obj = this.screenType;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.screenType = stringUtf8;
            return stringUtf8;
        }

        public ByteString getScreenTypeBytes() {
            Object obj = this.screenType;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.screenType = copyFromUtf8;
            return copyFromUtf8;
        }

        public String getVolume() {
            Object obj = this.volume;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.volume = stringUtf8;
            return stringUtf8;
        }

        public ByteString getVolumeBytes() {
            Object obj = this.volume;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.volume = copyFromUtf8;
            return copyFromUtf8;
        }

        public ByteString getAuthentication() {
            return this.authentication;
        }

        public boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ScreenDeviceGetQrCodeResponse)) {
                return super.equals(obj);
            }
            ScreenDeviceGetQrCodeResponse other = (ScreenDeviceGetQrCodeResponse) obj;
            if (!getApkUrl().equals(other.getApkUrl())) {
                return false;
            }
            if (!getApkVersion().equals(other.getApkVersion())) {
                return false;
            }
            if (!getQrCode().equals(other.getQrCode())) {
                return false;
            }
            if (!getImage1Url().equals(other.getImage1Url())) {
                return false;
            }
            if (getImage1Version() != other.getImage1Version()) {
                return false;
            }
            if (!getImage2Url().equals(other.getImage2Url())) {
                return false;
            }
            if (getImage2Version() != other.getImage2Version()) {
                return false;
            }
            if (!getVideoUrl().equals(other.getVideoUrl())) {
                return false;
            }
            if (getVideoVersion() != other.getVideoVersion()) {
                return false;
            }
            if (!getPosConnectType().equals(other.getPosConnectType())) {
                return false;
            }
            if (!getScreenType().equals(other.getScreenType())) {
                return false;
            }
            if (!getVolume().equals(other.getVolume())) {
                return false;
            }
            if (!getAuthentication().equals(other.getAuthentication())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = 779 + getDescriptor().hashCode();
            hash = (hash * 37 + APKURL_FIELD_NUMBER) * 53 + getApkUrl().hashCode();
            hash = (hash * 37 + APKVERSION_FIELD_NUMBER) * 53 + getApkVersion().hashCode();
            hash = (hash * 37 + QRCODE_FIELD_NUMBER) * 53 + getQrCode().hashCode();
            hash = (hash * 37 + IMAGE1URL_FIELD_NUMBER) * 53 + getImage1Url().hashCode();
            hash = (hash * 37 + IMAGE1VERSION_FIELD_NUMBER) * 53 + getImage1Version();
            hash = (hash * 37 + IMAGE2URL_FIELD_NUMBER) * 53 + getImage2Url().hashCode();
            hash = (hash * 37 + IMAGE2VERSION_FIELD_NUMBER) * 53 + getImage2Version();
            hash = (hash * 37 + VIDEOURL_FIELD_NUMBER) * 53 + getVideoUrl().hashCode();
            hash = (hash * 37 + VIDEOVERSION_FIELD_NUMBER) * 53 + getVideoVersion();
            hash = (hash * 37 + POSCONNECTTYPE_FIELD_NUMBER) * 53 + getPosConnectType().hashCode();
            hash = (hash * 37 + SCREENTYPE_FIELD_NUMBER) * 53 + getScreenType().hashCode();
            hash = (hash * 37 + VOLUME_FIELD_NUMBER) * 53 + getVolume().hashCode();
            hash = (hash * 37 + AUTHENTICATION_FIELD_NUMBER) * 53 + getAuthentication().hashCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!isStringEmpty(this.apkUrl)) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.apkUrl);
            }
            if (!isStringEmpty(this.apkVersion)) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.apkVersion);
            }
            if (!isStringEmpty(this.qrCode)) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.qrCode);
            }
            if (!isStringEmpty(this.image1Url)) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.image1Url);
            }
            int image1Version = this.image1Version;
            if (image1Version != 0) {
                codedOutputStream.writeUInt32(5, image1Version);
            }
            if (!isStringEmpty(this.image2Url)) {
                GeneratedMessageV3.writeString(codedOutputStream, 6, this.image2Url);
            }
            int image2Version = this.image2Version;
            if (image2Version != 0) {
                codedOutputStream.writeUInt32(7, image2Version);
            }
            if (!isStringEmpty(this.videoUrl)) {
                GeneratedMessageV3.writeString(codedOutputStream, 8, this.videoUrl);
            }
            int videoVersion = this.videoVersion;
            if (videoVersion != 0) {
                codedOutputStream.writeUInt32(9, videoVersion);
            }
            if (!isStringEmpty(this.posConnectType)) {
                GeneratedMessageV3.writeString(codedOutputStream, 10, this.posConnectType);
            }
            if (!isStringEmpty(this.screenType)) {
                GeneratedMessageV3.writeString(codedOutputStream, 11, this.screenType);
            }
            if (!isStringEmpty(this.volume)) {
                GeneratedMessageV3.writeString(codedOutputStream, 12, this.volume);
            }
            if (!this.authentication.isEmpty()) {
                codedOutputStream.writeBytes(20, this.authentication);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (!isStringEmpty(this.apkUrl)) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.apkUrl);
            }
            if (!isStringEmpty(this.apkVersion)) {
                size += GeneratedMessageV3.computeStringSize(2, this.apkVersion);
            }
            if (!isStringEmpty(this.qrCode)) {
                size += GeneratedMessageV3.computeStringSize(3, this.qrCode);
            }
            if (!isStringEmpty(this.image1Url)) {
                size += GeneratedMessageV3.computeStringSize(4, this.image1Url);
            }
            int image1Version = this.image1Version;
            if (image1Version != 0) {
                size += CodedOutputStream.computeUInt32Size(5, image1Version);
            }
            if (!isStringEmpty(this.image2Url)) {
                size += GeneratedMessageV3.computeStringSize(6, this.image2Url);
            }
            int image2Version = this.image2Version;
            if (image2Version != 0) {
                size += CodedOutputStream.computeUInt32Size(7, image2Version);
            }
            if (!isStringEmpty(this.videoUrl)) {
                size += GeneratedMessageV3.computeStringSize(8, this.videoUrl);
            }
            int videoVersion = this.videoVersion;
            if (videoVersion != 0) {
                size += CodedOutputStream.computeUInt32Size(9, videoVersion);
            }
            if (!isStringEmpty(this.posConnectType)) {
                size += GeneratedMessageV3.computeStringSize(10, this.posConnectType);
            }
            if (!isStringEmpty(this.screenType)) {
                size += GeneratedMessageV3.computeStringSize(11, this.screenType);
            }
            if (!isStringEmpty(this.volume)) {
                size += GeneratedMessageV3.computeStringSize(12, this.volume);
            }
            if (!this.authentication.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(20, this.authentication);
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public static ScreenDeviceGetQrCodeResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteBuffer);
        }

        public static ScreenDeviceGetQrCodeResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static ScreenDeviceGetQrCodeResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteString);
        }

        public static ScreenDeviceGetQrCodeResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(byteString, extensionRegistryLite);
        }

        public static ScreenDeviceGetQrCodeResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(bytes);
        }

        public static ScreenDeviceGetQrCodeResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(bytes, extensionRegistryLite);
        }

        public static ScreenDeviceGetQrCodeResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, inputStream);
        }

        public static ScreenDeviceGetQrCodeResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, inputStream, extensionRegistryLite);
        }

        public static ScreenDeviceGetQrCodeResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, inputStream);
        }

        public static ScreenDeviceGetQrCodeResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(parserInstance, inputStream, extensionRegistryLite);
        }

        public static ScreenDeviceGetQrCodeResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, codedInputStream);
        }

        public static ScreenDeviceGetQrCodeResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(parserInstance, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilder(ScreenDeviceGetQrCodeResponse screenDeviceGetQrCodeResponse) {
            return defaultInstance.toBuilder().mergeFrom(screenDeviceGetQrCodeResponse);
        }

        public Builder toBuilder() {
            if (this == defaultInstance) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new ScreenDeviceGetQrCodeResponse();
        }

        public ScreenDeviceGetQrCodeResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        switch (readTag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.apkUrl = codedInputStream.readStringRequireUtf8();
                                break;
                            case 18:
                                this.apkVersion = codedInputStream.readStringRequireUtf8();
                                break;
                            case 26:
                                this.qrCode = codedInputStream.readStringRequireUtf8();
                                break;
                            case 34:
                                this.image1Url = codedInputStream.readStringRequireUtf8();
                                break;
                            case 40:
                                this.image1Version = codedInputStream.readUInt32();
                                break;
                            case 50:
                                this.image2Url = codedInputStream.readStringRequireUtf8();
                                break;
                            case 56:
                                this.image2Version = codedInputStream.readUInt32();
                                break;
                            case 66:
                                this.videoUrl = codedInputStream.readStringRequireUtf8();
                                break;
                            case 72:
                                this.videoVersion = codedInputStream.readUInt32();
                                break;
                            case 82:
                                this.posConnectType = codedInputStream.readStringRequireUtf8();
                                break;
                            case 90:
                                this.screenType = codedInputStream.readStringRequireUtf8();
                                break;
                            case 98:
                                this.volume = codedInputStream.readStringRequireUtf8();
                                break;
                            case 162:
                                this.authentication = codedInputStream.readBytes();
                                break;
                            default:
                                if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ScreenDeviceGetQrCodeResponseOrBuilder {
            public int image1Version;
            public int image2Version;
            public int videoVersion;
            public Object apkUrl;
            public Object apkVersion;
            public Object qrCode;
            public Object image1Url;
            public Object image2Url;
            public Object videoUrl;
            public Object posConnectType;
            public Object screenType;
            public Object volume;
            public ByteString authentication;

            public Builder(GeneratedMessageV3.BuilderParent builderParent, BuilderConstructorTag tag) {
                this(builderParent);
            }

            public Builder(BuilderConstructorTag tag) {
                this();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return ScreenDeviceGetQrCodeResponseProtos.getMessageDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ScreenDeviceGetQrCodeResponseProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(ScreenDeviceGetQrCodeResponse.class, Builder.class);
            }

            public Builder() {
                this.apkUrl = "";
                this.apkVersion = "";
                this.qrCode = "";
                this.image1Url = "";
                this.image2Url = "";
                this.videoUrl = "";
                this.posConnectType = "";
                this.screenType = "";
                this.volume = "";
                ByteString byteString = ByteString.EMPTY;
                this.authentication = byteString;
                ScreenDeviceGetQrCodeResponse.useFieldBuilders();
            }

            public Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.apkUrl = "";
                this.apkVersion = "";
                this.qrCode = "";
                this.image1Url = "";
                this.image2Url = "";
                this.videoUrl = "";
                this.posConnectType = "";
                this.screenType = "";
                this.volume = "";
                ByteString byteString = ByteString.EMPTY;
                this.authentication = byteString;
                ScreenDeviceGetQrCodeResponse.useFieldBuilders();
            }

            public final void initFieldBuilders() {
                ScreenDeviceGetQrCodeResponse.useFieldBuilders();
            }

            public Builder clear() {
                super.clear();
                this.apkUrl = "";
                this.apkVersion = "";
                this.qrCode = "";
                this.image1Url = "";
                this.image1Version = 0;
                this.image2Url = "";
                this.image2Version = 0;
                this.videoUrl = "";
                this.videoVersion = 0;
                this.posConnectType = "";
                this.screenType = "";
                this.volume = "";
                this.authentication = ByteString.EMPTY;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ScreenDeviceGetQrCodeResponseProtos.getMessageDescriptor();
            }

            public ScreenDeviceGetQrCodeResponse getDefaultInstanceForType() {
                return ScreenDeviceGetQrCodeResponse.getDefaultInstance();
            }

            public ScreenDeviceGetQrCodeResponse build() {
                ScreenDeviceGetQrCodeResponse buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            public ScreenDeviceGetQrCodeResponse buildPartial() {
                ScreenDeviceGetQrCodeResponse screenDeviceGetQrCodeResponse = new ScreenDeviceGetQrCodeResponse(this);
                screenDeviceGetQrCodeResponse.apkUrl = this.apkUrl;
                screenDeviceGetQrCodeResponse.apkVersion = this.apkVersion;
                screenDeviceGetQrCodeResponse.qrCode = this.qrCode;
                screenDeviceGetQrCodeResponse.image1Url = this.image1Url;
                screenDeviceGetQrCodeResponse.image1Version = this.image1Version;
                screenDeviceGetQrCodeResponse.image2Url = this.image2Url;
                screenDeviceGetQrCodeResponse.image2Version = this.image2Version;
                screenDeviceGetQrCodeResponse.videoUrl = this.videoUrl;
                screenDeviceGetQrCodeResponse.videoVersion = this.videoVersion;
                screenDeviceGetQrCodeResponse.posConnectType = this.posConnectType;
                screenDeviceGetQrCodeResponse.screenType = this.screenType;
                screenDeviceGetQrCodeResponse.volume = this.volume;
                screenDeviceGetQrCodeResponse.authentication = this.authentication;
                onBuilt();
                return screenDeviceGetQrCodeResponse;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
                return super.setRepeatedField(fieldDescriptor, index, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder mergeFrom(Message message) {
                if (message instanceof ScreenDeviceGetQrCodeResponse) {
                    return mergeFrom((ScreenDeviceGetQrCodeResponse) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(ScreenDeviceGetQrCodeResponse screenDeviceGetQrCodeResponse) {
                if (screenDeviceGetQrCodeResponse == ScreenDeviceGetQrCodeResponse.getDefaultInstance()) {
                    return this;
                }
                if (!screenDeviceGetQrCodeResponse.getApkUrl().isEmpty()) {
                    this.apkUrl = screenDeviceGetQrCodeResponse.apkUrl;
                    onChanged();
                }
                if (!screenDeviceGetQrCodeResponse.getApkVersion().isEmpty()) {
                    this.apkVersion = screenDeviceGetQrCodeResponse.apkVersion;
                    onChanged();
                }
                if (!screenDeviceGetQrCodeResponse.getQrCode().isEmpty()) {
                    this.qrCode = screenDeviceGetQrCodeResponse.qrCode;
                    onChanged();
                }
                if (!screenDeviceGetQrCodeResponse.getImage1Url().isEmpty()) {
                    this.image1Url = screenDeviceGetQrCodeResponse.image1Url;
                    onChanged();
                }
                if (screenDeviceGetQrCodeResponse.getImage1Version() != 0) {
                    setImage1Version(screenDeviceGetQrCodeResponse.getImage1Version());
                }
                if (!screenDeviceGetQrCodeResponse.getImage2Url().isEmpty()) {
                    this.image2Url = screenDeviceGetQrCodeResponse.image2Url;
                    onChanged();
                }
                if (screenDeviceGetQrCodeResponse.getImage2Version() != 0) {
                    setImage2Version(screenDeviceGetQrCodeResponse.getImage2Version());
                }
                if (!screenDeviceGetQrCodeResponse.getVideoUrl().isEmpty()) {
                    this.videoUrl = screenDeviceGetQrCodeResponse.videoUrl;
                    onChanged();
                }
                if (screenDeviceGetQrCodeResponse.getVideoVersion() != 0) {
                    setVideoVersion(screenDeviceGetQrCodeResponse.getVideoVersion());
                }
                if (!screenDeviceGetQrCodeResponse.getPosConnectType().isEmpty()) {
                    this.posConnectType = screenDeviceGetQrCodeResponse.posConnectType;
                    onChanged();
                }
                if (!screenDeviceGetQrCodeResponse.getScreenType().isEmpty()) {
                    this.screenType = screenDeviceGetQrCodeResponse.screenType;
                    onChanged();
                }
                if (!screenDeviceGetQrCodeResponse.getVolume().isEmpty()) {
                    this.volume = screenDeviceGetQrCodeResponse.volume;
                    onChanged();
                }
                if (screenDeviceGetQrCodeResponse.getAuthentication() != ByteString.EMPTY) {
                    setAuthentication(screenDeviceGetQrCodeResponse.getAuthentication());
                }
                mergeUnknownFields(ScreenDeviceGetQrCodeResponse.unknownFieldsOf(screenDeviceGetQrCodeResponse));
                onChanged();
                return this;
            }

            public boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ScreenDeviceGetQrCodeResponse screenDeviceGetQrCodeResponse = null;
                ScreenDeviceGetQrCodeResponse parsedResponse;
                try {
                    try {
                        parsedResponse = (ScreenDeviceGetQrCodeResponse) ScreenDeviceGetQrCodeResponse.internalParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        screenDeviceGetQrCodeResponse = (ScreenDeviceGetQrCodeResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    if (screenDeviceGetQrCodeResponse != null) {
                        mergeFrom(screenDeviceGetQrCodeResponse);
                    }
                    throw throwable;
                }
                if (parsedResponse != null) {
                    mergeFrom(parsedResponse);
                }
                return this;
            }

            public String getApkUrl() {
                Object obj = this.apkUrl;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.apkUrl = stringUtf8;
                return stringUtf8;
            }

            public ByteString getApkUrlBytes() {
                Object obj = this.apkUrl;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.apkUrl = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setApkUrl(String str) {
                str.getClass();
                this.apkUrl = str;
                onChanged();
                return this;
            }

            public Builder clearApkUrl() {
                this.apkUrl = ScreenDeviceGetQrCodeResponse.getDefaultInstance().getApkUrl();
                onChanged();
                return this;
            }

            public Builder setApkUrlBytes(ByteString byteString) {
                byteString.getClass();
                ScreenDeviceGetQrCodeResponse.checkApkUrlUtf8(byteString);
                this.apkUrl = byteString;
                onChanged();
                return this;
            }

            public String getApkVersion() {
                Object obj = this.apkVersion;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.apkVersion = stringUtf8;
                return stringUtf8;
            }

            public ByteString getApkVersionBytes() {
                Object obj = this.apkVersion;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.apkVersion = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setApkVersion(String str) {
                str.getClass();
                this.apkVersion = str;
                onChanged();
                return this;
            }

            public Builder clearApkVersion() {
                this.apkVersion = ScreenDeviceGetQrCodeResponse.getDefaultInstance().getApkVersion();
                onChanged();
                return this;
            }

            public Builder setApkVersionBytes(ByteString byteString) {
                byteString.getClass();
                ScreenDeviceGetQrCodeResponse.checkApkVersionUtf8(byteString);
                this.apkVersion = byteString;
                onChanged();
                return this;
            }

            public String getQrCode() {
                Object obj = this.qrCode;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.qrCode = stringUtf8;
                return stringUtf8;
            }

            public ByteString getQrCodeBytes() {
                Object obj = this.qrCode;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.qrCode = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setQrCode(String str) {
                str.getClass();
                this.qrCode = str;
                onChanged();
                return this;
            }

            public Builder clearQrCode() {
                this.qrCode = ScreenDeviceGetQrCodeResponse.getDefaultInstance().getQrCode();
                onChanged();
                return this;
            }

            public Builder setQrCodeBytes(ByteString byteString) {
                byteString.getClass();
                ScreenDeviceGetQrCodeResponse.checkQrCodeUtf8(byteString);
                this.qrCode = byteString;
                onChanged();
                return this;
            }

            public String getImage1Url() {
                Object obj = this.image1Url;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.image1Url = stringUtf8;
                return stringUtf8;
            }

            public ByteString getImage1UrlBytes() {
                Object obj = this.image1Url;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.image1Url = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setImage1Url(String str) {
                str.getClass();
                this.image1Url = str;
                onChanged();
                return this;
            }

            public Builder clearImage1Url() {
                this.image1Url = ScreenDeviceGetQrCodeResponse.getDefaultInstance().getImage1Url();
                onChanged();
                return this;
            }

            public Builder setImage1UrlBytes(ByteString byteString) {
                byteString.getClass();
                ScreenDeviceGetQrCodeResponse.checkImage1UrlUtf8(byteString);
                this.image1Url = byteString;
                onChanged();
                return this;
            }

            public int getImage1Version() {
                return this.image1Version;
            }

            public Builder setImage1Version(int value) {
                this.image1Version = value;
                onChanged();
                return this;
            }

            public Builder clearImage1Version() {
                this.image1Version = 0;
                onChanged();
                return this;
            }

            public String getImage2Url() {
                Object obj = this.image2Url;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.image2Url = stringUtf8;
                return stringUtf8;
            }

            public ByteString getImage2UrlBytes() {
                Object obj = this.image2Url;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.image2Url = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setImage2Url(String str) {
                str.getClass();
                this.image2Url = str;
                onChanged();
                return this;
            }

            public Builder clearImage2Url() {
                this.image2Url = ScreenDeviceGetQrCodeResponse.getDefaultInstance().getImage2Url();
                onChanged();
                return this;
            }

            public Builder setImage2UrlBytes(ByteString byteString) {
                byteString.getClass();
                ScreenDeviceGetQrCodeResponse.checkImage2UrlUtf8(byteString);
                this.image2Url = byteString;
                onChanged();
                return this;
            }

            public int getImage2Version() {
                return this.image2Version;
            }

            public Builder setImage2Version(int value) {
                this.image2Version = value;
                onChanged();
                return this;
            }

            public Builder clearImage2Version() {
                this.image2Version = 0;
                onChanged();
                return this;
            }

            public String getVideoUrl() {
                Object obj = this.videoUrl;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.videoUrl = stringUtf8;
                return stringUtf8;
            }

            public ByteString getVideoUrlBytes() {
                Object obj = this.videoUrl;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.videoUrl = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setVideoUrl(String str) {
                str.getClass();
                this.videoUrl = str;
                onChanged();
                return this;
            }

            public Builder clearVideoUrl() {
                this.videoUrl = ScreenDeviceGetQrCodeResponse.getDefaultInstance().getVideoUrl();
                onChanged();
                return this;
            }

            public Builder setVideoUrlBytes(ByteString byteString) {
                byteString.getClass();
                ScreenDeviceGetQrCodeResponse.checkVideoUrlUtf8(byteString);
                this.videoUrl = byteString;
                onChanged();
                return this;
            }

            public int getVideoVersion() {
                return this.videoVersion;
            }

            public Builder setVideoVersion(int value) {
                this.videoVersion = value;
                onChanged();
                return this;
            }

            public Builder clearVideoVersion() {
                this.videoVersion = 0;
                onChanged();
                return this;
            }

            public String getPosConnectType() {
                Object obj = this.posConnectType;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.posConnectType = stringUtf8;
                return stringUtf8;
            }

            public ByteString getPosConnectTypeBytes() {
                Object obj = this.posConnectType;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.posConnectType = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setPosConnectType(String str) {
                str.getClass();
                this.posConnectType = str;
                onChanged();
                return this;
            }

            public Builder clearPosConnectType() {
                this.posConnectType = ScreenDeviceGetQrCodeResponse.getDefaultInstance().getPosConnectType();
                onChanged();
                return this;
            }

            public Builder setPosConnectTypeBytes(ByteString byteString) {
                byteString.getClass();
                ScreenDeviceGetQrCodeResponse.checkPosConnectTypeUtf8(byteString);
                this.posConnectType = byteString;
                onChanged();
                return this;
            }

            public String getScreenType() {
                Object obj = this.screenType;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.screenType = stringUtf8;
                return stringUtf8;
            }

            public ByteString getScreenTypeBytes() {
                Object obj = this.screenType;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.screenType = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setScreenType(String str) {
                str.getClass();
                this.screenType = str;
                onChanged();
                return this;
            }

            public Builder clearScreenType() {
                this.screenType = ScreenDeviceGetQrCodeResponse.getDefaultInstance().getScreenType();
                onChanged();
                return this;
            }

            public Builder setScreenTypeBytes(ByteString byteString) {
                byteString.getClass();
                ScreenDeviceGetQrCodeResponse.checkScreenTypeUtf8(byteString);
                this.screenType = byteString;
                onChanged();
                return this;
            }

            public String getVolume() {
                Object obj = this.volume;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.volume = stringUtf8;
                return stringUtf8;
            }

            public ByteString getVolumeBytes() {
                Object obj = this.volume;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.volume = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setVolume(String str) {
                str.getClass();
                this.volume = str;
                onChanged();
                return this;
            }

            public Builder clearVolume() {
                this.volume = ScreenDeviceGetQrCodeResponse.getDefaultInstance().getVolume();
                onChanged();
                return this;
            }

            public Builder setVolumeBytes(ByteString byteString) {
                byteString.getClass();
                ScreenDeviceGetQrCodeResponse.checkVolumeUtf8(byteString);
                this.volume = byteString;
                onChanged();
                return this;
            }

            public ByteString getAuthentication() {
                return this.authentication;
            }

            public Builder setAuthentication(ByteString byteString) {
                byteString.getClass();
                this.authentication = byteString;
                onChanged();
                return this;
            }

            public Builder clearAuthentication() {
                this.authentication = ScreenDeviceGetQrCodeResponse.getDefaultInstance().getAuthentication();
                onChanged();
                return this;
            }
        }
    }

    public interface ScreenDeviceGetQrCodeResponseOrBuilder extends MessageOrBuilder {
        String getApkUrl();

        ByteString getApkUrlBytes();

        String getApkVersion();

        ByteString getApkVersionBytes();

        ByteString getAuthentication();

        String getImage1Url();

        ByteString getImage1UrlBytes();

        int getImage1Version();

        String getImage2Url();

        ByteString getImage2UrlBytes();

        int getImage2Version();

        String getPosConnectType();

        ByteString getPosConnectTypeBytes();

        String getQrCode();

        ByteString getQrCodeBytes();

        String getScreenType();

        ByteString getScreenTypeBytes();

        String getVideoUrl();

        ByteString getVideoUrlBytes();

        int getVideoVersion();

        String getVolume();

        ByteString getVolumeBytes();
    }
}
