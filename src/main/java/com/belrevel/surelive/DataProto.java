package com.belrevel.surelive;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class DataProto {
    private DataProto() {
    }

    public static void registerAllExtensions(
            abz registry) {
    }

    public interface WordMessageOrBuilder extends
            acn {

        boolean hasDataId();

        String getDataId();

        abt
        getDataIdBytes();

        boolean hasType();

        int getType();

        boolean hasWord();

        String getWord();

        abt
        getWordBytes();

        boolean hasVoice();

        String getVoice();

        abt
        getVoiceBytes();

        boolean hasVoiceDur();

        int getVoiceDur();

        List<String>
        getPicsList();

        int getPicsCount();

        String getPics(int index);

        abt
        getPicsBytes(int index);
    }

    public static final class WordMessage extends
            acc implements
            WordMessageOrBuilder {
        // Use WordMessage.newBuilder() to construct.
        private WordMessage(acc.a<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private WordMessage(boolean noInit) {
            this.unknownFields = adc.b();
        }

        private static final WordMessage defaultInstance;

        public static WordMessage getDefaultInstance() {
            return defaultInstance;
        }

        public WordMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final abx.a
        getDescriptor() {
            return wordDescriptor;
        }

        public static aco<WordMessage> PARSER =
                new abp<WordMessage>() {
                    public WordMessage parsePartialFrom(
                            abu input,
                            aca extensionRegistry)
                            throws acf {
                        return new WordMessage(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final adc unknownFields;

        @Override
        public final adc getUnknownFields() {
            return this.unknownFields;
        }

        private WordMessage(
                abu input,
                aca extensionRegistry)
                throws acf {
            initFields();
            int mutable_bitField0_ = 0;
            adc.a unknownFields =
                    adc.a();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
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
                            dataId_ = input.l();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            type_ = input.g();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            word_ = input.l();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            voice_ = input.l();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            voiceDur_ = input.g();
                            break;
                        }
                        case 50: {
                            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                                pics_ = new ach();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            pics_.a(input.l());
                            break;
                        }
                    }
                }
            } catch (acf e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new acf(
                        e.getMessage()).a(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                    pics_ = new add(pics_);
                }
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        protected acc.g
        internalGetFieldAccessorTable() {
            return wordFieldAccessorTable.a(
                    WordMessage.class, Builder.class);
        }

        public aco<WordMessage> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int DATAID_FIELD_NUMBER = 1;
        private Object dataId_;

        public boolean hasDataId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public String getDataId() {
            Object ref = dataId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    dataId_ = s;
                }
                return s;
            }
        }

        public abt
        getDataIdBytes() {
            Object ref = dataId_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                dataId_ = b;
                return b;
            } else {
                return (abt) ref;
            }
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;

        public boolean hasType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getType() {
            return type_;
        }

        public static final int WORD_FIELD_NUMBER = 3;
        private Object word_;

        public boolean hasWord() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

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

        public boolean hasVoice() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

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

        public static final int VOICEDUR_FIELD_NUMBER = 5;
        private int voiceDur_;

        public boolean hasVoiceDur() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getVoiceDur() {
            return voiceDur_;
        }

        public static final int PICS_FIELD_NUMBER = 6;
        private aci pics_;

        public List<String>
        getPicsList() {
            return pics_;
        }

        public int getPicsCount() {
            return pics_.size();
        }

        public String getPics(int index) {
            return pics_.get(index);
        }

        public abt
        getPicsBytes(int index) {
            return pics_.c(index);
        }

        private void initFields() {
            dataId_ = "";
            type_ = 0;
            word_ = "";
            voice_ = "";
            voiceDur_ = 0;
            pics_ = ach.a;
        }

        private byte memoizedIsInitialized = -1;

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

        public void writeTo(abv output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, getDataIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.a(3, getWordBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.a(4, getVoiceBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.a(5, voiceDur_);
            }
            for (int i = 0; i < pics_.size(); i++) {
                output.a(6, pics_.c(i));
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += abv
                        .c(1, getDataIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += abv
                        .g(2, type_);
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
                        .g(5, voiceDur_);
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
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static WordMessage parseFrom(
                abt data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static WordMessage parseFrom(
                abt data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WordMessage parseFrom(byte[] data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static WordMessage parseFrom(
                byte[] data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WordMessage parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static WordMessage parseFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WordMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WordMessage parseDelimitedFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WordMessage parseFrom(
                abu input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static WordMessage parseFrom(
                abu input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(WordMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                acc.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                acc.a<Builder>
                implements
                WordMessageOrBuilder {
            public static final abx.a
            getDescriptor() {
                return wordDescriptor;
            }

            protected acc.g
            internalGetFieldAccessorTable() {
                return wordFieldAccessorTable.a(
                        WordMessage.class, WordMessage.Builder.class);
            }

            // Construct using com.belrevel.surelive.DataProto.WordMessage.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    acc.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (WordMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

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
                pics_ = ach.a;
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public abx.a
            getDescriptorForType() {
                return wordDescriptor;
            }

            public WordMessage getDefaultInstanceForType() {
                return WordMessage.getDefaultInstance();
            }

            public WordMessage build() {
                WordMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public WordMessage buildPartial() {
                WordMessage result = new WordMessage(this);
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
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    pics_ = new add(
                            pics_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.pics_ = pics_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(ack other) {
                if (other instanceof WordMessage) {
                    return mergeFrom((WordMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(WordMessage other) {
                if (other == WordMessage.getDefaultInstance()) return this;
                if (other.hasDataId()) {
                    bitField0_ |= 0x00000001;
                    dataId_ = other.dataId_;
                    onChanged();
                }
                if (other.hasType()) {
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
                if (!other.pics_.isEmpty()) {
                    if (pics_.isEmpty()) {
                        pics_ = other.pics_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                    } else {
                        ensurePicsIsMutable();
                        pics_.addAll(other.pics_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasDataId()) {

                    return false;
                }
                if (!hasType()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    abu input,
                    aca extensionRegistry)
                    throws IOException {
                WordMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (acf e) {
                    parsedMessage = (WordMessage) e.a();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object dataId_ = "";

            public boolean hasDataId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public String getDataId() {
                Object ref = dataId_;
                if (!(ref instanceof String)) {
                    String s = ((abt) ref)
                            .h();
                    dataId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public abt
            getDataIdBytes() {
                Object ref = dataId_;
                if (ref instanceof String) {
                    abt b =
                            abt.a((String) ref);
                    dataId_ = b;
                    return b;
                } else {
                    return (abt) ref;
                }
            }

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
                dataId_ = WordMessage.getDefaultInstance().getDataId();
                onChanged();
                return this;
            }

            public Builder setDataIdBytes(
                    abt value) {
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

            public Builder setType(int value) {
                bitField0_ |= 0x00000002;
                type_ = value;
                onChanged();
                return this;
            }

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
                    String s = ((abt) ref)
                            .h();
                    word_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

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

            public Builder setWordBytes(
                    abt value) {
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
                    String s = ((abt) ref)
                            .h();
                    voice_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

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

            public Builder setVoiceBytes(
                    abt value) {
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

            private aci pics_ = ach.a;

            private void ensurePicsIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    pics_ = new ach(pics_);
                    bitField0_ |= 0x00000020;
                }
            }

            public List<String>
            getPicsList() {
                return Collections.unmodifiableList(pics_);
            }

            public int getPicsCount() {
                return pics_.size();
            }

            public String getPics(int index) {
                return pics_.get(index);
            }

            public abt
            getPicsBytes(int index) {
                return pics_.c(index);
            }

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

            public Builder addAllPics(
                    Iterable<String> values) {
                ensurePicsIsMutable();
                acc.a.addAll(
                        values, pics_);
                onChanged();
                return this;
            }

            public Builder clearPics() {
                pics_ = ach.a;
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }

            public Builder addPicsBytes(
                    abt value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePicsIsMutable();
                pics_.a(value);
                onChanged();
                return this;
            }
        }

        static {
            defaultInstance = new WordMessage(true);
            defaultInstance.initFields();
        }
    }

    public interface IdHolderOrBuilder extends
            acn {

        boolean hasId();

        String getId();

        abt
        getIdBytes();
    }

    public static final class IdHolder extends
            acc implements
            IdHolderOrBuilder {
        // Use IdHolder.newBuilder() to construct.
        private IdHolder(acc.a<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private IdHolder(boolean noInit) {
            this.unknownFields = adc.b();
        }

        private static final IdHolder defaultInstance;

        public static IdHolder getDefaultInstance() {
            return defaultInstance;
        }

        public IdHolder getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final abx.a
        getDescriptor() {
            return idHolderDescriptor;
        }

        public static aco<IdHolder> PARSER =
                new abp<IdHolder>() {
                    public IdHolder parsePartialFrom(
                            abu input,
                            aca extensionRegistry)
                            throws acf {
                        return new IdHolder(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final adc unknownFields;

        @Override
        public final adc getUnknownFields() {
            return this.unknownFields;
        }

        private IdHolder(
                abu input,
                aca extensionRegistry)
                throws acf {
            initFields();
            adc.a unknownFields =
                    adc.a();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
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
                            id_ = input.l();
                            break;
                        }
                    }
                }
            } catch (acf e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new acf(
                        e.getMessage()).a(this);
            } finally {
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        protected acc.g
        internalGetFieldAccessorTable() {
            return idHolderFieldAccessorTable.a(
                    IdHolder.class, Builder.class);
        }

        public aco<IdHolder> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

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

        private void initFields() {
            id_ = "";
        }

        private byte memoizedIsInitialized = -1;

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

        public void writeTo(abv output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, getIdBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += abv
                        .c(1, getIdBytes());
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

        public static IdHolder parseFrom(
                abt data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static IdHolder parseFrom(
                abt data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdHolder parseFrom(byte[] data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static IdHolder parseFrom(
                byte[] data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdHolder parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdHolder parseFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static IdHolder parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static IdHolder parseDelimitedFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static IdHolder parseFrom(
                abu input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdHolder parseFrom(
                abu input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(IdHolder prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                acc.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                acc.a<Builder>
                implements
                IdHolderOrBuilder {
            public static final abx.a
            getDescriptor() {
                return idHolderDescriptor;
            }

            protected acc.g
            internalGetFieldAccessorTable() {
                return idHolderFieldAccessorTable.a(
                        IdHolder.class, Builder.class);
            }

            // Construct using com.belrevel.surelive.DataProto.IdHolder.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    acc.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (IdHolder.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public abx.a
            getDescriptorForType() {
                return idHolderDescriptor;
            }

            public IdHolder getDefaultInstanceForType() {
                return IdHolder.getDefaultInstance();
            }

            public IdHolder build() {
                IdHolder result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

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

            public Builder mergeFrom(ack other) {
                if (other instanceof com.belrevel.surelive.DataProto.IdHolder) {
                    return mergeFrom((com.belrevel.surelive.DataProto.IdHolder) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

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

            public final boolean isInitialized() {
                if (!hasId()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    abu input,
                    aca extensionRegistry)
                    throws IOException {
                com.belrevel.surelive.DataProto.IdHolder parsedMessage = null;
                try {
                    parsedMessage = com.belrevel.surelive.DataProto.IdHolder.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (acf e) {
                    parsedMessage = (com.belrevel.surelive.DataProto.IdHolder) e.a();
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

            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    String s = ((abt) ref)
                            .h();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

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
                id_ = IdHolder.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public Builder setIdBytes(
                    abt value) {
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
            defaultInstance = new IdHolder(true);
            defaultInstance.initFields();
        }
    }

    public interface IdRefOrBuilder extends
            acn {

        boolean hasId();

        String getId();

        abt
        getIdBytes();
    }

    public static final class IdRef extends
            acc implements
            IdRefOrBuilder {
        // Use IdRef.newBuilder() to construct.
        private IdRef(acc.a<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private IdRef(boolean noInit) {
            this.unknownFields = adc.b();
        }

        private static final IdRef defaultInstance;

        public static IdRef getDefaultInstance() {
            return defaultInstance;
        }

        public IdRef getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final abx.a
        getDescriptor() {
            return idRefDescriptor;
        }

        public static aco<IdRef> PARSER =
                new abp<IdRef>() {
                    public IdRef parsePartialFrom(
                            abu input,
                            aca extensionRegistry)
                            throws acf {
                        return new IdRef(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final adc unknownFields;

        @Override
        public final adc getUnknownFields() {
            return this.unknownFields;
        }

        private IdRef(
                abu input,
                aca extensionRegistry)
                throws acf {
            initFields();
            adc.a unknownFields =
                    adc.a();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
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
                            id_ = input.l();
                            break;
                        }
                    }
                }
            } catch (acf e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new acf(
                        e.getMessage()).a(this);
            } finally {
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        protected acc.g
        internalGetFieldAccessorTable() {
            return idRefFieldAccessorTable.a(
                    IdRef.class, IdRefBuilder.class);
        }

        public aco<IdRef> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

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

        private void initFields() {
            id_ = "";
        }

        private byte memoizedIsInitialized = -1;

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

        public void writeTo(abv output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, getIdBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += abv
                        .c(1, getIdBytes());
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

        public static IdRef parseFrom(
                abt data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static IdRef parseFrom(
                abt data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdRef parseFrom(byte[] data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static IdRef parseFrom(
                byte[] data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdRef parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdRef parseFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static IdRef parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static IdRef parseDelimitedFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static IdRef parseFrom(
                abu input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdRef parseFrom(
                abu input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static IdRefBuilder newBuilder() {
            return IdRefBuilder.create();
        }

        public IdRefBuilder newBuilderForType() {
            return newBuilder();
        }

        public static IdRefBuilder newBuilder(IdRef prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public IdRefBuilder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected IdRefBuilder newBuilderForType(
                acc.b parent) {
            IdRefBuilder builder = new IdRefBuilder(parent);
            return builder;
        }

        public static final class IdRefBuilder extends
                acc.a<IdRefBuilder>
                implements
                IdRefOrBuilder {
            public static final abx.a
            getDescriptor() {
                return idRefDescriptor;
            }

            protected acc.g
            internalGetFieldAccessorTable() {
                return idRefFieldAccessorTable.a(
                        IdRef.class, IdRefBuilder.class);
            }

            // Construct using com.belrevel.surelive.DataProto.IdRef.newBuilder()
            private IdRefBuilder() {
                maybeForceBuilderInitialization();
            }

            private IdRefBuilder(
                    acc.b parent) {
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

            public IdRefBuilder clear() {
                super.clear();
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public IdRefBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public abx.a
            getDescriptorForType() {
                return idRefDescriptor;
            }

            public IdRef getDefaultInstanceForType() {
                return IdRef.getDefaultInstance();
            }

            public IdRef build() {
                IdRef result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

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

            public IdRefBuilder mergeFrom(ack other) {
                if (other instanceof IdRef) {
                    return mergeFrom((IdRef) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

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

            public final boolean isInitialized() {
                if (!hasId()) {

                    return false;
                }
                return true;
            }

            public IdRefBuilder mergeFrom(
                    abu input,
                    aca extensionRegistry)
                    throws IOException {
                IdRef parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (acf e) {
                    parsedMessage = (IdRef) e.a();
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

            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    String s = ((abt) ref)
                            .h();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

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

            public IdRefBuilder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = IdRef.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public IdRefBuilder setIdBytes(
                    abt value) {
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
            defaultInstance = new IdRef(true);
            defaultInstance.initFields();
        }
    }

    public interface IdMessageOrBuilder extends
            acn {

        boolean hasId();

        String getId();

        abt
        getIdBytes();
    }

    public static final class IdMessage extends
            acc implements
            IdMessageOrBuilder {
        // Use IdMessage.newBuilder() to construct.
        private IdMessage(acc.a<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private IdMessage(boolean noInit) {
            this.unknownFields = adc.b();
        }

        private static final IdMessage defaultInstance;

        public static IdMessage getDefaultInstance() {
            return defaultInstance;
        }

        public IdMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final abx.a
        getDescriptor() {
            return idDescriptor;
        }

        public static aco<IdMessage> PARSER =
                new abp<IdMessage>() {
                    public IdMessage parsePartialFrom(
                            abu input,
                            aca extensionRegistry)
                            throws acf {
                        return new IdMessage(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final adc unknownFields;

        @Override
        public final adc getUnknownFields() {
            return this.unknownFields;
        }

        private IdMessage(
                abu input,
                aca extensionRegistry)
                throws acf {
            initFields();
            adc.a unknownFields =
                    adc.a();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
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
                            id_ = input.l();
                            break;
                        }
                    }
                }
            } catch (acf e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new acf(
                        e.getMessage()).a(this);
            } finally {
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        protected acc.g
        internalGetFieldAccessorTable() {
            return idFieldAccessorTable.a(
                    IdMessage.class, IdMessageBuilder.class);
        }

        public aco<IdMessage> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private Object id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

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

        private void initFields() {
            id_ = "";
        }

        private byte memoizedIsInitialized = -1;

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

        public void writeTo(abv output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, getIdBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += abv
                        .c(1, getIdBytes());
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

        public static IdMessage parseFrom(
                abt data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static IdMessage parseFrom(
                abt data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdMessage parseFrom(byte[] data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static IdMessage parseFrom(
                byte[] data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static IdMessage parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdMessage parseFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static IdMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static IdMessage parseDelimitedFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static IdMessage parseFrom(
                abu input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static IdMessage parseFrom(
                abu input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static IdMessageBuilder newBuilder() {
            return IdMessageBuilder.create();
        }

        public IdMessageBuilder newBuilderForType() {
            return newBuilder();
        }

        public static IdMessageBuilder newBuilder(IdMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public IdMessageBuilder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected IdMessageBuilder newBuilderForType(
                acc.b parent) {
            IdMessageBuilder builder = new IdMessageBuilder(parent);
            return builder;
        }

        public static final class IdMessageBuilder extends
                acc.a<IdMessageBuilder>
                implements
                IdMessageOrBuilder {
            public static final abx.a
            getDescriptor() {
                return idDescriptor;
            }

            protected acc.g
            internalGetFieldAccessorTable() {
                return idFieldAccessorTable.a(
                        IdMessage.class, IdMessageBuilder.class);
            }

            // Construct using com.belrevel.surelive.DataProto.IdMessage.newBuilder()
            private IdMessageBuilder() {
                maybeForceBuilderInitialization();
            }

            private IdMessageBuilder(
                    acc.b parent) {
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

            public IdMessageBuilder clear() {
                super.clear();
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public IdMessageBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public abx.a
            getDescriptorForType() {
                return idDescriptor;
            }

            public IdMessage getDefaultInstanceForType() {
                return IdMessage.getDefaultInstance();
            }

            public IdMessage build() {
                IdMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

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

            public IdMessageBuilder mergeFrom(ack other) {
                if (other instanceof IdMessage) {
                    return mergeFrom((IdMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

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

            public IdMessageBuilder mergeFrom(
                    abu input,
                    aca extensionRegistry)
                    throws IOException {
                IdMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (acf e) {
                    parsedMessage = (IdMessage) e.a();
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

            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    String s = ((abt) ref)
                            .h();
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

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

            public IdMessageBuilder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = IdMessage.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            public IdMessageBuilder setIdBytes(
                    abt value) {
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
            defaultInstance = new IdMessage(true);
            defaultInstance.initFields();
        }
    }

    public interface DataMessageOrBuilder extends
            acn {

        boolean hasDataId();

        String getDataId();

        abt
        getDataIdBytes();

        boolean hasType();

        int getType();

        boolean hasLastId();

        String getLastId();

        abt
        getLastIdBytes();

        boolean hasSize();

        int getSize();

        boolean hasSort();

        int getSort();

        boolean hasOrder();

        int getOrder();
    }

    public static final class DataMessage extends
            acc implements
            DataMessageOrBuilder {
        // Use DataMessage.newBuilder() to construct.
        private DataMessage(acc.a<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DataMessage(boolean noInit) {
            this.unknownFields = adc.b();
        }

        private static final DataMessage defaultInstance;

        public static DataMessage getDefaultInstance() {
            return defaultInstance;
        }

        public DataMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final abx.a
        getDescriptor() {
            return dataDescriptor;
        }

        public static aco<DataMessage> PARSER =
                new abp<DataMessage>() {
                    public DataMessage parsePartialFrom(
                            abu input,
                            aca extensionRegistry)
                            throws acf {
                        return new DataMessage(input, extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
        private final adc unknownFields;

        @Override
        public final adc getUnknownFields() {
            return this.unknownFields;
        }

        private DataMessage(
                abu input,
                aca extensionRegistry)
                throws acf {
            initFields();
            adc.a unknownFields =
                    adc.a();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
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
                            dataId_ = input.l();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            type_ = input.g();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            lastId_ = input.l();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            size_ = input.g();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            sort_ = input.g();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            order_ = input.g();
                            break;
                        }
                    }
                }
            } catch (acf e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new acf(
                        e.getMessage()).a(this);
            } finally {
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        protected acc.g
        internalGetFieldAccessorTable() {
            return dataFieldAccessorTable.a(
                    DataMessage.class, Builder.class);
        }

        public aco<DataMessage> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int DATAID_FIELD_NUMBER = 1;
        private Object dataId_;

        public boolean hasDataId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public String getDataId() {
            Object ref = dataId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    dataId_ = s;
                }
                return s;
            }
        }

        public abt
        getDataIdBytes() {
            Object ref = dataId_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                dataId_ = b;
                return b;
            } else {
                return (abt) ref;
            }
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;

        public boolean hasType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public int getType() {
            return type_;
        }

        public static final int LASTID_FIELD_NUMBER = 3;
        private Object lastId_;

        public boolean hasLastId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getLastId() {
            Object ref = lastId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                abt bs =
                        (abt) ref;
                String s = bs.h();
                if (bs.i()) {
                    lastId_ = s;
                }
                return s;
            }
        }

        public abt
        getLastIdBytes() {
            Object ref = lastId_;
            if (ref instanceof String) {
                abt b =
                        abt.a((String) ref);
                lastId_ = b;
                return b;
            } else {
                return (abt) ref;
            }
        }

        public static final int SIZE_FIELD_NUMBER = 4;
        private int size_;

        public boolean hasSize() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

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

        private void initFields() {
            dataId_ = "";
            type_ = 0;
            lastId_ = "";
            size_ = 0;
            sort_ = 0;
            order_ = 0;
        }

        private byte memoizedIsInitialized = -1;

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

        public void writeTo(abv output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, getDataIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.a(3, getLastIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.a(4, size_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.a(5, sort_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.a(6, order_);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += abv
                        .c(1, getDataIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += abv
                        .g(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += abv
                        .c(3, getLastIdBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += abv
                        .g(4, size_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += abv
                        .g(5, sort_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += abv
                        .g(6, order_);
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

        public static DataMessage parseFrom(
                abt data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static DataMessage parseFrom(
                abt data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataMessage parseFrom(byte[] data)
                throws acf {
            return PARSER.parseFrom(data);
        }

        public static DataMessage parseFrom(
                byte[] data,
                aca extensionRegistry)
                throws acf {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataMessage parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DataMessage parseFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DataMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DataMessage parseDelimitedFrom(
                InputStream input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DataMessage parseFrom(
                abu input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DataMessage parseFrom(
                abu input,
                aca extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(DataMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                acc.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                acc.a<Builder>
                implements
                DataMessageOrBuilder {
            public static final abx.a
            getDescriptor() {
                return dataDescriptor;
            }

            protected acc.g
            internalGetFieldAccessorTable() {
                return dataFieldAccessorTable.a(
                        DataMessage.class, Builder.class);
            }

            // Construct using com.belrevel.surelive.DataProto.DataMessage.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    acc.b parent) {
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

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public abx.a
            getDescriptorForType() {
                return dataDescriptor;
            }

            public DataMessage getDefaultInstanceForType() {
                return DataMessage.getDefaultInstance();
            }

            public DataMessage build() {
                DataMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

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

            public Builder mergeFrom(ack other) {
                if (other instanceof DataMessage) {
                    return mergeFrom((DataMessage) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DataMessage other) {
                if (other == DataMessage.getDefaultInstance()) return this;
                if (other.hasDataId()) {
                    bitField0_ |= 0x00000001;
                    dataId_ = other.dataId_;
                    onChanged();
                }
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

            public Builder mergeFrom(
                    abu input,
                    aca extensionRegistry)
                    throws IOException {
                DataMessage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (acf e) {
                    parsedMessage = (DataMessage) e.a();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object dataId_ = "";

            public boolean hasDataId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public String getDataId() {
                Object ref = dataId_;
                if (!(ref instanceof String)) {
                    String s = ((abt) ref)
                            .h();
                    dataId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public abt
            getDataIdBytes() {
                Object ref = dataId_;
                if (ref instanceof String) {
                    abt b =
                            abt.a((String) ref);
                    dataId_ = b;
                    return b;
                } else {
                    return (abt) ref;
                }
            }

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
                dataId_ = DataMessage.getDefaultInstance().getDataId();
                onChanged();
                return this;
            }

            public Builder setDataIdBytes(
                    abt value) {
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

            public Builder setType(int value) {
                bitField0_ |= 0x00000002;
                type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000002);
                type_ = 0;
                onChanged();
                return this;
            }

            private Object lastId_ = "";

            public boolean hasLastId() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getLastId() {
                Object ref = lastId_;
                if (!(ref instanceof String)) {
                    String s = ((abt) ref)
                            .h();
                    lastId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public abt
            getLastIdBytes() {
                Object ref = lastId_;
                if (ref instanceof String) {
                    abt b =
                            abt.a((String) ref);
                    lastId_ = b;
                    return b;
                } else {
                    return (abt) ref;
                }
            }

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

            public Builder clearLastId() {
                bitField0_ = (bitField0_ & ~0x00000004);
                lastId_ = DataMessage.getDefaultInstance().getLastId();
                onChanged();
                return this;
            }

            public Builder setLastIdBytes(
                    abt value) {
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

            public Builder setSize(int value) {
                bitField0_ |= 0x00000008;
                size_ = value;
                onChanged();
                return this;
            }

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

            public Builder setSort(int value) {
                bitField0_ |= 0x00000010;
                sort_ = value;
                onChanged();
                return this;
            }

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

            public Builder setOrder(int value) {
                bitField0_ |= 0x00000020;
                order_ = value;
                onChanged();
                return this;
            }

            public Builder clearOrder() {
                bitField0_ = (bitField0_ & ~0x00000020);
                order_ = 0;
                onChanged();
                return this;
            }
        }

        static {
            defaultInstance = new DataMessage(true);
            defaultInstance.initFields();
        }
    }

    private static abx.a
            wordDescriptor;
    private static
    acc.g
            wordFieldAccessorTable;
    private static abx.a
            dataDescriptor;
    private static
    acc.g
            dataFieldAccessorTable;
    private static abx.a
            idDescriptor;
    private static
    acc.g
            idFieldAccessorTable;
    private static abx.a
            idRefDescriptor;
    private static
    acc.g
            idRefFieldAccessorTable;
    private static abx.a
            idHolderDescriptor;
    private static
    acc.g
            idHolderFieldAccessorTable;
    private static abx.g fileDescriptor;

    public static abx.g getFileDescriptor() {
        return fileDescriptor;
    }

    static {
        String[] descriptorData = {
                ""
        };
        abx.g.a assigner =
                new abx.g.a() {
                    public abz assignDescriptors(
                            abx.g root) {
                        fileDescriptor = root;
                        wordDescriptor =
                                (abx.a) getFileDescriptor().e().get(0);
                        wordFieldAccessorTable = new
                                acc.g(
                                wordDescriptor,
                                new String[]{"DataId", "Type", "Word", "Voice", "VoiceDur", "Pics",});
                        dataDescriptor =
                                (abx.a) getFileDescriptor().e().get(1);
                        dataFieldAccessorTable = new
                                acc.g(
                                dataDescriptor,
                                new String[]{"DataId", "Type", "LastId", "Size", "Sort", "Order",});
                        idDescriptor =
                                (abx.a) getFileDescriptor().e().get(2);
                        idFieldAccessorTable = new
                                acc.g(
                                idDescriptor,
                                new String[]{""});
                        idRefDescriptor =
                                (abx.a) getFileDescriptor().e().get(3);
                        idRefFieldAccessorTable = new
                                acc.g(
                                idRefDescriptor,
                                new String[]{""});
                        idHolderDescriptor =
                                (abx.a) getFileDescriptor().e().get(4);
                        idHolderFieldAccessorTable = new
                                acc.g(
                                idHolderDescriptor,
                                new String[]{""});
                        return null;
                    }
                };
        abx.g
                .a(descriptorData, new abx.g[]{
                        }, assigner);
    }
}
