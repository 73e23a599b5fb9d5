/*
 * Defines protocol buffer message classes for moment feeds, topic statistics, per-room change
 * records and room moment lists. Each has an immutable message type, a mutable Builder and a read
 * interface shared by both. Bytes come in through each type's PARSER, whose private stream
 * constructor reads tags until end of input and stores values with presence bits; they go out
 * through getSerializedSize and writeTo. Builders collect values, buildPartial copies them into a
 * new message, and build also rejects a result whose isInitialized check fails. The static block
 * at the end parses the embedded file descriptor and fills the descriptor and accessor-table
 * statics that every type's reflection methods read, so it must run before any descriptor or
 * reflective access.
 */
package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Non-instantiable holder whose static members carry the file-level descriptor state. The nested
 * message classes reach their descriptors and field accessor tables through these statics, so the
 * first read of any of them runs the static initializer at the bottom of the class.
 */
public final class MomentProtos {
    private static GeneratedMessage.FieldAccessorTable operationFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable roomStatusFieldAccessorTable;
    /**
     * Reflection table for Moment. The descriptor assigner creates it, and
     * ensureFieldAccessorsInitialized binds it to Moment and Moment.Builder on first reflective
     * use.
     */
    private static GeneratedMessage.FieldAccessorTable momentFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable momentListFieldAccessorTable;
    /**
     * Reflection table for TopicStats, created by the descriptor assigner from the message type at
     * index 0 with the property names TopicId, MomentCount and JoinCount.
     */
    private static GeneratedMessage.FieldAccessorTable topicStatsFieldAccessorTable;
    /**
     * Descriptor of the message type at index 1, which SquareMomentListResponse and its Builder
     * both report. It stays null until the assigner in the static initializer runs.
     */
    private static Descriptors.Descriptor topicsResultDescriptor;
    /**
     * Reflection table for SquareMomentListResponse with the single property name Datas. That name
     * resolves to getDatasList, getDatasCount and the other Datas accessors by reflection.
     */
    private static GeneratedMessage.FieldAccessorTable topicsResultFieldAccessorTable;

    /**
     * Read view shared by TopicStats and its Builder, so code can inspect either without building.
     * Each has method reports a presence bit, which the getters cannot show: an unset count reads
     * as 0 and an unset topicId as an empty string.
     */
    public interface TopicStatsOrBuilder extends MessageOrBuilder {
        long getJoinCount();

        long getMomentCount();

        String getTopicId();

        ByteString getTopicIdBytes();

        boolean hasJoinCount();

        boolean hasMomentCount();

        boolean hasTopicId();
    }

    /**
     * Read view declaring an id, a user id and an int operation. Each string comes both as text
     * and as raw bytes, and each field has a has method to tell a set value from its default.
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
     * Read view with the same members as ChangeOrBuilder: three boolean flags, a room status code,
     * a room id as text and as bytes, and a repeated list of CommentProto.CommentMixtureItem
     * entries with indexed, count, list and OrBuilder accessors.
     */
    public interface RoomStatusOrBuilder extends MessageOrBuilder {
        CommentProto.CommentMixtureItem getCommentMixtureVO(int index);

        int getCommentMixtureVOCount();

        List<CommentProto.CommentMixtureItem> getCommentMixtureVOList();

        CommentProto.CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(int index);

        List<? extends CommentProto.CommentMixtureItemOrBuilder> getCommentMixtureVOOrBuilderList();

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
     * Read view implemented by ChangeSetPB and its Builder. It covers two repeated message fields,
     * moments and changes, each with list, count, indexed and OrBuilder accessors. On the Builder
     * the OrBuilder forms may return live nested builders instead of built messages.
     */
    public interface MomentListOrBuilder extends MessageOrBuilder {
        Change getChanges(int index);

        int getChangesCount();

        List<Change> getChangesList();

        ChangeOrBuilder getChangesOrBuilder(int index);

        List<? extends ChangeOrBuilder> getChangesOrBuilderList();

        Moment getMoments(int index);

        int getMomentsCount();

        List<Moment> getMomentsList();

        MomentOrBuilder getMomentsOrBuilder(int index);

        List<? extends MomentOrBuilder> getMomentsOrBuilderList();
    }

