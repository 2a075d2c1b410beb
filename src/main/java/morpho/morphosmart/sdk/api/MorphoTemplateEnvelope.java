/*
 * Gives each way of wrapping a template a fixed int code, read back through swigValue: 0 for none,
 * 1 signed, 2 encrypted.
 */
package morpho.morphosmart.sdk.api;

/**
 * How a captured template is wrapped.
 */
public enum MorphoTemplateEnvelope {
	ENVELOPE_NONE(0),
	ENVELOPE_SIGNED(1),
	ENVELOPE_ENCRYPTED(2);

	public final int swigValue() {
		return swigValue;
	}

	MorphoTemplateEnvelope(int swigValue) {
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
