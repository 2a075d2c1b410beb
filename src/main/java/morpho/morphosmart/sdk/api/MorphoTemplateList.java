package morpho.morphosmart.sdk.api;

/**
 * A native list of fingerprint templates, filled by capture and read by verify.
 */
public class MorphoTemplateList {
	private long swigCPtr;

	/**
	 * Allocates the native list; the pointer is set only here, never reset.
	 */
	public MorphoTemplateList() {
		swigCPtr = MorphoSmartSDKJNI.new_MorphoTemplateList();
	}

	/**
	 * A null wrapper maps to pointer 0.
	 */
	protected static long getCPtr(MorphoTemplateList obj) {
		return obj == null ? 0 : obj.swigCPtr;
	}
}
