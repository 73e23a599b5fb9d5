package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

/**
 * Holds the Moment message, its builder, the descriptor and accessor tables, and the
 * OperationOrBuilder interface.
 */
public final class MomentProto2 {

    private static GeneratedMessage.FieldAccessorTable changeSetFieldAccessorTable;
    /**
     * One message with 23 fields: 22 singular ones tracked by presence bits, plus the repeated
     * string field pics.
     */
    public static final class Moment extends GeneratedMessage implements MomentOrBuilder {
        /**
         * Presence bits for the 22 singular fields in field order, from 0x1 for id to 0x200000 for
         * cityCode. The repeated pics field has no bit.
         */
        private int bitField0_;
        /**
         * String fields are held as Object so they can carry either a String or its ByteString byte form,
         * whichever was last requested.
         */
        private Object id_;

        private Object userId_;

        private Object word_;

        private Object voice_;

        private int voiceDuration_;

        /**
         * Repeated field 6. The message has no bit for it, and its size alone says whether
         * anything is present.
         */
        private LazyStringList pics_;

        private Object location_;

        private Object topic_;

        private int watches_;

        private int likes_;

        private int comments_;

        private long issueTime_;

        private int version_;

        private Object video_;

        private int contType_;

        private boolean isDeleted_;

        private int onceComments_;

        private boolean isHot_;

        private double lng_;

        private double lat_;

        private int shares_;

        private Object videoPic_;

        private Object cityCode_;

        @Override
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Creates a builder bound to the given parent rather than a standalone one.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fields go out in ascending field-number order, and the repeated pics (field 6) sits
         * between fields 5 and 7. The message presence bits decide what is written, not the
         * values. A field set explicitly to 0, false or "" is still written, and a field with no
         * bit is skipped.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Called only for its side effect. The returned size is discarded.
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
            // Pics has no presence bit. Each element is written as its own field-6 entry in list
            // order, and an empty list writes nothing.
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
                // The only long field, so it uses the b overload instead of a.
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
            // Fields this class did not recognise when the message was read are written back last,
            // so they survive a round trip.
            getUnknownFields().writeTo(output);
        }

