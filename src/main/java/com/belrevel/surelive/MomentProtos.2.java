package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the moment, change and change-set message classes and their shared descriptor and accessor
 * tables.
 */
public final class MomentProtos {
    private static GeneratedMessage.FieldAccessorTable operationFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable changeFieldAccessorTable;
    private static Descriptors.Descriptor changeSetDescriptor;
    private static GeneratedMessage.FieldAccessorTable changeSetFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable momentFieldAccessorTable;

    /**
     * Read-only view shared by a moment list message and its builder: moments and changes, each as
     * values or as views.
     */
    public interface MomentListOrBuilder
            extends MessageOrBuilder {

        public java.util.List<MomentProtos.Moment>
        getMomentsList();
        public MomentProtos.Moment getMoments(int index);
        public int getMomentsCount();
        public java.util.List<? extends MomentOrBuilder>
        getMomentsOrBuilderList();

        public MomentOrBuilder getMomentsOrBuilder(
                int index);

        public java.util.List<MomentProtos.Change>
        getChangesList();
        public MomentProtos.Change getChanges(int index);
        public int getChangesCount();
        public java.util.List<? extends ChangeOrBuilder>
        getChangesOrBuilderList();

        public ChangeOrBuilder getChangesOrBuilder(
                int index);
    }
	/**
	 * Read view of one moment. Each optional field has a has...() presence check; strings also
	 * come as ByteString, and pics is repeated.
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
     * A single moment message. It does not change once built; the Builder holds the changing
     * state.
     */
    public static final class Moment extends GeneratedMessage implements MomentProtos.MomentOrBuilder {
        public static Parser<Moment> PARSER = new AbstractParser<Moment>() {
            @Override
            public Moment parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Moment(input, extensionRegistry);
            }
        };
        private int bitField0_;
        /**
         * Each Object-typed field holds either a String or a ByteString, depending on how it was
         * set or read.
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
        private LazyStringList pics_;
        private int voiceDuration_;
        private java.lang.Object voice_;
        private java.lang.Object word_;
        private java.lang.Object userId_;
        private java.lang.Object id_;

        /**
         * Builder for Moment. Every setter sets the field's presence bit and calls onChanged.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements MomentProtos.MomentOrBuilder {
            /**
             * Presence bits: id 0x1, userId 0x2, word 0x4, voice 0x8, voiceDuration 0x10, location
             * 0x40, topic 0x80, watches 0x100, likes 0x200, comments 0x400, issueTime 0x800,
             * version 0x1000, video 0x2000, contType 0x4000, isDeleted 0x8000, onceComments
             * 0x10000, isHot 0x20000, lng 0x40000, lat 0x80000, shares 0x100000, videoPic
             * 0x200000, cityCode 0x400000.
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
             * String fields start as "" with their presence bit clear, so a getter returns ""
             * while has...() is false.
             */
            private java.lang.Object id_ = "";
            private java.lang.Object userId_ = "";
            private java.lang.Object word_ = "";
            private java.lang.Object voice_ = "";
            /**
             * Starts as the shared immutable empty list. Bit 0x20 stays clear until a private copy
             * is made.
             */
            private LazyStringList pics_ = LazyStringArrayList.EMPTY;
            private java.lang.Object location_ = "";
            private java.lang.Object topic_ = "";
            private java.lang.Object video_ = "";
            private java.lang.Object videoPic_ = "";
            private java.lang.Object cityCode_ = "";

