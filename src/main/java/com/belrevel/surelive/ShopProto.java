/*
 * Defines the shop and gift messages (goods items and bags, coin balances, gifts and gift lists,
 * gift send records and smash broadcasts) as immutable message classes, each paired with a mutable
 * Builder and a read-only OrBuilder interface. Bytes come in through each type's PARSER, whose
 * private constructor reads tag by tag, sets one presence bit per singular field and keeps
 * unrecognised fields; bytes go out through writeTo, which writes only present fields after
 * caching getSerializedSize. Builders keep their own bit words, hand values to a new message in
 * buildPartial, and build rejects messages whose required fields are absent. A static block at the
 * end builds the file descriptor that every getDescriptor and reflection table here reads.
 */
package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.ObjectStreamException;

/**
 * Outer holder for the message types. Its static descriptor fields are filled once by the static
 * block near the end, and the nested classes reach them through getDescriptor and
 * internalGetFieldAccessorTable, so touching any nested descriptor first initialises this class.
 */
public final class ShopProto {
  /**
   * Private so the holder is never instantiated; every member it declares is static or a nested
   * type.
   */
  private ShopProto() {}
  /**
   * Left empty: nothing in this holder declares an extension, so there is nothing to add to the
   * registry passed in.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by GoodsItem and GoodsItem.Builder, so code can read the five fields
   * from either one without building a message first.
   */
  public interface GoodsItemOrBuilder extends
      MessageOrBuilder {

    /**
     * Each has method reports the presence bit, not whether the value differs from its default; a
     * goodsId set explicitly to the empty string still reports true and is still written.
     */
    boolean hasGoodsId();
    String getGoodsId();
    /**
     * Returns the UTF-8 bytes of the id, which is the form writeTo and getSerializedSize use, so
     * serialising needs no String round trip once the bytes are cached.
     */
    ByteString getGoodsIdBytes();

    boolean hasNum();
    int getNum();

    boolean hasRemainTime();
    int getRemainTime();

    boolean hasUpdateTime();
    int getUpdateTime();

    boolean hasIsNew();
    boolean getIsNew();
  }

