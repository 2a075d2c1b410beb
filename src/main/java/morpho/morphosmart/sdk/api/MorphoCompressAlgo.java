package morpho.morphosmart.sdk.api;

/**
 * The compression applied to a captured image.
 */
public enum MorphoCompressAlgo {
	COMPRESS_NONE(0),
	COMPRESS_LOSSLESS(1),
	COMPRESS_WAVELET(2);

	/**
	 * The number each constant carries, fixed by its argument rather than declaration order.
	 */
	public final int swigValue() {
		return swigValue;
	}

	MorphoCompressAlgo(int swigValue) {
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
