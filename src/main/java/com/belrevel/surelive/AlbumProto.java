/*
 * Defines two protocol buffer message types on the protobuf GeneratedMessage runtime: AlbumList
 * holds a repeated list of AlbumData entries and a required 64-bit total, and AlbumData holds a
 * required id string, a required string payload and a repeated list of photo strings. A static
 * block builds the file descriptor from an embedded serialized form and, through a callback, fills
 * in the per-message descriptors and reflection accessor tables that every message and builder
 * later looks up. Reading goes from the static PARSER fields into private stream constructors, and
 * writing goes through getSerializedSize and then writeTo. Messages expose no public setters;
 * changes are made on builders, whose build or buildPartial hand their state to a new message.
 */
package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Never instantiated, because its constructor is private; it carries the shared descriptor state,
 * the nested message, builder and interface types, and two static entry points.
 */
public final class AlbumProto {
	
	
	/**
	 * The body is empty because the file declares no extensions, so the registry passed in is left
	 * unchanged.
	 */
	public static void registerAllExtensions(
			ExtensionRegistry registry) {
	}
	
	/**
	 * Stays null until the descriptor-assigner callback in the static block runs; it is taken from
	 * position 0 of the file's message types.
	 */
	private static Descriptors.Descriptor internal_static_Album_AlbumList_descriptor;
	  /**
	   * Lets the reflection API reach the AlbumList accessors. It is built from the camel-case
	   * names "List" and "Total", which the runtime uses to find the matching get, has and set
	   * methods.
	   */
	  private static 
	    GeneratedMessage.FieldAccessorTable internal_static_Album_AlbumList_fieldAccessorTable;
	  /**
	   * Taken from position 1 of the file's message types, so AlbumData must stay second in the
	   * descriptor.
	   */
	  private static Descriptors.Descriptor internal_static_Album_AlbumData_descriptor;
	  private static 
	    GeneratedMessage.FieldAccessorTable internal_static_Album_AlbumData_fieldAccessorTable;

