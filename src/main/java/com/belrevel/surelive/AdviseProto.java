/*
 * Defines protocol buffer message classes for seven message types that share one serialized file
 * descriptor. The types are a message with a required string, a repeated bytes list, an optional
 * string and an optional int; a start/size range; a range keyed by a required id string; an
 * id-only message; and three field-less result messages. The outer static initializer parses the
 * embedded descriptor and, through a callback, stores each type's descriptor and reflection
 * accessor table in static fields that every getDescriptor and internalGetFieldAccessorTable
 * reads. Each message is immutable once made, coming either from a parsing constructor that
 * consumes wire tags until the input ends, or from a builder whose buildPartial copies values and
 * presence bits across. Presence is tracked in bit fields, required fields are checked before
 * build returns, and encoded size is computed once and cached for writeTo.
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
 * Holder class that cannot be instantiated. Its static fields are written once while the class
 * initializes and are only read afterwards by the nested message and builder classes. Reading any
 * of those fields from a nested type forces this class's static block to run first, so descriptors
 * are in place before the first reflective call.
 */
public final class AdviseProto {
    /**
     * Each descriptor field pairs with the accessor table after it. Both stay null until the
     * assigner callback in the static block runs, and nothing reassigns them after that.
     */
    private static Descriptors.Descriptor adviseIdDescriptor;
    private static GeneratedMessage.FieldAccessorTable adviseIdFieldAccessorTable;
    private static Descriptors.Descriptor adviseRangeDescriptor;
    private static GeneratedMessage.FieldAccessorTable adviseRangeFieldAccessorTable;
    private static Descriptors.Descriptor contentDescriptor;
    private static GeneratedMessage.FieldAccessorTable contentFieldAccessorTable;
    /**
     * Root descriptor covering all seven message types. The assigner sets it before any per-type
     * descriptor is looked up from it.
     */
    private static Descriptors.FileDescriptor fileDescriptor;
    private static Descriptors.Descriptor rangeDescriptor;
    private static GeneratedMessage.FieldAccessorTable rangeFieldAccessorTable;

    /**
     * Private so that the class serves only as a namespace for the nested types and the shared
     * descriptor state.
     */
    private AdviseProto() {
    }

    /**
     * Returns the descriptor the static block built. The assigner calls this method itself, which
     * is why fileDescriptor is assigned on the first line of the callback, before any lookup
     * through it.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * The body is empty, so the registry passed in is left exactly as it was and no extension is
     * added to it.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    }

    static {
        // Serialized file descriptor, split into concatenated string literals in which each
        // character or escape stands for one byte. The runtime parses these bytes into the
        // message, field and option definitions. The order of message types inside this data fixes
        // the indexes 0 to 6 that the assigner uses below, so editing the data by hand would
        // misalign every cached descriptor.
        String[] descriptorData = {
            "\n\021AdviseProto.proto\022\013adviseproto\"j\n\024Advi" +
            "seContentMessage\022\030\n\007content\030\001 \002(\tR\007conte" +
            "nt\022\022\n\004imgs\030\002 \003(\014R\004imgs\022\020\n\003tel\030\003 \001(\tR\003tel" +
            "\022\022\n\004type\030\004 \001(\005R\004type\"8\n\014RangeMessage\022\024\n\005" +
            "start\030\001 \001(\005R\005start\022\022\n\004size\030\002 \002(\005R\004size\"Z" +
            "\n\022AdviseRangeMessage\022\032\n\010adviseId\030\001 \002(\tR\010" +
            "adviseId\022\024\n\005start\030\002 \001(\005R\005start\022\022\n\004size\030\003" +
            " \002(\005R\004size\"-\n\017AdviseIdMessage\022\032\n\010adviseI" +
            "d\030\001 \002(\tR\010adviseId\"\024\n\022AdviseSubmitResult\"" +
            "\022\n\020AdviseListResult\"\025\n\023AdviseRepliesResu" +
            "ltB$\n\025com.belrevel.sureliveB\013AdviseProto"
        };
        // Callback the runtime invokes once the descriptor bytes are parsed and cross-linked. It
        // receives the finished root and caches one descriptor and one accessor table per message
        // type in the static fields.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                AdviseProto.fileDescriptor = root;
                // Message types are looked up by position in declaration order. Index 0 must stay
                // in step with contentFieldAccessorTable and with
                // AdviseContentMessage.getDescriptor, which both assume this is the content type.
                AdviseProto.contentDescriptor = (Descriptors.Descriptor) AdviseProto.getFileDescriptor().getMessageTypes().get(0);
                // The camel-case names are paired with the descriptor's fields by position. When
                // ensureFieldAccessorsInitialized is first called, the library finds reflective
                // methods such as getContent, hasContent and setContent by these names. Renaming
                // an accessor, or reordering this array without reordering the fields, breaks
                // reflective get and set.
                AdviseProto.contentFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(AdviseProto.contentDescriptor, new String[]{"Content", "Imgs", "Tel", "Type"});
                AdviseProto.rangeDescriptor = (Descriptors.Descriptor) AdviseProto.getFileDescriptor().getMessageTypes().get(1);
                // Two names because RangeMessage has two fields, matched to getStart/hasStart and
                // getSize/hasSize on both the message and its builder.
                AdviseProto.rangeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(AdviseProto.rangeDescriptor, new String[]{"Start", "Size"});
                AdviseProto.adviseRangeDescriptor = (Descriptors.Descriptor) AdviseProto.getFileDescriptor().getMessageTypes().get(2);
                // AdviseRangeMessage's three fields in field order, tied to the getAdviseId,
                // getStart and getSize families of accessors.
                AdviseProto.adviseRangeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(AdviseProto.adviseRangeDescriptor, new String[]{"AdviseId", "Start", "Size"});
                AdviseProto.adviseIdDescriptor = (Descriptors.Descriptor) AdviseProto.getFileDescriptor().getMessageTypes().get(3);
                // A single name for the id-only message; reflection finds getAdviseId,
                // hasAdviseId, setAdviseId and clearAdviseId from it.
                AdviseProto.adviseIdFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(AdviseProto.adviseIdDescriptor, new String[]{"AdviseId"});
                // The three result types take indexes 4 to 6. They are stored in static fields
                // declared at the very end of AdviseProto, which this method can assign because it
                // runs inside the class after all field declarations have been processed.
                internal_static_adviseproto_AdviseSubmitResult_descriptor = AdviseProto.getFileDescriptor().getMessageTypes().get(4);
                // An empty name array: these result messages declare no fields, so their accessor
                // table holds no field accessors and reflection sees only their unknown fields.
                internal_static_adviseproto_AdviseSubmitResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_adviseproto_AdviseSubmitResult_descriptor, new String[]{});
                internal_static_adviseproto_AdviseListResult_descriptor = AdviseProto.getFileDescriptor().getMessageTypes().get(5);
                internal_static_adviseproto_AdviseListResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_adviseproto_AdviseListResult_descriptor, new String[]{});
                internal_static_adviseproto_AdviseRepliesResult_descriptor = AdviseProto.getFileDescriptor().getMessageTypes().get(6);
                internal_static_adviseproto_AdviseRepliesResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_adviseproto_AdviseRepliesResult_descriptor, new String[]{});
                // Null tells the runtime that no extension registry is needed, so the descriptor
                // is not parsed a second time.
                return null;
            }
        };
        // Parses descriptorData with no dependency files and then calls the assigner. Because this
        // happens during class initialization, a malformed descriptor would surface as an
        // initialization error of the whole holder class, and every nested type touching it would
        // then fail.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    /**
     * Immutable message with a required string in field 1, a repeated bytes list in field 2, an
     * optional string in field 3 and an optional int32 in field 4. Both string fields are held as
     * either a String or a ByteString and converted lazily the first time they are read in the
     * other form.
     */
    public static final class AdviseContentMessage extends GeneratedMessage implements AdviseContentMessageOrBuilder {
        /**
         * Wire tags derive from these numbers as (number << 3) | wireType. CONTENT 1 with
         * length-delimited type 2 gives tag 10, IMGS 2 gives 18, TEL 3 gives 26, and TYPE 4 with
         * varint type 0 gives tag 32, which are the constants the parsing constructor compares
         * against.
         */
        public static final int CONTENT_FIELD_NUMBER = 1;
        public static final int IMGS_FIELD_NUMBER = 2;
        public static final int TEL_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 4;
        /**
         * Shared instance with every field unset, created through the no-init constructor and
         * given its default values by the static block below. The builder's typed mergeFrom
         * compares against it by identity to skip merges that cannot change anything.
         */
        private static final AdviseContentMessage defaultInstance = new AdviseContentMessage(true);
        private static final long serialVersionUID = 0;
        /**
         * Presence bits in the message: 1 for content, 2 for tel, 4 for type. The builder uses a
         * different layout with an extra bit for the imgs list, and buildPartial translates
         * between the two layouts.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString. The getters swap the stored form so that repeated
         * reads in the same form avoid decoding or encoding again.
         */
        private Object content_;
        /**
         * Either the shared empty list or an unmodifiable list once construction finishes, because
         * the parsing constructor and buildPartial both wrap it before the message is handed out.
         */
        private List<ByteString> imgs_;
        /**
         * Cache for isInitialized: -1 not computed yet, 0 a required field is missing, 1 complete.
         */
        private byte memoizedIsInitialized;
        /**
         * -1 until getSerializedSize first runs; after that it holds the byte count. The cache
         * stays valid because the encoded bytes of a built message never change.
         */
        private int memoizedSerializedSize;
        private Object tel_;
        private int type_;
        /**
         * Fields read from the wire whose tags this class does not handle. They are kept and
         * written back by writeTo, so such tags survive a parse and re-serialize round trip.
         */
        private final UnknownFieldSet unknownFields;

