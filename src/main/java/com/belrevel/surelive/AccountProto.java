/*
 * Defines the protocol buffer message types for account data: two types holding separate repeated
 * key and value string lists, a login record, login and SMS-code requests, three types with no
 * fields, a user session and a channel record. Each message type pairs an immutable message class
 * with a mutable Builder. The message class is filled by a constructor that reads a
 * CodedInputStream and is written out by writeTo. The Builder's build rejects a message whose
 * required fields are missing. Singular fields record their presence in a bitField0_ int, one bit
 * per field in field-number order. Every type's getDescriptor and reflection accessors read static
 * descriptor fields of the outer class, which its static initializer fills once from a serialized
 * file descriptor.
 */
package com.belrevel.surelive;

import com.google.protobuf.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

/**
 * Holds every message type as a static nested class, plus the descriptor and accessor-table
 * statics those types read. A nested class reading one of these static fields triggers this
 * class's static initializer, so the descriptors are assigned before the first getDescriptor call
 * returns.
 */
public final class AccountProto
{
	
	/**
	 * Private constructor: the class is used only for its nested types and static members.
	 */
	private AccountProto()
	{
	}
	
	/**
	 * Has an empty body because no message type here declares extensions, so there is nothing to
	 * add to the registry.
	 */
	public static void registerAllExtensions(final ExtensionRegistry registry)
	{
	}
	
