package com.belrevel.surelive;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class MomentProto2 {
    /**
     * Read-only view of an operation record. Each has* method reports whether the matching field
     * was set.
     */
    public interface OperationOrBuilder extends acn {
        boolean hasId();
        String getId();
        abt
        getIdBytes();
        boolean hasUserId();
        String getUserId();
        abt
        getUserIdBytes();
        boolean hasOperation();
        int getOperation();
    }
    /**
     * Read-only view of a list of moments together with a parallel list of ChangeSet entries. Each
     * list has its own count and index access.
     */
    public interface MomentListOrBuilder extends acn {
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
    public interface MomentChangeOrBuilder extends acn {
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
    public interface VoiceDataOrBuilder extends acn {
        boolean hasDataId();
        String getDataId();
        abt
        getDataIdBytes();
        boolean hasVoice();
        String getVoice();
        abt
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
    public static final class Moment extends acc
            implements MomentOrBuilder {
        /**
         * Every parseFrom and parseDelimitedFrom overload delegates to this parser, which builds a
         * Moment through the parsing constructor.
         */
        public static aco<Moment> PARSER = new abp<Moment>() {
            @Override
            public Moment parsePartialFrom(abu input, aca extensionRegistry) throws acf {
                return new Moment(input, extensionRegistry);
            }
        };
        private static final Moment defaultInstance = new Moment(true);
        private final adc unknownFields;

        static {
            defaultInstance.initFields();
        }

        // Reads tagged fields until the end of input or an unknown field that cannot be kept.
        private Moment(abu input, aca extensionRegistry) throws acf {
            // Fields missing from the input keep the defaults set here: "" for strings, 0 or false
            // for scalars, and ach.a for pics_.
            initFields();
            adc.a unknownFieldsBuilder = adc.a();
            boolean done = false;
            int mutableBitField0_ = 0;
            try {
                while (!done) {
                    int tag = input.a();
                    // Each tag is the field number times 8 plus a wire type. For example, 10 =
                    // 1*8+2 for id, 40 = 5*8+0 for voiceDuration, and 153 = 19*8+1 for lng. A tag
                    // of 0 ends the loop.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bitField0_ |= 0x00000001;
                            id_ = input.l();
                            break;
                        case 18:
                            bitField0_ |= 0x00000002;
                            userId_ = input.l();
                            break;
                        case 26:
                            bitField0_ |= 0x00000004;
                            word_ = input.l();
                            break;
                        case 34:
                            bitField0_ |= 0x00000008;
                            voice_ = input.l();
                            break;
                        case 40:
                            bitField0_ |= 0x00000010;
                            voiceDuration_ = input.g();
                            break;
                        // Repeated field: every tag-50 entry is appended. A new list is made on
                        // the first entry so the shared default in pics_ is never appended to.
                        case 50:
                            // mutableBitField0_ is a local flag that only tracks whether pics_ has
                            // been replaced by a fresh list during this parse. Its 0x20 bit has
                            // nothing to do with bit 0x20 of bitField0_, which marks location.
                            if ((mutableBitField0_ & 0x00000020) != 0x00000020) {
                                pics_ = new ach();
                                mutableBitField0_ |= 0x00000020;
                            }
                            pics_.a(input.l());
                            break;
                        case 58:
                            // From here on, presence bits are one position behind field numbers
                            // because field 6 (pics) has no presence bit. Location (field 7) uses
                            // 0x20, topic (8) uses 0x40, and so on up to cityCode (23) at
                            // 0x200000. Keep this mapping in step with the has* methods and
                            // getSerializedSize.
                            bitField0_ |= 0x00000020;
                            location_ = input.l();
                            break;
                        case 66:
                            bitField0_ |= 0x00000040;
                            topic_ = input.l();
                            break;
                        case 72:
                            bitField0_ |= 0x00000080;
                            watches_ = input.g();
                            break;
                        case 80:
                            bitField0_ |= 0x00000100;
                            likes_ = input.g();
                            break;
                        case 88:
                            bitField0_ |= 0x00000200;
                            comments_ = input.g();
                            break;
                        case 96:
                            bitField0_ |= 0x00000400;
                            issueTime_ = input.f();
                            break;
                        case 104:
                            bitField0_ |= 0x00000800;
                            version_ = input.g();
                            break;
                        case 114:
                            bitField0_ |= 0x00001000;
                            video_ = input.l();
                            break;
                        case 120:
                            bitField0_ |= 0x00002000;
                            contType_ = input.g();
                            break;
                        case 128:
                            bitField0_ |= 0x00004000;
                            isDeleted_ = input.j();
                            break;
                        case 136:
                            bitField0_ |= 0x00008000;
                            onceComments_ = input.g();
                            break;
                        case 144:
                            bitField0_ |= 0x00010000;
                            isHot_ = input.j();
                            break;
                        case 153:
                            bitField0_ |= 0x00020000;
                            lng_ = input.c();
                            break;
                        case 161:
                            bitField0_ |= 0x00040000;
                            lat_ = input.c();
                            break;
                        case 168:
                            bitField0_ |= 0x00080000;
                            shares_ = input.g();
                            break;
                        case 178:
                            bitField0_ |= 0x00100000;
                            videoPic_ = input.l();
                            break;
                        case 186:
                            bitField0_ |= 0x00200000;
                            cityCode_ = input.l();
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
            } catch (acf e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new acf(e.getMessage()).a(this);
            } finally {
                // This runs even when parsing throws, so the partly built message handed to the
                // exception still has its pics_ and unknownFields set. pics_ is rewrapped only if
                // at least one pic was read. Otherwise it stays the shared value set by
                // initFields.
                if ((mutableBitField0_ & 0x00000020) == 0x00000020) {
                    pics_ = new add(pics_);
                }
                unknownFields = unknownFieldsBuilder.a();
                makeExtensionsImmutable();
            }
        }
        /**
         * Used when a builder produces the message. Unknown fields are taken from the builder, not
         * parsed.
         */
        private Moment(acc.a<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only for defaultInstance. noInit is not read, and fields are filled afterwards by
         * the static block.
         */
        private Moment(boolean noInit) {
            unknownFields = adc.b();
        }
        public static Moment getDefaultInstance() {
            return defaultInstance;
        }
        @Override
        public Moment getDefaultInstanceForType() {
            return defaultInstance;
        }
        @Override
        public final adc getUnknownFields() {
            return unknownFields;
        }
        public static final abx.a getDescriptor() {
            return MomentProto2.momentDescriptor;
        }
        @Override
        protected acc.g internalGetFieldAccessorTable() {
            return MomentProto2.momentFieldAccessorTable.a(Moment.class, Moment.Builder.class);
        }
        @Override
        public aco<Moment> getParserForType() {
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
         * id_ holds either a String or an abt. The decoded String replaces the stored abt only
         * when bs.i() returns true. Otherwise every call decodes again. The other string getters
         * follow the same rule.
         */
        @Override
        public String getId() {
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    id_ = s;
                }
                return s;
            }
        }
        /**
         * Converting a String stores the abt in id_, so later byte reads and size counts reuse it.
         * The field's value does not change, only its stored form.
         */
        @Override
        public abt
        getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                id_ = b;
                return b;
            } else {
                return (abt) ref;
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
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    userId_ = s;
                }
                return s;
            }
        }
        @Override
        public abt
        getUserIdBytes() {
            Object ref = userId_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                userId_ = b;
                return b;
            } else {
                return (abt) ref;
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
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    word_ = s;
                }
                return s;
            }
        }
        @Override
        public abt
        getWordBytes() {
            Object ref = word_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                word_ = b;
                return b;
            } else {
                return (abt) ref;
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
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    voice_ = s;
                }
                return s;
            }
        }
        @Override
        public abt
        getVoiceBytes() {
            Object ref = voice_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                voice_ = b;
                return b;
            } else {
                return (abt) ref;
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
         * pics_ starts as ach.a. It is replaced by a new list only while parsing input that
         * contains field 6.
         */
        private aci pics_;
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
        public abt
        getPicsBytes(int index) {
            return pics_.c(index);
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
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    location_ = s;
                }
                return s;
            }
        }
        @Override
        public abt
        getLocationBytes() {
            Object ref = location_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                location_ = b;
                return b;
            } else {
                return (abt) ref;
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
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    topic_ = s;
                }
                return s;
            }
        }
        @Override
        public abt
        getTopicBytes() {
            Object ref = topic_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                topic_ = b;
                return b;
            } else {
                return (abt) ref;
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
         * Read with input.f() under tag 96 (12*8+0) and kept as a long. The size is computed with
         * abv.g, the same as the int fields.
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
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    video_ = s;
                }
                return s;
            }
        }
        @Override
        public abt
        getVideoBytes() {
            Object ref = video_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                video_ = b;
                return b;
            } else {
                return (abt) ref;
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
         * lng and lat are doubles read with input.c() under wire type 1 tags, 153 and 161.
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
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    videoPic_ = s;
                }
                return s;
            }
        }
        @Override
        public abt
        getVideoPicBytes() {
            Object ref = videoPic_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                videoPic_ = b;
                return b;
            } else {
                return (abt) ref;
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
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    cityCode_ = s;
                }
                return s;
            }
        }
        @Override
        public abt
        getCityCodeBytes() {
            Object ref = cityCode_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                cityCode_ = b;
                return b;
            } else {
                return (abt) ref;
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
            pics_ = ach.a;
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
                size += abv
                        .c(1, getIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += abv
                        .c(2, getUserIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += abv
                        .c(3, getWordBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += abv
                        .c(4, getVoiceBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += abv
                        .g(5, voiceDuration_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < pics_.size(); i++) {
                    dataSize += abv
                            .b(pics_.c(i));
                }
                size += dataSize;
                size += 1 * getPicsList().size();
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += abv
                        .c(7, getLocationBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += abv
                        .c(8, getTopicBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += abv
                        .g(9, watches_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += abv
                        .g(10, likes_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += abv
                        .g(11, comments_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += abv
                        .g(12, issueTime_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += abv
                        .g(13, version_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += abv
                        .c(14, getVideoBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += abv
                        .g(15, contType_);
            }
            // Fields 16 and above have tags of 128 or more, such as 128 = 16*8+0 for isDeleted.
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += abv
                        .b(16, isDeleted_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += abv
                        .g(17, onceComments_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += abv
                        .b(18, isHot_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += abv
                        .b(19, lng_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += abv
                        .b(20, lat_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                size += abv
                        .g(21, shares_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                size += abv
                        .c(22, getVideoPicBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                size += abv
                        .c(23, getCityCodeBytes());
            }
            // Unknown fields kept from parsing are counted too, so the size matches what was read,
            // not only the known fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
        private static final long serialVersionUID = 0L;
        public static MomentProto2.Moment parseFrom(
                abt data)
                throws acf {
            return PARSER.parseFrom(data);
        }
        public static MomentProto2.Moment parseFrom(
                abt data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MomentProto2.Moment parseFrom(byte[] data)
                throws acf {
            return PARSER.parseFrom(data);
        }
        public static MomentProto2.Moment parseFrom(
                byte[] data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MomentProto2.Moment parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static MomentProto2.Moment parseFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static MomentProto2.Moment parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static MomentProto2.Moment parseDelimitedFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static MomentProto2.Moment parseFrom(abu input)
                throws IOException {
            return PARSER.parseFrom(input);
        }
        public static MomentProto2.Moment parseFrom(
                abu input,
                aca extensionRegistry)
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
    private static acc.g firstMessageAccessorTable;
    private static acc.g thirdMessageAccessorTable;
    /**
     * Returned by Moment.getDescriptor(). momentFieldAccessorTable is bound to Moment and its
     * Builder in internalGetFieldAccessorTable.
     */
    private static abx.a momentDescriptor;
    private static acc.g momentFieldAccessorTable;
    private static acc.g fifthMessageAccessorTable;
    private static acc.g sixthMessageAccessorTable;
}
