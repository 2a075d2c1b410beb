package morpho.morphosmart.sdk.api;

/**
 * The caller's security callback, handed to offeredSecuOpen and tunnelingOpen.
 */
public interface IMsoSecu {
}
