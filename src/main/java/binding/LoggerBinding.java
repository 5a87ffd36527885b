package binding;

/**
 * Marker that MediaHelper implements; the logger binding it stands for declares no member the app uses.
 */
public interface LoggerBinding {
}
