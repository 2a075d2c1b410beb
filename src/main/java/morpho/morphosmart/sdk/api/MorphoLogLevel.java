/*
 * Gives each logging level a fixed int code, read back through swigValue, from 0 for none up to 3
 * for debug.
 */
package morpho.morphosmart.sdk.api;

/**
 * How much a logging group records.
 */
public enum MorphoLogLevel {
	LOG_LEVEL_NONE(0),
	LOG_LEVEL_ERROR(1),
	LOG_LEVEL_INFO(2),
	LOG_LEVEL_DEBUG(3);

	public final int swigValue() {
		return swigValue;
	}

	MorphoLogLevel(int swigValue) {
		this.swigValue = swigValue;
	}

	private final int swigValue;
}
