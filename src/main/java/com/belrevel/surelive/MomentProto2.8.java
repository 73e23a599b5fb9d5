package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MomentProto2 {
    private static Descriptors.Descriptor descriptor;
    private static GeneratedMessage.FieldAccessorTable changeSetFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable operationAccessorTable;
    private static GeneratedMessage.FieldAccessorTable momentFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable momentItemFieldAccessorTable;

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
    }

    /**
     * Read view of the ChangeSet items. Each optional scalar has a has-method that tells an unset
     * field apart from its default value.
     */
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

    /**
     * Read view shared by MomentBatch and its Builder. The index-based getters throw when the
     * index is out of range.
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

    /**
     * Read view with a has-method for each of the three optional fields, so an unset id, userId or
     * operation can be told apart from an empty string or zero.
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
}
