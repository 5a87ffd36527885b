package kotlin.coroutines;

/**
 * Marker that MediaHelper implements; no member is used. Written in Java because Kotlin sources
 * may not declare the kotlin package.
 */
public interface g_2 {
}
