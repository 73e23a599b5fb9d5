package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class DataProto {
    /**
     * The private constructor keeps DataProto from being instantiated; it only groups the message
     * classes and the shared static descriptor state.
     */
    private DataProto() {
    }

    /**
     * The body is empty, so a registry passed here is left unchanged; the descriptor built at the
     * end of the class is linked against an empty dependency list and its assigner returns no
     * extension registry either.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by WordMessage and WordMessage.Builder, so callers can inspect fields
     * the same way whether they hold a built message or a builder still being filled.
     */
    public interface WordMessageOrBuilder extends
            MessageOrBuilder {

        /**
         * Presence and value are separate: getDataId returns the default empty string when this
         * reports false, so check this to tell an unset field from one explicitly set to an empty
         * value.
         */
        boolean hasDataId();

        String getDataId();

        /**
         * Returns the field's UTF-8 encoding, which is the form writeTo puts on the wire.
         */
        ByteString
        getDataIdBytes();

        boolean hasType();

        int getType();

        boolean hasWord();

        String getWord();

        ByteString
        getWordBytes();

        boolean hasVoice();

        String getVoice();

        ByteString
        getVoiceBytes();

        boolean hasVoiceDur();

        int getVoiceDur();

        /**
         * The repeated field has no has method; an absent list and an empty list look the same,
         * with getPicsCount returning 0 for both.
         */
        List<String>
        getPicsList();

        int getPicsCount();

        String getPics(int index);

        ByteString
        getPicsBytes(int index);
    }

    /**
     * Immutable message with two required fields (dataId, type), three optional ones (word, voice,
     * voiceDur) and the repeated pics list; instances come only from the stream constructor, from
     * a builder, or from the no-init constructor used for the default instance.
     */
    public static final class WordMessage extends
            GeneratedMessage implements
            WordMessageOrBuilder {
        // Use WordMessage.newBuilder() to construct.
        private WordMessage(GeneratedMessage.Builder<?> builder) {
            // Reached from Builder.buildPartial, which after this call assigns every field value
            // and the presence bits directly on the new object; only the unknown fields are taken
            // from the builder here.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Reached only from the static block at the end of the class; no field is assigned here,
         * so the string fields stay null until initFields runs on the object there.
         */
        private WordMessage(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Single shared instance with every field at its default and no presence bit set;
         * mergeFrom compares against it by identity to skip work.
         */
        private static final WordMessage defaultInstance;

        public static WordMessage getDefaultInstance() {
            return defaultInstance;
        }

        public WordMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the descriptor the outer class's static initializer took from message type index
         * 0; reading that static field runs the initializer first if it has not yet run.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return wordDescriptor;
        }

        /**
         * parsePartialFrom builds the message without checking required fields; the parseFrom and
         * parseDelimitedFrom methods below go through the library's AbstractParser, which calls
         * this and then throws InvalidProtocolBufferException for a result whose isInitialized is
         * false.
         */
        public static Parser<WordMessage> PARSER =
                new AbstractParser<WordMessage>() {
                    public WordMessage parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new WordMessage(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        /**
         * Fields read from the wire that match no case in the stream constructor; kept so writeTo
         * can write them back after the known fields.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Decodes fields from the stream until the end of input or an end-group tag. Each known
         * tag sets its presence bit and stores the value; later occurrences of a scalar field
         * overwrite earlier ones, while pics values are appended in the order they arrive.
         */
        private WordMessage(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are set first so fields that never appear in the input read as empty
            // strings, zero or an empty list.
            initFields();
            // Local flag, not a presence bit: bit 0x20 records that pics_ has been swapped from
            // the shared empty list to a list this constructor owns and may append to.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 once the input is exhausted, which the first case turns
                    // into loop exit.
                    int tag = input.readTag();
                    // Each tag is the field number shifted left three bits, OR'd with the wire
                    // type: 10 is field 1 with type 2 (length-delimited), 16 is field 2 with type
                    // 0 (varint). Java matches cases by value, so the default label written before
                    // the numbered cases does not take precedence over them.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Stores any unrecognised field in unknownFields; a false result means
                            // the tag closed a group, so decoding of this message stops there.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = (1 << 3) | 2: field 1, dataId, as a length-prefixed byte
                        // string.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            // Keeps the raw bytes; UTF-8 decoding is deferred to getDataId, so
                            // invalid UTF-8 does not make parsing fail.
                            dataId_ = input.readBytes();
                            break;
                        }
                        // Tag 16 = (2 << 3) | 0: field 2, type, read as a varint int32.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            type_ = input.readInt32();
                            break;
                        }
                        // Tag 26 = (3 << 3) | 2: field 3, word, as length-prefixed bytes.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            word_ = input.readBytes();
                            break;
                        }
                        // Tag 34 = (4 << 3) | 2: field 4, voice, as length-prefixed bytes.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            voice_ = input.readBytes();
                            break;
                        }
                        // Tag 40 = (5 << 3) | 0: field 5, voiceDur, read as a varint int32.
                        case 40: {
                            bitField0_ |= 0x00000010;
                            voiceDur_ = input.readInt32();
                            break;
                        }
                        // Tag 50 = (6 << 3) | 2: one element of the repeated pics field; every
                        // element arrives under its own tag, so three pictures mean three passes
                        // through this case.
                        case 50: {
                            // On the first element the shared empty list from initFields is
                            // replaced by a fresh list, so appends never touch that shared object;
                            // later elements skip this branch because the local bit is then set.
                            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                                pics_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            // Elements stay as ByteString inside the lazy list and are decoded to
                            // String only when read through getPics.
                            pics_.add(input.readBytes());
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception so a builder's mergeFrom
                // can still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
                // message text, keeping a single checked exception type for callers, and the
                // partly filled message is attached the same way.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike: a list this constructor created is wrapped
                // read-only, so the finished message cannot be changed through getPicsList.
                if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                    pics_ = new UnmodifiableLazyStringList(pics_);
                }
                // Also in finally, so a partly filled message attached to a thrown exception still
                // has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Backs the library's reflective field access; the table is created from accessor names in
         * the outer static initializer and bound to this class and Builder on the first call.
         */
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return wordFieldAccessorTable.ensureFieldAccessorsInitialized(
                    WordMessage.class, Builder.class);
        }

        public Parser<WordMessage> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 dataId, 0x02 type, 0x04 word, 0x08 voice, 0x10 voiceDur; pics has no
         * bit here because a repeated field's presence is its element count.
         */
        private int bitField0_;
        /**
         * Field numbers match the tags decoded in the stream constructor; for example field 1
         * shifted by three plus wire type 2 gives tag 10.
         */
        public static final int DATAID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the two getters below swap it to whichever form
         * was last requested.
         */
        private Object dataId_;

        public boolean hasDataId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns a held String directly; otherwise decodes the bytes as UTF-8 and returns the
         * result, caching it only under the condition below.
         */
        public String getDataId() {
            Object ref = dataId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // If the bytes are not valid UTF-8 the decoded String does not round-trip to them,
                // so it is returned without being cached, the original bytes stay for writeTo, and
                // each call decodes again.
                if (bs.isValidUtf8()) {
                    dataId_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a held String as UTF-8 once and keeps the ByteString in its place, so repeated
         * sizing and writing reuse the same bytes.
         */
        public ByteString
        getDataIdBytes() {
            Object ref = dataId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                dataId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;

        public boolean hasType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns 0 both when the field is absent and when it was explicitly set to 0; only
         * hasType tells them apart.
         */
        public int getType() {
            return type_;
        }

        public static final int WORD_FIELD_NUMBER = 3;
        private Object word_;

        public boolean hasWord() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same lazy String/ByteString handling as getDataId: bytes are decoded on each call until
         * they prove valid UTF-8, after which the String is cached.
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

        /**
         * Same one-time encoding as getDataIdBytes, applied to word_.
         */
        public ByteString
        getWordBytes() {
            Object ref = word_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                word_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VOICE_FIELD_NUMBER = 4;
        private Object voice_;

        public boolean hasVoice() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Same lazy decoding and valid-only caching as getDataId, applied to voice_.
         */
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

        /**
         * Encodes voice_ once and keeps the bytes for getSerializedSize and writeTo.
         */
        public ByteString
        getVoiceBytes() {
            Object ref = voice_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                voice_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int VOICEDUR_FIELD_NUMBER = 5;
        private int voiceDur_;

        public boolean hasVoiceDur() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Returns 0 when hasVoiceDur is false.
         */
        public int getVoiceDur() {
            return voiceDur_;
        }

        public static final int PICS_FIELD_NUMBER = 6;
        /**
         * Either the shared empty list set by initFields or a read-only list from the stream
         * constructor or a builder; it is never a list a builder can still append to, because
         * buildPartial wraps an owned list before handing it over and builders copy before
         * writing.
         */
        private LazyStringList pics_;

        public List<String>
        getPicsList() {
            // Returns the stored list itself rather than a copy; it cannot be modified for the
            // reasons noted on pics_.
            return pics_;
        }

        public int getPicsCount() {
            return pics_.size();
        }

        public String getPics(int index) {
            // Delegates to the lazy list, which decodes a ByteString element when it is read; an
            // index outside 0 to getPicsCount() - 1 is rejected by the list with an exception.
            return pics_.get(index);
        }

        public ByteString
        getPicsBytes(int index) {
            // Returns the element as UTF-8 bytes, the form writeTo and getSerializedSize use.
            return pics_.getByteString(index);
        }

        /**
         * Shared by the stream constructor and the default-instance setup; it sets values only,
         * leaving bitField0_ at zero so nothing counts as present.
         */
        private void initFields() {
            dataId_ = "";
            type_ = 0;
            word_ = "";
            voice_ = "";
            voiceDur_ = 0;
            pics_ = LazyStringArrayList.EMPTY;
        }

        /**
         * Cache for isInitialized: -1 not yet computed, 0 a required field is missing, 1 all
         * required fields present; caching holds because the message never changes after
         * construction.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Checks the two required fields, dataId and type. A message parsed from a tag 16 alone,
         * for example, has bit 0x02 but not 0x01 and yields false, which build and the parseFrom
         * methods turn into an exception.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasDataId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in field-number order, then each pics element, then the unknown
         * fields kept from parsing.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // The result is discarded; the call fills memoizedSerializedSize and, through the
            // Bytes getters, turns string fields into cached ByteStrings that the writes below
            // reuse.
            getSerializedSize();
            // Absent fields are skipped entirely, so a field whose bit is clear produces no bytes
            // even though its value is a default.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getDataIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getWordBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getVoiceBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, voiceDur_);
            }
            // Every element is written under tag 6 in list order, including duplicates and empty
            // strings; an empty list writes nothing.
            for (int i = 0; i < pics_.size(); i++) {
                output.writeBytes(6, pics_.getByteString(i));
            }
            // Unknown fields from the parsed input are appended last, so a parse-and-write round
            // trip keeps fields this class does not declare.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed; any other value is the cached byte count from
         * getSerializedSize.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Adds the encoded size of each present field, the pics elements and the unknown fields,
         * then caches the total. Example: dataId "abc" costs 1 tag + 1 length + 3 bytes = 5 and
         * type 7 costs 1 + 1 = 2, so a message holding just those two fields and no unknown fields
         * is 7 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getDataIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // A varint int32 takes 1 to 5 bytes for non-negative values, while a negative
                // value is sign-extended and always takes 10 bytes, plus one tag byte here.
                size += CodedOutputStream
                        .computeInt32Size(2, type_);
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
                        .computeInt32Size(5, voiceDur_);
            }
            {
                // computeBytesSizeNoTag counts each element's length prefix plus its bytes; the
                // tags are added separately below.
                int dataSize = 0;
                for (int i = 0; i < pics_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(pics_.getByteString(i));
                }
                size += dataSize;
                // Tag 50 fits in one varint byte, so each element adds exactly one tag byte.
                // Example: pics ["ab", "cde"] gives dataSize (1 + 2) + (1 + 3) = 7, plus 2 tag
                // bytes, 9 in all.
                size += 1 * getPicsList().size();
            }
            size += getUnknownFields().getSerializedSize();
            // Caching holds because no value this depends on changes after construction; the Bytes
            // getters only switch a field's representation, not its content.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization is handed to the superclass's writeReplace; this override returns its
         * result unchanged.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * The parseFrom overloads all delegate to PARSER, which decodes the whole input and then
         * throws InvalidProtocolBufferException if dataId or type is missing.
         */
        public static WordMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The registry is passed on to parseUnknownField for each tag the stream constructor does
         * not recognise.
         */
        public static WordMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WordMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WordMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end, so it suits a stream holding exactly one message;
         * parseDelimitedFrom handles several messages in one stream.
         */
        public static WordMessage parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static WordMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so messages written one
         * after another with length prefixes can be read back one at a time; at end of stream it
         * returns null instead of throwing.
         */
        public static WordMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WordMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WordMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static WordMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts from an empty builder with no fields present and an unowned empty pics list.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's present fields, its pics elements and its unknown fields;
         * mergeFrom returns at once if the prototype is the default instance.
         */
        public static Builder newBuilder(WordMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Editing the returned builder never affects this message, since builders copy the pics
         * list before changing it and the other field values are immutable objects or ints.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Used by the library when this message is built inside a parent builder; the parent is
         * notified through onChanged when this builder changes.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of WordMessage; setters record presence in bitField0_ and call
         * onChanged, and build or buildPartial copy the current values into a new immutable
         * message.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements
                WordMessageOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return wordDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return wordFieldAccessorTable.ensureFieldAccessorsInitialized(
                        WordMessage.class, WordMessage.Builder.class);
            }

            // Construct using com.belrevel.surelive.DataProto.WordMessage.newBuilder()
            private Builder() {
                // The no-argument form is reached through create, which newBuilder and clone use.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // The check has an empty body, so this call leaves every field as its declaration
                // initialised it.
                if (WordMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The superclass clears the unknown fields; then every field returns to its default
             * and its presence bit is cleared, leaving the builder as newBuilder would give it.
             */
            public Builder clear() {
                super.clear();
                dataId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                word_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                voice_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                voiceDur_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                // Returning to the shared empty list and clearing 0x20 means the next add makes a
                // new list instead of writing into that shared one.
                pics_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Goes through buildPartial, which also freezes this builder's own pics list; both
             * builders then share that read-only list, and each copies it before its next change.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return wordDescriptor;
            }

            public WordMessage getDefaultInstanceForType() {
                return WordMessage.getDefaultInstance();
            }

            /**
             * Like buildPartial, but throws the library's uninitialized-message exception when
             * dataId or type is not set; the builder's own state is not rolled back either way.
             */
            public WordMessage build() {
                WordMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the message, then copies each field's value and translates presence bits. A
             * field whose bit is clear always holds its default in this builder, since every clear
             * path resets the value too, so copying it is harmless.
             */
            public WordMessage buildPartial() {
                WordMessage result = new WordMessage(this);
                // from_bitField0_ is a snapshot of the builder's bits; to_bitField0_ gathers the
                // message's presence bits, which for WordMessage stop at 0x10.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.dataId_ = dataId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.type_ = type_;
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
                result.voiceDur_ = voiceDur_;
                // Here 0x20 is read from the live field rather than the snapshot, because in the
                // builder it marks ownership of the pics list, not presence.
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    // The owned list is wrapped read-only and handed to the message, and the
                    // ownership bit is cleared, so the builder's next pics change copies instead
                    // of altering the built message's list.
                    pics_ = new UnmodifiableLazyStringList(
                            pics_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.pics_ = pics_;
                // Bit 0x20 never reaches the message, whose pics_ carries no presence bit.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Any message that is not a WordMessage falls back to the superclass's reflective
             * merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof WordMessage) {
                    return mergeFrom((WordMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges field by field: each field present in other overwrites this builder's value
             * and sets its bit, pics elements are appended after any already held, and unknown
             * fields are combined.
             */
            public Builder mergeFrom(WordMessage other) {
                // Identity check only: the default instance has nothing present and no pics, so
                // merging it would change nothing.
                if (other == WordMessage.getDefaultInstance()) return this;
                if (other.hasDataId()) {
                    bitField0_ |= 0x00000001;
                    // Takes other's internal value in whichever form it holds, String or
                    // ByteString, without converting it.
                    dataId_ = other.dataId_;
                    onChanged();
                }
                if (other.hasType()) {
                    // Scalar fields go through their setters, which set the presence bit and call
                    // onChanged in one step.
                    setType(other.getType());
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
                if (other.hasVoiceDur()) {
                    setVoiceDur(other.getVoiceDur());
                }
                // An empty list in other leaves this builder's list and its ownership bit
                // untouched.
                if (!other.pics_.isEmpty()) {
                    if (pics_.isEmpty()) {
                        // With nothing held yet, the builder shares other's read-only list instead
                        // of copying it and clears 0x20. Example: merging a message with pics
                        // ["a"] into an empty builder shares that list; a following addPics("b")
                        // first copies it, giving ["a", "b"] in a list the builder owns.
                        pics_ = other.pics_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                    } else {
                        // Otherwise a private copy is made if needed and other's elements are
                        // appended, so [x] merged with [y, z] becomes [x, y, z].
                        ensurePicsIsMutable();
                        pics_.addAll(other.pics_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Recomputed on every call because builder fields can still change; checks the same
             * two required fields as the message.
             */
            public final boolean isInitialized() {
                if (!hasDataId()) {

                    return false;
                }
                if (!hasType()) {

                    return false;
                }
                return true;
            }

            /**
             * Parses a full message from the stream and merges it into this builder. The merge
             * sits in finally, so when parsing fails the fields read before the error are still
             * merged before the exception propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                WordMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // getUnfinishedMessage returns the message the stream constructor attached
                    // before throwing.
                    parsedMessage = (WordMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // parsedMessage stays null only when neither the parse nor the exception
                    // supplied a message; then nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bits 0x01 to 0x10 mirror the message's presence bits; 0x20 instead means pics_ is a
             * list this builder owns and may modify.
             */
            private int bitField0_;

            /**
             * Starts at the default value with no presence bit, the same state clearDataId
             * restores.
             */
            private Object dataId_ = "";

            public boolean hasDataId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Unlike the message's getter, this one stores the decoded String even when the bytes
             * are not valid UTF-8; malformed sequences then become replacement characters and the
             * original bytes are no longer held by the builder.
             */
            public String getDataId() {
                Object ref = dataId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    dataId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDataIdBytes() {
                Object ref = dataId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    dataId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected with NullPointerException before any state changes; otherwise sets
             * the presence bit and stores the String as given.
             */
            public Builder setDataId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                dataId_ = value;
                onChanged();
                return this;
            }

            public Builder clearDataId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Resets to the default instance's value, so this relies on the default instance
                // having been set up by the static block of WordMessage.
                dataId_ = WordMessage.getDefaultInstance().getDataId();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given without a UTF-8 check; they are decoded only if getDataId
             * is called later.
             */
            public Builder setDataIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                dataId_ = value;
                onChanged();
                return this;
            }

            private int type_;

            public boolean hasType() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public int getType() {
                return type_;
            }

            /**
             * Any int is accepted, including 0; setting 0 still marks the field present, so it is
             * written by writeTo and satisfies isInitialized.
             */
            public Builder setType(int value) {
                bitField0_ |= 0x00000002;
                type_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears presence as well as the value, so build fails again until setType is called.
             */
            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000002);
                type_ = 0;
                onChanged();
                return this;
            }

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
                            ByteString.copyFromUtf8((String) ref);
                    word_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same null check and presence handling as setDataId, for the optional field word.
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

            public Builder clearWord() {
                bitField0_ = (bitField0_ & ~0x00000004);
                word_ = WordMessage.getDefaultInstance().getWord();
                onChanged();
                return this;
            }

            /**
             * Stores word as raw bytes without a UTF-8 check.
             */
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
                            ByteString.copyFromUtf8((String) ref);
                    voice_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same null check and presence handling as setDataId, for the optional field voice.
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

            public Builder clearVoice() {
                bitField0_ = (bitField0_ & ~0x00000008);
                voice_ = WordMessage.getDefaultInstance().getVoice();
                onChanged();
                return this;
            }

            /**
             * Stores voice as raw bytes without a UTF-8 check.
             */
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

            private int voiceDur_;

            public boolean hasVoiceDur() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public int getVoiceDur() {
                return voiceDur_;
            }

            /**
             * Stores the int as given; as with type, 0 counts as present once set.
             */
            public Builder setVoiceDur(int value) {
                bitField0_ |= 0x00000010;
                voiceDur_ = value;
                onChanged();
                return this;
            }

            public Builder clearVoiceDur() {
                bitField0_ = (bitField0_ & ~0x00000010);
                voiceDur_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty list; ownership bit 0x20 tells whether it has been
             * replaced by a private copy.
             */
            private LazyStringList pics_ = LazyStringArrayList.EMPTY;

            /**
             * Copy-on-write guard: when 0x20 is clear, copies the current elements into a new list
             * and takes ownership, so lists shared with built messages or the empty default are
             * never modified.
             */
            private void ensurePicsIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    pics_ = new LazyStringArrayList(pics_);
                    bitField0_ |= 0x00000020;
                }
            }

            public List<String>
            getPicsList() {
                // The view wraps whichever list object pics_ holds at the call: edits that go into
                // that same owned list show through it, but a later copy-on-write replaces pics_,
                // so the view does not see edits made after that point.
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
             * Null is rejected before any copy; otherwise copies first if needed and replaces one
             * element, and an index outside the current list is rejected by the list.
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
             * Appends to the end; calling it twice with the same value keeps both entries, and
             * both are written.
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
             * Takes ownership first, then has the library helper append every element of values in
             * iteration order.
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
             * Drops the list rather than emptying it in place, since it may be shared with a built
             * message; clearing 0x20 forces a fresh copy on the next add.
             */
            public Builder clearPics() {
                pics_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }

            /**
             * Stores the raw bytes without a UTF-8 check; getPics decodes them when read.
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
        }

        static {
            // Runs when WordMessage is initialised: creates the default instance without a builder
            // and gives it default values; no presence bits are set, so its isInitialized is
            // false.
            defaultInstance = new WordMessage(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view shared by IdHolder and its Builder: a single id string with presence.
     */
    public interface IdHolderOrBuilder extends
            MessageOrBuilder {

        boolean hasId();

        String getId();

        ByteString
        getIdBytes();
    }

    /**
     * Immutable message with one required string field, id, as field 1; it follows the same parse,
     * size, write and build paths as WordMessage with only that one field.
     */
    public static final class IdHolder extends
            GeneratedMessage implements
            IdHolderOrBuilder {
        // Use IdHolder.newBuilder() to construct.
        private IdHolder(GeneratedMessage.Builder<?> builder) {
            // Reached from Builder.buildPartial, which assigns id_ and the presence bit after this
            // call.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static block, which then runs initFields to give id_ its default.
         */
        private IdHolder(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final IdHolder defaultInstance;

        public static IdHolder getDefaultInstance() {
            return defaultInstance;
        }

        public IdHolder getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return idHolderDescriptor;
        }

        /**
         * parsePartialFrom skips the required-field check; the parseFrom methods, through
         * AbstractParser, perform it afterwards.
         */
        public static Parser<IdHolder> PARSER =
                new AbstractParser<IdHolder>() {
                    public IdHolder parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new IdHolder(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the end of input or an end-group tag; only tag 10 is recognised, and
         * every other tag goes to unknownFields.
         */
        private IdHolder(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A result of 0 means there is no more input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unrecognised tags are stored for rewriting by writeTo; a false return
                        // means an end-group tag, which ends this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = (1 << 3) | 2: id as length-prefixed bytes; if it repeats, the
                        // last value read wins.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            id_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Carries the partly read message so a builder's mergeFrom can merge what was
                // decoded.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Assigned in finally so a message attached to a thrown exception has its unknown
                // fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflection table created in the outer initializer to this class and its
            // Builder.
            return idHolderFieldAccessorTable.ensureFieldAccessorsInitialized(
                    IdHolder.class, Builder.class);
        }

        public Parser<IdHolder> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 0x01 is the only presence bit and tracks id.
         */
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes lazily from bytes and caches the String only if the bytes are valid UTF-8;
         * otherwise it decodes again on every call.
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
         * Encodes a held String once and keeps the bytes for sizing and writing.
         */
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Only the value is reset; bitField0_ stays zero, so id is absent.
         */
        private void initFields() {
            id_ = "";
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Cached result that is true only when id is present, which parseFrom and build both
         * require.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes id under tag 10 when present, then the unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Called for its side effects: it fills the size cache and converts id_ to bytes
            // before the write.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getIdBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Example: id "k1" costs 1 tag byte + 1 length byte + 2 data bytes = 4, plus any unknown
         * fields; the result is cached since the message is immutable.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getIdBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization is delegated to the superclass unchanged.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Delegates to PARSER, which throws if the input lacks id.
         */
        public static IdHolder parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IdHolder parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdHolder parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IdHolder parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdHolder parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdHolder parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one varint-length-prefixed IdHolder; returns null at end of stream.
         */
        public static IdHolder parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static IdHolder parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static IdHolder parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdHolder parseFrom(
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
         * Copies id if present, plus unknown fields, into a new builder.
         */
        public static Builder newBuilder(IdHolder prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable builder for IdHolder; setId or setIdBytes must be called before build succeeds.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements
                IdHolderOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return idHolderDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return idHolderFieldAccessorTable.ensureFieldAccessorsInitialized(
                        IdHolder.class, Builder.class);
            }

            // Construct using com.belrevel.surelive.DataProto.IdHolder.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // The check has an empty body, so constructing a builder changes nothing beyond
                // the field initialisers.
                if (IdHolder.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The superclass clears unknown fields, then id and its bit are reset.
             */
            public Builder clear() {
                super.clear();
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Copies the current state through buildPartial into a fresh builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return idHolderDescriptor;
            }

            public IdHolder getDefaultInstanceForType() {
                return IdHolder.getDefaultInstance();
            }

            /**
             * Throws if id was never set or was cleared.
             */
            public IdHolder build() {
                IdHolder result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies id_ whether or not it is present; without its bit it holds the default value.
             */
            public IdHolder buildPartial() {
                IdHolder result = new IdHolder(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // Fully qualified, but the same IdHolder type used elsewhere in this class; other
                // message types take the reflective merge.
                if (other instanceof com.belrevel.surelive.DataProto.IdHolder) {
                    return mergeFrom((com.belrevel.surelive.DataProto.IdHolder) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites id only if other has it, so merging an IdHolder without id keeps this
             * builder's value; unknown fields are combined either way.
             */
            public Builder mergeFrom(com.belrevel.surelive.DataProto.IdHolder other) {
                if (other == com.belrevel.surelive.DataProto.IdHolder.getDefaultInstance())
                    return this;
                if (other.hasId()) {
                    bitField0_ |= 0x00000001;
                    id_ = other.id_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not cached, because the builder can still change.
             */
            public final boolean isInitialized() {
                if (!hasId()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges even a partly parsed message before rethrowing, so fields read before an
             * error are kept in the builder.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                com.belrevel.surelive.DataProto.IdHolder parsedMessage = null;
                try {
                    parsedMessage = com.belrevel.surelive.DataProto.IdHolder.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (com.belrevel.surelive.DataProto.IdHolder) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object id_ = "";

            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Caches the decoded String even when the bytes were not valid UTF-8.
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

            public ByteString
            getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; otherwise stores the String and marks id present.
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

            public Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Reads the default from the default instance, which the static block below sets
                // up.
                id_ = IdHolder.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            /**
             * Stores bytes without a UTF-8 check; getId decodes them later.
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
        }

        static {
            // Default instance: id holds its default and is absent, so isInitialized is false for
            // it.
            defaultInstance = new IdHolder(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view for IdRef and IdRefBuilder, with the same single id string as IdHolder.
     */
    public interface IdRefOrBuilder extends
            MessageOrBuilder {

        boolean hasId();

        String getId();

        ByteString
        getIdBytes();
    }

    /**
     * Immutable message with one required string, id; its shape matches IdHolder, but it has its
     * own descriptor from message index 3, and mergeFrom(Message) in either builder does not treat
     * one type as the other.
     */
    public static final class IdRef extends
            GeneratedMessage implements
            IdRefOrBuilder {
        // Use IdRef.newBuilder() to construct.
        private IdRef(GeneratedMessage.Builder<?> builder) {
            // Called from IdRefBuilder.buildPartial, which fills id_ and bitField0_ afterwards.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Static-block-only constructor; initFields follows it there.
         */
        private IdRef(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final IdRef defaultInstance;

        public static IdRef getDefaultInstance() {
            return defaultInstance;
        }

        public IdRef getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // idRefDescriptor is filled by the outer initializer from message type index 3.
            return idRefDescriptor;
        }

        /**
         * Each parse constructs a new IdRef from the stream; required-field checking is left to
         * AbstractParser's public methods.
         */
        public static Parser<IdRef> PARSER =
                new AbstractParser<IdRef>() {
                    public IdRef parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new IdRef(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Same tag loop as IdHolder: tag 10 fills id, tag 0 or an end-group tag stops, and other
         * tags are kept as unknown fields.
         */
        private IdRef(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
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
                            // Raw bytes are stored; decoding waits for getId.
                            id_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Hands the partial IdRef to the caller through the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors become InvalidProtocolBufferException so callers handle one
                // exception type.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The table names IdRefBuilder as the builder class, matching the builder type this
            // message returns.
            return idRefFieldAccessorTable.ensureFieldAccessorsInitialized(
                    IdRef.class, IdRefBuilder.class);
        }

        public Parser<IdRef> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 0x01 marks id present.
         */
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Lazy decode; a String is cached only for valid UTF-8 bytes.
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
         * Stores the encoded bytes in id_ so later sizing and writing skip re-encoding.
         */
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            id_ = "";
        }

        private byte memoizedIsInitialized = -1;

        /**
         * True only with id present; the answer is cached in memoizedIsInitialized.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Output is tag 10 with id when present, followed by the unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getIdBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Size of tag, length prefix and id bytes when present, plus unknown fields; -1 in the
         * cache means not yet computed.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getIdBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses the whole ByteString and rejects a result without id.
         */
        public static IdRef parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IdRef parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdRef parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IdRef parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdRef parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdRef parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed read of one IdRef; null at end of stream.
         */
        public static IdRef parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static IdRef parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static IdRef parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdRef parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns an IdRefBuilder, the builder class declared below.
         */
        public static IdRefBuilder newBuilder() {
            return IdRefBuilder.create();
        }

        public IdRefBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's present id and its unknown fields into a new builder.
         */
        public static IdRefBuilder newBuilder(IdRef prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public IdRefBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Creates a builder attached to a parent builder, which is notified through onChanged.
         */
        @Override
        protected IdRefBuilder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            IdRefBuilder builder = new IdRefBuilder(parent);
            return builder;
        }

        /**
         * Mutable builder for IdRef; bit 0x01 in its bitField0_ tracks whether id was set.
         */
        public static final class IdRefBuilder extends
                GeneratedMessage.Builder<IdRefBuilder>
                implements
                IdRefOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return idRefDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return idRefFieldAccessorTable.ensureFieldAccessorsInitialized(
                        IdRef.class, IdRefBuilder.class);
            }

            // Construct using com.belrevel.surelive.DataProto.IdRef.newBuilder()
            private IdRefBuilder() {
                maybeForceBuilderInitialization();
            }

            private IdRefBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (IdRef.alwaysUseFieldBuilders) {
                }
            }

            private static IdRefBuilder create() {
                return new IdRefBuilder();
            }

            /**
             * Resets id and its presence after the superclass clears unknown fields.
             */
            public IdRefBuilder clear() {
                super.clear();
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Snapshots the builder through buildPartial and merges that snapshot into a new
             * builder.
             */
            public IdRefBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return idRefDescriptor;
            }

            public IdRef getDefaultInstanceForType() {
                return IdRef.getDefaultInstance();
            }

            /**
             * Fails when id is absent; buildPartial returns the same message without the check.
             */
            public IdRef build() {
                IdRef result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * id_ and its bit go to the message as they stand, in whichever String or ByteString
             * form id_ holds.
             */
            public IdRef buildPartial() {
                IdRef result = new IdRef(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * IdRef input merges field by field; other Message types use the library's reflective
             * merge.
             */
            public IdRefBuilder mergeFrom(Message other) {
                if (other instanceof IdRef) {
                    return mergeFrom((IdRef) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Skips the default instance by identity; otherwise copies id when present and
             * combines unknown fields.
             */
            public IdRefBuilder mergeFrom(IdRef other) {
                if (other == IdRef.getDefaultInstance()) return this;
                if (other.hasId()) {
                    bitField0_ |= 0x00000001;
                    id_ = other.id_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Evaluated fresh on every call because the builder is mutable.
             */
            public final boolean isInitialized() {
                if (!hasId()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges whatever was parsed, even after a parse error, before rethrowing.
             */
            public IdRefBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                IdRef parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IdRef) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object id_ = "";

            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Converts bytes to String on first read and stores the String regardless of UTF-8
             * validity.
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

            public ByteString
            getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null raises NullPointerException and leaves the builder unchanged.
             */
            public IdRefBuilder setId(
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
             * Restores the default instance's id and clears presence.
             */
            public IdRefBuilder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = IdRef.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            /**
             * Accepts any bytes; UTF-8 validity is not checked here.
             */
            public IdRefBuilder setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }
        }

        static {
            // Builds the shared default IdRef with id absent.
            defaultInstance = new IdRef(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view for IdMessage and IdMessageBuilder: one id string with presence.
     */
    public interface IdMessageOrBuilder extends
            MessageOrBuilder {

        boolean hasId();

        String getId();

        ByteString
        getIdBytes();
    }

    /**
     * Third single-id message, tied to descriptor index 2 through idDescriptor; id, field 1, is
     * required.
     */
    public static final class IdMessage extends
            GeneratedMessage implements
            IdMessageOrBuilder {
        // Use IdMessage.newBuilder() to construct.
        private IdMessage(GeneratedMessage.Builder<?> builder) {
            // Called by IdMessageBuilder.buildPartial, which fills id_ and bitField0_ afterwards.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private IdMessage(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final IdMessage defaultInstance;

        public static IdMessage getDefaultInstance() {
            return defaultInstance;
        }

        public IdMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Backed by idDescriptor, which the outer initializer takes from message type index 2.
            return idDescriptor;
        }

        public static Parser<IdMessage> PARSER =
                new AbstractParser<IdMessage>() {
                    public IdMessage parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new IdMessage(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Decodes tag 10 into id and stores every other non-zero tag as an unknown field, stopping
         * at an end-group tag.
         */
        private IdMessage(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // 0 marks the end of input.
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
                            // Later copies of tag 10 replace earlier ones.
                            id_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partial IdMessage to the thrown exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Unknown fields are set even when the loop throws.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Reflection table bound to IdMessage and IdMessageBuilder.
            return idFieldAccessorTable.ensureFieldAccessorsInitialized(
                    IdMessage.class, IdMessageBuilder.class);
        }

        public Parser<IdMessage> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns a held String, or decodes the bytes and caches the result only when they are
         * valid UTF-8.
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
         * Switches id_ to its byte form on first request and keeps it that way until getId
         * converts it back.
         */
        public ByteString
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            id_ = "";
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Requires id; the result is cached after the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Prepares the size cache and the byte form of id before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getIdBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Example: id "abcd" costs 1 tag byte + 1 length byte + 4 data bytes = 6; an absent id
         * costs nothing, leaving only the unknown fields.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getIdBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Whole-input parse followed by the required-field check.
         */
        public static IdMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IdMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static IdMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdMessage parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-delimited IdMessage, or returns null at end of stream.
         */
        public static IdMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static IdMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static IdMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts an empty IdMessageBuilder.
         */
        public static IdMessageBuilder newBuilder() {
            return IdMessageBuilder.create();
        }

        public IdMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        public static IdMessageBuilder newBuilder(IdMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * New builder holding this message's present id and unknown fields.
         */
        public IdMessageBuilder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected IdMessageBuilder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            IdMessageBuilder builder = new IdMessageBuilder(parent);
            return builder;
        }

        /**
         * Builder for IdMessage; build requires setId or setIdBytes first.
         */
        public static final class IdMessageBuilder extends
                GeneratedMessage.Builder<IdMessageBuilder>
                implements
                IdMessageOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return idDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return idFieldAccessorTable.ensureFieldAccessorsInitialized(
                        IdMessage.class, IdMessageBuilder.class);
            }

            // Construct using com.belrevel.surelive.DataProto.IdMessage.newBuilder()
            private IdMessageBuilder() {
                maybeForceBuilderInitialization();
            }

            private IdMessageBuilder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (IdMessage.alwaysUseFieldBuilders) {
                }
            }

            private static IdMessageBuilder create() {
                return new IdMessageBuilder();
            }

            /**
             * Resets id and its bit after the superclass clears unknown fields.
             */
            public IdMessageBuilder clear() {
                super.clear();
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Copy made by building a partial message and merging it into a new builder.
             */
            public IdMessageBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return idDescriptor;
            }

            public IdMessage getDefaultInstanceForType() {
                return IdMessage.getDefaultInstance();
            }

            /**
             * Throws when id is missing.
             */
            public IdMessage build() {
                IdMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies id_ and its presence bit into the new message.
             */
            public IdMessage buildPartial() {
                IdMessage result = new IdMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Type dispatch: an IdMessage merges directly; anything else goes to the superclass.
             */
            public IdMessageBuilder mergeFrom(Message other) {
                if (other instanceof IdMessage) {
                    return mergeFrom((IdMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Takes other's id when present and combines unknown fields.
             */
            public IdMessageBuilder mergeFrom(IdMessage other) {
                if (other == IdMessage.getDefaultInstance()) return this;
                if (other.hasId()) {
                    bitField0_ |= 0x00000001;
                    id_ = other.id_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasId()) {

                    return false;
                }
                return true;
            }

            /**
             * Parse-then-merge; a failed parse still merges its partial message before the
             * exception leaves.
             */
            public IdMessageBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                IdMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (IdMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object id_ = "";

            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Caches the decoded String without checking UTF-8 validity.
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

            public ByteString
            getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; stores the String and marks id present.
             */
            public IdMessageBuilder setId(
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
             * Clears presence and restores the default value.
             */
            public IdMessageBuilder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = IdMessage.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without a UTF-8 check.
             */
            public IdMessageBuilder setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }
        }

        static {
            // Default IdMessage with id absent.
            defaultInstance = new IdMessage(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view for DataMessage and its Builder: two strings and four ints, each with presence.
     */
    public interface DataMessageOrBuilder extends
            MessageOrBuilder {

        boolean hasDataId();

        String getDataId();

        ByteString
        getDataIdBytes();

        boolean hasType();

        int getType();

        boolean hasLastId();

        String getLastId();

        ByteString
        getLastIdBytes();

        boolean hasSize();

        int getSize();

        boolean hasSort();

        int getSort();

        boolean hasOrder();

        int getOrder();
    }

    /**
     * Immutable message with required dataId, type, size, sort and order and an optional lastId;
     * every field is a scalar, so there is no list handling or ownership bit as in WordMessage.
     */
    public static final class DataMessage extends
            GeneratedMessage implements
            DataMessageOrBuilder {
        // Use DataMessage.newBuilder() to construct.
        private DataMessage(GeneratedMessage.Builder<?> builder) {
            // Reached from Builder.buildPartial, which assigns the six fields and presence bits
            // afterwards.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Static-block constructor; initFields then sets the defaults.
         */
        private DataMessage(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final DataMessage defaultInstance;

        public static DataMessage getDefaultInstance() {
            return defaultInstance;
        }

        public DataMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // dataDescriptor is message type index 1 in the outer initializer.
            return dataDescriptor;
        }

        /**
         * Constructs from the stream without checking the five required fields; AbstractParser's
         * parseFrom does that afterwards.
         */
        public static Parser<DataMessage> PARSER =
                new AbstractParser<DataMessage>() {
                    public DataMessage parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new DataMessage(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the end of input or an end-group tag, storing each known field and
         * setting its bit; a repeated scalar tag keeps the last value read.
         */
        private DataMessage(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // 0 at end of input stops the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags are stored in unknownFields; a false return stops
                            // decoding.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10: field 1, dataId, as length-delimited bytes.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            dataId_ = input.readBytes();
                            break;
                        }
                        // Tag 16: field 2, type, as a varint.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            type_ = input.readInt32();
                            break;
                        }
                        // Tag 26 = (3 << 3) | 2: field 3, lastId, as length-delimited bytes.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            lastId_ = input.readBytes();
                            break;
                        }
                        // Tag 32 = (4 << 3) | 0: field 4, size, as a varint.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            size_ = input.readInt32();
                            break;
                        }
                        // Tag 40 = (5 << 3) | 0: field 5, sort, as a varint.
                        case 40: {
                            bitField0_ |= 0x00000010;
                            sort_ = input.readInt32();
                            break;
                        }
                        // Tag 48 = (6 << 3) | 0: field 6, order; unlike WordMessage's field 6 this
                        // is a single varint, not a list.
                        case 48: {
                            bitField0_ |= 0x00000020;
                            order_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial DataMessage is attached for builders to merge.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are converted to InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on every exit, so an attached partial message carries its unknown fields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Reflection table for DataMessage and its Builder.
            return dataFieldAccessorTable.ensureFieldAccessorsInitialized(
                    DataMessage.class, Builder.class);
        }

        public Parser<DataMessage> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 dataId, 0x02 type, 0x04 lastId, 0x08 size, 0x10 sort, 0x20 order.
         */
        private int bitField0_;
        public static final int DATAID_FIELD_NUMBER = 1;
        private Object dataId_;

        public boolean hasDataId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * A held String is returned; otherwise the bytes are decoded, and the String replaces them
         * only when they are valid UTF-8.
         */
        public String getDataId() {
            Object ref = dataId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    dataId_ = s;
                }
                return s;
            }
        }

        /**
         * The byte form is cached in dataId_ after the first encoding.
         */
        public ByteString
        getDataIdBytes() {
            Object ref = dataId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                dataId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;

        public boolean hasType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * 0 when type is absent.
         */
        public int getType() {
            return type_;
        }

        /**
         * lastId is the one optional field of this message; isInitialized does not check it.
         */
        public static final int LASTID_FIELD_NUMBER = 3;
        private Object lastId_;

        public boolean hasLastId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Lazy UTF-8 decode with the same valid-only caching as getDataId.
         */
        public String getLastId() {
            Object ref = lastId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    lastId_ = s;
                }
                return s;
            }
        }

        /**
         * Caches the encoded lastId for getSerializedSize and writeTo.
         */
        public ByteString
        getLastIdBytes() {
            Object ref = lastId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                lastId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SIZE_FIELD_NUMBER = 4;
        private int size_;

        public boolean hasSize() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Plain int; 0 when size is absent.
         */
        public int getSize() {
            return size_;
        }

        public static final int SORT_FIELD_NUMBER = 5;
        private int sort_;

        public boolean hasSort() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getSort() {
            return sort_;
        }

        public static final int ORDER_FIELD_NUMBER = 6;
        private int order_;

        public boolean hasOrder() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public int getOrder() {
            return order_;
        }

        /**
         * Values only; presence bits stay clear.
         */
        private void initFields() {
            dataId_ = "";
            type_ = 0;
            lastId_ = "";
            size_ = 0;
            sort_ = 0;
            order_ = 0;
        }

        /**
         * -1 unknown, 0 missing a required field, 1 complete.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Five fields are required, checked in field order and stopping at the first missing one;
         * a message with all but order, for example, fails at the last check and caches 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasDataId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSize()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSort()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasOrder()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in field-number order, then the unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache and the byte forms of dataId and lastId before writing.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getDataIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getLastIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, size_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, sort_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, order_);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Example: dataId "x" (1 + 1 + 1 = 3) plus type 1, size 20, sort 0 and order 1 at 2 bytes
         * each gives 11 bytes, with lastId absent and no unknown fields; sort 0 still counts
         * because its bit is set.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getDataIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getLastIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // size_ is the int32 field named size; it is unrelated to the local variable size
                // that accumulates the byte count.
                size += CodedOutputStream
                        .computeInt32Size(4, size_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, sort_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(6, order_);
            }
            size += getUnknownFields().getSerializedSize();
            // Cached, since the message cannot change.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization is delegated to the superclass.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses the whole input and rejects it if any of the five required fields is missing.
         */
        public static DataMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataMessage parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DataMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * One length-prefixed DataMessage per call; null at end of stream.
         */
        public static DataMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DataMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DataMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DataMessage parseFrom(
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
         * Builder preloaded with the prototype's present fields and unknown fields.
         */
        public static Builder newBuilder(DataMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable builder for DataMessage; all six fields use bits 0x01 to 0x20 for presence, with
         * no list to own.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements
                DataMessageOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return dataDescriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return dataFieldAccessorTable.ensureFieldAccessorsInitialized(
                        DataMessage.class, Builder.class);
            }

            // Construct using com.belrevel.surelive.DataProto.DataMessage.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (DataMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all six fields and their bits after the superclass clears unknown fields.
             */
            public Builder clear() {
                super.clear();
                dataId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                lastId_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                size_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                sort_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                order_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Copies state through buildPartial into a new builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return dataDescriptor;
            }

            public DataMessage getDefaultInstanceForType() {
                return DataMessage.getDefaultInstance();
            }

            /**
             * Throws unless dataId, type, size, sort and order are all set.
             */
            public DataMessage build() {
                DataMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each value and translates each presence bit one for one; unlike WordMessage,
             * bit 0x20 here is presence of order and is carried into the message.
             */
            public DataMessage buildPartial() {
                DataMessage result = new DataMessage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.dataId_ = dataId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.type_ = type_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.lastId_ = lastId_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.size_ = size_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.sort_ = sort_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.order_ = order_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof DataMessage) {
                    return mergeFrom((DataMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Fields present in other overwrite this builder's; absent ones leave it unchanged.
             * Merging {type 3} into a builder holding {type 1, size 5} gives {type 3, size 5}.
             */
            public Builder mergeFrom(DataMessage other) {
                if (other == DataMessage.getDefaultInstance()) return this;
                if (other.hasDataId()) {
                    bitField0_ |= 0x00000001;
                    dataId_ = other.dataId_;
                    onChanged();
                }
                // Scalar ints go through their setters, which also set presence and call
                // onChanged.
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasLastId()) {
                    bitField0_ |= 0x00000004;
                    lastId_ = other.lastId_;
                    onChanged();
                }
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                if (other.hasSort()) {
                    setSort(other.getSort());
                }
                if (other.hasOrder()) {
                    setOrder(other.getOrder());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same five checks as the message, recomputed on each call.
             */
            public final boolean isInitialized() {
                if (!hasDataId()) {

                    return false;
                }
                if (!hasType()) {

                    return false;
                }
                if (!hasSize()) {

                    return false;
                }
                if (!hasSort()) {

                    return false;
                }
                if (!hasOrder()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges any partial result of a failed parse before rethrowing.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DataMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DataMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Presence bits for all six fields, with the same layout as the message.
             */
            private int bitField0_;

            private Object dataId_ = "";

            public boolean hasDataId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Stores the decoded String even for bytes that are not valid UTF-8.
             */
            public String getDataId() {
                Object ref = dataId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    dataId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getDataIdBytes() {
                Object ref = dataId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    dataId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; otherwise marks dataId present.
             */
            public Builder setDataId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                dataId_ = value;
                onChanged();
                return this;
            }

            public Builder clearDataId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // The default value comes from the default instance.
                dataId_ = DataMessage.getDefaultInstance().getDataId();
                onChanged();
                return this;
            }

            /**
             * Bytes are stored without a UTF-8 check.
             */
            public Builder setDataIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                dataId_ = value;
                onChanged();
                return this;
            }

            private int type_;

            public boolean hasType() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public int getType() {
                return type_;
            }

            /**
             * Marks type present even for 0.
             */
            public Builder setType(int value) {
                bitField0_ |= 0x00000002;
                type_ = value;
                onChanged();
                return this;
            }

            /**
             * build fails again after this until type is set.
             */
            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000002);
                type_ = 0;
                onChanged();
                return this;
            }

            /**
             * Optional field; build succeeds without it.
             */
            private Object lastId_ = "";

            public boolean hasLastId() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Decodes and stores the String on first read, without a validity check.
             */
            public String getLastId() {
                Object ref = lastId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    lastId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getLastIdBytes() {
                Object ref = lastId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    lastId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; otherwise stores lastId and marks it present.
             */
            public Builder setLastId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                lastId_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores the default instance's lastId and clears its bit.
             */
            public Builder clearLastId() {
                bitField0_ = (bitField0_ & ~0x00000004);
                lastId_ = DataMessage.getDefaultInstance().getLastId();
                onChanged();
                return this;
            }

            /**
             * Stores lastId bytes without a UTF-8 check.
             */
            public Builder setLastIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                lastId_ = value;
                onChanged();
                return this;
            }

            private int size_;

            public boolean hasSize() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getSize() {
                return size_;
            }

            /**
             * Any int is accepted, including negative values, which writeTo encodes as 10-byte
             * varints.
             */
            public Builder setSize(int value) {
                bitField0_ |= 0x00000008;
                size_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears size and its bit, making build fail until size is set again.
             */
            public Builder clearSize() {
                bitField0_ = (bitField0_ & ~0x00000008);
                size_ = 0;
                onChanged();
                return this;
            }

            private int sort_;

            public boolean hasSort() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public int getSort() {
                return sort_;
            }

            /**
             * Marks sort present; 0 is a valid set value.
             */
            public Builder setSort(int value) {
                bitField0_ |= 0x00000010;
                sort_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears sort and its bit; build then fails until it is set again.
             */
            public Builder clearSort() {
                bitField0_ = (bitField0_ & ~0x00000010);
                sort_ = 0;
                onChanged();
                return this;
            }

            private int order_;

            public boolean hasOrder() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public int getOrder() {
                return order_;
            }

            /**
             * Marks order present; 0 is a valid set value.
             */
            public Builder setOrder(int value) {
                bitField0_ |= 0x00000020;
                order_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears order and its bit; build then fails until it is set again.
             */
            public Builder clearOrder() {
                bitField0_ = (bitField0_ & ~0x00000020);
                order_ = 0;
                onChanged();
                return this;
            }
        }

        static {
            // Shared default DataMessage with every field absent, so its isInitialized is false.
            defaultInstance = new DataMessage(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Descriptor and reflection table for WordMessage; both are null until the static
     * initializer's assigner runs.
     */
    private static Descriptors.Descriptor
            wordDescriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            wordFieldAccessorTable;
    /**
     * DataMessage's pair, taken from message type index 1.
     */
    private static Descriptors.Descriptor
            dataDescriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            dataFieldAccessorTable;
    /**
     * Used by IdMessage, taken from index 2.
     */
    private static Descriptors.Descriptor
            idDescriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            idFieldAccessorTable;
    /**
     * IdRef's pair, from index 3.
     */
    private static Descriptors.Descriptor
            idRefDescriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            idRefFieldAccessorTable;
    /**
     * IdHolder's pair, from index 4.
     */
    private static Descriptors.Descriptor
            idHolderDescriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            idHolderFieldAccessorTable;
    /**
     * Root descriptor for the whole file, set first in the assigner.
     */
    private static Descriptors.FileDescriptor fileDescriptor;

    /**
     * Entry point for reflection over all five types; calling it runs the static initializer first
     * if needed.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static {
        // Serialized descriptor for the file, split into string literals that Java joins into one
        // array element; its bytes must keep describing the same field numbers and names that the
        // switch-based parsers and the accessor tables use, or reflection and direct parsing will
        // disagree.
        String[] descriptorData = {
            "\n\017DataProto.proto\022\tdataproto\"\223\001\n\013WordMes" +
            "sage\022\026\n\006dataId\030\001 \002(\tR\006dataId\022\022\n\004type\030\002 \002" +
            "(\005R\004type\022\022\n\004word\030\003 \001(\tR\004word\022\024\n\005voice\030\004 " +
            "\001(\tR\005voice\022\032\n\010voiceDur\030\005 \001(\005R\010voiceDur\022\022" +
            "\n\004pics\030\006 \003(\tR\004pics\"\217\001\n\013DataMessage\022\026\n\006da" +
            "taId\030\001 \002(\tR\006dataId\022\022\n\004type\030\002 \002(\005R\004type\022\026" +
            "\n\006lastId\030\003 \001(\tR\006lastId\022\022\n\004size\030\004 \002(\005R\004si" +
            "ze\022\022\n\004sort\030\005 \002(\005R\004sort\022\024\n\005order\030\006 \002(\005R\005o" +
            "rder\"\033\n\tIdMessage\022\016\n\002id\030\001 \002(\tR\002id\"\027\n\005IdR" +
            "ef\022\016\n\002id\030\001 \002(\tR\002id\"\032\n\010IdHolder\022\016\n\002id\030\001 \002" +
            "(\tR\002idB\"\n\025com.belrevel.sureliveB\tDataPro" +
            "to"
        };
        // Callback the library invokes once the descriptor bytes are parsed; it stores the results
        // in the static fields above.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Must come first, because the lines below read the file descriptor back
                        // through getFileDescriptor.
                        fileDescriptor = root;
                        // Index 0 of the file's message types is bound to WordMessage; each index
                        // must match the order of the message types in descriptorData.
                        wordDescriptor =
                                (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);
                        // The names are accessor suffixes that the library combines with prefixes
                        // such as get, has and set to find methods reflectively, in field order;
                        // they must match the method names in WordMessage and its Builder.
                        wordFieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                wordDescriptor,
                                new String[]{"DataId", "Type", "Word", "Voice", "VoiceDur", "Pics",});
                        // Index 1 goes to DataMessage.
                        dataDescriptor =
                                (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(1);
                        // Six names for DataMessage's accessors, in field order.
                        dataFieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                dataDescriptor,
                                new String[]{"DataId", "Type", "LastId", "Size", "Sort", "Order",});
                        // Index 2 is stored in idDescriptor, which IdMessage uses.
                        idDescriptor =
                                (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(2);
                        idFieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                idDescriptor,
                                new String[]{"Id"});
                        // Index 3 for IdRef.
                        idRefDescriptor =
                                (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(3);
                        idRefFieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                idRefDescriptor,
                                new String[]{"Id"});
                        // Index 4 for IdHolder.
                        idHolderDescriptor =
                                (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(4);
                        idHolderFieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                idHolderDescriptor,
                                new String[]{"Id"});
                        // null means no extension registry is needed for this file.
                        return null;
                    }
                };
        // Parses descriptorData, links it against the empty dependency array, and calls the
        // assigner, which fills every static descriptor field before this initializer finishes.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
                        }, assigner);
    }
}
