package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;

public final class MomentProto2 {


    /**
     * descriptor3 and voiceChatFieldAccessorTable back VoiceInfo's descriptor and reflective
     * access and must be set before those paths are used.
     */
    private static GeneratedMessage.FieldAccessorTable momentFieldAccessorTable;
    private static Descriptors.Descriptor descriptor3;

    private static GeneratedMessage.FieldAccessorTable voiceChatFieldAccessorTable;

    private static GeneratedMessage.FieldAccessorTable squareMomentFieldAccessorTable;

    private static GeneratedMessage.FieldAccessorTable operationAccessorTable;

    /**
     * Read view of a repeated MomentChange list, by index, as a whole, or as OrBuilder views.
     */
    public interface SquareMomentListOrBuilder extends
            MessageOrBuilder {

        java.util.List<MomentChange>
        getSquareMomentVOList();

        MomentChange getSquareMomentVO(int index);

        int getSquareMomentVOCount();

        java.util.List<? extends MomentChangeOrBuilder>
        getSquareMomentVOOrBuilderList();

        MomentChangeOrBuilder getSquareMomentVOOrBuilder(
                int index);
    }


    /**
     * For each field, hasX() reports presence, and getX() returns a value even when the field is
     * absent. The Bytes variants give the same strings in encoded form.
     */
    public interface VoiceInfoOrBuilder extends
            MessageOrBuilder {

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

        boolean hasUserId();

        String getUserId();

        ByteString
        getUserIdBytes();

        boolean hasNickName();

        String getNickName();

        ByteString
        getNickNameBytes();

        boolean hasActive();

        String getActive();

        ByteString
        getActiveBytes();

        boolean hasNextIdx();

        int getNextIdx();
    }

    /**
     * The message and its Builder both implement VoiceInfoOrBuilder, so read-only code can accept
     * either.
     */
    public static final class VoiceInfo extends
            GeneratedMessage implements
            VoiceInfoOrBuilder {

        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements VoiceInfoOrBuilder {
            /**
             * One presence bit per field in declaration order: 0x01 dataId, 0x02 voice, 0x04
             * voiceDuration, 0x08 userId, 0x10 nickName, 0x20 active, 0x40 nextIdx. The
             * has-methods read these bits, not the values.
             */
            private int bitField0_;

            // Each string field holds either a String or its encoded bytes, converted on access.
            private Object dataId_ = "";

            private Object voice_ = "";

            private int voiceDuration_;

            private Object userId_ = "";

            private Object nickName_ = "";

            private Object active_ = "";
            private int nextIdx_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (VoiceInfo.alwaysUseFieldBuilders) {
                }
            }

            private static VoiceInfo.Builder create() {
                return new VoiceInfo.Builder();
            }

            /**
             * Returns descriptor3, the same descriptor used by getDescriptorForType, so static and
             * instance lookups agree.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return MomentProto2.descriptor3;
            }

            @Override
            public VoiceInfo.Builder clear() {
                super.clear();
                dataId_ = "";
                // For example, 0x09 & ~0x01 leaves 0x08, so only userId stays marked present.
                bitField0_ = (bitField0_ & ~0x00000001);
                voice_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                voiceDuration_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                userId_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                nickName_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                active_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                nextIdx_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            @Override
            public VoiceInfo.Builder clone() {
                // Goes through buildPartial, so a builder missing required fields can still be
                // cloned without an exception.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return MomentProto2.descriptor3;
            }

            /**
             * Accessors are ensured on each call, so reflective access works without a separate
             * setup step. voiceChatFieldAccessorTable must already be assigned before this runs.
             */
            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return MomentProto2.voiceChatFieldAccessorTable.ensureFieldAccessorsInitialized(
                        VoiceInfo.class, VoiceInfo.Builder.class);
            }

            @Override
            public VoiceInfo getDefaultInstanceForType() {
                return VoiceInfo.getDefaultInstance();
            }