    /**
     * Message holding one repeated TopicStats field, datas, as field number 1; its descriptor is
     * the file's second message type. After construction an instance does not change: the list is
     * the shared empty list or an unmodifiable wrapper, and both the serialized size and the
     * initialization result are cached on first use.
     */
    public static final class SquareMomentListResponse extends GeneratedMessage implements TopicsResultOrBuilder {
        public static final int DATAS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Parser behind every static parseFrom overload and behind nested parsing in other
         * messages. parsePartialFrom only runs the stream constructor. The library's parseFrom
         * then calls isInitialized and throws if any TopicStats entry lacks a required field.
         */
        public static Parser<SquareMomentListResponse> PARSER = new AbstractParser<SquareMomentListResponse>() {
            @Override
            public SquareMomentListResponse parsePartialFrom(CodedInputStream inputReader, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SquareMomentListResponse(inputReader, extensionRegistry);
            }
        };
        /**
         * Shared empty instance returned by getDefaultInstance. It is made by the no-parse
         * constructor and given its empty list by the static block below. Builder.mergeFrom
         * compares against it by identity so it can skip the merge.
         */
        private static final SquareMomentListResponse defaultInstance = new SquareMomentListResponse(true);
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true. The message cannot change after construction, so the first answer stays correct.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached byte count from getSerializedSize; -1 until the first call. writeTo calls
         * getSerializedSize first so this cache is filled before any bytes are written.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Entries in wire order. The value is the immutable empty list, an unmodifiable wrapper
         * made by the stream constructor, or a list handed over by Builder.buildPartial.
         */
        private List<TopicStats> datas_;
        /**
         * Records whose field numbers this class does not know. They are kept so writeTo emits
         * them again and a parse-then-write round trip loses nothing.
         */
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        /**
         * Reads one message from the stream. Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10),
         * and each one appends a TopicStats read with TopicStats.PARSER. Any other non-zero tag
         * goes to the unknown-field set, and tag 0 marks end of input. The list is created only
         * when the first entry arrives, tracked by bit 1 of mutable_bitField0, so a message
         * without entries keeps the shared empty list.
         */
        private SquareMomentListResponse(CodedInputStream inputReader, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int mutable_bitField0 = 0;
            boolean done = false;
            while (true) {
                // The loop ends once tag 0, or an end-group tag reported by parseUnknownField, has
                // set done.
                int done2 = done ? 1 : 0;
                if (done2 != 0) {
                    break;
                }
                try {
                    try {
                        int tag = inputReader.readTag();
                        if (tag != 0) {
                            if (tag != 10) {
                                // parseUnknownField stores the record and returns true. It returns
                                // false only for an end-group tag, which closes this message when
                                // it sits inside an enclosing group.
                                if (!parseUnknownField(inputReader, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                // field 1 (datas), length-delimited
                                if ((mutable_bitField0 & 1) != 1) {
                                    // The first entry swaps the shared empty list for a new
                                    // ArrayList, and the bit stops later entries from allocating
                                    // again. Example: three tag-10 records allocate one list and
                                    // add three entries to it.
                                    this.datas_ = new ArrayList<>();
                                    mutable_bitField0 |= 1;
                                }
                                // readMessage reads the length prefix, limits the stream to that
                                // many bytes, parses a TopicStats inside the limit and restores
                                // the outer limit afterwards.
                                this.datas_.add(inputReader.readMessage(TopicStats.PARSER, extensionRegistry));
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message to the exception so
                        // Builder.mergeFrom can still merge what was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O failures are rewrapped as InvalidProtocolBufferException so callers deal
                        // with one exception type, which also carries the partial message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Runs on every failure path before rethrowing. The unfinished message
                    // attached to the exception therefore gets an unmodifiable list and a built
                    // unknown-field set, just like a completed one.
                    if ((mutable_bitField0 & 1) == 1) {
                        this.datas_ = Collections.unmodifiableList(this.datas_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // On normal exit the list is frozen so callers cannot alter the message. A list never
            // touched is already the immutable empty list and needs no wrapping.
            if ((mutable_bitField0 & 1) == 1) {
                this.datas_ = Collections.unmodifiableList(this.datas_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Builder path. Builder.buildPartial assigns datas_ right after this returns, and the
         * unknown fields are taken from the builder.
         */
        private SquareMomentListResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Constructor for the default instance only. The flag is ignored, and datas_ is filled by
         * initFields from the static block.
         */
        private SquareMomentListResponse(boolean isDefaultInstance) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static SquareMomentListResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MomentProtos.topicsResultDescriptor;
        }

        /**
         * Sets the default empty list. The stream constructor calls this first, so a message with
         * no field-1 records still has a non-null list.
         */
        private void initFields() {
            this.datas_ = Collections.emptyList();
        }

        /**
         * Starts an empty builder; buildPartial on it right away gives a message equal to the
         * default instance.
         */
        public static SquareMomentListResponse.Builder newBuilder() {
            return SquareMomentListResponse.Builder.create();
        }

        /**
         * Starts a builder filled from an existing message. The builder shares the prototype's
         * immutable list until its first change copies it.
         */
        public static SquareMomentListResponse.Builder newBuilder(SquareMomentListResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix, then that many bytes as one message, so several messages
         * can sit back to back in one stream. At a clean end of stream it returns null instead of
         * throwing.
         */
        public static SquareMomentListResponse parseDelimitedFrom(InputStream stream) throws IOException {
            return PARSER.parseDelimitedFrom(stream);
        }

        /**
         * Delimited read that also resolves extensions through the given registry; otherwise the
         * same as the overload above.
         */
        public static SquareMomentListResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(stream, extensionRegistry);
        }

        /**
         * Parses a whole ByteString as one message. Trailing bytes are not allowed because the
         * message ends only at end of input.
         */
        public static SquareMomentListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SquareMomentListResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses from an existing CodedInputStream; the caller keeps control of the stream's
         * limits and position.
         */
        public static SquareMomentListResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static SquareMomentListResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads the InputStream to its end as one message; use parseDelimitedFrom when several
         * messages share the stream.
         */
        public static SquareMomentListResponse parseFrom(InputStream stream) throws IOException {
            return PARSER.parseFrom(stream);
        }

        public static SquareMomentListResponse parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(stream, extensionRegistry);
        }

        /**
         * Parses a byte array. All parseFrom overloads throw InvalidProtocolBufferException for
         * malformed bytes or when a TopicStats entry lacks a required field.
         */
        public static SquareMomentListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SquareMomentListResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads from the immutable list. An index outside 0 to count - 1 throws
         * IndexOutOfBoundsException from the list.
         */
        @Override
        public TopicStats getDatas(int index) {
            return this.datas_.get(index);
        }

        @Override
        public int getDatasCount() {
            return this.datas_.size();
        }

        /**
         * Returns the stored list itself. It is unmodifiable or the shared empty list, so callers
         * cannot change the message through it.
         */
        @Override
        public List<TopicStats> getDatasList() {
            return this.datas_;
        }

        /**
         * A message serves as its own OrBuilder view, so the same element is returned.
         */
        @Override
        public TopicStatsOrBuilder getDatasOrBuilder(int index) {
            return this.datas_.get(index);
        }

        @Override
        public List<? extends TopicStatsOrBuilder> getDatasOrBuilderList() {
            return this.datas_;
        }

        @Override
        public SquareMomentListResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<SquareMomentListResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached size when there is one. Otherwise it adds, for each entry, the
            // tag byte, the length varint and the entry size, then the unknown fields. Example:
            // two entries of 9 bytes each give 2 * (1 + 1 + 9) = 22 bytes.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.datas_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.datas_.get(i));
            }
            // Unknown fields count toward the size because writeTo writes them back out.
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflective accessors for the property Datas on the first call and returns
            // the same table afterwards. It relies on the static initializer having created the
            // table.
            return MomentProtos.topicsResultFieldAccessorTable.ensureFieldAccessorsInitialized(SquareMomentListResponse.class, SquareMomentListResponse.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // The message is valid only when every TopicStats entry has all three of its required
            // fields. The verdict is cached, and an empty list is valid.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                for (int i = 0; i < getDatasCount(); i++) {
                    if (!getDatas(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }
                this.memoizedIsInitialized = 1;
                return true;
            } else if (isInitialized == 1) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public SquareMomentListResponse.Builder newBuilderForType() {
            // A new empty builder, not a copy of this message; toBuilder makes the copy.
            return newBuilder();
        }

        @Override
        protected SquareMomentListResponse.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            // Builder attached to a parent builder, so edits made through it reach the parent
            // through onChanged.
            return new SquareMomentListResponse.Builder(parent);
        }

        @Override
        public SquareMomentListResponse.Builder toBuilder() {
            // Copies this message into a fresh builder via mergeFrom; the message itself stays
            // unchanged.
            return newBuilder(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            // Lets Java serialization go through the superclass's replacement object, which
            // carries the serialized bytes rather than the fields.
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size caches of this message and its entries before writing; writeMessage
            // needs each entry's size for its length prefix.
            getSerializedSize();
            for (int i = 0; i < this.datas_.size(); i++) {
                // Each entry is written as tag 10, a length varint and the entry bytes, in list
                // order.
                output.writeMessage(1, this.datas_.get(i));
            }
            // Unknown fields follow the known ones. Re-serialized output can therefore order
            // records differently from the input while holding the same data.
            getUnknownFields().writeTo(output);
        }

        /**
         * Mutable counterpart used to assemble a SquareMomentListResponse. Entries live in datas_,
         * a plain list, until a nested builder is requested; from then on datasBuilder_ owns them
         * and datas_ is null. Every accessor branches on which of the two is active. Bit 1 of
         * bitField0_ means datas_ is a private ArrayList this builder may modify.
         */
        public static final class Builder extends GeneratedMessage.Builder<SquareMomentListResponse.Builder> implements TopicsResultOrBuilder {
            /**
             * Holds only the list-ownership bit 1; the repeated field has no presence bit.
             */
            private int bitField0_;
            /**
             * Nested-builder storage. It is null until getDatasFieldBuilder creates it, and from
             * then on it holds all entries.
             */
            private RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder_;
            /**
             * Plain-list storage. It starts as the shared empty list and may be a list borrowed
             * from a message until ensureDatasIsMutable copies it.
             */
            private List<TopicStats> datas_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                // Same descriptor as the message's, so reflection over the builder and over the
                // message agree.
                return MomentProtos.topicsResultDescriptor;
            }

            private Builder() {
                // Builders start empty, with plain-list storage unless the library forces field
                // builders.
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                // The parent receives change notifications from this builder when it is nested
                // inside another builder.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static SquareMomentListResponse.Builder create() {
                return new SquareMomentListResponse.Builder();
            }

            /**
             * Copy-on-write. When datas_ is the shared empty list or a list taken from a message,
             * it is copied into a new ArrayList before the first change and bit 1 is set, so the
             * source list is never modified. Example: after mergeFrom adopts a message's list,
             * addDatas copies those entries first.
             */
            private void ensureDatasIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.datas_ = new ArrayList<>(this.datas_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Moves storage into a RepeatedFieldBuilder, handing over the current list and whether
             * it is already private. datas_ is set to null so no code reads stale entries. The
             * move is one-way for this builder except where mergeFrom drops an empty field
             * builder.
             */
            private RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> getDatasFieldBuilder() {
                if (this.datasBuilder_ == null) {
                    this.datasBuilder_ = new RepeatedFieldBuilder<>(this.datas_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.datas_ = null;
                }
                return this.datasBuilder_;
            }

            /**
             * alwaysUseFieldBuilders is a library switch; when it is set, the nested-builder
             * storage is used from construction onward.
             */
            private void maybeForceBuilderInitialization() {
                if (SquareMomentListResponse.alwaysUseFieldBuilders) {
                    getDatasFieldBuilder();
                }
            }

            /**
             * Appends all values in iteration order on whichever storage is active. onChanged
             * tells a parent builder, if any, that the content changed.
             */
            public SquareMomentListResponse.Builder addAllDatas(Iterable<? extends TopicStats> values) {
                if (this.datasBuilder_ == null) {
                    ensureDatasIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.datas_);
                    onChanged();
                } else {
                    this.datasBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Builds the given builder now, so later edits to builderForValue do not reach this
             * list. The build throws if that entry lacks a required field.
             */
            public SquareMomentListResponse.Builder addDatas(int index, TopicStats.Builder builderForValue) {
                if (this.datasBuilder_ == null) {
                    ensureDatasIsMutable();
                    this.datas_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.datasBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Inserts at index, shifting later entries right; index must lie between 0 and the
             * current count inclusive. On the plain-list path a null value is rejected with
             * NullPointerException before anything changes.
             */
            public SquareMomentListResponse.Builder addDatas(int index, TopicStats value) {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    if (value != null) {
                        ensureDatasIsMutable();
                        this.datas_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    datasBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * Appends a snapshot built from builderForValue; build fails if that TopicStats is
             * missing topicId, momentCount or joinCount.
             */
            public SquareMomentListResponse.Builder addDatas(TopicStats.Builder builderForValue) {
                if (this.datasBuilder_ == null) {
                    ensureDatasIsMutable();
                    this.datas_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.datasBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Appends value at the end. A null value throws NullPointerException on the plain-list
             * path and is rejected by the field builder on the other path.
             */
            public SquareMomentListResponse.Builder addDatas(TopicStats value) {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    if (value != null) {
                        ensureDatasIsMutable();
                        this.datas_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    datasBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * Forces nested-builder storage and appends a builder started from the default
             * TopicStats. Edits to the returned builder show up here and in later builds.
             */
            public TopicStats.Builder addDatasBuilder() {
                return getDatasFieldBuilder().addBuilder(TopicStats.getDefaultInstance());
            }

            /**
             * Same as addDatasBuilder() but inserts at index, shifting later entries right.
             */
            public TopicStats.Builder addDatasBuilder(int index) {
                return getDatasFieldBuilder().addBuilder(index, TopicStats.getDefaultInstance());
            }

            @Override
            public SquareMomentListResponse build() {
                // Fails with an UninitializedMessageException when any entry misses a required
                // field; buildPartial returns the message anyway.
                SquareMomentListResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public SquareMomentListResponse buildPartial() {
                // Hands the list to the new message. The plain list is made unmodifiable and bit 1
                // is cleared, so a later change here copies it instead of altering the built
                // message. With nested builders, their build produces the list.
                SquareMomentListResponse result = new SquareMomentListResponse(this);
                int from_bitField0_ = this.bitField0_;
                List<TopicStats> list;
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.datas_ = Collections.unmodifiableList(this.datas_);
                        // &= -2 clears bit 1 only, because -2 has every bit set except the lowest.
                        this.bitField0_ &= -2;
                    }
                    list = this.datas_;
                } else {
                    list = datasBuilder.build();
                }
                result.datas_ = list;
                // Marks this builder clean, so the next change notifies the parent again.
                onBuilt();
                return result;
            }

            @Override
            public SquareMomentListResponse.Builder clear() {
                // super.clear resets the unknown fields. The list goes back to the shared empty
                // list, or the field builder empties itself while staying active.
                super.clear();
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    this.datas_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    datasBuilder.clear();
                }
                return this;
            }

            /**
             * Like clear but for the list alone, and it reports the change to a parent builder.
             */
            public SquareMomentListResponse.Builder clearDatas() {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    this.datas_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    datasBuilder.clear();
                }
                return this;
            }

            @Override
            public SquareMomentListResponse.Builder clone() {
                // Copies through a partial build, so the clone shares the immutable entries but
                // gets its own list storage.
                return create().mergeFrom(buildPartial());
            }

            /**
             * Reads from the active storage; the field-builder path builds the entry at index if
             * it is currently held as a builder.
             */
            @Override
            public TopicStats getDatas(int index) {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    return this.datas_.get(index);
                }
                return datasBuilder.getMessage(index);
            }

            /**
             * Forces nested-builder storage and returns the live builder for the entry at index.
             */
            public TopicStats.Builder getDatasBuilder(int index) {
                return getDatasFieldBuilder().getBuilder(index);
            }

            public List<TopicStats.Builder> getDatasBuilderList() {
                return getDatasFieldBuilder().getBuilderList();
            }

            /**
             * Counts the active storage, whether it holds messages or builders.
             */
            @Override
            public int getDatasCount() {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    return this.datas_.size();
                }
                return datasBuilder.getCount();
            }

            @Override
            public List<TopicStats> getDatasList() {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    // Wraps datas_ in a read-only view, since datas_ may be this builder's private
                    // mutable list.
                    return Collections.unmodifiableList(this.datas_);
                }
                return datasBuilder.getMessageList();
            }

            @Override
            public TopicStatsOrBuilder getDatasOrBuilder(int index) {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    return this.datas_.get(index);
                }
                return datasBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends TopicStatsOrBuilder> getDatasOrBuilderList() {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder != null) {
                    return datasBuilder.getMessageOrBuilderList();
                }
                // Read-only view of the plain list, used when no field builder exists.
                return Collections.unmodifiableList(this.datas_);
            }

            @Override
            public SquareMomentListResponse getDefaultInstanceForType() {
                return SquareMomentListResponse.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return MomentProtos.topicsResultDescriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                // Same binding as the message's accessor table, but resolves the setter and
                // builder methods on this class.
                return MomentProtos.topicsResultFieldAccessorTable.ensureFieldAccessorsInitialized(SquareMomentListResponse.class, SquareMomentListResponse.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                // Recomputed on every call because the builder can change; there is no cache here.
                for (int i = 0; i < getDatasCount(); i++) {
                    if (!getDatas(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public SquareMomentListResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SquareMomentListResponse parsedMessage = null;
                SquareMomentListResponse message;
                try {
                    try {
                        message = SquareMomentListResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // The stream constructor attached its partial state to the exception; the
                        // handler below merges it and then rethrows.
                        parsedMessage = (SquareMomentListResponse) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                // A successful parse is merged entry by entry, appending to the entries already
                // present.
                if (message != null) {
                    mergeFrom(message);
                }
                return this;
            }

            @Override
            public SquareMomentListResponse.Builder mergeFrom(Message other) {
                if (other instanceof SquareMomentListResponse) {
                    return mergeFrom((SquareMomentListResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public SquareMomentListResponse.Builder mergeFrom(SquareMomentListResponse other) {
                // Merging the default instance changes nothing, so the method returns early
                // without calling onChanged.
                if (other == SquareMomentListResponse.getDefaultInstance()) {
                    return this;
                }
                if (this.datasBuilder_ == null) {
                    // Appends other's entries. An empty own list adopts other's immutable list
                    // with bit 1 cleared, so nothing is copied until the next edit; otherwise the
                    // entries are added to this builder's private copy.
                    if (!other.datas_.isEmpty()) {
                        if (this.datas_.isEmpty()) {
                            this.datas_ = other.datas_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureDatasIsMutable();
                            this.datas_.addAll(other.datas_);
                        }
                        onChanged();
                    }
                } else if (!other.datas_.isEmpty()) {
                    // An empty field builder is disposed and replaced by other's list, and it is
                    // recreated only when alwaysUseFieldBuilders is set. A field builder holding
                    // entries gets other's entries appended.
                    if (this.datasBuilder_.isEmpty()) {
                        this.datasBuilder_.dispose();
                        this.datasBuilder_ = null;
                        this.datas_ = other.datas_;
                        this.bitField0_ &= -2;
                        this.datasBuilder_ = SquareMomentListResponse.alwaysUseFieldBuilders ? getDatasFieldBuilder() : null;
                    } else {
                        this.datasBuilder_.addAllMessages(other.datas_);
                    }
                }
                // Unknown fields are merged too, so records this class does not know survive a
                // merge.
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Removes the entry at index and shifts later entries left; an index out of range
             * throws from the list.
             */
            public SquareMomentListResponse.Builder removeDatas(int index) {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    ensureDatasIsMutable();
                    this.datas_.remove(index);
                    onChanged();
                } else {
                    datasBuilder.remove(index);
                }
                return this;
            }

            /**
             * Replaces the entry at index with a snapshot built from builderForValue; index must
             * be below the current count.
             */
            public SquareMomentListResponse.Builder setDatas(int index, TopicStats.Builder builderForValue) {
                if (this.datasBuilder_ == null) {
                    ensureDatasIsMutable();
                    this.datas_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.datasBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Replaces the entry at index with value; null is rejected before anything changes on
             * the plain-list path.
             */
            public SquareMomentListResponse.Builder setDatas(int index, TopicStats value) {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    if (value != null) {
                        ensureDatasIsMutable();
                        this.datas_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    datasBuilder.setMessage(index, value);
                }
                return this;
            }
        }
    }

    /**
     * Read view of the repeated TopicStats field, implemented by SquareMomentListResponse and its
     * Builder.
     */
    public interface TopicsResultOrBuilder extends MessageOrBuilder {
        TopicStats getDatas(int index);

        int getDatasCount();

        List<TopicStats> getDatasList();

        TopicStatsOrBuilder getDatasOrBuilder(int index);

        List<? extends TopicStatsOrBuilder> getDatasOrBuilderList();
    }

    /**
     * Reflection table for Change, created by the descriptor assigner from the message type at
     * index 3.
     */
    private static GeneratedMessage.FieldAccessorTable changeFieldAccessorTable;
    /**
     * Descriptor of the message type at index 4, used by ChangeSetPB and its Builder.
     */
    private static Descriptors.Descriptor changeSetDescriptor;
    /**
     * Reflection table for ChangeSetPB with the property names Moments and Changes.
     */
    private static GeneratedMessage.FieldAccessorTable changeSetFieldAccessorTable;
	/**
	 * Read view of all 23 Moment fields, shared by Moment and Moment.Builder. Strings come as text
	 * and as bytes, pics is a repeated string, and every singular field has a has method because
	 * unset getters return 0, false, 0.0 or an empty string.
	 */
	public interface MomentOrBuilder extends MessageOrBuilder {
        boolean hasId(); String getId(); ByteString
        getIdBytes(); boolean hasUserId(); String getUserId(); ByteString
        getUserIdBytes(); boolean hasWord(); String getWord(); ByteString
        getWordBytes(); boolean hasVoice(); String getVoice(); ByteString
        getVoiceBytes(); boolean hasVoiceDuration(); int getVoiceDuration();
        java.util.List<String> getPicsList(); int getPicsCount();
        String getPics(int index);
        ByteString getPicsBytes(int index); boolean hasLocation();
        String getLocation(); ByteString getLocationBytes(); boolean hasTopic();
        String getTopic(); ByteString getTopicBytes(); boolean hasWatches();
        int getWatches(); boolean hasLikes(); int getLikes(); boolean hasComments();
        int getComments(); boolean hasIssueTime(); long getIssueTime();
        boolean hasVersion(); int getVersion(); boolean hasVideo(); String getVideo();
        ByteString getVideoBytes(); boolean hasContType();
        int getContType(); boolean hasIsDeleted();
        boolean getIsDeleted(); boolean hasOnceComments();
        int getOnceComments(); boolean hasIsHot(); boolean getIsHot();
        boolean hasLng(); double getLng(); boolean hasLat(); double getLat();
        boolean hasShares(); int getShares(); boolean hasVideoPic();
        String getVideoPic(); ByteString getVideoPicBytes();
        boolean hasCityCode(); String getCityCode(); ByteString getCityCodeBytes();
    }
    /**
     * Message of 23 fields in which id and userId are required. bitField0_ keeps one presence bit
     * per singular field in field order, skipping pics, from id at 0x1 to cityCode at 0x200000.
     * The Builder lays its bits out differently, giving pics 0x20, and buildPartial translates.
     * String fields are held as Object so they can keep the wire bytes until first read as text.
     */
    public static final class Moment extends GeneratedMessage implements MomentProtos.MomentOrBuilder {
        /**
         * Parser used by every static parseFrom overload and by ChangeSetPB for its repeated
         * moments. The library's parseFrom rejects a Moment without id or userId; parsePartialFrom
         * does not.
         */
        public static Parser<Moment> PARSER = new AbstractParser<Moment>() {
            @Override
            public Moment parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Moment(input, extensionRegistry);
            }
        };
        /**
         * Presence bits set by the stream constructor and by Builder.buildPartial. Location is
         * 0x20 here but 0x40 in the Builder.
         */
        private int bitField0_;
        /**
         * Each Object-typed string field holds either a String or a ByteString. Getters convert
         * between the two and cache the result.
         */
        private java.lang.Object cityCode_;
        private java.lang.Object videoPic_;
        private int shares_;
        private double lat_;
        private double lng_;
        private boolean isHot_;
        private int onceComments_;
        private boolean isDeleted_;
        private int contType_;
        private java.lang.Object video_;
        private int version_;
        private long issueTime_;
        private int comments_;
        private int likes_;
        private int watches_;
        private java.lang.Object topic_;
        private java.lang.Object location_;
        /**
         * Unmodifiable lazy list, or the shared empty LazyStringArrayList. Elements may be stored
         * as bytes or text and are converted on access.
         */
        private LazyStringList pics_;
        private int voiceDuration_;
        private java.lang.Object voice_;
        private java.lang.Object word_;
        private java.lang.Object userId_;
        private java.lang.Object id_;

        /**
         * Mutable builder for Moment. bitField0_ uses 23 bits in field order: a presence bit for
         * each singular field, plus 0x20 for pics, which instead means pics_ is a private mutable
         * copy. Setters set the bit, store the value and call onChanged; clear methods reset both
         * the bit and the value.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements MomentProtos.MomentOrBuilder {
            /**
             * Builder bit layout: id 0x1 up to voiceDuration 0x10, pics ownership 0x20, then
             * location 0x40 up to cityCode 0x400000, one bit per field in field order.
             */
            private int bitField0_;
            private int comments_;
            private int contType_;
            private boolean isDeleted_;
            private boolean isHot_;
            private long issueTime_;
            private double lat_;
            private int likes_;
            private double lng_;
            private int onceComments_;
            private int shares_;
            private int version_;
            private int voiceDuration_;
            private int watches_;
            /**
             * String fields start as empty text and may later hold a ByteString from a bytes
             * setter or a merged message; getters convert on demand.
             */
            private java.lang.Object id_ = "";
            private java.lang.Object userId_ = "";
            private java.lang.Object word_ = "";
            private java.lang.Object voice_ = "";
            /**
             * Starts as the shared empty list; ensurePicsIsMutable copies it before the first
             * change.
             */
            private LazyStringList pics_ = LazyStringArrayList.EMPTY;
            private java.lang.Object location_ = "";
            private java.lang.Object topic_ = "";
            private java.lang.Object video_ = "";
            private java.lang.Object videoPic_ = "";
            private java.lang.Object cityCode_ = "";

            @Override
            public boolean hasVoice() {
                // Voice uses bit 0x8 in both the builder and the message, because it comes before
                // pics in field order.
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            @Override
            public boolean hasVoiceDuration() {
                // voiceDuration is the last field before pics, so its bit 0x10 is the same in
                // builder and message.
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            @Override
            public boolean hasWatches() {
                // watches is builder bit 0x100 but message bit 0x80, one place lower because the
                // message gives pics no bit.
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            @Override
            public boolean hasWord() {
                // word is bit 0x4 in both layouts.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                // Binds Moment's 23 property names to this builder's methods on the first
                // reflective call.
                return MomentProtos.momentFieldAccessorTable
                        .ensureFieldAccessorsInitialized(MomentProtos.Moment.class, MomentProtos.Moment.Builder.class);
            }

            // id and userId are required
            @Override
            public final boolean isInitialized() {
                // Only the two required fields are checked. Nothing else in Moment is mandatory,
                // and there are no nested messages to check.
                if (!hasId()) {
                    return false;
                }
                if (!hasUserId()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The finally block merges whatever was parsed, full or partial, while the parse
                // exception still propagates. A failure that is not an
                // InvalidProtocolBufferException leaves parsedMessage null, so nothing is merged.
                MomentProtos.Moment parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MomentProtos.Moment) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Uses the typed merge for Moment and the descriptor-based merge for any other
                // message type.
                if (other instanceof MomentProtos.Moment) {
                    return mergeFrom((MomentProtos.Moment) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MomentProtos.Moment other) {
                // Copies only the fields present in other, overwriting this builder's values and
                // leaving absent ones as they are. Strings copy the stored object, String or
                // ByteString, so nothing is converted. pics is appended rather than replaced.
                // Example: with likes 3 here and likes 7 but no word in other, the result has
                // likes 7 and an unchanged word.
                if (other == MomentProtos.Moment.getDefaultInstance()) return this;
                // The builder's presence bit is set directly because the raw stored object is
                // copied instead of going through setId.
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
                    // Numeric and boolean fields go through their setters, which set the matching
                    // builder bit and call onChanged.
                    setVoiceDuration(other.getVoiceDuration());
                }
                // pics is a repeated field, so the entries of other are added after this builder's
                // own entries.
                if (!other.pics_.isEmpty()) {
                    if (pics_.isEmpty()) {
                        pics_ = other.pics_;
                        // Adopts other's immutable list and clears 0x20, so the next add copies it
                        // first.
                        bitField0_ = (bitField0_ & ~0x00000020);
                    } else {
                        // This builder already has entries, so it takes a private copy before
                        // appending.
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
                // Unknown fields from other are merged into this builder's unknown-field set.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Rejects null. Sets builder bit 0x400000, which buildPartial turns into message bit
             * 0x200000.
             */
            public Builder setCityCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00400000;
                cityCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given without a UTF-8 check; getCityCode later decodes them with
             * toStringUtf8.
             */
            public Builder setCityCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00400000;
                cityCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Bit 0x400 here becomes bit 0x200 in the built message.
             */
            public Builder setComments(int value) {
                bitField0_ |= 0x00000400;
                comments_ = value;
                onChanged();
                return this;
            }

            /**
             * contType is builder bit 0x4000 and message bit 0x2000.
             */
            public Builder setContType(int value) {
                bitField0_ |= 0x00004000;
                contType_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null. Setting id, bit 0x1, is one of the two steps build requires.
             */
            public Builder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            /**
             * Bytes form of setId; the bytes are not checked as UTF-8, and getIdBytes later
             * returns them unchanged.
             */
            public Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            /**
             * isDeleted is builder bit 0x8000 and message bit 0x4000.
             */
            public Builder setIsDeleted(boolean value) {
                bitField0_ |= 0x00008000;
                isDeleted_ = value;
                onChanged();
                return this;
            }

            /**
             * isHot is builder bit 0x20000 and message bit 0x10000.
             */
            public Builder setIsHot(boolean value) {
                bitField0_ |= 0x00020000;
                isHot_ = value;
                onChanged();
                return this;
            }

            /**
             * issueTime is a 64-bit value held in a long; bit 0x800 here becomes 0x400 in the
             * message.
             */
            public Builder setIssueTime(long value) {
                bitField0_ |= 0x00000800;
                issueTime_ = value;
                onChanged();
                return this;
            }

            /**
             * lat is builder bit 0x80000 and message bit 0x40000.
             */
            public Builder setLat(double value) {
                bitField0_ |= 0x00080000;
                lat_ = value;
                onChanged();
                return this;
            }

            /**
             * likes is builder bit 0x200 and message bit 0x100.
             */
            public Builder setLikes(int value) {
                bitField0_ |= 0x00000200;
                likes_ = value;
                onChanged();
                return this;
            }

            /**
             * lng is builder bit 0x40000 and message bit 0x20000.
             */
            public Builder setLng(double value) {
                bitField0_ |= 0x00040000;
                lng_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null; location is builder bit 0x40 and message bit 0x20.
             */
            public Builder setLocation(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                location_ = value;
                onChanged();
                return this;
            }

            public Builder setLocationBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                location_ = value;
                onChanged();
                return this;
            }

            /**
             * onceComments is builder bit 0x10000 and message bit 0x8000.
             */
            public Builder setOnceComments(int value) {
                bitField0_ |= 0x00010000;
                onceComments_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces an existing element; index must be below getPicsCount, or the list throws.
             * There is no presence bit for pics.
             */
            public Builder setPics(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePicsIsMutable();
                pics_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * shares is builder bit 0x100000 and message bit 0x80000.
             */
            public Builder setShares(int value) {
                bitField0_ |= 0x00100000;
                shares_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null; topic is builder bit 0x80 and message bit 0x40.
             */
            public Builder setTopic(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                topic_ = value;
                onChanged();
                return this;
            }

            public Builder setTopicBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                topic_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null. Setting userId, bit 0x2, is the second requirement checked by build.
             */
            public Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                userId_ = value;
                onChanged();
                return this;
            }

            public Builder setUserIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                userId_ = value;
                onChanged();
                return this;
            }

            /**
             * version is builder bit 0x1000 and message bit 0x800.
             */
            public Builder setVersion(int value) {
                bitField0_ |= 0x00001000;
                version_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null; video is builder bit 0x2000 and message bit 0x1000.
             */
            public Builder setVideo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00002000;
                video_ = value;
                onChanged();
                return this;
            }

            public Builder setVideoBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00002000;
                video_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null; videoPic is builder bit 0x200000 and message bit 0x100000.
             */
            public Builder setVideoPic(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00200000;
                videoPic_ = value;
                onChanged();
                return this;
            }

            public Builder setVideoPicBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00200000;
                videoPic_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null; voice keeps bit 0x8 in both layouts.
             */
            public Builder setVoice(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                voice_ = value;
                onChanged();
                return this;
            }

            public Builder setVoiceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                voice_ = value;
                onChanged();
                return this;
            }

            /**
             * voiceDuration keeps bit 0x10 in both layouts.
             */
            public Builder setVoiceDuration(int value) {
                bitField0_ |= 0x00000010;
                voiceDuration_ = value;
                onChanged();
                return this;
            }

            /**
             * watches is builder bit 0x100 and message bit 0x80.
             */
            public Builder setWatches(int value) {
                bitField0_ |= 0x00000100;
                watches_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null; word keeps bit 0x4 in both layouts.
             */
            public Builder setWord(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                word_ = value;
                onChanged();
                return this;
            }

            public Builder setWordBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                word_ = value;
                onChanged();
                return this;
            }

      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor object the message reports; both read the static assigned from the
        // message type at index 2.
        return internal_static_momentprotos_Moment_descriptor;
      }

      // Construct using Moment.newBuilder()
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
        }
      }
      private static Builder create() {
        // Only entry point for plain builders; newBuilder and clone go through it.
        return new Builder();
      }

      /**
       * super.clear drops unknown fields. Then every field gets its default and all 23 bits are
       * cleared, including the pics ownership bit, leaving the builder as it was after
       * newBuilder().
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

      public Builder clone() {
        // Copies through a partial build, so the clone starts from the same values and presence
        // bits but owns separate storage.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_momentprotos_Moment_descriptor;
      }

      public Moment getDefaultInstanceForType() {
        return Moment.getDefaultInstance();
      }

      /**
       * Fails with an UninitializedMessageException when id or userId is unset; buildPartial
       * returns the message anyway.
       */
      public Moment build() {
        Moment result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value, set or not, and builds the message's presence bits from the builder's.
       * The first five bits map one to one, pics' bit 0x20 is dropped, and each later bit shifts
       * down one place. Example: a set location is builder bit 0x40 and becomes message bit 0x20,
       * which Moment.hasLocation reads.
       */
      public Moment buildPartial() {
        Moment result = new Moment(this);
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
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.voiceDuration_ = voiceDuration_;
        // Freezes the private pics list so the message cannot change when this builder is edited
        // later; clearing 0x20 makes the next add copy again.
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          pics_ = new UnmodifiableLazyStringList(
              pics_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.pics_ = pics_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          // Builder bit 0x40 (location) maps to message bit 0x20.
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
          // Builder bit 0x1000 (version) maps to message bit 0x800.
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
          // Builder bit 0x400000 (cityCode) maps to message bit 0x200000, the highest bit the
          // message uses.
          to_bitField0_ |= 0x00200000;
        }
        result.cityCode_ = cityCode_;
        // The message keeps only the bits computed here, so an unset field copied above still
        // reports has as false.
        result.bitField0_ = to_bitField0_;
        // Marks this builder clean so a later change notifies a parent again.
        onBuilt();
        return result;
      }
      /**
       * <code>required string id = 1;</code>
       */
      public boolean hasId() {
        // Bit 0x1 is set by setId, setIdBytes, a merge, or a build from a parsed message via
        // mergeFrom.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string id = 1;</code>
       */
      public java.lang.String getId() {
        // Converts a stored ByteString to text and caches the String, without the UTF-8 check the
        // Moment getter makes.
        java.lang.Object ref = id_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string id = 1;</code>
       */
      public ByteString
          getIdBytes() {
        // Encodes text to UTF-8 once and caches the ByteString, so repeated serialization does not
        // encode again.
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string id = 1;</code>
       */
      public Builder clearId() {
        // Resets to the default instance's id, an empty string, and clears bit 0x1, so build fails
        // until setId runs again.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      /**
       * <code>required string userId = 2;</code>
       */
      public boolean hasUserId() {
        // Bit 0x2 marks userId as set; build requires it together with id.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string userId = 2;</code>
       */
      public java.lang.String getUserId() {
        java.lang.Object ref = userId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          userId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string userId = 2;</code>
       */
      public ByteString
          getUserIdBytes() {
        java.lang.Object ref = userId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          userId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string userId = 2;</code>
       */
      public Builder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Clearing userId makes the builder fail build again until a new userId is set.
        userId_ = getDefaultInstance().getUserId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string word = 3;</code>
       */
      public java.lang.String getWord() {
        // Same lazy conversion as getId: stored bytes become cached text on first read.
        java.lang.Object ref = word_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          word_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string word = 3;</code>
       */
      public ByteString
          getWordBytes() {
        java.lang.Object ref = word_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          word_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string word = 3;</code>
       */
      public Builder clearWord() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // word is optional, so clearing it only drops bit 0x4 and restores the empty default.
        word_ = getDefaultInstance().getWord();
        onChanged();
        return this;
      }
      /**
       * <code>optional string voice = 4;</code>
       */
      public java.lang.String getVoice() {
        // Converts and caches voice the same way as the other string fields.
        java.lang.Object ref = voice_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          voice_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string voice = 4;</code>
       */
      public ByteString
          getVoiceBytes() {
        java.lang.Object ref = voice_;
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
      /**
       * <code>optional string voice = 4;</code>
       */
      public Builder clearVoice() {
        bitField0_ = (bitField0_ & ~0x00000008);
        voice_ = getDefaultInstance().getVoice();
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 voiceDuration = 5;</code>
       */
      public int getVoiceDuration() {
        // Returns 0 when unset; hasVoiceDuration tells an explicit 0 from an unset value.
        return voiceDuration_;
      }
      /**
       * <code>optional int32 voiceDuration = 5;</code>
       */
      public Builder clearVoiceDuration() {
        // Clears bit 0x10 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000010);
        voiceDuration_ = 0;
        onChanged();
        return this;
      }
      /**
       * Copy-on-write for pics. The first change after construction, a merge or a build copies the
       * current list into a new LazyStringArrayList and sets 0x20.
       */
      private void ensurePicsIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          pics_ = new LazyStringArrayList(pics_);
          bitField0_ |= 0x00000020;
         }
      }
      /**
       * <code>repeated string pics = 6;</code>
       */
      public java.util.List<java.lang.String>
          getPicsList() {
        // Read-only view of the current list object. A later copy-on-write replaces pics_, after
        // which this view no longer follows the builder's changes.
        return java.util.Collections.unmodifiableList(pics_);
      }
      /**
       * <code>repeated string pics = 6;</code>
       */
      public int getPicsCount() {
        // Number of pics entries; zero for a new builder.
        return pics_.size();
      }
      /**
       * <code>repeated string pics = 6;</code>
       */
      public java.lang.String getPics(int index) {
        // Text of the element at index; an index outside the list throws.
        return pics_.get(index);
      }
      /**
       * <code>repeated string pics = 6;</code>
       */
      public ByteString
          getPicsBytes(int index) {
        // Bytes of the element at index; LazyStringList converts and keeps whichever form it
        // lacked.
        return pics_.getByteString(index);
      }
      /**
       * <code>repeated string pics = 6;</code>
       */
      public Builder addPics(
          java.lang.String value) {
        // Null is rejected before the list is copied, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePicsIsMutable();
        pics_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string pics = 6;</code>
       */
      public Builder addAllPics(
          java.lang.Iterable<java.lang.String> values) {
        ensurePicsIsMutable();
        // Appends every value in iteration order after making pics private.
        super.addAll(values, pics_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string pics = 6;</code>
       */
      public Builder clearPics() {
        // Restores the shared empty list and clears the ownership bit, so the next add copies the
        // empty list first.
        pics_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string pics = 6;</code>
       */
      public Builder addPicsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePicsIsMutable();
        // Adds raw bytes without validation; getPics converts them to text on first access.
        pics_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>optional string location = 7;</code>
       */
      public boolean hasLocation() {
        // Builder bit 0x40 here, while the built message reads location from bit 0x20.
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional string location = 7;</code>
       */
      public java.lang.String getLocation() {
        // Converts a stored ByteString to text and caches it.
        java.lang.Object ref = location_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          location_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string location = 7;</code>
       */
      public ByteString
          getLocationBytes() {
        // Encodes stored text once and keeps the ByteString for later serialization.
        java.lang.Object ref = location_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          location_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string location = 7;</code>
       */
      public Builder clearLocation() {
        // Clears location's builder bit 0x40 and resets it to the default empty string.
        bitField0_ = (bitField0_ & ~0x00000040);
        location_ = getDefaultInstance().getLocation();
        onChanged();
        return this;
      }
      /**
       * <code>optional string topic = 8;</code>
       */
      public boolean hasTopic() {
        // Builder bit 0x80; buildPartial moves it to message bit 0x40.
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional string topic = 8;</code>
       */
      public java.lang.String getTopic() {
        // Converts and caches topic like the other string getters.
        java.lang.Object ref = topic_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          topic_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string topic = 8;</code>
       */
      public ByteString
          getTopicBytes() {
        java.lang.Object ref = topic_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          topic_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string topic = 8;</code>
       */
      public Builder clearTopic() {
        // Drops topic's bit and restores the empty string.
        bitField0_ = (bitField0_ & ~0x00000080);
        topic_ = getDefaultInstance().getTopic();
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 watches = 9;</code>
       */
      public int getWatches() {
        // Returns 0 when unset; hasWatches distinguishes the two.
        return watches_;
      }
      /**
       * <code>optional int32 watches = 9;</code>
       */
      public Builder clearWatches() {
        // Clears bit 0x100 and resets watches to 0.
        bitField0_ = (bitField0_ & ~0x00000100);
        watches_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 likes = 10;</code>
       */
      public boolean hasLikes() {
        // Builder bit 0x200 for likes.
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional int32 likes = 10;</code>
       */
      public int getLikes() {
        return likes_;
      }
      /**
       * <code>optional int32 likes = 10;</code>
       */
      public Builder clearLikes() {
        // Clears bit 0x200 and resets likes to 0.
        bitField0_ = (bitField0_ & ~0x00000200);
        likes_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 comments = 11;</code>
       */
      public boolean hasComments() {
        // Builder bit 0x400 for comments.
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional int32 comments = 11;</code>
       */
      public int getComments() {
        return comments_;
      }
      /**
       * <code>optional int32 comments = 11;</code>
       */
      public Builder clearComments() {
        // Clears bit 0x400 and resets comments to 0.
        bitField0_ = (bitField0_ & ~0x00000400);
        comments_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 issueTime = 12;</code>
       */
      public boolean hasIssueTime() {
        // Builder bit 0x800 for issueTime.
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional int64 issueTime = 12;</code>
       */
      public long getIssueTime() {
        return issueTime_;
      }
      /**
       * <code>optional int64 issueTime = 12;</code>
       */
      public Builder clearIssueTime() {
        // Clears bit 0x800 and resets issueTime to 0L.
        bitField0_ = (bitField0_ & ~0x00000800);
        issueTime_ = 0L;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 version = 13;</code>
       */
      public boolean hasVersion() {
        // Builder bit 0x1000 for version.
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>optional int32 version = 13;</code>
       */
      public int getVersion() {
        return version_;
      }
      /**
       * <code>optional int32 version = 13;</code>
       */
      public Builder clearVersion() {
        // Clears bit 0x1000 and resets version to 0.
        bitField0_ = (bitField0_ & ~0x00001000);
        version_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional string video = 14;</code>
       */
      public boolean hasVideo() {
        // Builder bit 0x2000 for video.
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * <code>optional string video = 14;</code>
       */
      public java.lang.String getVideo() {
        // Converts stored video bytes to text and caches them.
        java.lang.Object ref = video_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          video_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string video = 14;</code>
       */
      public ByteString
          getVideoBytes() {
        java.lang.Object ref = video_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          video_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string video = 14;</code>
       */
      public Builder clearVideo() {
        // Clears bit 0x2000 and restores the default empty video string.
        bitField0_ = (bitField0_ & ~0x00002000);
        video_ = getDefaultInstance().getVideo();
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 contType = 15;</code>
       */
      public boolean hasContType() {
        // Builder bit 0x4000 for contType.
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * <code>optional int32 contType = 15;</code>
       */
      public int getContType() {
        return contType_;
      }
      /**
       * <code>optional int32 contType = 15;</code>
       */
      public Builder clearContType() {
        // Clears bit 0x4000 and resets contType to 0.
        bitField0_ = (bitField0_ & ~0x00004000);
        contType_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool isDeleted = 16;</code>
       */
      public boolean hasIsDeleted() {
        // Builder bit 0x8000 for isDeleted.
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      /**
       * <code>optional bool isDeleted = 16;</code>
       */
      public boolean getIsDeleted() {
        return isDeleted_;
      }
      /**
       * <code>optional bool isDeleted = 16;</code>
       */
      public Builder clearIsDeleted() {
        // Clears bit 0x8000 and resets isDeleted to false.
        bitField0_ = (bitField0_ & ~0x00008000);
        isDeleted_ = false;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 onceComments = 17;</code>
       */
      public boolean hasOnceComments() {
        // Builder bit 0x10000 for onceComments.
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      /**
       * <code>optional int32 onceComments = 17;</code>
       */
      public int getOnceComments() {
        return onceComments_;
      }
      /**
       * <code>optional int32 onceComments = 17;</code>
       */
      public Builder clearOnceComments() {
        // Clears bit 0x10000 and resets onceComments to 0.
        bitField0_ = (bitField0_ & ~0x00010000);
        onceComments_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool isHot = 18;</code>
       */
      public boolean hasIsHot() {
        // Builder bit 0x20000 for isHot.
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      /**
       * <code>optional bool isHot = 18;</code>
       */
      public boolean getIsHot() {
        return isHot_;
      }
      /**
       * <code>optional bool isHot = 18;</code>
       */
      public Builder clearIsHot() {
        // Clears bit 0x20000 and resets isHot to false.
        bitField0_ = (bitField0_ & ~0x00020000);
        isHot_ = false;
        onChanged();
        return this;
      }
      /**
       * <code>optional double lng = 19;</code>
       */
      public boolean hasLng() {
        // Builder bit 0x40000 for lng.
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      /**
       * <code>optional double lng = 19;</code>
       */
      public double getLng() {
        return lng_;
      }
      /**
       * <code>optional double lng = 19;</code>
       */
      public Builder clearLng() {
        // Clears bit 0x40000 and resets lng to 0.0.
        bitField0_ = (bitField0_ & ~0x00040000);
        lng_ = 0D;
        onChanged();
        return this;
      }
      /**
       * <code>optional double lat = 20;</code>
       */
      public boolean hasLat() {
        // Builder bit 0x80000 for lat.
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      /**
       * <code>optional double lat = 20;</code>
       */
      public double getLat() {
        return lat_;
      }
      /**
       * <code>optional double lat = 20;</code>
       */
      public Builder clearLat() {
        // Clears bit 0x80000 and resets lat to 0.0.
        bitField0_ = (bitField0_ & ~0x00080000);
        lat_ = 0D;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 shares = 21;</code>
       */
      public boolean hasShares() {
        // Builder bit 0x100000 for shares.
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      /**
       * <code>optional int32 shares = 21;</code>
       */
      public int getShares() {
        return shares_;
      }
      /**
       * <code>optional int32 shares = 21;</code>
       */
      public Builder clearShares() {
        // Clears bit 0x100000 and resets shares to 0.
        bitField0_ = (bitField0_ & ~0x00100000);
        shares_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional string videoPic = 22;</code>
       */
      public boolean hasVideoPic() {
        // Builder bit 0x200000 for videoPic.
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      /**
       * <code>optional string videoPic = 22;</code>
       */
      public java.lang.String getVideoPic() {
        // Converts stored videoPic bytes to text and caches them.
        java.lang.Object ref = videoPic_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          videoPic_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string videoPic = 22;</code>
       */
      public ByteString
          getVideoPicBytes() {
        java.lang.Object ref = videoPic_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          videoPic_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string videoPic = 22;</code>
       */
      public Builder clearVideoPic() {
        // Clears bit 0x200000 and restores the empty videoPic string.
        bitField0_ = (bitField0_ & ~0x00200000);
        videoPic_ = getDefaultInstance().getVideoPic();
        onChanged();
        return this;
      }
      /**
       * <code>optional string cityCode = 23;</code>
       */
      public boolean hasCityCode() {
        // Builder bit 0x400000 for cityCode, the highest bit the builder uses.
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      /**
       * <code>optional string cityCode = 23;</code>
       */
      public java.lang.String getCityCode() {
        // Converts stored cityCode bytes to text and caches them.
        java.lang.Object ref = cityCode_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          cityCode_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string cityCode = 23;</code>
       */
      public ByteString
          getCityCodeBytes() {
        java.lang.Object ref = cityCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          cityCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string cityCode = 23;</code>
       */
      public Builder clearCityCode() {
        // Clears bit 0x400000 and restores the empty cityCode string.
        bitField0_ = (bitField0_ & ~0x00400000);
        cityCode_ = getDefaultInstance().getCityCode();
        onChanged();
        return this;
      }
}

    // Use Moment.newBuilder() to construct.
    private Moment(GeneratedMessage.Builder<?> builder) {
      // Builder path. Builder.buildPartial assigns every field and bitField0_ right after this
      // returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor for the default instance; the static block fills its fields with initFields.
     */
    private Moment(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared default Moment, assigned in the static block at the end of this class.
     */
    private static final Moment defaultInstance;
    public static Moment getDefaultInstance() {
      return defaultInstance;
    }

    public Moment getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Records with field numbers Moment does not define, kept for re-serialization.
     */
    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one Moment from the stream. Each tag is (field number << 3) | wire type, so 10 is
     * field 1 as length-delimited bytes and 40 is field 5 as a varint. Strings are kept as the raw
     * ByteString and decoded lazily, and each singular field sets its message presence bit. A
     * field seen twice keeps its last value, while pics entries accumulate.
     */
    private Moment(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults first, so fields missing from the input read as empty strings, zeros and false.
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input or at the end of the current length limit, which
          // ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unknown tags are stored; an end-group tag makes parseUnknownField return false and
            // ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              // Stored as raw bytes; invalid UTF-8 is not rejected here and shows up only when
              // getId decodes it.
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
            case 34: {
              bitField0_ |= 0x00000008;
              voice_ = input.readBytes();
              break;
            }
            // Field 5 as a varint: 5 << 3 | 0 = 40.
            case 40: {
              bitField0_ |= 0x00000010;
              voiceDuration_ = input.readInt32();
              break;
            }
            // Field 6, pics: 6 << 3 | 2 = 50. Each occurrence adds one element, and the list is
            // created on the first. mutable_bitField0_ 0x20 is a local flag, separate from the
            // presence bit 0x20 that location uses.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                pics_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000020;
              }
              pics_.add(input.readBytes());
              break;
            }
            // Field 7 (7 << 3 | 2 = 58). Its presence bit is 0x20 because pics has no bit in the
            // message.
            case 58: {
              bitField0_ |= 0x00000020;
              location_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000040;
              topic_ = input.readBytes();
              break;
            }
            // Field 9 as a varint: 9 << 3 = 72; the presence bit is 0x80.
            case 72: {
              bitField0_ |= 0x00000080;
              watches_ = input.readInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000100;
              likes_ = input.readInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000200;
              comments_ = input.readInt32();
              break;
            }
            // Field 12 as a varint read into a long: 12 << 3 = 96.
            case 96: {
              bitField0_ |= 0x00000400;
              issueTime_ = input.readInt64();
              break;
            }
            case 104: {
              bitField0_ |= 0x00000800;
              version_ = input.readInt32();
              break;
            }
            // Field 14 as length-delimited bytes: 14 << 3 | 2 = 114.
            case 114: {
              bitField0_ |= 0x00001000;
              video_ = input.readBytes();
              break;
            }
            case 120: {
              bitField0_ |= 0x00002000;
              contType_ = input.readInt32();
              break;
            }
            // Field 16 needs a two-byte varint tag, since 16 << 3 = 128 exceeds the 127 one tag
            // byte can hold; readTag still returns the decoded value 128.
            case 128: {
              bitField0_ |= 0x00004000;
              isDeleted_ = input.readBool();
              break;
            }
            case 136: {
              bitField0_ |= 0x00008000;
              onceComments_ = input.readInt32();
              break;
            }
            case 144: {
              bitField0_ |= 0x00010000;
              isHot_ = input.readBool();
              break;
            }
            // Field 19 with wire type 1, a fixed 64-bit value: 19 << 3 | 1 = 153, read as an
            // eight-byte little-endian double.
            case 153: {
              bitField0_ |= 0x00020000;
              lng_ = input.readDouble();
              break;
            }
            // Field 20 with wire type 1: 20 << 3 | 1 = 161.
            case 161: {
              bitField0_ |= 0x00040000;
              lat_ = input.readDouble();
              break;
            }
            // Field 21 as a varint: 21 << 3 = 168.
            case 168: {
              bitField0_ |= 0x00080000;
              shares_ = input.readInt32();
              break;
            }
            // Field 22 as length-delimited bytes: 22 << 3 | 2 = 178.
            case 178: {
              bitField0_ |= 0x00100000;
              videoPic_ = input.readBytes();
              break;
            }
            // Field 23 as length-delimited bytes: 23 << 3 | 2 = 186; this sets the highest message
            // bit, 0x200000.
            case 186: {
              bitField0_ |= 0x00200000;
              cityCode_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read message so a Builder can merge what arrived before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped so callers handle one exception type, and the partial
        // message is attached here as well.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so both the finished message and an unfinished one
        // attached to an exception get an unmodifiable pics list and built unknown fields.
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          pics_ = new UnmodifiableLazyStringList(pics_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor of the message type at index 2, assigned by the static initializer.
      return internal_static_momentprotos_Moment_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds Moment's 23 reflective property names to this class's methods on first use.
      return momentFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Moment.class, Moment.Builder.class);
    }

    @java.lang.Override
    public Parser<Moment> getParserForType() {
      // Returns the shared PARSER so generic code can parse this type without naming the class.
      return PARSER;
    }
    // required string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * <code>required string id = 1;</code>
     */
    public boolean hasId() {
      // Message bit 0x1, set by the stream constructor on tag 10 or copied from the builder's bit
      // 0x1.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string id = 1;</code>
     */
    public java.lang.String getId() {
      // Decodes stored bytes on demand. The String is cached only when the bytes are valid UTF-8,
      // so invalid input keeps its original bytes for getIdBytes and re-serialization rather than
      // the replacement characters toStringUtf8 produces.
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string id = 1;</code>
     */
    public ByteString
        getIdBytes() {
      // Encodes stored text to UTF-8 and caches the ByteString; stored bytes are returned
      // unchanged.
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required string userId = 2;
    public static final int USERID_FIELD_NUMBER = 2;
    /**
     * <code>required string userId = 2;</code>
     */
    public boolean hasUserId() {
      // Message bit 0x2; isInitialized requires it.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string userId = 2;</code>
     */
    public java.lang.String getUserId() {
      // Same lazy decoding as getId, caching only valid UTF-8.
      java.lang.Object ref = userId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string userId = 2;</code>
     */
    public ByteString
        getUserIdBytes() {
      // Returns stored bytes, or encodes and caches stored text.
      java.lang.Object ref = userId_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string word = 3;
    public static final int WORD_FIELD_NUMBER = 3;
    /**
     * <code>optional string word = 3;</code>
     */
    public boolean hasWord() {
      // Message bit 0x4 for word.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string word = 3;</code>
     */
    public java.lang.String getWord() {
      // Decodes word lazily, caching only valid UTF-8.
      java.lang.Object ref = word_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          word_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string word = 3;</code>
     */
    public ByteString
        getWordBytes() {
      java.lang.Object ref = word_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        word_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string voice = 4;
    public static final int VOICE_FIELD_NUMBER = 4;
    /**
     * <code>optional string voice = 4;</code>
     */
    public boolean hasVoice() {
      // Message bit 0x8 for voice.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string voice = 4;</code>
     */
    public java.lang.String getVoice() {
      // Decodes voice lazily, caching only valid UTF-8.
      java.lang.Object ref = voice_;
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
    /**
     * <code>optional string voice = 4;</code>
     */
    public ByteString
        getVoiceBytes() {
      java.lang.Object ref = voice_;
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

    // optional int32 voiceDuration = 5;
    public static final int VOICEDURATION_FIELD_NUMBER = 5;
    /**
     * <code>optional int32 voiceDuration = 5;</code>
     */
    public boolean hasVoiceDuration() {
      // Message bit 0x10, the last bit shared unchanged with the builder layout.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 voiceDuration = 5;</code>
     */
    public int getVoiceDuration() {
      return voiceDuration_;
    }

    // repeated string pics = 6;
    public static final int PICS_FIELD_NUMBER = 6;
    /**
     * <code>repeated string pics = 6;</code>
     */
    public java.util.List<java.lang.String>
        getPicsList() {
      // Returns the stored list, which is unmodifiable after parsing or building.
      return pics_;
    }
    /**
     * <code>repeated string pics = 6;</code>
     */
    public int getPicsCount() {
      // Count of pics entries; zero when none were read or set.
      return pics_.size();
    }
    /**
     * <code>repeated string pics = 6;</code>
     */
    public java.lang.String getPics(int index) {
      return pics_.get(index);
    }
    /**
     * <code>repeated string pics = 6;</code>
     */
    public ByteString
        getPicsBytes(int index) {
      // Bytes of one element; the lazy list keeps whichever form it converted to.
      return pics_.getByteString(index);
    }

    // optional string location = 7;
    public static final int LOCATION_FIELD_NUMBER = 7;
    /**
     * <code>optional string location = 7;</code>
     */
    public boolean hasLocation() {
      // Message bit 0x20, which the stream constructor sets on tag 58 and buildPartial maps from
      // builder bit 0x40.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string location = 7;</code>
     */
    public java.lang.String getLocation() {
      // Decodes location lazily, caching only valid UTF-8.
      java.lang.Object ref = location_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          location_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string location = 7;</code>
     */
    public ByteString
        getLocationBytes() {
      java.lang.Object ref = location_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        location_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string topic = 8;
    public static final int TOPIC_FIELD_NUMBER = 8;
    /**
     * <code>optional string topic = 8;</code>
     */
    public boolean hasTopic() {
      // Message bit 0x40 for topic, set on tag 66.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string topic = 8;</code>
     */
    public java.lang.String getTopic() {
      // Decodes topic lazily, caching only valid UTF-8.
      java.lang.Object ref = topic_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          topic_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string topic = 8;</code>
     */
    public ByteString
        getTopicBytes() {
      java.lang.Object ref = topic_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        topic_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 watches = 9;
    public static final int WATCHES_FIELD_NUMBER = 9;
    /**
     * <code>optional int32 watches = 9;</code>
     */
    public boolean hasWatches() {
      // Message bit 0x80 for watches, set on tag 72.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional int32 watches = 9;</code>
     */
    public int getWatches() {
      return watches_;
    }

    // optional int32 likes = 10;
    public static final int LIKES_FIELD_NUMBER = 10;
    /**
     * <code>optional int32 likes = 10;</code>
     */
    public boolean hasLikes() {
      // Message bit 0x100 for likes, set on tag 80.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional int32 likes = 10;</code>
     */
    public int getLikes() {
      return likes_;
    }

    // optional int32 comments = 11;
    public static final int COMMENTS_FIELD_NUMBER = 11;
    /**
     * <code>optional int32 comments = 11;</code>
     */
    public boolean hasComments() {
      // Message bit 0x200 for comments, set on tag 88.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional int32 comments = 11;</code>
     */
    public int getComments() {
      return comments_;
    }

    // optional int64 issueTime = 12;
    public static final int ISSUETIME_FIELD_NUMBER = 12;
    /**
     * <code>optional int64 issueTime = 12;</code>
     */
    public boolean hasIssueTime() {
      // Message bit 0x400 for issueTime, set on tag 96.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional int64 issueTime = 12;</code>
     */
    public long getIssueTime() {
      return issueTime_;
    }

    // optional int32 version = 13;
    public static final int VERSION_FIELD_NUMBER = 13;
    /**
     * <code>optional int32 version = 13;</code>
     */
    public boolean hasVersion() {
      // Message bit 0x800 for version, set on tag 104.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional int32 version = 13;</code>
     */
    public int getVersion() {
      return version_;
    }

    // optional string video = 14;
    public static final int VIDEO_FIELD_NUMBER = 14;
    /**
     * <code>optional string video = 14;</code>
     */
    public boolean hasVideo() {
      // Message bit 0x1000 for video, set on tag 114.
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional string video = 14;</code>
     */
    public java.lang.String getVideo() {
      // Decodes video lazily, caching only valid UTF-8.
      java.lang.Object ref = video_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          video_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string video = 14;</code>
     */
    public ByteString
        getVideoBytes() {
      java.lang.Object ref = video_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        video_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 contType = 15;
    public static final int CONTTYPE_FIELD_NUMBER = 15;
    /**
     * <code>optional int32 contType = 15;</code>
     */
    public boolean hasContType() {
      // Message bit 0x2000 for contType, set on tag 120.
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional int32 contType = 15;</code>
     */
    public int getContType() {
      return contType_;
    }

    // optional bool isDeleted = 16;
    public static final int ISDELETED_FIELD_NUMBER = 16;
    /**
     * <code>optional bool isDeleted = 16;</code>
     */
    public boolean hasIsDeleted() {
      // Message bit 0x4000 for isDeleted, set on tag 128.
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional bool isDeleted = 16;</code>
     */
    public boolean getIsDeleted() {
      return isDeleted_;
    }

    // optional int32 onceComments = 17;
    public static final int ONCECOMMENTS_FIELD_NUMBER = 17;
    /**
     * <code>optional int32 onceComments = 17;</code>
     */
    public boolean hasOnceComments() {
      // Message bit 0x8000 for onceComments, set on tag 136.
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>optional int32 onceComments = 17;</code>
     */
    public int getOnceComments() {
      return onceComments_;
    }

    // optional bool isHot = 18;
    public static final int ISHOT_FIELD_NUMBER = 18;
    /**
     * <code>optional bool isHot = 18;</code>
     */
    public boolean hasIsHot() {
      // Message bit 0x10000 for isHot, set on tag 144.
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * <code>optional bool isHot = 18;</code>
     */
    public boolean getIsHot() {
      return isHot_;
    }

    // optional double lng = 19;
    public static final int LNG_FIELD_NUMBER = 19;
    /**
     * <code>optional double lng = 19;</code>
     */
    public boolean hasLng() {
      // Message bit 0x20000 for lng, set on tag 153.
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * <code>optional double lng = 19;</code>
     */
    public double getLng() {
      return lng_;
    }

    // optional double lat = 20;
    public static final int LAT_FIELD_NUMBER = 20;
    /**
     * <code>optional double lat = 20;</code>
     */
    public boolean hasLat() {
      // Message bit 0x40000 for lat, set on tag 161.
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    /**
     * <code>optional double lat = 20;</code>
     */
    public double getLat() {
      return lat_;
    }

    // optional int32 shares = 21;
    public static final int SHARES_FIELD_NUMBER = 21;
    /**
     * <code>optional int32 shares = 21;</code>
     */
    public boolean hasShares() {
      // Message bit 0x80000 for shares, set on tag 168.
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    /**
     * <code>optional int32 shares = 21;</code>
     */
    public int getShares() {
      return shares_;
    }

    // optional string videoPic = 22;
    public static final int VIDEOPIC_FIELD_NUMBER = 22;
    /**
     * <code>optional string videoPic = 22;</code>
     */
    public boolean hasVideoPic() {
      // Message bit 0x100000 for videoPic, set on tag 178.
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    /**
     * <code>optional string videoPic = 22;</code>
     */
    public java.lang.String getVideoPic() {
      // Decodes videoPic lazily, caching only valid UTF-8.
      java.lang.Object ref = videoPic_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          videoPic_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string videoPic = 22;</code>
     */
    public ByteString
        getVideoPicBytes() {
      java.lang.Object ref = videoPic_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        videoPic_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string cityCode = 23;
    public static final int CITYCODE_FIELD_NUMBER = 23;
    /**
     * <code>optional string cityCode = 23;</code>
     */
    public boolean hasCityCode() {
      // Message bit 0x200000 for cityCode, set on tag 186.
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    /**
     * <code>optional string cityCode = 23;</code>
     */
    public java.lang.String getCityCode() {
      // Decodes cityCode lazily, caching only valid UTF-8.
      java.lang.Object ref = cityCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cityCode_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string cityCode = 23;</code>
     */
    public ByteString
        getCityCodeBytes() {
      java.lang.Object ref = cityCode_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        cityCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Default values for every field; used by the stream constructor before reading and by the
     * static block for the default instance.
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
     * Checks the two required fields and caches the verdict. Example: a parsed Moment with id but
     * no userId caches 0 and returns false on every later call.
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
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field-number order, each guarded by its message presence bit. pics
     * has no bit and writes one record per element, so an empty list writes nothing.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache first, the same ordering every writeTo in this class keeps.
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
      // One tag-50 record per element, in list order, between fields 5 and 7.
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
      // Unknown fields are written last, after all known fields.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Returns the cached size when present; otherwise sums each present field's tag, length and
     * value bytes and caches the total.
     */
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
        // pics elements are summed without tags first: each costs its length varint plus its
        // bytes. Example: "a" and "bc" give (1 + 1) + (1 + 2) = 5.
        int dataSize = 0;
        for (int i = 0; i < pics_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(pics_.getByteString(i));
        }
        size += dataSize;
        // Adds one tag byte per element because tag 50 fits in one byte; the example above totals
        // 5 + 2 = 7 bytes.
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
      // Field 16's two-byte tag plus one value byte: computeBoolSize gives 3.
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
      // Field 19's two-byte tag plus eight fixed bytes: computeDoubleSize gives 10.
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
      // Unknown fields add their full encoded size because writeTo emits them.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization goes through the superclass's replacement object holding the message
      // bytes.
      return super.writeReplace();
    }

    public static Moment parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Parses a whole ByteString. Like every parseFrom overload, it throws if id or userId is
      // missing.
      return PARSER.parseFrom(data);
    }
    public static Moment parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses a byte array as exactly one Moment.
     */
    public static Moment parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Moment parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the InputStream to its end as one Moment.
     */
    public static Moment parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Moment parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed Moment, returning null at a clean end of stream, so callers can
     * loop over a stream of them.
     */
    public static Moment parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Moment parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Parses from a caller-owned CodedInputStream.
     */
    public static Moment parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Moment parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New empty builder; its buildPartial equals the default instance, while build fails because
     * id and userId are unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Moment prototype) {
      // Copies every present field of prototype into the new builder, appending its pics.
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Copies this message into a fresh builder; the message is unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Builder that reports changes to the given parent.
      Builder builder = new Builder(parent);
      return builder;
    }

    static {
      // Creates the shared default Moment with every field at its default and no presence bits, so
      // both required fields are missing and its isInitialized is false.
      defaultInstance = new Moment(true);
      defaultInstance.initFields();
    }
}

	/**
	 * Read view shared by Change and Change.Builder: three optional boolean flags, a room status
	 * code, a room id as text and as bytes, and the repeated commentMixtureVO list of CommentProto
	 * items.
	 */
	public interface ChangeOrBuilder
            extends MessageOrBuilder {

        boolean hasIsLike();
        boolean getIsLike();

        boolean hasIsComment();
        boolean getIsComment();

        boolean hasIsShare();
        boolean getIsShare();

        boolean hasRoomStatus();
        int getRoomStatus();

        boolean hasRoomId();
        String getRoomId();
        ByteString
        getRoomIdBytes();

        java.util.List<CommentProto.CommentMixtureItem>
        getCommentMixtureVOList();
        CommentProto.CommentMixtureItem getCommentMixtureVO(int index);
        int getCommentMixtureVOCount();
        java.util.List<? extends CommentProto.CommentMixtureItemOrBuilder>
        getCommentMixtureVOOrBuilderList();
        CommentProto.CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(
                int index);
    }

	/**
	 * Message with two repeated message fields, moments as field 1 and changes as field 2. It is
	 * valid only when every Moment has id and userId and every Change's comment items are valid.
	 * Neither field has a presence bit, and an empty list simply writes nothing.
	 */
	public static final class ChangeSetPB extends GeneratedMessage implements MomentListOrBuilder {
    public static final int CHANGES_FIELD_NUMBER = 2;
    public static final int MOMENTS_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Parser used by every static parseFrom overload; the library's parseFrom rejects a set in
     * which any nested message fails isInitialized.
     */
    public static Parser<ChangeSetPB> PARSER = new AbstractParser<ChangeSetPB>() {
      @Override
      public ChangeSetPB parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ChangeSetPB(input, extensionRegistry);
      }
    };
    /**
     * Shared empty instance whose lists are filled by initFields in the static block below.
     */
    private static final ChangeSetPB defaultInstance = new ChangeSetPB(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Changes in wire order; an unmodifiable list after parsing or building.
     */
    private List<MomentProtos.Change> changes_;
    /**
     * Moments in wire order; an unmodifiable list after parsing or building.
     */
    private List<MomentProtos.Moment> moments_;
    private final UnknownFieldSet unknownFields;

    static {
      defaultInstance.initFields();
    }

    /**
     * Reads one change set. Tag 10 (field 1, length-delimited) appends a Moment and tag 18 (2 << 3
     * | 2) appends a Change. Each list is created on its first record, tracked by local bits 0x1
     * and 0x2. Records of the two fields may be interleaved in the input, and order is kept within
     * each field.
     */
    private ChangeSetPB(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      int mutableBitField0 = 0;
      try {
        while (!done) {
          int tag = input.readTag();
          // Tag 0 means end of input or of the enclosing length limit.
          if (tag == 0) {
            done = true;
          } else if (tag == 10) {
            // field 1: moments
            if ((mutableBitField0 & 0x00000001) != 0x00000001) {
              moments_ = new ArrayList<MomentProtos.Moment>();
              mutableBitField0 |= 0x00000001;
            }
            moments_.add(input.readMessage(MomentProtos.Moment.PARSER, extensionRegistry));
          } else if (tag == 18) {
            // field 2: changes
            if ((mutableBitField0 & 0x00000002) != 0x00000002) {
              changes_ = new ArrayList<MomentProtos.Change>();
              mutableBitField0 |= 0x00000002;
            }
            changes_.add(input.readMessage(MomentProtos.Change.PARSER, extensionRegistry));
          } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
            done = true;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read set so a Builder can merge what arrived before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are rethrown as InvalidProtocolBufferException so callers handle one exception
        // type, with the partial message attached as well.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, freezing whichever lists were created so the finished or
        // partial message cannot be changed later.
        if ((mutableBitField0 & 0x00000001) == 0x00000001) {
          moments_ = Collections.unmodifiableList(moments_);
        }
        if ((mutableBitField0 & 0x00000002) == 0x00000002) {
          changes_ = Collections.unmodifiableList(changes_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Builder path; Builder.buildPartial assigns both lists right after this.
     */
    private ChangeSetPB(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Constructor for the default instance; initFields in the static block supplies its empty
     * lists.
     */
    private ChangeSetPB(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static ChangeSetPB getDefaultInstance() { return defaultInstance; }

    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor of the message type at index 4.
      return MomentProtos.changeSetDescriptor;
    }

    /**
     * Both lists start as the shared empty list.
     */
    private void initFields() {
      moments_ = java.util.Collections.emptyList();
      changes_ = java.util.Collections.emptyList();
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public static Builder newBuilder(ChangeSetPB prototype) {
      // Builder pre-filled from prototype, sharing its immutable lists until the first change
      // copies them.
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * Reads one length-prefixed change set; returns null at a clean end of stream.
     */
    public static ChangeSetPB parseDelimitedFrom(InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static ChangeSetPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * All parseFrom overloads delegate to PARSER and throw for malformed data or invalid nested
     * messages.
     */
    public static ChangeSetPB parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ChangeSetPB parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ChangeSetPB parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static ChangeSetPB parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ChangeSetPB parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static ChangeSetPB parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ChangeSetPB parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ChangeSetPB parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public MomentProtos.Change getChanges(int index) {
      // An index outside the changes list throws IndexOutOfBoundsException.
      return changes_.get(index);
    }

    @Override
    public int getChangesCount() {
      return changes_.size();
    }

    @Override
    public java.util.List<MomentProtos.Change> getChangesList() {
      // Returns the stored unmodifiable list directly.
      return changes_;
    }

    @Override
    public MomentProtos.ChangeOrBuilder getChangesOrBuilder(
        int index) {
      return changes_.get(index);
    }

    @Override
    public java.util.List<? extends MomentProtos.ChangeOrBuilder>
        getChangesOrBuilderList() {
      return changes_;
    }

    @Override
    public ChangeSetPB getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public MomentProtos.Moment getMoments(int index) {
      // An index outside the moments list throws IndexOutOfBoundsException.
      return moments_.get(index);
    }

    @Override
    public int getMomentsCount() {
      return moments_.size();
    }

    @Override
    public java.util.List<MomentProtos.Moment> getMomentsList() {
      // Returns the stored unmodifiable list directly.
      return moments_;
    }

    @Override
    public MomentProtos.MomentOrBuilder getMomentsOrBuilder(
        int index) {
      return moments_.get(index);
    }

    @Override
    public java.util.List<? extends MomentProtos.MomentOrBuilder>
        getMomentsOrBuilderList() {
      return moments_;
    }

    @Override
    public Parser<ChangeSetPB> getParserForType() {
      return PARSER;
    }

    @Override
    public int getSerializedSize() {
      // Adds a tag byte, a length varint and the body for each moment, then the same for each
      // change, then the unknown fields. Example: one 20-byte Moment and one 4-byte Change give (1
      // + 1 + 20) + (1 + 1 + 4) = 28.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < moments_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, moments_.get(i));
      }
      for (int i = 0; i < changes_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, changes_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective properties Moments and Changes on first use.
      return MomentProtos.changeSetFieldAccessorTable
          .ensureFieldAccessorsInitialized(MomentProtos.ChangeSetPB.class, MomentProtos.ChangeSetPB.Builder.class);
    }

    @Override
    public final boolean isInitialized() {
      // Checks moments before changes and caches the first verdict; one Moment without a userId
      // makes the whole set invalid.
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

    @Override
    public Builder newBuilderForType() {
      // New empty builder rather than a copy; use toBuilder for a copy.
      return newBuilder();
    }


    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // All moments are written before all changes. Records interleaved in the input therefore
      // come out grouped by field, keeping the order within each field.
      getSerializedSize();
      for (int i = 0; i < moments_.size(); i++) {
        output.writeMessage(1, moments_.get(i));
      }
      for (int i = 0; i < changes_.size(); i++) {
        output.writeMessage(2, changes_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization goes through the superclass's replacement object holding the message
      // bytes.
      return super.writeReplace();
    }
    /**
     * Copies this set into a new builder; the builder shares the lists until a change copies them.
     */
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Builder that reports changes to the given parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code momentprotos.ChangeSetPB}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements MomentListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as ChangeSetPB.getDescriptor, so message and builder reflect
        // identically.
        return changeSetDescriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the Moments and Changes properties to this builder's methods.
        return changeSetFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChangeSetPB.class, ChangeSetPB.Builder.class);
      }

      // Construct using ChangeSetPB.newBuilder()
      private Builder() {
        // Empty builder with plain-list storage unless the library forces field builders.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When alwaysUseFieldBuilders is set, both lists move into RepeatedFieldBuilders right away.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getMomentsFieldBuilder();
          getChangesFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * super.clear drops unknown fields; each list either goes back to the shared empty list or
       * its field builder is emptied.
       */
      public Builder clear() {
        super.clear();
        if (momentsBuilder_ == null) {
          moments_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          momentsBuilder_.clear();
        }
        if (changesBuilder_ == null) {
          changes_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          changesBuilder_.clear();
        }
        return this;
      }

      public Builder clone() {
        // Copies through a partial build, so the clone shares immutable entries while owning its
        // storage.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return changeSetDescriptor;
      }

      public ChangeSetPB getDefaultInstanceForType() {
        return ChangeSetPB.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when any nested Moment or Change is invalid.
       */
      public ChangeSetPB build() {
        ChangeSetPB result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands each list to the new message. Plain lists are frozen and their ownership bits
       * cleared, so later edits here copy instead of altering the message; field builders build
       * their own lists.
       */
      public ChangeSetPB buildPartial() {
        ChangeSetPB result = new ChangeSetPB(this);
        int from_bitField0_ = bitField0_;
        if (momentsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            moments_ = java.util.Collections.unmodifiableList(moments_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.moments_ = moments_;
        } else {
          result.moments_ = momentsBuilder_.build();
        }
        if (changesBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            changes_ = java.util.Collections.unmodifiableList(changes_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.changes_ = changes_;
        } else {
          result.changes_ = changesBuilder_.build();
        }
        onBuilt();
        return result;
      }

      /**
       * Typed merge for ChangeSetPB and descriptor-based merge for any other message type.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof ChangeSetPB) {
          return mergeFrom((ChangeSetPB)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's moments and changes to this builder's. Each empty list adopts other's
       * immutable list without copying, and a non-empty one gets a private copy extended with
       * other's entries. Example: merging a set with two moments into a builder with one gives
       * three, in the order old, new, new.
       */
      public Builder mergeFrom(ChangeSetPB other) {
        if (other == ChangeSetPB.getDefaultInstance()) return this;
        if (momentsBuilder_ == null) {
          if (!other.moments_.isEmpty()) {
            if (moments_.isEmpty()) {
              moments_ = other.moments_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureMomentsIsMutable();
              moments_.addAll(other.moments_);
            }
            onChanged();
          }
        } else {
          if (!other.moments_.isEmpty()) {
            if (momentsBuilder_.isEmpty()) {
              // An empty field builder is dropped and replaced by other's list; it is recreated
              // only under alwaysUseFieldBuilders.
              momentsBuilder_.dispose();
              momentsBuilder_ = null;
              moments_ = other.moments_;
              bitField0_ = (bitField0_ & ~0x00000001);
              momentsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getMomentsFieldBuilder() : null;
            } else {
              momentsBuilder_.addAllMessages(other.moments_);
            }
          }
        }
        if (changesBuilder_ == null) {
          if (!other.changes_.isEmpty()) {
            if (changes_.isEmpty()) {
              changes_ = other.changes_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureChangesIsMutable();
              changes_.addAll(other.changes_);
            }
            onChanged();
          }
        } else {
          if (!other.changes_.isEmpty()) {
            if (changesBuilder_.isEmpty()) {
              // Same replacement as for moments, applied to the changes field builder.
              changesBuilder_.dispose();
              changesBuilder_ = null;
              changes_ = other.changes_;
              bitField0_ = (bitField0_ & ~0x00000002);
              changesBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getChangesFieldBuilder() : null;
            } else {
              changesBuilder_.addAllMessages(other.changes_);
            }
          }
        }
        // Unknown fields of other are merged so they survive.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed on each call; checks every Moment and then every Change.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getMomentsCount(); i++) {
          if (!getMoments(i).isInitialized()) {
            
            return false;
          }
        }
        for (int i = 0; i < getChangesCount(); i++) {
          if (!getChanges(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // The finally block merges the full or partial parse result, while the exception, if any,
        // still propagates.
        ChangeSetPB parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ChangeSetPB) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Only list-ownership bits: 0x1 means moments_ is a private mutable list and 0x2 the same
       * for changes_.
       */
      private int bitField0_;

      // repeated .momentprotos.Moment moments = 1;
      private java.util.List<Moment> moments_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for moments: copies the shared or borrowed list into a new ArrayList before
       * the first change and sets 0x1.
       */
      private void ensureMomentsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          moments_ = new java.util.ArrayList<Moment>(moments_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Nested-builder storage for moments; once created it holds every entry and moments_ is
       * null.
       */
      private RepeatedFieldBuilder<
          Moment, Moment.Builder, MomentOrBuilder> momentsBuilder_;

      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public java.util.List<Moment> getMomentsList() {
        // Read-only view of the plain list, or the field builder's built message list.
        if (momentsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(moments_);
        } else {
          return momentsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public int getMomentsCount() {
        // Counts whichever storage is active.
        if (momentsBuilder_ == null) {
          return moments_.size();
        } else {
          return momentsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Moment getMoments(int index) {
        // Returns the built Moment at index; with a field builder, an entry held as a builder is
        // built at this point.
        if (momentsBuilder_ == null) {
          return moments_.get(index);
        } else {
          return momentsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Builder setMoments(
          int index, Moment value) {
        // Replaces the entry at index; null is rejected on the plain-list path before anything
        // changes.
        if (momentsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMomentsIsMutable();
          moments_.set(index, value);
          onChanged();
        } else {
          momentsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Builder setMoments(
          int index, Moment.Builder builderForValue) {
        // Stores a snapshot built from builderForValue; build throws if that Moment lacks id or
        // userId.
        if (momentsBuilder_ == null) {
          ensureMomentsIsMutable();
          moments_.set(index, builderForValue.build());
          onChanged();
        } else {
          momentsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Builder addMoments(Moment value) {
        // Appends value; null throws NullPointerException on the plain-list path.
        if (momentsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMomentsIsMutable();
          moments_.add(value);
          onChanged();
        } else {
          momentsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Builder addMoments(
          int index, Moment value) {
        // Inserts at index, shifting later entries; index may equal the count to append.
        if (momentsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureMomentsIsMutable();
          moments_.add(index, value);
          onChanged();
        } else {
          momentsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Builder addMoments(
          Moment.Builder builderForValue) {
        // Appends a snapshot of builderForValue; later edits to that builder do not reach this
        // list.
        if (momentsBuilder_ == null) {
          ensureMomentsIsMutable();
          moments_.add(builderForValue.build());
          onChanged();
        } else {
          momentsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Builder addMoments(
          int index, Moment.Builder builderForValue) {
        // Inserts a snapshot of builderForValue at index.
        if (momentsBuilder_ == null) {
          ensureMomentsIsMutable();
          moments_.add(index, builderForValue.build());
          onChanged();
        } else {
          momentsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Builder addAllMoments(
          java.lang.Iterable<? extends Moment> values) {
        // Appends every value in iteration order after making the plain list private.
        if (momentsBuilder_ == null) {
          ensureMomentsIsMutable();
          super.addAll(values, moments_);
          onChanged();
        } else {
          momentsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Builder clearMoments() {
        // Empties moments; the plain path restores the shared empty list and clears ownership bit
        // 0x1.
        if (momentsBuilder_ == null) {
          moments_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          momentsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Builder removeMoments(int index) {
        // Removes the entry at index, shifting later entries left.
        if (momentsBuilder_ == null) {
          ensureMomentsIsMutable();
          moments_.remove(index);
          onChanged();
        } else {
          momentsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Moment.Builder getMomentsBuilder(
          int index) {
        // Switches to nested-builder storage and returns the live builder at index; edits through
        // it change this builder's content directly.
        return getMomentsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public MomentOrBuilder getMomentsOrBuilder(
          int index) {
        // Returns a message or a live builder, whichever the storage holds, without building.
        if (momentsBuilder_ == null) {
          return moments_.get(index);  } else {
          return momentsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public java.util.List<? extends MomentOrBuilder> 
           getMomentsOrBuilderList() {
        // Field-builder path returns its mixed view; otherwise a read-only view of the plain list.
        if (momentsBuilder_ != null) {
          return momentsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(moments_);
        }
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Moment.Builder addMomentsBuilder() {
        // Appends a builder started from the default Moment, which lacks id and userId, so build
        // fails until both are set on it.
        return getMomentsFieldBuilder().addBuilder(
            Moment.getDefaultInstance());
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public Moment.Builder addMomentsBuilder(
          int index) {
        // Same as addMomentsBuilder() but inserts at index.
        return getMomentsFieldBuilder().addBuilder(
            index, Moment.getDefaultInstance());
      }
      /**
       * <code>repeated .momentprotos.Moment moments = 1;</code>
       */
      public java.util.List<Moment.Builder> 
           getMomentsBuilderList() {
        // Live builders for every entry, forcing nested-builder storage.
        return getMomentsFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          Moment, Moment.Builder, MomentOrBuilder> 
          getMomentsFieldBuilder() {
        // Moves moments into a RepeatedFieldBuilder, passing whether the current list is already
        // private so it can copy only when needed; moments_ becomes null.
        if (momentsBuilder_ == null) {
          momentsBuilder_ = new RepeatedFieldBuilder<
              Moment, Moment.Builder, MomentOrBuilder>(
                  moments_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          moments_ = null;
        }
        return momentsBuilder_;
      }

      // repeated .momentprotos.Change changes = 2;
      private java.util.List<Change> changes_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for changes: copies the shared or borrowed list and sets 0x2 before the
       * first change.
       */
      private void ensureChangesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          changes_ = new java.util.ArrayList<Change>(changes_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Nested-builder storage for changes; once created it holds every entry and changes_ is
       * null.
       */
      private RepeatedFieldBuilder<
          Change, Change.Builder, ChangeOrBuilder> changesBuilder_;

      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public java.util.List<Change> getChangesList() {
        // Read-only view of the plain list, or the field builder's message list.
        if (changesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(changes_);
        } else {
          return changesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public int getChangesCount() {
        // Counts whichever storage is active.
        if (changesBuilder_ == null) {
          return changes_.size();
        } else {
          return changesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Change getChanges(int index) {
        // Returns the built Change at index from the active storage.
        if (changesBuilder_ == null) {
          return changes_.get(index);
        } else {
          return changesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Builder setChanges(
          int index, Change value) {
        // Replaces the entry at index; null is rejected on the plain-list path.
        if (changesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChangesIsMutable();
          changes_.set(index, value);
          onChanged();
        } else {
          changesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Builder setChanges(
          int index, Change.Builder builderForValue) {
        // Stores a snapshot built from builderForValue at index.
        if (changesBuilder_ == null) {
          ensureChangesIsMutable();
          changes_.set(index, builderForValue.build());
          onChanged();
        } else {
          changesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Builder addChanges(Change value) {
        // Appends value; null throws NullPointerException on the plain-list path.
        if (changesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChangesIsMutable();
          changes_.add(value);
          onChanged();
        } else {
          changesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Builder addChanges(
          int index, Change value) {
        // Inserts value at index, shifting later entries right.
        if (changesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChangesIsMutable();
          changes_.add(index, value);
          onChanged();
        } else {
          changesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Builder addChanges(
          Change.Builder builderForValue) {
        // Appends a snapshot of builderForValue.
        if (changesBuilder_ == null) {
          ensureChangesIsMutable();
          changes_.add(builderForValue.build());
          onChanged();
        } else {
          changesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Builder addChanges(
          int index, Change.Builder builderForValue) {
        // Inserts a snapshot of builderForValue at index.
        if (changesBuilder_ == null) {
          ensureChangesIsMutable();
          changes_.add(index, builderForValue.build());
          onChanged();
        } else {
          changesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Builder addAllChanges(
          java.lang.Iterable<? extends Change> values) {
        // Appends every value in iteration order after making the plain list private.
        if (changesBuilder_ == null) {
          ensureChangesIsMutable();
          super.addAll(values, changes_);
          onChanged();
        } else {
          changesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Builder clearChanges() {
        // Empties changes; the plain path restores the shared empty list and clears bit 0x2.
        if (changesBuilder_ == null) {
          changes_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          changesBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Builder removeChanges(int index) {
        // Removes the entry at index, shifting later entries left.
        if (changesBuilder_ == null) {
          ensureChangesIsMutable();
          changes_.remove(index);
          onChanged();
        } else {
          changesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Change.Builder getChangesBuilder(
          int index) {
        // Switches to nested-builder storage and returns the live builder at index.
        return getChangesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public ChangeOrBuilder getChangesOrBuilder(
          int index) {
        // Returns a message or a live builder without building.
        if (changesBuilder_ == null) {
          return changes_.get(index);  } else {
          return changesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public java.util.List<? extends ChangeOrBuilder> 
           getChangesOrBuilderList() {
        // Field-builder view when active, otherwise a read-only view of the plain list.
        if (changesBuilder_ != null) {
          return changesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(changes_);
        }
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Change.Builder addChangesBuilder() {
        // Appends a builder started from the default Change; Change has no required fields of its
        // own.
        return getChangesFieldBuilder().addBuilder(
            Change.getDefaultInstance());
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public Change.Builder addChangesBuilder(
          int index) {
        // Same as addChangesBuilder() but inserts at index.
        return getChangesFieldBuilder().addBuilder(
            index, Change.getDefaultInstance());
      }
      /**
       * <code>repeated .momentprotos.Change changes = 2;</code>
       */
      public java.util.List<Change.Builder> 
           getChangesBuilderList() {
        // Live builders for every change, forcing nested-builder storage.
        return getChangesFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          Change, Change.Builder, ChangeOrBuilder> 
          getChangesFieldBuilder() {
        // Moves changes into a RepeatedFieldBuilder, handing over the list and its ownership flag;
        // changes_ becomes null.
        if (changesBuilder_ == null) {
          changesBuilder_ = new RepeatedFieldBuilder<
              Change, Change.Builder, ChangeOrBuilder>(
                  changes_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          changes_ = null;
        }
        return changesBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:momentprotos.ChangeSetPB)
    }
}

  /**
   * Private constructor: the class only groups message types and descriptor state and is never
   * instantiated.
   */
  private MomentProtos() {}
  /**
   * The file declares no extensions, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Protobuf type {@code momentprotos.TopicStats}
   */
  public static final class TopicStats extends
      GeneratedMessage
      implements TopicStatsOrBuilder {
    // Use TopicStats.newBuilder() to construct.
    private TopicStats(GeneratedMessage.Builder<?> builder) {
      // Builder path for TopicStats; buildPartial assigns the three fields and their bits after
      // this returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor for the default instance; the static block fills it with initFields.
     */
    private TopicStats(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared default TopicStats, which has no presence bits and so fails isInitialized.
     */
    private static final TopicStats defaultInstance;
    public static TopicStats getDefaultInstance() {
      return defaultInstance;
    }

    public TopicStats getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Records with field numbers TopicStats does not define, kept for re-serialization.
     */
    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one TopicStats. Tag 10 is topicId as bytes, tag 16 (2 << 3) is momentCount as a varint
     * and tag 24 (3 << 3) is joinCount as a varint; a repeated field keeps its last value. Other
     * tags become unknown fields.
     */
    private TopicStats(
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
              bitField0_ |= 0x00000001;
              topicId_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // readInt64 decodes the varint into a long; negative values take ten bytes on the
              // wire.
              momentCount_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              joinCount_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read entry so a Builder can merge it.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure so the unknown fields are always built.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor of the message type at index 0.
      return internal_static_momentprotos_TopicStats_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the TopicId, MomentCount and JoinCount properties on first use.
      return topicStatsFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TopicStats.class, TopicStats.Builder.class);
    }

    /**
     * Parser used by SquareMomentListResponse for each datas entry and by the static parseFrom
     * overloads.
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

    @java.lang.Override
    public Parser<TopicStats> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits, identical in message and builder: topicId 0x1, momentCount 0x2, joinCount
     * 0x4. All three fields are required.
     */
    private int bitField0_;
    // required string topicId = 1;
    public static final int TOPICID_FIELD_NUMBER = 1;
    /**
     * Holds a String or the raw ByteString from the wire until getTopicId decodes it.
     */
    private java.lang.Object topicId_;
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
      // Decodes lazily and caches the String only for valid UTF-8, so invalid bytes keep their
      // exact form for getTopicIdBytes.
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
     * <code>required string topicId = 1;</code>
     */
    public ByteString
        getTopicIdBytes() {
      // Encodes and caches the UTF-8 bytes of stored text, or returns stored bytes unchanged.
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

    // required int64 momentCount = 2;
    public static final int MOMENTCOUNT_FIELD_NUMBER = 2;
    /**
     * Count stored as a long; 0 when unset, which only hasMomentCount can tell apart from an
     * explicit 0.
     */
    private long momentCount_;
    /**
     * <code>required int64 momentCount = 2;</code>
     */
    public boolean hasMomentCount() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int64 momentCount = 2;</code>
     */
    public long getMomentCount() {
      return momentCount_;
    }

    // required int64 joinCount = 3;
    public static final int JOINCOUNT_FIELD_NUMBER = 3;
    /**
     * Count stored as a long; 0 when unset.
     */
    private long joinCount_;
    /**
     * <code>required int64 joinCount = 3;</code>
     */
    public boolean hasJoinCount() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required int64 joinCount = 3;</code>
     */
    public long getJoinCount() {
      return joinCount_;
    }

    /**
     * Default values: empty topicId and zero counts.
     */
    private void initFields() {
      topicId_ = "";
      momentCount_ = 0L;
      joinCount_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * All three fields are required, and the verdict is cached. Example: an entry with topicId and
     * momentCount but no joinCount is invalid, even though getJoinCount would read 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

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

    /**
     * Writes each present field in field order after filling the size cache.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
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

    private int memoizedSerializedSize = -1;
    /**
     * Sums tag, length and value bytes of present fields. Example: topicId "t1" gives 1 + 1 + 2 =
     * 4, momentCount 5 gives 1 + 1 = 2 and joinCount 300 gives 1 + 2 = 3, a total of 9 bytes.
     */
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
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization goes through the superclass's replacement object holding the message
      // bytes.
      return super.writeReplace();
    }

    /**
     * All parseFrom overloads throw when any of the three required fields is missing.
     */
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
    public static TopicStats parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TopicStats parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed TopicStats; returns null at a clean end of stream.
     */
    public static TopicStats parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static TopicStats parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static TopicStats parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TopicStats parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New empty builder; build on it fails until all three fields are set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(TopicStats prototype) {
      // Copies every present field of prototype into a new builder.
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Copies this entry into a fresh builder; the entry is unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Builder that reports changes to its parent, as used by SquareMomentListResponse's nested
      // builders.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code momentprotos.TopicStats}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements TopicStatsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message's, so both reflect the same three fields.
        return internal_static_momentprotos_TopicStats_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds TopicId, MomentCount and JoinCount to this builder's setters and getters.
        return topicStatsFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TopicStats.class, TopicStats.Builder.class);
      }

      // Construct using TopicStats.newBuilder()
      private Builder() {
        // New builders start with no fields set and no bits.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Only entry point for plain builders; newBuilder and clone use it.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * super.clear drops unknown fields; each field returns to its default and loses its bit.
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

      public Builder clone() {
        // Copies through a partial build, so the clone starts with the same values and bits.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_momentprotos_TopicStats_descriptor;
      }

      public TopicStats getDefaultInstanceForType() {
        return TopicStats.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException unless topicId, momentCount and joinCount are all
       * set.
       */
      public TopicStats build() {
        TopicStats result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bits map one to one here because TopicStats has no repeated field, so no bit needs
       * remapping.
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

      /**
       * Copies only the fields present in other. topicId copies the stored object, String or
       * ByteString, so it is not converted.
       */
      public Builder mergeFrom(TopicStats other) {
        if (other == TopicStats.getDefaultInstance()) return this;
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
       * Checks the three required bits on each call, without caching.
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
          throws java.io.IOException {
        // The finally block merges a full or partial parse while any exception still propagates.
        TopicStats parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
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
      /**
       * Presence bits for topicId 0x1, momentCount 0x2 and joinCount 0x4, matching the message
       * layout.
       */
      private int bitField0_;

      // required string topicId = 1;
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
        // Converts stored bytes to text and caches it without a UTF-8 check.
        java.lang.Object ref = topicId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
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
        // Encodes stored text once and caches the bytes.
        java.lang.Object ref = topicId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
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
        // Null is rejected before any state changes; otherwise bit 0x1 is set.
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
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the default empty topicId and clears bit 0x1, so build fails until it is set
        // again.
        topicId_ = getDefaultInstance().getTopicId();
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
        // Stores bytes without a UTF-8 check; the message getter caches them as text only if they
        // are valid.
        topicId_ = value;
        onChanged();
        return this;
      }

      // required int64 momentCount = 2;
      private long momentCount_ ;
      /**
       * <code>required int64 momentCount = 2;</code>
       */
      public boolean hasMomentCount() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int64 momentCount = 2;</code>
       */
      public long getMomentCount() {
        return momentCount_;
      }
      /**
       * <code>required int64 momentCount = 2;</code>
       */
      public Builder setMomentCount(long value) {
        // Sets bit 0x2; any long is accepted, including negatives.
        bitField0_ |= 0x00000002;
        momentCount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int64 momentCount = 2;</code>
       */
      public Builder clearMomentCount() {
        // Clears bit 0x2 and resets the count to 0.
        bitField0_ = (bitField0_ & ~0x00000002);
        momentCount_ = 0L;
        onChanged();
        return this;
      }

      // required int64 joinCount = 3;
      private long joinCount_ ;
      /**
       * <code>required int64 joinCount = 3;</code>
       */
      public boolean hasJoinCount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required int64 joinCount = 3;</code>
       */
      public long getJoinCount() {
        return joinCount_;
      }
      /**
       * <code>required int64 joinCount = 3;</code>
       */
      public Builder setJoinCount(long value) {
        // Sets bit 0x4; any long is accepted.
        bitField0_ |= 0x00000004;
        joinCount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int64 joinCount = 3;</code>
       */
      public Builder clearJoinCount() {
        // Clears bit 0x4 and resets the count to 0.
        bitField0_ = (bitField0_ & ~0x00000004);
        joinCount_ = 0L;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:momentprotos.TopicStats)
    }

    static {
      // Creates the shared default TopicStats; it has no bits set, so it is not a valid entry by
      // itself.
      defaultInstance = new TopicStats(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:momentprotos.TopicStats)
  }
  /**
   * Protobuf type {@code momentprotos.Change}
   */
  public static final class Change extends
      GeneratedMessage
      implements ChangeOrBuilder {
    // Use Change.newBuilder() to construct.
    private Change(GeneratedMessage.Builder<?> builder) {
      // Builder path for Change; buildPartial assigns every field and the remapped bits.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor for the default instance, filled by initFields in the static block.
     */
    private Change(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared default Change; it is valid, since its comment list is empty.
     */
    private static final Change defaultInstance;
    public static Change getDefaultInstance() {
      return defaultInstance;
    }

    public Change getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Records with field numbers Change does not define, kept for re-serialization.
     */
    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one Change. Tag 8 is isLike, 16 is isComment, 26 is roomId as bytes, 32 is roomStatus,
     * 42 appends a CommentMixtureItem and 48 is isShare. Each tag is field << 3 plus wire type 0
     * for varints or 2 for length-delimited data.
     */
    private Change(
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
            case 8: {
              bitField0_ |= 0x00000001;
              isLike_ = input.readBool();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              isComment_ = input.readBool();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              roomId_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              roomStatus_ = input.readInt32();
              break;
            }
            case 42: {
              // The comment list is created on its first record, tracked by local bit 0x10, which
              // is separate from isShare's presence bit 0x10.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                commentMixtureVO_ = new java.util.ArrayList<com.belrevel.surelive.CommentProto.CommentMixtureItem>();
                mutable_bitField0_ |= 0x00000010;
              }
              // Each tag-42 record is parsed with CommentProto.CommentMixtureItem.PARSER and
              // appended in wire order.
              commentMixtureVO_.add(input.readMessage(com.belrevel.surelive.CommentProto.CommentMixtureItem.PARSER, extensionRegistry));
              break;
            }
            // Field 6 varint: 6 << 3 = 48. It uses message bit 0x10 because the repeated field
            // before it has no bit.
            case 48: {
              bitField0_ |= 0x00000010;
              isShare_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read Change so a Builder can merge it.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure, freezing the comment list if one was created.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          commentMixtureVO_ = java.util.Collections.unmodifiableList(commentMixtureVO_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor of the message type at index 3.
      return internal_static_momentprotos_Change_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the six Change properties on first use.
      return changeFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Change.class, Change.Builder.class);
    }

    /**
     * Parser used by ChangeSetPB for each changes entry and by the static parseFrom overloads.
     */
    public static Parser<Change> PARSER =
        new AbstractParser<Change>() {
      public Change parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Change(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<Change> getParserForType() {
      return PARSER;
    }

    /**
     * Message presence bits: isLike 0x1, isComment 0x2, roomId 0x4, roomStatus 0x8 and isShare
     * 0x10. The Builder instead uses 0x10 for list ownership and 0x20 for isShare.
     */
    private int bitField0_;
    // optional bool isLike = 1;
    public static final int ISLIKE_FIELD_NUMBER = 1;
    private boolean isLike_;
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
      // false when unset; hasIsLike separates an explicit false from an absent flag.
      return isLike_;
    }

    // optional bool isComment = 2;
    public static final int ISCOMMENT_FIELD_NUMBER = 2;
    private boolean isComment_;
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

    // optional string roomId = 3;
    public static final int ROOMID_FIELD_NUMBER = 3;
    /**
     * Holds a String or the raw ByteString from the wire until getRoomId decodes it.
     */
    private java.lang.Object roomId_;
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
      // Decodes lazily and caches only valid UTF-8, keeping invalid bytes intact for
      // getRoomIdBytes.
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
      // Encodes stored text once and caches the bytes.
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

    // optional int32 roomStatus = 4;
    public static final int ROOMSTATUS_FIELD_NUMBER = 4;
    private int roomStatus_;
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
      // 0 when unset; hasRoomStatus tells the difference.
      return roomStatus_;
    }

    // repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;
    public static final int COMMENTMIXTUREVO_FIELD_NUMBER = 5;
    private java.util.List<com.belrevel.surelive.CommentProto.CommentMixtureItem> commentMixtureVO_;
    /**
     * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
     */
    public java.util.List<com.belrevel.surelive.CommentProto.CommentMixtureItem> getCommentMixtureVOList() {
      // Returns the stored list: unmodifiable after parsing or building, or the shared empty list.
      return commentMixtureVO_;
    }
    /**
     * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
     */
    public java.util.List<? extends com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder> 
        getCommentMixtureVOOrBuilderList() {
      return commentMixtureVO_;
    }
    /**
     * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
     */
    public int getCommentMixtureVOCount() {
      // Number of comment items; zero when none were read.
      return commentMixtureVO_.size();
    }
    /**
     * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
     */
    public com.belrevel.surelive.CommentProto.CommentMixtureItem getCommentMixtureVO(int index) {
      // An index outside the list throws IndexOutOfBoundsException.
      return commentMixtureVO_.get(index);
    }
    /**
     * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
     */
    public com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(
        int index) {
      return commentMixtureVO_.get(index);
    }

    // optional bool isShare = 6;
    public static final int ISSHARE_FIELD_NUMBER = 6;
    private boolean isShare_;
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
      // false when unset; hasIsShare reads message bit 0x10.
      return isShare_;
    }

    /**
     * Defaults: flags false, empty roomId, status 0 and the shared empty comment list.
     */
    private void initFields() {
      isLike_ = false;
      isComment_ = false;
      roomId_ = "";
      roomStatus_ = 0;
      commentMixtureVO_ = java.util.Collections.emptyList();
      isShare_ = false;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Change has no required fields of its own. It is valid as long as each CommentMixtureItem
     * reports itself valid, and the verdict is cached.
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
     * commentMixtureVO entries are written between roomStatus and isShare, matching field numbers
     * 5 and 6.
     */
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
      // One tag-42 record per item, each with its length prefix, in list order.
      for (int i = 0; i < commentMixtureVO_.size(); i++) {
        output.writeMessage(5, commentMixtureVO_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(6, isShare_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums tag, length and value bytes. Example: isLike true, roomStatus 1 and roomId "r9" give 2
     * + 2 + (1 + 1 + 2) = 8.
     */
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

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization goes through the superclass's replacement object holding the message
      // bytes.
      return super.writeReplace();
    }

    /**
     * All parseFrom overloads throw when a nested comment item is invalid or the bytes are
     * malformed.
     */
    public static Change parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Change parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Change parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Change parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Change parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Change parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed Change; returns null at a clean end of stream.
     */
    public static Change parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Change parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Change parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Change parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New empty builder; build on it succeeds, since nothing is required.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Change prototype) {
      // Copies every present field of prototype and appends its comment items.
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Copies this Change into a fresh builder; the message is unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Builder that reports changes to its parent, as ChangeSetPB's nested builders use.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code momentprotos.Change}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ChangeOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message's, index 3 of the file.
        return internal_static_momentprotos_Change_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the six Change properties to this builder's methods.
        return changeFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Change.class, Change.Builder.class);
      }

      // Construct using Change.newBuilder()
      private Builder() {
        // New builders start with every flag unset and an empty comment list.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When alwaysUseFieldBuilders is set, the comment list moves into a RepeatedFieldBuilder
        // right away.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getCommentMixtureVOFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * super.clear drops unknown fields. Each scalar returns to its default with its bit cleared,
       * and the comment list is emptied in whichever storage is active.
       */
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
        // Copies through a partial build, so the clone starts with the same values.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_momentprotos_Change_descriptor;
      }

      public Change getDefaultInstanceForType() {
        return Change.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when a nested comment item is invalid.
       */
      public Change build() {
        Change result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bits for fields 1 to 4 copy straight across. Builder bit 0x20 (isShare) becomes message
       * bit 0x10, and builder bit 0x10 is only used to decide whether to freeze the list.
       */
      public Change buildPartial() {
        Change result = new Change(this);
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
          // Freezes the private list and clears ownership bit 0x10, so later edits here copy
          // instead of altering the message.
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            commentMixtureVO_ = java.util.Collections.unmodifiableList(commentMixtureVO_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.commentMixtureVO_ = commentMixtureVO_;
        } else {
          result.commentMixtureVO_ = commentMixtureVOBuilder_.build();
        }
        // Builder bit 0x20 maps to message bit 0x10 for isShare.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.isShare_ = isShare_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Typed merge for Change and descriptor-based merge for other message types.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Change) {
          return mergeFrom((Change)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies present scalar fields from other and appends its comment items. roomId copies the
       * stored object without converting it.
       */
      public Builder mergeFrom(Change other) {
        if (other == Change.getDefaultInstance()) return this;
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
            // An empty own list adopts other's immutable list, with ownership cleared, instead of
            // copying.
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
            // An empty field builder is dropped and replaced by other's list; it is recreated only
            // under alwaysUseFieldBuilders.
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
        // Unknown fields of other are merged so they survive.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checked on each call: every comment item must report itself valid.
       */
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
        // The finally block merges a full or partial parse while any exception still propagates.
        Change parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Change) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: isLike 0x1, isComment 0x2, roomId 0x4, roomStatus 0x8, comment-list
       * ownership 0x10, isShare 0x20.
       */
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
        // Sets builder bit 0x1 and stores the flag, including an explicit false.
        bitField0_ |= 0x00000001;
        isLike_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool isLike = 1;</code>
       */
      public Builder clearIsLike() {
        // Clears bit 0x1 and resets the flag to false.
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
        // Sets builder bit 0x2 and stores the flag.
        bitField0_ |= 0x00000002;
        isComment_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool isComment = 2;</code>
       */
      public Builder clearIsComment() {
        // Clears bit 0x2 and resets the flag to false.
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
        // Converts stored bytes to text and caches it without a UTF-8 check.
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
        // Encodes stored text once and caches the bytes.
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
        // Null is rejected before any state changes; otherwise bit 0x4 is set.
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
        // Restores the default empty roomId and clears bit 0x4.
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
  // Stores bytes without validation; the message getter decodes them later.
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
        // Sets bit 0x8; any int is accepted.
        bitField0_ |= 0x00000008;
        roomStatus_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 roomStatus = 4;</code>
       */
      public Builder clearRoomStatus() {
        // Clears bit 0x8 and resets the status to 0.
        bitField0_ = (bitField0_ & ~0x00000008);
        roomStatus_ = 0;
        onChanged();
        return this;
      }

      // repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;
      private java.util.List<com.belrevel.surelive.CommentProto.CommentMixtureItem> commentMixtureVO_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for comment items: copies the shared or borrowed list and sets 0x10 before
       * the first change.
       */
      private void ensureCommentMixtureVOIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          commentMixtureVO_ = new java.util.ArrayList<com.belrevel.surelive.CommentProto.CommentMixtureItem>(commentMixtureVO_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * Nested-builder storage for comment items; once created it holds every entry and
       * commentMixtureVO_ is null.
       */
      private RepeatedFieldBuilder<
          com.belrevel.surelive.CommentProto.CommentMixtureItem, com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder, com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder> commentMixtureVOBuilder_;

      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public java.util.List<com.belrevel.surelive.CommentProto.CommentMixtureItem> getCommentMixtureVOList() {
        // Read-only view of the plain list, or the field builder's message list.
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
        // Counts whichever storage is active.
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
        // Returns the built item at index from the active storage.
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
        // Replaces the item at index; null is rejected on the plain-list path.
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
        // Stores a snapshot built from builderForValue at index.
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
        // Appends value; null throws NullPointerException on the plain-list path.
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
        // Inserts value at index, shifting later items right.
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
        // Appends a snapshot of builderForValue; later edits to that builder are not seen here.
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
        // Inserts a snapshot of builderForValue at index.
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
        // Appends every value in iteration order after making the plain list private.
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
        // Empties the comment list; the plain path restores the shared empty list and clears bit
        // 0x10.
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
        // Removes the item at index, shifting later items left.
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
        // Switches to nested-builder storage and returns the live builder at index.
        return getCommentMixtureVOFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(
          int index) {
        // Returns a message or a live builder without building.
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
        // Field-builder view when active, otherwise a read-only view of the plain list.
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
        // Appends a builder started from the default CommentMixtureItem.
        return getCommentMixtureVOFieldBuilder().addBuilder(
            com.belrevel.surelive.CommentProto.CommentMixtureItem.getDefaultInstance());
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder addCommentMixtureVOBuilder(
          int index) {
        // Same as addCommentMixtureVOBuilder() but inserts at index.
        return getCommentMixtureVOFieldBuilder().addBuilder(
            index, com.belrevel.surelive.CommentProto.CommentMixtureItem.getDefaultInstance());
      }
      /**
       * <code>repeated .commentproto.CommentMixtureItem commentMixtureVO = 5;</code>
       */
      public java.util.List<com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder> 
           getCommentMixtureVOBuilderList() {
        // Live builders for every item, forcing nested-builder storage.
        return getCommentMixtureVOFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          com.belrevel.surelive.CommentProto.CommentMixtureItem, com.belrevel.surelive.CommentProto.CommentMixtureItem.Builder, com.belrevel.surelive.CommentProto.CommentMixtureItemOrBuilder> 
          getCommentMixtureVOFieldBuilder() {
        // Moves the list into a RepeatedFieldBuilder with its ownership flag; commentMixtureVO_
        // becomes null.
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
        // Builder bit 0x20, which buildPartial maps to message bit 0x10.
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
        // Sets builder bit 0x20 and stores the flag.
        bitField0_ |= 0x00000020;
        isShare_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool isShare = 6;</code>
       */
      public Builder clearIsShare() {
        // Clears bit 0x20 and resets the flag to false.
        bitField0_ = (bitField0_ & ~0x00000020);
        isShare_ = false;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:momentprotos.Change)
    }

    static {
      // Creates the shared default Change with every field at its default and no bits set.
      defaultInstance = new Change(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:momentprotos.Change)
  }

  /**
   * Read view shared by RoomMoment and its Builder. Every field is optional: id, userId and word
   * as text and bytes, sex, type and onlineTotal as ints, a nested RoomProto.RoomInfo2 room, and a
   * long date.
   */
  public interface RoomMomentOrBuilder
      extends MessageOrBuilder {

    // optional string id = 1;
    /**
     * <code>optional string id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>optional string id = 1;</code>
     */
    java.lang.String getId();
    /**
     * <code>optional string id = 1;</code>
     */
    ByteString
        getIdBytes();

    // optional string userId = 2;
    /**
     * <code>optional string userId = 2;</code>
     */
    boolean hasUserId();
    /**
     * <code>optional string userId = 2;</code>
     */
    java.lang.String getUserId();
    /**
     * <code>optional string userId = 2;</code>
     */
    ByteString
        getUserIdBytes();

    // optional int32 sex = 3;
    /**
     * <code>optional int32 sex = 3;</code>
     */
    boolean hasSex();
    /**
     * <code>optional int32 sex = 3;</code>
     */
    int getSex();

    // optional .roomproto.RoomInfo2 room = 4;
    /**
     * <code>optional .roomproto.RoomInfo2 room = 4;</code>
     */
    boolean hasRoom();
    /**
     * <code>optional .roomproto.RoomInfo2 room = 4;</code>
     */
    com.belrevel.surelive.RoomProto.RoomInfo2 getRoom();
    /**
     * <code>optional .roomproto.RoomInfo2 room = 4;</code>
     */
    com.belrevel.surelive.RoomProto.RoomInfo2OrBuilder getRoomOrBuilder();

    // optional int32 type = 5;
    /**
     * <code>optional int32 type = 5;</code>
     */
    boolean hasType();
    /**
     * <code>optional int32 type = 5;</code>
     */
    int getType();

    // optional string word = 6;
    /**
     * <code>optional string word = 6;</code>
     */
    boolean hasWord();
    /**
     * <code>optional string word = 6;</code>
     */
    java.lang.String getWord();
    /**
     * <code>optional string word = 6;</code>
     */
    ByteString
        getWordBytes();

    // optional int32 onlineTotal = 7;
    /**
     * <code>optional int32 onlineTotal = 7;</code>
     */
    boolean hasOnlineTotal();
    /**
     * <code>optional int32 onlineTotal = 7;</code>
     */
    int getOnlineTotal();

    // optional int64 date = 8;
    /**
     * <code>optional int64 date = 8;</code>
     */
    boolean hasDate();
    /**
     * <code>optional int64 date = 8;</code>
     */
    long getDate();
  }
  /**
   * Protobuf type {@code momentprotos.RoomMoment}
   */
  public static final class RoomMoment extends
      GeneratedMessage
      implements RoomMomentOrBuilder {
    // Use RoomMoment.newBuilder() to construct.
    private RoomMoment(GeneratedMessage.Builder<?> builder) {
      // Builder path for RoomMoment; buildPartial assigns every field and bit after this returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor for the default instance, filled by initFields in the static block.
     */
    private RoomMoment(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared default RoomMoment; its room is the RoomInfo2 default instance and no bits are set.
     */
    private static final RoomMoment defaultInstance;
    public static RoomMoment getDefaultInstance() {
      return defaultInstance;
    }

    public RoomMoment getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Records with field numbers RoomMoment does not define, kept for re-serialization.
     */
    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one RoomMoment. Tags 10, 18 and 50 are strings kept as bytes, 24, 40 and 56 are ints,
     * 64 is the long date and 34 is the nested room. A scalar seen twice keeps its last value.
     */
    private RoomMoment(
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
              bitField0_ |= 0x00000001;
              id_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              userId_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              sex_ = input.readInt32();
              break;
            }
            // A second room record is merged into the first, not substituted. Example: a first
            // record with a title and a second with only a count leave a room holding both.
            case 34: {
              com.belrevel.surelive.RoomProto.RoomInfo2.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // toBuilder copies the room already read so the new record can be merged on top of
                // it.
                subBuilder = room_.toBuilder();
              }
              room_ = input.readMessage(com.belrevel.surelive.RoomProto.RoomInfo2.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(room_);
                room_ = subBuilder.buildPartial();
              }
              // The bit is set after the read, so the first record takes the plain assignment path
              // above.
              bitField0_ |= 0x00000008;
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              type_ = input.readInt32();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              word_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              onlineTotal_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              date_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read RoomMoment so a Builder can merge it.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure so the unknown fields are always built.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor of the message type at index 5.
      return internal_static_momentprotos_RoomMoment_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the eight RoomMoment properties on first use.
      return internal_static_momentprotos_RoomMoment_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RoomMoment.class, RoomMoment.Builder.class);
    }

    /**
     * Parser used by RoomMomentList for its entries and by the static parseFrom overloads.
     */
    public static Parser<RoomMoment> PARSER =
        new AbstractParser<RoomMoment>() {
      public RoomMoment parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RoomMoment(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<RoomMoment> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits, identical in message and builder: id 0x1, userId 0x2, sex 0x4, room 0x8, type
     * 0x10, word 0x20, onlineTotal 0x40, date 0x80.
     */
    private int bitField0_;
    // optional string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.Object id_;
    /**
     * <code>optional string id = 1;</code>
     */
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string id = 1;</code>
     */
    public java.lang.String getId() {
      // Decodes lazily and caches only valid UTF-8, keeping invalid bytes intact.
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string id = 1;</code>
     */
    public ByteString
        getIdBytes() {
      // Encodes stored text once and caches the bytes.
      java.lang.Object ref = id_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string userId = 2;
    public static final int USERID_FIELD_NUMBER = 2;
    private java.lang.Object userId_;
    /**
     * <code>optional string userId = 2;</code>
     */
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string userId = 2;</code>
     */
    public java.lang.String getUserId() {
      // Decodes userId lazily, caching only valid UTF-8.
      java.lang.Object ref = userId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string userId = 2;</code>
     */
    public ByteString
        getUserIdBytes() {
      java.lang.Object ref = userId_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 sex = 3;
    public static final int SEX_FIELD_NUMBER = 3;
    private int sex_;
    /**
     * <code>optional int32 sex = 3;</code>
     */
    public boolean hasSex() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 sex = 3;</code>
     */
    public int getSex() {
      // 0 when unset; hasSex tells the difference.
      return sex_;
    }

    // optional .roomproto.RoomInfo2 room = 4;
    public static final int ROOM_FIELD_NUMBER = 4;
    /**
     * Nested room. initFields sets the RoomInfo2 default instance, so getRoom does not return null
     * even when hasRoom is false.
     */
    private com.belrevel.surelive.RoomProto.RoomInfo2 room_;
    /**
     * <code>optional .roomproto.RoomInfo2 room = 4;</code>
     */
    public boolean hasRoom() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional .roomproto.RoomInfo2 room = 4;</code>
     */
    public com.belrevel.surelive.RoomProto.RoomInfo2 getRoom() {
      // Returns the default RoomInfo2 when unset; check hasRoom to tell.
      return room_;
    }
    /**
     * <code>optional .roomproto.RoomInfo2 room = 4;</code>
     */
    public com.belrevel.surelive.RoomProto.RoomInfo2OrBuilder getRoomOrBuilder() {
      return room_;
    }

    // optional int32 type = 5;
    public static final int TYPE_FIELD_NUMBER = 5;
    private int type_;
    /**
     * <code>optional int32 type = 5;</code>
     */
    public boolean hasType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 type = 5;</code>
     */
    public int getType() {
      // 0 when unset; hasType tells the difference.
      return type_;
    }

    // optional string word = 6;
    public static final int WORD_FIELD_NUMBER = 6;
    private java.lang.Object word_;
    /**
     * <code>optional string word = 6;</code>
     */
    public boolean hasWord() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string word = 6;</code>
     */
    public java.lang.String getWord() {
      // Decodes word lazily, caching only valid UTF-8.
      java.lang.Object ref = word_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          word_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string word = 6;</code>
     */
    public ByteString
        getWordBytes() {
      java.lang.Object ref = word_;
      if (ref instanceof java.lang.String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (java.lang.String) ref);
        word_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 onlineTotal = 7;
    public static final int ONLINETOTAL_FIELD_NUMBER = 7;
    private int onlineTotal_;
    /**
     * <code>optional int32 onlineTotal = 7;</code>
     */
    public boolean hasOnlineTotal() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional int32 onlineTotal = 7;</code>
     */
    public int getOnlineTotal() {
      // 0 when unset; hasOnlineTotal tells the difference.
      return onlineTotal_;
    }

    // optional int64 date = 8;
    public static final int DATE_FIELD_NUMBER = 8;
    private long date_;
    /**
     * <code>optional int64 date = 8;</code>
     */
    public boolean hasDate() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional int64 date = 8;</code>
     */
    public long getDate() {
      // 0L when unset; hasDate tells the difference.
      return date_;
    }

    /**
     * Defaults for all eight fields, including the RoomInfo2 default instance for room.
     */
    private void initFields() {
      id_ = "";
      userId_ = "";
      sex_ = 0;
      room_ = com.belrevel.surelive.RoomProto.RoomInfo2.getDefaultInstance();
      type_ = 0;
      word_ = "";
      onlineTotal_ = 0;
      date_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Every field is optional and the nested room is not checked, so the cached answer is always
     * true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field order; room goes out under tag 34 as a length-prefixed nested
     * message.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getUserIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, sex_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, room_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, type_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getWordBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, onlineTotal_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt64(8, date_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums present fields. computeMessageSize for room adds the tag byte, the length varint and
     * the room's own serialized size.
     */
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
          .computeInt32Size(3, sex_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeMessageSize(4, room_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, type_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getWordBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, onlineTotal_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt64Size(8, date_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization goes through the superclass's replacement object holding the message
      // bytes.
      return super.writeReplace();
    }

    /**
     * All parseFrom overloads throw only for malformed bytes, since nothing in RoomMoment is
     * required.
     */
    public static RoomMoment parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RoomMoment parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RoomMoment parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RoomMoment parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RoomMoment parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RoomMoment parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed RoomMoment; returns null at a clean end of stream.
     */
    public static RoomMoment parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RoomMoment parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RoomMoment parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RoomMoment parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New empty builder; build on it always succeeds.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RoomMoment prototype) {
      // Copies every present field of prototype, merging its room.
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Copies this RoomMoment into a fresh builder; the message is unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Builder that reports changes to its parent, as RoomMomentList's nested builders use.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code momentprotos.RoomMoment}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RoomMomentOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message's, index 5 of the file.
        return internal_static_momentprotos_RoomMoment_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the eight properties to this builder's methods.
        return internal_static_momentprotos_RoomMoment_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RoomMoment.class, RoomMoment.Builder.class);
      }

      // Construct using RoomMoment.newBuilder()
      private Builder() {
        // New builders start with every field unset.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When alwaysUseFieldBuilders is set, the room moves into a single-field builder right
        // away.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getRoomFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * super.clear drops unknown fields. Each field returns to its default and its bit is
       * cleared; the room clears through whichever storage is active.
       */
      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        sex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (roomBuilder_ == null) {
          room_ = com.belrevel.surelive.RoomProto.RoomInfo2.getDefaultInstance();
        } else {
          roomBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        word_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        onlineTotal_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        date_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        // Copies through a partial build, so the clone has the same values and bits.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_momentprotos_RoomMoment_descriptor;
      }

      public RoomMoment getDefaultInstanceForType() {
        return RoomMoment.getDefaultInstance();
      }

      /**
       * Never throws for missing fields, since RoomMoment's isInitialized is always true.
       */
      public RoomMoment build() {
        RoomMoment result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Bits copy one to one. The room comes from the plain field, or from the single-field
       * builder's build when one exists.
       */
      public RoomMoment buildPartial() {
        RoomMoment result = new RoomMoment(this);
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
        result.sex_ = sex_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        if (roomBuilder_ == null) {
          result.room_ = room_;
        } else {
          result.room_ = roomBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.word_ = word_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.onlineTotal_ = onlineTotal_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.date_ = date_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Typed merge for RoomMoment and descriptor-based merge for other message types.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RoomMoment) {
          return mergeFrom((RoomMoment)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies present fields from other. The room goes through mergeRoom, so its fields combine
       * with an existing room instead of replacing it.
       */
      public Builder mergeFrom(RoomMoment other) {
        if (other == RoomMoment.getDefaultInstance()) return this;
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
        if (other.hasSex()) {
          setSex(other.getSex());
        }
        if (other.hasRoom()) {
          mergeRoom(other.getRoom());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasWord()) {
          bitField0_ |= 0x00000020;
          word_ = other.word_;
          onChanged();
        }
        if (other.hasOnlineTotal()) {
          setOnlineTotal(other.getOnlineTotal());
        }
        if (other.hasDate()) {
          setDate(other.getDate());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * RoomMoment has no required fields, so the builder is always valid.
       */
      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // The finally block merges a full or partial parse while any exception still propagates.
        RoomMoment parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RoomMoment) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits matching the message layout, id 0x1 through date 0x80.
       */
      private int bitField0_;

      // optional string id = 1;
      private java.lang.Object id_ = "";
      /**
       * <code>optional string id = 1;</code>
       */
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public java.lang.String getId() {
        // Converts stored bytes to text and caches it without a UTF-8 check.
        java.lang.Object ref = id_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public ByteString
          getIdBytes() {
        // Encodes stored text once and caches the bytes.
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder setId(
          java.lang.String value) {
        // Null is rejected before any state changes; otherwise bit 0x1 is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the default empty id and clears bit 0x1.
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder setIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Stores bytes without validation.
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }

      // optional string userId = 2;
      private java.lang.Object userId_ = "";
      /**
       * <code>optional string userId = 2;</code>
       */
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string userId = 2;</code>
       */
      public java.lang.String getUserId() {
        // Converts stored bytes to text and caches it.
        java.lang.Object ref = userId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          userId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string userId = 2;</code>
       */
      public ByteString
          getUserIdBytes() {
        java.lang.Object ref = userId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          userId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string userId = 2;</code>
       */
      public Builder setUserId(
          java.lang.String value) {
        // Null is rejected; otherwise bit 0x2 is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        userId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string userId = 2;</code>
       */
      public Builder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores the default empty userId and clears bit 0x2.
        userId_ = getDefaultInstance().getUserId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string userId = 2;</code>
       */
      public Builder setUserIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Stores bytes without validation.
  bitField0_ |= 0x00000002;
        userId_ = value;
        onChanged();
        return this;
      }

      // optional int32 sex = 3;
      private int sex_ ;
      /**
       * <code>optional int32 sex = 3;</code>
       */
      public boolean hasSex() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 sex = 3;</code>
       */
      public int getSex() {
        return sex_;
      }
      /**
       * <code>optional int32 sex = 3;</code>
       */
      public Builder setSex(int value) {
        // Sets bit 0x4; any int is accepted.
        bitField0_ |= 0x00000004;
        sex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 sex = 3;</code>
       */
      public Builder clearSex() {
        // Clears bit 0x4 and resets sex to 0.
        bitField0_ = (bitField0_ & ~0x00000004);
        sex_ = 0;
        onChanged();
        return this;
      }

      // optional .roomproto.RoomInfo2 room = 4;
      private com.belrevel.surelive.RoomProto.RoomInfo2 room_ = com.belrevel.surelive.RoomProto.RoomInfo2.getDefaultInstance();
      /**
       * Single-field builder for room, created on demand by getRoomFieldBuilder. While it exists
       * it holds the room value and room_ is null.
       */
      private SingleFieldBuilderV3<
          com.belrevel.surelive.RoomProto.RoomInfo2, com.belrevel.surelive.RoomProto.RoomInfo2.Builder, com.belrevel.surelive.RoomProto.RoomInfo2OrBuilder> roomBuilder_;
      /**
       * <code>optional .roomproto.RoomInfo2 room = 4;</code>
       */
      public boolean hasRoom() {
        // Bit 0x8 is set by setRoom, mergeRoom and getRoomBuilder, and cleared by clearRoom.
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional .roomproto.RoomInfo2 room = 4;</code>
       */
      public com.belrevel.surelive.RoomProto.RoomInfo2 getRoom() {
        // Returns the stored room, or the single-field builder's current message.
        if (roomBuilder_ == null) {
          return room_;
        } else {
          return roomBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .roomproto.RoomInfo2 room = 4;</code>
       */
      public Builder setRoom(com.belrevel.surelive.RoomProto.RoomInfo2 value) {
        // Replaces the room and sets bit 0x8; null is rejected on the plain path.
        if (roomBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          room_ = value;
          onChanged();
        } else {
          roomBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .roomproto.RoomInfo2 room = 4;</code>
       */
      public Builder setRoom(
          com.belrevel.surelive.RoomProto.RoomInfo2.Builder builderForValue) {
        // Stores a snapshot built from builderForValue and sets bit 0x8.
        if (roomBuilder_ == null) {
          room_ = builderForValue.build();
          onChanged();
        } else {
          roomBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .roomproto.RoomInfo2 room = 4;</code>
       */
      public Builder mergeRoom(com.belrevel.surelive.RoomProto.RoomInfo2 value) {
        // When a non-default room is already set, value's fields are merged onto it; otherwise
        // value is stored as is. Example: merging a room with only a count onto one with a title
        // keeps the title and takes the count.
        if (roomBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008) &&
              room_ != com.belrevel.surelive.RoomProto.RoomInfo2.getDefaultInstance()) {
            room_ =
              com.belrevel.surelive.RoomProto.RoomInfo2.newBuilder(room_).mergeFrom(value).buildPartial();
          } else {
            room_ = value;
          }
          onChanged();
        } else {
          roomBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * <code>optional .roomproto.RoomInfo2 room = 4;</code>
       */
      public Builder clearRoom() {
        // Resets the room to the RoomInfo2 default and clears bit 0x8.
        if (roomBuilder_ == null) {
          room_ = com.belrevel.surelive.RoomProto.RoomInfo2.getDefaultInstance();
          onChanged();
        } else {
          roomBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * <code>optional .roomproto.RoomInfo2 room = 4;</code>
       */
      public com.belrevel.surelive.RoomProto.RoomInfo2.Builder getRoomBuilder() {
        // Sets bit 0x8 before returning the live nested builder, so the room counts as present
        // even if the caller never edits it.
        bitField0_ |= 0x00000008;
        onChanged();
        return getRoomFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .roomproto.RoomInfo2 room = 4;</code>
       */
      public com.belrevel.surelive.RoomProto.RoomInfo2OrBuilder getRoomOrBuilder() {
        // Returns the live builder view when one exists, otherwise the stored message.
        if (roomBuilder_ != null) {
          return roomBuilder_.getMessageOrBuilder();
        } else {
          return room_;
        }
      }
      /**
       * <code>optional .roomproto.RoomInfo2 room = 4;</code>
       */
      private SingleFieldBuilderV3<
          com.belrevel.surelive.RoomProto.RoomInfo2, com.belrevel.surelive.RoomProto.RoomInfo2.Builder, com.belrevel.surelive.RoomProto.RoomInfo2OrBuilder> 
          getRoomFieldBuilder() {
        // Moves the room into a single-field builder tied to this builder's parent chain; room_
        // becomes null.
        if (roomBuilder_ == null) {
          roomBuilder_ = new SingleFieldBuilderV3<
              com.belrevel.surelive.RoomProto.RoomInfo2, com.belrevel.surelive.RoomProto.RoomInfo2.Builder, com.belrevel.surelive.RoomProto.RoomInfo2OrBuilder>(
                  room_,
                  getParentForChildren(),
                  isClean());
          room_ = null;
        }
        return roomBuilder_;
      }

      // optional int32 type = 5;
      private int type_ ;
      /**
       * <code>optional int32 type = 5;</code>
       */
      public boolean hasType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int32 type = 5;</code>
       */
      public int getType() {
        return type_;
      }
      /**
       * <code>optional int32 type = 5;</code>
       */
      public Builder setType(int value) {
        // Sets bit 0x10; any int is accepted.
        bitField0_ |= 0x00000010;
        type_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 type = 5;</code>
       */
      public Builder clearType() {
        // Clears bit 0x10 and resets type to 0.
        bitField0_ = (bitField0_ & ~0x00000010);
        type_ = 0;
        onChanged();
        return this;
      }

      // optional string word = 6;
      private java.lang.Object word_ = "";
      /**
       * <code>optional string word = 6;</code>
       */
      public boolean hasWord() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional string word = 6;</code>
       */
      public java.lang.String getWord() {
        // Converts stored word bytes to text and caches them.
        java.lang.Object ref = word_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((ByteString) ref)
              .toStringUtf8();
          word_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string word = 6;</code>
       */
      public ByteString
          getWordBytes() {
        // Encodes stored word text once and caches the bytes.
        java.lang.Object ref = word_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          word_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string word = 6;</code>
       */
      public Builder setWord(
          java.lang.String value) {
        // Null is rejected; otherwise bit 0x20 is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        word_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string word = 6;</code>
       */
      public Builder clearWord() {
        bitField0_ = (bitField0_ & ~0x00000020);
        // Restores the default empty word and clears bit 0x20.
        word_ = getDefaultInstance().getWord();
        onChanged();
        return this;
      }
      /**
       * <code>optional string word = 6;</code>
       */
      public Builder setWordBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Stores bytes without validation.
  bitField0_ |= 0x00000020;
        word_ = value;
        onChanged();
        return this;
      }

      // optional int32 onlineTotal = 7;
      private int onlineTotal_ ;
      /**
       * <code>optional int32 onlineTotal = 7;</code>
       */
      public boolean hasOnlineTotal() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional int32 onlineTotal = 7;</code>
       */
      public int getOnlineTotal() {
        return onlineTotal_;
      }
      /**
       * <code>optional int32 onlineTotal = 7;</code>
       */
      public Builder setOnlineTotal(int value) {
        // Sets bit 0x40; any int is accepted.
        bitField0_ |= 0x00000040;
        onlineTotal_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 onlineTotal = 7;</code>
       */
      public Builder clearOnlineTotal() {
        // Clears bit 0x40 and resets onlineTotal to 0.
        bitField0_ = (bitField0_ & ~0x00000040);
        onlineTotal_ = 0;
        onChanged();
        return this;
      }

      // optional int64 date = 8;
      private long date_ ;
      /**
       * <code>optional int64 date = 8;</code>
       */
      public boolean hasDate() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional int64 date = 8;</code>
       */
      public long getDate() {
        return date_;
      }
      /**
       * <code>optional int64 date = 8;</code>
       */
      public Builder setDate(long value) {
        // Sets bit 0x80; any long is accepted.
        bitField0_ |= 0x00000080;
        date_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 date = 8;</code>
       */
      public Builder clearDate() {
        // Clears bit 0x80 and resets date to 0L.
        bitField0_ = (bitField0_ & ~0x00000080);
        date_ = 0L;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:momentprotos.RoomMoment)
    }

    static {
      // Creates the shared default RoomMoment, holding the RoomInfo2 default room and no bits.
      defaultInstance = new RoomMoment(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:momentprotos.RoomMoment)
  }

  /**
   * Read view shared by RoomMomentList and its Builder: a repeated list of RoomMoment entries plus
   * one optional RoomMoment called top.
   */
  public interface RoomMomentListOrBuilder
      extends MessageOrBuilder {

    // repeated .momentprotos.RoomMoment list = 1;
    /**
     * <code>repeated .momentprotos.RoomMoment list = 1;</code>
     */
    java.util.List<RoomMoment> 
        getListList();
    /**
     * <code>repeated .momentprotos.RoomMoment list = 1;</code>
     */
    RoomMoment getList(int index);
    /**
     * <code>repeated .momentprotos.RoomMoment list = 1;</code>
     */
    int getListCount();
    /**
     * <code>repeated .momentprotos.RoomMoment list = 1;</code>
     */
    java.util.List<? extends RoomMomentOrBuilder> 
        getListOrBuilderList();
    /**
     * <code>repeated .momentprotos.RoomMoment list = 1;</code>
     */
    RoomMomentOrBuilder getListOrBuilder(
        int index);

    // optional .momentprotos.RoomMoment top = 2;
    /**
     * <code>optional .momentprotos.RoomMoment top = 2;</code>
     */
    boolean hasTop();
    /**
     * <code>optional .momentprotos.RoomMoment top = 2;</code>
     */
    RoomMoment getTop();
    /**
     * <code>optional .momentprotos.RoomMoment top = 2;</code>
     */
    RoomMomentOrBuilder getTopOrBuilder();
  }
  /**
   * Protobuf type {@code momentprotos.RoomMomentList}
   */
  public static final class RoomMomentList extends
      GeneratedMessage
      implements RoomMomentListOrBuilder {
    // Use RoomMomentList.newBuilder() to construct.
    private RoomMomentList(GeneratedMessage.Builder<?> builder) {
      // Builder path for RoomMomentList; buildPartial assigns the list, top and the bits.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Constructor for the default instance, filled by initFields in the static block.
     */
    private RoomMomentList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared default RoomMomentList with an empty list and the default RoomMoment as top.
     */
    private static final RoomMomentList defaultInstance;
    public static RoomMomentList getDefaultInstance() {
      return defaultInstance;
    }

    public RoomMomentList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Records with field numbers RoomMomentList does not define, kept for re-serialization.
     */
    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one RoomMomentList. Tag 10 appends a RoomMoment to the list, and tag 18 (2 << 3 | 2)
     * sets top, merging a repeated top into the one already read. Other tags become unknown
     * fields.
     */
    private RoomMomentList(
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
              // The list is created on its first record, tracked by local bit 0x1, which is
              // separate from top's presence bit 0x1.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                list_ = new java.util.ArrayList<RoomMoment>();
                mutable_bitField0_ |= 0x00000001;
              }
              list_.add(input.readMessage(RoomMoment.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              // A second top record is merged into the first, combining their fields.
              RoomMoment.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = top_.toBuilder();
              }
              top_ = input.readMessage(RoomMoment.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(top_);
                top_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read list so a Builder can merge it.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure, freezing the list if one was created.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          list_ = java.util.Collections.unmodifiableList(list_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Descriptor of the message type at index 6.
      return internal_static_momentprotos_RoomMomentList_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the List and Top properties on first use.
      return internal_static_momentprotos_RoomMomentList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RoomMomentList.class, RoomMomentList.Builder.class);
    }

    /**
     * Parser used by the static parseFrom overloads.
     */
    public static Parser<RoomMomentList> PARSER =
        new AbstractParser<RoomMomentList>() {
      public RoomMomentList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RoomMomentList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<RoomMomentList> getParserForType() {
      return PARSER;
    }

    /**
     * Message presence bits: only top, at 0x1. The list has no bit.
     */
    private int bitField0_;
    // repeated .momentprotos.RoomMoment list = 1;
    public static final int LIST_FIELD_NUMBER = 1;
    /**
     * Entries in wire order; an unmodifiable list after parsing or building.
     */
    private java.util.List<RoomMoment> list_;
    /**
     * <code>repeated .momentprotos.RoomMoment list = 1;</code>
     */
    public java.util.List<RoomMoment> getListList() {
      // Returns the stored unmodifiable list directly.
      return list_;
    }
    /**
     * <code>repeated .momentprotos.RoomMoment list = 1;</code>
     */
    public java.util.List<? extends RoomMomentOrBuilder> 
        getListOrBuilderList() {
      return list_;
    }
    /**
     * <code>repeated .momentprotos.RoomMoment list = 1;</code>
     */
    public int getListCount() {
      return list_.size();
    }
    /**
     * <code>repeated .momentprotos.RoomMoment list = 1;</code>
     */
    public RoomMoment getList(int index) {
      // An index outside the list throws IndexOutOfBoundsException.
      return list_.get(index);
    }
    /**
     * <code>repeated .momentprotos.RoomMoment list = 1;</code>
     */
    public RoomMomentOrBuilder getListOrBuilder(
        int index) {
      return list_.get(index);
    }

    // optional .momentprotos.RoomMoment top = 2;
    public static final int TOP_FIELD_NUMBER = 2;
    /**
     * Optional single entry; holds the default RoomMoment when unset, so getTop does not return
     * null.
     */
    private RoomMoment top_;
    /**
     * <code>optional .momentprotos.RoomMoment top = 2;</code>
     */
    public boolean hasTop() {
      // Message bit 0x1, mapped by buildPartial from builder bit 0x2.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .momentprotos.RoomMoment top = 2;</code>
     */
    public RoomMoment getTop() {
      return top_;
    }
    /**
     * <code>optional .momentprotos.RoomMoment top = 2;</code>
     */
    public RoomMomentOrBuilder getTopOrBuilder() {
      return top_;
    }

    /**
     * Empty list and default top.
     */
    private void initFields() {
      list_ = java.util.Collections.emptyList();
      top_ = RoomMoment.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing is required and the entries are not checked, so the cached answer is always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes all list entries under tag 10, then top under tag 18 if present, then unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < list_.size(); i++) {
        output.writeMessage(1, list_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(2, top_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Each entry and a present top add tag, length varint and body bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < list_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, list_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(2, top_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Java serialization goes through the superclass's replacement object holding the message
      // bytes.
      return super.writeReplace();
    }

    /**
     * All parseFrom overloads throw only for malformed bytes, since nothing here is required.
     */
    public static RoomMomentList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RoomMomentList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RoomMomentList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RoomMomentList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RoomMomentList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RoomMomentList parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed RoomMomentList; returns null at a clean end of stream.
     */
    public static RoomMomentList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RoomMomentList parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RoomMomentList parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RoomMomentList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New empty builder; build on it always succeeds.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RoomMomentList prototype) {
      // Copies prototype's entries and merges its top.
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Copies this list into a fresh builder; the message is unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Builder that reports changes to the given parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code momentprotos.RoomMomentList}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RoomMomentListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message's, index 6 of the file.
        return internal_static_momentprotos_RoomMomentList_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds List and Top to this builder's methods.
        return internal_static_momentprotos_RoomMomentList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RoomMomentList.class, RoomMomentList.Builder.class);
      }

      // Construct using RoomMomentList.newBuilder()
      private Builder() {
        // New builders start with an empty list and no top.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When alwaysUseFieldBuilders is set, both the list and top move into field builders right
        // away.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getListFieldBuilder();
          getTopFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * super.clear drops unknown fields. The list is emptied in its active storage, top returns
       * to the default, and both bits are cleared.
       */
      public Builder clear() {
        super.clear();
        if (listBuilder_ == null) {
          list_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          listBuilder_.clear();
        }
        if (topBuilder_ == null) {
          top_ = RoomMoment.getDefaultInstance();
        } else {
          topBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        // Copies through a partial build, so the clone shares immutable entries.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_momentprotos_RoomMomentList_descriptor;
      }

      public RoomMomentList getDefaultInstanceForType() {
        return RoomMomentList.getDefaultInstance();
      }

      /**
       * Never throws for missing fields, since RoomMomentList's isInitialized is always true.
       */
      public RoomMomentList build() {
        RoomMomentList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Freezes a private list and clears ownership bit 0x1. Builder bit 0x2 (top) becomes message
       * bit 0x1.
       */
      public RoomMomentList buildPartial() {
        RoomMomentList result = new RoomMomentList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (listBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            list_ = java.util.Collections.unmodifiableList(list_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.list_ = list_;
        } else {
          result.list_ = listBuilder_.build();
        }
        // Builder bit 0x2 maps to message bit 0x1 for top.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        if (topBuilder_ == null) {
          result.top_ = top_;
        } else {
          result.top_ = topBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Typed merge for RoomMomentList and descriptor-based merge for other message types.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RoomMomentList) {
          return mergeFrom((RoomMomentList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's entries, adopting its list when this one is empty, and merges other's top
       * into this top.
       */
      public Builder mergeFrom(RoomMomentList other) {
        if (other == RoomMomentList.getDefaultInstance()) return this;
        if (listBuilder_ == null) {
          if (!other.list_.isEmpty()) {
            if (list_.isEmpty()) {
              list_ = other.list_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureListIsMutable();
              list_.addAll(other.list_);
            }
            onChanged();
          }
        } else {
          if (!other.list_.isEmpty()) {
            // An empty field builder is dropped and replaced by other's list; it is recreated only
            // under alwaysUseFieldBuilders.
            if (listBuilder_.isEmpty()) {
              listBuilder_.dispose();
              listBuilder_ = null;
              list_ = other.list_;
              bitField0_ = (bitField0_ & ~0x00000001);
              listBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getListFieldBuilder() : null;
            } else {
              listBuilder_.addAllMessages(other.list_);
            }
          }
        }
        if (other.hasTop()) {
          mergeTop(other.getTop());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Nothing here is required, so the builder is always valid.
       */
      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // The finally block merges a full or partial parse while any exception still propagates.
        RoomMomentList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RoomMomentList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 means list_ is a private mutable list, and 0x2 marks top as present.
       */
      private int bitField0_;

      // repeated .momentprotos.RoomMoment list = 1;
      private java.util.List<RoomMoment> list_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for the list: copies the shared or borrowed list and sets 0x1 before the
       * first change.
       */
      private void ensureListIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          list_ = new java.util.ArrayList<RoomMoment>(list_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Nested-builder storage for the list; once created it holds every entry and list_ is null.
       */
      private RepeatedFieldBuilder<
          RoomMoment, RoomMoment.Builder, RoomMomentOrBuilder> listBuilder_;

      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public java.util.List<RoomMoment> getListList() {
        // Read-only view of the plain list, or the field builder's message list.
        if (listBuilder_ == null) {
          return java.util.Collections.unmodifiableList(list_);
        } else {
          return listBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public int getListCount() {
        // Counts whichever storage is active.
        if (listBuilder_ == null) {
          return list_.size();
        } else {
          return listBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public RoomMoment getList(int index) {
        // Returns the built entry at index from the active storage.
        if (listBuilder_ == null) {
          return list_.get(index);
        } else {
          return listBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public Builder setList(
          int index, RoomMoment value) {
        // Replaces the entry at index; null is rejected on the plain-list path.
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.set(index, value);
          onChanged();
        } else {
          listBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public Builder setList(
          int index, RoomMoment.Builder builderForValue) {
        // Stores a snapshot built from builderForValue at index.
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.set(index, builderForValue.build());
          onChanged();
        } else {
          listBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public Builder addList(RoomMoment value) {
        // Appends value; null throws NullPointerException on the plain-list path.
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.add(value);
          onChanged();
        } else {
          listBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public Builder addList(
          int index, RoomMoment value) {
        // Inserts value at index, shifting later entries right.
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.add(index, value);
          onChanged();
        } else {
          listBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public Builder addList(
          RoomMoment.Builder builderForValue) {
        // Appends a snapshot of builderForValue.
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.add(builderForValue.build());
          onChanged();
        } else {
          listBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public Builder addList(
          int index, RoomMoment.Builder builderForValue) {
        // Inserts a snapshot of builderForValue at index.
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.add(index, builderForValue.build());
          onChanged();
        } else {
          listBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public Builder addAllList(
          java.lang.Iterable<? extends RoomMoment> values) {
        // Appends every value in iteration order after making the plain list private.
        if (listBuilder_ == null) {
          ensureListIsMutable();
          super.addAll(values, list_);
          onChanged();
        } else {
          listBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public Builder clearList() {
        // Empties the list; the plain path restores the shared empty list and clears bit 0x1.
        if (listBuilder_ == null) {
          list_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          listBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public Builder removeList(int index) {
        // Removes the entry at index, shifting later entries left.
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.remove(index);
          onChanged();
        } else {
          listBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public RoomMoment.Builder getListBuilder(
          int index) {
        // Switches to nested-builder storage and returns the live builder at index.
        return getListFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public RoomMomentOrBuilder getListOrBuilder(
          int index) {
        // Returns a message or a live builder without building.
        if (listBuilder_ == null) {
          return list_.get(index);  } else {
          return listBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public java.util.List<? extends RoomMomentOrBuilder> 
           getListOrBuilderList() {
        // Field-builder view when active, otherwise a read-only view of the plain list.
        if (listBuilder_ != null) {
          return listBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(list_);
        }
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public RoomMoment.Builder addListBuilder() {
        // Appends a builder started from the default RoomMoment.
        return getListFieldBuilder().addBuilder(
            RoomMoment.getDefaultInstance());
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public RoomMoment.Builder addListBuilder(
          int index) {
        // Same as addListBuilder() but inserts at index.
        return getListFieldBuilder().addBuilder(
            index, RoomMoment.getDefaultInstance());
      }
      /**
       * <code>repeated .momentprotos.RoomMoment list = 1;</code>
       */
      public java.util.List<RoomMoment.Builder> 
           getListBuilderList() {
        // Live builders for every entry, forcing nested-builder storage.
        return getListFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          RoomMoment, RoomMoment.Builder, RoomMomentOrBuilder> 
          getListFieldBuilder() {
        // Moves the list into a RepeatedFieldBuilder with its ownership flag; list_ becomes null.
        if (listBuilder_ == null) {
          listBuilder_ = new RepeatedFieldBuilder<
              RoomMoment, RoomMoment.Builder, RoomMomentOrBuilder>(
                  list_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          list_ = null;
        }
        return listBuilder_;
      }

      // optional .momentprotos.RoomMoment top = 2;
      private RoomMoment top_ = RoomMoment.getDefaultInstance();
      /**
       * Single-field builder for top, created on demand; while it exists, top_ is null.
       */
      private SingleFieldBuilder<
          RoomMoment, RoomMoment.Builder, RoomMomentOrBuilder> topBuilder_;
      /**
       * <code>optional .momentprotos.RoomMoment top = 2;</code>
       */
      public boolean hasTop() {
        // Builder bit 0x2 for top, since bit 0x1 tracks list ownership.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional .momentprotos.RoomMoment top = 2;</code>
       */
      public RoomMoment getTop() {
        // Returns the stored top, or the single-field builder's current message.
        if (topBuilder_ == null) {
          return top_;
        } else {
          return topBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .momentprotos.RoomMoment top = 2;</code>
       */
      public Builder setTop(RoomMoment value) {
        // Replaces top and sets bit 0x2; null is rejected on the plain path.
        if (topBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          top_ = value;
          onChanged();
        } else {
          topBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .momentprotos.RoomMoment top = 2;</code>
       */
      public Builder setTop(
          RoomMoment.Builder builderForValue) {
        // Stores a snapshot built from builderForValue and sets bit 0x2.
        if (topBuilder_ == null) {
          top_ = builderForValue.build();
          onChanged();
        } else {
          topBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .momentprotos.RoomMoment top = 2;</code>
       */
      public Builder mergeTop(RoomMoment value) {
        // When a non-default top is already set, value's fields are merged onto it; otherwise
        // value is stored as is.
        if (topBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              top_ != RoomMoment.getDefaultInstance()) {
            top_ =
              RoomMoment.newBuilder(top_).mergeFrom(value).buildPartial();
          } else {
            top_ = value;
          }
          onChanged();
        } else {
          topBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .momentprotos.RoomMoment top = 2;</code>
       */
      public Builder clearTop() {
        // Resets top to the default RoomMoment and clears bit 0x2.
        if (topBuilder_ == null) {
          top_ = RoomMoment.getDefaultInstance();
          onChanged();
        } else {
          topBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional .momentprotos.RoomMoment top = 2;</code>
       */
      public RoomMoment.Builder getTopBuilder() {
        // Sets bit 0x2 before returning the live nested builder, so top counts as present even if
        // left unedited.
        bitField0_ |= 0x00000002;
        onChanged();
        return getTopFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .momentprotos.RoomMoment top = 2;</code>
       */
      public RoomMomentOrBuilder getTopOrBuilder() {
        // Returns the live builder view when one exists, otherwise the stored message.
        if (topBuilder_ != null) {
          return topBuilder_.getMessageOrBuilder();
        } else {
          return top_;
        }
      }
      /**
       * <code>optional .momentprotos.RoomMoment top = 2;</code>
       */
      private SingleFieldBuilder<
          RoomMoment, RoomMoment.Builder, RoomMomentOrBuilder> 
          getTopFieldBuilder() {
        // Moves top into a single-field builder tied to this builder's parent chain; top_ becomes
        // null.
        if (topBuilder_ == null) {
          topBuilder_ = new SingleFieldBuilder<
              RoomMoment, RoomMoment.Builder, RoomMomentOrBuilder>(
                  top_,
                  getParentForChildren(),
                  isClean());
          top_ = null;
        }
        return topBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:momentprotos.RoomMomentList)
    }

    static {
      // Creates the shared default RoomMomentList with an empty list and no top.
      defaultInstance = new RoomMomentList(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:momentprotos.RoomMomentList)
  }

  /**
   * Descriptor of the message type at index 0, filled by the assigner.
   */
  private static Descriptors.Descriptor
    internal_static_momentprotos_TopicStats_descriptor;
  /**
   * Descriptor of the message type at index 2, filled by the assigner.
   */
  private static Descriptors.Descriptor
    internal_static_momentprotos_Moment_descriptor;
  /**
   * Descriptor of the message type at index 3, filled by the assigner.
   */
  private static Descriptors.Descriptor
    internal_static_momentprotos_Change_descriptor;
  /**
   * Descriptor of the message type at index 5, filled by the assigner.
   */
  private static Descriptors.Descriptor
    internal_static_momentprotos_RoomMoment_descriptor;
  /**
   * Reflection table for RoomMoment with its eight property names.
   */
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_momentprotos_RoomMoment_fieldAccessorTable;
  /**
   * Descriptor of the message type at index 6, filled by the assigner.
   */
  private static Descriptors.Descriptor
    internal_static_momentprotos_RoomMomentList_descriptor;
  /**
   * Reflection table for RoomMomentList with the properties List and Top.
   */
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_momentprotos_RoomMomentList_fieldAccessorTable;

  /**
   * File-level descriptor; other descriptor files that depend on this one pass it as a dependency.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return fileDescriptor;
  }
  /**
   * Assigned by the assigner once internalBuildGeneratedFileFrom has built the descriptor.
   */
  private static Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // Serialized form of the file's descriptor, split into string pieces that the library joins
    // and parses when the class loads. Its message-type order fixes the indexes 0 to 6 that the
    // assigner reads.
    java.lang.String[] descriptorData = {
        "\n\022MomentProtos.proto\022\014momentprotos\032\022Comm" +
        "entProto.proto\032\017RoomProto.proto\"f\n\nTopic" +
        "Stats\022\030\n\007topicId\030\001 \002(\tR\007topicId\022 \n\013momen" +
        "tCount\030\002 \002(\003R\013momentCount\022\034\n\tjoinCount\030\003" +
        " \002(\003R\tjoinCount\"J\n\030SquareMomentListRespo" +
        "nse\022.\n\005datas\030\001 \003(\0132\030.momentprotos.TopicS" +
        "tatsR\005datas\"\310\004\n\006Moment\022\016\n\002id\030\001 \002(\tR\002id\022\026" +
        "\n\006userId\030\002 \002(\tR\006userId\022\022\n\004word\030\003 \001(\tR\004wo" +
        "rd\022\024\n\005voice\030\004 \001(\tR\005voice\022$\n\rvoiceDuratio" +
        "n\030\005 \001(\005R\rvoiceDuration\022\022\n\004pics\030\006 \003(\tR\004pi" +
        "cs\022\032\n\010location\030\007 \001(\tR\010location\022\024\n\005topic\030" +
        "\010 \001(\tR\005topic\022\030\n\007watches\030\t \001(\005R\007watches\022\024" +
        "\n\005likes\030\n \001(\005R\005likes\022\032\n\010comments\030\013 \001(\005R\010" +
        "comments\022\034\n\tissueTime\030\014 \001(\003R\tissueTime\022\030" +
        "\n\007version\030\r \001(\005R\007version\022\024\n\005video\030\016 \001(\tR" +
        "\005video\022\032\n\010contType\030\017 \001(\005R\010contType\022\034\n\tis" +
        "Deleted\030\020 \001(\010R\tisDeleted\022\"\n\014onceComments" +
        "\030\021 \001(\005R\014onceComments\022\024\n\005isHot\030\022 \001(\010R\005isH" +
        "ot\022\020\n\003lng\030\023 \001(\001R\003lng\022\020\n\003lat\030\024 \001(\001R\003lat\022\026" +
        "\n\006shares\030\025 \001(\005R\006shares\022\032\n\010videoPic\030\026 \001(\t" +
        "R\010videoPic\022\032\n\010cityCode\030\027 \001(\tR\010cityCode\"\336" +
        "\001\n\006Change\022\026\n\006isLike\030\001 \001(\010R\006isLike\022\034\n\tisC" +
        "omment\030\002 \001(\010R\tisComment\022\026\n\006roomId\030\003 \001(\tR" +
        "\006roomId\022\036\n\nroomStatus\030\004 \001(\005R\nroomStatus\022" +
        "L\n\020commentMixtureVO\030\005 \003(\0132 .commentproto" +
        ".CommentMixtureItemR\020commentMixtureVO\022\030\n" +
        "\007isShare\030\006 \001(\010R\007isShare\"m\n\013ChangeSetPB\022." +
        "\n\007moments\030\001 \003(\0132\024.momentprotos.MomentR\007m" +
        "oments\022.\n\007changes\030\002 \003(\0132\024.momentprotos.C" +
        "hangeR\007changes\"\316\001\n\nRoomMoment\022\016\n\002id\030\001 \001(" +
        "\tR\002id\022\026\n\006userId\030\002 \001(\tR\006userId\022\020\n\003sex\030\003 \001" +
        "(\005R\003sex\022(\n\004room\030\004 \001(\0132\024.roomproto.RoomIn" +
        "fo2R\004room\022\022\n\004type\030\005 \001(\005R\004type\022\022\n\004word\030\006 " +
        "\001(\tR\004word\022 \n\013onlineTotal\030\007 \001(\005R\013onlineTo" +
        "tal\022\022\n\004date\030\010 \001(\003R\004date\"j\n\016RoomMomentLis" +
        "t\022,\n\004list\030\001 \003(\0132\030.momentprotos.RoomMomen" +
        "tR\004list\022*\n\003top\030\002 \001(\0132\030.momentprotos.Room" +
        "MomentR\003topB%\n\025com.belrevel.sureliveB\014Mo" +
        "mentProtos"
    };
    // Callback run once the FileDescriptor is built; it stores the root and derives each message
    // descriptor and accessor table from it.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          // Stored first because the getDescriptor calls below read fileDescriptor.
          fileDescriptor = root;
          // Index 0 is the type TopicStats reports through getDescriptor.
          internal_static_momentprotos_TopicStats_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Property names must match the accessor method stems: TopicId resolves to getTopicId,
          // hasTopicId, setTopicId and clearTopicId by reflection on first use.
          topicStatsFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_momentprotos_TopicStats_descriptor,
              new java.lang.String[] { "TopicId", "MomentCount", "JoinCount", });
          // Index 1 is the type SquareMomentListResponse reports.
          topicsResultDescriptor =
            getDescriptor().getMessageTypes().get(1);
          topicsResultFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              topicsResultDescriptor,
              new java.lang.String[] { "Datas", });
          // Index 2 is the type Moment reports; the 23 names below follow its field order.
          internal_static_momentprotos_Moment_descriptor =
            getDescriptor().getMessageTypes().get(2);
          momentFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_momentprotos_Moment_descriptor,
              new java.lang.String[] { "Id", "UserId", "Word", "Voice", "VoiceDuration", "Pics", "Location", "Topic", "Watches", "Likes", "Comments", "IssueTime", "Version", "Video", "ContType", "IsDeleted", "OnceComments", "IsHot", "Lng", "Lat", "Shares", "VideoPic", "CityCode", });
          // Index 3 is the type Change reports.
          internal_static_momentprotos_Change_descriptor =
            getDescriptor().getMessageTypes().get(3);
          changeFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_momentprotos_Change_descriptor,
              new java.lang.String[] { "IsLike", "IsComment", "RoomId", "RoomStatus", "CommentMixtureVO", "IsShare", });
          // Index 4 is the type ChangeSetPB reports.
          changeSetDescriptor =
            getDescriptor().getMessageTypes().get(4);
          changeSetFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              changeSetDescriptor,
              new java.lang.String[] { "Moments", "Changes", });
          // Index 5 is the type RoomMoment reports.
          internal_static_momentprotos_RoomMoment_descriptor =
            getDescriptor().getMessageTypes().get(5);
          internal_static_momentprotos_RoomMoment_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_momentprotos_RoomMoment_descriptor,
              new java.lang.String[] { "Id", "UserId", "Sex", "Room", "Type", "Word", "OnlineTotal", "Date", });
          // Index 6 is the type RoomMomentList reports.
          internal_static_momentprotos_RoomMomentList_descriptor =
            getDescriptor().getMessageTypes().get(6);
          internal_static_momentprotos_RoomMomentList_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_momentprotos_RoomMomentList_descriptor,
              new java.lang.String[] { "List", "Top", });
          // No extension registry is needed because the file defines no extensions.
          return null;
        }
      };
    // Builds the FileDescriptor from the data, resolving references to the CommentProto and
    // RoomProto descriptors, whose getDescriptor calls initialize those classes first; it then
    // calls the assigner.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.belrevel.surelive.CommentProto.getDescriptor(),
          com.belrevel.surelive.RoomProto.getDescriptor(),
        }, assigner);
  }
}
