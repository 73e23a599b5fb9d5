package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MomentProto2 {
    private static Descriptors.Descriptor squareMomentDescriptor;
    private static GeneratedMessage.FieldAccessorTable operationAccessorTable;
    private static GeneratedMessage.FieldAccessorTable changeSetFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable changeItemAccessorTable;
    private static GeneratedMessage.FieldAccessorTable momentItemFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable momentFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable voiceChatFieldAccessorTable;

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
            private FieldBuilder<MomentChange, MomentChange.MomentsSnapshotBuilder, MomentChangeOrBuilder> squareMomentVOBuilder_;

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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    // Callers get a read-only view. Changes must go through the builder's setters.
                    return Collections.unmodifiableList(this.squareMomentVO_);
                }
                return fieldBuilder.getMessageList();
            }

            @Override
            public int getSquareMomentVOCount() {
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    return this.squareMomentVO_.size();
                }
                return fieldBuilder.getCount();
            }

            @Override
            public MomentChange getSquareMomentVO(int index) {
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    return this.squareMomentVO_.get(index);
                }
                return (MomentChange) fieldBuilder.getMessage(index);
            }

            public SquareMomentListBuilder setSquareMomentVO(int index, MomentChange value) {
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    // In list mode, null is rejected here. In field-builder mode, the check is
                    // left to FieldBuilder.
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
                if (fieldBuilder == null) {
                    return this.squareMomentVO_.get(index);
                }
                return (MomentChangeOrBuilder) fieldBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends MomentChangeOrBuilder> getSquareMomentVOOrBuilderList() {
                FieldBuilder fieldBuilder = this.squareMomentVOBuilder_;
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

            private FieldBuilder<MomentChange, MomentChange.MomentsSnapshotBuilder, MomentChangeOrBuilder> getSquareMomentVOFieldBuilder() {
                if (this.squareMomentVOBuilder_ == null) {
                    // Switching to field-builder mode is one-way: the builder takes over the
                    // current list and its ownership flag, and the list field is set to null. From
                    // then on every accessor must check squareMomentVOBuilder_ before touching
                    // squareMomentVO_.
                    this.squareMomentVOBuilder_ = new FieldBuilder<>(this.squareMomentVO_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.squareMomentVO_ = null;
                }
                return this.squareMomentVOBuilder_;
            }
        }
    }

    /**
     * This read interface is shared by the message and its builder, so code can read either one
     * the same way.
     */
    public interface SquareMomentListOrBuilder extends MessageOrBuilder {
        MomentChange getSquareMomentVO(int i);

        int getSquareMomentVOCount();

        List<MomentChange> getSquareMomentVOList();

        MomentChangeOrBuilder getSquareMomentVOOrBuilder(int i);

        List<? extends MomentChangeOrBuilder> getSquareMomentVOOrBuilderList();
    }

    /**
     * The has methods report whether a field was set, as opposed to whether the getter returns its
     * default value.
     */
    public interface MomentChangeOrBuilder extends MessageOrBuilder {
        ChangeSet getChanges();

        RoomStatusOrBuilder getChangesOrBuilder();

        int getIndex();

        Moment getMoments();

        MomentOrBuilder getMomentsOrBuilder();

        UserProto.UserInfo2 getUserBase();

        UserProto.UserInfoOrBuilder getUserBaseOrBuilder();

        boolean hasChanges();

        boolean hasIndex();

        boolean hasMoments();

        boolean hasUserBase();
    }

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

    public interface RoomStatusOrBuilder extends MessageOrBuilder {
        CommentProto.CommentMixtureItem getCommentMixtureVO(int i);

        int getCommentMixtureVOCount();

        List<CommentProto.CommentMixtureItem> getCommentMixtureVOList();

        CommentProto.CommentMixtureItemOrBuilder getCommentMixtureVOOrBuilder(int i);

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
}
