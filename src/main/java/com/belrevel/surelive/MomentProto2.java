package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;
import com.belrevel.surelive.CommentProto.CommentMixtureItem;
import com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder;
import com.belrevel.surelive.UserProto.UserInfo2;
import com.belrevel.surelive.UserProto.UserInfo2OrBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class MomentProto2 {

    public interface OperationOrBuilder extends
            MessageOrBuilder {

        boolean hasOperation();

        int getOperation();

        boolean hasId();

        String getId();

        ByteString
        getIdBytes();

        boolean hasUserId();

        String getUserId();

        ByteString
        getUserIdBytes();
    }

    public interface MomentListOrBuilder extends
            MessageOrBuilder {

        List<Moment>
        getMomentsList();

        Moment getMoments(int index);

        int getMomentsCount();

        List<? extends MomentOrBuilder>
        getMomentsOrBuilderList();

        MomentOrBuilder getMomentsOrBuilder(
                int index);

        List<ChangeSet>
        getChangesList();

        ChangeSet getChanges(int index);

        int getChangesCount();

        List<? extends RoomStatusOrBuilder>
        getChangesOrBuilderList();

        RoomStatusOrBuilder getChangesOrBuilder(
                int index);
    }

    public interface MomentChangeOrBuilder extends
            MessageOrBuilder {

        boolean hasMoments();

        Moment getMoments();

        MomentOrBuilder getMomentsOrBuilder();

        boolean hasChanges();

        ChangeSet getChanges();

        RoomStatusOrBuilder getChangesOrBuilder();

        boolean hasUserBase();

        UserProto.UserInfo2 getUserBase();

        UserProto.UserInfo2OrBuilder getUserBaseOrBuilder();

        boolean hasIndex();

        int getIndex();
    }

    public static final class TopicStats extends
            GeneratedMessage implements
            TopicStatsOrBuilder {
        // Use TopicStats.newBuilder() to construct.
        private TopicStats(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // Takes the builder's unknown fields. Field values and presence bits are filled in
            // afterwards by buildPartial.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance. It sets unknownFields alone and leaves the field
         * values to initFields in the static block.
         */
        private TopicStats(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final TopicStats defaultInstance;

        public static TopicStats getDefaultInstance() {
            return defaultInstance;
        }

        public TopicStats getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses in the field order read from the stream. Any field seen more than once keeps its
         * last value. Required fields are not checked here.
         */
        private TopicStats(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs (field number << 3) | wire type, so 10 is field 1
                    // length-delimited (1 << 3 | 2), and 16 and 24 are fields 2 and 3 as varints
                    // (2 << 3 | 0, 3 << 3 | 0). Tag 0 ends the loop, and so does a field that
                    // parseUnknownField declines.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Java matches case labels by value, so placing default ahead of 10, 16
                        // and 24 does not stop those cases from being reached.
                        default: {
                            if (!this.parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // The presence bit is set before the value is read, so a read that
                            // throws still leaves the bit marking the field as present.
                            this.bitField0_ |= 0x00000001;
                            this.topicId_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 0x00000002;
                            this.momentCount_ = input.readInt64();
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 0x00000004;
                            this.joinCount_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs even when parsing throws, so the partial message handed out through
                // e.setUnfinishedMessage(this) also has its unknown fields and immutable extensions in place.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return topicDescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MomentProto2.squareMomentFieldAccessorTable
                    .ensureFieldAccessorsInitialized(TopicStats.class, TopicStats.Builder.class);
        }

        /**
         * Every parse entry point below goes through this parser, which builds the message through
         * the stream constructor.
         */
        public static Parser<TopicStats> PARSER =
                new AbstractParser<TopicStats>() {
                    public TopicStats parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new TopicStats(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<TopicStats> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int TOPICID_FIELD_NUMBER = 1;
        private java.lang.Object topicId_;

        public boolean hasTopicId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getTopicId() {
            // topicId_ holds either a String or an ByteString. The decoded String replaces the stored ByteString
            // only when bs.isValidUtf8() holds; otherwise each call decodes it again.
            java.lang.Object ref = topicId_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    topicId_ = s;
                }
                return s;
            }
        }

        /**
         * Converts a String value once and stores the ByteString, so later calls and writeTo reuse it
         * without converting again.
         */
        public ByteString
        getTopicIdBytes() {
            java.lang.Object ref = topicId_;
            if (ref instanceof java.lang.String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                topicId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MOMENTCOUNT_FIELD_NUMBER = 2;
        private long momentCount_;

        /**
         * <code>required int64 momentCount = 2;</code>
         *
         * <pre>
         * 动态数量
         * </pre>
         */
        public boolean hasMomentCount() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required int64 momentCount = 2;</code>
         *
         * <pre>
         * 动态数量
         * </pre>
         */
        public long getMomentCount() {
            return momentCount_;
        }

        public static final int JOINCOUNT_FIELD_NUMBER = 3;
        private long joinCount_;

        /**
         * <code>required int64 joinCount = 3;</code>
         *
         * <pre>
         * 参与者数量
         * </pre>
         */
        public boolean hasJoinCount() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>required int64 joinCount = 3;</code>
         *
         * <pre>
         * 参与者数量
         * </pre>
         */
        public long getJoinCount() {
            return joinCount_;
        }

        private void initFields() {
            topicId_ = "";
            momentCount_ = 0L;
            joinCount_ = 0L;
        }

        /**
         * -1 means not yet computed, 0 means false and 1 means true. The cached answer stays valid
         * because the presence bits never change after construction.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // All three fields are required. A message missing any of them is reported as
            // uninitialized, and Builder.build refuses it.
            if (!hasTopicId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMomentCount()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasJoinCount()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // The return value is discarded. The call fills memoizedSerializedSize before any
            // bytes are written.
            getSerializedSize();
            // Fields are written in field-number order, and only those whose presence bit is set.
            // Unknown fields go last, unchanged.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getTopicIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, momentCount_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(3, joinCount_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Uses the same -1 sentinel as memoizedIsInitialized. The cache holds because field
         * contents are fixed once built; getTopicIdBytes changes only how topicId_ is stored, not
         * its value.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getTopicIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, momentCount_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt64Size(3, joinCount_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static TopicStats parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TopicStats parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TopicStats parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TopicStats parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TopicStats parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TopicStats parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static TopicStats parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static TopicStats parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static TopicStats parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TopicStats parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(TopicStats prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessage.Builder<
                        Builder> implements
                TopicStatsOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return topicDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MomentProto2.squareMomentFieldAccessorTable
                        .ensureFieldAccessorsInitialized(TopicStats.class, TopicStats.Builder.class);
            }

            // Construct using TopicStats.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (TopicStats.alwaysUseFieldBuilders) {
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every value and clears its presence bit, so hasX returns false for all three
             * fields afterwards.
             */
            public Builder clear() {
                super.clear();
                topicId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                momentCount_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                joinCount_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Goes through buildPartial rather than build, so a builder with missing required
             * fields can still be cloned.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return TopicStats.getDescriptor();
            }

            public TopicStats getDefaultInstanceForType() {
                return TopicStats.getDefaultInstance();
            }

            /**
             * Throws when any required field is missing. Use buildPartial to get the message
             * anyway.
             */
            public TopicStats build() {
                TopicStats result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied whether or not their bit is set, but only bits that are set are
             * carried over. An unset field therefore reads as absent even if the builder holds a
             * non-default value for it.
             */
            public TopicStats buildPartial() {
                TopicStats result = new TopicStats(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.topicId_ = topicId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.momentCount_ = momentCount_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.joinCount_ = joinCount_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TopicStats) {
                    return mergeFrom((TopicStats)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TopicStats other) {
                // Merging the default instance is a no-op, because none of its presence bits are
                // set.
                if (other == TopicStats.getDefaultInstance()) return this;
                // topicId_ is copied in whichever form it is held, String or ByteString, without
                // converting it. Fields present in other overwrite this builder's values and do
                // not combine with them.
                if (other.hasTopicId()) {
                    bitField0_ |= 0x00000001;
                    topicId_ = other.topicId_;
                    onChanged();
                }
                if (other.hasMomentCount()) {
                    setMomentCount(other.getMomentCount());
                }
                if (other.hasJoinCount()) {
                    setJoinCount(other.getJoinCount());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Unlike the message, this is recomputed on each call, because the builder's bits can
             * change between calls.
             */
            public final boolean isInitialized() {
                if (!hasTopicId()) {
                    return false;
                }
                if (!hasMomentCount()) {
                    return false;
                }
                if (!hasJoinCount()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Whatever parsed before a failure is still merged in the finally block, and then
                // the exception is rethrown. The builder may therefore hold part of the input
                // after a throw.
                TopicStats parsedMessage = null;
                try {
                    parsedMessage = TopicStats.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TopicStats) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private java.lang.Object topicId_ = "";
            /**
             * <code>required string topicId = 1;</code>
             */
            public boolean hasTopicId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required string topicId = 1;</code>
             */
            public java.lang.String getTopicId() {
                // Unlike the message getter, this always keeps the decoded String in place of the
                // ByteString.
                java.lang.Object ref = topicId_;
                if (!(ref instanceof java.lang.String)) {
                    java.lang.String s = ((ByteString) ref).toStringUtf8();
                    topicId_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>required string topicId = 1;</code>
             */
            public ByteString
            getTopicIdBytes() {
                java.lang.Object ref = topicId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((java.lang.String) ref);
                    topicId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>required string topicId = 1;</code>
             */
            public Builder setTopicId(
                    java.lang.String value) {
                // A null value is rejected before anything changes, so the presence bit and value
                // stay as they were.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                topicId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required string topicId = 1;</code>
             */
            public Builder setTopicIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                topicId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required string topicId = 1;</code>
             */
            public Builder clearTopicId() {
                // The bit is cleared first and the value is then reset to the default instance's
                // value, so a later buildPartial sees the field as absent.
                bitField0_ = (bitField0_ & ~0x00000001);
                topicId_ = getDefaultInstance().getTopicId();
                onChanged();
                return this;
            }

            private long momentCount_ ;
            /**
             * <code>required int64 momentCount = 2;</code>
             *
             * <pre>
             * 动态数量
             * </pre>
             */
            public boolean hasMomentCount() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>required int64 momentCount = 2;</code>
             *
             * <pre>
             * 动态数量
             * </pre>
             */
            public long getMomentCount() {
                return momentCount_;
            }
            /**
             * <code>required int64 momentCount = 2;</code>
             *
             * <pre>
             * 动态数量
             * </pre>
             */
            public Builder setMomentCount(long value) {
                // Any long is accepted, including zero and negative values. Setting zero still
                // marks the field as present.
                bitField0_ |= 0x00000002;
                momentCount_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required int64 momentCount = 2;</code>
             *
             * <pre>
             * 动态数量
             * </pre>
             */
            public Builder clearMomentCount() {
                bitField0_ = (bitField0_ & ~0x00000002);
                momentCount_ = 0L;
                onChanged();
                return this;
            }

            private long joinCount_ ;
            /**
             * <code>required int64 joinCount = 3;</code>
             *
             * <pre>
             * 参与者数量
             * </pre>
             */
            public boolean hasJoinCount() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>required int64 joinCount = 3;</code>
             *
             * <pre>
             * 参与者数量
             * </pre>
             */
            public long getJoinCount() {
                return joinCount_;
            }
            /**
             * <code>required int64 joinCount = 3;</code>
             *
             * <pre>
             * 参与者数量
             * </pre>
             */
            public Builder setJoinCount(long value) {
                // As with momentCount, a zero value counts as present once it is set.
                bitField0_ |= 0x00000004;
                joinCount_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required int64 joinCount = 3;</code>
             *
             * <pre>
             * 参与者数量
             * </pre>
             */
            public Builder clearJoinCount() {
                bitField0_ = (bitField0_ & ~0x00000004);
                joinCount_ = 0L;
                onChanged();
                return this;
            }
        }

        static {
            // The default instance never sets a presence bit, so all three hasX calls return false
            // and isInitialized returns false.
            defaultInstance = new TopicStats(true);
            defaultInstance.initFields();
        }
    }

    public interface TopicStatsOrBuilder extends
            MessageOrBuilder {

        long getJoinCount();

        long getMomentCount();

        String getTopicId();

        ByteString getTopicIdBytes();

        boolean hasJoinCount();

        boolean hasMomentCount();

        boolean hasTopicId();
    }

    /**
     * TopicStats and its Builder both look up their field accessors in this table, keyed by the
     * two classes.
     */
    private static GeneratedMessage.FieldAccessorTable
            squareMomentFieldAccessorTable;
    private static Descriptors.Descriptor
            topicDescriptor;

    private static GeneratedMessage.FieldAccessorTable
            changeItemAccessorTable;
    private static GeneratedMessage.FieldAccessorTable
            changeSetFieldAccessorTable;

    private static GeneratedMessage.FieldAccessorTable
            momentAccessorTable;
    private static GeneratedMessage.FieldAccessorTable
            momentFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable
            operationAccessorTable;

    public interface VoiceInfoOrBuilder extends
            MessageOrBuilder {

        boolean hasActive();

        String getActive();

        ByteString
        getActiveBytes();

        boolean hasVoice();

        String getVoice();

        ByteString
        getVoiceBytes();

        boolean hasDataId();

        String getDataId();

        ByteString
        getDataIdBytes();

        boolean hasNextIdx();

        int getNextIdx();

        boolean hasUserId();

        String getUserId();

        ByteString
        getUserIdBytes();

        boolean hasVoiceDuration();

        int getVoiceDuration();

        boolean hasNickName();

        String getNickName();

        ByteString
        getNickNameBytes();
    }


  private static GeneratedMessage.FieldAccessorTable firstAccessorTable;
  private static GeneratedMessage.FieldAccessorTable secondAccessorTable;
  private static GeneratedMessage.FieldAccessorTable thirdAccessorTable;
  private static GeneratedMessage.FieldAccessorTable fourthAccessorTable;
  private static GeneratedMessage.FieldAccessorTable fifthAccessorTable;
  private static GeneratedMessage.FieldAccessorTable sixthAccessorTable;
  // Descriptor and field accessor table used by VoiceData
  private static Descriptors.Descriptor voiceDataDescriptor;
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
    UserInfo2OrBuilder getUserBaseOrBuilder();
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
              UserInfo2.Builder subBuilder = null;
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
          .ensureFieldAccessorsInitialized(VoiceData.class, Builder.class);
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
    public UserInfo2OrBuilder getUserBaseOrBuilder() {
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
            .ensureFieldAccessorsInitialized(VoiceData.class, Builder.class);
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
      private SingleFieldBuilderV3<
          UserInfo2, UserInfo2.Builder, UserInfo2OrBuilder> userBaseBuilder_;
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
          UserInfo2.Builder builderForValue) {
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
      public UserInfo2.Builder getUserBaseBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getUserBaseFieldBuilder().getBuilder();
      }
      public UserInfo2OrBuilder getUserBaseOrBuilder() {
        if (userBaseBuilder_ != null) {
          return userBaseBuilder_.getMessageOrBuilder();
        } else {
          return userBase_;
        }
      }
      // Creates the nested field builder on first use; the plain field is then handed over to it
      private SingleFieldBuilderV3<
          UserInfo2, UserInfo2.Builder, UserInfo2OrBuilder>
          getUserBaseFieldBuilder() {
        if (userBaseBuilder_ == null) {
          userBaseBuilder_ = new SingleFieldBuilderV3<
              UserInfo2, UserInfo2.Builder, UserInfo2OrBuilder>(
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

    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
}
    private static GeneratedMessage.FieldAccessorTable changeListAccessorTable;
    private static Descriptors.Descriptor descriptor;
    private static GeneratedMessage.FieldAccessorTable momentItemFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable voiceChatFieldAccessorTable;

    /**
     * Read view of a list of MomentChange entries, accessed by index.
     */
    public interface SquareMomentListOrBuilder extends MessageOrBuilder {
        MomentChange getSquareMomentVO(int i);

        int getSquareMomentVOCount();

        List<MomentChange> getSquareMomentVOList();

        MomentChangeOrBuilder getSquareMomentVOOrBuilder(int i);

        List<? extends MomentChangeOrBuilder> getSquareMomentVOOrBuilderList();
    }

    /**
     * Immutable message with seven fields. Presence of each field is one bit in bitField0_: field
     * number n uses bit 1 << (n - 1), so dataId is 1, voice is 2 and nextIdx (field 7) is 64.
     */
    public static final class VoiceInfo extends GeneratedMessage implements VoiceInfoOrBuilder {
        public static final int ACTIVE_FIELD_NUMBER = 6;
        public static final int DATAID_FIELD_NUMBER = 1;
        public static final int NEXTIDX_FIELD_NUMBER = 7;
        public static final int NICKNAME_FIELD_NUMBER = 5;
        public static final int USERID_FIELD_NUMBER = 4;
        public static final int VOICEDURATION_FIELD_NUMBER = 3;
        public static final int VOICE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Every parseFrom overload goes through this parser, which runs the streaming constructor
         * below.
         */
        public static Parser<VoiceInfo> PARSER = new AbstractParser<VoiceInfo>() {
            @Override
            public VoiceInfo parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VoiceInfo(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance. It is built before the static block runs, and that block then
         * gives it the "" and 0 defaults.
         */
        private static final VoiceInfo defaultInstance = new VoiceInfo(true);
        private Object active_;
        private int bitField0_;
        private Object dataId_;
        /**
         * -1 means not yet computed, 0 means missing required fields, 1 means complete. Caching is
         * sound because the instance never changes after construction.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed; the first getSerializedSize call fills it in.
         */
        private int memoizedSerializedSize = -1;
        private Object nickName_;
        private int nextIdx_;
        private final UnknownFieldSet unknownFields;
        private Object userId_;
        private int voiceDuration_;
        private Object voice_;

        static {
            defaultInstance.initFields();
        }

        private VoiceInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only used for defaultInstance. It sets no fields, so initFields has to run afterwards.
         */
        private VoiceInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static VoiceInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public VoiceInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until tag 0 marks the end of input. Each tag is (field number << 3) | wire
         * type, so 10 = 1 << 3 | 2 is dataId as length-delimited and 24 = 3 << 3 | 0 is
         * voiceDuration as a varint. If a field repeats, the last value wins.
         */
        private VoiceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Runs first so any field missing from the input reads as "" or 0 rather than null.
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.bitField0_ |= 1;
                            this.dataId_ = input.readBytes();
                        } else if (tag == 18) {
                            this.bitField0_ |= 2;
                            this.voice_ = input.readBytes();
                        } else if (tag == 24) {
                            this.bitField0_ |= 4;
                            this.voiceDuration_ = input.readInt32();
                        } else if (tag == 34) {
                            this.bitField0_ |= 8;
                            this.userId_ = input.readBytes();
                        } else if (tag == 42) {
                            this.bitField0_ |= 16;
                            this.nickName_ = input.readBytes();
                        } else if (tag == 50) {
                            this.bitField0_ |= 32;
                            this.active_ = input.readBytes();
                        } else if (tag == 56) {
                            this.bitField0_ |= 64;
                            this.nextIdx_ = input.readInt32();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the fields read so far, so a caller can inspect the partial
                        // message.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MomentProto2.descriptor3;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentProto2.voiceChatFieldAccessorTable.ensureFieldAccessorsInitialized(VoiceInfo.class, Builder.class);
        }

        @Override
        public Parser<VoiceInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasDataId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * A string field holds either a String or an ByteString. The decoded text replaces the
         * bytes only when they are valid UTF-8, so invalid input still goes back out byte for
         * byte.
         */
        @Override
        public String getDataId() {
            Object ref = this.dataId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.dataId_ = s;
            }
            return s;
        }

        /**
         * Converts and caches in the other direction, so serialising the same field again does not
         * re-encode it.
         */
        @Override
        public ByteString getDataIdBytes() {
            Object ref = this.dataId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.dataId_ = b;
            return b;
        }

        @Override
        public boolean hasVoice() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getVoice() {
            Object ref = this.voice_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.voice_ = s;
            }
            return s;
        }

        @Override
        public ByteString getVoiceBytes() {
            Object ref = this.voice_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.voice_ = b;
            return b;
        }

        @Override
        public boolean hasVoiceDuration() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public int getVoiceDuration() {
            return this.voiceDuration_;
        }

        @Override
        public boolean hasUserId() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getUserId() {
            Object ref = this.userId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.userId_ = s;
            }
            return s;
        }

        @Override
        public ByteString getUserIdBytes() {
            Object ref = this.userId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.userId_ = b;
            return b;
        }

        @Override
        public boolean hasNickName() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public String getNickName() {
            Object ref = this.nickName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.nickName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getNickNameBytes() {
            Object ref = this.nickName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.nickName_ = b;
            return b;
        }

        @Override
        public boolean hasActive() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public String getActive() {
            Object ref = this.active_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.active_ = s;
            }
            return s;
        }

        @Override
        public ByteString getActiveBytes() {
            Object ref = this.active_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.active_ = b;
            return b;
        }

        @Override
        public boolean hasNextIdx() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public int getNextIdx() {
            return this.nextIdx_;
        }

        private void initFields() {
            this.dataId_ = "";
            this.voice_ = "";
            this.voiceDuration_ = 0;
            this.userId_ = "";
            this.nickName_ = "";
            this.active_ = "";
            this.nextIdx_ = 0;
        }

        /**
         * dataId, voice, voiceDuration and userId are required. nickName, active and nextIdx may
         * be absent.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                if (!hasDataId()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (!hasVoice()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (!hasVoiceDuration()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (hasUserId()) {
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                } else {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            } else if (isInitialized == (byte) 1) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computing the size first caches the encoded bytes of every string field, and the
            // writes below reuse them.
            getSerializedSize();
            // Fields are written in field-number order, and unset fields are skipped entirely, not
            // written as defaults.
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getDataIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getVoiceBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.voiceDuration_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getUserIdBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, getNickNameBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, getActiveBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeInt32(7, this.nextIdx_);
            }
            // Unknown fields go last, which keeps them intact across a parse and re-serialise.
            getUnknownFields().writeTo(output);
        }

        /**
         * The result is cached in memoizedSerializedSize. The cache never goes stale because no
         * setter exists on this class.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getDataIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getVoiceBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.voiceDuration_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getUserIdBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, getNickNameBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getActiveBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeInt32Size(7, this.nextIdx_);
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static VoiceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VoiceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VoiceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VoiceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VoiceInfo parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VoiceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a length prefix followed by one message, so several messages can share one stream.
         */
        public static VoiceInfo parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static VoiceInfo parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static VoiceInfo parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VoiceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Copies every set field of prototype into a fresh builder.
         */
        public static Builder newBuilder(VoiceInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }


        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements VoiceInfoOrBuilder {
            /**
             * One presence bit per field in declaration order: 0x01 dataId, 0x02 voice, 0x04
             * voiceDuration, 0x08 userId, 0x10 nickName, 0x20 active, 0x40 nextIdx. The
             * has-methods read these bits, not the values.
             */
            private int bitField0_;

            // Each string field holds either a String or its encoded bytes, converted on access.
            private Object dataId_ = "";

            private Object voice_ = "";

            private int voiceDuration_;

            private Object userId_ = "";

            private Object nickName_ = "";

            private Object active_ = "";
            private int nextIdx_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (VoiceInfo.alwaysUseFieldBuilders) {
                }
            }

            private static VoiceInfo.Builder create() {
                return new VoiceInfo.Builder();
            }

            /**
             * Returns descriptor3, the same descriptor used by getDescriptorForType, so static and
             * instance lookups agree.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return MomentProto2.descriptor3;
            }

            @Override
            public VoiceInfo.Builder clear() {
                super.clear();
                dataId_ = "";
                // For example, 0x09 & ~0x01 leaves 0x08, so only userId stays marked present.
                bitField0_ = (bitField0_ & ~0x00000001);
                voice_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                voiceDuration_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                userId_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                nickName_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                active_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                nextIdx_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            @Override
            public VoiceInfo.Builder clone() {
                // Goes through buildPartial, so a builder missing required fields can still be
                // cloned without an exception.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return MomentProto2.descriptor3;
            }

            /**
             * Accessors are ensured on each call, so reflective access works without a separate
             * setup step. voiceChatFieldAccessorTable must already be assigned before this runs.
             */
            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return MomentProto2.voiceChatFieldAccessorTable.ensureFieldAccessorsInitialized(
                        VoiceInfo.class, VoiceInfo.Builder.class);
            }

            @Override
            public VoiceInfo getDefaultInstanceForType() {
                return VoiceInfo.getDefaultInstance();
            }

            /**
             * Requires dataId, voice, voiceDuration and userId, as checked by isInitialized. With
             * only dataId and userId set (bits 0x09), this throws, while buildPartial would still
             * return the message.
             */
            @Override
            public VoiceInfo build() {
                VoiceInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied for every field whether set or not, but only the presence bits
             * that are set carry over. String slots are copied as stored, either a String or an
             * ByteString, so the message and builder share that object. A later getter call on
             * the builder only replaces the builder's slot, never the message's.
             */
            @Override
            public VoiceInfo buildPartial() {
                VoiceInfo result = new VoiceInfo(this);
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
                result.userId_ = userId_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.nickName_ = nickName_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.active_ = active_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.nextIdx_ = nextIdx_;
                // Presence example: with dataId and userId set, the builder holds 0x01 | 0x08 =
                // 0x09, and the message receives 0x09.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A VoiceInfo takes the field-by-field path below; any other message type is handled
             * by the superclass merge.
             */
            @Override
            public VoiceInfo.Builder mergeFrom(Message other) {
                if (other instanceof VoiceInfo) {
                    return mergeFrom((VoiceInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only fields present in other overwrite this builder; fields absent there keep their
             * current values here. Merging the default instance returns at once. String fields are
             * taken in whatever form other stores them, without converting. The two int fields go
             * through their setters, which also set the bit and call onChanged.
             */
            public VoiceInfo.Builder mergeFrom(VoiceInfo other) {
                if (other == VoiceInfo.getDefaultInstance()) return this;
                if (other.hasDataId()) {
                    bitField0_ |= 0x00000001;
                    dataId_ = other.dataId_;
                    onChanged();
                }
                if (other.hasVoice()) {
                    bitField0_ |= 0x00000002;
                    voice_ = other.voice_;
                    onChanged();
                }
                if (other.hasVoiceDuration()) {
                    setVoiceDuration(other.getVoiceDuration());
                }
                if (other.hasUserId()) {
                    bitField0_ |= 0x00000008;
                    userId_ = other.userId_;
                    onChanged();
                }
                if (other.hasNickName()) {
                    bitField0_ |= 0x00000010;
                    nickName_ = other.nickName_;
                    onChanged();
                }
                if (other.hasActive()) {
                    bitField0_ |= 0x00000020;
                    active_ = other.active_;
                    onChanged();
                }
                if (other.hasNextIdx()) {
                    setNextIdx(other.getNextIdx());
                }
                // Unknown fields from other are merged as well, so they are not dropped.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Only the first four fields are required; nickName, active and nextIdx may be absent.
             * Presence is tested, not content, so an empty string or a zero duration still counts
             * as set.
             */
            @Override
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
                if (!hasUserId()) {

                    return false;
                }
                return true;
            }

            /**
             * A parse failure still merges everything read before the error: the catch pulls the
             * unfinished message out and rethrows, and the finally block merges it first. The
             * builder keeps those fields while the exception propagates. Without the finally
             * merge, a stream that breaks midway would leave the builder unchanged.
             */
            @Override
            public VoiceInfo.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                VoiceInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VoiceInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasDataId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * The decoded String replaces the stored bytes, so later calls skip the UTF-8
             * decoding. getDataIdBytes does the reverse, so the slot can switch form between
             * calls.
             */
            @Override
            public String getDataId() {
                Object ref = dataId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    dataId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * The encoded form is cached back into the slot; the value itself is unchanged.
             */
            @Override
            public ByteString
            getDataIdBytes() {
                Object ref = dataId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    dataId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected with NullPointerException before any state changes. An empty string
             * is accepted and marks the field present.
             */
            public VoiceInfo.Builder setDataId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                dataId_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearDataId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Resets to the default instance's value rather than a literal, and clears the
                // presence bit.
                dataId_ = VoiceInfo.getDefaultInstance().getDataId();
                onChanged();
                return this;
            }

            public VoiceInfo.Builder setDataIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                dataId_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVoice() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public String getVoice() {
                Object ref = voice_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    voice_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getVoiceBytes() {
                Object ref = voice_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    voice_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public VoiceInfo.Builder setVoice(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                voice_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearVoice() {
                bitField0_ = (bitField0_ & ~0x00000002);
                voice_ = VoiceInfo.getDefaultInstance().getVoice();
                onChanged();
                return this;
            }

            public VoiceInfo.Builder setVoiceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                voice_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVoiceDuration() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public int getVoiceDuration() {
                return voiceDuration_;
            }

            /**
             * Setting 0 still marks the field present, so hasVoiceDuration() separates an explicit
             * 0 from an unset field.
             */
            public VoiceInfo.Builder setVoiceDuration(int value) {
                bitField0_ |= 0x00000004;
                voiceDuration_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearVoiceDuration() {
                bitField0_ = (bitField0_ & ~0x00000004);
                voiceDuration_ = 0;
                onChanged();
                return this;
            }


            @Override
            public boolean hasUserId() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            @Override
            public String getUserId() {
                Object ref = userId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    userId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getUserIdBytes() {
                Object ref = userId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    userId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public VoiceInfo.Builder setUserId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                userId_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearUserId() {
                bitField0_ = (bitField0_ & ~0x00000008);
                userId_ = VoiceInfo.getDefaultInstance().getUserId();
                onChanged();
                return this;
            }

            public VoiceInfo.Builder setUserIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                userId_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasNickName() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            @Override
            public String getNickName() {
                Object ref = nickName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    nickName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getNickNameBytes() {
                Object ref = nickName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    nickName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public VoiceInfo.Builder setNickName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                nickName_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearNickName() {
                bitField0_ = (bitField0_ & ~0x00000010);
                nickName_ = VoiceInfo.getDefaultInstance().getNickName();
                onChanged();
                return this;
            }

            public VoiceInfo.Builder setNickNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                nickName_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasActive() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            @Override
            public String getActive() {
                Object ref = active_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    active_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getActiveBytes() {
                Object ref = active_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    active_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public VoiceInfo.Builder setActive(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                active_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearActive() {
                bitField0_ = (bitField0_ & ~0x00000020);
                active_ = VoiceInfo.getDefaultInstance().getActive();
                onChanged();
                return this;
            }

            public VoiceInfo.Builder setActiveBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                active_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasNextIdx() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            @Override
            public int getNextIdx() {
                return nextIdx_;
            }

            /**
             * As with voiceDuration, an explicit 0 still sets bit 0x40.
             */
            public VoiceInfo.Builder setNextIdx(int value) {
                bitField0_ |= 0x00000040;
                nextIdx_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearNextIdx() {
                bitField0_ = (bitField0_ & ~0x00000040);
                nextIdx_ = 0;
                onChanged();
                return this;
            }
        }

}
    private static Descriptors.Descriptor descriptor3;
    private static Descriptors.Descriptor descriptor2;
    private static Descriptors.Descriptor userOperationDescriptor;

    /**
     * Message with three required fields: id (1), userId (2) and operation (3). A built or parsed
     * instance is never changed through its API, and new values come only through
     * UserOperationBuilder.
     */
    public static final class UserOperation extends GeneratedMessage implements OperationOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int OPERATION_FIELD_NUMBER = 3;
        public static Parser<UserOperation> PARSER = new AbstractParser<UserOperation>() {
            public UserOperation parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new UserOperation(input, extensionRegistry);
            }
        };
        public static final int USERID_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final UserOperation defaultInstance;
        private int bitField0_;
        private Object id_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int operation_;
        private final UnknownFieldSet unknownFields;
        private Object userId_;

        /**
         * Mutable counterpart of UserOperation. Has-bits 1, 2 and 4 mark id, userId and operation
         * as set.
         */
        public static final class UserOperationBuilder extends GeneratedMessage.Builder<UserOperationBuilder> implements OperationOrBuilder {
            private int bitField0_;
            private Object id_;
            private int operation_;
            private Object userId_;

            private UserOperationBuilder() {
                this.id_ = "";
                this.userId_ = "";
                maybeForceBuilderInitialization();
            }

            private UserOperationBuilder(BuilderParent parent) {
                super(parent);
                this.id_ = "";
                this.userId_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean z = UserOperation.alwaysUseFieldBuilders;
            }

            private static UserOperationBuilder create() {
                return new UserOperationBuilder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return MomentProto2.userOperationDescriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return MomentProto2.changeItemAccessorTable.ensureFieldAccessorsInitialized(UserOperation.class, UserOperationBuilder.class);
            }

            public UserOperation getDefaultInstanceForType() {
                return UserOperation.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return MomentProto2.userOperationDescriptor;
            }

            /**
             * Throws through newUninitializedMessageException when id, userId or operation was
             * never set. buildPartial alone would return the incomplete message.
             */
            public UserOperation build() {
                UserOperation result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * All three values are copied regardless of has-bits, but only the has-bits set here
             * are carried over. An unset field therefore holds its default and reports has*()
             * false. No required-field check happens here.
             */
            public UserOperation buildPartial() {
                UserOperation result = new UserOperation(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 1;
                }
                result.id_ = this.id_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.userId_ = this.userId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.operation_ = this.operation_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * -2, -3 and -5 are ~1, ~2 and ~4, and each clears one has-bit. For example,
             * bitField0_ 7 & -2 = 6.
             */
            public UserOperationBuilder clear() {
                super.clear();
                this.id_ = "";
                this.bitField0_ &= -2;
                this.userId_ = "";
                this.bitField0_ &= -3;
                this.operation_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Goes through buildPartial, so a builder still missing required fields can be cloned
             * without throwing.
             */
            public UserOperationBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Messages of other types take the generic merge of the superclass.
             */
            public UserOperationBuilder mergeFrom(Message other) {
                if (other instanceof UserOperation) {
                    return mergeFrom((UserOperation) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Returns at once when other is the default instance (identity comparison). Only
             * fields set in other are copied, and each overwrites this builder's value. Unknown
             * fields are merged, not replaced.
             */
            public UserOperationBuilder mergeFrom(UserOperation other) {
                if (other == UserOperation.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    this.bitField0_ |= 1;
                    this.id_ = other.id_;
                    onChanged();
                }
                if (other.hasUserId()) {
                    this.bitField0_ |= 2;
                    this.userId_ = other.userId_;
                    onChanged();
                }
                if (other.hasOperation()) {
                    setOperation(other.getOperation());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * All three fields are required, the same rule as UserOperation.isInitialized. The
             * result is not cached here because the builder keeps changing.
             */
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (!hasUserId()) {
                    return false;
                }
                if (!hasOperation()) {
                    return false;
                }
                return true;
            }

            /**
             * If InvalidProtocolBufferException is thrown, the UserOperation obtained from it through e.getUnfinishedMessage()
             * is merged before rethrowing, so fields read before the error remain in this builder.
             * Any other failure merges nothing.
             */
            public UserOperationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UserOperation userOperation = null;
                UserOperation userOperation2;
                try {
                    try {
                        userOperation2 = UserOperation.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        userOperation = (UserOperation) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (userOperation != null) {
                        mergeFrom(userOperation);
                    }
                    throw th;
                }
                if (userOperation2 != null) {
                    mergeFrom(userOperation2);
                }
                return this;
            }

            public boolean hasId() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Unlike UserOperation.getId, this caches the String form whenever id_ holds bytes.
             */
            public String getId() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.id_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getIdBytes() {
                Object ref = this.id_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.id_ = b;
                return b;
            }

            /**
             * A null value throws NullPointerException before any state changes, and the other id
             * and userId setters behave the same way. setOperation accepts any int, including 0,
             * and still sets the has-bit.
             */
            public UserOperationBuilder setId(String value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.id_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public UserOperationBuilder setIdBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.id_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears the has-bit and restores the default instance's value, so getId afterwards
             * returns what an unset field returns.
             */
            public UserOperationBuilder clearId() {
                this.bitField0_ &= -2;
                this.id_ = UserOperation.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public boolean hasUserId() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getOperation() {
                return this.operation_;
            }

            public boolean hasOperation() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getUserId() {
                Object ref = this.userId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.userId_ = s;
                    return s;
                }
                return (String) ref;
            }

            public UserOperationBuilder setUserId(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.userId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Same reset as clearId, for userId and has-bit 2.
             */
            public UserOperationBuilder clearUserId() {
                this.bitField0_ &= -3;
                this.userId_ = UserOperation.getDefaultInstance().getUserId();
                onChanged();
                return this;
            }

            public ByteString getUserIdBytes() {
                Object ref = this.userId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userId_ = b;
                return b;
            }

            public UserOperationBuilder setUserIdBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.userId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public UserOperationBuilder setOperation(int value) {
                this.bitField0_ |= 4;
                this.operation_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to 0 and clears has-bit 4, so hasOperation() is false again and build() fails
             * until the field is set.
             */
            public UserOperationBuilder clearOperation() {
                this.bitField0_ &= -5;
                this.operation_ = 0;
                onChanged();
                return this;
            }

        }

        /**
         * Reads until tag 0 or until parseUnknownField returns false. A repeated tag overwrites,
         * so the last value wins. Tags not matched here are handed to unknownFieldsBuilder and end
         * up in unknownFields, which writeTo emits after the known fields.
         */
        private UserOperation(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();

                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.bitField0_ |= 1;
                            this.id_ = input.readBytes();
                        } else if (tag == 18) {
                            this.bitField0_ |= 2;
                            this.userId_ = input.readBytes();
                        } else if (tag == 24) {
                            this.bitField0_ |= 4;
                            this.operation_ = input.readInt32();
                        } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // unknownFields is final, so it is assigned on the throwing path as well as
                    // after the loop.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        private UserOperation(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used by the static initializer for the default instance. It skips initFields, which the
         * static block runs right after.
         */
        private UserOperation(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        static {
            // defaultInstance must exist before mergeFrom compares against it and before clearId
            // or clearUserId read defaults from it.
            UserOperation defaultInstance2 = new UserOperation(true);
            defaultInstance = defaultInstance2;
            defaultInstance2.initFields();
        }

        public Parser<UserOperation> getParserForType() {
            return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MomentProto2.userOperationDescriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentProto2.changeItemAccessorTable.ensureFieldAccessorsInitialized(UserOperation.class, UserOperationBuilder.class);
        }

        public UserOperation getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static UserOperation getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            this.id_ = "";
            this.userId_ = "";
            this.operation_ = 0;
        }

        /**
         * memoizedIsInitialized is -1 when not yet checked, 0 when a required field is missing,
         * and 1 when id, userId and operation are all present. The cached answer holds because the
         * message exposes no setters.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasUserId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasOperation()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getUserIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.operation_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * memoizedSerializedSize stays -1 until the first call, then the cached value is returned.
         * Only fields whose has-bit is set are counted, the same test writeTo uses, so the size
         * matches the bytes written.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, getIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeBytesSize(2, getUserIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeInt32Size(3, this.operation_);
            }
            int serializedSize = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static UserOperation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserOperation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserOperation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UserOperation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UserOperation parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static UserOperation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static UserOperation parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static UserOperation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static UserOperation parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static UserOperation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static UserOperationBuilder newBuilder() {
            return UserOperationBuilder.create();
        }

        public UserOperationBuilder newBuilderForType() {
            return newBuilder();
        }

        public static UserOperationBuilder newBuilder(UserOperation prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public UserOperationBuilder toBuilder() {
            return newBuilder(this);
        }

        protected UserOperationBuilder newBuilderForType(BuilderParent parent) {
            return new UserOperationBuilder(parent);
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * The bytes form is replaced by the String only when i() on it returns true. Otherwise
         * every call converts again and id_ keeps the bytes.
         */
        public String getId() {
            Object ref = this.id_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.id_ = s;
            return s;
        }

        /**
         * A String is converted once and the ByteString form is kept for later calls, such as
         * those from writeTo and getSerializedSize.
         */
        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.id_ = b;
            return b;
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Same caching rule as getId: the String replaces the bytes only when i() returns true.
         */
        public String getUserId() {
            Object ref = this.userId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.userId_ = s;
            return s;
        }

        public ByteString getUserIdBytes() {
            Object ref = this.userId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.userId_ = b;
            return b;
        }

        public boolean hasOperation() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getOperation() {
            return this.operation_;
        }
    }

    /**
     * Message with isLike (1), isComment (2), roomId (3), roomStatus (4), the repeated
     * commentMixtureVO (5) and isShare (6). Has-bits 1, 2, 4, 8 and 16 cover the five single
     * fields.
     */
    public static final class ChangeSet extends GeneratedMessage implements RoomStatusOrBuilder {
        public static final int COMMENTMIXTUREVO_FIELD_NUMBER = 5;
        public static final int ISCOMMENT_FIELD_NUMBER = 2;
        public static final int ISLIKE_FIELD_NUMBER = 1;
        public static final int ISSHARE_FIELD_NUMBER = 6;
        public static Parser<ChangeSet> PARSER = new AbstractParser<ChangeSet>() {
            public ChangeSet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChangeSet(input, extensionRegistry);
            }
        };
        public static final int ROOMID_FIELD_NUMBER = 3;
        public static final int ROOMSTATUS_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private static final ChangeSet defaultInstance;
        private int bitField0_;
        private List<CommentMixtureItem> commentMixtureVO_;
        private boolean isComment_;
        private boolean isLike_;
        private boolean isShare_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int roomStatus_;
        private Object roomId_;
        private final UnknownFieldSet unknownFields;

        /**
         * Reads tag/value pairs until tag 0 or until parseUnknownField returns false. When a
         * scalar tag appears twice, the later value overwrites the earlier one. Tag 42 appends
         * instead, so every occurrence is kept in input order.
         */
        private ChangeSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            // These local flags are separate from bitField0_. Bit 16 here means commentMixtureVO_
            // has been replaced by a fresh ArrayList, while bit 16 of bitField0_ is the has-bit of
            // isShare.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();

                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0_ |= 1;
                            this.isLike_ = input.readBool();
                        } else if (tag == 16) {
                            this.bitField0_ |= 2;
                            this.isComment_ = input.readBool();
                        } else if (tag == 26) {
                            this.bitField0_ |= 4;
                            this.roomId_ = input.readBytes();
                        } else if (tag == 32) {
                            this.bitField0_ |= 8;
                            this.roomStatus_ = input.readInt32();
                        } else if (tag == 42) {
                            // The first element swaps the shared empty list from initFields for a
                            // new ArrayList, and later elements reuse it.
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.commentMixtureVO_ = new ArrayList<>();
                                mutable_bitField0_ |= 16;
                            }
                            this.commentMixtureVO_.add(input.readMessage(CommentMixtureItem.PARSER, extensionRegistry));
                        } else if (tag == 48) {
                            // isShare is field 6 but takes has-bit 16, the next free bit, because
                            // the repeated field has no has-bit.
                            this.bitField0_ |= 16;
                            this.isShare_ = input.readBool();
                        } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // The list is wrapped unmodifiable on the throwing path too, so it is
                    // read-only however the constructor exits.
                    if ((mutable_bitField0_ & 16) == 16) {
                        this.commentMixtureVO_ = Collections.unmodifiableList(this.commentMixtureVO_);
                    }
                    // unknownFields is final and must be assigned on every exit, which is why both
                    // the normal and the throwing path set it.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // If no element was read, the flag stays clear and the list remains the empty list
            // from initFields.
            if ((mutable_bitField0_ & 16) == 16) {
                this.commentMixtureVO_ = Collections.unmodifiableList(this.commentMixtureVO_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        private ChangeSet(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private ChangeSet(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        static {
            ChangeSet defaultInstance2 = new ChangeSet(true);
            defaultInstance = defaultInstance2;
            defaultInstance2.initFields();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MomentProto2.descriptor2;
        }

        public ChangeSet getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static ChangeSet getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Defaults applied before parsing. commentMixtureVO_ starts as the shared empty list and
         * is replaced only when a first element is read.
         */
        private void initFields() {
            this.isLike_ = false;
            this.isComment_ = false;
            this.roomId_ = "";
            this.roomStatus_ = 0;
            this.commentMixtureVO_ = Collections.emptyList();
            this.isShare_ = false;
        }

        public static ChangeSet parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChangeSet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChangeSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChangeSet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChangeSet parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ChangeSet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ChangeSet parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ChangeSet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ChangeSet parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ChangeSet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(ChangeSet prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Throws IndexOutOfBoundsException for an index below 0 or at least
         * getCommentMixtureVOCount().
         */
        public CommentMixtureItem getCommentMixtureVO(int index) {
            return this.commentMixtureVO_.get(index);
        }

        public int getCommentMixtureVOCount() {
            return this.commentMixtureVO_.size();
        }

        /**
         * After parsing, this is either the empty list from initFields or an unmodifiable wrapper,
         * so callers cannot add to it.
         */
        public List<CommentMixtureItem> getCommentMixtureVOList() {
            return this.commentMixtureVO_;
        }

        public CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(int index) {
            return this.commentMixtureVO_.get(index);
        }

        public List<? extends CommentMixtureItemOrBuilder> getCommentMixtureVOOrBuilderList() {
            return this.commentMixtureVO_;
        }

        public boolean getIsComment() {
            return this.isComment_;
        }

    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return changeListAccessorTable
          .ensureFieldAccessorsInitialized(
              ChangeSet.class, ChangeSet.Builder.class);
    }

    @java.lang.Override
    public Parser<ChangeSet> getParserForType() {
      return PARSER;
    }
    /**
     * <code>optional bool isLike = 1;</code>
     */
    public boolean hasIsLike() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional bool isLike = 1;</code>
     */
    public boolean getIsLike() {
      return isLike_;
    }
    /**
     * <code>optional bool isComment = 2;</code>
     */
    public boolean hasIsComment() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string roomId = 3;</code>
     */
    public boolean hasRoomId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string roomId = 3;</code>
     */
    public java.lang.String getRoomId() {
      java.lang.Object ref = roomId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          roomId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string roomId = 3;</code>
     */
    public ByteString
        getRoomIdBytes() {
      java.lang.Object ref = roomId_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        roomId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional int32 roomStatus = 4;</code>
     */
    public boolean hasRoomStatus() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int32 roomStatus = 4;</code>
     */
    public int getRoomStatus() {
      return roomStatus_;
    }
    /**
     * <code>optional bool isShare = 6;</code>
     */
    public boolean hasIsShare() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional bool isShare = 6;</code>
     */
    public boolean getIsShare() {
      return isShare_;
    }
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getCommentMixtureVOCount(); i++) {
        if (!getCommentMixtureVO(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, isLike_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, isComment_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getRoomIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, roomStatus_);
      }
      for (int i = 0; i < commentMixtureVO_.size(); i++) {
        output.writeMessage(5, commentMixtureVO_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(6, isShare_);
      }
      getUnknownFields().writeTo(output);
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBoolSize(1, isLike_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBoolSize(2, isComment_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getRoomIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, roomStatus_);
      }
      for (int i = 0; i < commentMixtureVO_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, commentMixtureVO_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBoolSize(6, isShare_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    public Builder newBuilderForType() { return newBuilder(); }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code momentproto2.ChangeSet}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RoomStatusOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return descriptor2;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return changeListAccessorTable
            .ensureFieldAccessorsInitialized(
                ChangeSet.class, ChangeSet.Builder.class);
      }

      // Construct using ChangeSet.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getCommentMixtureVOFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        isLike_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        isComment_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        roomId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        roomStatus_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        if (commentMixtureVOBuilder_ == null) {
          commentMixtureVO_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          commentMixtureVOBuilder_.clear();
        }
        isShare_ = false;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return descriptor2;
      }

      public ChangeSet getDefaultInstanceForType() {
        return ChangeSet.getDefaultInstance();
      }

      public ChangeSet build() {
        ChangeSet result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ChangeSet buildPartial() {
        ChangeSet result = new ChangeSet(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.isLike_ = isLike_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.isComment_ = isComment_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.roomId_ = roomId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.roomStatus_ = roomStatus_;
        if (commentMixtureVOBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            commentMixtureVO_ = java.util.Collections.unmodifiableList(commentMixtureVO_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.commentMixtureVO_ = commentMixtureVO_;
        } else {
          result.commentMixtureVO_ = commentMixtureVOBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.isShare_ = isShare_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof ChangeSet) {
          return mergeFrom((ChangeSet)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ChangeSet other) {
        if (other == ChangeSet.getDefaultInstance()) return this;
        if (other.hasIsLike()) {
          setIsLike(other.getIsLike());
        }
        if (other.hasIsComment()) {
          setIsComment(other.getIsComment());
        }
        if (other.hasRoomId()) {
          bitField0_ |= 0x00000004;
          roomId_ = other.roomId_;
          onChanged();
        }
        if (other.hasRoomStatus()) {
          setRoomStatus(other.getRoomStatus());
        }
        if (commentMixtureVOBuilder_ == null) {
          if (!other.commentMixtureVO_.isEmpty()) {
            if (commentMixtureVO_.isEmpty()) {
              commentMixtureVO_ = other.commentMixtureVO_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureCommentMixtureVOIsMutable();
              commentMixtureVO_.addAll(other.commentMixtureVO_);
            }
            onChanged();
          }
        } else {
          if (!other.commentMixtureVO_.isEmpty()) {
            if (commentMixtureVOBuilder_.isEmpty()) {
              commentMixtureVOBuilder_.dispose();
              commentMixtureVOBuilder_ = null;
              commentMixtureVO_ = other.commentMixtureVO_;
              bitField0_ = (bitField0_ & ~0x00000010);
              commentMixtureVOBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getCommentMixtureVOFieldBuilder() : null;
            } else {
              commentMixtureVOBuilder_.addAllMessages(other.commentMixtureVO_);
            }
          }
        }
        if (other.hasIsShare()) {
          setIsShare(other.getIsShare());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        for (int i = 0; i < getCommentMixtureVOCount(); i++) {
          if (!getCommentMixtureVO(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ChangeSet parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ChangeSet) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // optional bool isLike = 1;
      private boolean isLike_ ;
      /**
       * <code>optional bool isLike = 1;</code>
       */
      public boolean hasIsLike() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional bool isLike = 1;</code>
       */
      public boolean getIsLike() {
        return isLike_;
      }
      /**
       * <code>optional bool isLike = 1;</code>
       */
      public Builder setIsLike(boolean value) {
        bitField0_ |= 0x00000001;
        isLike_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool isLike = 1;</code>
       */
      public Builder clearIsLike() {
        bitField0_ = (bitField0_ & ~0x00000001);
        isLike_ = false;
        onChanged();
        return this;
      }

      // optional bool isComment = 2;
      private boolean isComment_ ;
      /**
       * <code>optional bool isComment = 2;</code>
       */
      public boolean hasIsComment() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional bool isComment = 2;</code>
       */
      public boolean getIsComment() {
        return isComment_;
      }
      /**
       * <code>optional bool isComment = 2;</code>
       */
      public Builder setIsComment(boolean value) {
        bitField0_ |= 0x00000002;
        isComment_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool isComment = 2;</code>
       */
      public Builder clearIsComment() {
        bitField0_ = (bitField0_ & ~0x00000002);
        isComment_ = false;
        onChanged();
        return this;
      }

      // optional string roomId = 3;
      private java.lang.Object roomId_ = "";
      /**
       * <code>optional string roomId = 3;</code>
       */
      public boolean hasRoomId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string roomId = 3;</code>
       */
      public java.lang.String getRoomId() {
        java.lang.Object ref = roomId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          roomId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string roomId = 3;</code>
       */
      public ByteString
          getRoomIdBytes() {
        java.lang.Object ref = roomId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          roomId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string roomId = 3;</code>
       */
      public Builder setRoomId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        roomId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string roomId = 3;</code>
       */
      public Builder clearRoomId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        roomId_ = getDefaultInstance().getRoomId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string roomId = 3;</code>
       */
      public Builder setRoomIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        roomId_ = value;
        onChanged();
        return this;
      }

      // optional int32 roomStatus = 4;
      private int roomStatus_ ;
      /**
       * <code>optional int32 roomStatus = 4;</code>
       */
      public boolean hasRoomStatus() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int32 roomStatus = 4;</code>
       */
      public int getRoomStatus() {
        return roomStatus_;
      }
      /**
       * <code>optional int32 roomStatus = 4;</code>
       */
      public Builder setRoomStatus(int value) {
        bitField0_ |= 0x00000008;
        roomStatus_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 roomStatus = 4;</code>
       */
      public Builder clearRoomStatus() {
        bitField0_ = (bitField0_ & ~0x00000008);
        roomStatus_ = 0;
        onChanged();
        return this;
      }

      // repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;
      private java.util.List<com.belrevel.surelive.CommentProto.CommentMixtureItem> commentMixtureVO_ =
        java.util.Collections.emptyList();
      private void ensureCommentMixtureVOIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          commentMixtureVO_ = new java.util.ArrayList<com.belrevel.surelive.CommentProto.CommentMixtureItem>(commentMixtureVO_);
          bitField0_ |= 0x00000010;
         }
      }

      private RepeatedFieldBuilder<
          com.belrevel.surelive.CommentProto.CommentMixtureItem, com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder, com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder> commentMixtureVOBuilder_;

      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public java.util.List<com.belrevel.surelive.CommentProto.CommentMixtureItem> getCommentMixtureVOList() {
        if (commentMixtureVOBuilder_ == null) {
          return java.util.Collections.unmodifiableList(commentMixtureVO_);
        } else {
          return commentMixtureVOBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public int getCommentMixtureVOCount() {
        if (commentMixtureVOBuilder_ == null) {
          return commentMixtureVO_.size();
        } else {
          return commentMixtureVOBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public com.belrevel.surelive.CommentProto.CommentMixtureItem getCommentMixtureVO(int index) {
        if (commentMixtureVOBuilder_ == null) {
          return commentMixtureVO_.get(index);
        } else {
          return commentMixtureVOBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public Builder setCommentMixtureVO(
          int index, com.belrevel.surelive.CommentProto.CommentMixtureItem value) {
        if (commentMixtureVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCommentMixtureVOIsMutable();
          commentMixtureVO_.set(index, value);
          onChanged();
        } else {
          commentMixtureVOBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public Builder setCommentMixtureVO(
          int index, com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder builderForValue) {
        if (commentMixtureVOBuilder_ == null) {
          ensureCommentMixtureVOIsMutable();
          commentMixtureVO_.set(index, builderForValue.build());
          onChanged();
        } else {
          commentMixtureVOBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public Builder addCommentMixtureVO(com.belrevel.surelive.CommentProto.CommentMixtureItem value) {
        if (commentMixtureVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCommentMixtureVOIsMutable();
          commentMixtureVO_.add(value);
          onChanged();
        } else {
          commentMixtureVOBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public Builder addCommentMixtureVO(
          int index, com.belrevel.surelive.CommentProto.CommentMixtureItem value) {
        if (commentMixtureVOBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCommentMixtureVOIsMutable();
          commentMixtureVO_.add(index, value);
          onChanged();
        } else {
          commentMixtureVOBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public Builder addCommentMixtureVO(
          com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder builderForValue) {
        if (commentMixtureVOBuilder_ == null) {
          ensureCommentMixtureVOIsMutable();
          commentMixtureVO_.add(builderForValue.build());
          onChanged();
        } else {
          commentMixtureVOBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public Builder addCommentMixtureVO(
          int index, com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder builderForValue) {
        if (commentMixtureVOBuilder_ == null) {
          ensureCommentMixtureVOIsMutable();
          commentMixtureVO_.add(index, builderForValue.build());
          onChanged();
        } else {
          commentMixtureVOBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public Builder addAllCommentMixtureVO(
          java.lang.Iterable<? extends com.belrevel.surelive.CommentProto.CommentMixtureItem> values) {
        if (commentMixtureVOBuilder_ == null) {
          ensureCommentMixtureVOIsMutable();
          super.addAll(values, commentMixtureVO_);
          onChanged();
        } else {
          commentMixtureVOBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public Builder clearCommentMixtureVO() {
        if (commentMixtureVOBuilder_ == null) {
          commentMixtureVO_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          commentMixtureVOBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public Builder removeCommentMixtureVO(int index) {
        if (commentMixtureVOBuilder_ == null) {
          ensureCommentMixtureVOIsMutable();
          commentMixtureVO_.remove(index);
          onChanged();
        } else {
          commentMixtureVOBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder getCommentMixtureVOBuilder(
          int index) {
        return getCommentMixtureVOFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(
          int index) {
        if (commentMixtureVOBuilder_ == null) {
          return commentMixtureVO_.get(index);  } else {
          return commentMixtureVOBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public java.util.List<? extends com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder> 
           getCommentMixtureVOOrBuilderList() {
        if (commentMixtureVOBuilder_ != null) {
          return commentMixtureVOBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(commentMixtureVO_);
        }
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder addCommentMixtureVOBuilder() {
        return getCommentMixtureVOFieldBuilder().addBuilder(
            com.belrevel.surelive.CommentProto.CommentMixtureItem.getDefaultInstance());
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder addCommentMixtureVOBuilder(
          int index) {
        return getCommentMixtureVOFieldBuilder().addBuilder(
            index, com.belrevel.surelive.CommentProto.CommentMixtureItem.getDefaultInstance());
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public java.util.List<com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder> 
           getCommentMixtureVOBuilderList() {
        return getCommentMixtureVOFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          com.belrevel.surelive.CommentProto.CommentMixtureItem, com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder, com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder> 
          getCommentMixtureVOFieldBuilder() {
        if (commentMixtureVOBuilder_ == null) {
          commentMixtureVOBuilder_ = new RepeatedFieldBuilder<
              com.belrevel.surelive.CommentProto.CommentMixtureItem, com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder, com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder>(
                  commentMixtureVO_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          commentMixtureVO_ = null;
        }
        return commentMixtureVOBuilder_;
      }

      // optional bool isShare = 6;
      private boolean isShare_ ;
      /**
       * <code>optional bool isShare = 6;</code>
       */
      public boolean hasIsShare() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional bool isShare = 6;</code>
       */
      public boolean getIsShare() {
        return isShare_;
      }
      /**
       * <code>optional bool isShare = 6;</code>
       */
      public Builder setIsShare(boolean value) {
        bitField0_ |= 0x00000020;
        isShare_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool isShare = 6;</code>
       */
      public Builder clearIsShare() {
        bitField0_ = (bitField0_ & ~0x00000020);
        isShare_ = false;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:momentproto2.ChangeSet)
    }
}
    /**
     * Immutable message for one moment. Fields 1 to 23 are read by tag in the parsing constructor.
     * id and userId must be present for isInitialized to be true.
     */
    public static final class Moment extends GeneratedMessage
            implements MomentOrBuilder {
        /**
         * Every parseFrom and parseDelimitedFrom overload delegates to this parser, which builds a
         * Moment through the parsing constructor.
         */
        public static Parser<Moment> PARSER = new AbstractParser<Moment>() {
            @Override
            public Moment parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Moment(input, extensionRegistry);
            }
        };
        private static final Moment defaultInstance = new Moment(true);
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        // Reads tagged fields until the end of input or an unknown field that cannot be kept.
        private Moment(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Fields missing from the input keep the defaults set here: "" for strings, 0 or false
            // for scalars, and LazyStringArrayList.EMPTY for pics_.
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBitField0_ = 0;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // Each tag is the field number times 8 plus a wire type. For example, 10 =
                    // 1*8+2 for id, 40 = 5*8+0 for voiceDuration, and 153 = 19*8+1 for lng. A tag
                    // of 0 ends the loop.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bitField0_ |= 0x00000001;
                            id_ = input.readBytes();
                            break;
                        case 18:
                            bitField0_ |= 0x00000002;
                            userId_ = input.readBytes();
                            break;
                        case 26:
                            bitField0_ |= 0x00000004;
                            word_ = input.readBytes();
                            break;
                        case 34:
                            bitField0_ |= 0x00000008;
                            voice_ = input.readBytes();
                            break;
                        case 40:
                            bitField0_ |= 0x00000010;
                            voiceDuration_ = input.readInt32();
                            break;
                        // Repeated field: every tag-50 entry is appended. A new list is made on
                        // the first entry so the shared default in pics_ is never appended to.
                        case 50:
                            // mutableBitField0_ is a local flag that only tracks whether pics_ has
                            // been replaced by a fresh list during this parse. Its 0x20 bit has
                            // nothing to do with bit 0x20 of bitField0_, which marks location.
                            if ((mutableBitField0_ & 0x00000020) != 0x00000020) {
                                pics_ = new LazyStringArrayList();
                                mutableBitField0_ |= 0x00000020;
                            }
                            pics_.add(input.readBytes());
                            break;
                        case 58:
                            // From here on, presence bits are one position behind field numbers
                            // because field 6 (pics) has no presence bit. Location (field 7) uses
                            // 0x20, topic (8) uses 0x40, and so on up to cityCode (23) at
                            // 0x200000. Keep this mapping in step with the has* methods and
                            // getSerializedSize.
                            bitField0_ |= 0x00000020;
                            location_ = input.readBytes();
                            break;
                        case 66:
                            bitField0_ |= 0x00000040;
                            topic_ = input.readBytes();
                            break;
                        case 72:
                            bitField0_ |= 0x00000080;
                            watches_ = input.readInt32();
                            break;
                        case 80:
                            bitField0_ |= 0x00000100;
                            likes_ = input.readInt32();
                            break;
                        case 88:
                            bitField0_ |= 0x00000200;
                            comments_ = input.readInt32();
                            break;
                        case 96:
                            bitField0_ |= 0x00000400;
                            issueTime_ = input.readInt64();
                            break;
                        case 104:
                            bitField0_ |= 0x00000800;
                            version_ = input.readInt32();
                            break;
                        case 114:
                            bitField0_ |= 0x00001000;
                            video_ = input.readBytes();
                            break;
                        case 120:
                            bitField0_ |= 0x00002000;
                            contType_ = input.readInt32();
                            break;
                        case 128:
                            bitField0_ |= 0x00004000;
                            isDeleted_ = input.readBool();
                            break;
                        case 136:
                            bitField0_ |= 0x00008000;
                            onceComments_ = input.readInt32();
                            break;
                        case 144:
                            bitField0_ |= 0x00010000;
                            isHot_ = input.readBool();
                            break;
                        case 153:
                            bitField0_ |= 0x00020000;
                            lng_ = input.readDouble();
                            break;
                        case 161:
                            bitField0_ |= 0x00040000;
                            lat_ = input.readDouble();
                            break;
                        case 168:
                            bitField0_ |= 0x00080000;
                            shares_ = input.readInt32();
                            break;
                        case 178:
                            bitField0_ |= 0x00100000;
                            videoPic_ = input.readBytes();
                            break;
                        case 186:
                            bitField0_ |= 0x00200000;
                            cityCode_ = input.readBytes();
                            break;
                        // Tags not listed above go to parseUnknownField. Parsing stops early only
                        // when that call returns false.
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs even when parsing throws, so the partly built message handed to the
                // exception still has its pics_ and unknownFields set. pics_ is rewrapped only if
                // at least one pic was read. Otherwise it stays the shared value set by
                // initFields.
                if ((mutableBitField0_ & 0x00000020) == 0x00000020) {
                    pics_ = new UnmodifiableLazyStringList(pics_);
                }
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Used when a builder produces the message. Unknown fields are taken from the builder, not
         * parsed.
         */
        private Moment(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only for defaultInstance. noInit is not read, and fields are filled afterwards by
         * the static block.
         */
        private Moment(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        public static Moment getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public Moment getDefaultInstanceForType() {
            return defaultInstance;
        }
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        public static final Descriptors.Descriptor getDescriptor() {
            return MomentProto2.momentDescriptor;
        }
        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentProto2.momentFieldAccessorTable.ensureFieldAccessorsInitialized(Moment.class, Moment.Builder.class);
        }
        @Override
        public Parser<Moment> getParserForType() {
            return PARSER;
        }
        /**
         * One presence bit per singular field. It is set while parsing, and the has* methods and
         * getSerializedSize test it.
         */
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;
        @Override
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * id_ holds either a String or an ByteString. The decoded String replaces the stored ByteString only
         * when bs.isValidUtf8() returns true. Otherwise every call decodes again. The other string getters
         * follow the same rule.
         */
        @Override
        public String getId() {
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    id_ = s;
                }
                return s;
            }
        }
        /**
         * Converting a String stores the ByteString in id_, so later byte reads and size counts reuse it.
         * The field's value does not change, only its stored form.
         */
        @Override
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int USERID_FIELD_NUMBER = 2;
        private Object userId_;
        @Override
        public boolean hasUserId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public String getUserId() {
            Object ref = userId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    userId_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getUserIdBytes() {
            Object ref = userId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                userId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int WORD_FIELD_NUMBER = 3;
        private Object word_;
        @Override
        public boolean hasWord() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        @Override
        public String getWord() {
            Object ref = word_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    word_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getWordBytes() {
            Object ref = word_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                word_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int VOICE_FIELD_NUMBER = 4;
        private Object voice_;
        @Override
        public boolean hasVoice() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        @Override
        public String getVoice() {
            Object ref = voice_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    voice_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getVoiceBytes() {
            Object ref = voice_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                voice_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int VOICEDURATION_FIELD_NUMBER = 5;
        private int voiceDuration_;
        @Override
        public boolean hasVoiceDuration() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        @Override
        public int getVoiceDuration() {
            return voiceDuration_;
        }
        public static final int PICS_FIELD_NUMBER = 6;
        /**
         * pics_ starts as LazyStringArrayList.EMPTY. It is replaced by a new list only while parsing input that
         * contains field 6.
         */
        private LazyStringList pics_;
        /**
         * The stored list object is returned as it is. Callers see the same instance every time.
         */
        @Override
        public List<String>
        getPicsList() {
            return pics_;
        }
        @Override
        public int getPicsCount() {
            return pics_.size();
        }
        /**
         * getPics, getPicsBytes and getPicsCount all read from pics_, so the index range is 0 to
         * getPicsCount()-1.
         */
        @Override
        public String getPics(int index) {
            return pics_.get(index);
        }
        @Override
        public ByteString
        getPicsBytes(int index) {
            return pics_.getByteString(index);
        }
        public static final int LOCATION_FIELD_NUMBER = 7;
        private Object location_;
        @Override
        public boolean hasLocation() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        @Override
        public String getLocation() {
            Object ref = location_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    location_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getLocationBytes() {
            Object ref = location_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                location_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int TOPIC_FIELD_NUMBER = 8;
        private Object topic_;
        @Override
        public boolean hasTopic() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        @Override
        public String getTopic() {
            Object ref = topic_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    topic_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getTopicBytes() {
            Object ref = topic_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                topic_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int WATCHES_FIELD_NUMBER = 9;
        private int watches_;
        @Override
        public boolean hasWatches() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        @Override
        public int getWatches() {
            return watches_;
        }
        public static final int LIKES_FIELD_NUMBER = 10;
        private int likes_;
        @Override
        public boolean hasLikes() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        @Override
        public int getLikes() {
            return likes_;
        }
        public static final int COMMENTS_FIELD_NUMBER = 11;
        private int comments_;
        @Override
        public boolean hasComments() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        @Override
        public int getComments() {
            return comments_;
        }
        public static final int ISSUETIME_FIELD_NUMBER = 12;
        /**
         * Read with input.readInt64() under tag 96 (12*8+0) and kept as a long. The size is computed with
         * CodedOutputStream.g, the same as the int fields.
         */
        private long issueTime_;
        @Override
        public boolean hasIssueTime() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        @Override
        public long getIssueTime() {
            return issueTime_;
        }
        public static final int VERSION_FIELD_NUMBER = 13;
        private int version_;
        @Override
        public boolean hasVersion() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        @Override
        public int getVersion() {
            return version_;
        }
        public static final int VIDEO_FIELD_NUMBER = 14;
        private Object video_;
        @Override
        public boolean hasVideo() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        @Override
        public String getVideo() {
            Object ref = video_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    video_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getVideoBytes() {
            Object ref = video_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                video_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int CONTTYPE_FIELD_NUMBER = 15;
        private int contType_;
        @Override
        public boolean hasContType() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }
        @Override
        public int getContType() {
            return contType_;
        }
        public static final int ISDELETED_FIELD_NUMBER = 16;
        private boolean isDeleted_;
        @Override
        public boolean hasIsDeleted() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        @Override
        public boolean getIsDeleted() {
            return isDeleted_;
        }
        public static final int ONCECOMMENTS_FIELD_NUMBER = 17;
        private int onceComments_;
        @Override
        public boolean hasOnceComments() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }
        @Override
        public int getOnceComments() {
            return onceComments_;
        }
        public static final int ISHOT_FIELD_NUMBER = 18;
        private boolean isHot_;
        @Override
        public boolean hasIsHot() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }
        @Override
        public boolean getIsHot() {
            return isHot_;
        }
        public static final int LNG_FIELD_NUMBER = 19;
        /**
         * lng and lat are doubles read with input.readDouble() under wire type 1 tags, 153 and 161.
         */
        private double lng_;
        @Override
        public boolean hasLng() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }
        @Override
        public double getLng() {
            return lng_;
        }
        public static final int LAT_FIELD_NUMBER = 20;
        private double lat_;
        @Override
        public boolean hasLat() {
            return ((bitField0_ & 0x00040000) == 0x00040000);
        }
        @Override
        public double getLat() {
            return lat_;
        }
        public static final int SHARES_FIELD_NUMBER = 21;
        private int shares_;
        @Override
        public boolean hasShares() {
            return ((bitField0_ & 0x00080000) == 0x00080000);
        }
        @Override
        public int getShares() {
            return shares_;
        }
        public static final int VIDEOPIC_FIELD_NUMBER = 22;
        private Object videoPic_;
        @Override
        public boolean hasVideoPic() {
            return ((bitField0_ & 0x00100000) == 0x00100000);
        }
        @Override
        public String getVideoPic() {
            Object ref = videoPic_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    videoPic_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getVideoPicBytes() {
            Object ref = videoPic_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                videoPic_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int CITYCODE_FIELD_NUMBER = 23;
        private Object cityCode_;
        @Override
        public boolean hasCityCode() {
            return ((bitField0_ & 0x00200000) == 0x00200000);
        }
        @Override
        public String getCityCode() {
            Object ref = cityCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    cityCode_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getCityCodeBytes() {
            Object ref = cityCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                cityCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * Resets every field to its default. It is called before parsing and for the default
         * instance, so the bitField0_ bits stay clear until a value is read.
         */
        private void initFields() {
            id_ = "";
            userId_ = "";
            word_ = "";
            voice_ = "";
            voiceDuration_ = 0;
            pics_ = LazyStringArrayList.EMPTY;
            location_ = "";
            topic_ = "";
            watches_ = 0;
            likes_ = 0;
            comments_ = 0;
            issueTime_ = 0L;
            version_ = 0;
            video_ = "";
            contType_ = 0;
            isDeleted_ = false;
            onceComments_ = 0;
            isHot_ = false;
            lng_ = 0D;
            lat_ = 0D;
            shares_ = 0;
            videoPic_ = "";
            cityCode_ = "";
        }
        private byte memoizedIsInitialized = -1;
        /**
         * Memo values: -1 means not yet checked, 0 means missing a required field, 1 means
         * complete. Only id and userId are required. Their presence bits decide the result, so an
         * empty string read from input still counts as present.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUserId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }
        private int memoizedSerializedSize = -1;
        /**
         * The size is cached after the first call (-1 means not yet computed). The cache stays
         * correct only while no field changes after construction.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getUserIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getWordBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getVoiceBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, voiceDuration_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < pics_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(pics_.getByteString(i));
                }
                size += dataSize;
                size += 1 * getPicsList().size();
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBytesSize(7, getLocationBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBytesSize(8, getTopicBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeInt32Size(9, watches_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeInt32Size(10, likes_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeInt32Size(11, comments_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeInt64Size(12, issueTime_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeInt32Size(13, version_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                        .computeBytesSize(14, getVideoBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                        .computeInt32Size(15, contType_);
            }
            // Fields 16 and above have tags of 128 or more, such as 128 = 16*8+0 for isDeleted.
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                        .computeBoolSize(16, isDeleted_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream
                        .computeInt32Size(17, onceComments_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream
                        .computeBoolSize(18, isHot_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += CodedOutputStream
                        .computeDoubleSize(19, lng_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += CodedOutputStream
                        .computeDoubleSize(20, lat_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                size += CodedOutputStream
                        .computeInt32Size(21, shares_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                size += CodedOutputStream
                        .computeBytesSize(22, getVideoPicBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                size += CodedOutputStream
                        .computeBytesSize(23, getCityCodeBytes());
            }
            // Unknown fields kept from parsing are counted too, so the size matches what was read,
            // not only the known fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
        private static final long serialVersionUID = 0L;
        public static MomentProto2.Moment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MomentProto2.Moment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MomentProto2.Moment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MomentProto2.Moment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MomentProto2.Moment parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static MomentProto2.Moment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static MomentProto2.Moment parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static MomentProto2.Moment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static MomentProto2.Moment parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static MomentProto2.Moment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the prototype's fields into a fresh builder by merging, so it can be changed
         * without touching the prototype.
         */
        public static Builder newBuilder(MomentProto2.Moment prototype) {
            return newBuilder().mergeFrom(prototype);
        }


        @Override
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Creates a builder bound to the given parent rather than a standalone one.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fields go out in ascending field-number order, and the repeated pics (field 6) sits
         * between fields 5 and 7. The message presence bits decide what is written, not the
         * values. A field set explicitly to 0, false or "" is still written, and a field with no
         * bit is skipped.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Called only for its side effect. The returned size is discarded.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getUserIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getWordBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getVoiceBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, voiceDuration_);
            }
            // Pics has no presence bit. Each element is written as its own field-6 entry in list
            // order, and an empty list writes nothing.
            for (int i = 0; i < pics_.size(); i++) {
                output.writeBytes(6, pics_.getByteString(i));
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(7, getLocationBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(8, getTopicBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(9, watches_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(10, likes_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt32(11, comments_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                // The only long field, so it uses the b overload instead of a.
                output.writeInt64(12, issueTime_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeInt32(13, version_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(14, getVideoBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeInt32(15, contType_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeBool(16, isDeleted_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeInt32(17, onceComments_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeBool(18, isHot_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeDouble(19, lng_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeDouble(20, lat_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeInt32(21, shares_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                output.writeBytes(22, getVideoPicBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                output.writeBytes(23, getCityCodeBytes());
            }
            // Fields this class did not recognise when the message was read are written back last,
            // so they survive a round trip.
            getUnknownFields().writeTo(output);
        }

        /**
         * Mutable counterpart of Moment. Its own bitField0_ tracks presence for every singular
         * field and also whether pics_ is a private copy.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements MomentOrBuilder {
            private int bitField0_;

            /**
             * Both constructors run maybeForceBuilderInitialization so the two creation paths are
             * set up the same way.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * The parent is handed to the superclass constructor, which ties this builder to it.
             */
            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return momentDescriptor;
            }

            /**
             * The body is empty, so both constructors behave the same whatever
             * alwaysUseFieldBuilders holds.
             */
            private void maybeForceBuilderInitialization() {
                if (Moment.alwaysUseFieldBuilders) {
                    // no nested message fields to initialize
                }
            }

            /**
             * Returns every field to its default and clears its builder bit. pics_ goes back to
             * the shared empty LazyStringArrayList.EMPTY and 0x20 is cleared, so the next add copies it instead of
             * writing into the shared instance.
             */
            @Override
            public Builder clear() {
                super.clear();
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                userId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                word_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                voice_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                voiceDuration_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                pics_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000020);
                location_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                topic_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                watches_ = 0;
                bitField0_ = (bitField0_ & ~0x00000100);
                likes_ = 0;
                bitField0_ = (bitField0_ & ~0x00000200);
                comments_ = 0;
                bitField0_ = (bitField0_ & ~0x00000400);
                issueTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000800);
                version_ = 0;
                bitField0_ = (bitField0_ & ~0x00001000);
                video_ = "";
                bitField0_ = (bitField0_ & ~0x00002000);
                contType_ = 0;
                bitField0_ = (bitField0_ & ~0x00004000);
                isDeleted_ = false;
                bitField0_ = (bitField0_ & ~0x00008000);
                onceComments_ = 0;
                bitField0_ = (bitField0_ & ~0x00010000);
                isHot_ = false;
                bitField0_ = (bitField0_ & ~0x00020000);
                lng_ = 0D;
                bitField0_ = (bitField0_ & ~0x00040000);
                lat_ = 0D;
                bitField0_ = (bitField0_ & ~0x00080000);
                shares_ = 0;
                bitField0_ = (bitField0_ & ~0x00100000);
                videoPic_ = "";
                bitField0_ = (bitField0_ & ~0x00200000);
                cityCode_ = "";
                bitField0_ = (bitField0_ & ~0x00400000);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return momentDescriptor;
            }

            @Override
            public Moment getDefaultInstanceForType() {
                return Moment.getDefaultInstance();
            }

            /**
             * Same as buildPartial, except that a result failing isInitialized() is rejected with
             * an exception instead of being returned.
             */
            @Override
            public Moment build() {
                Moment result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Moment buildPartial() {
                Moment result = new Moment(this);
                // The builder and the message number their bits differently. In the builder, bit
                // 0x20 only records that pics_ is a private, mutable copy, and every field after
                // pics sits one bit higher than in the message. For example, builder bits 0x41 (id
                // and location) become message bits 0x21.
                int from_bitField0_ = bitField0_;
                // Starts from zero, so the result's presence bits come only from the mapping
                // below. Values are still copied even when a bit is unset, and the builder then
                // holds the defaults that clear() or the field initializers left.
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.userId_ = userId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.word_ = word_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.voice_ = voice_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.voiceDuration_ = voiceDuration_;
                // Freezes the pics list before the message takes it, and clears the builder's 0x20
                // flag. A later addPics on this builder then goes through ensurePicsIsMutable and
                // copies the list, so the built message and the builder never add into the same
                // list.
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    pics_ = new UnmodifiableLazyStringList(pics_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.pics_ = pics_;
                // the message has no presence bit for pics, so later bits shift down by one
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.location_ = location_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.topic_ = topic_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.watches_ = watches_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.likes_ = likes_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.comments_ = comments_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.issueTime_ = issueTime_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.version_ = version_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.video_ = video_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.contType_ = contType_;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.isDeleted_ = isDeleted_;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.onceComments_ = onceComments_;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.isHot_ = isHot_;
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.lng_ = lng_;
                if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
                    to_bitField0_ |= 0x00040000;
                }
                result.lat_ = lat_;
                if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                    to_bitField0_ |= 0x00080000;
                }
                result.shares_ = shares_;
                if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
                    to_bitField0_ |= 0x00100000;
                }
                result.videoPic_ = videoPic_;
                if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
                    to_bitField0_ |= 0x00200000;
                }
                result.cityCode_ = cityCode_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            private Object id_ = "";
            @Override
            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            @Override
            public String getId() {
                // Converts lazily and stores the result back into id_. Repeated String reads are
                // then cheap, but alternating getId and getIdBytes converts on each switch.
                Object ref = id_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getIdBytes() {
                // The mirror of getId: it caches the ByteString form in id_ in place of the String.
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // The cleared value is taken from the default instance rather than written here as
                // a literal, so it always matches what getDefaultInstance() reports.
                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            private Object userId_ = "";
            @Override
            public boolean hasUserId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            @Override
            public String getUserId() {
                Object ref = userId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    userId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getUserIdBytes() {
                Object ref = userId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    userId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder clearUserId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                userId_ = getDefaultInstance().getUserId();
                onChanged();
                return this;
            }

            private Object word_ = "";
            @Override
            public String getWord() {
                Object ref = word_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    word_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getWordBytes() {
                Object ref = word_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    word_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder clearWord() {
                bitField0_ = (bitField0_ & ~0x00000004);
                word_ = getDefaultInstance().getWord();
                onChanged();
                return this;
            }

            private Object voice_ = "";
            @Override
            public String getVoice() {
                Object ref = voice_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    voice_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getVoiceBytes() {
                Object ref = voice_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    voice_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder clearVoice() {
                bitField0_ = (bitField0_ & ~0x00000008);
                voice_ = getDefaultInstance().getVoice();
                onChanged();
                return this;
            }

            private int voiceDuration_ ;
            @Override
            public int getVoiceDuration() {
                return voiceDuration_;
            }
            public Builder clearVoiceDuration() {
                bitField0_ = (bitField0_ & ~0x00000010);
                voiceDuration_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts on the shared empty LazyStringArrayList.EMPTY with bit 0x20 clear, so a builder that never adds
             * pics never allocates a list.
             */
            private LazyStringList pics_ = LazyStringArrayList.EMPTY;
            /**
             * Copies the list at most once per run of edits. While bit 0x20 is set, pics_ is this
             * builder's own copy and can be changed in place. While it is clear, pics_ may be the
             * shared empty default or a list handed to a built message, so it must not be written
             * to.
             */
            private void ensurePicsIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    pics_ = new LazyStringArrayList(pics_);
                    bitField0_ |= 0x00000020;
                }
            }
            /**
             * Returns a read-only view over the list object pics_ refers to now. If that list was
             * a shared one and a later add swaps in a copy, the earlier view does not see the new
             * entries.
             */
            @Override
            public List<String>
            getPicsList() {
                return Collections.unmodifiableList(pics_);
            }
            @Override
            public int getPicsCount() {
                return pics_.size();
            }
            @Override
            public String getPics(int index) {
                return pics_.get(index);
            }
            @Override
            public ByteString
            getPicsBytes(int index) {
                return pics_.getByteString(index);
            }
            /**
             * A null value throws before ensurePicsIsMutable runs, so a rejected call leaves both
             * the list and bit 0x20 unchanged.
             */
            public Builder addPics(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePicsIsMutable();
                pics_.add(value);
                onChanged();
                return this;
            }
            /**
             * Makes pics_ mutable first so the bulk add never lands in a shared list.
             */
            public Builder addAllPics(
                    Iterable<String> values) {
                ensurePicsIsMutable();
                GeneratedMessage.Builder.addAll(
                        values, pics_);
                onChanged();
                return this;
            }
            /**
             * Drops the private copy instead of emptying it. A list already handed to a built
             * message is left untouched.
             */
            public Builder clearPics() {
                pics_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }
            /**
             * Same rules as addPics, but takes the ByteString form directly, with no String conversion at
             * this point.
             */
            public Builder addPicsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePicsIsMutable();
                pics_.add(value);
                onChanged();
                return this;
            }

            private Object location_ = "";
            @Override
            public boolean hasLocation() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            @Override
            public String getLocation() {
                Object ref = location_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    location_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getLocationBytes() {
                Object ref = location_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    location_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder clearLocation() {
                bitField0_ = (bitField0_ & ~0x00000040);
                location_ = getDefaultInstance().getLocation();
                onChanged();
                return this;
            }

            private Object topic_ = "";
            @Override
            public boolean hasTopic() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            @Override
            public String getTopic() {
                Object ref = topic_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    topic_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getTopicBytes() {
                Object ref = topic_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    topic_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder clearTopic() {
                bitField0_ = (bitField0_ & ~0x00000080);
                topic_ = getDefaultInstance().getTopic();
                onChanged();
                return this;
            }

            private int watches_ ;
            @Override
            public int getWatches() {
                return watches_;
            }
            public Builder clearWatches() {
                bitField0_ = (bitField0_ & ~0x00000100);
                watches_ = 0;
                onChanged();
                return this;
            }

            private int likes_ ;
            @Override
            public boolean hasLikes() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            @Override
            public int getLikes() {
                return likes_;
            }
            public Builder clearLikes() {
                bitField0_ = (bitField0_ & ~0x00000200);
                likes_ = 0;
                onChanged();
                return this;
            }

            private int comments_ ;
            @Override
            public boolean hasComments() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            @Override
            public int getComments() {
                return comments_;
            }
            public Builder clearComments() {
                bitField0_ = (bitField0_ & ~0x00000400);
                comments_ = 0;
                onChanged();
                return this;
            }

            private long issueTime_ ;
            @Override
            public boolean hasIssueTime() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }
            @Override
            public long getIssueTime() {
                return issueTime_;
            }
            public Builder clearIssueTime() {
                bitField0_ = (bitField0_ & ~0x00000800);
                issueTime_ = 0L;
                onChanged();
                return this;
            }

            private int version_ ;
            @Override
            public boolean hasVersion() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }
            @Override
            public int getVersion() {
                return version_;
            }
            public Builder clearVersion() {
                bitField0_ = (bitField0_ & ~0x00001000);
                version_ = 0;
                onChanged();
                return this;
            }

            private Object video_ = "";
            @Override
            public boolean hasVideo() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }
            @Override
            public String getVideo() {
                Object ref = video_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    video_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getVideoBytes() {
                Object ref = video_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    video_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder clearVideo() {
                bitField0_ = (bitField0_ & ~0x00002000);
                video_ = getDefaultInstance().getVideo();
                onChanged();
                return this;
            }

            private int contType_ ;
            @Override
            public boolean hasContType() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }
            @Override
            public int getContType() {
                return contType_;
            }
            public Builder clearContType() {
                bitField0_ = (bitField0_ & ~0x00004000);
                contType_ = 0;
                onChanged();
                return this;
            }

            private boolean isDeleted_ ;
            @Override
            public boolean hasIsDeleted() {
                return ((bitField0_ & 0x00008000) == 0x00008000);
            }
            @Override
            public boolean getIsDeleted() {
                return isDeleted_;
            }
            public Builder clearIsDeleted() {
                bitField0_ = (bitField0_ & ~0x00008000);
                isDeleted_ = false;
                onChanged();
                return this;
            }

            private int onceComments_ ;
            @Override
            public boolean hasOnceComments() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }
            @Override
            public int getOnceComments() {
                return onceComments_;
            }
            public Builder clearOnceComments() {
                bitField0_ = (bitField0_ & ~0x00010000);
                onceComments_ = 0;
                onChanged();
                return this;
            }

            private boolean isHot_ ;
            @Override
            public boolean hasIsHot() {
                return ((bitField0_ & 0x00020000) == 0x00020000);
            }
            @Override
            public boolean getIsHot() {
                return isHot_;
            }
            public Builder clearIsHot() {
                bitField0_ = (bitField0_ & ~0x00020000);
                isHot_ = false;
                onChanged();
                return this;
            }

            private double lng_ ;
            @Override
            public boolean hasLng() {
                return ((bitField0_ & 0x00040000) == 0x00040000);
            }
            @Override
            public double getLng() {
                return lng_;
            }
            public Builder clearLng() {
                bitField0_ = (bitField0_ & ~0x00040000);
                lng_ = 0D;
                onChanged();
                return this;
            }

            private double lat_ ;
            @Override
            public boolean hasLat() {
                return ((bitField0_ & 0x00080000) == 0x00080000);
            }
            @Override
            public double getLat() {
                return lat_;
            }
            public Builder clearLat() {
                bitField0_ = (bitField0_ & ~0x00080000);
                lat_ = 0D;
                onChanged();
                return this;
            }

            private int shares_ ;
            @Override
            public boolean hasShares() {
                return ((bitField0_ & 0x00100000) == 0x00100000);
            }
            @Override
            public int getShares() {
                return shares_;
            }
            public Builder clearShares() {
                bitField0_ = (bitField0_ & ~0x00100000);
                shares_ = 0;
                onChanged();
                return this;
            }

            private Object videoPic_ = "";
            @Override
            public boolean hasVideoPic() {
                return ((bitField0_ & 0x00200000) == 0x00200000);
            }
            @Override
            public String getVideoPic() {
                Object ref = videoPic_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    videoPic_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getVideoPicBytes() {
                Object ref = videoPic_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    videoPic_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder clearVideoPic() {
                bitField0_ = (bitField0_ & ~0x00200000);
                videoPic_ = getDefaultInstance().getVideoPic();
                onChanged();
                return this;
            }

            private Object cityCode_ = "";
            @Override
            public boolean hasCityCode() {
                return ((bitField0_ & 0x00400000) == 0x00400000);
            }
            @Override
            public String getCityCode() {
                Object ref = cityCode_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    cityCode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getCityCodeBytes() {
                Object ref = cityCode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    cityCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder clearCityCode() {
                bitField0_ = (bitField0_ & ~0x00400000);
                cityCode_ = getDefaultInstance().getCityCode();
                onChanged();
                return this;
            }


      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return momentFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Moment.class, Moment.Builder.class);
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof Moment) {
          return mergeFrom((Moment)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Moment other) {
        if (other == Moment.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          onChanged();
        }
        if (other.hasUserId()) {
          bitField0_ |= 0x00000002;
          userId_ = other.userId_;
          onChanged();
        }
        if (other.hasWord()) {
          bitField0_ |= 0x00000004;
          word_ = other.word_;
          onChanged();
        }
        if (other.hasVoice()) {
          bitField0_ |= 0x00000008;
          voice_ = other.voice_;
          onChanged();
        }
        if (other.hasVoiceDuration()) {
          setVoiceDuration(other.getVoiceDuration());
        }
        if (!other.pics_.isEmpty()) {
          if (pics_.isEmpty()) {
            pics_ = other.pics_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensurePicsIsMutable();
            pics_.addAll(other.pics_);
          }
          onChanged();
        }
        if (other.hasLocation()) {
          bitField0_ |= 0x00000040;
          location_ = other.location_;
          onChanged();
        }
        if (other.hasTopic()) {
          bitField0_ |= 0x00000080;
          topic_ = other.topic_;
          onChanged();
        }
        if (other.hasWatches()) {
          setWatches(other.getWatches());
        }
        if (other.hasLikes()) {
          setLikes(other.getLikes());
        }
        if (other.hasComments()) {
          setComments(other.getComments());
        }
        if (other.hasIssueTime()) {
          setIssueTime(other.getIssueTime());
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (other.hasVideo()) {
          bitField0_ |= 0x00002000;
          video_ = other.video_;
          onChanged();
        }
        if (other.hasContType()) {
          setContType(other.getContType());
        }
        if (other.hasIsDeleted()) {
          setIsDeleted(other.getIsDeleted());
        }
        if (other.hasOnceComments()) {
          setOnceComments(other.getOnceComments());
        }
        if (other.hasIsHot()) {
          setIsHot(other.getIsHot());
        }
        if (other.hasLng()) {
          setLng(other.getLng());
        }
        if (other.hasLat()) {
          setLat(other.getLat());
        }
        if (other.hasShares()) {
          setShares(other.getShares());
        }
        if (other.hasVideoPic()) {
          bitField0_ |= 0x00200000;
          videoPic_ = other.videoPic_;
          onChanged();
        }
        if (other.hasCityCode()) {
          bitField0_ |= 0x00400000;
          cityCode_ = other.cityCode_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasId()) {
          
          return false;
        }
        if (!hasUserId()) {
          
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Moment parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Moment) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * <code>required string id = 1;</code>
       */
      public Builder setId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string id = 1;</code>
       */
      public Builder setIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string userId = 2;</code>
       */
      public Builder setUserId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        userId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string userId = 2;</code>
       */
      public Builder setUserIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        userId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string word = 3;</code>
       */
      public boolean hasWord() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string word = 3;</code>
       */
      public Builder setWord(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        word_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string word = 3;</code>
       */
      public Builder setWordBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        word_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string voice = 4;</code>
       */
      public boolean hasVoice() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string voice = 4;</code>
       */
      public Builder setVoice(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        voice_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string voice = 4;</code>
       */
      public Builder setVoiceBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        voice_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 voiceDuration = 5;</code>
       */
      public boolean hasVoiceDuration() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int32 voiceDuration = 5;</code>
       */
      public Builder setVoiceDuration(int value) {
        bitField0_ |= 0x00000010;
        voiceDuration_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>repeated string pics = 6;</code>
       */
      public Builder setPics(
          int index, java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePicsIsMutable();
        pics_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>optional string location = 7;</code>
       */
      public Builder setLocation(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        location_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string location = 7;</code>
       */
      public Builder setLocationBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        location_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string topic = 8;</code>
       */
      public Builder setTopic(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        topic_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string topic = 8;</code>
       */
      public Builder setTopicBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        topic_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 watches = 9;</code>
       */
      public boolean hasWatches() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional int32 watches = 9;</code>
       */
      public Builder setWatches(int value) {
        bitField0_ |= 0x00000100;
        watches_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 likes = 10;</code>
       */
      public Builder setLikes(int value) {
        bitField0_ |= 0x00000200;
        likes_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 comments = 11;</code>
       */
      public Builder setComments(int value) {
        bitField0_ |= 0x00000400;
        comments_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 issueTime = 12;</code>
       */
      public Builder setIssueTime(long value) {
        bitField0_ |= 0x00000800;
        issueTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 version = 13;</code>
       */
      public Builder setVersion(int value) {
        bitField0_ |= 0x00001000;
        version_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string video = 14;</code>
       */
      public Builder setVideo(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        video_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string video = 14;</code>
       */
      public Builder setVideoBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        video_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 contType = 15;</code>
       */
      public Builder setContType(int value) {
        bitField0_ |= 0x00004000;
        contType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool isDeleted = 16;</code>
       */
      public Builder setIsDeleted(boolean value) {
        bitField0_ |= 0x00008000;
        isDeleted_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 onceComments = 17;</code>
       */
      public Builder setOnceComments(int value) {
        bitField0_ |= 0x00010000;
        onceComments_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool isHot = 18;</code>
       */
      public Builder setIsHot(boolean value) {
        bitField0_ |= 0x00020000;
        isHot_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional double lng = 19;</code>
       */
      public Builder setLng(double value) {
        bitField0_ |= 0x00040000;
        lng_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional double lat = 20;</code>
       */
      public Builder setLat(double value) {
        bitField0_ |= 0x00080000;
        lat_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 shares = 21;</code>
       */
      public Builder setShares(int value) {
        bitField0_ |= 0x00100000;
        shares_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string videoPic = 22;</code>
       */
      public Builder setVideoPic(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        videoPic_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string videoPic = 22;</code>
       */
      public Builder setVideoPicBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        videoPic_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string cityCode = 23;</code>
       */
      public Builder setCityCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        cityCode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string cityCode = 23;</code>
       */
      public Builder setCityCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        cityCode_ = value;
        onChanged();
        return this;
      }
}
}

    // Descriptor and field accessor tables of the messages in this file.
    private static GeneratedMessage.FieldAccessorTable firstMessageAccessorTable;
    private static GeneratedMessage.FieldAccessorTable thirdMessageAccessorTable;
    /**
     * Returned by Moment.getDescriptor(). momentFieldAccessorTable is bound to Moment and its
     * Builder in internalGetFieldAccessorTable.
     */
    private static Descriptors.Descriptor momentDescriptor;
    private static GeneratedMessage.FieldAccessorTable fifthMessageAccessorTable;
    private static GeneratedMessage.FieldAccessorTable sixthMessageAccessorTable;

    private static Descriptors.Descriptor
            feedItemDescriptor;

    /**
     * Message holding two repeated fields, moments as field 1 and changes as field 2. Instances
     * are built through Builder or parsed through PARSER.
     */
    public static final class MomentBatch extends GeneratedMessage implements MomentListOrBuilder {
        /**
         * Parses without checking that nested messages are initialized. Callers that need a
         * complete message check isInitialized() themselves.
         */
        public static Parser<MomentBatch> PARSER = new AbstractParser<MomentBatch>() {
            @Override
            public MomentBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MomentBatch(input, extensionRegistry);
            }
        };
        private List<ChangeSet> changes_;
        private List<Moment> moments_;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and memoizes the sizes of the nested messages before they are written.
            getSerializedSize();
            // Fields go out in ascending field-number order, moments before changes, and unknown
            // fields go last. An empty list writes nothing for that field.
            for (int i = 0; i < this.moments_.size(); i++) {
                output.writeMessage(1, this.moments_.get(i));
            }
            for (int i2 = 0; i2 < this.changes_.size(); i2++) {
                output.writeMessage(2, this.changes_.get(i2));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each repeated field lives in one of two stores. It is either a plain list (moments_,
         * changes_) or, once requested, a RepeatedFieldBuilder, and never both at once. Bit value
         * 1 of bitField0_ means moments_ is a private ArrayList this builder may change in place.
         * Bit value 2 means the same for changes_. When a bit is clear, the list may be shared
         * with a built or merged message and is copied before any change.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements MomentListOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> changesBuilder_;
            private List<ChangeSet> changes_ = Collections.emptyList();
            private RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> momentsBuilder_;
            private List<Moment> moments_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return MomentProto2.descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return MomentProto2.changeSetFieldAccessorTable.ensureFieldAccessorsInitialized(MomentBatch.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is set, both fields start out in builder mode, so every
             * accessor takes the RepeatedFieldBuilder branch from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (MomentBatch.alwaysUseFieldBuilders) {
                    getMomentsFieldBuilder();
                    getChangesFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Keeps each field in the store it already uses. A list is swapped for the shared
             * empty list, with its ownership bit cleared (-2 clears bit value 1, -3 clears bit
             * value 2). A field builder is emptied in place.
             */
            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    this.moments_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedBuilder.clear();
                }
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder2 = this.changesBuilder_;
                if (repeatedBuilder2 == null) {
                    this.changes_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    repeatedBuilder2.clear();
                }
                return this;
            }

            /**
             * Takes a snapshot through buildPartial and merges it into a fresh builder.
             * Uninitialized nested messages are therefore copied without an error.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return MomentProto2.descriptor;
            }

            @Override
            public MomentBatch getDefaultInstanceForType() {
                return MomentBatch.getDefaultInstance();
            }

            /**
             * Throws when any nested moment or change is not initialized. buildPartial returns the
             * same result without that check.
             */
            @Override
            public MomentBatch build() {
                MomentBatch result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * The built message shares the list with this builder rather than copying it. The list
             * is wrapped as unmodifiable and its ownership bit is cleared, so the next change on
             * this builder copies the list first and the built message stays unchanged.
             */
            @Override
            public MomentBatch buildPartial() {
                MomentBatch result = new MomentBatch(this);
                int from_bitField0_ = this.bitField0_;
                List<Moment> moments_2 = null;
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                // The mask 1 tests the same bit that ensureMomentsIsMutable sets. When the bit is
                // already clear, the list is either empty or already shared, and it is passed on
                // as is.
                if (repeatedBuilder == null) {
                    if ((from_bitField0_ & 1) == 1) {
                        this.moments_ = Collections.unmodifiableList(this.moments_);
                        this.bitField0_ &= -2;
                    }
                    moments_2 = this.moments_;
                } else {
                    // In builder mode the RepeatedFieldBuilder produces the list itself.
                    moments_2 = repeatedBuilder.build();
                }
                result.moments_ = moments_2;
                List<ChangeSet> changes_2 = null;
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder2 = this.changesBuilder_;
                if (repeatedBuilder2 == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.changes_ = Collections.unmodifiableList(this.changes_);
                        this.bitField0_ &= -3;
                    }
                    changes_2 = this.changes_;
                } else {
                    changes_2 = repeatedBuilder2.build();
                }
                result.changes_ = changes_2;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MomentBatch) {
                    return mergeFrom((MomentBatch) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * The default instance is compared by identity. It has nothing to add, so the merge
             * returns early and leaves the lists untouched.
             */
            public Builder mergeFrom(MomentBatch other) {
                if (other == MomentBatch.getDefaultInstance()) {
                    return this;
                }
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    if (!other.moments_.isEmpty()) {
                        // With nothing of its own, this builder adopts the other message's list by
                        // reference. It clears the ownership bit so a later add copies that list
                        // instead of changing the other message.
                        if (this.moments_.isEmpty()) {
                            this.moments_ = other.moments_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureMomentsIsMutable();
                            this.moments_.addAll(other.moments_);
                        }
                        onChanged();
                    }
                } else if (!other.moments_.isEmpty()) {
                    // An empty field builder is thrown away so that the other list can be adopted
                    // without copying. A new field builder is made only when
                    // alwaysUseFieldBuilders demands one. Otherwise the field drops back to list
                    // mode.
                    if (this.momentsBuilder_.isEmpty()) {
                        this.momentsBuilder_.dispose();
                        this.momentsBuilder_ = null;
                        this.moments_ = other.moments_;
                        this.bitField0_ &= -2;
                        this.momentsBuilder_ = MomentBatch.alwaysUseFieldBuilders ? getMomentsFieldBuilder() : null;
                    } else {
                        // The messages are appended after the existing ones, so the order is this
                        // builder's items first and then the other's.
                        this.momentsBuilder_.addAllMessages(other.moments_);
                    }
                }
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder2 = this.changesBuilder_;
                if (repeatedBuilder2 == null) {
                    if (!other.changes_.isEmpty()) {
                        if (this.changes_.isEmpty()) {
                            this.changes_ = other.changes_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureChangesIsMutable();
                            this.changes_.addAll(other.changes_);
                        }
                        onChanged();
                    }
                } else if (!other.changes_.isEmpty()) {
                    if (this.changesBuilder_.isEmpty()) {
                        this.changesBuilder_.dispose();
                        this.changesBuilder_ = null;
                        this.changes_ = other.changes_;
                        this.bitField0_ &= -3;
                        this.changesBuilder_ = MomentBatch.alwaysUseFieldBuilders ? getChangesFieldBuilder() : null;
                    } else {
                        this.changesBuilder_.addAllMessages(other.changes_);
                    }
                }
                // Unknown fields of the other message are merged as well, so fields this class
                // does not model survive a merge.
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getMomentsCount(); i++) {
                    if (!getMoments(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i2 = 0; i2 < getChangesCount(); i2++) {
                    if (!getChanges(i2).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * On a parse error the part read before the failure is merged into this builder, and
             * then the error is rethrown. Any other throwable leaves the builder unchanged,
             * because parsedMessage is still null then.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MomentBatch parsedMessage = null;
                MomentBatch result;
                try {
                    try {
                        result = MomentBatch.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (MomentBatch) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    // Keeps whatever was read before the failure.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                // A successfully parsed message is merged in rather than replacing the builder's
                // content, so repeated fields append to what was already there.
                if (result != null) {
                    mergeFrom(result);
                }
                return this;
            }

            /**
             * Copies the list into a new ArrayList the first time it is changed after it was
             * shared. Later calls do nothing until buildPartial, clear or a merge clears bit value
             * 1 again.
             */
            private void ensureMomentsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.moments_ = new ArrayList<>(this.moments_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<Moment> getMomentsList() {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    return Collections.unmodifiableList(this.moments_);
                }
                return repeatedBuilder.getMessageList();
            }

            @Override
            public int getMomentsCount() {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    return this.moments_.size();
                }
                return repeatedBuilder.getCount();
            }

            @Override
            public Moment getMoments(int index) {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    return this.moments_.get(index);
                }
                return repeatedBuilder.getMessage(index);
            }

            /**
             * The index must already exist in the list, otherwise the list's set throws. A null
             * value throws NullPointerException before anything changes.
             */
            public Builder setMoments(int index, Moment value) {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    if (value != null) {
                        ensureMomentsIsMutable();
                        this.moments_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the value at call time. Later changes to builderForValue are not reflected in
             * this field.
             */
            public Builder setMoments(int index, Moment.Builder builderForValue) {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    ensureMomentsIsMutable();
                    this.moments_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addMoments(Moment value) {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    if (value != null) {
                        ensureMomentsIsMutable();
                        this.moments_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedBuilder.addMessage(value);
                }
                return this;
            }

            public Builder addMoments(int index, Moment value) {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    if (value != null) {
                        ensureMomentsIsMutable();
                        this.moments_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedBuilder.addMessage(index, value);
                }
                return this;
            }

            public Builder addMoments(Moment.Builder builderForValue) {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    ensureMomentsIsMutable();
                    this.moments_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addMoments(int index, Moment.Builder builderForValue) {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    ensureMomentsIsMutable();
                    this.moments_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Ownership is secured first, so the appended values never reach a list shared with a
             * built message.
             */
            public Builder addAllMoments(Iterable<? extends Moment> values) {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    ensureMomentsIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.moments_);
                    onChanged();
                } else {
                    repeatedBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * Swaps in the shared empty list rather than emptying the current one, which may
             * belong to a built message.
             */
            public Builder clearMoments() {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    this.moments_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedBuilder.clear();
                }
                return this;
            }

            public Builder removeMoments(int index) {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    ensureMomentsIsMutable();
                    this.moments_.remove(index);
                    onChanged();
                } else {
                    repeatedBuilder.remove(index);
                }
                return this;
            }

            /**
             * Switches moments to builder mode for good. From then on moments_ is null, and only
             * the RepeatedFieldBuilder holds the items.
             */
            public Moment.Builder getMomentsBuilder(int index) {
                return getMomentsFieldBuilder().getBuilder(index);
            }

            @Override
            public MomentOrBuilder getMomentsOrBuilder(int index) {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder == null) {
                    return this.moments_.get(index);
                }
                return repeatedBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends MomentOrBuilder> getMomentsOrBuilderList() {
                RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> repeatedBuilder = this.momentsBuilder_;
                if (repeatedBuilder != null) {
                    return repeatedBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.moments_);
            }

            /**
             * Appends a default Moment and returns its builder. Changes made through that builder
             * show up in this field.
             */
            public Moment.Builder addMomentsBuilder() {
                return getMomentsFieldBuilder().addBuilder(Moment.getDefaultInstance());
            }

            public Moment.Builder addMomentsBuilder(int index) {
                return getMomentsFieldBuilder().addBuilder(index, Moment.getDefaultInstance());
            }

            public List<Moment.Builder> getMomentsBuilderList() {
                return getMomentsFieldBuilder().getBuilderList();
            }

            /**
             * Hands the current list and its ownership bit to the RepeatedFieldBuilder. The
             * builder can then change the list in place only when this builder owned it. moments_
             * is set to null so no code path reads a stale copy.
             */
            private RepeatedFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> getMomentsFieldBuilder() {
                if (this.momentsBuilder_ == null) {
                    this.momentsBuilder_ = new RepeatedFieldBuilder<>(this.moments_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.moments_ = null;
                }
                return this.momentsBuilder_;
            }

            /**
             * Same copy-on-write rule as ensureMomentsIsMutable, here for bit value 2 and
             * changes_.
             */
            private void ensureChangesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.changes_ = new ArrayList<>(this.changes_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public List<ChangeSet> getChangesList() {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    return Collections.unmodifiableList(this.changes_);
                }
                return repeatedBuilder.getMessageList();
            }

            @Override
            public int getChangesCount() {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    return this.changes_.size();
                }
                return repeatedBuilder.getCount();
            }

            @Override
            public ChangeSet getChanges(int index) {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    return this.changes_.get(index);
                }
                return repeatedBuilder.getMessage(index);
            }

            /**
             * The index must already exist. A null value throws NullPointerException in list mode.
             */
            public Builder setChanges(int index, ChangeSet value) {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    if (value != null) {
                        ensureChangesIsMutable();
                        this.changes_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the value at call time. Later changes to builderForValue are not reflected.
             */
            public Builder setChanges(int index, ChangeSet.Builder builderForValue) {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    ensureChangesIsMutable();
                    this.changes_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addChanges(ChangeSet value) {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    if (value != null) {
                        ensureChangesIsMutable();
                        this.changes_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedBuilder.addMessage(value);
                }
                return this;
            }

            public Builder addChanges(int index, ChangeSet value) {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    if (value != null) {
                        ensureChangesIsMutable();
                        this.changes_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedBuilder.addMessage(index, value);
                }
                return this;
            }

            public Builder addChanges(ChangeSet.Builder builderForValue) {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    ensureChangesIsMutable();
                    this.changes_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addChanges(int index, ChangeSet.Builder builderForValue) {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    ensureChangesIsMutable();
                    this.changes_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Ownership is secured before appending, as in addAllMoments.
             */
            public Builder addAllChanges(Iterable<? extends ChangeSet> values) {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    ensureChangesIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.changes_);
                    onChanged();
                } else {
                    repeatedBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * Swaps in the shared empty list and clears bit value 2 instead of emptying a list
             * that a built message may share.
             */
            public Builder clearChanges() {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    this.changes_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    repeatedBuilder.clear();
                }
                return this;
            }

            public Builder removeChanges(int index) {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    ensureChangesIsMutable();
                    this.changes_.remove(index);
                    onChanged();
                } else {
                    repeatedBuilder.remove(index);
                }
                return this;
            }

            /**
             * Switches changes to builder mode for good, just as getMomentsBuilder does for
             * moments.
             */
            public ChangeSet.Builder getChangesBuilder(int index) {
                return getChangesFieldBuilder().getBuilder(index);
            }

            @Override
            public RoomStatusOrBuilder getChangesOrBuilder(int index) {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder == null) {
                    return this.changes_.get(index);
                }
                return repeatedBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends RoomStatusOrBuilder> getChangesOrBuilderList() {
                RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> repeatedBuilder = this.changesBuilder_;
                if (repeatedBuilder != null) {
                    return repeatedBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.changes_);
            }

            /**
             * Appends a default ChangeSet and returns its builder for in-place editing.
             */
            public ChangeSet.Builder addChangesBuilder() {
                return getChangesFieldBuilder().addBuilder(ChangeSet.getDefaultInstance());
            }

            public ChangeSet.Builder addChangesBuilder(int index) {
                return getChangesFieldBuilder().addBuilder(index, ChangeSet.getDefaultInstance());
            }

            public List<ChangeSet.Builder> getChangesBuilderList() {
                return getChangesFieldBuilder().getBuilderList();
            }

            /**
             * Passes ownership bit value 2 to the RepeatedFieldBuilder and sets changes_ to null.
             * From then on all access to changes goes through changesBuilder_.
             */
            private RepeatedFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> getChangesFieldBuilder() {
                if (this.changesBuilder_ == null) {
                    this.changesBuilder_ = new RepeatedFieldBuilder<>(this.changes_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                    this.changes_ = null;
                }
                return this.changesBuilder_;
            }
        }

    // Use MomentBatch.newBuilder() to construct.
    private MomentBatch(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private MomentBatch(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final MomentBatch defaultInstance;
    public static MomentBatch getDefaultInstance() {
      return defaultInstance;
    }

    public MomentBatch getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private MomentBatch(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                moments_ = new java.util.ArrayList<Moment>();
                mutable_bitField0_ |= 0x00000001;
              }
              moments_.add(input.readMessage(Moment.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                changes_ = new java.util.ArrayList<ChangeSet>();
                mutable_bitField0_ |= 0x00000002;
              }
              changes_.add(input.readMessage(ChangeSet.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          moments_ = java.util.Collections.unmodifiableList(moments_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          changes_ = java.util.Collections.unmodifiableList(changes_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return changeSetFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MomentBatch.class, MomentBatch.Builder.class);
    }

    @java.lang.Override
    public Parser<MomentBatch> getParserForType() {
      return PARSER;
    }

    // repeated .momentproto2.Moment moments = 1;
    public static final int MOMENTS_FIELD_NUMBER = 1;
    /**
     * <code>repeated .momentproto2.Moment moments = 1;</code>
     */
    public java.util.List<Moment> getMomentsList() {
      return moments_;
    }
    /**
     * <code>repeated .momentproto2.Moment moments = 1;</code>
     */
    public java.util.List<? extends MomentOrBuilder> 
        getMomentsOrBuilderList() {
      return moments_;
    }
    /**
     * <code>repeated .momentproto2.Moment moments = 1;</code>
     */
    public int getMomentsCount() {
      return moments_.size();
    }
    /**
     * <code>repeated .momentproto2.Moment moments = 1;</code>
     */
    public Moment getMoments(int index) {
      return moments_.get(index);
    }
    /**
     * <code>repeated .momentproto2.Moment moments = 1;</code>
     */
    public MomentOrBuilder getMomentsOrBuilder(
        int index) {
      return moments_.get(index);
    }

    // repeated .momentproto2.ChangeSet changes = 2;
    public static final int CHANGES_FIELD_NUMBER = 2;
    /**
     * <code>repeated .momentproto2.ChangeSet changes = 2;</code>
     */
    public java.util.List<ChangeSet> getChangesList() {
      return changes_;
    }
    /**
     * <code>repeated .momentproto2.ChangeSet changes = 2;</code>
     */
    public java.util.List<? extends RoomStatusOrBuilder> 
        getChangesOrBuilderList() {
      return changes_;
    }
    /**
     * <code>repeated .momentproto2.ChangeSet changes = 2;</code>
     */
    public int getChangesCount() {
      return changes_.size();
    }
    /**
     * <code>repeated .momentproto2.ChangeSet changes = 2;</code>
     */
    public ChangeSet getChanges(int index) {
      return changes_.get(index);
    }
    /**
     * <code>repeated .momentproto2.ChangeSet changes = 2;</code>
     */
    public RoomStatusOrBuilder getChangesOrBuilder(
        int index) {
      return changes_.get(index);
    }

    private void initFields() {
      moments_ = java.util.Collections.emptyList();
      changes_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getMomentsCount(); i++) {
        if (!getMoments(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getChangesCount(); i++) {
        if (!getChanges(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < moments_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, moments_.get(i));
      }
      for (int i = 0; i < changes_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, changes_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    public static MomentBatch parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MomentBatch parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MomentBatch parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MomentBatch parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MomentBatch parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MomentBatch parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MomentBatch parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MomentBatch parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static MomentBatch parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static MomentBatch parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MomentBatch prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    static {
      defaultInstance = new MomentBatch(true);
      defaultInstance.initFields();
    }
}
    private static Descriptors.Descriptor momentItemDescriptor;

    /**
     * Immutable message with four optional fields: userBase (1), moments (2), changes (3) and
     * index (4). Once built, an instance never changes, which is what makes the memoized size and
     * initialization results below valid.
     */
    public static final class MomentChange extends
            GeneratedMessage
            implements MomentChangeOrBuilder {
        /**
         * Takes the builder's unknown fields. Callers then copy every field and the presence bits
         * in buildPartial.
         */
        private MomentChange(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only to create defaultInstance. Fields stay unset until the static block runs
         * initFields.
         */
        private MomentChange(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final long serialVersionUID = 0L;
        private static final MomentChange defaultInstance;

        public static MomentChange getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public MomentChange getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream. Unrecognized tags are kept as unknown fields so that
         * writeTo can emit them again.
         */
        private MomentChange(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Fills every field with its default first, so fields absent from the input are never
            // null.
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag encodes (fieldNumber << 3) | wireType. For example, 10 = 1 << 3 | 2
                    // is field 1, length-delimited, and 32 = 4 << 3 | 0 is field 4, varint.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 ends the message.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // A false result from parseUnknownField stops the loop just as tag 0
                            // does.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            UserProto.UserInfo2.Builder subBuilder = null;
                            // When field 1 appears more than once, the new value is merged into
                            // the earlier one instead of replacing it. Cases 18 and 26 follow the
                            // same rule for fields 2 and 3.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = userBase_.toBuilder();
                            }
                            userBase_ = input.readMessage(UserProto.UserInfo2.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(userBase_);
                                userBase_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 18: {
                            Moment.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = moments_.toBuilder();
                            }
                            moments_ = input.readMessage(Moment.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(moments_);
                                moments_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26: {
                            ChangeSet.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder = changes_.toBuilder();
                            }
                            changes_ = input.readMessage(ChangeSet.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(changes_);
                                changes_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 32: {
                            // For the scalar field, a later occurrence simply overwrites index_,
                            // so the last value wins.
                            bitField0_ |= 0x00000008;
                            index_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed instance travels with the exception. The builder's
                // mergeFrom(CodedInputStream, ExtensionRegistryLite) reads it back through the exception and merges it.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are rewrapped in the same exception type so that callers see
                // one kind of parse failure.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike. This way a partial message handed out with
                // an exception still has its unknown fields and immutable extensions in place.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MomentProto2.momentItemDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentProto2.momentItemFieldAccessorTable
                    .ensureFieldAccessorsInitialized(MomentChange.class, MomentsSnapshotBuilder.class);
        }

        public static Parser<MomentChange> PARSER = new AbstractParser<MomentChange>() {
            @Override
            public MomentChange parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MomentChange(input, extensionRegistry);
            }
        };

        @Override
        public Parser<MomentChange> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x1 userBase, 0x2 moments, 0x4 changes, 0x8 index. A field's value is
         * meaningful to callers only when its bit is set.
         */
        private int bitField0_;
        // userBase, field 1
        public static final int USERBASE_FIELD_NUMBER = 1;
        private UserProto.UserInfo2 userBase_;

        public boolean hasUserBase() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public UserProto.UserInfo2 getUserBase() {
            return userBase_;
        }

        public UserProto.UserInfo2OrBuilder getUserBaseOrBuilder() {
            return userBase_;
        }

        // moments, field 2
        public static final int MOMENTS_FIELD_NUMBER = 2;
        private Moment moments_;

        public boolean hasMoments() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public Moment getMoments() {
            return moments_;
        }

        public MomentOrBuilder getMomentsOrBuilder() {
            return moments_;
        }

        // changes, field 3
        public static final int CHANGES_FIELD_NUMBER = 3;
        private ChangeSet changes_;

        public boolean hasChanges() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public ChangeSet getChanges() {
            return changes_;
        }

        /**
         * Returns the same object as getChanges, typed as RoomStatusOrBuilder.
         */
        public RoomStatusOrBuilder getChangesOrBuilder() {
            return changes_;
        }

        // index, field 4
        public static final int INDEX_FIELD_NUMBER = 4;
        private int index_;

        /**
         * Separates an explicitly set 0 from an unset index. getIndex returns 0 in both cases.
         */
        public boolean hasIndex() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getIndex() {
            return index_;
        }

        /**
         * Message fields get their type's shared default instance, never null.
         */
        private void initFields() {
            userBase_ = UserProto.UserInfo2.getDefaultInstance();
            moments_ = Moment.getDefaultInstance();
            changes_ = ChangeSet.getDefaultInstance();
            index_ = 0;
        }

        /**
         * Cache states: -1 means not yet computed, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Only nested messages that are present are checked. An absent field never makes this
         * message uninitialized.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1)
                return isInitialized == 1;

            if (hasUserBase()) {
                if (!getUserBase().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasMoments()) {
                if (!getMoments().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasChanges()) {
                if (!getChanges().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the set fields in field-number order, then the unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches sizes before writing, so nested length-delimited fields have
            // their lengths ready when they are written.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, userBase_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, moments_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, changes_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, index_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Holds -1 until the size is first computed. Safe to cache because the message is
         * immutable.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, userBase_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(2, moments_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeMessageSize(3, changes_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(4, index_);
            }
            // Unknown fields count toward the size, which keeps the result consistent with what
            // writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MomentChange parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MomentChange parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MomentChange parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MomentChange parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MomentChange parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static MomentChange parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * The delimited forms expect a length prefix before the message bytes, so several messages
         * can share one stream.
         */
        public static MomentChange parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static MomentChange parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static MomentChange parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static MomentChange parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static MomentsSnapshotBuilder newBuilder() {
            return MomentsSnapshotBuilder.create();
        }

        public MomentsSnapshotBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype into a fresh builder using ordinary merge rules. The prototype
         * itself is not modified.
         */
        public static MomentsSnapshotBuilder newBuilder(MomentChange prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public MomentsSnapshotBuilder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected MomentsSnapshotBuilder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            MomentsSnapshotBuilder builder = new MomentsSnapshotBuilder(parent);
            return builder;
        }

        /**
         * Mutable builder for MomentChange. For each message field, exactly one of the plain field
         * (for example userBase_) or its field builder (userBaseBuilder_) holds the current value.
         * Once the field builder exists, the plain field is null and every access goes through the
         * builder.
         */
        public static final class MomentsSnapshotBuilder extends
                GeneratedMessage.Builder<MomentsSnapshotBuilder>
                implements MomentChangeOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return MomentProto2.momentItemDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return MomentProto2.momentItemFieldAccessorTable
                        .ensureFieldAccessorsInitialized(MomentChange.class, MomentsSnapshotBuilder.class);
            }

            // Construct using com.belrevel.surelive.MomentProto2.MomentChange.newBuilder()
            private MomentsSnapshotBuilder() {
                maybeForceBuilderInitialization();
            }

            private MomentsSnapshotBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is set, all three field builders are created up front.
             * That nulls the plain message fields from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (MomentChange.alwaysUseFieldBuilders) {
                    getUserBaseFieldBuilder();
                    getMomentsFieldBuilder();
                    getChangesFieldBuilder();
                }
            }

            private static MomentsSnapshotBuilder create() {
                return new MomentsSnapshotBuilder();
            }

            /**
             * Resets every field to its default and clears all four presence bits. Any existing
             * field builders are kept and cleared rather than dropped.
             */
            public MomentsSnapshotBuilder clear() {
                super.clear();
                if (userBaseBuilder_ == null) {
                    userBase_ = UserProto.UserInfo2.getDefaultInstance();
                } else {
                    userBaseBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                if (momentsBuilder_ == null) {
                    moments_ = Moment.getDefaultInstance();
                } else {
                    momentsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                if (changesBuilder_ == null) {
                    changes_ = ChangeSet.getDefaultInstance();
                } else {
                    changesBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                index_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Goes through buildPartial, so a clone succeeds even when nested required data is
             * missing.
             */
            public MomentsSnapshotBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return MomentProto2.momentItemDescriptor;
            }

            public MomentChange getDefaultInstanceForType() {
                return MomentChange.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, this throws if any present nested message is not initialized.
             */
            public MomentChange build() {
                MomentChange result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies only the presence bits that are set. Field values are copied whether or not
             * their bit is set, so an unset field carries its default value.
             */
            public MomentChange buildPartial() {
                MomentChange result = new MomentChange(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (userBaseBuilder_ == null) {
                    result.userBase_ = userBase_;
                } else {
                    // With a field builder active, the value comes from that builder, because
                    // userBase_ is null at that point.
                    result.userBase_ = userBaseBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (momentsBuilder_ == null) {
                    result.moments_ = moments_;
                } else {
                    result.moments_ = momentsBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                if (changesBuilder_ == null) {
                    result.changes_ = changes_;
                } else {
                    result.changes_ = changesBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.index_ = index_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public MomentsSnapshotBuilder mergeFrom(Message other) {
                if (other instanceof MomentChange) {
                    return mergeFrom((MomentChange) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Message fields present in other are merged into the current values. The scalar index
             * is overwritten, and unknown fields are appended.
             */
            public MomentsSnapshotBuilder mergeFrom(MomentChange other) {
                // Merging the shared default instance changes nothing, so it returns at once.
                if (other == MomentChange.getDefaultInstance())
                    return this;
                if (other.hasUserBase()) {
                    mergeUserBase(other.getUserBase());
                }
                if (other.hasMoments()) {
                    mergeMoments(other.getMoments());
                }
                if (other.hasChanges()) {
                    mergeChanges(other.getChanges());
                }
                if (other.hasIndex()) {
                    setIndex(other.getIndex());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not memoized, because the builder can still change between calls.
             */
            public final boolean isInitialized() {
                if (hasUserBase()) {
                    if (!getUserBase().isInitialized()) {

                        return false;
                    }
                }
                if (hasMoments()) {
                    if (!getMoments().isInitialized()) {

                        return false;
                    }
                }
                if (hasChanges()) {
                    if (!getChanges().isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Even when parsing fails, whatever was parsed before the failure is merged into this
             * builder before the exception is rethrown.
             */
            public MomentsSnapshotBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                MomentChange parsedMessage = null;
                try {
                    parsedMessage = MomentChange.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MomentChange) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same bit layout as the message's bitField0_, kept separately for the builder.
             */
            private int bitField0_;

            // userBase, field 1
            private UserProto.UserInfo2 userBase_ = UserProto.UserInfo2.getDefaultInstance();
            private SingleFieldBuilderV3<UserProto.UserInfo2, UserProto.UserInfo2.Builder, UserProto.UserInfo2OrBuilder> userBaseBuilder_;

            public boolean hasUserBase() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public UserProto.UserInfo2 getUserBase() {
                if (userBaseBuilder_ == null) {
                    return userBase_;
                } else {
                    return userBaseBuilder_.getMessage();
                }
            }

            /**
             * Replaces the value and marks field 1 present. A null value throws a
             * NullPointerException when no field builder exists.
             */
            public MomentsSnapshotBuilder setUserBase(UserProto.UserInfo2 value) {
                if (userBaseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    userBase_ = value;
                    onChanged();
                } else {
                    userBaseBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public MomentsSnapshotBuilder setUserBase(
                    UserProto.UserInfo2.Builder builderForValue) {
                if (userBaseBuilder_ == null) {
                    userBase_ = builderForValue.build();
                    onChanged();
                } else {
                    userBaseBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Merges into the current value only when field 1 is already set and not the shared
             * default. Otherwise the argument becomes the value. In both cases field 1 is marked
             * present.
             */
            public MomentsSnapshotBuilder mergeUserBase(UserProto.UserInfo2 value) {
                if (userBaseBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            userBase_ != UserProto.UserInfo2.getDefaultInstance()) {
                        userBase_ =
                                UserProto.UserInfo2.newBuilder(userBase_).mergeFrom(value).buildPartial();
                    } else {
                        userBase_ = value;
                    }
                    onChanged();
                } else {
                    userBaseBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public MomentsSnapshotBuilder clearUserBase() {
                if (userBaseBuilder_ == null) {
                    userBase_ = UserProto.UserInfo2.getDefaultInstance();
                    onChanged();
                } else {
                    userBaseBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Marks field 1 present as soon as a nested builder is requested, even if nothing is
             * ever set on it.
             */
            public UserProto.UserInfo2.Builder getUserBaseBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getUserBaseFieldBuilder().getBuilder();
            }

            public UserProto.UserInfo2OrBuilder getUserBaseOrBuilder() {
                if (userBaseBuilder_ != null) {
                    return userBaseBuilder_.getMessageOrBuilder();
                } else {
                    return userBase_;
                }
            }

            /**
             * Creates the field builder lazily from the current value. From that point on, the
             * builder owns the value.
             */
            private SingleFieldBuilderV3<UserProto.UserInfo2, UserProto.UserInfo2.Builder, UserProto.UserInfo2OrBuilder>
            getUserBaseFieldBuilder() {
                if (userBaseBuilder_ == null) {
                    userBaseBuilder_ = new SingleFieldBuilderV3<UserProto.UserInfo2, UserProto.UserInfo2.Builder, UserProto.UserInfo2OrBuilder>(
                            userBase_,
                            getParentForChildren(),
                            isClean());
                    // Nulled so that no code path reads a stale copy. Reads must go through
                    // userBaseBuilder_ from now on.
                    userBase_ = null;
                }
                return userBaseBuilder_;
            }

            // moments, field 2
            private Moment moments_ = Moment.getDefaultInstance();
            private SingleFieldBuilder<Moment, Moment.Builder, MomentOrBuilder> momentsBuilder_;

            public boolean hasMoments() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public Moment getMoments() {
                if (momentsBuilder_ == null) {
                    return moments_;
                } else {
                    return momentsBuilder_.getMessage();
                }
            }

            public MomentsSnapshotBuilder setMoments(Moment value) {
                if (momentsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    moments_ = value;
                    onChanged();
                } else {
                    momentsBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public MomentsSnapshotBuilder setMoments(
                    Moment.Builder builderForValue) {
                if (momentsBuilder_ == null) {
                    moments_ = builderForValue.build();
                    onChanged();
                } else {
                    momentsBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Follows the same rules as mergeUserBase, applied to field 2 and bit 0x2.
             */
            public MomentsSnapshotBuilder mergeMoments(Moment value) {
                if (momentsBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            moments_ != Moment.getDefaultInstance()) {
                        moments_ =
                                Moment.newBuilder(moments_).mergeFrom(value).buildPartial();
                    } else {
                        moments_ = value;
                    }
                    onChanged();
                } else {
                    momentsBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public MomentsSnapshotBuilder clearMoments() {
                if (momentsBuilder_ == null) {
                    moments_ = Moment.getDefaultInstance();
                    onChanged();
                } else {
                    momentsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Moment.Builder getMomentsBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getMomentsFieldBuilder().getBuilder();
            }

            public MomentOrBuilder getMomentsOrBuilder() {
                if (momentsBuilder_ != null) {
                    return momentsBuilder_.getMessageOrBuilder();
                } else {
                    return moments_;
                }
            }

            /**
             * Follows the same ownership handoff as getUserBaseFieldBuilder. After this call
             * moments_ is null.
             */
            private SingleFieldBuilder<Moment, Moment.Builder, MomentOrBuilder>
            getMomentsFieldBuilder() {
                if (momentsBuilder_ == null) {
                    momentsBuilder_ = new SingleFieldBuilder<Moment, Moment.Builder, MomentOrBuilder>(
                            moments_,
                            getParentForChildren(),
                            isClean());
                    moments_ = null;
                }
                return momentsBuilder_;
            }

            // changes, field 3
            private ChangeSet changes_ = ChangeSet.getDefaultInstance();
            private SingleFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder> changesBuilder_;

            public boolean hasChanges() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public ChangeSet getChanges() {
                if (changesBuilder_ == null) {
                    return changes_;
                } else {
                    return changesBuilder_.getMessage();
                }
            }

            public MomentsSnapshotBuilder setChanges(ChangeSet value) {
                if (changesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    changes_ = value;
                    onChanged();
                } else {
                    changesBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            public MomentsSnapshotBuilder setChanges(
                    ChangeSet.Builder builderForValue) {
                if (changesBuilder_ == null) {
                    changes_ = builderForValue.build();
                    onChanged();
                } else {
                    changesBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Follows the same rules as mergeUserBase, applied to field 3 and bit 0x4.
             */
            public MomentsSnapshotBuilder mergeChanges(ChangeSet value) {
                if (changesBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            changes_ != ChangeSet.getDefaultInstance()) {
                        changes_ =
                                ChangeSet.newBuilder(changes_).mergeFrom(value).buildPartial();
                    } else {
                        changes_ = value;
                    }
                    onChanged();
                } else {
                    changesBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            public MomentsSnapshotBuilder clearChanges() {
                if (changesBuilder_ == null) {
                    changes_ = ChangeSet.getDefaultInstance();
                    onChanged();
                } else {
                    changesBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public ChangeSet.Builder getChangesBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getChangesFieldBuilder().getBuilder();
            }

            public RoomStatusOrBuilder getChangesOrBuilder() {
                if (changesBuilder_ != null) {
                    return changesBuilder_.getMessageOrBuilder();
                } else {
                    return changes_;
                }
            }

            private SingleFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder>
            getChangesFieldBuilder() {
                if (changesBuilder_ == null) {
                    changesBuilder_ = new SingleFieldBuilder<ChangeSet, ChangeSet.Builder, RoomStatusOrBuilder>(
                            changes_,
                            getParentForChildren(),
                            isClean());
                    changes_ = null;
                }
                return changesBuilder_;
            }

            // index, field 4
            private int index_;

            public boolean hasIndex() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getIndex() {
                return index_;
            }

            /**
             * Sets the presence bit even for 0, so an explicit 0 is kept apart from an unset
             * index.
             */
            public MomentsSnapshotBuilder setIndex(int value) {
                bitField0_ |= 0x00000008;
                index_ = value;
                onChanged();
                return this;
            }

            public MomentsSnapshotBuilder clearIndex() {
                bitField0_ = (bitField0_ & ~0x00000008);
                index_ = 0;
                onChanged();
                return this;
            }
        }

        static {
            // The shared default instance. Merge and mergeFrom compare against it by identity, so
            // it must stay a single object.
            defaultInstance = new MomentChange(true);
            defaultInstance.initFields();
        }
    }
    private static Descriptors.Descriptor squareMomentDescriptor;

    public static final class SquareMomentListResponse extends GeneratedMessage implements SquareMomentListOrBuilder {
        public static final int SQUAREMOMENTVO_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final SquareMomentListResponse defaultInstance = new SquareMomentListResponse(true);
        public static Parser<SquareMomentListResponse> PARSER = new AbstractParser<SquareMomentListResponse>() {
            @Override
            public SquareMomentListResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SquareMomentListResponse(input, extensionRegistry);
            }
        };
        private List<MomentChange> squareMomentVO_;
        private final UnknownFieldSet unknownFields;
        /**
         * Values are -1 for not yet computed, 0 for false, and 1 for true. Caching is valid
         * because a built message never changes.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * The value -1 means the size has not been computed yet. It is computed once and reused by
         * writeTo.
         */
        private int memoizedSerializedSize = -1;

        static {
            // The default instance is built with the no-init constructor. Without this call its
            // list would stay null and every getter on it would throw.
            defaultInstance.initFields();
        }

        private SquareMomentListResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * This constructor is used only for the default instance and does not set the list. The
         * static initializer fills it in.
         */
        private SquareMomentListResponse(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static SquareMomentListResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MomentProto2.squareMomentDescriptor;
        }

        private void initFields() {
            this.squareMomentVO_ = Collections.emptyList();
        }

        public static SquareMomentListBuilder newBuilder() {
            return SquareMomentListBuilder.create();
        }

        public static SquareMomentListBuilder newBuilder(SquareMomentListResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static SquareMomentListResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static SquareMomentListResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static SquareMomentListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SquareMomentListResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SquareMomentListResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SquareMomentListResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static SquareMomentListResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SquareMomentListResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static SquareMomentListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SquareMomentListResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private SquareMomentListResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            boolean done;
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            // The list is allocated only when the first field-1 record arrives. Input with no such
            // record keeps the shared empty list from initFields.
            boolean mutable_squareMomentVO = false;
            done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // Tag 0 means the input ended. Field 1 with wire type 2 gives (1 << 3) | 2
                        // = 10.
                        if (tag != 0) {
                            // tag 10: field 1 (squareMomentVO), length-delimited
                            if (tag == 10) {
                                if (!mutable_squareMomentVO) {
                                    this.squareMomentVO_ = new ArrayList();
                                    mutable_squareMomentVO = true;
                                }
                                // Repeated records are appended in wire order and duplicates are
                                // kept. Three field-1 records give a list of size 3.
                                this.squareMomentVO_.add(input.readMessage(MomentChange.PARSER, extensionRegistry));
                                continue;
                            }
                            // Unrecognised fields are kept in unknownFields and written back out
                            // by writeTo. A false return stops the loop just like end of input.
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O failures are rethrown as InvalidProtocolBufferException so callers handle
                        // a single exception type that carries the partial message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if (mutable_squareMomentVO) {
                        this.squareMomentVO_ = Collections.unmodifiableList(this.squareMomentVO_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // After a successful parse, the list is made unmodifiable, so the message's getters
            // never expose a mutable list.
            if (mutable_squareMomentVO) {
                this.squareMomentVO_ = Collections.unmodifiableList(this.squareMomentVO_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        @Override
        public SquareMomentListResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Parser<SquareMomentListResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public List<MomentChange> getSquareMomentVOList() {
            return this.squareMomentVO_;
        }

        @Override
        public List<? extends MomentChangeOrBuilder> getSquareMomentVOOrBuilderList() {
            return this.squareMomentVO_;
        }

        @Override
        public int getSquareMomentVOCount() {
            return this.squareMomentVO_.size();
        }

        @Override
        public MomentChange getSquareMomentVO(int index) {
            // An index outside 0..count-1 throws IndexOutOfBoundsException, following the List
            // contract.
            return this.squareMomentVO_.get(index);
        }

        @Override
        public MomentChangeOrBuilder getSquareMomentVOOrBuilder(int index) {
            return this.squareMomentVO_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            // An empty list counts as initialized. Only one uninitialized element is needed to
            // cache false.
            for (int i = 0; i < getSquareMomentVOCount(); i++) {
                if (!getSquareMomentVO(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // This fills the size cache before writing, because each element is written with a
            // length prefix taken from its serialized size.
            getSerializedSize();
            for (int i = 0; i < this.squareMomentVO_.size(); i++) {
                output.writeMessage(1, this.squareMomentVO_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.squareMomentVO_.size(); i++) {
                // Each element costs its tag, a varint length, and its body. A 5-byte element
                // therefore adds 1 + 1 + 5 = 7 bytes.
                size2 += CodedOutputStream.computeMessageSize(1, this.squareMomentVO_.get(i));
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public SquareMomentListBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public SquareMomentListBuilder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected SquareMomentListBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new SquareMomentListBuilder(parent);
        }

        /**
         * Java serialization writes the superclass's replacement object rather than this class's
         * fields.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Field accessors are resolved on first use from the message and builder classes.
            return MomentProto2.operationAccessorTable.ensureFieldAccessorsInitialized(SquareMomentListResponse.class, SquareMomentListBuilder.class);
        }

        public static final class SquareMomentListBuilder extends GeneratedMessage.Builder<SquareMomentListBuilder> implements SquareMomentListOrBuilder {
            /**
             * Bit 0 set means squareMomentVO_ is a private ArrayList this builder may mutate in
             * place. Bit 0 clear means the list may be shared, either the empty list or another
             * message's list, so it must be copied before any change.
             */
            private int bitField0_;
            private List<MomentChange> squareMomentVO_ = Collections.emptyList();
            private RepeatedFieldBuilder<MomentChange, MomentChange.MomentsSnapshotBuilder, MomentChangeOrBuilder> squareMomentVOBuilder_;

            private SquareMomentListBuilder() {
                maybeForceBuilderInitialization();
            }

            private SquareMomentListBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static SquareMomentListBuilder create() {
                return new SquareMomentListBuilder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return MomentProto2.squareMomentDescriptor;
            }

            private void maybeForceBuilderInitialization() {
                // When alwaysUseFieldBuilders is set, the builder starts in field-builder mode
                // instead of plain-list mode.
                if (SquareMomentListResponse.alwaysUseFieldBuilders) {
                    getSquareMomentVOFieldBuilder();
                }
            }

            @Override
            public SquareMomentListBuilder clear() {
                super.clear();
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    this.squareMomentVO_ = Collections.emptyList();
                    // The value -2 is ~1, so only the ownership bit is cleared.
                    this.bitField0_ &= -2;
                } else {
                    fieldBuilder.clear();
                }
                return this;
            }

            @Override
            public SquareMomentListBuilder clone() {
                // The copy goes through buildPartial, so cloning never requires the elements to be
                // initialized. As a side effect, it drops this builder's ownership of its list.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return MomentProto2.squareMomentDescriptor;
            }

            @Override
            public SquareMomentListResponse getDefaultInstanceForType() {
                return SquareMomentListResponse.getDefaultInstance();
            }

            @Override
            public SquareMomentListResponse build() {
                // This throws if any element is uninitialized. buildPartial skips that check.
                SquareMomentListResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public SquareMomentListResponse buildPartial() {
                // The message constructor copies only the unknown fields. The list is assigned
                // afterwards from whichever storage mode is active.
                SquareMomentListResponse result = new SquareMomentListResponse(this);
                int bitField0_ = this.bitField0_;
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        // The built message receives this same list object, so the builder drops
                        // ownership (bit 0). The next mutation then copies the list instead of
                        // changing the message that was just built.
                        this.squareMomentVO_ = Collections.unmodifiableList(this.squareMomentVO_);
                        this.bitField0_ &= -2;
                    }
                    result.squareMomentVO_ = this.squareMomentVO_;
                } else {
                    result.squareMomentVO_ = fieldBuilder.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public SquareMomentListBuilder mergeFrom(Message other) {
                if (other instanceof SquareMomentListResponse) {
                    return mergeFrom((SquareMomentListResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public SquareMomentListBuilder mergeFrom(SquareMomentListResponse other) {
                // Merging the default instance is a no-op, checked by identity.
                if (other == SquareMomentListResponse.getDefaultInstance()) {
                    return this;
                }
                if (this.squareMomentVOBuilder_ == null) {
                    if (!other.squareMomentVO_.isEmpty()) {
                        if (this.squareMomentVO_.isEmpty()) {
                            // The other message's list is immutable, so it is adopted without
                            // copying. The ownership bit stays clear so a later add copies it
                            // first. Example: merging a 3-element list into an empty builder
                            // allocates nothing.
                            this.squareMomentVO_ = other.squareMomentVO_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureSquareMomentVOIsMutable();
                            this.squareMomentVO_.addAll(other.squareMomentVO_);
                        }
                        onChanged();
                    }
                } else if (!other.squareMomentVO_.isEmpty()) {
                    // An empty field builder is discarded so the other list can be shared instead
                    // of copied element by element. A field builder is recreated only when
                    // alwaysUseFieldBuilders forces that mode.
                    if (this.squareMomentVOBuilder_.isEmpty()) {
                        this.squareMomentVOBuilder_.dispose();
                        this.squareMomentVOBuilder_ = null;
                        this.squareMomentVO_ = other.squareMomentVO_;
                        this.bitField0_ &= -2;
                        this.squareMomentVOBuilder_ = SquareMomentListResponse.alwaysUseFieldBuilders ? getSquareMomentVOFieldBuilder() : null;
                    } else {
                        this.squareMomentVOBuilder_.addAllMessages(other.squareMomentVO_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public SquareMomentListBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SquareMomentListResponse parsedMessage = null;
                try {
                    try {
                        SquareMomentListResponse parsedMessage2 = SquareMomentListResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        // On a parse error, whatever was read before the failure is still merged
                        // into this builder before the exception propagates.
                        parsedMessage = (SquareMomentListResponse) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return MomentProto2.operationAccessorTable.ensureFieldAccessorsInitialized(SquareMomentListResponse.class, SquareMomentListBuilder.class);
            }

            /**
             * This is not cached because the builder can still change between calls.
             */
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getSquareMomentVOCount(); i++) {
                    if (!getSquareMomentVO(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * The list is copied at most once per ownership period. Later edits go straight to the
             * private copy until buildPartial or a merge shares it again.
             */
            private void ensureSquareMomentVOIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.squareMomentVO_ = new ArrayList(this.squareMomentVO_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<MomentChange> getSquareMomentVOList() {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    // Callers get a read-only view. Changes must go through the builder's setters.
                    return Collections.unmodifiableList(this.squareMomentVO_);
                }
                return fieldBuilder.getMessageList();
            }

            @Override
            public int getSquareMomentVOCount() {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    return this.squareMomentVO_.size();
                }
                return fieldBuilder.getCount();
            }

            @Override
            public MomentChange getSquareMomentVO(int index) {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    return this.squareMomentVO_.get(index);
                }
                return (MomentChange) fieldBuilder.getMessage(index);
            }

            public SquareMomentListBuilder setSquareMomentVO(int index, MomentChange value) {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    // In list mode, null is rejected here. In field-builder mode, the check is
                    // left to RepeatedFieldBuilder.
                    Objects.requireNonNull(value);
                    ensureSquareMomentVOIsMutable();
                    this.squareMomentVO_.set(index, value);
                    onChanged();
                } else {
                    fieldBuilder.setMessage(index, value);
                }
                return this;
            }

            public SquareMomentListBuilder setSquareMomentVO(int index, MomentChange.MomentsSnapshotBuilder builderForValue) {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    ensureSquareMomentVOIsMutable();
                    this.squareMomentVO_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    fieldBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public SquareMomentListBuilder addSquareMomentVO(MomentChange value) {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureSquareMomentVOIsMutable();
                    this.squareMomentVO_.add(value);
                    onChanged();
                } else {
                    fieldBuilder.addMessage(value);
                }
                return this;
            }

            public SquareMomentListBuilder addSquareMomentVO(int index, MomentChange value) {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    Objects.requireNonNull(value);
                    ensureSquareMomentVOIsMutable();
                    this.squareMomentVO_.add(index, value);
                    onChanged();
                } else {
                    fieldBuilder.addMessage(index, value);
                }
                return this;
            }

            public SquareMomentListBuilder addSquareMomentVO(MomentChange.MomentsSnapshotBuilder builderForValue) {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    ensureSquareMomentVOIsMutable();
                    this.squareMomentVO_.add(builderForValue.build());
                    onChanged();
                } else {
                    fieldBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public SquareMomentListBuilder addSquareMomentVO(int index, MomentChange.MomentsSnapshotBuilder builderForValue) {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    ensureSquareMomentVOIsMutable();
                    this.squareMomentVO_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    fieldBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public SquareMomentListBuilder addAllSquareMomentVO(Iterable<? extends MomentChange> values) {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    ensureSquareMomentVOIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.squareMomentVO_);
                    onChanged();
                } else {
                    fieldBuilder.addAllMessages(values);
                }
                return this;
            }

            public SquareMomentListBuilder clearSquareMomentVO() {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    this.squareMomentVO_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                return this;
            }

            public SquareMomentListBuilder removeSquareMomentVO(int index) {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    ensureSquareMomentVOIsMutable();
                    this.squareMomentVO_.remove(index);
                    onChanged();
                } else {
                    fieldBuilder.remove(index);
                }
                return this;
            }

            public MomentChange.MomentsSnapshotBuilder getSquareMomentVOBuilder(int index) {
                // Requesting an element builder permanently switches this builder to field-builder
                // mode.
                return (MomentChange.MomentsSnapshotBuilder) getSquareMomentVOFieldBuilder().getBuilder(index);
            }

            @Override
            public MomentChangeOrBuilder getSquareMomentVOOrBuilder(int index) {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    return this.squareMomentVO_.get(index);
                }
                return (MomentChangeOrBuilder) fieldBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends MomentChangeOrBuilder> getSquareMomentVOOrBuilderList() {
                RepeatedFieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.squareMomentVO_);
            }

            public MomentChange.MomentsSnapshotBuilder addSquareMomentVOBuilder() {
                // This appends a new element starting from the default MomentChange and returns
                // its builder for in-place editing.
                return (MomentChange.MomentsSnapshotBuilder) getSquareMomentVOFieldBuilder().addBuilder(MomentChange.getDefaultInstance());
            }

            public MomentChange.MomentsSnapshotBuilder addSquareMomentVOBuilder(int index) {
                return (MomentChange.MomentsSnapshotBuilder) getSquareMomentVOFieldBuilder().addBuilder(index, MomentChange.getDefaultInstance());
            }

            public List<MomentChange.MomentsSnapshotBuilder> getSquareMomentVOBuilderList() {
                return getSquareMomentVOFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<MomentChange, MomentChange.MomentsSnapshotBuilder, MomentChangeOrBuilder> getSquareMomentVOFieldBuilder() {
                if (this.squareMomentVOBuilder_ == null) {
                    // Switching to field-builder mode is one-way: the builder takes over the
                    // current list and its ownership flag, and the list field is set to null. From
                    // then on every accessor must check squareMomentVOBuilder_ before touching
                    // squareMomentVO_.
                    this.squareMomentVOBuilder_ = new RepeatedFieldBuilder<>(this.squareMomentVO_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.squareMomentVO_ = null;
                }
                return this.squareMomentVOBuilder_;
            }
        }
    }

  private MomentProto2() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }

  public interface MomentOrBuilder
      extends MessageOrBuilder {

    // required string id = 1;
    /**
     * <code>required string id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>required string id = 1;</code>
     */
    java.lang.String getId();
    /**
     * <code>required string id = 1;</code>
     */
    ByteString
        getIdBytes();

    // required string userId = 2;
    /**
     * <code>required string userId = 2;</code>
     */
    boolean hasUserId();
    /**
     * <code>required string userId = 2;</code>
     */
    java.lang.String getUserId();
    /**
     * <code>required string userId = 2;</code>
     */
    ByteString
        getUserIdBytes();

    // optional string word = 3;
    /**
     * <code>optional string word = 3;</code>
     */
    boolean hasWord();
    /**
     * <code>optional string word = 3;</code>
     */
    java.lang.String getWord();
    /**
     * <code>optional string word = 3;</code>
     */
    ByteString
        getWordBytes();

    // optional string voice = 4;
    /**
     * <code>optional string voice = 4;</code>
     */
    boolean hasVoice();
    /**
     * <code>optional string voice = 4;</code>
     */
    java.lang.String getVoice();
    /**
     * <code>optional string voice = 4;</code>
     */
    ByteString
        getVoiceBytes();

    // optional int32 voiceDuration = 5;
    /**
     * <code>optional int32 voiceDuration = 5;</code>
     */
    boolean hasVoiceDuration();
    /**
     * <code>optional int32 voiceDuration = 5;</code>
     */
    int getVoiceDuration();

    // repeated string pics = 6;
    /**
     * <code>repeated string pics = 6;</code>
     */
    java.util.List<java.lang.String>
    getPicsList();
    /**
     * <code>repeated string pics = 6;</code>
     */
    int getPicsCount();
    /**
     * <code>repeated string pics = 6;</code>
     */
    java.lang.String getPics(int index);
    /**
     * <code>repeated string pics = 6;</code>
     */
    ByteString
        getPicsBytes(int index);

    // optional string location = 7;
    /**
     * <code>optional string location = 7;</code>
     */
    boolean hasLocation();
    /**
     * <code>optional string location = 7;</code>
     */
    java.lang.String getLocation();
    /**
     * <code>optional string location = 7;</code>
     */
    ByteString
        getLocationBytes();

    // optional string topic = 8;
    /**
     * <code>optional string topic = 8;</code>
     */
    boolean hasTopic();
    /**
     * <code>optional string topic = 8;</code>
     */
    java.lang.String getTopic();
    /**
     * <code>optional string topic = 8;</code>
     */
    ByteString
        getTopicBytes();

    // optional int32 watches = 9;
    /**
     * <code>optional int32 watches = 9;</code>
     */
    boolean hasWatches();
    /**
     * <code>optional int32 watches = 9;</code>
     */
    int getWatches();

    // optional int32 likes = 10;
    /**
     * <code>optional int32 likes = 10;</code>
     */
    boolean hasLikes();
    /**
     * <code>optional int32 likes = 10;</code>
     */
    int getLikes();

    // optional int32 comments = 11;
    /**
     * <code>optional int32 comments = 11;</code>
     */
    boolean hasComments();
    /**
     * <code>optional int32 comments = 11;</code>
     */
    int getComments();

    // optional int64 issueTime = 12;
    /**
     * <code>optional int64 issueTime = 12;</code>
     */
    boolean hasIssueTime();
    /**
     * <code>optional int64 issueTime = 12;</code>
     */
    long getIssueTime();

    // optional int32 version = 13;
    /**
     * <code>optional int32 version = 13;</code>
     */
    boolean hasVersion();
    /**
     * <code>optional int32 version = 13;</code>
     */
    int getVersion();

    // optional string video = 14;
    /**
     * <code>optional string video = 14;</code>
     */
    boolean hasVideo();
    /**
     * <code>optional string video = 14;</code>
     */
    java.lang.String getVideo();
    /**
     * <code>optional string video = 14;</code>
     */
    ByteString
        getVideoBytes();

    // optional int32 contType = 15;
    /**
     * <code>optional int32 contType = 15;</code>
     */
    boolean hasContType();
    /**
     * <code>optional int32 contType = 15;</code>
     */
    int getContType();

    // optional bool isDeleted = 16;
    /**
     * <code>optional bool isDeleted = 16;</code>
     */
    boolean hasIsDeleted();
    /**
     * <code>optional bool isDeleted = 16;</code>
     */
    boolean getIsDeleted();

    // optional int32 onceComments = 17;
    /**
     * <code>optional int32 onceComments = 17;</code>
     */
    boolean hasOnceComments();
    /**
     * <code>optional int32 onceComments = 17;</code>
     */
    int getOnceComments();

    // optional bool isHot = 18;
    /**
     * <code>optional bool isHot = 18;</code>
     */
    boolean hasIsHot();
    /**
     * <code>optional bool isHot = 18;</code>
     */
    boolean getIsHot();

    // optional double lng = 19;
    /**
     * <code>optional double lng = 19;</code>
     */
    boolean hasLng();
    /**
     * <code>optional double lng = 19;</code>
     */
    double getLng();

    // optional double lat = 20;
    /**
     * <code>optional double lat = 20;</code>
     */
    boolean hasLat();
    /**
     * <code>optional double lat = 20;</code>
     */
    double getLat();

    // optional int32 shares = 21;
    /**
     * <code>optional int32 shares = 21;</code>
     */
    boolean hasShares();
    /**
     * <code>optional int32 shares = 21;</code>
     */
    int getShares();

    // optional string videoPic = 22;
    /**
     * <code>optional string videoPic = 22;</code>
     */
    boolean hasVideoPic();
    /**
     * <code>optional string videoPic = 22;</code>
     */
    java.lang.String getVideoPic();
    /**
     * <code>optional string videoPic = 22;</code>
     */
    ByteString
        getVideoPicBytes();

    // optional string cityCode = 23;
    /**
     * <code>optional string cityCode = 23;</code>
     */
    boolean hasCityCode();
    /**
     * <code>optional string cityCode = 23;</code>
     */
    java.lang.String getCityCode();
    /**
     * <code>optional string cityCode = 23;</code>
     */
    ByteString
        getCityCodeBytes();
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  private static Descriptors.FileDescriptor
      fileDescriptor;
  static {
    java.lang.String[] descriptorData = {
        "\n\022MomentProto2.proto\022\014momentproto2\032\017User" +
        "Proto.proto\032\022CommentProto.proto\"f\n\nTopic" +
        "Stats\022\030\n\007topicId\030\001 \002(\tR\007topicId\022 \n\013momen" +
        "tCount\030\002 \002(\003R\013momentCount\022\034\n\tjoinCount\030\003" +
        " \002(\003R\tjoinCount\"\251\001\n\tVoiceData\022\026\n\006dataId\030" +
        "\001 \002(\tR\006dataId\022\024\n\005voice\030\002 \002(\tR\005voice\022$\n\rv" +
        "oiceDuration\030\003 \002(\005R\rvoiceDuration\022\026\n\006isL" +
        "ike\030\004 \002(\010R\006isLike\0220\n\010userBase\030\005 \002(\0132\024.us" +
        "erproto.UserInfo2R\010userBase\"\305\001\n\tVoiceInf" +
        "o\022\026\n\006dataId\030\001 \002(\tR\006dataId\022\024\n\005voice\030\002 \002(\t" +
        "R\005voice\022$\n\rvoiceDuration\030\003 \002(\005R\rvoiceDur" +
        "ation\022\026\n\006userId\030\004 \002(\tR\006userId\022\032\n\010nickNam" +
        "e\030\005 \001(\tR\010nickName\022\026\n\006active\030\006 \001(\tR\006activ" +
        "e\022\030\n\007nextIdx\030\007 \001(\005R\007nextIdx\"U\n\rUserOpera" +
        "tion\022\016\n\002id\030\001 \002(\tR\002id\022\026\n\006userId\030\002 \002(\tR\006us" +
        "erId\022\034\n\toperation\030\003 \002(\005R\toperation\"\341\001\n\tC" +
        "hangeSet\022\026\n\006isLike\030\001 \001(\010R\006isLike\022\034\n\tisCo" +
        "mment\030\002 \001(\010R\tisComment\022\026\n\006roomId\030\003 \001(\tR\006" +
        "roomId\022\036\n\nroomStatus\030\004 \001(\005R\nroomStatus\022L" +
        "\n\020commentMixtureVO\030\005 \003(\0132 .commentproto." +
        "CommentMixtureItemR\020commentMixtureVO\022\030\n\007" +
        "isShare\030\006 \001(\010R\007isShare\"\310\004\n\006Moment\022\016\n\002id\030" +
        "\001 \002(\tR\002id\022\026\n\006userId\030\002 \002(\tR\006userId\022\022\n\004wor" +
        "d\030\003 \001(\tR\004word\022\024\n\005voice\030\004 \001(\tR\005voice\022$\n\rv" +
        "oiceDuration\030\005 \001(\005R\rvoiceDuration\022\022\n\004pic" +
        "s\030\006 \003(\tR\004pics\022\032\n\010location\030\007 \001(\tR\010locatio" +
        "n\022\024\n\005topic\030\010 \001(\tR\005topic\022\030\n\007watches\030\t \001(\005" +
        "R\007watches\022\024\n\005likes\030\n \001(\005R\005likes\022\032\n\010comme" +
        "nts\030\013 \001(\005R\010comments\022\034\n\tissueTime\030\014 \001(\003R\t" +
        "issueTime\022\030\n\007version\030\r \001(\005R\007version\022\024\n\005v" +
        "ideo\030\016 \001(\tR\005video\022\032\n\010contType\030\017 \001(\005R\010con" +
        "tType\022\034\n\tisDeleted\030\020 \001(\010R\tisDeleted\022\"\n\014o" +
        "nceComments\030\021 \001(\005R\014onceComments\022\024\n\005isHot" +
        "\030\022 \001(\010R\005isHot\022\020\n\003lng\030\023 \001(\001R\003lng\022\020\n\003lat\030\024" +
        " \001(\001R\003lat\022\026\n\006shares\030\025 \001(\005R\006shares\022\032\n\010vid" +
        "eoPic\030\026 \001(\tR\010videoPic\022\032\n\010cityCode\030\027 \001(\tR" +
        "\010cityCode\"p\n\013MomentBatch\022.\n\007moments\030\001 \003(" +
        "\0132\024.momentproto2.MomentR\007moments\0221\n\007chan" +
        "ges\030\002 \003(\0132\027.momentproto2.ChangeSetR\007chan" +
        "ges\"\271\001\n\014MomentChange\0220\n\010userBase\030\001 \001(\0132\024" +
        ".userproto.UserInfo2R\010userBase\022.\n\007moment" +
        "s\030\002 \001(\0132\024.momentproto2.MomentR\007moments\0221" +
        "\n\007changes\030\003 \001(\0132\027.momentproto2.ChangeSet" +
        "R\007changes\022\024\n\005index\030\004 \001(\005R\005index\"^\n\030Squar" +
        "eMomentListResponse\022B\n\016squareMomentVO\030\001 " +
        "\003(\0132\032.momentproto2.MomentChangeR\016squareM" +
        "omentVOB%\n\025com.belrevel.sureliveB\014Moment" +
        "Proto2"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          fileDescriptor = root;
          topicDescriptor =
            getDescriptor().getMessageTypes().get(0);
          squareMomentFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              topicDescriptor,
              new java.lang.String[] { "TopicId", "MomentCount", "JoinCount", });
          voiceDataDescriptor =
            getDescriptor().getMessageTypes().get(1);
          momentAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              voiceDataDescriptor,
              new java.lang.String[] { "DataId", "Voice", "VoiceDuration", "IsLike", "UserBase", });
          descriptor3 =
            getDescriptor().getMessageTypes().get(2);
          voiceChatFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              descriptor3,
              new java.lang.String[] { "DataId", "Voice", "VoiceDuration", "UserId", "NickName", "Active", "NextIdx", });
          userOperationDescriptor =
            getDescriptor().getMessageTypes().get(3);
          changeItemAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              userOperationDescriptor,
              new java.lang.String[] { "Id", "UserId", "Operation", });
          descriptor2 =
            getDescriptor().getMessageTypes().get(4);
          changeListAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              descriptor2,
              new java.lang.String[] { "IsLike", "IsComment", "RoomId", "RoomStatus", "CommentMixtureVO", "IsShare", });
          momentDescriptor =
            getDescriptor().getMessageTypes().get(5);
          momentFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              momentDescriptor,
              new java.lang.String[] { "Id", "UserId", "Word", "Voice", "VoiceDuration", "Pics", "Location", "Topic", "Watches", "Likes", "Comments", "IssueTime", "Version", "Video", "ContType", "IsDeleted", "OnceComments", "IsHot", "Lng", "Lat", "Shares", "VideoPic", "CityCode", });
          descriptor =
            getDescriptor().getMessageTypes().get(6);
          changeSetFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              descriptor,
              new java.lang.String[] { "Moments", "Changes", });
          momentItemDescriptor =
            getDescriptor().getMessageTypes().get(7);
          momentItemFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              momentItemDescriptor,
              new java.lang.String[] { "UserBase", "Moments", "Changes", "Index", });
          squareMomentDescriptor =
            getDescriptor().getMessageTypes().get(8);
          operationAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              squareMomentDescriptor,
              new java.lang.String[] { "SquareMomentVO", });
          return null;
        }
      };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.belrevel.surelive.UserProto.getDescriptor(),
          com.belrevel.surelive.CommentProto.getDescriptor(),
        }, assigner);
  }
}
