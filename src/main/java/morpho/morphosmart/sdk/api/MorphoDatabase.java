package morpho.morphosmart.sdk.api;

/**
 * A native database, bound to a device by getDatabase.
 */
public class MorphoDatabase {
	private long swigCPtr;

	/**
	 * Allocates the native object; the pointer is set only here.
	 */
	public MorphoDatabase() {
		swigCPtr = MorphoSmartSDKJNI.new_MorphoDatabase();
	}

	/**
	 * A null wrapper maps to pointer 0.
	 */
	protected static long getCPtr(MorphoDatabase obj) {
		return obj == null ? 0 : obj.swigCPtr;
	}
}
