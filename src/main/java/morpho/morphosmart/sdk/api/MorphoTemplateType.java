package morpho.morphosmart.sdk.api;

/**
 * The format of a captured fingerprint template.
 */
public enum MorphoTemplateType {
	TEMPLATE_NONE(0),
	TEMPLATE_ISO(1),
	TEMPLATE_ANSI(2);

	/**
	 * The number each constant carries, fixed by its argument rather than declaration order.
	 */
	public final int swigValue() {
		return swigValue;
	}

	MorphoTemplateType(int swigValue) {
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