            @Override
            public boolean hasVoice() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            @Override
            public boolean hasVoiceDuration() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            @Override
            public boolean hasWatches() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            @Override
            public boolean hasWord() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                // The accessor table is bound to the message and builder classes on first use, not
                // when the class loads.
                return MomentProtos.momentFieldAccessorTable
                        .ensureInitialized(MomentProtos.Moment.class, MomentProtos.Moment.Builder.class);
            }

            // id and userId are required
            @Override
            public final boolean isInitialized() {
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
                MomentProtos.Moment parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // A failed parse still hands back whatever it read before the error; that
                    // partial message is merged in the finally block before the exception goes on,
                    // so the builder keeps every field read up to that point.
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
                // Only a Moment takes the field-by-field path below. Other message types fall back
                // to the generic merge in the superclass.
                if (other instanceof MomentProtos.Moment) {
                    return mergeFrom((MomentProtos.Moment) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(MomentProtos.Moment other) {
                // Merging the default instance is a no-op, so it returns early without marking the
                // builder changed.
                if (other == MomentProtos.Moment.getDefaultInstance()) return this;
                if (other.hasId()) {
                    bitField0_ |= 0x00000001;
                    // The raw field is copied as is, whether it holds a String or a ByteString, so
                    // no conversion happens here. The same goes for the other string fields below.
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
                    // Scalar fields go through their setters, which set the presence bit and call
                    // onChanged in one place.
                    setVoiceDuration(other.getVoiceDuration());
                }
                // Repeated pics are appended, not replaced; merging an empty list changes nothing.
                if (!other.pics_.isEmpty()) {
                    if (pics_.isEmpty()) {
                        // When this builder has no pics yet, it takes the other message's list as
                        // is. Clearing bit 0x20 marks the list as not owned, so the next write
                        // must copy it first rather than change a list the other message still
                        // uses.
                        pics_ = other.pics_;
                        // Bit 0x20 is a list-ownership flag, not a presence bit. The presence bits
                        // skip it: voiceDuration is 0x10 and location is 0x40.
                        bitField0_ = (bitField0_ & ~0x00000020);
                    } else {
                        // The list may still be the shared one taken from another message or the
                        // EMPTY constant, so it is made mutable before addAll.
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
                // Unknown fields from the other message are kept, so merging does not drop data
                // this class cannot read.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder setCityCode(String value) {
                // Null is rejected instead of clearing the field. Each string field has a String
                // setter and a ByteString setter, and both set the same presence bit.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00400000;
                cityCode_ = value;
                onChanged();
                return this;
            }

            /**
             * The field stores the ByteString unchanged. The same field can therefore hold either
             * a String or a ByteString, which is why it is typed as Object.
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

            public Builder setComments(int value) {
                bitField0_ |= 0x00000400;
                comments_ = value;
                onChanged();
                return this;
            }

            public Builder setContType(int value) {
                bitField0_ |= 0x00004000;
                contType_ = value;
                onChanged();
                return this;
            }

            public Builder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            public Builder setIsDeleted(boolean value) {
                bitField0_ |= 0x00008000;
                isDeleted_ = value;
                onChanged();
                return this;
            }

            public Builder setIsHot(boolean value) {
                bitField0_ |= 0x00020000;
                isHot_ = value;
                onChanged();
                return this;
            }

            public Builder setIssueTime(long value) {
                bitField0_ |= 0x00000800;
                issueTime_ = value;
                onChanged();
                return this;
            }

            public Builder setLat(double value) {
                bitField0_ |= 0x00080000;
                lat_ = value;
                onChanged();
                return this;
            }

            public Builder setLikes(int value) {
                bitField0_ |= 0x00000200;
                likes_ = value;
                onChanged();
                return this;
            }

            public Builder setLng(double value) {
                bitField0_ |= 0x00040000;
                lng_ = value;
                onChanged();
                return this;
            }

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

            public Builder setOnceComments(int value) {
                bitField0_ |= 0x00010000;
                onceComments_ = value;
                onChanged();
                return this;
            }

            public Builder setPics(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Same ownership rule as in merging: the list may be shared or the EMPTY constant,
                // so it is made mutable before set. The index must already exist (0 to count - 1);
                // set does not grow the list.
                ensurePicsIsMutable();
                pics_.set(index, value);
                onChanged();
                return this;
            }

            public Builder setShares(int value) {
                bitField0_ |= 0x00100000;
                shares_ = value;
                onChanged();
                return this;
            }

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

            public Builder setVersion(int value) {
                bitField0_ |= 0x00001000;
                version_ = value;
                onChanged();
                return this;
            }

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

            public Builder setVoiceDuration(int value) {
                bitField0_ |= 0x00000010;
                voiceDuration_ = value;
                onChanged();
                return this;
            }

            public Builder setWatches(int value) {
                bitField0_ |= 0x00000100;
                watches_ = value;
                onChanged();
                return this;
            }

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
        }
    }
	public interface OperationOrBuilder
            extends MessageOrBuilder {

        boolean hasId();
        String getId();
        ByteString
        getIdBytes();

        boolean hasOperation();
        int getOperation();

        boolean hasUserId();
        String getUserId();
        ByteString
        getUserIdBytes();
    }

	/**
	 * Read view of a change: like, comment and share flags, room status and id, and repeated
	 * comment mixture items.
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
	 * A list of moments plus a list of changes (fields 1 and 2). Both lists are read-only once
	 * parsed.
	 */
	public static final class ChangeSetPB extends GeneratedMessage implements MomentListOrBuilder {
    /**
     * Field numbers must match the tags read in the parsing constructor and written in
     * getSerializedSize: 1 for moments, 2 for changes.
     */
    public static final int CHANGES_FIELD_NUMBER = 2;
    public static final int MOMENTS_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    public static Parser<ChangeSetPB> PARSER = new AbstractParser<ChangeSetPB>() {
      @Override
      public ChangeSetPB parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ChangeSetPB(input, extensionRegistry);
      }
    };
    /**
     * The default instance uses the constructor that skips initFields. The static block below then
     * fills its lists, so it relies on being declared before that block.
     */
    private static final ChangeSetPB defaultInstance = new ChangeSetPB(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private List<MomentProtos.Change> changes_;
    private List<MomentProtos.Moment> moments_;
    private final UnknownFieldSet unknownFields;

    static {
      defaultInstance.initFields();
    }

    private ChangeSetPB(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      int mutableBitField0 = 0;
      try {
        while (!done) {
          int tag = input.readTag();
          // Tag 0 means the input has ended.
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
        // The message built so far is attached, so a caller can recover the fields read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are rethrown as InvalidProtocolBufferException so callers handle one exception
        // type, with the partial message attached as well.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs on both success and failure, so even a partial message gives out only
        // read-only lists. Lists never allocated stay as the empty lists from initFields.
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

    private ChangeSetPB(GeneratedMessage.Builder<?> builder) {
      super(builder);
      // Unknown fields come from the builder, so fields kept during parsing or merging survive the
      // build.
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only used for the default instance. Its lists are set by the static block, not here.
     */
    private ChangeSetPB(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static ChangeSetPB getDefaultInstance() { return defaultInstance; }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return MomentProtos.changeSetDescriptor;
    }

    private void initFields() {
      // Both lists start as the shared immutable empty list. Parsing replaces a list only when at
      // least one entry of that field is read.
      moments_ = java.util.Collections.emptyList();
      changes_ = java.util.Collections.emptyList();
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public static Builder newBuilder(ChangeSetPB prototype) {
      // The prototype is copied into a new builder by merging, so repeated fields are appended
      // onto empty lists.
      return newBuilder().mergeFrom(prototype);
    }

    public static ChangeSetPB parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix, then exactly that many bytes as one message. This allows
      // several messages to be read in turn from one stream.
      return PARSER.parseDelimitedFrom(input);
    }

    public static ChangeSetPB parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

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
      return changes_.get(index);
    }

    @Override
    public int getChangesCount() {
      return changes_.size();
    }

    @Override
    public java.util.List<MomentProtos.Change> getChangesList() {
      // After parsing, this is either the shared empty list or an unmodifiable list, so callers
      // cannot change the message through it.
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
      return moments_.get(index);
    }

    @Override
    public int getMomentsCount() {
      return moments_.size();
    }

    @Override
    public java.util.List<MomentProtos.Moment> getMomentsList() {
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
      int size = memoizedSerializedSize;
      // -1 means not yet computed. The message does not change after construction, so the size is
      // computed once and cached.
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < moments_.size(); i++) {
        // Each entry costs its tag (1 byte for fields 1 and 2), a varint length, and its body. A
        // 100-byte moment adds 1 + 1 + 100 = 102; a 200-byte one adds 1 + 2 + 200 = 203, since 200
        // needs a two-byte varint.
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
      return MomentProtos.changeSetFieldAccessorTable
          .ensureInitialized(MomentProtos.ChangeSetPB.class, MomentProtos.ChangeSetPB.Builder.class);
    }

    @Override
    public final boolean isInitialized() {
      // The cache uses -1 for not yet checked, 0 for false and 1 for true. A byte is enough for
      // these three states.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // The set is initialized only if every nested moment and change is. An empty set is
      // initialized.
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
      return newBuilder();
    }
  }

}
