/*
 * Defines three protocol buffer message types and the static descriptor state they share: two
 * messages with no declared fields, and PopState, which holds one required boolean. The static
 * block at the end of the outer class turns embedded descriptor data into a FileDescriptor, then
 * stores a descriptor and a field accessor table for each message in static fields that every
 * descriptor and reflection call reads. Each message is parsed through its PARSER, whose private
 * constructor reads tags until the input ends, keeps unrecognized fields in an UnknownFieldSet,
 * and attaches the partly read message to any parse error. Builders collect state, and
 * buildPartial copies it into a new immutable message whose size and initialization checks are
 * computed once and cached. PopState counts as initialized only after its isPop field has been
 * set.
 */
package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.InputStream;
import java.io.ObjectStreamException;

public final class LiveMessages {

    /**
     * Private so the holder is never instantiated; it exists only to carry static descriptor state
     * and the nested message types.
     */
    private LiveMessages() {
    }
    /**
     * These descriptor and accessor-table fields stay null until the static initializer at the
     * bottom of this class assigns them; that initializer runs during class initialization, before
     * code outside the class can call the getters that read them.
     */
    private static Descriptors.Descriptor blankMessageDescriptor;
    private static Descriptors.FileDescriptor fileDescriptor;
    private static GeneratedMessage.FieldAccessorTable blankMessageTable;
    private static Descriptors.Descriptor emptyMessageDescriptor;
    private static GeneratedMessage.FieldAccessorTable emptyMessageTable;

    /**
     * Returns the root descriptor built by the static initializer; the descriptor-assigning
     * callback below also reads it, so the field must be set before that callback calls this
     * method.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * No extensions are declared for these messages, so nothing is added to the registry passed
     * in.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    /**
     * Read-only views shared by each message and its builder; with no declared fields they add
     * nothing beyond MessageOrBuilder.
     */
    public interface EmptyMessageOrBuilder extends MessageOrBuilder {
    }
    public interface BlankMessageOrBuilder extends MessageOrBuilder {
    }
    
    /**
     * A message with no declared fields: any field found on the wire is kept in unknownFields and
     * written back out unchanged when the message is serialized, so data passes through intact.
     */
    public static final class BlankMessage extends GeneratedMessage
            implements BlankMessageOrBuilder {

        private static final long serialVersionUID = 0L;
        /**
         * Every static parseFrom and parseDelimitedFrom below goes through this parser;
         * AbstractParser wraps parsePartialFrom and then checks isInitialized on the result before
         * returning it.
         */
        public static Parser<BlankMessage> PARSER = new AbstractParser<BlankMessage>() {
            @Override
            public BlankMessage parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new BlankMessage(input, extensionRegistry);
            }
        };
        /**
         * Fields read from the wire that this message does not declare; for this type that is
         * every field read.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means false, 1 means true;
         * caching is valid because the message cannot change after construction.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached byte size of the encoded form; -1 means not yet computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Shared empty instance made with the no-parse constructor; builders compare against it by
         * identity to skip needless merges.
         */
        private static final BlankMessage defaultInstance = new BlankMessage(true);

        static {
            // Resets declared fields to their defaults; with no fields declared here the call does
            // nothing, but it keeps the same setup order as the other messages.
            defaultInstance.initFields();
        }

