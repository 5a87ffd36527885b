package time;

/**
 * Type of a wall clock; MediaHelper's getTimeMillis gives the time.
 */
public interface Clock {
}
