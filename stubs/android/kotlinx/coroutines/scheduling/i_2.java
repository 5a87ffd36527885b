package kotlinx.coroutines.scheduling;

/**
 * Task context of a scheduled task: its mode and the call made after the task ran.
 */
public interface i_2 {
    int f0();

    void D();
}
