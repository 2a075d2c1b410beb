package morpho.morphosmart.sdk.api;

/**
 * The caller's communication channel, handed to openDevice.
 */
public interface IMsoPipe {
}