	/**
	 * Immutable message with two repeated string fields, paramKey (field 1) and paramValue (field
	 * 2), kept in separate lists. Nothing in this class ties index i of one list to index i of the
	 * other, and the two counts can differ.
	 */
	public static final class ParamMap extends GeneratedMessage
		implements ParamMapOrBuilder
	{
		// Use ParamMap.newBuilder() to construct.
		private ParamMap(final GeneratedMessage.Builder<?> builder)
		{
			// Called by Builder.buildPartial, which then assigns the list fields directly. The
			// builder's unknown fields are taken as they stand.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		/**
		 * Used only to create the shared default instance. The list fields stay null until the
		 * static initializer below calls initFields.
		 */
		private ParamMap(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		/**
		 * Shared by every static parseFrom overload and by Builder.mergeFrom. parsePartialFrom
		 * only runs the stream constructor; the AbstractParser parseFrom entry points add the
		 * isInitialized check on top of it.
		 */
		public static Parser<ParamMap> PARSER = new AbstractParser<ParamMap>()
		{
			@Override
			public ParamMap parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new ParamMap(input, extensionRegistry);
			}
		};
		
		/**
		 * The one empty ParamMap that getDefaultInstance returns and Builder.mergeFrom compares
		 * against by identity.
		 */
		private static final ParamMap defaultInstance = new ParamMap(true);
		
		/**
		 * Runs after defaultInstance is assigned, so its lists are set to the shared EMPTY list
		 * before any caller can obtain it.
		 */
		static
		{
			defaultInstance.initFields();
		}
		
		/**
		 * Every call returns the same object, so comparing against it with == is valid, and
		 * Builder.mergeFrom uses that comparison to skip empty merges.
		 */
		public static ParamMap getDefaultInstance()
		{
			return defaultInstance;
		}
		
		@Override
		public ParamMap getDefaultInstanceForType()
		{
			return defaultInstance;
		}
		
		@Override
		public Parser<ParamMap> getParserForType()
		{
			return PARSER;
		}
		
		/**
		 * Holds tags the parse loop does not handle. writeTo emits them again after the known
		 * fields, so a parse and write round trip keeps fields this class does not declare.
		 */
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}
		
		/**
		 * Reads tags until end of input (tag 0) or an end-group tag. Each field-1 or field-2
		 * payload is appended to its list as raw bytes, in the order it arrives.
		 */
		private ParamMap(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			// Bit 0x1 is set once a fresh paramKey_ list replaces the shared EMPTY list, and bit
			// 0x2 likewise for paramValue_. The finally block reads these bits to know which lists
			// it must wrap.
			int mutable_bitField0_ = 0;
			// Collects unknown tags locally, because the final unknownFields field can be assigned
			// only once, in the finally block.
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					// A tag is the field number shifted left three bits, ORed with the wire type.
					// readTag returns 0 at end of input.
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						// Any other tag is copied into unknownFields. parseUnknownField returns
						// false on an end-group tag, which ends this message. Java matches switch
						// cases by value, so listing default before the numbered labels does not
						// change which tag reaches which branch.
						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
						// 10 = (1 << 3) | 2, that is field 1 with a length-delimited payload. The
						// first occurrence allocates a new list in place of the EMPTY list shared
						// across instances; later occurrences append to it, so keys keep their
						// wire order.
						case 10:
						{
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001))
							{
								paramKey_ = new LazyStringArrayList();
								mutable_bitField0_ |= 0x00000001;
							}
							// Stored as a ByteString; LazyStringArrayList converts the element to
							// a String only when get reads it.
							paramKey_.add(input.readBytes());
							break;
						}
						// 18 = (2 << 3) | 2, that is field 2, length-delimited. Handled like the
						// keys but tracked with bit 0x2.
						case 18:
						{
							if (!((mutable_bitField0_ & 0x00000002) == 0x00000002))
							{
								paramValue_ = new LazyStringArrayList();
								mutable_bitField0_ |= 0x00000002;
							}
							paramValue_.add(input.readBytes());
							break;
						}
					}
				}
			}
			catch (final InvalidProtocolBufferException e)
			{
				// Attaches this partly filled object to the exception, so Builder.mergeFrom can
				// still merge what was read before the error.
				throw e.setUnfinishedMessage(this);
			}
			catch (final java.io.IOException e)
			{
				// Other I/O failures are rewrapped the same way, so callers see only
				// InvalidProtocolBufferException with the partial message attached.
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				// Runs on success and on failure. Any list allocated during parsing is wrapped
				// read-only, so neither a finished nor an unfinished message hands out the mutable
				// list. Lists that were never allocated remain the shared EMPTY.
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new UnmodifiableLazyStringList(paramKey_);
				}
				if (((mutable_bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new UnmodifiableLazyStringList(paramValue_);
				}
				// Assigning the final field inside finally sets it on every exit path, including
				// the exceptions thrown above.
				this.unknownFields = unknownFields.build();
				// Library hook that fixes extension state after parsing; this type declares no
				// extensions.
				makeExtensionsImmutable();
			}
		}
		
		/**
		 * Returns the static that the outer class's initializer assigned from the file descriptor.
		 */
		public static final Descriptors.Descriptor getDescriptor()
		{
			return paramMapDescriptor;
		}
		
		/**
		 * Binds the shared accessor table to ParamMap and its Builder on first use; later calls
		 * return the same table.
		 */
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return paramMapTable.ensureFieldAccessorsInitialized(ParamMap.class, Builder.class);
		}
		
		public static final int PARAMKEY_FIELD_NUMBER = 1;
		/**
		 * After construction this is either the EMPTY list or a list wrapped in
		 * UnmodifiableLazyStringList by the parser or by buildPartial, or a list adopted from
		 * another message.
		 */
		private LazyStringList paramKey_;
		
		/**
		 * Returns the backing list itself, not a copy. Reflection and callers see exactly the
		 * elements writeTo will emit.
		 */
		public List<String> getParamKeyList()
		{
			return paramKey_;
		}
		
		/**
		 * Zero for the default instance and for input that carried no field-1 tags.
		 */
		public int getParamKeyCount()
		{
			return paramKey_.size();
		}
		
		/**
		 * Throws IndexOutOfBoundsException unless 0 <= index < getParamKeyCount(). Decoding of the
		 * stored bytes is left to the list.
		 */
		public String getParamKey(final int index)
		{
			return paramKey_.get(index);
		}
		
		/**
		 * Returns the UTF-8 form, which is what writeTo and getSerializedSize work from.
		 */
		public ByteString getParamKeyBytes(final int index)
		{
			return paramKey_.getByteString(index);
		}
		
		public static final int PARAMVALUE_FIELD_NUMBER = 2;
		private LazyStringList paramValue_;
		
		/**
		 * Same contract as getParamKeyList, for field 2.
		 */
		public List<String> getParamValueList()
		{
			return paramValue_;
		}
		
		public int getParamValueCount()
		{
			return paramValue_.size();
		}
		
		public String getParamValue(final int index)
		{
			return paramValue_.get(index);
		}
		
		public ByteString getParamValueBytes(final int index)
		{
			return paramValue_.getByteString(index);
		}
		
		/**
		 * Sets both lists to the shared EMPTY list. Both the default instance and the parsing
		 * constructor start from this state.
		 */
		private void initFields()
		{
			paramKey_ = LazyStringArrayList.EMPTY;
			paramValue_ = LazyStringArrayList.EMPTY;
		}
		
		/**
		 * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
		 */
		private byte memoizedIsInitialized = -1;
		
		/**
		 * ParamMap has no required fields, so the first call stores 1 and every call returns true.
		 */
		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * Writes every key before any value, so on the wire the two lists are not interleaved,
		 * even if a builder added them alternately.
		 */
		@Override
		public void writeTo(final CodedOutputStream output) throws java.io.IOException
		{
			// Fills the size cache before writing; the returned value is not used here.
			getSerializedSize();
			for (int i = 0; i < paramKey_.size(); i++)
			{
				// Each element gets its own tag and length prefix, with no packing, which is the
				// layout getSerializedSize counts.
				output.writeBytes(1, paramKey_.getByteString(i));
			}
			for (int i = 0; i < paramValue_.size(); i++)
			{
				output.writeBytes(2, paramValue_.getByteString(i));
			}
			// Unknown fields go last, after every declared field.
			getUnknownFields().writeTo(output);
		}
		
		/**
		 * Cache for getSerializedSize; -1 means not yet computed. The message cannot change, so
		 * the first result stays valid.
		 */
		private int memoizedSerializedSize = -1;
		
		/**
		 * Example: keys ["ab"] and values ["xyz"]. The key counts 1 length byte + 2 = 3, plus 1
		 * tag byte = 4. The value counts 1 + 3 = 4, plus 1 tag = 5. The total is 9 with no unknown
		 * fields.
		 */
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			{
				int dataSize = 0;
				for (int i = 0; i < paramKey_.size(); i++)
				{
					// Counts the length varint plus the payload. A string of 128 bytes or more
					// needs a two-byte length prefix.
					dataSize += CodedOutputStream.computeBytesSizeNoTag(paramKey_.getByteString(i));
				}
				size += dataSize;
				// One tag byte per element, because tags 10 and 18 are below 128 and each fits in
				// a single varint byte.
				size += 1 * getParamKeyList().size();
			}
			{
				int dataSize = 0;
				for (int i = 0; i < paramValue_.size(); i++)
				{
					dataSize += CodedOutputStream.computeBytesSizeNoTag(paramValue_.getByteString(i));
				}
				size += dataSize;
				// The same one-byte tag count for the values, whose tag is 18.
				size += 1 * getParamValueList().size();
			}
			// Adds the re-emitted unknown tags, so the cached size matches what writeTo produces.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		/**
		 * Fixed at zero; Java serialization of this class goes through writeReplace.
		 */
		private static final long serialVersionUID = 0L;
		
		/**
		 * Hands Java serialization the replacement object that GeneratedMessage supplies, instead
		 * of this object's own fields.
		 */
		@Override
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}
		
		/**
		 * Parses a complete message from the bytes. It throws InvalidProtocolBufferException on
		 * malformed input, with the partly read message attached.
		 */
		public static ParamMap parseFrom(final ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static ParamMap parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		/**
		 * Same as the ByteString overload, for a byte array.
		 */
		public static ParamMap parseFrom(final byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static ParamMap parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		/**
		 * Reads the stream to its end; any IOException from the stream propagates.
		 */
		public static ParamMap parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ParamMap parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Reads a varint length prefix, then exactly that many bytes, so several messages can
		 * share one stream. Returns null if the stream is already at its end.
		 */
		public static ParamMap parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static ParamMap parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		/**
		 * Reads until end of input or an end-group tag, which lets an enclosing reader stop at a
		 * group boundary.
		 */
		public static ParamMap parseFrom(final CodedInputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ParamMap parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Returns a fresh builder whose lists are EMPTY and whose ownership bits are clear.
		 */
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		
		/**
		 * Starts a builder holding the prototype's values by merging it into an empty builder. The
		 * prototype's lists are shared until the builder first modifies them.
		 */
		public static Builder newBuilder(final ParamMap prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		/**
		 * Same as newBuilder(this); the message itself is not affected by edits to the builder.
		 */
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		/**
		 * Creates a builder with a parent, which onChanged notifies when this builder is edited
		 * inside an enclosing builder.
		 */
		@Override
		protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		/**
		 * Mutable counterpart of ParamMap. When bitField0_ bit 0x1 (0x2) is set, paramKey_
		 * (paramValue_) is a list this builder owns and may change. When the bit is clear, the
		 * list may be shared with a built message or be the EMPTY constant, and it is copied
		 * before any change.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements ParamMapOrBuilder
		{
			public static final Descriptors.Descriptor getDescriptor()
			{
				return paramMapDescriptor;
			}
			
			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return paramMapTable.ensureFieldAccessorsInitialized(ParamMap.class, Builder.class);
			}
			
			// Construct using ParamMap.newBuilder()
			private Builder()
			{
				// Both constructors end here; the call makes no change to the builder's state.
				maybeForceBuilderInitialization();
			}
			
			/**
			 * The parent receives onChanged notifications from this builder.
			 */
			private Builder(final GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			/**
			 * Reads the library's alwaysUseFieldBuilders flag but does nothing either way, since
			 * ParamMap has no message-typed fields.
			 */
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessage.alwaysUseFieldBuilders)
				{}
			}
			
			/**
			 * Private factory behind ParamMap.newBuilder and clone.
			 */
			private static Builder create()
			{
				return new Builder();
			}
			
			/**
			 * Resets both lists to EMPTY and clears the ownership bits, so the next add allocates
			 * a new list instead of touching one a build may share.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				paramKey_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000001);
				paramValue_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}
			
			/**
			 * Copies through buildPartial, which also freezes this builder's lists. The clone and
			 * this builder then share those lists, and whichever changes first copies its own.
			 */
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return paramMapDescriptor;
			}
			
			@Override
			public ParamMap getDefaultInstanceForType()
			{
				return ParamMap.getDefaultInstance();
			}
			
			/**
			 * Equals buildPartial plus the required-field check. That check always passes for
			 * ParamMap.
			 */
			@Override
			public ParamMap build()
			{
				final ParamMap result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Hands the current lists to the new message without copying them. An owned list is
			 * first wrapped read-only and its ownership bit cleared, so the next edit through this
			 * builder copies the list instead of altering the built message.
			 */
			@Override
			public ParamMap buildPartial()
			{
				final ParamMap result = new ParamMap(this);
				int from_bitField0_ = bitField0_;
				if (((bitField0_ & 0x00000001) == 0x00000001))
				{
					// Wraps the list the builder was filling. Because the bit is cleared next,
					// ensureParamKeyIsMutable will copy before any later add.
					paramKey_ = new UnmodifiableLazyStringList(paramKey_);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				// When the bit was clear, this list was already EMPTY or adopted from another
				// message, so it is passed on as is.
				result.paramKey_ = paramKey_;
				if (((bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new UnmodifiableLazyStringList(paramValue_);
					bitField0_ = (bitField0_ & ~0x00000002);
				}
				result.paramValue_ = paramValue_;
				onBuilt();
				return result;
			}
			
			/**
			 * Always true: ParamMap has no required fields.
			 */
			@Override
			public final boolean isInitialized()
			{
				return true;
			}
			
			/**
			 * Dispatches to the typed merge for ParamMap. Any other message type goes to the
			 * library's descriptor-driven merge.
			 */
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof ParamMap)
				{
					return mergeFrom((ParamMap) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}
			
			/**
			 * Appends the other message's keys after this builder's keys, and its values after
			 * this builder's values.
			 */
			public Builder mergeFrom(final ParamMap other)
			{
				// Merging the default instance changes nothing, so it returns at once without
				// calling onChanged.
				if (other == ParamMap.getDefaultInstance())
					return this;
				if (!other.paramKey_.isEmpty())
				{
					// When this builder's list is empty, it adopts the other list directly and
					// clears the ownership bit, so nothing is copied now. For example, merging
					// ["a","b"] into an empty builder shares that list, and a following
					// addParamKey("c") first copies it, giving ["a","b","c"].
					if (paramKey_.isEmpty())
					{
						paramKey_ = other.paramKey_;
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					else
					{
						// Otherwise copies into an owned list if needed, then appends. ["x"]
						// merged with ["a","b"] gives ["x","a","b"].
						ensureParamKeyIsMutable();
						paramKey_.addAll(other.paramKey_);
					}
					// Notifies the parent builder, if one exists, that this builder changed. It
					// runs only when something was appended.
					onChanged();
				}
				// Same adopt-or-append choice for the values, using bit 0x2.
				if (!other.paramValue_.isEmpty())
				{
					if (paramValue_.isEmpty())
					{
						paramValue_ = other.paramValue_;
						bitField0_ = (bitField0_ & ~0x00000002);
					}
					else
					{
						ensureParamValueIsMutable();
						paramValue_.addAll(other.paramValue_);
					}
					onChanged();
				}
				// Unknown fields from other are merged into this builder's unknown fields.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Parses a ParamMap from the stream and merges it. If parsing fails, the partly read
			 * message is still merged in the finally block before the exception propagates, so the
			 * builder keeps every field read before the error.
			 */
			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
			{
				ParamMap parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final InvalidProtocolBufferException e)
				{
					// This is the object the parsing constructor attached with
					// setUnfinishedMessage; a failure before any field was read can still yield a
					// non-null message here.
					parsedMessage = (ParamMap) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					// The null check covers a failure that carries no unfinished message; in that
					// case nothing is merged.
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			
			/**
			 * Ownership bits for the two lists, as described on the class.
			 */
			private int bitField0_;
			
			/**
			 * Starts as the shared EMPTY list with bit 0x1 clear, so the first edit copies it.
			 */
			private LazyStringList paramKey_ = LazyStringArrayList.EMPTY;
			
			/**
			 * Copy-on-write. The first edit after construction, clear, a merge that adopted a
			 * list, or buildPartial copies the current contents into a new LazyStringArrayList and
			 * marks it owned. Later edits reuse that list.
			 */
			private void ensureParamKeyIsMutable()
			{
				if (!((bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new LazyStringArrayList(paramKey_);
					bitField0_ |= 0x00000001;
				}
			}
			
			/**
			 * Returns an unmodifiable view, because the underlying list may be one this builder
			 * still changes. The view shows later edits only until the next copy-on-write replaces
			 * the field.
			 */
			public List<String> getParamKeyList()
			{
				return Collections.unmodifiableList(paramKey_);
			}
			
			/**
			 * Reflects pending edits, unlike a previously built message.
			 */
			public int getParamKeyCount()
			{
				return paramKey_.size();
			}
			
			public String getParamKey(final int index)
			{
				return paramKey_.get(index);
			}
			
			public ByteString getParamKeyBytes(final int index)
			{
				return paramKey_.getByteString(index);
			}
			
			/**
			 * Replaces the element at index, which must be below the current count or the list
			 * throws IndexOutOfBoundsException. A null value is rejected before any copy, so a
			 * rejected call leaves the builder unchanged.
			 */
			public Builder setParamKey(final int index, final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamKeyIsMutable();
				paramKey_.set(index, value);
				onChanged();
				return this;
			}
			
			/**
			 * Appends one key at the end. The list is copied first if it is shared.
			 */
			public Builder addParamKey(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamKeyIsMutable();
				paramKey_.add(value);
				onChanged();
				return this;
			}
			
			/**
			 * Makes the list owned even when values is empty, then appends through the library
			 * helper, which rejects null elements with NullPointerException.
			 */
			public Builder addAllParamKey(final Iterable<String> values)
			{
				ensureParamKeyIsMutable();
				GeneratedMessage.Builder.addAll(values, paramKey_);
				onChanged();
				return this;
			}
			
			/**
			 * Points back at EMPTY instead of clearing in place, so a list shared with a built
			 * message is left intact.
			 */
			public Builder clearParamKey()
			{
				paramKey_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000001);
				onChanged();
				return this;
			}
			
			/**
			 * Appends the raw bytes without decoding them; they become a String only when read
			 * through getParamKey.
			 */
			public Builder addParamKeyBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamKeyIsMutable();
				paramKey_.add(value);
				onChanged();
				return this;
			}
			
			/**
			 * Values list; it follows the same ownership rules as paramKey_, using bit 0x2.
			 */
			private LazyStringList paramValue_ = LazyStringArrayList.EMPTY;
			
			/**
			 * Same copy-on-write step as for the keys; it marks bit 0x2 once the copy exists.
			 */
			private void ensureParamValueIsMutable()
			{
				if (!((bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new LazyStringArrayList(paramValue_);
					bitField0_ |= 0x00000002;
				}
			}
			
			/**
			 * Read-only view of the pending values, with the same caveat as getParamKeyList.
			 */
			public List<String> getParamValueList()
			{
				return Collections.unmodifiableList(paramValue_);
			}
			
			public int getParamValueCount()
			{
				return paramValue_.size();
			}
			
			public String getParamValue(final int index)
			{
				return paramValue_.get(index);
			}
			
			public ByteString getParamValueBytes(final int index)
			{
				return paramValue_.getByteString(index);
			}
			
			/**
			 * Index rules and the null check are the same as for setParamKey.
			 */
			public Builder setParamValue(final int index, final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamValueIsMutable();
				paramValue_.set(index, value);
				onChanged();
				return this;
			}
			
			/**
			 * Appending a value does not add or check a matching key.
			 */
			public Builder addParamValue(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamValueIsMutable();
				paramValue_.add(value);
				onChanged();
				return this;
			}
			
			/**
			 * Same helper as addAllParamKey, reached here through the inherited static on Builder.
			 */
			public Builder addAllParamValue(final Iterable<String> values)
			{
				ensureParamValueIsMutable();
				Builder.addAll(values, paramValue_);
				onChanged();
				return this;
			}
			
			/**
			 * Resets only the values; the keys are untouched.
			 */
			public Builder clearParamValue()
			{
				paramValue_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000002);
				onChanged();
				return this;
			}
			
			/**
			 * Raw-bytes counterpart of addParamValue.
			 */
			public Builder addParamValueBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamValueIsMutable();
				paramValue_.add(value);
				onChanged();
				return this;
			}
		}
	}
	
	/**
	 * Read-only interface implemented by both ParamMap and its Builder, so code can read either
	 * one without knowing which it holds.
	 */
	public interface ParamMapOrBuilder extends MessageOrBuilder
	{
		List<String> getParamKeyList();
		
		int getParamKeyCount();
		
		String getParamKey(int index);
		
		ByteString getParamKeyBytes(int index);
		
		List<String> getParamValueList();
		
		int getParamValueCount();
		
		String getParamValue(int index);
		
		ByteString getParamValueBytes(int index);
	}
	
	/**
	 * Same fields, tags and list handling as ParamMap: paramKey is field 1 and paramValue is field
	 * 2. It is a separate type with its own descriptor, accessor table and default instance, so
	 * the two types do not mix in Builder.mergeFrom(Message) except through the descriptor-driven
	 * path.
	 */
	public static final class ParamList extends GeneratedMessage
		implements ParamListOrBuilder
	{
		// Use ParamList.newBuilder() to construct.
		private ParamList(final GeneratedMessage.Builder<?> builder)
		{
			// Used by ParamList.Builder.buildPartial; the builder's unknown fields carry over.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private ParamList(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		/**
		 * Entry point for all parseFrom overloads and for Builder.mergeFrom on ParamList.
		 */
		public static Parser<ParamList> PARSER = new AbstractParser<ParamList>()
		{
			@Override
			public ParamList parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new ParamList(input, extensionRegistry);
			}
		};
		
		/**
		 * Empty instance, completed by initFields in the static block below.
		 */
		private static final ParamList defaultInstance = new ParamList(true);
		
		static
		{
			defaultInstance.initFields();
		}
		
		public static ParamList getDefaultInstance()
		{
			return defaultInstance;
		}
		
		@Override
		public ParamList getDefaultInstanceForType()
		{
			return defaultInstance;
		}
		
		@Override
		public Parser<ParamList> getParserForType()
		{
			return PARSER;
		}
		
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}
		
		/**
		 * Same loop as for ParamMap: field-1 payloads go to paramKey_, field-2 payloads go to
		 * paramValue_, and everything else goes to unknownFields.
		 */
		private ParamList(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			// Tracks which lists this parse allocated: 0x1 for keys, 0x2 for values.
			int mutable_bitField0_ = 0;
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
						// Tag 10 is field 1, length-delimited. The first hit replaces the EMPTY
						// list with a private one.
						case 10:
						{
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001))
							{
								paramKey_ = new LazyStringArrayList();
								mutable_bitField0_ |= 0x00000001;
							}
							paramKey_.add(input.readBytes());
							break;
						}
						// Tag 18 is field 2, length-delimited, tracked with bit 0x2.
						case 18:
						{
							if (!((mutable_bitField0_ & 0x00000002) == 0x00000002))
							{
								paramValue_ = new LazyStringArrayList();
								mutable_bitField0_ |= 0x00000002;
							}
							paramValue_.add(input.readBytes());
							break;
						}
					}
				}
			}
			catch (final InvalidProtocolBufferException e)
			{
				// Keeps the partial ParamList available to the caller through the exception.
				throw e.setUnfinishedMessage(this);
			}
			catch (final java.io.IOException e)
			{
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				// Wraps only the lists this parse created; on an exception the unfinished message
				// is wrapped the same way.
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new UnmodifiableLazyStringList(paramKey_);
				}
				if (((mutable_bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new UnmodifiableLazyStringList(paramValue_);
				}
				// Sets the final field on every exit path.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		
		public static final Descriptors.Descriptor getDescriptor()
		{
			return paramListDescriptor;
		}
		
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return paramListTable.ensureFieldAccessorsInitialized(ParamList.class, Builder.class);
		}
		
		/**
		 * Field numbers are public so callers can match tags or descriptor fields without
		 * hard-coding 1 and 2.
		 */
		public static final int PARAMKEY_FIELD_NUMBER = 1;
		private LazyStringList paramKey_;
		
		/**
		 * Returns the internal list; it is wrapped read-only whenever this class or its builder
		 * filled it.
		 */
		public List<String> getParamKeyList()
		{
			return paramKey_;
		}
		
		public int getParamKeyCount()
		{
			return paramKey_.size();
		}
		
		public String getParamKey(final int index)
		{
			return paramKey_.get(index);
		}
		
		public ByteString getParamKeyBytes(final int index)
		{
			return paramKey_.getByteString(index);
		}
		
		public static final int PARAMVALUE_FIELD_NUMBER = 2;
		private LazyStringList paramValue_;
		
		/**
		 * Size and order match what the parser read or what the builder held at buildPartial.
		 */
		public List<String> getParamValueList()
		{
			return paramValue_;
		}
		
		public int getParamValueCount()
		{
			return paramValue_.size();
		}
		
		/**
		 * Decodes lazily through LazyStringArrayList; index bounds are checked by the list.
		 */
		public String getParamValue(final int index)
		{
			return paramValue_.get(index);
		}
		
		public ByteString getParamValueBytes(final int index)
		{
			return paramValue_.getByteString(index);
		}
		
		/**
		 * Both lists begin as EMPTY, which reads as zero elements.
		 */
		private void initFields()
		{
			paramKey_ = LazyStringArrayList.EMPTY;
			paramValue_ = LazyStringArrayList.EMPTY;
		}
		
		private byte memoizedIsInitialized = -1;
		
		/**
		 * No required fields, so the cached answer is always 1.
		 */
		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * Emits all field-1 entries, then all field-2 entries, then unknown fields.
		 */
		@Override
		public void writeTo(final CodedOutputStream output) throws java.io.IOException
		{
			getSerializedSize();
			for (int i = 0; i < paramKey_.size(); i++)
			{
				output.writeBytes(1, paramKey_.getByteString(i));
			}
			// Values are written only after the last key.
			for (int i = 0; i < paramValue_.size(); i++)
			{
				output.writeBytes(2, paramValue_.getByteString(i));
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		/**
		 * With a key of 127 bytes, the length fits in one byte: 1 tag + 1 + 127 = 129. At 128
		 * bytes the length takes two bytes: 1 + 2 + 128 = 131.
		 */
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			{
				int dataSize = 0;
				for (int i = 0; i < paramKey_.size(); i++)
				{
					dataSize += CodedOutputStream.computeBytesSizeNoTag(paramKey_.getByteString(i));
				}
				size += dataSize;
				// Adds one byte per key for tag 10.
				size += 1 * getParamKeyList().size();
			}
			{
				int dataSize = 0;
				for (int i = 0; i < paramValue_.size(); i++)
				{
					dataSize += CodedOutputStream.computeBytesSizeNoTag(paramValue_.getByteString(i));
				}
				size += dataSize;
				size += 1 * getParamValueList().size();
			}
			// Includes the unknown fields, then caches the total in memoizedSerializedSize.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		private static final long serialVersionUID = 0L;
		
		@Override
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}
		
		/**
		 * Parses and checks a whole ParamList; malformed bytes raise
		 * InvalidProtocolBufferException.
		 */
		public static ParamList parseFrom(final ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static ParamList parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ParamList parseFrom(final byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static ParamList parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ParamList parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ParamList parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Length-prefixed variant; returns null at end of stream.
		 */
		public static ParamList parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static ParamList parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static ParamList parseFrom(final CodedInputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ParamList parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * New builder with both lists empty and unowned.
		 */
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		
		/**
		 * Prefills the builder from prototype through mergeFrom, sharing its lists until the first
		 * edit.
		 */
		public static Builder newBuilder(final ParamList prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		/**
		 * Builder for ParamList with the same copy-on-write rules as ParamMap.Builder: bit 0x1
		 * marks an owned key list and bit 0x2 an owned value list.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements ParamListOrBuilder
		{
			public static final Descriptors.Descriptor getDescriptor()
			{
				return paramListDescriptor;
			}
			
			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return paramListTable.ensureFieldAccessorsInitialized(ParamList.class, Builder.class);
			}
			
			// Construct using ParamList.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessage.alwaysUseFieldBuilders)
				{}
			}
			
			private static Builder create()
			{
				return new Builder();
			}
			
			/**
			 * Resets both lists to EMPTY and drops ownership, so later edits cannot reach a list
			 * shared with an earlier build.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				paramKey_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000001);
				paramValue_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}
			
			/**
			 * Builds a partial message and merges it into a new builder; afterwards both builders
			 * share frozen lists.
			 */
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return paramListDescriptor;
			}
			
			@Override
			public ParamList getDefaultInstanceForType()
			{
				return ParamList.getDefaultInstance();
			}
			
			/**
			 * The required-field check always passes, so the result equals buildPartial's.
			 */
			@Override
			public ParamList build()
			{
				final ParamList result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Freezes any owned list before handing it to the result, then clears its bit, so
			 * later edits in this builder copy first.
			 */
			@Override
			public ParamList buildPartial()
			{
				final ParamList result = new ParamList(this);
				int from_bitField0_ = bitField0_;
				if (((bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new UnmodifiableLazyStringList(paramKey_);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				// The message takes the same list object the builder now holds.
				result.paramKey_ = paramKey_;
				if (((bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new UnmodifiableLazyStringList(paramValue_);
					bitField0_ = (bitField0_ & ~0x00000002);
				}
				result.paramValue_ = paramValue_;
				onBuilt();
				return result;
			}
			
			/**
			 * No required fields exist, so this always returns true.
			 */
			@Override
			public final boolean isInitialized()
			{
				return true;
			}
			
			/**
			 * Only a ParamList takes the typed path; other messages merge by descriptor through
			 * the superclass.
			 */
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof ParamList)
				{
					return mergeFrom((ParamList) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}
			
			/**
			 * Concatenates list by list. Keys ["k1"] merged with ["k2"] gives ["k1","k2"], and the
			 * values list is handled independently.
			 */
			public Builder mergeFrom(final ParamList other)
			{
				if (other == ParamList.getDefaultInstance())
					return this;
				if (!other.paramKey_.isEmpty())
				{
					// An empty local list simply adopts the other's, which is left read-only;
					// ownership is cleared so the first edit copies.
					if (paramKey_.isEmpty())
					{
						paramKey_ = other.paramKey_;
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					else
					{
						// A non-empty local list is made owned, then extended with the other list.
						ensureParamKeyIsMutable();
						paramKey_.addAll(other.paramKey_);
					}
					onChanged();
				}
				// The values get the same treatment under bit 0x2.
				if (!other.paramValue_.isEmpty())
				{
					if (paramValue_.isEmpty())
					{
						paramValue_ = other.paramValue_;
						bitField0_ = (bitField0_ & ~0x00000002);
					}
					else
					{
						ensureParamValueIsMutable();
						paramValue_.addAll(other.paramValue_);
					}
					onChanged();
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Merges whatever was parsed, even when parsing throws, before the exception reaches
			 * the caller.
			 */
			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
			{
				ParamList parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final InvalidProtocolBufferException e)
				{
					parsedMessage = (ParamList) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					// Runs on both paths; a null here means nothing was parsed.
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			
			/**
			 * Bit 0x1 marks the key list as owned and bit 0x2 the value list.
			 */
			private int bitField0_;
			
			private LazyStringList paramKey_ = LazyStringArrayList.EMPTY;
			
			/**
			 * Copies the current keys into a new list the first time an edit needs one.
			 */
			private void ensureParamKeyIsMutable()
			{
				if (!((bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new LazyStringArrayList(paramKey_);
					bitField0_ |= 0x00000001;
				}
			}
			
			/**
			 * Unmodifiable view of the pending keys.
			 */
			public List<String> getParamKeyList()
			{
				return Collections.unmodifiableList(paramKey_);
			}
			
			public int getParamKeyCount()
			{
				return paramKey_.size();
			}
			
			public String getParamKey(final int index)
			{
				return paramKey_.get(index);
			}
			
			public ByteString getParamKeyBytes(final int index)
			{
				return paramKey_.getByteString(index);
			}
			
			/**
			 * Rejects null, then overwrites in place; an out-of-range index throws from the list.
			 */
			public Builder setParamKey(final int index, final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamKeyIsMutable();
				paramKey_.set(index, value);
				onChanged();
				return this;
			}
			
			/**
			 * Rejects null before the copy-on-write, then appends.
			 */
			public Builder addParamKey(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamKeyIsMutable();
				paramKey_.add(value);
				onChanged();
				return this;
			}
			
			/**
			 * Null elements are refused by the library helper.
			 */
			public Builder addAllParamKey(final Iterable<String> values)
			{
				ensureParamKeyIsMutable();
				GeneratedMessage.Builder.addAll(values, paramKey_);
				onChanged();
				return this;
			}
			
			/**
			 * Switches back to EMPTY and unowned instead of emptying a possibly shared list.
			 */
			public Builder clearParamKey()
			{
				paramKey_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000001);
				onChanged();
				return this;
			}
			
			/**
			 * Appends bytes that are decoded only on read.
			 */
			public Builder addParamKeyBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamKeyIsMutable();
				paramKey_.add(value);
				onChanged();
				return this;
			}
			
			/**
			 * Value list, initially EMPTY and unowned.
			 */
			private LazyStringList paramValue_ = LazyStringArrayList.EMPTY;
			
			/**
			 * Same copy-on-write step for values, marking bit 0x2.
			 */
			private void ensureParamValueIsMutable()
			{
				if (!((bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new LazyStringArrayList(paramValue_);
					bitField0_ |= 0x00000002;
				}
			}
			
			/**
			 * Read-only view; it follows the list object current at call time.
			 */
			public List<String> getParamValueList()
			{
				return Collections.unmodifiableList(paramValue_);
			}
			
			public int getParamValueCount()
			{
				return paramValue_.size();
			}
			
			public String getParamValue(final int index)
			{
				return paramValue_.get(index);
			}
			
			public ByteString getParamValueBytes(final int index)
			{
				return paramValue_.getByteString(index);
			}
			
			/**
			 * Overwrites one value; it does not touch the key at the same index.
			 */
			public Builder setParamValue(final int index, final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamValueIsMutable();
				paramValue_.set(index, value);
				onChanged();
				return this;
			}
			
			/**
			 * Appends one value.
			 */
			public Builder addParamValue(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamValueIsMutable();
				paramValue_.add(value);
				onChanged();
				return this;
			}
			
			/**
			 * Bulk append of values through the library helper.
			 */
			public Builder addAllParamValue(final Iterable<String> values)
			{
				ensureParamValueIsMutable();
				Builder.addAll(values, paramValue_);
				onChanged();
				return this;
			}
			
			/**
			 * Drops all values by returning to EMPTY.
			 */
			public Builder clearParamValue()
			{
				paramValue_ = LazyStringArrayList.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000002);
				onChanged();
				return this;
			}
			
			/**
			 * Raw-bytes append for values.
			 */
			public Builder addParamValueBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamValueIsMutable();
				paramValue_.add(value);
				onChanged();
				return this;
			}
		}
	}
	
	/**
	 * Read interface shared by ParamList and its builder.
	 */
	public interface ParamListOrBuilder extends MessageOrBuilder
	{
		List<String> getParamKeyList();
		
		int getParamKeyCount();
		
		String getParamKey(int index);
		
		ByteString getParamKeyBytes(int index);
		
		List<String> getParamValueList();
		
		int getParamValueCount();
		
		String getParamValue(int index);
		
		ByteString getParamValueBytes(int index);
	}
	
	/**
	 * Immutable message with three required fields and three optional ones. The required fields
	 * are userId (string, field 1), tickToken (string, field 2) and relogon (bool, field 3). The
	 * optional ones are channelId (string, field 4), refToken (bool, field 5) and version (string,
	 * field 6). Presence bits 0x01 to 0x20 follow field-number order.
	 */
	public static final class LoginInfo extends GeneratedMessage
		implements LoginInfoOrBuilder
	{
		// Use LoginInfo.newBuilder() to construct.
		private LoginInfo(final GeneratedMessage.Builder<?> builder)
		{
			// Used by Builder.buildPartial, which then copies fields and presence bits in
			// directly.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private LoginInfo(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		/**
		 * Backs every static parse method of LoginInfo. The parseFrom paths reject input missing
		 * any of fields 1 to 3; parsePartialFrom does not.
		 */
		public static Parser<LoginInfo> PARSER = new AbstractParser<LoginInfo>()
		{
			@Override
			public LoginInfo parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new LoginInfo(input, extensionRegistry);
			}
		};
		
		/**
		 * Default instance: every has-method returns false, and the getters return empty strings
		 * and false.
		 */
		private static final LoginInfo defaultInstance = new LoginInfo(true);
		
		static
		{
			defaultInstance.initFields();
		}
		
		public static LoginInfo getDefaultInstance()
		{
			return defaultInstance;
		}
		
		@Override
		public LoginInfo getDefaultInstanceForType()
		{
			return defaultInstance;
		}
		
		@Override
		public Parser<LoginInfo> getParserForType()
		{
			return PARSER;
		}
		
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}
		
		/**
		 * Unlike the list types, each singular field here is overwritten if its tag repeats, so
		 * the last occurrence wins.
		 */
		private LoginInfo(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							// Tags for fields this class does not know go to unknownFields. An
							// end-group tag stops the loop.
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
						// 10 = (1 << 3) | 2: userId, length-delimited. It is stored as bytes and
						// decoded later by getUserId.
						case 10:
						{
							bitField0_ |= 0x00000001;
							userId_ = input.readBytes();
							break;
						}
						// 18 = (2 << 3) | 2: tickToken.
						case 18:
						{
							bitField0_ |= 0x00000002;
							tickToken_ = input.readBytes();
							break;
						}
						// 24 = (3 << 3) | 0: relogon as a varint. readBool treats any nonzero
						// value as true.
						case 24:
						{
							bitField0_ |= 0x00000004;
							relogon_ = input.readBool();
							break;
						}
						// 34 = (4 << 3) | 2: channelId.
						case 34:
						{
							bitField0_ |= 0x00000008;
							channelId_ = input.readBytes();
							break;
						}
						// 40 = (5 << 3) | 0: refToken as a varint.
						case 40:
						{
							bitField0_ |= 0x00000010;
							refToken_ = input.readBool();
							break;
						}
						// 50 = (6 << 3) | 2: version.
						case 50:
						{
							bitField0_ |= 0x00000020;
							version_ = input.readBytes();
							break;
						}
					}
				}
			}
			catch (final InvalidProtocolBufferException e)
			{
				// Sends the partial LoginInfo along with the error, so Builder.mergeFrom can keep
				// the fields read so far.
				throw e.setUnfinishedMessage(this);
			}
			catch (final java.io.IOException e)
			{
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				// Only unknown fields need finishing here; the singular fields were assigned
				// directly while reading.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		
		public static final Descriptors.Descriptor getDescriptor()
		{
			return loginInfoDescriptor;
		}
		
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return loginInfoTable.ensureFieldAccessorsInitialized(LoginInfo.class, Builder.class);
		}
		
		/**
		 * Presence bits, set by the parser and by Builder.buildPartial. A field set to an empty
		 * string or false still counts as present.
		 */
		private int bitField0_;
		
		public static final int USERID_FIELD_NUMBER = 1;
		/**
		 * Holds either a String or a ByteString. Parsed values start as ByteString, and the
		 * getters swap in the other form as a cache.
		 */
		private Object userId_;
		
		/** <code>required string userId = 1;</code> */
		public boolean hasUserId()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		
		/** <code>required string userId = 1;</code> */
		public String getUserId()
		{
			final Object ref = userId_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					userId_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string userId = 1;</code> */
		public ByteString getUserIdBytes()
		{
			final Object ref = userId_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				userId_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		public static final int TICKTOKEN_FIELD_NUMBER = 2;
		/**
		 * Same String-or-ByteString storage as userId_.
		 */
		private Object tickToken_;
		
		/** <code>required string tickToken = 2;</code> */
		public boolean hasTickToken()
		{
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		
		/** <code>required string tickToken = 2;</code> */
		public String getTickToken()
		{
			final Object ref = tickToken_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					tickToken_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string tickToken = 2;</code> */
		public ByteString getTickTokenBytes()
		{
			final Object ref = tickToken_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				tickToken_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		public static final int RELOGON_FIELD_NUMBER = 3;
		/**
		 * Primitive, so there is nothing to cache. hasRelogon is the only way to tell an explicit
		 * false from an absent field.
		 */
		private boolean relogon_;
		
		/** <code>required bool relogon = 3;</code> */
		public boolean hasRelogon()
		{
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}
		
		/** <code>required bool relogon = 3;</code> */
		public boolean getRelogon()
		{
			return relogon_;
		}
		
		public static final int CHANNELID_FIELD_NUMBER = 4;
		/**
		 * Optional string; when absent it reads as empty and writeTo omits it.
		 */
		private Object channelId_;
		
		/** <code>optional string channelId = 4;</code> */
		public boolean hasChannelId()
		{
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}
		
		/** <code>optional string channelId = 4;</code> */
		public String getChannelId()
		{
			final Object ref = channelId_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					channelId_ = s;
				}
				return s;
			}
		}
		
		/** <code>optional string channelId = 4;</code> */
		public ByteString getChannelIdBytes()
		{
			final Object ref = channelId_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				channelId_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		public static final int REFTOKEN_FIELD_NUMBER = 5;
		/**
		 * Optional bool; its value is false while the bit is clear.
		 */
		private boolean refToken_;
		
		/** <code>optional bool refToken = 5;</code> */
		public boolean hasRefToken()
		{
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}
		
		/** <code>optional bool refToken = 5;</code> */
		public boolean getRefToken()
		{
			return refToken_;
		}
		
		public static final int VERSION_FIELD_NUMBER = 6;
		/**
		 * Optional string; it follows the same caching rules as userId_.
		 */
		private Object version_;
		
		/** <code>optional string version = 6;</code> */
		public boolean hasVersion()
		{
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}
		
		/** <code>optional string version = 6;</code> */
		public String getVersion()
		{
			final Object ref = version_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					version_ = s;
				}
				return s;
			}
		}
		
		/** <code>optional string version = 6;</code> */
		public ByteString getVersionBytes()
		{
			final Object ref = version_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				version_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		/**
		 * Defaults for absent fields: empty strings for the string fields and false for the bools.
		 * Only the presence bits say whether a field was sent.
		 */
		private void initFields()
		{
			userId_ = "";
			tickToken_ = "";
			relogon_ = false;
			channelId_ = "";
			refToken_ = false;
			version_ = "";
		}
		
		/**
		 * Cache for isInitialized: -1 means not computed, 0 means missing a required field, 1
		 * means complete.
		 */
		private byte memoizedIsInitialized = -1;
		
		/**
		 * Returns false as soon as userId, tickToken or relogon lacks its bit. For example, a
		 * message with userId and tickToken but no relogon is not initialized, so Builder.build
		 * and the parseFrom methods reject it. Fields 4 to 6 are not checked.
		 */
		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			
			if (!hasUserId())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasTickToken())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasRelogon())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * Writes only fields whose bit is set, in field order 1 to 6, then the unknown fields. An
		 * absent optional field therefore costs no bytes.
		 */
		@Override
		public void writeTo(final CodedOutputStream output) throws java.io.IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				// Reading the bytes here may replace a cached String in userId_ with its
				// ByteString form.
				output.writeBytes(1, getUserIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.writeBytes(2, getTickTokenBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004))
			{
				// A set but false relogon is still written, as tag 24 followed by a 0 byte.
				output.writeBool(3, relogon_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008))
			{
				output.writeBytes(4, getChannelIdBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010))
			{
				output.writeBool(5, refToken_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020))
			{
				output.writeBytes(6, getVersionBytes());
			}
			getUnknownFields().writeTo(output);
		}
		
		/**
		 * Size cache; -1 means not computed.
		 */
		private int memoizedSerializedSize = -1;
		
		/**
		 * Example: userId "u1", tickToken "t", relogon true, nothing else. Field 1 costs 1 + 1 + 2
		 * = 4, field 2 costs 1 + 1 + 1 = 3, and field 3 costs 1 tag + 1 value = 2, for a total of
		 * 9.
		 */
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				// computeBytesSize counts the tag, the length varint and the payload.
				size += CodedOutputStream.computeBytesSize(1, getUserIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				size += CodedOutputStream.computeBytesSize(2, getTickTokenBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004))
			{
				// A bool field always takes two bytes here: one tag byte and one value byte.
				size += CodedOutputStream.computeBoolSize(3, relogon_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008))
			{
				size += CodedOutputStream.computeBytesSize(4, getChannelIdBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010))
			{
				size += CodedOutputStream.computeBoolSize(5, refToken_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020))
			{
				size += CodedOutputStream.computeBytesSize(6, getVersionBytes());
			}
			// Unknown fields add their own encoded size.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		private static final long serialVersionUID = 0L;
		
		@Override
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}
		
		/**
		 * Fails on malformed bytes and also when a required field is missing.
		 */
		public static LoginInfo parseFrom(final ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static LoginInfo parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static LoginInfo parseFrom(final byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static LoginInfo parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static LoginInfo parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static LoginInfo parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Reads one length-prefixed LoginInfo; returns null if the stream has already ended.
		 */
		public static LoginInfo parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static LoginInfo parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static LoginInfo parseFrom(final CodedInputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static LoginInfo parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * New builder with no presence bits set, so build fails until userId, tickToken and
		 * relogon are all set.
		 */
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		
		/**
		 * Copies prototype's present fields into a new builder; absent fields stay unset.
		 */
		public static Builder newBuilder(final LoginInfo prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		/**
		 * Mutable counterpart of LoginInfo. Setters store the value and set the matching bit;
		 * clearers restore the default value and clear the bit. The bit positions are the same as
		 * in the message.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements LoginInfoOrBuilder
		{
			public static final Descriptors.Descriptor getDescriptor()
			{
				return loginInfoDescriptor;
			}
			
			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return loginInfoTable.ensureFieldAccessorsInitialized(LoginInfo.class, Builder.class);
			}
			
			// Construct using LoginInfo.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessage.alwaysUseFieldBuilders)
				{}
			}
			
			private static Builder create()
			{
				return new Builder();
			}
			
			/**
			 * Resets all six fields to their defaults and clears their bits, leaving the builder
			 * uninitialized until the required fields are set again.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				userId_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				tickToken_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				relogon_ = false;
				bitField0_ = (bitField0_ & ~0x00000004);
				channelId_ = "";
				bitField0_ = (bitField0_ & ~0x00000008);
				refToken_ = false;
				bitField0_ = (bitField0_ & ~0x00000010);
				version_ = "";
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}
			
			/**
			 * Goes through buildPartial, so it works even when required fields are missing.
			 */
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return loginInfoDescriptor;
			}
			
			@Override
			public LoginInfo getDefaultInstanceForType()
			{
				return LoginInfo.getDefaultInstance();
			}
			
			/**
			 * Throws UninitializedMessageException if userId, tickToken or relogon was never set;
			 * buildPartial skips this check.
			 */
			@Override
			public LoginInfo build()
			{
				final LoginInfo result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Copies every value, set or not, but carries over only the bits that were set.
			 * Because the bits map one to one, to_bitField0_ ends up equal to from_bitField0_
			 * masked to 0x3F. String and ByteString are both immutable, so sharing the object does
			 * not couple the builder and the message.
			 */
			@Override
			public LoginInfo buildPartial()
			{
				final LoginInfo result = new LoginInfo(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.userId_ = userId_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002))
				{
					to_bitField0_ |= 0x00000002;
				}
				result.tickToken_ = tickToken_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004))
				{
					to_bitField0_ |= 0x00000004;
				}
				result.relogon_ = relogon_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008))
				{
					to_bitField0_ |= 0x00000008;
				}
				result.channelId_ = channelId_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010))
				{
					to_bitField0_ |= 0x00000010;
				}
				result.refToken_ = refToken_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020))
				{
					to_bitField0_ |= 0x00000020;
				}
				result.version_ = version_;
				// Assigning the bits last gives the result the same presence state this builder
				// had.
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}
			
			/**
			 * Same required-field test as the message, but without caching, because builder fields
			 * can still change.
			 */
			@Override
			public final boolean isInitialized()
			{
				if (!hasUserId())
				{
					return false;
				}
				if (!hasTickToken())
				{
					return false;
				}
				if (!hasRelogon())
				{
					return false;
				}
				return true;
			}
			
			/**
			 * A LoginInfo uses the typed merge; any other message type merges by descriptor.
			 */
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof LoginInfo)
				{
					return mergeFrom((LoginInfo) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}
			
			/**
			 * Each field present in other overwrites this builder's value and sets its bit; absent
			 * fields leave this builder untouched. Singular fields are replaced, not combined:
			 * merging userId "b" into a builder holding "a" leaves "b".
			 */
			public Builder mergeFrom(final LoginInfo other)
			{
				if (other == LoginInfo.getDefaultInstance())
					return this;
				if (other.hasUserId())
				{
					bitField0_ |= 0x00000001;
					// Copies the stored object, String or ByteString, without converting it.
					userId_ = other.userId_;
					onChanged();
				}
				if (other.hasTickToken())
				{
					bitField0_ |= 0x00000002;
					tickToken_ = other.tickToken_;
					onChanged();
				}
				if (other.hasRelogon())
				{
					// Bool fields go through their setters, which set the bit and call onChanged
					// themselves.
					setRelogon(other.getRelogon());
				}
				if (other.hasChannelId())
				{
					bitField0_ |= 0x00000008;
					channelId_ = other.channelId_;
					onChanged();
				}
				if (other.hasRefToken())
				{
					setRefToken(other.getRefToken());
				}
				if (other.hasVersion())
				{
					bitField0_ |= 0x00000020;
					version_ = other.version_;
					onChanged();
				}
				// Unknown fields from both sides are combined.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Parses a LoginInfo, which may be partial, and merges it. On a parse error the fields
			 * read so far are merged before the exception reaches the caller.
			 */
			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
			{
				LoginInfo parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final InvalidProtocolBufferException e)
				{
					// The partial message set by the parsing constructor; it may lack required
					// fields.
					parsedMessage = (LoginInfo) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			
			/**
			 * Presence bits for the six fields, in the same order as the message's.
			 */
			private int bitField0_;
			
			/**
			 * String or ByteString, with the empty string as its initial value.
			 */
			private Object userId_ = "";
			
			/** <code>required string userId = 1;</code> */
			public boolean hasUserId()
			{
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			
			/** <code>required string userId = 1;</code> */
			public String getUserId()
			{
				final Object ref = userId_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					userId_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string userId = 1;</code> */
			public ByteString getUserIdBytes()
			{
				final Object ref = userId_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					userId_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>required string userId = 1;</code> */
			public Builder setUserId(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				userId_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required string userId = 1;</code> */
			public Builder clearUserId()
			{
				bitField0_ = (bitField0_ & ~0x00000001);
				userId_ = LoginInfo.getDefaultInstance().getUserId();
				onChanged();
				return this;
			}
			
			/** <code>required string userId = 1;</code> */
			public Builder setUserIdBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				userId_ = value;
				onChanged();
				return this;
			}
			
			/**
			 * Pending tickToken, String or ByteString.
			 */
			private Object tickToken_ = "";
			
			/** <code>required string tickToken = 2;</code> */
			public boolean hasTickToken()
			{
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			
			/** <code>required string tickToken = 2;</code> */
			public String getTickToken()
			{
				final Object ref = tickToken_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					tickToken_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string tickToken = 2;</code> */
			public ByteString getTickTokenBytes()
			{
				final Object ref = tickToken_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					tickToken_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>required string tickToken = 2;</code> */
			public Builder setTickToken(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				tickToken_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required string tickToken = 2;</code> */
			public Builder clearTickToken()
			{
				bitField0_ = (bitField0_ & ~0x00000002);
				tickToken_ = LoginInfo.getDefaultInstance().getTickToken();
				onChanged();
				return this;
			}
			
			/** <code>required string tickToken = 2;</code> */
			public Builder setTickTokenBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				tickToken_ = value;
				onChanged();
				return this;
			}
			
			/**
			 * Pending relogon value, meaningful only while bit 0x04 is set.
			 */
			private boolean relogon_;
			
			/** <code>required bool relogon = 3;</code> */
			public boolean hasRelogon()
			{
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}
			
			/** <code>required bool relogon = 3;</code> */
			public boolean getRelogon()
			{
				return relogon_;
			}
			
			/** <code>required bool relogon = 3;</code> */
			public Builder setRelogon(final boolean value)
			{
				bitField0_ |= 0x00000004;
				relogon_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required bool relogon = 3;</code> */
			public Builder clearRelogon()
			{
				bitField0_ = (bitField0_ & ~0x00000004);
				relogon_ = false;
				onChanged();
				return this;
			}
			
			/**
			 * Optional channelId; it starts as an empty string with no bit.
			 */
			private Object channelId_ = "";
			
			/** <code>optional string channelId = 4;</code> */
			public boolean hasChannelId()
			{
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}
			
			/** <code>optional string channelId = 4;</code> */
			public String getChannelId()
			{
				final Object ref = channelId_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					channelId_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>optional string channelId = 4;</code> */
			public ByteString getChannelIdBytes()
			{
				final Object ref = channelId_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					channelId_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>optional string channelId = 4;</code> */
			public Builder setChannelId(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				channelId_ = value;
				onChanged();
				return this;
			}
			
			/** <code>optional string channelId = 4;</code> */
			public Builder clearChannelId()
			{
				bitField0_ = (bitField0_ & ~0x00000008);
				channelId_ = LoginInfo.getDefaultInstance().getChannelId();
				onChanged();
				return this;
			}
			
			/** <code>optional string channelId = 4;</code> */
			public Builder setChannelIdBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				channelId_ = value;
				onChanged();
				return this;
			}
			
			/**
			 * Optional refToken, false until set.
			 */
			private boolean refToken_;
			
			/** <code>optional bool refToken = 5;</code> */
			public boolean hasRefToken()
			{
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}
			
			/** <code>optional bool refToken = 5;</code> */
			public boolean getRefToken()
			{
				return refToken_;
			}
			
			/** <code>optional bool refToken = 5;</code> */
			public Builder setRefToken(final boolean value)
			{
				bitField0_ |= 0x00000010;
				refToken_ = value;
				onChanged();
				return this;
			}
			
			/** <code>optional bool refToken = 5;</code> */
			public Builder clearRefToken()
			{
				bitField0_ = (bitField0_ & ~0x00000010);
				refToken_ = false;
				onChanged();
				return this;
			}
			
			/**
			 * Optional version string.
			 */
			private Object version_ = "";
			
			/** <code>optional string version = 6;</code> */
			public boolean hasVersion()
			{
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}
			
			/** <code>optional string version = 6;</code> */
			public String getVersion()
			{
				final Object ref = version_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					version_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>optional string version = 6;</code> */
			public ByteString getVersionBytes()
			{
				final Object ref = version_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					version_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>optional string version = 6;</code> */
			public Builder setVersion(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				version_ = value;
				onChanged();
				return this;
			}
			
			/** <code>optional string version = 6;</code> */
			public Builder clearVersion()
			{
				bitField0_ = (bitField0_ & ~0x00000020);
				version_ = LoginInfo.getDefaultInstance().getVersion();
				onChanged();
				return this;
			}
			
			/** <code>optional string version = 6;</code> */
			public Builder setVersionBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				version_ = value;
				onChanged();
				return this;
			}
		}
	}
	
	/**
	 * Read interface for LoginInfo and its builder; the has-methods report the presence bits.
	 */
	public interface LoginInfoOrBuilder extends MessageOrBuilder
	{
		boolean hasUserId();
		
		String getUserId();
		
		ByteString getUserIdBytes();
		
		boolean hasTickToken();
		
		String getTickToken();
		
		ByteString getTickTokenBytes();
		
		boolean hasRelogon();
		
		boolean getRelogon();
		
		boolean hasChannelId();
		
		String getChannelId();
		
		ByteString getChannelIdBytes();
		
		boolean hasRefToken();
		
		boolean getRefToken();
		
		boolean hasVersion();
		
		String getVersion();
		
		ByteString getVersionBytes();
	}
	
	/**
	 * Message with no declared fields. Anything it parses is kept only as unknown fields and
	 * written back unchanged.
	 */
	public static final class EmptyRequest extends GeneratedMessage
		implements EmptyRequestOrBuilder
	{
		// Use EmptyRequest.newBuilder() to construct.
		private EmptyRequest(final GeneratedMessage.Builder<?> builder)
		{
			// Only the builder's unknown fields carry over, since there is nothing else to copy.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private EmptyRequest(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		/**
		 * Parser for EmptyRequest; no input can fail the isInitialized check.
		 */
		public static Parser<EmptyRequest> PARSER = new AbstractParser<EmptyRequest>()
		{
			@Override
			public EmptyRequest parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new EmptyRequest(input, extensionRegistry);
			}
		};
		
		private static final EmptyRequest defaultInstance = new EmptyRequest(true);
		
		static
		{
			defaultInstance.initFields();
		}
		
		public static EmptyRequest getDefaultInstance()
		{
			return defaultInstance;
		}
		
		@Override
		public EmptyRequest getDefaultInstanceForType()
		{
			return defaultInstance;
		}
		
		@Override
		public Parser<EmptyRequest> getParserForType()
		{
			return PARSER;
		}
		
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}
		
		/**
		 * Every nonzero tag reaches the default branch, because no field tags are declared.
		 */
		private EmptyRequest(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
					}
				}
			}
			catch (final InvalidProtocolBufferException e)
			{
				// Keeps what was read so far attached to the error.
				throw e.setUnfinishedMessage(this);
			}
			catch (final java.io.IOException e)
			{
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		
		public static final Descriptors.Descriptor getDescriptor()
		{
			return emptyRequestDescriptor;
		}
		
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return emptyRequestTable.ensureFieldAccessorsInitialized(EmptyRequest.class, Builder.class);
		}
		
		/**
		 * Empty body, since there are no fields to reset.
		 */
		private void initFields()
		{}
		
		private byte memoizedIsInitialized = -1;
		
		/**
		 * No required fields, so this is always true once cached.
		 */
		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * Emits only the unknown fields, so a freshly built EmptyRequest encodes to zero bytes.
		 */
		@Override
		public void writeTo(final CodedOutputStream output) throws java.io.IOException
		{
			getSerializedSize();
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		/**
		 * Zero for a freshly built instance; otherwise the size of the kept unknown fields.
		 */
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		private static final long serialVersionUID = 0L;
		
		@Override
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}
		
		public static EmptyRequest parseFrom(final ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyRequest parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyRequest parseFrom(final byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyRequest parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyRequest parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyRequest parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Reads a length prefix, often 0 for this type, then that many bytes. Returns null at end
		 * of stream.
		 */
		public static EmptyRequest parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static EmptyRequest parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static EmptyRequest parseFrom(final CodedInputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyRequest parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		
		public static Builder newBuilder(final EmptyRequest prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		/**
		 * Builder that carries only unknown fields.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements EmptyRequestOrBuilder
		{
			public static final Descriptors.Descriptor getDescriptor()
			{
				return emptyRequestDescriptor;
			}
			
			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return emptyRequestTable.ensureFieldAccessorsInitialized(EmptyRequest.class, Builder.class);
			}
			
			// Construct using EmptyRequest.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessage.alwaysUseFieldBuilders)
				{}
			}
			
			private static Builder create()
			{
				return new Builder();
			}
			
			/**
			 * Only the superclass state, the unknown fields, is cleared.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				return this;
			}
			
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return emptyRequestDescriptor;
			}
			
			@Override
			public EmptyRequest getDefaultInstanceForType()
			{
				return EmptyRequest.getDefaultInstance();
			}
			
			@Override
			public EmptyRequest build()
			{
				final EmptyRequest result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Only the unknown fields, passed through the constructor, carry over.
			 */
			@Override
			public EmptyRequest buildPartial()
			{
				final EmptyRequest result = new EmptyRequest(this);
				onBuilt();
				return result;
			}
			
			@Override
			public final boolean isInitialized()
			{
				return true;
			}
			
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof EmptyRequest)
				{
					return mergeFrom((EmptyRequest) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}
			
			/**
			 * Returns early for the default instance; otherwise only unknown fields are merged.
			 */
			public Builder mergeFrom(final EmptyRequest other)
			{
				if (other == EmptyRequest.getDefaultInstance())
					return this;
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Merges whatever was parsed, even if parsing failed partway.
			 */
			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
			{
				EmptyRequest parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final InvalidProtocolBufferException e)
				{
					parsedMessage = (EmptyRequest) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
		}
	}
	
	/**
	 * Empty read interface; it exists so EmptyRequest follows the same pattern as the other types.
	 */
	public interface EmptyRequestOrBuilder extends MessageOrBuilder
	{}
	
	/**
	 * Field-less message with the same behaviour as EmptyRequest but a different descriptor and
	 * type.
	 */
	public static final class EmptyResponse extends GeneratedMessage
		implements EmptyResponseOrBuilder
	{
		// Use EmptyResponse.newBuilder() to construct.
		private EmptyResponse(final GeneratedMessage.Builder<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private EmptyResponse(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		/**
		 * Parser for EmptyResponse.
		 */
		public static Parser<EmptyResponse> PARSER = new AbstractParser<EmptyResponse>()
		{
			@Override
			public EmptyResponse parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new EmptyResponse(input, extensionRegistry);
			}
		};
		
		private static final EmptyResponse defaultInstance = new EmptyResponse(true);
		
		static
		{
			defaultInstance.initFields();
		}
		
		public static EmptyResponse getDefaultInstance()
		{
			return defaultInstance;
		}
		
		@Override
		public EmptyResponse getDefaultInstanceForType()
		{
			return defaultInstance;
		}
		
		@Override
		public Parser<EmptyResponse> getParserForType()
		{
			return PARSER;
		}
		
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}
		
		/**
		 * Reads until end of input, keeping every tag as unknown.
		 */
		private EmptyResponse(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
					}
				}
			}
			catch (final InvalidProtocolBufferException e)
			{
				throw e.setUnfinishedMessage(this);
			}
			catch (final java.io.IOException e)
			{
				// Stream failures are reported as InvalidProtocolBufferException with the partial
				// message attached.
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		
		public static final Descriptors.Descriptor getDescriptor()
		{
			return emptyResponseDescriptor;
		}
		
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return emptyResponseTable.ensureFieldAccessorsInitialized(EmptyResponse.class, Builder.class);
		}
		
		private void initFields()
		{}
		
		private byte memoizedIsInitialized = -1;
		
		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * Writes the kept unknown fields and nothing else.
		 */
		@Override
		public void writeTo(final CodedOutputStream output) throws java.io.IOException
		{
			getSerializedSize();
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		/**
		 * Equals the unknown fields' size, computed once and cached.
		 */
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		private static final long serialVersionUID = 0L;
		
		@Override
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}
		
		public static EmptyResponse parseFrom(final ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyResponse parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyResponse parseFrom(final byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyResponse parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyResponse parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyResponse parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Length-prefixed read; returns null when no bytes remain.
		 */
		public static EmptyResponse parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static EmptyResponse parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static EmptyResponse parseFrom(final CodedInputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyResponse parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		
		public static Builder newBuilder(final EmptyResponse prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		/**
		 * Builder for EmptyResponse; it carries unknown fields only.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements EmptyResponseOrBuilder
		{
			public static final Descriptors.Descriptor getDescriptor()
			{
				return emptyResponseDescriptor;
			}
			
			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return emptyResponseTable.ensureFieldAccessorsInitialized(EmptyResponse.class, Builder.class);
			}
			
			// Construct using EmptyResponse.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessage.alwaysUseFieldBuilders)
				{}
			}
			
			private static Builder create()
			{
				return new Builder();
			}
			
			@Override
			public Builder clear()
			{
				super.clear();
				return this;
			}
			
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return emptyResponseDescriptor;
			}
			
			@Override
			public EmptyResponse getDefaultInstanceForType()
			{
				return EmptyResponse.getDefaultInstance();
			}
			
			@Override
			public EmptyResponse build()
			{
				final EmptyResponse result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Creates the message from the builder's unknown fields; there are no fields to copy.
			 */
			@Override
			public EmptyResponse buildPartial()
			{
				final EmptyResponse result = new EmptyResponse(this);
				onBuilt();
				return result;
			}
			
			@Override
			public final boolean isInitialized()
			{
				return true;
			}
			
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof EmptyResponse)
				{
					return mergeFrom((EmptyResponse) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}
			
			/**
			 * Identity check against the default instance, then a merge of unknown fields.
			 */
			public Builder mergeFrom(final EmptyResponse other)
			{
				if (other == EmptyResponse.getDefaultInstance())
					return this;
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Parse-then-merge, with the partial result merged on error.
			 */
			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
			{
				EmptyResponse parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final InvalidProtocolBufferException e)
				{
					parsedMessage = (EmptyResponse) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
		}
	}
	
	public interface EmptyResponseOrBuilder extends MessageOrBuilder
	{}
	
	/**
	 * Message with three required strings: phoneNumber (field 1), msgCode (field 2) and password
	 * (field 3). All three must be present for build or parseFrom to succeed.
	 */
	public static final class LoginRequest extends GeneratedMessage
		implements LoginRequestOrBuilder
	{
		// Use LoginRequest.newBuilder() to construct.
		private LoginRequest(final GeneratedMessage.Builder<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private LoginRequest(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		/**
		 * Parser for LoginRequest; its parseFrom methods reject input missing any of the three
		 * fields.
		 */
		public static Parser<LoginRequest> PARSER = new AbstractParser<LoginRequest>()
		{
			@Override
			public LoginRequest parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new LoginRequest(input, extensionRegistry);
			}
		};
		
		private static final LoginRequest defaultInstance = new LoginRequest(true);
		
		static
		{
			defaultInstance.initFields();
		}
		
		public static LoginRequest getDefaultInstance()
		{
			return defaultInstance;
		}
		
		@Override
		public LoginRequest getDefaultInstanceForType()
		{
			return defaultInstance;
		}
		
		@Override
		public Parser<LoginRequest> getParserForType()
		{
			return PARSER;
		}
		
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}
		
		/**
		 * Parses fields 1 to 3; a repeated tag overwrites the earlier value.
		 */
		private LoginRequest(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
						// 10 = (1 << 3) | 2: phoneNumber bytes.
						case 10:
						{
							bitField0_ |= 0x00000001;
							phoneNumber_ = input.readBytes();
							break;
						}
						// 18 = (2 << 3) | 2: msgCode bytes.
						case 18:
						{
							bitField0_ |= 0x00000002;
							msgCode_ = input.readBytes();
							break;
						}
						// 26 = (3 << 3) | 2: password bytes.
						case 26:
						{
							bitField0_ |= 0x00000004;
							password_ = input.readBytes();
							break;
						}
					}
				}
			}
			catch (final InvalidProtocolBufferException e)
			{
				// Passes the partial LoginRequest along with the error.
				throw e.setUnfinishedMessage(this);
			}
			catch (final java.io.IOException e)
			{
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		
		public static final Descriptors.Descriptor getDescriptor()
		{
			return loginRequestDescriptor;
		}
		
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return loginRequestTable.ensureFieldAccessorsInitialized(LoginRequest.class, Builder.class);
		}
		
		/**
		 * Bits 0x1, 0x2 and 0x4 record phoneNumber, msgCode and password.
		 */
		private int bitField0_;
		
		public static final int PHONENUMBER_FIELD_NUMBER = 1;
		/**
		 * String or ByteString; it becomes a String after a valid UTF-8 read.
		 */
		private Object phoneNumber_;
		
		/** <code>required string phoneNumber = 1;</code> */
		public boolean hasPhoneNumber()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		
		/** <code>required string phoneNumber = 1;</code> */
		public String getPhoneNumber()
		{
			final Object ref = phoneNumber_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					phoneNumber_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string phoneNumber = 1;</code> */
		public ByteString getPhoneNumberBytes()
		{
			final Object ref = phoneNumber_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				phoneNumber_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		public static final int MSGCODE_FIELD_NUMBER = 2;
		private Object msgCode_;
		
		/** <code>required string msgCode = 2;</code> */
		public boolean hasMsgCode()
		{
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		
		/** <code>required string msgCode = 2;</code> */
		public String getMsgCode()
		{
			final Object ref = msgCode_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					msgCode_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string msgCode = 2;</code> */
		public ByteString getMsgCodeBytes()
		{
			final Object ref = msgCode_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				msgCode_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		public static final int PASSWORD_FIELD_NUMBER = 3;
		private Object password_;
		
		/** <code>required string password = 3;</code> */
		public boolean hasPassword()
		{
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}
		
		/** <code>required string password = 3;</code> */
		public String getPassword()
		{
			final Object ref = password_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					password_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string password = 3;</code> */
		public ByteString getPasswordBytes()
		{
			final Object ref = password_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				password_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		/**
		 * All three strings start empty with no presence bits, as in the default instance.
		 */
		private void initFields()
		{
			phoneNumber_ = "";
			msgCode_ = "";
			password_ = "";
		}
		
		private byte memoizedIsInitialized = -1;
		
		/**
		 * Fails if any of the three bits is missing; for example, phoneNumber and msgCode without
		 * password is not initialized. The result is cached.
		 */
		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			
			if (!hasPhoneNumber())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasMsgCode())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasPassword())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * Writes each present field in order 1, 2, 3, then the unknown fields.
		 */
		@Override
		public void writeTo(final CodedOutputStream output) throws java.io.IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeBytes(1, getPhoneNumberBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.writeBytes(2, getMsgCodeBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004))
			{
				output.writeBytes(3, getPasswordBytes());
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		/**
		 * Example: phoneNumber "123", msgCode "45", password "p". The fields cost 1 + 1 + 3 = 5, 1
		 * + 1 + 2 = 4 and 1 + 1 + 1 = 3, for a total of 12.
		 */
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				size += CodedOutputStream.computeBytesSize(1, getPhoneNumberBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				size += CodedOutputStream.computeBytesSize(2, getMsgCodeBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004))
			{
				size += CodedOutputStream.computeBytesSize(3, getPasswordBytes());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		private static final long serialVersionUID = 0L;
		
		@Override
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}
		
		/**
		 * Full parse with the required-field check.
		 */
		public static LoginRequest parseFrom(final ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static LoginRequest parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static LoginRequest parseFrom(final byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static LoginRequest parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static LoginRequest parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static LoginRequest parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Length-prefixed read; returns null when the stream is already exhausted.
		 */
		public static LoginRequest parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static LoginRequest parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static LoginRequest parseFrom(final CodedInputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static LoginRequest parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Fresh builder; none of the three required fields is set yet.
		 */
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		
		public static Builder newBuilder(final LoginRequest prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		/**
		 * Builder for LoginRequest; each field's setter sets its presence bit.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements LoginRequestOrBuilder
		{
			public static final Descriptors.Descriptor getDescriptor()
			{
				return loginRequestDescriptor;
			}
			
			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return loginRequestTable.ensureFieldAccessorsInitialized(LoginRequest.class, Builder.class);
			}
			
			// Construct using LoginRequest.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessage.alwaysUseFieldBuilders)
				{}
			}
			
			private static Builder create()
			{
				return new Builder();
			}
			
			/**
			 * Returns all three fields to empty and absent.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				phoneNumber_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				msgCode_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				password_ = "";
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}
			
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return loginRequestDescriptor;
			}
			
			@Override
			public LoginRequest getDefaultInstanceForType()
			{
				return LoginRequest.getDefaultInstance();
			}
			
			/**
			 * Throws unless phoneNumber, msgCode and password have all been set.
			 */
			@Override
			public LoginRequest build()
			{
				final LoginRequest result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Copies the three values and only the bits that were set, so absent fields stay
			 * absent in the result.
			 */
			@Override
			public LoginRequest buildPartial()
			{
				final LoginRequest result = new LoginRequest(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.phoneNumber_ = phoneNumber_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002))
				{
					to_bitField0_ |= 0x00000002;
				}
				result.msgCode_ = msgCode_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004))
				{
					to_bitField0_ |= 0x00000004;
				}
				result.password_ = password_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}
			
			/**
			 * Uncached check of the three required bits.
			 */
			@Override
			public final boolean isInitialized()
			{
				if (!hasPhoneNumber())
				{
					return false;
				}
				if (!hasMsgCode())
				{
					return false;
				}
				if (!hasPassword())
				{
					return false;
				}
				return true;
			}
			
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof LoginRequest)
				{
					return mergeFrom((LoginRequest) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}
			
			/**
			 * Overwrites each field present in other; fields absent there keep this builder's
			 * value.
			 */
			public Builder mergeFrom(final LoginRequest other)
			{
				if (other == LoginRequest.getDefaultInstance())
					return this;
				if (other.hasPhoneNumber())
				{
					bitField0_ |= 0x00000001;
					phoneNumber_ = other.phoneNumber_;
					onChanged();
				}
				if (other.hasMsgCode())
				{
					bitField0_ |= 0x00000002;
					msgCode_ = other.msgCode_;
					onChanged();
				}
				if (other.hasPassword())
				{
					bitField0_ |= 0x00000004;
					password_ = other.password_;
					onChanged();
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Merges a parsed LoginRequest, including a partial one when parsing fails.
			 */
			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
			{
				LoginRequest parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final InvalidProtocolBufferException e)
				{
					parsedMessage = (LoginRequest) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			
			/**
			 * Presence bits for the three pending fields.
			 */
			private int bitField0_;
			
			private Object phoneNumber_ = "";
			
			/** <code>required string phoneNumber = 1;</code> */
			public boolean hasPhoneNumber()
			{
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public String getPhoneNumber()
			{
				final Object ref = phoneNumber_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					phoneNumber_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public ByteString getPhoneNumberBytes()
			{
				final Object ref = phoneNumber_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					phoneNumber_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public Builder setPhoneNumber(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				phoneNumber_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public Builder clearPhoneNumber()
			{
				bitField0_ = (bitField0_ & ~0x00000001);
				phoneNumber_ = LoginRequest.getDefaultInstance().getPhoneNumber();
				onChanged();
				return this;
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public Builder setPhoneNumberBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				phoneNumber_ = value;
				onChanged();
				return this;
			}
			
			private Object msgCode_ = "";
			
			/** <code>required string msgCode = 2;</code> */
			public boolean hasMsgCode()
			{
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			
			/** <code>required string msgCode = 2;</code> */
			public String getMsgCode()
			{
				final Object ref = msgCode_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					msgCode_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string msgCode = 2;</code> */
			public ByteString getMsgCodeBytes()
			{
				final Object ref = msgCode_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					msgCode_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>required string msgCode = 2;</code> */
			public Builder setMsgCode(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				msgCode_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required string msgCode = 2;</code> */
			public Builder clearMsgCode()
			{
				bitField0_ = (bitField0_ & ~0x00000002);
				msgCode_ = LoginRequest.getDefaultInstance().getMsgCode();
				onChanged();
				return this;
			}
			
			/** <code>required string msgCode = 2;</code> */
			public Builder setMsgCodeBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				msgCode_ = value;
				onChanged();
				return this;
			}
			
			private Object password_ = "";
			
			/** <code>required string password = 3;</code> */
			public boolean hasPassword()
			{
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}
			
			/** <code>required string password = 3;</code> */
			public String getPassword()
			{
				final Object ref = password_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					password_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string password = 3;</code> */
			public ByteString getPasswordBytes()
			{
				final Object ref = password_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					password_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>required string password = 3;</code> */
			public Builder setPassword(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				password_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required string password = 3;</code> */
			public Builder clearPassword()
			{
				bitField0_ = (bitField0_ & ~0x00000004);
				password_ = LoginRequest.getDefaultInstance().getPassword();
				onChanged();
				return this;
			}
			
			/** <code>required string password = 3;</code> */
			public Builder setPasswordBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				password_ = value;
				onChanged();
				return this;
			}
		}
	}
	
	/**
	 * Read interface for LoginRequest and its builder.
	 */
	public interface LoginRequestOrBuilder extends MessageOrBuilder
	{
		boolean hasPhoneNumber();
		
		String getPhoneNumber();
		
		ByteString getPhoneNumberBytes();
		
		boolean hasMsgCode();
		
		String getMsgCode();
		
		ByteString getMsgCodeBytes();
		
		boolean hasPassword();
		
		String getPassword();
		
		ByteString getPasswordBytes();
	}
	
	/**
	 * Message with two required strings, phoneNumber (field 1) and msgCode (field 2). They use the
	 * same numbers and tags as LoginRequest's first two fields, so a LoginRequest encoding parses
	 * as an SmsCodeRequest with the password (tag 26) kept among the unknown fields.
	 */
	public static final class SmsCodeRequest extends GeneratedMessage
		implements SmsCodeRequestOrBuilder
	{
		// Use SmsCodeRequest.newBuilder() to construct.
		private SmsCodeRequest(final GeneratedMessage.Builder<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private SmsCodeRequest(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		/**
		 * Parser for SmsCodeRequest.
		 */
		public static Parser<SmsCodeRequest> PARSER = new AbstractParser<SmsCodeRequest>()
		{
			@Override
			public SmsCodeRequest parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new SmsCodeRequest(input, extensionRegistry);
			}
		};
		
		private static final SmsCodeRequest defaultInstance = new SmsCodeRequest(true);
		
		static
		{
			defaultInstance.initFields();
		}
		
		public static SmsCodeRequest getDefaultInstance()
		{
			return defaultInstance;
		}
		
		@Override
		public SmsCodeRequest getDefaultInstanceForType()
		{
			return defaultInstance;
		}
		
		@Override
		public Parser<SmsCodeRequest> getParserForType()
		{
			return PARSER;
		}
		
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}
		
		/**
		 * Reads fields 1 and 2; every other tag is kept as unknown.
		 */
		private SmsCodeRequest(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
						// Tag 10: phoneNumber bytes.
						case 10:
						{
							bitField0_ |= 0x00000001;
							phoneNumber_ = input.readBytes();
							break;
						}
						// Tag 18: msgCode bytes.
						case 18:
						{
							bitField0_ |= 0x00000002;
							msgCode_ = input.readBytes();
							break;
						}
					}
				}
			}
			catch (final InvalidProtocolBufferException e)
			{
				// Attaches the partial message to the error.
				throw e.setUnfinishedMessage(this);
			}
			catch (final java.io.IOException e)
			{
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		
		public static final Descriptors.Descriptor getDescriptor()
		{
			return smsCodeRequestDescriptor;
		}
		
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return smsCodeRequestTable.ensureFieldAccessorsInitialized(SmsCodeRequest.class, Builder.class);
		}
		
		/**
		 * Bits 0x1 and 0x2 record phoneNumber and msgCode.
		 */
		private int bitField0_;
		
		public static final int PHONENUMBER_FIELD_NUMBER = 1;
		private Object phoneNumber_;
		
		/** <code>required string phoneNumber = 1;</code> */
		public boolean hasPhoneNumber()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		
		/** <code>required string phoneNumber = 1;</code> */
		public String getPhoneNumber()
		{
			final Object ref = phoneNumber_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					phoneNumber_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string phoneNumber = 1;</code> */
		public ByteString getPhoneNumberBytes()
		{
			final Object ref = phoneNumber_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				phoneNumber_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		public static final int MSGCODE_FIELD_NUMBER = 2;
		private Object msgCode_;
		
		/** <code>required string msgCode = 2;</code> */
		public boolean hasMsgCode()
		{
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		
		/** <code>required string msgCode = 2;</code> */
		public String getMsgCode()
		{
			final Object ref = msgCode_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					msgCode_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string msgCode = 2;</code> */
		public ByteString getMsgCodeBytes()
		{
			final Object ref = msgCode_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				msgCode_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		/**
		 * Both strings start empty and absent.
		 */
		private void initFields()
		{
			phoneNumber_ = "";
			msgCode_ = "";
		}
		
		private byte memoizedIsInitialized = -1;
		
		/**
		 * Returns false unless both phoneNumber and msgCode are present; the result is cached.
		 */
		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			
			if (!hasPhoneNumber())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasMsgCode())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * Writes phoneNumber, then msgCode, then the unknown fields.
		 */
		@Override
		public void writeTo(final CodedOutputStream output) throws java.io.IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeBytes(1, getPhoneNumberBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.writeBytes(2, getMsgCodeBytes());
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		/**
		 * Example: phoneNumber of 11 bytes and msgCode of 6 bytes give (1 + 1 + 11) + (1 + 1 + 6)
		 * = 21.
		 */
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				size += CodedOutputStream.computeBytesSize(1, getPhoneNumberBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				size += CodedOutputStream.computeBytesSize(2, getMsgCodeBytes());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		private static final long serialVersionUID = 0L;
		
		@Override
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}
		
		/**
		 * Parses and requires both fields to be present.
		 */
		public static SmsCodeRequest parseFrom(final ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static SmsCodeRequest parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static SmsCodeRequest parseFrom(final byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static SmsCodeRequest parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static SmsCodeRequest parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static SmsCodeRequest parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Length-prefixed read; returns null at end of stream.
		 */
		public static SmsCodeRequest parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static SmsCodeRequest parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static SmsCodeRequest parseFrom(final CodedInputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static SmsCodeRequest parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		
		public static Builder newBuilder(final SmsCodeRequest prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		/**
		 * Builder for SmsCodeRequest; both setters mark their field as present.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements SmsCodeRequestOrBuilder
		{
			public static final Descriptors.Descriptor getDescriptor()
			{
				return smsCodeRequestDescriptor;
			}
			
			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return smsCodeRequestTable.ensureFieldAccessorsInitialized(SmsCodeRequest.class, Builder.class);
			}
			
			// Construct using SmsCodeRequest.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessage.alwaysUseFieldBuilders)
				{}
			}
			
			private static Builder create()
			{
				return new Builder();
			}
			
			/**
			 * Returns both fields to empty and absent.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				phoneNumber_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				msgCode_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}
			
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return smsCodeRequestDescriptor;
			}
			
			@Override
			public SmsCodeRequest getDefaultInstanceForType()
			{
				return SmsCodeRequest.getDefaultInstance();
			}
			
			/**
			 * Throws if either phoneNumber or msgCode is unset.
			 */
			@Override
			public SmsCodeRequest build()
			{
				final SmsCodeRequest result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Copies both values and only the bits that were set.
			 */
			@Override
			public SmsCodeRequest buildPartial()
			{
				final SmsCodeRequest result = new SmsCodeRequest(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.phoneNumber_ = phoneNumber_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002))
				{
					to_bitField0_ |= 0x00000002;
				}
				result.msgCode_ = msgCode_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}
			
			/**
			 * Uncached check of both required bits.
			 */
			@Override
			public final boolean isInitialized()
			{
				if (!hasPhoneNumber())
				{
					return false;
				}
				if (!hasMsgCode())
				{
					return false;
				}
				return true;
			}
			
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof SmsCodeRequest)
				{
					return mergeFrom((SmsCodeRequest) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}
			
			/**
			 * Copies whichever of the two fields other has, overwriting this builder's values.
			 */
			public Builder mergeFrom(final SmsCodeRequest other)
			{
				if (other == SmsCodeRequest.getDefaultInstance())
					return this;
				if (other.hasPhoneNumber())
				{
					bitField0_ |= 0x00000001;
					phoneNumber_ = other.phoneNumber_;
					onChanged();
				}
				if (other.hasMsgCode())
				{
					bitField0_ |= 0x00000002;
					msgCode_ = other.msgCode_;
					onChanged();
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Merges a parsed SmsCodeRequest, keeping partial data on error.
			 */
			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
			{
				SmsCodeRequest parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final InvalidProtocolBufferException e)
				{
					parsedMessage = (SmsCodeRequest) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			
			private int bitField0_;
			
			private Object phoneNumber_ = "";
			
			/** <code>required string phoneNumber = 1;</code> */
			public boolean hasPhoneNumber()
			{
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public String getPhoneNumber()
			{
				final Object ref = phoneNumber_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					phoneNumber_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public ByteString getPhoneNumberBytes()
			{
				final Object ref = phoneNumber_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					phoneNumber_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public Builder setPhoneNumber(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				phoneNumber_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public Builder clearPhoneNumber()
			{
				bitField0_ = (bitField0_ & ~0x00000001);
				phoneNumber_ = SmsCodeRequest.getDefaultInstance().getPhoneNumber();
				onChanged();
				return this;
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public Builder setPhoneNumberBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				phoneNumber_ = value;
				onChanged();
				return this;
			}
			
			private Object msgCode_ = "";
			
			/** <code>required string msgCode = 2;</code> */
			public boolean hasMsgCode()
			{
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			
			/** <code>required string msgCode = 2;</code> */
			public String getMsgCode()
			{
				final Object ref = msgCode_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					msgCode_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string msgCode = 2;</code> */
			public ByteString getMsgCodeBytes()
			{
				final Object ref = msgCode_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					msgCode_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>required string msgCode = 2;</code> */
			public Builder setMsgCode(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				msgCode_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required string msgCode = 2;</code> */
			public Builder clearMsgCode()
			{
				bitField0_ = (bitField0_ & ~0x00000002);
				msgCode_ = SmsCodeRequest.getDefaultInstance().getMsgCode();
				onChanged();
				return this;
			}
			
			/** <code>required string msgCode = 2;</code> */
			public Builder setMsgCodeBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				msgCode_ = value;
				onChanged();
				return this;
			}
		}
	}
	
	/**
	 * Read interface for SmsCodeRequest and its builder.
	 */
	public interface SmsCodeRequestOrBuilder extends MessageOrBuilder
	{
		boolean hasPhoneNumber();
		
		String getPhoneNumber();
		
		ByteString getPhoneNumberBytes();
		
		boolean hasMsgCode();
		
		String getMsgCode();
		
		ByteString getMsgCodeBytes();
	}
	
	/**
	 * Third field-less message type; like EmptyRequest and EmptyResponse, it carries only unknown
	 * fields.
	 */
	public static final class EmptyReply extends GeneratedMessage
		implements EmptyReplyOrBuilder
	{
		// Use EmptyReply.newBuilder() to construct.
		private EmptyReply(final GeneratedMessage.Builder<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private EmptyReply(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		public static Parser<EmptyReply> PARSER = new AbstractParser<EmptyReply>()
		{
			@Override
			public EmptyReply parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new EmptyReply(input, extensionRegistry);
			}
		};
		
		private static final EmptyReply defaultInstance = new EmptyReply(true);
		
		static
		{
			defaultInstance.initFields();
		}
		
		public static EmptyReply getDefaultInstance()
		{
			return defaultInstance;
		}
		
		@Override
		public EmptyReply getDefaultInstanceForType()
		{
			return defaultInstance;
		}
		
		@Override
		public Parser<EmptyReply> getParserForType()
		{
			return PARSER;
		}
		
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}
		
		/**
		 * Every tag read here ends up in unknownFields.
		 */
		private EmptyReply(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
					}
				}
			}
			catch (final InvalidProtocolBufferException e)
			{
				throw e.setUnfinishedMessage(this);
			}
			catch (final java.io.IOException e)
			{
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		
		public static final Descriptors.Descriptor getDescriptor()
		{
			return emptyReplyDescriptor;
		}
		
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return emptyReplyTable.ensureFieldAccessorsInitialized(EmptyReply.class, Builder.class);
		}
		
		private void initFields()
		{}
		
		private byte memoizedIsInitialized = -1;
		
		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * A fresh instance writes nothing.
		 */
		@Override
		public void writeTo(final CodedOutputStream output) throws java.io.IOException
		{
			getSerializedSize();
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		/**
		 * Cached size of the unknown fields alone.
		 */
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		private static final long serialVersionUID = 0L;
		
		@Override
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}
		
		public static EmptyReply parseFrom(final ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyReply parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyReply parseFrom(final byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyReply parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyReply parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyReply parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Length-prefixed read; returns null when the stream has ended.
		 */
		public static EmptyReply parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static EmptyReply parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static EmptyReply parseFrom(final CodedInputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyReply parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		
		public static Builder newBuilder(final EmptyReply prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		/**
		 * Builder holding only unknown fields for EmptyReply.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements EmptyReplyOrBuilder
		{
			public static final Descriptors.Descriptor getDescriptor()
			{
				return emptyReplyDescriptor;
			}
			
			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return emptyReplyTable.ensureFieldAccessorsInitialized(EmptyReply.class, Builder.class);
			}
			
			// Construct using EmptyReply.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessage.alwaysUseFieldBuilders)
				{}
			}
			
			private static Builder create()
			{
				return new Builder();
			}
			
			@Override
			public Builder clear()
			{
				super.clear();
				return this;
			}
			
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return emptyReplyDescriptor;
			}
			
			@Override
			public EmptyReply getDefaultInstanceForType()
			{
				return EmptyReply.getDefaultInstance();
			}
			
			@Override
			public EmptyReply build()
			{
				final EmptyReply result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Builds from the unknown fields alone.
			 */
			@Override
			public EmptyReply buildPartial()
			{
				final EmptyReply result = new EmptyReply(this);
				onBuilt();
				return result;
			}
			
			@Override
			public final boolean isInitialized()
			{
				return true;
			}
			
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof EmptyReply)
				{
					return mergeFrom((EmptyReply) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}
			
			/**
			 * Skips the default instance; otherwise merges unknown fields.
			 */
			public Builder mergeFrom(final EmptyReply other)
			{
				if (other == EmptyReply.getDefaultInstance())
					return this;
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Merges a parsed EmptyReply, including partial data on error.
			 */
			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
			{
				EmptyReply parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final InvalidProtocolBufferException e)
				{
					parsedMessage = (EmptyReply) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
		}
	}
	
	public interface EmptyReplyOrBuilder extends MessageOrBuilder
	{}
	
	/**
	 * Message with two required strings, userId (field 1) and tickToken (field 2). They use the
	 * same numbers and wire types as LoginInfo's fields 1 and 2, so a LoginInfo encoding parses as
	 * a UserSession with fields 3 to 6 kept as unknown.
	 */
	public static final class UserSession extends GeneratedMessage
		implements UserSessionOrBuilder
	{
		// Use UserSession.newBuilder() to construct.
		private UserSession(final GeneratedMessage.Builder<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private UserSession(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		/**
		 * Parser for UserSession; its parseFrom methods require both fields.
		 */
		public static Parser<UserSession> PARSER = new AbstractParser<UserSession>()
		{
			@Override
			public UserSession parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new UserSession(input, extensionRegistry);
			}
		};
		
		private static final UserSession defaultInstance = new UserSession(true);
		
		static
		{
			defaultInstance.initFields();
		}
		
		public static UserSession getDefaultInstance()
		{
			return defaultInstance;
		}
		
		@Override
		public UserSession getDefaultInstanceForType()
		{
			return defaultInstance;
		}
		
		@Override
		public Parser<UserSession> getParserForType()
		{
			return PARSER;
		}
		
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}
		
		/**
		 * Reads userId and tickToken; a repeated tag replaces the earlier value.
		 */
		private UserSession(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
						// Tag 10: userId bytes.
						case 10:
						{
							bitField0_ |= 0x00000001;
							userId_ = input.readBytes();
							break;
						}
						// Tag 18: tickToken bytes.
						case 18:
						{
							bitField0_ |= 0x00000002;
							tickToken_ = input.readBytes();
							break;
						}
					}
				}
			}
			catch (final InvalidProtocolBufferException e)
			{
				// The partial UserSession travels with the exception.
				throw e.setUnfinishedMessage(this);
			}
			catch (final java.io.IOException e)
			{
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		
		public static final Descriptors.Descriptor getDescriptor()
		{
			return userSessionDescriptor;
		}
		
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return userSessionTable.ensureFieldAccessorsInitialized(UserSession.class, Builder.class);
		}
		
		/**
		 * Bits 0x1 and 0x2 record userId and tickToken.
		 */
		private int bitField0_;
		
		public static final int USERID_FIELD_NUMBER = 1;
		private Object userId_;
		
		/** <code>required string userId = 1;</code> */
		public boolean hasUserId()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		
		/** <code>required string userId = 1;</code> */
		public String getUserId()
		{
			final Object ref = userId_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					userId_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string userId = 1;</code> */
		public ByteString getUserIdBytes()
		{
			final Object ref = userId_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				userId_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		public static final int TICKTOKEN_FIELD_NUMBER = 2;
		private Object tickToken_;
		
		/** <code>required string tickToken = 2;</code> */
		public boolean hasTickToken()
		{
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		
		/** <code>required string tickToken = 2;</code> */
		public String getTickToken()
		{
			final Object ref = tickToken_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					tickToken_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string tickToken = 2;</code> */
		public ByteString getTickTokenBytes()
		{
			final Object ref = tickToken_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				tickToken_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		/**
		 * Both fields start empty and absent.
		 */
		private void initFields()
		{
			userId_ = "";
			tickToken_ = "";
		}
		
		private byte memoizedIsInitialized = -1;
		
		/**
		 * Both userId and tickToken must be present; the answer is cached.
		 */
		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			
			if (!hasUserId())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasTickToken())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}
		
		/**
		 * Emits the two fields that are present, then the unknown fields.
		 */
		@Override
		public void writeTo(final CodedOutputStream output) throws java.io.IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeBytes(1, getUserIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.writeBytes(2, getTickTokenBytes());
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		/**
		 * Example: userId "42" and tickToken "abcd" give (1 + 1 + 2) + (1 + 1 + 4) = 10.
		 */
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				size += CodedOutputStream.computeBytesSize(1, getUserIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				size += CodedOutputStream.computeBytesSize(2, getTickTokenBytes());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		private static final long serialVersionUID = 0L;
		
		@Override
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}
		
		/**
		 * Parses and enforces both required fields.
		 */
		public static UserSession parseFrom(final ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static UserSession parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static UserSession parseFrom(final byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static UserSession parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static UserSession parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static UserSession parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Length-prefixed read; returns null at end of stream.
		 */
		public static UserSession parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static UserSession parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static UserSession parseFrom(final CodedInputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static UserSession parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		
		public static Builder newBuilder(final UserSession prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		/**
		 * Builder for UserSession.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements UserSessionOrBuilder
		{
			public static final Descriptors.Descriptor getDescriptor()
			{
				return userSessionDescriptor;
			}
			
			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return userSessionTable.ensureFieldAccessorsInitialized(UserSession.class, Builder.class);
			}
			
			// Construct using UserSession.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessage.alwaysUseFieldBuilders)
				{}
			}
			
			private static Builder create()
			{
				return new Builder();
			}
			
			/**
			 * Resets both fields to empty and absent.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				userId_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				tickToken_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}
			
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return userSessionDescriptor;
			}
			
			@Override
			public UserSession getDefaultInstanceForType()
			{
				return UserSession.getDefaultInstance();
			}
			
			/**
			 * Throws unless both userId and tickToken are set.
			 */
			@Override
			public UserSession build()
			{
				final UserSession result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Carries over the values and only the bits that were set.
			 */
			@Override
			public UserSession buildPartial()
			{
				final UserSession result = new UserSession(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.userId_ = userId_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002))
				{
					to_bitField0_ |= 0x00000002;
				}
				result.tickToken_ = tickToken_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}
			
			@Override
			public final boolean isInitialized()
			{
				if (!hasUserId())
				{
					return false;
				}
				if (!hasTickToken())
				{
					return false;
				}
				return true;
			}
			
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof UserSession)
				{
					return mergeFrom((UserSession) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}
			
			/**
			 * Overwrites with whichever of the two fields other has.
			 */
			public Builder mergeFrom(final UserSession other)
			{
				if (other == UserSession.getDefaultInstance())
					return this;
				if (other.hasUserId())
				{
					bitField0_ |= 0x00000001;
					userId_ = other.userId_;
					onChanged();
				}
				if (other.hasTickToken())
				{
					bitField0_ |= 0x00000002;
					tickToken_ = other.tickToken_;
					onChanged();
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Merges a parsed UserSession, keeping partial data on error.
			 */
			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
			{
				UserSession parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final InvalidProtocolBufferException e)
				{
					parsedMessage = (UserSession) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			
			private int bitField0_;
			
			private Object userId_ = "";
			
			/** <code>required string userId = 1;</code> */
			public boolean hasUserId()
			{
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			
			/** <code>required string userId = 1;</code> */
			public String getUserId()
			{
				final Object ref = userId_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					userId_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string userId = 1;</code> */
			public ByteString getUserIdBytes()
			{
				final Object ref = userId_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					userId_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>required string userId = 1;</code> */
			public Builder setUserId(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				userId_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required string userId = 1;</code> */
			public Builder clearUserId()
			{
				bitField0_ = (bitField0_ & ~0x00000001);
				userId_ = UserSession.getDefaultInstance().getUserId();
				onChanged();
				return this;
			}
			
			/** <code>required string userId = 1;</code> */
			public Builder setUserIdBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				userId_ = value;
				onChanged();
				return this;
			}
			
			private Object tickToken_ = "";
			
			/** <code>required string tickToken = 2;</code> */
			public boolean hasTickToken()
			{
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			
			/** <code>required string tickToken = 2;</code> */
			public String getTickToken()
			{
				final Object ref = tickToken_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					tickToken_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string tickToken = 2;</code> */
			public ByteString getTickTokenBytes()
			{
				final Object ref = tickToken_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					tickToken_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>required string tickToken = 2;</code> */
			public Builder setTickToken(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				tickToken_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required string tickToken = 2;</code> */
			public Builder clearTickToken()
			{
				bitField0_ = (bitField0_ & ~0x00000002);
				tickToken_ = UserSession.getDefaultInstance().getTickToken();
				onChanged();
				return this;
			}
			
			/** <code>required string tickToken = 2;</code> */
			public Builder setTickTokenBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				tickToken_ = value;
				onChanged();
				return this;
			}
		}
	}
	
	/**
	 * Read interface for UserSession and its builder.
	 */
	public interface UserSessionOrBuilder extends MessageOrBuilder
	{
		boolean hasUserId();
		
		String getUserId();
		
		ByteString getUserIdBytes();
		
		boolean hasTickToken();
		
		String getTickToken();
		
		ByteString getTickTokenBytes();
	}
	
	/**
	 * Message with one required string, channelId, as field 1. It implements ChannelInfoOrBuilder
	 * and is bound to channelInfoDescriptor. LoginInfo carries channelId as field 4, so the two
	 * encodings are not interchangeable.
	 */
	public static final class ChannelInfo2 extends GeneratedMessage
		implements ChannelInfoOrBuilder
	{
		// Use ChannelInfo2.newBuilder() to construct.
		private ChannelInfo2(final GeneratedMessage.Builder<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private ChannelInfo2(final boolean noInit)
		{
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}
		
		/**
		 * Parser for ChannelInfo2; its parseFrom methods require channelId.
		 */
		public static Parser<ChannelInfo2> PARSER = new AbstractParser<ChannelInfo2>()
		{
			@Override
			public ChannelInfo2 parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new ChannelInfo2(input, extensionRegistry);
			}
		};
		
		private static final ChannelInfo2 defaultInstance = new ChannelInfo2(true);
		
		static
		{
			defaultInstance.initFields();
		}
		
		public static ChannelInfo2 getDefaultInstance()
		{
			return defaultInstance;
		}
		
		@Override
		public ChannelInfo2 getDefaultInstanceForType()
		{
			return defaultInstance;
		}
		
		@Override
		public Parser<ChannelInfo2> getParserForType()
		{
			return PARSER;
		}
		
		private final UnknownFieldSet unknownFields;
		
		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return this.unknownFields;
		}
		
		/**
		 * Reads field 1; every other tag is kept as unknown.
		 */
		private ChannelInfo2(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
						{
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							{
								done = true;
							}
							break;
						}
						// 10 = (1 << 3) | 2: channelId bytes.
						case 10:
						{
							bitField0_ |= 0x00000001;
							channelId_ = input.readBytes();
							break;
						}
					}
				}
			}
			catch (final InvalidProtocolBufferException e)
			{
				// Partial ChannelInfo2 attached to the error.
				throw e.setUnfinishedMessage(this);
			}
			catch (final java.io.IOException e)
			{
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally
			{
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		
		public static final Descriptors.Descriptor getDescriptor()
		{
			return channelInfoDescriptor;
		}
		
		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return channelInfoTable.ensureFieldAccessorsInitialized(ChannelInfo2.class, Builder.class);
		}
		
		/**
		 * Bit 0x1 records channelId.
		 */
		private int bitField0_;
		
		public static final int CHANNELID_FIELD_NUMBER = 1;
		private Object channelId_;
		
		/** <code>required string channelId = 1;</code> */
		public boolean hasChannelId()
		{
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		
		/** <code>required string channelId = 1;</code> */
		public String getChannelId()
		{
			final Object ref = channelId_;
			if (ref instanceof String)
			{
				return (String) ref;
			}
			else
			{
				final ByteString bs = (ByteString) ref;
				final String s = bs.toStringUtf8();
				if (bs.isValidUtf8())
				{
					channelId_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string channelId = 1;</code> */
		public ByteString getChannelIdBytes()
		{
			final Object ref = channelId_;
			if (ref instanceof String)
			{
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				channelId_ = b;
				return b;
			}
			else
			{
				return (ByteString) ref;
			}
		}
		
		/**
		 * channelId starts empty and absent.
		 */
		private void initFields()
		{
			channelId_ = "";
		}
		
		private byte memoizedIsInitialized = -1;
		
		/**
		 * Returns false until channelId is present; the result is cached.
		 */
		@Override
		public final boolean isInitialized()
		{
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			
			if (!hasChannelId())
			{
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}
		
		@Override
		public void writeTo(final CodedOutputStream output) throws java.io.IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.writeBytes(1, getChannelIdBytes());
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		/**
		 * For a channelId of n bytes, where n is below 128, the size is 1 + 1 + n; for example,
		 * "web" gives 5.
		 */
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				size += CodedOutputStream.computeBytesSize(1, getChannelIdBytes());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
		
		private static final long serialVersionUID = 0L;
		
		@Override
		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}
		
		/**
		 * Parses and requires channelId.
		 */
		public static ChannelInfo2 parseFrom(final ByteString data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static ChannelInfo2 parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ChannelInfo2 parseFrom(final byte[] data) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}
		
		public static ChannelInfo2 parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ChannelInfo2 parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ChannelInfo2 parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		/**
		 * Length-prefixed read; returns null at end of stream.
		 */
		public static ChannelInfo2 parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static ChannelInfo2 parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static ChannelInfo2 parseFrom(final CodedInputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ChannelInfo2 parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static Builder newBuilder()
		{
			return Builder.create();
		}
		
		@Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}
		
		public static Builder newBuilder(final ChannelInfo2 prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		/**
		 * Builder for ChannelInfo2.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder>
			implements ChannelInfoOrBuilder
		{
			public static final Descriptors.Descriptor getDescriptor()
			{
				return channelInfoDescriptor;
			}
			
			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return channelInfoTable.ensureFieldAccessorsInitialized(ChannelInfo2.class, Builder.class);
			}
			
			// Construct using ChannelInfo2.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessage.alwaysUseFieldBuilders)
				{}
			}
			
			private static Builder create()
			{
				return new Builder();
			}
			
			/**
			 * Empties channelId and clears its bit.
			 */
			@Override
			public Builder clear()
			{
				super.clear();
				channelId_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}
			
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return channelInfoDescriptor;
			}
			
			@Override
			public ChannelInfo2 getDefaultInstanceForType()
			{
				return ChannelInfo2.getDefaultInstance();
			}
			
			/**
			 * Throws if channelId was never set.
			 */
			@Override
			public ChannelInfo2 build()
			{
				final ChannelInfo2 result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Copies channelId and its bit only if it was set.
			 */
			@Override
			public ChannelInfo2 buildPartial()
			{
				final ChannelInfo2 result = new ChannelInfo2(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001))
				{
					to_bitField0_ |= 0x00000001;
				}
				result.channelId_ = channelId_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}
			
			@Override
			public final boolean isInitialized()
			{
				if (!hasChannelId())
				{
					return false;
				}
				return true;
			}
			
			@Override
			public Builder mergeFrom(final Message other)
			{
				if (other instanceof ChannelInfo2)
				{
					return mergeFrom((ChannelInfo2) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}
			
			/**
			 * Takes other's channelId when present, replacing this builder's value.
			 */
			public Builder mergeFrom(final ChannelInfo2 other)
			{
				if (other == ChannelInfo2.getDefaultInstance())
					return this;
				if (other.hasChannelId())
				{
					bitField0_ |= 0x00000001;
					channelId_ = other.channelId_;
					onChanged();
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			/**
			 * Merges a parsed ChannelInfo2, keeping partial data on error.
			 */
			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException
			{
				ChannelInfo2 parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final InvalidProtocolBufferException e)
				{
					parsedMessage = (ChannelInfo2) e.getUnfinishedMessage();
					throw e;
				}
				finally
				{
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			
			private int bitField0_;
			
			private Object channelId_ = "";
			
			/** <code>required string channelId = 1;</code> */
			public boolean hasChannelId()
			{
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			
			/** <code>required string channelId = 1;</code> */
			public String getChannelId()
			{
				final Object ref = channelId_;
				if (!(ref instanceof String))
				{
					final String s = ((ByteString) ref).toStringUtf8();
					channelId_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string channelId = 1;</code> */
			public ByteString getChannelIdBytes()
			{
				final Object ref = channelId_;
				if (ref instanceof String)
				{
					final ByteString b = ByteString.copyFromUtf8((String) ref);
					channelId_ = b;
					return b;
				}
				else
				{
					return (ByteString) ref;
				}
			}
			
			/** <code>required string channelId = 1;</code> */
			public Builder setChannelId(final String value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				channelId_ = value;
				onChanged();
				return this;
			}
			
			/** <code>required string channelId = 1;</code> */
			public Builder clearChannelId()
			{
				bitField0_ = (bitField0_ & ~0x00000001);
				channelId_ = ChannelInfo2.getDefaultInstance().getChannelId();
				onChanged();
				return this;
			}
			
			/** <code>required string channelId = 1;</code> */
			public Builder setChannelIdBytes(final ByteString value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				channelId_ = value;
				onChanged();
				return this;
			}
		}
	}
	
	/**
	 * Read interface for ChannelInfo2 and its builder.
	 */
	public interface ChannelInfoOrBuilder extends MessageOrBuilder
	{
		boolean hasChannelId();
		
		String getChannelId();
		
		ByteString getChannelIdBytes();
	}
	
	/**
	 * Each descriptor and table pair is assigned once by the static initializer's assigner, then
	 * read by the nested types' getDescriptor and internalGetFieldAccessorTable.
	 */
	private static Descriptors.Descriptor paramMapDescriptor;
	private static GeneratedMessage.FieldAccessorTable paramMapTable;
	private static Descriptors.Descriptor paramListDescriptor;
	private static GeneratedMessage.FieldAccessorTable paramListTable;
	private static Descriptors.Descriptor loginInfoDescriptor;
	private static GeneratedMessage.FieldAccessorTable loginInfoTable;
	private static Descriptors.Descriptor emptyRequestDescriptor;
	private static GeneratedMessage.FieldAccessorTable emptyRequestTable;
	private static Descriptors.Descriptor emptyResponseDescriptor;
	private static GeneratedMessage.FieldAccessorTable emptyResponseTable;
	private static Descriptors.Descriptor loginRequestDescriptor;
	private static GeneratedMessage.FieldAccessorTable loginRequestTable;
	private static Descriptors.Descriptor smsCodeRequestDescriptor;
	private static GeneratedMessage.FieldAccessorTable smsCodeRequestTable;
	private static Descriptors.Descriptor emptyReplyDescriptor;
	private static GeneratedMessage.FieldAccessorTable emptyReplyTable;
	private static Descriptors.Descriptor userSessionDescriptor;
	private static GeneratedMessage.FieldAccessorTable userSessionTable;
	private static Descriptors.Descriptor channelInfoDescriptor;
	private static GeneratedMessage.FieldAccessorTable channelInfoTable;
	
	/**
	 * Root descriptor for all ten message types; it stays null until
	 * internalBuildGeneratedFileFrom calls the assigner.
	 */
	private static Descriptors.FileDescriptor fileDescriptor;
	
	/**
	 * Lets other descriptor files or reflection code reach this file's types.
	 */
	public static Descriptors.FileDescriptor getFileDescriptor()
	{
		return fileDescriptor;
	}
	
	/**
	 * Builds the file descriptor from serialized data, then fills every static descriptor and
	 * accessor table through the assigner.
	 */
	static
	{
		// Serialized description of the message types, in the order the index-based lookups below
		// expect. The library parses it; this code does not read it.
		final String[] descriptorData =
			{
			"\n\022AccountProto.proto\022\014accountproto\"F\n\010Pa" +
			"ramMap\022\032\n\010paramKey\030\001 \003(\tR\010paramKey\022\036\n\npa" +
			"ramValue\030\002 \003(\tR\nparamValue\"G\n\tParamList\022" +
			"\032\n\010paramKey\030\001 \003(\tR\010paramKey\022\036\n\nparamValu" +
			"e\030\002 \003(\tR\nparamValue\"\257\001\n\tLoginInfo\022\026\n\006use" +
			"rId\030\001 \002(\tR\006userId\022\034\n\ttickToken\030\002 \002(\tR\tti" +
			"ckToken\022\030\n\007relogon\030\003 \002(\010R\007relogon\022\034\n\tcha" +
			"nnelId\030\004 \001(\tR\tchannelId\022\032\n\010refToken\030\005 \001(" +
			"\010R\010refToken\022\030\n\007version\030\006 \001(\tR\007version\"\016\n" +
			"\014EmptyRequest\"\017\n\rEmptyResponse\"f\n\014LoginR" +
			"equest\022 \n\013phoneNumber\030\001 \002(\tR\013phoneNumber" +
			"\022\030\n\007msgCode\030\002 \002(\tR\007msgCode\022\032\n\010password\030\003" +
			" \002(\tR\010password\"L\n\016SmsCodeRequest\022 \n\013phon" +
			"eNumber\030\001 \002(\tR\013phoneNumber\022\030\n\007msgCode\030\002 " +
			"\002(\tR\007msgCode\"\014\n\nEmptyReply\"C\n\013UserSessio" +
			"n\022\026\n\006userId\030\001 \002(\tR\006userId\022\034\n\ttickToken\030\002" +
			" \002(\tR\ttickToken\",\n\014ChannelInfo2\022\034\n\tchann" +
			"elId\030\001 \002(\tR\tchannelIdB%\n\025com.belrevel.su" +
			"reliveB\014AccountProto"
		};
		// Callback the library runs once descriptorData is parsed. It stores the root, then pulls
		// each message descriptor by position.
		final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
		{
			@Override
			public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root)
			{
				fileDescriptor = root;
				{
					// Each get(index++) takes the next message type in declaration order.
					// Reordering these assignments, or the types within descriptorData, would bind
					// a class to the wrong descriptor.
					int index = 0;
					paramMapDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(index++);
					// The names are camel-case field names from which the library derives accessor
					// names such as getParamKey and getParamKeyCount. They are bound lazily when
					// ensureFieldAccessorsInitialized first runs.
					paramMapTable = new GeneratedMessage.FieldAccessorTable(paramMapDescriptor, new String[] {"ParamKey", "ParamValue"});
					paramListDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(index++);
					paramListTable = new GeneratedMessage.FieldAccessorTable(paramListDescriptor, new String[] {"ParamKey", "ParamValue"});
					loginInfoDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(index++);
					// Six names for LoginInfo's fields 1 to 6, in the same order as the
					// descriptor's fields.
					loginInfoTable = new GeneratedMessage.FieldAccessorTable(loginInfoDescriptor, new String[] {"UserId", "TickToken", "Relogon", "ChannelId", "RefToken", "Version"});
					emptyRequestDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(index++);
					// Empty name array, because EmptyRequest declares no fields.
					emptyRequestTable = new GeneratedMessage.FieldAccessorTable(emptyRequestDescriptor, new String[] {});
					emptyResponseDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(index++);
					emptyResponseTable = new GeneratedMessage.FieldAccessorTable(emptyResponseDescriptor, new String[] {});
					loginRequestDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(index++);
					// Three names, matching LoginRequest's fields in descriptor order.
					loginRequestTable = new GeneratedMessage.FieldAccessorTable(loginRequestDescriptor, new String[] {"PhoneNumber", "MsgCode", "Password"});
					smsCodeRequestDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(index++);
					smsCodeRequestTable = new GeneratedMessage.FieldAccessorTable(smsCodeRequestDescriptor, new String[] {"PhoneNumber", "MsgCode"});
					emptyReplyDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(index++);
					emptyReplyTable = new GeneratedMessage.FieldAccessorTable(emptyReplyDescriptor, new String[] {});
					userSessionDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(index++);
					userSessionTable = new GeneratedMessage.FieldAccessorTable(userSessionDescriptor, new String[] {"UserId", "TickToken"});
					channelInfoDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(index++);
					// The last index lookup; ten message types are taken in total.
					channelInfoTable = new GeneratedMessage.FieldAccessorTable(channelInfoDescriptor, new String[] {"ChannelId"});
				}
				// No extensions are declared, so no registry is returned.
				return null;
			}
		};
		// Parses descriptorData with no dependency files and invokes the assigner. After this
		// call, every descriptor static above is set.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {}, assigner);
	}
}
