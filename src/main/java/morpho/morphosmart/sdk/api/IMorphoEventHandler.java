package morpho.morphosmart.sdk.api;

/**
 * The caller's handler of acquisition events, handed to verify, capture and getImage.
 */
public interface IMorphoEventHandler {
}
