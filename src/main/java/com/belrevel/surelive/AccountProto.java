package com.belrevel.surelive;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class AccountProto
{
	
	private AccountProto()
	{
	}
	
	public static void registerAllExtensions(final abz registry)
	{
	}
	
	public static final class ParamMap extends acc
		implements ParamMapOrBuilder
	{
		// Use ParamMap.newBuilder() to construct.
		private ParamMap(final acc.a<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private ParamMap(final boolean noInit)
		{
			this.unknownFields = adc.b();
		}
		
		public static aco<ParamMap> PARSER = new abp<ParamMap>()
		{
			@Override
			public ParamMap parsePartialFrom(final abu input, final aca extensionRegistry) throws acf
			{
				return new ParamMap(input, extensionRegistry);
			}
		};
		
		private static final ParamMap defaultInstance = new ParamMap(true);
		
		static
		{
			defaultInstance.initFields();
		}
		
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
		public aco<ParamMap> getParserForType()
		{
			return PARSER;
		}
		
		private final adc unknownFields;
		
		@Override
		public final adc getUnknownFields()
		{
			return this.unknownFields;
		}
		
		private ParamMap(final abu input, final aca extensionRegistry) throws acf
		{
			initFields();
			int mutable_bitField0_ = 0;
			final adc.a unknownFields = adc.a();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.a();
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
						case 10:
						{
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001))
							{
								paramKey_ = new ach();
								mutable_bitField0_ |= 0x00000001;
							}
							paramKey_.a(input.l());
							break;
						}
						case 18:
						{
							if (!((mutable_bitField0_ & 0x00000002) == 0x00000002))
							{
								paramValue_ = new ach();
								mutable_bitField0_ |= 0x00000002;
							}
							paramValue_.a(input.l());
							break;
						}
					}
				}
			}
			catch (final acf e)
			{
				throw e.a(this);
			}
			catch (final java.io.IOException e)
			{
				throw new acf(e.getMessage()).a(this);
			}
			finally
			{
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new add(paramKey_);
				}
				if (((mutable_bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new add(paramValue_);
				}
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}
		
		public static final abx.a getDescriptor()
		{
			return paramMapDescriptor;
		}
		
		@Override
		protected acc.g internalGetFieldAccessorTable()
		{
			return paramMapTable.a(ParamMap.class, Builder.class);
		}
		
		public static final int PARAMKEY_FIELD_NUMBER = 1;
		private aci paramKey_;
		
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
		
		public abt getParamKeyBytes(final int index)
		{
			return paramKey_.c(index);
		}
		
		public static final int PARAMVALUE_FIELD_NUMBER = 2;
		private aci paramValue_;
		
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
		
		public abt getParamValueBytes(final int index)
		{
			return paramValue_.c(index);
		}
		
		private void initFields()
		{
			paramKey_ = ach.a;
			paramValue_ = ach.a;
		}
		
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
		
		@Override
		public void writeTo(final abv output) throws java.io.IOException
		{
			getSerializedSize();
			for (int i = 0; i < paramKey_.size(); i++)
			{
				output.a(1, paramKey_.c(i));
			}
			for (int i = 0; i < paramValue_.size(); i++)
			{
				output.a(2, paramValue_.c(i));
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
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
					dataSize += abv.b(paramKey_.c(i));
				}
				size += dataSize;
				size += 1 * getParamKeyList().size();
			}
			{
				int dataSize = 0;
				for (int i = 0; i < paramValue_.size(); i++)
				{
					dataSize += abv.b(paramValue_.c(i));
				}
				size += dataSize;
				size += 1 * getParamValueList().size();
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
		
		public static ParamMap parseFrom(final abt data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static ParamMap parseFrom(final abt data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ParamMap parseFrom(final byte[] data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static ParamMap parseFrom(final byte[] data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ParamMap parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ParamMap parseFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static ParamMap parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static ParamMap parseDelimitedFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static ParamMap parseFrom(final abu input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ParamMap parseFrom(final abu input, final aca extensionRegistry) throws IOException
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
		
		public static Builder newBuilder(final ParamMap prototype)
		{
			return newBuilder().mergeFrom(prototype);
		}
		
		@Override
		public Builder toBuilder()
		{
			return newBuilder(this);
		}
		
		@Override
		protected Builder newBuilderForType(final acc.b parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends acc.a<Builder>
			implements ParamMapOrBuilder
		{
			public static final abx.a getDescriptor()
			{
				return paramMapDescriptor;
			}
			
			@Override
			protected acc.g internalGetFieldAccessorTable()
			{
				return paramMapTable.a(ParamMap.class, Builder.class);
			}
			
			// Construct using ParamMap.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final acc.b parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (acc.alwaysUseFieldBuilders)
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
				paramKey_ = ach.a;
				bitField0_ = (bitField0_ & ~0x00000001);
				paramValue_ = ach.a;
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}
			
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public abx.a getDescriptorForType()
			{
				return paramMapDescriptor;
			}
			
			@Override
			public ParamMap getDefaultInstanceForType()
			{
				return ParamMap.getDefaultInstance();
			}
			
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
			
			@Override
			public ParamMap buildPartial()
			{
				final ParamMap result = new ParamMap(this);
				int from_bitField0_ = bitField0_;
				if (((bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new add(paramKey_);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				result.paramKey_ = paramKey_;
				if (((bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new add(paramValue_);
					bitField0_ = (bitField0_ & ~0x00000002);
				}
				result.paramValue_ = paramValue_;
				onBuilt();
				return result;
			}
			
			@Override
			public final boolean isInitialized()
			{
				return true;
			}
			
			@Override
			public Builder mergeFrom(final ack other)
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
			
			public Builder mergeFrom(final ParamMap other)
			{
				if (other == ParamMap.getDefaultInstance())
					return this;
				if (!other.paramKey_.isEmpty())
				{
					if (paramKey_.isEmpty())
					{
						paramKey_ = other.paramKey_;
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					else
					{
						ensureParamKeyIsMutable();
						paramKey_.addAll(other.paramKey_);
					}
					onChanged();
				}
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
			
			@Override
			public Builder mergeFrom(final abu input, final aca extensionRegistry) throws IOException
			{
				ParamMap parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final acf e)
				{
					parsedMessage = (ParamMap) e.a();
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
			
			private aci paramKey_ = ach.a;
			
			private void ensureParamKeyIsMutable()
			{
				if (!((bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new ach(paramKey_);
					bitField0_ |= 0x00000001;
				}
			}
			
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
			
			public abt getParamKeyBytes(final int index)
			{
				return paramKey_.c(index);
			}
			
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
			
			public Builder addAllParamKey(final Iterable<String> values)
			{
				ensureParamKeyIsMutable();
				acc.a.addAll(values, paramKey_);
				onChanged();
				return this;
			}
			
			public Builder clearParamKey()
			{
				paramKey_ = ach.a;
				bitField0_ = (bitField0_ & ~0x00000001);
				onChanged();
				return this;
			}
			
			public Builder addParamKeyBytes(final abt value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamKeyIsMutable();
				paramKey_.a(value);
				onChanged();
				return this;
			}
			
			private aci paramValue_ = ach.a;
			
			private void ensureParamValueIsMutable()
			{
				if (!((bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new ach(paramValue_);
					bitField0_ |= 0x00000002;
				}
			}
			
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
			
			public abt getParamValueBytes(final int index)
			{
				return paramValue_.c(index);
			}
			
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
			
			public Builder addAllParamValue(final Iterable<String> values)
			{
				ensureParamValueIsMutable();
				Builder.addAll(values, paramValue_);
				onChanged();
				return this;
			}
			
			public Builder clearParamValue()
			{
				paramValue_ = ach.a;
				bitField0_ = (bitField0_ & ~0x00000002);
				onChanged();
				return this;
			}
			
			public Builder addParamValueBytes(final abt value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamValueIsMutable();
				paramValue_.a(value);
				onChanged();
				return this;
			}
		}
	}
	
	public interface ParamMapOrBuilder extends acn
	{
		List<String> getParamKeyList();
		
		int getParamKeyCount();
		
		String getParamKey(int index);
		
		abt getParamKeyBytes(int index);
		
		List<String> getParamValueList();
		
		int getParamValueCount();
		
		String getParamValue(int index);
		
		abt getParamValueBytes(int index);
	}
	
	public static final class ParamList extends acc
		implements ParamListOrBuilder
	{
		// Use ParamList.newBuilder() to construct.
		private ParamList(final acc.a<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private ParamList(final boolean noInit)
		{
			this.unknownFields = adc.b();
		}
		
		public static aco<ParamList> PARSER = new abp<ParamList>()
		{
			@Override
			public ParamList parsePartialFrom(final abu input, final aca extensionRegistry) throws acf
			{
				return new ParamList(input, extensionRegistry);
			}
		};
		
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
		public aco<ParamList> getParserForType()
		{
			return PARSER;
		}
		
		private final adc unknownFields;
		
		@Override
		public final adc getUnknownFields()
		{
			return this.unknownFields;
		}
		
		private ParamList(final abu input, final aca extensionRegistry) throws acf
		{
			initFields();
			int mutable_bitField0_ = 0;
			final adc.a unknownFields = adc.a();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.a();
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
						case 10:
						{
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001))
							{
								paramKey_ = new ach();
								mutable_bitField0_ |= 0x00000001;
							}
							paramKey_.a(input.l());
							break;
						}
						case 18:
						{
							if (!((mutable_bitField0_ & 0x00000002) == 0x00000002))
							{
								paramValue_ = new ach();
								mutable_bitField0_ |= 0x00000002;
							}
							paramValue_.a(input.l());
							break;
						}
					}
				}
			}
			catch (final acf e)
			{
				throw e.a(this);
			}
			catch (final java.io.IOException e)
			{
				throw new acf(e.getMessage()).a(this);
			}
			finally
			{
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new add(paramKey_);
				}
				if (((mutable_bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new add(paramValue_);
				}
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}
		
		public static final abx.a getDescriptor()
		{
			return paramListDescriptor;
		}
		
		@Override
		protected acc.g internalGetFieldAccessorTable()
		{
			return paramListTable.a(ParamList.class, Builder.class);
		}
		
		public static final int PARAMKEY_FIELD_NUMBER = 1;
		private aci paramKey_;
		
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
		
		public abt getParamKeyBytes(final int index)
		{
			return paramKey_.c(index);
		}
		
		public static final int PARAMVALUE_FIELD_NUMBER = 2;
		private aci paramValue_;
		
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
		
		public abt getParamValueBytes(final int index)
		{
			return paramValue_.c(index);
		}
		
		private void initFields()
		{
			paramKey_ = ach.a;
			paramValue_ = ach.a;
		}
		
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
		
		@Override
		public void writeTo(final abv output) throws java.io.IOException
		{
			getSerializedSize();
			for (int i = 0; i < paramKey_.size(); i++)
			{
				output.a(1, paramKey_.c(i));
			}
			for (int i = 0; i < paramValue_.size(); i++)
			{
				output.a(2, paramValue_.c(i));
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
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
					dataSize += abv.b(paramKey_.c(i));
				}
				size += dataSize;
				size += 1 * getParamKeyList().size();
			}
			{
				int dataSize = 0;
				for (int i = 0; i < paramValue_.size(); i++)
				{
					dataSize += abv.b(paramValue_.c(i));
				}
				size += dataSize;
				size += 1 * getParamValueList().size();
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
		
		public static ParamList parseFrom(final abt data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static ParamList parseFrom(final abt data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ParamList parseFrom(final byte[] data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static ParamList parseFrom(final byte[] data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ParamList parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ParamList parseFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static ParamList parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static ParamList parseDelimitedFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static ParamList parseFrom(final abu input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ParamList parseFrom(final abu input, final aca extensionRegistry) throws IOException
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
		protected Builder newBuilderForType(final acc.b parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends acc.a<Builder>
			implements ParamListOrBuilder
		{
			public static final abx.a getDescriptor()
			{
				return paramListDescriptor;
			}
			
			@Override
			protected acc.g internalGetFieldAccessorTable()
			{
				return paramListTable.a(ParamList.class, Builder.class);
			}
			
			// Construct using ParamList.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final acc.b parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (acc.alwaysUseFieldBuilders)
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
				paramKey_ = ach.a;
				bitField0_ = (bitField0_ & ~0x00000001);
				paramValue_ = ach.a;
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}
			
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public abx.a getDescriptorForType()
			{
				return paramListDescriptor;
			}
			
			@Override
			public ParamList getDefaultInstanceForType()
			{
				return ParamList.getDefaultInstance();
			}
			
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
			
			@Override
			public ParamList buildPartial()
			{
				final ParamList result = new ParamList(this);
				int from_bitField0_ = bitField0_;
				if (((bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new add(paramKey_);
					bitField0_ = (bitField0_ & ~0x00000001);
				}
				result.paramKey_ = paramKey_;
				if (((bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new add(paramValue_);
					bitField0_ = (bitField0_ & ~0x00000002);
				}
				result.paramValue_ = paramValue_;
				onBuilt();
				return result;
			}
			
			@Override
			public final boolean isInitialized()
			{
				return true;
			}
			
			@Override
			public Builder mergeFrom(final ack other)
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
			
			public Builder mergeFrom(final ParamList other)
			{
				if (other == ParamList.getDefaultInstance())
					return this;
				if (!other.paramKey_.isEmpty())
				{
					if (paramKey_.isEmpty())
					{
						paramKey_ = other.paramKey_;
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					else
					{
						ensureParamKeyIsMutable();
						paramKey_.addAll(other.paramKey_);
					}
					onChanged();
				}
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
			
			@Override
			public Builder mergeFrom(final abu input, final aca extensionRegistry) throws IOException
			{
				ParamList parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final acf e)
				{
					parsedMessage = (ParamList) e.a();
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
			
			private aci paramKey_ = ach.a;
			
			private void ensureParamKeyIsMutable()
			{
				if (!((bitField0_ & 0x00000001) == 0x00000001))
				{
					paramKey_ = new ach(paramKey_);
					bitField0_ |= 0x00000001;
				}
			}
			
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
			
			public abt getParamKeyBytes(final int index)
			{
				return paramKey_.c(index);
			}
			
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
			
			public Builder addAllParamKey(final Iterable<String> values)
			{
				ensureParamKeyIsMutable();
				acc.a.addAll(values, paramKey_);
				onChanged();
				return this;
			}
			
			public Builder clearParamKey()
			{
				paramKey_ = ach.a;
				bitField0_ = (bitField0_ & ~0x00000001);
				onChanged();
				return this;
			}
			
			public Builder addParamKeyBytes(final abt value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamKeyIsMutable();
				paramKey_.a(value);
				onChanged();
				return this;
			}
			
			private aci paramValue_ = ach.a;
			
			private void ensureParamValueIsMutable()
			{
				if (!((bitField0_ & 0x00000002) == 0x00000002))
				{
					paramValue_ = new ach(paramValue_);
					bitField0_ |= 0x00000002;
				}
			}
			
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
			
			public abt getParamValueBytes(final int index)
			{
				return paramValue_.c(index);
			}
			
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
			
			public Builder addAllParamValue(final Iterable<String> values)
			{
				ensureParamValueIsMutable();
				Builder.addAll(values, paramValue_);
				onChanged();
				return this;
			}
			
			public Builder clearParamValue()
			{
				paramValue_ = ach.a;
				bitField0_ = (bitField0_ & ~0x00000002);
				onChanged();
				return this;
			}
			
			public Builder addParamValueBytes(final abt value)
			{
				if (value == null)
				{
					throw new NullPointerException();
				}
				ensureParamValueIsMutable();
				paramValue_.a(value);
				onChanged();
				return this;
			}
		}
	}
	
	public interface ParamListOrBuilder extends acn
	{
		List<String> getParamKeyList();
		
		int getParamKeyCount();
		
		String getParamKey(int index);
		
		abt getParamKeyBytes(int index);
		
		List<String> getParamValueList();
		
		int getParamValueCount();
		
		String getParamValue(int index);
		
		abt getParamValueBytes(int index);
	}
	
	public static final class LoginInfo extends acc
		implements LoginInfoOrBuilder
	{
		// Use LoginInfo.newBuilder() to construct.
		private LoginInfo(final acc.a<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private LoginInfo(final boolean noInit)
		{
			this.unknownFields = adc.b();
		}
		
		public static aco<LoginInfo> PARSER = new abp<LoginInfo>()
		{
			@Override
			public LoginInfo parsePartialFrom(final abu input, final aca extensionRegistry) throws acf
			{
				return new LoginInfo(input, extensionRegistry);
			}
		};
		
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
		public aco<LoginInfo> getParserForType()
		{
			return PARSER;
		}
		
		private final adc unknownFields;
		
		@Override
		public final adc getUnknownFields()
		{
			return this.unknownFields;
		}
		
		private LoginInfo(final abu input, final aca extensionRegistry) throws acf
		{
			initFields();
			final adc.a unknownFields = adc.a();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.a();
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
						case 10:
						{
							bitField0_ |= 0x00000001;
							userId_ = input.l();
							break;
						}
						case 18:
						{
							bitField0_ |= 0x00000002;
							tickToken_ = input.l();
							break;
						}
						case 24:
						{
							bitField0_ |= 0x00000004;
							relogon_ = input.j();
							break;
						}
						case 34:
						{
							bitField0_ |= 0x00000008;
							channelId_ = input.l();
							break;
						}
						case 40:
						{
							bitField0_ |= 0x00000010;
							refToken_ = input.j();
							break;
						}
						case 50:
						{
							bitField0_ |= 0x00000020;
							version_ = input.l();
							break;
						}
					}
				}
			}
			catch (final acf e)
			{
				throw e.a(this);
			}
			catch (final java.io.IOException e)
			{
				throw new acf(e.getMessage()).a(this);
			}
			finally
			{
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}
		
		public static final abx.a getDescriptor()
		{
			return loginInfoDescriptor;
		}
		
		@Override
		protected acc.g internalGetFieldAccessorTable()
		{
			return loginInfoTable.a(LoginInfo.class, Builder.class);
		}
		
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					userId_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string userId = 1;</code> */
		public abt getUserIdBytes()
		{
			final Object ref = userId_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				userId_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					tickToken_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string tickToken = 2;</code> */
		public abt getTickTokenBytes()
		{
			final Object ref = tickToken_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				tickToken_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
			}
		}
		
		public static final int RELOGON_FIELD_NUMBER = 3;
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					channelId_ = s;
				}
				return s;
			}
		}
		
		/** <code>optional string channelId = 4;</code> */
		public abt getChannelIdBytes()
		{
			final Object ref = channelId_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				channelId_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
			}
		}
		
		public static final int REFTOKEN_FIELD_NUMBER = 5;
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					version_ = s;
				}
				return s;
			}
		}
		
		/** <code>optional string version = 6;</code> */
		public abt getVersionBytes()
		{
			final Object ref = version_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				version_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
			}
		}
		
		private void initFields()
		{
			userId_ = "";
			tickToken_ = "";
			relogon_ = false;
			channelId_ = "";
			refToken_ = false;
			version_ = "";
		}
		
		private byte memoizedIsInitialized = -1;
		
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
		
		@Override
		public void writeTo(final abv output) throws java.io.IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.a(1, getUserIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.a(2, getTickTokenBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004))
			{
				output.a(3, relogon_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008))
			{
				output.a(4, getChannelIdBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010))
			{
				output.a(5, refToken_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020))
			{
				output.a(6, getVersionBytes());
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				size += abv.c(1, getUserIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				size += abv.c(2, getTickTokenBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004))
			{
				size += abv.b(3, relogon_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008))
			{
				size += abv.c(4, getChannelIdBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010))
			{
				size += abv.b(5, refToken_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020))
			{
				size += abv.c(6, getVersionBytes());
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
		
		public static LoginInfo parseFrom(final abt data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static LoginInfo parseFrom(final abt data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static LoginInfo parseFrom(final byte[] data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static LoginInfo parseFrom(final byte[] data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static LoginInfo parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static LoginInfo parseFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static LoginInfo parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static LoginInfo parseDelimitedFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static LoginInfo parseFrom(final abu input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static LoginInfo parseFrom(final abu input, final aca extensionRegistry) throws IOException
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
		protected Builder newBuilderForType(final acc.b parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends acc.a<Builder>
			implements LoginInfoOrBuilder
		{
			public static final abx.a getDescriptor()
			{
				return loginInfoDescriptor;
			}
			
			@Override
			protected acc.g internalGetFieldAccessorTable()
			{
				return loginInfoTable.a(LoginInfo.class, Builder.class);
			}
			
			// Construct using LoginInfo.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final acc.b parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (acc.alwaysUseFieldBuilders)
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
			
			@Override
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}
			
			@Override
			public abx.a getDescriptorForType()
			{
				return loginInfoDescriptor;
			}
			
			@Override
			public LoginInfo getDefaultInstanceForType()
			{
				return LoginInfo.getDefaultInstance();
			}
			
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
				if (!hasRelogon())
				{
					return false;
				}
				return true;
			}
			
			@Override
			public Builder mergeFrom(final ack other)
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
			
			public Builder mergeFrom(final LoginInfo other)
			{
				if (other == LoginInfo.getDefaultInstance())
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
				if (other.hasRelogon())
				{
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
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			@Override
			public Builder mergeFrom(final abu input, final aca extensionRegistry) throws IOException
			{
				LoginInfo parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final acf e)
				{
					parsedMessage = (LoginInfo) e.a();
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
					final String s = ((abt) ref).h();
					userId_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string userId = 1;</code> */
			public abt getUserIdBytes()
			{
				final Object ref = userId_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					userId_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setUserIdBytes(final abt value)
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
					final String s = ((abt) ref).h();
					tickToken_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string tickToken = 2;</code> */
			public abt getTickTokenBytes()
			{
				final Object ref = tickToken_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					tickToken_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setTickTokenBytes(final abt value)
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
					final String s = ((abt) ref).h();
					channelId_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>optional string channelId = 4;</code> */
			public abt getChannelIdBytes()
			{
				final Object ref = channelId_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					channelId_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setChannelIdBytes(final abt value)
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
					final String s = ((abt) ref).h();
					version_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>optional string version = 6;</code> */
			public abt getVersionBytes()
			{
				final Object ref = version_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					version_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setVersionBytes(final abt value)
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
	
	public interface LoginInfoOrBuilder extends acn
	{
		boolean hasUserId();
		
		String getUserId();
		
		abt getUserIdBytes();
		
		boolean hasTickToken();
		
		String getTickToken();
		
		abt getTickTokenBytes();
		
		boolean hasRelogon();
		
		boolean getRelogon();
		
		boolean hasChannelId();
		
		String getChannelId();
		
		abt getChannelIdBytes();
		
		boolean hasRefToken();
		
		boolean getRefToken();
		
		boolean hasVersion();
		
		String getVersion();
		
		abt getVersionBytes();
	}
	
	public static final class EmptyRequest extends acc
		implements EmptyRequestOrBuilder
	{
		// Use EmptyRequest.newBuilder() to construct.
		private EmptyRequest(final acc.a<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private EmptyRequest(final boolean noInit)
		{
			this.unknownFields = adc.b();
		}
		
		public static aco<EmptyRequest> PARSER = new abp<EmptyRequest>()
		{
			@Override
			public EmptyRequest parsePartialFrom(final abu input, final aca extensionRegistry) throws acf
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
		public aco<EmptyRequest> getParserForType()
		{
			return PARSER;
		}
		
		private final adc unknownFields;
		
		@Override
		public final adc getUnknownFields()
		{
			return this.unknownFields;
		}
		
		private EmptyRequest(final abu input, final aca extensionRegistry) throws acf
		{
			initFields();
			final adc.a unknownFields = adc.a();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.a();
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
			catch (final acf e)
			{
				throw e.a(this);
			}
			catch (final java.io.IOException e)
			{
				throw new acf(e.getMessage()).a(this);
			}
			finally
			{
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}
		
		public static final abx.a getDescriptor()
		{
			return emptyRequestDescriptor;
		}
		
		@Override
		protected acc.g internalGetFieldAccessorTable()
		{
			return emptyRequestTable.a(EmptyRequest.class, Builder.class);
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
		
		@Override
		public void writeTo(final abv output) throws java.io.IOException
		{
			getSerializedSize();
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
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
		
		public static EmptyRequest parseFrom(final abt data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyRequest parseFrom(final abt data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyRequest parseFrom(final byte[] data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyRequest parseFrom(final byte[] data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyRequest parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyRequest parseFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static EmptyRequest parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static EmptyRequest parseDelimitedFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static EmptyRequest parseFrom(final abu input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyRequest parseFrom(final abu input, final aca extensionRegistry) throws IOException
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
		protected Builder newBuilderForType(final acc.b parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends acc.a<Builder>
			implements EmptyRequestOrBuilder
		{
			public static final abx.a getDescriptor()
			{
				return emptyRequestDescriptor;
			}
			
			@Override
			protected acc.g internalGetFieldAccessorTable()
			{
				return emptyRequestTable.a(EmptyRequest.class, Builder.class);
			}
			
			// Construct using EmptyRequest.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final acc.b parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (acc.alwaysUseFieldBuilders)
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
			public abx.a getDescriptorForType()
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
			public Builder mergeFrom(final ack other)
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
			
			public Builder mergeFrom(final EmptyRequest other)
			{
				if (other == EmptyRequest.getDefaultInstance())
					return this;
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			@Override
			public Builder mergeFrom(final abu input, final aca extensionRegistry) throws IOException
			{
				EmptyRequest parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final acf e)
				{
					parsedMessage = (EmptyRequest) e.a();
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
	
	public interface EmptyRequestOrBuilder extends acn
	{}
	
	public static final class EmptyResponse extends acc
		implements EmptyResponseOrBuilder
	{
		// Use EmptyResponse.newBuilder() to construct.
		private EmptyResponse(final acc.a<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private EmptyResponse(final boolean noInit)
		{
			this.unknownFields = adc.b();
		}
		
		public static aco<EmptyResponse> PARSER = new abp<EmptyResponse>()
		{
			@Override
			public EmptyResponse parsePartialFrom(final abu input, final aca extensionRegistry) throws acf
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
		public aco<EmptyResponse> getParserForType()
		{
			return PARSER;
		}
		
		private final adc unknownFields;
		
		@Override
		public final adc getUnknownFields()
		{
			return this.unknownFields;
		}
		
		private EmptyResponse(final abu input, final aca extensionRegistry) throws acf
		{
			initFields();
			final adc.a unknownFields = adc.a();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.a();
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
			catch (final acf e)
			{
				throw e.a(this);
			}
			catch (final java.io.IOException e)
			{
				throw new acf(e.getMessage()).a(this);
			}
			finally
			{
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}
		
		public static final abx.a getDescriptor()
		{
			return emptyResponseDescriptor;
		}
		
		@Override
		protected acc.g internalGetFieldAccessorTable()
		{
			return emptyResponseTable.a(EmptyResponse.class, Builder.class);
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
		
		@Override
		public void writeTo(final abv output) throws java.io.IOException
		{
			getSerializedSize();
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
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
		
		public static EmptyResponse parseFrom(final abt data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyResponse parseFrom(final abt data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyResponse parseFrom(final byte[] data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyResponse parseFrom(final byte[] data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyResponse parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyResponse parseFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static EmptyResponse parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static EmptyResponse parseDelimitedFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static EmptyResponse parseFrom(final abu input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyResponse parseFrom(final abu input, final aca extensionRegistry) throws IOException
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
		protected Builder newBuilderForType(final acc.b parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends acc.a<Builder>
			implements EmptyResponseOrBuilder
		{
			public static final abx.a getDescriptor()
			{
				return emptyResponseDescriptor;
			}
			
			@Override
			protected acc.g internalGetFieldAccessorTable()
			{
				return emptyResponseTable.a(EmptyResponse.class, Builder.class);
			}
			
			// Construct using EmptyResponse.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final acc.b parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (acc.alwaysUseFieldBuilders)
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
			public abx.a getDescriptorForType()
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
			public Builder mergeFrom(final ack other)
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
			
			public Builder mergeFrom(final EmptyResponse other)
			{
				if (other == EmptyResponse.getDefaultInstance())
					return this;
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			@Override
			public Builder mergeFrom(final abu input, final aca extensionRegistry) throws IOException
			{
				EmptyResponse parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final acf e)
				{
					parsedMessage = (EmptyResponse) e.a();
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
	
	public interface EmptyResponseOrBuilder extends acn
	{}
	
	public static final class LoginRequest extends acc
		implements LoginRequestOrBuilder
	{
		// Use LoginRequest.newBuilder() to construct.
		private LoginRequest(final acc.a<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private LoginRequest(final boolean noInit)
		{
			this.unknownFields = adc.b();
		}
		
		public static aco<LoginRequest> PARSER = new abp<LoginRequest>()
		{
			@Override
			public LoginRequest parsePartialFrom(final abu input, final aca extensionRegistry) throws acf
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
		public aco<LoginRequest> getParserForType()
		{
			return PARSER;
		}
		
		private final adc unknownFields;
		
		@Override
		public final adc getUnknownFields()
		{
			return this.unknownFields;
		}
		
		private LoginRequest(final abu input, final aca extensionRegistry) throws acf
		{
			initFields();
			final adc.a unknownFields = adc.a();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.a();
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
						case 10:
						{
							bitField0_ |= 0x00000001;
							phoneNumber_ = input.l();
							break;
						}
						case 18:
						{
							bitField0_ |= 0x00000002;
							msgCode_ = input.l();
							break;
						}
						case 26:
						{
							bitField0_ |= 0x00000004;
							password_ = input.l();
							break;
						}
					}
				}
			}
			catch (final acf e)
			{
				throw e.a(this);
			}
			catch (final java.io.IOException e)
			{
				throw new acf(e.getMessage()).a(this);
			}
			finally
			{
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}
		
		public static final abx.a getDescriptor()
		{
			return loginRequestDescriptor;
		}
		
		@Override
		protected acc.g internalGetFieldAccessorTable()
		{
			return loginRequestTable.a(LoginRequest.class, Builder.class);
		}
		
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					phoneNumber_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string phoneNumber = 1;</code> */
		public abt getPhoneNumberBytes()
		{
			final Object ref = phoneNumber_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				phoneNumber_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					msgCode_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string msgCode = 2;</code> */
		public abt getMsgCodeBytes()
		{
			final Object ref = msgCode_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				msgCode_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					password_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string password = 3;</code> */
		public abt getPasswordBytes()
		{
			final Object ref = password_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				password_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
			}
		}
		
		private void initFields()
		{
			phoneNumber_ = "";
			msgCode_ = "";
			password_ = "";
		}
		
		private byte memoizedIsInitialized = -1;
		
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
		
		@Override
		public void writeTo(final abv output) throws java.io.IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.a(1, getPhoneNumberBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.a(2, getMsgCodeBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004))
			{
				output.a(3, getPasswordBytes());
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				size += abv.c(1, getPhoneNumberBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				size += abv.c(2, getMsgCodeBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004))
			{
				size += abv.c(3, getPasswordBytes());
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
		
		public static LoginRequest parseFrom(final abt data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static LoginRequest parseFrom(final abt data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static LoginRequest parseFrom(final byte[] data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static LoginRequest parseFrom(final byte[] data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static LoginRequest parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static LoginRequest parseFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static LoginRequest parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static LoginRequest parseDelimitedFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static LoginRequest parseFrom(final abu input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static LoginRequest parseFrom(final abu input, final aca extensionRegistry) throws IOException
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
		protected Builder newBuilderForType(final acc.b parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends acc.a<Builder>
			implements LoginRequestOrBuilder
		{
			public static final abx.a getDescriptor()
			{
				return loginRequestDescriptor;
			}
			
			@Override
			protected acc.g internalGetFieldAccessorTable()
			{
				return loginRequestTable.a(LoginRequest.class, Builder.class);
			}
			
			// Construct using LoginRequest.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final acc.b parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (acc.alwaysUseFieldBuilders)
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
			public abx.a getDescriptorForType()
			{
				return loginRequestDescriptor;
			}
			
			@Override
			public LoginRequest getDefaultInstanceForType()
			{
				return LoginRequest.getDefaultInstance();
			}
			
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
			public Builder mergeFrom(final ack other)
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
			
			@Override
			public Builder mergeFrom(final abu input, final aca extensionRegistry) throws IOException
			{
				LoginRequest parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final acf e)
				{
					parsedMessage = (LoginRequest) e.a();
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
					final String s = ((abt) ref).h();
					phoneNumber_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public abt getPhoneNumberBytes()
			{
				final Object ref = phoneNumber_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					phoneNumber_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setPhoneNumberBytes(final abt value)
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
					final String s = ((abt) ref).h();
					msgCode_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string msgCode = 2;</code> */
			public abt getMsgCodeBytes()
			{
				final Object ref = msgCode_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					msgCode_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setMsgCodeBytes(final abt value)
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
					final String s = ((abt) ref).h();
					password_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string password = 3;</code> */
			public abt getPasswordBytes()
			{
				final Object ref = password_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					password_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setPasswordBytes(final abt value)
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
	
	public interface LoginRequestOrBuilder extends acn
	{
		boolean hasPhoneNumber();
		
		String getPhoneNumber();
		
		abt getPhoneNumberBytes();
		
		boolean hasMsgCode();
		
		String getMsgCode();
		
		abt getMsgCodeBytes();
		
		boolean hasPassword();
		
		String getPassword();
		
		abt getPasswordBytes();
	}
	
	public static final class SmsCodeRequest extends acc
		implements SmsCodeRequestOrBuilder
	{
		// Use SmsCodeRequest.newBuilder() to construct.
		private SmsCodeRequest(final acc.a<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private SmsCodeRequest(final boolean noInit)
		{
			this.unknownFields = adc.b();
		}
		
		public static aco<SmsCodeRequest> PARSER = new abp<SmsCodeRequest>()
		{
			@Override
			public SmsCodeRequest parsePartialFrom(final abu input, final aca extensionRegistry) throws acf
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
		public aco<SmsCodeRequest> getParserForType()
		{
			return PARSER;
		}
		
		private final adc unknownFields;
		
		@Override
		public final adc getUnknownFields()
		{
			return this.unknownFields;
		}
		
		private SmsCodeRequest(final abu input, final aca extensionRegistry) throws acf
		{
			initFields();
			final adc.a unknownFields = adc.a();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.a();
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
						case 10:
						{
							bitField0_ |= 0x00000001;
							phoneNumber_ = input.l();
							break;
						}
						case 18:
						{
							bitField0_ |= 0x00000002;
							msgCode_ = input.l();
							break;
						}
					}
				}
			}
			catch (final acf e)
			{
				throw e.a(this);
			}
			catch (final java.io.IOException e)
			{
				throw new acf(e.getMessage()).a(this);
			}
			finally
			{
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}
		
		public static final abx.a getDescriptor()
		{
			return smsCodeRequestDescriptor;
		}
		
		@Override
		protected acc.g internalGetFieldAccessorTable()
		{
			return smsCodeRequestTable.a(SmsCodeRequest.class, Builder.class);
		}
		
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					phoneNumber_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string phoneNumber = 1;</code> */
		public abt getPhoneNumberBytes()
		{
			final Object ref = phoneNumber_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				phoneNumber_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					msgCode_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string msgCode = 2;</code> */
		public abt getMsgCodeBytes()
		{
			final Object ref = msgCode_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				msgCode_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
			}
		}
		
		private void initFields()
		{
			phoneNumber_ = "";
			msgCode_ = "";
		}
		
		private byte memoizedIsInitialized = -1;
		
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
		
		@Override
		public void writeTo(final abv output) throws java.io.IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.a(1, getPhoneNumberBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.a(2, getMsgCodeBytes());
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				size += abv.c(1, getPhoneNumberBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				size += abv.c(2, getMsgCodeBytes());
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
		
		public static SmsCodeRequest parseFrom(final abt data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static SmsCodeRequest parseFrom(final abt data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static SmsCodeRequest parseFrom(final byte[] data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static SmsCodeRequest parseFrom(final byte[] data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static SmsCodeRequest parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static SmsCodeRequest parseFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static SmsCodeRequest parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static SmsCodeRequest parseDelimitedFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static SmsCodeRequest parseFrom(final abu input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static SmsCodeRequest parseFrom(final abu input, final aca extensionRegistry) throws IOException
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
		protected Builder newBuilderForType(final acc.b parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends acc.a<Builder>
			implements SmsCodeRequestOrBuilder
		{
			public static final abx.a getDescriptor()
			{
				return smsCodeRequestDescriptor;
			}
			
			@Override
			protected acc.g internalGetFieldAccessorTable()
			{
				return smsCodeRequestTable.a(SmsCodeRequest.class, Builder.class);
			}
			
			// Construct using SmsCodeRequest.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final acc.b parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (acc.alwaysUseFieldBuilders)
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
			public abx.a getDescriptorForType()
			{
				return smsCodeRequestDescriptor;
			}
			
			@Override
			public SmsCodeRequest getDefaultInstanceForType()
			{
				return SmsCodeRequest.getDefaultInstance();
			}
			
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
			public Builder mergeFrom(final ack other)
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
			
			@Override
			public Builder mergeFrom(final abu input, final aca extensionRegistry) throws IOException
			{
				SmsCodeRequest parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final acf e)
				{
					parsedMessage = (SmsCodeRequest) e.a();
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
					final String s = ((abt) ref).h();
					phoneNumber_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string phoneNumber = 1;</code> */
			public abt getPhoneNumberBytes()
			{
				final Object ref = phoneNumber_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					phoneNumber_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setPhoneNumberBytes(final abt value)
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
					final String s = ((abt) ref).h();
					msgCode_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string msgCode = 2;</code> */
			public abt getMsgCodeBytes()
			{
				final Object ref = msgCode_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					msgCode_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setMsgCodeBytes(final abt value)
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
	
	public interface SmsCodeRequestOrBuilder extends acn
	{
		boolean hasPhoneNumber();
		
		String getPhoneNumber();
		
		abt getPhoneNumberBytes();
		
		boolean hasMsgCode();
		
		String getMsgCode();
		
		abt getMsgCodeBytes();
	}
	
	public static final class EmptyReply extends acc
		implements EmptyReplyOrBuilder
	{
		// Use EmptyReply.newBuilder() to construct.
		private EmptyReply(final acc.a<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private EmptyReply(final boolean noInit)
		{
			this.unknownFields = adc.b();
		}
		
		public static aco<EmptyReply> PARSER = new abp<EmptyReply>()
		{
			@Override
			public EmptyReply parsePartialFrom(final abu input, final aca extensionRegistry) throws acf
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
		public aco<EmptyReply> getParserForType()
		{
			return PARSER;
		}
		
		private final adc unknownFields;
		
		@Override
		public final adc getUnknownFields()
		{
			return this.unknownFields;
		}
		
		private EmptyReply(final abu input, final aca extensionRegistry) throws acf
		{
			initFields();
			final adc.a unknownFields = adc.a();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.a();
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
			catch (final acf e)
			{
				throw e.a(this);
			}
			catch (final java.io.IOException e)
			{
				throw new acf(e.getMessage()).a(this);
			}
			finally
			{
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}
		
		public static final abx.a getDescriptor()
		{
			return emptyReplyDescriptor;
		}
		
		@Override
		protected acc.g internalGetFieldAccessorTable()
		{
			return emptyReplyTable.a(EmptyReply.class, Builder.class);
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
		
		@Override
		public void writeTo(final abv output) throws java.io.IOException
		{
			getSerializedSize();
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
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
		
		public static EmptyReply parseFrom(final abt data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyReply parseFrom(final abt data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyReply parseFrom(final byte[] data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static EmptyReply parseFrom(final byte[] data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static EmptyReply parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyReply parseFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static EmptyReply parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static EmptyReply parseDelimitedFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static EmptyReply parseFrom(final abu input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static EmptyReply parseFrom(final abu input, final aca extensionRegistry) throws IOException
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
		protected Builder newBuilderForType(final acc.b parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends acc.a<Builder>
			implements EmptyReplyOrBuilder
		{
			public static final abx.a getDescriptor()
			{
				return emptyReplyDescriptor;
			}
			
			@Override
			protected acc.g internalGetFieldAccessorTable()
			{
				return emptyReplyTable.a(EmptyReply.class, Builder.class);
			}
			
			// Construct using EmptyReply.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final acc.b parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (acc.alwaysUseFieldBuilders)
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
			public abx.a getDescriptorForType()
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
			public Builder mergeFrom(final ack other)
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
			
			public Builder mergeFrom(final EmptyReply other)
			{
				if (other == EmptyReply.getDefaultInstance())
					return this;
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}
			
			@Override
			public Builder mergeFrom(final abu input, final aca extensionRegistry) throws IOException
			{
				EmptyReply parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final acf e)
				{
					parsedMessage = (EmptyReply) e.a();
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
	
	public interface EmptyReplyOrBuilder extends acn
	{}
	
	public static final class UserSession extends acc
		implements UserSessionOrBuilder
	{
		// Use UserSession.newBuilder() to construct.
		private UserSession(final acc.a<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private UserSession(final boolean noInit)
		{
			this.unknownFields = adc.b();
		}
		
		public static aco<UserSession> PARSER = new abp<UserSession>()
		{
			@Override
			public UserSession parsePartialFrom(final abu input, final aca extensionRegistry) throws acf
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
		public aco<UserSession> getParserForType()
		{
			return PARSER;
		}
		
		private final adc unknownFields;
		
		@Override
		public final adc getUnknownFields()
		{
			return this.unknownFields;
		}
		
		private UserSession(final abu input, final aca extensionRegistry) throws acf
		{
			initFields();
			final adc.a unknownFields = adc.a();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.a();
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
						case 10:
						{
							bitField0_ |= 0x00000001;
							userId_ = input.l();
							break;
						}
						case 18:
						{
							bitField0_ |= 0x00000002;
							tickToken_ = input.l();
							break;
						}
					}
				}
			}
			catch (final acf e)
			{
				throw e.a(this);
			}
			catch (final java.io.IOException e)
			{
				throw new acf(e.getMessage()).a(this);
			}
			finally
			{
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}
		
		public static final abx.a getDescriptor()
		{
			return userSessionDescriptor;
		}
		
		@Override
		protected acc.g internalGetFieldAccessorTable()
		{
			return userSessionTable.a(UserSession.class, Builder.class);
		}
		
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					userId_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string userId = 1;</code> */
		public abt getUserIdBytes()
		{
			final Object ref = userId_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				userId_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					tickToken_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string tickToken = 2;</code> */
		public abt getTickTokenBytes()
		{
			final Object ref = tickToken_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				tickToken_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
			}
		}
		
		private void initFields()
		{
			userId_ = "";
			tickToken_ = "";
		}
		
		private byte memoizedIsInitialized = -1;
		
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
		
		@Override
		public void writeTo(final abv output) throws java.io.IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.a(1, getUserIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				output.a(2, getTickTokenBytes());
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				size += abv.c(1, getUserIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002))
			{
				size += abv.c(2, getTickTokenBytes());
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
		
		public static UserSession parseFrom(final abt data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static UserSession parseFrom(final abt data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static UserSession parseFrom(final byte[] data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static UserSession parseFrom(final byte[] data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static UserSession parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static UserSession parseFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static UserSession parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static UserSession parseDelimitedFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static UserSession parseFrom(final abu input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static UserSession parseFrom(final abu input, final aca extensionRegistry) throws IOException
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
		protected Builder newBuilderForType(final acc.b parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends acc.a<Builder>
			implements UserSessionOrBuilder
		{
			public static final abx.a getDescriptor()
			{
				return userSessionDescriptor;
			}
			
			@Override
			protected acc.g internalGetFieldAccessorTable()
			{
				return userSessionTable.a(UserSession.class, Builder.class);
			}
			
			// Construct using UserSession.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final acc.b parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (acc.alwaysUseFieldBuilders)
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
			public abx.a getDescriptorForType()
			{
				return userSessionDescriptor;
			}
			
			@Override
			public UserSession getDefaultInstanceForType()
			{
				return UserSession.getDefaultInstance();
			}
			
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
			public Builder mergeFrom(final ack other)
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
			
			@Override
			public Builder mergeFrom(final abu input, final aca extensionRegistry) throws IOException
			{
				UserSession parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final acf e)
				{
					parsedMessage = (UserSession) e.a();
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
					final String s = ((abt) ref).h();
					userId_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string userId = 1;</code> */
			public abt getUserIdBytes()
			{
				final Object ref = userId_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					userId_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setUserIdBytes(final abt value)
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
					final String s = ((abt) ref).h();
					tickToken_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string tickToken = 2;</code> */
			public abt getTickTokenBytes()
			{
				final Object ref = tickToken_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					tickToken_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setTickTokenBytes(final abt value)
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
	
	public interface UserSessionOrBuilder extends acn
	{
		boolean hasUserId();
		
		String getUserId();
		
		abt getUserIdBytes();
		
		boolean hasTickToken();
		
		String getTickToken();
		
		abt getTickTokenBytes();
	}
	
	public static final class ChannelInfo2 extends acc
		implements ChannelInfoOrBuilder
	{
		// Use ChannelInfo2.newBuilder() to construct.
		private ChannelInfo2(final acc.a<?> builder)
		{
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		private ChannelInfo2(final boolean noInit)
		{
			this.unknownFields = adc.b();
		}
		
		public static aco<ChannelInfo2> PARSER = new abp<ChannelInfo2>()
		{
			@Override
			public ChannelInfo2 parsePartialFrom(final abu input, final aca extensionRegistry) throws acf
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
		public aco<ChannelInfo2> getParserForType()
		{
			return PARSER;
		}
		
		private final adc unknownFields;
		
		@Override
		public final adc getUnknownFields()
		{
			return this.unknownFields;
		}
		
		private ChannelInfo2(final abu input, final aca extensionRegistry) throws acf
		{
			initFields();
			final adc.a unknownFields = adc.a();
			try
			{
				boolean done = false;
				while (!done)
				{
					final int tag = input.a();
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
						case 10:
						{
							bitField0_ |= 0x00000001;
							channelId_ = input.l();
							break;
						}
					}
				}
			}
			catch (final acf e)
			{
				throw e.a(this);
			}
			catch (final java.io.IOException e)
			{
				throw new acf(e.getMessage()).a(this);
			}
			finally
			{
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}
		
		public static final abx.a getDescriptor()
		{
			return channelInfoDescriptor;
		}
		
		@Override
		protected acc.g internalGetFieldAccessorTable()
		{
			return channelInfoTable.a(ChannelInfo2.class, Builder.class);
		}
		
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
				final abt bs = (abt) ref;
				final String s = bs.h();
				if (bs.i())
				{
					channelId_ = s;
				}
				return s;
			}
		}
		
		/** <code>required string channelId = 1;</code> */
		public abt getChannelIdBytes()
		{
			final Object ref = channelId_;
			if (ref instanceof String)
			{
				final abt b = abt.a((String) ref);
				channelId_ = b;
				return b;
			}
			else
			{
				return (abt) ref;
			}
		}
		
		private void initFields()
		{
			channelId_ = "";
		}
		
		private byte memoizedIsInitialized = -1;
		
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
		public void writeTo(final abv output) throws java.io.IOException
		{
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				output.a(1, getChannelIdBytes());
			}
			getUnknownFields().writeTo(output);
		}
		
		private int memoizedSerializedSize = -1;
		
		@Override
		public int getSerializedSize()
		{
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001))
			{
				size += abv.c(1, getChannelIdBytes());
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
		
		public static ChannelInfo2 parseFrom(final abt data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static ChannelInfo2 parseFrom(final abt data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ChannelInfo2 parseFrom(final byte[] data) throws acf
		{
			return PARSER.parseFrom(data);
		}
		
		public static ChannelInfo2 parseFrom(final byte[] data, final aca extensionRegistry) throws acf
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static ChannelInfo2 parseFrom(final InputStream input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ChannelInfo2 parseFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static ChannelInfo2 parseDelimitedFrom(final InputStream input) throws IOException
		{
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static ChannelInfo2 parseDelimitedFrom(final InputStream input, final aca extensionRegistry) throws IOException
		{
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		
		public static ChannelInfo2 parseFrom(final abu input) throws IOException
		{
			return PARSER.parseFrom(input);
		}
		
		public static ChannelInfo2 parseFrom(final abu input, final aca extensionRegistry) throws IOException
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
		protected Builder newBuilderForType(final acc.b parent)
		{
			final Builder builder = new Builder(parent);
			return builder;
		}
		
		public static final class Builder extends acc.a<Builder>
			implements ChannelInfoOrBuilder
		{
			public static final abx.a getDescriptor()
			{
				return channelInfoDescriptor;
			}
			
			@Override
			protected acc.g internalGetFieldAccessorTable()
			{
				return channelInfoTable.a(ChannelInfo2.class, Builder.class);
			}
			
			// Construct using ChannelInfo2.newBuilder()
			private Builder()
			{
				maybeForceBuilderInitialization();
			}
			
			private Builder(final acc.b parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization()
			{
				if (acc.alwaysUseFieldBuilders)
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
			public abx.a getDescriptorForType()
			{
				return channelInfoDescriptor;
			}
			
			@Override
			public ChannelInfo2 getDefaultInstanceForType()
			{
				return ChannelInfo2.getDefaultInstance();
			}
			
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
			public Builder mergeFrom(final ack other)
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
			
			@Override
			public Builder mergeFrom(final abu input, final aca extensionRegistry) throws IOException
			{
				ChannelInfo2 parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (final acf e)
				{
					parsedMessage = (ChannelInfo2) e.a();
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
					final String s = ((abt) ref).h();
					channelId_ = s;
					return s;
				}
				else
				{
					return (String) ref;
				}
			}
			
			/** <code>required string channelId = 1;</code> */
			public abt getChannelIdBytes()
			{
				final Object ref = channelId_;
				if (ref instanceof String)
				{
					final abt b = abt.a((String) ref);
					channelId_ = b;
					return b;
				}
				else
				{
					return (abt) ref;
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
			public Builder setChannelIdBytes(final abt value)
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
	
	public interface ChannelInfoOrBuilder extends acn
	{
		boolean hasChannelId();
		
		String getChannelId();
		
		abt getChannelIdBytes();
	}
	
	private static abx.a paramMapDescriptor;
	private static acc.g paramMapTable;
	private static abx.a paramListDescriptor;
	private static acc.g paramListTable;
	private static abx.a loginInfoDescriptor;
	private static acc.g loginInfoTable;
	private static abx.a emptyRequestDescriptor;
	private static acc.g emptyRequestTable;
	private static abx.a emptyResponseDescriptor;
	private static acc.g emptyResponseTable;
	private static abx.a loginRequestDescriptor;
	private static acc.g loginRequestTable;
	private static abx.a smsCodeRequestDescriptor;
	private static acc.g smsCodeRequestTable;
	private static abx.a emptyReplyDescriptor;
	private static acc.g emptyReplyTable;
	private static abx.a userSessionDescriptor;
	private static acc.g userSessionTable;
	private static abx.a channelInfoDescriptor;
	private static acc.g channelInfoTable;
	
	private static abx.g fileDescriptor;
	
	public static abx.g getFileDescriptor()
	{
		return fileDescriptor;
	}
	
	static
	{
		final String[] descriptorData =
			{
				"",
				""
			};
		final abx.g.a assigner = new abx.g.a()
		{
			@Override
			public abz assignDescriptors(final abx.g root)
			{
				fileDescriptor = root;
				{
					int index = 0;
					paramMapDescriptor = (abx.a) getFileDescriptor().e().get(index++);
					paramMapTable = new acc.g(paramMapDescriptor, new String[] {"ParamKey", "ParamValue"});
					paramListDescriptor = (abx.a) getFileDescriptor().e().get(index++);
					paramListTable = new acc.g(paramListDescriptor, new String[] {"ParamKey", "ParamValue"});
					loginInfoDescriptor = (abx.a) getFileDescriptor().e().get(index++);
					loginInfoTable = new acc.g(loginInfoDescriptor, new String[] {"UserId", "TickToken", "Relogon", "ChannelId", "RefToken", "Version"});
					emptyRequestDescriptor = (abx.a) getFileDescriptor().e().get(index++);
					emptyRequestTable = new acc.g(emptyRequestDescriptor, new String[] {});
					emptyResponseDescriptor = (abx.a) getFileDescriptor().e().get(index++);
					emptyResponseTable = new acc.g(emptyResponseDescriptor, new String[] {});
					loginRequestDescriptor = (abx.a) getFileDescriptor().e().get(index++);
					loginRequestTable = new acc.g(loginRequestDescriptor, new String[] {"PhoneNumber", "MsgCode", "Password"});
					smsCodeRequestDescriptor = (abx.a) getFileDescriptor().e().get(index++);
					smsCodeRequestTable = new acc.g(smsCodeRequestDescriptor, new String[] {"PhoneNumber", "MsgCode"});
					emptyReplyDescriptor = (abx.a) getFileDescriptor().e().get(index++);
					emptyReplyTable = new acc.g(emptyReplyDescriptor, new String[] {});
					userSessionDescriptor = (abx.a) getFileDescriptor().e().get(index++);
					userSessionTable = new acc.g(userSessionDescriptor, new String[] {"UserId", "TickToken"});
					channelInfoDescriptor = (abx.a) getFileDescriptor().e().get(index++);
					channelInfoTable = new acc.g(channelInfoDescriptor, new String[] {"ChannelId"});
				}
				return null;
			}
		};
		abx.g.a(descriptorData, new abx.g[] {}, assigner);
	}
}
