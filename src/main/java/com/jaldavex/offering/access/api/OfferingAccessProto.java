/*
 * Builds a protobuf file descriptor once, during class initialization, and exposes six Java enums
 * bound to it. The static initializer checks the protobuf runtime against the gencode version,
 * parses the serialized descriptor, then resolves its features. Each enum's getDescriptor reaches
 * into that descriptor by a fixed enum-type index, and each constant finds its value descriptor by
 * ordinal. Every enum turns wire numbers into constants through forNumber, which gives null for
 * numbers it does not list. Each enum also carries an extra UNRECOGNIZED constant whose getNumber
 * throws.
 */
package com.jaldavex.offering.access.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;

public abstract class OfferingAccessProto {
	private static Descriptors.FileDescriptor fileDescriptor;

	/**
	 * Calling this static method first runs the class's static initializer, so callers outside
	 * that initializer receive the parsed, feature-resolved descriptor.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}
	static {
		// Runtime verification of Protobuf library versions.
		RuntimeVersion.validateProtobufGencodeVersion(
			RuntimeVersion.RuntimeDomain.PUBLIC,
			/* major= */ 4,
			/* minor= */ 26,
			/* patch= */ 0,
			/* suffix= */ "",
			OfferingAccessProto.class.getName());
		// The concatenated literal forms one string holding the serialized descriptor, which is
		// read as raw bytes. Every escape must stay exact, or parsing fails or yields a different
		// schema.
		String[]
		descriptorData = new String[] {
			"\n!firstcommit/offering_access.proto\022\017off" +
      "ering.access*P\n\tSportType\022\026\n\022SPORT_TYPE_" +
      "UNKNOWN\020\000\022\023\n\017SPORT_TYPE_NONE\020\001\022\026\n\022SPORT_" +
      "TYPE_VIRTUAL\020\002*\215\001\n\017SelectionStatus\022 \n\034SE" +
      "LECTION_STATUS_UNSPECIFIED\020\000\022\033\n\027SELECTIO" +
      "N_STATUS_ONLINE\020\001\022\036\n\032SELECTION_STATUS_SU" +
      "SPENDED\020\002\022\033\n\027SELECTION_STATUS_CLOSED\020\003*\217" +
      "\002\n\027ComboSelectionErrorType\022&\n\"COMBO_SELE" +
      "CTION_ERROR_TYPE_UNKNOWN\020\000\022-\n)COMBO_SELE" +
      "CTION_ERROR_TYPE_NOT_COMBINABLE\020\001\022-\n)COM" +
      "BO_SELECTION_ERROR_TYPE_NOT_COMPATIBLE\020\002" +
      "\0227\n3COMBO_SELECTION_ERROR_TYPE_ALL_SELEC" +
      "TIONS_SUSPENDED\020\003\0225\n1COMBO_SELECTION_ERR" +
      "OR_TYPE_MAX_SELECTIONS_REACHED\020\004*a\n\rLive" +
      "Condition\022\026\n\022LIVE_CONDITION_ALL\020\000\022\032\n\026LIV" +
      "E_CONDITION_NO_LIVE\020\001\022\034\n\030LIVE_CONDITION_" +
      "LIVE_ONLY\020\002*t\n\017GroupLayoutType\022!\n\035GROUP_" +
      "LAYOUT_TYPE_UNSPECIFIED\020\000\022\034\n\030GROUP_LAYOU" +
      "T_TYPE_MATRIX\020\001\022 \n\034GROUP_LAYOUT_TYPE_SPL" +
      "IT_CARD\020\002*\302\002\n\020MarketLayoutType\022\"\n\036MARKET" +
      "_LAYOUT_TYPE_UNSPECIFIED\020\000\022\035\n\031MARKET_LAY" +
      "OUT_TYPE_MATRIX\020\001\022!\n\035MARKET_LAYOUT_TYPE_" +
      "SPLIT_CARD\020\002\022\034\n\030MARKET_LAYOUT_TYPE_GROUP" +
      "\020\003\022#\n\037MARKET_LAYOUT_TYPE_SPACED_BLOCK\020\004\022" +
      "#\n\037MARKET_LAYOUT_TYPE_MULTI_CHOICE\020\005\022\033\n\027" +
      "MARKET_LAYOUT_TYPE_TABS\020\006\022\035\n\031MARKET_LAYO" +
      "UT_TYPE_SLIDER\020\007\022$\n MARKET_LAYOUT_TYPE_S" +
      "IMPLE_MARKET\020\010B7\n com.jaldavex.offering." +
      "access.apiB\023OfferingAccessProtob\006proto3"
		};
		// Empty array: the descriptor is built without any other file descriptors to resolve
		// references against.
		Descriptors.FileDescriptor[]
		dependencies = new Descriptors.FileDescriptor[] {
		};
		// Runs after the version check, so a mismatched runtime fails before any parsing happens.
		OfferingAccessProto.
		fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
		// Features are resolved here, before any enum hands out the descriptor, so later callers
		// only ever read a completed descriptor.
		fileDescriptor.resolveAllFeaturesImmutable();
	}
	/**
	 * Five numbered constants, 0 to 4, plus UNRECOGNIZED built with -1. Declaration order matters
	 * because getValueDescriptor indexes by ordinal. Here each numbered constant's ordinal equals
	 * its number; for example, COMBO_SELECTION_ERROR_TYPE_NOT_COMPATIBLE is both 2.
	 */
	public enum ComboSelectionErrorType implements ProtocolMessageEnum {

		COMBO_SELECTION_ERROR_TYPE_UNKNOWN(0),

		COMBO_SELECTION_ERROR_TYPE_NOT_COMBINABLE(1),

		COMBO_SELECTION_ERROR_TYPE_NOT_COMPATIBLE(2),

		COMBO_SELECTION_ERROR_TYPE_ALL_SELECTIONS_SUSPENDED(3),

		COMBO_SELECTION_ERROR_TYPE_MAX_SELECTIONS_REACHED(4),


		UNRECOGNIZED(-1),

		;


		/**
		 * UNRECOGNIZED has no wire number, so it throws instead of returning the -1 it was built
		 * with. Every other constant returns its declared number.
		 */
		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(

				"Can't get the number of an unknown enum value."
				);

			}
			return value;
		}

		/**
		 * Example: 3 returns COMBO_SELECTION_ERROR_TYPE_ALL_SELECTIONS_SUSPENDED. The switch lists
		 * each declared number once, so adding a constant needs a new case too.
		 */
		public static ComboSelectionErrorType forNumber(int value) {
			switch (value) {
				case 0: return COMBO_SELECTION_ERROR_TYPE_UNKNOWN;

				case 1: return COMBO_SELECTION_ERROR_TYPE_NOT_COMBINABLE;

				case 2: return COMBO_SELECTION_ERROR_TYPE_NOT_COMPATIBLE;

				case 3: return COMBO_SELECTION_ERROR_TYPE_ALL_SELECTIONS_SUSPENDED;

				case 4: return COMBO_SELECTION_ERROR_TYPE_MAX_SELECTIONS_REACHED;


				// Any unlisted number, including -1 and 5, yields null rather than UNRECOGNIZED,
				// so callers must handle null.
				default: return null;
			}
		}
		static {
			// Nested enum classes initialize on their own, so this repeats the runtime version
			// check the first time this enum is used.
			RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", ComboSelectionErrorType.class.getName());
		}
		/**
		 * Wraps forNumber for protobuf's number-lookup interface, so unknown numbers still come
		 * back as null.
		 */
		private static final Internal.EnumLiteMap
		internalValueMap = new Internal.EnumLiteMap() {
			@Override
			public ComboSelectionErrorType findValueByNumber(int number) {
				return ComboSelectionErrorType.forNumber(number);
			}
		};

		private static final ComboSelectionErrorType[] VALUES = values();

		/**
		 * Picks the value descriptor at this constant's ordinal, not its number, in the enum
		 * descriptor found at index 2.
		 */
		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			return getDescriptor().getValues().get(ordinal());
		}
		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}
		/**
		 * Index 2 must equal this enum's position among the file's enum types. A wrong index
		 * silently binds to another enum's descriptor.
		 */
		public static final Descriptors.EnumDescriptor getDescriptor() {
			return OfferingAccessProto.getDescriptor().getEnumTypes().get(2);
		}


		private final int value;

		private ComboSelectionErrorType(int value) {
			this.value = value;
		}

	}
	/**
	 * Three numbered constants, 0 to 2, plus UNRECOGNIZED. Each numbered constant's ordinal equals
	 * its number, so forNumber(n).ordinal() is n for 0, 1 and 2.
	 */
	public enum SportType implements ProtocolMessageEnum {

		SPORT_TYPE_UNKNOWN(0),

		SPORT_TYPE_NONE(1),

		SPORT_TYPE_VIRTUAL(2),


		UNRECOGNIZED(-1),

		;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(

				"Can't get the number of an unknown enum value."
				);

			}
			return value;
		}

		/**
		 * Example: 1 returns SPORT_TYPE_NONE, while 3 hits the default and returns null.
		 */
		public static SportType forNumber(int value) {
			switch (value) {
				case 0: return SPORT_TYPE_UNKNOWN;

				case 1: return SPORT_TYPE_NONE;

				case 2: return SPORT_TYPE_VIRTUAL;


				default: return null;
			}
		}
		static {
			RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", SportType.class.getName());
		}
		private static final Internal.EnumLiteMap
		internalValueMap = new Internal.EnumLiteMap() {
			@Override
			public SportType findValueByNumber(int number) {
				return SportType.forNumber(number);
			}
		};

		private static final SportType[] VALUES = values();

		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			return getDescriptor().getValues().get(ordinal());
		}
		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}
		/**
		 * Index 0 binds this enum to the first enum type in the file descriptor.
		 */
		public static final Descriptors.EnumDescriptor getDescriptor() {
			return OfferingAccessProto.getDescriptor().getEnumTypes().get(0);
		}


		private final int value;

		private SportType(int value) {
			this.value = value;
		}

	}
	/**
	 * Constants 0 to 2 plus UNRECOGNIZED. LIVE_CONDITION_ALL has number 0, the value a proto3
	 * field of this enum type reads as when it is not set.
	 */
	public enum LiveCondition implements ProtocolMessageEnum {

		LIVE_CONDITION_ALL(0),

		LIVE_CONDITION_NO_LIVE(1),

		LIVE_CONDITION_LIVE_ONLY(2),


		UNRECOGNIZED(-1),

		;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(

				"Can't get the number of an unknown enum value."
				);

			}
			return value;
		}

		/**
		 * Example: 2 returns LIVE_CONDITION_LIVE_ONLY, while a negative number such as -1 returns
		 * null.
		 */
		public static LiveCondition forNumber(int value) {
			switch (value) {
				case 0: return LIVE_CONDITION_ALL;

				case 1: return LIVE_CONDITION_NO_LIVE;

				case 2: return LIVE_CONDITION_LIVE_ONLY;


				default: return null;
			}
		}
		static {
			RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", LiveCondition.class.getName());
		}
		private static final Internal.EnumLiteMap
		internalValueMap = new Internal.EnumLiteMap() {
			@Override
			public LiveCondition findValueByNumber(int number) {
				return LiveCondition.forNumber(number);
			}
		};

		private static final LiveCondition[] VALUES = values();

		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			return getDescriptor().getValues().get(ordinal());
		}
		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}
		/**
		 * Index 3 is the fourth enum type in the file descriptor, although this is the third enum
		 * declared in the outer class.
		 */
		public static final Descriptors.EnumDescriptor getDescriptor() {
			return OfferingAccessProto.getDescriptor().getEnumTypes().get(3);
		}


		private final int value;

		private LiveCondition(int value) {
			this.value = value;
		}

	}
	/**
	 * Four numbered constants, 0 to 3, plus UNRECOGNIZED. Adding a status takes a new constant, a
	 * matching switch case and a matching entry in the serialized descriptor, all kept in the same
	 * order.
	 */
	public enum SelectionStatus implements ProtocolMessageEnum {

		SELECTION_STATUS_UNSPECIFIED(0),

		SELECTION_STATUS_ONLINE(1),

		SELECTION_STATUS_SUSPENDED(2),

		SELECTION_STATUS_CLOSED(3),


		UNRECOGNIZED(-1),

		;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(

				"Can't get the number of an unknown enum value."
				);

			}
			return value;
		}

		/**
		 * Example: 2 returns SELECTION_STATUS_SUSPENDED, and 4 returns null.
		 */
		public static SelectionStatus forNumber(int value) {
			switch (value) {
				case 0: return SELECTION_STATUS_UNSPECIFIED;

				case 1: return SELECTION_STATUS_ONLINE;

				case 2: return SELECTION_STATUS_SUSPENDED;

				case 3: return SELECTION_STATUS_CLOSED;


				default: return null;
			}
		}
		static {
			RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", SelectionStatus.class.getName());
		}
		private static final Internal.EnumLiteMap
		internalValueMap = new Internal.EnumLiteMap() {
			@Override
			public SelectionStatus findValueByNumber(int number) {
				return SelectionStatus.forNumber(number);
			}
		};

		private static final SelectionStatus[] VALUES = values();

		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			return getDescriptor().getValues().get(ordinal());
		}
		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}
		/**
		 * Index 1 even though this enum is declared fourth here. Java declaration order and
		 * descriptor order differ, so reordering the Java enums must not change these indexes.
		 */
		public static final Descriptors.EnumDescriptor getDescriptor() {
			return OfferingAccessProto.getDescriptor().getEnumTypes().get(1);
		}


		private final int value;

		private SelectionStatus(int value) {
			this.value = value;
		}

	}
	/**
	 * Three numbered constants, 0 to 2, plus UNRECOGNIZED, with GROUP_LAYOUT_TYPE_UNSPECIFIED as
	 * the zero value.
	 */
	public enum GroupLayoutType implements ProtocolMessageEnum {

		GROUP_LAYOUT_TYPE_UNSPECIFIED(0),

		GROUP_LAYOUT_TYPE_MATRIX(1),

		GROUP_LAYOUT_TYPE_SPLIT_CARD(2),


		UNRECOGNIZED(-1),

		;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(

				"Can't get the number of an unknown enum value."
				);

			}
			return value;
		}

		/**
		 * Example: 0 returns GROUP_LAYOUT_TYPE_UNSPECIFIED, while 3 has no case and returns null.
		 */
		public static GroupLayoutType forNumber(int value) {
			switch (value) {
				case 0: return GROUP_LAYOUT_TYPE_UNSPECIFIED;

				case 1: return GROUP_LAYOUT_TYPE_MATRIX;

				case 2: return GROUP_LAYOUT_TYPE_SPLIT_CARD;


				default: return null;
			}
		}
		static {
			RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", GroupLayoutType.class.getName());
		}
		private static final Internal.EnumLiteMap
		internalValueMap = new Internal.EnumLiteMap() {
			@Override
			public GroupLayoutType findValueByNumber(int number) {
				return GroupLayoutType.forNumber(number);
			}
		};

		private static final GroupLayoutType[] VALUES = values();

		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			return getDescriptor().getValues().get(ordinal());
		}
		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}
		/**
		 * Index 4 ties this enum to the fifth enum type in the file descriptor.
		 */
		public static final Descriptors.EnumDescriptor getDescriptor() {
			return OfferingAccessProto.getDescriptor().getEnumTypes().get(4);
		}


		private final int value;

		private GroupLayoutType(int value) {
			this.value = value;
		}

	}
	/**
	 * The largest enum here: nine numbered constants, 0 to 8, then UNRECOGNIZED at ordinal 9.
	 */
	public enum MarketLayoutType implements ProtocolMessageEnum {

		MARKET_LAYOUT_TYPE_UNSPECIFIED(0),

		MARKET_LAYOUT_TYPE_MATRIX(1),

		MARKET_LAYOUT_TYPE_SPLIT_CARD(2),

		MARKET_LAYOUT_TYPE_GROUP(3),

		MARKET_LAYOUT_TYPE_SPACED_BLOCK(4),

		MARKET_LAYOUT_TYPE_MULTI_CHOICE(5),

		MARKET_LAYOUT_TYPE_TABS(6),

		MARKET_LAYOUT_TYPE_SLIDER(7),

		MARKET_LAYOUT_TYPE_SIMPLE_MARKET(8),


		UNRECOGNIZED(-1),

		;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(

				"Can't get the number of an unknown enum value."
				);

			}
			return value;
		}

		/**
		 * Example: 6 returns MARKET_LAYOUT_TYPE_TABS. 9 returns null even though ordinal 9 belongs
		 * to UNRECOGNIZED, because forNumber never yields that constant.
		 */
		public static MarketLayoutType forNumber(int value) {
			switch (value) {
				case 0: return MARKET_LAYOUT_TYPE_UNSPECIFIED;

				case 1: return MARKET_LAYOUT_TYPE_MATRIX;

				case 2: return MARKET_LAYOUT_TYPE_SPLIT_CARD;

				case 3: return MARKET_LAYOUT_TYPE_GROUP;

				case 4: return MARKET_LAYOUT_TYPE_SPACED_BLOCK;

				case 5: return MARKET_LAYOUT_TYPE_MULTI_CHOICE;

				case 6: return MARKET_LAYOUT_TYPE_TABS;

				case 7: return MARKET_LAYOUT_TYPE_SLIDER;

				case 8: return MARKET_LAYOUT_TYPE_SIMPLE_MARKET;


				default: return null;
			}
		}
		static {
			RuntimeVersion.validateProtobufGencodeVersion(
				RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 0, "", MarketLayoutType.class.getName());
		}
		private static final Internal.EnumLiteMap
		internalValueMap = new Internal.EnumLiteMap() {
			@Override
			public MarketLayoutType findValueByNumber(int number) {
				return MarketLayoutType.forNumber(number);
			}
		};

		private static final MarketLayoutType[] VALUES = values();

		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			return getDescriptor().getValues().get(ordinal());
		}
		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}
		/**
		 * Index 5, the highest enum-type index used in this file.
		 */
		public static final Descriptors.EnumDescriptor getDescriptor() {
			return OfferingAccessProto.getDescriptor().getEnumTypes().get(5);
		}


		private final int value;

		private MarketLayoutType(int value) {
			this.value = value;
		}

	}
}
