package com.belrevel.surelive;

import com.google.protobuf.*;

import com.belrevel.surelive.CommentProto.CommentMixtureItem;
import com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder;
import com.belrevel.surelive.UserProto.UserInfo2;
import com.belrevel.surelive.UserProto.UserInfo2.UserInfoBuilder;
import com.belrevel.surelive.UserProto.UserInfoOrBuilder;

public final class MomentProto2 {

  private static GeneratedMessage.FieldAccessorTable firstAccessorTable;
  private static GeneratedMessage.FieldAccessorTable secondAccessorTable;
  private static GeneratedMessage.FieldAccessorTable thirdAccessorTable;
  private static GeneratedMessage.FieldAccessorTable fourthAccessorTable;
  private static GeneratedMessage.FieldAccessorTable fifthAccessorTable;
  private static GeneratedMessage.FieldAccessorTable sixthAccessorTable;
  // Descriptor and field accessor table used by VoiceData
  private static Descriptors.Descriptor voiceDataDescriptor;
  private static GeneratedMessage.FieldAccessorTable momentAccessorTable;

  /**
   * These read-only views are shared by each message and its builder, so callers can take either
   * one.
   */
  public interface TopicStatsOrBuilder extends
      MessageOrBuilder {

    boolean hasTopicId();
    java.lang.String getTopicId();
    ByteString
        getTopicIdBytes();

    boolean hasMomentCount();
    long getMomentCount();

    boolean hasJoinCount();
    long getJoinCount();
  }
  public interface VoiceDataOrBuilder extends
      MessageOrBuilder {

    boolean hasDataId();
    java.lang.String getDataId();
    ByteString
        getDataIdBytes();

    boolean hasVoice();
    java.lang.String getVoice();
    ByteString
        getVoiceBytes();

    boolean hasVoiceDuration();
    int getVoiceDuration();

    boolean hasIsLike();
    boolean getIsLike();

    boolean hasUserBase();
    UserInfo2 getUserBase();
    UserInfoOrBuilder getUserBaseOrBuilder();
  }
  public interface OperationOrBuilder extends
      MessageOrBuilder {

    boolean hasId();
    java.lang.String getId();
    ByteString
        getIdBytes();

    boolean hasUserId();
    java.lang.String getUserId();
    ByteString
        getUserIdBytes();

    boolean hasOperation();
    int getOperation();
  }
  public interface RoomStatusOrBuilder extends
      MessageOrBuilder {

    boolean hasRoomId();
    java.lang.String getRoomId();
    ByteString
        getRoomIdBytes();

    boolean hasRoomStatus();
    int getRoomStatus();

    boolean hasIsLike();
    boolean getIsLike();

    boolean hasIsShare();
    boolean getIsShare();

    boolean hasIsComment();
    boolean getIsComment();

    java.util.List<CommentMixtureItem> 
        getCommentMixtureVOList();
    CommentMixtureItem getCommentMixtureVO(int index);
    int getCommentMixtureVOCount();
    java.util.List<? extends CommentMixtureItemOrBuilder> 
        getCommentMixtureVOOrBuilderList();
    CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(
        int index);
  }
  public interface MomentListOrBuilder extends
      MessageOrBuilder {

  java.util.List<Moment> 
        getMomentsList();
  Moment getMoments(int index);
    int getMomentsCount();
    java.util.List<? extends MomentOrBuilder> 
        getMomentsOrBuilderList();
  MomentOrBuilder getMomentsOrBuilder(
        int index);

  java.util.List<RoomStatus> 
        getChangesList();
  RoomStatus getChanges(int index);
    int getChangesCount();
    java.util.List<? extends RoomStatusOrBuilder> 
        getChangesOrBuilderList();
  RoomStatusOrBuilder getChangesOrBuilder(
        int index);
  }
  public interface MomentChangeOrBuilder extends
      MessageOrBuilder {

    boolean hasUserBase();
    UserInfo2 getUserBase();
    UserInfoOrBuilder getUserBaseOrBuilder();

    boolean hasMoments();
    Moment getMoments();
    MomentOrBuilder getMomentsOrBuilder();

    boolean hasChanges();
    RoomStatus getChanges();
    RoomStatusOrBuilder getChangesOrBuilder();

    boolean hasIndex();
    int getIndex();
  }

