/*
 * Gives each log destination a fixed int code, read back through swigValue, with 0 for disabled.
 */
package morpho.morphosmart.sdk.api;

/**
 * Where the device's logs go.
 */
public enum MorphoLogMode {
	LOG_DISABLED(0),
	LOG_TO_FILE(1),
	LOG_TO_CONSOLE(2);

	public final int swigValue() {
		return swigValue;
	}

	MorphoLogMode(int swigValue) {
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
