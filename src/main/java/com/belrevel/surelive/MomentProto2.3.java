package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class MomentProto2 {
    private static GeneratedMessage.FieldAccessorTable changeItemAccessorTable;
    private static GeneratedMessage.FieldAccessorTable changeListAccessorTable;
    private static Descriptors.Descriptor descriptor;
    private static GeneratedMessage.FieldAccessorTable momentItemFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable squareMomentFieldAccessorTable;
    private static GeneratedMessage.FieldAccessorTable voiceChatFieldAccessorTable;

    /**
     * Read view of a moment-change entry. Each hasX tells a set field apart from its default
     * value.
     */
    public interface MomentChangeOrBuilder extends MessageOrBuilder {
        ChangeSet getChanges();

        ChangeOrBuilder getChangesOrBuilder();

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

    /**
     * Read view of an operation entry. String fields are available both as String and as
     * ByteString.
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

    /**
     * Read view of a list of MomentChange entries, accessed by index.
     */
    public interface SquareMomentListOrBuilder extends MessageOrBuilder {
        MomentChange getSquareMomentVO(int i);

        int getSquareMomentVOCount();

        List<MomentChange> getSquareMomentVOList();

        MomentChangeOrBuilder getSquareMomentVOOrBuilder(int i);

        List<? extends MomentChangeOrBuilder> getSquareMomentVOOrBuilderList();
    }

    /**
     * Read view of voice data. getIsLike returns false when the field is not set; hasIsLike is the
     * only way to tell the two cases apart.
     */
    public interface VoiceDataOrBuilder extends MessageOrBuilder {
        String getDataId();

        ByteString getDataIdBytes();

        boolean getIsLike();

        UserProto.UserInfo2 getUserBase();

        UserProto.UserInfoOrBuilder getUserBaseOrBuilder();

        String getVoice();

        ByteString getVoiceBytes();

        int getVoiceDuration();

        boolean hasDataId();

        boolean hasIsLike();

        boolean hasUserBase();

        boolean hasVoice();

        boolean hasVoiceDuration();
    }

    public interface VoiceInfoOrBuilder extends MessageOrBuilder {
        String getActive();

        ByteString getActiveBytes();

        String getDataId();

        ByteString getDataIdBytes();

        int getNextIdx();

        String getNickName();

        ByteString getNickNameBytes();

        String getUserId();

        ByteString getUserIdBytes();

        String getVoice();

        ByteString getVoiceBytes();

        int getVoiceDuration();

        boolean hasActive();

        boolean hasDataId();

        boolean hasNextIdx();

        boolean hasNickName();

        boolean hasUserId();

        boolean hasVoice();

        boolean hasVoiceDuration();
    }

    /**
     * Immutable message with seven fields. Presence of each field is one bit in bitField0_: field
     * number n uses bit 1 << (n - 1), so dataId is 1, voice is 2 and nextIdx (field 7) is 64.
     */
    public static final class VoiceInfo extends GeneratedMessage implements VoiceInfoOrBuilder {
        public static final int ACTIVE_FIELD_NUMBER = 6;
        public static final int DATAID_FIELD_NUMBER = 1;
        public static final int NEXTIDX_FIELD_NUMBER = 7;
        public static final int NICKNAME_FIELD_NUMBER = 5;
        public static final int USERID_FIELD_NUMBER = 4;
        public static final int VOICEDURATION_FIELD_NUMBER = 3;
        public static final int VOICE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Every parseFrom overload goes through this parser, which runs the streaming constructor
         * below.
         */
        public static Parser<VoiceInfo> PARSER = new AbstractParser<VoiceInfo>() {
            @Override
            public VoiceInfo parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VoiceInfo(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance. It is built before the static block runs, and that block then
         * gives it the "" and 0 defaults.
         */
        private static final VoiceInfo defaultInstance = new VoiceInfo(true);
        private Object active_;
        private int bitField0_;
        private Object dataId_;
        /**
         * -1 means not yet computed, 0 means missing required fields, 1 means complete. Caching is
         * sound because the instance never changes after construction.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed; the first getSerializedSize call fills it in.
         */
        private int memoizedSerializedSize = -1;
        private Object nickName_;
        private int nextIdx_;
        private final UnknownFieldSet unknownFields;
        private Object userId_;
        private int voiceDuration_;
        private Object voice_;

        static {
            defaultInstance.initFields();
        }

        private VoiceInfo(GeneratedBuilder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only used for defaultInstance. It sets no fields, so initFields has to run afterwards.
         */
        private VoiceInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static VoiceInfo getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public VoiceInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until tag 0 marks the end of input. Each tag is (field number << 3) | wire
         * type, so 10 = 1 << 3 | 2 is dataId as length-delimited and 24 = 3 << 3 | 0 is
         * voiceDuration as a varint. If a field repeats, the last value wins.
         */
        private VoiceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Runs first so any field missing from the input reads as "" or 0 rather than null.
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.bitField0_ |= 1;
                            this.dataId_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.bitField0_ |= 2;
                            this.voice_ = input.readStringRequireUtf8();
                        } else if (tag == 24) {
                            this.bitField0_ |= 4;
                            this.voiceDuration_ = input.readInt32();
                        } else if (tag == 34) {
                            this.bitField0_ |= 8;
                            this.userId_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            this.bitField0_ |= 16;
                            this.nickName_ = input.readStringRequireUtf8();
                        } else if (tag == 50) {
                            this.bitField0_ |= 32;
                            this.active_ = input.readStringRequireUtf8();
                        } else if (tag == 56) {
                            this.bitField0_ |= 64;
                            this.nextIdx_ = input.readInt32();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the fields read so far, so a caller can inspect the partial
                        // message.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MomentProto2.descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return MomentProto2.voiceChatFieldAccessorTable.ensureFieldAccessorsInitialized(VoiceInfo.class, Builder.class);
        }

        @Override
        public Parser<VoiceInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasDataId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * A string field holds either a String or an ByteString. The decoded text replaces the
         * bytes only when they are valid UTF-8, so invalid input still goes back out byte for
         * byte.
         */
        @Override
        public String getDataId() {
            Object ref = this.dataId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.dataId_ = s;
            }
            return s;
        }

        /**
         * Converts and caches in the other direction, so serialising the same field again does not
         * re-encode it.
         */
        @Override
        public ByteString getDataIdBytes() {
            Object ref = this.dataId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.dataId_ = b;
            return b;
        }

        @Override
        public boolean hasVoice() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public String getVoice() {
            Object ref = this.voice_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.voice_ = s;
            }
            return s;
        }

        @Override
        public ByteString getVoiceBytes() {
            Object ref = this.voice_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.voice_ = b;
            return b;
        }

        @Override
        public boolean hasVoiceDuration() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public int getVoiceDuration() {
            return this.voiceDuration_;
        }

        @Override
        public boolean hasUserId() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getUserId() {
            Object ref = this.userId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.userId_ = s;
            }
            return s;
        }

        @Override
        public ByteString getUserIdBytes() {
            Object ref = this.userId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.userId_ = b;
            return b;
        }

        @Override
        public boolean hasNickName() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public String getNickName() {
            Object ref = this.nickName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.nickName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getNickNameBytes() {
            Object ref = this.nickName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.nickName_ = b;
            return b;
        }

        @Override
        public boolean hasActive() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public String getActive() {
            Object ref = this.active_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.active_ = s;
            }
            return s;
        }

        @Override
        public ByteString getActiveBytes() {
            Object ref = this.active_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.active_ = b;
            return b;
        }

        @Override
        public boolean hasNextIdx() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public int getNextIdx() {
            return this.nextIdx_;
        }

        private void initFields() {
            this.dataId_ = "";
            this.voice_ = "";
            this.voiceDuration_ = 0;
            this.userId_ = "";
            this.nickName_ = "";
            this.active_ = "";
            this.nextIdx_ = 0;
        }

        /**
         * dataId, voice, voiceDuration and userId are required. nickName, active and nextIdx may
         * be absent.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == -1) {
                if (!hasDataId()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (!hasVoice()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (!hasVoiceDuration()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (hasUserId()) {
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                } else {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            } else if (isInitialized == (byte) 1) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computing the size first caches the encoded bytes of every string field, and the
            // writes below reuse them.
            getSerializedSize();
            // Fields are written in field-number order, and unset fields are skipped entirely, not
            // written as defaults.
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getDataIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getVoiceBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.voiceDuration_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getUserIdBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, getNickNameBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, getActiveBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeInt32(7, this.nextIdx_);
            }
            // Unknown fields go last, which keeps them intact across a parse and re-serialise.
            getUnknownFields().writeTo(output);
        }

        /**
         * The result is cached in memoizedSerializedSize. The cache never goes stale because no
         * setter exists on this class.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getDataIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getVoiceBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.voiceDuration_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getUserIdBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, getNickNameBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getActiveBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeInt32Size(7, this.nextIdx_);
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static VoiceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VoiceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VoiceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VoiceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VoiceInfo parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VoiceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a length prefix followed by one message, so several messages can share one stream.
         */
        public static VoiceInfo parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static VoiceInfo parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static VoiceInfo parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static VoiceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Copies every set field of prototype into a fresh builder.
         */
        public static Builder newBuilder(VoiceInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }
    }
}
