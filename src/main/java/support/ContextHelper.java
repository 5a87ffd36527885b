/*
 * Holds one context and two int settings, all fixed at construction; SharedInstanceTest expects
 * the application context with 7 and 0.
 */
package support;

import android.content.Context;

/**
 * A helper bound to one context and two settings, shared through app.holder.SharedInstance.
 */
public class ContextHelper {
    public final Context context;
    public final int first;
    public final int second;

    public ContextHelper(Context context, int first, int second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }
}