  /**
   * Immutable goods record with five optional fields: a string id, three int32 values and a
   * boolean. A message gets its values only from the parsing constructor or from
   * Builder.buildPartial, and presence lives in bitField0_, one bit per field in declaration
   * order, from goodsId at 0x1 to isNew at 0x10.
   */
  public static final class GoodsItem extends GeneratedMessage
                      implements GoodsItemOrBuilder {

    /**
     * Fixed at zero; Java serialization of this type goes through writeReplace below, which hands
     * the object to the base class rather than writing these fields directly.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Parsing constructor used by PARSER. It starts from defaults through initFields, then loops
     * over tags until the end of input or an ending tag, storing each known field and collecting
     * everything else in an UnknownFieldSet. The finally block runs on every path, so a partly
     * read message handed out with an exception still has its unknown fields assigned.
     */
    private final UnknownFieldSet unknownFields;private GoodsItem(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults have to be set before the loop, because a field absent from the input is never
      // assigned inside it and would otherwise read as null (goodsId_) instead of the empty
      // string.
      initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 once the input is exhausted, which the first case turns into the
          // loop exit; a message that is all defaults therefore parses from zero bytes.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
               // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10): the id as length-delimited
               // bytes. The raw ByteString is stored and only decoded to a String when getGoodsId
               // is first called.
               case 10: {
                 bitField0_ |= 0x00000001;
                 goodsId_ = input.readBytes();
                break;
               }
               // Tag 16 is field 2 as a varint (2 << 3 | 0 = 16). A field seen twice keeps its
               // last value, because each occurrence simply overwrites num_ and sets the same bit
               // again.
               case 16: {
                 bitField0_ |= 0x00000002;
                 num_ = input.readInt32();
                break;
               }
               // Tag 24 is field 3 as a varint; like num, the value is read as a signed 32-bit
               // int.
               case 24: {
                 bitField0_ |= 0x00000004;
                 remainTime_ = input.readInt32();
                break;
               }
               // Tag 32 is field 4 as a varint, handled exactly like remainTime.
               case 32: {
                 bitField0_ |= 0x00000008;
                 updateTime_ = input.readInt32();
                break;
               }
               // Tag 40 is field 5 as a varint decoded as a boolean, so any nonzero varint reads
               // as true.
               case 40: {
                 bitField0_ |= 0x00000010;
                 isNew_ = input.readBool();
                break;
               }
            // Any other tag, including a known field number arriving with an unexpected wire type
            // (for example tag 18, field 2 as bytes), is kept in the unknown set so writeTo emits
            // it again. parseUnknownField returns false on an end-group tag, which ends the loop.
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this half-built message lets Builder.mergeFrom recover the fields read before
        // the failure, even though the exception still reaches the caller.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are rewrapped so callers see a single exception type, again carrying
        // the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Assigned inside finally so the final field is set on every path, including the error
        // paths that expose this object through the exception.
        this.unknownFields = unknownFieldsBuilder.build();
        // Freezes any extension state held by the base class now that reading has ended.
        makeExtensionsImmutable();
      }
    }
    /**
     * Builder path: the base constructor takes the builder, the unknown fields are copied from it,
     * and buildPartial then writes the field values and presence bits into this object directly.
     */
    private GoodsItem(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to create the default instance; its fields are filled
     * afterwards by initFields and its presence word stays zero.
     */
    private GoodsItem(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared parser. parsePartialFrom builds without checking required fields, while the inherited
     * parseFrom methods also reject a message whose isInitialized is false; GoodsItem has no
     * required fields, so both accept any well-formed input.
     */
    public static Parser<GoodsItem> PARSER = new AbstractParser<GoodsItem>() {
      @Override
      public GoodsItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new GoodsItem(input, extensionRegistry);
      }
    };

    /**
     * Singleton with every field at its default and no presence bits set; mergeFrom compares
     * against it by identity to skip a merge that would change nothing.
     */
    private static final GoodsItem defaultInstance;
    public static GoodsItem getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public GoodsItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Returns the fields this type did not recognise while parsing, or those carried over from the
     * builder; writeTo and getSerializedSize append them after the known fields.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    /**
     * Descriptor used for reflection; it is read from the outer class, whose static block has
     * assigned it by the time this returns.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return ShopProto.internal_static_shop_GoodsItem_descriptor;
    }

    /**
     * Binds the reflective accessor table to this class and its Builder on first use; the table
     * itself was created in the outer static block with the field name stems it must find as
     * methods.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ShopProto.internal_static_shop_GoodsItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(GoodsItem.class, GoodsItem.Builder.class);
    }

    @Override
    public Parser<GoodsItem> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 goodsId, 0x2 num, 0x4 remainTime, 0x8 updateTime, 0x10 isNew. Getters
     * return defaults when a bit is clear, because initFields set those values.
     */
    private int bitField0_;
    public static final int GOODSID_FIELD_NUMBER = 1;
    /**
     * Holds either the raw ByteString read off the wire or a decoded String; the two getters below
     * switch it lazily between the forms and cache whichever they produced.
     */
    private java.lang.Object goodsId_;
    @Override
    public boolean hasGoodsId() { return ((bitField0_ & 0x00000001) == 0x00000001); }
    /**
     * Decodes on first call. The String replaces the bytes only when they are valid UTF-8; invalid
     * bytes stay stored so re-serialising writes them back unchanged, while each call decodes them
     * again with replacement characters.
     */
    @Override
    public String getGoodsId() {
      java.lang.Object ref = goodsId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          goodsId_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and caches the bytes, so repeated serialisation does not re-encode;
     * the String form is dropped until getGoodsId decodes it again.
     */
    @Override
    public ByteString getGoodsIdBytes() {
      java.lang.Object ref = goodsId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        goodsId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NUM_FIELD_NUMBER = 2;
    private int num_;
    /**
     * Only the presence bit counts here; getNum returns 0 both when the field was absent and when
     * it was sent as 0, so callers who care must ask hasNum.
     */
    @Override
    public boolean hasNum() { return ((bitField0_ & 0x00000002) == 0x00000002); }
    @Override
    public int getNum() { return num_; }

    public static final int REMAINTIME_FIELD_NUMBER = 3;
    private int remainTime_;
    @Override
    public boolean hasRemainTime() { return ((bitField0_ & 0x00000004) == 0x00000004); }
    @Override
    public int getRemainTime() { return remainTime_; }

    public static final int UPDATETIME_FIELD_NUMBER = 4;
    private int updateTime_;
    @Override
    public boolean hasUpdateTime() { return ((bitField0_ & 0x00000008) == 0x00000008); }
    @Override
    public int getUpdateTime() { return updateTime_; }

    public static final int ISNEW_FIELD_NUMBER = 5;
    private boolean isNew_;
    @Override
    public boolean hasIsNew() { return ((bitField0_ & 0x00000010) == 0x00000010); }
    @Override
    public boolean getIsNew() { return isNew_; }

    /**
     * Sets the values every field reads as when absent; called before parsing and for the default
     * instance. It leaves bitField0_ untouched, which starts at zero.
     */
    private void initFields() {
      goodsId_ = "";
      num_ = 0;
      remainTime_ = 0;
      updateTime_ = 0;
      isNew_ = false;
    }
    /**
     * Caches the check result: -1 not yet computed, 0 false, 1 true. With no required fields the
     * answer is always true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field-number order and then the unknown fields. The leading
     * getSerializedSize call computes and caches the size first; values do not change once the
     * message is returned, so the cached size matches what is written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // getGoodsIdBytes may swap the stored String for its bytes as a side effect; the bytes
        // written are the same either way.
        output.writeBytes(1, getGoodsIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, num_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, remainTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, updateTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, isNew_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; zero is a valid cached size for a message with nothing present
     * and no unknown fields.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag plus payload for each present field. Example: only num = 300 gives 1 tag byte plus
     * 2 varint bytes = 3; a negative int32 such as -1 costs 10 payload bytes because it is
     * sign-extended to 64 bits.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getGoodsIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt32Size(2, num_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeInt32Size(3, remainTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeInt32Size(4, updateTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeBoolSize(5, isNew_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Hands Java serialization to the base class, which supplies its own replacement object for
     * the stream.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every parseFrom overload goes through PARSER and so rejects input that leaves required
     * fields unset; the ExtensionRegistryLite variants only matter for types that declare
     * extensions.
     */
    public static GoodsItem parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GoodsItem parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GoodsItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GoodsItem parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GoodsItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GoodsItem parseFrom(java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another in one stream; it returns null when the stream is already at its end.
     */
    public static GoodsItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GoodsItem parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the current position of an existing CodedInputStream until its end or an ending
     * tag, leaving the stream positioned after what was read.
     */
    public static GoodsItem parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GoodsItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with nothing present and no parent.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's present fields and its unknown fields into a new builder.
     */
    public static Builder newBuilder(GoodsItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Same as newBuilder(this); edits to the returned builder never change this message.
     */
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this message is edited as a child inside another builder; the parent receives
     * change notices through onChanged.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Mutable counterpart of GoodsItem. Each setter sets the field's presence bit and calls
     * onChanged so a parent builder, if any, knows its cached child is stale; each clear method
     * drops the bit and restores the default. Its bit layout matches the message's, so
     * buildPartial copies bits one to one.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements GoodsItemOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return ShopProto.internal_static_shop_GoodsItem_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ShopProto.internal_static_shop_GoodsItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(GoodsItem.class, GoodsItem.Builder.class);
      }

      /**
       * Top-level builder, not attached to any parent.
       */
      private Builder()  {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * No nested message fields, so there is nothing to create eagerly.
       */
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * After the base class clears its own state, every field returns to its default and every
       * presence bit is cleared.
       */
      @Override
      public Builder clear() {
        super.clear();
        goodsId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        num_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        remainTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        updateTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        isNew_ = false;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Copies through buildPartial and a merge, so only present fields and unknown fields reach
       * the clone.
       */
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ShopProto.GoodsItem.getDescriptor();
      }

      @Override
      public GoodsItem getDefaultInstanceForType() {
        return GoodsItem.getDefaultInstance();
      }

      /**
       * Builds and then checks isInitialized, throwing an uninitialized-message exception on
       * failure; for GoodsItem the check always passes.
       */
      @Override
      public GoodsItem build() {
        GoodsItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Copies every value whether present or not; the result's presence word is rebuilt from the
       * builder's bits, which here map one to one.
       */
      @Override
      public GoodsItem buildPartial() {
        // The builder constructor takes the unknown fields; the field values are assigned below.
        GoodsItem result = new GoodsItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.goodsId_ = goodsId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.num_ = num_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.remainTime_ = remainTime_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.updateTime_ = updateTime_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.isNew_ = isNew_;
        result.bitField0_ = to_bitField0_;
        // Marks this builder clean so its next change notifies the parent again.
        onBuilt();
        return result;
      }

      /**
       * Typed merge for GoodsItem; any other message type falls back to the base class's
       * descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof GoodsItem) {
          return mergeFrom((GoodsItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites each field the other message has present and keeps the rest; unknown fields are
       * merged in as well. Example: merging {num=3} into a builder holding num=1 and isNew=true
       * leaves num=3 and isNew=true.
       */
      public Builder mergeFrom(GoodsItem other) {
        // Identity check against the singleton only; another empty instance still runs the merge,
        // which then changes nothing but the unknown fields.
        if (other == GoodsItem.getDefaultInstance()) return this;
        if (other.hasGoodsId()) {
          bitField0_ |= 0x00000001;
          // The stored form (bytes or String) is shared directly instead of going through
          // getGoodsId, which avoids a decode.
          goodsId_ = other.goodsId_;
          onChanged();
        }
        if (other.hasNum()) {
          setNum(other.getNum());
        }
        if (other.hasRemainTime()) {
          setRemainTime(other.getRemainTime());
        }
        if (other.hasUpdateTime()) {
          setUpdateTime(other.getUpdateTime());
        }
        if (other.hasIsNew()) {
          setIsNew(other.getIsNew());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * No required fields, so a builder can always be built.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it in. On a parse error the fields read
       * before the failure are still merged in the finally block and then the exception
       * propagates, so the builder can end up partly updated.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        GoodsItem parsedMessage = null;
        try {
          parsedMessage = GoodsItem.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The exception carries the half-built message attached by the parsing constructor.
          parsedMessage = (GoodsItem) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      /**
       * Same bit layout as the message's bitField0_: 0x1 goodsId through 0x10 isNew.
       */
      private int bitField0_;

      /**
       * Starts as the empty String, so the first getGoodsIdBytes call encodes it.
       */
      private java.lang.Object goodsId_ = "";
      @Override
      public boolean hasGoodsId() { return ((bitField0_ & 0x00000001) == 0x00000001); }
      /**
       * Unlike the message getter, the builder always caches the decoded String, so invalid UTF-8
       * is replaced and the original bytes are lost from this builder.
       */
      @Override
      public String getGoodsId() {
        java.lang.Object ref = goodsId_;
        if (!(ref instanceof String)) {
          ByteString b = (ByteString) ref;
          String s = b.toStringUtf8();
          goodsId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString getGoodsIdBytes() {
        java.lang.Object ref = goodsId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          goodsId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected before any state changes, so a failed call leaves the presence bit and
       * old value alone.
       */
      public Builder setGoodsId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        goodsId_ = value;
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given without checking UTF-8; they are written back verbatim and
       * decoded only when getGoodsId is called.
       */
      public Builder setGoodsIdBytes(ByteString value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        goodsId_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the value from the default instance, which is the empty string.
       */
      public Builder clearGoodsId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        goodsId_ = getDefaultInstance().getGoodsId();
        onChanged();
        return this;
      }

      private int num_ ;
      @Override
      public boolean hasNum() { return ((bitField0_ & 0x00000002) == 0x00000002); }
      @Override
      public int getNum() { return num_; }
      /**
       * Any int is accepted, including negatives, which serialise as 10-byte varints.
       */
      public Builder setNum(int value) {
        bitField0_ |= 0x00000002;
        num_ = value;
        onChanged();
        return this;
      }
      public Builder clearNum() {
        bitField0_ = (bitField0_ & ~0x00000002);
        num_ = 0;
        onChanged();
        return this;
      }

      private int remainTime_ ;
      @Override
      public boolean hasRemainTime() { return ((bitField0_ & 0x00000004) == 0x00000004); }
      @Override
      public int getRemainTime() { return remainTime_; }
      /**
       * No range check; the int is stored and written as given.
       */
      public Builder setRemainTime(int value) {
        bitField0_ |= 0x00000004;
        remainTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearRemainTime() {
        bitField0_ = (bitField0_ & ~0x00000004);
        remainTime_ = 0;
        onChanged();
        return this;
      }

      private int updateTime_ ;
      @Override
      public boolean hasUpdateTime() { return ((bitField0_ & 0x00000008) == 0x00000008); }
      @Override
      public int getUpdateTime() { return updateTime_; }
      public Builder setUpdateTime(int value) {
        bitField0_ |= 0x00000008;
        updateTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpdateTime() {
        bitField0_ = (bitField0_ & ~0x00000008);
        updateTime_ = 0;
        onChanged();
        return this;
      }

      private boolean isNew_ ;
      @Override
      public boolean hasIsNew() { return ((bitField0_ & 0x00000010) == 0x00000010); }
      @Override
      public boolean getIsNew() { return isNew_; }
      /**
       * Setting false still marks the field present, so it is written as tag 40 with a one-byte
       * payload.
       */
      public Builder setIsNew(boolean value) {
        bitField0_ |= 0x00000010;
        isNew_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsNew() {
        bitField0_ = (bitField0_ & ~0x00000010);
        isNew_ = false;
        onChanged();
        return this;
      }
    }

    static {
      // Creates the singleton and then fills defaults; no presence bits are set, so it serialises
      // to zero bytes.
      defaultInstance = new GoodsItem(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of a bag: a repeated goods list, three optional string ids and a repeated list
   * of medal strings.
   */
  public interface GoodsBagOrBuilder extends
      MessageOrBuilder {

    /**
     * List getters never return null; an absent repeated field reads as an empty list.
     */
    java.util.List<GoodsItem> getGoodsList();
    GoodsItem getGoods(int index);
    int getGoodsCount();

    java.util.List<? extends com.belrevel.surelive.ShopProto.GoodsItemOrBuilder> 
        getGoodsOrBuilderList();
    com.belrevel.surelive.ShopProto.GoodsItemOrBuilder getGoodsOrBuilder(
        int index);

    boolean hasUseCarId();
    String getUseCarId();
    ByteString getUseCarIdBytes();

    boolean hasUseHeadFrameId();
    String getUseHeadFrameId();
    ByteString getUseHeadFrameIdBytes();

    boolean hasUseDialogFrameId();
    String getUseDialogFrameId();
    ByteString getUseDialogFrameIdBytes();

    /**
     * Medals are strings kept in a lazily decoding list; the Bytes variant returns the raw form of
     * one entry.
     */
    java.util.List<String> getUseMedalsList();
    int getUseMedalsCount();
    String getUseMedals(int index);
    ByteString getUseMedalsBytes(int index);
  }

  /**
   * Bag of goods plus the ids in use. Repeated fields keep the order in which entries were
   * received, and bitField0_ tracks only the three singular strings (0x1 car, 0x2 head frame, 0x4
   * dialog frame).
   */
  public static final class GoodsBag extends GeneratedMessage
                      implements GoodsBagOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Parses like the single-item types, except that repeated fields are gathered into lists
     * created on first occurrence. The finally block freezes those lists whether or not parsing
     * succeeded.
     */
    private final UnknownFieldSet unknownFields;private GoodsBag(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local only: records which lists were replaced here by a fresh mutable list (0x1 goods,
      // 0x10 medals) so the finally block knows what to freeze; it is separate from the presence
      // word.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
               // Tag 10 is field 1, length-delimited. Each occurrence is one nested GoodsItem
               // appended in order; the first one replaces the shared empty list with a new
               // ArrayList.
               case 10: {
                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                  goods_ = new java.util.ArrayList<GoodsItem>();
                  mutable_bitField0_ |= 0x00000001;
                }
                // readMessage enforces the nested length prefix and the stream's recursion limit
                // while GoodsItem.PARSER reads the item.
                goods_.add(input.readMessage(com.belrevel.surelive.ShopProto.GoodsItem.PARSER, extensionRegistry));
                break;
               }
               // Tags 18, 26 and 34 are fields 2, 3 and 4, each length-delimited and kept as raw
               // bytes until read as a String.
               case 18: {
                 bitField0_ |= 0x00000001;
                 useCarId_ = input.readBytes();
                break;
               }
               case 26: {
                 bitField0_ |= 0x00000002;
                 useHeadFrameId_ = input.readBytes();
                break;
               }
               case 34: {
                 bitField0_ |= 0x00000004;
                 useDialogFrameId_ = input.readBytes();
                break;
               }
               // Tag 42 is field 5, one medal per occurrence; the bytes are added undecoded to a
               // LazyStringArrayList.
               case 42: {
                if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                  useMedals_ = new LazyStringArrayList();
                  mutable_bitField0_ |= 0x00000010;
                }
                useMedals_.add(input.readBytes());
                break;
               }
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezing happens in finally, so even a partial message attached to an exception exposes
        // read-only lists.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          goods_ = java.util.Collections.unmodifiableList(goods_);
        }
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          // The wrapper blocks edits through getUseMedalsList once the message exists.
          useMedals_ = new UnmodifiableLazyStringList(useMedals_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
    private GoodsBag(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private GoodsBag(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static Parser<GoodsBag> PARSER = new AbstractParser<GoodsBag>() {
      @Override
      public GoodsBag parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new GoodsBag(input, extensionRegistry);
      }
    };

    private static final GoodsBag defaultInstance;
    public static GoodsBag getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public GoodsBag getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return ShopProto.internal_static_shop_GoodsBag_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ShopProto.internal_static_shop_GoodsBag_fieldAccessorTable
          .ensureFieldAccessorsInitialized(GoodsBag.class, GoodsBag.Builder.class);
    }

    @Override
    public Parser<GoodsBag> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits cover only the three singular strings; the repeated fields have none and are
     * simply empty when absent.
     */
    private int bitField0_;
    public static final int GOODS_FIELD_NUMBER = 1;
    /**
     * Either the shared empty list from initFields or a read-only list; it is never null in a
     * message.
     */
    private java.util.List<GoodsItem> goods_;
    @Override
    public java.util.List<GoodsItem> getGoodsList() {
      return goods_;
    }
    /**
     * The list is returned as it is; a message serves as its own OrBuilder view.
     */
    @Override
    public java.util.List<? extends com.belrevel.surelive.ShopProto.GoodsItemOrBuilder> 
        getGoodsOrBuilderList() {
      return goods_;
    }
    @Override
    public int getGoodsCount() { return goods_.size(); }
    /**
     * An index outside the list throws from List.get.
     */
    @Override
    public GoodsItem getGoods(int index) {
      return goods_.get(index);
    }
    @Override
    public com.belrevel.surelive.ShopProto.GoodsItemOrBuilder getGoodsOrBuilder(
        int index) {
      return goods_.get(index);
    }

    public static final int USECARID_FIELD_NUMBER = 2;
    private java.lang.Object useCarId_;
    @Override
    public boolean hasUseCarId() { return ((bitField0_ & 0x00000001) == 0x00000001); }
    /**
     * Same lazy decoding as goodsId: valid UTF-8 is cached as a String, invalid bytes stay raw and
     * are decoded again on each call.
     */
    @Override
    public String getUseCarId() {
      java.lang.Object ref = useCarId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          useCarId_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString getUseCarIdBytes() {
      java.lang.Object ref = useCarId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        useCarId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int USEHEADFRAMEID_FIELD_NUMBER = 3;
    private java.lang.Object useHeadFrameId_;
    @Override
    public boolean hasUseHeadFrameId() { return ((bitField0_ & 0x00000002) == 0x00000002); }
    /**
     * Decodes and caches only valid UTF-8, like getUseCarId.
     */
    @Override
    public String getUseHeadFrameId() {
      java.lang.Object ref = useHeadFrameId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          useHeadFrameId_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString getUseHeadFrameIdBytes() {
      java.lang.Object ref = useHeadFrameId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        useHeadFrameId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int USEDIALOGFRAMEID_FIELD_NUMBER = 4;
    private java.lang.Object useDialogFrameId_;
    @Override
    public boolean hasUseDialogFrameId() { return ((bitField0_ & 0x00000004) == 0x00000004); }
    @Override
    public String getUseDialogFrameId() {
      java.lang.Object ref = useDialogFrameId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          useDialogFrameId_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString getUseDialogFrameIdBytes() {
      java.lang.Object ref = useDialogFrameId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        useDialogFrameId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int USEMEDALS_FIELD_NUMBER = 5;
    /**
     * Each entry may be a String or its bytes; get decodes an entry on demand and getByteString
     * encodes one.
     */
    private LazyStringList useMedals_;
    @Override
    public java.util.List<String>
        getUseMedalsList() {
      return useMedals_;
    }
    @Override
    public int getUseMedalsCount() { return useMedals_.size(); }
    @Override
    public String getUseMedals(int index) {
      return useMedals_.get(index);
    }
    @Override
    public ByteString getUseMedalsBytes(int index) {
      return useMedals_.getByteString(index);
    }

    /**
     * Shared empty lists serve as defaults; they are immutable, so no message ever writes into
     * them.
     */
    private void initFields() {
      goods_ = java.util.Collections.emptyList();
      useCarId_ = "";
      useHeadFrameId_ = "";
      useDialogFrameId_ = "";
      useMedals_ = LazyStringArrayList.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Goods are written first, one tag-1 record per item, then the present strings, then each
     * medal as its own tag-5 record, in list order.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < goods_.size(); i++) {
        output.writeMessage(1, goods_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(2, getUseCarIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(3, getUseHeadFrameIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(4, getUseDialogFrameIdBytes());
      }
      for (int i = 0; i < useMedals_.size(); i++) {
        output.writeBytes(5, useMedals_.getByteString(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Each goods item adds its tag, a length prefix and its own size, which computeMessageSize
     * obtains from the item's cached getSerializedSize.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < goods_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, goods_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(2, getUseCarIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(3, getUseHeadFrameIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(4, getUseDialogFrameIdBytes());
      }
      {
        // Medals are summed without tags and then one tag byte is added per entry, since tag 42
        // fits in a single byte. Example: medals "ab" and "xyz" give (1+2)+(1+3) = 7 payload bytes
        // plus 2 tag bytes = 9.
        int dataSize = 0;
        for (int i = 0; i < useMedals_.size(); i++) {
          dataSize += CodedOutputStream.computeBytesSizeNoTag(useMedals_.getByteString(i));
        }
        size += dataSize;
        size += 1 * getUseMedalsList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    public static GoodsBag parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GoodsBag parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GoodsBag parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GoodsBag parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GoodsBag parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GoodsBag parseFrom(java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GoodsBag parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GoodsBag parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static GoodsBag parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GoodsBag parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(GoodsBag prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Mutable GoodsBag. Its bitField0_ is laid out differently from the message's: 0x1 means the
     * goods list is a private mutable copy, 0x2, 0x4 and 0x8 mark the car, head-frame and
     * dialog-frame ids as present, and 0x10 means the medal list is a private copy. buildPartial
     * shifts the presence bits down to the message layout.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements GoodsBagOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return ShopProto.internal_static_shop_GoodsBag_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ShopProto.internal_static_shop_GoodsBag_fieldAccessorTable
            .ensureFieldAccessorsInitialized(GoodsBag.class, GoodsBag.Builder.class);
      }

      private Builder()  {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the base class flag alwaysUseFieldBuilders is set, the goods list moves into a
       * RepeatedFieldBuilder right away instead of on first request.
       */
      private void maybeForceBuilderInitialization() {
        if (GoodsBag.alwaysUseFieldBuilders) {
          getGoodsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets either the plain list or the field builder, whichever currently holds the goods;
       * every other field returns to its default with its bit cleared.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (goodsBuilder_ == null) {
          goods_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          goodsBuilder_.clear();
        }
        useCarId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        useHeadFrameId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        useDialogFrameId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        useMedals_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ShopProto.GoodsBag.getDescriptor();
      }

      @Override
      public GoodsBag getDefaultInstanceForType() {
        return GoodsBag.getDefaultInstance();
      }

      @Override
      public GoodsBag build() {
        GoodsBag result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Hands the current lists to the result after freezing them and clearing their private-copy
       * bits, so the next builder edit copies first and the built message never changes. Example:
       * builder bits 0xA (car id and dialog frame id present) become message bits 0x5.
       */
      @Override
      public GoodsBag buildPartial() {
        GoodsBag result = new GoodsBag(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Goods come from the plain list or, when a field builder holds them, from building each
        // child.
        if (goodsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            goods_ = java.util.Collections.unmodifiableList(goods_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.goods_ = goods_;
        } else {
          result.goods_ = goodsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.useCarId_ = useCarId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.useHeadFrameId_ = useHeadFrameId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.useDialogFrameId_ = useDialogFrameId_;
        // Same freeze-and-share step for medals: the wrapped list goes to the result, and clearing
        // 0x10 makes ensureUseMedalsIsMutable copy before the next change.
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          useMedals_ = new UnmodifiableLazyStringList(useMedals_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.useMedals_ = useMedals_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof GoodsBag) {
          return mergeFrom((GoodsBag)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends the other bag's goods and medals to this builder's lists and overwrites each id
       * the other has present. When this builder's list is empty the other's read-only list is
       * adopted without copying, and its private-copy bit is cleared so a later add copies it
       * first.
       */
      public Builder mergeFrom(GoodsBag other) {
        if (other == GoodsBag.getDefaultInstance()) return this;
        if (goodsBuilder_ == null) {
          if (!other.goods_.isEmpty()) {
            if (goods_.isEmpty()) {
              goods_ = other.goods_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureGoodsIsMutable();
              goods_.addAll(other.goods_);
            }
            onChanged();
          }
        } else {
          if (!other.goods_.isEmpty()) {
            // An empty field builder is discarded so the other list can be adopted directly; it is
            // recreated only when alwaysUseFieldBuilders is set.
            if (goodsBuilder_.isEmpty()) {
              goodsBuilder_.dispose();
              goodsBuilder_ = null;
              goods_ = other.goods_;
              bitField0_ = (bitField0_ & ~0x00000001);
              goodsBuilder_ = 
                GoodsBag.alwaysUseFieldBuilders ? getGoodsFieldBuilder() : null;
            } else {
              goodsBuilder_.addAllMessages(other.goods_);
            }
          }
        }
        if (other.hasUseCarId()) {
          bitField0_ |= 0x00000002;
          // The stored form is shared directly to avoid decoding; builder bit 0x2 becomes message
          // bit 0x1 at build time.
          useCarId_ = other.useCarId_;
          onChanged();
        }
        if (other.hasUseHeadFrameId()) {
          bitField0_ |= 0x00000004;
          useHeadFrameId_ = other.useHeadFrameId_;
          onChanged();
        }
        if (other.hasUseDialogFrameId()) {
          bitField0_ |= 0x00000008;
          useDialogFrameId_ = other.useDialogFrameId_;
          onChanged();
        }
        // Medals are merged by the same adopt-or-append rule as goods, without a field builder.
        if (!other.useMedals_.isEmpty()) {
          if (useMedals_.isEmpty()) {
            useMedals_ = other.useMedals_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureUseMedalsIsMutable();
            useMedals_.addAll(other.useMedals_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        GoodsBag parsedMessage = null;
        try {
          parsedMessage = GoodsBag.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GoodsBag) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;

      private java.util.List<GoodsItem> goods_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: while bit 0x1 is clear the list may be shared (the default empty list,
       * another message's list or one already given to a built message), so the first change
       * copies it into a new ArrayList and sets the bit.
       */
      private void ensureGoodsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          goods_ = new java.util.ArrayList<GoodsItem>(goods_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until a nested builder is requested; once created it holds the goods and goods_ is
       * null, so every goods accessor checks this field first.
       */
      private RepeatedFieldBuilder<
          com.belrevel.surelive.ShopProto.GoodsItem, GoodsItem.Builder, com.belrevel.surelive.ShopProto.GoodsItemOrBuilder> goodsBuilder_;

      /**
       * Read-only either way; the plain list is wrapped so callers cannot edit around the
       * copy-on-write bit, and a later copy replaces what the wrapper points at.
       */
      @Override
      public java.util.List<GoodsItem> getGoodsList() {
        if (goodsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(goods_);
        } else {
          return goodsBuilder_.getMessageList();
        }
      }
      @Override
      public int getGoodsCount() {
        if (goodsBuilder_ == null) {
          return goods_.size();
        } else {
          return goodsBuilder_.getCount();
        }
      }
      @Override
      public GoodsItem getGoods(int index) {
        if (goodsBuilder_ == null) {
          return goods_.get(index);
        } else {
          return goodsBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the entry at index, throwing for an index outside the list; the null check here
       * covers only the plain-list path.
       */
      public Builder setGoods(
          int index, GoodsItem value) {
        if (goodsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGoodsIsMutable();
          goods_.set(index, value);
          onChanged();
        } else {
          goodsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Calls build() on the given builder, so an incomplete item would be rejected at this call;
       * GoodsItem has no required fields.
       */
      public Builder setGoods(
          int index, GoodsItem.Builder builderForValue) {
        if (goodsBuilder_ == null) {
          ensureGoodsIsMutable();
          goods_.set(index, builderForValue.build());
          onChanged();
        } else {
          goodsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends after making the list private to this builder.
       */
      public Builder addGoods(GoodsItem value) {
        if (goodsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGoodsIsMutable();
          goods_.add(value);
          onChanged();
        } else {
          goodsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addGoods(
          int index, GoodsItem value) {
        if (goodsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGoodsIsMutable();
          goods_.add(index, value);
          onChanged();
        } else {
          goodsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addGoods(
          GoodsItem.Builder builderForValue) {
        if (goodsBuilder_ == null) {
          ensureGoodsIsMutable();
          goods_.add(builderForValue.build());
          onChanged();
        } else {
          goodsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addGoods(
          int index, GoodsItem.Builder builderForValue) {
        if (goodsBuilder_ == null) {
          ensureGoodsIsMutable();
          goods_.add(index, builderForValue.build());
          onChanged();
        } else {
          goodsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Copies the values in through the base builder's addAll helper, into the list made private
       * just before.
       */
      public Builder addAllGoods(
          java.lang.Iterable<? extends GoodsItem> values) {
        if (goodsBuilder_ == null) {
          ensureGoodsIsMutable();
          super.addAll(values, goods_);
          onChanged();
        } else {
          goodsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Falls back to the shared empty list instead of emptying the current one, which may be
       * shared with a built message.
       */
      public Builder clearGoods() {
        if (goodsBuilder_ == null) {
          goods_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          goodsBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes by index after copy-on-write, so a built message sharing the list keeps its entry.
       */
      public Builder removeGoods(int index) {
        if (goodsBuilder_ == null) {
          ensureGoodsIsMutable();
          goods_.remove(index);
          onChanged();
        } else {
          goodsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Moves the goods into the field builder for the rest of this builder's life; edits to the
       * returned child appear in later builds.
       */
      public GoodsItem.Builder getGoodsBuilder(
          int index) {
        return getGoodsFieldBuilder().getBuilder(index);
      }
      @Override
      public com.belrevel.surelive.ShopProto.GoodsItemOrBuilder getGoodsOrBuilder(
          int index) {
        if (goodsBuilder_ == null) {
          return goods_.get(index);  } else {
          return goodsBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public java.util.List<? extends com.belrevel.surelive.ShopProto.GoodsItemOrBuilder> 
           getGoodsOrBuilderList() {
        if (goodsBuilder_ != null) {
          return goodsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(goods_);
        }
      }
      /**
       * Appends a default item and returns its builder for editing in place.
       */
      public GoodsItem.Builder addGoodsBuilder() {
        return getGoodsFieldBuilder().addBuilder(
            GoodsItem.getDefaultInstance());
      }
      public GoodsItem.Builder addGoodsBuilder(
          int index) {
        return getGoodsFieldBuilder().addBuilder(
            index, GoodsItem.getDefaultInstance());
      }
      public java.util.List<GoodsItem.Builder> 
           getGoodsBuilderList() {
        return getGoodsFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder from the current list, passing whether that list is already
       * private (bit 0x1) so it knows whether it may edit it in place, then nulls goods_ so the
       * field builder is the only holder.
       */
      private RepeatedFieldBuilder<
          com.belrevel.surelive.ShopProto.GoodsItem, GoodsItem.Builder, com.belrevel.surelive.ShopProto.GoodsItemOrBuilder> 
          getGoodsFieldBuilder() {
        if (goodsBuilder_ == null) {
          goodsBuilder_ = new RepeatedFieldBuilder<
              com.belrevel.surelive.ShopProto.GoodsItem, GoodsItem.Builder, com.belrevel.surelive.ShopProto.GoodsItemOrBuilder>(
                  goods_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          goods_ = null;
        }
        return goodsBuilder_;
      }

      private java.lang.Object useCarId_ = "";
      @Override
      public boolean hasUseCarId() { return ((bitField0_ & 0x00000002) == 0x00000002); }
      @Override
      public String getUseCarId() {
        java.lang.Object ref = useCarId_;
        if (!(ref instanceof String)) {
          ByteString b = (ByteString) ref;
          String s = b.toStringUtf8();
          useCarId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString getUseCarIdBytes() {
        java.lang.Object ref = useCarId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          useCarId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Builder bit 0x2 here corresponds to bit 0x1 in the built message.
       */
      public Builder setUseCarId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000002;
        useCarId_ = value;
        onChanged();
        return this;
      }
      public Builder setUseCarIdBytes(ByteString value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000002;
        useCarId_ = value;
        onChanged();
        return this;
      }
      public Builder clearUseCarId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        useCarId_ = getDefaultInstance().getUseCarId();
        onChanged();
        return this;
      }

      private java.lang.Object useHeadFrameId_ = "";
      @Override
      public boolean hasUseHeadFrameId() { return ((bitField0_ & 0x00000004) == 0x00000004); }
      @Override
      public String getUseHeadFrameId() {
        java.lang.Object ref = useHeadFrameId_;
        if (!(ref instanceof String)) {
          ByteString b = (ByteString) ref;
          String s = b.toStringUtf8();
          useHeadFrameId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString getUseHeadFrameIdBytes() {
        java.lang.Object ref = useHeadFrameId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          useHeadFrameId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Builder bit 0x4, message bit 0x2.
       */
      public Builder setUseHeadFrameId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000004;
        useHeadFrameId_ = value;
        onChanged();
        return this;
      }
      public Builder setUseHeadFrameIdBytes(ByteString value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000004;
        useHeadFrameId_ = value;
        onChanged();
        return this;
      }
      public Builder clearUseHeadFrameId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        useHeadFrameId_ = getDefaultInstance().getUseHeadFrameId();
        onChanged();
        return this;
      }

      private java.lang.Object useDialogFrameId_ = "";
      @Override
      public boolean hasUseDialogFrameId() { return ((bitField0_ & 0x00000008) == 0x00000008); }
      @Override
      public String getUseDialogFrameId() {
        java.lang.Object ref = useDialogFrameId_;
        if (!(ref instanceof String)) {
          ByteString b = (ByteString) ref;
          String s = b.toStringUtf8();
          useDialogFrameId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString getUseDialogFrameIdBytes() {
        java.lang.Object ref = useDialogFrameId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          useDialogFrameId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Builder bit 0x8, message bit 0x4.
       */
      public Builder setUseDialogFrameId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        useDialogFrameId_ = value;
        onChanged();
        return this;
      }
      public Builder setUseDialogFrameIdBytes(ByteString value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000008;
        useDialogFrameId_ = value;
        onChanged();
        return this;
      }
      public Builder clearUseDialogFrameId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        useDialogFrameId_ = getDefaultInstance().getUseDialogFrameId();
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list; bit 0x10 tells whether it has been copied into
       * a private LazyStringArrayList.
       */
      private LazyStringList useMedals_ = LazyStringArrayList.EMPTY;
      /**
       * Copies on first change, so lists adopted from merges or handed to built messages stay
       * untouched.
       */
      private void ensureUseMedalsIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          useMedals_ = new LazyStringArrayList(useMedals_);
          bitField0_ |= 0x00000010;
         }
      }
      /**
       * Wrapped so the returned list cannot be edited around the copy-on-write bit.
       */
      @Override
      public java.util.List<String>
          getUseMedalsList() {
        return java.util.Collections.unmodifiableList(useMedals_);
      }
      @Override
      public int getUseMedalsCount() { return useMedals_.size(); }
      @Override
      public String getUseMedals(int index) {
        return useMedals_.get(index);
      }
      @Override
      public ByteString getUseMedalsBytes(int index) {
        return useMedals_.getByteString(index);
      }
      /**
       * Replaces one medal; an index outside the list throws from the underlying list after the
       * copy has been made.
       */
      public Builder setUseMedals(
          int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUseMedalsIsMutable();
        useMedals_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addUseMedals(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUseMedalsIsMutable();
        useMedals_.add(value);
        onChanged();
        return this;
      }
      /**
       * Unlike the single-value adders there is no null check here; values go through the base
       * builder's addAll helper.
       */
      public Builder addAllUseMedals(
          java.lang.Iterable<String> values) {
        ensureUseMedalsIsMutable();
        super.addAll(values, useMedals_);
        onChanged();
        return this;
      }
      /**
       * Stores the bytes undecoded; getUseMedals decodes them when asked.
       */
      public Builder addUseMedalsBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUseMedalsIsMutable();
        useMedals_.add(value);
        onChanged();
        return this;
      }
      /**
       * Returns to the shared empty list and clears the private-copy bit, leaving any list a built
       * message holds unchanged.
       */
      public Builder clearUseMedals() {
        useMedals_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
    }

    static {
      // Creates the singleton with empty lists and empty strings; it serialises to zero bytes.
      defaultInstance = new GoodsBag(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of two optional int32 balances.
   */
  public interface CoinBalanceOrBuilder extends
      MessageOrBuilder {

    boolean hasGoldShell();
    int getGoldShell();

    boolean hasRabbitCoin();
    int getRabbitCoin();
  }

  /**
   * Two optional varint counters with presence bits 0x1 (goldShell) and 0x2 (rabbitCoin); no
   * required fields.
   */
  public static final class CoinBalance extends GeneratedMessage
                      implements CoinBalanceOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Reads tag 8 (field 1, varint) and tag 16 (field 2, varint); everything else goes to the
     * unknown set, and a repeated tag keeps its last value.
     */
    private final UnknownFieldSet unknownFields;private CoinBalance(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
               case 8: {
                 bitField0_ |= 0x00000001;
                 goldShell_ = input.readInt32();
                break;
               }
               case 16: {
                 bitField0_ |= 0x00000002;
                 rabbitCoin_ = input.readInt32();
                break;
               }
            // A balance arriving with another wire type lands here and is kept as an unknown field
            // rather than decoded.
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
    private CoinBalance(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private CoinBalance(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static Parser<CoinBalance> PARSER = new AbstractParser<CoinBalance>() {
      @Override
      public CoinBalance parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new CoinBalance(input, extensionRegistry);
      }
    };

    private static final CoinBalance defaultInstance;
    public static CoinBalance getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public CoinBalance getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return ShopProto.internal_static_shop_CoinBalance_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ShopProto.internal_static_shop_CoinBalance_fieldAccessorTable
          .ensureFieldAccessorsInitialized(CoinBalance.class, CoinBalance.Builder.class);
    }

    @Override
    public Parser<CoinBalance> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 goldShell, 0x2 rabbitCoin.
     */
    private int bitField0_;
    public static final int GOLDSHELL_FIELD_NUMBER = 1;
    private int goldShell_;
    @Override
    public boolean hasGoldShell() { return ((bitField0_ & 0x00000001) == 0x00000001); }
    @Override
    public int getGoldShell() { return goldShell_; }

    public static final int RABBITCOIN_FIELD_NUMBER = 2;
    private int rabbitCoin_;
    @Override
    public boolean hasRabbitCoin() { return ((bitField0_ & 0x00000002) == 0x00000002); }
    @Override
    public int getRabbitCoin() { return rabbitCoin_; }

    /**
     * Both balances read as 0 when absent; use the has methods to tell absent from zero.
     */
    private void initFields() {
      goldShell_ = 0;
      rabbitCoin_ = 0;
    }
    /**
     * No required fields; true from the first call on.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * A present zero is still written: two bytes, the tag and a zero payload.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, goldShell_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, rabbitCoin_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: goldShell = 100 with rabbitCoin absent gives 1 + 1 = 2 bytes; 200 would need 2
     * payload bytes because each varint byte carries 7 bits.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt32Size(1, goldShell_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt32Size(2, rabbitCoin_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    public static CoinBalance parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CoinBalance parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CoinBalance parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CoinBalance parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CoinBalance parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CoinBalance parseFrom(java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant for streams holding several balances; null at a clean end of stream.
     */
    public static CoinBalance parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CoinBalance parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CoinBalance parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CoinBalance parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CoinBalance prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Plain builder: two scalars with the same bit layout as the message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements CoinBalanceOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return ShopProto.internal_static_shop_CoinBalance_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ShopProto.internal_static_shop_CoinBalance_fieldAccessorTable
            .ensureFieldAccessorsInitialized(CoinBalance.class, CoinBalance.Builder.class);
      }

      private Builder()  {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Both balances back to 0 and both bits cleared.
       */
      @Override
      public Builder clear() {
        super.clear();
        goldShell_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        rabbitCoin_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ShopProto.CoinBalance.getDescriptor();
      }

      @Override
      public CoinBalance getDefaultInstanceForType() {
        return CoinBalance.getDefaultInstance();
      }

      @Override
      public CoinBalance build() {
        CoinBalance result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Copies both values and maps bits one to one.
       */
      @Override
      public CoinBalance buildPartial() {
        CoinBalance result = new CoinBalance(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.goldShell_ = goldShell_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.rabbitCoin_ = rabbitCoin_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof CoinBalance) {
          return mergeFrom((CoinBalance)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each present balance overwrites this builder's; merging does not add amounts. Merging
       * {goldShell=5} into {goldShell=2, rabbitCoin=7} gives goldShell 5 and rabbitCoin 7.
       */
      public Builder mergeFrom(CoinBalance other) {
        if (other == CoinBalance.getDefaultInstance()) return this;
        if (other.hasGoldShell()) {
          setGoldShell(other.getGoldShell());
        }
        if (other.hasRabbitCoin()) {
          setRabbitCoin(other.getRabbitCoin());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Partial input still updates the builder before the exception propagates, as for the other
       * types.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        CoinBalance parsedMessage = null;
        try {
          parsedMessage = CoinBalance.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CoinBalance) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;

      private int goldShell_ ;
      @Override
      public boolean hasGoldShell() { return ((bitField0_ & 0x00000001) == 0x00000001); }
      @Override
      public int getGoldShell() { return goldShell_; }
      /**
       * Negative values are accepted and written as 10-byte varints.
       */
      public Builder setGoldShell(int value) {
        bitField0_ |= 0x00000001;
        goldShell_ = value;
        onChanged();
        return this;
      }
      public Builder clearGoldShell() {
        bitField0_ = (bitField0_ & ~0x00000001);
        goldShell_ = 0;
        onChanged();
        return this;
      }

      private int rabbitCoin_ ;
      @Override
      public boolean hasRabbitCoin() { return ((bitField0_ & 0x00000002) == 0x00000002); }
      @Override
      public int getRabbitCoin() { return rabbitCoin_; }
      /**
       * Marks rabbitCoin present even for 0, so it is written.
       */
      public Builder setRabbitCoin(int value) {
        bitField0_ |= 0x00000002;
        rabbitCoin_ = value;
        onChanged();
        return this;
      }
      public Builder clearRabbitCoin() {
        bitField0_ = (bitField0_ & ~0x00000002);
        rabbitCoin_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      // Singleton with both balances absent; it serialises to zero bytes.
      defaultInstance = new CoinBalance(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of a gift: string id, 64-bit count and 32-bit price.
   */
  public interface GiftItemOrBuilder extends
      MessageOrBuilder {

    boolean hasGiftId();
    String getGiftId();
    ByteString getGiftIdBytes();

    boolean hasNum();
    long getNum();

    boolean hasPrice();
    int getPrice();
  }

  /**
   * Gift entry whose three fields are all required: isInitialized fails when any presence bit is
   * missing, so build and the parseFrom methods reject such a gift while buildPartial and
   * parsePartialFrom accept it.
   */
  public static final class GiftItem extends GeneratedMessage
                      implements GiftItemOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Tag 10 reads the id bytes, tag 16 reads num as a 64-bit varint and tag 24 reads price as
     * int32.
     */
    private final UnknownFieldSet unknownFields;private GiftItem(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
               case 10: {
                 bitField0_ |= 0x00000001;
                 giftId_ = input.readBytes();
                break;
               }
               // num is the only 64-bit field in this type; readInt64 keeps values beyond the int
               // range.
               case 16: {
                 bitField0_ |= 0x00000002;
                 num_ = input.readInt64();
                break;
               }
               case 24: {
                 bitField0_ |= 0x00000004;
                 price_ = input.readInt32();
                break;
               }
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
    private GiftItem(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private GiftItem(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static Parser<GiftItem> PARSER = new AbstractParser<GiftItem>() {
      @Override
      public GiftItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new GiftItem(input, extensionRegistry);
      }
    };

    private static final GiftItem defaultInstance;
    public static GiftItem getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public GiftItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return ShopProto.internal_static_shop_GiftItem_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ShopProto.internal_static_shop_GiftItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(GiftItem.class, GiftItem.Builder.class);
    }

    @Override
    public Parser<GiftItem> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 giftId, 0x2 num, 0x4 price; all three must be set for the gift to be
     * initialized.
     */
    private int bitField0_;
    public static final int GIFTID_FIELD_NUMBER = 1;
    /**
     * Raw bytes after parsing, a String after a valid decode; the getters below switch between the
     * two.
     */
    private java.lang.Object giftId_;
    @Override
    public boolean hasGiftId() { return ((bitField0_ & 0x00000001) == 0x00000001); }
    @Override
    public String getGiftId() {
      java.lang.Object ref = giftId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          giftId_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString getGiftIdBytes() {
      java.lang.Object ref = giftId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        giftId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NUM_FIELD_NUMBER = 2;
    private long num_;
    @Override
    public boolean hasNum() { return ((bitField0_ & 0x00000002) == 0x00000002); }
    @Override
    public long getNum() { return num_; }

    public static final int PRICE_FIELD_NUMBER = 3;
    private int price_;
    @Override
    public boolean hasPrice() { return ((bitField0_ & 0x00000004) == 0x00000004); }
    @Override
    public int getPrice() { return price_; }

    private void initFields() {
      giftId_ = "";
      num_ = 0L;
      price_ = 0;
    }
    /**
     * Checks giftId, num and price in that order and caches the first failure; an explicit zero or
     * empty string counts as present. Example: a gift with giftId and num but no price caches 0
     * and returns false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasGiftId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasNum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPrice()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes whichever fields are present; serialising does not itself check the required fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getGiftIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, num_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, price_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: giftId "g1", num 5 and price 10 give (1+1+2) + (1+1) + (1+1) = 8 bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getGiftIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt64Size(2, num_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeInt32Size(3, price_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Throws InvalidProtocolBufferException when the parsed gift lacks any required field.
     */
    public static GiftItem parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GiftItem parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GiftItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GiftItem parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GiftItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GiftItem parseFrom(java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GiftItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GiftItem parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static GiftItem parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GiftItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(GiftItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder for a gift, with the same bit layout as the message; build fails until all three
     * fields have been set.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements GiftItemOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return ShopProto.internal_static_shop_GiftItem_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ShopProto.internal_static_shop_GiftItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(GiftItem.class, GiftItem.Builder.class);
      }

      private Builder()  {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      @Override
      public Builder clear() {
        super.clear();
        giftId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        num_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        price_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ShopProto.GiftItem.getDescriptor();
      }

      @Override
      public GiftItem getDefaultInstanceForType() {
        return GiftItem.getDefaultInstance();
      }

      /**
       * Throws here if any of the three fields was never set, even to a default value.
       */
      @Override
      public GiftItem build() {
        GiftItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Never checks required fields, so it yields a gift that may fail isInitialized later.
       */
      @Override
      public GiftItem buildPartial() {
        GiftItem result = new GiftItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.giftId_ = giftId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.num_ = num_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.price_ = price_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof GiftItem) {
          return mergeFrom((GiftItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites each field the other gift has present; it cannot clear a field already set
       * here.
       */
      public Builder mergeFrom(GiftItem other) {
        if (other == GiftItem.getDefaultInstance()) return this;
        if (other.hasGiftId()) {
          bitField0_ |= 0x00000001;
          giftId_ = other.giftId_;
          onChanged();
        }
        if (other.hasNum()) {
          setNum(other.getNum());
        }
        if (other.hasPrice()) {
          setPrice(other.getPrice());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Computed on every call, not cached, because builder fields can change between calls.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasGiftId()) {
          return false;
        }
        if (!hasNum()) {
          return false;
        }
        if (!hasPrice()) {
          return false;
        }
        return true;
      }

      /**
       * A stream that ends before price appears still merges giftId and num without error; build
       * then fails until price is set.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        GiftItem parsedMessage = null;
        try {
          parsedMessage = GiftItem.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GiftItem) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;

      private java.lang.Object giftId_ = "";
      @Override
      public boolean hasGiftId() { return ((bitField0_ & 0x00000001) == 0x00000001); }
      @Override
      public String getGiftId() {
        java.lang.Object ref = giftId_;
        if (!(ref instanceof String)) {
          ByteString b = (ByteString) ref;
          String s = b.toStringUtf8();
          giftId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString getGiftIdBytes() {
        java.lang.Object ref = giftId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          giftId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setGiftId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        giftId_ = value;
        onChanged();
        return this;
      }
      public Builder setGiftIdBytes(ByteString value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000001;
        giftId_ = value;
        onChanged();
        return this;
      }
      public Builder clearGiftId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        giftId_ = getDefaultInstance().getGiftId();
        onChanged();
        return this;
      }

      private long num_ ;
      @Override
      public boolean hasNum() { return ((bitField0_ & 0x00000002) == 0x00000002); }
      @Override
      public long getNum() { return num_; }
      /**
       * Takes a long; the full 64-bit range round-trips through int64 encoding.
       */
      public Builder setNum(long value) {
        bitField0_ |= 0x00000002;
        num_ = value;
        onChanged();
        return this;
      }
      public Builder clearNum() {
        bitField0_ = (bitField0_ & ~0x00000002);
        num_ = 0L;
        onChanged();
        return this;
      }

      private int price_ ;
      @Override
      public boolean hasPrice() { return ((bitField0_ & 0x00000004) == 0x00000004); }
      @Override
      public int getPrice() { return price_; }
      /**
       * Setting price completes the third required field.
       */
      public Builder setPrice(int value) {
        bitField0_ |= 0x00000004;
        price_ = value;
        onChanged();
        return this;
      }
      /**
       * Clearing makes the builder unbuildable again until price is set.
       */
      public Builder clearPrice() {
        bitField0_ = (bitField0_ & ~0x00000004);
        price_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      // The default instance has no presence bits, so it is itself not initialized; it serves as
      // the identity marker for mergeFrom and as the template for new children.
      defaultInstance = new GiftItem(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of a list of gifts.
   */
  public interface GiftItemListOrBuilder extends
      MessageOrBuilder {

    java.util.List<GiftItem> getListList();
    GiftItem getList(int index);
    int getListCount();

    java.util.List<? extends com.belrevel.surelive.ShopProto.GiftItemOrBuilder> 
        getListOrBuilderList();
    com.belrevel.surelive.ShopProto.GiftItemOrBuilder getListOrBuilder(
        int index);
  }

  /**
   * Wrapper holding a repeated list of GiftItem under field 1; it has no presence word because it
   * has no singular fields.
   */
  public static final class GiftItemList extends GeneratedMessage
                      implements GiftItemListOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Each tag-10 record is one nested GiftItem read with partial semantics, so items missing
     * required fields are accepted here and only caught later by isInitialized.
     */
    private final UnknownFieldSet unknownFields;private GiftItemList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
               case 10: {
                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                  list_ = new java.util.ArrayList<GiftItem>();
                  mutable_bitField0_ |= 0x00000001;
                }
                // Items are appended in wire order; the first occurrence replaces the shared empty
                // list with a new ArrayList.
                list_.add(input.readMessage(com.belrevel.surelive.ShopProto.GiftItem.PARSER, extensionRegistry));
                break;
               }
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the list on every path, including a failed parse whose partial message escapes
        // with the exception.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          list_ = java.util.Collections.unmodifiableList(list_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
    private GiftItemList(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private GiftItemList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static Parser<GiftItemList> PARSER = new AbstractParser<GiftItemList>() {
      @Override
      public GiftItemList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new GiftItemList(input, extensionRegistry);
      }
    };

    private static final GiftItemList defaultInstance;
    public static GiftItemList getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public GiftItemList getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return ShopProto.internal_static_shop_GiftItemList_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ShopProto.internal_static_shop_GiftItemList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(GiftItemList.class, GiftItemList.Builder.class);
    }

    @Override
    public Parser<GiftItemList> getParserForType() {
      return PARSER;
    }

    public static final int LIST_FIELD_NUMBER = 1;
    /**
     * Either the shared empty list or a read-only list; never null.
     */
    private java.util.List<GiftItem> list_;
    @Override
    public java.util.List<GiftItem> getListList() {
      return list_;
    }
    @Override
    public java.util.List<? extends com.belrevel.surelive.ShopProto.GiftItemOrBuilder> 
        getListOrBuilderList() {
      return list_;
    }
    @Override
    public int getListCount() { return list_.size(); }
    @Override
    public GiftItem getList(int index) {
      return list_.get(index);
    }
    @Override
    public com.belrevel.surelive.ShopProto.GiftItemOrBuilder getListOrBuilder(
        int index) {
      return list_.get(index);
    }

    private void initFields() {
      list_ = java.util.Collections.emptyList();
    }
    /**
     * The list is valid only if every item is: the first item missing a required field makes the
     * whole list fail, and the result is cached. An empty list is valid.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getListCount(); i++) {
        if (!getList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * One tag-1 record per gift, in list order, then the unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < list_.size(); i++) {
        output.writeMessage(1, list_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Each gift adds its tag, a length prefix and its own cached size.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < list_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, list_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    public static GiftItemList parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GiftItemList parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GiftItemList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GiftItemList parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GiftItemList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GiftItemList parseFrom(java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GiftItemList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GiftItemList parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static GiftItemList parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GiftItemList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(GiftItemList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Mutable list builder. Bit 0x1 is its only bit and marks list_ as a private copy;
     * listBuilder_, once created, holds the items instead.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements GiftItemListOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return ShopProto.internal_static_shop_GiftItemList_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ShopProto.internal_static_shop_GiftItemList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(GiftItemList.class, GiftItemList.Builder.class);
      }

      private Builder()  {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the field builder eagerly only when the base class flag alwaysUseFieldBuilders is
       * set.
       */
      private void maybeForceBuilderInitialization() {
        if (GiftItemList.alwaysUseFieldBuilders) {
          getListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Drops back to the shared empty list, or clears the field builder when it holds the items.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (listBuilder_ == null) {
          list_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          listBuilder_.clear();
        }
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ShopProto.GiftItemList.getDescriptor();
      }

      @Override
      public GiftItemList getDefaultInstanceForType() {
        return GiftItemList.getDefaultInstance();
      }

      @Override
      public GiftItemList build() {
        GiftItemList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Freezes the plain list and hands it over, clearing the private-copy bit so the builder
       * copies before its next change; with a field builder each child is built instead.
       */
      @Override
      public GiftItemList buildPartial() {
        GiftItemList result = new GiftItemList(this);
        int from_bitField0_ = bitField0_;
        if (listBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            list_ = java.util.Collections.unmodifiableList(list_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.list_ = list_;
        } else {
          result.list_ = listBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof GiftItemList) {
          return mergeFrom((GiftItemList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends the other list's gifts; when this builder's list is empty the other's read-only
       * list is adopted without copying.
       */
      public Builder mergeFrom(GiftItemList other) {
        if (other == GiftItemList.getDefaultInstance()) return this;
        if (listBuilder_ == null) {
          if (!other.list_.isEmpty()) {
            if (list_.isEmpty()) {
              list_ = other.list_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureListIsMutable();
              list_.addAll(other.list_);
            }
            onChanged();
          }
        } else {
          if (!other.list_.isEmpty()) {
            // An empty field builder is discarded so the other list can be adopted directly.
            if (listBuilder_.isEmpty()) {
              listBuilder_.dispose();
              listBuilder_ = null;
              list_ = other.list_;
              bitField0_ = (bitField0_ & ~0x00000001);
              listBuilder_ = 
                GiftItemList.alwaysUseFieldBuilders ? getListFieldBuilder() : null;
            } else {
              listBuilder_.addAllMessages(other.list_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Walks the items through getList, which reads from whichever storage currently holds them;
       * any incomplete gift makes the builder unbuildable.
       */
      @Override
      public final boolean isInitialized() {
        for (int i = 0; i < getListCount(); i++) {
          if (!getList(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        GiftItemList parsedMessage = null;
        try {
          parsedMessage = GiftItemList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GiftItemList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;

      private java.util.List<GiftItem> list_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: while bit 0x1 is clear the list may be shared, so the first change copies
       * it and sets the bit.
       */
      private void ensureListIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          list_ = new java.util.ArrayList<GiftItem>(list_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until a nested builder is requested; afterwards list_ is null and every accessor goes
       * through it.
       */
      private RepeatedFieldBuilder<
          com.belrevel.surelive.ShopProto.GiftItem, GiftItem.Builder, com.belrevel.surelive.ShopProto.GiftItemOrBuilder> listBuilder_;

      @Override
      public java.util.List<GiftItem> getListList() {
        if (listBuilder_ == null) {
          return java.util.Collections.unmodifiableList(list_);
        } else {
          return listBuilder_.getMessageList();
        }
      }
      @Override
      public int getListCount() {
        if (listBuilder_ == null) {
          return list_.size();
        } else {
          return listBuilder_.getCount();
        }
      }
      @Override
      public GiftItem getList(int index) {
        if (listBuilder_ == null) {
          return list_.get(index);
        } else {
          return listBuilder_.getMessage(index);
        }
      }
      public Builder setList(
          int index, GiftItem value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.set(index, value);
          onChanged();
        } else {
          listBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Calls build() on the item builder, so an item missing a required field throws here rather
       * than when the list is built.
       */
      public Builder setList(
          int index, GiftItem.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.set(index, builderForValue.build());
          onChanged();
        } else {
          listBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Accepts a GiftItem even if it lacks required fields; the list's build will then fail.
       */
      public Builder addList(GiftItem value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.add(value);
          onChanged();
        } else {
          listBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addList(
          int index, GiftItem value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.add(index, value);
          onChanged();
        } else {
          listBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addList(
          GiftItem.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.add(builderForValue.build());
          onChanged();
        } else {
          listBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addList(
          int index, GiftItem.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.add(index, builderForValue.build());
          onChanged();
        } else {
          listBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Copies the values in through the base builder's addAll helper after making the list
       * private.
       */
      public Builder addAllList(
          java.lang.Iterable<? extends GiftItem> values) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          super.addAll(values, list_);
          onChanged();
        } else {
          listBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Falls back to the shared empty list instead of emptying one a built message may share.
       */
      public Builder clearList() {
        if (listBuilder_ == null) {
          list_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          listBuilder_.clear();
        }
        return this;
      }
      public Builder removeList(int index) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.remove(index);
          onChanged();
        } else {
          listBuilder_.remove(index);
        }
        return this;
      }
      public GiftItem.Builder getListBuilder(
          int index) {
        return getListFieldBuilder().getBuilder(index);
      }
      @Override
      public com.belrevel.surelive.ShopProto.GiftItemOrBuilder getListOrBuilder(
          int index) {
        if (listBuilder_ == null) {
          return list_.get(index);  } else {
          return listBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public java.util.List<? extends com.belrevel.surelive.ShopProto.GiftItemOrBuilder> 
           getListOrBuilderList() {
        if (listBuilder_ != null) {
          return listBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(list_);
        }
      }
      /**
       * The new child starts as the default gift, which has nothing present, so build fails until
       * its three fields are set.
       */
      public GiftItem.Builder addListBuilder() {
        return getListFieldBuilder().addBuilder(
            GiftItem.getDefaultInstance());
      }
      public GiftItem.Builder addListBuilder(
          int index) {
        return getListFieldBuilder().addBuilder(
            index, GiftItem.getDefaultInstance());
      }
      public java.util.List<GiftItem.Builder> 
           getListBuilderList() {
        return getListFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder from the current list and its private-copy bit, then nulls list_
       * so the field builder is the only holder.
       */
      private RepeatedFieldBuilder<
          com.belrevel.surelive.ShopProto.GiftItem, GiftItem.Builder, com.belrevel.surelive.ShopProto.GiftItemOrBuilder> 
          getListFieldBuilder() {
        if (listBuilder_ == null) {
          listBuilder_ = new RepeatedFieldBuilder<
              com.belrevel.surelive.ShopProto.GiftItem, GiftItem.Builder, com.belrevel.surelive.ShopProto.GiftItemOrBuilder>(
                  list_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          list_ = null;
        }
        return listBuilder_;
      }
    }

    static {
      // Singleton with an empty list; it is initialized and serialises to zero bytes.
      defaultInstance = new GiftItemList(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of one gift-send record: a 64-bit log date, the sender as a nested
   * UserProto.UserInfo2, a gift id, a count and an optional record id.
   */
  public interface GiftSendRecordOrBuilder extends
      MessageOrBuilder {

    boolean hasLogDate();
    long getLogDate();

    boolean hasSendUserBase();
    UserProto.UserInfo2 getSendUserBase();
    UserProto.UserInfo2OrBuilder getSendUserBaseOrBuilder();

    boolean hasGiftId();
    String getGiftId();
    ByteString getGiftIdBytes();

    boolean hasNum();
    int getNum();

    boolean hasId();
    String getId();
    ByteString getIdBytes();
  }

  /**
   * Record with four required fields (logDate, sendUserBase, giftId, num) and an optional id; the
   * nested sender must itself be initialized. Presence bits run 0x1 logDate, 0x2 sendUserBase, 0x4
   * giftId, 0x8 num, 0x10 id.
   */
  public static final class GiftSendRecord extends GeneratedMessage
                      implements GiftSendRecordOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Tag 8 reads logDate as int64, tag 18 holds the nested sender, tags 26 and 42 keep the id
     * bytes raw, and tag 32 reads num as int32.
     */
    private final UnknownFieldSet unknownFields;private GiftSendRecord(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
               case 8: {
                 bitField0_ |= 0x00000001;
                 logDate_ = input.readInt64();
                break;
               }
               // Tag 18 is the sender message. If it already appeared, the earlier value is turned
               // into a builder and the new occurrence is merged into it, so split occurrences
               // combine field by field instead of the last one winning.
               case 18: {
                 UserProto.UserInfo2.Builder subBuilder = null;
                 if (((bitField0_ & 0x00000002) == 0x00000002)) {
                   subBuilder = sendUserBase_.toBuilder();
                 }
                 sendUserBase_ = input.readMessage(UserProto.UserInfo2.PARSER, extensionRegistry);
                 if (subBuilder != null) {
                   subBuilder.mergeFrom(sendUserBase_);
                   sendUserBase_ = subBuilder.buildPartial();
                 }
                 // The bit is set only after the read, so the first occurrence is taken as a fresh
                 // value with no merge.
                 bitField0_ |= 0x00000002;
                break;
               }
               case 26: {
                 bitField0_ |= 0x00000004;
                 giftId_ = input.readBytes();
                break;
               }
               case 32: {
                 bitField0_ |= 0x00000008;
                 num_ = input.readInt32();
                break;
               }
               case 42: {
                 bitField0_ |= 0x00000010;
                 id_ = input.readBytes();
                break;
               }
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
    private GiftSendRecord(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private GiftSendRecord(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static Parser<GiftSendRecord> PARSER = new AbstractParser<GiftSendRecord>() {
      @Override
      public GiftSendRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new GiftSendRecord(input, extensionRegistry);
      }
    };

    private static final GiftSendRecord defaultInstance;
    public static GiftSendRecord getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public GiftSendRecord getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return ShopProto.internal_static_shop_GiftSendRecord_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ShopProto.internal_static_shop_GiftSendRecord_fieldAccessorTable
          .ensureFieldAccessorsInitialized(GiftSendRecord.class, GiftSendRecord.Builder.class);
    }

    @Override
    public Parser<GiftSendRecord> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int LOGDATE_FIELD_NUMBER = 1;
    private long logDate_;
    @Override
    public boolean hasLogDate() { return ((bitField0_ & 0x00000001) == 0x00000001); }
    @Override
    public long getLogDate() { return logDate_; }

    public static final int SENDUSERBASE_FIELD_NUMBER = 2;
    /**
     * Holds the UserInfo2 default instance when absent, so getSendUserBase never returns null;
     * hasSendUserBase tells whether a sender was actually given.
     */
    private UserProto.UserInfo2 sendUserBase_;
    @Override
    public boolean hasSendUserBase() { return ((bitField0_ & 0x00000002) == 0x00000002); }
    @Override
    public UserProto.UserInfo2 getSendUserBase() { return sendUserBase_; }
    /**
     * Messages do not change once built, so the sender message serves as its own OrBuilder view.
     */
    @Override
    public UserProto.UserInfo2OrBuilder getSendUserBaseOrBuilder() { return sendUserBase_; }

    public static final int GIFTID_FIELD_NUMBER = 3;
    private java.lang.Object giftId_;
    @Override
    public boolean hasGiftId() { return ((bitField0_ & 0x00000004) == 0x00000004); }
    @Override
    public String getGiftId() {
      java.lang.Object ref = giftId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          giftId_ = s;
        }
        return s;
      }
    }
    @Override
    public ByteString getGiftIdBytes() {
      java.lang.Object ref = giftId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        giftId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NUM_FIELD_NUMBER = 4;
    private int num_;
    @Override
    public boolean hasNum() { return ((bitField0_ & 0x00000008) == 0x00000008); }
    @Override
    public int getNum() { return num_; }

    public static final int ID_FIELD_NUMBER = 5;
    private java.lang.Object id_;
    @Override
    public boolean hasId() { return ((bitField0_ & 0x00000010) == 0x00000010); }
    @Override
    public String getId() {
      java.lang.Object ref = id_;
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
    @Override
    public ByteString getIdBytes() {
      java.lang.Object ref = id_;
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
     * Defaults: log date 0, the default sender, empty strings and a zero count.
     */
    private void initFields() {
      logDate_ = 0L;
      sendUserBase_ = UserProto.UserInfo2.getDefaultInstance();
      giftId_ = "";
      num_ = 0;
      id_ = "";
    }
    /**
     * Checks the four required presence bits, then the nested sender's own isInitialized; id is
     * optional and not checked. The result is cached in memoizedIsInitialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasLogDate()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSendUserBase()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGiftId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasNum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Reached only when the sender is present; the nested check covers whatever UserInfo2 itself
      // requires.
      if (!getSendUserBase().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * The sender is written as a length-delimited record whose length comes from its cached size;
     * other fields follow in number order.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, logDate_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, sendUserBase_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getGiftIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, num_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getIdBytes());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * computeMessageSize adds the tag, a length prefix and the sender's own serialized size.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt64Size(1, logDate_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeMessageSize(2, sendUserBase_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(3, getGiftIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeInt32Size(4, num_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeBytesSize(5, getIdBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    public static GiftSendRecord parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GiftSendRecord parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GiftSendRecord parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GiftSendRecord parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GiftSendRecord parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GiftSendRecord parseFrom(java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GiftSendRecord parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GiftSendRecord parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static GiftSendRecord parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GiftSendRecord parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(GiftSendRecord prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder whose sender is held either as a plain UserInfo2 or, once getSendUserBaseBuilder is
     * called, inside a SingleFieldBuilderV3; accessors check sendUserBaseBuilder_ to see which
     * holds it. Its bit layout matches the message's.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements GiftSendRecordOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return ShopProto.internal_static_shop_GiftSendRecord_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ShopProto.internal_static_shop_GiftSendRecord_fieldAccessorTable
            .ensureFieldAccessorsInitialized(GiftSendRecord.class, GiftSendRecord.Builder.class);
      }

      private Builder()  {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the sender's field builder eagerly when alwaysUseFieldBuilders is set.
       */
      private void maybeForceBuilderInitialization() {
        if (GiftSendRecord.alwaysUseFieldBuilders) {
          getSendUserBaseFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * The sender's bit is cleared whichever storage holds it, and the sender returns to its
       * default.
       */
      @Override
      public Builder clear() {
        super.clear();
        logDate_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (sendUserBaseBuilder_ == null) {
          sendUserBase_ = UserProto.UserInfo2.getDefaultInstance();
        } else {
          sendUserBaseBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        giftId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        num_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ShopProto.GiftSendRecord.getDescriptor();
      }

      @Override
      public GiftSendRecord getDefaultInstanceForType() {
        return GiftSendRecord.getDefaultInstance();
      }

      @Override
      public GiftSendRecord build() {
        GiftSendRecord result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Builds the sender from its field builder when one exists, otherwise shares the plain
       * value; presence bits copy one to one.
       */
      @Override
      public GiftSendRecord buildPartial() {
        GiftSendRecord result = new GiftSendRecord(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.logDate_ = logDate_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (sendUserBaseBuilder_ == null) {
          result.sendUserBase_ = sendUserBase_;
        } else {
          result.sendUserBase_ = sendUserBaseBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.giftId_ = giftId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.num_ = num_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.id_ = id_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof GiftSendRecord) {
          return mergeFrom((GiftSendRecord)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The sender is merged recursively through mergeSendUserBase rather than replaced, while the
       * scalars and strings are overwritten.
       */
      public Builder mergeFrom(GiftSendRecord other) {
        if (other == GiftSendRecord.getDefaultInstance()) return this;
        if (other.hasLogDate()) {
          setLogDate(other.getLogDate());
        }
        if (other.hasSendUserBase()) {
          mergeSendUserBase(other.getSendUserBase());
        }
        if (other.hasGiftId()) {
          bitField0_ |= 0x00000004;
          giftId_ = other.giftId_;
          onChanged();
        }
        if (other.hasNum()) {
          setNum(other.getNum());
        }
        if (other.hasId()) {
          bitField0_ |= 0x00000010;
          id_ = other.id_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same checks as the message's isInitialized but recomputed on every call.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasLogDate()) {
          return false;
        }
        if (!hasSendUserBase()) {
          return false;
        }
        if (!hasGiftId()) {
          return false;
        }
        if (!hasNum()) {
          return false;
        }
        if (!getSendUserBase().isInitialized()) {
          return false;
        }
        return true;
      }

      /**
       * On a parse failure the fields read so far, including a partly read sender, are merged
       * before the exception propagates.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        GiftSendRecord parsedMessage = null;
        try {
          parsedMessage = GiftSendRecord.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GiftSendRecord) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;

      private long logDate_ ;
      @Override
      public boolean hasLogDate() { return ((bitField0_ & 0x00000001) == 0x00000001); }
      @Override
      public long getLogDate() { return logDate_; }
      /**
       * No range or unit check is made on the value.
       */
      public Builder setLogDate(long value) {
        bitField0_ |= 0x00000001;
        logDate_ = value;
        onChanged();
        return this;
      }
      public Builder clearLogDate() {
        bitField0_ = (bitField0_ & ~0x00000001);
        logDate_ = 0L;
        onChanged();
        return this;
      }

      private UserProto.UserInfo2 sendUserBase_ = UserProto.UserInfo2.getDefaultInstance();
      /**
       * Null until getSendUserBaseFieldBuilder runs; afterwards sendUserBase_ is null and all
       * access goes through this field builder.
       */
      private SingleFieldBuilderV3<
          UserProto.UserInfo2, UserProto.UserInfo2.Builder, com.belrevel.surelive.UserProto.UserInfo2OrBuilder> sendUserBaseBuilder_;
      @Override
      public boolean hasSendUserBase() { return ((bitField0_ & 0x00000002) == 0x00000002); }
      @Override
      public UserProto.UserInfo2 getSendUserBase() {
        if (sendUserBaseBuilder_ == null) {
          return sendUserBase_;
        } else {
          return sendUserBaseBuilder_.getMessage();
        }
      }
      /**
       * Replaces the sender and marks it present; the null check here covers only the plain path.
       */
      public Builder setSendUserBase(UserProto.UserInfo2 value) {
        if (sendUserBaseBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          sendUserBase_ = value;
          onChanged();
        } else {
          sendUserBaseBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Calls build() on the given builder, so a sender that UserInfo2 considers incomplete is
       * rejected at this call.
       */
      public Builder setSendUserBase(
          UserProto.UserInfo2.Builder builderForValue) {
        if (sendUserBaseBuilder_ == null) {
          sendUserBase_ = builderForValue.build();
          onChanged();
        } else {
          sendUserBaseBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * If a non-default sender is already present, the new one is merged into a copy of it with
       * buildPartial; otherwise the new value is taken as it is. Example: merging a sender that
       * sets one field into a present sender keeps every other field of the first.
       */
      public Builder mergeSendUserBase(UserProto.UserInfo2 value) {
        if (sendUserBaseBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              sendUserBase_ != UserProto.UserInfo2.getDefaultInstance()) {
            sendUserBase_ =
              UserProto.UserInfo2.newBuilder(sendUserBase_).mergeFrom(value).buildPartial();
          } else {
            sendUserBase_ = value;
          }
          onChanged();
        } else {
          sendUserBaseBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Resets to the default sender and clears the presence bit, which makes the builder
       * unbuildable again.
       */
      public Builder clearSendUserBase() {
        if (sendUserBaseBuilder_ == null) {
          sendUserBase_ = UserProto.UserInfo2.getDefaultInstance();
          onChanged();
        } else {
          sendUserBaseBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Marks the sender present before returning the child builder, so even an untouched child
       * counts as set; onChanged tells any parent.
       */
      public UserProto.UserInfo2.Builder getSendUserBaseBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getSendUserBaseFieldBuilder().getBuilder();
      }
      @Override
      public UserProto.UserInfo2OrBuilder getSendUserBaseOrBuilder() {
        if (sendUserBaseBuilder_ != null) {
          return sendUserBaseBuilder_.getMessageOrBuilder();
        } else {
          return sendUserBase_;
        }
      }
      /**
       * Moves the current sender into a new field builder linked to this builder as parent, then
       * nulls the plain field so only one copy holds state.
       */
      private SingleFieldBuilderV3<
          UserProto.UserInfo2, UserProto.UserInfo2.Builder, com.belrevel.surelive.UserProto.UserInfo2OrBuilder> 
          getSendUserBaseFieldBuilder() {
        if (sendUserBaseBuilder_ == null) {
          sendUserBaseBuilder_ = new SingleFieldBuilderV3<
              UserProto.UserInfo2, UserProto.UserInfo2.Builder, com.belrevel.surelive.UserProto.UserInfo2OrBuilder>(
                  sendUserBase_,
                  getParentForChildren(),
                  isClean());
          sendUserBase_ = null;
        }
        return sendUserBaseBuilder_;
      }

      private java.lang.Object giftId_ = "";
      @Override
      public boolean hasGiftId() { return ((bitField0_ & 0x00000004) == 0x00000004); }
      @Override
      public String getGiftId() {
        java.lang.Object ref = giftId_;
        if (!(ref instanceof String)) {
          ByteString b = (ByteString) ref;
          String s = b.toStringUtf8();
          giftId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString getGiftIdBytes() {
        java.lang.Object ref = giftId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          giftId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setGiftId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000004;
        giftId_ = value;
        onChanged();
        return this;
      }
      public Builder setGiftIdBytes(ByteString value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000004;
        giftId_ = value;
        onChanged();
        return this;
      }
      public Builder clearGiftId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        giftId_ = getDefaultInstance().getGiftId();
        onChanged();
        return this;
      }

      private int num_ ;
      @Override
      public boolean hasNum() { return ((bitField0_ & 0x00000008) == 0x00000008); }
      @Override
      public int getNum() { return num_; }
      public Builder setNum(int value) {
        bitField0_ |= 0x00000008;
        num_ = value;
        onChanged();
        return this;
      }
      public Builder clearNum() {
        bitField0_ = (bitField0_ & ~0x00000008);
        num_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object id_ = "";
      @Override
      public boolean hasId() { return ((bitField0_ & 0x00000010) == 0x00000010); }
      @Override
      public String getId() {
        java.lang.Object ref = id_;
        if (!(ref instanceof String)) {
          ByteString b = (ByteString) ref;
          String s = b.toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString getIdBytes() {
        java.lang.Object ref = id_;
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
       * id is optional, so setting or clearing it does not affect isInitialized.
       */
      public Builder setId(String value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000010;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder setIdBytes(ByteString value) {
        if (value == null) throw new NullPointerException();
        bitField0_ |= 0x00000010;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
    }

    static {
      // Singleton with nothing present; like the gift, it is not initialized itself.
      defaultInstance = new GiftSendRecord(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of a list of gift-send records.
   */
  public interface GiftSendRecordListOrBuilder extends
      MessageOrBuilder {

    java.util.List<GiftSendRecord> getListList();
    GiftSendRecord getList(int index);
    int getListCount();

    java.util.List<? extends com.belrevel.surelive.ShopProto.GiftSendRecordOrBuilder> 
        getListOrBuilderList();
    com.belrevel.surelive.ShopProto.GiftSendRecordOrBuilder getListOrBuilder(
        int index);
  }

  /**
   * Wrapper holding repeated GiftSendRecord entries under field 1; like GiftItemList it has no
   * presence word.
   */
  public static final class GiftSendRecordList extends GeneratedMessage
                      implements GiftSendRecordListOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Each tag-10 record is one nested GiftSendRecord read with partial semantics, so incomplete
     * records are accepted here and caught by isInitialized.
     */
    private final UnknownFieldSet unknownFields;private GiftSendRecordList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
               case 10: {
                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                  list_ = new java.util.ArrayList<GiftSendRecord>();
                  mutable_bitField0_ |= 0x00000001;
                }
                list_.add(input.readMessage(com.belrevel.surelive.ShopProto.GiftSendRecord.PARSER, extensionRegistry));
                break;
               }
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          list_ = java.util.Collections.unmodifiableList(list_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
    private GiftSendRecordList(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private GiftSendRecordList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static Parser<GiftSendRecordList> PARSER = new AbstractParser<GiftSendRecordList>() {
      @Override
      public GiftSendRecordList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new GiftSendRecordList(input, extensionRegistry);
      }
    };

    private static final GiftSendRecordList defaultInstance;
    public static GiftSendRecordList getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public GiftSendRecordList getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return ShopProto.internal_static_shop_GiftSendRecordList_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ShopProto.internal_static_shop_GiftSendRecordList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(GiftSendRecordList.class, GiftSendRecordList.Builder.class);
    }

    @Override
    public Parser<GiftSendRecordList> getParserForType() {
      return PARSER;
    }

    public static final int LIST_FIELD_NUMBER = 1;
    private java.util.List<GiftSendRecord> list_;
    @Override
    public java.util.List<GiftSendRecord> getListList() {
      return list_;
    }
    @Override
    public java.util.List<? extends com.belrevel.surelive.ShopProto.GiftSendRecordOrBuilder> 
        getListOrBuilderList() {
      return list_;
    }
    @Override
    public int getListCount() { return list_.size(); }
    @Override
    public GiftSendRecord getList(int index) {
      return list_.get(index);
    }
    @Override
    public com.belrevel.surelive.ShopProto.GiftSendRecordOrBuilder getListOrBuilder(
        int index) {
      return list_.get(index);
    }

    private void initFields() {
      list_ = java.util.Collections.emptyList();
    }
    /**
     * Fails on the first record that lacks a required field or whose sender is incomplete; the
     * result is cached and an empty list is valid.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getListCount(); i++) {
        if (!getList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * One tag-1 record per entry, in list order, then the unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < list_.size(); i++) {
        output.writeMessage(1, list_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < list_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, list_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    public static GiftSendRecordList parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GiftSendRecordList parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GiftSendRecordList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GiftSendRecordList parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GiftSendRecordList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GiftSendRecordList parseFrom(java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GiftSendRecordList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GiftSendRecordList parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static GiftSendRecordList parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GiftSendRecordList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(GiftSendRecordList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Same list-builder scheme as GiftItemList.Builder: bit 0x1 marks a private copy, and
     * listBuilder_ takes over once nested builders are requested.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements GiftSendRecordListOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return ShopProto.internal_static_shop_GiftSendRecordList_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ShopProto.internal_static_shop_GiftSendRecordList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(GiftSendRecordList.class, GiftSendRecordList.Builder.class);
      }

      private Builder()  {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GiftSendRecordList.alwaysUseFieldBuilders) {
          getListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      @Override
      public Builder clear() {
        super.clear();
        if (listBuilder_ == null) {
          list_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          listBuilder_.clear();
        }
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ShopProto.GiftSendRecordList.getDescriptor();
      }

      @Override
      public GiftSendRecordList getDefaultInstanceForType() {
        return GiftSendRecordList.getDefaultInstance();
      }

      @Override
      public GiftSendRecordList build() {
        GiftSendRecordList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Freezes and hands over the plain list, clearing its private-copy bit, or builds each child
       * from the field builder.
       */
      @Override
      public GiftSendRecordList buildPartial() {
        GiftSendRecordList result = new GiftSendRecordList(this);
        int from_bitField0_ = bitField0_;
        if (listBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            list_ = java.util.Collections.unmodifiableList(list_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.list_ = list_;
        } else {
          result.list_ = listBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof GiftSendRecordList) {
          return mergeFrom((GiftSendRecordList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends the other list's records, adopting its read-only list directly when this builder's
       * list is empty.
       */
      public Builder mergeFrom(GiftSendRecordList other) {
        if (other == GiftSendRecordList.getDefaultInstance()) return this;
        if (listBuilder_ == null) {
          if (!other.list_.isEmpty()) {
            if (list_.isEmpty()) {
              list_ = other.list_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureListIsMutable();
              list_.addAll(other.list_);
            }
            onChanged();
          }
        } else {
          if (!other.list_.isEmpty()) {
            if (listBuilder_.isEmpty()) {
              listBuilder_.dispose();
              listBuilder_ = null;
              list_ = other.list_;
              bitField0_ = (bitField0_ & ~0x00000001);
              listBuilder_ = 
                GiftSendRecordList.alwaysUseFieldBuilders ? getListFieldBuilder() : null;
            } else {
              listBuilder_.addAllMessages(other.list_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Any incomplete record makes the whole builder unbuildable.
       */
      @Override
      public final boolean isInitialized() {
        for (int i = 0; i < getListCount(); i++) {
          if (!getList(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        GiftSendRecordList parsedMessage = null;
        try {
          parsedMessage = GiftSendRecordList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GiftSendRecordList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;

      private java.util.List<GiftSendRecord> list_ =
        java.util.Collections.emptyList();
      /**
       * Copies the list on first change while bit 0x1 is clear, so shared lists stay untouched.
       */
      private void ensureListIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          list_ = new java.util.ArrayList<GiftSendRecord>(list_);
          bitField0_ |= 0x00000001;
         }
      }

      private RepeatedFieldBuilder<
          com.belrevel.surelive.ShopProto.GiftSendRecord, GiftSendRecord.Builder, com.belrevel.surelive.ShopProto.GiftSendRecordOrBuilder> listBuilder_;

      @Override
      public java.util.List<GiftSendRecord> getListList() {
        if (listBuilder_ == null) {
          return java.util.Collections.unmodifiableList(list_);
        } else {
          return listBuilder_.getMessageList();
        }
      }
      @Override
      public int getListCount() {
        if (listBuilder_ == null) {
          return list_.size();
        } else {
          return listBuilder_.getCount();
        }
      }
      @Override
      public GiftSendRecord getList(int index) {
        if (listBuilder_ == null) {
          return list_.get(index);
        } else {
          return listBuilder_.getMessage(index);
        }
      }
      public Builder setList(
          int index, GiftSendRecord value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.set(index, value);
          onChanged();
        } else {
          listBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Calls build() on the record builder, so an incomplete record throws at this call.
       */
      public Builder setList(
          int index, GiftSendRecord.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.set(index, builderForValue.build());
          onChanged();
        } else {
          listBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addList(GiftSendRecord value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.add(value);
          onChanged();
        } else {
          listBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addList(
          int index, GiftSendRecord value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.add(index, value);
          onChanged();
        } else {
          listBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addList(
          GiftSendRecord.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.add(builderForValue.build());
          onChanged();
        } else {
          listBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addList(
          int index, GiftSendRecord.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.add(index, builderForValue.build());
          onChanged();
        } else {
          listBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllList(
          java.lang.Iterable<? extends GiftSendRecord> values) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          super.addAll(values, list_);
          onChanged();
        } else {
          listBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Falls back to the shared empty list or clears the field builder.
       */
      public Builder clearList() {
        if (listBuilder_ == null) {
          list_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          listBuilder_.clear();
        }
        return this;
      }
      public Builder removeList(int index) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.remove(index);
          onChanged();
        } else {
          listBuilder_.remove(index);
        }
        return this;
      }
      public GiftSendRecord.Builder getListBuilder(
          int index) {
        return getListFieldBuilder().getBuilder(index);
      }
      @Override
      public com.belrevel.surelive.ShopProto.GiftSendRecordOrBuilder getListOrBuilder(
          int index) {
        if (listBuilder_ == null) {
          return list_.get(index);  } else {
          return listBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public java.util.List<? extends com.belrevel.surelive.ShopProto.GiftSendRecordOrBuilder> 
           getListOrBuilderList() {
        if (listBuilder_ != null) {
          return listBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(list_);
        }
      }
      /**
       * The new child starts as the default record with nothing present, so it must be filled
       * before the list can build.
       */
      public GiftSendRecord.Builder addListBuilder() {
        return getListFieldBuilder().addBuilder(
            GiftSendRecord.getDefaultInstance());
      }
      public GiftSendRecord.Builder addListBuilder(
          int index) {
        return getListFieldBuilder().addBuilder(
            index, GiftSendRecord.getDefaultInstance());
      }
      public java.util.List<GiftSendRecord.Builder> 
           getListBuilderList() {
        return getListFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder from the current list and its private-copy bit, then nulls
       * list_.
       */
      private RepeatedFieldBuilder<
          com.belrevel.surelive.ShopProto.GiftSendRecord, GiftSendRecord.Builder, com.belrevel.surelive.ShopProto.GiftSendRecordOrBuilder> 
          getListFieldBuilder() {
        if (listBuilder_ == null) {
          listBuilder_ = new RepeatedFieldBuilder<
              com.belrevel.surelive.ShopProto.GiftSendRecord, GiftSendRecord.Builder, com.belrevel.surelive.ShopProto.GiftSendRecordOrBuilder>(
                  list_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          list_ = null;
        }
        return listBuilder_;
      }
    }

    static {
      // Singleton with an empty list, initialized and zero bytes long.
      defaultInstance = new GiftSendRecordList(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view of a smash broadcast: an optional user, a list of gifts and an optional int32
   * type.
   */
  public interface SmashBroadcastOrBuilder extends
      MessageOrBuilder {

    boolean hasSmashUserBase();
    UserProto.UserInfo2 getSmashUserBase();
    UserProto.UserInfo2OrBuilder getSmashUserBaseOrBuilder();

    java.util.List<GiftItem> getGiftListList();
    GiftItem getGiftList(int index);
    int getGiftListCount();

    java.util.List<? extends com.belrevel.surelive.ShopProto.GiftItemOrBuilder> 
        getGiftListOrBuilderList();
    com.belrevel.surelive.ShopProto.GiftItemOrBuilder getGiftListOrBuilder(
        int index);

    boolean hasBroadcastType();
    int getBroadcastType();
  }

  /**
   * Broadcast with an optional user, a repeated gift list and an optional broadcastType. The
   * message's bitField0_ has 0x1 for the user and 0x2 for broadcastType; the list has no bit.
   */
  public static final class SmashBroadcast extends GeneratedMessage
                      implements SmashBroadcastOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Tag 10 is the nested user, merged across repeated occurrences; tag 18 appends one GiftItem
     * per record; tag 24 reads broadcastType. mutable_bitField0_ 0x2 marks that the gift list was
     * created here.
     */
    private final UnknownFieldSet unknownFields;private SmashBroadcast(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
               // A repeated user record is merged into the earlier one rather than replacing it,
               // as for the sender in GiftSendRecord.
               case 10: {
                 UserProto.UserInfo2.Builder subBuilder = null;
                 if (((bitField0_ & 0x00000001) == 0x00000001)) {
                   subBuilder = smashUserBase_.toBuilder();
                 }
                 smashUserBase_ = input.readMessage(UserProto.UserInfo2.PARSER, extensionRegistry);
                 if (subBuilder != null) {
                   subBuilder.mergeFrom(smashUserBase_);
                   smashUserBase_ = subBuilder.buildPartial();
                 }
                 bitField0_ |= 0x00000001;
                break;
               }
               // Gifts are read with partial semantics and appended in wire order.
               case 18: {
                if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                  giftList_ = new java.util.ArrayList<GiftItem>();
                  mutable_bitField0_ |= 0x00000002;
                }
                giftList_.add(input.readMessage(com.belrevel.surelive.ShopProto.GiftItem.PARSER, extensionRegistry));
                break;
               }
               // broadcastType takes message bit 0x2 because the list before it has no bit of its
               // own.
               case 24: {
                 bitField0_ |= 0x00000002;
                 broadcastType_ = input.readInt32();
                break;
               }
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the gift list on every path, including a failed parse.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          giftList_ = java.util.Collections.unmodifiableList(giftList_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
    private SmashBroadcast(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SmashBroadcast(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static Parser<SmashBroadcast> PARSER = new AbstractParser<SmashBroadcast>() {
      @Override
      public SmashBroadcast parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new SmashBroadcast(input, extensionRegistry);
      }
    };

    private static final SmashBroadcast defaultInstance;
    public static SmashBroadcast getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public SmashBroadcast getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    public static final Descriptors.Descriptor getDescriptor() {
      return ShopProto.internal_static_shop_SmashBroadcast_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return ShopProto.internal_static_shop_SmashBroadcast_fieldAccessorTable
          .ensureFieldAccessorsInitialized(SmashBroadcast.class, SmashBroadcast.Builder.class);
    }

    @Override
    public Parser<SmashBroadcast> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int SMASHUSERBASE_FIELD_NUMBER = 1;
    /**
     * Holds the default UserInfo2 when absent, so the getter never returns null.
     */
    private UserProto.UserInfo2 smashUserBase_;
    @Override
    public boolean hasSmashUserBase() { return ((bitField0_ & 0x00000001) == 0x00000001); }
    @Override
    public UserProto.UserInfo2 getSmashUserBase() { return smashUserBase_; }
    @Override
    public UserProto.UserInfo2OrBuilder getSmashUserBaseOrBuilder() { return smashUserBase_; }

    public static final int GIFTLIST_FIELD_NUMBER = 2;
    private java.util.List<GiftItem> giftList_;
    @Override
    public java.util.List<GiftItem> getGiftListList() {
      return giftList_;
    }
    @Override
    public java.util.List<? extends com.belrevel.surelive.ShopProto.GiftItemOrBuilder> 
        getGiftListOrBuilderList() {
      return giftList_;
    }
    @Override
    public int getGiftListCount() { return giftList_.size(); }
    @Override
    public GiftItem getGiftList(int index) {
      return giftList_.get(index);
    }
    @Override
    public com.belrevel.surelive.ShopProto.GiftItemOrBuilder getGiftListOrBuilder(
        int index) {
      return giftList_.get(index);
    }

    public static final int BROADCASTTYPE_FIELD_NUMBER = 3;
    private int broadcastType_;
    @Override
    public boolean hasBroadcastType() { return ((bitField0_ & 0x00000002) == 0x00000002); }
    @Override
    public int getBroadcastType() { return broadcastType_; }

    private void initFields() {
      smashUserBase_ = UserProto.UserInfo2.getDefaultInstance();
      giftList_ = java.util.Collections.emptyList();
      broadcastType_ = 0;
    }
    /**
     * The user is optional and checked only when present; every gift must have its three required
     * fields. Example: one gift without a price makes the broadcast fail even with no user.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (hasSmashUserBase()) {
        if (!getSmashUserBase().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getGiftListCount(); i++) {
        if (!getGiftList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields go out in number order: user, gifts in list order, then type.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, smashUserBase_);
      }
      for (int i = 0; i < giftList_.size(); i++) {
        output.writeMessage(2, giftList_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(3, broadcastType_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Adds the user's and each gift's tag, length prefix and cached size, plus the type's varint.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeMessageSize(1, smashUserBase_);
      }
      for (int i = 0; i < giftList_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(2, giftList_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt32Size(3, broadcastType_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    public static SmashBroadcast parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SmashBroadcast parseFrom(ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SmashBroadcast parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SmashBroadcast parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SmashBroadcast parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SmashBroadcast parseFrom(java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SmashBroadcast parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SmashBroadcast parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SmashBroadcast parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SmashBroadcast parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SmashBroadcast prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Builder bits differ from the message: 0x1 user present, 0x2 gift list is a private copy, 0x4
     * broadcastType present; buildPartial moves 0x4 to message bit 0x2.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements SmashBroadcastOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return ShopProto.internal_static_shop_SmashBroadcast_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ShopProto.internal_static_shop_SmashBroadcast_fieldAccessorTable
            .ensureFieldAccessorsInitialized(SmashBroadcast.class, SmashBroadcast.Builder.class);
      }

      private Builder()  {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates both field builders eagerly when alwaysUseFieldBuilders is set.
       */
      private void maybeForceBuilderInitialization() {
        if (SmashBroadcast.alwaysUseFieldBuilders) {
          getSmashUserBaseFieldBuilder();
          getGiftListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets the user and gift storage, whichever form holds them, and the type, clearing all
       * three bits.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (smashUserBaseBuilder_ == null) {
          smashUserBase_ = UserProto.UserInfo2.getDefaultInstance();
        } else {
          smashUserBaseBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (giftListBuilder_ == null) {
          giftList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          giftListBuilder_.clear();
        }
        broadcastType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ShopProto.SmashBroadcast.getDescriptor();
      }

      @Override
      public SmashBroadcast getDefaultInstanceForType() {
        return SmashBroadcast.getDefaultInstance();
      }

      @Override
      public SmashBroadcast build() {
        SmashBroadcast result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Example: builder bits 0x7 (user present, private gift list, type present) give message
       * bits 0x3, and the gift list is frozen with builder bit 0x2 cleared.
       */
      @Override
      public SmashBroadcast buildPartial() {
        SmashBroadcast result = new SmashBroadcast(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (smashUserBaseBuilder_ == null) {
          result.smashUserBase_ = smashUserBase_;
        } else {
          result.smashUserBase_ = smashUserBaseBuilder_.build();
        }
        if (giftListBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            giftList_ = java.util.Collections.unmodifiableList(giftList_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.giftList_ = giftList_;
        } else {
          result.giftList_ = giftListBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.broadcastType_ = broadcastType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof SmashBroadcast) {
          return mergeFrom((SmashBroadcast)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges the user recursively, appends gifts by the adopt-or-append rule, and overwrites
       * broadcastType when the other has it.
       */
      public Builder mergeFrom(SmashBroadcast other) {
        if (other == SmashBroadcast.getDefaultInstance()) return this;
        if (other.hasSmashUserBase()) {
          mergeSmashUserBase(other.getSmashUserBase());
        }
        if (giftListBuilder_ == null) {
          if (!other.giftList_.isEmpty()) {
            if (giftList_.isEmpty()) {
              giftList_ = other.giftList_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureGiftListIsMutable();
              giftList_.addAll(other.giftList_);
            }
            onChanged();
          }
        } else {
          if (!other.giftList_.isEmpty()) {
            if (giftListBuilder_.isEmpty()) {
              giftListBuilder_.dispose();
              giftListBuilder_ = null;
              giftList_ = other.giftList_;
              bitField0_ = (bitField0_ & ~0x00000002);
              giftListBuilder_ = 
                SmashBroadcast.alwaysUseFieldBuilders ? getGiftListFieldBuilder() : null;
            } else {
              giftListBuilder_.addAllMessages(other.giftList_);
            }
          }
        }
        if (other.hasBroadcastType()) {
          setBroadcastType(other.getBroadcastType());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed on each call: a present user must be initialized and every gift must be
       * complete.
       */
      @Override
      public final boolean isInitialized() {
        if (hasSmashUserBase()) {
          if (!getSmashUserBase().isInitialized()) {
            return false;
          }
        }
        for (int i = 0; i < getGiftListCount(); i++) {
          if (!getGiftList(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * A failed parse still merges the fields read before the error.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        SmashBroadcast parsedMessage = null;
        try {
          parsedMessage = SmashBroadcast.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SmashBroadcast) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;

      /**
       * Starts as the default user; absent until a setter, merge or getSmashUserBaseBuilder sets
       * bit 0x1.
       */
      private UserProto.UserInfo2 smashUserBase_ = UserProto.UserInfo2.getDefaultInstance();
      private SingleFieldBuilderV3<
          UserProto.UserInfo2, UserProto.UserInfo2.Builder, com.belrevel.surelive.UserProto.UserInfo2OrBuilder> smashUserBaseBuilder_;
      @Override
      public boolean hasSmashUserBase() { return ((bitField0_ & 0x00000001) == 0x00000001); }
      @Override
      public UserProto.UserInfo2 getSmashUserBase() {
        if (smashUserBaseBuilder_ == null) {
          return smashUserBase_;
        } else {
          return smashUserBaseBuilder_.getMessage();
        }
      }
      public Builder setSmashUserBase(UserProto.UserInfo2 value) {
        if (smashUserBaseBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          smashUserBase_ = value;
          onChanged();
        } else {
          smashUserBaseBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setSmashUserBase(
          UserProto.UserInfo2.Builder builderForValue) {
        if (smashUserBaseBuilder_ == null) {
          smashUserBase_ = builderForValue.build();
          onChanged();
        } else {
          smashUserBaseBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into a copy of a present non-default user, otherwise takes the new value as it is.
       */
      public Builder mergeSmashUserBase(UserProto.UserInfo2 value) {
        if (smashUserBaseBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              smashUserBase_ != UserProto.UserInfo2.getDefaultInstance()) {
            smashUserBase_ =
              UserProto.UserInfo2.newBuilder(smashUserBase_).mergeFrom(value).buildPartial();
          } else {
            smashUserBase_ = value;
          }
          onChanged();
        } else {
          smashUserBaseBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearSmashUserBase() {
        if (smashUserBaseBuilder_ == null) {
          smashUserBase_ = UserProto.UserInfo2.getDefaultInstance();
          onChanged();
        } else {
          smashUserBaseBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Marks the user present before returning the child builder, so an untouched child still
       * counts as set.
       */
      public UserProto.UserInfo2.Builder getSmashUserBaseBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getSmashUserBaseFieldBuilder().getBuilder();
      }
      @Override
      public UserProto.UserInfo2OrBuilder getSmashUserBaseOrBuilder() {
        if (smashUserBaseBuilder_ != null) {
          return smashUserBaseBuilder_.getMessageOrBuilder();
        } else {
          return smashUserBase_;
        }
      }
      /**
       * Moves the current user into a new field builder tied to this builder, then nulls the plain
       * field.
       */
      private SingleFieldBuilderV3<
          UserProto.UserInfo2, UserProto.UserInfo2.Builder, com.belrevel.surelive.UserProto.UserInfo2OrBuilder> 
          getSmashUserBaseFieldBuilder() {
        if (smashUserBaseBuilder_ == null) {
          smashUserBaseBuilder_ = new SingleFieldBuilderV3<
              UserProto.UserInfo2, UserProto.UserInfo2.Builder, com.belrevel.surelive.UserProto.UserInfo2OrBuilder>(
                  smashUserBase_,
                  getParentForChildren(),
                  isClean());
          smashUserBase_ = null;
        }
        return smashUserBaseBuilder_;
      }

      private java.util.List<GiftItem> giftList_ =
        java.util.Collections.emptyList();
      /**
       * Bit 0x2 in this builder is the gift list's private-copy flag, not broadcastType's
       * presence.
       */
      private void ensureGiftListIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          giftList_ = new java.util.ArrayList<GiftItem>(giftList_);
          bitField0_ |= 0x00000002;
         }
      }

      private RepeatedFieldBuilder<
          com.belrevel.surelive.ShopProto.GiftItem, GiftItem.Builder, com.belrevel.surelive.ShopProto.GiftItemOrBuilder> giftListBuilder_;

      @Override
      public java.util.List<GiftItem> getGiftListList() {
        if (giftListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(giftList_);
        } else {
          return giftListBuilder_.getMessageList();
        }
      }
      @Override
      public int getGiftListCount() {
        if (giftListBuilder_ == null) {
          return giftList_.size();
        } else {
          return giftListBuilder_.getCount();
        }
      }
      @Override
      public GiftItem getGiftList(int index) {
        if (giftListBuilder_ == null) {
          return giftList_.get(index);
        } else {
          return giftListBuilder_.getMessage(index);
        }
      }
      public Builder setGiftList(
          int index, GiftItem value) {
        if (giftListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGiftListIsMutable();
          giftList_.set(index, value);
          onChanged();
        } else {
          giftListBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setGiftList(
          int index, GiftItem.Builder builderForValue) {
        if (giftListBuilder_ == null) {
          ensureGiftListIsMutable();
          giftList_.set(index, builderForValue.build());
          onChanged();
        } else {
          giftListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Accepts a gift that lacks required fields; build of the broadcast then fails.
       */
      public Builder addGiftList(GiftItem value) {
        if (giftListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGiftListIsMutable();
          giftList_.add(value);
          onChanged();
        } else {
          giftListBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addGiftList(
          int index, GiftItem value) {
        if (giftListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureGiftListIsMutable();
          giftList_.add(index, value);
          onChanged();
        } else {
          giftListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addGiftList(
          GiftItem.Builder builderForValue) {
        if (giftListBuilder_ == null) {
          ensureGiftListIsMutable();
          giftList_.add(builderForValue.build());
          onChanged();
        } else {
          giftListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addGiftList(
          int index, GiftItem.Builder builderForValue) {
        if (giftListBuilder_ == null) {
          ensureGiftListIsMutable();
          giftList_.add(index, builderForValue.build());
          onChanged();
        } else {
          giftListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllGiftList(
          java.lang.Iterable<? extends GiftItem> values) {
        if (giftListBuilder_ == null) {
          ensureGiftListIsMutable();
          super.addAll(values, giftList_);
          onChanged();
        } else {
          giftListBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Falls back to the shared empty list or clears the field builder.
       */
      public Builder clearGiftList() {
        if (giftListBuilder_ == null) {
          giftList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          giftListBuilder_.clear();
        }
        return this;
      }
      public Builder removeGiftList(int index) {
        if (giftListBuilder_ == null) {
          ensureGiftListIsMutable();
          giftList_.remove(index);
          onChanged();
        } else {
          giftListBuilder_.remove(index);
        }
        return this;
      }
      public GiftItem.Builder getGiftListBuilder(
          int index) {
        return getGiftListFieldBuilder().getBuilder(index);
      }
      @Override
      public com.belrevel.surelive.ShopProto.GiftItemOrBuilder getGiftListOrBuilder(
          int index) {
        if (giftListBuilder_ == null) {
          return giftList_.get(index);  } else {
          return giftListBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public java.util.List<? extends com.belrevel.surelive.ShopProto.GiftItemOrBuilder> 
           getGiftListOrBuilderList() {
        if (giftListBuilder_ != null) {
          return giftListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(giftList_);
        }
      }
      /**
       * The new child is the default gift, which needs its three fields before the broadcast can
       * build.
       */
      public GiftItem.Builder addGiftListBuilder() {
        return getGiftListFieldBuilder().addBuilder(
            GiftItem.getDefaultInstance());
      }
      public GiftItem.Builder addGiftListBuilder(
          int index) {
        return getGiftListFieldBuilder().addBuilder(
            index, GiftItem.getDefaultInstance());
      }
      public java.util.List<GiftItem.Builder> 
           getGiftListBuilderList() {
        return getGiftListFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder from the current list and its private-copy bit, then nulls
       * giftList_.
       */
      private RepeatedFieldBuilder<
          com.belrevel.surelive.ShopProto.GiftItem, GiftItem.Builder, com.belrevel.surelive.ShopProto.GiftItemOrBuilder> 
          getGiftListFieldBuilder() {
        if (giftListBuilder_ == null) {
          giftListBuilder_ = new RepeatedFieldBuilder<
              com.belrevel.surelive.ShopProto.GiftItem, GiftItem.Builder, com.belrevel.surelive.ShopProto.GiftItemOrBuilder>(
                  giftList_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          giftList_ = null;
        }
        return giftListBuilder_;
      }

      private int broadcastType_ ;
      @Override
      public boolean hasBroadcastType() { return ((bitField0_ & 0x00000004) == 0x00000004); }
      @Override
      public int getBroadcastType() { return broadcastType_; }
      /**
       * Builder bit 0x4 here; the message reports it through bit 0x2.
       */
      public Builder setBroadcastType(int value) {
        bitField0_ |= 0x00000004;
        broadcastType_ = value;
        onChanged();
        return this;
      }
      public Builder clearBroadcastType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        broadcastType_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      // Singleton with no user, no gifts and no type; it serialises to zero bytes.
      defaultInstance = new SmashBroadcast(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Descriptor and reflection table for each message type, assigned once by the assigner in the
   * static block below; each message's getDescriptor and internalGetFieldAccessorTable read them.
   */
  private static Descriptors.Descriptor
    internal_static_shop_GoodsItem_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_shop_GoodsItem_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_shop_GoodsBag_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_shop_GoodsBag_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_shop_CoinBalance_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_shop_CoinBalance_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_shop_GiftItem_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_shop_GiftItem_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_shop_GiftItemList_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_shop_GiftItemList_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_shop_GiftSendRecord_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_shop_GiftSendRecord_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_shop_GiftSendRecordList_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_shop_GiftSendRecordList_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_shop_SmashBroadcast_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_shop_SmashBroadcast_fieldAccessorTable;

  static {
    // Serialized file descriptor split into string pieces that concatenate into a single element;
    // it is parsed together with UserProto's descriptor, which supplies the UserInfo2 type.
    String[] descriptorData = {
        "\n\017ShopProto.proto\022\tshopproto\032\017UserProto." +
        "proto\"K\n\013CoinBalance\022\034\n\tgoldShell\030\001 \001(\005R" +
        "\tgoldShell\022\036\n\nrabbitCoin\030\002 \001(\005R\nrabbitCo" +
        "in\"\304\001\n\010GoodsBag\022*\n\005goods\030\001 \003(\0132\024.shoppro" +
        "to.GoodsItemR\005goods\022\032\n\010useCarId\030\002 \001(\tR\010u" +
        "seCarId\022&\n\016useHeadFrameId\030\003 \001(\tR\016useHead" +
        "FrameId\022*\n\020useDialogFrameId\030\004 \001(\tR\020useDi" +
        "alogFrameId\022\034\n\tuseMedals\030\005 \003(\tR\tuseMedal" +
        "s\"\215\001\n\tGoodsItem\022\030\n\007goodsId\030\001 \001(\tR\007goodsI" +
        "d\022\020\n\003num\030\002 \001(\005R\003num\022\036\n\nremainTime\030\003 \001(\005R" +
        "\nremainTime\022\036\n\nupdateTime\030\004 \001(\005R\nupdateT" +
        "ime\022\024\n\005isNew\030\005 \001(\010R\005isNew\"7\n\014GiftItemLis" +
        "t\022\'\n\004list\030\001 \003(\0132\023.shopproto.GiftItemR\004li" +
        "st\"J\n\010GiftItem\022\026\n\006giftId\030\001 \002(\tR\006giftId\022\020" +
        "\n\003num\030\002 \002(\003R\003num\022\024\n\005price\030\003 \002(\005R\005price\"C" +
        "\n\022GiftSendRecordList\022-\n\004list\030\001 \003(\0132\031.sho" +
        "pproto.GiftSendRecordR\004list\"\236\001\n\016GiftSend" +
        "Record\022\030\n\007logDate\030\001 \002(\003R\007logDate\0228\n\014send" +
        "UserBase\030\002 \002(\0132\024.userproto.UserInfo2R\014se" +
        "ndUserBase\022\026\n\006giftId\030\003 \002(\tR\006giftId\022\020\n\003nu" +
        "m\030\004 \002(\005R\003num\022\016\n\002id\030\005 \001(\tR\002id\"\243\001\n\016SmashBr" +
        "oadcast\022:\n\rsmashUserBase\030\001 \001(\0132\024.userpro" +
        "to.UserInfo2R\rsmashUserBase\022/\n\010giftList\030" +
        "\002 \003(\0132\023.shopproto.GiftItemR\010giftList\022$\n\r" +
        "broadcastType\030\003 \001(\005R\rbroadcastTypeB\"\n\025co" +
        "m.belrevel.sureliveB\tShopProto"
    };
    // Callback run once the file descriptor is built. It stores the root and fetches each message
    // descriptor by its position in the file's message list; the positions differ from the class
    // order here: CoinBalance 0, GoodsBag 1, GoodsItem 2, GiftItemList 3, GiftItem 4,
    // GiftSendRecordList 5, GiftSendRecord 6, SmashBroadcast 7. A wrong index would bind a class
    // to another type's descriptor.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            // Index 2 is GoodsItem even though it is the first class declared in this holder.
            internal_static_shop_GoodsItem_descriptor =
              (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
            // The name stems must match the accessor names, since the table finds getGoodsId,
            // setGoodsId and the like by reflection; order follows the field numbers.
            internal_static_shop_GoodsItem_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                ShopProto.internal_static_shop_GoodsItem_descriptor,
                new String[] { "GoodsId", "Num", "RemainTime", "UpdateTime", "IsNew", });
            internal_static_shop_GoodsBag_descriptor =
              (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
            // Repeated fields such as Goods and UseMedals resolve to their list accessors
            // (getGoodsList, addGoods and similar).
            internal_static_shop_GoodsBag_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                ShopProto.internal_static_shop_GoodsBag_descriptor,
                new String[] { "Goods", "UseCarId", "UseHeadFrameId", "UseDialogFrameId", "UseMedals", });
            internal_static_shop_CoinBalance_descriptor =
              (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
            internal_static_shop_CoinBalance_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                ShopProto.internal_static_shop_CoinBalance_descriptor,
                new String[] { "GoldShell", "RabbitCoin", });
            internal_static_shop_GiftItem_descriptor =
              (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
            internal_static_shop_GiftItem_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                ShopProto.internal_static_shop_GiftItem_descriptor,
                new String[] { "GiftId", "Num", "Price", });
            internal_static_shop_GiftItemList_descriptor =
              (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
            internal_static_shop_GiftItemList_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                ShopProto.internal_static_shop_GiftItemList_descriptor,
                new String[] { "List", });
            // GiftSendRecord sits at index 6 and its table covers the nested SendUserBase field as
            // well as the scalars.
            internal_static_shop_GiftSendRecord_descriptor =
              (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(6);
            internal_static_shop_GiftSendRecord_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                ShopProto.internal_static_shop_GiftSendRecord_descriptor,
                new String[] { "LogDate", "SendUserBase", "GiftId", "Num", "Id", });
            internal_static_shop_GiftSendRecordList_descriptor =
              (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
            internal_static_shop_GiftSendRecordList_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                ShopProto.internal_static_shop_GiftSendRecordList_descriptor,
                new String[] { "List", });
            internal_static_shop_SmashBroadcast_descriptor =
              (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(7);
            internal_static_shop_SmashBroadcast_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                ShopProto.internal_static_shop_SmashBroadcast_descriptor,
                new String[] { "SmashUserBase", "GiftList", "BroadcastType", });
            // Returns null because there are no extensions to register.
            return null;
          }
        };
    // Builds and cross-links this descriptor with UserProto's, then calls the assigner; this runs
    // when ShopProto is first initialised, which any nested class's descriptor access triggers.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.belrevel.surelive.UserProto.getDescriptor(),
        }, assigner);
  }
  /**
   * Root file descriptor, set by the assigner; message types are looked up in it by index.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor descriptor;

}
