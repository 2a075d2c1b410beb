package morpho.morphosmart.sdk.api;

/**
 * The false acceptance rate that a match must meet.
 */
public enum MorphoFAR {
	FAR_DEFAULT(0),
	FAR_1_IN_100(1),
	FAR_1_IN_10000(2),
	FAR_1_IN_1000000(3);

	/**
	 * The number each constant carries, fixed by its argument rather than declaration order.
	 */
	public final int swigValue() {
		return swigValue;
	}

	MorphoFAR(int swigValue) {
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