            /**
             * Requires dataId, voice, voiceDuration and userId, as checked by isInitialized. With
             * only dataId and userId set (bits 0x09), this throws, while buildPartial would still
             * return the message.
             */
            @Override
            public VoiceInfo build() {
                VoiceInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied for every field whether set or not, but only the presence bits
             * that are set carry over. String slots are copied as stored, either a String or an
             * ByteString, so the message and builder share that object. A later getter call on
             * the builder only replaces the builder's slot, never the message's.
             */
            @Override
            public VoiceInfo buildPartial() {
                VoiceInfo result = new VoiceInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.dataId_ = dataId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.voice_ = voice_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.voiceDuration_ = voiceDuration_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.userId_ = userId_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.nickName_ = nickName_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.active_ = active_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.nextIdx_ = nextIdx_;
                // Presence example: with dataId and userId set, the builder holds 0x01 | 0x08 =
                // 0x09, and the message receives 0x09.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * A VoiceInfo takes the field-by-field path below; any other message type is handled
             * by the superclass merge.
             */
            @Override
            public VoiceInfo.Builder mergeFrom(Message other) {
                if (other instanceof VoiceInfo) {
                    return mergeFrom((VoiceInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only fields present in other overwrite this builder; fields absent there keep their
             * current values here. Merging the default instance returns at once. String fields are
             * taken in whatever form other stores them, without converting. The two int fields go
             * through their setters, which also set the bit and call onChanged.
             */
            public VoiceInfo.Builder mergeFrom(VoiceInfo other) {
                if (other == VoiceInfo.getDefaultInstance()) return this;
                if (other.hasDataId()) {
                    bitField0_ |= 0x00000001;
                    dataId_ = other.dataId_;
                    onChanged();
                }
                if (other.hasVoice()) {
                    bitField0_ |= 0x00000002;
                    voice_ = other.voice_;
                    onChanged();
                }
                if (other.hasVoiceDuration()) {
                    setVoiceDuration(other.getVoiceDuration());
                }
                if (other.hasUserId()) {
                    bitField0_ |= 0x00000008;
                    userId_ = other.userId_;
                    onChanged();
                }
                if (other.hasNickName()) {
                    bitField0_ |= 0x00000010;
                    nickName_ = other.nickName_;
                    onChanged();
                }
                if (other.hasActive()) {
                    bitField0_ |= 0x00000020;
                    active_ = other.active_;
                    onChanged();
                }
                if (other.hasNextIdx()) {
                    setNextIdx(other.getNextIdx());
                }
                // Unknown fields from other are merged as well, so they are not dropped.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Only the first four fields are required; nickName, active and nextIdx may be absent.
             * Presence is tested, not content, so an empty string or a zero duration still counts
             * as set.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasDataId()) {

                    return false;
                }
                if (!hasVoice()) {

                    return false;
                }
                if (!hasVoiceDuration()) {

                    return false;
                }
                if (!hasUserId()) {

                    return false;
                }
                return true;
            }

            /**
             * A parse failure still merges everything read before the error: the catch pulls the
             * unfinished message out and rethrows, and the finally block merges it first. The
             * builder keeps those fields while the exception propagates. Without the finally
             * merge, a stream that breaks midway would leave the builder unchanged.
             */
            @Override
            public VoiceInfo.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                VoiceInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VoiceInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasDataId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * The decoded String replaces the stored bytes, so later calls skip the UTF-8
             * decoding. getDataIdBytes does the reverse, so the slot can switch form between
             * calls.
             */
            @Override
            public String getDataId() {
                Object ref = dataId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    dataId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * The encoded form is cached back into the slot; the value itself is unchanged.
             */
            @Override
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
             * Null is rejected with NullPointerException before any state changes. An empty string
             * is accepted and marks the field present.
             */
            public VoiceInfo.Builder setDataId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                dataId_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearDataId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Resets to the default instance's value rather than a literal, and clears the
                // presence bit.
                dataId_ = VoiceInfo.getDefaultInstance().getDataId();
                onChanged();
                return this;
            }

            public VoiceInfo.Builder setDataIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                dataId_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVoice() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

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

            public VoiceInfo.Builder setVoice(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                voice_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearVoice() {
                bitField0_ = (bitField0_ & ~0x00000002);
                voice_ = VoiceInfo.getDefaultInstance().getVoice();
                onChanged();
                return this;
            }

            public VoiceInfo.Builder setVoiceBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                voice_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVoiceDuration() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public int getVoiceDuration() {
                return voiceDuration_;
            }

            /**
             * Setting 0 still marks the field present, so hasVoiceDuration() separates an explicit
             * 0 from an unset field.
             */
            public VoiceInfo.Builder setVoiceDuration(int value) {
                bitField0_ |= 0x00000004;
                voiceDuration_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearVoiceDuration() {
                bitField0_ = (bitField0_ & ~0x00000004);
                voiceDuration_ = 0;
                onChanged();
                return this;
            }


            @Override
            public boolean hasUserId() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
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

            public VoiceInfo.Builder setUserId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                userId_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearUserId() {
                bitField0_ = (bitField0_ & ~0x00000008);
                userId_ = VoiceInfo.getDefaultInstance().getUserId();
                onChanged();
                return this;
            }

            public VoiceInfo.Builder setUserIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                userId_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasNickName() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            @Override
            public String getNickName() {
                Object ref = nickName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    nickName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getNickNameBytes() {
                Object ref = nickName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    nickName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public VoiceInfo.Builder setNickName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                nickName_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearNickName() {
                bitField0_ = (bitField0_ & ~0x00000010);
                nickName_ = VoiceInfo.getDefaultInstance().getNickName();
                onChanged();
                return this;
            }

            public VoiceInfo.Builder setNickNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                nickName_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasActive() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            @Override
            public String getActive() {
                Object ref = active_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    active_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getActiveBytes() {
                Object ref = active_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    active_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public VoiceInfo.Builder setActive(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                active_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearActive() {
                bitField0_ = (bitField0_ & ~0x00000020);
                active_ = VoiceInfo.getDefaultInstance().getActive();
                onChanged();
                return this;
            }

            public VoiceInfo.Builder setActiveBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                active_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasNextIdx() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            @Override
            public int getNextIdx() {
                return nextIdx_;
            }

            /**
             * As with voiceDuration, an explicit 0 still sets bit 0x40.
             */
            public VoiceInfo.Builder setNextIdx(int value) {
                bitField0_ |= 0x00000040;
                nextIdx_ = value;
                onChanged();
                return this;
            }

            public VoiceInfo.Builder clearNextIdx() {
                bitField0_ = (bitField0_ & ~0x00000040);
                nextIdx_ = 0;
                onChanged();
                return this;
            }
        }

        /**
         * Assigned only by the builder's buildPartial; bitField0_ holds just the presence bits
         * that were set in the builder.
         */
        private int bitField0_;

        /**
         * Same String-or-bytes storage as the builder, shared with it at build time.
         */
        private Object dataId_;

        private Object voice_;

        private int voiceDuration_;

        private Object userId_;

        private Object nickName_;

        private Object active_;

        private int nextIdx_;

        /**
         * Parsing builds the message directly through the constructor. This method does not run
         * the required-field check; build() in the builder does.
         */
        public static Parser<VoiceInfo> PARSER =
                new AbstractParser<VoiceInfo>() {
                    @Override
                    public VoiceInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new VoiceInfo(input, extensionRegistry);
                    }
                };

    }

    /**
     * Read view of two repeated lists, moments and changes, each by index, as a whole, or as
     * OrBuilder views.
     */
    public interface MomentListOrBuilder extends
            MessageOrBuilder {

        Moment getMoments(int index);

        int getMomentsCount();

        java.util.List<Moment>
        getMomentsList();

        MomentOrBuilder getMomentsOrBuilder(
                int index);

        java.util.List<? extends MomentOrBuilder>
        getMomentsOrBuilderList();

        ChangeSet getChanges(int index);

        int getChangesCount();

        java.util.List<ChangeSet>
        getChangesList();

        java.util.List<? extends RoomStatusOrBuilder>
        getChangesOrBuilderList();

        RoomStatusOrBuilder getChangesOrBuilder(
                int index);
    }

    /**
     * Read view of an operation: an int code plus id and userId strings, each with a presence
     * check.
     */
    public interface OperationOrBuilder extends
            MessageOrBuilder {

        boolean hasOperation();

        int getOperation();

        boolean hasId();

        String getId();

        ByteString
        getIdBytes();

        boolean hasUserId();

        String getUserId();

        ByteString
        getUserIdBytes();
    }


}
