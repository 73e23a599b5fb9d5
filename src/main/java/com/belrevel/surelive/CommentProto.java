/*
 * Defines three protocol buffer message types for comments, each with a mutable Builder, on top of
 * a descriptor that the static block at the bottom builds once. A CommentMixtureVO holds an
 * ordered list of CommentMixtureItem entries. Each item pairs one CommentVO with up to two
 * UserInfo2 messages from UserProto, and a CommentVO can hold nested CommentVO replies. Data
 * arrives through the static parse methods, which run each type's private stream constructor, or
 * is put together in a Builder and frozen with build or buildPartial. Messages keep field presence
 * in private bit masks and cache their initialized check and serialized size, so those caches
 * depend on field values never changing after construction.
 */
package com.belrevel.surelive;

import com.google.protobuf.*;

import com.belrevel.surelive.UserProto.UserInfo2;
import com.belrevel.surelive.UserProto.UserInfo2OrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holder class that cannot be instantiated. Its static descriptor and accessor-table fields are
 * filled by the assigner in the static block below, and every nested message and builder reads its
 * metadata from them.
 */
public final class CommentProto {
    /**
     * Descriptor of CommentMixtureVO, taken from message type index 0 of the file descriptor. It
     * stays null until this class's static initializer has run.
     */
    private static Descriptors.Descriptor commentMixtureVODescriptor;
    /**
     * Reflection accessor table for CommentMixtureVO. Its accessor methods are resolved lazily, by
     * ensureFieldAccessorsInitialized, the first time internalGetFieldAccessorTable is called.
     */
    private static GeneratedMessage.FieldAccessorTable commentMixtureVOFieldAccessorTable;
    /**
     * Descriptor of CommentMixtureItem, taken from message type index 1 in the static block.
     */
    private static Descriptors.Descriptor commentMixtureItemDescriptor;
    /**
     * Reflection accessor table for CommentMixtureItem. It covers three field names, which are
     * resolved to accessor methods on first use.
     */
    private static GeneratedMessage.FieldAccessorTable commentMixtureItemFieldAccessorTable;
    /**
     * Descriptor of CommentVO, taken from message type index 2 in the static block.
     */
    private static Descriptors.Descriptor commentVODescriptor;
    /**
     * Reflection accessor table for CommentVO. It covers the eleven field names listed in the
     * assigner.
     */
    private static GeneratedMessage.FieldAccessorTable commentVOFieldAccessorTable;
    /**
     * Root file descriptor, which getDescriptor returns. The three message descriptors above are
     * read from its message types.
     */
    private static Descriptors.FileDescriptor fileDescriptor;

    /**
     * Read-only view shared by CommentMixtureItem and its Builder, so code can read either a
     * finished message or one still being edited through the same calls.
     */
    public interface CommentMixtureItemOrBuilder
            extends MessageOrBuilder {

        /**
         * Reports whether field 1 was set or parsed. This depends only on the presence bit, not on
         * whether the value equals the default instance.
         */
        boolean hasUserInfo();

        /**
         * When the field is absent this returns UserInfo2's default instance rather than null,
         * because initFields and the builder's field initializer both start from that instance.
         */
        UserInfo2 getUserInfo();

        /**
         * On a Builder that has switched to a field builder, this can return the live nested
         * builder instead of a built message, so later edits show through it.
         */
        UserInfo2OrBuilder getUserInfoOrBuilder();

        boolean hasCommentVO();

        CommentVO getCommentVO();

        CommentVOOrBuilder getCommentVOOrBuilder();

        /**
         * Second UserInfo2 slot, field 3, with its own presence bit (0x4), kept fully independent
         * of userInfo.
         */
        boolean hasBeReplyUserInfo();

        UserInfo2 getBeReplyUserInfo();

        UserInfo2OrBuilder getBeReplyUserInfoOrBuilder();
    }

    /**
     * Read view over the repeated field 1 of CommentMixtureVO, implemented by both the message and
     * its Builder.
     */
    public interface CommentMixtureVOOrBuilder
            extends MessageOrBuilder {

        /**
         * On the message this is the internal list itself, which is unmodifiable. On the Builder
         * it is a read-only view or the field builder's message list.
         */
        java.util.List<CommentMixtureItem>
        getCommentMixtureVOList();

        /**
         * An out-of-range index throws the underlying list's IndexOutOfBoundsException. There is
         * no default for missing positions.
         */
        CommentMixtureItem getCommentMixtureVO(int index);

        int getCommentMixtureVOCount();

        /**
         * Same elements as the list above, typed as the read interface so builder-backed entries
         * can be returned without building them.
         */
        java.util.List<? extends CommentMixtureItemOrBuilder>
        getCommentMixtureVOOrBuilderList();

        CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(
                int index);
    }

    /**
     * Read view of a single comment, implemented by CommentVO and its Builder. isInitialized on
     * both treats id and userId as required; every other field is optional or repeated.
     */
    public interface CommentVOOrBuilder
            extends MessageOrBuilder {

        /**
         * Presence of field 1. Both CommentVO.isInitialized checks fail while this is false.
         */
        boolean hasId();

        /**
         * String getters decode the stored UTF-8 bytes on demand. An absent field yields the empty
         * string set by initFields.
         */
        String getId();

        /**
         * Byte getters return the UTF-8 encoding, which is what writeTo and getSerializedSize use.
         */
        ByteString getIdBytes();

        /**
         * Presence of field 2, the second field that isInitialized requires.
         */
        boolean hasUserId();

        String getUserId();

        ByteString getUserIdBytes();

        boolean hasWord();

        String getWord();

        ByteString getWordBytes();

        boolean hasVoice();

        String getVoice();

        ByteString getVoiceBytes();

        /**
         * Repeated string field 5. It has no has-method: an empty list means absent.
         */
        java.util.List<String>
        getPicsList();

        int getPicsCount();

        String getPics(int index);

        /**
         * Returns the element in byte form without decoding it as UTF-8.
         */
        ByteString getPicsBytes(int index);

        /**
         * Presence of int32 field 6. When absent, getLikes reads 0.
         */
        boolean hasLikes();

        int getLikes();

        boolean hasComments();

        int getComments();

        /**
         * Presence of boolean field 8. When absent, getIsLike reads false, so use this method to
         * tell unset from false.
         */
        boolean hasIsLike();

        boolean getIsLike();

        boolean hasIssueTime();

        String getIssueTime();

        ByteString getIssueTimeBytes();

        boolean hasVersion();

        int getVersion();

        /**
         * Repeated field 11, holding nested CommentVO messages of the same type, so comments form
         * a tree of any depth.
         */
        java.util.List<CommentVO>
        getCommentVOList();

        CommentVO getCommentVO(int index);

        int getCommentVOCount();

        java.util.List<? extends CommentVOOrBuilder>
        getCommentVOOrBuilderList();

        /**
         * Like the list method, this may return a live nested builder when called on a Builder
         * with a field builder active.
         */
        CommentVOOrBuilder getCommentVOOrBuilder(
                int index);
    }