        /**
         * Mutable counterpart of Moment. Its own bitField0_ tracks presence for every singular
         * field and also whether pics_ is a private copy.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements MomentOrBuilder {
            private int bitField0_;

            /**
             * Both constructors run maybeForceBuilderInitialization so the two creation paths are
             * set up the same way.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * The parent is handed to the superclass constructor, which ties this builder to it.
             */
            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return feedItemDescriptor;
            }

            /**
             * The body is empty, so both constructors behave the same whatever
             * alwaysUseFieldBuilders holds.
             */
            private void maybeForceBuilderInitialization() {
                if (Moment.alwaysUseFieldBuilders) {
                    // no nested message fields to initialize
                }
            }

            /**
             * Returns every field to its default and clears its builder bit. pics_ goes back to
             * the shared empty LazyStringArrayList.EMPTY and 0x20 is cleared, so the next add copies it instead of
             * writing into the shared instance.
             */
            @Override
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

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return feedItemDescriptor;
            }

            @Override
            public Moment getDefaultInstanceForType() {
                return Moment.getDefaultInstance();
            }

            /**
             * Same as buildPartial, except that a result failing isInitialized() is rejected with
             * an exception instead of being returned.
             */
            @Override
            public Moment build() {
                Moment result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Moment buildPartial() {
                Moment result = new Moment(this);
                // The builder and the message number their bits differently. In the builder, bit
                // 0x20 only records that pics_ is a private, mutable copy, and every field after
                // pics sits one bit higher than in the message. For example, builder bits 0x41 (id
                // and location) become message bits 0x21.
                int from_bitField0_ = bitField0_;
                // Starts from zero, so the result's presence bits come only from the mapping
                // below. Values are still copied even when a bit is unset, and the builder then
                // holds the defaults that clear() or the field initializers left.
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
                // Freezes the pics list before the message takes it, and clears the builder's 0x20
                // flag. A later addPics on this builder then goes through ensurePicsIsMutable and
                // copies the list, so the built message and the builder never add into the same
                // list.
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    pics_ = new UnmodifiableLazyStringList(pics_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.pics_ = pics_;
                // the message has no presence bit for pics, so later bits shift down by one
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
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
                    to_bitField0_ |= 0x00200000;
                }
                result.cityCode_ = cityCode_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            private Object id_ = "";
            @Override
            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            @Override
            public String getId() {
                // Converts lazily and stores the result back into id_. Repeated String reads are
                // then cheap, but alternating getId and getIdBytes converts on each switch.
                Object ref = id_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString
            getIdBytes() {
                // The mirror of getId: it caches the ByteString form in id_ in place of the String.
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
            public Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // The cleared value is taken from the default instance rather than written here as
                // a literal, so it always matches what getDefaultInstance() reports.
                id_ = getDefaultInstance().getId();
                onChanged();
                return this;
            }

            private Object userId_ = "";
            @Override
            public boolean hasUserId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            @Override
            public String getUserId() {
                Object ref = userId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    userId_ = s;
                    return s;
                } else {
                    return (String) ref;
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
            public Builder clearUserId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                userId_ = getDefaultInstance().getUserId();
                onChanged();
                return this;
            }

            private Object word_ = "";
            @Override
            public String getWord() {
                Object ref = word_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    word_ = s;
                    return s;
                } else {
                    return (String) ref;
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
            public Builder clearWord() {
                bitField0_ = (bitField0_ & ~0x00000004);
                word_ = getDefaultInstance().getWord();
                onChanged();
                return this;
            }

            private Object voice_ = "";
            @Override
            public String getVoice() {
                Object ref = voice_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    voice_ = s;
                    return s;
                } else {
                    return (String) ref;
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
            public Builder clearVoice() {
                bitField0_ = (bitField0_ & ~0x00000008);
                voice_ = getDefaultInstance().getVoice();
                onChanged();
                return this;
            }

            private int voiceDuration_ ;
            @Override
            public int getVoiceDuration() {
                return voiceDuration_;
            }
            public Builder clearVoiceDuration() {
                bitField0_ = (bitField0_ & ~0x00000010);
                voiceDuration_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts on the shared empty LazyStringArrayList.EMPTY with bit 0x20 clear, so a builder that never adds
             * pics never allocates a list.
             */
            private LazyStringList pics_ = LazyStringArrayList.EMPTY;
            /**
             * Copies the list at most once per run of edits. While bit 0x20 is set, pics_ is this
             * builder's own copy and can be changed in place. While it is clear, pics_ may be the
             * shared empty default or a list handed to a built message, so it must not be written
             * to.
             */
            private void ensurePicsIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    pics_ = new LazyStringArrayList(pics_);
                    bitField0_ |= 0x00000020;
                }
            }
            /**
             * Returns a read-only view over the list object pics_ refers to now. If that list was
             * a shared one and a later add swaps in a copy, the earlier view does not see the new
             * entries.
             */
            @Override
            public List<String>
            getPicsList() {
                return Collections.unmodifiableList(pics_);
            }
            @Override
            public int getPicsCount() {
                return pics_.size();
            }
            @Override
            public String getPics(int index) {
                return pics_.get(index);
            }
            @Override
            public ByteString
            getPicsBytes(int index) {
                return pics_.getByteString(index);
            }
            /**
             * A null value throws before ensurePicsIsMutable runs, so a rejected call leaves both
             * the list and bit 0x20 unchanged.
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
             * Makes pics_ mutable first so the bulk add never lands in a shared list.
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
             * Drops the private copy instead of emptying it. A list already handed to a built
             * message is left untouched.
             */
            public Builder clearPics() {
                pics_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }
            /**
             * Same rules as addPics, but takes the ByteString form directly, with no String conversion at
             * this point.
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

            private Object location_ = "";
            @Override
            public boolean hasLocation() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            @Override
            public String getLocation() {
                Object ref = location_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    location_ = s;
                    return s;
                } else {
                    return (String) ref;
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
            public Builder clearLocation() {
                bitField0_ = (bitField0_ & ~0x00000040);
                location_ = getDefaultInstance().getLocation();
                onChanged();
                return this;
            }

            private Object topic_ = "";
            @Override
            public boolean hasTopic() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            @Override
            public String getTopic() {
                Object ref = topic_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    topic_ = s;
                    return s;
                } else {
                    return (String) ref;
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
            public Builder clearTopic() {
                bitField0_ = (bitField0_ & ~0x00000080);
                topic_ = getDefaultInstance().getTopic();
                onChanged();
                return this;
            }

            private int watches_ ;
            @Override
            public int getWatches() {
                return watches_;
            }
            public Builder clearWatches() {
                bitField0_ = (bitField0_ & ~0x00000100);
                watches_ = 0;
                onChanged();
                return this;
            }

            private int likes_ ;
            @Override
            public boolean hasLikes() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            @Override
            public int getLikes() {
                return likes_;
            }
            public Builder clearLikes() {
                bitField0_ = (bitField0_ & ~0x00000200);
                likes_ = 0;
                onChanged();
                return this;
            }

            private int comments_ ;
            @Override
            public boolean hasComments() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            @Override
            public int getComments() {
                return comments_;
            }
            public Builder clearComments() {
                bitField0_ = (bitField0_ & ~0x00000400);
                comments_ = 0;
                onChanged();
                return this;
            }

            private long issueTime_ ;
            @Override
            public boolean hasIssueTime() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }
            @Override
            public long getIssueTime() {
                return issueTime_;
            }
            public Builder clearIssueTime() {
                bitField0_ = (bitField0_ & ~0x00000800);
                issueTime_ = 0L;
                onChanged();
                return this;
            }

            private int version_ ;
            @Override
            public boolean hasVersion() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }
            @Override
            public int getVersion() {
                return version_;
            }
            public Builder clearVersion() {
                bitField0_ = (bitField0_ & ~0x00001000);
                version_ = 0;
                onChanged();
                return this;
            }

            private Object video_ = "";
            @Override
            public boolean hasVideo() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }
            @Override
            public String getVideo() {
                Object ref = video_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    video_ = s;
                    return s;
                } else {
                    return (String) ref;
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
            public Builder clearVideo() {
                bitField0_ = (bitField0_ & ~0x00002000);
                video_ = getDefaultInstance().getVideo();
                onChanged();
                return this;
            }

            private int contType_ ;
            @Override
            public boolean hasContType() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }
            @Override
            public int getContType() {
                return contType_;
            }
            public Builder clearContType() {
                bitField0_ = (bitField0_ & ~0x00004000);
                contType_ = 0;
                onChanged();
                return this;
            }

            private boolean isDeleted_ ;
            @Override
            public boolean hasIsDeleted() {
                return ((bitField0_ & 0x00008000) == 0x00008000);
            }
            @Override
            public boolean getIsDeleted() {
                return isDeleted_;
            }
            public Builder clearIsDeleted() {
                bitField0_ = (bitField0_ & ~0x00008000);
                isDeleted_ = false;
                onChanged();
                return this;
            }

            private int onceComments_ ;
            @Override
            public boolean hasOnceComments() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }
            @Override
            public int getOnceComments() {
                return onceComments_;
            }
            public Builder clearOnceComments() {
                bitField0_ = (bitField0_ & ~0x00010000);
                onceComments_ = 0;
                onChanged();
                return this;
            }

            private boolean isHot_ ;
            @Override
            public boolean hasIsHot() {
                return ((bitField0_ & 0x00020000) == 0x00020000);
            }
            @Override
            public boolean getIsHot() {
                return isHot_;
            }
            public Builder clearIsHot() {
                bitField0_ = (bitField0_ & ~0x00020000);
                isHot_ = false;
                onChanged();
                return this;
            }

            private double lng_ ;
            @Override
            public boolean hasLng() {
                return ((bitField0_ & 0x00040000) == 0x00040000);
            }
            @Override
            public double getLng() {
                return lng_;
            }
            public Builder clearLng() {
                bitField0_ = (bitField0_ & ~0x00040000);
                lng_ = 0D;
                onChanged();
                return this;
            }

            private double lat_ ;
            @Override
            public boolean hasLat() {
                return ((bitField0_ & 0x00080000) == 0x00080000);
            }
            @Override
            public double getLat() {
                return lat_;
            }
            public Builder clearLat() {
                bitField0_ = (bitField0_ & ~0x00080000);
                lat_ = 0D;
                onChanged();
                return this;
            }

            private int shares_ ;
            @Override
            public boolean hasShares() {
                return ((bitField0_ & 0x00100000) == 0x00100000);
            }
            @Override
            public int getShares() {
                return shares_;
            }
            public Builder clearShares() {
                bitField0_ = (bitField0_ & ~0x00100000);
                shares_ = 0;
                onChanged();
                return this;
            }

            private Object videoPic_ = "";
            @Override
            public boolean hasVideoPic() {
                return ((bitField0_ & 0x00200000) == 0x00200000);
            }
            @Override
            public String getVideoPic() {
                Object ref = videoPic_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    videoPic_ = s;
                    return s;
                } else {
                    return (String) ref;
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
            public Builder clearVideoPic() {
                bitField0_ = (bitField0_ & ~0x00200000);
                videoPic_ = getDefaultInstance().getVideoPic();
                onChanged();
                return this;
            }

            private Object cityCode_ = "";
            @Override
            public boolean hasCityCode() {
                return ((bitField0_ & 0x00400000) == 0x00400000);
            }
            @Override
            public String getCityCode() {
                Object ref = cityCode_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    cityCode_ = s;
                    return s;
                } else {
                    return (String) ref;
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
            public Builder clearCityCode() {
                bitField0_ = (bitField0_ & ~0x00400000);
                cityCode_ = getDefaultInstance().getCityCode();
                onChanged();
                return this;
            }
        }
    }

    private static Descriptors.Descriptor
            feedItemDescriptor;
    private static GeneratedMessage.FieldAccessorTable
            operationAccessorTable;

    /**
     * Read-only view of an operation record. id and userId can be read as a String or as ByteString
     * bytes, and each has* method reports whether that field was set.
     */
    public interface OperationOrBuilder extends
            MessageOrBuilder {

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
}
