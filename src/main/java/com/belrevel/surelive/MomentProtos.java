package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class holds the moment message types, their reader interfaces, and the shared descriptors
 * and accessor tables they use for reflection.
 */
public final class MomentProtos {
    private static GeneratedMessage.FieldAccessorTable operationFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable roomStatusFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable momentFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable momentListFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable topicStatsFieldAccessorTable;
    private static Descriptors.Descriptor topicsResultDescriptor;
    private static GeneratedMessage.FieldAccessorTable topicsResultFieldAccessorTable;

    /**
     * Read-only view shared by TopicStats messages and their builders.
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

    public interface RoomStatusOrBuilder extends MessageOrBuilder {
        CommentProtos.CommentMixtureItem getCommentMixtureVO(int index);

        int getCommentMixtureVOCount();

        List<CommentProtos.CommentMixtureItem> getCommentMixtureVOList();

        CommentProtos.CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(int index);

        List<? extends CommentProtos.CommentMixtureItemOrBuilder> getCommentMixtureVOOrBuilderList();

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

    public interface MomentListOrBuilder extends MessageOrBuilder {
        RoomStatus getChanges(int index);

        int getChangesCount();

        List<RoomStatus> getChangesList();

        RoomStatusOrBuilder getChangesOrBuilder(int index);

        List<? extends RoomStatusOrBuilder> getChangesOrBuilderList();

        Moment getMoments(int index);

        int getMomentsCount();

        List<Moment> getMomentsList();

        MomentOrBuilder getMomentsOrBuilder(int index);

        List<? extends MomentOrBuilder> getMomentsOrBuilderList();
    }

    /**
     * This is an immutable message with one repeated field, datas, of TopicStats entries. It is
     * built through Builder or parsed through PARSER.
     */
    public static final class SquareMomentListResponse extends GeneratedMessage implements TopicsResultOrBuilder {
        public static final int DATAS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        public static Parser<SquareMomentListResponse> PARSER = new AbstractParser<SquareMomentListResponse>() {
            @Override
            public SquareMomentListResponse parsePartialFrom(CodedInputStream inputReader, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SquareMomentListResponse(inputReader, extensionRegistry);
            }
        };
        private static final SquareMomentListResponse defaultInstance = new SquareMomentListResponse(true);
        /**
         * This is a three-state cache: -1 means not yet checked, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private List<TopicStats> datas_;
        private final UnknownFieldSet unknownFields;

        static {
            // The default instance gets its empty list here, after PARSER and defaultInstance have
            // been assigned in declaration order.
            defaultInstance.initFields();
        }

        private SquareMomentListResponse(CodedInputStream inputReader, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int mutable_bitField0 = 0;
            boolean done = false;
            while (true) {
                int done2 = done ? 1 : 0;
                if (done2 != 0) {
                    break;
                }
                try {
                    try {
                        int tag = inputReader.readTag();
                        // A tag of 0 means the input is exhausted, which ends the loop normally.
                        if (tag != 0) {
                            // Tag 10 is field number 1 with wire type 2, since (1 << 3) | 2 = 10,
                            // so each length-delimited datas entry arrives here. Any other tag,
                            // including field 1 with another wire type, goes to the unknown-field
                            // path.
                            if (tag != 10) {
                                // The loop also stops when parseUnknownField returns false;
                                // otherwise the unrecognised field is kept in
                                // unknownFieldsBuilder.
                                if (!parseUnknownField(inputReader, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                // field 1 (datas), length-delimited
                                if ((mutable_bitField0 & 1) != 1) {
                                    this.datas_ = new ArrayList<>();
                                    mutable_bitField0 |= 1;
                                }
                                this.datas_.add(inputReader.readMessage(TopicStats.PARSER, extensionRegistry));
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partially filled message travels with the exception, so callers such
                        // as Builder.mergeFrom can keep whatever entries were read before the
                        // error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O failures are rewrapped as InvalidProtocolBufferException so callers deal
                        // with one exception type, which also carries the partial message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // This runs even when parsing fails. The list is frozen and unknownFields
                    // assigned so that the partial message attached through setUnfinishedMessage
                    // is a complete, read-only object before the exception propagates.
                    if ((mutable_bitField0 & 1) == 1) {
                        this.datas_ = Collections.unmodifiableList(this.datas_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // This is the normal-exit counterpart of the freeze in the catch block. The list is
            // wrapped only if parsing created it, so a message with no datas entries keeps the
            // shared empty list.
            if ((mutable_bitField0 & 1) == 1) {
                this.datas_ = Collections.unmodifiableList(this.datas_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        private SquareMomentListResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only the default instance uses this constructor. Its datas_ is filled by the static
         * initializer that follows.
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

        private void initFields() {
            this.datas_ = Collections.emptyList();
        }

        public static SquareMomentListResponse.Builder newBuilder() {
            return SquareMomentListResponse.Builder.create();
        }

        public static SquareMomentListResponse.Builder newBuilder(SquareMomentListResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static SquareMomentListResponse parseDelimitedFrom(InputStream stream) throws IOException {
            return PARSER.parseDelimitedFrom(stream);
        }

        public static SquareMomentListResponse parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(stream, extensionRegistry);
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

        public static SquareMomentListResponse parseFrom(InputStream stream) throws IOException {
            return PARSER.parseFrom(stream);
        }

        public static SquareMomentListResponse parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(stream, extensionRegistry);
        }

        public static SquareMomentListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SquareMomentListResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public TopicStats getDatas(int index) {
            return this.datas_.get(index);
        }

        @Override
        public int getDatasCount() {
            return this.datas_.size();
        }

        @Override
        public List<TopicStats> getDatasList() {
            // The stored list is returned without copying. Parsing always leaves it wrapped
            // read-only or as the empty list.
            return this.datas_;
        }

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
            // -1 means the size has not been computed yet. Caching is valid because a built
            // message's list cannot change after construction.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.datas_.size(); i++) {
                // Each entry costs its tag, its length prefix and its body. For example, an entry
                // with a 5-byte body takes 1 + 1 + 5 = 7 bytes.
                size2 += CodedOutputStream.computeMessageSize(1, this.datas_.get(i));
            }
            // Unknown fields kept from parsing are counted here and written back by writeTo, so
            // they survive a parse-and-write round trip.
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
            // The accessor table is resolved lazily on first use for this message and builder
            // class pair.
            return MomentProtos.topicsResultFieldAccessorTable.ensureFieldAccessorsInitialized(SquareMomentListResponse.class, SquareMomentListResponse.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                // The message counts as initialized only if every entry does. An empty list is
                // therefore initialized.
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
            return newBuilder();
        }

        @Override
        protected SquareMomentListResponse.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new SquareMomentListResponse.Builder(parent);
        }

        @Override
        public SquareMomentListResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The size is computed and cached before writing. On a second call it is served from
            // memoizedSerializedSize.
            getSerializedSize();
            for (int i = 0; i < this.datas_.size(); i++) {
                output.writeMessage(1, this.datas_.get(i));
            }
            // Unknown fields are written after all known fields.
            getUnknownFields().writeTo(output);
        }

        /**
         * This is a mutable builder for SquareMomentListResponse. It keeps entries either in a
         * plain list or in a RepeatedFieldBuilder, never both at once.
         */
        public static final class Builder extends GeneratedMessage.Builder<SquareMomentListResponse.Builder> implements TopicsResultOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder_;
            private List<TopicStats> datas_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return MomentProtos.topicsResultDescriptor;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static SquareMomentListResponse.Builder create() {
                return new SquareMomentListResponse.Builder();
            }

