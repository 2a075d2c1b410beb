package morpho.morphosmart.sdk.api;

/**
 * The format of a captured finger vein template.
 */
public enum MorphoFVPTemplateType {
	FVP_TEMPLATE_NONE(0),
	FVP_TEMPLATE_DEFAULT(1);

	/**
	 * The number each constant carries, fixed by its argument rather than declaration order.
	 */
	public final int swigValue() {
		return swigValue;
	}

	MorphoFVPTemplateType(int swigValue) {
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
