package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the moment message types together with the descriptors and field accessor tables they
 * share.
 */
public final class MomentProto2 {
    private static GeneratedMessage.FieldAccessorTable operationAccessorTable;
    private static GeneratedMessage.FieldAccessorTable momentItemFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable momentFieldAccessorTable;
    private static Descriptors.Descriptor descriptor2;
    private static GeneratedMessage.FieldAccessorTable changeListAccessorTable;
    private static Descriptors.Descriptor userOperationDescriptor;
    private static GeneratedMessage.FieldAccessorTable changeItemAccessorTable;

    public interface VoiceDataOrBuilder extends MessageOrBuilder {
        String getDataId();

        ByteString getDataIdBytes();

        boolean getIsLike();

        UserInfo2 getUserBase();

        UserInfoOrBuilder getUserBaseOrBuilder();

        String getVoice();

        ByteString getVoiceBytes();

        int getVoiceDuration();

        boolean hasDataId();

        boolean hasIsLike();

        boolean hasUserBase();

        boolean hasVoice();

        boolean hasVoiceDuration();
    }

    public interface RoomStatusOrBuilder extends MessageOrBuilder {
        CommentMixtureItem getCommentMixtureVO(int i);

        int getCommentMixtureVOCount();

        List<CommentMixtureItem> getCommentMixtureVOList();

        CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(int i);

        List<? extends CommentMixtureItemOrBuilder> getCommentMixtureVOOrBuilderList();

        boolean getIsComment();

        boolean getIsLike();

        boolean getIsShare();

        String getRoomId();

        ByteString getRoomIdBytes();

        int getRoomStatus();

        boolean hasIsComment();

        boolean hasIsLike();

        boolean hasIsShare();

        boolean hasRoomId();

        boolean hasRoomStatus();
    }

    /**
     * The changes entries are ChangeSet messages, read through the RoomStatusOrBuilder view.
     */
    public interface MomentListOrBuilder extends MessageOrBuilder {
        ChangeSet getChanges(int i);

        int getChangesCount();

        List<ChangeSet> getChangesList();

        RoomStatusOrBuilder getChangesOrBuilder(int i);

        List<? extends RoomStatusOrBuilder> getChangesOrBuilderList();

        Moment getMoments(int i);

        int getMomentsCount();

        List<Moment> getMomentsList();

        MomentOrBuilder getMomentsOrBuilder(int i);

        List<? extends MomentOrBuilder> getMomentsOrBuilderList();
    }

    public interface MomentChangeOrBuilder extends MessageOrBuilder {
        ChangeSet getChanges();

        RoomStatusOrBuilder getChangesOrBuilder();

        int getIndex();

        Moment getMoments();

        MomentOrBuilder getMomentsOrBuilder();

        UserInfo2 getUserBase();

        UserInfoOrBuilder getUserBaseOrBuilder();

        boolean hasChanges();

        boolean hasIndex();

        boolean hasMoments();

        boolean hasUserBase();
    }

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
     * Read view shared by UserOperation and UserOperationBuilder, so code can read either without
     * building.
     */
    public interface OperationOrBuilder extends MessageOrBuilder {
        String getId();

        ByteString getIdBytes();

        int getOperation();

        String getUserId();

        ByteString getUserIdBytes();

        boolean hasId();

        boolean hasOperation();

        boolean hasUserId();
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
    }
}