        /**
         * Instance form of getDefaultInstance, used by the library when it only has a Message
         * reference.
         */
        @Override
        public BlankMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static BlankMessage getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Descriptor bound by the static initializer at index 0 of the file's message types.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return LiveMessages.blankMessageDescriptor;
        }

        /**
         * Lets the library parse new instances of this type through the same PARSER when it only
         * holds a Message reference.
         */
        @Override
        public Parser<BlankMessage> getParserForType() {
            return PARSER;
        }

        private void initFields() {
        }

        /**
         * The boolean only selects this overload and its value is never read; it gives the default
         * instance the library's empty unknown-field set.
         */
        private BlankMessage(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parses one message from the stream; every tag other than 0 is treated as unknown, since
         * no field numbers are declared.
         */
        private BlankMessage(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 when the input is exhausted, which is the normal way the
                    // loop ends.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField copies the field into the builder and returns
                            // false when it meets an end-group tag, which ends this message inside
                            // a group.
                            if (!this.parseUnknownField(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partly filled object lets callers such as the builder's mergeFrom
                // keep whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rewrapped so parsePartialFrom only has to declare
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so the final unknownFields field is assigned on
                // every path, including the one where this object travels inside the exception.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized fills the shared table lazily on first use and
            // returns the same table afterwards; the class arguments let it find accessors on the
            // message and builder types.
            return LiveMessages.blankMessageTable
                    .ensureFieldAccessorsInitialized(
                            BlankMessage.class,
                            BlankMessage.BlankMessageBuilder.class);
        }

        /**
         * Returns the set filled during parsing or copied from a builder; for this type it is the
         * message's whole content.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Used by buildPartial; takes the builder's current unknown fields as this message's
         * content.
         */
        private BlankMessage(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        @Override
        public final boolean isInitialized() {
            // Returns the cached answer when one exists, so repeated checks cost nothing.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            // No required fields exist, so the first call stores 1 and every later call returns
            // true.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Computing the size first fills memoizedSerializedSize before any bytes are written;
            // the returned value itself is not needed here.
            this.getSerializedSize();
            this.getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Only unknown fields contribute, so a message parsed from zero bytes has size 0 and
            // serializes to nothing.
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization goes through GeneratedMessage's replacement object, which carries the
         * protobuf encoding rather than the Java fields.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Reads the stream to its end and parses everything read as a single message.
         */
        public static BlankMessage parseFrom(InputStream input)
                throws java.io.IOException {
            return BlankMessage.PARSER.parseFrom(input);
        }

        public static BlankMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return BlankMessage.PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes; returns null when the
         * stream is already at its end.
         */
        public static BlankMessage parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return BlankMessage.PARSER.parseDelimitedFrom(input);
        }

        public static BlankMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return BlankMessage.PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * The ByteString and byte[] overloads parse the whole buffer as one message and throw only
         * InvalidProtocolBufferException, since no stream I/O is involved.
         */
        public static BlankMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return BlankMessage.PARSER.parseFrom(data);
        }

        public static BlankMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return BlankMessage.PARSER.parseFrom(data, extensionRegistry);
        }

        public static BlankMessage parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return BlankMessage.PARSER.parseFrom(input);
        }

        public static BlankMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return BlankMessage.PARSER.parseFrom(input, extensionRegistry);
        }

        public static BlankMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return BlankMessage.PARSER.parseFrom(data);
        }

        public static BlankMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return BlankMessage.PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Each call returns a fresh, independent builder.
         */
        public static BlankMessageBuilder newBuilder() {
            return BlankMessageBuilder.create();
        }

        @Override
        public BlankMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a builder pre-filled with a copy of the prototype's unknown fields.
         */
        public static BlankMessageBuilder newBuilder(BlankMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Returns a new builder holding this message's content; changing that builder leaves this
         * message untouched.
         */
        @Override
        public BlankMessageBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Called by the library when this message is edited through a parent builder; the parent
         * is told of changes so it can invalidate its own cached state.
         */
        @Override
        protected BlankMessageBuilder newBuilderForType(BuilderParent parent) {
            return new BlankMessageBuilder(parent);
        }

        /**
         * Mutable counterpart of BlankMessage; its only state lives in the unknown-field set kept
         * by GeneratedMessage.Builder.
         */
        public static final class BlankMessageBuilder extends GeneratedMessage.Builder<BlankMessageBuilder>
                implements BlankMessageOrBuilder {

            /**
             * Static access to the same descriptor the message type returns, so code can reach it
             * without a builder instance.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return LiveMessages.blankMessageDescriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same lazily filled table as the message uses, so reflection on messages and
                // builders shares one set of accessors.
                return LiveMessages.blankMessageTable
                        .ensureFieldAccessorsInitialized(
                                BlankMessage.class,
                                BlankMessage.BlankMessageBuilder.class);
            }

            /**
             * Private so builders are made only through create, newBuilder or toBuilder.
             */
            private BlankMessageBuilder() {
                // Hook for eager field-builder setup; with no message-typed fields there is
                // nothing to prepare.
                this.maybeForceBuilderInitialization();
            }

            /**
             * Variant that records a parent builder, which receives change notifications.
             */
            private BlankMessageBuilder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private static BlankMessageBuilder create() {
                return new BlankMessageBuilder();
            }

            @Override
            public BlankMessageBuilder clear() {
                // The superclass clears the unknown fields, the only state this builder holds.
                super.clear();
                return this;
            }

            @Override
            public BlankMessageBuilder clone() {
                // Copies through buildPartial rather than build, so cloning never fails an
                // initialization check.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                // Descriptor used by reflection-based merging and printing of this builder.
                return LiveMessages.blankMessageDescriptor;
            }

            @Override
            public BlankMessage getDefaultInstanceForType() {
                return BlankMessage.getDefaultInstance();
            }

            @Override
            public BlankMessage build() {
                // Builds and then checks isInitialized; for this type the check passes, so no
                // exception is thrown here.
                BlankMessage result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public BlankMessage buildPartial() {
                // The message constructor copies the builder's unknown fields; onBuilt then lets
                // the library mark the builder as built so later changes are reported to any
                // parent.
                BlankMessage result = new BlankMessage(this);
                onBuilt();
                return result;
            }

            @Override
            public BlankMessageBuilder mergeFrom(Message other) {
                // Same-type input takes the fast typed path below; any other Message goes through
                // the superclass's descriptor-driven merge.
                if (other instanceof BlankMessage) {
                    return this.mergeFrom((BlankMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public BlankMessageBuilder mergeFrom(BlankMessage other) {
                // Identity check against the shared default instance, which has nothing to merge,
                // so the builder is returned unchanged.
                if (other == BlankMessage.getDefaultInstance()) {
                    return this;
                }
                // Unknown fields from other are added to this builder's set; nothing else can
                // differ between two instances of this type.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Always true, since the message declares no required fields.
                return true;
            }

            @Override
            public BlankMessageBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                BlankMessage parsedMessage = null;
                try {
                    // Parses partially, so a message that fails initialization checks is still
                    // merged rather than rejected here.
                    parsedMessage = BlankMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partially read message travels inside the exception; it
                    // is taken out before the error is rethrown.
                    parsedMessage = (BlankMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        // The finally block merges whatever was read, so the builder keeps partial
                        // data even when the exception still reaches the caller.
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void maybeForceBuilderInitialization() {
                // The library flag is checked, but this type has no field builders to create, so
                // the branch is empty.
                if (BlankMessage.alwaysUseFieldBuilders) {

                }
            }
        }
    }

    /**
     * Same behaviour as BlankMessage, but bound to the second descriptor and accessor table set up
     * in the static initializer.
     */
    public static final class EmptyMessage extends GeneratedMessage
            implements EmptyMessageOrBuilder {

        private static final long serialVersionUID = 0L;
        /**
         * Parser shared by every static parse method of this type; it builds instances through the
         * parsing constructor below.
         */
        public static Parser<EmptyMessage> PARSER = new AbstractParser<EmptyMessage>() {
            @Override
            public EmptyMessage parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new EmptyMessage(input, extensionRegistry);
            }
        };
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * Empty default instance, compared by identity in the builder's typed mergeFrom.
         */
        private static final EmptyMessage defaultInstance = new EmptyMessage(true);

        static {
            defaultInstance.initFields();
        }

        @Override
        public EmptyMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static EmptyMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            // Bound by the static initializer to index 1 of the file's message types.
            return LiveMessages.emptyMessageDescriptor;
        }

        @Override
        public Parser<EmptyMessage> getParserForType() {
            return PARSER;
        }

        private void initFields() {
        }

        /**
         * The argument is ignored; the overload exists only to build the default instance without
         * parsing.
         */
        private EmptyMessage(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private EmptyMessage(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A 0 tag means the input ended, which ends the loop without error.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Every field is unknown to this type; false is returned on an
                            // end-group tag, which ends parsing.
                            if (!this.parseUnknownField(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message is attached so the builder can still merge what was read
                // before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Assigned in finally so the final field is set whether parsing succeeds or fails.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Initialized lazily on first use against this type's message and builder classes.
            return LiveMessages.emptyMessageTable
                    .ensureFieldAccessorsInitialized(
                            EmptyMessage.class,
                            EmptyMessage.EmptyMessageBuilder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private EmptyMessage(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // Content of a built message is exactly the builder's unknown fields at build time.
            this.unknownFields = builder.getUnknownFields();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            // No required fields, so the first check caches 1.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size cache before writing; the value is discarded.
            this.getSerializedSize();
            this.getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Size equals the encoded length of the unknown fields, zero when there are none.
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static EmptyMessage parseFrom(InputStream input)
                throws java.io.IOException {
            return EmptyMessage.PARSER.parseFrom(input);
        }

        public static EmptyMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return EmptyMessage.PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes; a stream already at its end
         * gives null.
         */
        public static EmptyMessage parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return EmptyMessage.PARSER.parseDelimitedFrom(input);
        }

        public static EmptyMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return EmptyMessage.PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static EmptyMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return EmptyMessage.PARSER.parseFrom(data);
        }

        public static EmptyMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return EmptyMessage.PARSER.parseFrom(data, extensionRegistry);
        }

        public static EmptyMessage parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return EmptyMessage.PARSER.parseFrom(input);
        }

        public static EmptyMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return EmptyMessage.PARSER.parseFrom(input, extensionRegistry);
        }

        public static EmptyMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return EmptyMessage.PARSER.parseFrom(data);
        }

        public static EmptyMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return EmptyMessage.PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Each call gives a new builder with no fields set.
         */
        public static EmptyMessage.EmptyMessageBuilder newBuilder() {
            return EmptyMessage.EmptyMessageBuilder.create();
        }

        @Override
        public EmptyMessage.EmptyMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded from the prototype's unknown fields.
         */
        public static EmptyMessage.EmptyMessageBuilder newBuilder(EmptyMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public EmptyMessage.EmptyMessageBuilder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected EmptyMessage.EmptyMessageBuilder newBuilderForType(BuilderParent parent) {
            return new EmptyMessage.EmptyMessageBuilder(parent);
        }

        /**
         * Builder for EmptyMessage; it holds only unknown fields, managed by the superclass.
         */
        public static final class EmptyMessageBuilder extends GeneratedMessage.Builder<EmptyMessage.EmptyMessageBuilder>
                implements EmptyMessageOrBuilder {

            public static final Descriptors.Descriptor getDescriptor() {
                return LiveMessages.emptyMessageDescriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LiveMessages.emptyMessageTable
                        .ensureFieldAccessorsInitialized(
                                EmptyMessage.class,
                                EmptyMessage.EmptyMessageBuilder.class);
            }

            /**
             * Reached only through create, so instances come from newBuilder or toBuilder.
             */
            private EmptyMessageBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private EmptyMessageBuilder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private static EmptyMessage.EmptyMessageBuilder create() {
                return new EmptyMessage.EmptyMessageBuilder();
            }

            @Override
            public EmptyMessage.EmptyMessageBuilder clear() {
                // Only the superclass's unknown-field state needs clearing.
                super.clear();
                return this;
            }

            @Override
            public EmptyMessage.EmptyMessageBuilder clone() {
                // Uses buildPartial so the copy is made without the initialization check.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return LiveMessages.emptyMessageDescriptor;
            }

            @Override
            public EmptyMessage getDefaultInstanceForType() {
                return EmptyMessage.getDefaultInstance();
            }

            @Override
            public EmptyMessage build() {
                // The initialization check cannot fail for this type, so build returns the partial
                // result as is.
                EmptyMessage result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public EmptyMessage buildPartial() {
                // Copies unknown fields into a new message, then onBuilt lets the library mark the
                // builder as built.
                EmptyMessage result = new EmptyMessage(this);
                onBuilt();
                return result;
            }

            @Override
            public EmptyMessage.EmptyMessageBuilder mergeFrom(Message other) {
                // Typed fast path for the same type, otherwise the descriptor-driven merge in the
                // superclass.
                if (other instanceof EmptyMessage) {
                    return this.mergeFrom((EmptyMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public EmptyMessage.EmptyMessageBuilder mergeFrom(EmptyMessage other) {
                // Merging the shared default instance changes nothing, so it returns at once.
                if (other == EmptyMessage.getDefaultInstance()) {
                    return this;
                }
                // Adds other's unknown fields to this builder's set.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Always true here, since nothing is required.
                return true;
            }

            @Override
            public EmptyMessage.EmptyMessageBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                EmptyMessage parsedMessage = null;
                try {
                    // Partial parse, so the result is merged even if it would fail an
                    // initialization check.
                    parsedMessage = EmptyMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message from the exception is kept for the merge in finally
                    // before the error is rethrown.
                    parsedMessage = (EmptyMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        // Runs whether or not parsing failed, so what was read is not lost.
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void maybeForceBuilderInitialization() {
                // Nothing to set up, since no field builders exist for this type.
                if (EmptyMessage.alwaysUseFieldBuilders) {

                }
            }
        }
    }


    /**
     * A message with one required boolean field, isPop, at field number 1; presence is tracked
     * separately from the value, so an explicit false differs from an absent field.
     */
    public static final class PopState extends GeneratedMessage
            implements PopStateOrBuilder {

        private static final long serialVersionUID = 0L;
        /**
         * Parser used by the static parse methods; AbstractParser's parseFrom variants reject a
         * result whose isPop was never read.
         */
        public static Parser<PopState> PARSER = new AbstractParser<PopState>() {
            @Override
            public PopState parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PopState(input, extensionRegistry);
            }
        };
        private final UnknownFieldSet unknownFields;
        /**
         * Bit 0 (value 1) records whether isPop was set; it is the only bit used.
         */
        private int bitField0_;
        /**
         * Field number written in front of isPop on the wire and used to form its tag.
         */
        public static final int ISPOP_FIELD_NUMBER = 1;
        /**
         * Value of isPop; false when the field is absent, so hasIsPop must be checked to tell
         * unset from false.
         */
        private boolean isPop_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        /**
         * The default instance has bit 0 clear, so it reports no isPop and fails isInitialized.
         */
        private static final PopState defaultInstance = new PopState(true);

        static {
            // Gives the default instance isPop false through initFields.
            defaultInstance.initFields();
        }

        @Override
        public PopState getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static PopState getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            // Bound by the static initializer to index 2 of the file's message types.
            return LiveMessages.popStateDescriptor;
        }

        @Override
        public Parser<PopState> getParserForType() {
            return PARSER;
        }

        private void initFields() {
            // Default value used when the field is absent from the input.
            isPop_ = false;
        }

        private PopState(boolean noInit) {
            // The flag is ignored; this overload only builds the default instance with an empty
            // unknown-field set.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private PopState(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Resets isPop to false before reading, so an input without field 1 leaves the default
            // value.
            this.initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A 0 tag marks the end of input and stops the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Fields other than tag 8 are kept as unknown; false is returned on an
                            // end-group tag, which ends the message.
                            if (!this.parseUnknownField(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is (1 << 3) | 0, field 1 with varint wire type; field 1 sent with
                        // any other wire type, such as tag 10, falls to default and is kept as
                        // unknown. The order of cases in the switch does not affect which one
                        // matches.
                        case 8: {
                            // The presence bit is set before the value is read; if readBool
                            // throws, the partial message attached to the exception already
                            // reports the field as present.
                            this.bitField0_ |= 1;
                            // Reads a varint and treats any nonzero value as true; a repeated
                            // field 1 overwrites the earlier value, so the last one wins.
                            this.isPop_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially filled PopState goes with the exception so a builder can merge
                // what was read.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Assigned in finally so the final field is set on every exit path.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Filled on first use; it finds the IsPop accessors on PopState and PopStateBuilder by
            // reflection.
            return LiveMessages.popStateTable
                    .ensureFieldAccessorsInitialized(
                            PopState.class,
                            PopState.PopStateBuilder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PopState(GeneratedMessage.Builder<?> builder) {
            // bitField0_ and isPop_ are not set here; buildPartial assigns them right after this
            // constructor returns.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        @Override
        public boolean hasIsPop() {
            // True only when bit 0 is set, from parsing tag 8 or from a builder that called
            // setIsPop.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean getIsPop() {
            // Returns false both when the field is unset and when it was set to false.
            return this.isPop_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            // isPop is required: without it 0 is cached, build throws and AbstractParser's
            // parseFrom rejects the message.
            if (!this.hasIsPop()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            this.getSerializedSize();
            // Written only when present, so a message with the bit clear produces no bytes for
            // field 1, while an explicit false is written.
            if ((this.bitField0_ & 1) == 1) {
                output.writeBool(1, this.isPop_);
            }
            this.getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Matches the writeTo condition so the cached size equals the bytes actually written.
            if ((this.bitField0_ & 1) == 1) {
                // computeBoolSize(1, v) is one tag byte plus one value byte, 2; a set isPop with
                // no unknown fields gives size 2, an unset one gives 0.
                size += CodedOutputStream.computeBoolSize(1, this.isPop_);
            }
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static PopState parseFrom(InputStream input)
                throws java.io.IOException {
            // Throws InvalidProtocolBufferException if the read message lacks isPop, because
            // AbstractParser checks isInitialized.
            return PopState.PARSER.parseFrom(input);
        }

        public static PopState parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PopState.PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed variant; returns null when the stream is already at its end.
         */
        public static PopState parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            return PopState.PARSER.parseDelimitedFrom(input);
        }

        public static PopState parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PopState.PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PopState parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PopState.PARSER.parseFrom(data);
        }

        public static PopState parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PopState.PARSER.parseFrom(data, extensionRegistry);
        }

        public static PopState parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PopState.PARSER.parseFrom(input);
        }

        public static PopState parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PopState.PARSER.parseFrom(input, extensionRegistry);
        }

        public static PopState parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PopState.PARSER.parseFrom(data);
        }

        public static PopState parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PopState.PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Each call returns a new builder with isPop unset.
         */
        public static PopState.PopStateBuilder newBuilder() {
            return PopState.PopStateBuilder.create();
        }

        @Override
        public PopState.PopStateBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies isPop only if the prototype has it set, along with its unknown fields.
         */
        public static PopState.PopStateBuilder newBuilder(PopState prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public PopState.PopStateBuilder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected PopState.PopStateBuilder newBuilderForType(BuilderParent parent) {
            // Builder linked to a parent, which is notified of changes through onChanged.
            return new PopState.PopStateBuilder(parent);
        }

        /**
         * Mutable builder for PopState holding its own presence bit and value, copied into each
         * message that buildPartial produces.
         */
        public static final class PopStateBuilder extends GeneratedMessage.Builder<PopState.PopStateBuilder>
                implements PopStateOrBuilder {

            /**
             * Builder-side presence bits; bit 0 mirrors the message's meaning.
             */
            private int bitField0_;
            /**
             * Builder-side value; meaningful only while bit 0 is set.
             */
            private boolean isPop_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LiveMessages.popStateDescriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LiveMessages.popStateTable
                        .ensureFieldAccessorsInitialized(
                                PopState.class,
                                PopState.PopStateBuilder.class);
            }

            /**
             * Private so builders come only from create, newBuilder or toBuilder.
             */
            private PopStateBuilder() {
                this.maybeForceBuilderInitialization();
            }

            private PopStateBuilder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private static PopState.PopStateBuilder create() {
                return new PopState.PopStateBuilder();
            }

            @Override
            public PopState.PopStateBuilder clear() {
                // The superclass clears unknown fields; the declared field is reset below.
                super.clear();
                this.isPop_ = false;
                // -2 is ~1 in two's complement, so only bit 0 is cleared: for example 3 & -2 = 2.
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public PopState.PopStateBuilder clone() {
                // buildPartial avoids the required-field check, so a builder with no isPop can
                // still be cloned.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return LiveMessages.popStateDescriptor;
            }

            @Override
            public PopState getDefaultInstanceForType() {
                return PopState.getDefaultInstance();
            }

            @Override
            public PopState build() {
                // Fails with an uninitialized-message exception when isPop was never set.
                PopState result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PopState buildPartial() {
                // A new message each call; the builder stays usable and later changes do not
                // affect messages already built.
                PopState result = new PopState(this);
                // Copies presence bits one at a time; only bit 0 exists, so to_bitField0_ ends as
                // 0 or 1.
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                // The value is copied even when unset; it is then false and hasIsPop on the result
                // returns false.
                result.isPop_ = this.isPop_;
                result.bitField0_ = to_bitField0_;
                // Lets the library mark this builder as built so later edits notify any parent.
                onBuilt();
                return result;
            }

            @Override
            public PopState.PopStateBuilder mergeFrom(Message other) {
                // Same-type input uses the typed merge; other Message types fall back to the
                // superclass's descriptor-driven merge.
                if (other instanceof PopState) {
                    return this.mergeFrom((PopState) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public PopState.PopStateBuilder mergeFrom(PopState other) {
                // The shared default instance has isPop unset and no unknown fields, so the merge
                // is skipped.
                if (other == PopState.getDefaultInstance()) {
                    return this;
                }
                // Only a set isPop overwrites this builder's value; if other lacks it, the current
                // value and presence stay as they are.
                if (other.hasIsPop()) {
                    this.setIsPop(other.getIsPop());
                }
                // Unknown fields are combined rather than replaced.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Mirrors the message's rule: the builder is ready to build only once isPop is
                // set.
                return this.hasIsPop();
            }

            @Override
            public PopState.PopStateBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                PopState parsedMessage = null;
                try {
                    // Partial parse, so missing isPop does not block merging here.
                    parsedMessage = PopState.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On error the unfinished message is taken from the exception and merged in
                    // finally before the error is rethrown.
                    parsedMessage = (PopState) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        // Merges whatever was parsed, including a partial message from a failed
                        // parse.
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasIsPop() {
                // Reports whether setIsPop or a merge has set the field since the last clear.
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean getIsPop() {
                // Returns false when unset, so check hasIsPop to tell an unset field from false.
                return this.isPop_;
            }

            public PopState.PopStateBuilder setIsPop(boolean value) {
                // Sets the presence bit as well as the value, so setIsPop(false) still satisfies
                // the required-field check.
                this.bitField0_ |= 1;
                this.isPop_ = value;
                // onChanged notifies a parent builder, if one exists, that this builder's content
                // changed.
                this.onChanged();
                return this;
            }

            public PopState.PopStateBuilder clearIsPop() {
                // Clears bit 0 only (-2 is ~1) and restores the default false, so the builder
                // fails isInitialized until the field is set again.
                this.bitField0_ &= -2;
                this.isPop_ = false;
                this.onChanged();
                return this;
            }

            private void maybeForceBuilderInitialization() {
                // No message-typed fields exist, so there are no field builders to create.
                if (PopState.alwaysUseFieldBuilders) {

                }
            }
        }
    }

    /**
     * Read accessors shared by PopState and its builder; has reports presence, get returns the
     * value or false.
     */
    public interface PopStateOrBuilder extends MessageOrBuilder {

        boolean hasIsPop();

        boolean getIsPop();
    }
    /**
     * Assigned by the static initializer at index 2; declared without initializers, so nothing
     * resets them after the static block assigns them.
     */
    private static Descriptors.Descriptor popStateDescriptor;
    private static GeneratedMessage.FieldAccessorTable popStateTable;

    // Builds the file descriptor, then binds each message type to its descriptor and accessor table
    static {
        // Serialized file descriptor split into string chunks; the library joins and parses them,
        // so an edit must keep the data a valid encoded descriptor consistent with the indices and
        // field name used below.
        String[] descriptorData = {
            "\n\022LiveMessages.proto\022\014livemessages\"\016\n\014Bl" +
            "ankMessage\"\016\n\014EmptyMessage\" \n\010PopState\022\024" +
            "\n\005isPop\030\001 \002(\010R\005isPopB%\n\025com.belrevel.sur" +
            "eliveB\014LiveMessages"
        };
        // The library calls this callback once the FileDescriptor is built, and the callback
        // stores the descriptors and accessor tables into the static fields.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                // Must run first, because each lookup below reads the root through
                // getFileDescriptor.
                fileDescriptor = root;
                // Indices 0, 1 and 2 must match the order of message types in the descriptor data;
                // a mismatch binds a class to the wrong descriptor.
                LiveMessages.blankMessageDescriptor = getFileDescriptor()
                        .getMessageTypes().get(0);
                // An empty name array because this message declares no fields for reflection to
                // reach.
                LiveMessages.blankMessageTable = new GeneratedMessage.FieldAccessorTable(
                        LiveMessages.blankMessageDescriptor,
                        new String[]{});
                LiveMessages.emptyMessageDescriptor = getFileDescriptor()
                        .getMessageTypes().get(1);
                // Same setup for the second message type: no fields, so no accessor names.
                LiveMessages.emptyMessageTable = new GeneratedMessage.FieldAccessorTable(
                        LiveMessages.emptyMessageDescriptor,
                        new String[]{});
                LiveMessages.popStateDescriptor = getFileDescriptor()
                        .getMessageTypes().get(2);
                LiveMessages.popStateTable = new GeneratedMessage.FieldAccessorTable(
                        LiveMessages.popStateDescriptor,
                        new String[]{"IsPop",});
                // Returning null means no extension registry is needed to finish building this
                // file.
                return null;
            }
        };
        // The empty array means the file depends on no other descriptors; building it invokes the
        // callback above before this static block finishes.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
    }
}