    /**
     * One entry in a comment list: a comment plus the user who wrote it and the user being replied
     * to. All three fields are optional message fields.
     */
    public static final class CommentMixtureItem extends
            GeneratedMessage
            implements CommentMixtureItemOrBuilder {
        /**
         * Used by Builder.buildPartial. Only unknown fields are copied here; buildPartial assigns
         * the three fields and the bit mask after this constructor returns.
         */
        private CommentMixtureItem(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only to create the shared default instance. The flag is ignored; the static block
         * calls initFields afterwards so the fields hold default instances rather than null.
         */
        private CommentMixtureItem(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty instance. Builder.mergeFrom compares against it by identity to skip a merge
         * that would change nothing.
         */
        private static final CommentMixtureItem defaultInstance;

        public static CommentMixtureItem getDefaultInstance() {
            return defaultInstance;
        }

        public CommentMixtureItem getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Fields with tags this type does not recognize, kept during parsing so writeTo can emit
         * them again unchanged.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Stream-parsing constructor used by PARSER. It reads tags until end of input or an
         * end-group tag and keeps every recognized field in this instance's fields.
         */
        private CommentMixtureItem(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs before the loop so that fields missing from the input read as default instances
            // rather than null.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input. Any other tag packs the field number and
                    // wire type as number << 3 | type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded
                        // message.
                        case 10: {
                            UserInfo2.Builder subBuilder = null;
                            // If field 1 already appeared earlier in the stream, the new
                            // occurrence is merged into the old one rather than replacing it. For
                            // example, one record setting a name and a later one setting an avatar
                            // give a userInfo holding both.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = userInfo_.toBuilder();
                            }
                            // The nested message is parsed with UserInfo2's own parser, and the
                            // same extension registry is passed down.
                            userInfo_ = input.readMessage(UserInfo2.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(userInfo_);
                                userInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // 18 is field 2 with wire type 2 (2 << 3 | 2), the embedded CommentVO.
                        case 18: {
                            CommentVO.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = commentVO_.toBuilder();
                            }
                            // Uses CommentVO.PARSER, so the nested comment's own stream
                            // constructor handles its fields and replies.
                            commentVO_ = input.readMessage(CommentVO.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(commentVO_);
                                commentVO_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // 26 is field 3 with wire type 2 (3 << 3 | 2), the second UserInfo2.
                        case 26: {
                            UserInfo2.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder = beReplyUserInfo_.toBuilder();
                            }
                            beReplyUserInfo_ = input.readMessage(UserInfo2.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(beReplyUserInfo_);
                                beReplyUserInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        // Unrecognized tags are copied into the unknown-field set.
                        // parseUnknownField returns false on an end-group tag, which stops the
                        // loop as end of input would.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled instance so Builder.mergeFrom can recover the fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rethrown as a protocol buffer exception carrying the
                // same partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message has a built
                // unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Static lookup of this type's descriptor. Calling it triggers CommentProto's static
         * initializer if it has not run yet.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return CommentProto.commentMixtureItemDescriptor;
        }

        /**
         * Supplies the reflection table that the library's generic field access uses. The two
         * classes passed let it find accessor methods on the message and the builder.
         */
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return CommentProto.commentMixtureItemFieldAccessorTable.ensureFieldAccessorsInitialized(
                    CommentMixtureItem.class, Builder.class);
        }

        /**
         * Fixed serialization id for Java serialization of this message class.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Parser behind every static parseFrom and parseDelimitedFrom. parsePartialFrom only
         * constructs; the library's parseFrom wrappers then call isInitialized and throw if a
         * nested CommentVO lacks its required fields.
         */
        public static Parser<CommentMixtureItem> PARSER =
                new AbstractParser<CommentMixtureItem>() {
                    public CommentMixtureItem parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new CommentMixtureItem(input, extensionRegistry);
                    }
                };

        /**
         * Lets generic code reach the same parser through an instance.
         */
        @Override
        public Parser<CommentMixtureItem> getParserForType() {
            return PARSER;
        }

        /**
         * Presence mask: 0x1 userInfo, 0x2 commentVO, 0x4 beReplyUserInfo. The parse loop,
         * writeTo, getSerializedSize and the has-methods all read these same bits.
         */
        private int bitField0_;
        /**
         * Field numbers 1 to 3 correspond to the tags 10, 18 and 26 handled by the parse loop and
         * used by writeTo.
         */
        public static final int USERINFO_FIELD_NUMBER = 1;
        private UserInfo2 userInfo_;

        public boolean hasUserInfo() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the stored message even when hasUserInfo is false, in which case it is
         * UserInfo2's default instance.
         */
        public UserInfo2 getUserInfo() {
            return userInfo_;
        }

        public UserInfo2OrBuilder getUserInfoOrBuilder() {
            // On the immutable message the message itself serves as its read view.
            return userInfo_;
        }

        public static final int COMMENTVO_FIELD_NUMBER = 2;
        /**
         * Holds the comment of this item; CommentVO's default instance when absent.
         */
        private CommentVO commentVO_;

        public boolean hasCommentVO() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public CommentVO getCommentVO() {
            return commentVO_;
        }

        public CommentVOOrBuilder getCommentVOOrBuilder() {
            return commentVO_;
        }

        public static final int BEREPLYUSERINFO_FIELD_NUMBER = 3;
        /**
         * Holds the user being replied to; UserInfo2's default instance when absent.
         */
        private UserInfo2 beReplyUserInfo_;

        public boolean hasBeReplyUserInfo() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public UserInfo2 getBeReplyUserInfo() {
            return beReplyUserInfo_;
        }

        public UserInfo2OrBuilder getBeReplyUserInfoOrBuilder() {
            return beReplyUserInfo_;
        }

        /**
         * Sets all three message fields to their types' default instances. The parse constructor
         * and the default-instance setup both call it so getters never return null.
         */
        private void initFields() {
            userInfo_ = UserInfo2.getDefaultInstance();
            commentVO_ = CommentVO.getDefaultInstance();
            beReplyUserInfo_ = UserInfo2.getDefaultInstance();
        }

        /**
         * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * The item has no required fields of its own. It fails only when a present nested message
         * fails. For example, a commentVO with no id or no userId makes the whole item
         * uninitialized. The result is cached after the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (hasUserInfo()) {
                if (!getUserInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasCommentVO()) {
                if (!getCommentVO().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasBeReplyUserInfo()) {
                if (!getBeReplyUserInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only present fields, in field-number order, followed by unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the sizes of this message and its nested messages first.
            // writeMessage then writes each nested message's length prefix from the cached size.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, userInfo_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeMessage(2, commentVO_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, beReplyUserInfo_);
            }
            // Unknown fields go last, so parsing and writing again keeps bytes this type did not
            // understand.
            getUnknownFields().writeTo(output);
        }

        /**
         * Cached byte count from getSerializedSize. -1 means not yet computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums the encoded size of each present field plus unknown fields, then caches the total.
         * For example, a present userInfo encoding to 10 bytes adds 12: one tag byte (10), one
         * length byte and the 10 bytes of body.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeMessageSize(1, userInfo_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeMessageSize(2, commentVO_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeMessageSize(3, beReplyUserInfo_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization writes the object the superclass supplies instead of this instance.
         */
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete message from bytes. It throws InvalidProtocolBufferException on
         * malformed data or when a nested required field is missing.
         */
        public static CommentMixtureItem parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommentMixtureItem parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Same as the ByteString form, but reads from a byte array.
         */
        public static CommentMixtureItem parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommentMixtureItem parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message, so the stream cannot hold anything after it.
         */
        public static CommentMixtureItem parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CommentMixtureItem parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then that many bytes as one message. This allows several
         * messages to be placed one after another in a single stream; at end of stream, before any
         * byte, it returns null.
         */
        public static CommentMixtureItem parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static CommentMixtureItem parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from the stream's current position until end of input or an end-group tag.
         */
        public static CommentMixtureItem parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CommentMixtureItem parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with every field unset.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a builder from an existing message. Only its present fields and its unknown
         * fields are merged in.
         */
        public static Builder newBuilder(CommentMixtureItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Copy of this message as an editable builder; the message itself stays unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Creates a builder tied to a parent builder, so edits made here report onChanged up to
         * the enclosing builder.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable builder for CommentMixtureItem. Each message field is held either as a plain
         * value or, after its nested builder is first requested, by a field builder that then owns
         * it. Every accessor therefore checks which of the two forms is in use.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements CommentMixtureItemOrBuilder {
            /**
             * Same descriptor as the message's getDescriptor.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return CommentProto.commentMixtureItemDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return CommentProto.commentMixtureItemFieldAccessorTable.ensureFieldAccessorsInitialized(
                        CommentMixtureItem.class, Builder.class);
            }

            /**
             * Builder with no parent; used by create and so by newBuilder.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builder with a parent, created through the message's newBuilderForType(parent).
             */
            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library's alwaysUseFieldBuilders flag is on, creates all three field
             * builders at once. Otherwise each is created on the first getXBuilder call.
             */
            private void maybeForceBuilderInitialization() {
                if (CommentMixtureItem.alwaysUseFieldBuilders) {
                    getUserInfoFieldBuilder();
                    getCommentVOFieldBuilder();
                    getBeReplyUserInfoFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field in whichever storage is in use and clears its presence bit. Field
             * builders already created are emptied and kept, not dropped.
             */
            public Builder clear() {
                super.clear();
                if (userInfoBuilder_ == null) {
                    userInfo_ = UserInfo2.getDefaultInstance();
                } else {
                    userInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                if (commentVOBuilder_ == null) {
                    commentVO_ = CommentVO.getDefaultInstance();
                } else {
                    commentVOBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                if (beReplyUserInfoBuilder_ == null) {
                    beReplyUserInfo_ = UserInfo2.getDefaultInstance();
                } else {
                    beReplyUserInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Snapshot through buildPartial, so the copy is made even when required fields are
             * missing. The new builder shares no field builders with this one.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return CommentProto.commentMixtureItemDescriptor;
            }

            public CommentMixtureItem getDefaultInstanceForType() {
                return CommentMixtureItem.getDefaultInstance();
            }

            /**
             * Like buildPartial, but throws an UninitializedMessageException when a present nested
             * message lacks required fields.
             */
            public CommentMixtureItem build() {
                CommentMixtureItem result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies presence bits and field values into a new message without checking required
             * fields. Message and builder use the same bit layout here, so each bit maps to
             * itself: a builder mask of 0x5 gives a message mask of 0x5.
             */
            public CommentMixtureItem buildPartial() {
                CommentMixtureItem result = new CommentMixtureItem(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // When a field builder is active, its built message is taken instead of the plain
                // field.
                if (userInfoBuilder_ == null) {
                    result.userInfo_ = userInfo_;
                } else {
                    result.userInfo_ = userInfoBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (commentVOBuilder_ == null) {
                    result.commentVO_ = commentVO_;
                } else {
                    result.commentVO_ = commentVOBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000004)
                        == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                if (beReplyUserInfoBuilder_ == null) {
                    result.beReplyUserInfo_ = beReplyUserInfo_;
                } else {
                    result.beReplyUserInfo_ = beReplyUserInfoBuilder_.build();
                }
                // The mask is assigned last, after all values are in place.
                result.bitField0_ = to_bitField0_;
                // Tells the library the builder's current state has been built, which resets its
                // change tracking for a parent builder.
                onBuilt();
                return result;
            }

            /**
             * A CommentMixtureItem goes to the typed merge. Any other message is merged
             * reflectively by the superclass, field by field by descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof CommentMixtureItem) {
                    return mergeFrom((CommentMixtureItem) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges present fields of other into this builder. Message fields are merged
             * recursively, not replaced. Unknown fields are appended.
             */
            public Builder mergeFrom(CommentMixtureItem other) {
                if (other == CommentMixtureItem.getDefaultInstance()) return this;
                if (other.hasUserInfo()) {
                    mergeUserInfo(other.getUserInfo());
                }
                if (other.hasCommentVO()) {
                    mergeCommentVO(other.getCommentVO());
                }
                if (other.hasBeReplyUserInfo()) {
                    mergeBeReplyUserInfo(other.getBeReplyUserInfo());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same checks as the message's isInitialized, but not cached, since the builder can
             * still change.
             */
            public final boolean isInitialized() {
                if (hasUserInfo()) {
                    if (!getUserInfo().isInitialized()) {

                        return false;
                    }
                }
                if (hasCommentVO()) {
                    if (!getCommentVO().isInitialized()) {

                        return false;
                    }
                }
                if (hasBeReplyUserInfo()) {
                    if (!getBeReplyUserInfo().isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses from the stream and merges the result. On a parse error the partly parsed
             * message is merged in the finally block before the exception propagates, so the
             * builder keeps whatever was read.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                CommentMixtureItem parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CommentMixtureItem) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence mask, with the same bits as the message: 0x1, 0x2, 0x4.
             */
            private int bitField0_;

            /**
             * Plain storage for field 1. It becomes null once getUserInfoFieldBuilder has handed
             * it to the field builder.
             */
            private UserInfo2 userInfo_ = UserInfo2.getDefaultInstance();
            /**
             * Created lazily; once present, it owns the userInfo value for the rest of this
             * builder's life.
             */
            private SingleFieldBuilderV3<
                    UserInfo2, UserInfo2.Builder, UserInfo2OrBuilder> userInfoBuilder_;

            public boolean hasUserInfo() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Reads from the field builder when one exists, since the plain field is null by then.
             */
            public UserInfo2 getUserInfo() {
                if (userInfoBuilder_ == null) {
                    return userInfo_;
                } else {
                    return userInfoBuilder_.getMessage();
                }
            }

            /**
             * Replaces the value and marks it present. On the plain path a null value throws
             * NullPointerException before anything changes.
             */
            public Builder setUserInfo(UserInfo2 value) {
                if (userInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    userInfo_ = value;
                    onChanged();
                } else {
                    userInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Builds the given builder right away, so later edits to it do not reach this one. Its
             * build also throws if that message is not initialized.
             */
            public Builder setUserInfo(
                    UserInfo2.Builder builderForValue) {
                if (userInfoBuilder_ == null) {
                    userInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    userInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * If a non-default value is already present it is merged with value. Otherwise value
             * is stored as is. For example, merging into an unset field just stores value, while
             * merging into a present value combines their fields. Either way the presence bit is
             * set.
             */
            public Builder mergeUserInfo(UserInfo2 value) {
                if (userInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            userInfo_ != UserInfo2.getDefaultInstance()) {
                        userInfo_ =
                                UserInfo2.newBuilder(userInfo_).mergeFrom(value).buildPartial();
                    } else {
                        userInfo_ = value;
                    }
                    onChanged();
                } else {
                    userInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Restores the default instance and clears the presence bit.
             */
            public Builder clearUserInfo() {
                if (userInfoBuilder_ == null) {
                    userInfo_ = UserInfo2.getDefaultInstance();
                    onChanged();
                } else {
                    userInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Marks field 1 present before returning the nested builder, so it counts as set even
             * if the caller never edits it. It also moves storage into a field builder for good.
             */
            public UserInfo2.Builder getUserInfoBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getUserInfoFieldBuilder().getBuilder();
            }

            /**
             * Returns the field builder's current view when one exists, otherwise the plain stored
             * message.
             */
            public UserInfo2OrBuilder getUserInfoOrBuilder() {
                if (userInfoBuilder_ != null) {
                    return userInfoBuilder_.getMessageOrBuilder();
                } else {
                    return userInfo_;
                }
            }

            /**
             * Creates the field builder on first use, seeded with the current value, this builder
             * as parent and the clean state.
             */
            private SingleFieldBuilderV3<
                    UserInfo2, UserInfo2.Builder, UserInfo2OrBuilder>
            getUserInfoFieldBuilder() {
                if (userInfoBuilder_ == null) {
                    userInfoBuilder_ = new SingleFieldBuilderV3<
                            UserInfo2, UserInfo2.Builder, UserInfo2OrBuilder>(
                            userInfo_,
                            getParentForChildren(),
                            isClean());
                    // Clears the plain field so the field builder is the only owner; the getters
                    // and setters above branch on this.
                    userInfo_ = null;
                }
                return userInfoBuilder_;
            }

            /**
             * Plain storage for field 2, set to null once getCommentVOFieldBuilder has run.
             */
            private CommentVO commentVO_ = CommentVO.getDefaultInstance();
            /**
             * Field builder for the comment; created lazily and owning the value once present.
             */
            private SingleFieldBuilder<
                    CommentVO, CommentVO.Builder, CommentVOOrBuilder> commentVOBuilder_;

            public boolean hasCommentVO() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public CommentVO getCommentVO() {
                if (commentVOBuilder_ == null) {
                    return commentVO_;
                } else {
                    return commentVOBuilder_.getMessage();
                }
            }

            /**
             * Same contract as setUserInfo: null rejected on the plain path and presence bit 0x2
             * set.
             */
            public Builder setCommentVO(CommentVO value) {
                if (commentVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    commentVO_ = value;
                    onChanged();
                } else {
                    commentVOBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Builds the passed builder immediately. Its build throws if the comment lacks id or
             * userId.
             */
            public Builder setCommentVO(
                    CommentVO.Builder builderForValue) {
                if (commentVOBuilder_ == null) {
                    commentVO_ = builderForValue.build();
                    onChanged();
                } else {
                    commentVOBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Merges into a present non-default comment, otherwise stores value. When two comments
             * are merged, their pics and reply lists are appended and their single fields
             * overwritten (see CommentVO.Builder.mergeFrom).
             */
            public Builder mergeCommentVO(CommentVO value) {
                if (commentVOBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            commentVO_ != CommentVO.getDefaultInstance()) {
                        commentVO_ =
                                CommentVO.newBuilder(commentVO_).mergeFrom(value).buildPartial();
                    } else {
                        commentVO_ = value;
                    }
                    onChanged();
                } else {
                    commentVOBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Restores CommentVO's default instance and clears bit 0x2.
             */
            public Builder clearCommentVO() {
                if (commentVOBuilder_ == null) {
                    commentVO_ = CommentVO.getDefaultInstance();
                    onChanged();
                } else {
                    commentVOBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Marks the comment present and returns its nested builder, switching storage to the
             * field builder.
             */
            public CommentVO.Builder getCommentVOBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getCommentVOFieldBuilder().getBuilder();
            }

            public CommentVOOrBuilder getCommentVOOrBuilder() {
                if (commentVOBuilder_ != null) {
                    return commentVOBuilder_.getMessageOrBuilder();
                } else {
                    return commentVO_;
                }
            }

            /**
             * Seeds the field builder with the current comment and clears the plain field.
             */
            private SingleFieldBuilder<
                    CommentVO, CommentVO.Builder, CommentVOOrBuilder>
            getCommentVOFieldBuilder() {
                if (commentVOBuilder_ == null) {
                    commentVOBuilder_ = new SingleFieldBuilder<
                            CommentVO, CommentVO.Builder, CommentVOOrBuilder>(
                            commentVO_,
                            getParentForChildren(),
                            isClean());
                    commentVO_ = null;
                }
                return commentVOBuilder_;
            }

            /**
             * Plain storage for field 3, set to null once its field builder exists.
             */
            private UserInfo2 beReplyUserInfo_ = UserInfo2.getDefaultInstance();
            /**
             * Field builder for the replied-to user, created lazily.
             */
            private SingleFieldBuilderV3<
                    UserInfo2, UserInfo2.Builder, UserInfo2OrBuilder> beReplyUserInfoBuilder_;

            public boolean hasBeReplyUserInfo() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public UserInfo2 getBeReplyUserInfo() {
                if (beReplyUserInfoBuilder_ == null) {
                    return beReplyUserInfo_;
                } else {
                    return beReplyUserInfoBuilder_.getMessage();
                }
            }

            /**
             * Sets field 3 and bit 0x4; null is rejected on the plain path.
             */
            public Builder setBeReplyUserInfo(UserInfo2 value) {
                if (beReplyUserInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    beReplyUserInfo_ = value;
                    onChanged();
                } else {
                    beReplyUserInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Builds the given UserInfo2 builder at once and stores the result.
             */
            public Builder setBeReplyUserInfo(
                    UserInfo2.Builder builderForValue) {
                if (beReplyUserInfoBuilder_ == null) {
                    beReplyUserInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    beReplyUserInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Same merge rule as mergeUserInfo, applied to field 3 with bit 0x4.
             */
            public Builder mergeBeReplyUserInfo(UserInfo2 value) {
                if (beReplyUserInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            beReplyUserInfo_ != UserInfo2.getDefaultInstance()) {
                        beReplyUserInfo_ =
                                UserInfo2.newBuilder(beReplyUserInfo_).mergeFrom(value).buildPartial();
                    } else {
                        beReplyUserInfo_ = value;
                    }
                    onChanged();
                } else {
                    beReplyUserInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Restores the default instance and clears bit 0x4.
             */
            public Builder clearBeReplyUserInfo() {
                if (beReplyUserInfoBuilder_ == null) {
                    beReplyUserInfo_ = UserInfo2.getDefaultInstance();
                    onChanged();
                } else {
                    beReplyUserInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Marks field 3 present and hands out its nested builder.
             */
            public UserInfo2.Builder getBeReplyUserInfoBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getBeReplyUserInfoFieldBuilder().getBuilder();
            }

            public UserInfo2OrBuilder getBeReplyUserInfoOrBuilder() {
                if (beReplyUserInfoBuilder_ != null) {
                    return beReplyUserInfoBuilder_.getMessageOrBuilder();
                } else {
                    return beReplyUserInfo_;
                }
            }

            /**
             * Creates field 3's builder from the current value and clears the plain field.
             */
            private SingleFieldBuilderV3<
                    UserInfo2, UserInfo2.Builder, UserInfo2OrBuilder>
            getBeReplyUserInfoFieldBuilder() {
                if (beReplyUserInfoBuilder_ == null) {
                    beReplyUserInfoBuilder_ = new SingleFieldBuilderV3<
                            UserInfo2, UserInfo2.Builder, UserInfo2OrBuilder>(
                            beReplyUserInfo_,
                            getParentForChildren(),
                            isClean());
                    beReplyUserInfo_ = null;
                }
                return beReplyUserInfoBuilder_;
            }
        }

        static {
            // Builds the shared default instance: no presence bits set, and every message field
            // set to its type's default by initFields.
            defaultInstance = new CommentMixtureItem(true);
            defaultInstance.initFields();
        }
    }

    /**
     * List wrapper message: a single repeated field 1 of CommentMixtureItem entries, kept in wire
     * order.
     */
    public static final class CommentMixtureVO extends
            GeneratedMessage
            implements CommentMixtureVOOrBuilder {
        /**
         * Used by Builder.buildPartial, which assigns the list after this returns.
         */
        private CommentMixtureVO(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only for the default instance, whose list is set to the empty list by the static block.
         */
        private CommentMixtureVO(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty instance, used by mergeFrom's identity check.
         */
        private static final CommentMixtureVO defaultInstance;

        public static CommentMixtureVO getDefaultInstance() {
            return defaultInstance;
        }

        public CommentMixtureVO getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Unrecognized fields kept from parsing and written back by writeTo.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Stream-parsing constructor. Every record with tag 10 adds one item, and other tags go to
         * unknown fields.
         */
        private CommentMixtureVO(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local flag, bit 0x1, recording that the list has been replaced by a fresh ArrayList,
            // so it is allocated only once and only if an item appears.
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
                        case 10: {
                            // On the first item, replaces the shared empty list from initFields
                            // with a private ArrayList.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                commentMixtureVO_ = new ArrayList<CommentMixtureItem>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Items are appended in stream order. Repeated tag-10 records build
                            // the list; they are not merged together.
                            commentMixtureVO_.add(input.readMessage(CommentMixtureItem.PARSER, extensionRegistry));
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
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
                // Wraps the list as unmodifiable only if it was allocated. Otherwise it is still
                // the empty list from initFields.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    commentMixtureVO_ = Collections.unmodifiableList(commentMixtureVO_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return CommentProto.commentMixtureVODescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return CommentProto.commentMixtureVOFieldAccessorTable.ensureFieldAccessorsInitialized(
                    CommentMixtureVO.class, Builder.class);
        }

        private static final long serialVersionUID = 0L;
        /**
         * Parser behind all static parse methods. The library's parseFrom wrappers check nested
         * required fields after parsing.
         */
        public static Parser<CommentMixtureVO> PARSER =
                new AbstractParser<CommentMixtureVO>() {
                    public CommentMixtureVO parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new CommentMixtureVO(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<CommentMixtureVO> getParserForType() {
            return PARSER;
        }

        /**
         * Field 1 on the wire; each element is written as its own length-delimited record with tag
         * 10.
         */
        public static final int COMMENTMIXTUREVO_FIELD_NUMBER = 1;
        /**
         * Never null once constructed: either the empty list or an unmodifiable list.
         */
        private java.util.List<CommentMixtureItem> commentMixtureVO_;

        /**
         * Returns the internal list directly. It cannot be modified, so callers cannot change the
         * message through it.
         */
        public java.util.List<CommentMixtureItem> getCommentMixtureVOList() {
            return commentMixtureVO_;
        }

        public java.util.List<? extends CommentMixtureItemOrBuilder>
        getCommentMixtureVOOrBuilderList() {
            return commentMixtureVO_;
        }

        /**
         * Number of items; 0 for the default instance and for input without any tag-10 record.
         */
        public int getCommentMixtureVOCount() {
            return commentMixtureVO_.size();
        }

        public CommentMixtureItem getCommentMixtureVO(int index) {
            return commentMixtureVO_.get(index);
        }

        public CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(
                int index) {
            return commentMixtureVO_.get(index);
        }

        /**
         * Starts from the empty list so a message with no items reads as empty, not null.
         */
        private void initFields() {
            commentMixtureVO_ = Collections.emptyList();
        }

        /**
         * Cached result of isInitialized: -1 unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * True only if every item is initialized, checked in order and stopping at the first
         * failure. An empty list is initialized.
         */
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

        /**
         * Writes each item as a separate tag-1 record, then unknown fields. Sizes are cached first
         * for the length prefixes.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            for (int i = 0; i < commentMixtureVO_.size(); i++) {
                output.writeMessage(1, commentMixtureVO_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Cached byte count; -1 until first computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Each item costs a tag byte, a varint length and its body. For example, items of 5 and
         * 200 bytes take 1+1+5 and 1+2+200 bytes, 210 in all, since 200 needs a two-byte varint.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < commentMixtureVO_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, commentMixtureVO_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization writes the superclass's replacement object instead.
         */
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a full CommentMixtureVO. It throws if the data is malformed or any nested
         * CommentVO lacks id or userId.
         */
        public static CommentMixtureVO parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommentMixtureVO parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommentMixtureVO parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommentMixtureVO parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommentMixtureVO parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CommentMixtureVO parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed list message, for streams carrying several in a row.
         */
        public static CommentMixtureVO parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static CommentMixtureVO parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static CommentMixtureVO parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CommentMixtureVO parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * New empty builder.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded with prototype's items and unknown fields.
         */
        public static Builder newBuilder(CommentMixtureVO prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder attached to a parent builder for change notification.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Builder for the list. The list is stored either as a plain list, whose ownership is
         * tracked by bit 0x1, or, once nested builders are requested, inside a
         * RepeatedFieldBuilder that takes the list over.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements CommentMixtureVOOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return CommentProto.commentMixtureVODescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return CommentProto.commentMixtureVOFieldAccessorTable.ensureFieldAccessorsInitialized(
                        CommentMixtureVO.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * With the library's alwaysUseFieldBuilders flag on, switches to the repeated field
             * builder at once.
             */
            private void maybeForceBuilderInitialization() {
                if (CommentMixtureVO.alwaysUseFieldBuilders) {
                    getCommentMixtureVOFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Empties the list in whichever storage is in use. On the plain path it also drops
             * ownership, so the next edit allocates a new list.
             */
            public Builder clear() {
                super.clear();
                if (commentMixtureVOBuilder_ == null) {
                    commentMixtureVO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    commentMixtureVOBuilder_.clear();
                }
                return this;
            }

            /**
             * Copies through buildPartial, so the clone starts out sharing the frozen list and
             * copies it on its first edit.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return CommentProto.commentMixtureVODescriptor;
            }

            public CommentMixtureVO getDefaultInstanceForType() {
                return CommentMixtureVO.getDefaultInstance();
            }

            /**
             * Throws when any item is not initialized, that is, when a nested comment lacks id or
             * userId.
             */
            public CommentMixtureVO build() {
                CommentMixtureVO result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Hands the current list to the new message without copying it. The list is first
             * wrapped as unmodifiable and ownership dropped, so a later edit on this builder
             * copies it instead of changing the built message.
             */
            public CommentMixtureVO buildPartial() {
                CommentMixtureVO result = new CommentMixtureVO(this);
                int from_bitField0_ = bitField0_;
                if (commentMixtureVOBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        commentMixtureVO_ = Collections.unmodifiableList(commentMixtureVO_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.commentMixtureVO_ = commentMixtureVO_;
                } else {
                    result.commentMixtureVO_ = commentMixtureVOBuilder_.build();
                }
                onBuilt();
                return result;
            }

            /**
             * Typed merge for CommentMixtureVO; reflective merge for other message types.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof CommentMixtureVO) {
                    return mergeFrom((CommentMixtureVO) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's items. If this builder's list is empty, it adopts other's
             * unmodifiable list and marks it not owned. Otherwise it copies and appends. For
             * example, 2 items here merged with 3 in other leaves 5, in that order.
             */
            public Builder mergeFrom(CommentMixtureVO other) {
                if (other == CommentMixtureVO.getDefaultInstance()) return this;
                if (commentMixtureVOBuilder_ == null) {
                    if (!other.commentMixtureVO_.isEmpty()) {
                        if (commentMixtureVO_.isEmpty()) {
                            commentMixtureVO_ = other.commentMixtureVO_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureCommentMixtureVOIsMutable();
                            commentMixtureVO_.addAll(other.commentMixtureVO_);
                        }
                        onChanged();
                    }
                } else {
                    // Same rule when a repeated field builder is active. If it holds no items it
                    // is disposed and replaced by other's list, and recreated only when the
                    // library flag forces field builders.
                    if (!other.commentMixtureVO_.isEmpty()) {
                        if (commentMixtureVOBuilder_.isEmpty()) {
                            commentMixtureVOBuilder_.dispose();
                            commentMixtureVOBuilder_ = null;
                            commentMixtureVO_ = other.commentMixtureVO_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            commentMixtureVOBuilder_ =
                                    CommentMixtureVO.alwaysUseFieldBuilders ?
                                            getCommentMixtureVOFieldBuilder() : null;
                        } else {
                            commentMixtureVOBuilder_.addAllMessages(other.commentMixtureVO_);
                        }
                    }
                }
                // Unknown fields from other are merged after the items.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Checks every item each time it is called, with no cache, because the builder may
             * still change.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getCommentMixtureVOCount(); i++) {
                    if (!getCommentMixtureVO(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses from the stream and merges the result. A partly parsed list from a failed
             * parse is merged before the exception is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                CommentMixtureVO parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CommentMixtureVO) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Only bit 0x1 is used: set when the list is this builder's own ArrayList and can be
             * changed in place.
             */
            private int bitField0_;

            /**
             * Starts as the shared empty list, which must not be modified;
             * ensureCommentMixtureVOIsMutable copies it before any change.
             */
            private java.util.List<CommentMixtureItem> commentMixtureVO_ =
                    Collections.emptyList();

            /**
             * Copy on write: if the list is not owned, replaces it with a new ArrayList holding
             * the same items and marks it owned.
             */
            private void ensureCommentMixtureVOIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    commentMixtureVO_ = new ArrayList<CommentMixtureItem>(commentMixtureVO_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Lazily created repeated field builder; once created, commentMixtureVO_ is null and
             * all list methods go through it.
             */
            private RepeatedFieldBuilder<
                    CommentMixtureItem, CommentMixtureItem.Builder, CommentMixtureItemOrBuilder> commentMixtureVOBuilder_;

            /**
             * Read-only view of the plain list, or the field builder's list of built messages.
             */
            public java.util.List<CommentMixtureItem> getCommentMixtureVOList() {
                if (commentMixtureVOBuilder_ == null) {
                    return Collections.unmodifiableList(commentMixtureVO_);
                } else {
                    return commentMixtureVOBuilder_.getMessageList();
                }
            }

            /**
             * Count from whichever storage is in use.
             */
            public int getCommentMixtureVOCount() {
                if (commentMixtureVOBuilder_ == null) {
                    return commentMixtureVO_.size();
                } else {
                    return commentMixtureVOBuilder_.getCount();
                }
            }

            /**
             * Item at index from the plain list or the field builder; an out-of-range index
             * throws.
             */
            public CommentMixtureItem getCommentMixtureVO(int index) {
                if (commentMixtureVOBuilder_ == null) {
                    return commentMixtureVO_.get(index);
                } else {
                    return commentMixtureVOBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces an existing position; the index must already exist. Null is rejected on the
             * plain path.
             */
            public Builder setCommentMixtureVO(
                    int index, CommentMixtureItem value) {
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
             * Builds the given item builder at once and stores the result at index.
             */
            public Builder setCommentMixtureVO(
                    int index, CommentMixtureItem.Builder builderForValue) {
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
             * Appends one item at the end, after making the list owned.
             */
            public Builder addCommentMixtureVO(CommentMixtureItem value) {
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
             * Inserts at index, shifting later items right. The index may equal the count to
             * append.
             */
            public Builder addCommentMixtureVO(
                    int index, CommentMixtureItem value) {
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
             * Builds and appends; later edits to the passed builder have no effect here.
             */
            public Builder addCommentMixtureVO(
                    CommentMixtureItem.Builder builderForValue) {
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
             * Builds the item and inserts it at index.
             */
            public Builder addCommentMixtureVO(
                    int index, CommentMixtureItem.Builder builderForValue) {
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
             * Appends every element of values in iteration order, through the library's bulk-add
             * helper.
             */
            public Builder addAllCommentMixtureVO(
                    Iterable<? extends CommentMixtureItem> values) {
                if (commentMixtureVOBuilder_ == null) {
                    ensureCommentMixtureVOIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, commentMixtureVO_);
                    onChanged();
                } else {
                    commentMixtureVOBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Replaces the list with the shared empty list and drops ownership. An active field
             * builder is emptied instead.
             */
            public Builder clearCommentMixtureVO() {
                if (commentMixtureVOBuilder_ == null) {
                    commentMixtureVO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    commentMixtureVOBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes the item at index and shifts later items left.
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
             * Switches storage to the repeated field builder and returns the live builder for one
             * item.
             */
            public CommentMixtureItem.Builder getCommentMixtureVOBuilder(
                    int index) {
                return getCommentMixtureVOFieldBuilder().getBuilder(index);
            }

            /**
             * Read view of one item, either the stored message or a live item builder.
             */
            public CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(
                    int index) {
                if (commentMixtureVOBuilder_ == null) {
                    return commentMixtureVO_.get(index);
                } else {
                    return commentMixtureVOBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * Read view of all items. An active field builder supplies a list that can include
             * live item builders.
             */
            public java.util.List<? extends CommentMixtureItemOrBuilder>
            getCommentMixtureVOOrBuilderList() {
                if (commentMixtureVOBuilder_ != null) {
                    return commentMixtureVOBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(commentMixtureVO_);
                }
            }

            /**
             * Appends a new default item and returns its builder for in-place editing.
             */
            public CommentMixtureItem.Builder addCommentMixtureVOBuilder() {
                return getCommentMixtureVOFieldBuilder().addBuilder(
                        CommentMixtureItem.getDefaultInstance());
            }

            /**
             * Inserts a default item at index and returns its builder.
             */
            public CommentMixtureItem.Builder addCommentMixtureVOBuilder(
                    int index) {
                return getCommentMixtureVOFieldBuilder().addBuilder(
                        index, CommentMixtureItem.getDefaultInstance());
            }

            /**
             * All item builders, turning every item into an editable builder.
             */
            public java.util.List<CommentMixtureItem.Builder>
            getCommentMixtureVOBuilderList() {
                return getCommentMixtureVOFieldBuilder().getBuilderList();
            }

            /**
             * Creates the repeated field builder from the current list, passing along whether the
             * list is owned so it knows whether it may change that list or must copy it first. The
             * plain field is then cleared.
             */
            private RepeatedFieldBuilder<
                    CommentMixtureItem, CommentMixtureItem.Builder, CommentMixtureItemOrBuilder>
            getCommentMixtureVOFieldBuilder() {
                if (commentMixtureVOBuilder_ == null) {
                    commentMixtureVOBuilder_ = new RepeatedFieldBuilder<
                            CommentMixtureItem, CommentMixtureItem.Builder, CommentMixtureItemOrBuilder>(
                            commentMixtureVO_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    commentMixtureVO_ = null;
                }
                return commentMixtureVOBuilder_;
            }
        }

        static {
            // Builds the shared default instance with an empty item list.
            defaultInstance = new CommentMixtureVO(true);
            defaultInstance.initFields();
        }
    }

    /**
     * A single comment with text, media references, counters, a time string, a version and nested
     * reply comments of the same type. id and userId are the fields isInitialized requires.
     */
    public static final class CommentVO extends
            GeneratedMessage
            implements CommentVOOrBuilder {
        /**
         * Used by Builder.buildPartial, which fills the fields and the mask afterwards.
         */
        private CommentVO(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only for the default instance; the static block calls initFields so strings are empty
         * and lists empty.
         */
        private CommentVO(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty instance. clearId and similar builder methods read their defaults from it.
         */
        private static final CommentVO defaultInstance;

        public static CommentVO getDefaultInstance() {
            return defaultInstance;
        }

        public CommentVO getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tags this type does not recognize, preserved for writeTo.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Stream-parsing constructor. Singular fields overwrite on each occurrence; repeated
         * fields 5 and 11 append. Nested replies are parsed recursively with this same class's
         * parser.
         */
        private CommentVO(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local ownership flags for the two repeated fields: 0x10 for pics and 0x400 for
            // replies, the same values the Builder uses for these lists.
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
                        // String fields are stored as raw bytes here and decoded only when a
                        // getter asks for them.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            id_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            userId_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            word_ = input.readBytes();
                            break;
                        }
                        // 34 is field 4 with wire type 2 (4 << 3 | 2), the voice string.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            voice_ = input.readBytes();
                            break;
                        }
                        // 42 is field 5 with wire type 2 (5 << 3 | 2). Each record adds one pics
                        // string, kept in its raw byte form.
                        case 42: {
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                pics_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            pics_.add(input.readBytes());
                            break;
                        }
                        // 48 is field 6 as a varint (6 << 3 | 0). The 0x10 set here is the
                        // message's likes bit, which has nothing to do with the local 0x10 flag
                        // for pics.
                        case 48: {
                            bitField0_ |= 0x00000010;
                            likes_ = input.readInt32();
                            break;
                        }
                        // 56 is field 7 as a varint (7 << 3).
                        case 56: {
                            bitField0_ |= 0x00000020;
                            comments_ = input.readInt32();
                            break;
                        }
                        // 64 is field 8 as a varint, read as a boolean.
                        case 64: {
                            bitField0_ |= 0x00000040;
                            isLike_ = input.readBool();
                            break;
                        }
                        // 74 is field 9 with wire type 2 (9 << 3 | 2), the time string kept as
                        // bytes.
                        case 74: {
                            bitField0_ |= 0x00000080;
                            issueTime_ = input.readBytes();
                            break;
                        }
                        // 80 is field 10 as a varint (10 << 3).
                        case 80: {
                            bitField0_ |= 0x00000100;
                            version_ = input.readInt32();
                            break;
                        }
                        // 90 is field 11 with wire type 2 (11 << 3 | 2). Each record is a nested
                        // CommentVO parsed with this class's own PARSER, and the depth of nesting
                        // is bounded by the stream's recursion limit.
                        case 90: {
                            if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                                commentVO_ = new ArrayList<CommentVO>();
                                mutable_bitField0_ |= 0x00000400;
                            }
                            commentVO_.add(input.readMessage(PARSER, extensionRegistry));
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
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
                // Freezes the repeated lists only if they were allocated; otherwise they keep the
                // shared empty values from initFields.
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    pics_ = new UnmodifiableLazyStringList(pics_);
                }
                if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                    commentVO_ = Collections.unmodifiableList(commentVO_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return CommentProto.commentVODescriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return CommentProto.commentVOFieldAccessorTable.ensureFieldAccessorsInitialized(
                    CommentVO.class, Builder.class);
        }

        private static final long serialVersionUID = 0L;
        /**
         * Parser behind all static parse methods. After parsing, the library's parseFrom wrappers
         * reject a comment, or any nested reply, without id or userId.
         */
        public static Parser<CommentVO> PARSER =
                new AbstractParser<CommentVO>() {
                    public CommentVO parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new CommentVO(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<CommentVO> getParserForType() {
            return PARSER;
        }

        /**
         * Message presence mask: 0x1 id, 0x2 userId, 0x4 word, 0x8 voice, 0x10 likes, 0x20
         * comments, 0x40 isLike, 0x80 issueTime, 0x100 version. The repeated fields have no bit.
         */
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or its UTF-8 ByteString. The getters below switch the stored form
         * to whichever was asked for last.
         */
        private Object id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
         * Invalid bytes therefore stay as they are for getIdBytes and writeTo.
         */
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
         * Encodes a stored String to UTF-8 and caches the bytes, so repeated serialization does
         * not encode again.
         */
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int USERID_FIELD_NUMBER = 2;
        /**
         * Same String-or-bytes storage and caching as id_, for field 2.
         */
        private Object userId_;

        public boolean hasUserId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Same decode-and-cache rule as getId: the String is kept only for valid UTF-8.
         */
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

        public ByteString
        getUserIdBytes() {
            Object ref = userId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                userId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int WORD_FIELD_NUMBER = 3;
        /**
         * Optional comment text, field 3, stored as String or bytes like id_.
         */
        private Object word_;

        public boolean hasWord() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Decodes word bytes; the cache is updated only for valid UTF-8.
         */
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

        public ByteString
        getWordBytes() {
            Object ref = word_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                word_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VOICE_FIELD_NUMBER = 4;
        /**
         * Optional field 4, stored as String or bytes like id_.
         */
        private Object voice_;

        public boolean hasVoice() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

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

        public ByteString
        getVoiceBytes() {
            Object ref = voice_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                voice_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PICS_FIELD_NUMBER = 5;
        /**
         * Repeated strings that hold each element as either a String or bytes and convert lazily.
         */
        private LazyStringList pics_;

        /**
         * Returns the internal list, which is unmodifiable after parsing or building, or the
         * shared empty list.
         */
        public java.util.List<String>
        getPicsList() {
            return pics_;
        }

        public int getPicsCount() {
            return pics_.size();
        }

        public String getPics(int index) {
            return pics_.get(index);
        }

        /**
         * Returns an element's bytes without decoding them, which is the form writeTo uses.
         */
        public ByteString
        getPicsBytes(int index) {
            return pics_.getByteString(index);
        }

        public static final int LIKES_FIELD_NUMBER = 6;
        /**
         * int32 field 6; 0 when absent.
         */
        private int likes_;

        public boolean hasLikes() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getLikes() {
            return likes_;
        }

        public static final int COMMENTS_FIELD_NUMBER = 7;
        /**
         * int32 field 7; 0 when absent.
         */
        private int comments_;

        public boolean hasComments() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public int getComments() {
            return comments_;
        }

        public static final int ISLIKE_FIELD_NUMBER = 8;
        /**
         * Boolean field 8; false when absent, so use hasIsLike to tell unset from false.
         */
        private boolean isLike_;

        public boolean hasIsLike() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public boolean getIsLike() {
            return isLike_;
        }

        public static final int ISSUETIME_FIELD_NUMBER = 9;
        /**
         * Optional field 9, stored as String or bytes like id_.
         */
        private Object issueTime_;

        public boolean hasIssueTime() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public String getIssueTime() {
            Object ref = issueTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    issueTime_ = s;
                }
                return s;
            }
        }

        public ByteString
        getIssueTimeBytes() {
            Object ref = issueTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                issueTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VERSION_FIELD_NUMBER = 10;
        /**
         * int32 field 10; 0 when absent.
         */
        private int version_;

        public boolean hasVersion() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        public int getVersion() {
            return version_;
        }

        public static final int COMMENTVO_FIELD_NUMBER = 11;
        /**
         * Nested replies, field 11; the empty list or an unmodifiable list.
         */
        private java.util.List<CommentVO> commentVO_;

        /**
         * Returns the internal reply list, which cannot be modified.
         */
        public java.util.List<CommentVO> getCommentVOList() {
            return commentVO_;
        }

        public java.util.List<? extends CommentVOOrBuilder>
        getCommentVOOrBuilderList() {
            return commentVO_;
        }

        public int getCommentVOCount() {
            return commentVO_.size();
        }

        public CommentVO getCommentVO(int index) {
            return commentVO_.get(index);
        }

        public CommentVOOrBuilder getCommentVOOrBuilder(
                int index) {
            return commentVO_.get(index);
        }

        /**
         * Default values for every field, so getters on an absent field return "", 0, false or an
         * empty list instead of null.
         */
        private void initFields() {
            id_ = "";
            userId_ = "";
            word_ = "";
            voice_ = "";
            pics_ = LazyStringArrayList.EMPTY;
            likes_ = 0;
            comments_ = 0;
            isLike_ = false;
            issueTime_ = "";
            version_ = 0;
            commentVO_ = Collections.emptyList();
        }

        /**
         * Cached result of isInitialized: -1 unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Requires id and userId, then checks each reply recursively. For example, a comment with
         * both fields whose first reply lacks userId is not initialized. The result is cached.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUserId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getCommentVOCount(); i++) {
                if (!getCommentVO(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in field-number order, with the pics records between voice and
         * likes and the replies last before the unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size caches of this comment and every reply before the replies' length
            // prefixes are written.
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
            if (((bitField0_ & 0x00000008)
                    == 0x00000008)) {
                output.writeBytes(4, getVoiceBytes());
            }
            // Each element is its own tag-42 record, with no presence bit to test.
            for (int i = 0; i < pics_.size(); i++) {
                output.writeBytes(5, pics_.getByteString(i));
            }
            if (((bitField0_ & 0x00000010)
                    == 0x00000010)) {
                output.writeInt32(6, likes_);
            }
            if (((bitField0_ & 0x00000020)
                    == 0x00000020)) {
                output.writeInt32(7, comments_);
            }
            if (((bitField0_ & 0x00000040)
                    == 0x00000040)) {
                output.writeBool(8, isLike_);
            }
            if (((bitField0_ & 0x00000080)
                    == 0x00000080)) {
                output.writeBytes(9, getIssueTimeBytes());
            }
            if (((bitField0_ & 0x00000100)
                    == 0x00000100)) {
                output.writeInt32(10, version_);
            }
            // Each reply is written as a tag-90 embedded message.
            for (int i = 0; i < commentVO_.size(); i++) {
                output.writeMessage(11, commentVO_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Cached byte count; -1 until first computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums the size of every present field, pics, replies and unknown fields, then caches it.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001)
                    == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getIdBytes());
            }
            if (((bitField0_ & 0x00000002)
                    == 0x00000002)) {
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
            {
                // Adds each element's length prefix and body, without tags, then adds one tag byte
                // per element. For pics "ab" and "xyz" that is (1+2)+(1+3)=7, plus 2 tag bytes, so
                // 9.
                int dataSize = 0;
                for (int i = 0; i < pics_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(pics_.getByteString(i));
                }
                size += dataSize;
                // One byte per tag is enough because tag 42 is below 128 and so fits in a single
                // varint byte.
                size += 1 * getPicsList().size();
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // For likes 300 this adds 3 bytes: one tag byte and a two-byte varint. A negative
                // int32 takes a ten-byte varint.
                size += CodedOutputStream
                        .computeInt32Size(6, likes_);
            }
            if (((bitField0_ & 0x00000020)
                    == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(7, comments_);
            }
            if (((bitField0_ & 0x00000040)
                    == 0x00000040)) {
                // A present boolean always costs two bytes: tag and value.
                size += CodedOutputStream
                        .computeBoolSize(8, isLike_);
            }
            if (((bitField0_ & 0x00000080)
                    == 0x00000080)) {
                size += CodedOutputStream
                        .computeBytesSize(9, getIssueTimeBytes());
            }
            if (((bitField0_ & 0x00000100)
                    == 0x00000100)) {
                size += CodedOutputStream
                        .computeInt32Size(10, version_);
            }
            // Each reply adds a tag byte, a varint length and its own cached size.
            for (int i = 0; i < commentVO_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(11, commentVO_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization writes the superclass's replacement object.
         */
        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a full comment. It throws if the data is malformed or this comment or any reply
         * lacks id or userId.
         */
        public static CommentVO parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommentVO parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommentVO parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CommentVO parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CommentVO parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CommentVO parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed comment, for streams holding several in sequence.
         */
        public static CommentVO parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static CommentVO parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static CommentVO parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CommentVO parseFrom(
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

        /**
         * Builder seeded with prototype's present fields, its lists and its unknown fields.
         */
        public static Builder newBuilder(CommentVO prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder attached to a parent builder, for example when editing a reply inside another
         * comment's builder.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Builder for CommentVO. Its mask has an extra ownership bit 0x10 for pics, which moves
         * likes, comments, isLike, issueTime and version up by one bit compared with the message.
         * Bit 0x400 marks ownership of the reply list.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements CommentVOOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return CommentProto.commentVODescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return CommentProto.commentVOFieldAccessorTable.ensureFieldAccessorsInitialized(
                        CommentVO.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Only the reply list can use a field builder, so only that one is forced when the
             * library flag asks for it.
             */
            private void maybeForceBuilderInitialization() {
                if (CommentVO.alwaysUseFieldBuilders) {
                    getCommentVOFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its builder bit, 0x1 through 0x400. The
             * reply list is emptied in whichever storage is in use.
             */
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
                pics_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000010);
                likes_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                comments_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                isLike_ = false;
                bitField0_ = (bitField0_ & ~0x00000080);
                issueTime_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                version_ = 0;
                // Version uses builder bit 0x200, while the message uses 0x100 for it.
                bitField0_ = (bitField0_ & ~0x00000200);
                if (commentVOBuilder_ == null) {
                    commentVO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000400);
                } else {
                    commentVOBuilder_.clear();
                }
                return this;
            }

            /**
             * Copies through buildPartial, so the clone can be made even while id or userId is
             * missing.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return CommentProto.commentVODescriptor;
            }

            public CommentVO getDefaultInstanceForType() {
                return CommentVO.getDefaultInstance();
            }

            /**
             * Throws an UninitializedMessageException when id or userId is unset or any reply is
             * not initialized.
             */
            public CommentVO build() {
                CommentVO result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds without checking required fields and maps builder bits to message bits. For
             * example, builder bits id 0x1, likes 0x20 and version 0x200 become message bits 0x1,
             * 0x10 and 0x100.
             */
            public CommentVO buildPartial() {
                CommentVO result = new CommentVO(this);
                int from_bitField0_ = bitField0_;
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
                // Reads the live mask, not the copy, because freezing pics also clears its
                // ownership bit so the next edit copies instead of changing the built list.
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    pics_ = new UnmodifiableLazyStringList(
                            pics_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.pics_ = pics_;
                // Builder bit 0x20 (likes) becomes message bit 0x10; the three fields after it
                // shift down the same way.
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.likes_ = likes_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.comments_ = comments_;
                if (((from_bitField0_ & 0x00000080)
                        == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.isLike_ = isLike_;
                if (((from_bitField0_ & 0x00000100)
                        == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.issueTime_ = issueTime_;
                if (((from_bitField0_ & 0x00000200)
                        == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.version_ = version_;
                // The reply list follows the same hand-over as the items list of CommentMixtureVO:
                // frozen, ownership dropped, then shared with the result.
                if (commentVOBuilder_ == null) {
                    if (((bitField0_ & 0x00000400) == 0x00000400)) {
                        commentVO_ = Collections.unmodifiableList(commentVO_);
                        bitField0_ = (bitField0_ & ~0x00000400);
                    }
                    result.commentVO_ = commentVO_;
                } else {
                    result.commentVO_ = commentVOBuilder_.build();
                }
                // The mask is set after all fields, and holds only the message-layout bits built
                // above.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Typed merge for CommentVO; reflective merge for other messages.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof CommentVO) {
                    return mergeFrom((CommentVO) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Present single fields of other overwrite this builder's values, and strings are
             * copied in whatever form other holds. pics and replies are appended, and unknown
             * fields merged last.
             */
            public Builder mergeFrom(CommentVO other) {
                if (other == CommentVO.getDefaultInstance()) return this;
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
                // If this builder has no pics it adopts other's list and marks it not owned.
                // Otherwise it copies and appends. For example, ["a"] merged with ["b","c"] gives
                // ["a","b","c"].
                if (!other.pics_.isEmpty()) {
                    if (pics_.isEmpty()) {
                        pics_ = other.pics_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensurePicsIsMutable();
                        pics_.addAll(other.pics_);
                    }
                    onChanged();
                }
                // The int and boolean fields go through their setters, which set the
                // builder-layout bits and call onChanged.
                if (other.hasLikes()) {
                    setLikes(other.getLikes());
                }
                if (other.hasComments()) {
                    setComments(other.getComments());
                }
                if (other.hasIsLike()) {
                    setIsLike(other.getIsLike());
                }
                if (other.hasIssueTime()) {
                    bitField0_ |= 0x00000100;
                    issueTime_ = other.issueTime_;
                    onChanged();
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                // Replies are merged like the pics list, sharing other's list when this one is
                // empty, with a separate path for an active repeated field builder.
                if (commentVOBuilder_ == null) {
                    if (!other.commentVO_.isEmpty()) {
                        if (commentVO_.isEmpty()) {
                            commentVO_ = other.commentVO_;
                            bitField0_ = (bitField0_ & ~0x00000400);
                        } else {
                            ensureCommentVOIsMutable();
                            commentVO_.addAll(other.commentVO_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.commentVO_.isEmpty()) {
                        // An empty field builder is disposed and other's list taken over directly.
                        // The field builder is recreated only when the library flag forces it.
                        if (commentVOBuilder_.isEmpty()) {
                            commentVOBuilder_.dispose();
                            commentVOBuilder_ = null;
                            commentVO_ = other.commentVO_;
                            bitField0_ = (bitField0_ & ~0x00000400);
                            commentVOBuilder_ =
                                    CommentVO.alwaysUseFieldBuilders ?
                                            getCommentVOFieldBuilder() : null;
                        } else {
                            commentVOBuilder_.addAllMessages(other.commentVO_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same required-field checks as the message, but repeated on every call because the
             * builder can change.
             */
            public final boolean isInitialized() {
                if (!hasId()) {

                    return false;
                }
                if (!hasUserId()) {

                    return false;
                }
                for (int i = 0; i < getCommentVOCount(); i++) {
                    if (!getCommentVO(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses and merges. After a failed parse the partial comment is still merged before
             * the exception propagates, so required fields may be missing afterwards.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                CommentVO parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CommentVO) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder mask: 0x1 to 0x8 for the four strings, 0x10 pics ownership, 0x20 to 0x200
             * for likes through version, 0x400 reply-list ownership.
             */
            private int bitField0_;

            /**
             * Holds a String or bytes; starts as the empty string with the presence bit clear.
             */
            private Object id_ = "";

            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Decodes stored bytes once and keeps the resulting String as the stored form.
             */
            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a stored String and keeps the bytes as the stored form.
             */
            public ByteString
            getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets id and marks it present, even for the empty string. Null throws.
             */
            public Builder setId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears presence and restores the default instance's id, which is the empty string.
             */
            public Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as they are, without checking them as UTF-8. Null throws.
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
             * Second required field, stored as String or bytes like id_.
             */
            private Object userId_ = "";

            public boolean hasUserId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getUserId() {
                Object ref = userId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    userId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getUserIdBytes() {
                Object ref = userId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    userId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets userId and bit 0x2; null throws.
             */
            public Builder setUserId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                userId_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x2 and restores the empty default.
             */
            public Builder clearUserId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                userId_ = getDefaultInstance().getUserId();
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for userId; null throws.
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
             * Optional text field, builder bit 0x4.
             */
            private Object word_ = "";

            public boolean hasWord() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getWord() {
                Object ref = word_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    word_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getWordBytes() {
                Object ref = word_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    word_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets word and bit 0x4; null throws.
             */
            public Builder setWord(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                word_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x4 and restores the empty default.
             */
            public Builder clearWord() {
                bitField0_ = (bitField0_ & ~0x00000004);
                word_ = getDefaultInstance().getWord();
                onChanged();
                return this;
            }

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
             * Optional field with builder bit 0x8.
             */
            private Object voice_ = "";

            public boolean hasVoice() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public String getVoice() {
                Object ref = voice_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    voice_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getVoiceBytes() {
                Object ref = voice_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    voice_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets voice and bit 0x8; null throws.
             */
            public Builder setVoice(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                voice_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x8 and restores the empty default.
             */
            public Builder clearVoice() {
                bitField0_ = (bitField0_ & ~0x00000008);
                voice_ = getDefaultInstance().getVoice();
                onChanged();
                return this;
            }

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
             * Starts as the shared empty list, which must not be modified; ownership is tracked by
             * bit 0x10.
             */
            private LazyStringList pics_ = LazyStringArrayList.EMPTY;

            /**
             * Copy on write: replaces an unowned list with a new LazyStringArrayList holding the
             * same elements and marks it owned.
             */
            private void ensurePicsIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    pics_ = new LazyStringArrayList(pics_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * Read-only view over the list currently stored; it does not follow a later copy made
             * by ensurePicsIsMutable.
             */
            public java.util.List<String>
            getPicsList() {
                return Collections.unmodifiableList(pics_);
            }

            public int getPicsCount() {
                return pics_.size();
            }

            public String getPics(int index) {
                return pics_.get(index);
            }

            public ByteString
            getPicsBytes(int index) {
                return pics_.getByteString(index);
            }

            /**
             * Replaces an existing element; the index must already exist, and null throws.
             */
            public Builder setPics(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePicsIsMutable();
                pics_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * Appends one string after making the list owned.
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
             * Appends all values in order through the library's bulk-add helper.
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
             * Puts back the shared empty list and drops ownership, so the next add copies first.
             */
            public Builder clearPics() {
                pics_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * Appends raw bytes without checking them as UTF-8.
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

            /**
             * Stored likes; meaningful only when builder bit 0x20 is set.
             */
            private int likes_;

            public boolean hasLikes() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public int getLikes() {
                return likes_;
            }

            /**
             * Sets likes and bit 0x20; any int is accepted, including negatives.
             */
            public Builder setLikes(int value) {
                bitField0_ |= 0x00000020;
                likes_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x20 and resets the count to 0.
             */
            public Builder clearLikes() {
                bitField0_ = (bitField0_ & ~0x00000020);
                likes_ = 0;
                onChanged();
                return this;
            }

            /**
             * Stored comment count, builder bit 0x40.
             */
            private int comments_;

            public boolean hasComments() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public int getComments() {
                return comments_;
            }

            /**
             * Sets comments and bit 0x40.
             */
            public Builder setComments(int value) {
                bitField0_ |= 0x00000040;
                comments_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x40 and resets to 0.
             */
            public Builder clearComments() {
                bitField0_ = (bitField0_ & ~0x00000040);
                comments_ = 0;
                onChanged();
                return this;
            }

            /**
             * Stored flag, builder bit 0x80.
             */
            private boolean isLike_;

            public boolean hasIsLike() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public boolean getIsLike() {
                return isLike_;
            }

            /**
             * Sets isLike and bit 0x80; setting false still marks it present.
             */
            public Builder setIsLike(boolean value) {
                bitField0_ |= 0x00000080;
                isLike_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x80 and resets to false.
             */
            public Builder clearIsLike() {
                bitField0_ = (bitField0_ & ~0x00000080);
                isLike_ = false;
                onChanged();
                return this;
            }

            /**
             * Optional time string, builder bit 0x100, stored as String or bytes.
             */
            private Object issueTime_ = "";

            public boolean hasIssueTime() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            public String getIssueTime() {
                Object ref = issueTime_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    issueTime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getIssueTimeBytes() {
                Object ref = issueTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    issueTime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets issueTime and bit 0x100; null throws.
             */
            public Builder setIssueTime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                issueTime_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x100 and restores the empty default.
             */
            public Builder clearIssueTime() {
                bitField0_ = (bitField0_ & ~0x00000100);
                issueTime_ = getDefaultInstance().getIssueTime();
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for issueTime; null throws.
             */
            public Builder setIssueTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                issueTime_ = value;
                onChanged();
                return this;
            }

            /**
             * Stored version, builder bit 0x200.
             */
            private int version_;

            public boolean hasVersion() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            public int getVersion() {
                return version_;
            }

            /**
             * Sets version and bit 0x200.
             */
            public Builder setVersion(int value) {
                bitField0_ |= 0x00000200;
                version_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x200 and resets to 0.
             */
            public Builder clearVersion() {
                bitField0_ = (bitField0_ & ~0x00000200);
                version_ = 0;
                onChanged();
                return this;
            }

            /**
             * Reply list; starts as the shared empty list, with ownership tracked by bit 0x400.
             */
            private java.util.List<CommentVO> commentVO_ =
                    Collections.emptyList();

            /**
             * Copy on write for replies: copies an unowned list into a new ArrayList and marks it
             * owned.
             */
            private void ensureCommentVOIsMutable() {
                if (!((bitField0_ & 0x00000400) == 0x00000400)) {
                    commentVO_ = new ArrayList<CommentVO>(commentVO_);
                    bitField0_ |= 0x00000400;
                }
            }

            /**
             * Lazily created repeated field builder for replies. Once it exists, commentVO_ is
             * null.
             */
            private RepeatedFieldBuilder<
                    CommentVO, CommentVO.Builder, CommentVOOrBuilder> commentVOBuilder_;

            /**
             * Read-only view of the plain reply list, or the field builder's built messages.
             */
            public java.util.List<CommentVO> getCommentVOList() {
                if (commentVOBuilder_ == null) {
                    return Collections.unmodifiableList(commentVO_);
                } else {
                    return commentVOBuilder_.getMessageList();
                }
            }

            public int getCommentVOCount() {
                if (commentVOBuilder_ == null) {
                    return commentVO_.size();
                } else {
                    return commentVOBuilder_.getCount();
                }
            }

            public CommentVO getCommentVO(int index) {
                if (commentVOBuilder_ == null) {
                    return commentVO_.get(index);
                } else {
                    return commentVOBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the reply at an existing index; null is rejected on the plain path.
             */
            public Builder setCommentVO(
                    int index, CommentVO value) {
                if (commentVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCommentVOIsMutable();
                    commentVO_.set(index, value);
                    onChanged();
                } else {
                    commentVOBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given reply builder at once. Its build throws if that reply lacks id or
             * userId.
             */
            public Builder setCommentVO(
                    int index, CommentVO.Builder builderForValue) {
                if (commentVOBuilder_ == null) {
                    ensureCommentVOIsMutable();
                    commentVO_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    commentVOBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends a reply after making the list owned.
             */
            public Builder addCommentVO(CommentVO value) {
                if (commentVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCommentVOIsMutable();
                    commentVO_.add(value);
                    onChanged();
                } else {
                    commentVOBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts a reply at index, shifting later replies right.
             */
            public Builder addCommentVO(
                    int index, CommentVO value) {
                if (commentVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCommentVOIsMutable();
                    commentVO_.add(index, value);
                    onChanged();
                } else {
                    commentVOBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Builds and appends a reply; later edits to the passed builder are not seen here.
             */
            public Builder addCommentVO(
                    CommentVO.Builder builderForValue) {
                if (commentVOBuilder_ == null) {
                    ensureCommentVOIsMutable();
                    commentVO_.add(builderForValue.build());
                    onChanged();
                } else {
                    commentVOBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Builds a reply and inserts it at index.
             */
            public Builder addCommentVO(
                    int index, CommentVO.Builder builderForValue) {
                if (commentVOBuilder_ == null) {
                    ensureCommentVOIsMutable();
                    commentVO_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    commentVOBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends every reply from values, in iteration order.
             */
            public Builder addAllCommentVO(
                    Iterable<? extends CommentVO> values) {
                if (commentVOBuilder_ == null) {
                    ensureCommentVOIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, commentVO_);
                    onChanged();
                } else {
                    commentVOBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Empties the reply list in whichever storage is in use.
             */
            public Builder clearCommentVO() {
                if (commentVOBuilder_ == null) {
                    commentVO_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000400);
                    onChanged();
                } else {
                    commentVOBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes the reply at index.
             */
            public Builder removeCommentVO(int index) {
                if (commentVOBuilder_ == null) {
                    ensureCommentVOIsMutable();
                    commentVO_.remove(index);
                    onChanged();
                } else {
                    commentVOBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches to the field builder and returns an editable builder for one reply.
             */
            public CommentVO.Builder getCommentVOBuilder(
                    int index) {
                return getCommentVOFieldBuilder().getBuilder(index);
            }

            /**
             * Read view of one reply, either a stored message or a live builder.
             */
            public CommentVOOrBuilder getCommentVOOrBuilder(
                    int index) {
                if (commentVOBuilder_ == null) {
                    return commentVO_.get(index);
                } else {
                    return commentVOBuilder_.getMessageOrBuilder(index);
                }
            }

            public java.util.List<? extends CommentVOOrBuilder>
            getCommentVOOrBuilderList() {
                if (commentVOBuilder_ != null) {
                    return commentVOBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(commentVO_);
                }
            }

            /**
             * Appends a default reply and returns its builder. The new reply has no id or userId,
             * so build fails until both are set.
             */
            public CommentVO.Builder addCommentVOBuilder() {
                return getCommentVOFieldBuilder().addBuilder(
                        CommentVO.getDefaultInstance());
            }

            /**
             * Inserts a default reply at index and returns its builder.
             */
            public CommentVO.Builder addCommentVOBuilder(
                    int index) {
                return getCommentVOFieldBuilder().addBuilder(
                        index, CommentVO.getDefaultInstance());
            }

            /**
             * Turns every reply into an editable builder and returns them.
             */
            public java.util.List<CommentVO.Builder>
            getCommentVOBuilderList() {
                return getCommentVOFieldBuilder().getBuilderList();
            }

            /**
             * Creates the reply field builder with the current list and its ownership flag, then
             * clears the plain field.
             */
            private RepeatedFieldBuilder<
                    CommentVO, CommentVO.Builder, CommentVOOrBuilder>
            getCommentVOFieldBuilder() {
                if (commentVOBuilder_ == null) {
                    commentVOBuilder_ = new RepeatedFieldBuilder<
                            CommentVO, CommentVO.Builder, CommentVOOrBuilder>(
                            commentVO_,
                            ((bitField0_ & 0x00000400) == 0x00000400),
                            getParentForChildren(),
                            isClean());
                    commentVO_ = null;
                }
                return commentVOBuilder_;
            }
        }

        static {
            // Builds the shared default comment: all strings empty, counters 0, lists empty and no
            // presence bits set.
            defaultInstance = new CommentVO(true);
            defaultInstance.initFields();
        }
    }

    /**
     * No instances; the class exists only for its nested types and static descriptor state.
     */
    private CommentProto() {}

    /**
     * Root descriptor, available once the static block below has run.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    /**
     * Adds nothing to the registry, since no extensions are declared here.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    static {
        // Serialized descriptor of the three message types, split across string literals that are
        // joined into one. The field numbers and names it declares must match the tags and
        // accessor names used by the classes above.
        String[] descriptorData = {
            "\n\022CommentProto.proto\022\014commentproto\032\017User" +
            "Proto.proto\"`\n\020CommentMixtureVO\022L\n\020comme" +
            "ntMixtureVO\030\001 \003(\0132 .commentproto.Comment" +
            "MixtureItemR\020commentMixtureVO\"\275\001\n\022Commen" +
            "tMixtureItem\0220\n\010userInfo\030\001 \001(\0132\024.userpro" +
            "to.UserInfo2R\010userInfo\0225\n\tcommentVO\030\002 \001(" +
            "\0132\027.commentproto.CommentVOR\tcommentVO\022>\n" +
            "\017beReplyUserInfo\030\003 \001(\0132\024.userproto.UserI" +
            "nfo2R\017beReplyUserInfo\"\252\002\n\tCommentVO\022\016\n\002i" +
            "d\030\001 \002(\tR\002id\022\026\n\006userId\030\002 \002(\tR\006userId\022\022\n\004w" +
            "ord\030\003 \001(\tR\004word\022\024\n\005voice\030\004 \001(\tR\005voice\022\022\n" +
            "\004pics\030\005 \003(\tR\004pics\022\024\n\005likes\030\006 \001(\005R\005likes\022" +
            "\032\n\010comments\030\007 \001(\005R\010comments\022\026\n\006isLike\030\010 " +
            "\001(\010R\006isLike\022\034\n\tissueTime\030\t \001(\tR\tissueTim" +
            "e\022\030\n\007version\030\n \001(\005R\007version\0225\n\tcommentVO" +
            "\030\013 \003(\0132\027.commentproto.CommentVOR\tcomment" +
            "VOB%\n\025com.belrevel.sureliveB\014CommentProt" +
            "o"
        };
        // Callback that runs once the file descriptor has been built. It stores the root and fills
        // each message's descriptor and accessor table. Returning null means no extension registry
        // is supplied.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        // Message types are looked up by position, so index 0, 1 and 2 must stay
                        // in step with CommentMixtureVO, CommentMixtureItem and CommentVO.
                        commentMixtureVODescriptor =
                                CommentProto.getDescriptor().getMessageTypes().get(0);
                        commentMixtureVOFieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                commentMixtureVODescriptor,
                                new String[] { "CommentMixtureVO",
                                });
                        commentMixtureItemDescriptor =
                                CommentProto.getDescriptor().getMessageTypes().get(1);
                        commentMixtureItemFieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                commentMixtureItemDescriptor,
                                new String[] { "UserInfo", "CommentVO", "BeReplyUserInfo",
                                });
                        commentVODescriptor =
                                CommentProto.getDescriptor().getMessageTypes().get(2);
                        commentVOFieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                commentVODescriptor,
                                new String[] { "Id", "UserId", "Word", "Voice", "Pics", "Likes", "Comments", "IsLike", "IssueTime", "Version", "CommentVO",
                                });
                        return null;
                    }
                };
        // Parses the descriptor data, links it to UserProto's descriptor and then calls the
        // assigner. Calling UserProto.getDescriptor here forces UserProto's own static setup to
        // finish first.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                UserProto.getDescriptor(),
                        }, assigner);
    }
}