	  /**
	   * The JVM runs the static initializer before this method can return, so the value is the
	   * built descriptor, never the initial null.
	   */
	  public static Descriptors.FileDescriptor getDescriptor() {
	    return descriptor;
	  }
	  private static Descriptors.FileDescriptor descriptor;
	  static {
	    // The serialized file descriptor, split over concatenated literals. It has to stay
	    // byte-for-byte consistent with the field numbers and wire tags that the hand-written
	    // parse and write paths below switch on.
	    String[] descriptorData = {
	        "\n\020AlbumProto.proto\022\nalbumproto\"L\n\tAlbumL" +
	        "ist\022)\n\004list\030\001 \003(\0132\025.albumproto.AlbumData" +
	        "R\004list\022\024\n\005total\030\002 \002(\003R\005total\"Q\n\tAlbumDat" +
	        "a\022\016\n\002id\030\001 \002(\tR\002id\022\034\n\talbumData\030\002 \002(\tR\tal" +
	        "bumData\022\026\n\006photos\030\003 \003(\tR\006photosB#\n\025com.b" +
	        "elrevel.sureliveB\nAlbumProto"
	    };
	    // The runtime calls this once the descriptor is built. It stores the root first, because
	    // the getDescriptor() calls that follow read that field. It then picks message types by
	    // position, so reordering them in the descriptor would attach the wrong accessor table to
	    // each class.
	    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = 
	      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
	        @Override
	        public ExtensionRegistry assignDescriptors(
	            Descriptors.FileDescriptor root) {
	          descriptor = root;
	          internal_static_Album_AlbumList_descriptor =
	            getDescriptor().getMessageTypes().get(0);
	          // The order of this name array must match the field order in the descriptor: List is
	          // field 1 and Total is field 2.
	          internal_static_Album_AlbumList_fieldAccessorTable = new
	            GeneratedMessage.FieldAccessorTable(
	              internal_static_Album_AlbumList_descriptor,
	              new String[] { "List", "Total", });
	          internal_static_Album_AlbumData_descriptor =
	            getDescriptor().getMessageTypes().get(1);
	          internal_static_Album_AlbumData_fieldAccessorTable = new
	            GeneratedMessage.FieldAccessorTable(
	              internal_static_Album_AlbumData_descriptor,
	              new String[] { "Id", "AlbumData", "Photos", });
	          // Returning null tells the runtime that no extension registry is needed to reparse
	          // any options.
	          return null;
	        }
	      };
	    // The empty dependency array means this descriptor imports no other descriptor files.
	    Descriptors.FileDescriptor
	      .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
	        }, assigner);
	  }
	  private AlbumProto() {}
	  
	  /**
	   * The message class. All instances come from the stream constructor, a builder, or the
	   * single default instance.
	   */
	  public static final class AlbumList extends
	      GeneratedMessage implements
	      AlbumListOrBuilder {
	    // Use AlbumList.newBuilder() to construct.
	    private AlbumList(GeneratedMessage.Builder<?> builder) {
	      super(builder);
	      // Keeps the builder's unknown fields so that a message rebuilt from a parsed one still
	      // writes them back out.
	      this.unknownFields = builder.getUnknownFields();
	    }
	    /**
	     * Used only for the default instance. Its fields stay at Java defaults until the static
	     * block at the end of the class calls initFields.
	     */
	    private AlbumList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

	    private static final AlbumList defaultInstance;
	    public static AlbumList getDefaultInstance() {
	      return defaultInstance;
	    }

	    @Override
	    public AlbumList getDefaultInstanceForType() {
	      return defaultInstance;
	    }

	    /**
	     * Holds every field whose tag the parsing switch does not recognise, so writeTo and
	     * getSerializedSize can emit it again unchanged.
	     */
	    private final UnknownFieldSet unknownFields;
	    @Override
	    public final UnknownFieldSet
	        getUnknownFields() {
	      return this.unknownFields;
	    }
	    /**
	     * Reads tags until the stream ends (tag 0) or parseUnknownField reports an end-group tag.
	     * The local mutable_bitField0_ records whether list_ has already been replaced by a fresh
	     * ArrayList, so later field-1 entries are appended to that list instead of allocating a
	     * new one.
	     */
	    private AlbumList(
	        CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      // Runs first so that a field absent from the input reads as an empty list and 0 rather
	      // than null.
	      initFields();
	      int mutable_bitField0_ = 0;
	      UnknownFieldSet.Builder unknownFields =
	          UnknownFieldSet.newBuilder();
	      try {
	        boolean done = false;
	        while (!done) {
	          // Each tag is (fieldNumber << 3) | wireType, and readTag returns 0 at the end of
	          // input, which is what stops the loop.
	          int tag = input.readTag();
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
	            // 10 = (1 << 3) | 2, meaning field 1 with a length-delimited payload. Each
	            // occurrence adds one nested AlbumData read by that type's PARSER. The list is
	            // allocated lazily, so a message with no entries keeps the shared empty list.
	            case 10: {
	              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
	                list_ = new ArrayList<AlbumData>();
	                mutable_bitField0_ |= 0x00000001;
	              }
	              list_.add(input.readMessage(AlbumData.PARSER, extensionRegistry));
	              break;
	            }
	            // 16 = (2 << 3) | 0, meaning field 2 as a varint. It sets presence bit 0x1, which
	            // hasTotal reads. If the tag appears twice, the later value overwrites the earlier
	            // one.
	            case 16: {
	              bitField0_ |= 0x00000001;
	              total_ = input.readInt64();
	              break;
	            }
	          }
	        }
	      } catch (InvalidProtocolBufferException e) {
	        // Attaches the partly filled message to the exception so that a caller such as the
	        // builder's stream mergeFrom can still merge what was read before the failure.
	        throw e.setUnfinishedMessage(this);
	      } catch (java.io.IOException e) {
	        throw new InvalidProtocolBufferException(
	            e.getMessage()).setUnfinishedMessage(this);
	      } finally {
	        // Sits in finally so that even a message left unfinished by an error has a read-only
	        // list and a built unknown-field set.
	        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
	          list_ = Collections.unmodifiableList(list_);
	        }
	        this.unknownFields = unknownFields.build();
	        makeExtensionsImmutable();
	      }
	    }
	    public static final Descriptors.Descriptor
	        getDescriptor() {
	      return internal_static_Album_AlbumList_descriptor;
	    }

	    @Override
	    protected GeneratedMessage.FieldAccessorTable
	        internalGetFieldAccessorTable() {
	      return internal_static_Album_AlbumList_fieldAccessorTable
	          .ensureFieldAccessorsInitialized(AlbumList.class, AlbumList.AlbumListBuilder.class);
	    }

	    /**
	     * Every static parseFrom and parseDelimitedFrom overload routes through this parser.
	     * parsePartialFrom skips the required-field check, and the AbstractParser parseFrom
	     * methods apply that check afterwards and throw if total or an entry's required fields are
	     * missing.
	     */
	    public static Parser<AlbumList> PARSER =
	        new AbstractParser<AlbumList>() {
	      @Override
	      public AlbumList parsePartialFrom(
	          CodedInputStream input,
	          ExtensionRegistryLite extensionRegistry)
	          throws InvalidProtocolBufferException {
	        return new AlbumList(input, extensionRegistry);
	      }
	    };

	    @Override
	    public Parser<AlbumList> getParserForType() {
	      return PARSER;
	    }

	    /**
	     * In the message, bit 0x1 means total is present. The builder keeps total at bit 0x2, and
	     * buildPartial translates between the two layouts.
	     */
	    private int bitField0_;
	    // repeated AlbumData List = 1;
	    public static final int LIST_FIELD_NUMBER = 1;
	    private List<AlbumData> list_;
	    @Override
	    public List<AlbumData> getListList() {
	      // Returns the stored list itself without copying it; the message offers no way to add to
	      // it.
	      return list_;
	    }
	    @Override
	    public List<? extends AlbumDataOrBuilder>
	        getListOrBuilderList() {
	      return list_;
	    }
	    @Override
	    public int getListCount() {
	      return list_.size();
	    }
	    @Override
	    public AlbumData getList(int index) {
	      return list_.get(index);
	    }
	    @Override
	    public AlbumDataOrBuilder getListOrBuilder(
	        int index) {
	      return list_.get(index);
	    }

	    // required Total = 2;
	    public static final int TOTAL_FIELD_NUMBER = 2;
	    private long total_;
	    @Override
	    public boolean hasTotal() {
	      // Needed because total_ alone cannot tell an explicit 0 apart from a field that was
	      // never set.
	      return ((bitField0_ & 0x00000001) == 0x00000001);
	    }
	    @Override
	    public long getTotal() {
	      return total_;
	    }

	    private void initFields() {
	      list_ = Collections.emptyList();
	      total_ = 0L;
	    }
	    /**
	     * Caches the answer: -1 means not yet computed, 0 means false and 1 means true. Caching
	     * holds because a message's fields do not change after construction.
	     */
	    private byte memoizedIsInitialized = -1;
	    @Override
	    public final boolean isInitialized() {
	      byte isInitialized = memoizedIsInitialized;
	      if (isInitialized != -1) return isInitialized == 1;

	      // Fails when total is absent, and also when any nested entry lacks its own required id
	      // or albumData. For example, total = 3 with one entry that has no id gives false.
	      if (!hasTotal()) {
	        memoizedIsInitialized = 0;
	        return false;
	      }
	      for (int i = 0; i < getListCount(); i++) {
	        if (!getList(i).isInitialized()) {
	          memoizedIsInitialized = 0;
	          return false;
	        }
	      }
	      memoizedIsInitialized = 1;
	      return true;
	    }

	    @Override
	    public void writeTo(CodedOutputStream output)
	                        throws java.io.IOException {
	      // Computes and memoizes sizes before writing, so the nested entries' sizes, which
	      // writeMessage needs for their length prefixes, are already cached.
	      getSerializedSize();
	      // Writes in field-number order: every list entry as a field-1 message, then total only
	      // when its presence bit is set, then any preserved unknown fields.
	      for (int i = 0; i < list_.size(); i++) {
	        output.writeMessage(1, list_.get(i));
	      }
	      if (((bitField0_ & 0x00000001) == 0x00000001)) {
	        output.writeInt64(2, total_);
	      }
	      getUnknownFields().writeTo(output);
	    }

	    /**
	     * -1 means not yet computed. The value is computed once and then reused, which relies on
	     * the message being unchanged after construction.
	     */
	    private int memoizedSerializedSize = -1;
	    @Override
	    public int getSerializedSize() {
	      int size = memoizedSerializedSize;
	      if (size != -1) return size;

	      size = 0;
	      // computeMessageSize counts the tag, the length varint and the nested bytes, so each
	      // entry adds at least two bytes even when empty.
	      for (int i = 0; i < list_.size(); i++) {
	        size += CodedOutputStream
	          .computeMessageSize(1, list_.get(i));
	      }
	      // Total is a varint after a one-byte tag. For example, total = 5 costs 1 + 1 = 2 bytes,
	      // while total = -1 costs 1 + 10 = 11, because a negative int64 always takes ten varint
	      // bytes.
	      if (((bitField0_ & 0x00000001) == 0x00000001)) {
	        size += CodedOutputStream
	          .computeInt64Size(2, total_);
	      }
	      size += getUnknownFields().getSerializedSize();
	      memoizedSerializedSize = size;
	      return size;
	    }

	    private static final long serialVersionUID = 0L;
	    /**
	     * Delegates Java serialization to the superclass's replacement object instead of
	     * serializing these fields directly.
	     */
	    @Override
	    protected Object writeReplace()
	        throws ObjectStreamException {
	      return super.writeReplace();
	    }

	    public static AlbumList parseFrom(
	        ByteString data)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data);
	    }
	    public static AlbumList parseFrom(
	        ByteString data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data, extensionRegistry);
	    }
	    public static AlbumList parseFrom(byte[] data)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data);
	    }
	    public static AlbumList parseFrom(
	        byte[] data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data, extensionRegistry);
	    }
	    public static AlbumList parseFrom(
	        InputStream input)
	        throws java.io.IOException {
	      return PARSER.parseFrom(input);
	    }
	    public static AlbumList parseFrom(
	        InputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	      return PARSER.parseFrom(input, extensionRegistry);
	    }
	    /**
	     * Reads a varint length prefix and then exactly that many bytes, so several messages can
	     * follow one another on one stream; at a clean end of stream it returns null instead of
	     * throwing.
	     */
	    public static AlbumList parseDelimitedFrom(InputStream input)
	        throws java.io.IOException {
	      return PARSER.parseDelimitedFrom(input);
	    }
	    public static AlbumList parseDelimitedFrom(
	        InputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	      return PARSER.parseDelimitedFrom(input, extensionRegistry);
	    }
	    public static AlbumList parseFrom(
	        CodedInputStream input)
	        throws java.io.IOException {
	      return PARSER.parseFrom(input);
	    }
	    public static AlbumList parseFrom(
	        CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	      return PARSER.parseFrom(input, extensionRegistry);
	    }

	    public static AlbumListBuilder newBuilder() { return AlbumListBuilder.create(); }
	    @Override
	    public AlbumListBuilder newBuilderForType() { return newBuilder(); }
	    /**
	     * Starts from an empty builder and merges the prototype into it, so the repeated list and
	     * the presence bits follow mergeFrom's rules.
	     */
	    public static AlbumListBuilder newBuilder(AlbumList prototype) {
	      return newBuilder().mergeFrom(prototype);
	    }
	    @Override
	    public AlbumListBuilder toBuilder() { return newBuilder(this); }

	    /**
	     * Creates a builder attached to a parent builder, so that changes in this nested builder
	     * are reported upward to the parent.
	     */
	    @Override
	    protected AlbumListBuilder newBuilderForType(
	        GeneratedMessage.BuilderParent parent) {
	      AlbumListBuilder builder = new AlbumListBuilder(parent);
	      return builder;
	    }
	    /**
	     * The builder's bitField0_ uses bit 0x1 to mean that list_ is a mutable ArrayList owned by
	     * this builder and bit 0x2 to mean that total is set.
	     */
	    public static final class AlbumListBuilder extends
	        GeneratedMessage.Builder<AlbumListBuilder>
	       implements
	        AlbumListOrBuilder {
	      public static final Descriptors.Descriptor
	          getDescriptor() {
	        return internal_static_Album_AlbumList_descriptor;
	      }

	      @Override
	      protected GeneratedMessage.FieldAccessorTable
	          internalGetFieldAccessorTable() {
	        return internal_static_Album_AlbumList_fieldAccessorTable
	            .ensureFieldAccessorsInitialized(AlbumList.class, AlbumList.AlbumListBuilder.class);
	      }

	      // Construct using com.belrevel.surelive.AlbumProto.AlbumList.newBuilder()
	      private AlbumListBuilder() {
	        maybeForceBuilderInitialization();
	      }

	      private AlbumListBuilder(
	          GeneratedMessage.BuilderParent parent) {
	        super(parent);
	        maybeForceBuilderInitialization();
	      }
	      /**
	       * When GeneratedMessage.alwaysUseFieldBuilders is on, switches the list to field-builder
	       * mode at once, so that both storage modes get exercised.
	       */
	      private void maybeForceBuilderInitialization() {
	        if (AlbumList
	                .alwaysUseFieldBuilders) {
	          getListFieldBuilder();
	        }
	      }
	      private static AlbumListBuilder create() {
	        return new AlbumListBuilder();
	      }

	      /**
	       * Resets whichever list storage mode is active. In plain-list mode it drops the
	       * ownership bit, and in field-builder mode it keeps the field builder but empties it.
	       */
	      @Override
	      public AlbumListBuilder clear() {
	        super.clear();
	        if (listBuilder_ == null) {
	          list_ = Collections.emptyList();
	          bitField0_ = (bitField0_ & ~0x00000001);
	        } else {
	          listBuilder_.clear();
	        }
	        total_ = 0L;
	        bitField0_ = (bitField0_ & ~0x00000002);
	        return this;
	      }

	      /**
	       * Takes a snapshot through buildPartial, so a builder with missing required fields can
	       * still be cloned.
	       */
	      @Override
	      public AlbumListBuilder clone() {
	        return create().mergeFrom(buildPartial());
	      }

	      @Override
	      public Descriptors.Descriptor getDescriptorForType() {
	        return internal_static_Album_AlbumList_descriptor;
	      }

	      @Override
	      public AlbumList getDefaultInstanceForType() {
	        return AlbumList.getDefaultInstance();
	      }

	      /**
	       * Throws an UninitializedMessageException when total is unset or any entry lacks id or
	       * albumData; buildPartial performs no such check.
	       */
	      @Override
	      public AlbumList build() {
	        AlbumList result = buildPartial();
	        if (!result.isInitialized()) {
	          throw newUninitializedMessageException(result);
	        }
	        return result;
	      }

	      /**
	       * Passes the builder's state to a new message. If the builder owns a mutable list, the
	       * list is wrapped as read-only and the ownership bit is cleared, so the builder's next
	       * change copies the list instead of altering the one the result now shares.
	       */
	      @Override
	      public AlbumList buildPartial() {
	        AlbumList result = new AlbumList(this);
	        int from_bitField0_ = bitField0_;
	        int to_bitField0_ = 0;
	        if (listBuilder_ == null) {
	          if (((bitField0_ & 0x00000001) == 0x00000001)) {
	            list_ = Collections.unmodifiableList(list_);
	            bitField0_ = (bitField0_ & ~0x00000001);
	          }
	          result.list_ = list_;
	        } else {
	          result.list_ = listBuilder_.build();
	        }
	        // Translates the builder's total bit 0x2 into the message's bit 0x1. For example, a
	        // builder bitField0_ of 0x3 gives the result 0x1 and leaves the builder at 0x2.
	        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
	          to_bitField0_ |= 0x00000001;
	        }
	        result.total_ = total_;
	        result.bitField0_ = to_bitField0_;
	        onBuilt();
	        return result;
	      }

	      /**
	       * An AlbumList takes the typed path below. Any other Message goes through the
	       * superclass's field-by-field reflective merge.
	       */
	      @Override
	      public AlbumListBuilder mergeFrom(Message other) {
	        if (other instanceof AlbumList) {
	          return mergeFrom((AlbumList)other);
	        } else {
	          super.mergeFrom(other);
	          return this;
	        }
	      }

	      /**
	       * Lists are concatenated and total is overwritten only when the other message has it.
	       * For example, [a] with total 3 merged with [b, c] with total 7 gives [a, b, c] with
	       * total 7. Merging the default instance returns at once.
	       */
	      public AlbumListBuilder mergeFrom(AlbumList other) {
	        if (other == AlbumList.getDefaultInstance()) return this;
	        if (listBuilder_ == null) {
	          if (!other.list_.isEmpty()) {
	            // When this list is empty, it adopts the other's list by reference and clears the
	            // ownership bit, so the copy is made only if the builder later changes the list.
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
	            // An empty field builder is discarded so that the other's list can be adopted by
	            // reference. A new field builder is recreated at once only when
	            // alwaysUseFieldBuilders is on.
	            if (listBuilder_.isEmpty()) {
	              listBuilder_.dispose();
	              listBuilder_ = null;
	              list_ = other.list_;
	              bitField0_ = (bitField0_ & ~0x00000001);
	              listBuilder_ = 
	                AlbumList.alwaysUseFieldBuilders ?
	                   getListFieldBuilder() : null;
	            } else {
	              listBuilder_.addAllMessages(other.list_);
	            }
	          }
	        }
	        if (other.hasTotal()) {
	          setTotal(other.getTotal());
	        }
	        mergeUnknownFields(other.getUnknownFields());
	        return this;
	      }

	      /**
	       * Not memoized, unlike the message version, because the builder's fields can still
	       * change.
	       */
	      @Override
	      public final boolean isInitialized() {
	        if (!hasTotal()) {
	          
	          return false;
	        }
	        for (int i = 0; i < getListCount(); i++) {
	          if (!getList(i).isInitialized()) {
	            
	            return false;
	          }
	        }
	        return true;
	      }

	      /**
	       * Parses a complete message and merges it in. If parsing fails, the finally block still
	       * merges whatever part was read before the exception is rethrown, so the builder keeps
	       * that partial content.
	       */
	      @Override
	      public AlbumListBuilder mergeFrom(
	          CodedInputStream input,
	          ExtensionRegistryLite extensionRegistry)
	          throws java.io.IOException {
	        AlbumList parsedMessage = null;
	        try {
	          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
	        } catch (InvalidProtocolBufferException e) {
	          parsedMessage = (AlbumList) e.getUnfinishedMessage();
	          throw e;
	        } finally {
	          if (parsedMessage != null) {
	            mergeFrom(parsedMessage);
	          }
	        }
	        return this;
	      }
	      private int bitField0_;

	      // repeated AlbumData List = 1;
	      private List<AlbumData> list_ =
	        Collections.emptyList();
	      /**
	       * Copy-on-write: list_ may be the shared empty list or another message's list, so it is
	       * copied into a private ArrayList before the first change, and the 0x1 bit marks that
	       * copy as owned.
	       */
	      private void ensureListIsMutable() {
	        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
	          list_ = new ArrayList<AlbumData>(list_);
	          bitField0_ |= 0x00000001;
	         }
	      }

	      /**
	       * Null until getListFieldBuilder first runs. From then on list_ is null and the field
	       * builder holds the entries, which is why every list method branches on this field.
	       */
	      private RepeatedFieldBuilder<
	          AlbumData, AlbumData.AlbumDataBuilder, AlbumDataOrBuilder> listBuilder_;

	      @Override
	      public List<AlbumData> getListList() {
	        if (listBuilder_ == null) {
	          return Collections.unmodifiableList(list_);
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
	      public AlbumData getList(int index) {
	        if (listBuilder_ == null) {
	          return list_.get(index);
	        } else {
	          return listBuilder_.getMessage(index);
	        }
	      }
	      /**
	       * The index must already exist; in plain-list mode ArrayList.set throws
	       * IndexOutOfBoundsException otherwise.
	       */
	      public AlbumListBuilder setList(
	          int index, AlbumData value) {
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
	       * Calls build() on the supplied builder, so this throws if that builder's id or
	       * albumData is not set.
	       */
	      public AlbumListBuilder setList(
	          int index, AlbumData.AlbumDataBuilder builderForValue) {
	        if (listBuilder_ == null) {
	          ensureListIsMutable();
	          list_.set(index, builderForValue.build());
	          onChanged();
	        } else {
	          listBuilder_.setMessage(index, builderForValue.build());
	        }
	        return this;
	      }
	      public AlbumListBuilder addList(AlbumData value) {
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
	      public AlbumListBuilder addList(
	          int index, AlbumData value) {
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
	      /**
	       * Appends a built copy, so later changes to the passed builder do not reach the stored
	       * entry.
	       */
	      public AlbumListBuilder addList(
	          AlbumData.AlbumDataBuilder builderForValue) {
	        if (listBuilder_ == null) {
	          ensureListIsMutable();
	          list_.add(builderForValue.build());
	          onChanged();
	        } else {
	          listBuilder_.addMessage(builderForValue.build());
	        }
	        return this;
	      }
	      public AlbumListBuilder addList(
	          int index, AlbumData.AlbumDataBuilder builderForValue) {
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
	       * Appends the elements in iteration order after making the list privately owned.
	       */
	      public AlbumListBuilder addAllList(
	          Iterable<? extends AlbumData> values) {
	        if (listBuilder_ == null) {
	          ensureListIsMutable();
	          GeneratedMessage.Builder.addAll(
	              values, list_);
	          onChanged();
	        } else {
	          listBuilder_.addAllMessages(values);
	        }
	        return this;
	      }
	      /**
	       * In plain-list mode it drops the list and the ownership bit together, so the next add
	       * starts from a fresh copy.
	       */
	      public AlbumListBuilder clearList() {
	        if (listBuilder_ == null) {
	          list_ = Collections.emptyList();
	          bitField0_ = (bitField0_ & ~0x00000001);
	          onChanged();
	        } else {
	          listBuilder_.clear();
	        }
	        return this;
	      }
	      public AlbumListBuilder removeList(int index) {
	        if (listBuilder_ == null) {
	          ensureListIsMutable();
	          list_.remove(index);
	          onChanged();
	        } else {
	          listBuilder_.remove(index);
	        }
	        return this;
	      }
	      /**
	       * Switches the builder to field-builder mode for good and returns a live nested builder
	       * whose edits appear in this builder's list.
	       */
	      public AlbumData.AlbumDataBuilder getListBuilder(
	          int index) {
	        return getListFieldBuilder().getBuilder(index);
	      }
	      @Override
	      public AlbumDataOrBuilder getListOrBuilder(
	          int index) {
	        if (listBuilder_ == null) {
	          return list_.get(index);  } else {
	          return listBuilder_.getMessageOrBuilder(index);
	        }
	      }
	      @Override
	      public List<? extends AlbumDataOrBuilder>
	           getListOrBuilderList() {
	        if (listBuilder_ != null) {
	          return listBuilder_.getMessageOrBuilderList();
	        } else {
	          return Collections.unmodifiableList(list_);
	        }
	      }
	      /**
	       * Appends a default AlbumData, which has neither id nor albumData, so build() fails
	       * until both are set through the returned builder.
	       */
	      public AlbumData.AlbumDataBuilder addListBuilder() {
	        return getListFieldBuilder().addBuilder(
	            AlbumData.getDefaultInstance());
	      }
	      public AlbumData.AlbumDataBuilder addListBuilder(
	          int index) {
	        return getListFieldBuilder().addBuilder(
	            index, AlbumData.getDefaultInstance());
	      }
	      public List<AlbumData.AlbumDataBuilder>
	           getListBuilderList() {
	        return getListFieldBuilder().getBuilderList();
	      }
	      /**
	       * Creates the field builder on first use from the current list. It passes the ownership
	       * bit so that the field builder knows whether it may change the list in place, and it
	       * passes the parent link and isClean() for change notification.
	       */
	      private RepeatedFieldBuilder<
	          AlbumData, AlbumData.AlbumDataBuilder, AlbumDataOrBuilder>
	          getListFieldBuilder() {
	        if (listBuilder_ == null) {
	          listBuilder_ = new RepeatedFieldBuilder<
	              AlbumData, AlbumData.AlbumDataBuilder, AlbumDataOrBuilder>(
	                  list_,
	                  ((bitField0_ & 0x00000001) == 0x00000001),
	                  getParentForChildren(),
	                  isClean());
	          // Nulled so that nothing keeps using the old list once the field builder owns the
	          // entries.
	          list_ = null;
	        }
	        return listBuilder_;
	      }

	      // required Total = 2;
	      private long total_ ;
	      @Override
	      public boolean hasTotal() {
	        return ((bitField0_ & 0x00000002) == 0x00000002);
	      }
	      @Override
	      public long getTotal() {
	        return total_;
	      }
	      /**
	       * Any value, including 0, marks total as present, which is what build() requires.
	       */
	      public AlbumListBuilder setTotal(long value) {
	        bitField0_ |= 0x00000002;
	        total_ = value;
	        onChanged();
	        return this;
	      }
	      public AlbumListBuilder clearTotal() {
	        bitField0_ = (bitField0_ & ~0x00000002);
	        total_ = 0L;
	        onChanged();
	        return this;
	      }
	    }

	    static {
	      // Builds the default instance after the parser and other static fields exist. Because
	      // initFields sets no presence bits, the default instance reports isInitialized() as
	      // false.
	      defaultInstance = new AlbumList(true);
	      defaultInstance.initFields();
	    }

	  }

	  /**
	   * The read API that both AlbumList and its builder implement, so callers can read from
	   * either one without knowing which they hold.
	   */
	  public interface AlbumListOrBuilder extends
	      MessageOrBuilder {

	    // repeated AlbumData List = 1;
	    List<AlbumData>
	        getListList();
	    AlbumData getList(int index);
	    int getListCount();
	    List<? extends AlbumDataOrBuilder>
	        getListOrBuilderList();
	    AlbumDataOrBuilder getListOrBuilder(
	        int index);

	    // required Total = 2;
	    boolean hasTotal();
	    long getTotal();
	  }
	  /**
	   * The entry message. Its string fields are stored as either a String or a ByteString and
	   * converted lazily by the getters.
	   */
	  public static final class AlbumData extends
	      GeneratedMessage implements
	      AlbumDataOrBuilder {
	    // Use AlbumData.newBuilder() to construct.
	    private AlbumData(GeneratedMessage.Builder<?> builder) {
	      super(builder);
	      this.unknownFields = builder.getUnknownFields();
	    }
	    private AlbumData(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

	    private static final AlbumData defaultInstance;
	    public static AlbumData getDefaultInstance() {
	      return defaultInstance;
	    }

	    @Override
	    public AlbumData getDefaultInstanceForType() {
	      return defaultInstance;
	    }

	    private final UnknownFieldSet unknownFields;
	    @Override
	    public final UnknownFieldSet
	        getUnknownFields() {
	      return this.unknownFields;
	    }
	    /**
	     * Reads the two string fields as raw ByteString without decoding them, and collects photos
	     * in a LazyStringArrayList that also defers decoding.
	     */
	    private AlbumData(
	        CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      initFields();
	      int mutable_bitField0_ = 0;
	      UnknownFieldSet.Builder unknownFields =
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
	              if (!parseUnknownField(input, unknownFields,
	                                     extensionRegistry, tag)) {
	                done = true;
	              }
	              break;
	            }
	            // 10 = (1 << 3) | 2, meaning field 1, id, as length-delimited bytes; it sets
	            // presence bit 0x1.
	            case 10: {
	              bitField0_ |= 0x00000001;
	              id_ = input.readBytes();
	              break;
	            }
	            // 18 = (2 << 3) | 2, meaning field 2, albumData; it sets presence bit 0x2, and a
	            // repeated occurrence keeps the last value.
	            case 18: {
	              bitField0_ |= 0x00000002;
	              albumData_ = input.readBytes();
	              break;
	            }
	            // 26 = (3 << 3) | 2, meaning field 3, photos. The local flag uses 0x4 for its own
	            // tracking, and each occurrence appends one string.
	            case 26: {
	              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
	                photos_ = new LazyStringArrayList();
	                mutable_bitField0_ |= 0x00000004;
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
	        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
	          // Wraps the photo list as read-only before the message escapes, including the
	          // unfinished message attached to a parse error.
	          photos_ = new UnmodifiableLazyStringList(photos_);
	        }
	        this.unknownFields = unknownFields.build();
	        makeExtensionsImmutable();
	      }
	    }
	    public static final Descriptors.Descriptor
	        getDescriptor() {
	      return internal_static_Album_AlbumData_descriptor;
	    }

	    @Override
	    protected GeneratedMessage.FieldAccessorTable
	        internalGetFieldAccessorTable() {
	      return internal_static_Album_AlbumData_fieldAccessorTable
	          .ensureFieldAccessorsInitialized(AlbumData.class, AlbumData.AlbumDataBuilder.class);
	    }

	    public static Parser<AlbumData> PARSER =
	        new AbstractParser<AlbumData>() {
	      @Override
	      public AlbumData parsePartialFrom(
	          CodedInputStream input,
	          ExtensionRegistryLite extensionRegistry)
	          throws InvalidProtocolBufferException {
	        return new AlbumData(input, extensionRegistry);
	      }
	    };

	    @Override
	    public Parser<AlbumData> getParserForType() {
	      return PARSER;
	    }

	    /**
	     * Bit 0x1 means id is present and bit 0x2 means albumData is present. Photos have no
	     * presence bit; an empty list means none.
	     */
	    private int bitField0_;
	    // required string Id = 1;
	    public static final int ID_FIELD_NUMBER = 1;
	    /**
	     * Holds either a String or a ByteString. The two getters convert between them and store
	     * the converted form back here.
	     */
	    private Object id_;
	    @Override
	    public boolean hasId() {
	      return ((bitField0_ & 0x00000001) == 0x00000001);
	    }
	    @Override
	    public String getId() {
	      // Decodes the bytes as UTF-8. It caches the String only when the bytes are valid UTF-8,
	      // so for invalid bytes the returned text contains replacement characters, while the
	      // original ByteString is kept and written back out unchanged.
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
	    @Override
	    public ByteString
	        getIdBytes() {
	      // Encodes a cached String back to UTF-8 and stores the ByteString in its place; later
	      // writes then reuse those bytes.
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

	    // required string AlbumData = 2;
	    public static final int ALBUMDATA_FIELD_NUMBER = 2;
	    private Object albumData_;
	    @Override
	    public boolean hasAlbumData() {
	      return ((bitField0_ & 0x00000002) == 0x00000002);
	    }
	    @Override
	    public String getAlbumData() {
	      Object ref = albumData_;
	      if (ref instanceof String) {
	        return (String) ref;
	      } else {
	        ByteString bs = 
	            (ByteString) ref;
	        String s = bs.toStringUtf8();
	        if (bs.isValidUtf8()) {
	          albumData_ = s;
	        }
	        return s;
	      }
	    }
	    @Override
	    public ByteString
	        getAlbumDataBytes() {
	      Object ref = albumData_;
	      if (ref instanceof String) {
	        ByteString b = 
	            ByteString.copyFromUtf8((String) ref);
	        albumData_ = b;
	        return b;
	      } else {
	        return (ByteString) ref;
	      }
	    }

	    // repeated string Photos = 3;
	    public static final int PHOTOS_FIELD_NUMBER = 3;
	    private LazyStringList photos_;
	    @Override
	    public List<String>
	        getPhotosList() {
	      // Returns the stored lazy list without copying it.
	      return photos_;
	    }
	    @Override
	    public int getPhotosCount() {
	      return photos_.size();
	    }
	    @Override
	    public String getPhotos(int index) {
	      return photos_.get(index);
	    }
	    @Override
	    public ByteString
	        getPhotosBytes(int index) {
	      return photos_.getByteString(index);
	    }

	    private void initFields() {
	      id_ = "";
	      albumData_ = "";
	      // All messages that have never had photos share the single LazyStringArrayList.EMPTY
	      // instance.
	      photos_ = LazyStringArrayList.EMPTY;
	    }
	    private byte memoizedIsInitialized = -1;
	    @Override
	    public final boolean isInitialized() {
	      byte isInitialized = memoizedIsInitialized;
	      if (isInitialized != -1) return isInitialized == 1;

	      // Requires both id and albumData to have been set; photos are optional. An explicitly
	      // set empty string counts as present.
	      if (!hasId()) {
	        memoizedIsInitialized = 0;
	        return false;
	      }
	      if (!hasAlbumData()) {
	        memoizedIsInitialized = 0;
	        return false;
	      }
	      memoizedIsInitialized = 1;
	      return true;
	    }

	    @Override
	    public void writeTo(CodedOutputStream output)
	                        throws java.io.IOException {
	      getSerializedSize();
	      if (((bitField0_ & 0x00000001) == 0x00000001)) {
	        // Writes through getIdBytes, which caches the encoded form, so a String id is encoded
	        // only once across getSerializedSize and writeTo.
	        output.writeBytes(1, getIdBytes());
	      }
	      if (((bitField0_ & 0x00000002) == 0x00000002)) {
	        output.writeBytes(2, getAlbumDataBytes());
	      }
	      // Each photo becomes its own field-3 entry with its own tag and length prefix.
	      for (int i = 0; i < photos_.size(); i++) {
	        output.writeBytes(3, photos_.getByteString(i));
	      }
	      getUnknownFields().writeTo(output);
	    }

	    private int memoizedSerializedSize = -1;
	    @Override
	    public int getSerializedSize() {
	      int size = memoizedSerializedSize;
	      if (size != -1) return size;

	      size = 0;
	      if (((bitField0_ & 0x00000001) == 0x00000001)) {
	        // Counts the tag, the length varint and the bytes. For example, id "abc" costs 1 + 1 +
	        // 3 = 5 bytes.
	        size += CodedOutputStream
	          .computeBytesSize(1, getIdBytes());
	      }
	      if (((bitField0_ & 0x00000002) == 0x00000002)) {
	        size += CodedOutputStream
	          .computeBytesSize(2, getAlbumDataBytes());
	      }
	      {
	        // Sums the length-prefixed sizes and then adds one tag byte per photo, since tag 26
	        // fits in one varint byte. For example, photos ["ab", "cde"] give (1 + 2) + (1 + 3) =
	        // 7 bytes plus 2 tag bytes, which is 9.
	        int dataSize = 0;
	        for (int i = 0; i < photos_.size(); i++) {
	          dataSize += CodedOutputStream
	            .computeBytesSizeNoTag(photos_.getByteString(i));
	        }
	        size += dataSize;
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

	    public static AlbumData parseFrom(
	        ByteString data)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data);
	    }
	    public static AlbumData parseFrom(
	        ByteString data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data, extensionRegistry);
	    }
	    public static AlbumData parseFrom(byte[] data)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data);
	    }
	    public static AlbumData parseFrom(
	        byte[] data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data, extensionRegistry);
	    }
	    public static AlbumData parseFrom(
	        InputStream input)
	        throws java.io.IOException {
	      return PARSER.parseFrom(input);
	    }
	    public static AlbumData parseFrom(
	        InputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	      return PARSER.parseFrom(input, extensionRegistry);
	    }
	    public static AlbumData parseDelimitedFrom(InputStream input)
	        throws java.io.IOException {
	      return PARSER.parseDelimitedFrom(input);
	    }
	    public static AlbumData parseDelimitedFrom(
	        InputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	      return PARSER.parseDelimitedFrom(input, extensionRegistry);
	    }
	    public static AlbumData parseFrom(
	        CodedInputStream input)
	        throws java.io.IOException {
	      return PARSER.parseFrom(input);
	    }
	    public static AlbumData parseFrom(
	        CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws java.io.IOException {
	      return PARSER.parseFrom(input, extensionRegistry);
	    }

	    public static AlbumDataBuilder newBuilder() { return AlbumDataBuilder.create(); }
	    @Override
	    public AlbumDataBuilder newBuilderForType() { return newBuilder(); }
	    /**
	     * Copies the prototype's fields through mergeFrom, which shares its photo list until the
	     * builder first changes it.
	     */
	    public static AlbumDataBuilder newBuilder(AlbumData prototype) {
	      return newBuilder().mergeFrom(prototype);
	    }
	    @Override
	    public AlbumDataBuilder toBuilder() { return newBuilder(this); }

	    @Override
	    protected AlbumDataBuilder newBuilderForType(
	        GeneratedMessage.BuilderParent parent) {
	      AlbumDataBuilder builder = new AlbumDataBuilder(parent);
	      return builder;
	    }
	    /**
	     * The builder's bitField0_ uses 0x1 for id set and 0x2 for albumData set, the same layout
	     * as the message, plus 0x4 to mean that photos_ is a mutable list owned by this builder.
	     */
	    public static final class AlbumDataBuilder extends
	        GeneratedMessage.Builder<AlbumDataBuilder>
	       implements
	        AlbumDataOrBuilder {
	      public static final Descriptors.Descriptor
	          getDescriptor() {
	        return internal_static_Album_AlbumData_descriptor;
	      }

	      @Override
	      protected GeneratedMessage.FieldAccessorTable
	          internalGetFieldAccessorTable() {
	        return internal_static_Album_AlbumData_fieldAccessorTable
	            .ensureFieldAccessorsInitialized(AlbumData.class, AlbumData.AlbumDataBuilder.class);
	      }

	      // Construct using com.belrevel.surelive.AlbumProto.AlbumData.newBuilder()
	      private AlbumDataBuilder() {
	        maybeForceBuilderInitialization();
	      }

	      private AlbumDataBuilder(
	          GeneratedMessage.BuilderParent parent) {
	        super(parent);
	        maybeForceBuilderInitialization();
	      }
	      /**
	       * The body inside the flag check is empty because AlbumData has no message-typed fields
	       * that could need field builders.
	       */
	      private void maybeForceBuilderInitialization() {
	        if (AlbumData
	                .alwaysUseFieldBuilders) {
	        }
	      }
	      private static AlbumDataBuilder create() {
	        return new AlbumDataBuilder();
	      }

	      /**
	       * Resets each field to its empty default and clears its bit, including the photo
	       * ownership bit, so the next add copies the shared empty list.
	       */
	      @Override
	      public AlbumDataBuilder clear() {
	        super.clear();
	        id_ = "";
	        bitField0_ = (bitField0_ & ~0x00000001);
	        albumData_ = "";
	        bitField0_ = (bitField0_ & ~0x00000002);
	        photos_ = LazyStringArrayList.EMPTY;
	        bitField0_ = (bitField0_ & ~0x00000004);
	        return this;
	      }

	      @Override
	      public AlbumDataBuilder clone() {
	        return create().mergeFrom(buildPartial());
	      }

	      @Override
	      public Descriptors.Descriptor getDescriptorForType() {
	        return internal_static_Album_AlbumData_descriptor;
	      }

	      @Override
	      public AlbumData getDefaultInstanceForType() {
	        return AlbumData.getDefaultInstance();
	      }

	      @Override
	      public AlbumData build() {
	        AlbumData result = buildPartial();
	        if (!result.isInitialized()) {
	          throw newUninitializedMessageException(result);
	        }
	        return result;
	      }

	      /**
	       * Copies the id and albumData bits directly, because they share the message's layout. It
	       * wraps an owned photo list as read-only and clears bit 0x4, so the builder's next
	       * change copies the list. Bit 0x4 never reaches the result.
	       */
	      @Override
	      public AlbumData buildPartial() {
	        AlbumData result = new AlbumData(this);
	        int from_bitField0_ = bitField0_;
	        int to_bitField0_ = 0;
	        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
	          to_bitField0_ |= 0x00000001;
	        }
	        result.id_ = id_;
	        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
	          to_bitField0_ |= 0x00000002;
	        }
	        result.albumData_ = albumData_;
	        if (((bitField0_ & 0x00000004) == 0x00000004)) {
	          photos_ = new UnmodifiableLazyStringList(
	              photos_);
	          bitField0_ = (bitField0_ & ~0x00000004);
	        }
	        result.photos_ = photos_;
	        result.bitField0_ = to_bitField0_;
	        onBuilt();
	        return result;
	      }

	      @Override
	      public AlbumDataBuilder mergeFrom(Message other) {
	        if (other instanceof AlbumData) {
	          return mergeFrom((AlbumData)other);
	        } else {
	          super.mergeFrom(other);
	          return this;
	        }
	      }

	      /**
	       * Copies the other message's String or ByteString form as is, without decoding it, and
	       * sets the matching presence bits. Photos are concatenated the same way AlbumList
	       * concatenates its entries.
	       */
	      public AlbumDataBuilder mergeFrom(AlbumData other) {
	        if (other == AlbumData.getDefaultInstance()) return this;
	        if (other.hasId()) {
	          bitField0_ |= 0x00000001;
	          id_ = other.id_;
	          onChanged();
	        }
	        if (other.hasAlbumData()) {
	          bitField0_ |= 0x00000002;
	          albumData_ = other.albumData_;
	          onChanged();
	        }
	        if (!other.photos_.isEmpty()) {
	          // Adopts the other message's photo list by reference, without taking ownership, and
	          // leaves the copy to the first later change.
	          if (photos_.isEmpty()) {
	            photos_ = other.photos_;
	            bitField0_ = (bitField0_ & ~0x00000004);
	          } else {
	            ensurePhotosIsMutable();
	            photos_.addAll(other.photos_);
	          }
	          onChanged();
	        }
	        mergeUnknownFields(other.getUnknownFields());
	        return this;
	      }

	      /**
	       * Recomputed on every call because the builder can still change.
	       */
	      @Override
	      public final boolean isInitialized() {
	        if (!hasId()) {
	          
	          return false;
	        }
	        if (!hasAlbumData()) {
	          
	          return false;
	        }
	        return true;
	      }

	      /**
	       * As in AlbumList, whatever part was parsed before a failure is merged into the builder
	       * before the exception is rethrown.
	       */
	      @Override
	      public AlbumDataBuilder mergeFrom(
	          CodedInputStream input,
	          ExtensionRegistryLite extensionRegistry)
	          throws java.io.IOException {
	        AlbumData parsedMessage = null;
	        try {
	          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
	        } catch (InvalidProtocolBufferException e) {
	          parsedMessage = (AlbumData) e.getUnfinishedMessage();
	          throw e;
	        } finally {
	          if (parsedMessage != null) {
	            mergeFrom(parsedMessage);
	          }
	        }
	        return this;
	      }
	      private int bitField0_;

	      // required string Id = 1;
	      private Object id_ = "";
	      @Override
	      public boolean hasId() {
	        return ((bitField0_ & 0x00000001) == 0x00000001);
	      }
	      @Override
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
	      /**
	       * Rejects null. An empty string is accepted and marks id as present.
	       */
	      public AlbumDataBuilder setId(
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
	       * Clears the bit and resets the value to the default instance's id, which is the empty
	       * string set by initFields.
	       */
	      public AlbumDataBuilder clearId() {
	        bitField0_ = (bitField0_ & ~0x00000001);
	        id_ = AlbumData.getDefaultInstance().getId();
	        onChanged();
	        return this;
	      }
	      /**
	       * Stores the bytes without checking UTF-8; invalid bytes show up as replacement
	       * characters only when read back through getId.
	       */
	      public AlbumDataBuilder setIdBytes(
	          ByteString value) {
	        if (value == null) {
	          throw new NullPointerException();
	        }
	        bitField0_ |= 0x00000001;
	        id_ = value;
	        onChanged();
	        return this;
	      }

	      // required string AlbumData = 2;
	      private Object albumData_ = "";
	      @Override
	      public boolean hasAlbumData() {
	        return ((bitField0_ & 0x00000002) == 0x00000002);
	      }
	      @Override
	      public String getAlbumData() {
	        Object ref = albumData_;
	        if (!(ref instanceof String)) {
	          String s = ((ByteString) ref).toStringUtf8();
	          albumData_ = s;
	          return s;
	        } else {
	          return (String) ref;
	        }
	      }
	      @Override
	      public ByteString
	          getAlbumDataBytes() {
	        Object ref = albumData_;
	        if (ref instanceof String) {
	          ByteString b = 
	              ByteString.copyFromUtf8((String) ref);
	          albumData_ = b;
	          return b;
	        } else {
	          return (ByteString) ref;
	        }
	      }
	      /**
	       * Rejects null. Any other value, including an empty string, marks albumData as present.
	       */
	      public AlbumDataBuilder setAlbumData(
	          String value) {
	        if (value == null) {
	    throw new NullPointerException();
	  }
	  bitField0_ |= 0x00000002;
	        albumData_ = value;
	        onChanged();
	        return this;
	      }
	      public AlbumDataBuilder clearAlbumData() {
	        bitField0_ = (bitField0_ & ~0x00000002);
	        albumData_ = AlbumData.getDefaultInstance().getAlbumData();
	        onChanged();
	        return this;
	      }
	      /**
	       * Stores raw bytes without checking UTF-8, the same as setIdBytes.
	       */
	      public AlbumDataBuilder setAlbumDataBytes(
	          ByteString value) {
	        if (value == null) {
	          throw new NullPointerException();
	        }
	        bitField0_ |= 0x00000002;
	        albumData_ = value;
	        onChanged();
	        return this;
	      }

	      // repeated string Photos = 3;
	      private LazyStringList photos_ = LazyStringArrayList.EMPTY;
	      /**
	       * Copy-on-write for photos, keyed on bit 0x4, so shared lists from merged messages and
	       * the shared EMPTY instance are never changed in place.
	       */
	      private void ensurePhotosIsMutable() {
	        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
	          photos_ = new LazyStringArrayList(photos_);
	          bitField0_ |= 0x00000004;
	         }
	      }
	      @Override
	      public List<String>
	          getPhotosList() {
	        // Returns a read-only view of the list object held at the time of the call.
	        return java.util.Collections.unmodifiableList(photos_);
	      }
	      @Override
	      public int getPhotosCount() {
	        return photos_.size();
	      }
	      @Override
	      public String getPhotos(int index) {
	        return photos_.get(index);
	      }
	      @Override
	      public ByteString
	          getPhotosBytes(int index) {
	        return photos_.getByteString(index);
	      }
	      /**
	       * The index must already exist in the list; the value must not be null.
	       */
	      public AlbumDataBuilder setPhotos(
	          int index, String value) {
	        if (value == null) {
	    throw new NullPointerException();
	  }
	  ensurePhotosIsMutable();
	        photos_.set(index, value);
	        onChanged();
	        return this;
	      }
	      public AlbumDataBuilder addPhotos(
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
	       * Adds the bytes without a UTF-8 check; LazyStringArrayList decodes them only when the
	       * entry is read as a String.
	       */
	      public AlbumDataBuilder addPhotosBytes(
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
	       * Appends every element in iteration order after making the list privately owned.
	       */
	      public AlbumDataBuilder addAllPhotos(
	          Iterable<String> values) {
	        ensurePhotosIsMutable();
	        GeneratedMessage.Builder.addAll(
	            values, photos_);
	        onChanged();
	        return this;
	      }
	      /**
	       * Goes back to the shared EMPTY list and drops ownership, so the next add copies it
	       * first.
	       */
	      public AlbumDataBuilder clearPhotos() {
	        photos_ = LazyStringArrayList.EMPTY;
	        bitField0_ = (bitField0_ & ~0x00000004);
	        onChanged();
	        return this;
	      }
	    }

	    static {
	      // As with AlbumList, the default instance has no presence bits, so it fails
	      // isInitialized().
	      defaultInstance = new AlbumData(true);
	      defaultInstance.initFields();
	    }

	  }

	  /**
	   * The read API shared by AlbumData and its builder. Each string field is available both as
	   * decoded text and as raw bytes.
	   */
	  public interface AlbumDataOrBuilder extends
	      MessageOrBuilder {

	    // required string Id = 1;
	    boolean hasId();
	    String getId();
	    ByteString
	        getIdBytes();

	    // required string AlbumData = 2;
	    boolean hasAlbumData();
	    String getAlbumData();
	    ByteString
	        getAlbumDataBytes();

	    // repeated string Photos = 3;
	    List<String>
	        getPhotosList();
	    int getPhotosCount();
	    String getPhotos(int index);
	    ByteString
	        getPhotosBytes(int index);
	  }
}
