package transport;

/**
 * The generated value class of AndroidClientInfo.
 */
public final class AutoValueAndroidClientInfo extends AndroidClientInfo {
}
