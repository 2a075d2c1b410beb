package morpho.morphosmart.sdk.api;

/**
 * A native fingerprint image, filled by getImage.
 */
public class MorphoImage {
	private long swigCPtr;

	/**
	 * Allocates the native object; the pointer is set only here.
	 */
	public MorphoImage() {
		swigCPtr = MorphoSmartSDKJNI.new_MorphoImage();
	}

	/**
	 * A null wrapper maps to pointer 0.
	 */
	protected static long getCPtr(MorphoImage obj) {
		return obj == null ? 0 : obj.swigCPtr;
	}
}