        static {
            // Runs after the defaultInstance initializer above. The no-init constructor leaves
            // content_ and tel_ null, so without this call the default instance's getContent would
            // cast null and fail on it.
            defaultInstance.initFields();
        }

        /**
         * Used only by the builder's buildPartial. The builder's unknown fields are taken over,
         * and both caches start at -1 so they are computed on first use.
         */
        private AdviseContentMessage(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Sets no field values; it is used only for the default instance, whose fields are filled
         * by initFields afterwards.
         */
        private AdviseContentMessage(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static AdviseContentMessage getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AdviseContentMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads one tag at a time until the input ends (tag 0) or parseUnknownField reports an
         * end-group tag. Recognised tags set a presence bit and store the value. A repeated tag
         * for a singular field simply overwrites, so the last occurrence wins. Every other tag
         * goes into the unknown-field builder.
         */
        private AdviseContentMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Tracks locally whether imgs_ has been replaced by a fresh ArrayList during this
            // parse. Its bit 2 mirrors the builder's mutability bit and is never a presence bit of
            // the message.
            int mutable_bitField0_ = 0;
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Defaults are set first so that fields absent from the input still read as empty
            // strings, an empty list and zero.
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.bitField0_ |= 1;
                                // The string is stored as raw bytes here. UTF-8 decoding waits
                                // until getContent is called, so bytes that are not valid UTF-8 do
                                // not fail the parse.
                                this.content_ = input.readBytes();
                            } else if (tag == 18) {
                                // The first image replaces the shared empty list with a new
                                // ArrayList, and later images append to it. Example: three tag-18
                                // entries create the list once and add three elements to it.
                                if ((mutable_bitField0_ & 2) != 2) {
                                    this.imgs_ = new ArrayList();
                                    mutable_bitField0_ |= 2;
                                }
                                this.imgs_.add(input.readBytes());
                            } else if (tag == 26) {
                                // Tel takes message bit 2 even though it is field 3, because bits
                                // are assigned only to singular fields and imgs has none.
                                this.bitField0_ |= 2;
                                this.tel_ = input.readBytes();
                            } else if (tag == 32) {
                                this.bitField0_ |= 4;
                                // readInt32 reads a varint and keeps its low 32 bits, so a
                                // negative value written as a 10-byte varint comes back as the
                                // same negative int.
                                this.type_ = input.readInt32();
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled message lets a caller, such as the
                        // builder's stream mergeFrom, recover the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Other I/O failures are rewrapped so that the constructor only throws
                        // InvalidProtocolBufferException, again carrying the partial message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e3) {
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.imgs_ = Collections.unmodifiableList(this.imgs_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw e3;
                }
            }
            // Normal end of input takes the same finalisation as the failure path. Freezing imgs
            // here is what keeps the finished message immutable.
            if ((mutable_bitField0_ & 2) == 2) {
                this.imgs_ = Collections.unmodifiableList(this.imgs_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        /**
         * Reads the descriptor cached by the outer static block; touching AdviseProto's static
         * field ensures that block has already run.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return AdviseProto.contentDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the table to the message and builder classes
            // on the first call and returns the same table afterwards. Reflective methods such as
            // getField and hasField go through it.
            return AdviseProto.contentFieldAccessorTable.ensureFieldAccessorsInitialized(AdviseContentMessage.class, AdviseContentMessageBuilder.class);
        }

        /**
         * Every static parse method below goes through this parser. parsePartialFrom builds
         * through the parsing constructor without checking required fields, while the library's
         * parseFrom forms also reject a result whose isInitialized is false.
         */
        public static Parser<AdviseContentMessage> PARSER = new AbstractParser<AdviseContentMessage>() {
            @Override
            public AdviseContentMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AdviseContentMessage(input, extensionRegistry);
            }
        };

        @Override
        public Parser<AdviseContentMessage> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of AdviseContentMessage. Its own bitField0_ uses bit 1 for content,
         * 2 for whether imgs_ is a private mutable list, 4 for tel and 8 for type.
         */
        public static final class AdviseContentMessageBuilder extends GeneratedMessage.Builder<AdviseContentMessageBuilder> implements AdviseContentMessageOrBuilder {
            private int bitField0_;
            private Object content_;
            private List<ByteString> imgs_;
            private Object tel_;
            private int type_;

            private AdviseContentMessageBuilder() {
                // The builder starts with the same defaults as initFields but with no presence
                // bits set, so build fails until content is given.
                this.content_ = "";
                this.imgs_ = Collections.emptyList();
                this.tel_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Used when this builder is nested inside a parent builder; onChanged then notifies
             * the parent of each field change.
             */
            private AdviseContentMessageBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.content_ = "";
                this.imgs_ = Collections.emptyList();
                this.tel_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Reads the library's alwaysUseFieldBuilders flag and discards it. This message has no
             * message-typed fields, so there is no nested field builder to create.
             */
            private void maybeForceBuilderInitialization() {
                boolean unused = AdviseContentMessage.alwaysUseFieldBuilders;
            }

            private static AdviseContentMessageBuilder create() {
                return new AdviseContentMessageBuilder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AdviseProto.contentDescriptor;
            }

            @Override
            public AdviseContentMessageBuilder clear() {
                super.clear();
                this.content_ = "";
                this.bitField0_ &= -2;
                this.imgs_ = Collections.emptyList();
                this.bitField0_ &= -3;
                this.tel_ = "";
                this.bitField0_ &= -5;
                this.type_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AdviseProto.contentDescriptor;
            }

            @Override
            public AdviseContentMessage getDefaultInstanceForType() {
                return AdviseContentMessage.getDefaultInstance();
            }

            @Override
            public AdviseContentMessage build() {
                AdviseContentMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public AdviseContentMessage buildPartial() {
                AdviseContentMessage result = new AdviseContentMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                // Values are copied even when their bit is unset, so an unset field still carries
                // its default into the message.
                result.content_ = this.content_;
                // The list is frozen before the message receives it, and the builder's mutability
                // bit is cleared. A later addImgs on this builder then copies the list instead of
                // changing the built message.
                if ((this.bitField0_ & 2) == 2) {
                    this.imgs_ = Collections.unmodifiableList(this.imgs_);
                    this.bitField0_ &= -3;
                }
                result.imgs_ = this.imgs_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 2;
                }
                result.tel_ = this.tel_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 4;
                }
                result.type_ = this.type_;
                result.bitField0_ = to_bitField0_;
                // onBuilt marks the builder as built, so the next change notifies a parent builder
                // again.
                onBuilt();
                return result;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return AdviseProto.contentFieldAccessorTable.ensureFieldAccessorsInitialized(AdviseContentMessage.class, AdviseContentMessageBuilder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!hasContent()) {
                    return false;
                }
                return true;
            }

            @Override
            public AdviseContentMessageBuilder mergeFrom(Message other) {
                if (other instanceof AdviseContentMessage) {
                    return mergeFrom((AdviseContentMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Singular fields that are set in other overwrite this builder's, and unset ones leave
             * it untouched. Images are appended rather than replaced, and unknown fields are
             * merged as well.
             */
            public AdviseContentMessageBuilder mergeFrom(AdviseContentMessage other) {
                if (other == AdviseContentMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasContent()) {
                    this.bitField0_ |= 1;
                    // Takes other's stored String or ByteString object as it is. Both types are
                    // immutable, so the builder and the message can share the object without
                    // copying.
                    this.content_ = other.content_;
                    onChanged();
                }
                if (!other.imgs_.isEmpty()) {
                    // When this builder has no images yet, it adopts other's unmodifiable list
                    // directly and clears the mutability bit, so any later write copies the list
                    // first. Otherwise it makes its own list private and appends. Example: merging
                    // a message with 2 images into a builder with 1 yields 3.
                    if (this.imgs_.isEmpty()) {
                        this.imgs_ = other.imgs_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureImgsIsMutable();
                        this.imgs_.addAll(other.imgs_);
                    }
                    onChanged();
                }
                if (other.hasTel()) {
                    this.bitField0_ |= 4;
                    this.tel_ = other.tel_;
                    onChanged();
                }
                if (other.hasType()) {
                    // Goes through setType so that bit 8 and onChanged are handled in one place.
                    setType(other.getType());
                }
                // Unknown fields of other are merged into the builder's set, keeping tags this
                // class does not know.
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public AdviseContentMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AdviseContentMessage parsedMessage = null;
                AdviseContentMessage parsedMessage2;
                try {
                    try {
                        parsedMessage2 = AdviseContentMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (AdviseContentMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable e2) {
                    // parsedMessage is non-null only in the protocol-buffer exception case; for
                    // any other throwable nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw e2;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            /**
             * Copy-on-write for the list: it is copied into a new ArrayList only while bit 2 is
             * clear, that is, while the list is the shared empty list or one adopted from another
             * message.
             */
            private void ensureImgsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.imgs_ = new ArrayList(this.imgs_);
                    this.bitField0_ |= 2;
                }
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public boolean hasContent() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public String getContent() {
                Object ref = this.content_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.content_ = s;
                return s;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public ByteString getContentBytes() {
                Object ref = this.content_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.content_ = b;
                return b;
            }

            /**
             * Null is rejected with NullPointerException. Any other String, including an empty
             * one, sets bit 1, so hasContent becomes true even for "".
             */
            public AdviseContentMessageBuilder setContent(String value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.content_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Accepts raw bytes without checking that they are valid UTF-8; getContent decodes
             * them later.
             */
            public AdviseContentMessageBuilder setContentBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.content_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 1 and restores the default instance's value, so hasContent turns false
             * and build fails until content is set again.
             */
            public AdviseContentMessageBuilder clearContent() {
                this.bitField0_ &= -2;
                this.content_ = AdviseContentMessage.getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public List<ByteString> getImgsList() {
                return Collections.unmodifiableList(this.imgs_);
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public int getImgsCount() {
                return this.imgs_.size();
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public ByteString getImgs(int index) {
                // Throws IndexOutOfBoundsException for an index outside 0 to getImgsCount() - 1.
                return this.imgs_.get(index);
            }

            /**
             * Replaces the element at an existing index after making the list private. List.set
             * does not grow the list, so the index must already exist.
             */
            public AdviseContentMessageBuilder setImgs(int index, ByteString value) {
                if (value != null) {
                    ensureImgsIsMutable();
                    this.imgs_.set(index, value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Appends one image after making the list private. Example: on a fresh builder this
             * allocates the ArrayList and sets bit 2, and later adds reuse it.
             */
            public AdviseContentMessageBuilder addImgs(ByteString value) {
                if (value != null) {
                    ensureImgsIsMutable();
                    this.imgs_.add(value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Appends every value from the iterable after making the list private. Even an empty
             * iterable marks the list as mutable and fires onChanged.
             */
            public AdviseContentMessageBuilder addAllImgs(Iterable<? extends ByteString> values) {
                ensureImgsIsMutable();
                GeneratedMessage.Builder.addAll(values, this.imgs_);
                onChanged();
                return this;
            }

            /**
             * Returns to the shared empty list and clears the mutability bit, so the next add
             * allocates a fresh ArrayList.
             */
            public AdviseContentMessageBuilder clearImgs() {
                this.imgs_ = Collections.emptyList();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public boolean hasTel() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public String getTel() {
                // Same lazy conversion as getContent: bytes are decoded and replaced by the
                // String, whatever their validity.
                Object ref = this.tel_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.tel_ = s;
                return s;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public ByteString getTelBytes() {
                Object ref = this.tel_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.tel_ = b;
                return b;
            }

            /**
             * Null throws NullPointerException. Any String sets bit 4, including an empty one,
             * which is then written out as a zero-length field 3.
             */
            public AdviseContentMessageBuilder setTel(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.tel_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public AdviseContentMessageBuilder setTelBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.tel_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 4 and resets tel to the default instance's empty string, so writeTo stops
             * emitting field 3.
             */
            public AdviseContentMessageBuilder clearTel() {
                this.bitField0_ &= -5;
                this.tel_ = AdviseContentMessage.getDefaultInstance().getTel();
                onChanged();
                return this;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public boolean hasType() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
            public int getType() {
                return this.type_;
            }

            /**
             * Any int, including 0 and negative values, marks type as present. Presence is tracked
             * apart from the value, so an explicit 0 is still written out.
             */
            public AdviseContentMessageBuilder setType(int value) {
                this.bitField0_ |= 8;
                this.type_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 8 and resets the value to 0, so writeTo no longer emits field 4.
             */
            public AdviseContentMessageBuilder clearType() {
                this.bitField0_ &= -9;
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public AdviseContentMessageBuilder clone() {
                return create().mergeFrom(buildPartial());
            }
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasContent()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public boolean hasContent() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.content_ = s;
            }
            return s;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public ByteString getContentBytes() {
            Object ref = this.content_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.content_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Default values for unset fields, used by the parsing constructor and for the default
         * instance.
         */
        private void initFields() {
            this.content_ = "";
            this.imgs_ = Collections.emptyList();
            this.tel_ = "";
            this.type_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getContentBytes());
            }
            // Repeated bytes are not packed: each element gets its own tag, so 3 images produce 3
            // separate field-2 entries, and an empty list writes nothing.
            for (int i = 0; i < this.imgs_.size(); i++) {
                output.writeBytes(2, this.imgs_.get(i));
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(3, getTelBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(4, this.type_);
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
            if ((this.bitField0_ & 1) == 1) {
                size2 = CodedOutputStream.computeBytesSize(1, getContentBytes()) + 0;
            }
            int dataSize = 0;
            for (int i = 0; i < this.imgs_.size(); i++) {
                // Element sizes without tags, each being the length varint plus the data.
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.imgs_.get(i));
            }
            // Adds one tag byte per image because tag 18 fits in a single varint byte. Example:
            // images of 3 and 200 bytes give 4 + 202 data bytes plus 2 tag bytes, 208 in total.
            int size3 = size2 + dataSize + getImgsList().size() * 1;
            if ((this.bitField0_ & 2) == 2) {
                size3 += CodedOutputStream.computeBytesSize(3, getTelBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                // computeInt32Size sign-extends negatives: a type of -1 costs 1 tag byte plus 10
                // varint bytes, while 4 costs 2 bytes in total.
                size3 += CodedOutputStream.computeInt32Size(4, this.type_);
            }
            // Unknown fields are counted too, because writeTo emits them after the known fields.
            int size4 = size3 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size4;
            return size4;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public List<ByteString> getImgsList() {
            // Returns the stored list itself. After construction it is empty or unmodifiable, so
            // callers cannot change the message through it.
            return this.imgs_;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public int getImgsCount() {
            return this.imgs_.size();
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public ByteString getImgs(int index) {
            return this.imgs_.get(index);
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public boolean hasTel() {
            // In the message, tel is bit 2, while the builder uses 4.
            return (this.bitField0_ & 2) == 2;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public String getTel() {
            Object ref = this.tel_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.tel_ = s;
            }
            return s;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public ByteString getTelBytes() {
            Object ref = this.tel_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.tel_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public boolean hasType() {
            // In the message, type is bit 4, while the builder uses 8.
            return (this.bitField0_ & 4) == 4;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseContentMessageOrBuilder
        public int getType() {
            return this.type_;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each static parse method forwards to PARSER. The non-partial forms throw
         * InvalidProtocolBufferException when content is still missing after parsing.
         */
        public static AdviseContentMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdviseContentMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdviseContentMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdviseContentMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdviseContentMessage parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AdviseContentMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, returning
         * null when the stream is already at its end before the prefix.
         */
        public static AdviseContentMessage parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AdviseContentMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AdviseContentMessage parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AdviseContentMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public AdviseContentMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * A fresh builder with defaults and no presence bits; build on it fails until content is
         * set.
         */
        public static AdviseContentMessageBuilder newBuilder() {
            return AdviseContentMessageBuilder.create();
        }

        @Override
        public AdviseContentMessageBuilder toBuilder() {
            return newBuilder(this);
        }

        public static AdviseContentMessageBuilder newBuilder(AdviseContentMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        protected AdviseContentMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new AdviseContentMessageBuilder(parent);
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code can read fields from either
     * without building first.
     */
    public interface AdviseContentMessageOrBuilder extends MessageOrBuilder {
        String getContent();

        ByteString getContentBytes();

        ByteString getImgs(int i);

        int getImgsCount();

        List<ByteString> getImgsList();

        String getTel();

        ByteString getTelBytes();

        int getType();

        boolean hasContent();

        boolean hasTel();

        boolean hasType();
    }

    /**
     * Two int32 fields: start in field 1, optional, and size in field 2, required. Presence bits
     * are 1 and 2 in both message and builder, so buildPartial copies them unchanged.
     */
    public static final class RangeMessage extends GeneratedMessage implements RangeMessageOrBuilder {
        /**
         * Wire tags are 8 for start and 16 for size, both varint-encoded.
         */
        public static final int SIZE_FIELD_NUMBER = 2;
        public static final int START_FIELD_NUMBER = 1;
        /**
         * Shared empty instance; typed merges of it return at once through an identity check.
         */
        private static final RangeMessage defaultInstance = new RangeMessage(true);
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 marks start as present, bit 2 marks size.
         */
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int size_;
        private int start_;
        private final UnknownFieldSet unknownFields;

        static {
            // The int fields are already 0 after the no-init constructor, so this only states the
            // defaults explicitly.
            defaultInstance.initFields();
        }

        /**
         * Takes over the builder's unknown fields; the caches start at -1.
         */
        private RangeMessage(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private RangeMessage(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static RangeMessage getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public RangeMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Same loop as the content parser but with only varint fields. A size of 0 sent on the
         * wire still sets bit 2, so hasSize is true even though the value equals the default.
         */
        private RangeMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                // Tag 8 is field 1 with varint type (1 << 3 | 0).
                                this.start_ = input.readInt32();
                            } else if (tag == 16) {
                                this.bitField0_ |= 2;
                                // Tag 16 is field 2 with varint type (2 << 3 | 0).
                                this.size_ = input.readInt32();
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Carries the partial message so a builder can keep the fields read before
                        // the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e3) {
                    // On any failure, the unknown fields read so far are still attached to the
                    // partial message before the exception propagates.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw e3;
                }
            }
            // Normal end of input: unknown fields are built and extensions frozen; there is no
            // list to freeze here.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AdviseProto.rangeDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AdviseProto.rangeFieldAccessorTable.ensureFieldAccessorsInitialized(RangeMessage.class, RangeMessageBuilder.class);
        }

        /**
         * Parser shared by all static parse entry points; parsePartialFrom never checks that size
         * is present.
         */
        public static Parser<RangeMessage> PARSER = new AbstractParser<RangeMessage>() {
            @Override
            public RangeMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RangeMessage(input, extensionRegistry);
            }
        };

        @Override
        public Parser<RangeMessage> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable form holding start and size. Its constructors assign no defaults because int
         * fields already start at 0.
         */
        public static final class RangeMessageBuilder extends GeneratedMessage.Builder<RangeMessageBuilder> implements RangeMessageOrBuilder {
            private int bitField0_;
            private int size_;
            private int start_;

            private RangeMessageBuilder() {
                maybeForceBuilderInitialization();
            }

            private RangeMessageBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * No message-typed fields exist here, so the flag is read and nothing else happens.
             */
            private void maybeForceBuilderInitialization() {
                boolean unused = RangeMessage.alwaysUseFieldBuilders;
            }

            private static RangeMessageBuilder create() {
                return new RangeMessageBuilder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AdviseProto.rangeDescriptor;
            }

            @Override
            public RangeMessageBuilder clear() {
                super.clear();
                this.start_ = 0;
                this.bitField0_ &= -2;
                this.size_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AdviseProto.rangeDescriptor;
            }

            @Override
            public RangeMessage getDefaultInstanceForType() {
                return RangeMessage.getDefaultInstance();
            }

            @Override
            public RangeMessage build() {
                RangeMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public RangeMessage buildPartial() {
                RangeMessage result = new RangeMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.start_ = this.start_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.size_ = this.size_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return AdviseProto.rangeFieldAccessorTable.ensureFieldAccessorsInitialized(RangeMessage.class, RangeMessageBuilder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!hasSize()) {
                    return false;
                }
                return true;
            }

            @Override
            public RangeMessageBuilder mergeFrom(Message other) {
                if (other instanceof RangeMessage) {
                    return mergeFrom((RangeMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public RangeMessageBuilder mergeFrom(RangeMessage other) {
                // Only fields present in other overwrite. An unset start in other keeps this
                // builder's start as it was.
                if (other == RangeMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStart()) {
                    setStart(other.getStart());
                }
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public RangeMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RangeMessage parsedMessage = null;
                RangeMessage parsedMessage2;
                try {
                    try {
                        parsedMessage2 = RangeMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (RangeMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable e2) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw e2;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override // com.belrevel.surelive.AdviseProto.RangeMessageOrBuilder
            public boolean hasStart() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.belrevel.surelive.AdviseProto.RangeMessageOrBuilder
            public int getStart() {
                return this.start_;
            }

            /**
             * Negative values are accepted; they encode as 10-byte varints.
             */
            public RangeMessageBuilder setStart(int value) {
                this.bitField0_ |= 1;
                this.start_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 1 and resets start to 0, so field 1 is no longer written.
             */
            public RangeMessageBuilder clearStart() {
                this.bitField0_ &= -2;
                this.start_ = 0;
                onChanged();
                return this;
            }

            @Override // com.belrevel.surelive.AdviseProto.RangeMessageOrBuilder
            public boolean hasSize() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override // com.belrevel.surelive.AdviseProto.RangeMessageOrBuilder
            public int getSize() {
                return this.size_;
            }

            /**
             * Sets bit 2, the only field build requires.
             */
            public RangeMessageBuilder setSize(int value) {
                this.bitField0_ |= 2;
                this.size_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 2; after this, build throws until size is set again.
             */
            public RangeMessageBuilder clearSize() {
                this.bitField0_ &= -3;
                this.size_ = 0;
                onChanged();
                return this;
            }

            @Override
            public RangeMessageBuilder clone() {
                return create().mergeFrom(buildPartial());
            }
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasSize()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override // com.belrevel.surelive.AdviseProto.RangeMessageOrBuilder
        public boolean hasStart() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override // com.belrevel.surelive.AdviseProto.RangeMessageOrBuilder
        public int getStart() {
            return this.start_;
        }

        /**
         * Defaults for the parsing constructor and the default instance.
         */
        private void initFields() {
            this.start_ = 0;
            this.size_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.start_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.size_);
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
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.start_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.size_);
            }
            // Unknown fields add their own encoded length before the total is cached.
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override // com.belrevel.surelive.AdviseProto.RangeMessageOrBuilder
        public boolean hasSize() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override // com.belrevel.surelive.AdviseProto.RangeMessageOrBuilder
        public int getSize() {
            return this.size_;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Forwards to PARSER; the checking forms reject input that lacks field 2.
         */
        public static RangeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RangeMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RangeMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RangeMessage parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RangeMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed variant; returns null at a clean end of stream.
         */
        public static RangeMessage parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RangeMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static RangeMessage parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RangeMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public RangeMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Empty builder; call setSize before build.
         */
        public static RangeMessageBuilder newBuilder() {
            return RangeMessageBuilder.create();
        }

        @Override
        public RangeMessageBuilder toBuilder() {
            return newBuilder(this);
        }

        public static RangeMessageBuilder newBuilder(RangeMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        protected RangeMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new RangeMessageBuilder(parent);
        }
    }

    /**
     * Read-only accessors implemented by both RangeMessage and its builder.
     */
    public interface RangeMessageOrBuilder extends MessageOrBuilder {
        int getSize();

        int getStart();

        boolean hasSize();

        boolean hasStart();
    }

    /**
     * A required string adviseId in field 1, an optional int32 start in field 2 and a required
     * int32 size in field 3. Message and builder share the presence layout 1, 2, 4.
     */
    public static final class AdviseRangeMessage extends GeneratedMessage implements AdviseRangeMessageOrBuilder {
        /**
         * Tags are 10 for adviseId (length-delimited), 16 for start and 24 for size (varint).
         */
        public static final int ADVISEID_FIELD_NUMBER = 1;
        public static final int SIZE_FIELD_NUMBER = 3;
        public static final int START_FIELD_NUMBER = 2;
        /**
         * Shared empty instance used for identity shortcuts in merges and as the source of
         * defaults for clearAdviseId.
         */
        private static final AdviseRangeMessage defaultInstance = new AdviseRangeMessage(true);
        private static final long serialVersionUID = 0;
        /**
         * Either a String or a ByteString, converted lazily by the getters.
         */
        private Object adviseId_;
        /**
         * Bit 1 is adviseId, bit 2 is start, bit 4 is size.
         */
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private int size_;
        private int start_;
        private final UnknownFieldSet unknownFields;

        static {
            // Gives adviseId_ its empty-string default; without it, the default instance's
            // getAdviseId would cast and dereference null.
            defaultInstance.initFields();
        }

        private AdviseRangeMessage(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private AdviseRangeMessage(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static AdviseRangeMessage getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AdviseRangeMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the input ends; unrecognised tags are kept as unknown fields, and a
         * repeated singular tag overwrites the earlier value.
         */
        private AdviseRangeMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.bitField0_ |= 1;
                                // Kept as bytes until getAdviseId decodes them, so invalid UTF-8
                                // does not fail the parse.
                                this.adviseId_ = input.readBytes();
                            } else if (tag == 16) {
                                this.bitField0_ |= 2;
                                this.start_ = input.readInt32();
                            } else if (tag == 24) {
                                this.bitField0_ |= 4;
                                // Tag 24 is field 3 with varint type (3 << 3 | 0).
                                this.size_ = input.readInt32();
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Non-protocol I/O failures become InvalidProtocolBufferException, still
                        // holding the partial message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e3) {
                    // Finalises the partial message on every failure before the exception moves
                    // on.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw e3;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AdviseProto.adviseRangeDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflection table to this class and its builder on the first call.
            return AdviseProto.adviseRangeFieldAccessorTable.ensureFieldAccessorsInitialized(AdviseRangeMessage.class, AdviseRangeMessageBuilder.class);
        }

        public static Parser<AdviseRangeMessage> PARSER = new AbstractParser<AdviseRangeMessage>() {
            @Override
            public AdviseRangeMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AdviseRangeMessage(input, extensionRegistry);
            }
        };

        @Override
        public Parser<AdviseRangeMessage> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable form; its constructors set adviseId_ to "" so the getters never see null.
         */
        public static final class AdviseRangeMessageBuilder extends GeneratedMessage.Builder<AdviseRangeMessageBuilder> implements AdviseRangeMessageOrBuilder {
            private Object adviseId_;
            private int bitField0_;
            private int size_;
            private int start_;

            private AdviseRangeMessageBuilder() {
                this.adviseId_ = "";
                maybeForceBuilderInitialization();
            }

            private AdviseRangeMessageBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.adviseId_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Reads the library flag and does nothing with it; there are no nested message fields.
             */
            private void maybeForceBuilderInitialization() {
                boolean unused = AdviseRangeMessage.alwaysUseFieldBuilders;
            }

            private static AdviseRangeMessageBuilder create() {
                return new AdviseRangeMessageBuilder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AdviseProto.adviseRangeDescriptor;
            }

            @Override
            public AdviseRangeMessageBuilder clear() {
                super.clear();
                this.adviseId_ = "";
                this.bitField0_ &= -2;
                this.start_ = 0;
                this.bitField0_ &= -3;
                this.size_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AdviseProto.adviseRangeDescriptor;
            }

            @Override
            public AdviseRangeMessage getDefaultInstanceForType() {
                return AdviseRangeMessage.getDefaultInstance();
            }

            @Override
            public AdviseRangeMessage build() {
                AdviseRangeMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public AdviseRangeMessage buildPartial() {
                AdviseRangeMessage result = new AdviseRangeMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.adviseId_ = this.adviseId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.start_ = this.start_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.size_ = this.size_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return AdviseProto.adviseRangeFieldAccessorTable.ensureFieldAccessorsInitialized(AdviseRangeMessage.class, AdviseRangeMessageBuilder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!hasAdviseId()) {
                    return false;
                }
                if (!hasSize()) {
                    return false;
                }
                return true;
            }

            @Override
            public AdviseRangeMessageBuilder mergeFrom(Message other) {
                // The typed merge for this class, the reflective library merge for any other
                // message.
                if (other instanceof AdviseRangeMessage) {
                    return mergeFrom((AdviseRangeMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public AdviseRangeMessageBuilder mergeFrom(AdviseRangeMessage other) {
                // Present fields in other overwrite; the id object is shared rather than copied,
                // and unknown fields are merged.
                if (other == AdviseRangeMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAdviseId()) {
                    this.bitField0_ |= 1;
                    this.adviseId_ = other.adviseId_;
                    onChanged();
                }
                if (other.hasStart()) {
                    setStart(other.getStart());
                }
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public AdviseRangeMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AdviseRangeMessage parsedMessage = null;
                AdviseRangeMessage parsedMessage2;
                try {
                    try {
                        parsedMessage2 = AdviseRangeMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (AdviseRangeMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable e2) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw e2;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
            public boolean hasAdviseId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
            public String getAdviseId() {
                // Decodes stored bytes and keeps the String, without checking UTF-8 validity.
                Object ref = this.adviseId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adviseId_ = s;
                return s;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
            public ByteString getAdviseIdBytes() {
                // Encodes a stored String once and keeps the bytes for later writes.
                Object ref = this.adviseId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adviseId_ = b;
                return b;
            }

            /**
             * Null throws NullPointerException; an empty String still sets bit 1 and satisfies the
             * required check.
             */
            public AdviseRangeMessageBuilder setAdviseId(String value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.adviseId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores raw bytes without validating UTF-8.
             */
            public AdviseRangeMessageBuilder setAdviseIdBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.adviseId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public AdviseRangeMessageBuilder clearAdviseId() {
                // Clears bit 1 and restores the default "", so build fails until an id is set
                // again.
                this.bitField0_ &= -2;
                this.adviseId_ = AdviseRangeMessage.getDefaultInstance().getAdviseId();
                onChanged();
                return this;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
            public boolean hasStart() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
            public int getStart() {
                return this.start_;
            }

            public AdviseRangeMessageBuilder setStart(int value) {
                // Sets bit 2; any int is accepted, including 0.
                this.bitField0_ |= 2;
                this.start_ = value;
                onChanged();
                return this;
            }

            public AdviseRangeMessageBuilder clearStart() {
                this.bitField0_ &= -3;
                this.start_ = 0;
                onChanged();
                return this;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
            public boolean hasSize() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
            public int getSize() {
                return this.size_;
            }

            public AdviseRangeMessageBuilder setSize(int value) {
                // Sets bit 4, the second required field.
                this.bitField0_ |= 4;
                this.size_ = value;
                onChanged();
                return this;
            }

            public AdviseRangeMessageBuilder clearSize() {
                this.bitField0_ &= -5;
                this.size_ = 0;
                onChanged();
                return this;
            }

            @Override
            public AdviseRangeMessageBuilder clone() {
                return create().mergeFrom(buildPartial());
            }
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasAdviseId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasSize()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
        public boolean hasAdviseId() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
        public String getAdviseId() {
            // Caches the decoded String only for valid UTF-8, so invalid bytes are re-emitted
            // unchanged and the cached size stays right.
            Object ref = this.adviseId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.adviseId_ = s;
            }
            return s;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
        public ByteString getAdviseIdBytes() {
            // Encoding a String to bytes keeps the same length, leaving memoizedSerializedSize
            // valid.
            Object ref = this.adviseId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adviseId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
        public boolean hasStart() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
        public int getStart() {
            return this.start_;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
        public boolean hasSize() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseRangeMessageOrBuilder
        public int getSize() {
            return this.size_;
        }

        /**
         * Defaults: an empty id and zero start and size.
         */
        private void initFields() {
            this.adviseId_ = "";
            this.start_ = 0;
            this.size_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getAdviseIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.start_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.size_);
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
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, getAdviseIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.start_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeInt32Size(3, this.size_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            // The total includes unknown fields before it is cached.
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * The checking parse forms reject input missing adviseId or size.
         */
        public static AdviseRangeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdviseRangeMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdviseRangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdviseRangeMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdviseRangeMessage parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AdviseRangeMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message; null at a clean end of stream.
         */
        public static AdviseRangeMessage parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AdviseRangeMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AdviseRangeMessage parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AdviseRangeMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public AdviseRangeMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Empty builder; both setAdviseId and setSize are needed before build.
         */
        public static AdviseRangeMessageBuilder newBuilder() {
            return AdviseRangeMessageBuilder.create();
        }

        @Override
        public AdviseRangeMessageBuilder toBuilder() {
            return newBuilder(this);
        }

        public static AdviseRangeMessageBuilder newBuilder(AdviseRangeMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        protected AdviseRangeMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new AdviseRangeMessageBuilder(parent);
        }
    }

    /**
     * Read-only accessors common to the message and its builder.
     */
    public interface AdviseRangeMessageOrBuilder extends MessageOrBuilder {
        String getAdviseId();

        ByteString getAdviseIdBytes();

        int getSize();

        int getStart();

        boolean hasAdviseId();

        boolean hasSize();

        boolean hasStart();
    }

    /**
     * A single required string, adviseId, in field 1 with tag 10. Its cache fields are declared
     * after the builder class, and every constructor sets them to -1.
     */
    public static final class AdviseIdMessage extends GeneratedMessage implements AdviseIdMessageOrBuilder {
        public static final int ADVISEID_FIELD_NUMBER = 1;
        /**
         * Shared empty instance used for identity checks in merges and for clearAdviseId's
         * default.
         */
        private static final AdviseIdMessage defaultInstance = new AdviseIdMessage(true);
        private static final long serialVersionUID = 0;
        private Object adviseId_;
        /**
         * Only bit 1 is used, marking adviseId as present.
         */
        private int bitField0_;
        private final UnknownFieldSet unknownFields;

        static {
            // Sets the empty-string default on the shared instance so its getters do not see null.
            defaultInstance.initFields();
        }

        /**
         * Used by buildPartial; takes over the builder's unknown fields.
         */
        private AdviseIdMessage(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance before initFields fills it.
         */
        private AdviseIdMessage(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static AdviseIdMessage getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AdviseIdMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the end of input; only tag 10 is recognised, and a second occurrence
         * replaces the first.
         */
        private AdviseIdMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.bitField0_ |= 1;
                                // Raw bytes stored; decoding is deferred to getAdviseId.
                                this.adviseId_ = input.readBytes();
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e3) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw e3;
                }
            }
            // Finalises unknown fields after a normal end of input.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AdviseProto.adviseIdDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflection table to the message and builder classes.
            return AdviseProto.adviseIdFieldAccessorTable.ensureFieldAccessorsInitialized(AdviseIdMessage.class, AdviseIdMessageBuilder.class);
        }

        /**
         * Parser behind all static parse methods; partial parsing skips the required check.
         */
        public static Parser<AdviseIdMessage> PARSER = new AbstractParser<AdviseIdMessage>() {
            @Override
            public AdviseIdMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AdviseIdMessage(input, extensionRegistry);
            }
        };

        @Override
        public Parser<AdviseIdMessage> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable form with a single string field and bit 1 as its presence flag.
         */
        public static final class AdviseIdMessageBuilder extends GeneratedMessage.Builder<AdviseIdMessageBuilder> implements AdviseIdMessageOrBuilder {
            private Object adviseId_;
            private int bitField0_;

            private AdviseIdMessageBuilder() {
                this.adviseId_ = "";
                maybeForceBuilderInitialization();
            }

            private AdviseIdMessageBuilder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.adviseId_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * The flag is read and ignored; the message has no nested message fields.
             */
            private void maybeForceBuilderInitialization() {
                boolean unused = AdviseIdMessage.alwaysUseFieldBuilders;
            }

            private static AdviseIdMessageBuilder create() {
                return new AdviseIdMessageBuilder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AdviseProto.adviseIdDescriptor;
            }

            @Override
            public AdviseIdMessageBuilder clear() {
                super.clear();
                this.adviseId_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AdviseProto.adviseIdDescriptor;
            }

            @Override
            public AdviseIdMessage getDefaultInstanceForType() {
                return AdviseIdMessage.getDefaultInstance();
            }

            @Override
            public AdviseIdMessage build() {
                AdviseIdMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public AdviseIdMessage buildPartial() {
                AdviseIdMessage result = new AdviseIdMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.adviseId_ = this.adviseId_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return AdviseProto.adviseIdFieldAccessorTable.ensureFieldAccessorsInitialized(AdviseIdMessage.class, AdviseIdMessageBuilder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!hasAdviseId()) {
                    return false;
                }
                return true;
            }

            @Override
            public AdviseIdMessageBuilder mergeFrom(Message other) {
                if (other instanceof AdviseIdMessage) {
                    return mergeFrom((AdviseIdMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public AdviseIdMessageBuilder mergeFrom(AdviseIdMessage other) {
                // The identity check returns at once for the default instance; otherwise a present
                // id overwrites this builder's.
                if (other == AdviseIdMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAdviseId()) {
                    this.bitField0_ |= 1;
                    this.adviseId_ = other.adviseId_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public AdviseIdMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AdviseIdMessage parsedMessage = null;
                AdviseIdMessage parsedMessage2;
                try {
                    try {
                        parsedMessage2 = AdviseIdMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (AdviseIdMessage) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable e2) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw e2;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseIdMessageOrBuilder
            public boolean hasAdviseId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseIdMessageOrBuilder
            public String getAdviseId() {
                // Decodes and stores the String without checking UTF-8 validity.
                Object ref = this.adviseId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.adviseId_ = s;
                return s;
            }

            @Override // com.belrevel.surelive.AdviseProto.AdviseIdMessageOrBuilder
            public ByteString getAdviseIdBytes() {
                // Encodes once and keeps the bytes for later writes.
                Object ref = this.adviseId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adviseId_ = b;
                return b;
            }

            /**
             * Rejects null; any other String, even "", marks the id as present.
             */
            public AdviseIdMessageBuilder setAdviseId(String value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.adviseId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores raw bytes without UTF-8 validation.
             */
            public AdviseIdMessageBuilder setAdviseIdBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.adviseId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Clears bit 1 and resets to "", making build fail again.
             */
            public AdviseIdMessageBuilder clearAdviseId() {
                this.bitField0_ &= -2;
                this.adviseId_ = AdviseIdMessage.getDefaultInstance().getAdviseId();
                onChanged();
                return this;
            }

            @Override
            public AdviseIdMessageBuilder clone() {
                return create().mergeFrom(buildPartial());
            }
        }

        /**
         * Declared after the nested builder class; position in the class body does not matter, and
         * the constructors above set both to -1.
         */
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasAdviseId()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseIdMessageOrBuilder
        public boolean hasAdviseId() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseIdMessageOrBuilder
        public String getAdviseId() {
            // Keeps the decoded String only for valid UTF-8, so invalid bytes are re-emitted as
            // received.
            Object ref = this.adviseId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.adviseId_ = s;
            }
            return s;
        }

        @Override // com.belrevel.surelive.AdviseProto.AdviseIdMessageOrBuilder
        public ByteString getAdviseIdBytes() {
            // The byte form has the same encoded length, so the size cache remains correct.
            Object ref = this.adviseId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.adviseId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * The only default is the empty id.
         */
        private void initFields() {
            this.adviseId_ = "";
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getAdviseIdBytes());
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
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeBytesSize(1, getAdviseIdBytes());
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * The checking forms reject input without field 1.
         */
        public static AdviseIdMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdviseIdMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdviseIdMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdviseIdMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdviseIdMessage parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AdviseIdMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * One length-prefixed message; null at a clean end of stream.
         */
        public static AdviseIdMessage parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AdviseIdMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AdviseIdMessage parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AdviseIdMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public AdviseIdMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Empty builder; setAdviseId is needed before build.
         */
        public static AdviseIdMessageBuilder newBuilder() {
            return AdviseIdMessageBuilder.create();
        }

        @Override
        public AdviseIdMessageBuilder toBuilder() {
            return newBuilder(this);
        }

        public static AdviseIdMessageBuilder newBuilder(AdviseIdMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        protected AdviseIdMessageBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new AdviseIdMessageBuilder(parent);
        }
    }

    /**
     * Read-only accessors shared by the message and its builder.
     */
    public interface AdviseIdMessageOrBuilder extends MessageOrBuilder {
        String getAdviseId();

        ByteString getAdviseIdBytes();

        boolean hasAdviseId();
    }


  /**
   * Declares no accessors of its own, so message and builder share only the generic
   * MessageOrBuilder methods.
   */
  public interface AdviseSubmitResultOrBuilder
      extends MessageOrBuilder {
  }
  /**
   * Protobuf type {@code adviseproto.AdviseSubmitResult}
   */
  public static final class AdviseSubmitResult extends
      GeneratedMessage
      implements AdviseSubmitResultOrBuilder {
    // Use AdviseSubmitResult.newBuilder() to construct.
    private AdviseSubmitResult(GeneratedMessage.Builder<?> builder) {
      // The builder-based constructor used by buildPartial. The caches are initialised by their
      // field declarations below, so only unknown fields need setting here.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Default-instance constructor. The cache field initializers still run, so it only assigns the
     * shared empty unknown-field set.
     */
    private AdviseSubmitResult(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Assigned in the static block at the end of this class rather than at its declaration.
     */
    private static final AdviseSubmitResult defaultInstance;
    public static AdviseSubmitResult getDefaultInstance() {
      return defaultInstance;
    }

    public AdviseSubmitResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * With no declared fields, every field read from the wire lands here and is written back
     * unchanged.
     */
    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Unlike the earlier parsers, the try surrounds the whole loop and the finalisation sits in a
     * finally block, which runs on a normal end and on error alike. Every non-zero tag goes to
     * parseUnknownField.
     */
    private AdviseSubmitResult(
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
            // Tag 0 means the input is exhausted.
            case 0:
              done = true;
              break;
            default: {
              // Returns false only for an end-group tag, which ends this message's data.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message, whose unknown fields the finally block completes.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs whether parsing ended normally or threw, so unknownFields is never left null.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reads a descriptor field declared at the end of AdviseProto; accessing it triggers the
      // outer static block if it has not yet run.
      return internal_static_adviseproto_AdviseSubmitResult_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the empty accessor table to this class and its Builder on the first call.
      return internal_static_adviseproto_AdviseSubmitResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AdviseSubmitResult.class, AdviseSubmitResult.Builder.class);
    }

    /**
     * Parser used by every static parse method of this class.
     */
    public static Parser<AdviseSubmitResult> PARSER =
        new AbstractParser<AdviseSubmitResult>() {
      public AdviseSubmitResult parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AdviseSubmitResult(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<AdviseSubmitResult> getParserForType() {
      return PARSER;
    }

    /**
     * Empty because there are no fields to default.
     */
    private void initFields() {
    }
    /**
     * There are no required fields, so isInitialized always ends up storing 1; the cache only
     * spares the trivial check.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * The output consists solely of unknown fields, so a result from a fresh builder serializes to
     * zero bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: a parsed message that carried one unknown varint field of 150 with tag 8 reports 1
     * tag byte plus 2 value bytes, 3 in total.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization goes through writeReplace, so this value applies only to the replacement
     * form.
     */
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Any well-formed input parses, since every field is treated as unknown; malformed varints or
     * lengths still throw.
     */
    public static AdviseSubmitResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdviseSubmitResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdviseSubmitResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdviseSubmitResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdviseSubmitResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdviseSubmitResult parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed message; returns null when the stream ends before the prefix.
     */
    public static AdviseSubmitResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AdviseSubmitResult parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AdviseSubmitResult parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdviseSubmitResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with no unknown fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A builder copied from the prototype's unknown fields.
     */
    public static Builder newBuilder(AdviseSubmitResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Creates the builder as a child of a parent builder so changes are reported upward.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code adviseproto.AdviseSubmitResult}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements AdviseSubmitResultOrBuilder {
      /**
       * Builder for the field-less submit result; the base class stores its unknown fields.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_adviseproto_AdviseSubmitResult_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_adviseproto_AdviseSubmitResult_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AdviseSubmitResult.class, AdviseSubmitResult.Builder.class);
      }

      // Construct using AdviseSubmitResult.newBuilder()
      private Builder() {
        // Nothing to initialise besides the flag check.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The if has an empty body, so the flag is read and nothing follows.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * The base clear discards unknown fields; there is nothing else to reset.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      /**
       * Copies the unknown fields into a new builder through a partial build.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_adviseproto_AdviseSubmitResult_descriptor;
      }

      public AdviseSubmitResult getDefaultInstanceForType() {
        return AdviseSubmitResult.getDefaultInstance();
      }

      /**
       * isInitialized on the result is always true, so build never throws for a missing field.
       */
      public AdviseSubmitResult build() {
        AdviseSubmitResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The result takes the builder's unknown fields in its constructor, and onBuilt then marks
       * the builder as built.
       */
      public AdviseSubmitResult buildPartial() {
        AdviseSubmitResult result = new AdviseSubmitResult(this);
        onBuilt();
        return result;
      }

      /**
       * The typed merge for this class, the reflective merge otherwise.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof AdviseSubmitResult) {
          return mergeFrom((AdviseSubmitResult)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only unknown fields can differ between instances, so merging copies those; the default
       * instance returns at once.
       */
      public Builder mergeFrom(AdviseSubmitResult other) {
        if (other == AdviseSubmitResult.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Always complete, having no required fields.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Here finally merges whatever message was obtained, the full one on success or the partial
       * one attached to the exception, so at most one merge happens per call.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        AdviseSubmitResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AdviseSubmitResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // @@protoc_insertion_point(builder_scope:adviseproto.AdviseSubmitResult)
    }

    static {
      // Creates the default instance after PARSER and the other statics above. The no-init
      // constructor runs the field initializers, so its caches also start at -1.
      defaultInstance = new AdviseSubmitResult(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:adviseproto.AdviseSubmitResult)
  }

  /**
   * A marker interface with no field accessors, shared by the list result and its builder.
   */
  public interface AdviseListResultOrBuilder
      extends MessageOrBuilder {
  }
  /**
   * Protobuf type {@code adviseproto.AdviseListResult}
   */
  public static final class AdviseListResult extends
      GeneratedMessage
      implements AdviseListResultOrBuilder {
    // Use AdviseListResult.newBuilder() to construct.
    private AdviseListResult(GeneratedMessage.Builder<?> builder) {
      // Takes the builder's unknown fields; the caches get -1 from their declarations.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * For the default instance only, paired with the static block at the end of the class.
     */
    private AdviseListResult(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final AdviseListResult defaultInstance;
    public static AdviseListResult getDefaultInstance() {
      return defaultInstance;
    }

    public AdviseListResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds every field this message receives, since it declares none.
     */
    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * The loop sends every non-zero tag to parseUnknownField; the finally block builds the unknown
     * fields whether or not parsing failed.
     */
    private AdviseListResult(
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
            // Tag 0 ends the loop at the end of input.
            case 0:
              done = true;
              break;
            default: {
              // An end-group tag makes this return false and stops the loop.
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
      } catch (java.io.IOException e) {
        // Rewraps other I/O errors as InvalidProtocolBufferException carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both paths so the message always has a built unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Accessing the outer descriptor field ensures the outer static block has run.
      return internal_static_adviseproto_AdviseListResult_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_adviseproto_AdviseListResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AdviseListResult.class, AdviseListResult.Builder.class);
    }

    public static Parser<AdviseListResult> PARSER =
        new AbstractParser<AdviseListResult>() {
      public AdviseListResult parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AdviseListResult(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<AdviseListResult> getParserForType() {
      return PARSER;
    }

    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing is required, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Writes only unknown fields; a list result from a fresh builder encodes as zero bytes.
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * The size is just that of the unknown fields, cached after the first call.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parsing succeeds for any well-formed bytes, because every field is treated as unknown.
     */
    public static AdviseListResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdviseListResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdviseListResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdviseListResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdviseListResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdviseListResult parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Null is returned at a clean end of stream, before any length prefix.
     */
    public static AdviseListResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AdviseListResult parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AdviseListResult parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdviseListResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder; build always succeeds.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(AdviseListResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Child builder that reports changes to its parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code adviseproto.AdviseListResult}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements AdviseListResultOrBuilder {
      /**
       * Builder for the field-less list result.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_adviseproto_AdviseListResult_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_adviseproto_AdviseListResult_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AdviseListResult.class, AdviseListResult.Builder.class);
      }

      // Construct using AdviseListResult.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The flag is read with an empty body after it.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clearing removes all unknown fields.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_adviseproto_AdviseListResult_descriptor;
      }

      public AdviseListResult getDefaultInstanceForType() {
        return AdviseListResult.getDefaultInstance();
      }

      /**
       * Never throws, since the result is always initialised.
       */
      public AdviseListResult build() {
        AdviseListResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The new message copies the builder's unknown fields, and onBuilt marks the builder as
       * built.
       */
      public AdviseListResult buildPartial() {
        AdviseListResult result = new AdviseListResult(this);
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof AdviseListResult) {
          return mergeFrom((AdviseListResult)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance is skipped; otherwise unknown fields are combined.
       */
      public Builder mergeFrom(AdviseListResult other) {
        if (other == AdviseListResult.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * The finally block merges the full or the partial message, and then any exception continues
       * to the caller.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        AdviseListResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AdviseListResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // @@protoc_insertion_point(builder_scope:adviseproto.AdviseListResult)
    }

    static {
      // Default instance created last, after PARSER and the other static members.
      defaultInstance = new AdviseListResult(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:adviseproto.AdviseListResult)
  }

  /**
   * A marker interface with no field accessors, shared by the replies result and its builder.
   */
  public interface AdviseRepliesResultOrBuilder
      extends MessageOrBuilder {
  }
  /**
   * Protobuf type {@code adviseproto.AdviseRepliesResult}
   */
  public static final class AdviseRepliesResult extends
      GeneratedMessage
      implements AdviseRepliesResultOrBuilder {
    // Use AdviseRepliesResult.newBuilder() to construct.
    private AdviseRepliesResult(GeneratedMessage.Builder<?> builder) {
      // Takes the builder's unknown fields; caches start at -1 through their declarations.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * For the default instance only, completed by the static block below.
     */
    private AdviseRepliesResult(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final AdviseRepliesResult defaultInstance;
    public static AdviseRepliesResult getDefaultInstance() {
      return defaultInstance;
    }

    public AdviseRepliesResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * All wire content of this message is stored here.
     */
    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Every non-zero tag is stored as unknown; the finally block completes the message on any
     * outcome.
     */
    private AdviseRepliesResult(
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
            // Tag 0 means the input is exhausted.
            case 0:
              done = true;
              break;
            default: {
              // Only an end-group tag returns false and ends the loop.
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
      } catch (java.io.IOException e) {
        // Other I/O errors are rewrapped with the partial message attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so unknownFields is always built.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reads the descriptor the outer static block stored at index 6.
      return internal_static_adviseproto_AdviseRepliesResult_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_adviseproto_AdviseRepliesResult_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AdviseRepliesResult.class, AdviseRepliesResult.Builder.class);
    }

    public static Parser<AdviseRepliesResult> PARSER =
        new AbstractParser<AdviseRepliesResult>() {
      public AdviseRepliesResult parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AdviseRepliesResult(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<AdviseRepliesResult> getParserForType() {
      return PARSER;
    }

    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true; the first call caches 1.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Only unknown fields are written, in the order they were read.
      getSerializedSize();
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Size equals that of the unknown fields and is computed once.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Any well-formed input parses into unknown fields.
     */
    public static AdviseRepliesResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdviseRepliesResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdviseRepliesResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdviseRepliesResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdviseRepliesResult parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdviseRepliesResult parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Returns null if the stream ends before a length prefix.
     */
    public static AdviseRepliesResult parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AdviseRepliesResult parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AdviseRepliesResult parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AdviseRepliesResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder; build always succeeds.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(AdviseRepliesResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Child builder reporting changes to a parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code adviseproto.AdviseRepliesResult}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements AdviseRepliesResultOrBuilder {
      /**
       * Builder for the field-less replies result.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_adviseproto_AdviseRepliesResult_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_adviseproto_AdviseRepliesResult_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AdviseRepliesResult.class, AdviseRepliesResult.Builder.class);
      }

      // Construct using AdviseRepliesResult.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Reads the flag, and the empty body does nothing with it.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Drops all unknown fields held by the builder.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_adviseproto_AdviseRepliesResult_descriptor;
      }

      public AdviseRepliesResult getDefaultInstanceForType() {
        return AdviseRepliesResult.getDefaultInstance();
      }

      /**
       * Never throws; the result has no required fields.
       */
      public AdviseRepliesResult build() {
        AdviseRepliesResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the builder's unknown fields into the message and marks the builder as built.
       */
      public AdviseRepliesResult buildPartial() {
        AdviseRepliesResult result = new AdviseRepliesResult(this);
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof AdviseRepliesResult) {
          return mergeFrom((AdviseRepliesResult)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Combines unknown fields unless other is the default instance.
       */
      public Builder mergeFrom(AdviseRepliesResult other) {
        if (other == AdviseRepliesResult.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges the full or the partial message in finally, then lets any exception continue.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        AdviseRepliesResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AdviseRepliesResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // @@protoc_insertion_point(builder_scope:adviseproto.AdviseRepliesResult)
    }

    static {
      // The default instance is created after all other statics of this class.
      defaultInstance = new AdviseRepliesResult(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:adviseproto.AdviseRepliesResult)
  }
  /**
   * Descriptors and tables for the three result types, assigned by the assigner in the static
   * block. They must stay without initializers: an initializer here would run after that block,
   * because it appears later in the class, and would overwrite the assigned values with null.
   */
  private static Descriptors.Descriptor
    internal_static_adviseproto_AdviseSubmitResult_descriptor;
  private static Descriptors.Descriptor
    internal_static_adviseproto_AdviseListResult_descriptor;
  private static Descriptors.Descriptor
    internal_static_adviseproto_AdviseRepliesResult_descriptor;
  /**
   * Accessor tables for the result types, with empty field lists; they are read through
   * ensureFieldAccessorsInitialized in each class's internalGetFieldAccessorTable.
   */
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_adviseproto_AdviseSubmitResult_fieldAccessorTable;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_adviseproto_AdviseListResult_fieldAccessorTable;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_adviseproto_AdviseRepliesResult_fieldAccessorTable;
}
