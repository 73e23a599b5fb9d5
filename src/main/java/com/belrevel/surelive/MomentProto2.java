package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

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

        UserProto.UserInfo0 getUserBase();

        UserProto.UserInfoOrBuilder getUserBaseOrBuilder();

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

}
