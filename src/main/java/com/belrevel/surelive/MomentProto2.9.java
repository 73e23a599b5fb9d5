package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

/**
 * Message types for moment data. Each message keeps presence bits next to its field values, so an
 * unset field can still be told apart from a field set to its default.
 */
public final class MomentProto2 {

    private static GeneratedMessage.FieldAccessorTable operationAccessorTable;
    private static Descriptors.Descriptor momentItemDescriptor;
    private static GeneratedMessage.FieldAccessorTable momentItemFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable changeSetFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable changeItemAccessorTable;

    /**
     * Read-only view shared by an Operation message and its builder. Each hasX reports whether the
     * field was set; getX returns the stored value, or the type default when the field is unset.
     */
    public interface OperationOrBuilder extends
            MessageOrBuilder {

        boolean hasUserId();

        String getUserId();

        ByteString
        getUserIdBytes();

        boolean hasId();

        String getId();

        /**
         * Same id as getId, but returned as bytes rather than a String.
         */
        ByteString
        getIdBytes();

        boolean hasOperation();

        int getOperation();
    }

    /**
     * Read-only view of a room's status flags plus a list of comment items. The list accessors
     * take indexes from 0 to getCommentMixtureVOCount() - 1.
     */
    public interface RoomStatusOrBuilder extends
            MessageOrBuilder {

        boolean hasRoomId();

        String getRoomId();

        ByteString
        getRoomIdBytes();

        boolean hasRoomStatus();

        int getRoomStatus();

        boolean hasIsLike();

        boolean getIsLike();

        boolean hasIsComment();

        boolean getIsComment();

        boolean hasIsShare();

        boolean getIsShare();

        List<CommentProto.CommentMixtureItem>
        getCommentMixtureVOList();

        CommentProto.CommentMixtureItem getCommentMixtureVO(int index);

        int getCommentMixtureVOCount();

        List<? extends CommentProto.CommentMixtureItemOrBuilder>
        getCommentMixtureVOOrBuilderList();

        CommentProto.CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(
                int index);
    }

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
                            UserProto.UserInfo2.UserInfoBuilder subBuilder = null;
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

        public UserProto.UserInfoOrBuilder getUserBaseOrBuilder() {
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
            private SingleFieldBuilder<UserProto.UserInfo2, UserProto.UserInfo2.UserInfoBuilder, UserProto.UserInfoOrBuilder> userBaseBuilder_;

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
                    UserProto.UserInfo2.UserInfoBuilder builderForValue) {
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
            public UserProto.UserInfo2.UserInfoBuilder getUserBaseBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getUserBaseFieldBuilder().getBuilder();
            }

            public UserProto.UserInfoOrBuilder getUserBaseOrBuilder() {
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
            private SingleFieldBuilder<UserProto.UserInfo2, UserProto.UserInfo2.UserInfoBuilder, UserProto.UserInfoOrBuilder>
            getUserBaseFieldBuilder() {
                if (userBaseBuilder_ == null) {
                    userBaseBuilder_ = new SingleFieldBuilder<UserProto.UserInfo2, UserProto.UserInfo2.UserInfoBuilder, UserProto.UserInfoOrBuilder>(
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

    /**
     * Read-only view shared by MomentChange and its builder. This lets callers read fields without
     * knowing which of the two they hold.
     */
    public interface MomentChangeOrBuilder extends
            MessageOrBuilder {

        boolean hasUserBase();

        UserProto.UserInfo2 getUserBase();

        UserProto.UserInfoOrBuilder getUserBaseOrBuilder();

        boolean hasMoments();

        Moment getMoments();

        MomentOrBuilder getMomentsOrBuilder();

        boolean hasChanges();

        ChangeSet getChanges();

        RoomStatusOrBuilder getChangesOrBuilder();

        boolean hasIndex();

        int getIndex();
    }

}
