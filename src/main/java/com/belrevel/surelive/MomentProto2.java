package com.belrevel.surelive;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class MomentProto2 {

    public interface OperationOrBuilder extends
            acn {

        boolean hasOperation();

        int getOperation();

        boolean hasId();

        String getId();

        abt
        getIdBytes();

        boolean hasUserId();

        String getUserId();

        abt
        getUserIdBytes();
    }

    public interface MomentListOrBuilder extends
            acn {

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
            acn {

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
            acc implements
            TopicStatsOrBuilder {
        // Use TopicStats.newBuilder() to construct.
        private TopicStats(acc.a<?> builder) {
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
            this.unknownFields = adc.b();
        }

        private static final TopicStats defaultInstance;

        public static TopicStats getDefaultInstance() {
            return defaultInstance;
        }

        public TopicStats getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final adc unknownFields;

        @Override
        public final adc getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses in the field order read from the stream. Any field seen more than once keeps its
         * last value. Required fields are not checked here.
         */
        private TopicStats(abu input, aca extensionRegistry) throws acf {
            this.initFields();
            adc.a unknownFields = adc.a();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs (field number << 3) | wire type, so 10 is field 1
                    // length-delimited (1 << 3 | 2), and 16 and 24 are fields 2 and 3 as varints
                    // (2 << 3 | 0, 3 << 3 | 0). Tag 0 ends the loop, and so does a field that
                    // parseUnknownField declines.
                    int tag = input.a();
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
                            this.topicId_ = input.l();
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 0x00000002;
                            this.momentCount_ = input.f();
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 0x00000004;
                            this.joinCount_ = input.f();
                            break;
                        }
                    }
                }
            } catch (acf e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new acf(
                        e.getMessage()).a(this);
            } finally {
                // Runs even when parsing throws, so the partial message handed out through
                // e.a(this) also has its unknown fields and immutable extensions in place.
                this.unknownFields = unknownFields.a();
                this.makeExtensionsImmutable();
            }
        }

        public static final abx.a
        getDescriptor() {
            return topicDescriptor;
        }

        protected acc.g
        internalGetFieldAccessorTable() {
            return MomentProto2.squareMomentFieldAccessorTable
                    .a(TopicStats.class, TopicStats.Builder.class);
        }

        /**
         * Every parse entry point below goes through this parser, which builds the message through
         * the stream constructor.
         */
        public static aco<TopicStats> PARSER =
                new abp<TopicStats>() {
                    public TopicStats parsePartialFrom(
                            abu input,
                            aca extensionRegistry)
                            throws acf {
                        return new TopicStats(input, extensionRegistry);
                    }
                };

        @Override
        public aco<TopicStats> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int TOPICID_FIELD_NUMBER = 1;
        private java.lang.Object topicId_;

        public boolean hasTopicId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public java.lang.String getTopicId() {
            // topicId_ holds either a String or an abt. The decoded String replaces the stored abt
            // only when bs.i() holds; otherwise each call decodes it again.
            java.lang.Object ref = topicId_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                abt bs =
                        (abt) ref;
                java.lang.String s = bs.h();
                if (bs.i()) {
                    topicId_ = s;
                }
                return s;
            }
        }

        /**
         * Converts a String value once and stores the abt, so later calls and writeTo reuse it
         * without converting again.
         */
        public abt
        getTopicIdBytes() {
            java.lang.Object ref = topicId_;
            if (ref instanceof java.lang.String) {
                abt b =
                        abt.a(
                                (java.lang.String) ref);
                topicId_ = b;
                return b;
            } else {
                return (abt) ref;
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

        public void writeTo(abv output)
                throws IOException {
            // The return value is discarded. The call fills memoizedSerializedSize before any
            // bytes are written.
            getSerializedSize();
            // Fields are written in field-number order, and only those whose presence bit is set.
            // Unknown fields go last, unchanged.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, getTopicIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.b(2, momentCount_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.b(3, joinCount_);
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
                size += abv
                        .c(1, getTopicIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += abv
                        .g(2, momentCount_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += abv
                        .g(3, joinCount_);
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
                abt data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static TopicStats parseFrom(
                abt data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TopicStats parseFrom(byte[] data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static TopicStats parseFrom(
                byte[] data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TopicStats parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TopicStats parseFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static TopicStats parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static TopicStats parseDelimitedFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static TopicStats parseFrom(
                abu input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static TopicStats parseFrom(
                abu input,
                aca extensionRegistry)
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
        protected Builder newBuilderForType(acc.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                acc.a<
                        Builder> implements
                TopicStatsOrBuilder {
            public static final abx.a
            getDescriptor() {
                return topicDescriptor;
            }

            protected acc.g
            internalGetFieldAccessorTable() {
                return MomentProto2.squareMomentFieldAccessorTable
                        .a(TopicStats.class, TopicStats.Builder.class);
            }

            // Construct using TopicStats.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    acc.b parent) {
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

            public abx.a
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

            public Builder mergeFrom(ack other) {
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
                // topicId_ is copied in whichever form it is held, String or abt, without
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
                    abu input,
                    aca extensionRegistry)
                    throws IOException {
                // Whatever parsed before a failure is still merged in the finally block, and then
                // the exception is rethrown. The builder may therefore hold part of the input
                // after a throw.
                TopicStats parsedMessage = null;
                try {
                    parsedMessage = TopicStats.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (acf e) {
                    parsedMessage = (TopicStats) e.a();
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
                // abt.
                java.lang.Object ref = topicId_;
                if (!(ref instanceof java.lang.String)) {
                    java.lang.String s = ((abt) ref).h();
                    topicId_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }
            /**
             * <code>required string topicId = 1;</code>
             */
            public abt
            getTopicIdBytes() {
                java.lang.Object ref = topicId_;
                if (ref instanceof String) {
                    abt b =
                            abt.a((java.lang.String) ref);
                    topicId_ = b;
                    return b;
                } else {
                    return (abt) ref;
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
                    abt value) {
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
            acn {

        long getJoinCount();

        long getMomentCount();

        String getTopicId();

        abt getTopicIdBytes();

        boolean hasJoinCount();

        boolean hasMomentCount();

        boolean hasTopicId();
    }

    /**
     * TopicStats and its Builder both look up their field accessors in this table, keyed by the
     * two classes.
     */
    private static acc.g
            squareMomentFieldAccessorTable;
    private static abx.a
            topicDescriptor;

    private static acc.g
            changeItemAccessorTable;
    private static acc.g
            changeSetFieldAccessorTable;

    private static acc.g
            momentAccessorTable;
    private static acc.g
            momentFieldAccessorTable;
    private static acc.g
            operationAccessorTable;

    public interface VoiceInfoOrBuilder extends
            acn {

        boolean hasActive();

        String getActive();

        abt
        getActiveBytes();

        boolean hasVoice();

        String getVoice();

        abt
        getVoiceBytes();

        boolean hasDataId();

        String getDataId();

        abt
        getDataIdBytes();

        boolean hasNextIdx();

        int getNextIdx();

        boolean hasUserId();

        String getUserId();

        abt
        getUserIdBytes();

        boolean hasVoiceDuration();

        int getVoiceDuration();

        boolean hasNickName();

        String getNickName();

        abt
        getNickNameBytes();
    }

}
