package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class MomentProto2 {
    /**
     * Read-only view of an operation record. Each has* method reports whether the matching field
     * was set.
     */
    public interface OperationOrBuilder extends MessageOrBuilder {
        boolean hasId();
        String getId();
        ByteString
        getIdBytes();
        boolean hasUserId();
        String getUserId();
        ByteString
        getUserIdBytes();
        boolean hasOperation();
        int getOperation();
    }
    /**
     * Read-only view of a list of moments together with a parallel list of ChangeSet entries. Each
     * list has its own count and index access.
     */
    public interface MomentListOrBuilder extends MessageOrBuilder {
        List<Moment> getMomentsList();
        Moment getMoments(int index);
        int getMomentsCount();
        List<? extends MomentOrBuilder>
        getMomentsOrBuilderList();
        MomentOrBuilder getMomentsOrBuilder(
                int index);
        List<ChangeSet>
        getChangesList();
        ChangeSet getChanges(int index);
        int getChangesCount();
        List<? extends ChangeOrBuilder>
        getChangesOrBuilderList();
        ChangeOrBuilder getChangesOrBuilder(
                int index);
    }
    /**
     * Read-only view pairing a user, one moment, an index and a change set. Each part has a has*
     * check.
     */
    public interface MomentChangeOrBuilder extends MessageOrBuilder {
        boolean hasUserBase();
        UserProto.UserInfo2 getUserBase();
        UserProto.UserInfoOrBuilder getUserBaseOrBuilder();
        boolean hasMoments();
        Moment getMoments();
        MomentOrBuilder getMomentsOrBuilder();
        boolean hasIndex();
        int getIndex();
        boolean hasChanges();
        ChangeSet getChanges();
        ChangeOrBuilder getChangesOrBuilder();
    }
    /**
     * Read-only view of one voice entry with its duration, like flag and user.
     */
    public interface VoiceDataOrBuilder extends MessageOrBuilder {
        boolean hasDataId();
        String getDataId();
        ByteString
        getDataIdBytes();
        boolean hasVoice();
        String getVoice();
        ByteString
        getVoiceBytes();
        boolean hasVoiceDuration();
        int getVoiceDuration();
        boolean hasIsLike();
        boolean getIsLike();
        boolean hasUserBase();
        UserProto.UserInfo2 getUserBase();
        UserProto.UserInfoOrBuilder getUserBaseOrBuilder();
    }
    /**
     * Immutable message for one moment. Fields 1 to 23 are read by tag in the parsing constructor.
     * id and userId must be present for isInitialized to be true.
     */
    public static final class Moment extends GeneratedMessage
            implements MomentOrBuilder {
        /**
         * Every parseFrom and parseDelimitedFrom overload delegates to this parser, which builds a
         * Moment through the parsing constructor.
         */
        public static Parser<Moment> PARSER = new AbstractParser<Moment>() {
            @Override
            public Moment parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Moment(input, extensionRegistry);
            }
        };
        private static final Moment defaultInstance = new Moment(true);
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        // Reads tagged fields until the end of input or an unknown field that cannot be kept.
        private Moment(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Fields missing from the input keep the defaults set here: "" for strings, 0 or false
            // for scalars, and LazyStringArrayList.EMPTY for pics_.
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBitField0_ = 0;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // Each tag is the field number times 8 plus a wire type. For example, 10 =
                    // 1*8+2 for id, 40 = 5*8+0 for voiceDuration, and 153 = 19*8+1 for lng. A tag
                    // of 0 ends the loop.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bitField0_ |= 0x00000001;
                            id_ = input.readBytes();
                            break;
                        case 18:
                            bitField0_ |= 0x00000002;
                            userId_ = input.readBytes();
                            break;
                        case 26:
                            bitField0_ |= 0x00000004;
                            word_ = input.readBytes();
                            break;
                        case 34:
                            bitField0_ |= 0x00000008;
                            voice_ = input.readBytes();
                            break;
                        case 40:
                            bitField0_ |= 0x00000010;
                            voiceDuration_ = input.readInt32();
                            break;
                        // Repeated field: every tag-50 entry is appended. A new list is made on
                        // the first entry so the shared default in pics_ is never appended to.
                        case 50:
                            // mutableBitField0_ is a local flag that only tracks whether pics_ has
                            // been replaced by a fresh list during this parse. Its 0x20 bit has
                            // nothing to do with bit 0x20 of bitField0_, which marks location.
                            if ((mutableBitField0_ & 0x00000020) != 0x00000020) {
                                pics_ = new LazyStringArrayList();
                                mutableBitField0_ |= 0x00000020;
                            }
                            pics_.add(input.readBytes());
                            break;
                        case 58:
                            // From here on, presence bits are one position behind field numbers
                            // because field 6 (pics) has no presence bit. Location (field 7) uses
                            // 0x20, topic (8) uses 0x40, and so on up to cityCode (23) at
                            // 0x200000. Keep this mapping in step with the has* methods and
                            // getSerializedSize.
                            bitField0_ |= 0x00000020;
                            location_ = input.readBytes();
                            break;
                        case 66:
                            bitField0_ |= 0x00000040;
                            topic_ = input.readBytes();
                            break;
                        case 72:
                            bitField0_ |= 0x00000080;
                            watches_ = input.readInt32();
                            break;
                        case 80:
                            bitField0_ |= 0x00000100;
                            likes_ = input.readInt32();
                            break;
                        case 88:
                            bitField0_ |= 0x00000200;
                            comments_ = input.readInt32();
                            break;
                        case 96:
                            bitField0_ |= 0x00000400;
                            issueTime_ = input.readInt64();
                            break;
                        case 104:
                            bitField0_ |= 0x00000800;
                            version_ = input.readInt32();
                            break;
                        case 114:
                            bitField0_ |= 0x00001000;
                            video_ = input.readBytes();
                            break;
                        case 120:
                            bitField0_ |= 0x00002000;
                            contType_ = input.readInt32();
                            break;
                        case 128:
                            bitField0_ |= 0x00004000;
                            isDeleted_ = input.readBool();
                            break;
                        case 136:
                            bitField0_ |= 0x00008000;
                            onceComments_ = input.readInt32();
                            break;
                        case 144:
                            bitField0_ |= 0x00010000;
                            isHot_ = input.readBool();
                            break;
                        case 153:
                            bitField0_ |= 0x00020000;
                            lng_ = input.readDouble();
                            break;
                        case 161:
                            bitField0_ |= 0x00040000;
                            lat_ = input.readDouble();
                            break;
                        case 168:
                            bitField0_ |= 0x00080000;
                            shares_ = input.readInt32();
                            break;
                        case 178:
                            bitField0_ |= 0x00100000;
                            videoPic_ = input.readBytes();
                            break;
                        case 186:
                            bitField0_ |= 0x00200000;
                            cityCode_ = input.readBytes();
                            break;
                        // Tags not listed above go to parseUnknownField. Parsing stops early only
                        // when that call returns false.
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs even when parsing throws, so the partly built message handed to the
                // exception still has its pics_ and unknownFields set. pics_ is rewrapped only if
                // at least one pic was read. Otherwise it stays the shared value set by
                // initFields.
                if ((mutableBitField0_ & 0x00000020) == 0x00000020) {
                    pics_ = new UnmodifiableLazyStringList(pics_);
                }
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Used when a builder produces the message. Unknown fields are taken from the builder, not
         * parsed.
         */
        private Moment(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only for defaultInstance. noInit is not read, and fields are filled afterwards by
         * the static block.
         */
        private Moment(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        public static Moment getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public Moment getDefaultInstanceForType() {
            return defaultInstance;
        }
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        public static final Descriptors.Descriptor getDescriptor() {
            return MomentProto2.momentDescriptor;
        }
        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentProto2.momentFieldAccessorTable.ensureFieldAccessorsInitialized(Moment.class, Moment.Builder.class);
        }
        @Override
        public Parser<Moment> getParserForType() {
            return PARSER;
        }
        /**
         * One presence bit per singular field. It is set while parsing, and the has* methods and
         * getSerializedSize test it.
         */
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;
        @Override
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * id_ holds either a String or an ByteString. The decoded String replaces the stored ByteString only
         * when bs.isValidUtf8() returns true. Otherwise every call decodes again. The other string getters
         * follow the same rule.
         */
        @Override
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
         * Converting a String stores the ByteString in id_, so later byte reads and size counts reuse it.
         * The field's value does not change, only its stored form.
         */
        @Override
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
        public static final int USERID_FIELD_NUMBER = 2;
        private Object userId_;
        @Override
        public boolean hasUserId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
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
        @Override
        public ByteString
        getUserIdBytes() {
            Object ref = userId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                userId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int WORD_FIELD_NUMBER = 3;
        private Object word_;
        @Override
        public boolean hasWord() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        @Override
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
        @Override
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
        @Override
        public boolean hasVoice() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        @Override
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
        @Override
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
        public static final int VOICEDURATION_FIELD_NUMBER = 5;
        private int voiceDuration_;
        @Override
        public boolean hasVoiceDuration() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        @Override
        public int getVoiceDuration() {
            return voiceDuration_;
        }
        public static final int PICS_FIELD_NUMBER = 6;
        /**
         * pics_ starts as LazyStringArrayList.EMPTY. It is replaced by a new list only while parsing input that
         * contains field 6.
         */
        private LazyStringList pics_;
        /**
         * The stored list object is returned as it is. Callers see the same instance every time.
         */
        @Override
        public List<String>
        getPicsList() {
            return pics_;
        }
        @Override
        public int getPicsCount() {
            return pics_.size();
        }
        /**
         * getPics, getPicsBytes and getPicsCount all read from pics_, so the index range is 0 to
         * getPicsCount()-1.
         */
        @Override
        public String getPics(int index) {
            return pics_.get(index);
        }
        @Override
        public ByteString
        getPicsBytes(int index) {
            return pics_.getByteString(index);
        }
        public static final int LOCATION_FIELD_NUMBER = 7;
        private Object location_;
        @Override
        public boolean hasLocation() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        @Override
        public String getLocation() {
            Object ref = location_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    location_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getLocationBytes() {
            Object ref = location_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                location_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int TOPIC_FIELD_NUMBER = 8;
        private Object topic_;
        @Override
        public boolean hasTopic() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        @Override
        public String getTopic() {
            Object ref = topic_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    topic_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getTopicBytes() {
            Object ref = topic_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                topic_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int WATCHES_FIELD_NUMBER = 9;
        private int watches_;
        @Override
        public boolean hasWatches() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        @Override
        public int getWatches() {
            return watches_;
        }
        public static final int LIKES_FIELD_NUMBER = 10;
        private int likes_;
        @Override
        public boolean hasLikes() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        @Override
        public int getLikes() {
            return likes_;
        }
        public static final int COMMENTS_FIELD_NUMBER = 11;
        private int comments_;
        @Override
        public boolean hasComments() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        @Override
        public int getComments() {
            return comments_;
        }
        public static final int ISSUETIME_FIELD_NUMBER = 12;
        /**
         * Read with input.readInt64() under tag 96 (12*8+0) and kept as a long. The size is computed with
         * CodedOutputStream.g, the same as the int fields.
         */
        private long issueTime_;
        @Override
        public boolean hasIssueTime() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        @Override
        public long getIssueTime() {
            return issueTime_;
        }
        public static final int VERSION_FIELD_NUMBER = 13;
        private int version_;
        @Override
        public boolean hasVersion() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        @Override
        public int getVersion() {
            return version_;
        }
        public static final int VIDEO_FIELD_NUMBER = 14;
        private Object video_;
        @Override
        public boolean hasVideo() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        @Override
        public String getVideo() {
            Object ref = video_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    video_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getVideoBytes() {
            Object ref = video_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                video_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int CONTTYPE_FIELD_NUMBER = 15;
        private int contType_;
        @Override
        public boolean hasContType() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }
        @Override
        public int getContType() {
            return contType_;
        }
        public static final int ISDELETED_FIELD_NUMBER = 16;
        private boolean isDeleted_;
        @Override
        public boolean hasIsDeleted() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        @Override
        public boolean getIsDeleted() {
            return isDeleted_;
        }
        public static final int ONCECOMMENTS_FIELD_NUMBER = 17;
        private int onceComments_;
        @Override
        public boolean hasOnceComments() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }
        @Override
        public int getOnceComments() {
            return onceComments_;
        }
        public static final int ISHOT_FIELD_NUMBER = 18;
        private boolean isHot_;
        @Override
        public boolean hasIsHot() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }
        @Override
        public boolean getIsHot() {
            return isHot_;
        }
        public static final int LNG_FIELD_NUMBER = 19;
        /**
         * lng and lat are doubles read with input.readDouble() under wire type 1 tags, 153 and 161.
         */
        private double lng_;
        @Override
        public boolean hasLng() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }
        @Override
        public double getLng() {
            return lng_;
        }
        public static final int LAT_FIELD_NUMBER = 20;
        private double lat_;
        @Override
        public boolean hasLat() {
            return ((bitField0_ & 0x00040000) == 0x00040000);
        }
        @Override
        public double getLat() {
            return lat_;
        }
        public static final int SHARES_FIELD_NUMBER = 21;
        private int shares_;
        @Override
        public boolean hasShares() {
            return ((bitField0_ & 0x00080000) == 0x00080000);
        }
        @Override
        public int getShares() {
            return shares_;
        }
        public static final int VIDEOPIC_FIELD_NUMBER = 22;
        private Object videoPic_;
        @Override
        public boolean hasVideoPic() {
            return ((bitField0_ & 0x00100000) == 0x00100000);
        }
        @Override
        public String getVideoPic() {
            Object ref = videoPic_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    videoPic_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getVideoPicBytes() {
            Object ref = videoPic_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                videoPic_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        public static final int CITYCODE_FIELD_NUMBER = 23;
        private Object cityCode_;
        @Override
        public boolean hasCityCode() {
            return ((bitField0_ & 0x00200000) == 0x00200000);
        }
        @Override
        public String getCityCode() {
            Object ref = cityCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    cityCode_ = s;
                }
                return s;
            }
        }
        @Override
        public ByteString
        getCityCodeBytes() {
            Object ref = cityCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                cityCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * Resets every field to its default. It is called before parsing and for the default
         * instance, so the bitField0_ bits stay clear until a value is read.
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
         * Memo values: -1 means not yet checked, 0 means missing a required field, 1 means
         * complete. Only id and userId are required. Their presence bits decide the result, so an
         * empty string read from input still counts as present.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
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
        private int memoizedSerializedSize = -1;
        /**
         * The size is cached after the first call (-1 means not yet computed). The cache stays
         * correct only while no field changes after construction.
         */
        @Override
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
                int dataSize = 0;
                for (int i = 0; i < pics_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(pics_.getByteString(i));
                }
                size += dataSize;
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
            // Fields 16 and above have tags of 128 or more, such as 128 = 16*8+0 for isDeleted.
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
            // Unknown fields kept from parsing are counted too, so the size matches what was read,
            // not only the known fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
        private static final long serialVersionUID = 0L;
        public static MomentProto2.Moment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MomentProto2.Moment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MomentProto2.Moment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MomentProto2.Moment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MomentProto2.Moment parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static MomentProto2.Moment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static MomentProto2.Moment parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static MomentProto2.Moment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static MomentProto2.Moment parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static MomentProto2.Moment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the prototype's fields into a fresh builder by merging, so it can be changed
         * without touching the prototype.
         */
        public static Builder newBuilder(MomentProto2.Moment prototype) {
            return newBuilder().mergeFrom(prototype);
        }
    }

    // Descriptor and field accessor tables of the messages in this file.
    private static GeneratedMessage.FieldAccessorTable firstMessageAccessorTable;
    private static GeneratedMessage.FieldAccessorTable thirdMessageAccessorTable;
    /**
     * Returned by Moment.getDescriptor(). momentFieldAccessorTable is bound to Moment and its
     * Builder in internalGetFieldAccessorTable.
     */
    private static Descriptors.Descriptor momentDescriptor;
    private static GeneratedMessage.FieldAccessorTable momentFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable fifthMessageAccessorTable;
    private static GeneratedMessage.FieldAccessorTable sixthMessageAccessorTable;
}