  public  static final class VoiceData extends
      GeneratedMessage implements
      VoiceDataOrBuilder {
    // Use VoiceData.newBuilder() to construct.
    private VoiceData(GeneratedMessage.Builder<?> builder) {
      super(builder);
      // The builder's unknown fields are carried into the built message.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * This is used only to make the default instance, which has no unknown fields.
     */
    private VoiceData(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final VoiceData defaultInstance;
    public static VoiceData getDefaultInstance() {
      return defaultInstance;
    }

    public VoiceData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    
    // Reads fields by wire tag; unrecognised tags are kept as unknown fields
    private VoiceData(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. For example, 10 = 1<<3|2 is field 1 as
          // length-delimited, 24 = 3<<3|0 is field 3 as a varint, and 42 = 5<<3|2 is field 5. Tag
          // 0 means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Tags that match no known field, or that use an unexpected wire type, are kept in
              // unknownFields so they are written back out unchanged. A false return, from an
              // end-group tag, stops the loop.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              dataId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              voice_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              voiceDuration_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              isLike_ = input.readBool();
              break;
            }
            case 42: {
              UserInfoBuilder subBuilder = null;
              // A second occurrence of field 5 on the wire is merged into the value already read,
              // not put in its place. The sub-builder is made only when the presence bit shows an
              // earlier occurrence.
              if (((bitField0_ & 0x00000010) == 0x00000010)) {
                subBuilder = userBase_.toBuilder();
              }
              userBase_ = input.readMessage(UserInfo2.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userBase_);
                userBase_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The fields read before the error stay attached to the exception, so
        // Builder.mergeFrom(CodedInputStream, ...) can still merge them before it rethrows.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure alike, so a partly read message still carries the
        // unknown fields seen so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return MomentProto2.voiceDataDescriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MomentProto2.momentAccessorTable
          .ensureInitialized(VoiceData.class, Builder.class);
    }

    /**
     * parsePartialFrom does not check required fields. That check is left to the parseFrom helpers
     * or to isInitialized().
     */
    public static Parser<VoiceData> PARSER =
        new AbstractParser<VoiceData>() {
      public VoiceData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new VoiceData(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<VoiceData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int DATAID_FIELD_NUMBER = 1;
    private Object dataId_;
    public boolean hasDataId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * The decoded String is cached only when the bytes are valid UTF-8. Invalid bytes are decoded
     * again on every call, and getDataIdBytes keeps returning the original bytes.
     */
    public java.lang.String getDataId() {
      Object ref = dataId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          dataId_ = s;
        }
        return s;
      }
    }
    /**
     * dataId_ holds either a String or an ByteString. Whichever form is asked for is cached, so
     * the field can switch form between calls and every reader must handle both.
     */
    public ByteString
        getDataIdBytes() {
      Object ref = dataId_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        dataId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VOICE_FIELD_NUMBER = 2;
    private Object voice_;
    public boolean hasVoice() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getVoice() {
      Object ref = voice_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          voice_ = s;
        }
        return s;
      }
    }
    public ByteString
        getVoiceBytes() {
      Object ref = voice_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        voice_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VOICEDURATION_FIELD_NUMBER = 3;
    private int voiceDuration_;
    public boolean hasVoiceDuration() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getVoiceDuration() {
      return voiceDuration_;
    }

    public static final int ISLIKE_FIELD_NUMBER = 4;
    private boolean isLike_;
    public boolean hasIsLike() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getIsLike() {
      return isLike_;
    }

    public static final int USERBASE_FIELD_NUMBER = 5;
    private UserInfo2 userBase_;
    public boolean hasUserBase() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public UserInfo2 getUserBase() {
      return userBase_;
    }
    public UserInfoOrBuilder getUserBaseOrBuilder() {
      return userBase_;
    }

    private void initFields() {
      dataId_ = "";
      voice_ = "";
      voiceDuration_ = 0;
      isLike_ = false;
      userBase_ = UserInfo2.getDefaultInstance();
    }
    /**
     * Memo states: -1 not yet checked, 0 false, 1 true. Caching is valid because a built message
     * does not change.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // All five fields are required, and userBase must also be initialized itself. One missing
      // field makes build() throw.
      if (!hasDataId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasVoice()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasVoiceDuration()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasIsLike()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUserBase()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getUserBase().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Sizes are computed first so that nested message lengths are memoized before the
      // length-prefixed fields are written. Fields go out in ascending field number, with unknown
      // fields last.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getDataIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getVoiceBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, voiceDuration_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, isLike_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, userBase_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means the size has not been computed yet. Any other value is returned as it is, including
     * 0 for a message with nothing set.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getDataIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getVoiceBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, voiceDuration_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBoolSize(4, isLike_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeMessageSize(5, userBase_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static VoiceData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VoiceData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VoiceData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VoiceData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VoiceData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VoiceData parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * The delimited form reads a varint length prefix first and then exactly that many bytes.
     */
    public static VoiceData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VoiceData parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VoiceData parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VoiceData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VoiceData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements VoiceDataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return MomentProto2.voiceDataDescriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return MomentProto2.momentAccessorTable
            .ensureInitialized(VoiceData.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When alwaysUseFieldBuilders is set, the nested builder is created eagerly instead of on
       * first use.
       */
      private void maybeForceBuilderInitialization() {
        if (VoiceData.alwaysUseFieldBuilders) {
          getUserBaseFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Every value goes back to its default and every presence bit is cleared. A nested builder
       * that already exists is cleared, not dropped.
       */
      public Builder clear() {
        super.clear();
        dataId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        voice_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        voiceDuration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        isLike_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        if (userBaseBuilder_ == null) {
          userBase_ = UserInfo2.getDefaultInstance();
        } else {
          userBaseBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Because the copy goes through buildPartial(), a builder that lacks required fields can
       * still be cloned.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return MomentProto2.voiceDataDescriptor;
      }

      public VoiceData getDefaultInstanceForType() {
        return VoiceData.getDefaultInstance();
      }

      /**
       * build() enforces the required fields. Use buildPartial() to get a message with some of
       * them missing.
       */
      public VoiceData build() {
        VoiceData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Presence bits are copied only for fields that are set, but the values are copied in every
       * case. An unset field carries its default, and has*() reports false for it.
       */
      public VoiceData buildPartial() {
        VoiceData result = new VoiceData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.dataId_ = dataId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.voice_ = voice_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.voiceDuration_ = voiceDuration_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.isLike_ = isLike_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        // Once the nested builder exists, userBase_ is null, so the value must be taken from
        // userBaseBuilder_.
        if (userBaseBuilder_ == null) {
          result.userBase_ = userBase_;
        } else {
          result.userBase_ = userBaseBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Any other message type falls back to the generic merge in the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof VoiceData) {
          return mergeFrom((VoiceData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VoiceData other) {
        // This is an identity check against the shared default instance. Merging it is a no-op
        // because it has no fields set.
        if (other == VoiceData.getDefaultInstance()) return this;
        if (other.hasDataId()) {
          bitField0_ |= 0x00000001;
          // The stored form, String or bytes, is copied as it is, with no conversion.
          dataId_ = other.dataId_;
          onChanged();
        }
        if (other.hasVoice()) {
          bitField0_ |= 0x00000002;
          voice_ = other.voice_;
          onChanged();
        }
        // Scalars from other overwrite the ones here, while userBase below is merged field by
        // field.
        if (other.hasVoiceDuration()) {
          setVoiceDuration(other.getVoiceDuration());
        }
        if (other.hasIsLike()) {
          setIsLike(other.getIsLike());
        }
        if (other.hasUserBase()) {
          mergeUserBase(other.getUserBase());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasDataId()) {
          
          return false;
        }
        if (!hasVoice()) {
          
          return false;
        }
        if (!hasVoiceDuration()) {
          
          return false;
        }
        if (!hasIsLike()) {
          
          return false;
        }
        if (!hasUserBase()) {
          
          return false;
        }
        if (!getUserBase().isInitialized()) {
          
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        VoiceData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (VoiceData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object dataId_ = "";
      public boolean hasDataId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, the builder always replaces the bytes with the decoded String,
       * whether or not the bytes are valid UTF-8.
       */
      public java.lang.String getDataId() {
        Object ref = dataId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          dataId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public ByteString
          getDataIdBytes() {
        Object ref = dataId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          dataId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setDataId(
          String value) {
        // Null is rejected because a null dataId_ would break the String or bytes handling in the
        // getters.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        dataId_ = value;
        onChanged();
        return this;
      }
      public Builder clearDataId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // This resets to the default instance's value, which initFields sets to the empty string.
        dataId_ = getDefaultInstance().getDataId();
        onChanged();
        return this;
      }
      public Builder setDataIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        dataId_ = value;
        onChanged();
        return this;
      }

      private Object voice_ = "";
      public boolean hasVoice() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getVoice() {
        Object ref = voice_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          voice_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public ByteString
          getVoiceBytes() {
        Object ref = voice_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          voice_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setVoice(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        voice_ = value;
        onChanged();
        return this;
      }
      public Builder clearVoice() {
        bitField0_ = (bitField0_ & ~0x00000002);
        voice_ = getDefaultInstance().getVoice();
        onChanged();
        return this;
      }
      public Builder setVoiceBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        voice_ = value;
        onChanged();
        return this;
      }

      private int voiceDuration_ ;
      public boolean hasVoiceDuration() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getVoiceDuration() {
        return voiceDuration_;
      }
      public Builder setVoiceDuration(int value) {
        bitField0_ |= 0x00000004;
        voiceDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearVoiceDuration() {
        bitField0_ = (bitField0_ & ~0x00000004);
        voiceDuration_ = 0;
        onChanged();
        return this;
      }

      private boolean isLike_ ;
      public boolean hasIsLike() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public boolean getIsLike() {
        return isLike_;
      }
      public Builder setIsLike(boolean value) {
        bitField0_ |= 0x00000008;
        isLike_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsLike() {
        bitField0_ = (bitField0_ & ~0x00000008);
        isLike_ = false;
        onChanged();
        return this;
      }

      private UserInfo2 userBase_ = UserInfo2.getDefaultInstance();
      private SingleFieldBuilder<
          UserInfo2, UserInfoBuilder, UserInfoOrBuilder> userBaseBuilder_;
      public boolean hasUserBase() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public UserInfo2 getUserBase() {
        if (userBaseBuilder_ == null) {
          return userBase_;
        } else {
          return userBaseBuilder_.getMessage();
        }
      }
      /**
       * A null value is rejected here only when no nested builder exists. Otherwise it goes to
       * setMessage.
       */
      public Builder setUserBase(UserInfo2 value) {
        if (userBaseBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          userBase_ = value;
          onChanged();
        } else {
          userBaseBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * The builder passed in is built at once, so later changes to it do not reach this field.
       */
      public Builder setUserBase(
          UserInfoBuilder builderForValue) {
        if (userBaseBuilder_ == null) {
          userBase_ = builderForValue.build();
          onChanged();
        } else {
          userBaseBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * The fields are merged only when userBase is already set and not the shared default
       * instance. Otherwise value is adopted as it is, so merging into an unset field gives back
       * value itself.
       */
      public Builder mergeUserBase(UserInfo2 value) {
        if (userBaseBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010) &&
              userBase_ != UserInfo2.getDefaultInstance()) {
            userBase_ =
              UserInfo2.newBuilder(userBase_).mergeFrom(value).buildPartial();
          } else {
            userBase_ = value;
          }
          onChanged();
        } else {
          userBaseBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder clearUserBase() {
        if (userBaseBuilder_ == null) {
          userBase_ = UserInfo2.getDefaultInstance();
          onChanged();
        } else {
          userBaseBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      /**
       * Asking for the builder marks userBase as present even if nothing is set on it later.
       */
      public UserInfoBuilder getUserBaseBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getUserBaseFieldBuilder().getBuilder();
      }
      public UserInfoOrBuilder getUserBaseOrBuilder() {
        if (userBaseBuilder_ != null) {
          return userBaseBuilder_.getMessageOrBuilder();
        } else {
          return userBase_;
        }
      }
      // Creates the nested field builder on first use; the plain field is then handed over to it
      private SingleFieldBuilder<
          UserInfo2, UserInfoBuilder, UserInfoOrBuilder>
          getUserBaseFieldBuilder() {
        if (userBaseBuilder_ == null) {
          userBaseBuilder_ = new SingleFieldBuilder<
              UserInfo2, UserInfoBuilder, UserInfoOrBuilder>(
                  userBase_,
                  getParentForChildren(),
                  isClean());
          // From here on the nested builder owns the value. Every accessor checks userBaseBuilder_
          // first because userBase_ is now null.
          userBase_ = null;
        }
        return userBaseBuilder_;
      }
    }

    static {
      // The default instance is built with the no-init constructor and then filled with defaults.
      // All presence bits stay 0, so every has*() on it is false.
      defaultInstance = new VoiceData(true);
      defaultInstance.initFields();
    }
  }

}