            /**
             * This is copy-on-write. Bit 1 of bitField0_ means datas_ is an ArrayList owned by
             * this builder. Without the bit, datas_ may be the shared empty list or a list also
             * held by a built message, so it is copied before any edit.
             */
            private void ensureDatasIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.datas_ = new ArrayList<>(this.datas_);
                    this.bitField0_ |= 1;
                }
            }

            private RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> getDatasFieldBuilder() {
                if (this.datasBuilder_ == null) {
                    // Ownership of the entries passes to the field builder. The mutability flag
                    // tells it whether the list may be edited in place, and datas_ is nulled so
                    // that every later access goes through datasBuilder_.
                    this.datasBuilder_ = new RepeatedFieldBuilder<>(this.datas_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.datas_ = null;
                }
                return this.datasBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                // When alwaysUseFieldBuilders is set, the field builder is created eagerly, so
                // datas_ is never used directly.
                if (SquareMomentListResponse.alwaysUseFieldBuilders) {
                    getDatasFieldBuilder();
                }
            }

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

            public SquareMomentListResponse.Builder addDatas(int index, TopicStats value) {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    // On the plain-list path, a null value is rejected before the list is touched,
                    // so a failed call leaves the builder unchanged.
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

            public TopicStats.Builder addDatasBuilder() {
                // A new entry starts from the default TopicStats and is edited through the
                // returned builder, which forces the switch to the field-builder path.
                return getDatasFieldBuilder().addBuilder(TopicStats.getDefaultInstance());
            }

            public TopicStats.Builder addDatasBuilder(int index) {
                return getDatasFieldBuilder().addBuilder(index, TopicStats.getDefaultInstance());
            }

            @Override
            public SquareMomentListResponse build() {
                // buildPartial hands over the list before this check, so a failed check throws
                // without undoing that step.
                SquareMomentListResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public SquareMomentListResponse buildPartial() {
                SquareMomentListResponse result = new SquareMomentListResponse(this);
                int from_bitField0_ = this.bitField0_;
                List<TopicStats> list;
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    // The list is frozen and handed to the result, then bit 1 is cleared, since -2
                    // clears only the lowest bit. The builder and the message now share one
                    // read-only list, and the next edit in the builder copies it through
                    // ensureDatasIsMutable instead of changing the message.
                    if ((this.bitField0_ & 1) == 1) {
                        this.datas_ = Collections.unmodifiableList(this.datas_);
                        this.bitField0_ &= -2;
                    }
                    list = this.datas_;
                } else {
                    list = datasBuilder.build();
                }
                result.datas_ = list;
                onBuilt();
                return result;
            }

            @Override
            public SquareMomentListResponse.Builder clear() {
                super.clear();
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    this.datas_ = Collections.emptyList();
                    // Clearing bit 1 marks the empty list as not owned, so the next add copies it
                    // into a fresh ArrayList.
                    this.bitField0_ &= -2;
                } else {
                    datasBuilder.clear();
                }
                return this;
            }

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
                // buildPartial freezes the current list, so the clone and this builder start out
                // sharing it. Whichever edits first copies it.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public TopicStats getDatas(int index) {
                RepeatedFieldBuilder<TopicStats, TopicStats.Builder, TopicStatsOrBuilder> datasBuilder = this.datasBuilder_;
                if (datasBuilder == null) {
                    return this.datas_.get(index);
                }
                return datasBuilder.getMessage(index);
            }

            public TopicStats.Builder getDatasBuilder(int index) {
                return getDatasFieldBuilder().getBuilder(index);
            }

            public List<TopicStats.Builder> getDatasBuilderList() {
                return getDatasFieldBuilder().getBuilderList();
            }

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
                    // This returns a read-only view of the current list object. A later
                    // copy-on-write replaces datas_, and the view does not follow that change.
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
                return MomentProtos.topicsResultFieldAccessorTable.ensureFieldAccessorsInitialized(SquareMomentListResponse.class, SquareMomentListResponse.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                // Unlike the message, the builder does not cache this result, because its entries
                // can change between calls.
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
                        // If parsing fails, the entries read so far are merged into this builder
                        // before the exception is rethrown, so a failed merge can still leave this
                        // builder partly changed.
                        parsedMessage = (SquareMomentListResponse) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                // The null check keeps a null parse result from reaching mergeFrom.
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
                // Merging the default instance changes nothing, so it returns early without
                // calling onChanged.
                if (other == SquareMomentListResponse.getDefaultInstance()) {
                    return this;
                }
                if (this.datasBuilder_ == null) {
                    if (!other.datas_.isEmpty()) {
                        // When this builder holds no entries, it adopts the other message's list
                        // without copying and clears bit 1, so the first later edit copies it.
                        // When it already holds entries, its own list is made mutable and the new
                        // entries are appended after the existing ones.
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
                    // An empty field builder is dropped and the other list adopted directly, as in
                    // the plain-list case. A field builder is recreated at once only when
                    // alwaysUseFieldBuilders is set.
                    if (this.datasBuilder_.isEmpty()) {
                        this.datasBuilder_.dispose();
                        this.datasBuilder_ = null;
                        this.datas_ = other.datas_;
                        this.bitField0_ &= -2;
                        // This restores the eager field builder, taking over the list adopted just
                        // above.
                        this.datasBuilder_ = SquareMomentListResponse.alwaysUseFieldBuilders ? getDatasFieldBuilder() : null;
                    } else {
                        this.datasBuilder_.addAllMessages(other.datas_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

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
     * Read-only view of the datas field, implemented by both SquareMomentListResponse and its
     * builder.
     */
    public interface TopicsResultOrBuilder extends MessageOrBuilder {
        TopicStats getDatas(int index);

        int getDatasCount();

        List<TopicStats> getDatasList();

        TopicStatsOrBuilder getDatasOrBuilder(int index);

        List<? extends TopicStatsOrBuilder> getDatasOrBuilderList();
    }
}
