/*
 * Defines four immutable protocol buffer message types, each paired with a mutable builder and a
 * read-only interface that both implement, plus the static descriptor setup they all rely on.
 * Bytes enter through each type's static PARSER, whose private constructor reads tags until the
 * input ends and stores string fields as raw ByteString; getters decode them on demand and cache
 * the result. Builders collect values through setters or mergeFrom, then buildPartial hands their
 * state to a new message, and build also rejects a message that lacks a required field. Each
 * message's getDescriptor and field accessor table read static fields that the outer class's last
 * static block fills from serialized descriptor data, so reflective access depends on that block
 * having run.
 */
package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

/**
 * Only a container for the nested types: the private constructor blocks instances, and the first
 * read of one of its static descriptor fields by a nested class triggers the static block at the
 * end of this class.
 */
public final class SureliveProto {
  private SureliveProto() {}
  /**
   * Leaves the registry untouched, so callers may pass any registry and it comes back as it was.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only contract shared by PhotoList and its builder, so code that only reads photos can
   * take either a finished message or one still being built.
   */
  public interface PhotoListOrBuilder extends
      MessageOrBuilder {

    // repeated string photos = 1;
    List<String> getPhotosList();
    int getPhotosCount();
    /**
     * Index must be from 0 to getPhotosCount() - 1; anything else throws from the underlying list.
     */
    String getPhotos(int index);
    /**
     * Gives the raw UTF-8 bytes of one entry, which avoids a decode when the caller only forwards
     * the data.
     */
    ByteString
        getPhotosBytes(int index);
  }
  /**
   * Immutable message holding one repeated string field. An instance comes from the parsing
   * constructor, from a builder's buildPartial, or is the shared default instance; after
   * construction only the memoized size and initialization flag change.
   */
  public static final class PhotoList extends
      GeneratedMessage implements
      PhotoListOrBuilder {
    // Use PhotoList.newBuilder() to construct.
    private PhotoList(GeneratedMessage.Builder<?> builder) {
      // Sets nothing field-specific; the builder's buildPartial assigns photos_ right after this
      // constructor returns.
      super(builder);
      // Takes the builder's unknown fields so they reach the message and are written out again by
      // writeTo.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance: skips field setup, which the static block then performs
     * through initFields, and gives it an empty unknown-field set.
     */
    private PhotoList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message assigned in the static block of this class; builders compare against it
     * by identity to skip merging an empty message.
     */
    private static final PhotoList defaultInstance;
    public static PhotoList getDefaultInstance() {
      return defaultInstance;
    }

    public PhotoList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields whose tags the parser did not recognize, kept so that writeTo emits them again and a
     * parse-then-write round trip does not lose them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor reached only through PARSER. It sets defaults first, then handles one
     * tag per loop pass until readTag returns 0 at end of input or parseUnknownField returns false
     * on an end-group tag. On any failure the finally block still runs, so the partly filled
     * message is made immutable before it is attached to the exception.
     */
    private PhotoList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Bit 0x1 records whether photos_ has already been swapped from the shared empty list to a
      // private list, so the swap happens only on the first photo read.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // Case order inside this switch does not affect matching; the default branch handles
          // only tags not listed in the other cases.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unknown tags are copied with their payload into unknownFieldsBuilder; a false
              // return means an end-group tag closed this message, which ends the loop.
              if (!parseUnknownField(input, unknownFieldsBuilder,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10. Each
            // occurrence appends one entry, so the list keeps wire order.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                // Replacing LazyStringArrayList.EMPTY here keeps the shared empty constant from
                // ever being appended to.
                photos_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              // Stored as raw ByteString; the lazy list turns it into a String only when that
              // element is read with get.
              photos_.add(input.readBytes());
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the partial message lets callers such as the builder's stream mergeFrom keep
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are rewrapped so this constructor only throws
        // InvalidProtocolBufferException, still carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Only a list created by this constructor is wrapped; if no photo was read, photos_ is
        // still the shared empty list from initFields.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          photos_ = new UnmodifiableLazyStringList(photos_);
        }
        // Built in finally so unknown fields read before a failure also show on the unfinished
        // message.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the descriptor that the outer class's static block assigned; that block runs on first
     * access to the outer class's static fields.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SureliveProto.photoListDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the reflective accessors for PhotoList and its builder the first time they are
      // needed; later calls reuse the same table.
      return SureliveProto.photoListFieldAccessorTable
          .ensureFieldAccessorsInitialized(PhotoList.class, PhotoListBuilder.class);
    }

    /**
     * Backs every parseFrom overload. parsePartialFrom returns the message without checking
     * required fields, while AbstractParser's parseFrom methods add that check and throw
     * InvalidProtocolBufferException when it fails.
     */
    public static Parser<PhotoList> PARSER =
        new AbstractParser<PhotoList>() {
      public PhotoList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PhotoList(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PhotoList> getParserForType() {
      return PARSER;
    }

    // repeated string photos = 1;
    public static final int PHOTOS_FIELD_NUMBER = 1;
    /**
     * Always either the shared empty list or an unmodifiable wrapper, so getPhotosList can hand it
     * out directly without a copy and callers still cannot change the message.
     */
    private LazyStringList photos_;
    public List<String>
        getPhotosList() {
      return photos_;
    }
    public int getPhotosCount() {
      return photos_.size();
    }
    public String getPhotos(int index) {
      return photos_.get(index);
    }
    public ByteString
        getPhotosBytes(int index) {
      // Returns stored bytes without a decode; an entry held as a String is encoded to UTF-8 by
      // the lazy list.
      return photos_.getByteString(index);
    }

    /**
     * Sets the default empty list; called first by the parsing constructor and by the static block
     * for the default instance.
     */
    private void initFields() {
      photos_ = LazyStringArrayList.EMPTY;
    }
    /**
     * Three-state cache for isInitialized: -1 not computed yet, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * PhotoList has no required field, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each photo as field 1 in list order, then the unknown fields, matching exactly the
     * bytes summed in getSerializedSize.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the total size before any bytes go out; the return value is not needed
      // here.
      getSerializedSize();
      for (int i = 0; i < photos_.size(); i++) {
        output.writeBytes(1, photos_.getByteString(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Memoized because the message never changes after construction; -1 means the size has not
     * been computed yet.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Each photo costs its length varint plus its bytes plus one tag byte. Example: photos "ab"
     * and "cde" give dataSize (1+2) + (1+3) = 7, plus 2 tag bytes, so 9 before unknown fields are
     * added.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < photos_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(photos_.getByteString(i));
        }
        size += dataSize;
        // Tag 10 fits in one varint byte, so each element adds exactly one byte of tag.
        size += 1 * getPhotosList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fixed serial version for Java serialization of the message object.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete ByteString; malformed input throws InvalidProtocolBufferException.
     */
    public static PhotoList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Same as the one-argument form; the registry is passed on to parseUnknownField for any
     * extension lookup.
     */
    public static PhotoList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses a whole byte array as one message; trailing bytes are read as further fields, not
     * ignored.
     */
    public static PhotoList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PhotoList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
     * share one stream.
     */
    public static PhotoList parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PhotoList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in a stream; returns null when the stream is already at its end.
     */
    public static PhotoList parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PhotoList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Continues from the caller's CodedInputStream at its current position, reading until its end
     * or current limit.
     */
    public static PhotoList parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PhotoList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with default values and no fields set.
     */
    public static PhotoListBuilder newBuilder() { return PhotoListBuilder.create(); }
    public PhotoListBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Starts a builder from an existing message; its photos list is shared by reference until the
     * builder first changes it.
     */
    public static PhotoListBuilder newBuilder(PhotoList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Lets a caller change a copy of this message: the builder starts from these values and the
     * message itself stays unchanged.
     */
    public PhotoListBuilder toBuilder() { return newBuilder(this); }

    /**
     * Builder linked to a parent builder so that its onChanged notifies that parent; used when
     * this message is edited as part of another builder.
     */
    @Override
    protected PhotoListBuilder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      PhotoListBuilder builder = new PhotoListBuilder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of PhotoList. Call setters or merges, then build or buildPartial; the
     * builder stays usable afterwards, and its next change to photos copies the list so the built
     * message keeps its own.
     */
    public static final class PhotoListBuilder extends
        GeneratedMessage.Builder<PhotoListBuilder>
       implements PhotoListOrBuilder {
      /**
       * Bit 0x1 set means photos_ is a private mutable list owned by this builder; clear means
       * photos_ may be shared with the empty constant, another message or a built message and must
       * be copied before any write.
       */
      private int bitField0_;

      public static final Descriptors.Descriptor
          getDescriptor() {
        return SureliveProto.photoListDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SureliveProto.photoListFieldAccessorTable
            .ensureFieldAccessorsInitialized(PhotoList.class, PhotoListBuilder.class);
      }

      private PhotoListBuilder() {
        maybeForceBuilderInitialization();
      }

      private PhotoListBuilder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (PhotoList.alwaysUseFieldBuilders) {
        }
      }
      private static PhotoListBuilder create() {
        return new PhotoListBuilder();
      }

      /**
       * Resets photos to the shared empty list and clears the ownership bit so the next add copies
       * instead of writing into the constant; super.clear resets the unknown fields.
       */
      public PhotoListBuilder clear() {
        super.clear();
        photos_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Builds a partial message and merges it into a new builder; as a side effect this builder's
       * list is frozen and its ownership bit cleared, so its own next photo change copies.
       */
      public PhotoListBuilder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return SureliveProto.photoListDescriptor;
      }

      public PhotoList getDefaultInstanceForType() {
        return PhotoList.getDefaultInstance();
      }

      /**
       * Calls buildPartial and then checks required fields; PhotoList has none, so for this type
       * the check never throws.
       */
      public PhotoList build() {
        PhotoList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the current list to the new message without copying. If the builder owned a mutable
       * list, it is first wrapped as unmodifiable and the ownership bit cleared, so later builder
       * edits go to a fresh copy and never reach the built message.
       */
      public PhotoList buildPartial() {
        PhotoList result = new PhotoList(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          photos_ = new UnmodifiableLazyStringList(
              photos_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.photos_ = photos_;
        onBuilt();
        return result;
      }

      /**
       * Fast path for a PhotoList; any other message type goes through the superclass merge, which
       * matches fields by descriptor.
       */
      public PhotoListBuilder mergeFrom(Message other) {
        if (other instanceof PhotoList) {
          return mergeFrom((PhotoList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends the other message's photos after this builder's. With no photos here, the builder
       * adopts the other's unmodifiable list by reference and clears the ownership bit; otherwise
       * it copies into a private list and appends. Example: builder [a] merged with [b, c] gives
       * [a, b, c]. Unknown fields are merged as well.
       */
      public PhotoListBuilder mergeFrom(PhotoList other) {
        // Identity check against the default instance skips all work for an empty message.
        if (other == PhotoList.getDefaultInstance()) return this;
        if (!other.photos_.isEmpty()) {
          if (photos_.isEmpty()) {
            photos_ = other.photos_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensurePhotosIsMutable();
            photos_.addAll(other.photos_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * No required field, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses into a partial message and merges it in the finally block, so even when parsing
       * fails the fields read before the error land in this builder before the exception is
       * rethrown.
       */
      public PhotoListBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PhotoList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The parsing constructor attached its half-built message to the exception; recovering
          // it here lets the finally block merge it.
          parsedMessage = (PhotoList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // repeated string photos = 1;
      private LazyStringList photos_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write step: on the first change after construction, clear, adoption in mergeFrom
       * or buildPartial, copies the current entries into a new LazyStringArrayList and sets the
       * bit; later changes reuse that copy.
       */
      private void ensurePhotosIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          photos_ = new LazyStringArrayList(photos_);
          bitField0_ |= 0x00000001;
         }
      }
      public List<String>
          getPhotosList() {
        // Wrapped so callers cannot edit the list directly and skip the ownership check and
        // onChanged.
        return Collections.unmodifiableList(photos_);
      }
      public int getPhotosCount() {
        return photos_.size();
      }
      public String getPhotos(int index) {
        return photos_.get(index);
      }
      public ByteString
          getPhotosBytes(int index) {
        return photos_.getByteString(index);
      }
      /**
       * Replaces the entry at index; null is rejected before the copy step, and an index outside 0
       * to count - 1 throws from the list.
       */
      public PhotoListBuilder setPhotos(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePhotosIsMutable();
        photos_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * Null is rejected before the list is touched, so a failed call leaves the builder
       * unchanged.
       */
      public PhotoListBuilder addPhotos(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePhotosIsMutable();
        photos_.add(value);
        onChanged();
        return this;
      }
      /**
       * Adds the bytes as given; they are decoded as UTF-8 only when the entry is read as a
       * String.
       */
      public PhotoListBuilder addPhotosBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePhotosIsMutable();
        photos_.add(value);
        onChanged();
        return this;
      }
      /**
       * Makes the list private first, then copies each value in iteration order through
       * GeneratedMessage.Builder.addAll.
       */
      public PhotoListBuilder addAllPhotos(
          Iterable<String> values) {
        ensurePhotosIsMutable();
        GeneratedMessage.Builder.addAll(
            values, photos_);
        onChanged();
        return this;
      }
      /**
       * Points back at the shared empty list instead of clearing in place, since the current list
       * may be shared with a built message.
       */
      public PhotoListBuilder clearPhotos() {
        photos_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
    }

    static {
      // Default instance is built without a builder; initFields then sets its empty photos list,
      // after which getDefaultInstance returns it.
      defaultInstance = new PhotoList(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Adds a required id beside the photo list; hasId tells a set id apart from the empty default,
   * which getId alone cannot.
   */
  public interface IdPhotosOrBuilder extends
      MessageOrBuilder {

    // required string id = 1;
    boolean hasId();
    String getId();
    ByteString
        getIdBytes();

    // repeated string photos = 2;
    List<String> getPhotosList();
    int getPhotosCount();
    String getPhotos(int index);
    ByteString
        getPhotosBytes(int index);
  }
  /**
   * Immutable message pairing a required id with a repeated photos list. Presence of id is tracked
   * in bitField0_; photos has no presence bit and is simply empty when absent.
   */
  public static final class IdPhotos extends
      GeneratedMessage implements
      IdPhotosOrBuilder {
    // Use IdPhotos.newBuilder() to construct.
    private IdPhotos(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private IdPhotos(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final IdPhotos defaultInstance;
    public static IdPhotos getDefaultInstance() {
      return defaultInstance;
    }

    public IdPhotos getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same tag loop as the PhotoList parser with two known fields; the local mutable_bitField0_
     * uses bit 0x2 for the photos list, apart from the id presence bit 0x1 in bitField0_.
     */
    private IdPhotos(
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
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, wire type 2. A repeated id tag overwrites the earlier value, so
            // the last one wins.
            case 10: {
              // The presence bit is set even for an empty id, so hasId tells an id sent as empty
              // apart from a missing one.
              bitField0_ |= 0x00000001;
              id_ = input.readBytes();
              break;
            }
            // Tag 18 = (2 << 3) | 2, field 2 length-delimited; each occurrence appends one photo.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                photos_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              photos_.add(input.readBytes());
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
        // Wraps only a list this constructor created; otherwise photos_ is still the shared empty
        // list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          photos_ = new UnmodifiableLazyStringList(photos_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SureliveProto.idPhotosDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SureliveProto.idPhotosFieldAccessorTable
          .ensureFieldAccessorsInitialized(IdPhotos.class, IdPhotosBuilder.class);
    }

    public static Parser<IdPhotos> PARSER =
        new AbstractParser<IdPhotos>() {
      public IdPhotos parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new IdPhotos(input, extensionRegistry);
      }
    };

    @Override
    public Parser<IdPhotos> getParserForType() {
      return PARSER;
    }

    /**
     * Only bit 0x1, id present, is used in the message; the parser and the builder's buildPartial
     * set it.
     */
    private int bitField0_;
    // required string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters switch between forms and cache the
     * one last requested.
     */
    private Object id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the cached String or decodes the wire bytes. The decoded text replaces the bytes
     * only when they are valid UTF-8; for invalid bytes the decoded text is returned on every call
     * and the original bytes stay for getIdBytes and writeTo.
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
     * Encodes a String id to UTF-8 once and keeps the bytes, so repeated sizing and writing don't
     * encode again. Example: the id "u1" becomes a 2-byte ByteString.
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

    // repeated string photos = 2;
    public static final int PHOTOS_FIELD_NUMBER = 2;
    private LazyStringList photos_;
    public List<String>
        getPhotosList() {
      return photos_;
    }
    public int getPhotosCount() {
      return photos_.size();
    }
    public String getPhotos(int index) {
      return photos_.get(index);
    }
    public ByteString
        getPhotosBytes(int index) {
      return photos_.getByteString(index);
    }

    /**
     * Defaults: empty id, empty shared list; the presence bit stays clear.
     */
    private void initFields() {
      id_ = "";
      photos_ = LazyStringArrayList.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only id is required; a message parsed without a tag-10 field reports false, and the result
     * is cached after the first call.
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
     * Writes id only when its presence bit is set, then photos as field 2 in list order, then the
     * unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIdBytes());
      }
      for (int i = 0; i < photos_.size(); i++) {
        output.writeBytes(2, photos_.getByteString(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * computeBytesSize(1, ...) covers tag, length and data of the id. Example: id "u1" with one
     * photo "p" gives 1+1+2 = 4 for the id plus (1+1) + 1 = 3 for the photo, 7 bytes before
     * unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getIdBytes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < photos_.size(); i++) {
          dataSize += CodedOutputStream
            .computeBytesSizeNoTag(photos_.getByteString(i));
        }
        size += dataSize;
        // Tag 18 also fits in one varint byte, hence exactly one byte per photo.
        size += 1 * getPhotosList().size();
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static IdPhotos parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IdPhotos parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IdPhotos parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static IdPhotos parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static IdPhotos parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static IdPhotos parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static IdPhotos parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static IdPhotos parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static IdPhotos parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static IdPhotos parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static IdPhotosBuilder newBuilder() { return IdPhotosBuilder.create(); }
    public IdPhotosBuilder newBuilderForType() { return newBuilder(); }
    public static IdPhotosBuilder newBuilder(IdPhotos prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public IdPhotosBuilder toBuilder() { return newBuilder(this); }

    @Override
    protected IdPhotosBuilder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      IdPhotosBuilder builder = new IdPhotosBuilder(parent);
      return builder;
    }

    /**
     * In this builder bitField0_ carries two meanings: 0x1 is id presence and is copied to the
     * message, 0x2 is ownership of a private photos list and is never copied.
     */
    public static final class IdPhotosBuilder extends
        GeneratedMessage.Builder<IdPhotosBuilder>
       implements IdPhotosOrBuilder {
      private int bitField0_;

      public static final Descriptors.Descriptor
          getDescriptor() {
        return SureliveProto.idPhotosDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SureliveProto.idPhotosFieldAccessorTable
            .ensureFieldAccessorsInitialized(IdPhotos.class, IdPhotosBuilder.class);
      }

      private IdPhotosBuilder() {
        maybeForceBuilderInitialization();
      }

      private IdPhotosBuilder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (IdPhotos.alwaysUseFieldBuilders) {
        }
      }
      private static IdPhotosBuilder create() {
        return new IdPhotosBuilder();
      }

      /**
       * Resets both fields and clears both bits, so build fails until an id is set again and the
       * next photo change copies.
       */
      public IdPhotosBuilder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        photos_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Freezes this builder's photos list as a side effect of buildPartial, so its next photo
       * change copies.
       */
      public IdPhotosBuilder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return SureliveProto.idPhotosDescriptor;
      }

      public IdPhotos getDefaultInstanceForType() {
        return IdPhotos.getDefaultInstance();
      }

      /**
       * Throws an UninitializedMessageException when no id was set, for example after only
       * addPhotos calls.
       */
      public IdPhotos build() {
        IdPhotos result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Only the id presence bit moves to the message as to_bitField0_; the photos ownership bit
       * stays here and is cleared once the list is frozen. id_ is passed on in whatever form it
       * holds, String or ByteString.
       */
      public IdPhotos buildPartial() {
        IdPhotos result = new IdPhotos(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          photos_ = new UnmodifiableLazyStringList(
              photos_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.photos_ = photos_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public IdPhotosBuilder mergeFrom(Message other) {
        if (other instanceof IdPhotos) {
          return mergeFrom((IdPhotos)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A set id in the other message replaces this builder's id in the other's stored form; an
       * unset one leaves ours alone. Photos are appended, adopting the other's list when ours is
       * empty. Example: id "a" with [x], merged with id "b" and [y], gives id "b" and [x, y].
       */
      public IdPhotosBuilder mergeFrom(IdPhotos other) {
        if (other == IdPhotos.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
          onChanged();
        }
        if (!other.photos_.isEmpty()) {
          if (photos_.isEmpty()) {
            photos_ = other.photos_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensurePhotosIsMutable();
            photos_.addAll(other.photos_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checks the builder's own id bit, so build fails until setId or setIdBytes has been called
       * or a merge supplied an id.
       */
      public final boolean isInitialized() {
        if (!hasId()) {
          
          return false;
        }
        return true;
      }

      /**
       * Merges whatever was parsed before an error, then rethrows, so the builder may hold partial
       * data after a failure.
       */
      public IdPhotosBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        IdPhotos parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (IdPhotos) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // required string id = 1;
      private Object id_ = "";
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this one caches the decoded String whatever the bytes were, so
       * a later getIdBytes encodes that String again.
       */
      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Caches the encoded bytes in place of the String; buildPartial then passes the bytes on as
       * they are.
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
       * Rejects null before touching the presence bit, so a failed call leaves the builder
       * unchanged.
       */
      public IdPhotosBuilder setId(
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
       * Stores the bytes as given with no UTF-8 check here; decoding happens when getId is called.
       */
      public IdPhotosBuilder setIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the default instance's id, the empty string set by its
       * initFields.
       */
      public IdPhotosBuilder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = IdPhotos.getDefaultInstance().getId();
        onChanged();
        return this;
      }

      // repeated string photos = 2;
      private LazyStringList photos_ = LazyStringArrayList.EMPTY;
      /**
       * Same copy-on-write step as the PhotoList builder, but keyed on bit 0x2 because bit 0x1
       * belongs to id.
       */
      private void ensurePhotosIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          photos_ = new LazyStringArrayList(photos_);
          bitField0_ |= 0x00000002;
         }
      }
      public List<String>
          getPhotosList() {
        // Unmodifiable view so that changes must go through the setters, which make the list
        // private and call onChanged.
        return Collections.unmodifiableList(photos_);
      }
      public int getPhotosCount() {
        return photos_.size();
      }
      public String getPhotos(int index) {
        return photos_.get(index);
      }
      public ByteString
          getPhotosBytes(int index) {
        return photos_.getByteString(index);
      }
      public IdPhotosBuilder setPhotos(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePhotosIsMutable();
        photos_.set(index, value);
        onChanged();
        return this;
      }
      public IdPhotosBuilder addPhotos(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePhotosIsMutable();
        photos_.add(value);
        onChanged();
        return this;
      }
      public IdPhotosBuilder addPhotosBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensurePhotosIsMutable();
        photos_.add(value);
        onChanged();
        return this;
      }
      /**
       * Makes the list private first, then appends each value in iteration order.
       */
      public IdPhotosBuilder addAllPhotos(
          Iterable<String> values) {
        ensurePhotosIsMutable();
        GeneratedMessage.Builder.addAll(
            values, photos_);
        onChanged();
        return this;
      }
      /**
       * Points back at the shared empty list and clears only the ownership bit; id presence is
       * unaffected.
       */
      public IdPhotosBuilder clearPhotos() {
        photos_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
    }

    static {
      // Default instance with empty id and no photos; hasId is false on it.
      defaultInstance = new IdPhotos(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Only a required id; hasId separates a set empty id from no id.
   */
  public interface IdMessageOrBuilder extends
      MessageOrBuilder {

    // required string id = 1;
    boolean hasId();
    String getId();
    ByteString
        getIdBytes();
  }
  /**
   * Message carrying just a required id; the string caching and presence rules match the id in
   * IdPhotos.
   */
  public static final class IdMessage extends
      GeneratedMessage implements
      IdMessageOrBuilder {
    // Use IdMessage.newBuilder() to construct.
    private IdMessage(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private IdMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final IdMessage defaultInstance;
    public static IdMessage getDefaultInstance() {
      return defaultInstance;
    }

    public IdMessage getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * No repeated field, so no local ownership bits are needed; tag 10 sets the presence bit and
     * keeps the raw bytes.
     */
    private IdMessage(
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
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, wire type 2; a later duplicate overwrites the earlier id.
            case 10: {
              bitField0_ |= 0x00000001;
              id_ = input.readBytes();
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
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SureliveProto.idMessageDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SureliveProto.idMessageFieldAccessorTable
          .ensureFieldAccessorsInitialized(IdMessage.class, IdMessageBuilder.class);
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

    @Override
    public Parser<IdMessage> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // required string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * String or ByteString, whichever form the getters last produced.
     */
    private Object id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Caches the decoded String only when the bytes are valid UTF-8, so invalid bytes are still
     * written out unchanged.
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
     * Empty default id; presence is tracked separately in bitField0_.
     */
    private void initFields() {
      id_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Fails and caches 0 when id was never set; the outcome never changes afterwards since the
     * message is immutable.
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
     * Writes the id only when present, then unknown fields, so an empty message writes just its
     * unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIdBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: id "abc" gives 1 tag byte + 1 length byte + 3 data bytes = 5 before unknown fields.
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

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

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
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static IdMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static IdMessage parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static IdMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static IdMessage parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static IdMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static IdMessageBuilder newBuilder() { return IdMessageBuilder.create(); }
    public IdMessageBuilder newBuilderForType() { return newBuilder(); }
    public static IdMessageBuilder newBuilder(IdMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public IdMessageBuilder toBuilder() { return newBuilder(this); }

    @Override
    protected IdMessageBuilder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      IdMessageBuilder builder = new IdMessageBuilder(parent);
      return builder;
    }

    /**
     * Builder with one presence bit, 0x1 for id; no list ownership to track.
     */
    public static final class IdMessageBuilder extends
        GeneratedMessage.Builder<IdMessageBuilder>
       implements IdMessageOrBuilder {
      private int bitField0_;

      public static final Descriptors.Descriptor
          getDescriptor() {
        return SureliveProto.idMessageDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SureliveProto.idMessageFieldAccessorTable
            .ensureFieldAccessorsInitialized(IdMessage.class, IdMessageBuilder.class);
      }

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
       * Resets id to empty and clears presence, so build fails until an id is set.
       */
      public IdMessageBuilder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public IdMessageBuilder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return SureliveProto.idMessageDescriptor;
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

      /**
       * Copies the presence bit and the id object in its current form; nothing needs freezing.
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

      public IdMessageBuilder mergeFrom(Message other) {
        if (other instanceof IdMessage) {
          return mergeFrom((IdMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Takes the other's id only if set, keeping its stored form; unknown fields are merged too.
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

      /**
       * Builder-side required check: false until an id is set.
       */
      public final boolean isInitialized() {
        if (!hasId()) {
          
          return false;
        }
        return true;
      }

      /**
       * Fields read before a parse error are merged before the exception is rethrown.
       */
      public IdMessageBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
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

      // required string id = 1;
      private Object id_ = "";
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Caches the decoded String in place of the bytes on first call.
       */
      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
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
       * Null is rejected before the presence bit changes.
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
       * Stores the bytes as given; decoding waits until getId.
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
      /**
       * Clears presence and restores the empty default id.
       */
      public IdMessageBuilder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = IdMessage.getDefaultInstance().getId();
        onChanged();
        return this;
      }
    }

    static {
      // Default instance with empty id and presence clear, so isInitialized is false on it.
      defaultInstance = new IdMessage(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Required star, end and orderBy plus optional userId and lastId; the has-methods show whether
   * each was set, which the int and bool getters cannot since 0 and false are ordinary values.
   */
  public interface QueryRequestOrBuilder extends
      MessageOrBuilder {

    // optional string userId = 1;
    boolean hasUserId();
    String getUserId();
    ByteString
        getUserIdBytes();

    // required int32 star = 2;
    boolean hasStar();
    int getStar();

    // required int32 end = 3;
    boolean hasEnd();
    int getEnd();

    // optional string lastId = 4;
    boolean hasLastId();
    String getLastId();
    ByteString
        getLastIdBytes();

    // required bool orderBy = 5;
    boolean hasOrderBy();
    boolean getOrderBy();
  }
  /**
   * Five-field request message; bits 0x1, 0x2, 0x4, 0x8 and 0x10 of bitField0_ mark userId, star,
   * end, lastId and orderBy as set, in field-number order. Only presence is checked; the code puts
   * no bound on star or end or on how they relate.
   */
  public static final class QueryRequest extends
      GeneratedMessage implements
      QueryRequestOrBuilder {
    // Use QueryRequest.newBuilder() to construct.
    private QueryRequest(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private QueryRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final QueryRequest defaultInstance;
    public static QueryRequest getDefaultInstance() {
      return defaultInstance;
    }

    public QueryRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Each known tag sets its own bit and value; a field seen twice keeps the last value, and
     * fields may arrive in any order.
     */
    private QueryRequest(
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
            default: {
              if (!parseUnknownField(input, unknownFieldsBuilder,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2, field 1 length-delimited, kept as raw bytes.
            case 10: {
              bitField0_ |= 0x00000001;
              userId_ = input.readBytes();
              break;
            }
            // Tag 16 = (2 << 3) | 0, field 2 as a varint, read as a signed 32-bit value.
            case 16: {
              bitField0_ |= 0x00000002;
              star_ = input.readInt32();
              break;
            }
            // Tag 24 = (3 << 3) | 0, field 3 as a varint.
            case 24: {
              bitField0_ |= 0x00000004;
              end_ = input.readInt32();
              break;
            }
            // Tag 34 = (4 << 3) | 2, field 4 length-delimited, kept as raw bytes.
            case 34: {
              bitField0_ |= 0x00000008;
              lastId_ = input.readBytes();
              break;
            }
            // Tag 40 = (5 << 3) | 0; readBool treats any nonzero varint as true.
            case 40: {
              bitField0_ |= 0x00000010;
              orderBy_ = input.readBool();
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
    public static final Descriptors.Descriptor
        getDescriptor() {
      return SureliveProto.queryRequestDescriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SureliveProto.queryRequestFieldAccessorTable
          .ensureFieldAccessorsInitialized(QueryRequest.class, QueryRequestBuilder.class);
    }

    public static Parser<QueryRequest> PARSER =
        new AbstractParser<QueryRequest>() {
      public QueryRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new QueryRequest(input, extensionRegistry);
      }
    };

    @Override
    public Parser<QueryRequest> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // optional string userId = 1;
    public static final int USERID_FIELD_NUMBER = 1;
    /**
     * String or ByteString; absent userId still reads as the empty string, so check hasUserId.
     */
    private Object userId_;
    public boolean hasUserId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Caches the decoded String only when the bytes are valid UTF-8.
     */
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

    // required int32 star = 2;
    public static final int STAR_FIELD_NUMBER = 2;
    /**
     * Defaults to 0 when unset; hasStar tells an explicit 0 from absence.
     */
    private int star_;
    public boolean hasStar() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getStar() {
      return star_;
    }

    // required int32 end = 3;
    public static final int END_FIELD_NUMBER = 3;
    /**
     * Defaults to 0 when unset; hasEnd tells an explicit 0 from absence.
     */
    private int end_;
    public boolean hasEnd() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getEnd() {
      return end_;
    }

    // optional string lastId = 4;
    public static final int LASTID_FIELD_NUMBER = 4;
    /**
     * Same String or ByteString storage as userId_; absent reads as empty.
     */
    private Object lastId_;
    public boolean hasLastId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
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

    // required bool orderBy = 5;
    public static final int ORDERBY_FIELD_NUMBER = 5;
    /**
     * Defaults to false when unset; hasOrderBy tells an explicit false from absence.
     */
    private boolean orderBy_;
    public boolean hasOrderBy() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public boolean getOrderBy() {
      return orderBy_;
    }

    /**
     * Defaults for all five fields; presence bits stay clear, so a default message fails
     * isInitialized.
     */
    private void initFields() {
      userId_ = "";
      star_ = 0;
      end_ = 0;
      lastId_ = "";
      orderBy_ = false;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks star, then end, then orderBy; the first missing one stores 0 and returns false.
     * userId and lastId are optional and never checked.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasStar()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasEnd()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOrderBy()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields go out in field-number order, each only when its bit is set; an unset optional string
     * writes nothing rather than an empty value.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getUserIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, star_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, end_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getLastIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBool(5, orderBy_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: star 0, end 20, orderBy true and no strings give 2 + 2 + 2 = 6 bytes, one tag byte
     * plus one value byte each. A negative int32 is written as a 10-byte varint, so star -1 alone
     * costs 11.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getUserIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, star_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, end_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getLastIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBoolSize(5, orderBy_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static QueryRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static QueryRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QueryRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static QueryRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static QueryRequest parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static QueryRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static QueryRequest parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static QueryRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static QueryRequest parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static QueryRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static QueryRequestBuilder newBuilder() { return QueryRequestBuilder.create(); }
    public QueryRequestBuilder newBuilderForType() { return newBuilder(); }
    public static QueryRequestBuilder newBuilder(QueryRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public QueryRequestBuilder toBuilder() { return newBuilder(this); }

    @Override
    protected QueryRequestBuilder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      QueryRequestBuilder builder = new QueryRequestBuilder(parent);
      return builder;
    }

    /**
     * Builder whose five bits mean presence only; a required field becomes present through its
     * setter or a merge, and clearing it makes build fail again.
     */
    public static final class QueryRequestBuilder extends
        GeneratedMessage.Builder<QueryRequestBuilder>
       implements QueryRequestOrBuilder {
      private int bitField0_;

      public static final Descriptors.Descriptor
          getDescriptor() {
        return SureliveProto.queryRequestDescriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return SureliveProto.queryRequestFieldAccessorTable
            .ensureFieldAccessorsInitialized(QueryRequest.class, QueryRequestBuilder.class);
      }

      private QueryRequestBuilder() {
        maybeForceBuilderInitialization();
      }

      private QueryRequestBuilder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (QueryRequest.alwaysUseFieldBuilders) {
        }
      }
      private static QueryRequestBuilder create() {
        return new QueryRequestBuilder();
      }

      /**
       * Resets every field to its default and clears all five bits, so build fails until star, end
       * and orderBy are set again.
       */
      public QueryRequestBuilder clear() {
        super.clear();
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        star_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        end_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        lastId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        orderBy_ = false;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public QueryRequestBuilder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return SureliveProto.queryRequestDescriptor;
      }

      public QueryRequest getDefaultInstanceForType() {
        return QueryRequest.getDefaultInstance();
      }

      /**
       * Throws an UninitializedMessageException unless star, end and orderBy have all been set.
       */
      public QueryRequest build() {
        QueryRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each presence bit and value one for one; no list is involved, so nothing is frozen.
       */
      public QueryRequest buildPartial() {
        QueryRequest result = new QueryRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.star_ = star_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.end_ = end_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.lastId_ = lastId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.orderBy_ = orderBy_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public QueryRequestBuilder mergeFrom(Message other) {
        if (other instanceof QueryRequest) {
          return mergeFrom((QueryRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each field set in the other message overwrites ours; unset ones leave ours. Strings copy
       * the stored object to keep its String or ByteString form, while scalars go through their
       * setters, which set the bit and call onChanged. Example: ours star 1 and end 10, other with
       * only end 20, gives star 1 and end 20.
       */
      public QueryRequestBuilder mergeFrom(QueryRequest other) {
        if (other == QueryRequest.getDefaultInstance()) return this;
        if (other.hasUserId()) {
          bitField0_ |= 0x00000001;
          userId_ = other.userId_;
          onChanged();
        }
        if (other.hasStar()) {
          setStar(other.getStar());
        }
        if (other.hasEnd()) {
          setEnd(other.getEnd());
        }
        if (other.hasLastId()) {
          bitField0_ |= 0x00000008;
          lastId_ = other.lastId_;
          onChanged();
        }
        if (other.hasOrderBy()) {
          setOrderBy(other.getOrderBy());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same three required checks as the message, done on the builder's bits and not cached,
       * since the builder can change.
       */
      public final boolean isInitialized() {
        if (!hasStar()) {
          
          return false;
        }
        if (!hasEnd()) {
          
          return false;
        }
        if (!hasOrderBy()) {
          
          return false;
        }
        return true;
      }

      /**
       * Fields read before a parse error are merged into this builder before the exception is
       * rethrown.
       */
      public QueryRequestBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        QueryRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (QueryRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // optional string userId = 1;
      private Object userId_ = "";
      public boolean hasUserId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Caches the decoded String in place of the bytes on first call.
       */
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
      /**
       * Null is rejected before the presence bit changes.
       */
      public QueryRequestBuilder setUserId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        userId_ = value;
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given; decoding happens in getUserId.
       */
      public QueryRequestBuilder setUserIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        userId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the default instance's empty userId.
       */
      public QueryRequestBuilder clearUserId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        userId_ = QueryRequest.getDefaultInstance().getUserId();
        onChanged();
        return this;
      }

      // required int32 star = 2;
      private int star_ ;
      public boolean hasStar() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getStar() {
        return star_;
      }
      /**
       * Accepts any int, negatives included, and marks star present so isInitialized can pass.
       */
      public QueryRequestBuilder setStar(int value) {
        bitField0_ |= 0x00000002;
        star_ = value;
        onChanged();
        return this;
      }
      /**
       * Marks star absent again, so build fails until it is set.
       */
      public QueryRequestBuilder clearStar() {
        bitField0_ = (bitField0_ & ~0x00000002);
        star_ = 0;
        onChanged();
        return this;
      }

      // required int32 end = 3;
      private int end_ ;
      public boolean hasEnd() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getEnd() {
        return end_;
      }
      /**
       * Accepts any int and marks end present; no check against star is made.
       */
      public QueryRequestBuilder setEnd(int value) {
        bitField0_ |= 0x00000004;
        end_ = value;
        onChanged();
        return this;
      }
      /**
       * Marks end absent again, so build fails until it is set.
       */
      public QueryRequestBuilder clearEnd() {
        bitField0_ = (bitField0_ & ~0x00000004);
        end_ = 0;
        onChanged();
        return this;
      }

      // optional string lastId = 4;
      private Object lastId_ = "";
      public boolean hasLastId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * Caches the decoded String in place of the bytes on first call.
       */
      public String getLastId() {
        Object ref = lastId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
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
       * Null is rejected before the presence bit changes.
       */
      public QueryRequestBuilder setLastId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        lastId_ = value;
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given; decoding happens in getLastId.
       */
      public QueryRequestBuilder setLastIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        lastId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores the default instance's empty lastId.
       */
      public QueryRequestBuilder clearLastId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        lastId_ = QueryRequest.getDefaultInstance().getLastId();
        onChanged();
        return this;
      }

      // required bool orderBy = 5;
      private boolean orderBy_ ;
      public boolean hasOrderBy() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public boolean getOrderBy() {
        return orderBy_;
      }
      /**
       * Setting false still marks orderBy present, which build requires.
       */
      public QueryRequestBuilder setOrderBy(boolean value) {
        bitField0_ |= 0x00000010;
        orderBy_ = value;
        onChanged();
        return this;
      }
      /**
       * Marks orderBy absent, so build fails until it is set again.
       */
      public QueryRequestBuilder clearOrderBy() {
        bitField0_ = (bitField0_ & ~0x00000010);
        orderBy_ = false;
        onChanged();
        return this;
      }
    }

    static {
      // Default instance with every field at its default and no presence bits, so it is not
      // initialized.
      defaultInstance = new QueryRequest(true);
      defaultInstance.initFields();
    }
  }


  /**
   * Returns the file descriptor stored by the assigner in the static block below.
   */
  public static Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }
  private static Descriptors.FileDescriptor
      fileDescriptor;
  /**
   * Per-message descriptor and accessor table pairs, each set together by the assigner and read by
   * the matching class's getDescriptor and internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor
    photoListDescriptor;
  private static
    GeneratedMessage.FieldAccessorTable photoListFieldAccessorTable;
  private static Descriptors.Descriptor
    idPhotosDescriptor;
  private static
    GeneratedMessage.FieldAccessorTable idPhotosFieldAccessorTable;
  private static Descriptors.Descriptor
    idMessageDescriptor;
  private static
    GeneratedMessage.FieldAccessorTable idMessageFieldAccessorTable;
  private static Descriptors.Descriptor
    queryRequestDescriptor;
  private static
    GeneratedMessage.FieldAccessorTable queryRequestFieldAccessorTable;
  static {
    // Serialized descriptor for the whole file, split across string literals; it must stay in step
    // with the classes above, because their parsers use field numbers and tags directly rather
    // than reading them from it.
    String[] descriptorData = {
        "\n\023SureliveProto.proto\022\rsureliveproto\"#\n\t" +
        "PhotoList\022\026\n\006photos\030\001 \003(\tR\006photos\"2\n\010IdP" +
        "hotos\022\016\n\002id\030\001 \002(\tR\002id\022\026\n\006photos\030\002 \003(\tR\006p" +
        "hotos\"\033\n\tIdMessage\022\016\n\002id\030\001 \002(\tR\002id\"~\n\014Qu" +
        "eryRequest\022\026\n\006userId\030\001 \001(\tR\006userId\022\022\n\004st" +
        "ar\030\002 \002(\005R\004star\022\020\n\003end\030\003 \002(\005R\003end\022\026\n\006last" +
        "Id\030\004 \001(\tR\006lastId\022\030\n\007orderBy\030\005 \002(\010R\007order" +
        "ByB&\n\025com.belrevel.sureliveB\rSurelivePro" +
        "to"
    };
    // Callback run once the descriptor data is parsed: it stores the root, then picks message
    // types by position. Indices 0 to 3 must follow the order of types in descriptorData, or a
    // class would receive another type's descriptor.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          fileDescriptor = root;
          photoListDescriptor =
            getFileDescriptor().getMessageTypes().get(0);
          // The names are camel-case field names; the accessor table resolves them by reflection
          // to methods such as getPhotosList and addPhotos when ensureFieldAccessorsInitialized is
          // first called.
          photoListFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              photoListDescriptor,
              new String[] { "Photos", });
          idPhotosDescriptor =
            getFileDescriptor().getMessageTypes().get(1);
          idPhotosFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              idPhotosDescriptor,
              new String[] { "Id", "Photos", });
          idMessageDescriptor =
            getFileDescriptor().getMessageTypes().get(2);
          idMessageFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              idMessageDescriptor,
              new String[] { "Id", });
          queryRequestDescriptor =
            getFileDescriptor().getMessageTypes().get(3);
          queryRequestFieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              queryRequestDescriptor,
              new String[] { "UserId", "Star", "End", "LastId", "OrderBy", });
          // No extension registry is needed for this file, so null is returned.
          return null;
        }
      };
    // Parses descriptorData against an empty list of dependency files, builds the FileDescriptor
    // and then invokes the assigner.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
      }, assigner);
  }
}
